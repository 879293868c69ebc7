/*
 * Draws a filled bag with a ring-shaped handle and an inner outlined shape. drawContent fills the
 * bag under a clip built from that shape, then strokes the shape.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.canvas.CanvasHelper;

public final class BasketIcon extends IconDrawable {
    // Shape
    private Path arcPath = null;
    private Path bagPath = null;

    @Override protected void onInit() {
        // The width is fixed at one pixel and does not scale with iconSize.
        strokePaint.setStrokeWidth(1);
    }

    @Override protected void updateShape() {
        // Bag
        if (bagPath == null) {
            bagPath = new Path();
        } else {
            bagPath.reset();
        }

        bagPath.moveTo(iconSize*0.16f, iconSize*0.47f);
        bagPath.lineTo(iconSize*0.16f, iconSize*0.91f);
        bagPath.lineTo(iconSize*0.84f, iconSize*0.91f);
        bagPath.lineTo(iconSize*0.84f, iconSize*0.47f);
        bagPath.close();

        // The handle is one closed band between two arcs centred at (0.5,0.33), with inner radius
        // 0.13 and outer radius 0.23. Its legs stop at y 0.45, just above the bag top at 0.47.
        bagPath.moveTo(iconSize*0.63f, iconSize*0.45f);
        bagPath.lineTo(iconSize*0.63f, iconSize*0.33f);
        RectF rf0 = new RectF(iconSize*0.37f, iconSize*0.20f, iconSize*0.63f, iconSize*0.46f);
        bagPath.arcTo(rf0, 0, -180f);
        bagPath.lineTo(iconSize*0.37f, iconSize*0.45f);
        bagPath.lineTo(iconSize*0.27f, iconSize*0.45f);
        bagPath.lineTo(iconSize*0.27f, iconSize*0.33f);
        RectF rf1 = new RectF(iconSize*0.27f, iconSize*0.10f, iconSize*0.73f, iconSize*0.56f);
        bagPath.arcTo(rf1, 180f, 180f);
        bagPath.lineTo(iconSize*0.73f, iconSize*0.45f);
        bagPath.close();

        // Vertex Path for Arc
        if (arcPath == null) arcPath = new Path();
        else arcPath.reset();

        arcPath.moveTo(iconSize*0.43f, iconSize*0.81f);
        arcPath.lineTo(iconSize*0.57f, iconSize*0.81f);
        RectF rf2 = new RectF(iconSize*0.43f, iconSize*0.56f, iconSize*0.57f, iconSize*0.7f);
        // The line from (0.57,0.81) meets the arc start at 60 degrees, near (0.535,0.691). The
        // -300 degree sweep ends near (0.465,0.691), and close returns to (0.43,0.81).
        arcPath.arcTo(rf2, 60f, -300f);
        arcPath.close();
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.save();
        CanvasHelper.clipOutside(canvas, arcPath);

        canvas.drawPath(bagPath, fillPaint);

        // Restoring here keeps the clip off the stroke.
        canvas.restore();
        canvas.drawPath(arcPath, strokePaint);
    }
}
