/*
 * Builds an arrow outline from points made by ShapePaths.addArrow. The code treats points 6 and 4
 * as opposite corners of the body and points 1, 2 and 3 as the head, with 2 at the tip. refresh
 * builds basePath as a straight polygon or, when toggled is set, through
 * CurvePaths.addCornerPolygon with a per-point size list. Both paths and containsPoint take the
 * stroke height from applyStroke, which reads the minSize that updatePath sets. HexagonIcon draws
 * the straight polygon in an icon box.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

// extends HandleHinterBase

public final class HexagonShape4 extends HandleHinterBase {
	//constructor
	public HexagonShape4(IntSize vcs, float scaleFactor, float xCanvasCenterFactor, PointF touchPt) {
		super(vcs, scaleFactor, xCanvasCenterFactor, touchPt);

		refresh();
	}

	/// ## override
	@Override
	public final float getHandleRadius() {
		return 0.18f;
	}

	@Override
	public final void updateStroke() {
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
		// E.g. baseSize 1000 gives a unit of 180, a 216 by 180 ratio, a 162 by 180 minimum and a
		// maximum height of 234.
		final float pathUnitSize = baseSize * 0.18f;
		size2 = (size2 != null) ? size2 : new AspectRatio();
		size2.set(pathUnitSize * 1.2f, pathUnitSize);
		minSize.set(pathUnitSize * 0.9f, pathUnitSize);
		maxSize.height = pathUnitSize * 1.3f;
	}

	@Override
	public final void refresh() {
		//build path (basePath)
		if (toggled) {
			buildDashedPath();
		} else {
			buildPolygonPath();
		}
	}

	private float applyStroke() {
		// Returns 0.5625 of the minimum height, e.g. 101.25 for a minimum of 180. It is tied to
		// minSize, not size2, so it does not follow changes to size2.height.
		return minSize.height*0.5f*1.125f;
	}

	private void buildPolygonPath() {
		//(1) get points of outline path
		ArrayList<PointF> arrowPoints = new ArrayList<PointF>();
		final float width = size2.width;
		final float height = size2.height;
		final float strokeHeight = applyStroke();
		final float left = -width*0.5f;
		final float top   = -height*0.5f;
		ShapePaths.addArrow(arrowPoints, width, height, strokeHeight, left, top);

		//(2) build basePath
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();
		for (int pointInd = 0; pointInd < arrowPoints.size(); pointInd++) {
			PointF point = arrowPoints.get(pointInd);
			if (pointInd == 0) {
				basePath.moveTo(point.x, point.y);
			} else {
				basePath.lineTo(point.x, point.y);
			}
		}
		basePath.close();
	}

	private void buildDashedPath() {
		//(1) get points of stroke path
		final float stickSize = size2.height * 0.1f;
		final float width = size2.width;
		final float height = size2.height;
		final float strokeHeight = applyStroke();
		final float left = -width*0.5f;
		final float top   = -height*0.5f;
		ArrayList<PointF> strokePoints = new ArrayList<>();
		ShapePaths.addArrow(strokePoints, width, height, strokeHeight, left, top);

		//(2) build basePath
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();

		ArrayList<Float> sticksize = new ArrayList<>();
		// Builds one value per outline point, so both lists stay the same length. Points 0 and 4
		// get 0, points 5 and 6 get 0.8 of stickSize (14.4 in the example), and all other points
		// get stickSize.
		for (int pointInd = 0; pointInd < strokePoints.size(); pointInd++) {
			switch (pointInd) {
				case 0:
					sticksize.add(0f);
					break;
				case 4:
					sticksize.add(0f);
					break;
				case 5:
				case 6:
					sticksize.add(stickSize*0.8f);
					break;
				default:
					sticksize.add(stickSize);
					break;
			}
		}

		CurvePaths.addCornerPolygon(basePath, strokePoints, sticksize);
	}

	@Override
	public final boolean containsPoint(PointF touchPt, float radius) {
		final PointF importantPoint = toLocalPoint(touchPt);
		importantPoint.x = importantPoint.x*((flipX) ? -1 : 1);
		// The local point is mirrored about the origin, which is the outline's centre, so a
		// flipped shape can be tested against the unflipped outline.
		importantPoint.y = importantPoint.y*((flipY) ? -1 : 1);

		final float totalScale = getTotalScale();
		final float width = size2.width*totalScale;
		final float height = size2.height*totalScale;
		// strokeHeight is scaled along with width and height, so the points are those used for
		// drawing, enlarged by getTotalScale.
		final float strokeHeight = applyStroke()*totalScale;
		final float left = -width*0.5f;
		final float top   = -height*0.5f;
		ArrayList<PointF> corners = new ArrayList<>();
		ShapePaths.addArrow(corners, width, height, strokeHeight, left, top);

		// drawMode 0 tests the filled area, 1 tests only the band near the outline, and 2 tests
		// either; other values never hit.
		switch (drawMode) {
			case 0:
				return isPointInside(corners, importantPoint);
			case 1: {
				//(1.1) check if point (touchPt) is in rect of arrow
				final PointF corner6 = corners.get(6);
				final PointF corner4 = corners.get(4);
				// The gaps are a tenth of the width and height spanned by P6 and P4. The rect is
				// shifted right by hGap on both sides and moved in by vGap at top and bottom, and
				// a point inside it is no hit.
				final float hGapSize = (corner4.x - corner6.x) * 0.1f;
				final float vGapSize = (corner4.y - corner6.y) * 0.1f;

				RectF rect = new RectF(corner6.x + hGapSize, corner6.y + vGapSize, corner4.x + hGapSize, corner4.y - vGapSize);
				if (rect.contains(importantPoint.x, importantPoint.y)) {
					return false;
				}

				//(1.2) check if point (touchPt) is in the inset triangle of the arrow's head
				final PointF corner1 = corners.get(1);
				final PointF corner2 = corners.get(2);
				final PointF corner3 = corners.get(3);
				final PointF triangleCornerPt1 = new PointF(corner2.x - hGapSize, corner2.y);
				// Points between the rect's right edge and the tip moved left by hGap are checked
				// against two lines through that moved tip, with the slopes of edges P1-P2 and
				// P3-P2. A y strictly between the two lines counts as the inner head and is
				// rejected.
				if (corner4.x + hGapSize <= importantPoint.x && importantPoint.x <= (triangleCornerPt1).x) {
					float k1, k3, b1, b2;
					k1 = (corner2.y - corner1.y)/(corner2.x - corner1.x);
					b1 = (triangleCornerPt1).y - k1*(triangleCornerPt1).x;

					k3 = (corner2.y - corner3.y)/(corner2.x - corner3.x);
					b2 = (triangleCornerPt1).y - k3*(triangleCornerPt1).x;

					final float upperLimit = k1*importantPoint.x+b1;
					final float lowerLimit = k3*importantPoint.x+b2;

					if (upperLimit < importantPoint.y && importantPoint.y < lowerLimit) {
						return false;
					}
				}

				// Every other point, including the rest of the head, is decided by its distance to
				// the outline within radius.
				return LineHitUtils.isPointNearPolyline(corners, importantPoint, radius, true);
			}
			case 2:
				if (isPointInside(corners, importantPoint)) {
					return true;
				}

				return LineHitUtils.isPointNearPolyline(corners, importantPoint, radius, true);
		}

		return false;
	}

	private static boolean isPointInside(ArrayList<PointF> corners, PointF importantPoint) {
		//(x1) check if point (touchPt) is in rect of arrow
		final PointF corner6 = corners.get(6);
		final PointF corner4 = corners.get(4);
		// The rect is non-empty only if P6 is above and left of P4, and RectF.contains leaves out
		// its right and bottom edges, so points there fall to the triangle test.
		RectF rect = new RectF(corner6.x, corner6.y, corner4.x, corner4.y);
		if (rect.contains(importantPoint.x, importantPoint.y)) {
			return true;
		}

		//(x2) check if point(touchPt) is in triangle of the arrow's head
		final PointF corner1 = corners.get(1);
		final PointF corner2 = corners.get(2);
		final PointF corner3 = corners.get(3);
		// A point outside both the body rect and the head triangle is not inside.
		if (GeometryUtils.isPointInTriangle(importantPoint, corner1, corner2, corner3)) {
			return true;
		}

		return false;
	}

	@Override
	public final boolean canScale() 	{return false;}

	/// ## icon
	public static final class HexagonIcon extends IconDrawable {
		//path
		private Path basePath = null;


		public HexagonIcon() {
			super();
		}

		public HexagonIcon(byte b) {
			super(-1);
		}

		/// ## override
		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			final float outterWidth = iconSize*0.8f;
			final float outterHeight = iconSize*0.8f;

			//(1) get points of outline path
			ArrayList<PointF> arrowPoints = new ArrayList<>();
			final float width = outterWidth;
			final float height = outterHeight;
			// Uses the same 0.5625 factor as applyStroke, but on the icon's own height, e.g. 0.45
			// of iconSize for the 0.8 box.
			final float strokeHeight = height*0.5f*1.125f;
			final float left = (iconSize - outterWidth)*0.5f;
			final float top   = (iconSize - outterHeight)*0.5f;
			ShapePaths.addArrow(arrowPoints, width, height, strokeHeight, left, top);

			//(2) build basePath
			basePath = (basePath != null) ? basePath : new Path();
			basePath.reset();

			for (int cornerInd = 0; cornerInd < arrowPoints.size(); cornerInd++) {
				PointF corner = arrowPoints.get(cornerInd);
				if (cornerInd == 0) {
					basePath.moveTo(corner.x, corner.y);
				} else {
					basePath.lineTo(corner.x, corner.y);
				}
			}
			basePath.close();

			strokePaint.setStrokeWidth(iconSize*0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The fill goes first so the outline stays on top, and basePath exists only once
			// updateShape has run.
			fillPaint.setAlpha(160);
			canvas.drawPath(basePath, fillPaint);

			canvas.drawPath(basePath, strokePaint);
		}
	}
}
