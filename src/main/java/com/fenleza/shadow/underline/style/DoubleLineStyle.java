package com.fenleza.shadow.underline.style;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.fenleza.common.icons.IconDrawable;

public final class DoubleLineStyle extends LineStyle {
	//data
	//first line:
	private float
			outerWidth  = 0 //first line width at position 0
			, innerWidth  = 0 //first line width at positions 1 and 2
			, innerHalf     = 0 //half of innerWidth
		//between distance
			, gapSize = 0 //gap between the two lines
		//second line:
			, secondOffset = 0 //distance from the first line to the second line
			, thickWidth    = 0 //second line width at position 0
			, thickStroke = 0 //second line width at positions 1 and 2
			, thickHalf         = 0 //half of thickStroke
			;

	public DoubleLineStyle(){
		super();
	}

	@Override
	public void updateOffsets() {
		topOffset	= size*0.15f;
		outerWidth	= size*0.05f;
		gapSize	= size*0.08f;
		thickWidth	= size*0.05f;

		updateSpacing();
	}

	@Override
	public void updateSpacing() {
		// Spacing widens both lines, but only for positions 1 and 2.
		innerWidth	= outerWidth + spacing;
		innerHalf	= innerWidth*0.5f;

		thickStroke	= thickWidth + spacing;
		thickHalf	= thickStroke*0.5f;

		updateLines();
	}

	/**
	 * With size 100 and spacing 2: firstOffset 15+3.5=18.5, secondOffset 8+(5+5)/2=13, lineOffset
	 * 18.5+13+3.5=35.
	 */
	private void updateLines(){
		//center of the first line:
		firstOffset		= topOffset + innerHalf;
		//distance between the two lines:
		secondOffset	= gapSize + (outerWidth + thickWidth)*0.5f;
		//bottom of the second line:
		lineOffset		= firstOffset + secondOffset + thickHalf;
	}

	//draw the two horizontal lines
	@Override
	public void draw(Canvas canvas, Paint fillPaint, float left, float top, float right, int pos) {
		float y0 = top + firstOffset;
		//first line width:
		switch(pos){
			case 0:
				fillPaint.setStrokeWidth(outerWidth);
				break;
			case 1:
				fillPaint.setStrokeWidth(innerWidth);
				break;
			case 2:
				fillPaint.setStrokeWidth(innerWidth);
				break;
		}

		//draw first line:
		canvas.drawLine(left, y0, right, y0, fillPaint);

		//then add distance for the second line:
		float y1 = y0 + secondOffset;
		//second line width:
		switch(pos){
			case 0:
				fillPaint.setStrokeWidth(thickWidth);
				break;
			case 1:
				fillPaint.setStrokeWidth(thickStroke);
				break;
			case 2:
				fillPaint.setStrokeWidth(thickStroke);
				break;
		}

		//draw second line:
		canvas.drawLine(left, y1, right, y1, fillPaint);
	}

	@Override
	public IconDrawable createLetter() {
		return new DoubleLineLetter(-11184811);
	}

	@Override
	public int getLineCount() {
		return 2;
	}

	static final class DoubleLineLetter extends IconDrawable{
		//data:
		//the baseline of the "A" letter:
		private float baseline = 0f;

		//the underlines under the "A" letter:
		private float[] underlinePoints = null;

		public DoubleLineLetter() {
			// The no-arg constructor uses its own color value; createLetter passes the shared one.
			this(-5592406);
		}

		public DoubleLineLetter(int iconColor) {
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

			baseline = centerY + textSize*0.3f;

			//underline:
			float y0 = baseline + iconSize*0.13f;
			// With iconSize 100 the lines sit 13 and 18 below the baseline with stroke 3, leaving
			// a 2-unit gap.
			float y1 = y0 + iconSize*0.05f;
			float left	= centerX - textWidth*0.5f;
			float right	= centerX + textWidth*0.5f;
			// drawLines takes four floats per segment, so eight floats draw two lines.
			underlinePoints = new float[]{left, y0, right, y0,	left, y1, right, y1};
			strokePaint.setStrokeWidth(iconSize*0.03f);
		}

		@Override
		public void drawContent(Canvas canvas) {
			canvas.drawText("A", centerX, baseline, fillPaint);
			canvas.drawLines(underlinePoints, strokePaint);
		}
	}
}
