/*
 * Draws a thick square frame divided into three cells by thinner internal lines. updateShape sizes
 * the frame, the lines and both stroke widths from iconSize, and drawContent switches strokePaint
 * between the two widths.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class SplitRectIcon extends IconDrawable {
    // Line-Rect
    private RectF clipRect = null;
    private float[] linePoints = null;

    // StrokeWidth
    private float innerStroke = 0.0f;
    private float outerStroke = 0.0f;

    @Override protected void onInit() {
        fillPaint = null;
    }

    @Override protected void updateShape() {
        innerStroke = iconSize * 0.04f;
        outerStroke = iconSize * 0.06f;

        if(clipRect == null) {
            clipRect = new RectF();
        }

        clipRect.set(iconSize*0.1f, iconSize*0.1f, iconSize*0.9f, iconSize*0.9f);

        // The segments are a full-width divider at y 0.5, a vertical from there down at x 0.42,
        // and a short horizontal at y 0.7 to its left.
        linePoints = new float[]{
                iconSize*0.1f, iconSize*0.5f, iconSize*0.9f, iconSize*0.5f,
                iconSize*0.42f, iconSize*0.5f, iconSize*0.42f, iconSize*0.9f,
                iconSize*0.1f, iconSize*0.7f, iconSize*0.42f, iconSize*0.7f
        };
    }

    @Override protected void drawContent(Canvas canvas) {
        strokePaint.setStrokeWidth(innerStroke);
        canvas.save();

        // Clipping to the frame trims line ends that would poke past its edges. The wider frame
        // stroke drawn after restore covers those ends.
        canvas.clipRect(clipRect);
        canvas.drawLines(linePoints, strokePaint);

        canvas.restore();

        strokePaint.setStrokeWidth(outerStroke);
        canvas.drawRect(clipRect, strokePaint);
    }
}
