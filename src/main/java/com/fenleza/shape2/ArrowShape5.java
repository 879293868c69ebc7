/*
 * Defines an editable octagon shape and its toolbar icon. updatePath sets size2 to a square
 * derived from baseSize, and refresh turns that box into an octagon centred on the origin in
 * basePath, with rounded corners when toggled. containsPoint rebuilds the same octagon at the
 * current total scale and tests a touch against its interior, its outline or both, depending on
 * drawMode. The nested icon draws an unrounded octagon covering 74% of the icon.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class ArrowShape5 extends HandleHinterBase {
	@Override
	public final void updateStroke(){
		// A fresh list replaces any earlier one on each call, holding ids 1, 2 and then 0.
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	@Override
	public final void updatePath(){
		size2  = (size2 != null) ? size2 : new AspectRatio();
		// The side is 20% of baseSize, e.g. a baseSize of 500 gives a 100 by 100 box.
		final float d = baseSize*0.2f;
		size2.set(d, d);
	}

	public ArrowShape5(IntSize canvasSize, float canvasDensity, float scaleOffset, PointF centerBoardPosition) {
		super(canvasSize, canvasDensity, scaleOffset, centerBoardPosition);
		// refresh() reads size2, so size2 must already be non-null when the super constructor
		// returns.
		refresh();
	}

	@Override
	public final void refresh() {
		ArrayList<PointF> points = new ArrayList<>();
		final float sw = size2.width;
		final float sh = size2.height;
		final float sx = -sw*.5f;
		final float sy = -sh*.5f;
		ShapePaths.addOctagon(points, sw, sh, sx, sy);

		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();

		// Both branches use the same vertices, so toggling changes only the corners, which are
		// rounded by 5% of the shorter side.
		if (toggled) CurvePaths.addSmoothCurve(basePath, points, size2.getMinSide()*.05f, true);
		else         CurvePaths.addPolygon(basePath, points);
	}

	@Override
	public final boolean containsPoint (PointF localPosition, float touchRange) {
		// Mirroring the point undoes any flip, so the test can use the unflipped octagon.
		final PointF p = toLocalPoint(localPosition);
		p.x *= flipX ? -1 : 1;
		p.y *= flipY ? -1 : 1;
		// The sizes are multiplied by the total scale so the test octagon matches the drawn size,
		// while refresh builds basePath at the unscaled size.
		final float s = getTotalScale();
		final float sw = size2.width*s;
		final float sh = size2.height*s;
		final float sx = -sw*.5f;
		final float sy = -sh*.5f;

		ArrayList<PointF> points = new ArrayList<>();
		ShapePaths.addOctagon(points, sw, sh, sx, sy);

		switch (drawMode){
			case 0: {
				return isInsideShape(points, p);
			}
			case 1: {
				// A point within r of the centre (ci, cj) is a miss; e.g. with points.get(1).x at
				// 50, r is 20. Any other point hits only when it is within touchRange of the
				// closed outline.
				final float ci = (points.get(1).x+points.get(6).x)*.5f;
				final float cj = (points.get(0).y+points.get(3).y)*.5f;
				final float r  = points.get(1).x*.4f;
				final float dx = p.x - ci, dy = p.y - cj;
				final boolean p_contained = dx*dx+dy*dy<r*r;
				if (p_contained) return false;
				return LineHitUtils.isPointNearPolyline(points, p, touchRange, true);
			}
			case 2: {
				if (isInsideShape(points, p)) return true;
				return LineHitUtils.isPointNearPolyline(points, p, touchRange, true);
			}
		}

		return false;
	}

	/**
	 * Puts p first in the box spanning vertex 5 to vertex 1 across and vertex 0 to vertex 3 down.
	 * Left of vertex 7 or right of vertex 0, p must also lie between the two slanted edges at that
	 * x. The band between those two x values counts as inside once p is in the box.
	 */
	private static boolean isInsideShape(ArrayList<PointF> points, PointF p) {
		final float sy = points.get(0).y;
		final float ey = points.get(3).y;
		final float sx = points.get(5).x;
		final float ex = points.get(1).x;
		RectF box = new RectF(sx, sy, ex, ey);
		final boolean p_contained = box.contains(p.x, p.y);
		if (p_contained) {
			if (p.x < points.get(7).x){
				PointF p0 = points.get(7);
				PointF p1 = points.get(6);
				PointF p2 = points.get(5);
				PointF p3 = points.get(4);
				// Each edge is written as y = a*x + b, so i0 and i1 are the edge heights at p.x,
				// and p must lie between them with the ends included.
				float a0 = (p0.y-p1.y)/(p0.x-p1.x);
				float a1 = (p2.y-p3.y)/(p2.x-p3.x);
				float b0 = p0.y-p0.x*a0;
				float b1 = p2.y-p2.x*a1;
				float i0 = a0*p.x+b0;
				float i1 = a1*p.x+b1;
				return i0<=p.y && p.y<=i1;
			} else if (p.x > points.get(0).x){
				PointF p0 = points.get(0);
				PointF p1 = points.get(1);
				PointF p2 = points.get(2);
				PointF p3 = points.get(3);
				float a0 = (p0.y-p1.y)/(p0.x-p1.x);
				float a1 = (p2.y-p3.y)/(p2.x-p3.x);
				float b0 = p0.y-p0.x*a0;
				float b1 = p2.y-p2.x*a1;
				float i0 = a0*p.x+b0;
				float i1 = a1*p.x+b1;
				return i0<=p.y && p.y<=i1;
			}
			return true;
		}
		return false;
	}

	@Override
	public final float getHandleRadius() {
		return 0.2f;
	}

	@Override
	public final boolean canRotate() {
		return false;
	}

	@Override
	public final boolean canScale() {
		return false;
	}

	public static final class ArrowIcon extends IconDrawable {
		public ArrowIcon(){
		}

		public ArrowIcon(byte flag){
			super(-1);
		}

		private Path path = null;

		@Override
		public final void updateShape(){
			// For an iconSize of 100, the octagon is 74 units across and offset 13 units from each
			// side.
			final float d = iconSize*0.74f;
			final float offsetX = (iconSize-d)*.5f;
			final float offsetY = (iconSize-d)*.5f;
			final float height  = iconSize*0.74f;
			final float sw = d;
			final float sh = height;
			final float sx = offsetX;
			final float sy = offsetY;
			ArrayList<PointF> points = new ArrayList<>();
			ShapePaths.addOctagon(points, sw, sh, sx, sy);

			path = (path != null) ? path : new Path();
			path.reset();

			CurvePaths.addPolygon(path, points);

			strokePaint.setStrokeWidth(iconSize*0.04f);
		}

		@Override
		public final void onInit() {
		}

		@Override
		public final void drawContent(Canvas canvas){
			// The fill is drawn at alpha 160 first and the stroke on top, using the path built by
			// updateShape, which must run before this.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
