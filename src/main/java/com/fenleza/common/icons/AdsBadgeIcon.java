/*
 * Draws a bold "Ads" label inside a stroked ring, with every size scaled from iconSize.
 * updateShape measures the text, caches its baseline and builds the circle path. drawContent only
 * reuses those results, so updateShape must have run before the first draw.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

public final class AdsBadgeIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        Typeface typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        fillPaint.setTypeface(typeface);
        fillPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected final void updateShape() {
        //-- fillPaint
        float textSize = iconSize * 0.4f;
        fillPaint.setTextSize(textSize);
        Rect textBounds = new Rect();
        fillPaint.getTextBounds("Ads", 0, 3, textBounds);
        // Centers the measured text box vertically: at iconSize 100, a bounds height of 28 gives
        // (100 - 28) * 0.5 + 28 = 64.
        textBaseline = (iconSize - textBounds.height()) * 0.5f + textBounds.height();
        //-- circlePath
        if (circlePath == null) {
            circlePath = new Path();
        }
        circlePath.reset();
        // With a stroke of 0.05 * iconSize, the ring's outer edge lies 0.455 * iconSize from the
        // center.
        circlePath.addCircle(centerX, centerY, iconSize * 0.43f, Path.Direction.CW);
        //-- strokePaint
        strokePaint.setStrokeWidth(iconSize * 0.05f);
    }

    //-- members
    private Path circlePath = null;
    //-- Cache field member(s).
    private float textBaseline = 0f;

    public AdsBadgeIcon() {
        super();
    }

    public AdsBadgeIcon(int color) {
        super(color);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        //-- ads text
        canvas.drawText("Ads", centerX, textBaseline, fillPaint);
        //-- circle
        canvas.drawPath(circlePath, strokePaint);
    }
}
