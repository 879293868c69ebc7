/*
 * Maps a palette mode to the value a panel highlights as selected.
 */
package com.fenleza.color.widget;

public interface ColorValueMapper {
    int mapValue(int mode);
}
