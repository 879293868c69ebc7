/*
 * Fills a pentagonal tag outline with a plus-shaped hole cut through it, turned 45 degrees.
 * updateShape builds both paths from iconSize and records the cross's center. drawContent sets a
 * clip from the cross while the canvas is rotated, then draws the outline unrotated.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import com.fenleza.canvas.CanvasHelper;

public final class RotatedPlusIcon extends IconDrawable {
    @Override
    protected final void onInit() {
        strokePaint = null;
    }

    @Override
    protected final void updateShape() {
        if (outlinePath == null) {
            outlinePath = new Path();
        } else {
            outlinePath.reset();
        }
        // A point at (0.15, 0.5) joins a rectangle spanning x 0.35 to 0.85 and y 0.3 to 0.7.
        outlinePath.moveTo(iconSize * 0.15f, iconSize * 0.5f);
        outlinePath.lineTo(iconSize * 0.35f, iconSize * 0.3f);
        outlinePath.lineTo(iconSize * 0.85f, iconSize * 0.3f);
        outlinePath.lineTo(iconSize * 0.85f, iconSize * 0.7f);
        outlinePath.lineTo(iconSize * 0.35f, iconSize * 0.7f);
        outlinePath.close();

        if (crossPath == null) {
            crossPath = new Path();
        } else {
            crossPath.reset();
        }
        // The plus is centered on (0.5, 0.5) before the shift, with arms reaching 0.15 from the
        // center and 0.06 thick.
        crossPath.moveTo(iconSize * 0.35f, iconSize * 0.47f);
        crossPath.lineTo(iconSize * 0.47f, iconSize * 0.47f);
        crossPath.lineTo(iconSize * 0.47f, iconSize * 0.35f);
        crossPath.lineTo(iconSize * 0.53f, iconSize * 0.35f);
        crossPath.lineTo(iconSize * 0.53f, iconSize * 0.47f);
        crossPath.lineTo(iconSize * 0.65f, iconSize * 0.47f);
        crossPath.lineTo(iconSize * 0.65f, iconSize * 0.53f);
        crossPath.lineTo(iconSize * 0.53f, iconSize * 0.53f);
        crossPath.lineTo(iconSize * 0.53f, iconSize * 0.65f);
        crossPath.lineTo(iconSize * 0.47f, iconSize * 0.65f);
        crossPath.lineTo(iconSize * 0.47f, iconSize * 0.53f);
        crossPath.lineTo(iconSize * 0.35f, iconSize * 0.53f);
        crossPath.close();
        //-- offset
        crossPath.offset(iconSize * 0.07f, 0f);
        // After the 0.07 shift the cross is centered at (0.57, 0.5), which is (57,50) at iconSize
        // 100. The rotation pivots on that point so the cross turns in place.
        centerX2 = iconSize * 0.5f + iconSize * 0.07f;
        centerY2 = iconSize * 0.5f;
    }

    //-- members
    private Path outlinePath = null;
    private Path crossPath = null;
    //-- Cache field values.
    private float centerX2 = 0f;
    private float centerY2 = 0f;

    public RotatedPlusIcon() {}

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.save();
        // The clip keeps the rotated geometry after the canvas is rotated back, so the cut-out is
        // an X while the outline is drawn upright.
        canvas.rotate(45, centerX2, centerY2);
        CanvasHelper.clipOutside(canvas, crossPath);
        canvas.rotate(-45, centerX2, centerY2);
        canvas.drawPath(outlinePath, fillPaint);
        canvas.restore();
    }
}
