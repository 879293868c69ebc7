/*
 * Draws a filled amber circle with a bold white dollar sign centered on it, using only fillPaint.
 * updateShape sizes the circle, text size, typeface and baseline from iconSize. drawContent
 * switches fillPaint's color between the two draws.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

public final class DollarCircleIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// path
	private Path circlePath = null;

	// geometry
	private float baseline = 0;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		strokePaint = null;

		// Center alignment makes drawText treat x as the glyph's middle, so passing centerX
		// centers the sign horizontally.
		fillPaint.setTextAlign(Paint.Align.CENTER);
	}
	@Override protected final void updateShape(){
		// path
		if (circlePath == null) circlePath = new Path();
		circlePath.reset();
		circlePath.addCircle(centerX, centerY, 0.45f * iconSize, Path.Direction.CW);

		// geometry
		fillPaint.setTextSize(0.63f * iconSize);
		fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		// drawText positions text by its baseline, so y is placed below center (73 for iconSize
		// 100) rather than at centerY.
		baseline = 0.73f * iconSize;
	}
	@Override protected final void drawContent(Canvas canvas){
		fillPaint.setColor(0xffffc100);
		canvas.drawPath(circlePath, fillPaint);
		fillPaint.setColor(Color.WHITE);
		canvas.drawText(
				"$",
				centerX,
				baseline,
				fillPaint
		);
	}
}
