/*
 * Contract for rendering a composed Bitmap at given sizes and rotation, and for releasing held
 * resources.
 */
package com.fenleza.wpsetter.widget;

import android.graphics.Bitmap;

import com.fenleza.common.widget.IntSize;

public interface BitmapComposer {
	public Bitmap compose(
		IntSize targetSize, IntSize canvasSize, float rotatedDegrees,
		boolean synthesize, int nextPageFgPaintMode
	);
	public void release();
}
