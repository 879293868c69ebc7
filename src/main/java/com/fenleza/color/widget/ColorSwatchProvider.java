/*
 * SelectableListAdapter whose per-color icons come from GradientSwatch.initPaints, with resources
 * passed straight to the superclass.
 */
package com.fenleza.color.widget;

import android.content.res.Resources;

import com.fenleza.color.swatch.GradientSwatch;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;

public final class ColorSwatchProvider extends SelectableListAdapter {
    //## constructors
    public ColorSwatchProvider(final Resources resources) {
        super(resources);
    }

    //## methods
    @Override
    public final IconDrawable createIcon(int color) {
        return GradientSwatch.initPaints(color);
    }
}
