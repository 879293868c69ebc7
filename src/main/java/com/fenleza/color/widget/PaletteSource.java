/*
 * Supplies colors, mode, current index and recent colors to a picker panel.
 */
package com.fenleza.color.widget;

import java.util.ArrayList;

public interface PaletteSource {
    ArrayList<Integer> getColors();
    int getMode();
    //the index to find
    int getCurrentIndex();
    ArrayList<Integer> getRecentColors();
}
