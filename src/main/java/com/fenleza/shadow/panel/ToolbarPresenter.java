/*
 * Routes taps on the text-item toolbar to the panels the host provides. Each tap clears the button
 * bar's selection, then, by position, runs an order, mix, font or image-border action or toggles a
 * panel: color, border width, shadow, line spacing, alignment or label style. In each toggle
 * host.onAction() runs in both branches, and only when the panel was not already showing is it
 * bound to the current item and the button reselected. The callbacks passed to the constructor
 * supply the data each panel needs.
 */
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
import com.fenleza.sbitems.view.OrderActionHelper.Callback;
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


	/**
	 * getPresenter and getHost both return the same host object.
	 */
	@Override
	public final MixableHost getPresenter(){
		return host;
	}

	@Override
	public final ItemOrderHost getHost(){
		return host;
	}

	/**
	 * The font listener doubles as the order callback, since FontListener extends Callback.
	 */
	@Override
	public final Callback getCallback(){
		return fontListener;
	}

	public ToolbarPresenter(SbItemsContainerView listener, ImgLabelBtnBar btns, ToolbarHost host, StyleColorPanel.StyleDataSource colorPanelCallback, ShadowController.IndexMapper sizePanelCallback, IndexedValueProvider valueProvider, ShadowValuePanel.ValuesProvider optionsCallback, FontListener fontListener, ColorPickListener colorView, OnIndexChangedListener widgetBar)
	{
		sbItemsContainer = listener;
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
	/**
	 * Builds the handler on the first call and returns that same instance afterwards.
	 */
	public final ClickIndexListener getClickHandler(){
		handler = handler==null?new ClickHandler():handler;
		return handler;
	}
	final class ClickHandler extends ClickIndexListener{
		@Override
		public final void onItemClick(View view, int position)
		{
			// Selection is cleared before the owner check, so even a tap with no current item
			// clears the bar's selection.
			btnBar.clearSelection();
			TextItem eb = sbItemsContainer.getSbItemsContainer().getOwner();
			if ( eb == null ) return;

			View btn;
			switch( position )
			{
				case 0:
					onOrderClick();
					return;
				case 1:
					onMixableClick(view);
					return;

				case 2://font
					host.onAction();
					// The owner is read again after host.onAction(), and its text, alignment and
					// typeface go to the font listener only if an owner exists.
					final TextItem ebFont = sbItemsContainer.getSbItemsContainer().getOwner();
					if( ebFont != null )
						fontListener.onFontChanged(ebFont.getTextBlock().getText(), ebFont.getTextBlock().align, ebFont.getTextBlock().typeface);
					return;
				case 3://color
					btn = view;
					// 11 is the tab id StyleColorPanel.bind registers, so a checked 11 means the
					// color panel is already open.
					if( host.getStyleColorPanel().isChecked(11) )
					{
						host.onAction();
					}
					else	{
						host.onAction();
						host.getStyleColorPanel().bind(sbItemsContainer, colorView, sbItemsContainer.getSbItemsContainer(), colorPanelCallback, PresetPalette.getColors(false));
						btn.setSelected(true);
					}
					return;
					
				case 4://border width
					btn = view;
					SeekBarWrapper sbw = host.getSizeOptions();
					// The value provider maps button 4 to a seek bar slot; if that slot is already
					// checked, the tap only calls onAction.
					int index = valueProvider.getValueAt(4);
					if( sbw.isChecked(index) )
					{
						host.onAction();
					}
					else	{
						eb = sbItemsContainer.getSbItemsContainer().getOwner();
						host.onAction();
						//--border width--
						sbw.setListener(sbItemsContainer.getOnTextBorderWidthChangeListener());
						// The range goes up to 50 and starts at the outline's current width level.
						sbw.setRange(index, 50, eb.getOutline().width.getWidthLevel());
						btn.setSelected(true);
					}//..outer-else
					return;

				case 5://shadow style
					btn = view;
					ShadowController sc = host.getStyleSizePanel();
					boolean isSSEShown = false;
					// The shadow panel counts as open only when its options bar is shown with a
					// ShadowStyleAdapter in it.
					RecyclerView.Adapter rvAdapter = sc.recyclerView.getOptionsAdapter();
					if( sc.recyclerView.isOptionsBarShown() && rvAdapter != null && ShadowStyleAdapter.class.isInstance(rvAdapter) )
						isSSEShown = true;
					
					if( isSSEShown ){
						host.onAction();
					}
					else{
						host.onAction();
						ShadowController ssec = host.getStyleSizePanel();

						//-bind-
						ShadowController.IndexMapper mapper = sizePanelCallback;
						StickerManager container = sbItemsContainer.getSbItemsContainer();
						SbItemsContainerView listener = sbItemsContainer;
						// The mapper, editor and listener are set directly, before ssec.editor is
						// read below.
						ssec.indexMapper = mapper;
						ssec.editor = container;
						ssec.listener = listener;

						eb = ssec.editor.getOwner();
						boolean isStyleTypeSet = false;
						if( eb != null ){
							isStyleTypeSet = eb.getShadowStyle().enabled;
						}
						// The panel is enabled only when the item's shadow is on; when it is off,
						// the container bar is hidden instead of showing a value.
						ssec.setEnabled(isStyleTypeSet);

						if( isStyleTypeSet )	{
							int sSize = 0;
							if( eb != null ){
								sSize = eb.getShadowStyle().dy.getRotationIndex();
							}
							ssec.recyclerView.setSeekBar2dListener(ssec.getOffsetYListener());
							// Shows the offset-Y bar, in the slot the mapper gives for 1, at the
							// item's current offset.
							ssec.recyclerView.show2d(ssec.indexMapper.toIndex(1), sSize);
						}
						else{
							ssec.recyclerView.hideContainerBar();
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
						host.onAction();
					}
					else	{
						eb = sbItemsContainer.getSbItemsContainer().getOwner();
						host.onAction();
						//--text v-interval--
						if( eb.getTextBlock().isMultiLine() ) {
							// Only multi-line text gets the spacing bar, ranged up to 100 and
							// started from the item's underline factor, along with a selected
							// button.
							sbw.setListener(sbItemsContainer.getOnTextVerticalSpacingChangeListener());
							sbw.setRange(index, 100, eb.getUnderline().getFactor());
							btn.setSelected(true);
						}
						else{
							// Single-line text instead sends a warning message id through
							// widgetBar, and the button stays unselected.
							widgetBar.onIndexChanged(R.string.warning_toast__for_multiple_lines_only);
						}
					}
					return;
					
				case 7://alignment
					btn = view;
					StyleSelector sl = host.getStyleSelector();
					ActionLayer.ActionAdapter sia = sl.layer.getActionLayerAdapter();
					boolean isSIAShown = false;
					// Alignment counts as open when the action layer is shown holding a
					// StyleIconAdapter.
					if( sl.layer.isActionLayerShown() && sia != null && StyleIconAdapter.class.isInstance(sia) )
						isSIAShown = true;
					
					if( isSIAShown )
						host.onAction();
					else	{
						host.onAction();
						// The container view is passed as the StyleSelector's selection listener.
						host.getStyleSelector().bind(sbItemsContainer.getSbItemsContainer(), sbItemsContainer);
						btn.setSelected(true);
					}
					return;
				case 8://label style
					btn = view;
					final ShadowValuePanel lso = host.getLabelStyleOptions();
					// A valid selection in the label style panel is taken to mean that panel is
					// open.
					if( lso.isSelectedValid() )
					{
						host.onAction();
					}
					else	{
						host.onAction();
						host.getLabelStyleOptions().setData(sbItemsContainer.getSbItemsContainer(), sbItemsContainer, optionsCallback.getItems());
						btn.setSelected(true);
					}
					return;
				case 9://image border
					host.onAction();
					// Image border is a one-shot action, so no button stays selected.
					sbItemsContainer.applyImgBorder();
					return;
				case 10:
					onSbContainerClick(view);
					// Uses break rather than return; nothing follows the switch, so both end the
					// same way.
					break;
			}//..~switch( position )
		}//..~onItemClick()
	}//..~final class ClickHandler extends ClickIndexListener

	/**
	 * Receives the text, its alignment index and its typeface when the font button is tapped.
	 */
	public interface FontListener extends Callback{
		void onFontChanged(String realFontName, int styleIndex, Typeface previewface);
	}
}//..class ToolbarPresenter
