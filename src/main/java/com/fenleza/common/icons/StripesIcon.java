/*
 * Draws a square outline filled with parallel diagonal stripes. A single line segment is drawn
 * fifteen times while the canvas shifts right between draws, and every copy is clipped to the
 * square.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class StripesIcon extends IconDrawable {
	//data
	private RectF clipRect = null;
	private float[] lineCoords = null;
	private float spacing = 0, offset = 0;
	
	//update shape
	@Override
	protected final void updateShape() {
		clipRect = (clipRect==null) ? new RectF() : clipRect;
		clipRect.set(iconSize*0.10f, iconSize*0.10f, iconSize*0.90f, iconSize*0.90f);
		// One segment from the origin down and to the left to (-iconSize, iconSize), a 45-degree
		// diagonal.
		lineCoords = new float[] { iconSize*0.0f, iconSize*0.0f, iconSize*-1, iconSize*1 };
		spacing = iconSize*0.1f;
		offset = iconSize*0.3f;
		strokePaint.setStrokeWidth(iconSize*0.04f);
	}

	//init
	@Override
	protected final void onInit() {}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.save();
		canvas.clipRect(clipRect);
		canvas.translate(offset, 0);
		// The copies start at x offsets of 0.3, 0.4 and so on up to 1.7 of iconSize, each sloping
		// to the left.
		for (int i=0; i<15; i++) {
			canvas.drawLines(lineCoords, strokePaint);
			canvas.translate(spacing, 0);
		}
		// restore removes the clip and the translation, so the border is drawn in the original
		// coordinates.
		canvas.restore();
		canvas.drawRect(clipRect, strokePaint);
	}
}
