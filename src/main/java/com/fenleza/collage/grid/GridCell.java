/*
 * Holds one collage cell whose pixel bounds come from four GridLine objects scaled to the canvas,
 * and whose clip path is rebuilt whenever its image rect changes. After a line moves, the
 * controller calls onOffsetChanged, onImageRectUpdated and onCropUpdated in that order: pixel
 * bounds first, then the image rect and clip path, then the crop rects. Corner styles come from
 * the cell's LabeledGridCell crop state when it has one, and otherwise from the cell's own
 * CornerStyles.
 */
package com.fenleza.collage.grid;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.crop.restore.RestoreRectHelper;
import com.fenleza.crop.shape.PathShape;

/**
 * A cell of the collage grid, bounded by four grid lines. Its clip path follows the styles of its corners.
 */
public final class GridCell extends SelectableItem{
	/*
	 * properties
	 */
	GridLine left   = null,
			 top    = null,
			 right  = null,
			 bottom = null;

	/**
	 * Rebuilt in place by invalidateClipPath, so it stays null until onImageRectUpdated has run
	 * once.
	 */
	Path mClipPath = null;

	/**
	 * Read for the clip path only while the cell has no crop state.
	 */
	private CornerStyles corners = null;

	/*
	 * public static methods
	 */
	public static GridCell create(GridLine l, GridLine t, GridLine r, GridLine b){
		GridCell cell = new GridCell();

		cell.left   = l;
		cell.top    = t;
		cell.right  = r;
		cell.bottom = b;

		cell.corners = CornerStyles.create();
		return cell;
	}

	@Override public final Path getClipPath(){ return mClipPath; }

	/**
	 * Type 1 lines are matched against top and bottom, and type 2 lines against left and right;
	 * any other type gives false. GridLine does not override equals, so this compares object
	 * identity.
	 */
	public final boolean hasEdge(GridLine line){
		switch (line.type){
			case 1: return top.equals(line) || bottom.equals(line);
			case 2: return left.equals(line) || right.equals(line);
		}
		return false;
	}

	@Override public final void onOffsetChanged(int canvasWidth, int canvasHeight) {
		// Reuses the same Rect across calls. Example: left 0.5 and right 1.0 on a 1000 px wide
		// canvas give left 500 and right 1000.
		gridBounds = (gridBounds != null)? gridBounds : new Rect();

		gridBounds.set(
			left.scaleToSize(canvasWidth),
			top.scaleToSize(canvasHeight),
			right.scaleToSize(canvasWidth),
			bottom.scaleToSize(canvasHeight)
		);
		updateContentRect();
	}

	@Override public final void onImageRectUpdated(boolean byZoom, int canvasW, int canvasH) {
		// A stored crop rect means the image is fitted to it; otherwise the image rect falls back
		// to the content rect.
		if ( hasCropState() && getCropState().hasRect() ) {
			updateImageRectFit();
		} else {
			resetImageRectToContent();
		}
		// The clip path is built from imageRect, so it has to be rebuilt after the image rect
		// changes.
		invalidateClipPath();
	}

	@Override public final boolean handleTouchPoint(Point touchPoint, int canvasWidth, int canvasHeight) {
		// The hit test uses contentRect only and ignores the canvas size.
		return contentRect.contains(touchPoint.x, touchPoint.y);
	}

	@Override public final void onCropUpdated() {
		if ( hasCropState() ) {
			int cropMode = getCropState().getMode();
			// Mode 0 refits the grid rects. Mode 1 copies the crop rect into dstRect and derives
			// srcRect from imageRect with the filter item's flips and rotation. Any other mode
			// only clamps.
			if ( cropMode == 0 ){
				updateFitGridRects();

			}else if ( cropMode == 1 ) {
				dstRect = (dstRect != null)? dstRect : new Rect();
				dstRect.set(cropState.getRect());

				FilterItem restoreRect = cropState.seekBar;
				srcRect = (srcRect != null)? srcRect : new Rect();
				RestoreRectHelper.computeRestoreDst(
					imageRect,
					restoreRect.flipHorizontal,
					restoreRect.flipVertical,
					restoreRect.getRotationState(),
					srcRect
				);
			}
			// Runs for every mode, so the move offset is kept within the content after any crop
			// change.
			clampOffsetToContent();
		}
	}

	/*
	 * other private methods
	 */

