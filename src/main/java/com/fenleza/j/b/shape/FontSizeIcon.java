/*
 * Draws two horizontal strokes on y = 0 that run inward from each end of size2's width by
 * leftSegment and rightSegment, leaving the middle open. A toolbar drawable in the same file shows
 * a bold "A" between two short lines. refresh builds strokePath in unscaled units, and
 * containsPoint checks the same two segments scaled by getTotalScale.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.editor.toolbar.LineHitUtils;

public final class FontSizeIcon extends ThreeSegmentShape {

	@Override
	public final boolean containsPoint(PointF p, float touchThreshold) {
		p = toLocalPoint(p);

		// Only the x endpoints need scaling because both segments lie on y = 0; flip and
		// componentState are not considered here.
		float totalScale = getTotalScale();
		float halfWidth  = (size2.width  * 0.5f);

		float left  = -halfWidth;
		float right = halfWidth;

		// are we on the left segment?
		if (LineHitUtils.isPointNearLine(left * totalScale, 0, (left  + leftSegment) * totalScale,  0, p.x, p.y, touchThreshold))
			return true;
		else
		{
			// are we on the right segment?
			if (LineHitUtils.isPointNearLine((right - rightSegment) * totalScale,  0, right * totalScale, 0, p.x, p.y, touchThreshold))
				return true;
			else
				return false;
		}
	}

	@Override
	public final void refresh() {
		float halfWidth  = (size2.width  * 0.5f);

		float factor = -1f;
		float left   = factor * halfWidth;
		float right  = halfWidth;

		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();

		// left stroke line
		strokePath.moveTo(left,               0);
		strokePath.lineTo(left  + leftSegment,  0);

		// right stroke line
		strokePath.moveTo(right - rightSegment, 0);
		strokePath.lineTo(right, 0);
	}
	
	@Override
	public final boolean canScale() {
		return false;
	}
	
	//icon creator
	
	public static final class LabelDrawable extends IconDrawable {
		
		public LabelDrawable() {
			super();
			// onInit runs from both constructors, so fillPaint has its centre alignment and bold
			// typeface before updateShape or drawing.
			onInit();
		}
		
		public LabelDrawable(byte unused) {
			super(-1);
			onInit();
		}

		@Override
		public final void onInit() {
			fillPaint.setTextAlign(Paint.Align.CENTER);
			Typeface padreTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
			fillPaint.setTypeface(padreTypeface);
		}

		private float  textY = 0;
		private Path linePath = null;

		@Override
		public final void updateShape() {
			float textSize = iconSize * 0.6f;
			fillPaint.setTextSize(textSize);
			// The baseline sits 0.35 of the text size below centre so the capital looks vertically
			// centred: iconSize 100 gives size 60 and baseline centerY + 21.
			float textYAdjustment = textSize * 0.35f;
			textY = centerY + textYAdjustment;
			
			linePath = linePath != null ? linePath : new Path();
			linePath.reset();
			// The lines run from 5 to 30 and from 70 to 95 at half height, leaving 30 to 70 clear
			// for the letter.
			float lineLeft = iconSize * 0.05f;
			float lineHalfHeight = iconSize * 0.5f;
			linePath.moveTo(lineLeft,              lineHalfHeight);
			linePath.lineTo(iconSize * 0.3f,  lineHalfHeight);
			linePath.moveTo(iconSize * 0.7f,  lineHalfHeight);
			linePath.lineTo(iconSize * 0.95f, lineHalfHeight);

			float strokeWidth = iconSize * 0.03f;
			strokePaint.setStrokeWidth(strokeWidth);
		}
		
		@Override
		public final void drawContent(Canvas canvas) {
			final String TEXT = "A";
			canvas.drawText(TEXT,   centerX, textY,            fillPaint);
			canvas.drawPath(linePath, strokePaint);
		}
	}

}
