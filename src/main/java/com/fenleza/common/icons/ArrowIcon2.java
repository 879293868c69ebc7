/*
 * Draws a right-pointing stroked arrow whose geometry updateShape scales from iconSize and
 * drawContent paints with strokePaint alone.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ArrowIcon2 extends IconDrawable {
    private Path arrowPath = null;

    public ArrowIcon2(){
        super();
    }

    public ArrowIcon2(int color){
        super(color);
    }

    @Override protected void onInit() {
        // drawContent draws only with strokePaint and never touches fillPaint.
        fillPaint = null;
    }

    @Override protected void updateShape() {
        arrowPath = (arrowPath == null) ? (new Path()) : arrowPath;
        arrowPath.reset();

        // With iconSize 100 the head runs from (55,30) to the tip at (80,50) to (55,70). The shaft
        // runs from (20,50) to that same tip.
        arrowPath.moveTo(iconSize*0.55f, iconSize*0.3f);
        arrowPath.lineTo(iconSize*0.8f, iconSize*0.5f);
        arrowPath.lineTo(iconSize*0.55f, iconSize*0.7f);

        arrowPath.moveTo(iconSize*0.2f, iconSize*0.5f);
        arrowPath.lineTo(iconSize*0.8f, iconSize*0.5f);

        strokePaint.setStrokeWidth(iconSize * 0.04f);
    }

    @Override protected void drawContent(Canvas canvas) {
        canvas.drawPath(arrowPath, strokePaint);
    }
}
