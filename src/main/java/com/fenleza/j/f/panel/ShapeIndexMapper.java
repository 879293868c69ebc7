/*
 * Maps an int to an int; ShapeToolPanel passes it button index 4, 5 or 6 and uses the result as
 * the slider tag.
 */
package com.fenleza.j.f.panel;

/**
 * ShapeIndexMapper
 */
public interface ShapeIndexMapper {
    int mapIndex(int index);
}
