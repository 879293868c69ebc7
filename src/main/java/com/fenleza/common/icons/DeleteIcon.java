/*
 * Draws a trash can as a translucent lid-and-body outline with an opaque white block inside.
 * updateShape rebuilds the outline path and the block rectangle from iconSize on each bounds
 * change. drawContent fills both with fillPaint and sets its colour before each fill.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

public final class DeleteIcon extends IconDrawable {
    private Path trashPath = null;
    private RectF bodyRect = null;

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void updateShape() {
        // --- 1. 垃圾桶外形：顶部扣盖 + 桶身 ---
        if (trashPath == null) trashPath = new Path(); else trashPath.reset();

        trashPath.moveTo(iconSize * 0.37f, iconSize * 0.10f); // 扣盖左上
        trashPath.lineTo(iconSize * 0.63f, iconSize * 0.10f); // 扣盖右上
        trashPath.lineTo(iconSize * 0.63f, iconSize * 0.20f); // 扣盖底边
        trashPath.lineTo(iconSize * 0.79f, iconSize * 0.20f); // 右肩
        trashPath.lineTo(iconSize * 0.79f, iconSize * 0.90f); // 右下
        trashPath.lineTo(iconSize * 0.21f, iconSize * 0.90f); // 左下
        trashPath.lineTo(iconSize * 0.21f, iconSize * 0.20f); // 左肩
        trashPath.lineTo(iconSize * 0.37f, iconSize * 0.20f); // 回到扣盖底边
        // The outline is one closed polygon: the lid spans x 0.37 to 0.63 above y 0.20, and the
        // body spans 0.21 to 0.79 down to 0.90.
        trashPath.close();

        // --- 2. 桶身内的实心矩形 ---
        if (bodyRect == null) bodyRect = new RectF();
        // The block shares the body's bottom edge at 0.90 and leaves a 0.04 margin on each side.
        bodyRect.set(
                iconSize * 0.25f,
                iconSize * 0.35f,
                iconSize * 0.75f,
                iconSize * 0.90f
        );
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // 【第一步】填充外形（半透明白色）
        fillPaint.setColor(0xAAFFFFFF);
        canvas.drawPath(trashPath, fillPaint);

        // 【第二步】填充中间白色实心矩形
        fillPaint.setColor(Color.WHITE);
        canvas.drawRect(bodyRect, fillPaint);
    }
}
