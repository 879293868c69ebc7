/*
 * Draws a clip-region icon: a square outline inset by a tenth of the icon size, over two
 * half-transparent bands covering its lower half and its lower 30%, so the bottom 30% is filled
 * twice and looks darker. updateShape derives all three rects from iconSize and must run before
 * drawContent reads them.
 */
package com.fenleza.clip.rect;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class RectClipRegion extends IconDrawable {
	protected RectF midRect = null;
	protected RectF lowRect = null;
	protected RectF clipRect = null;

	//implements @IconDrawable
	@Override
	public final void onInit() {
	}

	//implements @IconDrawable
	@Override
	public final void updateShape() {
		clipRect = (clipRect == null) ? (new RectF()) : clipRect;
		clipRect.set(
			iconSize * 0.1f,
			iconSize * 0.1f,
			iconSize * 0.9f,
			iconSize * 0.9f);

		strokePaint.setStrokeWidth(iconSize * 0.05f);

		// E.g. iconSize 100 gives clipRect (10, 10, 90, 90), midRect top 50 and lowRect top 66;
		// each rect is reused across calls instead of being reallocated.
		midRect = (midRect == null) ? (new RectF()) : midRect;
		midRect.set(
				clipRect.left,
				clipRect.top + clipRect.height() * 0.5f,
				clipRect.right,
				clipRect.bottom);

		lowRect = (lowRect == null) ? (new RectF()) : lowRect;
		lowRect.set(
				clipRect.left,
				clipRect.top + clipRect.height() * 0.7f,
				clipRect.right,
				clipRect.bottom);
	}

	//implements @IconDrawable
	@Override
	public final void drawContent(Canvas canvas) {
		//1. draw fills
		fillPaint.setAlpha(128);
		//1.1. draw mid fill
		canvas.drawRect(midRect, fillPaint);
		//1.2. draw low fill
		canvas.drawRect(lowRect, fillPaint);

		//2. draw stroke
		fillPaint.setAlpha(255);
		canvas.drawRect(clipRect, strokePaint);
	}
}
