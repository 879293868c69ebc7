/*
 * A View that paints the rectangle innerAreaFrame in its color. Color.TRANSPARENT means off:
 * updateVisibility then sets the view GONE, and drawInnerArea draws nothing. Instances come from
 * create, and the public frame must be set by the caller before anything is drawn. drawInnerArea
 * also serves outside canvases, optionally drawing with a copy of the paint.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.fenleza.common.util.DebugLog;

/**
 * A View that fills its inner area frame with a solid color
 */
public final class InnerAreaView extends View {

    //layout
    private Paint paint = null;
    public Rect innerAreaFrame = null;

    //param
    private int color = Color.TRANSPARENT;

    //factory
    private InnerAreaView(Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }
    public static InnerAreaView create(Context context, int color) {
        final InnerAreaView view = new InnerAreaView(context);
        view.setColor(color);
        return view ;
    }

    //data handling
    public final void setColor(int newColor) {
        //update
        this.color = newColor;
        this.paint.setColor(newColor);
    }
    public final int getColor() {
        return this.color;
    }
    private boolean isNoColor() {
        return this.color == Color.TRANSPARENT;
    }
    /**
     * Call after setColor: visible views are invalidated so the new color is repainted.
     */
    public final void updateVisibility() {
        if (isNoColor()) {
            setVisibility(GONE);
        } else {
            if (getVisibility() != VISIBLE) {
                setVisibility(VISIBLE);
            }
            invalidate();
        }
    }

    //getter
    public final Rect getInnerAreaFrame() {
        return this.innerAreaFrame;
    }

    //for Drawing
    @Override
    protected final void onDraw(Canvas canvas) {
        DebugLog.verbose("CheckWhatDraw", "ClgInnerArea.onDraw()...");

        super.onDraw(canvas);

        //inner area
        drawInnerArea(canvas, false);
    }
    public final void drawInnerArea(Canvas canvas, boolean withPaintCopy) {
        if (innerAreaFrame != null && color != Color.TRANSPARENT) {
            // A copy keeps the view's own Paint out of that draw call.
            final Paint inPaint = withPaintCopy? new Paint(paint) : paint;
            canvas.drawRect(innerAreaFrame, inPaint);
        }
    }
}//InnerAreaView
