/*
 * Draws a small chevron-shaped triangle twice: first offset down by one unit as a shadow, then
 * unshifted in a second colour. variant selects both the colour pair and the rotation. With its
 * initial 4, the triangle turns 180 degrees and is drawn over a black shadow. Values outside 3–10
 * draw nothing.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class DropdownIcon extends IconDrawable {

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        //Draw the triangle twice: a shadow one pixel lower, then the triangle itself.
        switch (variant) {
            case 3:
            case 4:
            case 5:
            case 6:
                drawVariant(canvas, 1, 0xFF000000);
                drawVariant(canvas, 0, 0xFFFFFFFF);
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                drawVariant(canvas, 1, 0xFFFFFFFF);
                drawVariant(canvas, 0, 0xFFDDDDDD);
                break;
        }
    }

    /**
     * The translate comes before the rotate, so the shadow offset always moves straight down on
     * screen whatever the rotation. Save and restore keep both transforms from leaking into the
     * next call.
     */
    private void drawVariant(Canvas canvas, float shadowY, int color) {
        float drawDegrees = 0;
        switch (variant) {
            case 3:
            case 7:
                drawDegrees = 0;
                break;
            case 4:
            case 8:
                drawDegrees = 180;
                break;
            case 5:
            case 9:
                drawDegrees = -90;
                break;
            case 6:
            case 10:
                drawDegrees = 90;
                break;
        }
        fillPaint.setColor(color);
        canvas.save();
        canvas.translate(0, shadowY);
        canvas.rotate(drawDegrees, centerX, centerY);
        canvas.drawPath(trianglePath, fillPaint);
        canvas.restore();
    }

    @Override
    protected final void updateShape() {
        if (trianglePath == null) {
            trianglePath = new Path();
        }
        trianglePath.reset();
        // The path, built around the centre, is a chevron pointing up: the tip sits 0.1·iconSize
        // above the centre and the base 0.1·iconSize below, notched up to the centre point.
        // Rotation 0 therefore points up and 180 points down.
        trianglePath.moveTo(centerX - iconSize * .2f, centerY + iconSize * .1f);
        trianglePath.lineTo(centerX - iconSize * .1f, centerY + iconSize * .1f);
        trianglePath.lineTo(centerX, centerY);
        trianglePath.lineTo(centerX + iconSize * .1f, centerY + iconSize * .1f);
        trianglePath.lineTo(centerX + iconSize * .2f, centerY + iconSize * .1f);
        trianglePath.lineTo(centerX, centerY - iconSize * .1f);
        trianglePath.close();
    }

    private Path trianglePath = null;

    private int variant = 4;
}
