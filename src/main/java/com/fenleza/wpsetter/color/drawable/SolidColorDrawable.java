/*
 * Draws an icon of a rounded black frame with an inset rectangle filled with one fixed color,
 * using the same geometry as the gradient icon. updateShape computes the frame path and the inner
 * rect from iconSize, and drawContent paints them, so drawContent needs updateShape to have run
 * first.
 */
package com.fenleza.wpsetter.color.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class SolidColorDrawable extends IconDrawable {

	private Path         path              = null;
	private RectF        rect = null;

	@Override
	public final void onInit() {

	}

	@Override
	public final void updateShape() {
		/*
		 * path
		 */
		float corner = iconSize * 0.05f;
		RectF rect0 = new RectF(
				iconSize*0.22f,
				iconSize*0.05f,
				iconSize*0.78f,
				iconSize*0.95f
		);
		// The Path and RectF are reused across size changes and reset before they are refilled.
		Path path = this.path;
		this.path = path == null ? new Path() : path;
		this.path.reset();
		this.path.addRoundRect(rect0, corner, corner, Path.Direction.CW);
		//inner color rect
		final float SPACE_LEFT   = iconSize * 0.03f;
		final float SPACE_TOP    = iconSize * 0.06f;
		final float SPACE_BOTTOM = iconSize * 0.09f;
		RectF rect = this.rect;
		this.rect = rect == null ? new RectF() : rect;
		this.rect.set(rect0.left + SPACE_LEFT, rect0.top + SPACE_TOP,
				rect0.right - SPACE_LEFT, rect0.bottom - SPACE_BOTTOM);
	}

	@Override
	public final void drawContent(Canvas canvas) {
		fillPaint.setColor(Color.BLACK);
		canvas.drawPath(path, fillPaint);
		// The second color replaces black for the inner rect, which is drawn over the frame.
		fillPaint.setColor(0xFFFFE6B4);
		canvas.drawRect(rect, fillPaint);
	}
}
