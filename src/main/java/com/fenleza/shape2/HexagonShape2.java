/*
 * Defines an editor shape drawn as a six-point hexagon. Its slanted corner cuts are sized by the
 * height alone, and its side vertices sit at different heights: the right one lower, the left one
 * higher. updatePath sets the base size2 and minSize from baseSize. refresh builds basePath as a
 * straight polygon or, when toggled, as a smoothed curve through CurvePaths.addSmoothCurve.
 * containsPoint rebuilds the same points at the current total scale and hit-tests them by
 * drawMode. The nested PathGlyph draws the same hexagon as an icon.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class HexagonShape2 extends HandleHinterBase {

	public HexagonShape2(
			IntSize size,
			float ratioSize2ToSize,
			float ratioWidthToHeight,
			PointF centerPt
	) {
		super(size, ratioSize2ToSize, ratioWidthToHeight, centerPt);
		refresh();
		setDashSpacing(30);
	}

	/**
	 * Insets depend only on height, so widening the shape lengthens the top and bottom edges while
	 * keeping the corner cuts the same. Point 2 sits 70% down the right side and point 5 30% down
	 * the left. Example: width 38.5, height 11 gives (-15.95,-5.5), (15.95,-5.5), (19.25,2.2),
	 * (15.95,5.5), (-15.95,5.5), (-19.25,-2.2).
	 */
	private static void buildPoints(
			ArrayList<PointF> points, float width, float height,
			float offsetX, float offsetY
	) {
		final float r0 = 0.3f;
		final float r1 = 0.7f;
		final float left   = offsetX + 0.0f;
		final float right  = width + left;
		final float top    = offsetY + 0.0f;
		final float bottom = height + top;
		// 定义起点为左上角(0,1,2,3,4,5 of 0)
		points.add(new PointF(left  + r0*height, top));    // 点0：左上角上方
		points.add(new PointF(right - r0*height, top));    // 点1：右上角的上方
		points.add(new PointF(right, top + r1*height));    // 点2：右上角右边（下移）
		points.add(new PointF(right - r0*height, bottom)); // 点3：右下角的下方
		points.add(new PointF(left  + r0*height, bottom)); // 点4：左下角的下方
		points.add(new PointF(left,  bottom - r1*height)); // 点5：左下角左边（上移）
	}

	/*
		########## updateStroke + updatePath

		 */

	@Override
	public final void updateStroke() {
		//handleIds
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// With baseSize 100 the unit is 11, which gives size2 38.5 by 11 and minSize 27.5 by 11;
		// maxSize is not set here.
		float scaleUnit = baseSize * 0.11f;
		//size2
		if (size2 == null) {
			size2 = new AspectRatio();
		}
		size2.set(
				scaleUnit * 3.5f,
				scaleUnit * 1.f
		);
		// 允许缩小到的最小大小
		minSize.set(
				scaleUnit * 2.5f,
				scaleUnit * 1.0f
		);
	}

	/*
		########## refresh

		 */

	@Override
	public final void refresh() {
		if (toggled) {
			buildDashedPath();
		} else {
			applyStroke();
		}
	}

	private void applyStroke() {
		final ArrayList<PointF> points = new ArrayList<>();
		buildPoints(
				points, size2.width, size2.height,
				size2.width * -0.5f, size2.height * -0.5f
		);
		// Path base
		//复用基础path，如果已有则reset
		if (basePath == null) {
			basePath = new Path();
		}
		else {
			basePath.reset();
		}
		// Stroke Path base
		boolean isFirst = true;
		// moveTo at point 0, straight edges through point 5, and close adds the upper-left edge
		// back to point 0.
		for (PointF point: points) {
			if (isFirst) {
				isFirst = false;
				basePath.moveTo(point.x, point.y);
			} else {
				basePath.lineTo(point.x, point.y);
			}
		}
		basePath.close();
	}

	private void buildDashedPath() {
		final ArrayList<PointF> points = new ArrayList<>();
		buildPoints(
				points, size2.width, size2.height,
				size2.width * -0.5f, size2.height * -0.5f
		);
		// Path base
		//复用基础path，如果已有则reset
		if (basePath == null) {
			basePath = new Path();
		}
		else {
			basePath.reset();
		}
		// variables of Curve
		final float pointsOffset = size2.height * 0.1f;
		CurvePaths.addSmoothCurve(basePath, points, pointsOffset, true);
	}

	/*
		########## containsPoint

		 */

	/**
	 * Returns true if the provided point represents a point on the shape.
	 * @param point the point to hit-test
	 * @return true if the provided point represents a point on the shape
	 */
	@Override
	public final boolean containsPoint(PointF point, float handleRadius) {
		// convert screen point to local point
		final PointF localPoint = toLocalPoint(point);
		// 处理当前的 flipX 和 flipY 状态
		localPoint.x *= (flipX? -1 : 1);
		// Negating the coordinates undoes a flip, so the point can be tested against the
		// unflipped, origin-centred hexagon.
		localPoint.y *= (flipY? -1 : 1);
		// get totalScale
		final float totalScale = getTotalScale();
		// get size2
		final float width2 = this.size2.width * totalScale;
		final float height2= this.size2.height* totalScale;
		// 获取当前的listPoints
		final ArrayList<PointF> listPoints = new ArrayList<PointF>();
		// Unlike the arrow shapes, no margin is passed; every inset comes from height2.
		buildPoints(listPoints, width2, height2, width2 * -0.5f, -0.5f * height2);
		//
		if (drawMode == 0) {
			return containsPoint(listPoints, localPoint);
		}
		else if (drawMode == 1) {
			// 重新创建 borderRect
			final PointF point0 = listPoints.get(0);
			final PointF point3 = listPoints.get(3);
			final float borderMarginH = (point3.x - point0.x)*0.1f;
			// Both margins are 10% of the span from point 0 to point 3 across. Example: a span of
			// 31.9 gives 3.19 on every side, so the box runs from (-12.76,-2.31) to (12.76,2.31).
			final float borderMarginV = (point3.x - point0.x)*0.1f;
			final RectF borderRect = new RectF(
					point0.x + borderMarginH,
					point0.y + borderMarginV,
					point3.x - borderMarginH,
					point3.y - borderMarginV
			);
			// 排除内矩形
			if ( borderRect.contains(localPoint.x, localPoint.y) ) {
				return false;
			} else {
				return LineHitUtils.isPointNearPolyline(listPoints, localPoint, handleRadius, true);
			}
		}
		else if (drawMode == 2) {
			// 检测内矩形：返回true
			if ( containsPoint(listPoints, localPoint) ) {
				return true;
			}
			// 检测边框空间
			else {
				return LineHitUtils.isPointNearPolyline(listPoints, localPoint, handleRadius, true);
			}
		}
		// default or invalid mode
		return false;
	}

	/**
	 * The bounding box runs from the side vertices across and from the top edge to the bottom
	 * edge. Inside it, the test is split into a middle band and two wedge regions.
	 */
	private static boolean containsPoint(ArrayList<PointF> listPoints, PointF localPoint) {
		final float left   = listPoints.get(5).x;
		final float top    = listPoints.get(0).y;
		final float right  = listPoints.get(2).x;
		final float bottom = listPoints.get(3).y;
		final RectF rect = new RectF(
				left,
				top,
				right,
				bottom
		);
		if ( rect.contains(localPoint.x, localPoint.y) ) {
			final PointF point0 = listPoints.get(0);
			final PointF point3 = listPoints.get(3);
			// The middle band between the top edge's ends is fully inside; its bounds are strict,
			// so x equal to either end goes on to a wing check.
			if ( point0.x < localPoint.x && localPoint.x < point3.x ) {
				return true;
			} else if (localPoint.x < point0.x) {
				// point is inside the rect, in the left wing
				// get the two side lines
				final PointF point5 = listPoints.get(5);
				final PointF point0ofHexagonWing = listPoints.get(0);
				final PointF point4 = listPoints.get(4);
				// The edge from point 5 to point 0 has slope -1 and the edge from point 5 to point
				// 4 has slope 7/3. Example: at x = -17.6 they give y = -3.85 and 1.65, and y
				// between them is inside.
				final float k0 = (point0ofHexagonWing.y - point5.y)/(point0ofHexagonWing.x - point5.x);
				final float k1 = (point4.y - point5.y)/(point4.x - point5.x);
				final float b0 = point5.y - point5.x * k0;
				final float b1 = point5.y - point5.x * k1;
				return ((k0 * localPoint.x + b0) <= localPoint.y && localPoint.y <= (k1 * localPoint.x + b1));
			} else {
				// point is inside the rect, in the right wing
				// get the two side lines
				final PointF point2 = listPoints.get(2);
				final PointF point1 = listPoints.get(1);
				final PointF point3ofHexagonWing = listPoints.get(3);
				// The edge from point 2 to point 1 has slope 7/3 and the edge from point 2 to
				// point 3 has slope -1. Example: at x = 17.6 they give y = -1.65 and 3.85, and y
				// between them is inside.
				final float k0 = (point1.y - point2.y)/(point1.x - point2.x);
				final float k1 = (point3ofHexagonWing.y - point2.y)/(point3ofHexagonWing.x - point2.x);
				final float b0 = point2.y - point2.x * k0;
				final float b1 = point2.y - point2.x * k1;
				return ((k0 * localPoint.x + b0) <= localPoint.y && localPoint.y <= (k1 * localPoint.x + b1));
			}
		} else {
			return false;
		}
	}

	/*
		########## getHandleRadius

		 */

	@Override
	public final float getHandleRadius() { return 0.11f; }

	/*
		########## canScale

		 */

	@Override
	public final boolean canScale() {
		return false;
	}

	/*
		########## PathGlyph

		 */

	public static final class PathGlyph extends IconDrawable {

		private Path path = null;

		public PathGlyph() {}

		public PathGlyph(byte b) {
			super(-1);
		}

		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			// The margin equals the icon height, so r0 and r1 match the 0.3 and 0.7 height ratios
			// of buildPoints. With iconSize 100 that gives x from 8 to 92, height 44, r0 13.2 and
			// r1 30.8.
			final float scaleUnit = iconSize * 0.22f;

			final float left   = iconSize * 0.08f;
			final float top    = centerY - scaleUnit;
			final float right  = iconSize * 0.92f;
			final float bottom = centerY + scaleUnit;

			final float margin = scaleUnit * 2.0f;
			final float r0 = 0.3f * margin;
			final float r1 = margin * 0.7f;
			if (path == null) {
				path = new Path();
			} else {
				path.reset();
			}
			path.moveTo(left + r0, top);
			path.lineTo(right - r0, top);
			path.lineTo(right, top + r1);
			path.lineTo(right - r0, bottom);
			path.lineTo(left + r0, bottom);
			path.lineTo(left, bottom - r1);
			path.close();
			strokePaint.setStrokeWidth(iconSize * 0.03f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The fill alpha is set before each fill so the stroke drawn afterwards stays visible
			// over a translucent body.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
