/*
 * Holds a mutable float width and height used as a size or ratio, and can be built from another
 * AspectRatio or from an IntSize.
 */
package com.fenleza.common.widget;

/**
 * <h1>AspectRatio</h1>
 * <p>A data holder class that stores 2-dimensional float size values.</p>
 */
public final class AspectRatio {
	public float width = 0f;
	public float height = 0f;

	public AspectRatio () {
		width = 0f;
		height = 0f;
	}

	public AspectRatio (float pWidth, float pHeight) {
		width = pWidth;
		height = pHeight;
	}

	public AspectRatio (IntSize pIntSize) {
		width = pIntSize.width;
		height = pIntSize.height;
	}

	public AspectRatio (AspectRatio pAR) {
		width = pAR.width;
		height = pAR.height;
	}

	public final void set (float pW, float pH) {
		width = pW;
		height = pH;
	}

	/**
	 * Returns the shorter side, or width when both are equal; for example, 3 by 4 gives 3.
	 */
	public final float getMinSide () {
		float ret = width;
		if (width > height) {
			ret = height;
		}
		return ret;
	}
}
