/*
 * Adds a selected flag to a crop touch handler: select sets state to 1, resetMoveOffset sets 0,
 * isSelected reports it.
 */
package com.fenleza.collage.gridimage;

import com.fenleza.crop.grid.CropTouchHandler;

/** Selectable. */
public abstract class SelectableItem extends CropTouchHandler{
	/** 0: not selected, 1: selected. */
	protected int state = 0;
	public int rotation = 0;
	
	public final void resetMoveOffset(){
		state = 0;
	}
	
	/** Selected. */
	public final void select(){
		state = 1;
	}
	
	/** Whether selected. */
	public final boolean isSelected(){
		return (state == 1);
	}
}
