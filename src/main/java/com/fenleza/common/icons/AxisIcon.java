package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

/**<p>The axis icon drawable for Android.</p>
 * It consists of two dots and the characters "X" and "Y". */
public final class AxisIcon extends IconDrawable {

    @Override
    protected final void drawContent(Canvas canvas) {
        //Draw the dots.
        canvas.drawCircle(topDotPoint.x, topDotPoint.y, dotRadius, fillPaint);
        canvas.drawCircle(bottomDotPoint.x, bottomDotPoint.y, dotRadius, fillPaint);
        //Draw the labels.
        fillPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("X", xLabelPoint.x, xLabelPoint.y, fillPaint);
        fillPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("Y", yLabelPoint.x, yLabelPoint.y, fillPaint);
    }

    @Override
    protected final void onInit() {
        // Only fillPaint draws here, for the dots and the labels.
        strokePaint = null;
    }

    @Override
    protected final void updateShape() {
        //Dot points and radius
        if (xLabelPoint == null) {
            xLabelPoint = new PointF();
        }
        if (yLabelPoint == null) {
            yLabelPoint = new PointF();
        }
        if (topDotPoint == null) {
            topDotPoint = new PointF();
        }
        if (bottomDotPoint == null) {
            bottomDotPoint = new PointF();
        }
        dotRadius = iconSize * 0.03f;
        //Text size and typeface
        fillPaint.setTextSize(iconSize * 0.3f);
        // The typeface is set on the shared fillPaint at each update, together with a text size of
        // 0.3 of iconSize.
        fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        float circleTextGap = iconSize * 0.05f;//for both top dot and bottom dot.
        float circleLeftRightGap = iconSize * 0.15f;//for both left and right labels.
        topDotPoint.set(centerX, centerY - circleTextGap);
        bottomDotPoint.set(centerX, centerY + circleTextGap);
        // The label baselines are fixed at 0.6 of iconSize. The dots sit 0.05 of iconSize above
        // and below the centre.
        xLabelPoint.set(centerX - circleLeftRightGap, iconSize * 0.6f);
        yLabelPoint.set(centerX + circleLeftRightGap, iconSize * 0.6f);
    }

    /**The position of the "X" label on the left. */
    private PointF xLabelPoint = null;

    /**The position of the "Y" label on the right. */
    private PointF yLabelPoint = null;

    /**The top dot point. */
    private PointF topDotPoint = null;

    /**The bottom dot point. */
    private PointF bottomDotPoint = null;

    /**The radius of the dots. */
    private float dotRadius = 0f;

    public AxisIcon(){}
}
