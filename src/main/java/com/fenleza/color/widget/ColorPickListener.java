/*
 * Receives a picked color together with the picker id it applies to.
 */
package com.fenleza.color.widget;

public interface ColorPickListener {
	void onColorPicked (int applyTo, int color);
}
