/*
 * Reads image metadata and file paths through the ContentResolver, returning defaults instead of
 * throwing.
 */
package com.fenleza.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class UriHelper {
	public static int getImageOrientation(Context context, String id) {
		ContentResolver contentResolver = context.getContentResolver();
		int orientation = 0;
		Cursor cursor = null;
		try {
			// Selects only the orientation column of the external image whose _ID equals id.
			cursor = contentResolver
				.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
					MediaStore.Images.Media._ID + " = ?", new String[]{id}, null);
			// No cursor, no row, a missing column or any exception all yield the default 0. The
			// finally block closes the cursor on every path, including these early returns.
			if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) return orientation;
			int orientationColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);
			if (orientationColumnIndex != -1) {
				orientation = cursor.getInt(orientationColumnIndex);
			}
			return orientation;
		} catch (Exception e) {
			DebugLog.verbose("CheckDocumentImgOrientation", "Exception e = " + e);
			return orientation;
		} finally {
			if (cursor != null) cursor.close();
		}
	}

	public static String getFilePath(Context context, Uri uri) {
		if (uri == null) return null;
		String scheme = uri.getScheme();
		DebugLog.verbose("CheckScheme", "uri = " + uri + ", scheme = " + scheme);
		if (scheme == null) return null;
		// Scheme matching ignores case. A file URI returns its path without any query.
		if (scheme.equalsIgnoreCase("file")) {
			return uri.getPath();

		} else if (scheme.equalsIgnoreCase("content")) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver()
					.query(uri, proj, null, null, null);
				if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
					int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
					// Only DATA is projected, so column 0 is that same column when getColumnIndex
					// reports -1.
					if (column_index == -1) column_index = 0;
					return cursor.getString(column_index);
				}
			} catch (Exception e) {
				DebugLog.verbose("CheckUri", "cursor image path fail... e = " + e);
			} finally {
				if (cursor != null) cursor.close();
			}
		}
		// Other schemes, empty results and failed queries all end here with null.
		return null;
	}
}
