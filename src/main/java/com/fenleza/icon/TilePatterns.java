/*
 * Draws tile motifs. Some methods paint straight onto a caller's canvas: crossing lines, rows of
 * overlapping semicircles and rotated chevrons. The create methods first derive a bitmap size from
 * a requested size, allocate an RGB_565 bitmap, and then draw through drawSingleLine or
 * DashPatterns.drawDashedLines. Stroke sizes are floored at one pixel so that small requests still
 * produce visible lines, and the caller's Paint is left with the last color and width set.
 */
package com.fenleza.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A helper class to create and draw tile patterns.
 */
public final class TilePatterns {

	/*
	 * line-tile bitmap
	 */

	static void drawCrossLines(
			Canvas canvas,
			Paint paint,
			final int TILE_SIZE,
			final float[] Y,
			final int[] c4,
			final float[] widths)
	{
		canvas.drawColor(0xff5580dc);

		// Exactly six entries of Y, c4 and widths are read, so each array must hold at least six.
		// Each offset is also used as the x of a vertical line, which makes the grid symmetric
		// about the diagonal.
		for (int i=0; i<6; i++) {
			paint.setColor(c4[i]);
			paint.setStrokeWidth(widths[i]);

			//horizontal line
			canvas.drawLine(0, Y[i], TILE_SIZE, Y[i], paint);

			//vertical line
			final float x = Y[i];
			canvas.drawLine(x, 0, x, TILE_SIZE, paint);
		}
	}

	private static void drawSingleLine(
			Canvas canvas,
			Paint paint,
			int bgColor,
			float lineWidth,
			float[] strokeSize,
			float[] y,
			int[] lineColor)
	{
		canvas.drawColor(bgColor);

		int i = 0;
		// len is fixed at 1, so only the first entry of each array is drawn.
		for (int len = 1; i < len; i++) {
			paint.setColor(lineColor[i]);
			paint.setStrokeWidth(strokeSize[i]);
			canvas.drawLine(0, y[i], lineWidth, y[i], paint);
		}
	}

