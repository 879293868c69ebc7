/*
 * Defines a fixed-size ring shape and its icon, drawn through ShapePaths.drawPetalOutline with
 * outline type 3. Like the circle, it can neither scale nor rotate and is hit-tested by squared
 * distance from its center. In stroke-only mode it leaves a wider hollow than the circle does.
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

public final class RingShape extends HandleHinterBase {
	public RingShape(IntSize size, float toolResolution, float customScale, PointF position) {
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
		// Uses the same square box as the circle, 21.6% of baseSize per side.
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
		// The border width for outline type 3 is subtracted from the half sizes to get the inner
		// contour.
		float borderWidth = ShapePaths.SizeRatio.scaleFor(3, halfHeight);
		ShapePaths.drawPetalOutline(basePath, 3, toggled, 0, 0, halfWidth - borderWidth, halfHeight - borderWidth, halfWidth, halfHeight);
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
		// Holds the scaled outer radius rather than a border width.
		float borderWidth = size2.width * 0.5f * getTotalScale();
		float sqrDist = p.x * p.x + p.y * p.y;
		switch (drawMode) {
		case 0:
			return (sqrDist <= (borderWidth * borderWidth));
		// A point within 65% of the radius lies in the ring's hole and misses; otherwise control
		// falls into case 2. For radius 10 the hole is 6.5, and inflate 9 extends the outer limit
		// to 13.
		case 1:
			float inner = (0.65f * borderWidth);
			if (sqrDist <= (inner * inner)) return false;
		case 2:
			float outer = (borderWidth + (float) Math.sqrt(inflate));
			return (sqrDist <= (outer * outer));
		}
		return false;
	}

	// region: == Inner Class ==
	
	public static final class RingIcon extends IconDrawable {
		private Path ringPath = null;

		public RingIcon() {}

		public RingIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit(){}

		@Override
		public final void updateShape() {
			// Uses the same 40% radius as the circle icon, centered at centerX and centerY with
			// smoothing off.
			float halfWidth = iconSize * 0.4f;
			float halfHeight = iconSize * 0.4f;
			ringPath = (ringPath != null)?ringPath:new Path();
			ringPath.reset();
			float borderWidth = ShapePaths.SizeRatio.scaleFor(3, halfHeight);
			ShapePaths.drawPetalOutline(
					ringPath,
					3,
					false,
					centerX,
					centerY,
					halfWidth - borderWidth,
					halfHeight - borderWidth,
					halfWidth,
					halfHeight
			);
			strokePaint.setStrokeWidth(iconSize * 0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			fillPaint.setAlpha(160);
			canvas.drawPath(ringPath, fillPaint);
			canvas.drawPath(ringPath, strokePaint);
		}
	}

	// endregion
}
