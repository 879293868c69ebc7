/*
 * Draws a wheel of twelve coloured pie slices, lightened toward the middle by two translucent
 * white discs and outlined by a white ring. The constructor supplies the colours. updateShape sets
 * the radii, the wheel bounds and the stroke width from iconSize, and drawContent paints them in
 * that order.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

/**
 * Color wheel icon.
 */
public final class ColorWheelIcon extends IconDrawable {
  private float innerRadius = 0f;
  private float middleRadius = 0f;
  private float centerRadius = 0f;
  private RectF wheelRect = null;

  //colors
  private int[] colors = null;

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    innerRadius = iconSize * 0.28f;
    middleRadius = iconSize * 0.14f;
    centerRadius = iconSize * 0.4f;
    wheelRect = (wheelRect != null) ? wheelRect : new RectF();
    wheelRect.set(iconSize * 0.1f, iconSize * 0.1f, iconSize * 0.9f, iconSize * 0.9f);

    strokePaint.setStrokeWidth(iconSize * 0.02f);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.save();

    // Starting at -105 degrees puts the first, red slice on the top, since it spans -105 to -75
    // around the -90 mark.
    float start = -105f;
    // Each colour gets 30 degrees, so twelve colours close the circle exactly; a list of another
    // length would not.
    for (int i = 0; i < colors.length; i++) {
      fillPaint.setColor(colors[i]);
      canvas.drawArc(wheelRect, start, 30f, true, fillPaint);
      start += 30f;
    }

    // The discs at 0.28 and 0.14 of the size overlap, so the middle disc is lightened by both
    // alphas.
    fillPaint.setColor(0x77FFFFFF);
    canvas.drawCircle(centerX, centerY, innerRadius, fillPaint);

    fillPaint.setColor(0x99FFFFFF);
    canvas.drawCircle(centerX, centerY, middleRadius, fillPaint);

    // The ring's radius of 0.4 matches the wheel bounds from 0.1 to 0.9, so it traces the rim.
    strokePaint.setColor(Color.WHITE);
    canvas.drawCircle(centerX, centerY, centerRadius, strokePaint);

    canvas.restore();
  }

  public ColorWheelIcon() {
    super();
    colors = new int[]{
        0xFFFF0000,
        0xFFFF6000,
        0xFFFF9000,
        0xFFFFC000,
        0xFFFFE000,
        0xFF80C040,
        0xFF008040,
        0xFF0080C0,
        0xFF0000FF,
        0xFF8000FF,
        0xFFC000C0,
        0xFFFF00FF
    };
  }
}
