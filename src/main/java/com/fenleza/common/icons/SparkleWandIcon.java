/*
 * Draws a wand whose stick is outlined along its whole length but filled only from the handle to
 * part way up. Three four-point stars and two dots are filled around it. updateShape rebuilds both
 * paths and the stroke width from iconSize. drawContent fills first and strokes second, so the
 * outline lies on top.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class SparkleWandIcon extends IconDrawable {

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void updateShape() {
        // A thin outline of 0.03 * iconSize, which is 3 px at iconSize 100.
        strokePaint.setStrokeWidth(iconSize * 0.03f);

        if (strokePath == null) {
            strokePath = new Path();
        } else {
            strokePath.reset();
        }

        // The stick is a strip about 0.085 * iconSize wide, running from the handle at (0.1,
        // 0.84)-(0.16, 0.9) to the tip at (0.69, 0.37)-(0.63, 0.31).
        strokePath.moveTo(iconSize * 0.1f, iconSize * 0.84f);
        strokePath.lineTo(iconSize * 0.16f, iconSize * 0.9f);
        strokePath.lineTo(iconSize * 0.69f, iconSize * 0.37f);
        strokePath.lineTo(iconSize * 0.63f, iconSize * 0.31f);
        strokePath.close();

        //-- init fillPath
        if (fillPath == null) {
            fillPath = new Path();
        } else {
            fillPath.reset();
        }

        //-- stick
        fillPath.moveTo(iconSize * 0.1f, iconSize * 0.84f);
        // The fill stops at (0.56, 0.5)-(0.5, 0.44), so the last stretch of the stick up to the
        // tip shows only its outline.
        fillPath.lineTo(iconSize * 0.16f, iconSize * 0.9f);
        fillPath.lineTo(iconSize * 0.56f, iconSize * 0.5f);
        fillPath.lineTo(iconSize * 0.5f, iconSize * 0.44f);
        fillPath.close();
        //-- star : 1
        fillPath.moveTo(iconSize * 0.7f, iconSize * 0.1f);
        // Each curve uses the star's center (0.7, 0.2) as its control point, which pulls the sides
        // inward. At iconSize 100 the tips are at (70,10), (60,20), (70,30) and (80,20).
        fillPath.quadTo(iconSize * 0.7f, iconSize * 0.2f, iconSize * 0.6f, iconSize * 0.2f);
        fillPath.quadTo(iconSize * 0.7f, iconSize * 0.2f, iconSize * 0.7f, iconSize * 0.3f);
        fillPath.quadTo(iconSize * 0.7f, iconSize * 0.2f, iconSize * 0.8f, iconSize * 0.2f);
        fillPath.quadTo(iconSize * 0.7f, iconSize * 0.2f, iconSize * 0.7f, iconSize * 0.1f);
        fillPath.close();
        //-- star : 2
        fillPath.moveTo(iconSize * 0.25f, iconSize * 0.2f);
        // The larger star has tips 0.15 from its center (0.25, 0.35). Its control points sit 0.005
        // off that center, one in each quadrant, so the sides curve in close to the center without
        // meeting there.
        fillPath.quadTo(iconSize * 0.245f, iconSize * 0.345f, iconSize * 0.1f, iconSize * 0.35f);
        fillPath.quadTo(iconSize * 0.245f, iconSize * 0.355f, iconSize * 0.25f, iconSize * 0.5f);
        fillPath.quadTo(iconSize * 0.255f, iconSize * 0.355f, iconSize * 0.4f, iconSize * 0.35f);
        fillPath.quadTo(iconSize * 0.255f, iconSize * 0.345f, iconSize * 0.25f, iconSize * 0.2f);
        fillPath.close();
        //-- star : 3
        fillPath.moveTo(iconSize * 0.8f, iconSize * 0.45f);
        fillPath.quadTo(iconSize * 0.8f, iconSize * 0.55f, iconSize * 0.7f, iconSize * 0.55f);
        fillPath.quadTo(iconSize * 0.8f, iconSize * 0.55f, iconSize * 0.8f, iconSize * 0.65f);
        fillPath.quadTo(iconSize * 0.8f, iconSize * 0.55f, iconSize * 0.9f, iconSize * 0.55f);
        fillPath.quadTo(iconSize * 0.8f, iconSize * 0.55f, iconSize * 0.8f, iconSize * 0.45f);
        fillPath.close();
        //-- dot
        fillPath.addCircle(iconSize * 0.45f, iconSize * 0.22f, iconSize * 0.02f, Path.Direction.CCW);
        fillPath.addCircle(iconSize * 0.82f, iconSize * 0.35f, iconSize * 0.02f, Path.Direction.CCW);
    }

    //-- members
    private Path strokePath = null;
    private Path fillPath = null;

    public SparkleWandIcon() {
        super();
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(fillPath, fillPaint);
        canvas.drawPath(strokePath, strokePaint);
    }
}
