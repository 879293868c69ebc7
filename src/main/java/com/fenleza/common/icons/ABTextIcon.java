/*
 * Draws a bold serif "A" at the lower left and a "B" at the upper right, each paired with a curved
 * arrow, all painted with the inherited fillPaint. onInit sets the typeface and centred alignment
 * once. updateShape recomputes the letter anchors, the text size and the arrow path from iconSize,
 * and drawContent only paints them. updateShape has to run before drawContent, because path stays
 * null until then.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;

/**
 * A,B with arrows
 *
 */
public final class ABTextIcon extends IconDrawable{
  // fields for icon drawing
  private Path  path = null;
  /**
   * Baseline anchors of the two letters; with CENTER alignment the x is the letter's middle. For
   * iconSize 100, A sits at (25, 87) and B at (75, 42).
   */
  private float aX = 0f,
                aY = 0f,
                bX = 0f,
                bY = 0f;

  // methods for superclass override
  @Override
  protected final void onInit(){
    fillPaint.setTypeface(Typeface.create(Typeface.SERIF, Typeface.BOLD));
    fillPaint.setTextAlign(Paint.Align.CENTER);
  }

  // methods for icon drawing
  @Override
  protected final void updateShape(){
    aX = iconSize * 0.25f;
    aY = iconSize * 0.87f;
    bX = iconSize * 0.75f;
    bY = iconSize * 0.42f;
    fillPaint.setTextSize(iconSize * 0.4f);

    // The path is reused and reset on each size change, so old contours never pile up.
    if (path == null) path = new Path();
    else       path.reset();

    // draw upper arrow(together with A)
    path.moveTo(0.47f * iconSize, 0.2f * iconSize);
    // The outer curve sweeps left and down to (0.13, 0.65) of the size, and the inner curve
    // returns near the head, giving a crescent-shaped shaft.
    path.cubicTo(
        0.22f  * iconSize, 0.255f  * iconSize,
        0.095f * iconSize, 0.43f   * iconSize,
        0.13f  * iconSize, 0.65f   * iconSize);
    path.cubicTo(
        0.14f  * iconSize, 0.405f  * iconSize,
        0.305f * iconSize, 0.31f   * iconSize,
        0.48f  * iconSize, 0.29f   * iconSize);
    // These three lines form the head, which points right with its tip at (0.63, 0.24); close
    // joins it back to the start.
    path.lineTo(
        0.46f  * iconSize, 0.4f    * iconSize);
    path.lineTo(
        0.63f  * iconSize, 0.24f   * iconSize);
    path.lineTo(
        0.43f  * iconSize, 0.13f   * iconSize);
    path.close();

    // draw down arrow(together with B)
    path.moveTo(0.53f  * iconSize, 0.8f    * iconSize);
    // The lower arrow nearly mirrors the upper one through the centre, taking each point to (1 -
    // x, 1 - y): the start (0.47, 0.2) becomes (0.53, 0.8), and the tip (0.63, 0.24) becomes
    // (0.37, 0.76).
    path.cubicTo(
        0.69f  * iconSize, 0.76f   * iconSize,
        0.88f  * iconSize, 0.65f   * iconSize,
        0.875f * iconSize, 0.41f   * iconSize);
    path.cubicTo(
        0.82f  * iconSize, 0.63f   * iconSize,
        0.645f * iconSize, 0.695f  * iconSize,
        0.52f  * iconSize, 0.71f   * iconSize);
    path.lineTo(
        0.54f  * iconSize, 0.6f    * iconSize);
    path.lineTo(
        0.37f  * iconSize, 0.76f   * iconSize);
    path.lineTo(
        0.57f  * iconSize, 0.87f   * iconSize);
    path.close();
  }

  @Override
  protected final void drawContent(Canvas canvas){
    // Letters and arrows share fillPaint, so they are drawn in one colour.
    canvas.drawText("A", aX, aY, fillPaint);
    canvas.drawText("B", bX, bY, fillPaint);
    canvas.drawPath(path, fillPaint);
  }
}
