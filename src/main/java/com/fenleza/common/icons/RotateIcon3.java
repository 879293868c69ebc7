/*
 * Draws a rotate symbol: a three-quarter ring with an arrowhead, a plus inside, a separate
 * triangle tip and a two-part handle toward the lower right. updateShape builds every path, pivot
 * and line from iconSize. drawContent turns some parts about the shared pivot at (0.45,
 * 0.45)·iconSize, which is the centre of both arcs. Round stroke caps are set once in onInit;
 * stroke widths change on each draw.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**<p>The rotate icon drawable for Android.</p>
 * It consists of a circular arrow with an arrow triangle;
 * The "plus" inside the circle;
 * A handle of two lines to the bottom right of the center. */
public final class RotateIcon3 extends IconDrawable {

    @Override
    protected final void onInit() {
        // Round caps extend each handle line by half its stroke width at both ends.
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        //Draw circular arrow
        canvas.save();
        // Turning by −55 degrees about the arc centre moves the gap and arrowhead of the ring
        // without changing its radius.
        canvas.rotate(-55f, pivotX, pivotY);
        canvas.drawPath(arrowPath, fillPaint);
        canvas.restore();
        //Draw plus
        canvas.drawPath(crossPath, fillPaint);
        //Draw arrow triangle
        canvas.save();
        // With iconSize 100 the tip point (45, 5) lies 40 above the pivot, and a 90-degree turn
        // moves it to (85, 45).
        canvas.rotate(90f, pivotX, pivotY);
        canvas.drawPath(tipPath, fillPaint);
        canvas.restore();
        //Draw handle lines
        canvas.save();
        // The handle lines lie along +y from the pivot. Rotating by −45 degrees points them
        // down-right. The thin part starts at 0.33, the outer radius of the ring.
        canvas.translate(pivotX, pivotY);
        canvas.rotate(-45f);
        strokePaint.setStrokeWidth(firstStrokeWidth);
        canvas.drawLines(firstLinePoints, strokePaint);
        strokePaint.setStrokeWidth(secondStrokeWidth);
        canvas.drawLines(secondLinePoints, strokePaint);
        canvas.restore();
    }

    @Override
    protected final void updateShape() {
        //Path points
        //For circular arrow
        if (arrowPath == null) {
            arrowPath = new Path();
        } else {
            arrowPath.reset();
        }
        // With iconSize 100, the outer arc (radius 33) runs from its 90-degree point (45, 78)
        // through 270 degrees to (78, 45). The arrowhead points follow, ending at (70, 45). The
        // inner arc (radius 25) then sweeps back −270 degrees to (45, 70), the move-to point, so
        // close() seals the ring.
        arrowPath.moveTo(iconSize * 0.45f, iconSize * 0.70f);
        arrowPath.lineTo(iconSize * 0.45f, iconSize * 0.78f);
        arrowPath.arcTo(new RectF(iconSize * 0.12f, iconSize * 0.12f, iconSize * 0.78f, iconSize * 0.78f), 90f, 270f);
        arrowPath.lineTo(iconSize * 0.86f, iconSize * 0.40f);
        arrowPath.lineTo(iconSize * 0.74f, iconSize * 0.60f);
        arrowPath.lineTo(iconSize * 0.62f, iconSize * 0.40f);
        arrowPath.lineTo(iconSize * 0.70f, iconSize * 0.45f);
        arrowPath.arcTo(new RectF(iconSize * 0.20f, iconSize * 0.20f, iconSize * 0.70f, iconSize * 0.70f), 0f, -270f);
        arrowPath.close();
        //for plus
        if (crossPath == null) {
            crossPath = new Path();
        } else {
            crossPath.reset();
        }
        crossPath.moveTo(iconSize * 0.280f, iconSize * 0.415f);
        crossPath.lineTo(iconSize * 0.415f, iconSize * 0.415f);
        crossPath.lineTo(iconSize * 0.415f, iconSize * 0.28f);
        crossPath.lineTo(iconSize * 0.485f, iconSize * 0.28f);
        crossPath.lineTo(iconSize * 0.485f, iconSize * 0.415f);
        crossPath.lineTo(iconSize * 0.620f, iconSize * 0.415f);
        crossPath.lineTo(iconSize * 0.620f, iconSize * 0.485f);
        crossPath.lineTo(iconSize * 0.485f, iconSize * 0.485f);
        crossPath.lineTo(iconSize * 0.485f, iconSize * 0.620f);
        crossPath.lineTo(iconSize * 0.415f, iconSize * 0.620f);
        crossPath.lineTo(iconSize * 0.415f, iconSize * 0.485f);
        crossPath.lineTo(iconSize * 0.280f, iconSize * 0.485f);
        crossPath.close();
        //for arrow triangle
        if (tipPath == null) {
            tipPath = new Path();
        } else {
            tipPath.reset();
        }
        tipPath.moveTo(iconSize * 0.45f, iconSize * 0.05f);
        tipPath.lineTo(iconSize * 0.58f, iconSize * 0.26f);
        tipPath.lineTo(iconSize * 0.45f, iconSize * 0.20f);
        tipPath.lineTo(iconSize * 0.32f, iconSize * 0.26f);
        tipPath.close();
        //For lines
        pivotX = iconSize * 0.45f;
        pivotY = iconSize * 0.45f;
        firstStrokeWidth = iconSize * 0.06f;
        secondStrokeWidth = iconSize * 0.12f;
        // Both arrays are in the pivot's rotated frame: x is 0 and y is the distance from the
        // pivot. They are reallocated on every call.
        firstLinePoints = new float[] {0f, iconSize * 0.33f, 0f, iconSize * 0.45f};//x1, y1, x2, y2
        secondLinePoints = new float[] {0f, iconSize * 0.46f, 0f, iconSize * 0.59f};
    }

    public RotateIcon3(){}

    private Path arrowPath = null;

    private Path tipPath = null;

    private Path crossPath = null;

    private float pivotX = 0f;

    private float pivotY = 0f;

    private float firstStrokeWidth = 0f;

    private float secondStrokeWidth = 0f;

    private float[] firstLinePoints = null;

    private float[] secondLinePoints = null;
}
