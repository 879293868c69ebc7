/*
 * Renders icon drawables into ARGB bitmaps under native graphics and checks individual pixels.
 * draw() sets the bounds and draws onto a fresh transparent bitmap, so any pixel left untouched
 * reads 0.
 */
package com.fenleza.common.icons;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Icons draw as a square centred in their bounds, and a state icon draws the icon of its state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconDrawableTest {
	private static Bitmap draw(Drawable d, int w, int h) {
		// Bounds are set before drawing because the icons size themselves from their bounds.
		d.setBounds(0, 0, w, h);
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		d.draw(new Canvas(bmp));
		return bmp;
	}

	@Test
	public void iconIsASquareCentredInWideBounds() {
		// With 200x100 bounds the square is 100x100, centred at x 50..150.
		Bitmap bmp = draw(new CircleIcon(0xFFFF0000), 200, 100);
		assertEquals(0xFFFF0000, bmp.getPixel(100, 50));
		// On the middle row, x 53 and x 146 lie just inside the circle's left and right edges.
		assertEquals(0xFFFF0000, bmp.getPixel(53, 50));
		assertEquals(0xFFFF0000, bmp.getPixel(146, 50));
		for (int y = 0; y < 100; y++) {
			// Columns 49 and 150 sit just outside the square and must stay fully transparent on
			// every row.
			assertEquals(0, bmp.getPixel(49, y));
			assertEquals(0, bmp.getPixel(150, y));
		}
	}

	@Test
	public void shadowRectDrawnBeforeItsBoundsDrawsNothing() {
		Bitmap bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		// setBounds is never called, so the bounds are empty and the drawable must paint nothing.
		new ShadowRectDrawable(2, 2, 2, 2, 1f, 1f, 0xFF555555).draw(new Canvas(bmp));
		assertEquals(0, bmp.getPixel(20, 20));
	}

	@Test
	public void stateIconDrawsPressedOverSelectedOverNormal() {
		IconStateDrawable d = new IconStateDrawable(
				new CircleIcon(0xFF0000FF), new CircleIcon(0xFFFF0000), new CircleIcon(0xFF00FF00), 1f, 1f, 1f);
		int pressed = android.R.attr.state_pressed, selected = android.R.attr.state_selected;

		// When both states are set, pressed wins.
		d.setState(new int[] {pressed, selected});
		assertEquals(0xFFFF0000, draw(d, 40, 40).getPixel(20, 20));
		d.setState(new int[] {selected});
		assertEquals(0xFF00FF00, draw(d, 40, 40).getPixel(20, 20));
		d.setState(new int[] {});
		assertEquals(0xFF0000FF, draw(d, 40, 40).getPixel(20, 20));
	}
}
