package com.fenleza.collage.editor.gridimage;

/**
 * A limit that a cell puts on a dragged grid line: style 1 is an upper bound, style 0 a lower
 * bound, value is the position in pixels.
 */
public final class BoundInfo {
	public final int style;
	public final int value;

	public BoundInfo(int style, int value) {
		this.style = style;
		this.value = value;
	}
}
