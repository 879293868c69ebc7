/*
 * Routes taps on an image toolbar's button bar to actions on the selected image sticker. The
 * static create call stores the container, the button bar, the host and the listeners, and
 * getItemClickListener lazily builds a single listener that is then reused. Each tap clears the
 * bar's selection and fetches the selected sticker, returning if there is none. Otherwise it
 * dispatches by button position, mostly calling host.onAction first and then opening a seek-bar or
 * color panel, changing a border setting, or notifying the event listener.
 */
package com.fenleza.j.d.toolbar;

import android.view.View;

import com.fenleza.color.palette.PresetPalette;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.ClickIndexListener;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.OnIndexChangedListener;
import com.fenleza.editor.shape.ShapeItem;
import com.fenleza.sbitems.view.ItemOrderHost;
import com.fenleza.sbitems.view.MixableHost;
import com.fenleza.sbitems.view.MixableItemsHelper;
import com.fenleza.sbitems.view.OrderActionHelper;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.sbitems.view.SeekBarWrapper;
import com.fenleza.wps.R;

public final class ImageToolbar extends MixableItemsHelper{
	//MARK: Member Objects
	//widget-host
	public ColorPanelHost host = null;
	public ActionCodeMapper actionMapper = null;
	public ToolbarMarker options = null;
	public ColorPickListener colorBar = null;
	public ToolbarEventListener eventListener = null;
	public OnIndexChangedListener labelBar = null;

	//asset
	private ItemClickListener clickListener = null;
	
	//MARK: Custom Inner-Classes
	public static interface ToolbarEventListener extends OrderActionHelper.Callback{
		public abstract void onValuesChanged(int width, int spacing);
		public abstract void onItemSelected(int state);
		public abstract void onConfirm();
		public abstract void onCancel();
	}
	private final class ItemClickListener extends ClickIndexListener{
		@Override public void onItemClick(View v, int position){
			// Clearing first means a tap that returns early still leaves no button highlighted;
			// the branches that open a panel re-select v themselves.
			btnBar.clearSelection();
			
			ShapeItem si = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
			// With no selected sticker, no position does anything, including the order, mixable
			// and item-order buttons.
			if(null == si){ return; }
			
			switch(position){
			case 0: onOrderClick(); break;
			
			case 1:
				// Shape type 0 confirms. Any other type cancels.
				if(si.currentShape.getShapeType() == 0){
					host.onAction();
					eventListener.onConfirm();
				}else{
					host.onAction();
					eventListener.onCancel();
				}
				break;
			// Only re-reads the selected sticker after host.onAction and writes its label to the
			// verbose log.
			case 2:
				{
					host.onAction();
					ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
					if(null != item){ DebugLog.verbose("CheckTemp", "tempName = "+item.label); }
				}
				break;
			case 3:
				{
					host.onAction();
					ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
					// Reports the selected sticker's shape type to the event listener.
					if(null != item){ eventListener.onItemSelected(item.currentShape.getShapeType()); }
				}
				break;
			case 4: onMixableClick(v); break;
			// Corner radius toggle. If the mapped code is already checked, the tap only calls
			// host.onAction. Otherwise it wires the clip-corner listener and sets a range of max
			// 30 starting at the corner level, so level 12 starts the bar at 12 of 30.
			case 5:
				{
					SeekBarWrapper options = host.getOptions();
					int ac = actionMapper.mapAction(5);

					if(options.isChecked(ac)){
						//turn off
						host.onAction();
					}else{
						//turn on
						host.onAction();
						ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
						ShapeItem.CornerStyle overlayCorner = item.corner;
						options.setListener(sbItemsContainer.getOnSbImgRectClipCornerRadiusChangeListener());
						options.setRange(ac, 30, overlayCorner.level);
						v.setSelected(true);
					}
				}
				break;
			case 6: onSbContainerClick(v); break;
			case 7:
				{
					host.onAction();
					ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
					// The filter type and brightness are passed in the width and spacing
					// parameters of onValuesChanged.
					if(null != item){ eventListener.onValuesChanged(item.filterItem.filterType, item.filterItem.brightness); }
				}
				break;
			case 8:
				{
					SeekBarWrapper options = host.getOptions();
					int ac = actionMapper.mapAction(8);

					if(options.isChecked(ac)){
						//turn off
						host.onAction();
					}else{
						//turn on
						ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
						if(null != item){
							host.onAction();
							options.setListener(sbItemsContainer.getOnSbImgVignetteSeekBarChangeListener());
							// Range max 255, starting at the item's filter brightness.
							options.setRange(ac, 255, item.filterItem.brightness);
							v.setSelected(true);
						}
					}
				}
				break;
			case 9: host.onAction(); sbItemsContainer.cycleSbBorderStyle(); break;
			case 10:
				{
					ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
					if(null != item){
						// With border mode 0 the width and color panels do not open; the label bar
						// shows the warning string instead.
						if(item.style.mode == 0){
							host.onAction();
							labelBar.onIndexChanged(R.string.warning_toast__select_img_border_first);
						}else{
							SeekBarWrapper options = host.getOptions();
							int ac = actionMapper.mapAction(10);

							if(options.isChecked(ac)){
								//turn off
								host.onAction();
							}else{
								//turn on
								host.onAction();
								options.setListener(sbItemsContainer.getOnSbImgBorderWidthChangeListener());
								// Border width range of max 150, starting at the sticker's current
								// border level.
								options.setRange(ac, 150, item.style.outline.borderLevel);
								v.setSelected(true);
							}
						}
					}
				}
				break;
			case 11:
				{
					ShapeItem item = sbItemsContainer.getSbItemsContainer().getSelectedImageSticker();
					if(null != item){
						if(item.style.mode == 0){
							host.onAction();
							labelBar.onIndexChanged(R.string.warning_toast__select_img_border_first);
						}else{
							// The 106 checked here matches the 106 given to setUp below; keep the
							// two equal so the toggle test and the panel it opens use the same
							// value.
							if(host.getColorWidget().isSelectedAt(106)){
								host.onAction();
							}else{
								host.onAction();
								// Opens the color grid with the non-alternate preset palette,
								// preselecting the sticker's current border color.
								host.getColorWidget().setUp(sbItemsContainer.getOnSbImgBorderColorEventListener(), colorBar, 106, PresetPalette.getColors(false), item.style.color);
								v.setSelected(true);
							}
						}
					}
				}
				break;
			case 12: host.onAction(); sbItemsContainer.toggleSbBorderVisibility(); break;
			case 13: host.onAction(); sbItemsContainer.applyOverlay(); break;
			
			case 14: onSbItemOrderClick(v); break;
			default: break;
			}
		}
	}

