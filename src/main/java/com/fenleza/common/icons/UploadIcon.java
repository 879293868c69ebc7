/*
 * Strokes a horizontal bar above an upward arrow, scaled by iconSize. updateShape rebuilds the
 * path and stroke width, and drawContent strokes it.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class UploadIcon extends IconDrawable {

	private Path path = null;
	@Override
	protected final void onInit() {
		fillPaint = null;
	}

	@Override
	protected final void updateShape() {
		if (path == null) {
			path  = new Path();
		} else {
			path.reset();
		}

		path.moveTo(iconSize * 0.30f, iconSize * 0.25f);
		path.lineTo(iconSize * 0.70f, iconSize * 0.25f);

		path.moveTo(iconSize * 0.50f, iconSize * 0.40f);
		path.lineTo(iconSize * 0.50f, iconSize * 0.775f);

		// The arrowhead's apex (0.50, 0.40) is the top of the shaft, and each wing drops 0.15 of
		// iconSize.
		path.moveTo(iconSize * 0.30f, iconSize * 0.55f);
		path.lineTo(iconSize * 0.50f, iconSize * 0.40f);
		path.lineTo(iconSize * 0.70f, iconSize * 0.55f);

		// iconSize 48 gives a 2.4 px line.
		strokePaint.setStrokeWidth(iconSize * 0.05f);
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(path, strokePaint);
	}
}
