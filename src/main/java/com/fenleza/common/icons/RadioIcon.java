/*
 * Draws a radio circle whose look depends on its index: index 1 gives a grey ring, and any other
 * value gives a green ring with a filled dot.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;

public final class RadioIcon extends IndexedShapeIcon {
    // Shape
    private float outerRadius = 0.0f;
    private float innerRadius = 0.0f;

    public RadioIcon(int aIndex) {
        super(aIndex);
    }

    @Override protected void updateShape() {
        // With iconSize 100 the outer radius is 20, the inner radius 12 and the stroke 4.
        outerRadius = iconSize * 0.2f;
        innerRadius = iconSize * 0.12f;
        strokePaint.setStrokeWidth(iconSize * 0.04f);
    }

    @Override protected void drawContent(Canvas canvas) {
        if (index == 1) {
            // Colours are set on every draw because both branches share strokePaint, and each
            // branch overwrites its colour.
            strokePaint.setColor(0xFF777777);
            canvas.drawCircle(centerX, centerY, outerRadius, strokePaint);
        } else {// 0 or any other int
            strokePaint.setColor(0xFF64AA45);
            fillPaint.setColor(0xFF64AA45);

            canvas.drawCircle(centerX, centerY, outerRadius, strokePaint);
            canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
        }
    }
}
