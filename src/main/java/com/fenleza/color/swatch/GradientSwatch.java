/*
 * Icon that fills a square inset 10% per side with a vertical gradient built from one numbered
 * preset.
 */
package com.fenleza.color.swatch;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.color.gradient.LinearGradientBase;
import com.fenleza.color.palette.GradientFactory;
import com.fenleza.color.palette.GradientPresets;
import com.fenleza.common.icons.IconDrawable;

public final class GradientSwatch extends IconDrawable {
    //internal
    private RectF bounds = null;
    private int   index  = 0;

    //3.construction
    public static GradientSwatch initPaints(int index) {
        // index defaults to 0 and is read only in updateShape.
        GradientSwatch swatch = new GradientSwatch();
        swatch.index = index;
        return swatch;
    }

    //3.2. update properties for this size
    @Override
    public final void updateShape() {
        //1. bounds
        if (bounds==null) {
            bounds = new RectF();
        }
        bounds.set(
                0.1f * this.iconSize,
                0.1f * this.iconSize,
                0.9f * this.iconSize,
                0.9f * this.iconSize
        );

        //2. paint
        LinearGradientBase.ColorStops stops = GradientPresets.getPresetGradient(index);
        // The gradient runs from the top to the bottom edge of bounds at its left x, so it is
        // vertical; it is rebuilt on each size change because its coordinates are pixels of the
        // current size.
        fillPaint.setShader(
        GradientFactory.createLinearGradient(
                bounds.left, bounds.top, bounds.left, bounds.bottom,
                stops.colors
        ));
    }

    //4. draw!
    @Override
    public final void drawContent(Canvas canvas) {
        canvas.drawRect(bounds, fillPaint);
    }

    @Override
    public final void onInit() {
    }
}
