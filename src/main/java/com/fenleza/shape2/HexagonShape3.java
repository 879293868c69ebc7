/*
 * Builds a horizontally stretched six-sided outline whose slanted ends take 0.3 of its height, and
 * hit-tests touches against it; a nested icon draws the same figure. updatePath sets size2 and
 * minSize from baseSize, then refresh builds basePath as a straight polygon or, when toggled is
 * set, as a smoothed curve through the same points. addHexagonPoints supplies the vertices for
 * drawing and hit testing alike, and isInsideHexagon depends on its point order. containsPoint
 * regenerates the vertices at the current scale instead of reading basePath.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * ```
 *     /---\
 *    /     \
 *   /       \
 *   \       /
 *    \     /
 *     \---/
 * ```
 */
public final class HexagonShape3 extends HandleHinterBase {
	public HexagonShape3(IntSize baseSize, float iNewLeft, float iNewTop, PointF iPtCentre) {
		super(baseSize, iNewLeft, iNewTop, iPtCentre);
		// Building the path here reads size2, and the dash spacing is set to 30.
		refresh();
		setDashSpacing(30);
	}

	@Override
	public final void updateStroke() {
		// The list is replaced on each call: ids 1 to 4, then 0.
		handleIds = new ArrayList<>();

		Integer bh = 1;
		Integer tl = 2;
		Integer tr = 3;
		Integer br = 4;

		handleIds.add(bh);
		handleIds.add(tl);
		handleIds.add(tr);
		handleIds.add(br);

		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// Example with baseSize 100: pieceL is 11, size2 38.5 by 11 and the minimum 27.5 by 11, so
		// the height cannot shrink below its default.
		float pieceL = baseSize * 0.11f;

		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(3.5f * pieceL, pieceL);

		//calc size
		minSize.set(2.5f * pieceL, 1f * pieceL);
	}

	@Override
	public final void refresh() {
		// Both branches overwrite basePath from the same six vertices; toggled picks the smoothed
		// one.
		if (toggled) {
			buildStrokedPath();
		} else {
			applyStroke();
		}
	}

	private void applyStroke() {
		ArrayList<PointF> hexagonPoints = new ArrayList<>();
		addHexagonPoints(hexagonPoints, size2.width, size2.height, -0.5f * size2.width, -0.5f * size2.height);

		basePath = basePath != null ? basePath : new Path();

		basePath.reset();
		// The first vertex starts the contour and the rest are joined with straight lines; close()
		// adds the left-middle to top-left edge.
		for (int i = 0; i < hexagonPoints.size(); i++) {
			PointF pt = hexagonPoints.get(i);

			if (i == 0) {
				basePath.moveTo(pt.x, pt.y);
			} else {
				basePath.lineTo(pt.x, pt.y);
			}
		}
		basePath.close();
	}

	private void buildStrokedPath() {
		ArrayList<PointF> hexagonPoints = new ArrayList<>();
		addHexagonPoints(hexagonPoints, size2.width, size2.height, -0.5f * size2.width, -0.5f * size2.height);

		basePath = basePath != null ? basePath : new Path();

		basePath.reset();
		// Passes a tenth of the height as the smoothing amount, 1.1 for a height of 11.
		CurvePaths.addSmoothCurve(basePath, hexagonPoints, 0.1f * size2.height, true);
	}

	private static void addHexagonPoints(ArrayList<PointF> iPoints, float w, float h, float iOffsetX, float iOffsetY) {
	// create the hexagon points
		float smallEdge = h * 0.3f;

		float l = 0f + iOffsetX;
		float r = l + w;
		float t = 0f + iOffsetY;
		float b = t + h;

		float centerY = 0.5f * (t + b);
		float leftSmallLength  = l +       smallEdge;
		float rightSmallLength = r -       smallEdge;

		// Order: 0 top-left, 1 top-right, 2 right middle, 3 bottom-right, 4 bottom-left, 5 left
		// middle. Example with w 38.5, h 11, offsets -19.25 and -5.5: smallEdge 3.3 gives
		// (-15.95,-5.5), (15.95,-5.5), (19.25,0), (15.95,5.5), (-15.95,5.5), (-19.25,0).
		iPoints.add(new PointF(leftSmallLength , t));
		iPoints.add(new PointF(rightSmallLength, t));

		iPoints.add(new PointF(r, centerY));

		iPoints.add(new PointF(rightSmallLength, b));
		iPoints.add(new PointF(leftSmallLength , b));

		iPoints.add(new PointF(l, centerY));
	}

