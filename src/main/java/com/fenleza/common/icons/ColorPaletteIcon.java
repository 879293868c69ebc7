/*
 * Draws a palette-style icon in layers, each over the last: a rounded background, four colour
 * stripes, a shadowed frame, two dashes, two arrows, a body rectangle, then a graph and a dot
 * shrunk toward the centre. updateShape computes all geometry from iconSize. drawContent only sets
 * colours on the shared fillPaint and strokePaint and paints, so every object it reads must
 * already be built.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**<p>The "color-palette" icon drawable for Android.</p> */
public final class ColorPaletteIcon extends IconDrawable {

    public ColorPaletteIcon() {
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        //Draw background
        fillPaint.setColor(0xFFC0B09A);
        // Colours are set right before each fill because fillPaint is shared across all the
        // layers; whatever colour the last layer left would otherwise carry over.
        canvas.drawPath(backgroundPath, fillPaint);
        //Draw bars
        for (int i = 0; i < 4; ++i) {
            // The stripe rectangles share a left edge at 0.34 and get narrower, so each one paints
            // over part of the one before. With iconSize 100 the visible stripes are 58–66 in
            // colour 0, 50–58 in colour 1, 42–50 in colour 2 and 34–42 in colour 3. The frame
            // covers 10–90 vertically, so the stripes show only in the top and bottom tenth.
            fillPaint.setColor(barColors[i]);
            canvas.drawRect(barRects.get(i), fillPaint);
        }
        //Draw frame
        fillPaint.setShadowLayer(iconSize * 0.02f, 0, 0, 0xff333333);//shadowRadius, shadowDx, shadowDy, shadowColor
        fillPaint.setColor(0xffffffff);
        canvas.drawRect(frameRect, fillPaint);
        // Without this reset every later fill in this method would also cast the frame's shadow.
        fillPaint.setShadowLayer(0, 0, 0, 0);//Clear the shadow layer
        //Draw dash
        strokePaint.setColor(0xff555555);
        canvas.drawPath(dashPath, strokePaint);
        //Draw up and down arrows
        fillPaint.setColor(0xff000000);
        canvas.drawPath(arrowsPath, fillPaint);
        //Draw graph-background-body
        fillPaint.setColor(0xFF46709E);
        canvas.drawRect(bodyRect, fillPaint);
        //Draw graph
        canvas.scale(0.72f, 0.72f, centerX, centerY);//scale the canvas
        fillPaint.setColor(0xFF64AF0F);//Fill graph path with color
        canvas.drawPath(graphPath, fillPaint);
        strokePaint.setColor(0xffffffff);
        canvas.drawPath(graphPath, strokePaint);//Stroke graph path
        //Draw graph dot
        fillPaint.setColor(0xFFFFD000);
        canvas.drawPath(dotPath, fillPaint);
    }

    @Override
    protected final void onInit() {

    }

