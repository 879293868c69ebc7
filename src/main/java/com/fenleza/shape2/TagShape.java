/*
 * Defines an editable tag shape and its toolbar icon. The tag is a wide rectangle with its
 * top-right corner cut at 45 degrees. updatePath sets size2 and minSize from baseSize, and refresh
 * builds basePath from the five tag vertices, either straight-edged or, when toggled, smoothed.
 * containsPoint rebuilds the vertices at the current total scale and tests the interior, an
 * outline band or both, depending on drawMode.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class TagShape extends HandleHinterBase {
	@Override
	public final void updateStroke(){
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	@Override
	public final void updatePath(){
		size2  = (size2 != null) ? size2 : new AspectRatio();
		// The width is 2.5 times the height and the minimum width 2 times it; e.g. h = 14 gives 35
		// by 14 and 28 by 14.
		final float h = baseSize*0.14f;
		size2.set(h*2.5f, h);
		minSize.set(h*2.0f, h);
	}

	public TagShape(IntSize canvasSize, float canvasDensity, float scaleOffset, PointF centerBoardPosition) {
		super(canvasSize, canvasDensity, scaleOffset, centerBoardPosition);
		refresh();
	}

	@Override
	public final void refresh(){
		if (toggled){
			buildFilledOutline();
		} else {
			applyStroke();
		}
	}

	/**
	 * Builds basePath as a closed, straight-edged polygon through the tag vertices.
	 */
	private void applyStroke() {
		ArrayList<PointF> points = new ArrayList<>();
		addTagPoints(points, size2.width, size2.height, size2.width*(-.5f), size2.height*(-.5f));
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();
		for (int i=0; i<points.size(); ++i){
			PointF p = points.get(i);
			if (i==0) 	basePath.moveTo(p.x, p.y);
			else      	basePath.lineTo(p.x, p.y);
		}
		basePath.close();
	}

	private void buildFilledOutline() {
		ArrayList<PointF> points = new ArrayList<>();
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();
		addTagPoints(points, size2.width, size2.height, size2.width*(-.5f), size2.height*(-.5f));
		// The corner smoothing is 10% of the unscaled height.
		CurvePaths.addSmoothCurve(basePath, points, size2.height*.1f, true);
	}

	@Override
	public final boolean containsPoint (PointF localPosition, float touchRange) {
		final PointF p = toLocalPoint(localPosition);
		// Mirroring the point undoes any flip, so the unflipped vertices can be used.
		p.x *= flipX ? -1 : 1;
		p.y *= flipY ? -1 : 1;
		final float s = getTotalScale();
		final float sw = size2.width*s;
		final float sh = size2.height*s;
		ArrayList<PointF> points = new ArrayList<>();
		addTagPoints(points, sw, sh, sw*(-.5f), sh*(-.5f));
		switch (drawMode){
			case 0: {
				return isInsideShape(points, p);
			}
			case 1: {
				// Here lt is the top-left vertex, rt the top end of the cut and lb the
				// bottom-right vertex. At s = 1 and 35 by 14: lt is (-17.5, -7), rt is (10.5, -7),
				// lb is (17.5, 7), pdW = 2.8 and pdH = 1.4.
				final PointF lt = points.get(0);
				final PointF rt = points.get(1);
				final PointF lb = points.get(3);

				final float pdW = (rt.x-lt.x)*0.1f;
				final float pdH = (lb.y-lt.y)*0.1f;
				// The area padded 10% in from the top, the left and the bottom, and ending where
				// the cut starts, lies inside the outline, so a point there is a miss.
				final RectF innerContainerRect = new RectF(lt.x+pdW, lt.y+pdH, rt.x, lb.y-pdH);
				final boolean p_containedInFoldingR = innerContainerRect.contains(p.x, p.y);
				if (p_containedInFoldingR) return false;

				final PointF rb = points.get(2);
				// Under the cut, with rb at (17.5, 0) in the example, the line runs from (10.5,
				// -5.6) to (14.7, 0). A point below that line and above the bottom padding is also
				// a miss.
				if (rt.x<=p.x&&p.x<rb.x-pdW){
					final PointF p0 = new PointF(rt.x, rt.y+pdH);
					final PointF p1 = new PointF(rb.x-pdW, rb.y);
					final float a = (p1.y-p0.y)/(p1.x-p0.x);
					final float b = p1.y-p1.x*a;
					final float y = a*p.x+b;
					final boolean p_containedInFoldingT = y<p.y&&p.y<lb.y-pdH;
					if (p_containedInFoldingT) return false;
				}

				// Any other point hits when it is within touchRange of the closed outline.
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
	 * A point counts as inside when it lies in the box from vertex 0 to vertex 3 but not in the
	 * triangle formed by vertex 1, the box's top-right corner and vertex 2, which is the corner
	 * cut away.
	 */
	private static boolean isInsideShape(ArrayList<PointF> points, PointF p) {
		final PointF lt = points.get(0);
		final PointF rb = points.get(3);
		final RectF 	box = new RectF(lt.x, lt.y, rb.x, rb.y);
		final boolean p_contained = box.contains(p.x, p.y);
		if (p_contained){
			final PointF rangeP0 = points.get(1);
			final PointF rangeP1 = new PointF(box.right, box.top);
			final PointF rangeP2 = points.get(2);
			final boolean outRange = GeometryUtils.isPointInTriangle(p, rangeP0, rangeP1, rangeP2);
			return !outRange;
		}
		return false;
	}

	private static void addTagPoints(ArrayList<PointF> points, float sw, float sh, float sx, float sy) {
		// d is the cut's leg, half the height. For a 35 by 14 box at (-17.5, -7), d is 7 and the
		// vertices are (-17.5, -7), (10.5, -7), (17.5, 0), (17.5, 7) and (-17.5, 7).
		final float d = sh*0.5f;
		final float sx2 = sx+0;
		final float sy2 = sy+0;
		final float ex  = sx2+sw;
		final float ey  = sy2+sh;
		points.add(new PointF(sx2,	    sy2));
		points.add(new PointF(ex-d,  sy2));
		points.add(new PointF(ex,    sy2+d));
		points.add(new PointF(ex,    ey));
		points.add(new PointF(sx2,   ey));
	}

	@Override
	public final float getHandleRadius() {
		return 0.14f;
	}

	public static final class TagIcon extends IconDrawable {
		public TagIcon(){
		}

		public TagIcon(byte flag){
			super(-1);
		}

		private Path path = null;

		@Override
		public final void updateShape(){
			final float sx = iconSize*0.1f;
			final float sy = iconSize*0.23f;
			final float ex = iconSize*0.9f;
			final float ey = iconSize*0.77f;
			final RectF box = new RectF(sx, sy, ex, ey);
			// The box spans 10% to 90% across and 23% to 77% down, with a cut of half its height,
			// e.g. 27 for an iconSize of 100.
			final float d = box.height()*0.5f;

			 path = (path != null) ? path : new Path();
			 path.reset();

			 path.moveTo(box.left, box.top);
			 path.lineTo(box.right-d,	box.top);
			 path.lineTo(box.right,    box.top+d);
			 path.lineTo(box.right,    box.bottom);
			 path.lineTo(box.left, box.bottom);
			 path.close();

			strokePaint.setStrokeWidth(iconSize*0.04f);
		}

		@Override
		public final void onInit() {
		}

		@Override
		public final void drawContent(Canvas canvas){
			// The fill is drawn at alpha 160 under the stroke, using the path built by
			// updateShape.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
