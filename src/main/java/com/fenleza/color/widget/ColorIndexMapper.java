/*
 * Maps a source index to the index a panel shows as selected.
 */
package com.fenleza.color.widget;

public interface ColorIndexMapper {
    int mapIndex(int index);
}
