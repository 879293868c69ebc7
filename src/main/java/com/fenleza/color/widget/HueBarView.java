/*
 * Custom view that draws a vertical hue strip beside a guide line, with an arrow and a ring-shaped
 * thumb at the current hue, and lets a drag pick a hue from 0 to 360. Sizes are fixed in the
 * constructor from the scaled density. onLayout derives the bar's top and bottom, the
 * degrees-per-pixel scale and the thumb position whenever the height changes. A touch maps its y
 * to a hue, notifies the listener and redraws; setHue goes the other way, clamping the hue and
 * placing the thumb. The width is forced to minWidth through setLayoutParams.
 */
package com.fenleza.color.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenleza.color.palette.ColorBitmaps;

/**
 * Vertical hue bar with a draggable thumb.
 */
public final class HueBarView extends View {
    //## attributes
    //#layout, set up at onLayout()
    private int     minWidth       = 0; // in pixels

    private float   barWidth       = 0f;
    private float   barLeft        = 0f;
    private float   barTop         = 0f;
    private float   barBottom      = 0f;
    private float topMargin     = 0f;
    private float bottomMargin  = 0f;

    private float   arrowX         = 0f;
    private float   circleX        = 0f;
    private float   innerRadius    = 0f;
    private float   outerRadius    = 0f;

    /**
     * Height seen by the last onLayout. Geometry is recomputed only when the new height differs
     * from it.
     */
    private int     lastHeight     = 0;

    //#bitmaps, set up at onDraw()
    private Bitmap  hueBitmap      = null;
    /**
     * scaledDensity, so every size here also follows the user's font scale, not just screen
     * density.
     */
    private float   density        = 0f; //px
    private Rect    bitmapSrc      = null;
    private RectF   barRect        = null;

    //#objects
    private float   thumbY         = 0f;
    private Path    arrowPath      = null;
    private Paint   fillPaint      = null;
    private Paint   strokePaint    = null;

    private HueChangeListener hueChangeListener = null;
    public  static interface  HueChangeListener {
        void onHueChanged(float hue);
    }

    //degrees/pixel, set up at onLayout(), used at onTouchEvent
    private float   degreesPerPixel= 0f;
    
    /**
     * Current hue in degrees, mapped linearly to 0 at barTop and 360 at barBottom.
     */
    private float   hue            = 0f;
    
    //@show label
    private float   labelX         = 0f;
    private float   labelY         = 0f;

    private boolean showLabel      = false;
    private float[] guideLines     = null;
    
