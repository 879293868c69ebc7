/*
 * Draws a back arrow as two stroked paths, a chevron and a horizontal shaft, with no fill. The
 * base class calls onInit once at construction, updateShape on each bounds change to rebuild both
 * paths and their widths from iconSize, and drawContent on each draw, which switches the shared
 * strokePaint width between the two paths.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class BackArrowIcon extends IconDrawable {
    private Path chevronPath = null;
    private Path linePath = null;

    private float chevronStroke = 0f;
    private float lineStroke = 0f;

    public BackArrowIcon() { super(); }
    public BackArrowIcon(int color) { super(color); }

    @Override
    protected final void onInit() {
        // With fillPaint set to null, drawContent must use only strokePaint; the base setColor
        // skips the null paint.
        fillPaint = null; // 该元素无填充
        // 设置尖角尖端
        strokePaint.setStrokeJoin(Paint.Join.MITER);
        // 设置端点方正
        strokePaint.setStrokeCap(Paint.Cap.SQUARE);
    }

    @Override
    protected final void updateShape() {
        // --- 1. 路径 1: 左箭头 (Y 范围 0.32~0.68) ---
        if (chevronPath==null)chevronPath=new Path();else chevronPath.reset();
        chevronPath.moveTo(iconSize * 0.487f, iconSize * 0.32f);
        chevronPath.lineTo(iconSize * 0.307f, iconSize * 0.50f);
        chevronPath.lineTo(iconSize * 0.487f, iconSize * 0.68f);

        // --- 2. 路径 2: 水平线 ---
        if (linePath==null)linePath=new Path();else linePath.reset();
        // The shaft starts 0.02 right of the tip at 0.307. The square cap extends it by half its
        // width (0.026), so it reaches 0.301.
        linePath.moveTo(iconSize * 0.327f, iconSize * 0.50f);
        linePath.lineTo(iconSize * 0.693f, iconSize * 0.50f);

        chevronStroke = iconSize * 0.05f;
        lineStroke = iconSize * 0.052f;
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // 绘制箭头
        strokePaint.setStrokeWidth(chevronStroke);
        canvas.drawPath(chevronPath, strokePaint);

        // 绘制水平线
        strokePaint.setStrokeWidth(lineStroke);
        canvas.drawPath(linePath, strokePaint);
    }
}
