/*
 * Receives the int value a panel reports when its color selection changes.
 */
package com.fenleza.color.widget;

public interface ColorChangeListener {
	void onColorChanged (int color);
}
