/*
 * Checks FrameFactory's kinds 100..125 and 200..226, 53 in all. Each kind must give a non-null
 * PathShape of a distinct class that reports its kind, and neighbouring kinds must give null. Each
 * shape's path, converted to a Region, must fill a 400x200 canvas to within 4 px without leaving
 * it. Each preview drawable must paint at least one pixel of the outline colour and one of pure
 * white.
 */
package com.fenleza.frame.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import com.fenleza.shape.PathShape;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The frame list: kinds 100..125 and 200..226, each a PathShape whose outline fits its canvas. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameFactoryTest {
	private static List<Integer> kinds() {
		List<Integer> kinds = new ArrayList<>();
		// 26 kinds from 100 to 125 plus 27 from 200 to 226 give 53.
		for (int k = 100; k <= 125; k++) kinds.add(k);
		for (int k = 200; k <= 226; k++) kinds.add(k);
		return kinds;
	}

	@Test
	public void eachKindGivesItsOwnShape_otherKindsNone() {
		HashSet<Class<?>> classes = new HashSet<>();
		for (int kind : kinds()) {
			PathShape shape = FrameFactory.createFrame(kind);
			assertNotNull("kind " + kind, shape);
			assertEquals(kind, shape.getKind());
			classes.add(shape.getClass());
		}
		// 53 distinct classes for 53 kinds means no two kinds share a class.
		assertEquals(53, classes.size());
		// 0 and the values just outside each range, 99, 126, 199 and 227, must all give null.
		for (int kind : new int[] {0, 99, 126, 199, 227}) {
			assertNull("kind " + kind, FrameFactory.createFrame(kind));
		}
	}

	@Test
	public void eachOutlineFillsTheCanvasItIsGiven() {
		final int w = 400, h = 200;
		for (int kind : kinds()) {
			Region region = new Region();
			// The clip is 50 px larger than the canvas on every side, so a path spilling out shows
			// up as bounds past the canvas.
			region.setPath(FrameFactory.createFrame(kind).createPath(w, h), new Region(-50, -50, w + 50, h + 50));
			Rect r = region.getBounds();
			String at = "kind " + kind + " " + r;
			assertTrue(at, r.left >= 0 && r.top >= 0 && r.right <= w && r.bottom <= h);
			// The region's bounds must also reach within 4 px of every edge.
			assertTrue(at, r.left <= 4 && r.top <= 4 && r.right >= w - 4 && r.bottom >= h - 4);
		}
	}

	@Test
	public void eachPreviewDrawsItsOutlineAndItsInnerFrame() {
		for (int kind : kinds()) {
			Drawable painter = FrameFactory.createFrame(kind).createPainter();
			painter.setBounds(0, 0, 100, 100);
			Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
			painter.draw(new Canvas(bmp));
			boolean outline = false, frame = false;
			for (int x = 0; x < 100; x++) {
				for (int y = 0; y < 100; y++) {
					// Exact colour matches are enough, because antialiased edge pixels do not
					// matter as long as one pixel hits each colour exactly.
					outline |= bmp.getPixel(x, y) == 0xFF0090FF;
					frame |= bmp.getPixel(x, y) == Color.WHITE;
				}
			}
			assertTrue("outline of kind " + kind, outline);
			assertTrue("inner frame of kind " + kind, frame);
		}
	}
}