	static Bitmap createLineTileBitmap(
			int tileSize,
			int bgColor,
			int lineColor,
			Paint paint)
	{
		// The stroke is 0.2% of tileSize with a 1 pixel floor, and the tile side is 50 strokes. So
		// tileSize 1000 gives a 100 pixel tile with the line at y 34, and any tileSize up to 500
		// gives a 50 pixel tile.
		final float strokeBasic = tileSize * 0.002f;
		final float TUNED_STROKE_BASIC = strokeBasic < 1.0f ? 1.0f : strokeBasic;
		final float lineLength = TUNED_STROKE_BASIC * 50;

		final int TILE_SIZE = Math.round(lineLength);
		final float lineY = TILE_SIZE * 0.34f;

		Bitmap bitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bitmap);
		drawSingleLine(
				c,
				paint,
				bgColor,
				TILE_SIZE,
				new float[] {TUNED_STROKE_BASIC},
				new float[] {lineY},
				new int[] {lineColor});
		return bitmap;
	}

	static void drawArcRows(
			Canvas c,
			Paint paint,
			Paint strokePaint,
			int TILE_SIZE)
	{
		final float R = TILE_SIZE*0.5f;
		final float STROKE_SIZE = R*0.04f;

		Path semiCirclePath = new Path();
		semiCirclePath.moveTo(-R, 0);
		// Start angle 180 with sweep 180 runs over the top of the circle on the y-down canvas, so
		// closing the path gives a filled upper half disc of radius R centered on the origin.
		semiCirclePath.arcTo(new RectF(-R, -R, R, R), 180, 180);
		semiCirclePath.close();

		final float R5 = R*0.5f;
		final float R7 = R*0.35f;
		final float R9 = R*0.20f;

		Path strokePath = new Path();
		strokePath.addArc(new RectF(-R, -R, R, R),   	180, 180);
		strokePath.addArc(new RectF(-R5, -R5, R5, R5),  180, 180);
		strokePath.addArc(new RectF(-R7, -R7, R7, R7),  180, 180);
		strokePath.addArc(new RectF(-R9, -R9, R9, R9),  180, 180);

		strokePaint.setStrokeWidth(STROKE_SIZE < 1.0f ? 1.0f : STROKE_SIZE);

		//begin draw
		c.drawColor(0xffffffff);
		paint.setColor(0xffffffff);
		strokePaint.setColor(0xffd8d8d8);

		final float VER_OFFSET = TILE_SIZE * 0.25f;
		int i = 1;
		// Rows are centered a quarter tile apart, while each half disc is half a tile tall, so
		// each later row paints over the lower part of the previous one and the drawing order
		// decides which arcs stay visible. Odd rows put halves at x 0 and TILE_SIZE, and even rows
		// put one at the center. With TILE_SIZE 100, row 1 is at y 25 and row 2 is centered at
		// (50, 50).
		while (i < 6) {
			if (i % 2 == 1) {
				//odd
				c.save();
				c.translate(0, i*VER_OFFSET);
				c.drawPath(semiCirclePath, paint);
				c.drawPath(strokePath, strokePaint);

				c.translate(TILE_SIZE, 0);
				c.drawPath(semiCirclePath, paint);
				c.drawPath(strokePath, strokePaint);
				c.restore();
			} else {
				//even
				c.save();
				c.translate(R, i*VER_OFFSET);
				c.drawPath(semiCirclePath, paint);
				c.drawPath(strokePath, strokePaint);
				c.restore();
			}

			i++;
		}
	}

	static void drawChevrons(
			Canvas c,
			Paint bgPaint,
			Paint strokePaint,
			float LARGEST_BLOCK_SIZE,
			float MID_BLOCK_SIZE,
			float LARGEST_BLOCK_DIVID_X,
			float TILE_SIZE,
			float FINE_STROKE_SIZE)
	{
		final float CORESPONDING_WIDTH = LARGEST_BLOCK_SIZE * 0.5f;
		final float BIAS = MID_BLOCK_SIZE*0.5f;
		final float EXTERNAL_BIAS = TILE_SIZE - MID_BLOCK_SIZE;

		Path chevronPath = new Path();
		//upper half
		chevronPath.moveTo(LARGEST_BLOCK_DIVID_X, 0);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH, CORESPONDING_WIDTH);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH-EXTERNAL_BIAS, CORESPONDING_WIDTH+EXTERNAL_BIAS);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X-EXTERNAL_BIAS, EXTERNAL_BIAS);
		chevronPath.close();
		//lower half
		chevronPath.moveTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH, CORESPONDING_WIDTH);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH+BIAS, CORESPONDING_WIDTH+BIAS);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH+BIAS-EXTERNAL_BIAS, CORESPONDING_WIDTH+BIAS+EXTERNAL_BIAS);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH-EXTERNAL_BIAS, CORESPONDING_WIDTH+EXTERNAL_BIAS);
		chevronPath.close();
		//half of next least
		chevronPath.moveTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH+BIAS, CORESPONDING_WIDTH+BIAS);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH+BIAS+CORESPONDING_WIDTH, CORESPONDING_WIDTH+BIAS+CORESPONDING_WIDTH);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH+BIAS+CORESPONDING_WIDTH-EXTERNAL_BIAS, CORESPONDING_WIDTH+BIAS+CORESPONDING_WIDTH+EXTERNAL_BIAS);
		chevronPath.lineTo(LARGEST_BLOCK_DIVID_X+CORESPONDING_WIDTH+BIAS-EXTERNAL_BIAS, CORESPONDING_WIDTH+BIAS+EXTERNAL_BIAS);
		chevronPath.close();

		c.drawColor(0xffffffff);
		bgPaint.setColor(0xffffffff);
		strokePaint.setStrokeWidth(FINE_STROKE_SIZE);
		strokePaint.setColor(0xffd8d8d8);

		final float R = TILE_SIZE*0.5f;
		// Each pass fills and outlines the same three quads and then turns the canvas 90 degrees
		// about the tile center. The four turns add up to 360, so the canvas ends in its starting
		// orientation even though it is never restored.
		for (int i=0; i<4; i++) {
			c.drawPath(chevronPath, bgPaint);
			c.drawPath(chevronPath, strokePaint);
			c.rotate(90, R, R);
		}
	}

	static Bitmap createWaveTileBitmap(
			int tileSize,
			int bgColor,
			int lineColor,
			Paint paint) {
		final float strokeBasic = tileSize * 0.0035f;
		final float TUNED_STROKE_BASIC = strokeBasic < 1.0f ? 1.0f : strokeBasic;
		// The stroke is 0.35% of tileSize with a 1 pixel floor, the dash spacing is the stroke
		// times 2.85 rounded, and the tile is ten spacings wide. So tileSize 1000 gives spacing 10
		// and a 100 pixel tile, and the floor keeps the tile at least 30 pixels.
		final int DASH_SIZE = Math.round(TUNED_STROKE_BASIC*2.85f);
		final int TILE_SIZE = DASH_SIZE*10;

		Bitmap bitmap = Bitmap.createBitmap(TILE_SIZE, TILE_SIZE, Bitmap.Config.RGB_565);
		Canvas c = new Canvas(bitmap);
		DashPatterns.drawDashedLines(
				c,
				paint,
				TILE_SIZE,
				bgColor,
				new float[] {DASH_SIZE},
				new int[] {lineColor},
				new float[] {TUNED_STROKE_BASIC});
		return bitmap;
	}
}
