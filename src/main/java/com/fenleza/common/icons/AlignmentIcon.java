/*
 * Draws a line-art figure as fractions of iconSize. updateShape builds a cross of separate
 * strokes, a square and two notched arrowheads. drawContent then layers them: cross, faint square,
 * filled arrows. drawContent needs updateShape to have run first, because every shape field starts
 * null and is only filled there.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class AlignmentIcon extends IconDrawable {
  private int lightColor = 0xFFFFFFFF;
  /**
   * Same white as lightColor at about one third opacity (alpha 0x55 of 0xFF).
   */
  private int shadowColor = 0x55FFFFFF;

  private Path arrowPath = null, crossPath = null;
  private RectF circleRect = null;

  @Override
  protected final void onInit() {
    // Round joins only affect corners inside one stroked contour, such as the square, since each
    // bar of the cross is its own contour.
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
  }

  @Override
  protected final void updateShape() {
    strokePaint.setStrokeWidth(0.05f * iconSize);

    if (arrowPath == null) arrowPath = new Path();
    else arrowPath.reset();
    // The first arrowhead points down, with its tip at y 0.42 and its notch at 0.30. The second
    // mirrors it, pointing up from y 0.63 to a tip at 0.48. The tips sit 0.03 on either side of
    // the left bar at y 0.45.
    arrowPath.moveTo(0.325f * iconSize, 0.42f  * iconSize);
    arrowPath.lineTo(0.225f * iconSize, 0.27f  * iconSize);
    arrowPath.lineTo(0.325f * iconSize, 0.30f  * iconSize);
    arrowPath.lineTo(0.425f * iconSize, 0.27f  * iconSize);
    arrowPath.close();

    arrowPath.moveTo(0.325f * iconSize, 0.48f  * iconSize);
    arrowPath.lineTo(0.225f * iconSize, 0.63f  * iconSize);
    arrowPath.lineTo(0.325f * iconSize, 0.60f  * iconSize);
    arrowPath.lineTo(0.425f * iconSize, 0.63f  * iconSize);
    arrowPath.close();

    if (circleRect == null) circleRect = new RectF();
    circleRect.set(
        0.15f * iconSize, 0.15f * iconSize,
        0.85f * iconSize, 0.85f * iconSize
    );

    if (crossPath == null) crossPath = new Path();
    else crossPath.reset();
    crossPath.moveTo(0.5f  * iconSize, 0.15f  * iconSize);
    crossPath.lineTo(0.5f  * iconSize, 0.85f  * iconSize);
    crossPath.moveTo(0.5f  * iconSize, 0.6f   * iconSize);
    crossPath.lineTo(0.85f * iconSize, 0.6f   * iconSize);
    crossPath.moveTo(0.5f  * iconSize, 0.45f  * iconSize);
    crossPath.lineTo(0.15f * iconSize, 0.45f  * iconSize);
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    strokePaint.setColor(lightColor);
    canvas.drawPath(crossPath, strokePaint);

    // Stroking the square after the cross layers the faint colour over the cross ends, and the
    // arrows are filled last so they stay on top.
    strokePaint.setColor(shadowColor);
    canvas.drawRect(circleRect, strokePaint);

    fillPaint.setColor(lightColor);
    canvas.drawPath(arrowPath, fillPaint);
  }

  //constructor(s)
  @SuppressWarnings("unused")
  public AlignmentIcon() {}
}