    //## constructors
    public HueBarView(Context context) {
        super(context);
        //get Display Density
        density       = context.getResources().getDisplayMetrics().scaledDensity;

        //get size
        minWidth      = Math.round(density * 60f); // 60dp
        
        barWidth      = 13f * density;        //13dp
        barLeft       = 5f  * density;        //5dp
        topMargin     = 20f * density;    //20dp
        bottomMargin  = 25f * density;    //25dp
        
        arrowX        = barLeft + 0.5f * barWidth;//0.5f for center position
        
        float arrowHeight     = 4f  * density;    //4dp
        circleX       = 35f * density;    //35dp
        innerRadius   = 5f  * density;    //5dp
        outerRadius   = 7f  * density;    //7dp

        //Declare Arrow Path
        //origin position
        arrowPath     = new Path();
        // The arrow is built around the origin with its tip at (0,0), pointing left and extending
        // right. onDraw translates that tip to (arrowX, thumbY).
        arrowPath.moveTo (0f, 0f);
        arrowPath.lineTo (10f * density, -arrowHeight);
        arrowPath.lineTo (25f * density, -arrowHeight);
        arrowPath.lineTo (25f * density,  arrowHeight);
        arrowPath.lineTo (10f * density,  arrowHeight);
        //Close Path, complete a loop
        arrowPath.close();

        //Declare Paint
        fillPaint     = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        //set text
        fillPaint.setTextSize(12f * density);
        fillPaint.setTextAlign(Paint.Align.CENTER);
        fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        labelX        = minWidth * 0.5f;//0.5f for center position

        //lines
        strokePaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8f * density);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        
        strokePaint.setColor(0xFF555555);
    }
    
    @Override
    protected final void onLayout (boolean changed, int left, int top, int right, int bottom) {
        // Only a height change recomputes geometry, so a relayout at the same height keeps the
        // thumb and scale.
        int height = bottom - top;
        if (lastHeight != height) {
            lastHeight = height;
            //set up degreesPerPixel
            barTop    = topMargin; //20dp
            barBottom = lastHeight - bottomMargin; //25dp;
            barRect   = new RectF(barLeft, barTop, barLeft + barWidth, barBottom);
            // Worked example: with density 2 and height 400px, barTop is 40 and barBottom is 350.
            // That makes degreesPerPixel 360/310, about 1.161, so hue 180 puts the thumb at 40 +
            // 155 = 195.
            degreesPerPixel = 360f / (barBottom - barTop);
            //global thumb
            thumbY = (hue/degreesPerPixel) + barTop;
            if (      thumbY < barTop) {
                thumbY = barTop;
            } else if (thumbY > barBottom) {
                thumbY = barBottom;
            }
            //set up label y, 8f for margin bottom
            labelY        = lastHeight - (8f * density);
            //guide lines
            guideLines = new float[] {
                    circleX, barTop, circleX, barBottom
            };
        }
        
        super.onLayout(changed, left, top, right, bottom);
    }
    
    @Override
    protected final void onDraw (Canvas canvas) {
        super.onDraw(canvas);
        //draw bitmap
        if (hueBitmap == null) {
            // The hue bitmap is created on the first draw and reused after that. Each draw
            // stretches it from its own size to barRect.
            hueBitmap  = ColorBitmaps.createHueBitmap();
            bitmapSrc  = new Rect(0, 0, hueBitmap.getWidth(), hueBitmap.getHeight());
        }
        //draw lines
        canvas.drawLines(guideLines, strokePaint);
        //draw bitmap
        canvas.drawBitmap(hueBitmap, bitmapSrc, barRect, null);
        //draw arrow
        canvas.save();
        // Moves the arrow tip to the bar's center at thumbY. The save/restore pair keeps this
        // translation off the circles and label drawn after it.
        canvas.translate (arrowX, thumbY);
        fillPaint.setColor(Color.BLACK);
        canvas.drawPath     (arrowPath, fillPaint);
        canvas.restore();
        //draw circle
        fillPaint.setColor(0xFFAAAAAA);
        // The grey outer circle and then the white inner circle form a ring-shaped thumb on the
        // guide line, level with the arrow.
        canvas.drawCircle   (circleX, thumbY, outerRadius, fillPaint);
        fillPaint.setColor(Color.WHITE);
        canvas.drawCircle   (circleX, thumbY, innerRadius, fillPaint);
        
        //Show label
        if (showLabel) {
            fillPaint.setColor(Color.BLACK);
            canvas.drawText    ("H (" + Math.round(hue)    + ")", labelX, labelY, fillPaint);
        }
    }
    
    @Override
    public final boolean onTouchEvent (MotionEvent event) {
        //set up thumbY
        thumbY = event.getY();
        // Touch y is clamped to the bar, so drags above or below it give hue 0 or 360.
        if (      thumbY < barTop) {
            thumbY = barTop;
        } else if (thumbY > barBottom) {
            thumbY = barBottom;
        }
        //set up hue
        hue = (thumbY - barTop) * degreesPerPixel;
        //notify listener
        if (hueChangeListener!=null) hueChangeListener.onHueChanged(hue);
        //re-draw
        invalidate();
        // Returning true for every event, including the first down event, keeps the following move
        // events coming to this view.
        return true;
    }
    
    //## methods
    //#getters
    public final float getHue() {
        return hue;
    }
    
    //#setters
    public final void setHue(float hue) {
        // Clamped to 0..360 before the thumb is placed; for example 400 becomes 360. Unlike a
        // touch, this path never calls the listener.
        this.hue=hue;
        if (this.hue <   0f) this.hue = 0f;
        else
        if (this.hue > 360f) this.hue = 360f;
        
        thumbY  =  (this.hue / degreesPerPixel) + barTop;
        if (      thumbY < barTop) {
            thumbY = barTop;
        } else if (thumbY > barBottom) {
            thumbY = barBottom;
        }
        
        invalidate();
    }
    
    //#listeners
    public final void setOnHueChangeListener (HueChangeListener listener) {
        hueChangeListener = listener;
    }

    //#overrides
    @Override
    public final void setLayoutParams (ViewGroup.LayoutParams params) {
        // Whatever width the layout or parent asked for is replaced with minWidth, and params must
        // not be null.
        params.width = Math.round(minWidth);
        super.setLayoutParams(params);
    }
}
