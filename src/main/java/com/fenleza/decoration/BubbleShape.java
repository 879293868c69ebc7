/*
 * Builds a leaf-outlined decoration whose size follows baseSize, plus a matching icon. updatePath
 * derives size2 from baseSize, and refresh redraws basePath from size2 with ShapePaths.drawLeaf,
 * shifted back by half of size2. Flipping is refused and the handle radius is fixed. BubbleIcon
 * draws the same leaf, centred in the icon, with a translucent fill under its outline.
 */
package com.fenleza.decoration;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.shape2.HandleHinterBase;

import java.util.ArrayList;

public final class BubbleShape extends HandleHinterBase{

	public BubbleShape(IntSize effectiveSize, float boundaryStrokeWidth, float globalEdgeMargin, PointF centerPointF) {
		super(effectiveSize, boundaryStrokeWidth, globalEdgeMargin, centerPointF);

		// refresh reads size2.width with no null check, so size2 must already hold a size when
		// this runs.
		refresh();
	}

	/**
	 * strokes & corners
	 */
	@Override
	public final void updateStroke() {
		// A new list replaces the old one, so calling this again yields the same three ids instead
		// of appending more.
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	/**
	 * path
	 */
	@Override
	public final void updatePath() {
		// Width is 20% of baseSize and height 0.9375 of that, so baseSize 100 gives 20 by 18.75.
		float parentInnerW = baseSize * 0.2f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(parentInnerW, 0.9375f*parentInnerW);
	}
	@Override
	public final void refresh() {
		final float w2 = size2.width;

		basePath = basePath != null ? basePath : new Path();
		basePath.reset();
		ShapePaths.drawLeaf(basePath, w2);

		basePath.offset(-w2 * 0.5f, -size2.height * 0.5f);
	}

	@Override
	public final void initModes(){
		modes = modes != null ? modes : new ArrayList<Integer>();
		modes.add(0);
		modes.add(2);
	}

	/**
	 * touch things
	 */
	@Override
	public final boolean canFlip() {
		return false;
	}

	@Override
	public final float getHandleRadius() {
		return 0.2f;
	}

	/**
	 * shape icon
	 */
	public static final class BubbleIcon extends IconDrawable {

		private Path path = null;

		public BubbleIcon() {}

		public BubbleIcon(byte b) {
			super(-1);
		}

		@Override
		public final void onInit() {}

		@Override
		public final void updateShape() {
			path = path == null ? new Path() : path;
			path.reset();
			// The leaf is 80% of the icon, and offsetting by half the spare room centres it:
			// iconSize 100 gives 80 by 75 and an offset of 10, 12.5.
			float l = iconSize*0.8f;
			ShapePaths.drawLeaf(path, l);
			AspectRatio size2 = new AspectRatio(l, 0.9375f*l);
			path.offset((iconSize-size2.width)*0.5f, (iconSize-size2.height)*0.5f);
			strokePaint.setStrokeWidth(iconSize*0.02f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
