/*
 * Draws an undo symbol: a filled left-pointing chevron and a stroked return line that runs right,
 * bends back through a half circle and returns left. updateShape rebuilds both paths and sets the
 * stroke width from iconSize on each bounds change. drawContent fills the chevron, then strokes
 * the return line.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class UndoIcon extends IconDrawable {
    private Path arrowPath = null;
    private Path returnPath = null;

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void updateShape() {
        // --- 1. 左侧箭头实体 ---
        if (arrowPath == null) {
            arrowPath = new Path();
        } else {
            arrowPath.reset();
        }

        // 绘制一个朝左的箭头形状，尖端位于 0.48f 水平线上
        arrowPath.moveTo(iconSize * 0.20f, iconSize * 0.48f); // 左尖端
        arrowPath.lineTo(iconSize * 0.35f, iconSize * 0.61f);
        arrowPath.lineTo(iconSize * 0.40f, iconSize * 0.61f);
        arrowPath.lineTo(iconSize * 0.27f, iconSize * 0.48f);
        arrowPath.lineTo(iconSize * 0.40f, iconSize * 0.35f);
        arrowPath.lineTo(iconSize * 0.35f, iconSize * 0.35f);
        // The chevron's outer tip is at 0.20 and its inner notch at 0.27, giving a filled band
        // 0.07 wide along y 0.48.
        arrowPath.close();

        // --- 2. 圆弧返回线 ---
        if (returnPath == null) {
            returnPath = new Path();
        } else {
            returnPath.reset();
        }

        // 箭头尾部水平线
        returnPath.moveTo(iconSize * 0.25f, iconSize * 0.48f);
        // The line starts at 0.25, between the chevron's outer tip and its inner notch, so its
        // start lies inside the filled chevron.
        returnPath.lineTo(iconSize * 0.70f, iconSize * 0.48f);

        // 核心 U 形反转：从 270° (顶部) 顺时针转到 90° (底部)，跨度 180°
        RectF arcBounds = new RectF(iconSize * 0.60f, iconSize * 0.48f, iconSize * 0.80f, iconSize * 0.68f);
        // The bounds give a circle of radius 0.10 centred at (0.70, 0.58), so 270 degrees is
        // (0.70, 0.48), exactly where the line ends. Passing forceMoveTo as true starts a new
        // contour there, and the arc sweeps through (0.80, 0.58) to (0.70, 0.68).
        returnPath.arcTo(arcBounds, 270f, 180f, true);

        // 底部水平线向左延伸
        returnPath.lineTo(iconSize * 0.50f, iconSize * 0.68f);

        strokePaint.setStrokeWidth(this.iconSize * 0.035f);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // 1. 绘制左侧实心箭头
        canvas.drawPath(arrowPath, fillPaint);

        // 2. 绘制圆弧返回线
        canvas.drawPath(returnPath, strokePaint);
    }
}
