/*
 * Defines an editor shape drawn as a five-point outline: a box whose left side is replaced by a
 * short vertical edge inset by 0.2 of a margin and a slanted edge back to the top-left corner.
 * updatePath derives size2, minSize and maxSize.height from baseSize. refresh then turns size2,
 * with minSize.height as the margin, into basePath. containsPoint rebuilds the same points at the
 * current total scale to hit-test by drawMode. Drawing and hit-testing both call buildPoints, so
 * they always use the same geometry. The nested PathGlyph draws the same outline in fixed
 * proportions as an icon.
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

public final class ArrowShape3 extends HandleHinterBase {

	public ArrowShape3(
			IntSize size,
			float ratioSize2ToSize,
			float ratioWidthToHeight,
			PointF centerPt
	) {
		super(size, ratioSize2ToSize, ratioWidthToHeight, centerPt);
		// refresh reads size2 and minSize directly, so both need values by the time the superclass
		// constructor returns.
		refresh();
		setDashSpacing(30);
	}

	/**
	 * Appends the corners in screen-clockwise order from the top-left; closing the path joins the
	 * last point back to the first, which forms the slanted left edge. The negative half-size
	 * offsets centre the outline on the origin. Example: width 38.5, height 11 and margin 11 give
	 * (-19.25,-5.5), (19.25,-5.5), (19.25,5.5), (-17.05,5.5), (-17.05,-3.52).
	 */
	private static void buildPoints(
			ArrayList<PointF> points, float width, float height, float margin,
			float offsetX, float offsetY
	) {
		final float left   = offsetX + 0.0f;
		final float right  = width + left;
		final float top    = offsetY + 0.0f;
		final float bottom = height + top;
		// 定义起点为左上角
		points.add(new PointF(left, top));
		// 点1：右上方
		points.add(new PointF(right, top));
		// 点2：右下方
		points.add(new PointF(right, bottom));
		// 点3：尾部凸起点
		points.add(new PointF(left + 0.2f * margin, bottom));
		// 点4：尾部凹陷点
		points.add(new PointF(left + 0.2f * margin, top + margin * 0.18f));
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
		// Every size is a multiple of 11% of baseSize. With baseSize 100 the unit is 11, which
		// gives size2 38.5 by 11, minSize 27.5 by 11 and maxSize.height 16.5. minSize.height
		// doubles as the notch margin in buildPoints.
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
		//maxSize
		maxSize.height = scaleUnit * 1.5f;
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
		// moveTo starts the contour at point 0, each later point adds a straight edge, and close
		// adds the edge from point 4 back to point 0.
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
		// One radius per point in point order: for five points this gives [0, r, r, r, 0], and
		// with minSize.height 11, r is 1.1.
		final ArrayList<Float> rCorners = new ArrayList<>();
		rCorners.add(0.0f);
		for (int i=1; i<points.size()-1; i++) {
			rCorners.add(rCorner);
		}
		rCorners.add(0.0f);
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
		// Mirroring the point undoes the flip, so it can be tested against the unflipped outline
		// centred on the origin.
		localPoint.y *= (flipY? -1 : 1);
		// get totalScale
		final float totalScale = getTotalScale();
		// get size2
		final float width2 = this.size2.width * totalScale;
		final float height2= this.size2.height* totalScale;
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
			final float left   = listPoints.get(4).x;
			// The inner box spans from point 4 to the right edge and is shrunk by 10% on each
			// side; hits inside it are rejected. Example: a span of 36.3 by 11 gives margins 3.63
			// and 1.1, so the box runs from (-13.42,-4.4) to (15.62,4.4).
			final float top    = listPoints.get(0).y;
			final float right  = listPoints.get(2).x;
			final float bottom = listPoints.get(2).y;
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
	 * RectF.contains includes the left and top edges of the point 0–point 2 box but not the right
	 * and bottom ones. Right of point 4 the whole box counts as inside; left of it, only the strip
	 * between the top edge and the slanted edge does.
	 */
	private static boolean containsPoint(ArrayList<PointF> listPoints, PointF localPoint) {
		final PointF point0 = listPoints.get(0);
		final PointF point2 = listPoints.get(2);
		final RectF rect = new RectF(
				point0.x,
				point0.y,
				point2.x,
				point2.y
		);
		if ( rect.contains(localPoint.x, localPoint.y) ) {
			final PointF point4 = listPoints.get(4);
			if ( localPoint.x >= point4.x ) {
				return true;
			} else {
				// 左侧：检查点4与点0连线
				final PointF point0OfCurveTri = listPoints.get(0);
				// Both insets scale with the margin, so the slope is 0.18/0.2 = 0.9. Example: at x
				// = -18.15 the line gives y = -4.51, so y from -5.5 to -4.51 is inside.
				final float k = (point0OfCurveTri.y - point4.y)/(point0OfCurveTri.x - point4.x);
				final float b = point4.y - point4.x * k;
				return (point0OfCurveTri.y <= localPoint.y && localPoint.y <= (k*localPoint.x + b));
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
			// Same proportions as buildPoints, using the full icon height as the margin. With
			// iconSize 100, x runs from 8 to 92, the height is 44, and the insets are 8.8 and
			// 7.92.
			final float scaleUnit = iconSize * 0.22f;

			final float left   = iconSize * 0.08f;
			final float top    = centerY - scaleUnit;
			final float right  = iconSize * 0.92f;
			final float bottom = centerY + scaleUnit;

			final float margin = scaleUnit * 2.0f;
			final float h0 = margin * 0.2f;
			final float h1 = margin * 0.18f;
			if (path == null) {
				path = new Path();
			} else {
				path.reset();
			}
			path.moveTo(left, top);
			path.lineTo(right, top);
			path.lineTo(right, bottom);
			path.lineTo(left + h0, bottom);
			path.lineTo(left + h0, top + h1);
			path.close();
			strokePaint.setStrokeWidth(iconSize * 0.03f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Alpha 160 of 255 keeps the fill translucent under the stroke drawn over it.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
