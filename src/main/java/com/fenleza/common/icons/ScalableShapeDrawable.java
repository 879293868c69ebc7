/*
 * Base Drawable for shapes that draw straight into their full bounds, with shared white fill and
 * stroke paints. Unlike IconDrawable, it applies no centring offset: the pivot is the middle of
 * the bounds, and minSize, the shorter side, is left for subclasses to size their shapes.
 * Subclasses build geometry in onInit, called on each bounds change, and paint in drawContent,
 * called inside a rotation and a scale about the pivot.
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

public abstract class ScalableShapeDrawable extends Drawable {
    //==============================================================
    // 0.1 图标通用属性
    //==============================================================
    protected int width = 0;
    protected int height = 0;
    protected float minSize = 0f; // 短边,作为画布基准

    // 大多数情况下使用同色,少数情况下会特别给某一笔划 设置 异色
    protected Paint fillPaint = null;
    protected Paint strokePaint = null;

    private int rotation = 0; // 整体旋转
    protected float pivotX = 0f;
    protected float pivotY = 0f;
    protected float scale = 1f; // 缩放比例

    /**
     * The constructor creates only the paints and does not call onInit, so subclasses have no
     * geometry until bounds are set.
     */
    public ScalableShapeDrawable() {
        DebugLog.verbose("CheckCall", "BaseDrawable()...");

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
    }

    //==============================================================
    // 1. 几何图标公开方法
    //==============================================================
    public final void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void draw(Canvas canvas) {
        // The outer save undoes the rotation and the inner one undoes the scale, so the caller's
        // canvas is left as it was.
        canvas.save();
        canvas.rotate(rotation, pivotX, pivotY);

        // 以画布中心点为轴进行缩放
        canvas.save();
        canvas.scale(scale, scale, pivotX, pivotY);
        this.drawContent(canvas); // 调用子类的绘制
        canvas.restore();

        canvas.restore();
    }

    /**
     * Example: bounds of 120 by 80 give minSize 80 and pivot (60, 40). onInit then runs with these
     * values on every bounds change, so subclass geometry follows the new size.
     */
    @Override
    protected void onBoundsChange(Rect bounds) {
        width = bounds.width();
        height = bounds.height();
        minSize = width;
        if (width > height) minSize = height; // 宽度和高度之中取最小值

        // 设置旋转与缩放中心
        pivotX = width * 0.5f;
        pivotY = height * 0.5f;

        // 由子类根据新尺寸进行初始化
        this.onInit();

        super.onBoundsChange(bounds);
    }

    /**
     * The null checks let a subclass drop either paint.
     */
    public final void setColor(final int color) {
        if (fillPaint!=null)fillPaint.setColor(color);
        if (strokePaint!=null)strokePaint.setColor(color);
    }

    //==============================================================
    // 2.1 图标流程控制（功能由继承类实现）
    //==============================================================
    // --- Drawable自身实现 接口 ---
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    @Override public void setAlpha(int alpha) { /* 默认不可用 */ }
    @Override public void setColorFilter(ColorFilter colorFilter) { /* 默认不可用 */ }

    //--------------------------------------------------------------
    /** 继承类流程（一） */
    protected abstract void onInit();

    /** 继承类流程（二） */
    protected abstract void drawContent(Canvas canvas);
}
