/*
 * Draws a flip symbol: two outlined arrows pointing away from each other, with two vertical
 * divider lines between them. updateShape sets the single stroke width and rebuilds the arrow path
 * and divider coordinates from iconSize on each bounds change. drawContent strokes both with
 * strokePaint, so the arrows appear as outlines rather than solid shapes.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

// [Icon] 翻转图标 (Flip Icon)
public final class FlipIcon extends IconDrawable {
    // --- 绘制数据  ---
    private Path arrowsPath = null;
    private float[] dividerLines = null; // 中间两条分隔线

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void updateShape() {
        //  1. 描边线宽
        strokePaint.setStrokeWidth(iconSize * 0.04f);

        // --- 2. 创建左右两个相对的箭头 Path ---
        if (arrowsPath == null) arrowsPath = new Path();else arrowsPath.reset();

        // 左侧箭头
        arrowsPath.moveTo(iconSize * 0.10f, iconSize * 0.50f); // 左尖端
        // Each arrow is one closed contour: the head runs from the tip out to y 0.30 and 0.70 at x
        // 0.25, then a stem 0.16 tall reaches x 0.35.
        arrowsPath.lineTo(iconSize * 0.25f, iconSize * 0.70f);
        arrowsPath.lineTo(iconSize * 0.25f, iconSize * 0.58f);
        arrowsPath.lineTo(iconSize * 0.35f, iconSize * 0.58f);
        arrowsPath.lineTo(iconSize * 0.35f, iconSize * 0.42f);
        arrowsPath.lineTo(iconSize * 0.25f, iconSize * 0.42f);
        arrowsPath.lineTo(iconSize * 0.25f, iconSize * 0.30f);
        arrowsPath.close();

        // 右侧箭头
        arrowsPath.moveTo(iconSize * 0.90f, iconSize * 0.50f);  // 右尖端
        // The right arrow mirrors the left about x 0.5: every x is one minus its left counterpart,
        // so tip 0.10 becomes 0.90 and 0.35 becomes 0.65.
        arrowsPath.lineTo(iconSize * 0.75f, iconSize * 0.70f);
        arrowsPath.lineTo(iconSize * 0.75f, iconSize * 0.58f);
        arrowsPath.lineTo(iconSize * 0.65f, iconSize * 0.58f);
        arrowsPath.lineTo(iconSize * 0.65f, iconSize * 0.42f);
        arrowsPath.lineTo(iconSize * 0.75f, iconSize * 0.42f);
        arrowsPath.lineTo(iconSize * 0.75f, iconSize * 0.30f);
        arrowsPath.close();

        // --- 3. 中间两条竖直分隔线 ---
        dividerLines = new float[] {
                iconSize * 0.45f, iconSize * 0.13f,  // 第一条线上端
                iconSize * 0.45f, iconSize * 0.87f,  // 第一条线下端
                iconSize * 0.55f, iconSize * 0.13f,  // 第二条线上端
                iconSize * 0.55f, iconSize * 0.87f   // 第二条线下端
        };
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(arrowsPath, strokePaint);
        // drawLines reads four floats per segment, so the eight values give two lines, at x 0.45
        // and 0.55, each running from y 0.13 to 0.87.
        canvas.drawLines(dividerLines, strokePaint);
    }
}
