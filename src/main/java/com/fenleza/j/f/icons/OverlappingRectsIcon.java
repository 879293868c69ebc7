/*
 * Draws two 0.55-wide squares offset diagonally by 0.15 of the icon size: the lower-left one is
 * filled at half opacity, and the upper-right one is only outlined on top of it.
 */
package com.fenleza.j.f.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class OverlappingRectsIcon extends IconDrawable {

	private RectF
	outerRect = null,
	innerRect = null;

	//override
	@Override public final void updateShape() {

		this.outerRect = this.outerRect !=null ? this.outerRect : new RectF();
		this.outerRect.set(
			iconSize * 0.15F,
			iconSize * 0.30F,
			iconSize * 0.70F,
			iconSize * 0.85F
		);

		this.innerRect = this.innerRect !=null ? this.innerRect : new RectF();
		this.innerRect.set(
			iconSize * 0.30F,
			iconSize * 0.15F,
			iconSize * 0.85F,
			iconSize * 0.70F
		);

		this.strokePaint.setStrokeWidth(iconSize * 0.04F);
	}

	@Override public final void drawContent(Canvas canvas) {
		// fillPaint's alpha is set again on every draw, which keeps the fill at 128 each time.
		this.fillPaint.setAlpha(128);
		canvas.drawRect(this.outerRect, this.fillPaint);
		canvas.drawRect(this.innerRect, this.strokePaint);
	}

	@Override public final void onInit() {

	}
}
