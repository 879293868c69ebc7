package com.fenleza.j.d.toolbar;

/**
 * Maps a toolbar button position to the seek-bar option code.
 */
public interface ActionCodeMapper{
	public abstract int mapAction(int action);
}
