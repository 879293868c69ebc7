/*
 * Draws a magnifier: a stroked circle with a filled plus or minus inside and a two-width handle
 * toward the lower right. updateShape builds the geometry from iconSize and symbolType.
 * drawContent switches the shared strokePaint's width between the circle and the two handle
 * segments on each draw.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**<p>The zoom icon drawable for Android.</p>
 * It consists of a "+" symbol or a "-" symbol inside a circle;
 * And a line to the bottom right of the circle. */
public final class ZoomIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        //Stroke circle
        strokePaint.setStrokeWidth(circleStrokeWidth);
        // circleBounds has its centre at 0.45·iconSize and radius 0.29·iconSize. With the 0.08
        // stroke the outer edge reaches 0.33, where the handle begins.
        canvas.drawOval(circleBounds, strokePaint);
        //Draw symbol
        canvas.drawPath(symbolPath, fillPaint);
        //Draw lines
        canvas.save();
        // The handle lines lie along +y from the circle centre. Rotating by −45 degrees points
        // them down-right, with the thinner segment from 0.33 to 0.45 and the thicker one from
        // 0.46 to 0.59.
        canvas.translate(linesOriginX,linesOriginY);
        canvas.rotate(-45f);
        strokePaint.setStrokeWidth(firstStrokeWidth);
        canvas.drawLines(firstLinePoints, strokePaint);
        strokePaint.setStrokeWidth(secondStrokeWidth);
        canvas.drawLines(secondLinePoints, strokePaint);
        canvas.restore();
    }

    @Override
    protected final void updateShape() {
        //Circle rect
        if(circleBounds == null) {
            circleBounds = new RectF();
        }
        circleBounds.set(iconSize * 0.16f, iconSize * 0.16f, iconSize * 0.74f, iconSize * 0.74f);
        //Circle stroke width
        circleStrokeWidth = iconSize * 0.08f;
        //Path points
        //For symbol
        if (symbolPath == null) {
            symbolPath = new Path();
        } else {
            symbolPath.reset();
        }
        // Both symbols use a bar 0.07·iconSize thick centred at 0.45. The plus adds the vertical
        // bar, giving twelve corners; the minus keeps only the horizontal bar, giving four.
        if(symbolType == 0) {
            symbolPath.moveTo(iconSize * 0.280f, iconSize * 0.415f);
            symbolPath.lineTo(iconSize * 0.415f, iconSize * 0.415f);
            symbolPath.lineTo(iconSize * 0.415f, iconSize * 0.28f);
            symbolPath.lineTo(iconSize * 0.485f, iconSize * 0.28f);
            symbolPath.lineTo(iconSize * 0.485f, iconSize * 0.415f);
            symbolPath.lineTo(iconSize * 0.620f, iconSize * 0.415f);
            symbolPath.lineTo(iconSize * 0.620f, iconSize * 0.485f);
            symbolPath.lineTo(iconSize * 0.485f, iconSize * 0.485f);
            symbolPath.lineTo(iconSize * 0.485f, iconSize * 0.620f);
            symbolPath.lineTo(iconSize * 0.415f, iconSize * 0.620f);
            symbolPath.lineTo(iconSize * 0.415f, iconSize * 0.485f);
            symbolPath.lineTo(iconSize * 0.280f, iconSize * 0.485f);
            symbolPath.close();
        } else { //"-" symbol
            symbolPath.moveTo(iconSize * 0.280f, iconSize * 0.415f);
            symbolPath.lineTo(iconSize * 0.620f, iconSize * 0.415f);
            symbolPath.lineTo(iconSize * 0.620f, iconSize * 0.485f);
            symbolPath.lineTo(iconSize * 0.280f, iconSize * 0.485f);
            symbolPath.close();
        }

        //For lines
        linesOriginX = iconSize * 0.45f;
        linesOriginY = iconSize * 0.45f;
        firstStrokeWidth = iconSize * 0.06f;
        secondStrokeWidth = iconSize * 0.12f;
        firstLinePoints = new float[] {0f, iconSize * 0.33f, 0f, iconSize * 0.45f};//x1, y1, x2, y2
        secondLinePoints = new float[] {0f, iconSize * 0.46f, 0f, iconSize * 0.59f};
    }

    private int symbolType = 0;

    /**@param type symbol type; 0 is "+", any other value is "-". */
    public ZoomIcon(int type) {
        // Only 0 selects "+". Any other value, negatives included, selects "−".
        symbolType = type;
    }

    private RectF circleBounds = null;

    private Path symbolPath = null;

    private float linesOriginX = 0f;

    private float linesOriginY = 0f;

    private float firstStrokeWidth = 0f;

    private float secondStrokeWidth = 0f;

    private float circleStrokeWidth = 0f;

    private float[] firstLinePoints = null;

    private float[] secondLinePoints = null;
}
