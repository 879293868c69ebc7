/*
 * Base for movable hinters with scale, rotate and side-resize handles; it uses the same drag modes
 * as DraggableHinterBase but has no sliding side handle. The constructor calls the subclass's
 * updateStroke to fill handleIds and updatePath to set the size. hitTest turns the first handle
 * hit, in handleIds order, into a drag mode. onHandleDrag applies that mode one movement at a
 * time, and drawOverlay paints the frame and handles only when mode is not one of those drag
 * modes.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.PointRadius;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.editor.shape.FilledShape;

/**
 * The base quadrilateral hinter who can be moved on the screen.
 * <br>
 * techniques used:
 * Template Method Pattern
 */
public abstract class HandleHinterBase extends FilledShape {

	public HandleHinterBase(
			IntSize imgSize, float densityPixels, float baseSize, PointF normalizedCenter
	) {
		super(imgSize, densityPixels, baseSize, normalizedCenter);
		// Runs from the constructor, so the subclass overrides execute before the subclass's own
		// field initializers and constructor body.
		updateStroke();
		updatePath();
	}

	/*************************
	 * HINT : MOUSE/TOUCH
	 ************************/
	@Override
	public final int hitTest(PointF point, float fHitExpand) {
		RectF expandedFrameRect = getExpandedBounds();

		// Handle positions are compared in the shape's local frame; the body test gets the screen
		// point because containsPoint converts it itself.
		PointF localPoint = toLocalPoint(point);
		// the first handle hit gives the drag mode
		for (int handleId : handleIds) {
			switch ( handleId ) {
				case 0: {
					if ( containsPoint(point, fHitExpand) ) {
						return 3;
					}
				} break;
				case 1: {
					if ( PointRadius.isWithinRadius(getBottomRightPoint(expandedFrameRect), localPoint, fHitExpand) ) {
						return 5;
					}
				} break;
				case 2: {
					if ( PointRadius.isWithinRadius(getTopRightPoint(expandedFrameRect), localPoint, fHitExpand) ) {
						return 6;
					}
				} break;
				case 3: {
					if ( PointRadius.isWithinRadius(getLeftMidPoint(expandedFrameRect), localPoint, fHitExpand) ) {
						return 200;
					}
				} break;
				case 4: {
					if ( PointRadius.isWithinRadius(getRightMidPoint(expandedFrameRect), localPoint, fHitExpand) ) {
						return 202;
					}
				} break;
				case 5: {
					if ( PointRadius.isWithinRadius(getTopMidPoint(expandedFrameRect), localPoint, fHitExpand) ) {
						return 201;
					}
				} break;
				case 6: {
					if ( PointRadius.isWithinRadius(getBottomMidPoint(expandedFrameRect), localPoint, fHitExpand) ) {
						return 203;
					}
				} break;
				default:
					break;
			}
		}
		return 0;
	}

	/*************************
	 * HINT : DRAW IN MOTION
	 ************************/
	@Override
	public final boolean onHandleDrag(int mode, PointF lastPoint, PointF currentPoint) {
		// The deltas are used only to move the body; scale and rotation use vectors from the
		// center to each point.
		float diffX = currentPoint.x - lastPoint.x;
		float diffY = currentPoint.y - lastPoint.y;
		switch ( mode ) {
			case 5:
				applyScale(
						new Vector2D(center, lastPoint),
						new Vector2D(center, currentPoint)
				);
				break;
			case 6:
				applyRotation(
						new Vector2D(center, lastPoint),
						new Vector2D(center, currentPoint)
				);
				break;
			case 200:
			case 202:
				// The paths are rebuilt only when applyResize reports a change.
				if (applyResize(
						new Vector2D(tempPoint, lastPoint),
						new Vector2D(tempPoint, currentPoint),
						mode
				)) {
					refresh();
				}
				break;
			case 201:
			case 203:
				if (applyResize(
						new Vector2D(tempPoint, lastPoint),
						new Vector2D(tempPoint, currentPoint),
						mode
				)) {
					refresh();
				}
				break;
			case 3: {
				center.offset(diffX, diffY);
				updateNormalizedCenter();
			} break;
			default:
				break;
		}
		// Stores the current point so the next call gets only the new movement; the result is
		// false for every mode.
		lastPoint.set( currentPoint.x, currentPoint.y );
		return false;
	}

	@Override
	public final void drawOverlay(Canvas canvas, SeekBarPainter painter) {
		// no hints while dragging
		switch ( mode ) {
			case 3:
			case 200:
			case 202:
			case 201:
			case 203:
			case 5:
			case 6: {
				return;
			}
		}
		RectF groupFrameRect = getExpandedBounds();

		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);

		//1.draw the border of Frame Rect
		painter.drawSelectionRect(canvas, groupFrameRect);

		//2.draw the handles
		for (int i = handleIds.size()-1; i>=0; i--) {
			int handleId = handleIds.get(i);

			switch ( handleId ) {
				case 1: {
					painter.drawLineHandle(canvas, getBottomRightPoint(groupFrameRect));
				} break;
				case 2: {
					painter.drawCornerHandle(canvas, getTopRightPoint(groupFrameRect));
				} break;
				case 3: {
					painter.drawMarker(canvas, getLeftMidPoint(groupFrameRect));
				} break;
				case 4: {
					painter.drawMarker(canvas, getRightMidPoint(groupFrameRect));
				} break;
				case 5: {
					painter.drawMarker(canvas, getTopMidPoint(groupFrameRect));
				} break;
				case 6: {
					painter.drawMarker(canvas, getBottomMidPoint(groupFrameRect));
				} break;
				default: {
				} break;
			}
		}

		canvas.restore();
	}
}
