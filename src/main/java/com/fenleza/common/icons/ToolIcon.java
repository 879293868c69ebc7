/*
 * Strokes three open polylines scaled by iconSize. updateShape rebuilds the path and stroke width,
 * and drawContent strokes it, so updateShape must come first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ToolIcon extends IconDrawable {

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

		path.moveTo(iconSize * 0.50f, iconSize * 0.50f);
		path.lineTo(iconSize * 0.80f, iconSize * 0.50f);

		// Each moveTo starts a separate subpath, and none is closed, so they only make sense as
		// strokes.
		path.moveTo(iconSize * 0.35f, iconSize * 0.25f);
		path.lineTo(iconSize * 0.35f, iconSize * 0.60f);
		// The control point at the corner (0.35, 0.75) rounds the turn from the vertical line into
		// the horizontal one.
		path.quadTo(iconSize * 0.35f, iconSize * 0.75f, iconSize * 0.50f, iconSize * 0.75f);
		path.lineTo(iconSize * 0.65f, iconSize * 0.75f);

		path.moveTo(iconSize * 0.50f, iconSize * 0.38f);
		// The chevron's apex sits at the top of the vertical line.
		path.lineTo(iconSize * 0.35f, iconSize * 0.25f);
		path.lineTo(iconSize * 0.20f, iconSize * 0.38f);

		strokePaint.setStrokeWidth(iconSize * 0.05f);
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(path, strokePaint);
	}
}
