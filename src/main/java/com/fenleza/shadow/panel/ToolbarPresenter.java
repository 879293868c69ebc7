package com.fenleza.shadow.panel;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.common.widget.ActionLayer;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.OnIndexChangedListener;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.sbitems.view.ItemOrderHost;
import com.fenleza.sbitems.view.MixableHost;
import com.fenleza.sbitems.view.MixableItemsHelper;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.sbitems.view.SeekBarWrapper;
import com.fenleza.sbitems.view.StickerManager;
import com.fenleza.sbitems.view.callback.Callback;
import com.fenleza.wps.R;

public final class ToolbarPresenter extends MixableItemsHelper {
	//---- model ----
	//view-layer:
	public ToolbarHost host = null;

	public StyleColorPanel.StyleDataSource colorPanelCallback = null;
	public ShadowController.IndexMapper sizePanelCallback = null;
	public IndexedValueProvider valueProvider = null;
	public ShadowValuePanel.ValuesProvider optionsCallback = null;
	public FontListener fontListener = null;

	public ColorPickListener colorView = null;

	public OnIndexChangedListener widgetBar = null;


	@Override
	public final MixableHost getPresenter(){
		return host;
	}

	@Override
	public final ItemOrderHost getHost(){
		return host;
	}

	@Override
	public final Callback getCallback(){
		return fontListener;
	}

	/**
	 * No argument is null-checked; click handling uses them all without checks.
	 */
	public ToolbarPresenter(SbItemsContainerView listener, ImgLabelBtnBar btns, ToolbarHost host, StyleColorPanel.StyleDataSource colorPanelCallback, ShadowController.IndexMapper sizePanelCallback, IndexedValueProvider valueProvider, ShadowValuePanel.ValuesProvider optionsCallback, FontListener fontListener, ColorPickListener colorView, OnIndexChangedListener widgetBar)
	{
		containerView = listener;
		btnBar = btns;
		this.host = host;
		this.colorPanelCallback = colorPanelCallback;
		this.sizePanelCallback = sizePanelCallback;
		this.valueProvider = valueProvider;
		this.optionsCallback = optionsCallback;
		this.fontListener = fontListener;
		this.colorView = colorView;
		this.widgetBar = widgetBar;
	}//..class ToolbarPresenter._Constructor()

