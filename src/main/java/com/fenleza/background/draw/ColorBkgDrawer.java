/*
 * Fills the canvas with a background's color spec, or fills only the clip path when one is given.
 * A solid color is set as the paint color. A gradient is installed as a shader, sized to the view
 * when a size is known. Specs that are neither solid nor gradient draw nothing.
 */
package com.fenleza.background.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.fenleza.background.model.ColorBkg;
import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.common.widget.IntSize;

public final class ColorBkgDrawer {
	public static void drawBackground(
			  final Canvas  canvas
			, final ColorBkg  backgroundData
			, final Paint mPaint
			, final Path clipPath
			, final  IntSize size
	){
		final  ColorStyle style = backgroundData.colorSpec;
		
		//-- 0-1. a solid color?
		{
			if (ColorStyle.isMonochrome(style)) {
				final int color = ((SolidColor) style).color;
				mPaint.setColor(color);
				if (clipPath != null) {
					canvas.drawPath(clipPath, mPaint);
				} else {
					canvas.drawPaint(mPaint);
				}
				return;
			}
		}
		
		//-- 0-2. a color gradient?
		{
			if (ColorStyle.isGradation(style)) {
				if (size != null) {
					((IndexedGradient) style).applyToPaint(mPaint, size.width, size.height);
				} else {
					((IndexedGradient) style).createShader();
					mPaint.setShader(((IndexedGradient) style).getShader());
				}
				if (clipPath != null) {
					canvas.drawPath(clipPath, mPaint);
				} else {
					canvas.drawPaint(mPaint);
				}
				// The shader is cleared so the shared paint carries no gradient into later draws.
				mPaint.setShader(null);
			}
		}
	}
}
