package com.fenleza.collage.grid;

import android.util.SparseIntArray;

/**
 * Corner styles of a cell, keyed by corner: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right.
 * Styles: 0 square, 1 rounded, 2 truncated.
 */
public final class CornerStyles {
	/*
	 * properties
	 */
	SparseIntArray styles = null;

	/*
	 * public static methods
	 */
	public static CornerStyles create(){
		CornerStyles cornerStyles = new CornerStyles();
		cornerStyles.styles.put(0, 1);
		cornerStyles.styles.put(2, 1);
		cornerStyles.styles.put(1, 1);
		cornerStyles.styles.put(3, 1);
		return cornerStyles;
	}

	/*
	 * Constructor
	 */
	private CornerStyles(){
		// Every corner starts rounded (style 1), the same value invalidateClipPath falls back to
		// when a corner key is missing.
		styles = new SparseIntArray();
		styles.put(0, 1);
		styles.put(2, 1);
		styles.put(1, 1);
		styles.put(3, 1);
	}
}
