/*
 * Draws a filled circle that almost fills the bounds, with an optional white outline. The
 * one-argument constructor drops the stroke paint, so only the fill is drawn, and the two-argument
 * one keeps it and makes it white.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PixelFormat;

/**
 * Circle icon.
 */
public final class CircleIcon extends IconDrawable {

  /**
   * With strokePaint null, drawContent skips the outline and draws the fill alone.
   */
  public CircleIcon(final int _color) {
    super(_color);
    strokePaint = null;
  }

  /**
   * The byte argument only selects this overload, and the fill colour goes straight onto
   * fillPaint.
   */
  public CircleIcon(final int _fillColor, final byte variant) {
    super();
    fillPaint.setColor(_fillColor);
    strokePaint.setColor(Color.WHITE);
  }

  private Path circlePath = null;

  private float strokeWidth = 0f;

  @Override
  protected final void onInit() {
    // nothing to do
  }

  @Override
  protected final void updateShape() {
    if (circlePath == null) {
      circlePath = new Path();
    } else {
      circlePath.reset();
    }
    // At iconSize 100 the radius is 48 and half of the 4-unit stroke adds 2, so the outline
    // reaches exactly 50, the half-width.
    circlePath.addCircle(
        centerX, centerY,
        iconSize * 0.48f,
        Path.Direction.CCW
    );

    strokeWidth = iconSize * 0.04f;
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.drawPath(circlePath, fillPaint);

    if (strokePaint != null) {
      strokePaint.setStrokeWidth(strokeWidth);
      canvas.drawPath(circlePath, strokePaint);
    }
  }

  /**
   * Translucent, because the corners outside the circle stay unpainted.
   */
  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
