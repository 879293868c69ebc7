/*
 * Draws a stroked arrowhead pointing right with two converging tail lines. updateShape builds all
 * three open subpaths from iconSize, and drawContent strokes them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ChevronIcon extends IconDrawable {
    private Path chevronPath = null;

    @Override protected void onInit() {
        fillPaint = null;
    }

    @Override protected void updateShape() {
        chevronPath = (chevronPath == null) ? (new Path()) : chevronPath;
        chevronPath.reset();

        // For iconSize 100 the head spans (50,26) to the tip at (80,50) to (50,74). The tails run
        // from (65,40) and (65,60) out to (20,45) and (20,55).
        chevronPath.moveTo(iconSize*0.5f, iconSize*0.26f);
        chevronPath.lineTo(iconSize*0.8f, iconSize*0.5f);
        chevronPath.lineTo(iconSize*0.5f, iconSize*0.74f);

        chevronPath.moveTo(iconSize*0.65f, iconSize*0.4f);
        chevronPath.lineTo(iconSize*0.2f, iconSize*0.45f);

        chevronPath.moveTo(iconSize*0.65f, iconSize*0.6f);
        chevronPath.lineTo(iconSize*0.2f, iconSize*0.55f);

        strokePaint.setStrokeWidth(iconSize * 0.04f);
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.drawPath(chevronPath, strokePaint);
    }
}
