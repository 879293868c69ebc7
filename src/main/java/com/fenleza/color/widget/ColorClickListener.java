/*
 * Receives the position of a style tapped in a panel's styles bar.
 */
package com.fenleza.color.widget;

public interface ColorClickListener {
    void onColorSelected(int position);
}
