/*
 * Draws two overlapping rectangles as outlines, with every coordinate a fraction of iconSize.
 * updateShape rebuilds one shared path and sets the stroke width, and drawContent strokes that
 * path, so updateShape has to run before the first draw while the field is still null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class LayersIcon2 extends IconDrawable {

	private Path path = null;

	@Override
	protected final void onInit() {
		// Only the stroke paint is used in drawContent, so the fill paint is dropped.
		fillPaint = null;
	}

	@Override
	protected final void updateShape() {
		if (path == null) {
			path  = new Path();
		} else {
			path.reset();
		}

        /*
         * front layer square
         */
		path.moveTo(iconSize * 0.18f, iconSize * 0.45f);
		path.lineTo(iconSize * 0.18f, iconSize * 0.70f);
		path.lineTo(iconSize * 0.75f, iconSize * 0.70f);
		path.lineTo(iconSize * 0.75f, iconSize * 0.45f);
		path.close();

        /*
         * back layer square, visible part only
         */
		path.moveTo(iconSize * 0.28f, iconSize * 0.45f);
		path.lineTo(iconSize * 0.28f, iconSize * 0.34f);
		path.lineTo(iconSize * 0.85f, iconSize * 0.34f);
		path.lineTo(iconSize * 0.85f, iconSize * 0.59f);
		path.lineTo(iconSize * 0.75f, iconSize * 0.59f);

		// The stroke scales with the icon; iconSize 100 gives a 3.6 px line.
		strokePaint.setStrokeWidth(iconSize * 0.036f);
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(path, strokePaint);
	}
}
