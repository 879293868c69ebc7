/*
 * Draws a plus sign from two filled bars inside a stroked square. updateShape sets the stroke and
 * the three rectangles from iconSize and reuses the rectangles across calls. drawContent fills the
 * bars and then strokes the square.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Cross rectangle icon.
 */
public final class CrossRectIcon extends IconDrawable {
  private RectF outerRect = null;
  private RectF horizontalRect = null;
  private RectF verticalRect = null;

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    strokePaint.setStrokeWidth(iconSize * 0.05f);

    outerRect = (outerRect != null) ? outerRect : new RectF();
    // The square spans 0.15 to 0.85, and with the 0.05 stroke centred on its edge the outline
    // covers 0.125 to 0.875.
    outerRect.set(
        iconSize * 0.15f,
        iconSize * 0.15f,
        iconSize * 0.85f,
        iconSize * 0.85f
    );

    horizontalRect = (horizontalRect != null) ? horizontalRect : new RectF();
    // Both bars are 0.09 thick, 0.48 long and centred on 0.5, so they cross evenly.
    horizontalRect.set(
        iconSize * 0.26f,
        iconSize * 0.455f,
        iconSize * 0.74f,
        iconSize * 0.545f
    );

    verticalRect = (verticalRect != null) ? verticalRect : new RectF();
    verticalRect.set(
        iconSize * 0.455f,
        iconSize * 0.26f,
        iconSize * 0.545f,
        iconSize * 0.74f
    );
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.drawRect(horizontalRect, fillPaint);

    canvas.drawRect(verticalRect, fillPaint);

    canvas.drawRect(outerRect, strokePaint);
  }
}
