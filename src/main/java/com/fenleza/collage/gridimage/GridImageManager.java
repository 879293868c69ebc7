/*
 * Holds the cells of a collage grid, each a SelectableItem that may carry a CropState with a
 * filter item and image, and drives selection, swapping, touch gestures, per-cell edits and
 * drawing for them. Subclasses supply the cells through setItems, create crop states, react to
 * size changes and draw content; this class moves crop states between cells while the cell objects
 * stay in place. Most per-cell operations act on the cell at selectedIndex, which selectAt,
 * toggleSelectionAt and putWidgetAt set, and the touch handlers expect it to be valid. Bitmaps
 * come from a shared ImageLoadQueue keyed by image name, and canvasSize must be set before any
 * rect update.
 */
package com.fenleza.collage.gridimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PinchGestureTracker;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.grid.CropState;
import com.fenleza.crop.grid.GridTouchMapper;
import com.fenleza.rect.geometry.RectGeometry;

import java.util.ArrayList;
import java.util.Collection;

/** Manager of grid images and interaction. */
public abstract class GridImageManager implements Refreshable{

	//[0]integer//=============================================================

	/** Selected Grid. */
	protected int selectedIndex = -1;
	/**
	 * Cells of the current layout in display order; the list position is the index used by
	 * selectedIndex and by every index-based method here.
	 */
	protected ArrayList<SelectableItem> items = null;
	/** Touch pattern. */
	protected int touchMode = 0;

	/** Touch position. */
	protected Point touchPoint = null;

	/** Pinch gesture data. */
	protected PinchGestureTracker pinchData = null, oldPinchData = null;
	
	/**
	 * Receives the events passed on by notifyStart, notifyEnd, handleTouchStart and notifyReset;
	 * when null those events are dropped.
	 */
	protected GridImageListener listener = null;
	
	/**
	 * Bitmap source looked up by image name when loading, drawing and deleting; the methods that
	 * read it without a null check need it set first.
	 */
	protected ImageLoadQueue bitmapCache = null;
	
	/** Touch locked. */
	protected boolean locked = false;
	
	protected int defaultMode = 0;
	
	//[1]float//===============================================================

	/** Selection box line width. */
	protected float strokeWidth = 0.0f;
	/** Content scaling. */
	protected float scale = 1.0f;

	//[2]others//==================================================================

	/** Draw selection box. */
	protected PathEffect pathEffect = null;
	/** Canvas size. */
	protected IntSize canvasSize = null;

	//[3]setter//==================================================================

	public final void setBitmapCache(ImageLoadQueue cache){
		bitmapCache = cache;
	}
	
	public final int getTouchMode(){
		return touchMode;
	}

	/**
	 * Rebuild items for a new size, keeping current crop states and adding the given filter items.
	 * @return filter items that did not fit into the items, or null
	 */
	public final
	ArrayList<FilterItem> rebuildItems(int w, int h, @Nullable ArrayList<FilterItem> fList){
		//[0]store states//----------------------------------------------------------
		ArrayList<CropState> itemsToSave = new ArrayList<>();
		// Each saved state is detached from its cell before the size change, so the states can be
		// handed back by position once the new cells exist.
		if(items != null){
			for(int i = 0; i < items.size(); ++i) {
				SelectableItem item = items.get(i);
				CropState sParams = item.getCropState();
				if (sParams != null) {
					itemsToSave.add(sParams);
					item.setCropState(null);
				}
			}
		}
		// New filter items are appended after the existing states, so they only fill cells that
		// remain once the saved states are placed.
		if(fList != null && fList.size() > 0){
			for(FilterItem f : fList){
				itemsToSave.add(createItem(f, new ClipParams(1, null)));
			}
		}

		//[1]out call//--------------------------------------------------------------
		onSizeChanged(w, h);

		//[2]re-load//---------------------------------------------------------------
		ArrayList<FilterItem> extraFList = mergeItems(itemsToSave);
		// mergeItems counts the cells as onSizeChanged left them. Example: 4 saved states plus 2
		// new filter items with 5 cells give the first 5 to cells and return 1 filter item; with 6
		// or more cells the result is null.
		return extraFList;
	}

	/** Set listener. */
	public final void setListener(@Nullable GridImageListener listener){
		this.listener = listener;

	}
	
