/*
 * Strokes either a bracket along the left, top and right edges, or a single line along the bottom
 * of the bounds. onBoundsChange derives the stroke width from the shorter side and rebuilds the
 * path. draw only strokes that path, so bounds must be set before draw, or path is still null.
 * setAlpha and setColorFilter ignore their input.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * corner bracket or underline
 *
 */
public final class CornerBracketDrawable extends Drawable{
  // paint for drawing
  private Paint   strokePaint = null;

  // fields for icon drawing
  private boolean fullEdge    = false;
  private Path    path        = null;

  // constructor
  /**
   * @param fullEdge true for left, top and right edges,
   *     false for bottom edge only
   */
  public CornerBracketDrawable(boolean fullEdge){
    strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(0xFF333333);

    this.fullEdge = fullEdge;
  }

  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);

    // compute corner bracket size
    final float widthAsFloat = bounds.width();
    final float heightAsFloat = bounds.height();
    // The unit is 3% of the shorter side, rounded, and at least 1. A 200x100 bounds gives a unit
    // of 3 and a stroke of 6.
    int strokeWidthAsInt = Math.round(0.03f * ( widthAsFloat > heightAsFloat ? heightAsFloat : widthAsFloat ));
    if (strokeWidthAsInt <= 1) strokeWidthAsInt = 1;
    // Lines sit one unit inside the edges and the stroke is two units wide, so each stroke's outer
    // edge lands on the bounds edge. For example, a line at y = h - 3 with width 6 covers h - 6 to
    // h.
    strokePaint.setStrokeWidth(strokeWidthAsInt *2);

    // update shape
    if (path == null) path = new Path();
    else       path.reset();

    if (fullEdge) {
      // The bracket starts at the left edge one unit above the bottom, steps in to x = unit, runs
      // up, across the top and down the right side, then out to the right edge, so both legs end
      // in short feet.
      float minX = 0f, minY = heightAsFloat - strokeWidthAsInt;
      path.moveTo(minX, minY);
      float minHelpX = strokeWidthAsInt, maxHelpX = widthAsFloat - strokeWidthAsInt,
            minHelpY = strokeWidthAsInt, maxHelpY = heightAsFloat - strokeWidthAsInt;
      path.lineTo( minHelpX, maxHelpY);
      path.lineTo( minHelpX, minHelpY);
      path.lineTo( maxHelpX, minHelpY);
      path.lineTo( maxHelpX, maxHelpY);
      float maxX = widthAsFloat;
      path.lineTo( maxX, maxHelpY);
    }else {
      float minX = 0f,               minY = heightAsFloat - strokeWidthAsInt;
      float maxX = widthAsFloat;
      path.moveTo(minX, minY);
      path.lineTo(maxX, minY);
    }
    // The path is built from local 0,0 and then moved to the bounds corner, so it draws where the
    // drawable is placed.
    path.offset(bounds.left, bounds.top);
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.drawPath(path, strokePaint);
  }

  // methods for superclass override
  @Override
  public final void setAlpha(int alpha) {}
  @Override
  public final void setColorFilter(ColorFilter cf) {}
  @Override
  public final int getOpacity() {return PixelFormat.TRANSLUCENT;}
}
