/*
 * Builds a left-pointing arrow, centred on the local origin, from five points made by
 * addArrowPoints: a tip at the left middle and a rectangular body to its right. refresh reads the
 * size2 that updatePath sets from baseSize. It builds basePath as straight segments or, when
 * toggled is set, as a curve rounded by a tenth of the height. containsPoint rebuilds the points
 * at size2 times getTotalScale and, by drawMode, tests the body and tip, a band around the
 * outline, or both. SquareArrowIcon fills the same shape and strokes all of it except the right
 * edge.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

// extends HandleHinterBase

public final class SquareArrowShape extends HandleHinterBase {
	//constructor
	public SquareArrowShape(IntSize vcs, float scaleFactor, float xCanvasCenterFactor, PointF touchPt) {
		super(vcs, scaleFactor, xCanvasCenterFactor, touchPt);

		// refresh reads size2, so the base constructor must have set it by this point.
		refresh();
	}

	///static function
	private static void addArrowPoints(ArrayList<PointF> corners, float pathWidth, float pathHeight, float left, float top) {
		// P1 and P4 lie half the height to the right of the tip P0, so the tip edges run at 45
		// degrees. E.g. 360 by 120 gives P0 (-180,0), P1 (-120,-60), P2 (180,-60), P3 (180,60) and
		// P4 (-120,60).
		final float right  = left + pathWidth;
		final float bottom = top + pathHeight;
		final float centerY = (top + bottom) * 0.5f;

		PointF corner;
		corner = new PointF(left, centerY);  corners.add(corner);

		final float centerX = left + pathHeight * 0.5f;
		corner = new PointF(centerX, top);  corners.add(corner);
		corner = new PointF(right, top);    corners.add(corner);
		corner = new PointF(right, bottom); corners.add(corner);
		corner = new PointF(centerX, bottom); corners.add(corner);
	}

	/// ## override
	@Override
	public final float getHandleRadius() {
		return 0.12f;
	}

	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// E.g. baseSize 1000 gives a unit of 120, a 360 by 120 ratio and a 180 by 120 minimum. At
		// the minimum the tip takes 60 and the body 120.
		final float pathUnitSize = baseSize*0.12f;
		size2 = (size2 != null) ? size2 : new AspectRatio();
		size2.set(pathUnitSize*3f, pathUnitSize);
		minSize.set(pathUnitSize*1.5f, pathUnitSize);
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
	 * Joins the five points with straight lines and closes back to the tip, which gives sharp
	 * corners.
	 */
	private void applyStroke() {
		//(1) get corner points which are used for rounding corners
		ArrayList<PointF> corners = new ArrayList<>();
		final float width = size2.width;
		final float height = size2.height;
		final float left = -width * 0.5f;
		final float top   = -height * 0.5f;
		addArrowPoints(corners, width, height, left, top);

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
		final float top   = -height * 0.5f;
		addArrowPoints(corners, width, height, left, top);

		//(2) build basePath
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();

		// The radius follows the current height, e.g. 12 for a height of 120.
		final float radius = height * 0.1f;
		CurvePaths.addSmoothCurve(basePath, corners, radius, true);
	}

	@Override
	public final boolean containsPoint(PointF touchPt, float radius) {
		final PointF importantPoint = toLocalPoint(touchPt);
		// Mirroring about the origin, the outline's centre, lets a flipped shape be tested against
		// the unflipped points.
		importantPoint.x = importantPoint.x*((flipX) ? -1 : 1);
		importantPoint.y = importantPoint.y*((flipY) ? -1 : 1);

		final float totalScale = getTotalScale();
		final float width = size2.width*totalScale;
		final float height = size2.height*totalScale;
		final float left = -width*0.5f;
		final float top   = -height*0.5f;
		ArrayList<PointF> corners = new ArrayList<>();
		addArrowPoints(corners, width, height, left, top);

		// drawMode 0 tests the filled area, 1 tests only a band near the outline, and 2 tests
		// either; other values never hit.
		switch (drawMode) {
			case 0:
				return isPointInside(corners, importantPoint);
			case 1: {
				//(1) check if point (touchPt) is in rect of arrow
				final PointF corner1 = corners.get(1);
				final PointF corner3 = corners.get(3);
				// topOffset is a tenth of the body width and bottomOffset a tenth of the height.
				// For 360 by 120 at scale 1 they are 30 and 12, giving the rect (-120,-48) to
				// (150,48), flush with the body's left edge.
				final float topOffset = (corner3.x - corner1.x)*0.1f;
				final float bottomOffset = (corner3.y - corner1.y)*0.1f;
				RectF rect = new RectF(corner1.x, corner1.y + bottomOffset, corner3.x - topOffset, corner3.y - bottomOffset);
				if (rect.contains(importantPoint.x, importantPoint.y)) {
					return false;
				}

				//(2) check if point(touchPt) is in triangle of the arrow's tip
				final PointF corner0 = corners.get(0);
				final PointF corner4 = corners.get(4);
				// The inner tip triangle, here (-150,0), (-120,-48) and (-120,48), meets the rect
				// along x = -120, so together they cover the hollow interior; a point in either is
				// no hit in mode 1.
				final PointF triangleCornerPt0 = new PointF(corner0.x + topOffset, corner0.y);
				final PointF triangleCornerPt1 = new PointF(corner1.x, corner1.y + bottomOffset);
				final PointF triangleCornerPt2 = new PointF(corner4.x, corner4.y - bottomOffset);
				if (GeometryUtils.isPointInTriangle(importantPoint, triangleCornerPt0, triangleCornerPt1, triangleCornerPt2)) {
					return false;
				}

				// Only points outside that interior reach the distance test against the outline
				// with radius.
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
		//(x1) check if point (touchPt) is in rect of arrow
		final PointF corner1 = corners.get(1);
		final PointF corner3 = corners.get(3);
		// The body rect runs from P1 to P3. RectF.contains leaves out the right and bottom edges,
		// so points there fall through to the triangle test, which covers only the tip.
		RectF rect = new RectF(corner1.x, corner1.y, corner3.x, corner3.y);
		if (rect.contains(importantPoint.x, importantPoint.y)) {
			return true;
		}

		//(x2) check if point(touchPt) is in triangle of the arrow's tip
		final PointF corner0 = corners.get(0);
		final PointF corner4 = corners.get(4);
		// The tip triangle P0, P1, P4 shares the line x = P1.x with the rect, so the two together
		// cover the whole outline.
		if (GeometryUtils.isPointInTriangle(importantPoint, corner0, corner1, corner4)) {
			return true;
		}

		return false;
	}

	@Override
	public final boolean canScale() 	{return false;}

	/// ## icon
	public static final class SquareArrowIcon extends IconDrawable {
		//path
		private Path fillPath = null;
		private Path strokePath = null;


		public SquareArrowIcon() {
			super();
		}

		public SquareArrowIcon(byte b) {
			super(-1);
		}

		/// ## override
		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			// The icon keeps the 45-degree tip: the tip spans 0.25 of iconSize across (0.1 to
			// 0.35) and 0.25 up and down from the middle.
			final float offset = iconSize*0.1f;
			final float right  = iconSize*0.9f;
			final float leftTop   = iconSize*0.25f;
			final float rightBottom = iconSize*0.75f;

			fillPath = (fillPath != null) ? fillPath : new Path();
			fillPath.reset();
			fillPath.moveTo(offset, iconSize*0.5f);
			fillPath.lineTo(iconSize*0.35f, leftTop);
			fillPath.lineTo(right, leftTop);
			fillPath.lineTo(right, rightBottom);
			fillPath.lineTo(iconSize*0.35f, rightBottom);
			fillPath.close();

			strokePath= (strokePath!= null) ? strokePath: new Path();
			strokePath.reset();
			// strokePath stays open, running from bottom-right round to top-right, so the right
			// end is filled but not outlined.
			strokePath.moveTo(right, rightBottom);
			strokePath.lineTo(iconSize*0.35f, rightBottom);
			strokePath.lineTo(offset, iconSize*0.5f);
			strokePath.lineTo(iconSize*0.35f, leftTop);
			strokePath.lineTo(right, leftTop);

			strokePaint.setStrokeWidth(iconSize*0.04f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The fill goes first so the stroke lies on top, and setAlpha changes the shared
			// fillPaint.
			fillPaint.setAlpha(160);
			canvas.drawPath(fillPath, fillPaint);
			canvas.drawPath(strokePath, strokePaint);
		}
	}
}