	/**
	 * Pairs the i-th cached image with the i-th cell, so cache order decides placement and items
	 * needs an entry for every loaded index; a missing or recycled bitmap leaves that cell as it
	 * is.
	 */
	public final void loadBitmaps(){
		if(bitmapCache != null){
			for(int i = 0; i < bitmapCache.getCount(); ++i){
				String url = bitmapCache.getUriAt(i);
				Bitmap b = bitmapCache.getBitmap(url);
				if(b != null && !b.isRecycled()){
					SelectableItem item = items.get(i);
					IntSize offset = new IntSize(b.getWidth(), b.getHeight());
					// The source rect is derived from the cell's content aspect ratio and the
					// bitmap's full width and height.
					Rect srcRect = RectGeometry.fitRect(item.getContentAspectRatio(), offset.width, offset.height);
					item.setCropState(createItemFromPath(url, offset, new ClipParams(1, srcRect)));
					// With animation enabled the image rect update is left out, while
					// onCropUpdated always runs; the same pattern recurs wherever a cell gets new
					// content.
					if(!isAnimationEnabled()){
						item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
					}
					item.onCropUpdated();
				}
			}
		}
	}
	
	/** Apply inset and corner radius to all items. */
	public final void applyItemStyle(int inset, float cornerRadius){
		// this.scale is not changed. canvasSize must already be set. Inset and corner radius are
		// set before offset and rect are recomputed, so those use the new values.
		if( items != null && items.size() > 0 ){
			for( SelectableItem item : items ){
				item.setInset(inset);
				item.setCornerRadius(cornerRadius);
				item.onOffsetChanged(canvasSize.width, canvasSize.height);
				item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
				item.onCropUpdated();
			}
		}
	}

	/** Apply corner radius to all items. */
	public final void applyCornerRadius(float cornerRadius){
		// Only the image rect is refreshed here; unlike applyItemStyle, onOffsetChanged and
		// onCropUpdated are not called.
		if( items != null && items.size() > 0 ){
			for( SelectableItem item : items ){
				item.setCornerRadius(cornerRadius);
				item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
			}
		}
	}

	/** Notify listener of start. */
	public final void notifyStart(){
		if(listener != null){
			listener.onGridStart();
		}
	}

	/** Notify listener of change. */
	public final void notifyEnd(){
		if(listener != null){
			listener.onGridChanged();
		}
	}

	/** Find the item with content under the point and select it. */
	public final boolean selectAt(Point p){
		// Selection is cleared first, so a miss leaves nothing selected; cells without a crop
		// state are never hit-tested, so empty cells cannot be picked, and the first hit in list
		// order wins.
		selectedIndex = -1;
		if( items != null && items.size() > 0 ){
			final int COUNTER = items.size();
			for( int i = 0; i < COUNTER; ++i ){
				SelectableItem item = items.get(i);
				boolean isTouchInItem = false;
				if(item.hasCropState()) {
					isTouchInItem = item.handleTouchPoint(p, canvasSize.width, canvasSize.height);
				}
				if( isTouchInItem ){
					selectedIndex = i;
					break;
				}
			}
		}
		return selectedIndex != -1;
	}
	
	/** Get selected item. */
	public final SelectableItem getSelectedItem(){
		if( items != null ){
			if( selectedIndex >= 0 && selectedIndex < items.size() ){
				return items.get(selectedIndex);
			}
		}
		return null;
	}
	
	/** Setup touch point. */
	public final void setTouchPoint(int x, int y){
		touchPoint = touchPoint == null ? new Point() : touchPoint;
		touchPoint.set(x, y);
	}
	
	/** Remove selection. */
	public final void clearSelection(){
		selectedIndex = -1;
	}
	
	/** Select, deselect or swap with the item at the point. */
	public final ArrayList<Integer> toggleSelectionAt(Point p){
		// The result lists the indices involved: the prior selection first, then the touched cell
		// when one is hit and not deselected.
		ArrayList<Integer> simpleSwap = new ArrayList<>();
		if(selectedIndex != -1) {
			simpleSwap.add(selectedIndex);
		}
		// Every cell is hit-tested here, empty ones included, and items must be non-null.
		for(int i = 0, count = items.size(); i < count; ++i){
			SelectableItem item = items.get(i);
			final boolean IS_TOUCH_IN_ITEM = item.handleTouchPoint(p, canvasSize.width, canvasSize.height);
			if(IS_TOUCH_IN_ITEM){
				// Example: nothing selected and cell 2 hit gives [2] with 2 selected; 2 selected
				// and 2 hit again gives [] with none selected; 2 selected and 4 hit gives [2, 4],
				// swaps their contents and ends with nothing selected.
				if(selectedIndex == -1) {
					selectedIndex = i;
					simpleSwap.add(selectedIndex);
				} else if(i == selectedIndex) {// select same index, clear selection
					selectedIndex = -1;
					simpleSwap.clear();
				} else {
					simpleSwap.add(i);
					swapItems(i, false);
				}
				break;
			}
		}
		// On a miss the list holds only the prior selection, if any, and the selection is
		// unchanged.
		return simpleSwap;
	}
	
