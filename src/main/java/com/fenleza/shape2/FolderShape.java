/*
 * Defines an editable folder shape and its toolbar icon. The folder is a wide rectangle whose
 * bottom-right corner is cut on a diagonal, with a separate triangular tab sitting in that corner.
 * updatePath sets size2 and minSize from baseSize, and refresh builds both fillPath and
 * strokePath, with sharp corners or, when toggled, rounded ones. In strokePath the gap between
 * body and tab is wider by a term that grows with mDashEffect.params.length. containsPoint tests a
 * touch against the bounding box, a band near its edges, or both, depending on drawMode.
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

public final class FolderShape extends HandleHinterBase {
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
		// The width is 2.5 times the height and the minimum width 2 times it; e.g. a baseSize of
		// 100 gives h = 14, a size of 35 by 14 and a minimum of 28 by 14.
		final float h = baseSize*0.14f;
		size2.set(h*2.5f, h);
		minSize.set(h*2.0f, h);
	}

	public FolderShape(IntSize canvasSize, float canvasDensity, float scaleOffset, PointF centerBoardPosition) {
		super(canvasSize, canvasDensity, scaleOffset, centerBoardPosition);
		refresh();
	}

	@Override
	public final void refresh(){
		if (toggled){
			buildFilledOutline();
		} else {
			buildOutline();
		}
	}

	@Override
	public final void setDashSpacing(int shapeStrokeDashSpacing){
		// refresh reads mDashEffect.params.length when it builds strokePath, so both paths are
		// rebuilt after the dash setting changes.
		super.setDashSpacing(shapeStrokeDashSpacing);
		refresh();
	}

	private float applyStroke() {
		// Returns 10% of the unscaled height, and callers halve it to get the offset between body
		// and tab.
		return size2.height*0.1f;
	}

	private void buildOutline() {
		// For example, a height of 14 gives d = 0.7; strokePath adds 0.6 for each entry of
		// mDashEffect.params, so 2 entries give n = 1.9.
		final float d = applyStroke()*0.5f;
		fillPath = (fillPath != null) ? fillPath : new Path();
		fillPath.reset();
		buildFolderPath(fillPath, d);

		strokePath = (strokePath != null) ? strokePath : new Path();
		strokePath.reset();
		final float n = d + mDashEffect.params.length*0.5f*1.2f;
		buildFolderPath(strokePath, n);
	}

	private void buildFilledOutline() {
		fillPath = (fillPath != null) ? fillPath : new Path();
		fillPath.reset();
		final float d = applyStroke()*0.5f;
		buildFolderTabPath(fillPath, d);

		strokePath = (strokePath != null) ? strokePath : new Path();
		strokePath.reset();
		final float n = d + mDashEffect.params.length*0.5f*1.2f;
		buildFolderTabPath(strokePath, n);
	}

	/**
	 * Adds two closed contours to the same path: the body pentagon and then the corner triangle. A
	 * larger d deepens the body's cut and shrinks the triangle, which widens the gap between them.
	 */
	private void buildFolderPath(Path path, float d) {
		ArrayList<PointF> points = new ArrayList<>();
		addFolderBody(points, size2.width, size2.height, d, size2.width*(-.5f), size2.height*(-.5f));
		for (int i=0; i<points.size(); ++i){
			PointF p = points.get(i);
			if (i==0) 	path.moveTo(p.x, p.y);
			else      	path.lineTo(p.x, p.y);
		}
		path.close();
		points.clear();
		addFolderTab(points, size2.width, size2.height, d, size2.width*(-.5f), size2.height*(-.5f));
		for (int i=0; i<points.size(); ++i){
			PointF p = points.get(i);
			if (i==0) 	path.moveTo(p.x, p.y);
			else      	path.lineTo(p.x, p.y);
		}
		path.close();
	}

	/**
	 * Builds the same two contours as buildFolderPath through addCornerPolygon, which takes one
	 * weight per vertex, so each weight list must match its polygon's vertex count.
	 */
	private void buildFolderTabPath(Path path, float d) {
		final float r = size2.height*0.1f;
		ArrayList<PointF> points = new ArrayList<>();
		addFolderBody(points, size2.width, size2.height, d, size2.width*(-.5f), size2.height*(-.5f));
		ArrayList<Float>	weights = new ArrayList<>();
		// Vertices 2 and 3, the ends of the diagonal cut, stay sharp. Every other body corner is
		// toggled by r.
		for (int i=0; i<points.size(); ++i){
			switch (i){
				case 2:
				case 3:
					weights.add(0.0f);
					break;
				default:
					weights.add(r);
			}
		}
		CurvePaths.addCornerPolygon(path, points, weights);
		points.clear();
		addFolderTab(points, size2.width, size2.height, d, size2.width*(-.5f), size2.height*(-.5f));
		weights.clear();
		// Only the tab's right-angle corner, vertex 1, is toggled.
		weights.add(0.0f);
		weights.add(r);
		weights.add(0.0f);
		CurvePaths.addCornerPolygon(path, points, weights);
	}

	@Override
	public final boolean containsPoint(PointF localPosition, float touchRange) {
		final PointF p = toLocalPoint(localPosition);
		p.x *= flipX ? -1 : 1;
		p.y *= flipY ? -1 : 1;
		final float s = getTotalScale();
		final float sw = size2.width*s;
		final float sh = size2.height*s;
		final float sx = -sw*.5f;
		final float sy = -sh*.5f;
		// The box is the whole scaled rectangle centred on the origin; mode 0 hits anywhere inside
		// it, ignoring the cut and the tab.
		final RectF box = new RectF(sx, sy, -sx, -sy);

		switch (drawMode){
			case 0: {
				return box.contains(p.x, p.y);
			}
			case 1: {
				// The offset is scaled by s like the sizes, so these body vertices line up with
				// the drawn strokePath.
				final float d = (applyStroke()*0.5f + mDashEffect.params.length*0.5f*1.2f)*s;
				ArrayList<PointF> points = new ArrayList<>();
				addFolderBody(points, sw, sh, d, sx, sy);
				// Here lt is the top-left vertex, rb the bottom end of the cut and rt its right
				// end. At s = 1, a size of 35 by 14 and d = 0.7: k = 6.3, lt is (-17.5, -7), rb is
				// (11.2, 7), rt is (17.5, 0.7), pdW = 2.87 and pdH = 1.4.
				final PointF lt = points.get(0);
				final PointF rb = points.get(3);
				final float pdW = (rb.x-lt.x)*0.1f;
				final float pdH = (rb.y-lt.y)*0.1f;
				// The area padded 10% in from the top, the left and the bottom, and ending at the
				// cut, lies inside the outline, so a point there is a miss.
				final RectF innerContainerRect = new RectF(lt.x+pdW, lt.y+pdH, rb.x, rb.y-pdH);
				final boolean p_containedInFoldingR = innerContainerRect.contains(p.x, p.y);
				if (p_containedInFoldingR) return false;

				final PointF rt = points.get(2);
				// In the strip between rb.x and pdW short of rt, the inner area reaches up to the
				// line from pdH above rb to pdW left of rt. A point between the top padding and
				// that line is also a miss.
				if (rb.x<=p.x&&p.x<rt.x-pdW){
					final PointF p0 = new PointF(rb.x, rb.y-pdH);
					final PointF p1 = new PointF(rt.x-pdW, rt.y);
					final float a = (p1.y-p0.y)/(p1.x-p0.x);
					final float b = p1.y-p1.x*a;
					final float y = a*p.x+b;
					final boolean p_containedInFoldingT = lt.y+pdH<p.y&&p.y<y;
					if (p_containedInFoldingT) return false;
				}

				return hitRectEdges(box, p, touchRange);
			}
			case 2: {
				if (box.contains(p.x, p.y)) return true;
				return hitRectEdges(box, p, touchRange);
			}
		}
		return false;
	}

	/**
	 * Tests the four edges of the box, clockwise from the top, then a diagonal across the
	 * bottom-right corner whose legs are 40% of the box height, e.g. 5.6 for a height of 14.
	 */
	private static boolean hitRectEdges(RectF box, PointF p, float touchRange) {
		if (LineHitUtils.isPointNearLine(box.left,  box.top,	box.right, box.top,   	p.x, p.y, touchRange)) return true;
		if (LineHitUtils.isPointNearLine(box.right, box.top,	box.right, box.bottom, 	p.x, p.y, touchRange)) return true;
		if (LineHitUtils.isPointNearLine(box.right, box.bottom,box.left,  box.bottom,	p.x, p.y, touchRange)) return true;
		if (LineHitUtils.isPointNearLine(box.left,  box.bottom,box.left,  box.top, 		p.x, p.y, touchRange)) return true;

		// diagonal edge of the folded corner
		final float d = box.height()*0.4f;
		if (LineHitUtils.isPointNearLine(box.right, box.bottom-d, box.right-d,  box.bottom, p.x, p.y, touchRange)) return true;

		return false;
	}

	private static void addFolderBody(ArrayList<PointF> points, float sw, float sh, float d, float sx, float sy) {
		// k is the cut's leg along both the right and bottom edges, e.g. sh = 14 and d = 0.7 give
		// 6.3. The vertices run top-left, top-right, top of the cut, bottom of the cut,
		// bottom-left.
		final float k = sh*0.4f+d;
		final float sx2 = sx+0;
		final float sy2 = sy+0;
		final float ex  = sx2+sw;
		final float ey  = sy2+sh;
		points.add(new PointF(sx2,	    	sy2));
		points.add(new PointF(ex,    	sy2));
		points.add(new PointF(ex,  	ey-k));
		points.add(new PointF(ex-k,     ey));
		points.add(new PointF(sx2,	   	ey));
	}

	private static void addFolderTab(ArrayList<PointF> points, float sw, float sh, float d, float sx, float sy) {
		// The tab's legs are 40% of the height minus d, e.g. 4.9 for sh = 14 and d = 0.7. That
		// leaves 2d, here 1.4, between the tab and the cut along each edge.
		final float j = sh*0.4f-d;
		final float ex  = sx+sw;
		final float ey  = sy+sh;
		// sh - j + sy equals ey - j and sw - j + sx equals ex - j, so the vertices are the tab's
		// top, the box corner and the tab's left end.
		points.add(new PointF(ex,   sh-j+sy));
		points.add(new PointF(ex,	ey));
		points.add(new PointF(sw-j+sx,	ey));
	}

	@Override
	public final float getHandleRadius() {
		return 0.14f;
	}

	public static final class FolderIcon extends IconDrawable {
		public FolderIcon(){
		}

		public FolderIcon(byte flag){
			super(-1);
		}

		private Path path = null;

		@Override
		public final void updateShape(){
			// For an iconSize of 100, the box is 80 by 54, k = 27 and the stroke is 2. The tab
			// legs are then d = 27 - 5.4 - 2 = 19.6, shorter than the cut, which leaves a gap.
			final float sx = iconSize*0.1f;
			final float sy = iconSize*0.23f;
			final float ex = iconSize*0.9f;
			final float ey = iconSize*0.77f;
			final RectF box = new RectF(sx, sy, ex, ey);
			final float k = box.height()*0.5f;
			final float strokeW = iconSize*0.02f;
			final float d = k-box.height()*0.1f-strokeW;

			 path = (path != null) ? path : new Path();
			 path.reset();

			 path.moveTo(box.left, box.top);
			 path.lineTo(box.right,	box.top);
			 path.lineTo(box.right, box.bottom-k);
			 path.lineTo(box.right-k,    box.bottom);
			 path.lineTo(box.left, box.bottom);
			 path.close();

			 path.moveTo(box.right,   	box.bottom-d);
			 path.lineTo(box.right,   	box.bottom);
			 path.lineTo(box.right-d,   box.bottom);
			 path.close();

			strokePaint.setStrokeWidth(iconSize*0.02f);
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
