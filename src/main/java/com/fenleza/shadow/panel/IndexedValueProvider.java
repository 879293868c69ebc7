package com.fenleza.shadow.panel;

/**
 * Maps a toolbar button position to the index the seek bar uses to tell which option it shows.
 */
public interface IndexedValueProvider {
	//abstract functions
	int getValueAt(int index);
}//..IndexedValueProvider
