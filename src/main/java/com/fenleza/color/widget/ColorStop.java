/*
 * Mutable pair of an ARGB color and a float position along a gradient. The factory methods either
 * build a new stop or copy another stop's two fields.
 */
package com.fenleza.color.widget;

import android.graphics.Color;

/**
 * A color at a position along a gradient.
 */
public final class ColorStop {
    //## attributes
    public int   color = Color.WHITE;
    public float position         = 0f;

    //## static constructors
    public static ColorStop of(int color, float position) {
        return new ColorStop(color, position);
    }
    public static ColorStop copyOf(ColorStop stop) {
        return new ColorStop(stop);
    }

    //## constructors
    public ColorStop(int   color, float position) {
        this.color  = color;
        this.position         = position;
    }
    /**
     * Copies both fields by value, so later changes to either stop do not affect the other.
     */
    public ColorStop(final ColorStop stop) {
        position         = stop.position;
        color  = stop.color;
    }
}
