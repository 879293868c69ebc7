package com.fenleza.icon;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class DashPatterns {
	//helper function to draw dashed line
	public static void drawDashedLines(
			Canvas dst,
			Paint paint,
			final int TILE_SIZE,
			int bgColor,
			float[] dashWidth,
			int[] lineColor,
			float[] strokeWidth
	) {
		// All arrays need the same non-empty length, since strokeWidth[0] is read before the loop.
		dst.drawColor(bgColor);

		//init param
		int colorNextIndex = 0;
		// Each line runs along x + y = TILE_SIZE + offset. Offsets from about -TILE_SIZE to
		// +TILE_SIZE cover the whole tile, where x + y spans 0 to 2 * TILE_SIZE.
		float currentXPosition = -TILE_SIZE+strokeWidth[0]*0.8f;
		int cycle = dashWidth.length;
		final float LINE_X_MAX = TILE_SIZE+strokeWidth[0]*0.8f;

		//draw
		dst.translate(currentXPosition, 0);
		while (currentXPosition <= LINE_X_MAX) {
			//set line color
			colorNextIndex = colorNextIndex%cycle;

			paint.setStrokeWidth(strokeWidth[colorNextIndex]);
			paint.setColor(lineColor[colorNextIndex]);

			//draw line
			dst.drawLine(TILE_SIZE*2, -TILE_SIZE, -TILE_SIZE, TILE_SIZE*2, paint);

			currentXPosition += dashWidth[colorNextIndex];//calculate current x-position
			// The translations accumulate and are never undone, so dst is left shifted after this
			// call.
			dst.translate(dashWidth[colorNextIndex], 0);//move x-position

			//get next color index
			colorNextIndex = cycle>1 ? colorNextIndex+1 : 0;
		}
	}
}
