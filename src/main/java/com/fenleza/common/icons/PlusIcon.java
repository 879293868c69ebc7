/*
 * Fills a plus sign as a single twelve-point polygon built from iconSize fractions. The fill uses
 * the inherited fillPaint, whose colour this class does not set.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * a plus icon
 *
 */
public final class PlusIcon extends IconDrawable {
	@Override protected void onInit() {
		strokePaint = null;
	}

	@Override protected void updateShape() {
		// plus cross
		crossPath = crossPath == null ? new Path() : crossPath;
		crossPath.reset();
		// Both arms are 0.43 to 0.57 thick and run from 0.1 to 0.9, so at iconSize 100 each arm is
		// 14 px thick and 80 px long.
		crossPath.moveTo(iconSize * 0.43f, iconSize * 0.1f);
		crossPath.lineTo(iconSize * 0.57f, iconSize * 0.1f);
		crossPath.lineTo(iconSize * 0.57f, iconSize * 0.43f);
		crossPath.lineTo(iconSize * 0.90f, iconSize * 0.43f);
		crossPath.lineTo(iconSize * 0.90f, iconSize * 0.57f);
		crossPath.lineTo(iconSize * 0.57f, iconSize * 0.57f);
		crossPath.lineTo(iconSize * 0.57f, iconSize * 0.90f);
		crossPath.lineTo(iconSize * 0.43f, iconSize * 0.90f);
		crossPath.lineTo(iconSize * 0.43f, iconSize * 0.57f);
		crossPath.lineTo(iconSize * 0.10f, iconSize * 0.57f);
		crossPath.lineTo(iconSize * 0.10f, iconSize * 0.43f);
		crossPath.lineTo(iconSize * 0.43f, iconSize * 0.43f);
		crossPath.close();
	}

	@Override protected void drawContent(Canvas canvas) {
		// plus: cross
		canvas.drawPath(crossPath, this.fillPaint);
	}

	// Plus cross
	private Path crossPath = null;
}
