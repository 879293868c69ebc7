/*
 * Builds an editor shape that can neither rotate nor scale: a 28-point outline traced around a 4:1
 * box inside a padded rectangular frame. It also holds a toolbar drawable that draws a stepped
 * corner. updatePath sets size2 and minSize from baseSize. refresh then builds strokePath from
 * addGearPoints and innerPath from getPadding, and setStrokeWidth reruns refresh because both read
 * the stroke width. containsPoint rebuilds the same points at the current scale and combines the
 * outline and frame tests according to componentState.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class GearIcon extends ClickableShape {

	public GearIcon() {
		super();
	}
	
	@Override
	public final void setStrokeWidth(int newStrokeWidth) {
		super.setStrokeWidth(newStrokeWidth);

		// The outline points and the frame both depend on stroke width, so both are rebuilt.
		refresh();
	}
	
	@Override
	public final void updateStroke() {

		handleIds = new ArrayList<>();
		handleIds.add(Integer.valueOf(1));
		handleIds.add(Integer.valueOf(2));
		handleIds.add(Integer.valueOf(3));
		handleIds.add(Integer.valueOf(4));
		handleIds.add(Integer.valueOf(5));
		handleIds.add(Integer.valueOf(0));
	}

	@Override
	public final float getHandleRadius() {
		return 0.12f;
	}

	@Override
	public final void updatePath() {
		// baseSize 100 gives a 12-unit short side, size2 48 by 12 and minSize 12 by 12.
		float shortSideLength = baseSize * 0.12f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(shortSideLength * 4f, shortSideLength);
		minSize.set(shortSideLength, shortSideLength);
	}

	@Override
	public final void refresh() {
		buildOutline();
		buildFrame();
	}

	private void buildOutline() {
		ArrayList<PointF> points = new ArrayList<>();
		// minSize.width is passed as the tooth unit, and the offsets centre the box on the origin.
		addGearPoints(points, size2.width, size2.height,
				minSize.width, strokeStyle.widthParams.width,
				size2.width * -0.5f, size2.height * -0.5f);

		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();
		CurvePaths.addPolygon(strokePath, points);
	}

	private void buildFrame() {
		// The frame is size2 grown by stroke width plus a fifth of the short side, for example 48
		// + 2 + 2.4 = 52.4 wide; isInsideBounds tests this rectangle scaled.
		float padding = getPadding();
		float width = size2.width + padding;
		float height = size2.height + padding;
		float left = -0.5f * width;
		float top = -0.5f * height;
		float right = left + width;
		float bottom = top + height;

		innerPath = innerPath != null ? innerPath : new Path();
		innerPath.reset();
		innerPath.moveTo(left, top);
		innerPath.lineTo(right, top);
		innerPath.lineTo(right, bottom);
		innerPath.lineTo(left, bottom);
		innerPath.close();
	}

	private float getPadding() {
		return strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	/**
	 * Traces from the left edge across the top, down the right and back along the bottom. With
	 * toothUnit 12 and stroke 2, t = 1.2 + 2 = 3.2 and depth = 0.72 + 3.2 + 2 = 5.92. For a
	 * 48-by-12 box at (-24,-6) that gives steps at x = -18.08 and 18.08, toothTopY -0.08 and
	 * toothBottomY 0.08.
	 */
	private static void addGearPoints(ArrayList<PointF> p, float w, float h, float toothUnit,
			float strokeWidth, float ox, float oy) {
		float right = ox + w;
		float bottom = oy + h;
		float toothUnitWithStroke = (toothUnit * 0.1f) + strokeWidth;
		float toothDepth = (toothUnit * 0.06f) + toothUnitWithStroke + strokeWidth;
		float toothTopY = oy + toothDepth;
		float toothBottomY = bottom - toothDepth;
		float toothRightX = right - toothDepth;
		float toothLeftX = ox + toothDepth;

		p.add(new PointF(ox, toothTopY));
		p.add(new PointF(toothUnitWithStroke + ox, toothTopY));
		p.add(new PointF(toothUnitWithStroke + ox, oy));
		p.add(new PointF(ox, oy));

		p.add(new PointF(ox, toothUnitWithStroke + oy));
		p.add(new PointF(toothLeftX, toothUnitWithStroke + oy));
		p.add(new PointF(toothLeftX, oy));
		p.add(new PointF(toothRightX, oy));
		p.add(new PointF(toothRightX, toothUnitWithStroke + oy));
		p.add(new PointF(right, toothUnitWithStroke + oy));
		p.add(new PointF(right, oy));
		p.add(new PointF(right - toothUnitWithStroke, oy));
		p.add(new PointF(right - toothUnitWithStroke, toothTopY));
		p.add(new PointF(right, toothTopY));

		p.add(new PointF(right, toothBottomY));
		p.add(new PointF(right - toothUnitWithStroke, toothBottomY));
		p.add(new PointF(right - toothUnitWithStroke, bottom));
		p.add(new PointF(right, bottom));
		p.add(new PointF(right, bottom - toothUnitWithStroke));
		p.add(new PointF(toothRightX, bottom - toothUnitWithStroke));
		p.add(new PointF(toothRightX, bottom));
		p.add(new PointF(toothLeftX, bottom));
		p.add(new PointF(toothLeftX, bottom - toothUnitWithStroke));
		p.add(new PointF(ox, bottom - toothUnitWithStroke));
		p.add(new PointF(ox, bottom));
		p.add(new PointF(ox + toothUnitWithStroke, bottom));
		p.add(new PointF(ox + toothUnitWithStroke, toothBottomY));
		p.add(new PointF(ox, toothBottomY));
	}
	
	@Override
	public final boolean containsPoint(PointF p, float touchThreshold) {
		// The local point is used without flip mirroring.
		p = toLocalPoint(p);

		// State 2 hits inside the padded frame or near the outline. State 0 hits only near the
		// outline. State 1 hits only inside the frame. Any other componentState never hits.
		switch (componentState) {
			case 2: {
				if (isInsideBounds(p))
					return true;

				// Tooth unit and stroke width are scaled along with the box so the points match
				// the drawn outline at the current scale.
				float totalScale = getTotalScale();
				float width = size2.width * totalScale;
				float height = size2.height * totalScale;

				ArrayList<PointF> points = new ArrayList<>();
				addGearPoints(points, width, height,
						minSize.width * totalScale, strokeStyle.widthParams.width * totalScale,
						width * -0.5f, height * -0.5f);

				return LineHitUtils.isPointNearPolyline(points, p, touchThreshold, true);
			}
			case 0: {
				float totalScale = getTotalScale();
				float width = size2.width * totalScale;
				float height = size2.height * totalScale;
				// Touches inside the central box of 80 percent of width and height are rejected
				// before the outline test.
				float innerWidth = width * 0.8f;
				float innerHeight = height * 0.8f;

				if (new RectF(innerWidth * -0.5f, innerHeight * -0.5f,
						innerWidth * 0.5f, innerHeight * 0.5f).contains(p.x, p.y)) {
					return false;
				}

				ArrayList<PointF> points = new ArrayList<>();
				addGearPoints(points, width, height,
						minSize.width * totalScale, strokeStyle.widthParams.width * totalScale,
						width * -0.5f, height * -0.5f);

				return LineHitUtils.isPointNearPolyline(points, p, touchThreshold, true);
			}
			case 1: {
				return isInsideBounds(p);
			}
			default: {
				return false;
			}
		}
	}

	private boolean isInsideBounds(PointF p) {
		float totalScale = getTotalScale();
		float padding = getPadding();
		// Scaled half extents of buildFrame's rectangle: with stroke 2 at scale 1, (48 + 4.4) / 2
		// = 26.2.
		float halfWidth = (size2.width + padding) * totalScale * 0.5f;
		float halfHeight = (size2.height + padding) * totalScale * 0.5f;

		return new RectF(-halfWidth, -halfHeight, halfWidth, halfHeight).contains(p.x, p.y);
	}
	
	@Override
	public final boolean canRotate() {
		return false;
	}
	
	@Override
	public final boolean canScale() {
		return false;
	}

	// icon creator

	public static final class OutlineDrawable extends IconDrawable {

		public OutlineDrawable() {
			super();
		}

		public OutlineDrawable(byte unused) {
			super(-1);
		}

		@Override
		public final void onInit() {
		}

		/**
		 * Set by updateShape and applied to strokePaint on each draw, so updateShape must run
		 * before drawContent.
		 */
		private float strokeWidth = 0;
		private Path arrowPath = null;

		@Override
		public final void updateShape() {
			strokeWidth = iconSize * 0.04f;

			arrowPath = arrowPath != null ? arrowPath : new Path();
			arrowPath.reset();

			float left = iconSize * 0.15f;
			float top = iconSize * 0.15f;
			// At iconSize 100, stroke is 4, toothUnitWithStroke 24 and toothSize 40. The path
			// visits (15,85), (15,55), (39,55), (39,15), (15,15), (15,39), (55,39), (55,15) and
			// ends at (85,15): two arms meeting at a corner looped through overlapping rectangles.
			float unitSize = iconSize * 0.12f;
			float toothUnit = iconSize * 0.2f;
			float toothUnitWithStroke = toothUnit + strokeWidth;
			float toothSize = unitSize + toothUnitWithStroke + strokeWidth;

			arrowPath.moveTo(left, iconSize * 0.85f);
			arrowPath.lineTo(left, top + toothSize);
			arrowPath.lineTo(left + toothUnitWithStroke, top + toothSize);
			arrowPath.lineTo(left + toothUnitWithStroke, top);
			arrowPath.lineTo(left, top);
			arrowPath.lineTo(left, top + toothUnitWithStroke);
			arrowPath.lineTo(left + toothSize, top + toothUnitWithStroke);
			arrowPath.lineTo(left + toothSize, top);
			arrowPath.lineTo(iconSize * 0.85f, top);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			strokePaint.setStrokeWidth(strokeWidth);
			canvas.drawPath(arrowPath, strokePaint);
		}
	}
}
