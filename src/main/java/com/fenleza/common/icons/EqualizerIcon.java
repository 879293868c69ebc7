/*
 * Draws two short horizontal lines, two vertical ticks and a filled upright bar in the middle, all
 * placed as fractions of iconSize by updateShape. One shared stroke paint draws both line groups,
 * with its width switched between them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class EqualizerIcon extends IconDrawable {
	//data
	private float[] horizontalLines = null, verticalLines = null;
	private float horizontalWidth = 0, verticalWidth = 0;
	private RectF frameRect = null;
	
	//update shape
	@Override
	protected final void updateShape() {
		// Two segments on y = 0.5, from 0.13 to 0.33 and from 0.67 to 0.87, which leaves the
		// middle span for the ticks and the bar.
		horizontalLines = new float[] {
				iconSize*0.13f, iconSize*0.5f, iconSize*0.33f, iconSize*0.5f,
				iconSize*0.67f, iconSize*0.5f, iconSize*0.87f, iconSize*0.5f
		};
		horizontalWidth = iconSize*0.03f;
		verticalLines = new float[] {
				iconSize*0.38f, iconSize*0.4f, iconSize*0.38f, iconSize*0.6f,
				iconSize*0.62f, iconSize*0.4f, iconSize*0.62f, iconSize*0.6f
		};
		verticalWidth = iconSize*0.05f;
		//recycle
		frameRect = (frameRect==null) ? (new RectF()) : frameRect;
		frameRect.set(iconSize*0.43f, iconSize*0.3f, iconSize*0.57f, iconSize*0.7f);
	}

	//init
	@Override
	protected final void onInit() {}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		// The widths are stored and applied here because the same strokePaint draws both groups at
		// different thicknesses.
		strokePaint.setStrokeWidth(horizontalWidth);
		canvas.drawLines(horizontalLines, strokePaint);
		strokePaint.setStrokeWidth(verticalWidth);
		canvas.drawLines(verticalLines, strokePaint);
		canvas.drawRect(frameRect, fillPaint);
	}
}
