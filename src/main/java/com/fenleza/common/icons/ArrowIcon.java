/*
 * Strokes an open, bent arrow with a stroke width of 0.04 * iconSize; fillPaint is cleared in
 * onInit, so only strokePaint draws.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ArrowIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        fillPaint = null;
    }

    @Override
    protected final void updateShape() {
        if (arrowPath == null) {
            arrowPath = new Path();
        } else {
            arrowPath.reset();
        }
        arrowPath.moveTo(iconSize * 0.35f, iconSize * 0.25f);
        arrowPath.lineTo(iconSize * 0.35f, iconSize * 0.5f);
        arrowPath.lineTo(iconSize * 0.8f, iconSize * 0.5f);

        // The head is a separate open subpath whose middle point is the shaft's end (0.8, 0.5), so
        // both strokes meet at the tip.
        arrowPath.moveTo(iconSize * 0.62f, iconSize * 0.35f);
        arrowPath.lineTo(iconSize * 0.8f, iconSize * 0.5f);
        arrowPath.lineTo(iconSize * 0.62f, iconSize * 0.65f);

        strokePaint.setStrokeWidth(iconSize * 0.04f);
    }

    //-- members
    private Path arrowPath = null;

    public ArrowIcon() {}

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(arrowPath, strokePaint);
    }
}
