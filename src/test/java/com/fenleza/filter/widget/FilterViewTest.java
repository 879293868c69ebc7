package com.fenleza.filter.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.Rect;

import com.fenleza.filter.util.ColorFilterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The filter preview: a preset and an enhancement recolour the image, the reset takes the enhancement off. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterViewTest {
	private static int centre(FilterView view) {
		Bitmap out = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(out));
		return out.getPixel(50, 50);
	}

	@Test
	public void presetAndBrightnessChangeThePreview_resetRestoresIt() {
		final int grey = 0xFF808080;
		Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		source.eraseColor(grey);
		FilterView view = new FilterView(RuntimeEnvironment.getApplication(), null);
		view.setVignetteAlpha(0);
		view.setBitmap(source, new Rect(0, 0, 100, 100));
		view.layout(0, 0, 100, 100);

		// preset 0 followed by brightness level 10, the order the fragment's handler builds
		ColorMatrixParams params = ColorMatrixParams.create();
		params.brightnessLevel = 10;
		params.brightness = 40f;
		params.updateMatrix();
		ColorMatrix cm = new ColorMatrix(ColorFilterHelper.getColorMatrix(0));
		cm.postConcat(new ColorMatrix(params.matrix));
		view.setColorFilterMatrix(cm.getArray());
		int enhanced = centre(view);

		view.setColorFilterMatrix(ColorFilterHelper.getColorMatrix(0));
		int preset = centre(view);
		assertNotEquals(grey, preset);
		assertTrue(Color.red(enhanced) > Color.red(preset));

		// the reset params are the identity: the original image again
		params.reset();
		view.setColorFilterMatrix(params.matrix);
		assertEquals(grey, centre(view));
	}
}
