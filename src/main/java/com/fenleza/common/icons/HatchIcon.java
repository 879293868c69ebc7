/*
 * Draws a square outline filled with 45 degree hatch lines. updateShape sets the clip square, one
 * diagonal segment, its spacing, its starting offset and the stroke width from iconSize.
 * drawContent clips to the square, repeats the segment while shifting right, then strokes the
 * border outside the clip.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

// [Icon] 填充图标 (fill,hatch)
public final class HatchIcon extends IconDrawable {
    // --- 绘制数据  ---
    private RectF clipRect = null;
    private float[] hatchLines = null; // 单条斜线 (0,0) to (-1,1)
    private float hatchSpacing = 0f;   // 斜线间隔
    private float hatchOffset = 0f;    // 初始偏移

    @Override
    protected final void onInit() {
        // 中空结构，不使用 fillPaint
        fillPaint = null;
    }

    @Override
    protected final void updateShape() {
        //  1. 准备裁剪边框（Bounds）
        if (clipRect == null) clipRect = new RectF();
        clipRect.set(iconSize * 0.1f, iconSize * 0.1f, iconSize * 0.9f, iconSize * 0.9f);

        // --- 2. 准备斜线：从 (0,0) 向左下延伸到 (-1,1) ---
        hatchLines = new float[]{
                iconSize * 0f, iconSize * 0f,
                iconSize * -1f, iconSize * 1f
        };

        // --- 3. 设置间距与偏移量 ---
        hatchSpacing = iconSize * 0.10f; // 填充间隔
        hatchOffset = iconSize * 0.30f;  // 初始平移偏移量

        // --- 4. 笔刷设置 ---
        strokePaint.setStrokeWidth(iconSize * 0.04f);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // --- 斜线填充 (Hatched Fill) ---
        canvas.save();
        // 裁剪至矩形边框内
        canvas.clipRect(clipRect);

        // 依次平移并绘制 15 条斜线
        canvas.translate(hatchOffset, 0f);
        // Line k starts at x 0.30 + 0.10k on the top edge and falls leftward. k = 0 just cuts the
        // top-left corner (x 0.2 at y 0.1), and k = 14, starting at 1.70, reaches x 0.8 at y 0.9,
        // so the lines cover the square out to its bottom-right corner.
        for (int i = 0; i < 15; i++) {
            canvas.drawLines(hatchLines, strokePaint);
            canvas.translate(hatchSpacing, 0f);
        }
        // Restoring before the border removes the clip, so the outer half of the border stroke is
        // not cut off.
        canvas.restore();

        // --- 矩形边框 (Vector Stroke) ---
        canvas.drawRect(clipRect, strokePaint);
    }
}
