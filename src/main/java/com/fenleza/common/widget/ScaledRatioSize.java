/*
 * Turns a ratio of a base length into whole pixels at a given scale, and back. setScale derives
 * value, range and remainder from the stored ratio. setRemainder sets the pixel value and stores
 * the ratio it implies. setScale must run first, because scaledBase stays 0 until it does.
 */
package com.fenleza.common.widget;

public final class ScaledRatioSize {
	private float baseSize = 0;
	private int scaledBase = 0;

	/**
	 * Set to 0 in the constructor and never changed here, so scaledOffset is 0 and remainder
	 * equals value.
	 */
	private float baseOffset = 0;
	private int scaledOffset = 0;

	private float ratio = 0;

	public ScaledRatioSize (float pBase, float pRatio) {
		baseSize = pBase;
		baseOffset = 0;

		ratio = pRatio;
	}

	public int value = 0;
	public int range = 0;
	public int remainder = 0;

	public final void setScale (float pScale) {
		// Base 200, ratio 0.25 and scale 1.5 give scaledBase 300, range 300, value 75 and
		// remainder 75.
		scaledBase = Math.round (baseSize * pScale);
		scaledOffset = Math.round (pScale * baseOffset);
		range = scaledBase - scaledOffset;

		// value never goes below the scaled offset
		value = Math.round (scaledBase * ratio);
		value = value < scaledOffset ? scaledOffset : value;

		remainder = value - scaledOffset;
	}

	public final void setRemainder (int pRemainder) {
		remainder = pRemainder;
		value = scaledOffset + remainder;
		// With scaledBase 300, a remainder of 150 gives value 150 and ratio 0.5.
		ratio = value * 1.0f / scaledBase;
	}
}
