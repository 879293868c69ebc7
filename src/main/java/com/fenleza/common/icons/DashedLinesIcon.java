/*
 * Draws three horizontal lines stacked top to bottom, each with its own path effect: plain, long
 * dashes with short gaps, and equal dashes and gaps. updateShape rebuilds the segment list and the
 * effect list together from iconSize. drawContent pairs the two lists by index, so both must keep
 * the same length and order.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.PathEffect;

import java.util.ArrayList;

public final class DashedLinesIcon extends IconDrawable {
	/*
	* ## nested classes
	*/
	public static final class Segment {
		/**
		 * Holds one line as startX, startY, endX, endY, the four-value layout Canvas.drawLines
		 * takes for a single line.
		 */
		float[] points = null;

		public Segment(float startX, float startY, float endX, float endY){
			points = new float[4];
			points[0] = startX;
			points[1] = startY;
			points[2] = endX;
			points[3] = endY;
		}
	}

	/*
	* ## private properties
	*/
	// dash style
	private ArrayList<PathEffect> effects = null;

	// segments
	private ArrayList<Segment> segments = null;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		fillPaint = null;
	}
	@Override protected final void updateShape(){
		// segments
		if (segments == null) segments = new ArrayList<>();
		segments.clear();
		segments.add(new Segment(0.1f * iconSize, 0.20f * iconSize, 0.90f * iconSize, 0.20f * iconSize));
		segments.add(new Segment(0.1f * iconSize, 0.50f * iconSize, 0.90f * iconSize, 0.50f * iconSize));
		segments.add(new Segment(0.1f * iconSize, 0.80f * iconSize, 0.90f * iconSize, 0.80f * iconSize));

		// paint
		final float strokeWidth = 0.05f * iconSize;
		strokePaint.setStrokeWidth(strokeWidth);


		// effects: solid, dashed, evenly dashed
		if (effects == null) effects = new ArrayList<>();
		effects.clear();
		effects.add(new PathEffect());
		// With iconSize 100 the stroke width is 5, giving 15-long dashes with 5-long gaps here,
		// and 15 with 15 on the next line.
		effects.add(new DashPathEffect(new float[]{strokeWidth*3, strokeWidth*1}, 0));
		effects.add(new DashPathEffect(new float[]{strokeWidth*3, strokeWidth*3}, 0));
	}
	@Override protected final void drawContent(Canvas canvas){
		// Effect i goes with segment i. The effect is swapped on the shared paint for each line,
		// so the last one stays set on strokePaint after drawing.
		for (int i=0; i<segments.size(); i++){
			strokePaint.setPathEffect(effects.get(i));
			canvas.drawLines(segments.get(i).points, strokePaint);
		}
	}
}
