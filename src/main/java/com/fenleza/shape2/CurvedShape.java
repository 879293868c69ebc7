/*
 * Builds an outline with ShapePaths.drawFlower into basePath, centred on the local origin, using
 * the size2 that updatePath sets from baseSize. refresh ignores toggled and always draws this one
 * outline, and the shape reports that it cannot rotate, scale or flip. CurvedIcon draws the same
 * outline at 0.9 of the icon's width, with a translucent fill under the stroke.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.AspectRatio;

import java.util.ArrayList;

// extends HandleHinterBase

public final class CurvedShape extends HandleHinterBase {
	//constructor
	public CurvedShape(IntSize vcs, float scaleFactor, float xCanvasCenterFactor, PointF touchPt) {
		super(vcs, scaleFactor, xCanvasCenterFactor, touchPt);

		refresh();

		// Stroke joins are rounded here; refresh does not touch strokePaint, so this step can
		// follow it.
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	/// ## override
	@Override
	public final float getHandleRadius() {
		return 0.24f;
	}

	@Override
	public final void updateStroke() {
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		final float pathUnitSize = baseSize * 0.24f;
		size2 = (size2 != null) ? size2 : new AspectRatio();
		// The height is 0.74 of the width, e.g. baseSize 1000 gives 240 by 177.6.
		size2.set(pathUnitSize, pathUnitSize * 0.74f);
	}

	@Override
	public final void refresh() {
		//(1) build basePath
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();

		final float width = size2.width;
		final float left = -width*0.5f;
		final float top   = -size2.height*0.5f;

		// Only the width and the top-left corner are passed; size2.height serves just to place
		// top.
		ShapePaths.drawFlower(basePath, width, left, top);
	}

	@Override
	public final void initModes() {
		// Reuses any existing list and appends the mode values 0 and 2; mode 1 is not offered.
		modes = (modes != null) ? modes : new ArrayList<Integer>();
		modes.add(0);
		modes.add(2);
	}

	@Override
	public final boolean canRotate()	{return false;}

	@Override
	public final boolean canScale() 	{return false;}

	@Override
	public final boolean canFlip() 		{return false;}

	/// ## icon
	public static final class CurvedIcon extends IconDrawable {
		//path
		private Path basePath = null;


		public CurvedIcon() {
			super();
		}

		public CurvedIcon(byte b) {
			super(-1);
		}

		/// ## override
		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			basePath = (basePath != null) ? basePath : new Path();
			basePath.reset();

			final float width = iconSize*0.9f;
			final float left = (iconSize - width)*0.5f;
			// Centres a height of 0.74 of the width, the same proportion as size2.
			final float top = (iconSize - width*0.74f)*0.5f;

			ShapePaths.drawFlower(basePath, width, left, top);

			strokePaint.setStrokeWidth(iconSize*0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// The fill goes first at alpha 160 so the stroke lies on top, and basePath exists only
			// once updateShape has run.
			fillPaint.setAlpha(160);
			canvas.drawPath(basePath, fillPaint);

			canvas.drawPath(basePath, strokePaint);
		}
	}
}
