/*
 * Draws a white disc with its upper-right half shaded black, ringed in white. updateShape builds
 * the circle and the half-disc paths and the stroke width. drawContent sets fillPaint to each
 * colour in turn before filling, then strokes the circle last so the ring covers the half-disc's
 * straight edge where it meets the rim.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Marker pin icon.
 */
public final class MarkerPinIcon extends IconDrawable {
  private Path circlePath = null;
  private Path wedgePath = null;

  private int fillColor = Color.WHITE;
  private int shadowColor = Color.BLACK;

  @Override
  protected final void onInit() {
    strokePaint.setColor(fillColor);
  }

  @Override
  protected final void updateShape() {
    final float strokeWidth = iconSize * 0.03f;

    // The radius is cut by half the stroke so the ring's outer edge lands at 0.4 of the size: at
    // iconSize 100, 40 - 1.5 = 38.5, and adding 1.5 gives back 40.
    final float radius = (iconSize * 0.4f) - 0.5f * strokeWidth;

    circlePath = (circlePath != null) ? circlePath : new Path();
    circlePath.reset();
    circlePath.addCircle(centerX, centerY, radius, Path.Direction.CW);

    wedgePath = (wedgePath != null) ? wedgePath : new Path();
    wedgePath.reset();
    // addArc from 225 degrees sweeping 180 clockwise through the top ends at 45, and close adds
    // the diameter, giving the upper-right half disc.
    wedgePath.addArc(new RectF(
        centerX - radius, centerY - radius,
        centerX + radius, centerY + radius
    ), 225f, 180f);
    wedgePath.close();

    strokePaint.setStrokeWidth(strokeWidth);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    fillPaint.setColor(fillColor);
    canvas.drawPath(circlePath, fillPaint);

    fillPaint.setColor(shadowColor);
    canvas.drawPath(wedgePath, fillPaint);

    canvas.drawPath(circlePath, strokePaint);
  }
}
