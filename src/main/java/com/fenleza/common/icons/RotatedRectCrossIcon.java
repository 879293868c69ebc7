/*
 * Draws an X from two filled bars turned 45 degrees about the centre, with no outline. onInit
 * clears strokePaint, so only the fill colour is used, whether it comes from the constructor or
 * from the base class.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Rotated rectangle cross icon.
 */
public final class RotatedRectCrossIcon extends IconDrawable {
  private RectF horizontalRect = null;
  private RectF verticalRect = null;

  @Override
  protected final void onInit() {
    strokePaint = null;
  }

  @Override
  protected final void updateShape() {
    horizontalRect = (horizontalRect != null) ? horizontalRect : new RectF();
    // Bars 0.1 thick and 0.6 long, both centred on 0.5.
    horizontalRect.set(iconSize * 0.2f, iconSize * 0.45f, iconSize * 0.8f, iconSize * 0.55f);
    verticalRect = (verticalRect != null) ? verticalRect : new RectF();
    verticalRect.set(iconSize * 0.45f, iconSize * 0.2f, iconSize * 0.55f, iconSize * 0.8f);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    // The rotation goes straight onto the given canvas, and both bars drawn under it turn the plus
    // into an X.
    canvas.rotate(45f, centerX, centerY);

    canvas.drawRect(horizontalRect, fillPaint);
    canvas.drawRect(verticalRect, fillPaint);
  }

  public RotatedRectCrossIcon(final int _fillColor) {
    super(_fillColor);
  }

  public RotatedRectCrossIcon() {
    super();
  }
}
