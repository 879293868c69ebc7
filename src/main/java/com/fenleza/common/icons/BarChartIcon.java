/*
 * Draws a bar chart glyph: a filled vertical bar on the left, a triangular axis outline, and
 * diagonal hatching kept inside that triangle. updateShape rebuilds all the geometry from
 * iconSize. drawContent uses the rectangle, path and point array directly, so updateShape must run
 * before it.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class BarChartIcon extends IconDrawable {
	//data
	private Path axisPath = null;
	private RectF frameRect = null;
	private float[] hatchPoints = null;
	
	//update shape
	@Override
	protected final void updateShape() {
		//recycle
		frameRect = (frameRect==null) ? (new RectF()) : frameRect;
		frameRect.set(iconSize*0.10f, iconSize*0.10f, iconSize*0.20f, iconSize*0.90f);
		//recycle
		axisPath = (axisPath==null) ? (new Path()) : axisPath;
		axisPath.reset();
		axisPath.moveTo(iconSize*0.30f, iconSize*0.15f);
		axisPath.lineTo(iconSize*0.30f, iconSize*0.87f);
		axisPath.lineTo(iconSize*0.85f, iconSize*0.87f);
		// Closing runs from the end of the base back to the top of the vertical axis. The path is
		// therefore a triangle, and it also serves as the clip for the hatching.
		axisPath.close();
		// drawLines reads four floats per segment, so these 44 values are 11 segments. Each runs
		// down and to the left, for example (0.40,0.20) to (0.30,0.30), and the clip cuts off any
		// part outside the triangle.
		hatchPoints = new float[] {
				iconSize*0.40f, iconSize*0.20f, iconSize*0.30f, iconSize*0.30f,
				iconSize*0.50f, iconSize*0.20f, iconSize*0.30f, iconSize*0.40f,
				iconSize*0.60f, iconSize*0.20f, iconSize*0.30f, iconSize*0.50f,
				iconSize*0.70f, iconSize*0.20f, iconSize*0.30f, iconSize*0.60f,
				iconSize*0.80f, iconSize*0.20f, iconSize*0.30f, iconSize*0.70f,
				iconSize*0.90f, iconSize*0.20f, iconSize*0.30f, iconSize*0.80f,
				iconSize*1.00f, iconSize*0.20f, iconSize*0.30f, iconSize*0.90f,
				iconSize*0.70f, iconSize*0.60f, iconSize*0.40f, iconSize*0.90f,
				iconSize*0.80f, iconSize*0.60f, iconSize*0.50f, iconSize*0.90f,
				iconSize*0.90f, iconSize*0.60f, iconSize*0.60f, iconSize*0.90f,
				iconSize*1.00f, iconSize*0.60f, iconSize*0.70f, iconSize*0.90f
		};
		strokePaint.setStrokeWidth(iconSize*0.04f);
	}

	//init
	@Override
	protected final void onInit() {}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawRect(frameRect, fillPaint);
		// save and restore remove the clip again, so the axis outline stroked next is not cut down
		// to its own interior.
		canvas.save();
		canvas.clipPath(axisPath);
		canvas.drawLines(hatchPoints, strokePaint);
		canvas.restore();
		canvas.drawPath(axisPath, strokePaint);
	}
}
