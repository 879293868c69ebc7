package com.fenleza.j.d.toolbar;

/**
 * Marker type of the toolbar's options object.
 */
public interface ToolbarMarker{
}
