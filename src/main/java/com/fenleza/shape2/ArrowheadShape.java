/*
 * Builds a right-pointing arrow with a notched tail, centred on the local origin, from six points
 * made by addArrowheadPoints. refresh turns these points into basePath, as straight segments or,
 * when toggled is set, as a curve whose corners are rounded by a tenth of the height. refresh
 * reads the size2 that updatePath sets from baseSize. containsPoint rebuilds the points at size2
 * times getTotalScale and, by drawMode, tests the touch point against the filled area, a band near
 * the outline, or both. ArrowheadIcon draws the same proportions inside an icon box, with a
 * translucent fill under the stroke.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

// extends HandleHinterBase

public final class ArrowheadShape extends HandleHinterBase {
	//constructor
	public ArrowheadShape(IntSize vcs, float scaleFactor, float xCanvasCenterFactor, PointF touchPt) {
		super(vcs, scaleFactor, xCanvasCenterFactor, touchPt);

		// refresh reads size2, so the base constructor must have set it by this point.
		refresh();
	}

	///static function
	private static void addArrowheadPoints(ArrayList<PointF> corners, float pathWidth, float pathHeight, float left, float top) {
		// headWidth is half the height, so the head edges run at 45 degrees, and P5 sits 0.7 of
		// headWidth in from the tail. E.g. 420 by 120 at left -210, top -60 gives P0 (-210,-60),
		// P1 (150,-60), P2 (210,0), P3 (150,60), P4 (-210,60) and P5 (-168,0).
		final float headWidth = pathHeight * 0.5f;
		final float right  = left + pathWidth;
		final float bottom  = top + pathHeight;
		final float centerY = (top + bottom)*0.5f;

		corners.add(new PointF(left,  top));    //P0
		corners.add(new PointF(right - headWidth, top));    //P1
		corners.add(new PointF(right, centerY));  //P2
		corners.add(new PointF(right - headWidth, bottom)); //P3
		corners.add(new PointF(left,  bottom)); //P4
		corners.add(new PointF(left + headWidth*0.7f, centerY)); //P5
	}

	/// ## override
	@Override
	public final float getHandleRadius() {
		return 0.12f;
	}

	@Override
	public final void updateStroke() {
		// The list is replaced on each call, so it holds exactly 1, 2, 3, 4, 0 in that order.
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// E.g. baseSize 1000 gives a unit of 120, a 420 by 120 ratio and a 240 by 120 minimum.
		final float pathUnitSize = baseSize * 0.12f;
		// size2 is created once and then updated in place, while minSize is set directly, so
		// minSize must already exist.
		size2 = (size2 != null) ? size2 : new AspectRatio();
		size2.set(pathUnitSize * 3.5f, pathUnitSize);
		minSize.set(pathUnitSize * 2f, pathUnitSize);
	}

	@Override
	public final void refresh() {
		//build path (basePath)
		if (toggled) {
			buildRoundedPath();
		} else {
			applyStroke();
		}
	}

	/**
	 * Joins the six points with straight lines and closes back to P0, which gives sharp corners.
	 */
	private void applyStroke() {
		//(1) get corner points which are used for rounding corners
		ArrayList<PointF> corners = new ArrayList<>();
		final float width = size2.width;
		final float height = size2.height;
		final float left = -width * 0.5f;
		final float top = -height * 0.5f;
		addArrowheadPoints(corners, width, height, left, top);

		//(2) build basePath
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();

		for (int cornerInd = 0; cornerInd < corners.size(); cornerInd++) {
			PointF corner = corners.get(cornerInd);
			if (cornerInd == 0) {
				basePath.moveTo(corner.x, corner.y);
			} else {
				basePath.lineTo(corner.x, corner.y);
			}
		}
		basePath.close();
	}

	private void buildRoundedPath() {
		//(1) get corner points which are used for rounding corners
		ArrayList<PointF> corners = new ArrayList<>();
		final float width = size2.width;
		final float height = size2.height;
		final float left = -width * 0.5f;
		final float top = -height * 0.5f;
		addArrowheadPoints(corners, width, height, left, top);

		//(2) build basePath
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();

		// The radius follows the current height, e.g. 12 for a height of 120.
		final float radius = height * 0.1f;
		CurvePaths.addSmoothCurve(basePath, corners, radius, true);
	}

	@Override
	public final boolean containsPoint(PointF touchPt, float radius) {
		// The local point is mirrored about the origin, which is the outline's centre, so a
		// flipped shape can be tested against the unflipped outline.
		final PointF importantPoint = toLocalPoint(touchPt);
		importantPoint.x = importantPoint.x * ((flipX) ? -1 : 1);
		importantPoint.y = importantPoint.y * ((flipY) ? -1 : 1);

		final float totalScale = getTotalScale();
		final float width = size2.width * totalScale;
		final float height = size2.height * totalScale;
		final float left = -width * 0.5f;
		final float top = -height * 0.5f;
		ArrayList<PointF> corners = new ArrayList<>();
		addArrowheadPoints(corners, width, height, left, top);

		// drawMode 0 tests the filled area, 1 tests only a band near the outline, and 2 tests
		// either; other values never hit.
		switch (drawMode) {
			case 0:
				return isPointInside(corners, importantPoint);
			case 1: {
				//(1.1) check if point (touchPt) is in rect of arrow
				final PointF corner0 = corners.get(0);
				final PointF corner1 = corners.get(1);
				final PointF corner2 = corners.get(2);
				final PointF corner3 = corners.get(3);
				final PointF corner4 = corners.get(4);
				final PointF corner5 = corners.get(5);
				// Both gaps are a tenth of a span: the notch-to-tip distance across and the full
				// height down. For 420 by 120 at scale 1, hGap is 37.8 and vGap is 12, so the rect
				// runs from (-172.2,-48) to (172.2,48).
				final float hGapSize = (corner2.x - corner5.x) * 0.1f;
				final float vGapSize = (corner4.y - corner0.y) * 0.1f;

				RectF rect = new RectF(corner0.x + hGapSize, corner0.y + vGapSize, corner2.x - hGapSize, corner3.y - vGapSize);
				if (rect.contains(importantPoint.x, importantPoint.y)) {
					//(1.2) check if point (touchPt) lies between the inset left and right edges
					final PointF triangleCornerPt0 = new PointF(corner5.x + hGapSize, corner5.y);
					final PointF triangleCornerPt1 = new PointF(corner2.x - hGapSize, corner5.y);

					boolean isInside;
					float k, b;
					// Each bound keeps the slope of an outer edge (P0-P5 and P1-P2 above the
					// centre, P5-P4 and P3-P2 below) but passes through P5 or P2 moved inward by
					// hGap, and is then solved for x at the point's y. In the example at y = -48,
					// minX = (-48 - 186) / 1.4286 = -163.8 and maxX = -48 + 172.2 = 124.2.
					if (importantPoint.y <= corner5.y) {
						k = (corner5.y - corner0.y)/(corner5.x - corner0.x);
						b = triangleCornerPt0.y - k*triangleCornerPt0.x;
						final float minX = (importantPoint.y - b)/k;

						k = (corner2.y - corner1.y)/(corner2.x - corner1.x);
						b = triangleCornerPt1.y - k*triangleCornerPt1.x;
						final float maxX = (importantPoint.y - b)/k;

						DebugLog.verbose("CheckInside", "touchPt.x  = "+importantPoint.x+", minX = "+minX+", maxX = "+maxX);
						isInside = (minX <= importantPoint.x && importantPoint.x <= maxX);
					} else {
						k = (corner5.y - corner4.y)/(corner5.x - corner4.x);
						b = triangleCornerPt0.y - k*triangleCornerPt0.x;
						final float minX = (importantPoint.y - b)/k;

						k = (corner3.y - corner2.y)/(corner3.x - corner2.x);
						b = triangleCornerPt1.y - k*triangleCornerPt1.x;
						final float maxX = (importantPoint.y - b)/k;

						DebugLog.verbose("CheckInside", "touchPt.x  = "+importantPoint.x+", minX = "+minX+", maxX = "+maxX);
						isInside = (minX <= importantPoint.x && importantPoint.x <= maxX);
					}

					// A point in this hollow interior is no hit, so mode 1 responds only near the
					// outline.
					if (isInside) {
						return false;
					}
				}
				return LineHitUtils.isPointNearPolyline(corners, importantPoint, radius, true);
			}
			case 2:
				if (isPointInside(corners, importantPoint)) {
					return true;
				}

				return LineHitUtils.isPointNearPolyline(corners, importantPoint, radius, true);
		}

		return false;
	}

	private static boolean isPointInside(ArrayList<PointF> corners, PointF importantPoint) {
		// RectF.contains excludes the right and bottom edges, so a point exactly at the tip's x or
		// on the bottom line misses.
		PointF corner = corners.get(0);
		RectF rect = new RectF(corner.x, corner.y, corners.get(2).x, corners.get(3).y);
		if (!rect.contains(importantPoint.x, importantPoint.y)) {
			return false;
		}

		float k3, k4, b3, b4;
		// Above or on the centre line the bounds are the P0-P5 and P1-P2 edges; below it they are
		// P5-P4 and P3-P2. For 420 by 120 at y = -30, minX = (-30 - 240) / 1.4286 = -189 and maxX
		// = -30 + 210 = 180.
		if (importantPoint.y <= corners.get(5).y) {
			//upper half
			k3 = (corners.get(5).y - corners.get(0).y)/(corners.get(5).x - corners.get(0).x);
			k4 = (corners.get(2).y - corners.get(1).y)/(corners.get(2).x - corners.get(1).x);
			b3 = corners.get(0).y - corners.get(0).x*k3;
			b4 = corners.get(1).y - corners.get(1).x*k4;
		} else {
			//lower half
			k3 = (corners.get(4).y - corners.get(5).y)/(corners.get(4).x - corners.get(5).x);
			k4 = (corners.get(3).y - corners.get(2).y)/(corners.get(3).x - corners.get(2).x);
			b3 = corners.get(5).y - corners.get(5).x*k3;
			b4 = corners.get(2).y - corners.get(2).x*k4;
		}

		final float minX = (importantPoint.y - b3)/k3;
		final float maxX = (importantPoint.y - b4)/k4;

		DebugLog.verbose("CheckInside", "touchPt.x  = "+importantPoint.x+", minX = "+minX+", maxX = "+maxX);
		if (minX <= importantPoint.x && importantPoint.x <= maxX) {
			return true;
		}

		return false;
	}

	@Override
	public final boolean canScale() 	{return false;}

	/// ## icon
	public static final class ArrowheadIcon extends IconDrawable {
		//path
		private Path basePath = null;


		public ArrowheadIcon() {
			super();
		}

		/**
		 * The byte argument is unused; this overload only passes -1 to IconDrawable.
		 */
		public ArrowheadIcon(byte b) {
			super(-1);
		}

		/// ## override
		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			// The outline is twice headWidth tall around centerY, so headWidth is half the height,
			// as in addArrowheadPoints. It spans 0.1 to 0.9 of iconSize across.
			final float headWidth = iconSize * 0.22f;
			final float left  = iconSize * 0.1f;
			final float top   = centerY - headWidth;
			final float right  = iconSize * 0.9f;
			final float bottom  = centerY + headWidth;

			basePath = (basePath != null) ? basePath : new Path();
			basePath.reset();
			basePath.moveTo(left, top);
			basePath.lineTo(right - headWidth, top);
			basePath.lineTo(right, centerY);
			basePath.lineTo(right - headWidth, bottom);
			basePath.lineTo(left, bottom);
			basePath.lineTo(left + headWidth*0.7f, centerY);
			basePath.close();

			strokePaint.setStrokeWidth(iconSize * 0.03f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// setAlpha changes the shared fillPaint. The fill goes first so the stroke lies on
			// top, and basePath exists only once updateShape has run.
			fillPaint.setAlpha(160);
			canvas.drawPath(basePath, fillPaint);
			canvas.drawPath(basePath, strokePaint);
		}
	}
}
