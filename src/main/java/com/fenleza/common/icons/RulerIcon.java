/*
 * Draws a stroked square and a set of diagonal lines clipped to a smaller square inside it.
 * updateShape stores the geometry and stroke widths as fractions of iconSize. drawContent repeats
 * a single line while stepping the canvas to the right.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class RulerIcon extends IconDrawable {
  private RectF outerRect = null;
  private RectF innerRect = null;
  private float outerStrokeWidth = 0;
  private float innerStrokeWidth = 0;

  private float startX = 0;
  private float[] tickLines = null;
  private float tickSpacing = 0;

  @Override
  protected final void onInit() {}

  @Override
  protected final void updateShape() {
    if (outerRect == null) outerRect = new RectF();
    outerRect.set(
        0.15f * iconSize, 0.15f * iconSize,
        0.85f * iconSize, 0.85f * iconSize
    );
    outerStrokeWidth = 0.05f * iconSize;

    if (innerRect == null) innerRect = new RectF();
    innerRect.set(
        0.25f * iconSize, 0.25f * iconSize,
        0.75f * iconSize, 0.75f * iconSize
    );
    innerStrokeWidth = 0.034f * iconSize;

    // drawLines reads this as one segment from (0,0) to (-iconSize, iconSize), a 45-degree line
    // falling to the left. For iconSize 100, the 11 copies start at x 50, 60 and so on up to 150.
    // Within the clip at y 25..75 they reach x = start − y, so together they hatch the whole inner
    // square from x 25 to 75.
    tickLines = new float[] {
        0   * iconSize,  0   * iconSize,
        -1  * iconSize,  1   * iconSize
    };
    tickSpacing = 0.1f * iconSize;

    startX = 0.5f * iconSize;
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    strokePaint.setStrokeWidth(outerStrokeWidth);
    canvas.drawRect(outerRect, strokePaint);

    strokePaint.setStrokeWidth(innerStrokeWidth);
    // The clip is set before the translation, so it stays in the icon's own coordinates.
    canvas.clipRect(innerRect);
    canvas.translate(startX, 0);
    for (int i=0; i<11; i++) {
      canvas.drawLines(tickLines, strokePaint);
      canvas.translate(tickSpacing, 0);
    }
  }


  //constructor(s)
  @SuppressWarnings("unused")
  public RulerIcon() {}

}
