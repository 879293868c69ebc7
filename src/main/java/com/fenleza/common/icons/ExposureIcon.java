/*
 * Paints a white disc and a smaller ringColor disc over it. Two white arrowheads pointing up and
 * down are filled on top, and a round-capped line is stroked between them. updateShape caches the
 * paths, the line points and both radii from iconSize. setAlpha stores the alpha so that
 * drawContent can apply it again after each color change.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ExposureIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        // Round caps on the short line between the arrowheads.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected final void updateShape() {
        if (arrowPath == null) {
            arrowPath = new Path();
        }
        //-- arrow path
        arrowPath.reset();
        // Each arrowhead is an open four-point path: the tip, the left corner, a notch, then the
        // right corner. Filling closes it implicitly. At iconSize 100 the upper tip is at (50,15)
        // and the notch at (50,30).
        arrowPath.moveTo(iconSize * 0.5f, iconSize * 0.15f);
        arrowPath.lineTo(iconSize * 0.3f, iconSize * 0.35f);
        arrowPath.lineTo(iconSize * 0.5f, iconSize * 0.3f);
        arrowPath.lineTo(iconSize * 0.7f, iconSize * 0.35f);

        arrowPath.moveTo(iconSize * 0.5f, iconSize * 0.85f);
        arrowPath.lineTo(iconSize * 0.3f, iconSize * 0.65f);
        arrowPath.lineTo(iconSize * 0.5f, iconSize * 0.7f);
        arrowPath.lineTo(iconSize * 0.7f, iconSize * 0.65f);

        strokePaint.setStrokeWidth(iconSize * 0.08f);
        //-- line point
        linePoints = new float[]{
                iconSize * 0.34f,
                iconSize * 0.5f,
                iconSize * 0.66f,
                iconSize * 0.5f
        };

        //-- cache field values
        outerRadius = iconSize * 0.5f;
        // Radii of 0.5 and 0.45 leave a white rim 0.05 * iconSize wide, which is 5 px at iconSize
        // 100.
        innerRadius = iconSize * 0.45f;
    }

    //-- members
    private Path arrowPath = null;
    private float outerRadius = 0f;
    private float innerRadius = 0f;
    /**
     * Public and read on every draw, so a new value shows at the next draw without rebuilding the
     * shape.
     */
    public  int   ringColor = Color.argb(255, 0, 200, 255);
    private int   alpha = 255;
    private float[] linePoints = null;

    public ExposureIcon() {}

    @Override
    protected final void drawContent(Canvas canvas) {
        //-- background circle
        fillPaint.setColor(Color.WHITE);
        // setColor replaces the whole ARGB value, alpha included, so the stored alpha must be
        // applied again after every color change.
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(centerX, centerY, outerRadius, fillPaint);
        //-- inner circle
        fillPaint.setColor(ringColor);
        fillPaint.setAlpha(alpha);
        canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);
        //-- arrow head
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(alpha);
        canvas.drawPath(arrowPath, fillPaint);
        //-- line between arrows
        strokePaint.setAlpha(alpha);
        canvas.drawLines(linePoints, strokePaint);
    }

    @Override
    public final void setAlpha(int alpha) {
        //-- super
        super.setAlpha(alpha);
        //-- remember alpha for drawing
        this.alpha = alpha;
    }
}
