/*
 * Draws a coloured disc with a round-capped outline and an X made by rotating a plus sign 45
 * degrees about the centre.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Crosshair icon.
 */
public final class CrosshairIcon extends IconDrawable {
  private float radius = 0f;

  /**
   * Public and read on every draw, so a new value shows at the next redraw without a shape update.
   */
  public int color = 0xFFEE0000;
  private float[] crossLines = null;

  @Override
  protected final void onInit() {
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
  }

  @Override
  protected final void updateShape() {
    radius = iconSize * 0.425f;

    strokePaint.setStrokeWidth(iconSize * 0.07f);

    // Point pairs for drawLines: one horizontal and one vertical segment through the centre, each
    // half the size long.
    crossLines = new float[]{
        iconSize * 0.250f, centerY,
        iconSize * 0.750f, centerY,
        centerX, iconSize * 0.250f,
        centerX, iconSize * 0.750f
    };
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    fillPaint.setColor(color);
    canvas.drawCircle(centerX, centerY, radius, fillPaint);
    canvas.drawCircle(centerX, centerY, radius, strokePaint);

    // Save and restore keep the rotation away from any later drawing on this canvas.
    canvas.save();
    canvas.rotate(45f, centerX, centerY);
    canvas.drawLines(crossLines, strokePaint);
    canvas.restore();
  }
}
