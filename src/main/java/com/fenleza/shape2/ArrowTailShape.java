/*
 * Defines an editor shape drawn as a six-point outline that is point-symmetric about its centre.
 * Each of the left and right sides is a vertical edge inset by 0.2 of a margin plus a slanted tip
 * that runs to the opposite corner. updatePath sets the base size2, minSize and maxSize.height
 * from baseSize. refresh builds basePath either as a straight polygon or, when toggled, through
 * CurvePaths.addCornerPolygon with two rounded corners. containsPoint rebuilds the same points at
 * the current total scale and hit-tests them by drawMode. The nested PathGlyph draws the same
 * outline as an icon.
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

/**
 * class to manage the ArrowTailShape
 */
public final class ArrowTailShape extends HandleHinterBase {

	public ArrowTailShape(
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
	 * Order: top-left corner, top edge end, right step, bottom-right corner, bottom edge start,
	 * left step; closing returns to the top-left along the left tip. Example: width 40.7, height
	 * 11 and margin 11 give insets 2.2 and 1.98 and points (-20.35,-5.5), (18.15,-5.5),
	 * (18.15,3.52), (20.35,5.5), (-18.15,5.5), (-18.15,-3.52).
	 */
	private static void buildPoints(
			ArrayList<PointF> points, float width, float height, float margin,
			float offsetX, float offsetY
	) {
		final float h0 = margin * 0.2f;
		final float h1 = margin * 0.18f;
		final float left   = offsetX + 0.0f;
		final float right  = width + left;
		final float top    = offsetY + 0.0f;
		final float bottom = height + top;
		// 定义起点为左上角(0,1,2,3,4,5 of 0)
		points.add(new PointF(left, top)); // 点0：左上角
		points.add(new PointF(right - h0, top)); // 点1：右上方
		points.add(new PointF(right - h0, bottom - h1)); // 点2：尾部凸起点
		points.add(new PointF(right, bottom)); // 点3：右下角
		points.add(new PointF(left + h0, bottom)); // 点4：左下方
		points.add(new PointF(left + h0, top + h1));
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
		handleIds.add(5);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// Same unit as the other shapes, 11% of baseSize, but wider. With baseSize 100, size2 is
		// 40.7 by 11, minSize 29.7 by 11 and maxSize.height 16.5.
		float scaleUnit = baseSize * 0.11f;
		//size2
		if (size2 == null) {
			size2 = new AspectRatio();
		}
		size2.set(
				scaleUnit * 3.7f,
				scaleUnit * 1.f
		);
		// 允许缩小到的最小大小
		minSize.set(
				scaleUnit * 2.7f,
				scaleUnit * 1.0f
		);
		//maxSize
		maxSize.height = scaleUnit * 1.5f;
	}

	/*
		########## refresh

		 */

	@Override
	public final void refresh() {
		// Both branches rebuild basePath in place from size2 and minSize.height, so the choice
		// only changes how the corners are drawn.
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
				minSize.height,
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
		// The first point opens the contour, the rest add straight edges, and close adds the
		// slanted edge from point 5 back to point 0.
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
				minSize.height,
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
		final float rCorner = minSize.height * 0.1f;
		final ArrayList<Float> rCorners = new ArrayList<>();
		// Only points 1 and 4, the inner ends of the top and bottom edges, get a radius, giving
		// [0, r, 0, 0, r, 0]; r is 1.1 when minSize.height is 11.
		for (int i=0; i<points.size(); i++) {
			if (i == 1  ||  i == 4) {
				rCorners.add(rCorner);
			} else {
				rCorners.add(0.0f);
			}
		}
		// Curve base
		CurvePaths.addCornerPolygon(basePath, points, rCorners);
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
		// Negating the coordinates undoes a flip, so the test runs against the unflipped outline,
		// which is centred on the origin.
		localPoint.y *= (flipY? -1 : 1);
		// get totalScale
		final float totalScale = getTotalScale();
		// get size2
		final float width2 = this.size2.width * totalScale;
		// The margin is scaled by totalScale too, so the tips keep their proportion at the current
		// size.
		final float height2 = this.size2.height * totalScale;
		// 获取当前的listPoints
		final ArrayList<PointF> listPoints = new ArrayList<PointF>();
		buildPoints(
				listPoints, width2, height2,
				minSize.height * totalScale,
				width2 * -0.5f, height2 * -0.5f
		);
		//
		if (drawMode == 0) {
			return containsPoint(listPoints, localPoint);
		}
		else if (drawMode == 1) {
			// 重新创建 borderRect
			final float left   = listPoints.get(5).x;
			final float top    = listPoints.get(0).y;
			final float right  = listPoints.get(2).x;
			final float bottom = listPoints.get(3).y;
			// The inner box runs from point 5 to point 2 across and spans the full height, shrunk
			// by 10% per side. Example: 36.3 by 11 gives margins 3.63 and 1.1; hits inside it are
			// rejected.
			final float borderMarginH = (right - left)*0.1f;
			final float borderMarginV = (bottom- top )*0.1f;
			final RectF borderRect = new RectF(
					left + borderMarginH,
					top + borderMarginV,
					right - borderMarginH,
					bottom - borderMarginV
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
	 * Starts from the point 0–point 3 bounding box, then decides between the middle band and the
	 * two tip regions outside it.
	 */
	private static boolean containsPoint(ArrayList<PointF> listPoints, PointF localPoint) {
		final PointF point0 = listPoints.get(0);
		final PointF point3 = listPoints.get(3);
		final RectF rect = new RectF(
				point0.x,
				point0.y,
				point3.x,
				point3.y
		);
		if ( rect.contains(localPoint.x, localPoint.y) ) {
			// 在尾部凹陷处以内的localPoint：true
			final PointF point5 = listPoints.get(5);
			final PointF point2 = listPoints.get(2);
			// The band between the two vertical step edges is fully inside, including points
			// exactly on either edge.
			if ( point5.x <= localPoint.x  &&  localPoint.x <= point2.x ) {
				return true;
			} else {
				// 检查左尖顶：点5(+点0)
				{
					final PointF point0OfLangua = listPoints.get(0);
					// Line from point 5 to point 0, slope h1/h0 = 0.9. Example: at x = -19.25 it
					// gives y = -4.51, so y from -5.5 to -4.51 counts.
					final float k = (point0OfLangua.y - point5.y)/(point0OfLangua.x - point5.x);
					final float b = point5.y - point5.x * k;
					if (localPoint.x < point5.x  &&  point0OfLangua.y <= localPoint.y  &&  localPoint.y <= (k*localPoint.x+b)) {
						return true;
					}
				}
				// 检查右尖顶：点(2+)3
				{
					final PointF point3OfRightWing = listPoints.get(3);
					// Line from point 2 to point 3, also slope 0.9. Example: at x = 19.25 it gives
					// y = 4.51, so y from 4.51 up to the bottom counts; RectF.contains has already
					// excluded y equal to the bottom.
					final float k = (point3OfRightWing.y - point2.y)/(point3OfRightWing.x - point2.x);
					final float b = point2.y - point2.x * k;
					return (point2.x < localPoint.x  &&  (k*localPoint.x + b) <= localPoint.y  &&  localPoint.y <= point3OfRightWing.y);
				}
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
			// Uses the full icon height as the margin, matching buildPoints. With iconSize 100,
			// the outline spans x 8 to 92 and is 44 tall, with insets 8.8 and 7.92.
			final float scaleUnit = iconSize * 0.22f;

			final float left   = iconSize * 0.08f;
			final float top    = centerY - scaleUnit;
			final float right  = iconSize * 0.92f;
			final float bottom = centerY + scaleUnit;

			final float margin = scaleUnit * 2.0f;
			final float h0 = 0.2f * margin;
			final float h1 = margin * 0.18f;
			if (path == null) {
				path = new Path();
			} else {
				path.reset();
			}
			path.moveTo(left, top);
			path.lineTo(right - h0, top);
			path.lineTo(right - h0, bottom - h1);
			path.lineTo(right, bottom);
			path.lineTo(left + h0, bottom);
			path.lineTo(left + h0, top + h1);
			path.close();
			strokePaint.setStrokeWidth(iconSize * 0.03f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The fill alpha is set to 160 before every fill, so the stroke drawn afterwards sits
			// over a translucent body.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
