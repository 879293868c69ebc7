/*
 * Defines a fixed-size circle shape and its icon, both drawn through ShapePaths.drawPetalOutline
 * with outline type 0. The shape can neither scale nor rotate, and it is hit-tested analytically
 * by squared distance from its center for each draw mode.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

public final class CircleShape extends HandleHinterBase {
	public CircleShape(IntSize size, float toolResolution, float customScale, PointF position) {
		super(size, toolResolution, customScale, position);
		refresh();
	}
	
	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// This is a square box 21.6% of baseSize per side, for example 21.6 by 21.6 for baseSize
		// 100.
		float base = baseSize * 0.12f * 1.8f;
		if (size2 == null){
			size2 = new AspectRatio();
		}
		size2.set(base, base);
	}

	@Override
	public final void refresh() {
		float halfWidth = size2.width * 0.5f;
		float halfHeight = size2.height * 0.5f;
		if (basePath == null) {
			basePath = new Path();
		}
		basePath.reset();
		// The inner radii passed below are the half sizes minus this border, which gives the
		// outline both an inner and an outer contour.
		float borderWidth = ShapePaths.SizeRatio.scaleFor(0, halfHeight);
		ShapePaths.drawPetalOutline(basePath, 0, toggled, 0, 0, halfWidth - borderWidth, halfHeight - borderWidth, halfWidth, halfHeight);
	}
	
	@Override
	public final boolean canScale() { return false; }
	@Override
	public final boolean canRotate() { return false; }

	@Override
	public final float getHandleRadius() {
		return 0.12f;
	}
	@Override
	public final boolean containsPoint(PointF viewPoint, float inflate) {
		PointF p = toLocalPoint(viewPoint);
		// Despite its name, this holds the scaled outer radius; comparing squared distances avoids
		// a square root on each test.
		float borderWidth = size2.width * 0.5f * getTotalScale();
		float sqrDist = p.x * p.x + p.y * p.y;
		switch (drawMode) {
		case 0:
			return (sqrDist <= (borderWidth * borderWidth));
		// Points within 45% of the radius fall in the hole and miss; any other point falls through
		// to the outer test. With radius 10.8 the hole radius is 4.86, and inflate 4 widens the
		// outer limit to 12.8.
		case 1:
			float inner = (0.45f * borderWidth);
			if (sqrDist <= (inner * inner)) return false;
		case 2:
			float outer = (borderWidth + (float) Math.sqrt(inflate));
			return (sqrDist <= (outer * outer));
		}
		return false;
	}

	// region: == Inner Class ==
	
	public static final class CircleIcon extends IconDrawable {
		private Path circlePath = null;

		public CircleIcon() {}

		public CircleIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit(){}

		@Override
		public final void updateShape() {
			// The radius is 40% of the icon size, centered on the icon's center point.
			float halfWidth = iconSize * 0.4f;
			float halfHeight = iconSize * 0.4f;
			circlePath = (circlePath != null)?circlePath:new Path();
			circlePath.reset();
			float borderWidth = ShapePaths.SizeRatio.scaleFor(0, halfHeight);
			ShapePaths.drawPetalOutline(circlePath, 0, false, centerX, centerY, halfWidth - borderWidth, halfHeight - borderWidth, halfWidth, halfHeight);
			strokePaint.setStrokeWidth(iconSize * 0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Fills at alpha 160 first, then strokes on top so the edge stays visible.
			fillPaint.setAlpha(160);
			canvas.drawPath(circlePath, fillPaint);
			canvas.drawPath(circlePath, strokePaint);
		}
	}

	// endregion
}
