/*
 * Draws one open three-segment zigzag stroked at 4% of iconSize, rebuilt by updateShape and drawn
 * with strokePaint only.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ZigzagIcon2 extends IconDrawable {
    private Path zigzagPath = null;

    @Override protected void onInit() {
        fillPaint = null;
    }

    @Override protected void updateShape() {
        if(zigzagPath==null)
            zigzagPath = new Path();
        else
            zigzagPath.reset();

        // At iconSize 100 the line runs through (80,30), (70,70), (45,20) and (20,80). Leaving the
        // path open avoids a closing segment back to the start.
        zigzagPath.moveTo(iconSize*0.8f, iconSize*0.3f);
        zigzagPath.lineTo(iconSize*0.7f, iconSize*0.7f);
        zigzagPath.lineTo(iconSize*0.45f, iconSize*0.2f);
        zigzagPath.lineTo(iconSize*0.2f, iconSize*0.8f);

        strokePaint.setStrokeWidth(iconSize * 0.04f);
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.drawPath(zigzagPath, strokePaint);
    }
}
