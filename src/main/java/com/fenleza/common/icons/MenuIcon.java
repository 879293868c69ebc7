/*
 * Draws three equal horizontal stroked lines, recomputed from iconSize in updateShape and drawn
 * with one drawLines call.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;

import com.fenleza.common.util.DebugLog;

public final class MenuIcon extends IconDrawable {
    private float[] linePoints = null;

    @Override protected void onInit() {
        fillPaint = null;
    }

    @Override protected void updateShape() {
        DebugLog.verbose("CheckBounds", "MenuIconDrawable.onSizeChanged()...");

        strokePaint.setStrokeWidth(iconSize*0.05f);
        // The twelve floats give three segments of four values (x0,y0,x1,y1). Each spans 0.27 to
        // 0.73 of the width, at heights 0.37, 0.50 and 0.63.
        linePoints = new float[] {
                iconSize*0.27f, iconSize*0.37f, iconSize*0.73f, iconSize*0.37f,// 0
                iconSize*0.27f, iconSize*0.50f, iconSize*0.73f, iconSize*0.50f,// 1
                iconSize*0.27f, iconSize*0.63f, iconSize*0.73f, iconSize*0.63f,// 2
        };
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.drawLines(linePoints, strokePaint);
    }
}
