/*
 * Builds a shield-outlined decoration from a point list, with all corners sharp or, when toggled,
 * all but the first three rounded, plus a hit test and an icon. updatePath sets size2 and minSize
 * from baseSize and caps the maximum width. refresh turns size2 into points and then into
 * basePath. containsPoint undoes flipping and rejects touches outside the bounds or in three
 * cut-off regions of the bounding box.
 */
package com.fenleza.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.shape2.HandleHinterBase;

import java.util.ArrayList;

public final class FlagShape extends HandleHinterBase {

	public FlagShape(IntSize effectiveSize, float boundaryStrokeWidth, float globalEdgeMargin, PointF centerPointF) {
		super(effectiveSize, boundaryStrokeWidth, globalEdgeMargin, centerPointF);

		refresh();

		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * strokes & corners
	 */
	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	/**
	 * path
	 */
	@Override
	public final void updatePath() {
		float parentInnerW = baseSize * 0.2f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(parentInnerW, 0.8f*parentInnerW);
		// With baseSize 100 both size2 and minSize are 20 by 16, and maxSize.width is 30.
		minSize.set(parentInnerW, 0.8f*parentInnerW);
		maxSize.width = parentInnerW * 1.5f;
	}
	/**
	 * Cached between refreshes and cleared each time, so the list never accumulates points.
	 */
	private ArrayList<PointF> points = null;
	@Override
	public final void refresh() {
		//path
		points = points == null ? new ArrayList<PointF>() : points;
		points.clear();
		ShapePaths.addShield(points, size2.width, size2.height, -size2.width * 0.5f, -size2.height * 0.5f);

		basePath = basePath != null ? basePath : new Path();
		basePath.reset();

		if (toggled) {
			// Corner radius is 5% of the height, e.g. 0.8 for a height of 16.
			final float radius = 0.05f * size2.height;

			// the first three points keep sharp corners
			ArrayList<Float> noneCorners = new ArrayList<Float>();
			// One radius entry per point, so the radius list always matches the point list in
			// length.
			for (int i = 0; i < points.size(); ++i) {
				noneCorners.add(i < 3 ? 0f : radius);
			}

			CurvePaths.addCornerPolygon(basePath, points, noneCorners);
		} else {
			CurvePaths.addPolygon(basePath, points);
		}
	}

	@Override
	public final boolean containsPoint(PointF pointF, float scale) {
		// Negating the flipped axes maps the touch back into the unflipped frame that getBounds
		// describes.
		PointF viewPoint = toLocalPoint(pointF);

		viewPoint.x *= (flipX ? -1 : 1);
		viewPoint.y *= (flipY ? -1 : 1);

		RectF bounds = getBounds();
		if(!bounds.contains(viewPoint.x, viewPoint.y)) return false;
		else{
			// The bottom eighth is excluded: with bounds from -8 to 8 in y, any y above 6 misses.
			if(viewPoint.y > bounds.bottom - bounds.height()/8f) return false;

			// Every offset below is scaled by the bounds height. Bounds of -10..10 by -8..8 put A
			// at (-9.36, -2.992) and B at (5.68, -8).
			float bw = bounds.height();
			float xa = bounds.left + 0.040f * bw;
			float ya = bounds.top + 0.313f * bw;
			float xb = bounds.right - 0.270f * bw;
			float yb = bounds.top;
			// Points left of B that lie above the line from A to B miss, which cuts off the
			// top-left corner.
			float ka = (yb - ya) / (xb - xa);
			float ba = ya - ka*xa;
			float y0 = ka*viewPoint.x + ba;
			if(viewPoint.x < xb && viewPoint.y < y0) return false;

			// The line from B to C at (right, top + 0.7375 h) cuts off the top-right corner for
			// points right of B. A point exactly at xb passes both line checks.
			float xc = bounds.right;
			float yc = bounds.top + 0.7375f * bw;
			float kc = (yb - yc) / (xb - xc);
			float bc = yc - xc*kc;
			float y1 = kc*viewPoint.x + bc;
			if(viewPoint.x > xb && viewPoint.y < y1) return false;
		}
		return true;
	}

	@Override
	public final void initModes(){
		modes = modes != null ? modes : new ArrayList<Integer>();
		// Clearing first means repeated calls always leave exactly modes 0 and 2.
		modes.clear();
		modes.add(0);
		modes.add(2);
	}

	/**
	 * touch things
	 */
	@Override
	public final float getHandleRadius() {
		return 0.2f;
	}

	/**
	 * shape icon
	 */
	public static final class FlagIcon extends IconDrawable {

		private Path path = null;

		public FlagIcon() {}

		public FlagIcon(byte b) {
			super(-1);
		}

		@Override
		public final void onInit() {

		}
		@Override
		public final void updateShape() {
			// The icon always uses straight corners. With iconSize 100 the shield is 84 by 67.2,
			// offset by 8 and 16.4 so that it is centred.
			float w = iconSize * 0.84f;
			float h = w * 0.8f;

			ArrayList<PointF> points = new ArrayList<PointF>();
			ShapePaths.addShield(points, w, h, (iconSize-w)*0.5f, (iconSize-h)*0.5f);

			path = path == null ? new Path() : path;
			path.reset();
			CurvePaths.addPolygon(path, points);

			strokePaint.setStrokeWidth(iconSize*0.02f);
		}
		@Override
		public final void drawContent(Canvas canvas) {
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
