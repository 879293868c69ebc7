/*
 * Returns an RGB_565 bitmap filled with white whose side is one tenth of size, rounded. For
 * example, 200 gives a 20x20 bitmap.
 */
package com.fenleza.icon;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

/**
 * <p>Utility for creating blank thumbnail bitmaps.
 */
public final class ThumbnailFactory {
	public static Bitmap createBlankBitmap(int size) {
		int s = Math.round((float)size * 0.10f);
		Bitmap bitmap = Bitmap.createBitmap(s, s, Bitmap.Config.RGB_565);
		new Canvas(bitmap).drawColor(Color.WHITE);
		return bitmap;
	}
}
