package com.fenleza.crop.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.fenleza.common.widget.IntSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The shape clip preview keeps the image only inside the shape's path. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClipShapeViewTest {
	@Test
	public void circleClipKeepsTheImageInsideItsPathOnly() {
		Bitmap red = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		Rect region = new Rect(0, 0, 200, 200);
		ClipShapeView view = new ClipShapeView(RuntimeEnvironment.getApplication(),
				new IntSize(200, 200), region, 0, red);

		Bitmap out = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));

		assertEquals(Color.RED, out.getPixel(100, 100));
		assertEquals(Color.RED, out.getPixel(100, 20));
		// inside the clip rect but outside the circle: dimmed
		assertNotEquals(Color.RED, out.getPixel(15, 15));
		assertNotEquals(Color.RED, out.getPixel(185, 15));
		assertEquals(region, view.getClipSrc());
	}
}
