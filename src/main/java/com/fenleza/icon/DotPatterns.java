/*
 * Paints small repeating dot layouts onto a caller's canvas. Each method first floods the canvas
 * with a background color, then sets the paint color and draws filled circles at positions derived
 * from its size arguments. The shared Paint keeps the last color set here, so callers that reuse
 * it must set their own color afterwards. None of the methods save or restore the canvas.
 */
package com.fenleza.icon;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A helper class to draw dot patterns.
 */
public final class DotPatterns {
	/**
	 * Draws five dots of one radius: one at each corner of a size-by-size square whose top-left is
	 * the canvas origin, and one at its center. For example, size 40 gives dots at (0,0), (40,0),
	 * (0,40), (40,40) and (20,20).
	 */
	static void drawDotGrid(
			Canvas dst,
			int size,
			float dotRadius,
			int bgColor,
			int dotColor,
			Paint paint)
	{
		dst.drawColor(bgColor);
		paint.setColor(dotColor);

		final float DOT_MAIN_R = dotRadius;
		//2*2 grid
		int column = 0;
		while (column < 2) {
			int row = 0;
			while (row < 2) {
				dst.drawCircle(column*size, row*size, DOT_MAIN_R, paint);
				row++;
			}
			column++;
		}
		//its center dot
		final float x_center = size * 0.5f;
		final float y_center = x_center;
		dst.drawCircle(x_center, y_center, DOT_MAIN_R, paint);
	}

	static void drawOffsetDotRows(
			Canvas dst,
			int DOT_GAP,
			int ROW_GAP,
			int DOT_BLOCK_SIZE,
			int bgColor,
			int[] dotColor,
			int dotColorCount,
			Paint paint) {
		dst.drawColor(bgColor);
		final float ROW_OFFSET = DOT_GAP * 0.5f;
		final float DOT_R = DOT_BLOCK_SIZE * 0.15f;

		int row = 0;
		// Draws five rows at y = ROW_GAP * row, and odd rows shift right by half of DOT_GAP so
		// their dots sit between those of the neighbouring rows. dotColor is read row by row,
		// dotColorCount entries per row, so it must hold at least 5 * dotColorCount colors; with a
		// count of 3, row 2 uses indices 6 to 8.
		while (row < 5) {
			float s_offset = row % 2 == 0 ? 0 : ROW_OFFSET;

			int forwardColorIdx = row * dotColorCount;
			for (int i = 0; i < dotColorCount; i++) {
				paint.setColor(dotColor[forwardColorIdx+i]);
				dst.drawCircle(DOT_GAP*i+s_offset, ROW_GAP*row, DOT_R, paint);
			}

			row++;
		}
	}

	static void drawDotRows(
			Canvas dst,
			int DOT_GAP,
			int ROW_GAP,
			int DOT_BLOCK_SIZE,
			int[] dotColor,
			Paint paint) {
		// The background here is fixed rather than passed in, and dotColor must hold at least 15
		// colors, three per row.
		final int BG_COLOR = 0xff879678;
		dst.drawColor(BG_COLOR);
		final float ROW_OFFSET = DOT_GAP * 0.5f;
		final float DOT_R = DOT_BLOCK_SIZE * 0.15f;
		final int DOTS_PER_ROW = 3;
		final float DOT_COL_OFFSET_RATIO = 0.2f;

		int row = 0;
		while (row < 5) {
			final int row_mod2 = row % 2;
			float s_offset = row_mod2 == 0 ? 0 : ROW_OFFSET;

			int forwardColorIdx = row * DOTS_PER_ROW;

			int col = 0;
			while (col < DOTS_PER_ROW) {
				final int col_mod2 = col % 2;
				// On odd rows the three dots also zigzag vertically by a fifth of ROW_GAP, even
				// columns up and odd columns down. With ROW_GAP 20, row 1 places its dots at y 16,
				// 24 and 16, while even rows stay on y = ROW_GAP * row.
				float t_offset = (row_mod2 == 0 ? 0 : ROW_GAP*(col_mod2==0 ? -DOT_COL_OFFSET_RATIO : DOT_COL_OFFSET_RATIO));

				paint.setColor(dotColor[forwardColorIdx+col]);
				dst.drawCircle(DOT_GAP*col+s_offset, ROW_GAP*row+t_offset, DOT_R, paint);

				col++;
			}

			row++;
		}
	}

	static void drawScatteredDots(
			Canvas dst,
			int size,
			int bgColor,
			int dotColor,
			Paint paint) {
		dst.drawColor(bgColor);
		paint.setColor(dotColor);

		// Every coordinate and radius below is a fixed fraction of size, so the scatter scales
		// with the tile. The left and right edge dots share one y and sit at x 0 and x size.
		final float S = size;

		final float X_LEFT = 0;
		final float X_RIGHT = S * 1.0f;
		final float X_LEFT_2 = S * 0.2f;
		final float X_LEFT_3 = S * 0.15f;
		final float X_4 = S * 0.4f;
		final float X_RIGHT_2 = S * 0.9f;
		final float X_RIGHT_3 = S * 0.75f;
		final float X_7 = S * 0.72f;
		final float X_8 = S * 0.38f;
		final float X_9 = S * 0.6f;
		final float X_10 = S * 0.56f;
		final float X_6 = S * 0.55f;

		final float Y_UP = S * 0.1f;
		final float Y_UP_2 = S * 0.4f;
		final float Y_DOWN = S * 0.85f;
		final float Y_DOWN_2 = S * 0.3f;
		final float Y_5 = S * 0.7f;
		final float Y_8 = S * 0.45f;
		final float Y_9 = S * 0.48f;

		final float RADIUS_LARGE = S * 0.1f;
		final float RADIUS = S * 0.06f;
		final float RADIUS_MID = S * 0.08f;
		final float RADIUS_SMALL = S * 0.05f;
		final float RADIUS_TINY = S * 0.03f;

		//left edge
		dst.drawCircle(X_LEFT  	, Y_UP_2, RADIUS, paint);
		//right edge
		dst.drawCircle(X_RIGHT  , Y_UP_2, RADIUS, paint);
		//point 1
		dst.drawCircle(X_6 		, Y_UP	, RADIUS_SMALL, paint);
		//point 2
		dst.drawCircle(X_LEFT_2	, Y_5 	, RADIUS_LARGE, paint);
		//point 3
		dst.drawCircle(X_4 		, Y_DOWN, RADIUS_SMALL, paint);
		dst.drawCircle(X_LEFT_3, X_LEFT_3, RADIUS, paint);
		//point 4
		dst.drawCircle(X_8, Y_8, RADIUS_SMALL, paint);
		//point 5
		dst.drawCircle(X_10, Y_9, RADIUS_TINY, paint);
		dst.drawCircle(X_7, Y_DOWN_2, RADIUS_MID, paint);
		dst.drawCircle(X_RIGHT_3, X_RIGHT_3, RADIUS_MID, paint);
		//point 6
		dst.drawCircle(X_RIGHT_2, Y_DOWN, RADIUS_SMALL, paint);
		//point 7
		dst.drawCircle(X_9, S * 0.90f, RADIUS_TINY, paint);
	}
}
