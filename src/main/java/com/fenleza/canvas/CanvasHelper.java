/*
 * Static helpers that choose a Canvas call by platform level. clipOutside removes the path's
 * interior from the clip. saveLayerRect converts an integer Rect to float edges and opens an
 * offscreen layer, returning the save count for a later restore.
 */
package com.fenleza.canvas;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.os.Build;

public final class CanvasHelper {
	public static void clipOutside(Canvas canvas, Path clipPath) {
		// clipOutPath exists only from API 26, so older levels get the same cut-out through a
		// DIFFERENCE region op.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			canvas.clipOutPath(clipPath);
		} else {
			canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
		}
	}

	public static int saveLayerRect(Canvas canvas, Rect bounds) {
		float left = bounds.left;
		float top = bounds.top;
		float right = bounds.right;
		float bottom = bounds.bottom;

		return saveLayerBounds(canvas, left, top, right, bottom);
	}

	private static int saveLayerBounds(Canvas canvas, float left, float top, float right, float bottom) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return canvas.saveLayer(left, top, right, bottom, null);
		}
		// older platforms need the save flags (all flags)
		return canvas.saveLayer(left, top, right, bottom, null, 31);
	}
}
