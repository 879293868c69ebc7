/*
 * Combines the color index and color value mapper contracts in one type.
 */
package com.fenleza.background.model;

import com.fenleza.color.widget.ColorIndexMapper;
import com.fenleza.color.widget.ColorValueMapper;

public interface BkgSettings extends ColorIndexMapper, ColorValueMapper {
}
