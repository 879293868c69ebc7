/*
 * Draws a filled pencil over an L-shaped axis line. updateShape rebuilds the pencil polygon and
 * the axis polyline from iconSize and sets the axis stroke width. drawContent fills the pencil
 * with fillPaint, then strokes the axis with strokePaint.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PencilIcon2 extends IconDrawable {
    private Path penPath = null;
    private Path axisPath = null;

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void updateShape() {
        // --- 1. 笔身 ---
        if (penPath == null) penPath = new Path(); else penPath.reset();

        // The pencil runs diagonally from the tip at (0.25, 0.75) to the top end at (0.85, 0.15).
        penPath.moveTo(iconSize * 0.25f, iconSize * 0.75f); // 尖端顶点
        penPath.lineTo(iconSize * 0.30f, iconSize * 0.55f);
        penPath.lineTo(iconSize * 0.325f, iconSize * 0.65f);

        // 笔杆
        penPath.lineTo(iconSize * 0.75f, iconSize * 0.225f);
        penPath.lineTo(iconSize * 0.65f, iconSize * 0.20f);
        penPath.lineTo(iconSize * 0.85f, iconSize * 0.15f); // 顶端
        penPath.lineTo(iconSize * 0.80f, iconSize * 0.35f);
        penPath.lineTo(iconSize * 0.775f, iconSize * 0.25f);

        // 杆身底部边缘
        penPath.lineTo(iconSize * 0.35f, iconSize * 0.675f);
        penPath.lineTo(iconSize * 0.45f, iconSize * 0.70f);
        penPath.close(); // 连线回到尖端顶点

        // --- 2. 坐标轴 ---
        strokePaint.setStrokeWidth(iconSize * 0.06f);
        if (axisPath == null) axisPath = new Path(); else axisPath.reset();
        // The axis runs down x 0.18 from y 0.15 to 0.82, then right to x 0.85, forming an open L.
        axisPath.moveTo(iconSize * 0.18f, iconSize * 0.15f);
        axisPath.lineTo(iconSize * 0.18f, iconSize * 0.82f);
        axisPath.lineTo(iconSize * 0.85f, iconSize * 0.82f);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // 顺序：先笔身(填充) -> 后坐标轴(描边)，坐标轴盖在笔身上面
        canvas.drawPath(penPath, fillPaint);
        canvas.drawPath(axisPath, strokePaint);
    }
}
