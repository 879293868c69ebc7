/*
 * Draws a brightness symbol: a stroked ring with its left half filled, and eight filled rays
 * around it. updateShape rebuilds the three paths and sets the ring's stroke width from iconSize
 * on each bounds change. drawContent fills the half disc, strokes the ring over it, then stamps
 * one ray path eight times by rotating the canvas.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class BrightnessIcon extends IconDrawable {
    private Path circlePath = null;
    private Path halfArcPath = null; // 内半扇形
    private Path rayPath = null;
    
    @Override
    protected final void onInit() {
        // 圆润的线端与拐角
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected final void updateShape() {
        // --- 1. 中心圆环 ---
        float centerRadius = iconSize * 0.24f;
        if (circlePath == null) circlePath = new Path();else  circlePath.reset();
        circlePath.addCircle(centerX, centerY, centerRadius, Path.Direction.CW);

        // --- 2. 左半实心扇形 ---
        if (halfArcPath == null) halfArcPath = new Path();else halfArcPath.reset();
        RectF halfArcBounds = new RectF(
                centerX - centerRadius, centerY - centerRadius, // Top-Left
                centerX + centerRadius, centerY + centerRadius  // Bottom-Right
        );
        // Android angles start at 3 o'clock and grow clockwise, so starting at 90 (the bottom) and
        // sweeping 180 covers the left half; close adds the vertical chord so the fill is a half
        // disc.
        halfArcPath.addArc(halfArcBounds, 90f, 180f);
        halfArcPath.close();

        // --- 3. 单根光线，绘制时旋转 8 次 ---
        float rayLongRadius = iconSize * 0.3f;

        if (rayPath == null) rayPath = new Path();else  rayPath.reset();
        rayPath.moveTo(iconSize * 0.5f, iconSize * 0.08f);

        RectF rayE = new RectF(centerX - rayLongRadius, centerY - rayLongRadius,
                centerX + rayLongRadius, centerY + rayLongRadius);
        // Without forceMoveTo, arcTo joins the tip (0.5, 0.08), 0.42 above the centre, to the arc
        // start at 285 degrees on the 0.3 radius circle. The arc runs back to 255 degrees and
        // close returns to the tip, giving an upward wedge.
        rayPath.arcTo(rayE, 285f, -30f);
        rayPath.close();

        strokePaint.setStrokeWidth(iconSize * 0.024f);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // （1）绘制左半实心扇形
        canvas.drawPath(halfArcPath, fillPaint);
        // （2）绘制中心圆环
        canvas.drawPath(circlePath, strokePaint);

        // （3）绕中心每次旋转 45 度，绘制 8 根光线
        for (int i = 0; i < 8; i++) {
            // Eight 45 degree turns add up to 360, so the canvas ends in its starting orientation
            // before the base draw adds the disabled mark.
            canvas.rotate(45f, centerX, centerY);
            canvas.drawPath(rayPath, fillPaint);
        }
    }
}
