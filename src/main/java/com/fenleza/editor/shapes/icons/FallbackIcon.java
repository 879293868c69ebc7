package com.fenleza.editor.shapes.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

/**
 * The neutral icon for a shape index that has no icon of its own: a plain square outline.
 */
public final class FallbackIcon extends IconDrawable {
	private final RectF rect = new RectF();

	public FallbackIcon(byte unused) {
		super(-1);
	}

	@Override
	protected final void onInit() {}

	@Override
	protected final void updateShape() {
		rect.set(iconSize * .2f, iconSize * .2f, iconSize * .8f, iconSize * .8f);
		strokePaint.setStrokeWidth(iconSize * 0.04f);
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawRect(rect, strokePaint);
	}
}
