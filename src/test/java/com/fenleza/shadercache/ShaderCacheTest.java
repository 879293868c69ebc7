package com.fenleza.shadercache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.fenleza.icon.IconRenderer;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The tile list's previews: each shows its category's tile, and a new category drops the cached tiles. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShaderCacheTest {
	private static int cornerOfPreview(Drawable icon) {
		icon.setBounds(0, 0, 100, 100);
		Bitmap bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		icon.draw(new Canvas(bmp));
		// The preview square is inset by a tenth, so its tile starts at (10, 10).
		return bmp.getPixel(10, 10);
	}

	@Test
	public void previewShowsTheTileOfTheCurrentCategory() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		ShaderCache cache = new ShaderCache(res);
		int tile = res.getDimensionPixelSize(R.dimen.toggle_btn_0_length) * 5;
		cache.setCategory(105);
		int gradient = cornerOfPreview(cache.createIcon(0));
		assertEquals(IconRenderer.createIcon(105, 0, tile).getPixel(0, 0), gradient);

		cache.setCategory(100);
		int dots = cornerOfPreview(cache.createIcon(0));
		assertEquals(IconRenderer.createIcon(100, 0, tile).getPixel(0, 0), dots);
		assertNotEquals(gradient, dots);
	}
}
