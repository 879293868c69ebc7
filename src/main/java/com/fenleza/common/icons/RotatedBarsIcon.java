/*
 * Draws four filled pieces in one path: a triangle pointing down at the bottom edge, two upright
 * bars of unequal width side by side, and a short cap on top. drawContent tilts the whole figure
 * by 30 degrees around the icon center.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class RotatedBarsIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// path
	private Path path = null;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		strokePaint = null;
	}
	@Override protected final void updateShape(){
		if (path == null){
			path = new Path();
		}else{
			path.reset();
		}

		final float bar0Left = 0.4f * iconSize;
		final float bar0Right = 0.6f * iconSize;
		// The triangle's point touches the bottom edge at y = iconSize, and its base spans 0.4 to
		// 0.6 of the width, e.g. 40 to 60 for iconSize 100.
		path.moveTo(0.5f * iconSize, iconSize);
		path.lineTo(bar0Left, 0.85f * iconSize);
		path.lineTo(bar0Right, 0.85f * iconSize);
		path.close();

		// With iconSize 100 the left bar spans 40 to 50 and the right bar 55 to 60, both from y 25
		// to 80, leaving a 5-wide gap between them.
		final float bar1Right = 0.5f * iconSize;
		final float bar2Left = 0.55f * iconSize;
		path.moveTo(bar0Left, 0.8f * iconSize);
		path.lineTo(bar1Right, 0.8f * iconSize);
		path.lineTo(bar1Right, 0.25f * iconSize);
		path.lineTo(bar0Left, 0.25f * iconSize);
		path.close();

		path.moveTo(bar2Left, 0.8f * iconSize);
		path.lineTo(bar0Right, 0.8f * iconSize);
		path.lineTo(bar0Right, 0.25f * iconSize);
		path.lineTo(bar2Left, 0.25f * iconSize);
		path.close();

		path.moveTo(bar0Left, 0.2f * iconSize);
		path.lineTo(bar0Right, 0.2f * iconSize);
		path.lineTo(bar0Right, 0.1f * iconSize);
		path.lineTo(bar0Left, 0.1f * iconSize);
		path.close();
	}
	@Override protected final void drawContent(Canvas canvas){
		// save and restore bracket the rotation so it applies only to this path and leaves the
		// canvas transform unchanged for later drawing.
		canvas.save();
		canvas.rotate(30f, centerX, centerY);
		canvas.drawPath(path, fillPaint);
		canvas.restore();
	}
}
