package com.fenleza.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.shape2.HandleHinterBase;

import java.util.ArrayList;

/**
 * Splat decoration. Like CircleShape, it cannot be flipped and only offers modes 0 and 2.
 */
public final class SquareShape extends HandleHinterBase {

	//construct
	public SquareShape(IntSize size, float smallerSize, float textEdge, PointF centerOffset) {
		super(size, smallerSize, textEdge, centerOffset);

		// refresh reads size2, so it must be set before this call.
		refresh();

		//round the stroke joins
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	//override
	@Override public final void updateStroke() {
		//set handle ids
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);

		handleIds.add(0);
	}

	@Override public final void updatePath() {
		float size = baseSize * 0.2F;
		float width = size;
		// Example: baseSize 100 gives 20 x 18.5.
		float height = 0.925F*size;

		//init size2
		size2 = size2 !=null ? size2 : new AspectRatio();

		//update size2
		size2.set(width, height);
	}

	@Override public final void refresh() {
		//generate splat path
		basePath = basePath != null ? basePath : new Path();
		basePath.reset();
		// The splat is sized by the width alone; the offsets centre it on the origin.
		ShapePaths.drawSplat(basePath, size2.width, -0.5F*size2.width, -0.5F*size2.height);
	}

	@Override public final void initModes() {

		if (modes == null) modes = new ArrayList<>();
		// Appends without clearing, so a second call repeats entries.
		modes.add(0);
		modes.add(2);
	}
	
	@Override public final float getHandleRadius() { return 0.2F; }

	@Override public final boolean
	canFlip() { return false; }

	//inner

	public static final class Preview extends IconDrawable {

		private Path bubblePath = null;

		//construct

		public Preview() {}

		//white variant
		public Preview(byte unused) {
			// The parameter only selects this overload; its value is ignored.
			super(-1);
		}

		@Override public final void onInit() {

		}

		//override
		@Override public final void updateShape() {

			//Step.1 Get Parameters that used by shape path
			float radius = iconSize * 0.8F;

			float width = radius;
			float height = 0.925F * radius;
			float dX = (iconSize - width)  * 0.5F;
			float dY = (iconSize - height) * 0.5F;

			//Step.2 Update bubblePath
			//Step.2-1 Reset
			bubblePath = bubblePath !=null ? bubblePath : new Path();
			bubblePath.reset();

			//Step.2-2 Draw Bubble Path
			ShapePaths.drawSplat(bubblePath, radius, dX, dY);

			//Step.3 Update strokePaint
			strokePaint.setStrokeWidth(iconSize * 0.02F);
		}

		@Override public final void drawContent(Canvas canvas) {
			// The fill goes first so the stroke outline stays on top.
			fillPaint.setAlpha(160);
			canvas.drawPath(bubblePath, fillPaint);
			canvas.drawPath(bubblePath, strokePaint);
		}
	}//Preview
}
