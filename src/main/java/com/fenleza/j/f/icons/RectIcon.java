/*
 * Draws one square inset 15% from every edge as fill only, outline only, or both, chosen by the
 * type passed to initPaints. The constructor removes whichever paint the type does not use.
 */
package com.fenleza.j.f.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

/**
 * Rect
 */
public final class RectIcon extends IconDrawable {

	private int type = 0;
	private RectF bounds = null;

	//construct

	private RectIcon(int type) {
		super(0xFFE7E761);
		this.type = type;

		//init paints: 0 filled, 1 stroke, 2 both
		switch (this.type) {
		case 0:
			// Type 0 has no stroke paint, so updateShape must skip setting its width; type 1
			// similarly drops fillPaint.
			this.strokePaint = null;
			break;
		case 1:
			this.fillPaint = null;
			break;
		case 2:
			this.fillPaint.setAlpha(128);
			break;
		}
	}

	/**
	 * The constructor is private, so instances come only from here, with type fixing the drawing
	 * style.
	 */
	public static RectIcon initPaints(int type) { return new RectIcon(type); }

	//override
	@Override public final void updateShape() {

		this.bounds = this.bounds != null ? this.bounds : new RectF();
		this.bounds.set(
			0.15F * this.iconSize,
			0.15F * this.iconSize,
			0.85F * this.iconSize,
			0.85F * this.iconSize
		);

		//Update strokePaint
		if (this.strokePaint != null) this.strokePaint.setStrokeWidth(iconSize * 0.04F);
	}

	@Override public final void drawContent(Canvas canvas) {
		// Each case uses only the paints its type kept; any type other than 0, 1 or 2 keeps both
		// paints but draws nothing.
		switch (this.type) {
		case 0:
			canvas.drawRect(this.bounds, this.fillPaint);
			break;
		case 1:
			canvas.drawRect(this.bounds, this.strokePaint);
			break;
		case 2:
			canvas.drawRect(this.bounds, this.fillPaint);
			canvas.drawRect(this.bounds, this.strokePaint);
			break;
		}
	}

	//override
	@Override public final void onInit() {

	}
}