    @Override
    protected final void updateShape() {
        //Background path
        if(backgroundPath == null) {
            backgroundPath = new Path();
        }
        backgroundPath.reset();
        final float backgroundRadius =
                iconSize * 10f/57f;
        backgroundPath.addRoundRect(
                new RectF(0, 0, iconSize, iconSize),
                backgroundRadius, backgroundRadius, Path.Direction.CCW
        );
        //Frame rect
        frameRect = new RectF(
                iconSize * 0.10f, iconSize * 0.10f, iconSize * 0.90f, iconSize * 0.90f
        );//L,T,R,B
        //Body rect
        bodyRect = new RectF(
                iconSize * 0.19f, iconSize * 0.30f, iconSize * 0.81f, iconSize * 0.70f
        );//L,T,R,B
        //Dash
        if(dashPath == null) {
            dashPath = new Path();
        }
        dashPath.reset();
        // There are two separate horizontal segments, at y 0.276 and 0.724, just outside
        // bodyRect's top (0.30) and bottom (0.70). They are stroked at the width set at the end of
        // this method.
        dashPath.moveTo(iconSize * 0.41f, iconSize * 0.276f);
        dashPath.lineTo(iconSize * 0.59f, iconSize * 0.276f);
        dashPath.moveTo(iconSize * 0.41f, iconSize * 0.724f);
        dashPath.lineTo(iconSize * 0.59f, iconSize * 0.724f);
        //Up and down arrows
        if(arrowsPath == null) {
            arrowsPath = new Path();
        }
        arrowsPath.reset();
        // The two closed arrows are mirror images about y = 0.5: the tip at 0.12 pairs with 0.88,
        // 0.200 with 0.800 and 0.253 with 0.747. The upper arrow points up and the lower one
        // points down.
        arrowsPath.moveTo(iconSize * 0.500f, iconSize * 0.120f);
        arrowsPath.lineTo(iconSize * 0.623f, iconSize * 0.200f);
        arrowsPath.lineTo(iconSize * 0.547f, iconSize * 0.200f);
        arrowsPath.lineTo(iconSize * 0.547f, iconSize * 0.253f);
        arrowsPath.lineTo(iconSize * 0.453f, iconSize * 0.253f);
        arrowsPath.lineTo(iconSize * 0.453f, iconSize * 0.200f);
        arrowsPath.lineTo(iconSize * 0.377f, iconSize * 0.200f);
        arrowsPath.close();
        arrowsPath.moveTo(iconSize * 0.500f, iconSize * 0.880f);
        arrowsPath.lineTo(iconSize * 0.623f, iconSize * 0.800f);
        arrowsPath.lineTo(iconSize * 0.547f, iconSize * 0.800f);
        arrowsPath.lineTo(iconSize * 0.547f, iconSize * 0.747f);
        arrowsPath.lineTo(iconSize * 0.453f, iconSize * 0.747f);
        arrowsPath.lineTo(iconSize * 0.453f, iconSize * 0.800f);
        arrowsPath.lineTo(iconSize * 0.377f, iconSize * 0.800f);
        arrowsPath.close();
        //Graph path
        if(graphPath == null) {
            graphPath = new Path();
        }
        graphPath.reset();
        // The base at y 0.695 runs from x 0.19 to 0.81, the same width as bodyRect. The 0.72 scale
        // in drawContent then pulls it inside the body.
        graphPath.moveTo(iconSize * 0.190f, iconSize * 0.695f);
        graphPath.lineTo(iconSize * 0.390f, iconSize * 0.345f);
        graphPath.lineTo(iconSize * 0.580f, iconSize * 0.650f);
        graphPath.lineTo(iconSize * 0.600f, iconSize * 0.645f);
        graphPath.lineTo(iconSize * 0.555f, iconSize * 0.570f);
        graphPath.lineTo(iconSize * 0.640f, iconSize * 0.450f);
        graphPath.lineTo(iconSize * 0.810f, iconSize * 0.695f);
        graphPath.close();
        //Graph dot-circle
        if(dotPath == null) {
            dotPath = new Path();
        }
        dotPath.reset();
        dotPath.addCircle(
                iconSize * 0.640f, iconSize * 0.350f, iconSize * 0.050f, Path.Direction.CCW
        );
        //Vertical bars
        if(barRects == null) {
            barRects = new ArrayList<>();
        }
        // The list is cleared before refilling because drawContent reads exactly indices 0–3. Each
        // index pairs with the matching barColors entry, widest first.
        barRects.clear();
        barRects.add(new RectF(iconSize * 0.34f, iconSize * 0, iconSize * 0.66f, iconSize));//L, T, R, B
        barRects.add(new RectF(iconSize * 0.34f, iconSize * 0, iconSize * 0.58f, iconSize));
        barRects.add(new RectF(iconSize * 0.34f, iconSize * 0, iconSize * 0.50f, iconSize));
        barRects.add(new RectF(iconSize * 0.34f, iconSize * 0, iconSize * 0.42f, iconSize));
        //Stroke graph
        strokePaint.setStrokeWidth(iconSize * 0.01f);
    }

    private Path backgroundPath = null;

    private RectF frameRect = null;

    private RectF bodyRect = null;

    private Path graphPath = null;

    private Path dotPath = null;

    private ArrayList<RectF> barRects = null;

    private Path arrowsPath = null;

    private Path dashPath = null;

    //Colors of the vertical bars
    private int[] barColors = new int[] {
            0xFF0030B2,
            0xFF23B740,
            0xFFFFC01C,
            0xFFE01C1A,
    };
}
