package com.fenleza.wpsetter.widget;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.SparseArray;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Test shadow of WallpaperManager that keeps the bitmap set on each screen. Robolectric's own
 * shadow cannot be loaded on the SDK the tests run on (it names a class of a later SDK).
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
	private static final SparseArray<Bitmap> bitmaps = new SparseArray<>();

	/** the last bitmap set with the flag (FLAG_SYSTEM or FLAG_LOCK), or null */
	public static Bitmap getBitmap(int which) {
		return bitmaps.get(which);
	}

	@Implementation
	protected int setBitmap(Bitmap bitmap, Rect visibleCropHint, boolean allowBackup, int which) {
		if ((which & WallpaperManager.FLAG_SYSTEM) != 0) bitmaps.put(WallpaperManager.FLAG_SYSTEM, bitmap);
		if ((which & WallpaperManager.FLAG_LOCK) != 0) bitmaps.put(WallpaperManager.FLAG_LOCK, bitmap);
		return 1;
	}

	@Resetter
	public static void reset() {
		bitmaps.clear();
	}
}
