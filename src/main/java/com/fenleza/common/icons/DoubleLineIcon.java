/*
 * Strokes two horizontal lines across x 0.2 to 0.8 of iconSize, at y 0.35 and 0.65, with a width
 * of 0.1 * iconSize; the byte constructor draws them in black.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;

public final class DoubleLineIcon extends IconDrawable {

    public DoubleLineIcon() {}

    public DoubleLineIcon(byte variant) {
        //-- super
        super(Color.BLACK);
    }

    @Override
    protected final void onInit() {
        fillPaint = null;
    }

    @Override
    protected final void updateShape() {
        //-- strokePaint
        strokePaint.setStrokeWidth(iconSize * 0.1f);
        //-- line points
        linePoints = new float[] {
                iconSize * 0.2f, iconSize * 0.35f,
                iconSize * 0.8f, iconSize * 0.35f,

                iconSize * 0.2f, iconSize * 0.65f,
                iconSize * 0.8f, iconSize * 0.65f
        };
    }

    //-- members
    private float[] linePoints = null;

    @Override
    protected final void drawContent(Canvas canvas) {
        // drawLines reads four floats per segment, so the eight values give two segments: at
        // iconSize 100, (20,35)-(80,35) and (20,65)-(80,65).
        canvas.drawLines(linePoints, strokePaint);
    }
}
