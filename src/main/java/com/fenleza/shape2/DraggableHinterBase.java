/*
 * Base for rectangular hinters that can be moved, scaled, rotated and resized by side handles,
 * plus an extra handle that slides along one side. The constructor runs applyStroke, derives the
 * handle sizes from baseSize and getHandleRadius, then calls the subclass's updateStroke and
 * updatePath, so these overrides run before the subclass's field initializers. hitTest maps the
 * first handle touched in handleIds to a drag mode. onHandleDrag then applies that mode to the
 * center, scale, rotation, size2 or edgeOffset, and drawOverlay skips drawing for those modes.
 * edgeOffset is measured along the side chosen by sideIndex from its negative end, and the code
 * keeps it at least handleGap plus handleWidth from either end.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.DebugLog;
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
public abstract class DraggableHinterBase extends FilledShape {

	/** Called first in the constructor, before the handle sizes are computed. */
	protected abstract void applyStroke();

	/**
	 * Set once in the constructor; handleGap plus handleWidth is the minimum distance kept between
	 * edgeOffset and each end of its side.
	 */
	protected float handleWidth = 0;
	protected float handleGap = 0;
	protected float handleRadius = 0;
	/**
	 * Position of the side handle along its side, in unscaled units from the side's negative end.
	 */
	protected float edgeOffset = 0;
	protected float edgeMargin = 0;
	/**
	 * Side that carries the edge-offset handle: 0 and 1 are the sides at negative and positive y,
	 * 2 and 3 the sides at negative and positive x.
	 */
	protected int sideIndex = 1;

	public DraggableHinterBase(
			IntSize imgSize, float densityPixels, float baseSize, PointF normalizedCenter
	) {
		super(imgSize, densityPixels, baseSize, normalizedCenter);
		//stroke
		applyStroke();
		//
		float unit = this.baseSize * getHandleRadius();
		edgeMargin = unit * 0.15f;
		handleGap = 2f*edgeMargin;
		handleWidth = unit * 0.14f;
		handleRadius = unit * 0.25f;
		//
		updateStroke();
		updatePath();
	}

	/**
	 * Reused by computeSideHandle, so every call returns the same object.
	 */
	protected PointF handlePoint = null;
	// position of the edge offset handle, outside the side given by sideIndex
	private PointF computeSideHandle() {
		handlePoint = (handlePoint != null ? handlePoint : new PointF());
		float s = getTotalScale();
		// Example: sideIndex 1, size2 40 by 10, edgeOffset 4.4, handleRadius 2.5 and scale 1 give
		// x = -20 + 4.4 = -15.6 and y = 5 + 2.5 + margin, just outside the positive-y side. Any
		// other sideIndex leaves the previous position unchanged.
		switch ( sideIndex ) {
			case 0: {
				handlePoint.x = s * (-0.5f*size2.width + edgeOffset);
				handlePoint.y = s * (-1f) * (0.5f*size2.height + handleRadius + margin);
			} break;
			case 1: {
				handlePoint.x = s * (-0.5f*size2.width + edgeOffset);
				handlePoint.y = s * (0.5f*size2.height + handleRadius + margin);
			} break;
			case 2: {
				handlePoint.x = s * (-1f) * (0.5f*size2.width + handleRadius + margin);
				handlePoint.y = s * (-0.5f*size2.height + edgeOffset);
			} break;
			case 3: {
				handlePoint.x = s * (0.5f*size2.width + handleRadius + margin);
				handlePoint.y = s * (-0.5f*size2.height + edgeOffset);
			} break;
		}
		return handlePoint;
	}

	/*************************
	 * HINT : MOUSE/TOUCH
	 ************************/
	@Override
	public final int hitTest(PointF point, float fHitExpand) {
		// The handle positions come from these bounds and are compared with the touch in the
		// shape's local frame.
		RectF expandedFrameRect = getExpandedBounds();

		PointF localPoint = toLocalPoint(point);
		// the first handle hit gives the drag mode
		for (int handleId : handleIds) {
			switch ( handleId ) {
				case 0: {
					// Passes the screen point, since containsPoint converts it to local
					// coordinates itself.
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
				case 7: {
					// Uses the same side-handle position that drawOverlay marks, so the handle
					// that is drawn is the one that can be grabbed.
					if ( PointRadius.isWithinRadius(computeSideHandle(), localPoint, fHitExpand) ) {
						return 7;
					}
				} break;
				default:
					break;
			}
		}
		// 0 means no handle was hit.
		return 0;
	}

	/*************************
	 * HINT : DRAW IN MOTION
	 ************************/
	protected float dragAnchor = 0;
	@Override
	public final void onCenterChanged(PointF normalizedCenter) {
		super.onCenterChanged(normalizedCenter);
		// keep the edge offset fixed relative to the side that does not move
		switch ( mode ) {
			case 200: {
				if ( sideIndex == 0 || sideIndex == 1 ) {
					dragAnchor = size2.width - edgeOffset;
				}
			} break;
			case 201: {
				if ( sideIndex == 2 || sideIndex == 3 ) {
					dragAnchor = size2.height - edgeOffset;
				}
			} break;
			case 202: {
				if ( sideIndex == 0 || sideIndex == 1 ) {
					dragAnchor = edgeOffset;
				}
			} break;
			case 203: {
				if ( sideIndex == 2 || sideIndex == 3 ) {
					dragAnchor = edgeOffset;
				}
			} break;
			default:
				break;
		}
	}
	@Override
	public final boolean onHandleDrag(int mode, PointF lastPoint, PointF currentPoint) {
		// Deltas from the previous point; lastPoint is updated at the end, so each call sees only
		// the new movement.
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
				applyResize(
						new Vector2D(tempPoint, lastPoint),
						new Vector2D(tempPoint, currentPoint),
						mode
				);
				// Example: the width grows from 40 to 50 with dragAnchor 35.6, so edgeOffset
				// becomes 14.4 and the handle keeps its distance from the right end. The anchor is
				// recomputed after the clamp, so a minimum that was reached stays in force.
				if ( sideIndex == 0 || sideIndex == 1 ) {
					edgeOffset = size2.width - dragAnchor;
					if ( edgeOffset < handleGap + handleWidth ) {
						edgeOffset = handleGap + handleWidth;
					}
					dragAnchor = size2.width - edgeOffset;
				}
				refresh();
				break;
			case 202:
				applyResize(
						new Vector2D(tempPoint, lastPoint),
						new Vector2D(tempPoint, currentPoint),
						mode
				);
				// Example: the width shrinks to 10 with handleGap plus handleWidth at 4.4, so max
				// is 5.6; an anchor of 8 is clamped to 5.6 and the anchor takes the clamped value.
				if ( sideIndex == 0 || sideIndex == 1 ) {
					edgeOffset = dragAnchor;
					float max = size2.width - (handleGap + handleWidth);
					if ( edgeOffset > max ) {
						edgeOffset = max;
					}
					dragAnchor = edgeOffset;
				}
				refresh();
				break;
			case 201:
				applyResize(
						new Vector2D(tempPoint, lastPoint),
						new Vector2D(tempPoint, currentPoint),
						mode
				);
				// Same rule as the left side, applied to the height for the vertical sides.
				if ( sideIndex == 2 || sideIndex == 3 ) {
					edgeOffset = size2.height - dragAnchor;
					if ( edgeOffset < handleGap + handleWidth ) {
						edgeOffset = handleGap + handleWidth;
					}
					dragAnchor = size2.height - edgeOffset;
				}
				refresh();
				break;
			case 203:
				applyResize(
						new Vector2D(tempPoint, lastPoint),
						new Vector2D(tempPoint, currentPoint),
						mode
				);
				if ( sideIndex == 2 || sideIndex == 3 ) {
					edgeOffset = dragAnchor;
					float max = size2.height - (handleGap + handleWidth);
					if ( edgeOffset > max ) {
						edgeOffset = max;
					}
					dragAnchor = edgeOffset;
				}
				refresh();
				break;
			case 7: {
				float s = getTotalScale();
				// Works in scaled units; min and max keep the handle at least handleSide away from
				// each end of its side.
				float handleSide = (handleGap + handleWidth) * s;
				float sideLength;
				switch ( sideIndex ) {
					case 0:
					case 1:{
						sideLength = size2.width * s;
					} break;
					default: {
						sideLength = size2.height * s;
					} break;
				}
				// the side runs from sideStart to -sideStart
				float sideStart = 0f - 0.5f * sideLength;
				float min = sideStart + handleSide;
				float max = sideLength + sideStart - handleSide;

				// the drag vector in the shape's unrotated frame
				float[] diff = new float[2];
				rotationMatrix = (rotationMatrix != null ? rotationMatrix : new Matrix());
				rotationMatrix.reset();
				// Rotating by the negative rotation undoes the shape's rotation, so only the
				// movement along the side is used below.
				rotationMatrix.setRotate(-rotation);
				rotationMatrix.mapPoints(diff, new float[] {diffX, diffY});
				//
				float newEdgeOffset;
				// Example: scale 2 and width 40 give sideLength 80, sideStart -40, handleSide 8.8,
				// min -31.2 and max 31.2. An edgeOffset of 4.4 sits at -31.2; a drag of 10 along x
				// moves it to -21.2, and edgeOffset becomes 18.8 / 2 = 9.4.
				switch ( sideIndex ) {
					case 0:
					case 1:{
						newEdgeOffset = diff[0] + (edgeOffset*s + sideStart);
					} break;
					default: {
						newEdgeOffset = diff[1] + (edgeOffset*s + sideStart);
					} break;
				}

				if ( newEdgeOffset < min ) {
					newEdgeOffset = min;
				}
				// Clamps to max, then maps the scaled position back to an unscaled offset from the
				// side's negative end.
				edgeOffset = ((newEdgeOffset > max ? max : newEdgeOffset) - sideStart) / s;
				refresh();
			} break;
			case 3: {
				// Moving the body only offsets the center by the drag delta.
				center.offset(diffX, diffY);
				updateNormalizedCenter();
			} break;
			default:
				break;
		}
		lastPoint.set( currentPoint.x, currentPoint.y );
		// Returns false for every mode.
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
			case 6:
			case 7: {
				return;
			}
		}
		RectF groupFrameRect = getExpandedBounds();

		canvas.save();
		// Handles are drawn in the rotated frame around the center, the same local frame that
		// hitTest compares against.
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
					DebugLog.verbose("CheckTA", "drawSelectedHinter()... Drag Top Side");
					painter.drawMarker(canvas, getTopMidPoint(groupFrameRect));
				} break;
				case 6: {
					DebugLog.verbose("CheckTA", "drawSelectedHinter()... Drag Bottom Side");
					painter.drawMarker(canvas, getBottomMidPoint(groupFrameRect));
				} break;
				case 7: {
					painter.drawMarker(canvas, computeSideHandle());
				} break;
				default: {
				} break;
			}
		}

		canvas.restore();
	}
}
