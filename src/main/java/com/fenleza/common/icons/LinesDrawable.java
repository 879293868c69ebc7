/*
 * Fills a vertical band inset by margin from the left and right of the bounds, and strokes a line
 * along each of the band's two edges. onBoundsChange rebuilds the band and both lines from the new
 * size, so draw relies on bounds having been set first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * lines drawable
 *
 */
public final class LinesDrawable extends Drawable {

	public LinesDrawable(float leftMargin, float strokeWidth) {
		margin = leftMargin;

		// fill Paint
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		// stroke Paint
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		// The stroke is centred on each edge, so half of its width lies outside the filled band.
		strokePaint.setStrokeWidth(strokeWidth);

		// default colors
		fillPaint.setColor(0xFFFFFFFF);
		strokePaint.setColor(0xFFFFFFFF);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.drawRect(rect, fillPaint);
		canvas.drawLines(lines, strokePaint);
	}

	@Override
	public void setAlpha(int alpha) {
		// not supported
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		// not supported
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		float width = bounds.width();
		float height = bounds.height();

		// lines holds four floats per segment (x0, y0, x1, y1), and drawLines reads them in that
		// order. For example, bounds of 100×40 with margin 10 give lines at x 10 and x 90, each 0
		// to 40 tall, and rect (10, 0, 90, 40).
		lines = new float [] {
			margin, 0, margin, height
			, width - margin, 0, width - margin, height
		};

		if (rect == null) {
			rect = new RectF();
		}
		rect.set(margin, 0, width - margin, height);
	}

	// margin
	private float margin = 0;

	// Drawable: rect
	private RectF rect = null;

	// Drawable: lines
	private float[] lines = null;

	// paints
	private Paint fillPaint = null;
	private Paint strokePaint = null;
}
