/*
 * Pairs the cells and lines of one layout, which GridController.onSizeChanged unpacks.
 */
package com.fenleza.collage.grid;

import java.util.ArrayList;

public final class GridLayout {
	public ArrayList<GridCell> cells = null;
	public ArrayList<GridLine> lines = null;

	public GridLayout(ArrayList<GridCell> cells, ArrayList<GridLine> lines){
		this.cells = cells;
		this.lines = lines;
	}
}