	/**
	 * click handler
	 */
	protected ClickHandler handler = null;
	public final ClickIndexListener getClickHandler(){
		// Created on first request and reused afterwards.
		handler = handler==null?new ClickHandler():handler;
		return handler;
	}
	final class ClickHandler extends ClickIndexListener{
		@Override
		public final void onItemClick(View view, int position)
		{
			// Every click clears the selection; only branches that open a panel select the clicked
			// button again.
			btnBar.clearSelection();
			TextItem eb = containerView.getSbItemsContainer().getOwner();
			// Nothing happens unless an item is being edited.
			if ( eb == null ) return;

			View btn;
			switch( position )
			{
				case 0:
					onEditOrder();
					return;
				case 1:
					onEditRefresh(view);
					return;

				case 2://font
					host.hidePanels();
					final TextItem ebFont = containerView.getSbItemsContainer().getOwner();
					if( ebFont != null )
						fontListener.onFontChanged(ebFont.getTextBlock().getFontName(), ebFont.getTextBlock().alignment, ebFont.getTextBlock().typeface);
					return;
				case 3://color
					btn = view;
					// 11 is the tab id StyleColorPanel.bind passes to setTabs; a second click on
					// the open panel hides it.
					if( host.getStyleColorPanel().isChecked(11) )
					{
						host.hidePanels();
					}
					else	{
						host.hidePanels();
						// Other panels are hidden first so only one shows at a time.
						host.getStyleColorPanel().bind(containerView, colorView, containerView.getSbItemsContainer(), colorPanelCallback, PresetPalette.getColors(false));
						btn.setSelected(true);
					}
					return;
					
				case 4://border width
					btn = view;
					SeekBarWrapper sbw = host.getSizeOptions();
					// Border width and line spacing share one seek bar; the index tells them
					// apart, so clicking the other button rebinds instead of hiding.
					int index = valueProvider.getValueAt(4);
					if( sbw.isChecked(index) )
					{
						host.hidePanels();
					}
					else	{
						eb = containerView.getSbItemsContainer().getOwner();
						host.hidePanels();
						//--border width--
						sbw.setListener(containerView.getOnTextBorderWidthChangeListener());
						// Border width ranges up to 50, line spacing up to 100.
						sbw.setRange(index, 50, eb.getOutline().width.getValue());
						btn.setSelected(true);
					}//..outer-else
					return;

				case 5://shadow style
					btn = view;
					ShadowController sc = host.getStyleSizePanel();
					boolean isSSEShown = false;
					RecyclerView.Adapter rvAdapter = sc.recyclerView.getAdapter();
					// The shadow panel counts as open only while its list shows a
					// ShadowStyleAdapter.
					if( sc.recyclerView.isShowing() && rvAdapter != null && ShadowStyleAdapter.class.isInstance(rvAdapter) )
						isSSEShown = true;
					
					if( isSSEShown ){
						host.hidePanels();
					}
					else{
						host.hidePanels();
						ShadowController ssec = host.getStyleSizePanel();

						//-bind-
						ShadowController.IndexMapper mapper = sizePanelCallback;
						StickerManager container = containerView.getSbItemsContainer();
						SbItemsContainerView listener = containerView;
						ssec.indexMapper = mapper;
						ssec.editor = container;
						ssec.listener = listener;

						eb = ssec.editor.getOwner();
						boolean isStyleTypeSet = false;
						if( eb != null ){
							isStyleTypeSet = eb.getShadowStyle().enabled;
						}
						// With the shadow disabled the adapter is cleared, so no style can be
						// picked.
						ssec.setEnabled(isStyleTypeSet);

						if( isStyleTypeSet )	{
							int sSize = 0;
							if( eb != null ){
								sSize = eb.getShadowStyle().style.getIndex();
							}
							ssec.recyclerView.attachAdapter(ssec.getOffsetYListener());
							// Selects the item's current shadow style index in the slot the mapper
							// gives for 1.
							ssec.recyclerView.setSelectedItem(ssec.indexMapper.toIndex(1), sSize);
						}
						else{
							ssec.recyclerView.clearAdapter();
						}

						btn.setSelected(true);
					}
					return;
					
				case 6://line spacing
					btn = view;
					sbw = host.getSizeOptions();
					index = valueProvider.getValueAt(6);
					if( sbw.isChecked(index) )
					{
						host.hidePanels();
					}
					else	{
						eb = containerView.getSbItemsContainer().getOwner();
						host.hidePanels();
						//--text v-interval--
						if( eb.getTextBlock().isMultiLine() ) {
							sbw.setListener(containerView.getOnTextVerticalSpacingChangeListener());
							sbw.setRange(index, 100, eb.getUnderline().getSpacing());
							btn.setSelected(true);
						}
						else{
							widgetBar.onIndexChanged(R.string.warning_toast__for_multiple_lines_only);
						}
					}
					return;
					
				case 7://alignment
					btn = view;
					StyleSelector sl = host.getStyleSelector();
					ActionLayer.ActionAdapter sia = sl.layer.getActionLayerAdapter();
					boolean isSIAShown = false;
					// The alignment panel counts as open only while the action layer shows a
					// StyleIconAdapter.
					if( sl.layer.isActionLayerShown() && sia != null && StyleIconAdapter.class.isInstance(sia) )
						isSIAShown = true;
					
					if( isSIAShown )
						host.hidePanels();
					else	{
						host.hidePanels();
						host.getStyleSelector().bind(containerView.getSbItemsContainer(), containerView);
						btn.setSelected(true);
					}
					return;
				case 8://label style
					btn = view;
					final ShadowValuePanel lso = host.getLabelStyleOptions();
					if( lso.isShowing() )
					{
						host.hidePanels();
					}
					else	{
						host.hidePanels();
						host.getLabelStyleOptions().setData(containerView.getSbItemsContainer(), containerView, optionsCallback.getItems());
						btn.setSelected(true);
					}
					return;
				case 9://image border
					// Image border and font act at once and never select the button.
					host.hidePanels();
					containerView.applyImgBorder();
					return;
				case 10:
					onEditExtra(view);
					break;
			}//..~switch( position )
		}//..~onItemClick()
	}//..~final class ClickHandler extends ClickIndexListener

	public interface FontListener extends Callback{
		void onFontChanged(String realFontName, int styleIndex, Typeface previewface);
	}
}//..class ToolbarPresenter
