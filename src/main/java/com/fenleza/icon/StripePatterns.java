/*
 * Builds a small RGB_565 bitmap of stacked horizontal color bands. createStripeBitmap turns
 * fractional band sizes into even pixel heights, sizes the bitmap from them, and hands the heights
 * to drawStripes, which lays the bands from the top down.
 */
package com.fenleza.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A helper class to create stripe-pattern bitmaps.
 */
public final class StripePatterns {
	private static void drawStripes(
			Canvas dst,
			Paint paint,
			float w,
			int bgColor,
			float[] barSize,
			int[] barColor)
	{
		dst.drawColor(bgColor);

		float top = 0;
		for (int i = 0, n = barColor.length; i < n; i++) {
			paint.setStrokeWidth(barSize[i]);
			paint.setColor(barColor[i]);
			// Each band is a line whose stroke width equals its height, centered half a height
			// below the running top, so bands of 10 and 26 pixels are drawn at y 5 and 23 and end
			// at 36.
			final float y = top + barSize[i] * 0.5f;
			dst.drawLine(0, y, w, y, paint);
			top = y + barSize[i] * 0.5f;
		}
	}

	static Bitmap createStripeBitmap(
			int bitmapSize,
			float[] barSizeFactors,
			int bgColor,
			int[] barColor,
			Paint paint)
	{
		int bitmapWidth = 0;
		int bitmapHeight = 0;
		// This array is one entry shorter than the factors, so the last factor adds to the height
		// and to the width minimum but gets no band, and that strip stays bgColor. barColor must
		// not be longer than this array. For example, bitmapSize 100 with factors {0.1, 0.25,
		// 0.05} gives 10, 26 and 6 pixels, which makes a 6 by 42 bitmap.
		float[] barSizePixels = new float[barSizeFactors.length-1];
		for (int i = 0, n = barSizeFactors.length; i < n; i++) {
			//update barSize
			int newPixelSize = Math.round(bitmapSize * barSizeFactors[i]);
			if ( (newPixelSize % 2) != 0 ) {
				newPixelSize ++;
			}
			bitmapHeight += newPixelSize;

			//update bitmap width
			if (bitmapWidth == 0 || bitmapWidth > newPixelSize) bitmapWidth = newPixelSize;

			if (i < barSizePixels.length) barSizePixels[i] = newPixelSize;
		}
		Bitmap b = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(b);
		drawStripes(c, paint, bitmapWidth, bgColor, barSizePixels, barColor);
		return b;
	}
}