	//MARK: Inherited Methods
	@Override public MixableHost getPresenter(){
		// The same host serves as presenter and order host, so it must be both a MixableHost and
		// an ItemOrderHost.
		return host;
	}
	@Override public ItemOrderHost getHost(){
		return host;
	}
	@Override public OrderActionHelper.Callback getCallback(){
		return eventListener;
	}
	
	//MARK: Public Static Method
	public static ImageToolbar create(
		  SbItemsContainerView sbItemsContainer
		, ImgLabelBtnBar imgLabelBtnBar
		, ColorPanelHost host
		, ActionCodeMapper actionMapper
		, ToolbarMarker options
		, ColorPickListener colorBar
		, ToolbarEventListener eventListener
		, OnIndexChangedListener labelBar
	){
		return new ImageToolbar(sbItemsContainer, imgLabelBtnBar, host, actionMapper, options, colorBar, eventListener, labelBar);
	}
	
	//MARK: Constructors
	private ImageToolbar(
		  SbItemsContainerView sbItemsContainer
		, ImgLabelBtnBar imgLabelBtnBar
		, ColorPanelHost host
		, ActionCodeMapper actionMapper
		, ToolbarMarker options
		, ColorPickListener colorBar
		, ToolbarEventListener eventListener
		, OnIndexChangedListener labelBar
	){
		// sbItemsContainer and btnBar fill inherited fields that the click listener reads; the
		// other arguments fill this class's public fields.
		this.sbItemsContainer = sbItemsContainer;
		this.btnBar = imgLabelBtnBar;
		this.host = host;
		this.actionMapper = actionMapper;
		this.options = options;
		this.colorBar = colorBar;
		this.eventListener = eventListener;
		this.labelBar = labelBar;
	}
	
	//MARK: Public Method
	public ClickIndexListener getItemClickListener(){
		// Built on first call and cached, so every later call returns the same listener.
		clickListener = (null == clickListener)? (new ItemClickListener()) : clickListener;
		return clickListener;
	}
}
