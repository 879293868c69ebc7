/*
 * Draws a square outline with strokePaint and fills a shape with one rounded corner using
 * fillPaint; updateShape must build both before drawContent uses them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class StrokeIcon extends IconDrawable {
    //cached shapes, rects & paths
    private Path strokePath = null;
    private RectF frameRect = null;

    @Override
    protected final void onInit() {
        // Round joins soften the corners of the stroked square.
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected final void updateShape() {
        //strokePaint
        strokePaint.setStrokeWidth(iconSize * 0.05f);

        //0.17,0.17,0.83,0.83
        if (frameRect == null) {
            frameRect = new RectF();
        }
        // The outline square spans 17%..83% of iconSize on both axes.
        frameRect.set(
                iconSize * 0.17f, iconSize * 0.17f, iconSize * 0.83f, iconSize * 0.83f
        );

        if (strokePath == null) {
            strokePath = new Path();
        } else {
            strokePath.reset();
        }
        strokePath.moveTo(iconSize * 0.83f, iconSize * 0.30f);
        strokePath.lineTo(iconSize * 0.55f, iconSize * 0.30f);
        // The arc starts at the current point, (55, 30) for an iconSize of 100, and sweeps
        // counterclockwise to (30, 55), rounding the shape's top-left corner.
        strokePath.arcTo(
                new RectF(iconSize * 0.30f, iconSize * 0.30f, iconSize * 0.80f, iconSize * 0.80f),
                270f, -90f
        );
        strokePath.lineTo(iconSize * 0.30f, iconSize * 0.83f);
        strokePath.lineTo(iconSize * 0.83f, iconSize * 0.83f);
        strokePath.close();
    }

    @Override
    protected final void drawContent(Canvas g) {
        //content
        g.drawRect(frameRect, strokePaint);
        g.drawPath(strokePath, fillPaint);
    }
}
