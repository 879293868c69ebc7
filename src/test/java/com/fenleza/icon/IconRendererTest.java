/*
 * Checks IconRenderer's background tiles in categories 100..105 by sampling every pixel of each
 * 400 tile. Each code below getIconGridSize must draw more than one colour, and the first code
 * past the grid must be a flat colour. In category 105, codes 0..2 are gradients that must start
 * near the first colour of each pair at the top-left and end near the second at the bottom-right.
 */
package com.fenleza.icon;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;

/** The background tiles: every offered tile draws a pattern, and gradient tiles run corner to corner. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconRendererTest {
	@Test
	public void everyOfferedTileDrawsAPattern() {
		for (int category = 100; category <= 105; category++) {
			// getIconGridSize bounds the codes offered for each category.
			for (int code = 0; code < IconRenderer.getIconGridSize(category); code++) {
				Bitmap tile = IconRenderer.createIcon(category, code, 400);
				HashSet<Integer> colors = new HashSet<>();
				for (int x = 0; x < tile.getWidth(); x++) {
					for (int y = 0; y < tile.getHeight(); y++) colors.add(tile.getPixel(x, y));
				}
				assertTrue("tile " + category + "/" + code, colors.size() > 1);
			}
		}
	}

	@Test
	public void everyTileThatDrawsAPatternIsOffered() {
		for (int category = 100; category <= 105; category++) {
			// The first code past the grid must fall back to a single flat colour.
			Bitmap past = IconRenderer.createIcon(category, IconRenderer.getIconGridSize(category), 400);
			HashSet<Integer> colors = new HashSet<>();
			for (int x = 0; x < past.getWidth(); x++) {
				for (int y = 0; y < past.getHeight(); y++) colors.add(past.getPixel(x, y));
			}
			assertTrue("tile past the grid of " + category, colors.size() == 1);
		}
	}

	@Test
	public void gradientBackgroundsRunFromFirstColourToSecond() {
		int[][] ends = {{0xFF7FA2DC, 0xFF6B005D}, {0xFFDCD32D, 0xFF82144F}, {0xFF006B3B, 0xFFDCD77F}};
		for (int code = 0; code < 3; code++) {
			Bitmap tile = IconRenderer.createIcon(105, code, 400);
			// The width is used for both coordinates, so the tile is taken to be square.
			int last = tile.getWidth() - 1;
			assertTrue("start of " + code, near(tile.getPixel(0, 0), ends[code][0]));
			assertTrue("end of " + code, near(tile.getPixel(last, last), ends[code][1]));
		}
	}

	// RGB_565 tiles keep about 5 bits a channel, and the last pixel stops just short of the end.
	private static boolean near(int a, int b) {
		// Shifts 0, 8 and 16 compare blue, green and red; alpha is not compared. Each channel may
		// differ by 12, e.g. 0x7F against 0x75 passes, but against 0x70 it fails.
		for (int shift = 0; shift <= 16; shift += 8) {
			if (Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)) > 12) return false;
		}
		return true;
	}
}
