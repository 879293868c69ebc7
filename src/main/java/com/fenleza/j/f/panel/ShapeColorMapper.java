/*
 * Maps an int to an int; ShapeToolPanel.applyColor uses it to turn a draw mode into a color grid
 * index.
 */
package com.fenleza.j.f.panel;

/**
 * ShapeColorMapper
 */
public interface ShapeColorMapper {
    int mapColor(int index);
}
