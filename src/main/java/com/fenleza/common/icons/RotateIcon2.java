/*
 * Fills a ring-shaped band with an arrowhead, sized by iconSize. updateShape builds a fresh path
 * and swaps it into the field, and drawContent fills it. The field starts as an empty path, so
 * nothing is drawn before the first update.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class RotateIcon2 extends IconDrawable {

	private Path path = new Path();

	@Override
	protected final void onInit() {
		strokePaint = null;
	}

	@Override
	protected final void updateShape() {
		float iconSize = this.iconSize;

		// This local path hides the field and is only assigned to it once complete.
		Path  path     = new Path();
		path.moveTo(iconSize * 0.8f, iconSize * 0.5f);
		// The outer arc (radius 0.3) runs 315° counter-clockwise from (0.8, 0.5) to 45°. The inner
		// arc (radius 0.2) starts at 45°, joined by a line, and sweeps back to (0.7, 0.5), which
		// leaves the band open between 0° and 45°.
		path.arcTo(new RectF(iconSize * 0.2f, iconSize * 0.2f, iconSize * 0.8f, iconSize * 0.8f), 0f, -315f);
		path.arcTo(new RectF(iconSize * 0.3f, iconSize * 0.3f, iconSize * 0.7f, iconSize * 0.7f), 45f, 315f);

		path.lineTo(iconSize * 0.6f,  iconSize * 0.47f);
		path.lineTo(iconSize * 0.75f, iconSize * 0.65f);
		path.lineTo(iconSize * 0.9f,  iconSize * 0.47f);
		path.close();

		this.path = path;
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(path, fillPaint);
	}
}
