/*
 * Holds a mutable integer width and height, with copy helpers and a shorter-side query.
 */
package com.fenleza.common.widget;

/**
 * <h1>IntSize</h1>
 * <p>A data holder class that stores 2-dimensional integer size values.</p>
 */
public final class IntSize {
	public int width = 0;
	public int height = 0;

	public IntSize () {
		width = 0;
		height = 0;
	}

	public IntSize (int pWidth, int pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public IntSize (IntSize pIntSize) {
		width = pIntSize.width;
		height = pIntSize.height;
	}

	public final void set (int pW, int pH) {
		width = pW;
		height = pH;
	}

	/**
	 * Overwrites this object's values instead of allocating a new one.
	 */
	public final void copyFrom (IntSize pIntSize) {
		width = pIntSize.width;
		height = pIntSize.height;
	}

	/**
	 * Returns the shorter side, or width when they are equal; 1920x1080 gives 1080.
	 */
	public final int getMinSide () {
		int ret = width;
		if (width > height) {
			ret = height;
		}
		return ret;
	}
}
