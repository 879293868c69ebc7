/*
 * Builds a six-sided outline from ShapePaths.addHexagon, optionally smoothed, plus a preview icon
 * of the straight outline. updatePath sets size2 from baseSize. refresh, also run by the
 * constructor, rebuilds basePath from size2 centred on the origin, using straight edges or a
 * rounded curve according to toggled. containsPoint regenerates the vertices at the displayed
 * scale and, depending on drawMode, tests the touch against the filled polygon, a band along its
 * edges, or either. The hit tests rely on the vertex order that addHexagon returns: vertex 0 is
 * read as the top, 3 as the bottom, and 5 and 1 as the left and right extents.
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

public final class HexagonShape5 extends HandleHinterBase {

	public HexagonShape5(IntSize baseSize, float left, float top, PointF centerPoint) {
		super(baseSize, left, top, centerPoint);
		// Builds basePath at once. It reads size2, which must be set when the super
		// constructor returns.
		refresh();
	}

	@Override
	public final void refresh() {
		ArrayList<PointF> polygonPoints = new ArrayList<>();
		// Passing minus half the size as the top-left corner centres the polygon on the origin.
		ShapePaths.addHexagon(polygonPoints, size2.width, size2.height, -size2.width*0.5f, -size2.height*0.5f);

		//draw basePath
		if (basePath == null) basePath = new Path(); else basePath.reset();

		if (toggled) {
			// toggled only changes basePath, to a curve rounded by 0.06 of size2.getMinSide(). The
			// hit tests below always use the straight vertices.
			CurvePaths.addSmoothCurve(basePath, polygonPoints, 0.06f*size2.getMinSide(), true);
		} else {
			CurvePaths.addPolygon(basePath, polygonPoints);
		}
	}

	@Override
	public final void updateStroke() {
		// Replaces any earlier list with ids 1, 2, 0 in that order.
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	@Override
	public final boolean containsPoint(PointF touchPoint, float touchRadius) {
		//1. map point touched to local coordinate
		PointF ptTouch = toLocalPoint(touchPoint);

		//2. flip point based on flipX/Y flag
		ptTouch.x *= (flipX) ? -1:1;
		ptTouch.y *= (flipY) ? -1:1;

		//3. check whether point is around the polygon
		float scaleRatio = getTotalScale();
		float curRectWidth  = size2.width*scaleRatio;
		float curRectHeight = size2.height*scaleRatio;

		// The vertices are rebuilt at the scaled size on every call, independently of the list
		// built in refresh.
		ArrayList<PointF> polygonPoints = new ArrayList<>();
		ShapePaths.addHexagon(polygonPoints, curRectWidth, curRectHeight, -curRectWidth*0.5f, -curRectHeight*0.5f);

		switch (drawMode) {
		case 0: {
			return isInsidePolygon(polygonPoints, ptTouch);
		}

		case 1: {
			// Band mode builds an inner hexagon inset by 10% of the x span (vertex 5 to vertex 1)
			// at its side vertices and by 10% of the y span (vertex 0 to vertex 3) at its top and
			// bottom vertices. A touch inside the inner hexagon misses; any other touch hits only
			// if it is within touchRadius of the outer edges.
			PointF ptLeft1 = polygonPoints.get(0);
			PointF ptLeft2 = polygonPoints.get(3);
			PointF ptRight1 = polygonPoints.get(5);
			PointF ptRight2 = polygonPoints.get(1);
			float left   = ptRight1.x;
			float right  = ptRight2.x;
			float top    = ptLeft1.y;
			float bottom = ptLeft2.y;

			float offsetLeft   = 0.1f*(right - left);
			float offsetTop    = 0.1f*(bottom - top);
			float leftOut  = left + offsetLeft;
			float rightOut = right - offsetLeft;
			float topOut   = top + offsetTop;
			float bottomOut= bottom - offsetTop;

			ArrayList<PointF> polygonPointsInner = new ArrayList<>();

			// The inner vertices keep the outer order, and the top and bottom vertices keep their
			// x, so isInsidePolygon can read both polygons by the same indices.
			polygonPointsInner.add(new PointF(ptLeft1.x, topOut));
			polygonPointsInner.add(new PointF(rightOut, polygonPoints.get(1).y));
			polygonPointsInner.add(new PointF(rightOut, polygonPoints.get(2).y));
			polygonPointsInner.add(new PointF(ptLeft1.x, bottomOut));
			polygonPointsInner.add(new PointF(leftOut, polygonPoints.get(4).y));
			polygonPointsInner.add(new PointF(leftOut, polygonPoints.get(5).y));

			if (isInsidePolygon(polygonPointsInner, ptTouch)) {
				return false;

			} else {
				return LineHitUtils.isPointNearPolyline(polygonPoints, ptTouch, touchRadius, true);
			}
		}

		case 2: {
			// Filled-or-band mode: a point inside the polygon hits, and otherwise it hits if it is
			// near the outline.
			if (isInsidePolygon(polygonPoints, ptTouch)) {
				return true;

			} else {
				return LineHitUtils.isPointNearPolyline(polygonPoints, ptTouch, touchRadius, true);
			}
		}
		}
		// Any drawMode other than 0, 1 or 2 falls through to false.
		return false;
	}

	private static boolean isInsidePolygon(ArrayList<PointF> polygonPoints, PointF ptTouchInput) {
		PointF ptTouch = ptTouchInput;

		PointF ptLeft1 = polygonPoints.get(0);
		PointF ptLeft2 = polygonPoints.get(3);
		PointF ptRight1 = polygonPoints.get(5);
		PointF ptRight2 = polygonPoints.get(1);
		if (new RectF(ptRight1.x, ptLeft1.y, ptRight2.x, ptLeft2.y).contains(ptTouch.x, ptTouch.y)) {

			if (ptTouch.x < ptLeft1.x) {
				PointF ptCorner1 = polygonPoints.get(0); //ptLeft1
				PointF ptCorner2 = polygonPoints.get(5); //ptRight1
				PointF ptCorner3 = polygonPoints.get(3); //ptLeft2
				PointF ptCorner4 = polygonPoints.get(4);
				// If vertex 0 is (0, -100) and vertex 5 is (-86.6, -50), then k1 = -50/86.6 ≈
				// -0.577 and b1 = -100, so at x = -40 the upper edge is at y ≈ -76.9 and the point
				// needs y of at least that.
				float k1 = (ptCorner1.y - ptCorner2.y) / (ptCorner1.x - ptCorner2.x);
				float k2 = (ptCorner3.y - ptCorner4.y) / (ptCorner3.x - ptCorner4.x);
				float b1 = ptCorner1.y - ptCorner1.x * k1;
				float b2 = ptCorner3.y - ptCorner3.x * k2;
				float y1 = k1 * ptTouch.x + b1;
				float y2 = k2 * ptTouch.x + b2;

				// The slanted edges are inclusive, unlike the rect test before them.
				return (ptTouch.y >= y1 && ptTouch.y <= y2);

			} else {
				PointF ptCorner1 = polygonPoints.get(0); //ptLeft1
				PointF ptCorner2 = polygonPoints.get(1); //ptRight2
				PointF ptCorner3 = polygonPoints.get(3); //ptLeft2
				PointF ptCorner4 = polygonPoints.get(2);
				float k1 = (ptCorner1.y - ptCorner2.y) / (ptCorner1.x - ptCorner2.x);
				float k2 = (ptCorner3.y - ptCorner4.y) / (ptCorner3.x - ptCorner4.x);
				float b1 = ptCorner1.y - ptCorner1.x * k1;
				float b2 = ptCorner3.y - ptCorner3.x * k2;
				float y1 = k1 * ptTouch.x + b1;
				float y2 = k2 * ptTouch.x + b2;

				return (ptTouch.y >= y1 && ptTouch.y <= y2);
			}

		} else {
			return false;
		}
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

	@Override
	public final void updatePath() {
		// baseSize 1000 gives unitLength 200, so size2 is 173.2 wide by 200 high. No minSize is
		// set here.
		float unitLength = 0.2f*baseSize;
		size2 = (size2 == null) ? new AspectRatio() : size2;
		size2.set(0.866f*unitLength, unitLength);
	}

	//----	class PreviewIcon    ----

	public static final class PreviewIcon extends IconDrawable {

		private Path path = null;

		public PreviewIcon() {}

		/**
		 * The byte argument is ignored; it only selects the super(-1) constructor.
		 */
		public PreviewIcon(byte unused) {
			super(-1);
		}

		@Override
		public final void updateShape() {
			// The height is 80% of the icon and the width 0.866 of that height, centred: iconSize
			// 100 gives 69.28 by 80 with its corner at (15.36, 10). The icon always uses straight
			// edges, whatever toggled is.
			float height = 0.8f*iconSize;
			float width  = 0.866f*height;
			float leftBase   = (iconSize-width)*0.5f;
			float topBase    = (iconSize-height)*0.5f;
			ArrayList<PointF> polygonPoints = new ArrayList<>();
			ShapePaths.addHexagon(polygonPoints, width, height, leftBase, topBase);
			path = (path == null) ? new Path() : path;
			path.reset();
			CurvePaths.addPolygon(path, polygonPoints);
			strokePaint.setStrokeWidth(0.04f*iconSize);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Uses the path from updateShape, which must run first because path starts as null;
			// the fill is drawn at alpha 160 under the stroke.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		@Override
		public final void onInit() {}

	}
	//----	class PreviewIcon    ----
}
