/*
 * Draws four stroked text lines of varying length beside a filled up arrow and a filled down
 * arrow. updateShape rebuilds the line array and the arrow path from iconSize, and drawContent
 * strokes the lines and then fills the arrows.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class TextListIcon extends IconDrawable {
    // Line
    private float[] linePoints = null;

    // Up and down arrows
    private Path textPath = null;

    @Override protected void onInit() {
    }

    @Override protected void updateShape() {
        // Line
        strokePaint.setStrokeWidth(iconSize*0.05f);
        // Each line starts at x 0.35, and the lines step down by 0.18 from y 0.23. Their ends at
        // 0.9, 0.65, 0.9 and 0.75 give the ragged right edge.
        linePoints = new float[] {
                iconSize*0.35f, iconSize*0.23f, iconSize*0.9f, iconSize*0.23f,// 0
                iconSize*0.35f, iconSize*0.41f, iconSize*0.65f, iconSize*0.41f,// 1

                iconSize*0.35f, iconSize*0.59f, iconSize*0.9f, iconSize*0.59f,// 2
                iconSize*0.35f, iconSize*0.77f, iconSize*0.75f, iconSize*0.77f,// 3
        };

        // Up and down arrows
        textPath = (textPath == null) ? (new Path()) : textPath;
        textPath.reset();

        // Each arrow is one closed seven-point outline: tip, left barb, shaft and right barb. The
        // shaft is 0.04 wide (x 0.18 to 0.22), and the barbs reach x 0.09 and 0.31.
        textPath.moveTo(iconSize*0.2f, iconSize*0.13f);
        textPath.lineTo(iconSize*0.09f, iconSize*0.305f);
        textPath.lineTo(iconSize*0.18f, iconSize*0.265f);
        textPath.lineTo(iconSize*0.18f, iconSize*0.43f);
        textPath.lineTo(iconSize*0.22f, iconSize*0.43f);
        textPath.lineTo(iconSize*0.22f, iconSize*0.265f);
        textPath.lineTo(iconSize*0.31f, iconSize*0.305f);
        textPath.close();

        textPath.moveTo(iconSize*0.2f, iconSize*0.87f);
        textPath.lineTo(iconSize*0.09f, iconSize*0.695f);
        textPath.lineTo(iconSize*0.18f, iconSize*0.745f);
        textPath.lineTo(iconSize*0.18f, iconSize*0.57f);
        textPath.lineTo(iconSize*0.22f, iconSize*0.57f);
        textPath.lineTo(iconSize*0.22f, iconSize*0.745f);
        textPath.lineTo(iconSize*0.31f, iconSize*0.695f);
        textPath.close();
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.drawLines(linePoints, strokePaint);
        canvas.drawPath(textPath, fillPaint);
    }
}
