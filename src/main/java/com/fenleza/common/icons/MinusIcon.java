/*
 * Draws a filled horizontal bar across the middle as a minus sign, using only fillPaint;
 * updateShape resizes its single reusable RectF from iconSize.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class MinusIcon extends IconDrawable {
	// rect
	private RectF rect = null;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		strokePaint = null;
	}
	@Override protected final void updateShape(){
		if (rect == null) rect = new RectF();
		// With iconSize 100 the bar runs from 10 to 90 across and from 43 to 57 down, 14 tall and
		// centered on 50.
		rect.set(
				iconSize * 0.1f,
				iconSize * 0.43f,
				iconSize * 0.9f,
				iconSize * 0.57f
		);
	}
	@Override protected final void drawContent(Canvas canvas){
		canvas.drawRect(rect, fillPaint);
	}
}
