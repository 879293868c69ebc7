package com.fenleza.collage.grid2;

/** Constants of grids for layout. */
public final class GridConstants{
	/** Maximum number of grids */
	public static int maxGridCount = 9;
}
