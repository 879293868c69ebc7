/*
 * Raw Comparator that orders ColorStop objects by ascending position. Any other element type fails
 * the cast.
 */
package com.fenleza.color.widget;

import java.util.Comparator;

/**
 * Orders color stops by position.
 */
public final class ColorStopComparator implements Comparator {
    @Override
    public final int compare(Object item1, Object item2) {
        ColorStop stop1 = (ColorStop) item1;
        ColorStop stop2 = (ColorStop) item2;
        // Only the sign of the difference is used, so equal positions, and a NaN difference,
        // compare as 0.
        float diff = stop1.position - stop2.position;
        if (diff < 0) return -1;
        if (diff > 0) return 1;
        return 0;
    }
}