	/**
	 * Returns the first cell whose area contains the point, empty cells included, or -1 on a miss.
	 */
	public final int indexAt(Point p){
		for(int i = 0, count = items.size(); i < count; ++i){
			SelectableItem item = items.get(i);
			boolean isTouchInItem = item.handleTouchPoint(p, canvasSize.width, canvasSize.height);
			if(isTouchInItem){
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Exchanges the crop states of the cell at selectedIndex and the cell at selectIndex; the
	 * cells keep their places, so only the content moves. selectedIndex must be valid on entry,
	 * and a null state moves an empty slot. The selection ends on selectIndex or is cleared.
	 */
	public final void swapItems(int selectIndex, boolean keepSelected){
		// [1] exchange data
		SelectableItem selectedItem = items.get(selectedIndex);
		CropState selectedData = selectedItem.getCropState();

		SelectableItem itemToSwap = items.get(selectIndex);
		CropState data = itemToSwap.getCropState();
		selectedItem.setCropState(data);
		itemToSwap.setCropState(selectedData);
		
		// [2] update rect & outline
		if(!isAnimationEnabled()){
			selectedItem.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
			itemToSwap.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
		}
		selectedItem.onCropUpdated();
		itemToSwap.onCropUpdated();
		
		// [3] set new selected index
		selectedIndex = keepSelected ? selectIndex : -1;
	}
	
	/** Reset selection. */
	public final void resetSelection(){
		selectedIndex = -1;
	}

	/**
	 * True only when a cell is selected and its crop state reports isNormal; handleTouchEnd uses
	 * it to decide whether the final rect is written back.
	 */
	public final boolean isCurrentEnabled(){
		CropState data = getCurrentTouchItem();
		if(data != null){
			return data.isNormal();
		}
		return false;
	}

	/** Move or pinch the selected item. */
	public final void handleMove(MotionEvent event, GridTouchMapper mapper){
		// pinchState 1 moves by the delta since the stored start point and 2 scales from the two
		// pinch snapshots; other states do nothing. selectedIndex must be valid.
		SelectableItem item = items.get(selectedIndex);
		// 1: move, 2: pinch
		switch(item.pinchState){
			case 1:
				Point p = mapper.toGridPoint(event.getX(), event.getY());
				Point startPt = mapper.getTouchGridImageStartPtRef();
				// Example: start (100, 50) and current (108, 47) move the content by (8, -3), then
				// the start becomes (108, 47), so the next event moves only by its own delta.
				final int OFFSET_X = p.x - startPt.x;
				final int OFFSET_Y = p.y - startPt.y;
				item.moveByTouch(OFFSET_X, OFFSET_Y);
				startPt.set(p.x, p.y);
				break;
			case 2:
				PinchGestureTracker p1 = mapper.getGridImagePinchDataSetRef();
				PinchGestureTracker p0 = mapper.getGridImageOldPinchDataSetRef();
				// The item is adjusted only when the tracker accepts the event; the old snapshot
				// then copies the new one so the next step is measured from this one.
				if(p1.updateFromEvent(event, false)){
					item.pinchFitBounds(p1, p0);
					p0.copyFrom(p1);
				}
				break;
		}
	}

	/** Notify listener and pass the event to the selected item. */
	public final void handleTouchStart(MotionEvent event, GridTouchMapper mapper){
		// The listener is told before the selected item receives the event.
		if(listener != null){
			listener.onGridTouch();
		}
		final SelectableItem item = items.get(selectedIndex);
		item.handlePinchEvent(event, mapper);
	}

	/** Start moving the selected item from the remaining pointer. */
	public final void handlePointerDown(MotionEvent event, GridTouchMapper mapper){
		final SelectableItem item = items.get(selectedIndex);
		Point p;
		// With two pointers down and the event on index 0, the anchor comes from pointer 1,
		// otherwise from pointer 0; resetting the start point keeps the next move from jumping by
		// the distance between the fingers.
		if(event.getPointerCount() == 2 && event.getActionIndex() == 0){
			p = mapper.toGridPoint(event.getX(1), event.getY(1));
		}else{
			p = mapper.toGridPoint(event.getX(), event.getY());
		}
		Point startPt = mapper.getTouchGridImageStartPtRef();
		startPt.set(p.x, p.y);
		// Puts the cell back into move mode, so handleMove treats later events as drags.
		item.pinchState = 1;
	}

	/** Reset the pinch state to 0 and store the rect of the selected item. */
	public final void handleTouchEnd(){
		final SelectableItem item = items.get(selectedIndex);
		// -1 marks a touch that began outside the cell (see selectByTouch) and 0 no gesture, so
		// neither writes back; after a move or pinch the destination rect is stored in the crop
		// state when that state is normal.
		if(item.pinchState != -1 && item.pinchState != 0){
			item.pinchState = 0;
			if(isCurrentEnabled()){
				CropState data = item.getCropState();
				data.setRect( item.getDstRect() );
			}
		}
	}
	
	public final int getCount(){
		if(items != null) {
			return items.size();
		}
		return 0;
	}

	/**
	 * Counts only cells that hold a crop state.
	 */
	public final int getVisibleCount(){
		int visibleCount = 0;
		if(items != null) {
			for(SelectableItem item: items){
				visibleCount += (item.hasCropState()) ? 1 : 0;
			}
		}
		return visibleCount;
	}

	/** Put saved crop states into the items; the ones left over are returned as filter items. */
	private ArrayList<FilterItem> mergeItems(ArrayList<CropState> savedData){
		// get current count
		final int COUNT_1 = getCount();

		// merge
		ArrayList<FilterItem> list = null;
		// The overflow list exists only when there are more states than cells, so the method
		// returns null when all of them fit.
		if(savedData.size() > COUNT_1){// more states than items
			list = new ArrayList<>();
		}
		if(savedData.size()>0){
			for(int i = 0; i < savedData.size(); ++i){
				CropState item = savedData.get(i);
				// States are placed by position; each one past the cell count gets its filter
				// item's crop rect from the state, and a copy of that filter item is returned
				// instead.
				if(i < COUNT_1){
					items.get(i).setCropState(item);
				}else{
					item.seekBar.setCropRect( item.getRectIfCropping() );
					list.add(item.seekBar.copy());
				}
			}
			// Clearing empties the caller's list as well.
			savedData.clear();
		}
		return list;

	}
	
	/** Crop state of the selected item, if it has one. */
	@Nullable
	private CropState getCurrentTouchItem() {
		final SelectableItem item = getSelectedItem();
		if(item != null && item.hasCropState()){
			return item.getCropState();
		}
		return null;
	}
	
	/**
	 * Returns the selected cell's filter item straight from its crop state, not a copy, so changes
	 * to it act on the cell; null when nothing is selected or the cell is empty.
	 */
	@Nullable
	public final FilterItem getCurrentWidget() {
		CropState data = getCurrentTouchItem();
		if(data != null){
			return data.seekBar;
		}
		return null;
	}
	
	/**
	 * Returns a copy of the selected cell's filter item with its crop rect taken from the state;
	 * the cell keeps its content.
	 */
	@Nullable
	public final FilterItem cloneCurrentWidget() {
		SelectableItem selectedItem = getSelectedItem();
		if(selectedItem != null && selectedItem.hasCropState()) {
			CropState states = selectedItem.getCropState();
			FilterItem w = states.seekBar.copy();
			w.setCropRect(states.getRectIfCropping());
			return w;
		}
		return null;
	}
	
	/** Put a filter item into the item at the index and select it. */
	public final void putWidgetAt(FilterItem f, int index) {
		SelectableItem item = items.get(index);
		// A crop rect on the filter item is copied and reused; without one the source rect is
		// derived from the cell's content aspect ratio and the item's adjustments width and
		// height.
		Rect srcRect = f.cropRect != null ? new Rect(f.cropRect) : RectGeometry.fitRect(item.getContentAspectRatio(), f.adjustments.width, f.adjustments.height);
		item.setCropState(createItem(f, new ClipParams(1, srcRect)));
		if(!isAnimationEnabled()){
			item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
		}
		item.onCropUpdated();
		// The target cell becomes selected even if it was empty before.
		this.selectedIndex = index;
	}
	
	/**
	 * Empties the selected cell and returns its filter item with the crop rect from the state; the
	 * bitmap stays in the cache, unlike in deleteCurrentBitmap.
	 */
	@Nullable
	public final FilterItem detachCurrentWidget() {
		SelectableItem selectedItem = getSelectedItem();
		if(selectedItem!= null && selectedItem.hasCropState()){
			CropState selectedData = selectedItem.getCropState();
			if(selectedData != null){
				selectedItem.setCropState(null);
				FilterItem w = selectedData.seekBar;
				w.setCropRect(selectedData.getRectIfCropping());
				return w;
			}
		}
		return null;
	}
	
	public final void flipCurrentHorizontal() {
		SelectableItem item = getSelectedItem();
		if( item != null ){
			item.updateSrcRectAfterZoomIn();
		}
	}
	
	public final void flipCurrentVertical() {
		SelectableItem item = getSelectedItem();
		if( item != null ){
			item.updateSrcRectAfterZoomOut();
		}
	}
	
	public final boolean isCurrentFlippedHorizontal(){
		FilterItem f = getCurrentWidget();
		if(f != null){
			return f.isFlippedHorizontal();
		}
		return false;
	}
	
	public final boolean isCurrentFlippedVertical(){
		FilterItem f = getCurrentWidget();
		if(f != null){
			return f.isFlippedVertical();
		}
		return false;
	}
	
	/**
	 * Reports the selected cell's move state, or -1 when no cell is selected.
	 */
	public final int getCurrentAlpha() {
		SelectableItem item = getSelectedItem();
		if(item != null){
			return item.getMoveState();
		}
		return -1;
	}
	
	public final void setCurrentAlpha(int alpha) {
		SelectableItem item = getSelectedItem();
		if(item != null){
			item.setMoveState(alpha);
		}
	}
	
	public final void resetCurrentFlip() {
		SelectableItem item = getSelectedItem();
		if(item != null){
			item.initZoomState();
		}
	}
	
	public final int getCurrentPadding() {
		SelectableItem item = getSelectedItem();
		if(item != null){
			return item.getZoomStep();
		}
		return 0;
	}
	
	/**
	 * After the zoom step the cell's destination rect is written into its crop state, as at the
	 * end of a gesture, so the change is kept; the selected cell needs a crop state.
	 */
	public final void applyCurrentAlpha(int alpha) {
		SelectableItem item = getSelectedItem();
		if(item != null){
			item.applyZoomStep(alpha);
			CropState data = item.getCropState();
			data.setRect(item.getDstRect());
		}
	}
	
	/**
	 * Passes the canvas size to the selected cell's moveImageBy; canvasSize must be set.
	 */
	public final void setCurrentSize() {
		SelectableItem item = getSelectedItem();
		if(item != null){
			item.moveImageBy(canvasSize.width, canvasSize.height);
		}
	}
	
	@Nullable
	public final Bitmap getCurrentBitmap() {
		FilterItem w= getCurrentWidget();
		if(w != null) {
			return bitmapCache.getBitmap(w.name);
		}
		return null;
	}
	
	public final AspectRatio getCurrentFilter() {
		SelectableItem item = getSelectedItem();
		if(item == null) {
			return null;
		}
		return item.getContentSize();
	}
	
	public final Rect getCurrentRect(){
		SelectableItem item = getSelectedItem();
		if(item!= null){
			return item.getDstRect();
		}
		return null;
	}
	
	public final CropRegion getCurrentDrawParams() {
		SelectableItem item = getSelectedItem();
		if(item!= null){
			return item.getCropState().getCropRegion();
		}
		return null;
	}
	
	public final void setCurrentDrawParams(CropRegion cParams) {
		SelectableItem item = getSelectedItem();
		if(item != null && item.hasCropState()){
			item.getCropState().setCropRegion(cParams);
			if(!isAnimationEnabled()){
				item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
			}
			item.onCropUpdated();
		}
	}
	
	public final void deleteCurrentBitmap() {
		SelectableItem item = getSelectedItem();
		if(item != null && item.hasCropState()) {
			// The name is read before the crop state is cleared, since it is reached through that
			// state; the cache entry is removed afterwards.
			String name = new String(item.getCropState().seekBar.name);
			item.setCropState(null);
			bitmapCache.removeUri(name);
		}
	}
	
	public final void notifyReset() {
		if(listener != null) {
			listener.onGridReset();
		}
	}
	
	/**
	 * Replaces the selected cell's content with the cached bitmap at url; a missing or recycled
	 * bitmap leaves the cell unchanged.
	 */
	public final void loadBitmapIntoCurrent(String url) {
		SelectableItem item = getSelectedItem();
		if(item != null){
			Bitmap b = bitmapCache.getBitmap(url);
			if(b != null && !b.isRecycled()) {
				IntSize offset = new IntSize(b.getWidth(), b.getHeight());
				Rect srcRect = RectGeometry.fitRect(item.getContentAspectRatio(), offset.width, offset.height);
				item.setCropState(createItemFromPath(url, offset, new ClipParams(1, srcRect)));
				if(!isAnimationEnabled()){
					item.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
				}
				item.onCropUpdated();
			}
		}
	}
	
	/**
	 * First cell without a crop state in list order, or -1 when all cells are filled or none
	 * exist.
	 */
	public final int findFirstEmptyIndex() {
		if( items != null ){
			final int COUNT_1 = items.size();
			for( int i = 0; i < COUNT_1; ++i ){
				SelectableItem item = items.get(i);
				if(!item.hasCropState()) {
					return i;
				}
			}
			
		}
		return -1;
	}
	
	/**
	 * One URI per cell with an image name, in cell order; unnamed cells are skipped, so list
	 * positions need not match cell indices.
	 */
	public final ArrayList<Uri> getImageUris() {
		ArrayList<Uri> list = new ArrayList<>();
		if( items != null && items.size() > 0 ){
			final int COUNTER = items.size();
			for( int i = 0; i < COUNTER; ++i ){
				String s = items.get(i).getImageName();
				if(s!= null) {
					list.add(Uri.parse(s));
				}
			}
		}
		return list;
	}
	
	/** Start moving the selected item if the point is inside it. */
	public final boolean selectByTouch(Point p){
		final SelectableItem item = getSelectedItem();
		boolean select = false;
		if(item != null){
			boolean isTouchInItem = item.handleTouchPoint(p, canvasSize.width, canvasSize.height);
			// 1 starts a move; -1 marks a touch outside the cell, which handleTouchEnd leaves
			// alone.
			item.pinchState = isTouchInItem ? 1 : -1;
			select = item.pinchState != -1;
		}
		return select;
	}
	
	//[7]outside//==================================================================

	public abstract int getMaxItemCount();

	//[8]sub calls//==================================================================

	protected final void setItems(@Nullable Collection<? extends SelectableItem> newItems){
		// The same list object is kept and refilled, so earlier references see the new cells; null
		// leaves it empty.
		items = items==null ? new ArrayList<SelectableItem>() : items;
		items.clear();
		if(newItems != null) {
			items.addAll(newItems);
		}
	}

	/** Create crop state for a filter item. */
	protected abstract CropState createItem(@NonNull FilterItem f, @NonNull CropRegion cParams);

	/** Create crop state for an image path. */
	protected abstract CropState createItemFromPath(@NonNull String bitmapURL, @NonNull IntSize offset, @NonNull CropRegion cParams);

	/**
	 * Called by rebuildItems after the states are detached and before they are merged back, so the
	 * cell count it leaves decides which states fit.
	 */
	protected abstract void onSizeChanged(int w, int h);

	/**
	 * When true, content changes skip the immediate onImageRectUpdated call.
	 */
	protected abstract boolean isAnimationEnabled();
	
	/**
	 * onGridStart comes via notifyStart, onGridChanged via notifyEnd, onGridTouch via
	 * handleTouchStart and onGridReset via notifyReset.
	 */
	public interface GridImageListener{
		public void onGridStart();
		public void onGridChanged();
		public void onGridTouch();
		public void onGridReset();
	}

	public final void setLocked(boolean isLocked){
		this.locked = isLocked;
	}

	public final boolean isLocked(){
		return locked;
	}

	/**
	 * lock and unlock require a selected cell; lock marks it selected and unlock clears that mark
	 * along with the flag.
	 */
	public final void lock(){
		getSelectedItem().select();
		this.locked = true;
	}

	public final void unlock(){
		getSelectedItem().resetMoveOffset();
		this.locked = false;
	}
	
	/**
	 * Draws one cell's bitmap, looked up by its filter item's name, with that item's rotation,
	 * flip, color filter and brightness overlay; nothing is drawn when the bitmap is missing or
	 * recycled. The cell must have a crop state.
	 */
	protected final void drawItem(Canvas c, Paint p, @NonNull SelectableItem item, @Nullable IntSize offset,
								  Path path, PorterDuffXfermode dm0, PorterDuffXfermode dm1,
								  Bitmap itemBitmap0, Rect imgRect)
	{
		// [0] get filter, bitmap, param & rect
		FilterItem f = item.getCropState().seekBar;
		Bitmap itemBitmap1 = bitmapCache.getBitmap(f.name);

		if(itemBitmap1 != null && !itemBitmap1.isRecycled()){
			// [1] offset & path
			if(offset != null){
				// This translation is not undone here, unlike rotation and flip below, so it stays
				// in effect on the canvas after return.
				c.translate(offset.width, offset.height);
			}
			c.drawPath(path, p);

			// [2] rotate
			if(f.getRotationDegrees() != 0) {
				c.rotate(f.getRotationDegrees());
			}

			// [3] flip
			if(f.isFlippedHorizontal() || f.isFlippedVertical()){
				c.scale(f.flipHorizontal, f.flipVertical);
			}
			
			// [4] effect, draw src & colorEffect
			p.setXfermode(dm0);
			p.setColorFilter(f.colorFilter);
			c.drawBitmap(itemBitmap1, item.getDstRect(), item.getSrcRect(), p);
			p.setColorFilter(null);

			// [5] effect, draw overlay bitmap with alpha
			final int BRIGHTNESS = f.brightness;
			// The overlay is drawn only for nonzero brightness, which is used as paint alpha (0 to
			// 255 for Paint.setAlpha); alpha and transfer mode are reset afterwards on both
			// branches.
			if(BRIGHTNESS != 0 && itemBitmap0 != null && !itemBitmap0.isRecycled()){
				p.setXfermode(dm1);
				p.setAlpha(BRIGHTNESS);
				c.drawBitmap(itemBitmap0, imgRect, item.getSrcRect(), p);
			}
			p.setAlpha(255);
			p.setXfermode(null);

			// [6] flip recovery
			if(f.isFlippedHorizontal() || f.isFlippedVertical()){
				// Flip and rotation are undone in reverse order of application, so the canvas
				// returns to its state after the translation.
				c.scale(f.isFlippedHorizontal() ? -1.0f : 1.0f, f.isFlippedVertical() ? -1.0f : 1.0f);
			}
			
			// [7] rotate recovery
			if(f.getRotationDegrees() != 0) {
				c.rotate(-f.getRotationDegrees());
			}
		}
	}
	
	/**
	 * The paint color is set back to black afterwards.
	 */
	protected static void drawPathWithColor(Canvas c, Paint p, int color, Path path){
		p.setColor(color);
		c.drawPath(path, p);
		p.setColor(Color.BLACK);
	}
	
	/**
	 * Outlines the selected cell: its content rect while cropping, otherwise its clip path.
	 * Clipping to the same shape keeps only the inner half of the stroke, and save/restore drops
	 * the clip; the path effect is reset, but color and stroke width stay on the paint.
	 */
	protected final void drawSelection(Canvas c, Paint p){
		SelectableItem item = getSelectedItem();
		if(item != null){
			p.setColor(0xAAFF0000);
			p.setStrokeWidth(strokeWidth);
			p.setPathEffect(pathEffect);
			c.save();
			if (item.hasCropState() && item.getCropState().isCropping()) {
				Rect r = item.getContentRect();
				c.clipRect(r);
				c.drawRect(r, p);
			} else {
				Path path = item.getClipPath();
				c.clipPath(path);
				c.drawPath(path, p);
			}
			c.restore();
			p.setPathEffect(null);
		}
	}
	
	public abstract void drawContent(Canvas c, Paint p, Paint p1, Bitmap b, Rect r, boolean flag);

	public final void setCanvasSize(int w, int h) {
		// The IntSize is reused once created; most rect updates read it, so it must be set before
		// them.
		this.canvasSize = canvasSize == null ? new IntSize() : canvasSize;
		this.canvasSize.set(w, h);
	}


	/**
	 * True when at least one cell has no crop state.
	 */
	public final boolean hasHiddenItems() {
		return (getCount() - getVisibleCount()) > 0;
	}
}
