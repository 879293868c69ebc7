/*
 * Draws five horizontal lines whose layout depends on the constructor's style. In all three styles
 * the top and bottom lines span the full width. The two short lines at 0.35 and 0.65 start at the
 * left margin for 0, are centered for 1, and end at the right margin for 2. updateShape picks the
 * point array by style and drawContent draws it in one call.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;

public final class LineStyleIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// line style
	private int style = 1;

	// constant
	private float[] linePoints = null;

	// constructor
	public LineStyleIcon(int style){
		this.style = style;
	}

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		fillPaint = null;
	}
	@Override protected final void updateShape(){

		// update stroke width
		strokePaint.setStrokeWidth(0.06f * iconSize);

		// constant
		switch (style){
		case 0:
			linePoints = new float[] {
					0.15f * iconSize, 0.20f * iconSize, 0.85f * iconSize, 0.20f * iconSize,
					0.15f * iconSize, 0.80f * iconSize, 0.85f * iconSize, 0.80f * iconSize,
					0.15f * iconSize, 0.50f * iconSize, 0.85f * iconSize, 0.50f * iconSize,
					0.15f * iconSize, 0.35f * iconSize, 0.61f * iconSize, 0.35f * iconSize,
					0.15f * iconSize, 0.65f * iconSize, 0.61f * iconSize, 0.65f * iconSize
			};
			break;
		case 1:
			linePoints = new float[] {
					0.15f * iconSize, 0.20f * iconSize, 0.85f * iconSize, 0.20f * iconSize,
					0.15f * iconSize, 0.80f * iconSize, 0.85f * iconSize, 0.80f * iconSize,
					0.20f * iconSize, 0.50f * iconSize, 0.80f * iconSize, 0.50f * iconSize,
					0.27f * iconSize, 0.35f * iconSize, 0.73f * iconSize, 0.35f * iconSize,
					0.27f * iconSize, 0.65f * iconSize, 0.73f * iconSize, 0.65f * iconSize
			};
			break;
		case 2:
			linePoints = new float[] {
					0.15f * iconSize, 0.20f * iconSize, 0.85f * iconSize, 0.20f * iconSize,
					0.15f * iconSize, 0.80f * iconSize, 0.85f * iconSize, 0.80f * iconSize,
					0.25f * iconSize, 0.50f * iconSize, 0.85f * iconSize, 0.50f * iconSize,
					0.39f * iconSize, 0.35f * iconSize, 0.85f * iconSize, 0.35f * iconSize,
					0.39f * iconSize, 0.65f * iconSize, 0.85f * iconSize, 0.65f * iconSize
			};
			break;
		}
	}
	@Override protected final void drawContent(Canvas canvas){
		canvas.drawLines(linePoints, strokePaint);
	}
}
