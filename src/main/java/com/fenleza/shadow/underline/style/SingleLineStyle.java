/*
 * One horizontal line drawn below a top offset, with thickness scaled from the style size plus
 * extra spacing, and a one-line "A" preview. setSize recomputes offsets, then spacing, then lines;
 * setSpacing recomputes only the spacing-dependent widths and the lines.
 */
package com.fenleza.shadow.underline.style;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fenleza.common.icons.IconDrawable;

public final class SingleLineStyle extends LineStyle {
	private float
			thinWidth=0   //line width at position 0
			, thickWidth=0  //line width at positions 1 and 2
			, halfThick=0   //half of thickWidth
			;

	/**
	 * With size 100 and spacing 4: topOffset 15, thinWidth 7, thickWidth 11, halfThick 5.5,
	 * firstOffset 20.5, lineOffset 26.
	 */
	@Override
	public void updateOffsets() {
		topOffset	= size*0.15f;
		thinWidth	= size*0.07f;

		updateSpacing();
	}

	@Override
	public void updateSpacing() {
		// Only the width used at positions 1 and 2 grows with spacing; thinWidth at position 0
		// does not.
		thickWidth	= thinWidth + spacing;
		halfThick	= thickWidth*0.5f;

		updateLines();
	}

	private void updateLines(){
		// firstOffset centers the thick line below topOffset; lineOffset is its bottom edge.
		firstOffset	= topOffset + halfThick;
		lineOffset	= topOffset + thickWidth;
	}

	//draw the horizontal line
	@Override
	public void draw(Canvas canvas, Paint fillPaint, float startX, float startY, float stopX, int positionFromTop) {
		float y0 = startY + firstOffset;
		// Any position other than 0–2 keeps whatever stroke width the paint already had.
		switch(positionFromTop){
			case 0:
				fillPaint.setStrokeWidth(thinWidth);
				break;
			case 1:
				fillPaint.setStrokeWidth(thickWidth);
				break;
			case 2:
				fillPaint.setStrokeWidth(thickWidth);
				break;
		}
		//draw the line:
		canvas.drawLine(startX, y0, stopX, y0, fillPaint);
	}

	@Override
	public IconDrawable createLetter() {
		return new SingleLineLetter(-11184811);
	}

	@Override
	public int getLineCount() {
		return 1;
	}

	static final class SingleLineLetter extends IconDrawable{
		//the baseline of the "A" letter:
		private float baseline = 0f;

		//the underline under the "A" letter:
		private float[] underlinePoints = null;

		public SingleLineLetter() {
			this(Color.WHITE);
		}

		public SingleLineLetter(int iconColor) {
			super(iconColor);
		}

		@Override
		public void onInit() {
			fillPaint.setTextAlign(Paint.Align.CENTER);
			fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
		}

		@Override
		public void updateShape() {
			float textSize	= iconSize*0.8f;

			//Set text size
			fillPaint.setTextSize(textSize);

			//Measure text
			float textWidth = fillPaint.measureText("A");

			// Same layout as UnderlineLetter but with text at 80% of iconSize: with iconSize 100,
			// the baseline is at centerY + 24 and the line at centerY + 39.
			baseline = centerY + textSize*0.3f;

			//Set underline
			float y = baseline + iconSize*0.15f;
			underlinePoints = new float[]{centerX - textWidth*0.5f, y, centerX + textWidth*0.5f, y};
			strokePaint.setStrokeWidth(iconSize*0.04f);
		}

		@Override
		public void drawContent(Canvas canvas) {
			canvas.drawText("A", centerX, baseline, fillPaint);
			canvas.drawLines(underlinePoints, strokePaint);
		}
	}
}
