/*
 * Wraps the blob outline from ShapePaths twice: as the base path of a decoration with handles,
 * sized by updatePath and rebuilt around the origin by refresh, and as a small icon drawn with a
 * translucent fill under an outline. Flipping is turned off for the decoration.
 */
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

public final class OutlineDecoration extends HandleHinterBase {

	public OutlineDecoration(IntSize size, float handleSizeRefScale, float strokeWidthRefScale, PointF anchorPoint) {
		super(size, handleSizeRefScale, strokeWidthRefScale, anchorPoint);
		// refresh reads size2.width, so size2 must be set by the time the super constructor
		// returns.
		refresh();
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public void updateStroke() {
		modes = new ArrayList<>();
		modes.add(1);
		modes.add(2);
		modes.add(0);
	}

	@Override
	public void updatePath() {
		// baseSize 400 gives size2 of 80 by 68.
		float bs = baseSize * 0.2f;
		size2 = (size2 != null) ? size2 : new AspectRatio();
		size2.set(bs, bs*0.85f);
	}

	@Override
	public void refresh() {
		basePath = (basePath != null) ? basePath : new Path();

		basePath.reset();
		// The negative half offsets centre the blob on the origin; size2 must already be
		// set.
		ShapePaths.drawBlob(basePath, size2.width, -0.5f*size2.width, -0.5f*size2.height);//size2 1:0.85
	}

	@Override
	public void initModes() {
		// Appends 0 and 2 to any existing list, while updateStroke replaces the list with 1, 2, 0.
		modes = (modes != null) ? modes : new ArrayList<>();
		modes.add(0);
		modes.add(2);
	}

	@Override
	public float getHandleRadius() {
		return 0.2f;
	}

	@Override
	public boolean canFlip() {
		return false;
	}

	/*-*** shapes ***-*/

	public static final class OutlineShape extends IconDrawable {

		private Path path = null;

		@Override
		public void onInit() {}

		public OutlineShape() {}//do nothing

		public OutlineShape(byte marker) {
			super(-1);
		}

		@Override
		public void updateShape() {
			path = (path != null) ? path : new Path();
			path.reset();

			// Blob is 80% of iconSize wide, and offsetY assumes a height of 0.85 of that: iconSize
			// 100 gives scale 80, offsetX 10 and offsetY (100 - 68) / 2 = 16.
			float lShapeIconSize = iconSize*0.8f;
			float offsetX = (iconSize-lShapeIconSize) * 0.5f;
			float offsetY = (iconSize-lShapeIconSize*0.85f) * 0.5f;
			ShapePaths.drawBlob(path, lShapeIconSize, offsetX, offsetY);
			strokePaint.setStrokeWidth(iconSize*0.02f);
		}

		@Override
		public void drawContent(Canvas canvas) {
			// path is built by updateShape, which must run first; the fill at alpha 160 goes down
			// before the stroke.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

	}

}
