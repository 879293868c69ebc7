package com.fenleza.common.util;

import android.content.Context;
import android.media.ExifInterface;

/**
 * Reads the EXIF orientation of an image file as degrees (0, 90, 180 or 270).
 */
public final class ImageOrientationUtil {
	/** 0 when the file has no orientation tag or cannot be read */
	public static int getImageOrientation(Context context, String path) {
		if (path == null) return 0;
		try {
			switch (new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
				case ExifInterface.ORIENTATION_ROTATE_90: return 90;
				case ExifInterface.ORIENTATION_ROTATE_180: return 180;
				case ExifInterface.ORIENTATION_ROTATE_270: return 270;
				default: return 0;
			}
		} catch (Exception e) {
			DebugLog.error("CheckOrientation", "reading exif failed: " + e);
			return 0;
		}
	}
}
