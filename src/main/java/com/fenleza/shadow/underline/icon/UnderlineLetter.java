/*
 * Icon of a bold sans-serif "A" with one round-capped line under it, sized from the icon: text is
 * 85% of iconSize, and the line spans the measured glyph width.
 */
package com.fenleza.shadow.underline.icon;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fenleza.common.icons.IconDrawable;

public final class UnderlineLetter extends IconDrawable {
	//the baseline of the "A" letter:
	private float baseline = 0f;

	//the underline under the "A" letter:
	private float[] underlinePoints = null;


	public UnderlineLetter() {
		this(Color.WHITE);
	}

	private UnderlineLetter(int iconColor) {
		super(iconColor);
	}

	@Override
	public void onInit() {
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		fillPaint.setTextAlign(Paint.Align.CENTER);
		fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
	}

	@Override
	public void updateShape() {
		float textSize	= iconSize*0.85f;

		//Set text size
		fillPaint.setTextSize(textSize);

		//Measure text
		float textWidth = fillPaint.measureText("A");

		// With iconSize 100: text size 85, baseline at centerY + 25.5, underline at centerY +
		// 40.5, stroke width 4.
		baseline = centerY + textSize*0.3f;

		//Set underline
		float y = baseline + iconSize*0.15f;
		// drawLines takes x0, y0, x1, y1 groups, so this four-value array is one segment.
		underlinePoints = new float[]{centerX - textWidth*0.5f, y, centerX + textWidth*0.5f, y};
		strokePaint.setStrokeWidth(iconSize*0.04f);
	}

	@Override
	public void drawContent(Canvas canvas) {
		canvas.drawText("A", centerX, baseline, fillPaint);
		canvas.drawLines(underlinePoints, strokePaint);
	}
}
