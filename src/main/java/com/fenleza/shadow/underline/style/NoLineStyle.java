/*
 * Line style with no lines: zero line count, an empty draw and empty offset updates, so the
 * offsets it inherits keep their initial 0, and its preview is a bare "A".
 */
package com.fenleza.shadow.underline.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fenleza.common.icons.IconDrawable;

public final class NoLineStyle extends LineStyle {
	@Override
	public int getLineCount() {
		// LineStyle.hasLines reports false for this style because of this zero.
		return 0;
	}

	@Override
	public void draw(Canvas cv, Paint fillPaint, float left, float top, float right, int pos) {
	}

	@Override
	public void updateOffsets() {
	}

	@Override
	public void updateSpacing() {
	}

	@Override
	public IconDrawable createLetter() {
		return new NoLineLetter(-11184811);
	}

	static final class NoLineLetter extends IconDrawable{
		//the baseline of the "A" letter:
		private float baseline = 0f;

		public NoLineLetter() {
			this(Color.WHITE);
		}

		public NoLineLetter(int iconColor) {
			super(iconColor);
		}

		@Override
		public void onInit() {
			// drawContent here draws only text, so the stroke paint is dropped.
			strokePaint = null;
			fillPaint.setTextAlign(Paint.Align.CENTER);
			fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		}

		@Override
		public void updateShape() {
			float textSize	= iconSize*0.8f;

			//Set text size
			fillPaint.setTextSize(textSize);

			// With iconSize 100, the text size is 80 and the baseline sits 24 below centerY.
			baseline = centerY + textSize*0.3f;
		}

		@Override
		public void drawContent(Canvas canvas) {
			canvas.drawText("A", centerX, baseline, fillPaint);
		}
	}
}
