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
 * Cloud decoration. It cannot be flipped, and hit testing treats it as an ellipse rather than
 * following the cloud outline.
 */
public final class CircleShape extends HandleHinterBase {

	//construct
	public CircleShape(IntSize size, float smallerSize, float textEdge, PointF centerOffset) {
		super(size, smallerSize, textEdge, centerOffset);
		// refresh reads size2, so it must be set before this call.
		refresh();

		//round the stroke joins
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	//override
	@Override public final void updateStroke() {
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);

		handleIds.add(0);
	}

	@Override public final void updatePath() {
		//shape size relative to the base size
		float size = baseSize * 0.2F;
		// Example: baseSize 100 gives 20 x 19.
		float width = size;
		float height = 0.95F*size;

		//init size2
		size2 = size2 !=null ? size2 : new AspectRatio();

		//update size2
		size2.set(width, height);
	}

	@Override public final void refresh() {
		// The cloud is sized by the width alone; the height only shifts it so it is centred on the
		// origin.
		float radius = size2.width;

		//generate cloud path
		basePath = basePath != null ? basePath : new Path();
		basePath.reset();
		ShapePaths.drawCloud(basePath, radius, -0.5F*size2.width, -0.5F*size2.height);
	}

	@Override public final boolean containsPoint(PointF ps, float distLimit) {
		PointF point = toLocalPoint(ps);

		//calculate radius
		float totalScale = getTotalScale();
		// Half the scaled height, used as the circle radius once x is squashed.
		float radius2 = size2.height  * 0.5F * totalScale;

		//check distance after scaling x to the height
		point.x = point.x / size2.width * size2.height;
		// There is no flip step, since canFlip is false.
		float dist2 = point.x * point.x + point.y * point.y;
		return dist2 <= radius2 * radius2;
	}

	@Override public final void initModes() {

		if (modes == null) modes = new ArrayList<>();
		// Appends to any existing list, so a second call repeats entries. Mode 1 is not offered.
		modes.add(0);
		modes.add(2);
	}

	@Override public final float getHandleRadius() { return 0.2F; }

	@Override public final boolean canFlip() { return false; }

	//inner

	public static final class Preview extends IconDrawable {

		private Path cloudPath = null;

		//construct

		public Preview() {}

		//white variant
		public Preview(byte unused) {
			// The parameter only selects this overload; its value is ignored.
			super(-1);
		}

		//override
		@Override public final void updateShape() {
			//Step.1 Get Parameters that used by shape path
			float radius = iconSize * 0.8F;

			float width = radius;
			float height = 0.95F * radius;
			float dX = (iconSize - width)  * 0.5F;
			float dY = (iconSize - height) * 0.5F;

			//Step.2 Update cloudPath
			//Step.2-1 Reset
			cloudPath = cloudPath !=null ? cloudPath : new Path();
			cloudPath.reset();

			//Step.2-2 Draw Cloud path
			ShapePaths.drawCloud(cloudPath, radius, dX, dY);

			//Step.3 Update strokePaint
			strokePaint.setStrokeWidth(iconSize * 0.02F);
		}

		@Override public final void drawContent(Canvas canvas) {
			fillPaint.setAlpha(160);
			canvas.drawPath(cloudPath, fillPaint);
			canvas.drawPath(cloudPath, strokePaint);
		}

		@Override public final void onInit() {

		}
	}//Preview
}
