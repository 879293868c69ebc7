/*
 * Draws four full-width filled bars that grow thicker from top to bottom, gathered into one path
 * so a single fill draws them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class StackedBarsIcon extends IconDrawable {
    // Bar
    private Path barsPath = null;

    @Override protected void onInit() {
        strokePaint = null;
    }

    @Override protected void updateShape() {
        // Bar
        if (barsPath == null) {
            barsPath = new Path();
        } else {
            barsPath.reset();
        }
        // The bars sit 0.1 of iconSize apart. Each trailing number is a bar's height in
        // hundredths, so at iconSize 100 the bars are 3, 6, 10 and 17 pixels tall.
        barsPath.addRect(iconSize*0.1f, iconSize*0.17f, iconSize*0.9f, iconSize*0.2f, Path.Direction.CW); // 3;
        barsPath.addRect(iconSize*0.1f, iconSize*0.3f, iconSize*0.9f, iconSize*0.36f, Path.Direction.CW); // 6
        barsPath.addRect(iconSize*0.1f, iconSize*0.46f, iconSize*0.9f, iconSize*0.56f, Path.Direction.CW); // 10
        barsPath.addRect(iconSize*0.1f, iconSize*0.66f, iconSize*0.9f, iconSize*0.83f, Path.Direction.CW); // 17
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.drawPath(barsPath, fillPaint);
    }
}