	private void invalidateClipPath(){
		DebugLog.verbose("CheckDstPath", "invalidateClipPath()...mClipBounds: "+imageRect.left+", "+imageRect.top+", "+imageRect.right+", "+imageRect.bottom);
		mClipPath = (mClipPath != null)? mClipPath : new Path();
		mClipPath.reset();

		int iWidth  = imageRect.width ();
		int iHeight = imageRect.height();
		float iLength = (iWidth > iHeight)? iHeight : iWidth;

		// The radius is capped at half the shorter side so that opposite arcs cannot cross.
		// Example: a 300x200 image rect caps it at 100, so a cornerRadius of 40 stays 40 and one
		// of 150 becomes 100.
		float radius = iLength*0.5f;
		if ( ! ( cornerRadius > radius ) ) radius = cornerRadius;

		// A corner missing from styles reads as 1, rounded, through the default passed to get.
		CornerStyles corners;
		// A crop state without corners gets all-rounded defaults, which are stored on it and
		// reused on later rebuilds.
		if ( hasCropState() ) {
			LabeledGridCell labeledCell = (cropState instanceof LabeledGridCell)? (LabeledGridCell) cropState : null;
			labeledCell.corners = (labeledCell.corners != null)? labeledCell.corners : CornerStyles.create();
			corners = labeledCell.corners;
		} else {
			corners = this.corners;
		}

		// initial corner, counter clockwise; styles: 0 square, 1 rounded, 2 truncated
		// top-left
		switch( corners.styles.get(0, 1) ) {
			case 0:
				mClipPath.moveTo(imageRect.left, imageRect.top);
				break;
			case 1:
				// Starts at the end of the top edge, so arcTo continues from the current point;
				// the sweep from 270 by -90 degrees runs counter clockwise down to the left edge.
				mClipPath.moveTo(imageRect.left + radius, imageRect.top);
				mClipPath.arcTo(
					new RectF(
						imageRect.left,
						imageRect.top,
						imageRect.left + radius*2,
						imageRect.top + radius*2
					),
					270, -90
				);
				break;
			case 2:
				// A truncated corner is cut straight from the top edge to the left edge, each
				// point one radius away from the corner.
				mClipPath.moveTo(imageRect.left + radius, imageRect.top);
				mClipPath.lineTo(imageRect.left, imageRect.top + radius);
				break;
		}
		// bottom-left
		switch( corners.styles.get(2, 1) ) {
			case 0:
				mClipPath.lineTo(imageRect.left, imageRect.bottom);
				break;
			case 1:
				mClipPath.lineTo(imageRect.left, imageRect.bottom - radius);
				mClipPath.arcTo(
					new RectF(
						imageRect.left,
						imageRect.bottom - radius*2,
						imageRect.left + radius*2,
						imageRect.bottom
					),
					180, -90
				);
				break;
			case 2:
				mClipPath.lineTo(imageRect.left, imageRect.bottom - radius);
				mClipPath.lineTo(imageRect.left + radius, imageRect.bottom);
				break;
		}
		// bottom-right
		switch( corners.styles.get(3, 1) ) {
			case 0:
				mClipPath.lineTo(imageRect.right, imageRect.bottom);
				break;
			case 1:
				mClipPath.lineTo(imageRect.right - radius, imageRect.bottom);
				mClipPath.arcTo(
					new RectF(
						imageRect.right - radius*2,
						imageRect.bottom - radius*2,
						imageRect.right,
						imageRect.bottom
					),
					90, -90
				);
				break;
			case 2:
				mClipPath.lineTo(imageRect.right - radius, imageRect.bottom);
				mClipPath.lineTo(imageRect.right, imageRect.bottom - radius);
				break;
		}
		// top-right
		switch( corners.styles.get(1, 1) ) {
			case 0:
				mClipPath.lineTo(imageRect.right, imageRect.top);
				break;
			case 1:
				mClipPath.lineTo(imageRect.right, imageRect.top + radius);
				mClipPath.arcTo(
					new RectF(
						imageRect.right - radius*2,
						imageRect.top,
						imageRect.right,
						imageRect.top + radius*2
					),
					0, -90
				);
				break;
			case 2:
				mClipPath.lineTo(imageRect.right, imageRect.top + radius);
				mClipPath.lineTo(imageRect.right - radius, imageRect.top);
				break;
		}
		// close draws the top edge, from the top-right end back to the top-left start.
		mClipPath.close();
		// A shape clip (region type 1) also cuts the cell to its shape, laid over the image rect as the clip tool draws it.
		if ( hasCropState() && cropState.hasRect() && cropState.getCropRegion().getShapeType() == 1 ) {
			// INTERSECT keeps only the area that lies inside both the corner path and the shape.
			mClipPath.op(PathShape.ShapeFactory.createPath(((PathShape) cropState.getCropRegion()).type, new RectF(imageRect)), Path.Op.INTERSECT);
		}
	}
}
