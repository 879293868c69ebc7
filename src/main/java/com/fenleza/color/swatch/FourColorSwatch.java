/*
 * Draws a palette icon: a white square, four colored bars set like a pinwheel around an open
 * center, and a translucent white square laid over the middle. updateShape sizes every rectangle
 * from iconSize and must run before drawContent, which reads them.
 */
package com.fenleza.color.swatch;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

import java.util.ArrayList;

public final class FourColorSwatch extends IconDrawable {
    //internal
    private final int[]         COLORS      = {0xFFFF0000, 0xFFFFC000, 0xFF80C040, 0xFF0055FF, 0xFFFF00FF};
    private RectF               frame       = null;
    private ArrayList<RectF>    cells       = null;
    private RectF               highlight   = null;

    //3.2. initialize paint
    @Override
    public final void onInit() {
        strokePaint = null; //strokePaint is not used
    }

    //3.3. update properties for this size
    @Override
    public final void updateShape() {
        //1. frame
        if (frame==null) {
            frame = new RectF();
        }
        frame.set(
                0.1f * this.iconSize,
                0.1f * this.iconSize,
                0.9f * this.iconSize,
                0.9f * this.iconSize
        );
        
        //2. highlight
        if (highlight==null) {
            highlight = new RectF();
        }
        highlight.set(
                0.25f * this.iconSize,
                0.25f * this.iconSize,
                0.75f * this.iconSize,
                0.75f * this.iconSize
        );

        //3. cells
        if (cells==null) {
            cells = new ArrayList<>();
        }
        
        // Clearing keeps cells at four entries across repeated size updates; without it the list
        // would grow and the draw loop would index past COLORS.
        cells.clear();
        
        final float LEFT    = 0.13f * this.iconSize;
        final float TOP     = 0.13f * this.iconSize;
        final float RIGHT   = 0.87f * this.iconSize;
        final float BOTTOM  = 0.87f * this.iconSize;
        // With iconSize 100: LEFT and TOP 13, RIGHT and BOTTOM 87, DELTA 24, giving bars top
        // (13,13)-(63,37), right (63,13)-(87,63), bottom (37,63)-(87,87) and left (13,37)-(37,87),
        // leaving the square 37 to 63 open.
        final float DELTA   = 0.24f * this.iconSize;
        
        // LEFT + DELTA serves as the bottom edge; it equals TOP + DELTA only because LEFT and TOP
        // are the same.
        cells.add(
        new RectF(
                LEFT,
                TOP,
                RIGHT - DELTA,
                LEFT + DELTA
        ));

        cells.add(
        new RectF(
                RIGHT - DELTA,
                TOP,
                RIGHT,
                BOTTOM - DELTA
        ));

        cells.add(
        new RectF(
                LEFT + DELTA,
                BOTTOM - DELTA,
                RIGHT,
                BOTTOM
        ));

        cells.add(
        new RectF(
                LEFT,
                TOP + DELTA,
                LEFT + DELTA,
                BOTTOM
        ));
    }

    //4. draw!
    @Override
    public final void drawContent(Canvas canvas) {
        //1. frame
        fillPaint.setColor(0xFFFFFFFF);
        canvas.drawRect(frame, fillPaint);
        //2. cells
        for (int i=0; i<cells.size(); ++i) {
            // Cell i takes COLORS[i], so the order of cells decides which bar gets which color.
            fillPaint.setColor(COLORS[i]);
            canvas.drawRect(cells.get(i), fillPaint);
        }
        //3. highlight
        fillPaint.setColor(0x88FFFFFF);
        // Drawn last with 0x88 alpha, so it tints the inner ends of the bars and covers the open
        // center.
        canvas.drawRect(highlight, fillPaint);
    }
}
