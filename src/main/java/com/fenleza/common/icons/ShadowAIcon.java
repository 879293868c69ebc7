/*
 * Draws one black bold sans-serif "A" at full icon size with a white glow around it. onInit sets
 * the paint once, updateShape scales the text, the glow and the position to iconSize, and
 * drawContent draws the letter.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * A
 *
 */
public final class ShadowAIcon extends IconDrawable {
  // fields for icon drawing
  private PointF origin           = null;

  // methods for superclass override
  @Override
  protected final void onInit() {
    strokePaint = null;

    fillPaint.setTextAlign(Paint.Align.CENTER);
    fillPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    fillPaint.setColor(0xFF000000);
  }

  // methods for icon drawing
  @Override
  protected final void updateShape() {
    fillPaint.setTextSize(iconSize * 1f);
    // With zero offset the shadow acts as a halo; its radius is 15 px at iconSize 100.
    fillPaint.setShadowLayer(iconSize * 0.15f, 0f, 0f, 0xFFFFFFFF);
    if (origin == null) origin = new PointF();
    origin.x = iconSize * 0.5f;
    origin.y = iconSize * 0.84f;
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.drawText("A", origin.x, origin.y, fillPaint);
  }
}
