/*
 * Holds one color int as the monochrome style, code 0. The no-argument constructor sets the same
 * default that the field declares.
 */
package com.fenleza.color.gradient;

/**
 *
 *	### extends ColorStyle
 *
 */
public final class SolidColor extends ColorStyle {

//##################
//##################
//## cons, override

	public SolidColor() {
		color = -6476;
	}

	public SolidColor(final int c) {
		color = c;
	}

	@Override
	public final int getStyle() {
		return 0;
	}

//##################
//##################
//## user's settings

	public int color = -6476;
}
