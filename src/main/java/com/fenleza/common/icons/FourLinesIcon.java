/*
 * Draws four horizontal lines that share a right end while their left ends step inward, so each
 * line is shorter than the one above. updateShape computes the points and stroke width from
 * iconSize, and drawContent applies them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;

public final class FourLinesIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	private float strokeWidth = 0;
	private float[] linePoints = null;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		fillPaint = null;
	}
	@Override protected final void updateShape(){
		// Four values per line; with iconSize 100 the lines run from x 10, 30, 50 and 70 to 90, at
		// y 20, 40, 60 and 80.
		linePoints = new float[] {
				0.10f * iconSize, 0.20f * iconSize, 0.90f * iconSize, 0.20f * iconSize,
				0.30f * iconSize, 0.40f * iconSize, 0.90f * iconSize, 0.40f * iconSize,
				0.50f * iconSize, 0.60f * iconSize, 0.90f * iconSize, 0.60f * iconSize,
				0.70f * iconSize, 0.80f * iconSize, 0.90f * iconSize, 0.80f * iconSize
		};
		strokeWidth = 0.08f * iconSize;
	}
	@Override protected final void drawContent(Canvas canvas){
		strokePaint.setStrokeWidth(strokeWidth);
		canvas.drawLines(linePoints, strokePaint);
	}
}
