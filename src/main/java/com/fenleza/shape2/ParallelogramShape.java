/*
 * Defines a 2:1 parallelogram shape, whose top edge is shifted right by half the height, plus an
 * icon. buildParallelogram is the single source of the four corners. refresh uses it at unscaled
 * size to build basePath, and containsPoint calls it again at total scale for hit tests. Two extra
 * corner ids enable ShapeTool's resize handles.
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

public final class ParallelogramShape extends HandleHinterBase {
	/**
	 * Corners run top-left, top-right, bottom-right, bottom-left. The slant of half the height
	 * insets the top-left and bottom-right corners, so the overall horizontal span stays equal to
	 * width.
	 */
	private static void buildParallelogram(ArrayList<PointF> points, float width, float height, float offsetX, float offsetY) {
		float left  = offsetX;
		float right = offsetX + width;
		float top    = offsetY;
		float bottom = offsetY + height;
		float slant  = height * 0.5f;
		points.add(new PointF(left + slant, top));
		points.add(new PointF(right, top));
		points.add(new PointF(right - slant, bottom));
		points.add(new PointF(left, bottom));
	}

	public ParallelogramShape(IntSize size, float toolResolution, float customScale, PointF position) {
		super(size, toolResolution, customScale, position);
		refresh();
	}

	/**
	 * Ids 3 and 4 add the bottom-right and top-right resize handles; all of them are tested before
	 * the body id 0.
	 */
	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	@Override
	public final float getHandleRadius() {
		return 0.1f;
	}

	@Override
	public final boolean canRotate() { return false; }

	@Override
	public final void updatePath() {
		// The box is twice as wide as tall, 20 by 10 for baseSize 100, and the same values are
		// written to minSize.
		float base = baseSize * 0.1f;
		float longEdge = base * 2;
		float shortEdge = base;
		if (size2 == null){
			size2 = new AspectRatio();
		}
		size2.set(longEdge, shortEdge);
		minSize.set(longEdge, shortEdge);
	}

	@Override
	public final void refresh() {
		ArrayList<PointF> pl = new ArrayList<>();
		float left = size2.width * -0.5f;
		float top  = size2.height * -0.5f;
		buildParallelogram(pl, size2.width, size2.height, left, top);
		basePath = (basePath == null)?new Path():basePath;
		basePath.reset();
		if (toggled){
			// The smoothing threshold is 15% of the height, 1.5 for a height of 10.
			float threshold = size2.height * 0.15f;
			CurvePaths.addSmoothCurve(basePath, pl, threshold, true);
		}
		else {
			CurvePaths.addPolygon(basePath, pl);
		}
	}

	@Override
	public final boolean containsPoint(PointF viewPoint, float inflate) {
		PointF p = toLocalPoint(viewPoint);
		final int xDir = (flipX)? -1 : 1;
		final int yDir = (flipY)? -1 : 1;
		p.x *= xDir;
		p.y *= yDir;

		float totalScale = getTotalScale();
		float w = size2.width * totalScale;
		float h = size2.height * totalScale;
		float l = -0.5f * w;
		float t = -0.5f * h;
		ArrayList<PointF> pl = new ArrayList<>();
		buildParallelogram(pl, w, h, l, t);
		switch (drawMode) {
		case 0:
			return hitParallelogram(pl, p);
		case 1:{
			PointF pTL = pl.get(0);
			PointF pBR = pl.get(2);
			float portion = 0.1f;
			float innerTop = pTL.y + portion * (pBR.y - pTL.y);
			float innerBot = pBR.y - portion * (pBR.y - pTL.y);
			// The hollow region is the rectangle between the x positions of the top-left and
			// bottom-right corners, inset by 10% of the height at top and bottom; a 20 by 10 box
			// at scale 1 gives (-5, -4) to (5, 4).
			RectF frame = new RectF(pTL.x, innerTop, pBR.x, innerBot);
			if (frame.contains(p.x, p.y)) return false;
			return LineHitUtils.isPointNearPolyline(pl, p, inflate, true);
		}
		case 2:
			if (hitParallelogram(pl, p)) return true;
			return LineHitUtils.isPointNearPolyline(pl, p, inflate, true);
		}
		return false;
	}

	// the slanted sides have slope -2; compares the point against both of them
	private static boolean hitParallelogram(ArrayList<PointF> pl, PointF point) {
		PointF pTL = pl.get(0);
		PointF pBR = pl.get(2);
		// Rejects points above the top edge or below the bottom edge first.
		if (point.y < pTL.y || point.y > pBR.y) return false;
		// These are the y-intercepts of the left and right slanted edges, and solving each line
		// for x at the point's height gives the horizontal limits. For a 20 by 10 box, the point
		// (0, 0) yields limits -7.5 and 7.5 and so hits.
		float leftClineK = pTL.y - pTL.x * -2.0f;
		float rightClineK = pBR.y - pBR.x * -2.0f;
		float left = (point.y - leftClineK) / -2.0f;
		float right = (point.y - rightClineK) / -2.0f;
		return (left <= point.x && point.x <= right);
	}

	// region: == Inner Class ==
	
	public static final class ParallelogramIcon extends IconDrawable {
		private Path parallelogramPath = null;

		public ParallelogramIcon() {}

		public ParallelogramIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit(){}

		@Override
		public final void updateShape() {
			// The icon body is the middle 54% square, with the top edge extended right and the
			// bottom edge extended left by 15% of the icon size.
			RectF main = new RectF(iconSize * 0.23f, iconSize * 0.23f, iconSize * 0.77f, iconSize * 0.77f);
			float slant  = iconSize * 0.15f;
			parallelogramPath = (parallelogramPath != null) ? parallelogramPath : new Path();
			parallelogramPath.reset();
			parallelogramPath.moveTo(main.left, main.top);
			parallelogramPath.lineTo(main.right + slant, main.top);
			parallelogramPath.lineTo(main.right, main.bottom);
			parallelogramPath.lineTo(main.left - slant, main.bottom);
			parallelogramPath.close();
			strokePaint.setStrokeWidth(iconSize * 0.04f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			fillPaint.setAlpha(160);
			canvas.drawPath(parallelogramPath, fillPaint);
			canvas.drawPath(parallelogramPath, strokePaint);
		}
	}

	// endregion
}
