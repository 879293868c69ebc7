package com.fenleza.icon;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * A helper class to draw 2 types of background patterns:
 * <li>The simple 2 colors gradient pattern</li>
 * <li>The simple color-borders-square-array pattern</li>
 */
public final class BackgroundPatterns {
	/**
	 * The gradient runs along the diagonal from baseColor at the top-left to oppositeColor at the
	 * bottom-right. CLAMP holds the end colors beyond that span.
	 */
	static void drawFilledPattern(
			Canvas c, Paint p,
			int TILE_SIZE,
			int baseColor,
			int oppositeColor){
		//set shader
		p.setShader(new LinearGradient(0, 0, TILE_SIZE, TILE_SIZE, baseColor, oppositeColor, Shader.TileMode.CLAMP));

		//draw paint to canvas
		c.drawPaint(p);
		// Cleared so the caller's paint is not left holding this shader.
		p.setShader(null);
	}

	//simple color-borders-square-array pattern
	static void drawStrokedPattern(
			Canvas dst,
			Paint paint,
			final int TILE_SIZE,
			int bgColor,
			int squareColor
	){
		// Draws a diamond at each corner and one in the centre, each with a half-size diamond
		// inside. For TILE_SIZE 100, S is 25, the outer square is 50 wide, the inner one 25, and
		// the stroke 7. Whether the squares are outlined depends on the caller's paint style.
		dst.drawColor(bgColor);
		paint.setColor(squareColor);
		final float S = TILE_SIZE * 0.25f;
		paint.setStrokeWidth(TILE_SIZE * 0.07f);

		//create rects
        RectF bounds = new RectF(-S, -S, S, S);
		RectF bounds2 = new RectF(-S * 0.5f, -S * 0.5f, S * 0.5f, S * 0.5f);

		//draw rects
		int x = 0;
        while (x < 2) {
            int y = 0;
            while (y < 2) {
				dst.save();
                // Corner shapes are cut by the tile edges and complete each other when tiled.
                dst.translate(TILE_SIZE*x, TILE_SIZE*y);
                dst.rotate(45);
                dst.drawRect(bounds, paint);
				dst.drawRect(bounds2, paint);
				dst.restore();
				y++;
            }
			x++;
        }
		dst.save();
		dst.translate(S*2, S*2);
		dst.rotate(45);
		dst.drawRect(bounds, paint);
		dst.drawRect(bounds2, paint);
		dst.restore();
	}
}
