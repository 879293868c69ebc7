/*
 * Draws two overlapping outlined squares, the back one top-left and the front one bottom-right,
 * sharing one stroke width set in updateShape.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class OverlapIcon extends IconDrawable {
    private RectF backRect = null;  // 左上空框
    private RectF frontRect = null; // 右下空框

    @Override
    protected final void onInit() {
        fillPaint = null; // 无需实心填充
    }

    @Override
    protected final void updateShape() {

        strokePaint.setStrokeWidth(iconSize * 0.05f);

        // 后方空心矩形框
        if (backRect == null) backRect = new RectF();
        backRect.set(iconSize * 0.15f, iconSize * 0.15f,
                iconSize * 0.55f, iconSize * 0.55f);

        // 前方空心矩形框
        if (frontRect == null) frontRect = new RectF();
        // The back square spans 0.15 to 0.55 and the front one 0.35 to 0.85, so they overlap
        // between 0.35 and 0.55. Because both are outlines, the edges of both squares show in the
        // overlap.
        frontRect.set(iconSize * 0.35f, iconSize * 0.35f,
                iconSize * 0.85f, iconSize * 0.85f);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // 绘制后方矩形框
        canvas.drawRect(backRect, strokePaint);

        // 绘制前方矩形框，与后方线宽一致
        canvas.drawRect(frontRect, strokePaint);
    }
}
