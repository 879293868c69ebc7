package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**The arrow + square icon drawable for Android. */
public final class ArrowIcon3 extends IconDrawable {

    /**Draws "the arrow with the square icon". */
    @Override
    protected final void drawContent(Canvas canvas) {
        //Draw the square (on the bottom of the arrow icon).
        canvas.drawRect(bounds, strokePaint);

        //Draw the arrow rotated to its direction.
        canvas.save();
        // Only the arrow and its bar turn about the centre; the square is drawn before save(), so
        // it never rotates.
        canvas.rotate(rotationDegrees, centerX, centerY);
        //Draw the arrow only.
        canvas.drawPath(arrowPath, fillPaint);
        //Draw the bar below the arrow.
        canvas.drawLines(linePoints, strokePaint);
        canvas.restore();
    }

    @Override
    protected final void onInit() {
    }

    /**Builds the shapes for the upward direction; drawing rotates them. */
    @Override
    protected final void updateShape() {
        //Stroke width for the square and the bar.
        strokePaint.setStrokeWidth(iconSize * 0.06f);
        if (bounds == null) {
            bounds = new RectF();
        }
        bounds.set(
                iconSize * 0.15f, iconSize * 0.15f,
                iconSize * 0.85f, iconSize * 0.85f
        );//left, top, right, bottom;
        //Create the arrow path.
        if (arrowPath == null) {
            arrowPath = new Path();
        }
        arrowPath.reset();
        //The default direction is towards UP.
        arrowPath.moveTo(iconSize * 0.5f, iconSize * 0.25f);
        arrowPath.lineTo(iconSize * 0.75f, iconSize * 0.5f);
        arrowPath.lineTo(iconSize * 0.62f, iconSize * 0.5f);
        arrowPath.lineTo(iconSize * 0.62f, iconSize * 0.63f);
        arrowPath.lineTo(iconSize * 0.38f, iconSize * 0.63f);
        arrowPath.lineTo(iconSize * 0.38f, iconSize * 0.5f);
        arrowPath.lineTo(iconSize * 0.25f, iconSize * 0.5f);
        arrowPath.close();
        //Get the stroke points for the bar below the arrow.
        if (linePoints == null) {
            // The array is made once and rewritten in place on each update.
            linePoints = new float[]{0f, 0f, 0f, 0f};
        }
        linePoints[0] = iconSize * 0.38f;
        // The bar is horizontal at y 0.70 and as wide as the arrow shaft (0.38 to 0.62). The shaft
        // ends at 0.63, leaving a 0.07 gap before half the stroke width.
        linePoints[1] = linePoints[3] = iconSize * 0.70f;
        linePoints[2] = iconSize * 0.62f;
    }

    /**
     * @param arrowDirection
     *      the arrow direction, where 0 means the up direction;
     *      and 1 is down, 2 is left, 3 is right, in order.
     */
    public ArrowIcon3(int arrowDirection) {
        // Any value outside 0 to 3 keeps rotationDegrees at 0, so the arrow points up.
        switch (arrowDirection) {
            case 0:
                this.rotationDegrees = 0;
                break;
            case 1:
                this.rotationDegrees = 180;
                break;
            case 2:
                this.rotationDegrees = -90;
                break;
            case 3:
                this.rotationDegrees = 90;
                break;
            default:
                break;
        }
    }

    private RectF bounds = null;

    private Path arrowPath = null;

    private int rotationDegrees = 0;

    private float[] linePoints = null;
}
