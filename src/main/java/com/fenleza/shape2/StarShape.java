/*
 * Builds a ten-point star outline from ShapePaths.addStar, sized from baseSize, and hit-tests
 * touches against it; a nested icon draws the same star. updatePath sets size2, then refresh
 * builds basePath with straight segments or, when toggled is set, as a smoothed curve through the
 * same points. containsPoint regenerates the points at the current scale and tests the inside as
 * five tip triangles plus a three-triangle fan. addStar gets only a width and a top-left corner,
 * so size2's height serves only to shift the points up by half.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class StarShape extends HandleHinterBase {
	public StarShape(IntSize baseSize, float iNewLeft, float iNewTop, PointF ptCenter) {
		super(baseSize, iNewLeft, iNewTop, ptCenter);
		refresh();
	}

	@Override
	public final void updateStroke() {
		// Only three ids here: 1, 2, then 0.
		handleIds = new ArrayList<>();

		Integer br = 1;
		Integer bl = 2;

		handleIds.add(br);
		handleIds.add(bl);

		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// Example with baseSize 100: size2 is 20 by 19.04; no minimum size is set.
		float w = baseSize * 0.2f;
		float h = 0.952f * w;

		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(w, h);
	}

	@Override
	public final void refresh() {
		// Both branches rebuild basePath from the same points; toggled picks the smoothed one.
		if (toggled) {
			buildStrokedPath();
		} else {
			applyStroke();
		}
	}

	private void applyStroke() {
		ArrayList<PointF> starPoints = new ArrayList<>();
		// A top-left corner of minus half the width and height centres the star on the origin.
		ShapePaths.addStar(starPoints, size2.width, -0.5f * size2.width, -0.5f * size2.height);

		basePath = basePath != null ? basePath : new Path();

		basePath.reset();
		for (int i = 0; i < starPoints.size(); i++) {
			PointF pt = starPoints.get(i);

			if (i == 0) {
				basePath.moveTo(pt.x, pt.y);
			} else {
				basePath.lineTo(pt.x, pt.y);
			}
		}
		basePath.close();
	}

	private void buildStrokedPath() {
		ArrayList<PointF> starPoints = new ArrayList<>();
		ShapePaths.addStar(starPoints, size2.width, -0.5f * size2.width, -0.5f * size2.height);

		basePath = basePath != null ? basePath : new Path();

		basePath.reset();
		// The smoothing amount is 6% of the shorter side, about 1.14 for 20 by 19.04.
		CurvePaths.addSmoothCurve(basePath, starPoints, 0.06f * size2.getMinSide(), true);
	}

	@Override
	public final boolean containsPoint(PointF pt, float tolerance) {
		// preprocessing
		pt = toLocalPoint(pt);
		// Undoing the flip lets the unflipped star points be used.
		pt.x *= (flipX ?  -1  :  1);
		pt.y *= (flipY ?  -1  :  1);

		AspectRatio rawSize = size2;
		float scale = getTotalScale();
		float scaledWidth  = rawSize.width  * scale;
		float scaledHeight = rawSize.height * scale;

		ArrayList<PointF> starPoints = new ArrayList<>();
		ShapePaths.addStar(starPoints, scaledWidth, -0.5f * scaledWidth, -0.5f * scaledHeight);

		// hit test and return result
		switch (drawMode) {
			case 0:
				return isInsideStar(starPoints, pt);
			case 1:
				// drawMode 1 has no inner exclusion: a point hits only by lying within tolerance
				// of the outline.
				return LineHitUtils.isPointNearPolyline(starPoints, pt, tolerance, true);
			case 2:
				if (isInsideStar(starPoints, pt))
					return true;
				return LineHitUtils.isPointNearPolyline(starPoints, pt, tolerance, true);
			default:
				return false;
		}
	}

	private static boolean isInsideStar(ArrayList<PointF> starPoints, PointF pt) {
		// Needs at least ten points; each tip triangle takes three consecutive points, and for i =
		// 4 the third is index 0 so the last tip wraps to the start. Example: i = 1 tests points
		// 2, 3 and 4.
		for (int i = 0; i < 5; i++) {
			PointF pt0 = starPoints.get(i * 2 + 0);
			PointF pt1 = starPoints.get(i * 2 + 1);
			PointF pt2 = starPoints.get(i != 4 ? i * 2 + 2 : 0);
			if (GeometryUtils.isPointInTriangle(pt, pt0, pt1, pt2))
				return true;
		}
		// central pentagon, as a fan of triangles
		{
			PointF pt0 = starPoints.get(0);
			PointF pt1 = starPoints.get(2);
			PointF pt2 = starPoints.get(4);
			if (GeometryUtils.isPointInTriangle(pt, pt0, pt1, pt2))
				return true;
		}
		{
			PointF pt0 = starPoints.get(0);
			PointF pt1 = starPoints.get(4);
			PointF pt2 = starPoints.get(6);
			if (GeometryUtils.isPointInTriangle(pt, pt0, pt1, pt2))
				return true;
		}
		{
			PointF pt0 = starPoints.get(0);
			PointF pt1 = starPoints.get(6);
			PointF pt2 = starPoints.get(8);
			if (GeometryUtils.isPointInTriangle(pt, pt0, pt1, pt2))
				return true;
		}
		// A point outside all eight triangles misses.
		return false;
	}

	@Override
	public final boolean canScale () {return false;}

	/**
	 * Same 0.2 factor that updatePath applies to baseSize.
	 */
	@Override
	public final float getHandleRadius() {return 0.2f;}

	public static final class StarIcon extends IconDrawable {
		private Path path = null;

		@SuppressWarnings("unused")
		public StarIcon () {
			super();
		}

		public StarIcon (byte markUsePureST) {
			super(-1);
		}

		@Override
		public final void updateShape() {
			// Example with iconSize 100: the star is 80 by 76.16 and centred, so l is 10 and t
			// 11.92.
			float w = iconSize * 0.8f;
			float h = 0.952f * w;

			float l = (iconSize - w) * 0.5f;
			float t = (iconSize - h) * 0.5f;

			ArrayList<PointF> starPoints = new ArrayList<>();
			ShapePaths.addStar(starPoints, w, l, t);

			path = path != null ? path : new Path();
			path.reset();
			for (int i = 0; i < starPoints.size(); i++) {
				PointF pt = starPoints.get(i);

				if (i == 0) {
					path.moveTo(pt.x, pt.y);
				} else {
					path.lineTo(pt.x, pt.y);
				}
			}
			path.close();

			// A thinner stroke than the other icons: 2 at iconSize 100.
			strokePaint.setStrokeWidth(iconSize * 0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The half-transparent fill is drawn first, then the outline on top.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		@Override
		public final void onInit() {

		}
	}
}
