package com.fenleza.decoration;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.editor.toolbar.LineHitUtils;
import com.fenleza.shape2.HandleHinterBase;

import java.util.ArrayList;

/**
 * All points come from ShapePaths.addBracket centred on the origin. Points 0-2 form the tail
 * triangle and points 4 and 6 are opposite corners of the body rectangle, and hit testing depends
 * on that order.
 */
public final class TriangleShape extends HandleHinterBase {

	//construct
	public TriangleShape(IntSize size, float smallerSize, float textEdge, PointF centerOffset) {
		super(size, smallerSize, textEdge, centerOffset);
		// refresh reads size2 and minSize, so both must already be set when it runs here.
		refresh();
	}

	//override
	@Override public final void updateStroke() {
		// A fresh list replaces the old one, so repeated calls never duplicate ids.
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	@Override public final void updatePath() {
		//shape size relative to the base size
		float size = baseSize * 0.18F;
		// Example: baseSize 100 gives size 18, a 32.4 x 18 shape and a minSize of 25.2 x 18.
		float width = size*1.8F;
		float height = size;

		//init size2
		size2 = size2 !=null ? size2 : new AspectRatio();

		//update size2
		size2.set(width, height);

		minSize.set(size*1.4F, size);
	}

	@Override public final void refresh() {
		//generate bracket points
		ArrayList<PointF> bracketPoints = new ArrayList<>();
		// The path is built unscaled from size2; containsPoint rebuilds the same points with
		// the total scale applied.
		final float width = size2.width;
		final float height = size2.height;
		// Edge follows minSize.height, not the current height, e.g. 0.18 * 18 = 3.24.
		final float edge = 0.18F * minSize.height;
		// Offsets of half the width and height centre the points on the origin.
		ShapePaths.addBracket(bracketPoints, width, height, edge, -0.5F*width, -0.5F*height);

		//draw path
		basePath = basePath != null ? basePath : new Path();
		basePath.reset();
		if (toggled) {
			//first three points stay sharp, the rest get rounded corners
			float pathRadius = minSize.height * 0.1F;
			ArrayList<Float> radiusList = new ArrayList<>();
			for (int i=0; i<bracketPoints.size(); i++) {
				if (i < 3) {
					radiusList.add(0.0F);
				} else {
					radiusList.add(pathRadius);
				}
			}
			// radiusList is index-aligned with bracketPoints.
			CurvePaths.addCornerPolygon(basePath, bracketPoints, radiusList);
		} else {
			CurvePaths.addPolygon(basePath, bracketPoints);
		}
	}

	@Override public final boolean containsPoint(PointF ps, float distLimit) {
		final PointF point = toLocalPoint(ps);

		//flip
		point.x *= flipX ? -1 : 1;
		point.y *= flipY ? -1 : 1;

		//scaled shape size
		float totalScale = getTotalScale();
		float width = size2.width * totalScale;
		float height = size2.height * totalScale;
		// Must match the edge used in refresh, scaled the same way.
		float edge = minSize.height * totalScale * 0.18F;

		//generate bracket points
		ArrayList<PointF> bracket_points = new ArrayList<>();
		ShapePaths.addBracket(bracket_points, width, height, edge, -0.5F*width, -0.5F*height);

		//hit test depends on draw mode
		switch (drawMode) {
			case 0:
				return isInsideShape(bracket_points, point);
			case 1: {
				//points well inside the body do not hit the outline
				PointF topLeft = bracket_points.get(4);
				PointF bottomRight = bracket_points.get(6);
				// A 10% inset per side, so only the inner 80% of the body is excluded.
				float insetX = (bottomRight.x - topLeft.x) * 0.1F;
				float insetY = (bottomRight.y - topLeft.y) * 0.1F;
				if (new RectF(topLeft.x + insetX, topLeft.y + insetY, bottomRight.x - insetX, bottomRight.y - insetY).contains(point.x, point.y)) {
					return false;
				}
				return LineHitUtils.isPointNearPolyline(bracket_points, point, distLimit, true);
			}
			case 2:
				if (isInsideShape(bracket_points, point)) {
					return true;
				}
				return LineHitUtils.isPointNearPolyline(bracket_points, point, distLimit, true);
			// Unknown modes never hit.
			default:
				return false;
		}
	}

	//inside the body rectangle or the tail triangle
	private static boolean isInsideShape(ArrayList<PointF> points, PointF point) {
		PointF topLeft = points.get(4);
		PointF bottomRight = points.get(6);
		if (new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y).contains(point.x, point.y)) {
			return true;
		}
		// Outside the body, the point can still hit the triangle formed by points 0-2.
		return GeometryUtils.isPointInTriangle(point, points.get(0), points.get(1), points.get(2));
	}

	@Override public final float getHandleRadius() {
		return 0.18F;
	}

	//inner

	/**
	 * preview
	 */
	public static final class Preview extends IconDrawable {

		private Path bracketPath = null;

		//construct

		public Preview() {}

		//white variant
		public Preview(byte unused) {
			// The parameter only selects this overload; its value is ignored.
			super(-1);
		}

		//override
		@Override public final void updateShape() {
			final float width = iconSize * 0.8F;
			final float height = width * 0.86F;
			// Centres the path in the icon, e.g. iconSize 100 gives 80 x 68.8 at offset (10,
			// 15.6).
			final float dL = (iconSize - width)  * 0.5F;
			final float dT = (iconSize - height) * 0.5F;
			final float edge = height * 0.18F;
			//generate bracketPath
			{
				ArrayList<PointF> bracketPoints = new ArrayList<>();
				ShapePaths.addBracket(bracketPoints, width, height, edge, dL, dT);

				//add path
				bracketPath = bracketPath !=null ? bracketPath : new Path();
				bracketPath.reset();
				CurvePaths.addPolygon(bracketPath, bracketPoints);
			}

			//init stroke paint
			strokePaint.setStrokeWidth(iconSize * 0.02F);
		}

		@Override public final void drawContent(Canvas canvas) {
			// Alpha is reapplied on every draw; the fill goes first so the stroke stays on top.
			fillPaint.setAlpha(160);
			canvas.drawPath(bracketPath, fillPaint);
			canvas.drawPath(bracketPath, strokePaint);
		}

		@Override public final void onInit() {

		}
	}//Preview
}
