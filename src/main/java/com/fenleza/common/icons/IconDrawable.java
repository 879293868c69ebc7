/*
 * Base Drawable for the icons. It keeps a square drawing area whose side, iconSize, is the shorter
 * side of the bounds, centred within them, plus shared fill, stroke and guide paints. Subclasses
 * supply three methods: onInit, run once from the constructor; updateShape, run on each bounds
 * change after iconSize and the centre are known; and drawContent, run on each draw inside the
 * base transform. draw translates, rotates and scales about the square's centre, lets the subclass
 * paint, and adds a red crossed-circle mark when enabled is false.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import com.fenleza.common.util.DebugLog;

public abstract class IconDrawable extends Drawable {
    public IconDrawable() {
        // Without a colour argument, the fill and stroke paints both start white.
        this.initPaints(Color.WHITE);
    }

    public IconDrawable(final int iconColor) {
        this.initPaints(iconColor);
    }

    //==============================================================
    // 0.1 图标通用属性
    //==============================================================
    protected int width = 0;
    protected int height = 0;
    /**
     * All subclass geometry is written as fractions of iconSize, so shapes stay proportional to
     * the shorter side.
     */
    protected float iconSize = 0f; // 短边,作为画布基准

    // 大多数情况下使用同色,少数情况下会特别给某一笔划 设置 异色
    protected Paint fillPaint = null;
    protected Paint strokePaint = null;
    /**
     * Colour of the disabled mark; setColor leaves it unchanged.
     */
    protected Paint guidePaint = null; // 用来画禁用标记

    protected boolean enabled = true;

    //--------------------------------------------------------------
    // 中心点、缩放与旋转
    //--------------------------------------------------------------
    protected float centerX = 0f;
    protected float centerY = 0f;

    protected float scale = 1f; // 缩放比例
    /**
     * Degrees, read on every draw and applied about the square's centre.
     */
    public int rotation = 0; // 整体旋转

    //--------------------------------------------------------------
    // 初始化
    //--------------------------------------------------------------
    private void initPaints(final int iconColor) {
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(iconColor);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(iconColor);

        guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        guidePaint.setStyle(Paint.Style.STROKE);
        guidePaint.setColor(0xffcc0000); // 深红色

        // onInit runs inside the base constructor, before a subclass's own field initializers, so
        // it should only change the inherited paints.
        enabled = true;

        // 一些初始化动作 由子类实现
        this.onInit();
    }

    //==============================================================
    // 1. 几何图标公开方法
    //==============================================================
    public final void setScale(final float scale) {
        this.scale = scale;
    }

    /**
     * The geometry from updateShape must exist before the first draw, so bounds have to be set
     * before drawing.
     */
    @Override public void draw(Canvas canvas) {
        canvas.save();

        // 将正方形图标区域居中放置在画布内
        canvas.translate(offsetX, offsetY);

        canvas.rotate(rotation, centerX, centerY);

        // 以图标中心点为轴进行缩放
        canvas.scale(scale, scale, centerX, centerY);
        this.drawContent(canvas); // 调用子类的绘制

        // The mark is drawn in the same translated, rotated and scaled frame as the content, using
        // the stroke width of 0.1 iconSize set in onBoundsChange.
        if (!enabled) {
            // --- 红色“禁用”标记 ---
            // 只有在 禁用状态(!enabled) 时，才会触发下面的绘制逻辑
            canvas.save();

            // 1. 以图标中心为轴心旋转 -45 度
            canvas.rotate(-45f, iconSize * 0.5f, iconSize * 0.5f);

            // 2. 中心横杠
            canvas.drawLine(iconSize * 0.15f, iconSize * 0.5f, iconSize * 0.85f, iconSize * 0.5f, guidePaint);

            // 3. 圆环
            canvas.drawCircle(iconSize * 0.5f, iconSize * 0.5f, iconSize * 0.35f, guidePaint);

            canvas.restore();
        }

        canvas.restore();
    }

    // 用于居中适配 ui 画布的坐标偏移量
    private float offsetX = 0f, offsetY = 0f;

    /**
     * Example: bounds of 120 by 80 give iconSize 80, offsetX 20 and offsetY 0, with the centre at
     * (40, 40) in the square's own coordinates.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        DebugLog.verbose("CheckBounds", "bounds = " + bounds);

        width = bounds.width();
        height = bounds.height();
        // 设置短边作为画布基准；当画布为非正方形时，图标居中放置在画布内。
        iconSize = width;
        if (width > height) iconSize = height; // 宽度和高度之中取最小值

        // 居中偏移量
        offsetX = (width - iconSize) * 0.5f;
        offsetY = (height - iconSize) * 0.5f;

        // 设置禁用标记线宽
        guidePaint.setStrokeWidth(iconSize * 0.1f);

        // 设置旋转中心与缩放轴心为正方形局部坐标系的中心（0.5f）
        centerX = iconSize * 0.5f;
        centerY = iconSize * 0.5f;

        // 按新的 iconSize 重建图标形状
        this.updateShape();

        super.onBoundsChange(bounds);
    }

    /**
     * The null checks are needed because outline-only subclasses set fillPaint to null in onInit.
     */
    public final void setColor(final int color) {
        if (fillPaint!=null)fillPaint.setColor(color);
        if (strokePaint!=null)strokePaint.setColor(color);
    }

    //==============================================================
    // 1.2 图标流程控制（功能由继承类实现）
    //==============================================================
    // --- Drawable自身实现 接口 ---
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    /**
     * Alpha and colour filters are ignored; only setColor changes the icon's colour.
     */
    @Override public void setAlpha(int alpha) { /* 默认不可用 */ }
    @Override public void setColorFilter(ColorFilter colorFilter) { /* 默认不可用 */ }

    //--------------------------------------------------------------
    /** 流程（一）：各类属性初始化 */
    protected abstract void onInit();

    /** 流程（二）：1. 创建图标形状，2. 设置（或计算）画笔绘制粗细 */
    protected abstract void updateShape();

    /** 流程（三）：绘制图标 */
    protected abstract void drawContent(Canvas canvas);
}
