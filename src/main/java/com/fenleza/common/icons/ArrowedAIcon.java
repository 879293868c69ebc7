/*
 * Draws a white bold sans-serif "A" over a black copy shifted to the right, with two small arrows
 * under it pointing left and right. onInit drops the stroke paint and sets alignment and typeface.
 * updateShape sizes the text, places the letter and rebuilds the arrow path from iconSize.
 * drawContent paints the shadow, the letter and then the arrows, and it needs updateShape first,
 * since origin and arrowPath start null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * A with arrows
 *
 */
public final class ArrowedAIcon extends IconDrawable {
  // fields for icon drawing
  private PointF origin           = null;
  private Path   arrowPath        = null;
  /**
   * Horizontal shift of the black copy: 0.21 of the size, so 21 px at iconSize 100.
   */
  private float  shadowOffset     = 0f;

  // methods for superclass override
  @Override
  protected final void onInit() {
    strokePaint = null;

    fillPaint.setTextAlign(Paint.Align.CENTER);
    fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
  }

  // methods for icon drawing
  @Override
  protected final void updateShape() {
    fillPaint.setTextSize(iconSize * 0.75f);
    shadowOffset = iconSize * 0.21f;
    if (origin == null) origin = new PointF();
    // origin is the baseline centre of the white letter, because the text is centre-aligned.
    origin.x = iconSize * 0.4f;
    origin.y = iconSize * 0.66f;

    // update shape
    if (arrowPath == null) arrowPath = new Path();
    else         arrowPath.reset();

    // left arrow
    arrowPath.moveTo(iconSize * 0.13f , iconSize * 0.8f  );
    // Left arrow: the tip is at (0.13, 0.8), the head spans y 0.69 to 0.91, and a shaft 0.04 high
    // runs to x 0.43.
    arrowPath.lineTo(iconSize * 0.305f, iconSize * 0.91f );
    arrowPath.lineTo(iconSize * 0.265f, iconSize * 0.82f );
    arrowPath.lineTo(iconSize * 0.43f , iconSize * 0.82f );
    arrowPath.lineTo(iconSize * 0.43f , iconSize * 0.78f );
    arrowPath.lineTo(iconSize * 0.265f, iconSize * 0.78f );
    arrowPath.lineTo(iconSize * 0.305f, iconSize * 0.69f );
    arrowPath.close();

    // right arrow
    arrowPath.moveTo(iconSize * 0.87f , iconSize * 0.80f );
    // The right arrow is the left one reflected about x = 0.5, with x becoming 1 - x, which leaves
    // a gap from 0.43 to 0.57 between the shafts.
    arrowPath.lineTo(iconSize * 0.695f, iconSize * 0.91f );
    arrowPath.lineTo(iconSize * 0.735f, iconSize * 0.82f );
    arrowPath.lineTo(iconSize * 0.57f , iconSize * 0.82f );
    arrowPath.lineTo(iconSize * 0.57f , iconSize * 0.78f );
    arrowPath.lineTo(iconSize * 0.735f, iconSize * 0.78f );
    arrowPath.lineTo(iconSize * 0.695f, iconSize * 0.69f );
    arrowPath.close();
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    // The colour is set before each letter because fillPaint is shared; it ends as white, so the
    // arrows below are white too.
    fillPaint.setColor(0xFF000000);
    canvas.drawText("A", origin.x + shadowOffset, origin.y, fillPaint);
    fillPaint.setColor(0xFFFFFFFF);
    canvas.drawText("A", origin.x, origin.y, fillPaint);

    canvas.drawPath(arrowPath, fillPaint);
  }
}
