package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Fills a white rectangle, inset from the drawable's size by fixed padding, with a paint that
 * carries a shadow layer. onBoundsChange builds the rectangle and sets the shadow, so draw paints
 * nothing until bounds have been set once.
 */
public final class ShadowRectDrawable extends Drawable {

    private Path   shapePath     = null;
    private Paint  shadowPaint   = null;
    private float  shadowRadius  = 0f;
    private float  shadowDy      = 0f;
    private int    shadowColor   = 0xFF555555;
    private Rect   padding       = null;

    public ShadowRectDrawable(
            int left,
            int top,
            int right,
            int bottom,
            float shadowRadius,
            float shadowDy,
            int shadowColor) {
        // Insets are measured from (0,0) and the bounds' width and height. For example, bounds of
        // 200x100 with padding 10,10,10,20 give a rectangle from (10,10) to (190,80).
        padding = new Rect(left, top, right, bottom);

        this.shadowRadius = shadowRadius;
        this.shadowDy = shadowDy;
        this.shadowColor = shadowColor;

        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(Color.WHITE);
    }

    @Override
    public void draw(Canvas canvas) {
        if (shapePath == null) return;
        canvas.drawPath(shapePath, shadowPaint);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (shapePath == null) {
            shapePath = new Path();
        } else {
            shapePath.reset();
        }
        final int w = bounds.width();
        final int h = bounds.height();
        shapePath.addRect(padding.left, padding.top, w - padding.right, h - padding.bottom, Path.Direction.CW);

        // The shadow has no horizontal offset; it is shifted down by shadowDy and blurred by
        // shadowRadius in shadowColor.
        shadowPaint.setShadowLayer(shadowRadius, 0f, shadowDy, shadowColor);
    }

    @Override
    public void setAlpha(int alpha) {
        // Not supported.
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Not supported.
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the padded rectangle and its shadow are painted.
        return PixelFormat.TRANSLUCENT;
    }
}
