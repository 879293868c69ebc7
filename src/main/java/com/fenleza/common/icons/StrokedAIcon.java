/*
 * Strokes the outline of a capital A, with round joins and caps, as a path holding an outer
 * contour and a triangular hole. onInit drops the fill paint and sets joins and caps. updateShape
 * rebuilds the path and the stroke width, and drawContent strokes it.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * A
 *
 */
public final class StrokedAIcon extends IconDrawable {
  // fields for icon drawing
  private Path  path        = null;

  // methods for superclass override
  @Override
  protected final void onInit() {
    fillPaint = null;
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
  }

  // methods for icon drawing
  @Override
  protected final void updateShape() {
    // update shape
    if (path == null) path = new Path();
    else         path.reset();

    // outer outline
    path.moveTo(iconSize * 0.200f, iconSize * 0.840f);
    // Outer contour: left foot, a flat top from 0.43 to 0.57, the right foot, then up to the
    // crossbar at 0.695 and back down, which forms the legs.
    path.lineTo(iconSize * 0.430f, iconSize * 0.165f);
    path.lineTo(iconSize * 0.570f, iconSize * 0.165f);
    path.lineTo(iconSize * 0.800f, iconSize * 0.840f);
    path.lineTo(iconSize * 0.665f, iconSize * 0.840f);
    path.lineTo(iconSize * 0.620f, iconSize * 0.695f);
    path.lineTo(iconSize * 0.380f, iconSize * 0.695f);
    path.lineTo(iconSize * 0.335f, iconSize * 0.840f);
    path.close();

    // inner part
    path.moveTo(iconSize * 0.500f, iconSize * 0.315f);
    // The inner triangle is the hole above the crossbar; because only the stroke is drawn, it
    // shows as a second outline.
    path.lineTo(iconSize * 0.585f, iconSize * 0.587f);
    path.lineTo(iconSize * 0.415f, iconSize * 0.587f);
    path.close();

    // update paint
    strokePaint.setStrokeWidth(iconSize * 0.04f);
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.drawPath(path, strokePaint);
  }
}
