/*
 * Paints a white disc, a smaller dark red disc on top of it, and then a black ring stroked along
 * the white disc's edge. updateShape recomputes both radii and the stroke width from iconSize, and
 * drawContent reads them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;

/**
 * a circle that has thick border
 *
 */
public final class CircleIcon2 extends IconDrawable
{
	private float outerRadius  = 0f;
	private float innerRadius  = 0f;

	@Override protected void onInit() {
		strokePaint.setColor(0xFF000000);
	}

	@Override protected void updateShape() {
		outerRadius  = iconSize * 0.45f;
		innerRadius  = iconSize * 0.35f;
		strokePaint.setStrokeWidth(iconSize * 0.05f);
	}

	@Override protected void drawContent(Canvas canvas) {
		fillPaint.setColor(0xFFFFFFFF);
		canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
		fillPaint.setColor(0xFFAA0000);
		canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
		// The ring is stroked last so that it lies over the white disc's rim. At iconSize 100 the
		// ring is 5 px wide and centred on radius 45, so it covers radii 42.5 to 47.5.
		strokePaint.setColor(0xFF000000);
		canvas.drawCircle(centerX, centerY, outerRadius, strokePaint);
	}
}
