/*
 * Edits a polyline kept as two parallel lists: points in pixels and normalizedPoints as fractions
 * of size. Dragging moves either the whole line (mode 3) or one vertex (mode 8) by the delta since
 * anchorPoint; release snaps the normalized points to a 0.005 grid and recomputes the pixels.
 * updatePath rebuilds the path and bounding box and stores each end arrow's angle in that arrow's
 * opacity field, which drawArrow later rotates by. The 8 and 3 that hitTest returns match those
 * drag modes.
 */
package com.fenleza.editor.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.fenleza.graphics.shape.FrameShape;
import com.fenleza.common.util.DashEffects;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class PolylineTool extends Shape {

	@Override
	public void draw(Canvas canvas, boolean useCopyPaints) {
		// The copy constructor gives a separate Paint, so changes made to it while drawing leave
		// linePaint untouched.
		Paint lPathPaint = useCopyPaints ? new Paint(linePaint) : linePaint;
		canvas.drawPath(path, lPathPaint);

		if (startArrow != null) {
			// Arrows sit on the first and last points, so an arrow needs a non-empty list.
			drawArrow(canvas, points.get(0), startArrow);
		}
		if (endArrow != null) {
			drawArrow(canvas, points.get(points.size()-1), endArrow);
		}
	}

	@Override
	public boolean containsPoint(PointF ptForItem, float alignedTolerance) {
		selectedIndex = -1;
		// Tests only the segments, not the vertices, after clearing any vertex selection.
		return judgeClickLine2(ptForItem, alignedTolerance);
	}

	@Override
	public int getType() {
		return 6;
	}

	@Override
	protected boolean isInsideView() {
		return true;
	}

	@Override
	public int hitTest(PointF ptForItem, float alignedTolerance) {
		int iRet = 0;
		selectedIndex = -1;

		if (points != null) {

			int lCount = points.size();


			for (int i = 0; i<lCount; i++) {
				PointF p = points.get(i);

				float x = p.x - ptForItem.x;
				float y = p.y - ptForItem.y;

				// Squared distance is compared with alignedTolerance itself: a point 3 and 4 away
				// has 25, a hit only if the tolerance exceeds 25. The first vertex in order wins.
				if (x*x + y*y < alignedTolerance) {
					// a point of the line was hit
					iRet = 8;
					selectedIndex = i;
					break;
				}
			}

			// Segments are tested only when no vertex was hit, so a vertex hit always returns 8
			// rather than 3.
			if (selectedIndex == -1) {
				boolean clickOnLine2 = judgeClickLine2(ptForItem, alignedTolerance);

				if (clickOnLine2) {
					// the line itself was hit
					iRet = 3;
				}
			}

		}

		return iRet;
	}

	@Override
	public void setSize (IntSize size, float referenceScale) {
		// update size
		if (this.size == null) {
			this.size = new IntSize();
		}
		this.size.copyFrom(size);

		// update referenceScale
		this.referenceScale = referenceScale;
		// Handles are 2.5% of referenceScale.
		handleRadius = this.referenceScale * 0.025f;

		// points
		int lCount = normalizedPoints.size();

		// Assumes points already holds one entry per normalized point; normalized (0.5, 0.25) on
		// 800 by 600 becomes (400, 150).
		for (int i=0;i<lCount; i++) {
			PointF p = normalizedPoints.get(i);
			PointF p2 = points.get(i);

			p2.set(p.x*this.size.width, p.y*this.size.height);
		}

		// Path and bounds first, then the stroke width, which rebuilds the arrow paths.
		updatePath();
		updateStrokeWidth();
	}

	@Override
	public boolean onTouchEvent(MotionEvent e, TouchListener l) {
		int action = e.getActionMasked();
		PointF ptForItem = new PointF(e.getX(), e.getY());

		switch (action) {
			case MotionEvent.ACTION_DOWN:
				break;

			case MotionEvent.ACTION_MOVE: {
				// anchorPoint holds the previous touch position, so tx and ty are the movement
				// since the last event.
				int lMode = mode;
				PointF lAnchorPoint = anchorPoint;
				float tx = ptForItem.x - lAnchorPoint.x;
				float ty = ptForItem.y - lAnchorPoint.y;

				switch (lMode) {
					case 3:
						// move the whole line
						translateSelection(tx, ty);

						break;

					case 8: {
						// move the selected point
						PointF lPoint = null;
						if (selectedIndex>=0 && selectedIndex < points.size()) {
							lPoint = points.get(selectedIndex);		// find point
						}
						if (lPoint != null) {
							lPoint.offset(tx, ty);
							// ensure point is in image bounds
							lPoint.x = (lPoint.x < 0 ? 0 : lPoint.x);
							lPoint.x = (lPoint.x>size.width ? size.width : lPoint.x);
							lPoint.y = (lPoint.y < 0 ? 0 : lPoint.y);
							lPoint.y = (lPoint.y>size.height ? size.height : lPoint.y);

							PointF p2 = normalizedPoints.get(selectedIndex);
							p2.set(lPoint.x/size.width, lPoint.y/size.height);
							updatePath();
						}
						break;
					}

					default:
						// In any other mode the event is consumed and anchorPoint is left
						// unchanged.
						return true;
				}

				// Resetting the anchor makes the next move apply only the new delta.
				lAnchorPoint.set(ptForItem.x, ptForItem.y);
				break;
			}

			// second pointer down, mouse up or cancel
			case MotionEvent.ACTION_POINTER_DOWN://fall through
			case MotionEvent.ACTION_UP://fall through
			case MotionEvent.ACTION_CANCEL: {
				// Release ends a vertex drag in mode 12 and anything else in mode 1; both snap,
				// and returning false reports the gesture as finished.
				if (mode == 8) {
					mode = 12;
					snapPoints();
				} else {
					mode = 1;
					snapPoints();
				}
				return false;
			}
		}

		return true;
	}

	/* Stroke width */

	public void setStrokeLevel(int pLevel) {
		strokeLevel = pLevel;
		updateStrokeWidth();
	}

	/* CheckLine */

	private static final String TAG_CHECK_LINE = "CheckLine";

	/* Check line */

	private static float calcAngle(PointF p1, PointF p2) {
		// Adds 90 degrees to the angle Vector2D gives for the direction from p1 to p2.
		float a1 = new Vector2D(p1, p2).angleDegrees() + 90;
		return a1;
	}

	private void updatePath() {
		path = (path != null) ? path : new Path();
		path.reset();

		bounds = (bounds != null) ? bounds : new RectF();

		if (points != null) {
			int lCount = points.size();
			if (lCount>0) {
				PointF lStartPoint = points.get(0);
				float minX = lStartPoint.x;
				float maxX = lStartPoint.x;

				float minY = lStartPoint.y;
				float maxY = lStartPoint.y;

				path.moveTo(lStartPoint.x, lStartPoint.y);
				for (int i = 1; i < lCount; i++) {
					PointF p = points.get(i);
					path.lineTo(p.x, p.y);

					// Tracks the box around all points; the loop starts at 1 because point 0
					// seeded the extremes.
					minX = (minX < p.x) ? minX : p.x;
					maxX = (maxX > p.x) ? maxX : p.x;

					minY = (minY < p.y) ? minY : p.y;
					maxY = (maxY > p.y) ? maxY : p.y;
				}

				bounds.set(minX, minY, maxX, maxY);

				if (startArrow != null) {
					// Start arrow faces from point 1 toward point 0; either arrow needs at least
					// two points here.
					float angle = calcAngle(points.get(1), points.get(0));
					startArrow.opacity = angle;
				}
				if (endArrow != null) {
					PointF prev = points.get(lCount-2);
					PointF last = points.get(lCount-1);
					float angle = calcAngle(prev , last);
					endArrow.opacity = angle;
				}
			}
		}
	}

	private boolean judgeClickLine2(PointF ptForItem, float alignedTolerance) {
		DebugLog.verbose(TAG_CHECK_LINE, "judgeClickLine()...ptForItem: ("+ptForItem.x+", "+ptForItem.y+")");

		boolean clickOnLine = false;

		if (points != null) {
			// Each pair of neighbours is one segment; with fewer than two points there are none
			// and the result is false.
			for (int i=0; i < points.size()-1; i++) {
				PointF p1 = points.get(i);
				PointF p2 = points.get(i + 1);

				clickOnLine = LineHitUtils.isPointNearLine(
						p1.x, p1.y, p2.x, p2.y,
						ptForItem.x, ptForItem.y, alignedTolerance
				);

				if (clickOnLine)
					break;
			}
		}

		DebugLog.verbose(TAG_CHECK_LINE, "clickOnLine = "+ clickOnLine);

		return clickOnLine;
	}

	/* Snap */

	private static final float SNAP_FACTOR = 0.005f;

	private void snapPoints() {
		int count = normalizedPoints.size();

		// Grid indices are cleared only when a vertex is selected, then set when the loop reaches
		// it.
		if (selectedIndex!=-1) {
			snappedX = 0;
			snappedY = 0;
		}

		for (int i = 0; i < count; i++) {
			PointF p = normalizedPoints.get(i);

			// 0.005 gives 200 steps per unit: x 0.1234 becomes round(24.68) = 25, so 0.125.
			int x = Math.round(p.x / SNAP_FACTOR);
			p.x = x * SNAP_FACTOR;

			int y = Math.round(p.y / SNAP_FACTOR);
			p.y = y * SNAP_FACTOR;

			if (i == selectedIndex) {
				snappedX = x;
				snappedY = y;
			}

			PointF p2 = points.get(i);
			p2.x = size.width * p.x;
			p2.y = size.height * p.y;
			updatePath();
		}
	}

	/* Selection */

	private void translateSelection(float tx, float ty) {
		RectF lRect = new RectF(bounds);
		lRect.offset(tx, ty);

		// Cuts the delta so bounds stay inside the image: left 10 with tx -30 gives tx -10,
		// landing on 0.
		if (lRect.left <= 0) {
			tx = 0 - bounds.left;
		}
		if (lRect.right >= size.width) {
			tx = size.width - bounds.right;
		}

		if (lRect.top <= 0) {
			ty = 0 - bounds.top;
		}
		if (lRect.bottom >= size.height) {
			ty = size.height - bounds.bottom;
		}

		bounds.offset(tx, ty);
		// The path is offset rather than rebuilt, and arrow angles stay valid because a
		// translation keeps every direction.
		path.offset(tx, ty);
		for (int i=0; i<points.size(); i++) {
			points.get(i).offset(tx, ty);
			normalizedPoints.get(i).set(points.get(i).x / size.width, points.get(i).y / size.height);
		}
	}

	@Override
	public void drawOverlay(Canvas canvas, SeekBarPainter sbp) {
		// Vertex markers are hidden while a drag is in progress.
		if (mode==3 || mode==8)
			return;

		if (points != null) {
			boolean isSelected;
			int drawingColor;
			int lSelectedIndex = selectedIndex;
			int lCount = points.size();
			for (int i = 0; i < lCount; i++) {
				isSelected = (i == lSelectedIndex);
				// The selected vertex gets its own colour.
				drawingColor = isSelected ? -2013200640 : -1996554240;
				PointF p = points.get(i);
				sbp.fillPaint.setColor(drawingColor);
				canvas.drawCircle(p.x, p.y, sbp.inset, sbp.fillPaint);
			}
		}
	}

	/* StrokeWidth */

	public Paint linePaint;
	public float strokeWidth;

	public int strokeLevel;
	private void updateStrokeWidth() {
		// Base width is 0.3% of referenceScale plus 0.02% per level: referenceScale 1000 at level
		// 5 gives 3 + 1 = 4.
		float w = referenceScale*0.003f + strokeLevel*(referenceScale * 0.0002f);

		strokeWidth = w;
		linePaint.setStrokeWidth(w);
		updatePathEffect();

		if (startArrow != null) {
			startArrow.updatePath(w);
		}
		if (endArrow != null) {
			endArrow.updatePath(w);
		}
	}

	/* Dash effect */

	public int dashType;

	public void updatePathEffect() {
		// Dash lengths depend on strokeWidth, so this must follow any change to it.
		PathEffect pathEffect = DashEffects.createEffect(dashType, strokeWidth);
		linePaint.setPathEffect(pathEffect);
	}

	/* Arrow */

	private void drawArrow(Canvas canvas, PointF centerPoint, FrameShape arrow) {
		if (!arrow.hasShapeType()) {
			return;
		}

		// save and restore confine the translate and rotate to this arrow.
		canvas.save();

		canvas.translate(centerPoint.x, centerPoint.y);
		// Types 1 and 2 are drawn unrotated, 3 to 7 along the line's stored angle, and any other
		// type draws nothing.
		switch (arrow.shapeType) {
			case 1:
			case 2:
				canvas.drawPath(arrow.path, arrowPaint);
				break;
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
				// these shapes follow the direction of the line
				canvas.rotate(arrow.opacity);
				canvas.drawPath(arrow.path, arrowPaint);
				break;
		}

		canvas.restore();
	}

	public Paint arrowPaint;
	public FrameShape startArrow;
	public FrameShape endArrow;

	public int getStartArrowType() {
		if (startArrow != null) {
			// Reports 0 when there is no start arrow.
			return startArrow.level;
		}

		return 0;
	}

	public void setStartArrowType(int level) {
		// Needs a non-null startArrow; the path is rebuilt at the current stroke width.
		startArrow.setLevel(level);
		startArrow.updatePath(strokeWidth);
	}

	public int getEndArrowType() {
		if (endArrow != null) {
			return endArrow.level;
		}

		return 0;
	}

	public void setEndArrowType(int level) {
		// Needs a non-null endArrow; the path is rebuilt at the current stroke width.
		endArrow.setLevel(level);
		endArrow.updatePath(strokeWidth);
	}

	/* Handle */

	private float handleRadius;

	/* Points */

	private ArrayList<PointF> normalizedPoints;
	private ArrayList<PointF> points;
	/**
	 * Index of the grabbed vertex, or -1 when none is grabbed.
	 */
	private int selectedIndex;
	private int snappedX, snappedY;
	private RectF bounds;
	private Path path;
}
