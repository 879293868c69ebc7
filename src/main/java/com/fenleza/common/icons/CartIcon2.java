/*
 * Draws a shopping cart from three stroked paths of different widths and one filled path holding
 * two wheels. updateShape rebuilds every path and width from iconSize on each bounds change.
 * drawContent sets the shared strokePaint width before each stroked path, since one paint serves
 * all three, and fills the wheels last.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class CartIcon2 extends IconDrawable {
    public CartIcon2() { super(); }
    public CartIcon2(int color) { super(color); }

    private Path handlePath = null;
    private Path basketPath = null;
    private Path gridPath = null;
    private Path wheelsPath = null;

    private float handleStroke = 0f;
    private float basketStroke = 0f;
    private float gridStroke = 0f;

    @Override
    protected final void updateShape() {
        // --- 1. 路径 1: 拉杆与底架 ---
        if (handlePath==null)handlePath=new Path();else handlePath.reset();
        // Open polyline: handle tip, down the frame to the base line at y 0.70, then right to
        // 0.80; because it is only stroked, it stays open.
        handlePath.moveTo(iconSize * 0.10f, iconSize * 0.15f);
        handlePath.lineTo(iconSize * 0.20f, iconSize * 0.20f);
        handlePath.lineTo(iconSize * 0.30f, iconSize * 0.70f);
        handlePath.lineTo(iconSize * 0.80f, iconSize * 0.70f);

        handleStroke = iconSize * 0.05f;

        // --- 2. 路径 2: 货篮 ---
        if (basketPath==null)basketPath=new Path();else basketPath.reset();
        basketPath.moveTo(iconSize * 0.32f, iconSize * 0.26f);
        basketPath.lineTo(iconSize * 0.37f, iconSize * 0.61f);
        basketPath.lineTo(iconSize * 0.80f, iconSize * 0.61f);
        basketPath.lineTo(iconSize * 0.90f, iconSize * 0.31f);
        // close joins the last corner back to (0.32, 0.26), which forms the slanted top edge of
        // the basket.
        basketPath.close();

        basketStroke = iconSize * 0.04f;

        // --- 3. 路径 3: 货篮网格 ---
        if (gridPath==null)gridPath=new Path();else gridPath.reset();
        // 横向网格线
        gridPath.moveTo(iconSize * 0.345f, iconSize * 0.44f);
        // The endpoints sit on the basket sides. The left side from (0.32, 0.26) to (0.37, 0.61)
        // passes x 0.3457 at y 0.44, and the right side from (0.90, 0.31) to (0.80, 0.61) passes x
        // 0.85 at y 0.46, so this line runs slightly downhill.
        gridPath.lineTo(iconSize * 0.85f, iconSize * 0.46f);
        // 竖向网格线
        gridPath.moveTo(iconSize * 0.50f, iconSize * 0.293f);
        gridPath.lineTo(iconSize * 0.50f, iconSize * 0.61f);
        // 竖向网格线
        gridPath.moveTo(iconSize * 0.70f, iconSize * 0.276f);
        gridPath.lineTo(iconSize * 0.70f, iconSize * 0.61f);

        gridStroke = iconSize * 0.02f;

        // --- 4. 路径 4: 轮子 ---
        if (wheelsPath==null)wheelsPath=new Path();else wheelsPath.reset();
        // Both circles have radius 0.06 around y 0.81, so their tops at 0.75 sit just below the
        // frame base at 0.70.
        wheelsPath.addCircle(iconSize * 0.35f, iconSize * 0.81f, iconSize * 0.06f, Path.Direction.CW);
        wheelsPath.addCircle(iconSize * 0.75f, iconSize * 0.81f, iconSize * 0.06f, Path.Direction.CW);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // （1）绘制拉杆 (空心粗线)
        strokePaint.setStrokeWidth(handleStroke);
        canvas.drawPath(handlePath, strokePaint);

        // （2）绘制货篮 (空心线)
        strokePaint.setStrokeWidth(basketStroke);
        canvas.drawPath(basketPath, strokePaint);

        // （3）绘制货篮网格 (细线)
        strokePaint.setStrokeWidth(gridStroke);
        canvas.drawPath(gridPath, strokePaint);

        // （4）绘制轮子 (实心圆)
        canvas.drawPath(wheelsPath, fillPaint);
    }

    @Override protected final void onInit() {
        // fillPaint / strokePaint 已在基类初始化，此处无需额外设置
    }
}
