/*
 * Draws three horizontal lines, each broken by a small filled upright rectangle at a different
 * position. updateShape computes each rectangle from a center point and shared half-sizes, and
 * cuts its line into two segments that stop SPACE short of the rectangle on each side. drawContent
 * fills the rectangles with fillPaint and strokes all the line segments as one path with
 * strokePaint. drawContent needs updateShape to have filled all three array slots first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class SlidersIcon extends IconDrawable {

    /*
     * ## private properties
     */
    private RectF[] rects = null;

    private Path linesPath = null;

    /*
     * ## constructor
     */

    public SlidersIcon(){
        super();
    }

    public SlidersIcon(int color){
        super(color);
    }

    /*
     * ## override methods
     *
     *     "IconDrawable" overrides
     */
    @Override protected final void onInit(){
    }
    @Override protected final void updateShape(){
        // These are half-sizes: with iconSize 100 each rectangle is 7 wide and 16 tall, i.e. 3.5
        // and 8 on either side of its center.
        final float HOR_RECT_WIDTH = (0.07f * iconSize)/2;
        final float HOR_RECT_HEIGHT = (0.16f * iconSize)/2;
        final float SPACE = 0.03f * iconSize;

        // The array is created once, but each update stores fresh RectF objects in it. The path is
        // reset so that segments from an earlier size do not pile up.
        if (rects == null) rects = new RectF[3];
        if (linesPath == null) linesPath = new Path();
        linesPath.reset();

        // With iconSize 100 the first rectangle is centered at (55,30), and its line runs from 15
        // to 48.5 and from 61.5 to 85, leaving a 3-wide gap on each side.
        final float HOR_RECT_CX0 = 0.55f * iconSize;
        final float HOR_RECT_CY0 = 0.3f * iconSize;
        rects[0] = new RectF(
                HOR_RECT_CX0 - HOR_RECT_WIDTH,
                HOR_RECT_CY0 - HOR_RECT_HEIGHT,
                HOR_RECT_CX0 + HOR_RECT_WIDTH,
                HOR_RECT_CY0 + HOR_RECT_HEIGHT
        );
        linesPath.moveTo(0.15f * iconSize, HOR_RECT_CY0);
        linesPath.lineTo(HOR_RECT_CX0 - HOR_RECT_WIDTH - SPACE, HOR_RECT_CY0);
        linesPath.moveTo(HOR_RECT_CX0 + HOR_RECT_WIDTH + SPACE, HOR_RECT_CY0);
        linesPath.lineTo(0.85f * iconSize, HOR_RECT_CY0);

        // The second rectangle sits at x 30 on y 50 and the third at x 70 on y 70, so each row
        // shows a different position.
        final float HOR_RECT_CX1 = 0.3f * iconSize;
        final float HOR_RECT_CY1 = 0.5f * iconSize;
        rects[1] = new RectF(
                HOR_RECT_CX1 - HOR_RECT_WIDTH,
                HOR_RECT_CY1 - HOR_RECT_HEIGHT,
                HOR_RECT_CX1 + HOR_RECT_WIDTH,
                HOR_RECT_CY1 + HOR_RECT_HEIGHT
        );
        linesPath.moveTo(0.15f * iconSize, HOR_RECT_CY1);
        linesPath.lineTo(HOR_RECT_CX1 - HOR_RECT_WIDTH - SPACE, HOR_RECT_CY1);
        linesPath.moveTo(HOR_RECT_CX1 + HOR_RECT_WIDTH + SPACE, HOR_RECT_CY1);
        linesPath.lineTo(0.85f * iconSize, HOR_RECT_CY1);

        final float HOR_RECT_CX2 = 0.7f * iconSize;
        final float HOR_RECT_CY2 = 0.7f * iconSize;
        rects[2] = new RectF(
                HOR_RECT_CX2 - HOR_RECT_WIDTH,
                HOR_RECT_CY2 - HOR_RECT_HEIGHT,
                HOR_RECT_CX2 + HOR_RECT_WIDTH,
                HOR_RECT_CY2 + HOR_RECT_HEIGHT
        );
        linesPath.moveTo(0.15f * iconSize, HOR_RECT_CY2);
        linesPath.lineTo(HOR_RECT_CX2 - HOR_RECT_WIDTH - SPACE, HOR_RECT_CY2);
        linesPath.moveTo(HOR_RECT_CX2 + HOR_RECT_WIDTH + SPACE, HOR_RECT_CY2);
        linesPath.lineTo(0.85f * iconSize, HOR_RECT_CY2);

        /*
         * ## update stroke width
         */
        strokePaint.setStrokeWidth(0.03f * iconSize);
    }
    @Override protected final void drawContent(Canvas canvas){
        for (int i=0; i<rects.length; i++){
            canvas.drawRect(rects[i], fillPaint);
        }
        canvas.drawPath(linesPath, strokePaint);
    }
}
