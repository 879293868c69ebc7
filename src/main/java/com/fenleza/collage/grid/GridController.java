/*
 * Drives a grid collage. onSizeChanged builds the cells and lines of a layout. startDrag picks a
 * line whose handle is near the touch and sets its drag bounds, then each dragLine call moves that
 * line within those bounds and refreshes every cell on it. mActiveLine, mMinBound, mMaxBound and
 * the inherited touchPoint are shared by these steps, so dragLine needs a successful startDrag
 * first. Drawing fills each cell through its clip path and shows line handles only while no line
 * is active; updateLineCenters recentres each handle along its line.
 */
package com.fenleza.collage.grid;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import com.fenleza.canvas.CanvasHelper;
import com.fenleza.collage.editor.gridimage.BoundInfo;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsDrawHelper;
import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.mesh.pattern.ShapeDispatcher;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.crop.grid.CropState;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class GridController extends GridImageManager {
	/**
	 * Lines of the current layout; null until onSizeChanged runs.
	 */
	private ArrayList<GridLine> mLines = null;

	/**
	 * A non-null value means a drag is in progress; it also hides the handles in drawLines.
	 */
	public GridLine mActiveLine = null;

	public GridController(Resources res){
		// initialize size
		scale = res.getDimension(R.dimen.collage_bounds_hint_stroke_width);
		// Dashes are on for 1.5 times and off for 0.75 times the stroke width: a 4 px stroke gives
		// 6 px dashes and 3 px gaps.
		pathEffect = new DashPathEffect(new float[]{scale *0.5f*3, scale *0.5f*1.5f}, 0);
	}

	/**
	 * Replaces any previous cells and lines; the second argument is stored as the touch mode
	 * before the layout is built.
	 */
	@Override public final void onSizeChanged(int layoutName, int collageVersion){
		// 1. Update touch mode
		touchMode = collageVersion;

		// 2. Create the layout's cells and lines
		GridLayout layout = ShapeDispatcher.createShape(layoutName, touchMode);

		// 3. Assign cells and lines
		setItems(layout.cells);
		mLines = layout.lines;
	}

	@Override public final void refresh(){
	}

	@Override public final boolean isAnimationEnabled(){ return false; }

	@Override public final int getMaxItemCount(){ return 0; }

	@Override public final CropState createItem(FilterItem filter, CropRegion region){
		// Cells get LabeledGridCell crop states so that invalidateClipPath can read per-cell
		// corner styles from them.
		return LabeledGridCell.create(filter, region);
	}

	@Override public final CropState createItemFromPath(String filters, IntSize canvasSize, CropRegion region){
		return LabeledGridCell.create(filters, canvasSize, region);
	}

	/*
	 * Drag to select line
	 */
	public final boolean getCurrentTouchItem(){ return mActiveLine != null; }

	public final boolean startDrag(int x, int y) {
		// Lines of type 0 are never picked. Touch and handle are compared in canvas-relative
		// units, each axis divided by its own canvas size.
		if ( mLines != null && mLines.size() > 0 ) {
			for (GridLine line : mLines) {
				if (line.type != 0) {
					float tX = ((float) x) / canvasSize.width;
					float tY = ((float) y) / canvasSize.height;

					float tdX1 = tX - line.position.x;
					float tdY1 = tY - line.position.y;

					// Touch must be within 0.05 (relative to the canvas size) of the line's handle
					boolean found = (tdX1*tdX1 + tdY1*tdY1 <= 0.0025000002f);
					// 0.0025000002 is 0.05 squared, so comparing the squared distance avoids a
					// square root. Example: on a 1000x800 canvas, a touch 30 px right of and 20 px
					// below a handle gives 0.03 and 0.025, a squared sum of 0.001525, which is
					// found.
					if ( found ) {
						// The first matching line wins; the bounds are set before the touch point
						// is stored as the base for dragLine's deltas.
						mActiveLine = line;
						setUpDragBounds();
						setTouchPoint(x, y);
						break;
					}
				}
			}
		}
		return getCurrentTouchItem();
	}

	private void setUpDragBounds(){
		DebugLog.verbose("CheckDragBounds", "setUpDragBounds()...");
		if ( items != null && items.size() > 0 ) {
			// A lone cell uses the 20% rule from getSingleCellBounds; with several cells, each
			// cell on the line adds a 15% limit.
			if (items.size() == 1) {
				GridCell cell = (GridCell) items.get(0);
				IntSize boundInfo = getSingleCellBounds(cell, mActiveLine, canvasSize.width, canvasSize.height);
				mMaxBound = boundInfo.width;
				mMinBound = boundInfo.height;

			} else { // items.size() > 1
				// -1 marks a bound not yet set, and the loop keeps the tightest pair: the smallest
				// upper and the largest lower limit. Example on a 1000 px tall canvas: a cell
				// above the line with top 0 gives lower 150, and a cell below with bottom 1000
				// gives upper 850, so the line moves within 150..850.
				mMinBound = -1;
				mMaxBound = -1;

				int refSize = (mActiveLine.type == 2)? canvasSize.width : canvasSize.height;
				int refBound = mActiveLine.scaleToSize(refSize);

				for (int i = 0; i < items.size(); i += 1) {
					GridCell cell = (GridCell) items.get(i);
					DebugLog.verbose("CheckDragBounds", "grid = "+cell);
					if ( cell.hasEdge(mActiveLine) ) {
						// 1. Get restricted bounds and comparing with current bounds
						BoundInfo boundInfo = getBoundInfo(cell, mActiveLine, canvasSize.width, canvasSize.height);
						DebugLog.verbose("CheckDragBounds", "grid.containsBound(mSelectedGridBound), bound style = "+boundInfo.style+", bound value = "+boundInfo.value+", refBound = "+refBound);

						// style 1: upper limit, style 0: lower limit
						if ( boundInfo.style == 1 ) {
							if ( mMaxBound == -1 || boundInfo.value < mMaxBound ) mMaxBound = boundInfo.value;

						}else if ( boundInfo.style == 0 ) {
							if ( mMinBound == -1 || boundInfo.value > mMinBound ) mMinBound = boundInfo.value;
						}
					}
				}
			}
		}
		DebugLog.verbose("CheckDragBounds", "mMinBound = "+mMinBound+", mMaxBound = "+mMaxBound);
	}

	/**
	 * With a single cell, the dragged line keeps at least 20% of the canvas to the opposite edge.
	 * Returns the upper bound as width and the lower bound as height.
	 */
	private static IntSize getSingleCellBounds(GridCell cell, GridLine line, int width, int height){
		// For a vertical line on the cell's right edge the upper bound stays at width; a line that
		// is not a matching edge, or has type 0, gets an upper bound of 0.
		int maxBound = width;
		int minBound = 0;
		switch (line.type) {
			case 1:
				if ( cell.top.equals(line) ) {
					// Example: with height 1000 and the bottom edge at 1.0, the top line may go
					// down to 1000 - 200 = 800, while the lower bound stays 0.
					maxBound = cell.bottom.scaleToSize(height) - Math.round(height*0.2f);
					break;
				}
				if ( cell.bottom.equals(line) ) {
					minBound = cell.top.scaleToSize(height) + Math.round(height*0.2f);
					maxBound = height;
					break;
				}
				maxBound = 0;
				break;
			case 2:
				if ( cell.left.equals(line) ) {
					maxBound = cell.right.scaleToSize(width) - Math.round(width*0.2f);
					break;
				}
				if ( cell.right.equals(line) ) {
					minBound = cell.left.scaleToSize(width) + Math.round(width*0.2f);
					break;
				}
				maxBound = 0;
				break;
			default:
				maxBound = 0;
				break;
		}
		return new IntSize(maxBound, minBound);
	}

	/**
	 * Bound that a cell puts on the dragged line, keeping 15% of the canvas to the cell's opposite edge.
	 * Style 1 is an upper bound, style 0 a lower bound.
	 */
	private static BoundInfo getBoundInfo(GridCell cell, GridLine line, int width, int height){
		int style;
		int value;
		switch (line.type) {
			case 1:
				if ( cell.top.equals(line) ) {
					value = cell.bottom.scaleToSize(height) - Math.round(height*0.15f);
					style = 1;
					break;
				}
				if ( cell.bottom.equals(line) ) {
					value = cell.top.scaleToSize(height) + Math.round(height*0.15f);
					style = 0;
					break;
				}
				style = 0;
				value = 0;
				break;
			case 2:
				if ( cell.left.equals(line) ) {
					value = cell.right.scaleToSize(width) - Math.round(width*0.15f);
					style = 1;
					break;
				}
				if ( cell.right.equals(line) ) {
					value = cell.left.scaleToSize(width) + Math.round(width*0.15f);
					style = 0;
					break;
				}
				style = 0;
				value = 0;
				break;
			default:
				style = 0;
				value = 0;
				break;
		}
		return new BoundInfo(style, value);
	}


	/*
	 * Drag to move
	 */
	private int mMinBound = 0; // inclusive
	/**
	 * Both bounds are pixels along the line's moving axis, y for type 1 and x for type 2, as set
	 * by setUpDragBounds.
	 */
	private int mMaxBound = 0; // inclusive

	/**
	 * Needs mActiveLine set by startDrag. Moves the line by the finger's delta since the last
	 * accepted point, clamped into the bounds, and returns the indexes of the refreshed cells, or
	 * null when the line did not move.
	 */
	public final ArrayList<Integer> dragLine(int x, int y){
		DebugLog.verbose("CheckTouch", "mMinBound = " + mMinBound + ", mMaxBound = " + mMaxBound);
		ArrayList<Integer> indexes = null;

		Point lineCoordinate = mActiveLine.toPoint(canvasSize.width, canvasSize.height);
		DebugLog.verbose("CheckTouch", "current point:(" + lineCoordinate.x + ", " + lineCoordinate.y + ")");

		switch (mActiveLine.type) {
			case 1:
				// Example: line at y 400, touchPoint y 500, finger at 530, max 420. nextY 430
				// clamps to 420, the line moves 20 px and touchPoint becomes 520, so the clamped
				// 10 px shows up again in the next delta.
				int nextY = lineCoordinate.y + (y - touchPoint.y);
				nextY = (nextY > mMaxBound) ? mMaxBound : nextY;
				nextY = (nextY < mMinBound) ? mMinBound : nextY;
				if (nextY != lineCoordinate.y) {
					// Stores the offset as a fraction of the canvas height, the form that
					// scaleToSize and toPoint read.
					mActiveLine.setCoordinateSwapped(((float) nextY) / canvasSize.height);
					indexes = updateCellsForLine();
					touchPoint.set(touchPoint.x, touchPoint.y + (nextY - lineCoordinate.y));
				}
				break;

			case 2:
				int nextX = lineCoordinate.x + (x - touchPoint.x);
				nextX = (nextX > mMaxBound) ? mMaxBound : nextX;
				nextX = (nextX < mMinBound) ? mMinBound : nextX;
				if (nextX != lineCoordinate.x) {
					mActiveLine.setCoordinateSwapped(((float) nextX) / canvasSize.width);
					indexes = updateCellsForLine();
					touchPoint.set(touchPoint.x + (nextX - lineCoordinate.x), touchPoint.y);
				}
				break;
		}
		return indexes;
	}

	private ArrayList<Integer> updateCellsForLine(){
		if ( items != null && items.size() > 0 ) {
			ArrayList<Integer> indexes = new ArrayList<Integer>();

			for ( int i=0; i<items.size(); i++ ) {
				SelectableItem cell = items.get(i);

				// Only cells bordering the active line change. Each one is refreshed in the order
				// onOffsetChanged, onImageRectUpdated, onCropUpdated: pixel bounds, then image
				// rect and clip path, then crop rects.
				if ( ((GridCell) cell).hasEdge(mActiveLine) ) {
					cell.onOffsetChanged(canvasSize.width, canvasSize.height);
					cell.onImageRectUpdated(true, canvasSize.width, canvasSize.height);
					cell.onCropUpdated();
					indexes.add(i);
				}
			}
			return indexes;
		}
		// Without items nothing is refreshed, and dragLine passes this null on.
		return null;
	}

	/*
	 * Draw
	 */
	public final void drawLines(Canvas canvas, GridsDrawHelper helper) {
		// Line handles are hidden while a line is active
		if ( mActiveLine != null ) return;
		if ( mLines != null && mLines.size() > 0 ) {
			for ( GridLine gridLine : mLines ) {
				// Type 1 lines draw the start handle and type 2 lines the end handle, at the
				// line's handle position.
				if ( gridLine.type != 0 ) {
					Point coordinate = gridLine.toPoint(canvasSize.width, canvasSize.height);
					switch (gridLine.type) {
						case 1:
							helper.drawStartHandle(canvas, coordinate.x, coordinate.y);
							break;
						case 2:
							helper.drawEndHandle(canvas, coordinate.x, coordinate.y);
							break;
					}
				}
			}
		}
	}

	@Override public final void drawContent(Canvas canvas, Paint fillPaint, Paint selectionPaint, Bitmap gridBitmap, Rect dstRect, boolean displayAll) {
		DebugLog.verbose("CheckDraw", "drawGrids(canvasm bitmapPaint)...");
		if ( items != null && items.size() > 0 ) {
			// The transfer modes are created once per draw and shared by every cell.
			PorterDuffXfermode sIn    = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
			PorterDuffXfermode sAtop  = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
			for (int i = 0, n = items.size(); i < n; i++) {
				DebugLog.verbose("CheckRestore", "index = "+i);
				GridCell cell = (GridCell)(items.get(i));
				boolean isSelected = (i == selectedIndex);

				// A cell is drawn when it holds an image, is being touched, is selected, or when
				// displayAll asks for empty cells as well.
				boolean doDraw = cell.hasCropState() || ! cell.isTouchIdle() || displayAll || isSelected;

				if (doDraw) {
					// 1. Get current grid rectangle
					Rect rect = cell.getContentRect();

					// 2. Grid clip path
					Path clipPath = cell.mClipPath;

					// 3. Draw content
					if ( cell.hasCropState() ) {
						// The layer bounded by the content rect keeps the blending of the sIn and
						// sAtop modes passed to drawItem within this cell; restoreToCount
						// composites it back.
						int saveCount = CanvasHelper.saveLayerRect(canvas, rect);
						// moveOffset is created on the first draw so that drawItem always receives
						// one.
						cell.moveOffset = (cell.moveOffset != null)? cell.moveOffset : new IntSize();
						drawItem(canvas, fillPaint, cell, cell.moveOffset, clipPath, sIn, sAtop, gridBitmap, dstRect);
						canvas.restoreToCount(saveCount);

					} else {
						if ( ! cell.isTouchIdle() ) {
							// For empty cells, a touched cell is filled with its move state color;
							// otherwise displayAll fills it with a fixed color.
							drawPathWithColor(canvas, fillPaint, cell.getMoveState(), clipPath);
						}else if (displayAll) {
							drawPathWithColor(canvas, fillPaint, 0x88AAAAAA, clipPath);
						}
					}

					// 4. Draw selection
					if ( isSelected ) drawSelection(canvas, selectionPaint);
				}
			}
		}
	}

	/**
	 * For each line, sets the handle's position along the line to the midpoint of the span covered
	 * by the cells on it. Example: cells on a horizontal line spanning x 0..400 and 400..1000 on a
	 * 1000 px canvas put the handle at 0.5.
	 */
	public final void updateLineCenters(){
		if ( (mLines == null) || (mLines.size() == 0) || (items == null) || (items.size() == 0) ) return;

		for ( GridLine line : mLines ){
			switch (line.type){
				case 1:
					float topMin = -1;
					float bottomMax = -1;

					for ( int i=0; i<items.size(); i++ ) {
						GridCell grid = (GridCell) items.get(i);
						if ( grid.hasEdge(line) ){
							Rect rect = grid.getGridBounds();
							// -1 marks unset; the loop keeps the smallest left and the largest
							// right edge among the cells on the line.
							topMin = ((topMin == -1) || !( topMin < rect.left ))? rect.left : topMin;
							bottomMax = ((bottomMax == -1) || !( bottomMax > rect.right ))? rect.right : bottomMax;
						}
					}

					// For a type 1 line this writes position.x, the coordinate along the line,
					// leaving its y offset unchanged.
					line.setCoordinate((topMin + bottomMax)*0.5f/canvasSize.width);
					break;

				case 2:
					float leftMin = -1;
					float rightMax = -1;

					for ( int i=0; i<items.size(); i++ ) {
						GridCell grid = (GridCell) items.get(i);
						if ( grid.hasEdge(line) ){
							Rect rect = grid.getGridBounds();
							leftMin = ((leftMin == -1) || !( leftMin < rect.top ))? rect.top : leftMin;
							rightMax = ((rightMax == -1) || !( rightMax > rect.bottom ))? rect.bottom : rightMax;
						}
					}

					// The same for a vertical line, measured along y with the top and bottom
					// edges.
					line.setCoordinate((leftMin + rightMax)*0.5f/canvasSize.height);
					break;
			}
		}
	}

}
