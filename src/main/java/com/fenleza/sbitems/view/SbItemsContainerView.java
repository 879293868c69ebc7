/*
 * Custom Android view that owns a StickerManager and turns add, edit, touch and panel commands
 * into calls on the manager's selected item, then requests a redraw. Instances come only from
 * create(), which builds the manager and its helpers; every other method assumes those fields are
 * set. Each add method follows the same order: the manager adds the item, clearSbFocus selects the
 * last item and drops any resize mode, then notifyItemSelected tells listeners. Panel listeners
 * are nested classes created on first request and cached in fields, so one view hands out one
 * instance of each. onDraw paints all items, then the selection, then the resize frame while
 * sbMode is 101.
 */
package com.fenleza.sbitems.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.color.widget.ColorChangeListener;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.PathEffectListView;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.ToggleController;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.clip.shape.StickerData;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.j.f.panel.ShapeListPanel;
import com.fenleza.editor.shape.Shape;
import com.fenleza.j.b.colorpicker.ColorPanelWidget;
import com.fenleza.editor.shape.DecoShape;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.editor.shape.TintedShape;
import com.fenleza.editor.shape.PolylineTool;
import com.fenleza.editor.shape.ShapeItem;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.editor.shape.TransformableShape;
import com.fenleza.j.b.colorpicker.ColorSettingsWidget;
import com.fenleza.j.f.panel.ShapeColorPanel;
import com.fenleza.shadow.panel.ShadowController;
import com.fenleza.shadow.panel.ShadowValuePanel;
import com.fenleza.shadow.panel.StyleColorPanel;
import com.fenleza.shadow.panel.StyleSelector;

import java.util.ArrayList;

/**
 * Besides its own methods, the view is the callback target for several panels. Most of those
 * callbacks only call invalidate, so any change the panels make to an item shows on the next draw.
 */
