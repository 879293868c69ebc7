/*
 * Paints square pattern tiles onto a Canvas the caller supplies, using a Paint the caller also
 * supplies. Each method fills the background first and then layers strokes on top, so later
 * strokes cover earlier ones. Every position and stroke width is a fraction of size, which makes
 * the pattern scale with the tile. Both methods leave the Paint's color and stroke width changed.
 */
package com.fenleza.icon;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * <p>Draws the pattern tiles.
 */
public final class PatternDrawer {
	/**
	 * The thick strokes are centred on the tile edges, so half of each falls outside the canvas.
	 * For size 100, the bottom line at y=100 has width 36 and shows only from y=82 to y=100.
	 */
	static void drawBorderedTile(Canvas c, int size, Paint p,
								 int bgColor, int lineColor, int accentColor) {
		c.drawColor(bgColor);

		float w = (float)size;
		p.setColor(lineColor);

		// Thick bottom and left lines
		p.setStrokeWidth(w * 0.36f);
		c.drawLine(0, w, w, w, p);
		c.drawLine(0, 0, 0, w, p);

		p.setStrokeWidth(w * 0.12f);
		c.drawLine(0, w * 0.26f, w, w * 0.26f, p);

		c.drawLine(w * 0.74f, 0, w * 0.74f, w, p);

		// Thin translucent white lines
		p.setColor(0x88FFFFFF);
		p.setStrokeWidth(w * 0.04f);
		c.drawLine(w * 0.88f, 0, w * 0.88f, w, p);

		c.drawLine(0, w * 0.12f, w, w * 0.12f, p);

		c.drawLine(w * 0.28f, 0, w * 0.28f, w, p);

		c.drawLine(0, w * 0.72f, w, w * 0.72f, p);

		// Outer border
		p.setColor(accentColor);
		p.setStrokeWidth(w * 0.10f);
		c.drawRect(new RectF(0, 0, w, w), p);
	}

	/**
	 * Each edge stroke is 0.5w wide and centred on x=0 or x=w, so each one shows as a band a
	 * quarter of the tile wide. For size 100, these bands cover x 0 to 25 and x 75 to 100. The
	 * accent line at mid-height covers y 25 to 75.
	 */
	static void drawGridTile(Canvas c, int size, Paint p,
								int bgColor, int lineColor, int accentColor, int highlightColor) {
		c.drawColor(bgColor);

		float w = (float)size;

		// Left and right edges — thick
		p.setStrokeWidth(w * 0.50f);
		p.setColor(lineColor);
		c.drawLine(0, 0, 0, w, p);
		c.drawLine(w, 0, w,w, p);

		p.setColor(accentColor);
		c.drawLine(0, w * 0.50f, w, w * 0.50f, p);

		p.setStrokeWidth(w * 0.03f);
		p.setColor(0xFFCCCCCC);
		c.drawLine(w * 0.05f, 0, w * 0.05f, w, p);
		c.drawLine(w * 0.95f, 0, w * 0.95f, w, p);
		c.drawLine(0, w * 0.45f, w, w * 0.45f, p);
		c.drawLine(0, w * 0.55f, w, w * 0.55f, p);

		p.setColor(0x88FFFFFF);
		p.setStrokeWidth(w * 0.12f);
		c.drawLine(0, 0, w, 0, p);
		c.drawLine(w * 0.5f, 0, w * 0.5f, w, p);
		c.drawLine(0, w, w, w, p);

		// The highlight follows the same three paths as the wider translucent strokes, so it sits
		// as a narrower line centred inside each band.
		p.setColor(highlightColor);
		p.setStrokeWidth(w * 0.04f);
		c.drawLine(0, 0, w, 0, p);
		c.drawLine(0, w, w, w, p);
		c.drawLine(w * 0.5f, 0, w * 0.5f, w, p);
	}
}
