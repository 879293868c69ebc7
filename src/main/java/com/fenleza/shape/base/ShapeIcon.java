/*
 * Draws a square icon. updateShape sizes a rectangle at 77% of the icon size and computes an
 * offset that centers it. It then either asks the subclass for its paths (positive kind) or builds
 * a built-in fill path of two polygons. drawContent paints the rectangle in the stroke color,
 * fills the path in the fill color, and outlines the rectangle. updateShape must run before
 * drawContent, since bounds and the path are created there.
 */
package com.fenleza.shape.base;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import com.fenleza.common.icons.IconDrawable;

/**
 * The base class of shape icons.
 * <p>
 * A positive kind draws the path built by the subclass; otherwise a fixed path is drawn.
 */
public abstract class ShapeIcon extends IconDrawable {
    //== Defines.
    protected int kind = -1;
    protected int variant = -1;
    protected Rect bounds = null;
    protected Path outerPath = null;
    protected Path innerPath = null;
    private float outlineWidth = 0f;
    private float borderWidth = 0f;
    private float offsetX2 = 0f;
    private float offsetY2 = 0f;
    private int  fillColor = 0xFFFFFFFF;
    private int  strokeColor = 0xFFAAAAAA;





    //== Overrides.
    @Override
    public final void onInit(){/*nothing to do*/}
    @Override
    public final void updateShape() {
        // Example: an iconSize of 100 gives a 77-pixel rectangle and offsets of 11.5, which
        // centers it.
        final int iconW = Math.round(iconSize*0.77f);
        final int iconH = iconW;
        final float fwidth = (float)iconSize - iconW;
        offsetX2 = fwidth*0.5f;
        offsetY2 = fwidth*0.5f;

        bounds = (bounds == null) ? (new Rect()) : bounds;
        bounds.set(0, 0, iconW, iconH);


        // Positive kinds rely on buildPaths to set outerPath, which drawContent draws. Otherwise
        // outerPath is set to null and innerPath is reused.
        if (kind > 0) {
            buildPaths();
        } else {
            outerPath = null;
            innerPath = (innerPath == null) ? (new Path()) : innerPath;
            innerPath.reset();

            //-- Quadrilateral.
            {
                innerPath.moveTo(iconSize*0.275f, iconSize*0.328f);
                innerPath.lineTo(iconSize*0.669f, iconSize*0.397f);
                innerPath.lineTo(iconSize*0.616f, iconSize*0.693f);
                innerPath.lineTo(iconSize*0.223f, iconSize*0.623f);
                innerPath.close();
            }

            //-- Second polygon.
            {
                innerPath.moveTo(iconSize*0.098f, iconSize*0.161f);
                innerPath.lineTo(iconSize*0.485f, iconSize*0.057f);
                innerPath.lineTo(iconSize*0.563f, iconSize*0.347f);
                innerPath.lineTo(iconSize*0.540f, iconSize*0.353f);
                innerPath.lineTo(iconSize*0.257f, iconSize*0.303f);
                innerPath.lineTo(iconSize*0.236f, iconSize*0.435f);
                innerPath.lineTo(iconSize*0.176f, iconSize*0.450f);
                innerPath.close();
            }
        }

        // The widths scale with the icon: at an iconSize of 100 the outline is 2 and the border is
        // 5.
        outlineWidth  = iconSize*0.02f;
        borderWidth   = iconSize*0.05f;
    }

    @Override
    public  final void drawContent(final  Canvas canvas) {
        // Shifts all drawing by the centering offset, so bounds anchored at the origin land in the
        // middle of the icon.
        canvas.translate(offsetX2, offsetY2);
        {
            strokePaint.setStrokeWidth(outlineWidth);
            strokePaint.setColor(strokeColor);
            fillPaint.setColor(strokeColor);
            // The rectangle is first filled in the stroke color, which forms the backdrop behind
            // the shape.
            canvas.drawRect(bounds, fillPaint);

            fillPaint.setColor(fillColor);
            if (kind > 0) {
                canvas.drawPath(outerPath, fillPaint);
                canvas.drawPath(outerPath, strokePaint);
            } else {
                canvas.drawPath(innerPath, fillPaint);
            }


            strokePaint.setStrokeWidth(borderWidth);
            canvas.drawRect(bounds, strokePaint);
        }
    }

    protected abstract void buildPaths();





    //== Constructor & init.
    public ShapeIcon(final int kind, final int variant) {
        this.kind      = kind;
        this.variant   = variant;
        fillColor = 0xFFFFFFFF;
        strokeColor = 0xFFAAAAAA;
    }
}
