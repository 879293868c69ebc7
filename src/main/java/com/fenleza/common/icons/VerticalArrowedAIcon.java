/*
 * Draws a white bold sans-serif "A" over a black copy shifted down, with two arrows on the right
 * pointing up and down. onInit drops the stroke paint and sets alignment and typeface. updateShape
 * sizes the text, places the letter and rebuilds the arrow path. drawContent paints the shadow,
 * the letter and then the arrows, and it needs updateShape first, since origin and arrowPath start
 * null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * A with arrows
 *
 */
public final class VerticalArrowedAIcon extends IconDrawable {
    // fields for icon drawing
    private PointF origin           = null;
    private Path   arrowPath        = null;
    /**
     * Vertical drop of the black copy. At iconSize 100 it is 20 px, so with origin at (38, 67) the
     * shadow baseline falls at 87.
     */
    private float  shadowOffset     = 0f;

    // methods for superclass override
    @Override
    protected final void onInit() {
        strokePaint = null;

        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }

    // methods for icon drawing
    @Override
    protected final void updateShape() {
        fillPaint.setTextSize(iconSize * 0.75f);
        shadowOffset = iconSize * 0.2f;
        if (origin == null) origin = new PointF();
        origin.x = iconSize * 0.38f;
        origin.y = iconSize * 0.67f;

        // update shape
        if (arrowPath == null) arrowPath = new Path();
        else         arrowPath.reset();

        // Upper arrow: the tip is at (0.8, 0.13), the head spans x 0.69 to 0.91, and a shaft 0.04
        // wide runs down to y 0.43.
        arrowPath.moveTo(iconSize * 0.8f , iconSize * 0.13f );
        arrowPath.lineTo(iconSize * 0.91f, iconSize * 0.305f);
        arrowPath.lineTo(iconSize * 0.82f, iconSize * 0.265f);
        arrowPath.lineTo(iconSize * 0.82f, iconSize * 0.43f );
        arrowPath.lineTo(iconSize * 0.78f, iconSize * 0.43f );
        arrowPath.lineTo(iconSize * 0.78f, iconSize * 0.265f);
        arrowPath.lineTo(iconSize * 0.69f, iconSize * 0.305f);
        arrowPath.close();

        // The lower arrow is the upper one reflected about y = 0.5, with y becoming 1 - y, which
        // leaves a gap from 0.43 to 0.57.
        arrowPath.moveTo(iconSize * 0.8f , iconSize * 0.87f );
        arrowPath.lineTo(iconSize * 0.91f, iconSize * 0.695f);
        arrowPath.lineTo(iconSize * 0.82f, iconSize * 0.735f);
        arrowPath.lineTo(iconSize * 0.82f, iconSize * 0.57f );
        arrowPath.lineTo(iconSize * 0.78f, iconSize * 0.57f );
        arrowPath.lineTo(iconSize * 0.78f, iconSize * 0.735f);
        arrowPath.lineTo(iconSize * 0.69f, iconSize * 0.695f);
        arrowPath.close();
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        // The colour is set before each letter because fillPaint is shared; the white set last
        // also colours the arrows.
        fillPaint.setColor(0xFF000000);
        canvas.drawText("A", origin.x, origin.y + shadowOffset, fillPaint);
        fillPaint.setColor(0xFFFFFFFF);
        canvas.drawText("A", origin.x, origin.y, fillPaint);

        canvas.drawPath(arrowPath, fillPaint);
    }
}