public final class SbItemsContainerView extends View implements ToggleController.ToggleListener
		, ColorSettingsWidget.OnChangeListener, ShapeColorPanel.ColorChangeListener, ColorPanelWidget.Callback
		, ShapeListPanel.ShapeChangeListener
		, Shape.TouchListener
		, ShadowController.ShadowChangeListener, StyleSelector.SelectionListener
		, ShadowValuePanel.ValueChangeListener
		, StyleColorPanel.StyleRefreshListener
{
	/**
	 * Holds every item and the current selection. It stays null until create() sets it, and most
	 * methods dereference it without a check.
	 */
	protected  StickerManager       sbItemsContainer = null;
	/**
	 * Tracks the rectangle being resized. handleTouch(e, density) feeds it touches, and onDraw
	 * paints its targetRect while sbMode is 101.
	 */
	protected  RectResizeTouchHandler selectionHelper = null;
	/**
	 * Painter shared by drawSelected and by the resize frame and edge markers in onDraw.
	 */
	protected  SeekBarPainter        handleDrawer = null;
	//c. -1: no mode, 101: resizing
	private    int                   sbMode = -1;

	public ShapeColorEventListener shapeColorEventListener = null;

	private DecoColorEventListener decoColorEventListener = null;

	/**
	 * Cache for getOnShapeBodyTransparencyChangeListener, filled on the first call.
	 */
	private ShapeBodyTransparencyChangeListener onShapeBodyTransparencyChangeListener = null;

	/**
	 * Cache for getOnShapeBorderWidthChangeListener, filled on the first call.
	 */
	private ShapeBorderWidthChangeListener onShapeBorderWidthChangeListener = null;

	/**
	 * Factory that replaces the private constructor. It fills the three helper fields, which the
	 * other methods need before they can run.
	 */
	public static SbItemsContainerView create(final Context context){
		final SbItemsContainerView sbItemsView = new SbItemsContainerView(context);

		//c. set param for constructing SbItemsContainer instance
		final Resources res = sbItemsView.getResources();
		final DisplayMetrics dm = res.getDisplayMetrics();
		// Takes the smaller screen dimension, so orientation does not change it: 1080x1920 and
		// 1920x1080 both give 1080. When the sides are equal, widthPixels is used.
		final int screenShortSide = (dm.widthPixels  > dm.heightPixels) ? dm.heightPixels : dm.widthPixels;

		//c. init members
		sbItemsView.sbItemsContainer = new StickerManager(res, screenShortSide);
		sbItemsView.selectionHelper = new RectResizeTouchHandler();
		sbItemsView.handleDrawer = new SeekBarPainter(res);

		//c. return
		return sbItemsView;
	}

	/**
	 * Leaves every helper field null; create() fills them right after.
	 */
	private SbItemsContainerView(Context context) { super(context); }

	public final StickerManager getSbItemsContainer(){ return sbItemsContainer; }
	
	/**
	 * Redraws only when the manager reports an item carrying this tag, so updates for other tags
	 * cause no redraw.
	 */
	public final void invalidateIfTagged(String tag) {
		if(sbItemsContainer.containsTag(tag)) invalidate();
	}
	
	public final ArrayList<Uri> getImgUris(){ return sbItemsContainer.getStickerUris(); }

	/**
	 * With toSelect false, the new sticker is added without changing the selection or notifying
	 * listeners. With toSelect true, clearSbFocus runs selectLast and resets the mode, then
	 * listeners are notified.
	 */
	public final void addStickerFromWidget(FilterItem filter, PointF centerPoint, int cornerRadius, String tag, boolean toSelect) {
		sbItemsContainer.addStickerFromWidget(filter, centerPoint, cornerRadius, tag);
		if(toSelect) {
			clearSbFocus();
			sbItemsContainer.notifyItemSelected();
		}
	}

	/**
	 * Despite its name, this removes the selected item from the manager and returns it. When an
	 * item was removed, updateSbItems clears the selection, resets the mode and redraws; when the
	 * result is null, nothing is redrawn.
	 */
	public final FilterItem getSelectedItem() {
	    FilterItem fm = sbItemsContainer.removeSelected();
	    if(fm != null) updateSbItems();
	    return fm;
    }

	public final ArrayList<FilterItem> extractFinishedStickers(int loadingType){
	    final ArrayList<Integer> indexToRemove = new ArrayList<>();
	    // The manager fills indexToRemove with the positions it extracted. Only its size is used
	    // here, as the signal that the container changed.
	    final ArrayList<FilterItem> finishedItems = sbItemsContainer.extractFinishedStickers(loadingType, indexToRemove);
	    // Redraws only when at least one sticker was extracted; an empty list leaves the view as
	    // it is.
	    if(indexToRemove.size() > 0) {
	        invalidate();//refresh sticker container view
        }
        return finishedItems;
    }

	/**
	 * Passes true for the flag that onDraw sets to false (marked there as not image), so items
	 * drawn here take the other path inside drawItems.
	 */
	public final void drawItems(Canvas canvas){ sbItemsContainer.drawItems(canvas, true); }

	public final void releaseSbItems(){
		// The null check lets this run even on a view whose manager was never set.
		if(sbItemsContainer != null) sbItemsContainer.clearItems();
	}

    public final boolean hitTestSelected(final PointF anchor, final float halfSize) {
	    return sbItemsContainer.hitTestSelected(anchor, halfSize);
    }
	
	/**
	 * Requires a selected item, because the value from getSelectedItem is used without a check.
	 */
	public final void onCenterChanged(final PointF destCenter) {
		sbItemsContainer.getSelectedItem().onCenterChanged(destCenter);
		
		//c. notify refreshing
		invalidate();
	}

	/**
	 * Despite its name, this selects the last item through selectLast, rather than leaving nothing
	 * selected. It resets sbMode to -1 so the resize frame disappears, and redraws.
	 */
	private void clearSbFocus(){
		//c. clear focus
		sbItemsContainer.selectLast();
		
		//c. set mode
		sbMode = -1;

		//c. notify refreshing
		invalidate();
	}

	public final boolean handleTouch(final MotionEvent e){
		// Passes this view as the Shape.TouchListener, so a cancelled gesture calls back into
		// onTouchCancel. A selected item must exist. The view redraws after every event, whatever
		// the result.
		final boolean result = sbItemsContainer.getSelectedItem().onTouchEvent(e, this);
		
		//c. notify refreshing
		invalidate();
		
		return result;
	}

	@Override
	public final void onTouchCancel() {
		// On a cancelled gesture, the selected item is finished and deselected the same way as in
		// refreshIfSelected.
		refreshIfSelected();
	}

	/**
	 * Does nothing when there is no selection. Otherwise finishSelected runs while the item is
	 * still selected, before updateSbItems clears the selection. notifyCleared comes last, so
	 * listeners see the cleared state.
	 */
	public final void refreshIfSelected() {
		if(sbItemsContainer.hasSelection()) {
			sbItemsContainer.finishSelected();
			updateSbItems();
			sbItemsContainer.notifyCleared();
		}
	}

	/**
	 * Moves the selected item to the front of the order, then runs selectLast through
	 * clearSbFocus, and only then notifies listeners.
	 */
	public final void resetSbItems(){
		//c. bring to front
		sbItemsContainer.bringSelectedToFront();
		
		//c. clear focus
		clearSbFocus();

		sbItemsContainer.notifyItemSelected();
	}

	/**
	 * Clears the selection outright, unlike clearSbFocus, and resets the mode to -1 before
	 * redrawing.
	 */
	public final void updateSbItems(){
		sbItemsContainer.clearSelection();
		sbMode = -1;

		//c. notify refreshing
		invalidate();
	}

	public final void resetSbMode(){
		sbMode = -1;

		//c. notify refreshing
		invalidate();
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		DebugLog.verbose("CheckWhatDraw", "SbItemsContainerView.onDraw()...");
		super.onDraw(canvas);
		
		//c. draw sticker items
		sbItemsContainer.drawItems(canvas, false/*not image*/);
		
		//c. draw selected
		sbItemsContainer.drawSelected(canvas, handleDrawer);

		//c. resizing: draw frame and the four edge handles
		if(sbMode == 101) {
			final RectResizeTouchHandler helper = selectionHelper;
			final SeekBarPainter painter = handleDrawer;
			// The frame plus one marker at the midpoint of each edge. For a targetRect of
			// (0,0,100,50), markers go at (0,25), (100,25), (50,0) and (50,50).
			painter.drawSelectionRect(canvas, helper.targetRect);
			painter.drawCircleMarker(canvas, helper.targetRect.left, helper.targetRect.centerY());
			painter.drawCircleMarker(canvas, helper.targetRect.right, helper.targetRect.centerY());
			painter.drawCircleMarker(canvas, helper.targetRect.centerX(), helper.targetRect.top);
			painter.drawCircleMarker(canvas, helper.targetRect.centerX(), helper.targetRect.bottom);
		}
	}

    /**
     * onDraw acts only on 101. Any other value, including -1, draws no resize frame.
     */
    public final void setSbMode(int mode){ sbMode = mode; }

	/**
	 * Returns true and consumes the event whenever selectionHelper exists, which create()
	 * guarantees. The touch updates targetRect, but the frame is visible only if setSbMode(101)
	 * was called first.
	 */
	public final boolean handleTouch(MotionEvent e, float screenDensity) {
		if(selectionHelper != null) {
			selectionHelper.onTouchEvent(e, screenDensity);
			invalidate();
			return true;
		} else {
			return false;
		}
	}

	public final void addTextSticker(final String text
			, final int alignment
			, final Typeface tf
			, final PointF orgPoint
			, final String key
			) {
		// Same add sequence as the other add methods: the manager adds the text item, clearSbFocus
		// selects the last item, and listeners are notified.
		sbItemsContainer.addTextSticker(text
				, alignment
				, tf
				, orgPoint
				, key);
		clearSbFocus();
		sbItemsContainer.notifyItemSelected();
	}

	/**
	 * Asks the manager to duplicate the selected item, selects the last item, then notifies
	 * listeners.
	 */
	public final void applyImgBorder(){
		sbItemsContainer.duplicateSelected();
		clearSbFocus();
		sbItemsContainer.notifyItemSelected();
	}
	
	public final void addImageSticker(final String srcPath, final PointF orgPoint, final String tag) {
		sbItemsContainer.addImageSticker(srcPath, orgPoint, tag);
		clearSbFocus();

		sbItemsContainer.notifyItemSelected();
	}

	public final void addStickerFromData(final StickerData sbData, final PointF centerPoint, final String tag) {
		sbItemsContainer.addStickerFromData(sbData, centerPoint, tag);
        clearSbFocus();
		sbItemsContainer.notifyItemSelected();
	}

	/**
	 * Copies the selected item through copySelected, then runs the same selectLast-and-notify
	 * steps as applyImgBorder.
	 */
	public final void applyOverlay() {
		sbItemsContainer.copySelected();
		clearSbFocus();
		sbItemsContainer.notifyItemSelected();
	}

	private SbItemOrderActionClickListener onSbItemOrderActionClickListener = null;
	/**
	 * This and the getters below follow one pattern: create the listener on the first call, store
	 * it, and return the stored instance on later calls.
	 */
	public final SbItemOrderActionClickListener getOnSbItemOrderActionClickListener() {
		if(onSbItemOrderActionClickListener == null) {
			onSbItemOrderActionClickListener = new SbItemOrderActionClickListener();
		}
		return onSbItemOrderActionClickListener;
	}

	private SbMixableItemZmrActionClickListener onSbMixableItemZmrActionClickListener = null;
	public final SbMixableItemZmrActionClickListener getOnSbMixableItemZmrActionClickListener() {
		if(onSbMixableItemZmrActionClickListener == null) {
			onSbMixableItemZmrActionClickListener = new SbMixableItemZmrActionClickListener();
		}
		return onSbMixableItemZmrActionClickListener;
	}
	private SbImgBorderColorEventListener sbImgBorderColorEventListener = null;
	public final SbImgBorderColorEventListener getOnSbImgBorderColorEventListener() {
		//c. init
		if(sbImgBorderColorEventListener == null) sbImgBorderColorEventListener = new SbImgBorderColorEventListener((byte)0);

		//c. return
		return sbImgBorderColorEventListener;
	}

	/*
	 * OVERLAY PANEL
	 */
	private OverlayColorEventListener overlayColorEventListener = null;
	public final OverlayColorEventListener getOnOverlayColorEventListener() {
		if(overlayColorEventListener == null) {
			overlayColorEventListener = new OverlayColorEventListener((byte)0);
		}
		return overlayColorEventListener;
	}

	private LineColorEventListener lineColorEventListener = null;
	public final LineColorEventListener getOnLineColorEventListener() {
		if(lineColorEventListener == null) {
			lineColorEventListener = new LineColorEventListener((byte)0);
		}
		return lineColorEventListener;
	}

	/**
	 * Works only when a frame sticker is selected. When startArrow is null, the view still redraws
	 * but nothing changes. updatePath receives the line's strokeWidth, so the arrow path is
	 * rebuilt at the current line width.
	 */
	public final void setSelectedLineStartCap(final int value) {
		PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
		if(polyline != null) {
			if(polyline.startArrow != null) {
				polyline.startArrow.shapeType = value;
				polyline.startArrow.updatePath(polyline.strokeWidth);
			}
			invalidate();
		}
	}

	/**
	 * Mirror of setSelectedLineStartCap for the end arrow, with the same null handling.
	 */
	public final void setSelectedLineEndCap(final int value) {
		PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
		if(polyline != null) {
			if(polyline.endArrow != null) {
				polyline.endArrow.shapeType = value;
				polyline.endArrow.updatePath(polyline.strokeWidth);
			}
			invalidate();
		}
	}

	private SbLineWidthChangeListener onSbLineWidthChangeListener = null;
	public final SbLineWidthChangeListener getOnSbLineWidthChangeListener() {
		if(onSbLineWidthChangeListener == null) {
			onSbLineWidthChangeListener = new SbLineWidthChangeListener();
		}
		return onSbLineWidthChangeListener;
	}

	private SbLineCapProgressListener onSbLineCapProgressListener = null;

	/*
	 * SHAPE PANEL
	 */
	private SbLineStartCapScaleChangeListener onSbLineStartCapScaleChangeListener = null;
	public final SbLineStartCapScaleChangeListener getOnSbLineStartCapScaleChangeListener() {
		if(onSbLineStartCapScaleChangeListener == null) {
			onSbLineStartCapScaleChangeListener = new SbLineStartCapScaleChangeListener();
		}
		return onSbLineStartCapScaleChangeListener;
	}

	private SbLineEndCapScaleChangeListener onSbLineEndCapScaleChangeListener = null;
	public final SbLineEndCapScaleChangeListener getOnSbLineEndCapScaleChangeListener() {
		if(onSbLineEndCapScaleChangeListener == null) {
			onSbLineEndCapScaleChangeListener = new SbLineEndCapScaleChangeListener();
		}
		return onSbLineEndCapScaleChangeListener;
	}

	private SbLinePathEffectItemClickListener onSbLinePathEffectItemClickListener = null;
	public final SbLinePathEffectItemClickListener getOnSbLinePathEffectItemClickListener() {
		if(onSbLinePathEffectItemClickListener == null) {
			onSbLinePathEffectItemClickListener = new SbLinePathEffectItemClickListener();
		}
		return onSbLinePathEffectItemClickListener;
	}

	private SbShapePathEffectItemClickListener onSbShapePathEffectItemClickListener = null;
	public final SbShapePathEffectItemClickListener getOnSbShapePathEffectItemClickListener() {
		if(onSbShapePathEffectItemClickListener == null) {
			onSbShapePathEffectItemClickListener = new SbShapePathEffectItemClickListener();
		}
		return onSbShapePathEffectItemClickListener;
	}

	private SbDecoPathEffectItemClickListener onSbDecoPathEffectItemClickListener = null;
	public final SbDecoPathEffectItemClickListener getOnSbDecoPathEffectItemClickListener() {
		if(onSbDecoPathEffectItemClickListener == null) {
			onSbDecoPathEffectItemClickListener = new SbDecoPathEffectItemClickListener();
		}
		return onSbDecoPathEffectItemClickListener;
	}

	private OverlayTransparencyChangeListener overlayTransparencyListener = null;
	public final OverlayTransparencyChangeListener getOnOverlayTransparencyChangeListener() {
		if(overlayTransparencyListener == null) {
			overlayTransparencyListener = new OverlayTransparencyChangeListener();
		}
		return overlayTransparencyListener;
	}
	private DecoLineSpacingChangeListener decoLineSpacingListener = null;
	public final DecoLineSpacingChangeListener getOnDecoLineSpacingChangeListener() {
		if(decoLineSpacingListener == null) {
			decoLineSpacingListener = new DecoLineSpacingChangeListener();
		}
		return decoLineSpacingListener;
	}


	/*
	 * TextStickerPanel
	 */
	private TextBorderWidthChangeListener textBorderWidthListener =null;
	public final TextBorderWidthChangeListener getOnTextBorderWidthChangeListener() {
		if(textBorderWidthListener == null) {
			textBorderWidthListener = new TextBorderWidthChangeListener();
		}
		return textBorderWidthListener;
	}

	private TextVerticalSpacingChangeListener textVerticalSpacingListener = null;
	public final TextVerticalSpacingChangeListener getOnTextVerticalSpacingChangeListener() {
		if(textVerticalSpacingListener == null) {
			textVerticalSpacingListener = new TextVerticalSpacingChangeListener();
		}
		return textVerticalSpacingListener;
	}

	/**
	 * This and the other one-line overrides below are panel callbacks. They only redraw, because
	 * the panel has already changed the item's state.
	 */
	@Override
	public final void onChange() {
		invalidate();
	}


	@Override
	public final void onChanged3() {
		invalidate();
	}

	/**
	 * Null or empty text does not clear the text item. It finishes and deselects it through
	 * refreshIfSelected.
	 */
	public final void updateText(final String text
			, final int alignment
			, final Typeface typeface
			) {

		if(TextUtils.isEmpty(text)) {
			refreshIfSelected();
		} else {
			// When no text item is selected, nothing changes and there is no redraw. Otherwise
			// alignment (with false as the second argument), typeface and text are set first, then
			// refresh runs once after all three changes, before the redraw.
			final TextItem item = sbItemsContainer.getOwner();
			if(item != null) {
				item.setAlignment(alignment, false);

				item.setTypeface(typeface);

				item.getTextBlock().setText(text);

                item.refresh();
				invalidate();
			}
		}
	}

	@Override
	public final void onStyleSelected() { invalidate(); }

	@Override
	public final void onApply() { invalidate(); }

	@Override
	public final void onChanged() {
		invalidate();
	}

	@Override
	public final void refresh() { invalidate(); }

	@Override
	public final void onChanged2() { invalidate(); }

	@Override
	public final void onChanged4() { invalidate(); }

	/**
	 * Id 0 flips horizontally and id 1 vertically. Other ids change nothing and do not redraw, and
	 * nothing happens without a selected item.
	 */
	@Override
	public final void onItemToggled(final int id) {
		final TransformableShape owner = sbItemsContainer.getSelectedSb();
		if(owner == null) return;

		switch(id) {
		case 0:
			owner.toggleFlipX();
			invalidate();
			return;
		case 1:
			owner.toggleFlipY();
			invalidate();
			break;
		default:
			break;
		}
	}

	/**
	 * Uses the same id mapping as onItemToggled, but redraws for any id once an item is selected.
	 */
	public final void applyFlip(final int id) {
		final TransformableShape owner = sbItemsContainer.getSelectedSb();
		if(owner == null) return;
		if(id == 0) {
			owner.toggleFlipX();
		} else if(id == 1) {
			owner.toggleFlipY();
		}
		invalidate();
	}

	/**
	 * Steps the border style mode through 0, 1, 2 and back to 0; for mode 2, (2+1)%3 gives 0. A
	 * mode of -1 would also become 0.
	 */
	public final void cycleSbBorderStyle() {
		final ShapeItem item = sbItemsContainer.getSelectedImageSticker();
		if(item != null) {
			final int currentStyle = item.style.mode;
			item.style.mode = (currentStyle +1) % 3;
			invalidate();
		}
	}

	private SbImgBorderWidthChangeListener imgBorderWidthListener = null;
	public final SbImgBorderWidthChangeListener getOnSbImgBorderWidthChangeListener() {
		if(imgBorderWidthListener == null) imgBorderWidthListener = new SbImgBorderWidthChangeListener();
		return imgBorderWidthListener;
	}

	/**
	 * Despite its name, this flips the selected image sticker's shadow.disabled flag.
	 */
	public final void toggleSbBorderVisibility() {
		final ShapeItem item = sbItemsContainer.getSelectedImageSticker();
		if(item != null) {
			item.shadow.disabled = !item.shadow.disabled;
			invalidate();
		}
	}

	private SbImgVignetteChangeListener imgVignetteListener = null;
	public final SbImgVignetteChangeListener getOnSbImgVignetteSeekBarChangeListener() {
	    if(imgVignetteListener == null) imgVignetteListener = new SbImgVignetteChangeListener();
	    return imgVignetteListener;
    }

	/**
	 * The vignette value is stored in the filterItem brightness field. updateColorFilter runs
	 * after all three fields are set, so the filter is rebuilt from the new values together.
	 */
	public final void updateFilter(final int filterType, final ColorMatrixParams filterSettings, final int vignette) {
		final ShapeItem selectedImg = sbItemsContainer.getSelectedImageSticker();
		if(selectedImg != null) {
			selectedImg.filterItem.filterType = filterType;
			selectedImg.filterItem.setFilterSettings(filterSettings);
			selectedImg.filterItem.brightness = vignette;
			selectedImg.filterItem.updateColorFilter();
			invalidate();
		}
	}

	/**
	 * Returns the selected image sticker, or null when none is selected, in which case nothing
	 * changes.
	 */
	public final ShapeItem setShape(final CropRegion shape) {
		final ShapeItem selectedImg = sbItemsContainer.getSelectedImageSticker();
		if(selectedImg != null) {
			selectedImg.setShape(shape);
			invalidate();
		}
		return selectedImg;
	}

	/**
	 * Creates a sticker of the given type through the manager, then follows the usual
	 * select-last-and-notify sequence.
	 */
	public final void addStickerOfType(final int sbType, final String tag) {
		sbItemsContainer.addStickerOfType(sbType, tag);
		clearSbFocus();

		sbItemsContainer.notifyItemSelected();
	}

	/**
	 * Toggles the selected filled shape and redraws; does nothing when no filled shape is
	 * selected.
	 */
	public final void applyShapeEffect() {
		FilledShape owner = sbItemsContainer.getFilledShape();
		if(owner != null) {
			owner.toggle();
			invalidate();
		}
	}

	public final ShapeBodyTransparencyChangeListener getOnShapeBodyTransparencyChangeListener() {
		if(onShapeBodyTransparencyChangeListener == null) {
			onShapeBodyTransparencyChangeListener = new ShapeBodyTransparencyChangeListener();
		}
		return onShapeBodyTransparencyChangeListener;
	}

	public final ShapeBorderWidthChangeListener getOnShapeBorderWidthChangeListener() {
		if(onShapeBorderWidthChangeListener == null) {
			onShapeBorderWidthChangeListener = new ShapeBorderWidthChangeListener();
		}
		return onShapeBorderWidthChangeListener;
	}

	private CaiShapeLineSpacingChangeListener caiShapeLineSpacingListener = null;
	public final CaiShapeLineSpacingChangeListener getOnCaiShapeLineSpacingChangeListener() {
		if(caiShapeLineSpacingListener == null) {
			caiShapeLineSpacingListener = new CaiShapeLineSpacingChangeListener();
		}
		return caiShapeLineSpacingListener;
	}

	private DecoBkgTransparencyChangeListener decoBkgTransparencyListener = null;
	public final DecoBkgTransparencyChangeListener getOnDecoBkgTransparencyChangeListener() {
		if(decoBkgTransparencyListener == null) {
			decoBkgTransparencyListener = new DecoBkgTransparencyChangeListener();
		}
		return decoBkgTransparencyListener;
	}

	private DecoStrokeWidthChangeListener decoStrokeWidthListener = null;
	public final DecoStrokeWidthChangeListener getOnDecoStrokeWidthChangeListener() {
		if(decoStrokeWidthListener == null) {
			decoStrokeWidthListener = new DecoStrokeWidthChangeListener();
		}
		return decoStrokeWidthListener;
	}

	private SbImgRectClipCornerRadiusChangeListener imgRectClipCornerRadiusListener = null;
	public final SbImgRectClipCornerRadiusChangeListener getOnSbImgRectClipCornerRadiusChangeListener() {
		if(imgRectClipCornerRadiusListener == null) imgRectClipCornerRadiusListener = new SbImgRectClipCornerRadiusChangeListener();
		return imgRectClipCornerRadiusListener;
	}

	/**
	 * Every seek-bar listener below follows one guard: fetch the selected item of its kind, and
	 * skip when it is missing or the progress equals the stored value. Repeated identical progress
	 * values therefore cause no writes and no redraws.
	 */
	final class DecoLineSpacingChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final DecoShape deco = sbItemsContainer.getShape();
			// Compares against the line width level and sets it through setLineWidth, despite the
			// class name.
			if(deco != null && progress != deco.getLineWidth().getLevel()) {
				deco.setLineWidth(progress);
				invalidate();
			}
		}
	}

	final class DecoStrokeWidthChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			final DecoShape deco = sbItemsContainer.getShape();
			// Compared against the stroke width stored in widthParams.width.
			if(deco != null && progress != deco.getStrokeStyle().widthParams.width) {
				deco.setStrokeWidth(progress);
				invalidate();
			}
		}
	}

	final class DecoBkgTransparencyChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			final DecoShape deco = sbItemsContainer.getShape();
			// The fill alpha is both read and written through getFillAlpha.
			if(deco != null && progress != deco.getFillAlpha().getAlpha()) {
				deco.getFillAlpha().setAlpha(progress);
				invalidate();
			}
		}
	}

	public final class CaiShapeLineSpacingChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		CaiShapeLineSpacingChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final FilledShape shape = sbItemsContainer.getFilledShape();
			// Compares against the line style level and writes through setLineLevel.
			if(shape != null && progress != shape.getLineStyle().getLevel()) {
				shape.setLineLevel(progress);
				invalidate();
			}
		}
	}

	/**
	 * Despite its name, this controls the dash spacing of the selected filled shape.
	 */
	public final class ShapeBorderWidthChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		ShapeBorderWidthChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			final FilledShape shape = sbItemsContainer.getFilledShape();
			if(shape != null && progress != shape.getDashEffect().params.spacing) {
				shape.setDashSpacing(progress);
				invalidate();
			}
		}
	}

	public final class ShapeBodyTransparencyChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		ShapeBodyTransparencyChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			final FilledShape shape = sbItemsContainer.getFilledShape();
			// Reads and writes the alpha of the shape's fill state.
			if(shape != null && progress != shape.getFillState().getAlpha()) {
				shape.getFillState().setAlpha(progress);
				invalidate();
			}
		}
	}

	public final class SbImgVignetteChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		SbImgVignetteChangeListener() {}

		@Override
		public final void onValueChanged(int vignette) {
			final ShapeItem item = sbItemsContainer.getSelectedImageSticker();
			// The vignette progress goes into the filterItem brightness field, the same field
			// updateFilter uses.
			if(item != null && vignette != item.filterItem.brightness) {
				item.filterItem.brightness = vignette;
				invalidate();
			}
		}
	}

	public final class SbImgBorderWidthChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		SbImgBorderWidthChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final ShapeItem item = sbItemsContainer.getSelectedImageSticker();
			// Compared against the outline's borderLevel and written through setBorderLevel.
			if(item != null && progress != item.style.outline.borderLevel) {
				item.setBorderLevel(progress);
				invalidate();
			}
		}
	}

	public final class SbImgRectClipCornerRadiusChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		SbImgRectClipCornerRadiusChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			final ShapeItem item = sbItemsContainer.getSelectedImageSticker();
			// After the level changes, the clip path is rebuilt from baseRect. An existing Path is
			// reused and reset first, so no earlier outline stays in it.
			if(item != null && progress != item.corner.level) {
				item.corner.setRadiusLevel(progress);
				item.path = item.path != null ? item.path : new Path();
				item.path.reset();
				if(item.corner.isRounded()) {
					//c. corner radius is relative to the shorter side of the bounds
					final ShapeItem.CornerStyle rectClip = item.corner;
					// Worked example: for a baseRect of 200x100, the short side is 100, so a
					// relative radius of 0.1 gives corners of 10 pixels.
					final float shortSide = item.baseRect.width() > item.baseRect.height() ? item.baseRect.height() : item.baseRect.width();
					final float radius = rectClip.radius * shortSide;
					item.path.addRoundRect(item.baseRect, radius, radius, Path.Direction.CW);
				} else {
					// A corner level that is not rounded gives a plain rectangle clip over the
					// same baseRect.
					item.path.addRect(item.baseRect, Path.Direction.CW);
				}
				invalidate();
			}
		}
	}

	/**
	 * Despite its name, this sets the text item's underline width and compares against the
	 * underline factor.
	 */
	public final class TextVerticalSpacingChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		TextVerticalSpacingChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final TextItem item = sbItemsContainer.getOwner();
			if(item != null && progress != item.getUnderline().getFactor()) {
				item.setUnderlineWidth(progress);
				invalidate();
			}
		}
	}

	public final class TextBorderWidthChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		TextBorderWidthChangeListener() {}

		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final TextItem item = sbItemsContainer.getOwner();
			// The comparison reads the outline's current width level. A progress equal to that level
			// causes no update.
			if(item != null && progress != item.getOutline().width.getWidthLevel()) {
				item.setOutlineWidth(progress);
				invalidate();
			}
		}
	}

	/**
	 * Applies to the item returned by getSelectedGifSticker, comparing and setting its alpha.
	 */
	final class OverlayTransparencyChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			final TintedShape overlay = sbItemsContainer.getSelectedGifSticker();
			if(overlay != null && progress != overlay.getAlpha()) {
				overlay.setAlpha(progress);
				invalidate();
			}
		}
	}

	/**
	 * The list index is used directly as the dash mode, and the stroke is updated only when it
	 * differs.
	 */
	protected final class SbDecoPathEffectItemClickListener implements PathEffectListView.OnItemClickListener {
		@Override
		public final void onItemClick(int index) {
			final DecoShape deco = sbItemsContainer.getShape();
			if(deco != null && deco.getStrokeStyle().getDashMode() != index) {
				deco.setDashPattern(index);
				invalidate();
			}
		}
	}

	/**
	 * The list index is used as the dash phase of the selected filled shape.
	 */
	public final class SbShapePathEffectItemClickListener implements PathEffectListView.OnItemClickListener {
		protected SbShapePathEffectItemClickListener() {}

		@Override
		public final void onItemClick(int index) {
			final FilledShape shape = sbItemsContainer.getFilledShape();
			if(shape != null && shape.getDashEffect().getPhase() != index) {
				shape.setDashPhase(index);
				invalidate();
			}
		}
	}

	protected final class SbLinePathEffectItemClickListener implements PathEffectListView.OnItemClickListener {
		@Override
		public final void onItemClick(int pathEffect) {
			final PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
			// dashType is set first, then updatePathEffect rebuilds the effect from it. Setting
			// the field alone would leave the old effect in use.
			if(polyline != null && polyline.dashType != pathEffect) {
				polyline.dashType = pathEffect;
				polyline.updatePathEffect();
				invalidate();
			}
		}
	}

	/**
	 * The progress value is used directly as the end arrow type.
	 */
	final class SbLineEndCapScaleChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
			if(polyline != null && progress != polyline.getEndArrowType()) {
				polyline.setEndArrowType(progress);
				invalidate();
			}
		}
	}

	/**
	 * The progress value is used directly as the start arrow type.
	 */
	final class SbLineStartCapScaleChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
			if(polyline != null && progress != polyline.getStartArrowType()) {
				polyline.setStartArrowType(progress);
				invalidate();
			}
		}
	}

	/**
	 * Unlike the other listeners, this one reaches the manager through its own view field, not the
	 * enclosing instance. That field must point to a view before onValueChanged runs. isStartCap
	 * chooses the start arrow when true and the end arrow when false.
	 */
	final class SbLineCapProgressListener implements SeekBar1DirInt.OnValueChangedListener {
		SbItemsContainerView view;
		private boolean isStartCap;

		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final PolylineTool polyline = view.sbItemsContainer.getSelectedFrameSticker();
			if(polyline != null && progress != (isStartCap ? polyline.getStartArrowType() : polyline.getEndArrowType())) {
				if(isStartCap) {
					polyline.setStartArrowType(progress);
					view.invalidate();
					return;
				}
				polyline.setEndArrowType(progress);
				view.invalidate();
			}
		}
	}

	final class SbLineWidthChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			final PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
			// Compared against strokeLevel and written through setStrokeLevel.
			if(polyline != null && progress != polyline.strokeLevel) {
				polyline.setStrokeLevel(progress);
				invalidate();
			}
		}
	}

	final class LineColorEventListener implements ColorChangeListener {
		private LineColorEventListener() {}

		LineColorEventListener(byte unused) {
			this();
		}

		@Override
		public final void onColorChanged(int color) {
			final PolylineTool polyline = sbItemsContainer.getSelectedFrameSticker();
			if(polyline != null) {
				// Both the line paint and the arrow paint get the color, so the arrows always
				// match the line.
				polyline.linePaint.setColor(color);
				polyline.arrowPaint.setColor(color);
				invalidate();
			}
		}
	}

	final class OverlayColorEventListener implements ColorChangeListener {
		private OverlayColorEventListener() {}

		OverlayColorEventListener(byte unused) {
			this();
		}

		@Override
		public final void onColorChanged(int color) {
			// Applies the color to the item returned by getSelectedGifSticker, when one exists.
			final TintedShape overlay = sbItemsContainer.getSelectedGifSticker();
			if(overlay != null) {
				overlay.setColor(color);
				invalidate();
			}
		}
	}

	final class DecoColorEventListener implements ColorChangeListener {
		//c. 0: stroke color, 1: background color
		protected int target;
		SbItemsContainerView view;

		@Override
		public final void onColorChanged(int color) {
			// Reaches the manager through its own view field, which must be set before use. Target
			// values other than 0 and 1 change nothing and do not redraw.
			final DecoShape deco = view.sbItemsContainer.getShape();
			if(deco != null) {
				switch(target) {
				case 0:
					deco.getStrokeStyle().color = color;
					view.invalidate();
					return;
				case 1:
					deco.getFillAlpha().color = color;
					view.invalidate();
					break;
				default:
					break;
				}
			}
		}
	}

	public final class ShapeColorEventListener implements ColorChangeListener {
		//c. 0: body, 1: border, 2: body and border
		protected int mode = 0;

		private ShapeColorEventListener() {}

		public ShapeColorEventListener(byte unused) {
			this();
		}

		/**
		 * Picks which parts later color changes affect. The value is not checked; values outside 0
		 * to 2 make onColorChanged a no-op.
		 */
		public final void setMode(int mode) {
			this.mode = mode;
		}

		@Override
		public final void onColorChanged(int color) {
			final FilledShape shape = sbItemsContainer.getFilledShape();
			if(shape != null) {
				switch(mode) {
				case 0:
					shape.getFillState().color = color;
					invalidate();
					return;
				case 1:
					shape.getDashEffect().color = color;
					invalidate();
					return;
				case 2:
					shape.getFillState().color = color;
					shape.getDashEffect().color = color;
					invalidate();
					break;
				default:
					break;
				}
			}
		}
	}

	public final class SbImgBorderColorEventListener implements ColorChangeListener {
		private SbImgBorderColorEventListener() {}

		SbImgBorderColorEventListener(byte unused) {
			this();
		}

		@Override
		public final void onColorChanged(int color) {
			// Writes the color into the selected image sticker's style, so the next draw uses it.
			final ShapeItem item = sbItemsContainer.getSelectedImageSticker();
			if(item != null) {
				item.style.color = color;
				invalidate();
			}
		}
	}

	public final class SbMixableItemZmrActionClickListener implements View.OnClickListener {
		SbMixableItemZmrActionClickListener() {}

		@Override
		public final void onClick(View view) {
			// Returns before reading the tag when nothing is selected.
			final TransformableShape owner = sbItemsContainer.getSelectedSb();
			if(owner == null) {
				return;
			}
			final Object tag = view.getTag();
			// Each move step equals one scaledDensity in pixels. With scaledDensity 3.0, tag 2
			// moves the item up 3 pixels, since negative y is up, and tag 5 moves it right 3
			// pixels.
			final float scaledDensity = view.getResources().getDisplayMetrics().scaledDensity;
			// Only Integer tags are handled; a null or non-Integer tag does nothing and does not
			// redraw. An Integer outside 0 to 13 still triggers a redraw.
			if(tag != null && Integer.class.isInstance(tag)) {
				switch((Integer) tag) {
				case 0:
					owner.zoomIn();
					break;
				case 1:
					owner.zoomOut();
					break;
				case 2:
					owner.moveBy(0.0F, scaledDensity * -1.0F);
					break;
				case 3:
					owner.moveBy(0.0F, scaledDensity);
					break;
				case 4:
					owner.moveBy(scaledDensity * -1.0F, 0.0F);
					break;
				case 5:
					owner.moveBy(scaledDensity, 0.0F);
					break;
				// Tags 6 to 13 come in pairs that rotate by minus and plus 90, 10, 5 and 1
				// degrees.
				case 6:
					owner.rotateBy(-90);
					break;
				case 7:
					owner.rotateBy(90);
					break;
				case 8:
					owner.rotateBy(-10);
					break;
				case 9:
					owner.rotateBy(10);
					break;
				case 10:
					owner.rotateBy(-5);
					break;
				case 11:
					owner.rotateBy(5);
					break;
				case 12:
					owner.rotateBy(-1);
					break;
				case 13:
					owner.rotateBy(1);
					break;
				default:
					break;
				}
				invalidate();
			}
		}
	}

	public final class SbItemOrderActionClickListener implements View.OnClickListener {
		SbItemOrderActionClickListener() {}

		@Override
		public final void onClick(View view) {
			// Tags 0 to 3 map to front, forward, backward and start in the manager's order. It has
			// the same tag rule as the zoom and move listener, but does not check for a selection
			// here.
			final Object tag = view.getTag();
			if(tag != null && Integer.class.isInstance(tag)) {
				switch((Integer) tag) {
				case 0:
					sbItemsContainer.bringSelectedToFront();
					break;
				case 1:
					sbItemsContainer.moveSelectedForward();
					break;
				case 2:
					sbItemsContainer.moveSelectedBackward();
					break;
				case 3:
					sbItemsContainer.moveSelectedToStart();
					break;
				default:
					break;
				}
				invalidate();
			}
		}
	}
}
