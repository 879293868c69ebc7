/*
 * Draws a sun glyph: two stroked concentric circles around centerX and centerY, plus eight filled
 * rays. updateShape sizes the ray and the circles from iconSize, and onInit rounds the stroke ends
 * and joins. drawContent sets the stroke width for each circle, then rotates the canvas 45 degrees
 * before drawing each ray.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class SunburstIcon2 extends IconDrawable {
	//data
	private Path starPath = null;
	private float innerStrokeWidth = 0, outerStrokeWidth = 0, innerRadius = 0, outerRadius = 0;
	
	//update shape
	@Override
	protected final void updateShape() {
		//recycle
		starPath = (starPath==null) ? (new Path()) : starPath;
		starPath.reset();
		// A trapezoid near the top, wider at its lower edge (0.43 to 0.57) than at its upper edge
		// (0.46 to 0.54).
		starPath.moveTo(iconSize*0.43f, iconSize*0.24f);
		starPath.lineTo(iconSize*0.57f, iconSize*0.24f);
		starPath.lineTo(iconSize*0.54f, iconSize*0.16f);
		starPath.lineTo(iconSize*0.46f, iconSize*0.16f);
		starPath.close();
		innerStrokeWidth = iconSize*0.03f;
		outerStrokeWidth = iconSize*0.06f;
		innerRadius = iconSize*0.13f;
		outerRadius = iconSize*0.25f;
	}

	//init
	@Override
	protected final void onInit() {
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		strokePaint.setStrokeWidth(outerStrokeWidth);
		canvas.drawCircle(centerX, centerY, outerRadius, strokePaint);
		strokePaint.setStrokeWidth(innerStrokeWidth);
		canvas.drawCircle(centerX, centerY, innerRadius, strokePaint);
		// The rotation comes before each draw, so the first ray appears at 45 degrees. Eight turns
		// total 360 and leave the canvas at its starting angle.
		for (int i=0; i<8; i++) {
			canvas.rotate(45, centerX, centerY);
			canvas.drawPath(starPath, fillPaint);
		}
	}
}
