/*
 * Receives the value of a swatch tapped in the swatch adapter.
 */
package com.fenleza.color.widget;

public interface IndexListener {
    void onIndexSelected(int selectedIndex);
}
