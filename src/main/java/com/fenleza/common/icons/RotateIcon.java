/*
 * Draws two stroked arrows from one path built in updateShape: one points right in the upper half,
 * and a copy is turned 180 degrees about the centre.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class RotateIcon extends IconDrawable {
    private Path arrowPath = null;

    public RotateIcon() {
        super();
        fillPaint = null;
    }

    public RotateIcon(byte flag) {
        // Passes opaque black as the colour.
        super(0xFF000000);
        fillPaint = null;
    }

    @Override
    protected void onInit() {
        fillPaint = null;
    }

    @Override
    protected void updateShape() {
        arrowPath = (arrowPath == null) ? (new Path()) : arrowPath;
        arrowPath.reset();

        arrowPath.moveTo(iconSize*0.65f, iconSize*0.1f);
        arrowPath.lineTo(iconSize*0.9f, iconSize*0.3f);
        arrowPath.lineTo(iconSize*0.65f, iconSize*0.5f);

        arrowPath.moveTo(iconSize*0.2f, iconSize*0.3f);
        arrowPath.lineTo(iconSize*0.9f, iconSize*0.3f);

        strokePaint.setStrokeWidth(iconSize * 0.05f);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawPath(arrowPath, strokePaint);
        // save and restore confine the rotation to the second copy. With the centre at (50,50) and
        // iconSize 100, the tip at (90,30) lands at (10,70).
        canvas.save();
        canvas.rotate(180f, centerX, centerY);
        canvas.drawPath(arrowPath, strokePaint);
        canvas.restore();
    }
}
