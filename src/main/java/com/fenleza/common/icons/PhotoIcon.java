/*
 * Draws a photo symbol: a filled body and an outline taken from ShapePaths, plus two small filled
 * blocks and four short horizontal lines. updateShape replaces the two paths, sets both stroke
 * widths and rebuilds the rectangles and line coordinates from iconSize on each bounds change.
 * drawContent fills the body, strokes the outline, fills the blocks, then strokes the lines,
 * setting the shared strokePaint width before each stroked part.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.util.ShapePaths;

// [Icon] 相片图标
public final class PhotoIcon extends IconDrawable {
    // --- 绘制数据  ---
    private Path fillPath = null;    // 实心填充部分
    private Path strokePath = null;  // 描边轮廓部分
    private RectF highlightRect = null;   // 右侧小矩形块
    private RectF shadowRect = null;      // 下方小矩形块
    private float[] lines = null; // 装饰线段数据
    private float outlineStroke = 0f;
    private float lineStroke = 0f;

    @Override
    protected final void updateShape() {
        // --- 1. 实心主体 ---
        fillPath = ShapePaths.createZigzagCornerPath(iconSize);

        // --- 2. 描边轮廓与线宽 ---
        strokePath = ShapePaths.createInnerCornerPath(iconSize);
        outlineStroke = iconSize * 0.05f;
        lineStroke = iconSize * 0.03f;

        // --- 3. 右侧小矩形块 ---
        if (highlightRect == null) highlightRect = new RectF();
        // This block spans x 0.71 to 0.79, inside the gap between the upper line segments (0.68 to
        // 0.82), and straddles their y of 0.57.
        highlightRect.set(
                iconSize * 0.71f, iconSize * 0.50f,
                iconSize * 0.79f, iconSize * 0.64f
        );

        // --- 4. 下方小矩形块 ---
        if (shadowRect == null) shadowRect = new RectF();
        // This block spans x 0.56 to 0.64, inside the lower gap (0.53 to 0.67), and straddles y
        // 0.76.
        shadowRect.set(
                iconSize * 0.56f, iconSize * 0.69f,
                iconSize * 0.64f, iconSize * 0.83f
        );

        // --- 5. 装饰线段 ---
        lines =  new float[] {
                // Line 1
                iconSize * 0.45f, iconSize * 0.57f, iconSize * 0.68f, iconSize * 0.57f,
                // Line 2
                iconSize * 0.82f, iconSize * 0.57f, iconSize * 0.90f, iconSize * 0.57f,
                // Line 3
                iconSize * 0.45f, iconSize * 0.76f, iconSize * 0.53f, iconSize * 0.76f,
                // Line 4
                iconSize * 0.67f, iconSize * 0.76f, iconSize * 0.90f, iconSize * 0.76f
        };
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // （1）绘制实心主体
        canvas.drawPath(fillPath, fillPaint);

        // （2）绘制描边轮廓
        strokePaint.setStrokeWidth(outlineStroke);
        canvas.drawPath(strokePath, strokePaint);

        // （3）填充右侧小矩形块
        canvas.drawRect(highlightRect, fillPaint);
        // （4）填充下方小矩形块
        canvas.drawRect(shadowRect, fillPaint);

        // （5）绘制装饰线段
        strokePaint.setStrokeWidth(lineStroke);
        // Sixteen floats give four segments, two at y 0.57 and two at y 0.76.
        canvas.drawLines(lines, strokePaint);
    }

    @Override
    protected final void onInit() {
        // 无需初始化
    }
}