	@Override
	public final boolean containsPoint(PointF pt, float tolerance) {
		// preprocessing
		pt = toLocalPoint(pt);
		// Undoing the flip lets the unflipped vertices below be used.
		pt.x *= (flipX ?  -1  :  1);
		pt.y *= (flipY ?  -1  :  1);

		AspectRatio rawSize = size2;
		float scale = getTotalScale();
		float scaledWidth  = rawSize.width  * scale;
		float scaledHeight = rawSize.height * scale;

		ArrayList<PointF> hexagonPoints = new ArrayList<>();
		addHexagonPoints(hexagonPoints, scaledWidth, scaledHeight, -0.5f * scaledWidth, -0.5f * scaledHeight);

		// hit test and return result
		switch (drawMode) {
			case 0:
				return isInsideHexagon(hexagonPoints, pt);
			case 1:
				// points well inside the outline do not hit it
				PointF pt0 = hexagonPoints.get(0);
				PointF pt3 = hexagonPoints.get(3);
				// Both insets are a tenth of the top-left to bottom-right x distance; with that
				// distance 31.9 the box is x -12.76 to 12.76, y -2.31 to 2.31. If twice the inset
				// reaches the height the box is empty, contains returns false, and every point
				// goes on to the edge test.
				float deltaX = 0.1f * (pt3.x - pt0.x);
				float deltaY = 0.1f * (pt3.x - pt0.x);

				if (new RectF(pt0.x + deltaX, pt0.y + deltaY, pt3.x - deltaX, pt3.y - deltaY).contains(pt.x, pt.y))
					return false;
				return LineHitUtils.isPointNearPolyline(hexagonPoints, pt, tolerance, true);
			case 2:
				// drawMode 2: inside the hexagon, or within tolerance of its outline.
				if (isInsideHexagon(hexagonPoints, pt))
					return true;
				return LineHitUtils.isPointNearPolyline(hexagonPoints, pt, tolerance, true);
			default:
				return false;
		}
	}

	private static boolean isInsideHexagon(ArrayList<PointF> hexagonPoints, PointF pt) {
		// Vertices 5 and 2 give the left and right extremes, 0 and 3 the top and bottom, so points
		// outside that box are rejected before any line maths.
		PointF r0 = hexagonPoints.get(5);
		PointF r1 = hexagonPoints.get(0);
		PointF r2 = hexagonPoints.get(2);
		PointF r3 = hexagonPoints.get(3);

		float l = r0.x;
		float r = r2.x;
		float t = r1.y;
		float b = r3.y;
		RectF boundingRect = new RectF(l, t, r, b);

		if (!boundingRect.contains(pt.x, pt.y))
			return false;
		else {//check in boundingRect

			// At or above the middle row, pt must lie between edges 0 to 5 and 1 to 2, each
			// written as y = a x + b and solved for x at pt.y. Example with the vertices above and
			// pt.y -2.75: a0 is about -1.667, b0 about -32.08, so minX is about -17.6, halfway
			// along the slant.
			if (pt.y <= hexagonPoints.get(5).y) {
				PointF ori0 = hexagonPoints.get(0);
				PointF d0 = hexagonPoints.get(5);
				PointF ori1 = hexagonPoints.get(1);
				PointF d1 = hexagonPoints.get(2);
				float a0 = (d0.y - ori0.y) / (d0.x - ori0.x);
				float a1 = (d1.y - ori1.y) / (d1.x - ori1.x);
				float b0 = ori0.y - ((a0) * ori0.x);
				float b1 = ori1.y - ((a1) * ori1.x);
				float minX = (pt.y - b0) / a0;
				float maxX = (pt.y - b1) / a1;
				DebugLog.verbose("CheckInside" ,"touchPt.x  = " + pt.x + ", minX = " + minX + ", maxX = " + maxX);
				return (minX <= pt.x && pt.x <= maxX);
			}
			else {
				// Below the middle row the lower edges 5 to 4 and 2 to 3 bound pt the same way.
				PointF ori0 = hexagonPoints.get(5);
				PointF d0 = hexagonPoints.get(4);
				PointF ori1 = hexagonPoints.get(2);
				PointF d1 = hexagonPoints.get(3);
				float a0 = (d0.y - ori0.y) / (d0.x - ori0.x);
				float a1 = (d1.y - ori1.y) / (d1.x - ori1.x);
				float b0 = ori0.y - ((a0) * ori0.x);
				float b1 = ori1.y - ((a1) * ori1.x);
				float minX = (pt.y - b0) / a0;
				float maxX = (pt.y - b1) / a1;
				DebugLog.verbose("CheckInside" ,"touchPt.x  = " + pt.x + ", minX = " + minX + ", maxX = " + maxX);
				return (minX <= pt.x && pt.x <= maxX);
			}
		}
	}

	@Override
	public final boolean canScale () {return false;}

	@Override
	public final boolean canRotate() {return false;}

	/**
	 * Same 0.11 factor that updatePath applies to baseSize.
	 */
	@Override
	public final float getHandleRadius() {return 0.11f;}

	public static final class HexagonIcon extends IconDrawable {
		private Path path = null;

		@SuppressWarnings("unused")
		public HexagonIcon () {
			super();
		}

		public HexagonIcon (byte markUsePureST) {
			super(-1);
		}

		@Override
		public final void updateShape() {
			// Example with iconSize 100: half height 22, sides at x 8 and 92, smallEdge 0.3 * 44 =
			// 13.2; w holds the height and only feeds smallEdge, and the vertical placement comes
			// from centerY, which this class does not declare.
			float halfHeight = 0.22f * iconSize;
			float l = 0.08f * iconSize;
			float t = centerY - halfHeight;
			float r = 0.92f * iconSize;
			float b = centerY + halfHeight;
			float w = halfHeight * 2f;
			float h = w;
			float smallEdge = h * 0.3f;

			path = path != null ? path : new Path();
			path.reset();
			path.moveTo(l + smallEdge, t);
			path.lineTo(r - smallEdge, t);
			path.lineTo(r, centerY);
			path.lineTo(r - smallEdge, b);
			path.lineTo(l + smallEdge, b);
			path.lineTo(l, centerY);
			path.close();

			strokePaint.setStrokeWidth(iconSize * 0.03f);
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
