/*
 * Strokes two slanted lines above a rectangle that holds two vertical lines. The positions come
 * from iconSize in updateShape, and drawContent strokes all three groups with the shared
 * strokePaint, changing only its width.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 线框图标
 * <p>
 * 由上组、中框、下组构成；
 */
public final class FrameLinesIcon extends IconDrawable {
	
	//algorithm
	private float[] topLines	= null;
	private RectF bodyRect		= null;
	private float[] bottomLines	= null;
	
	private float thinStroke	= 0f;
	private float thickStroke	= 0f;
	
	@Override
	protected final void onInit() {
		// drawContent paints only with strokePaint, and the round join rounds the rectangle's
		// corners.
		fillPaint = null;
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}
	
	@Override
	protected final void updateShape() {
		thinStroke  = iconSize * 0.05f;
		thickStroke = iconSize * 0.08f;
		
		topLines = new float[]{
			iconSize * 0.38f, iconSize * 0.185f, iconSize * 0.58f, iconSize * 0.15f, //line1
			iconSize * 0.19f, iconSize * 0.30f,  iconSize * 0.78f, iconSize * 0.20f  //line2
		};
		
		if (bodyRect == null) bodyRect = new RectF();
		bodyRect.set(iconSize * 0.27f, iconSize * 0.40f, iconSize * 0.73f, iconSize * 0.86f);
		
		bottomLines = new float[]{
			iconSize * 0.42f, iconSize * 0.42f, iconSize * 0.42f, iconSize * 0.84f, //line1
			iconSize * 0.58f, iconSize * 0.42f, iconSize * 0.58f, iconSize * 0.84f  //line2
		};
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		strokePaint.setStrokeWidth(thinStroke);
		canvas.drawLines(topLines, strokePaint);
		
		// The thick width stays set for bottomLines, vertical lines at x 0.42 and 0.58 from y 0.42
		// to 0.84, inside the body's 0.40–0.86 range.
		strokePaint.setStrokeWidth(thickStroke);
		canvas.drawRect(bodyRect, strokePaint);
		
		canvas.drawLines(bottomLines, strokePaint);
	}
	
}
