/*
 * Draws an outlined rounded box, a filled rectangle overlapping its upper right, and an upward
 * arrow inside the box, all as fractions of iconSize. updateShape computes the paths and the two
 * stroke widths. drawContent applies those widths to the shared strokePaint before each stroked
 * draw. drawContent depends on updateShape having run, since every path starts null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ArrowBoxIcon extends IconDrawable{
  private Path  boxPath = null;
  private Path  slotPath = null;
  private float thinStrokeWidth = 0;

  private Path  arrowPath = null;
  private Path  stemPath = null;
  private float thickStrokeWidth = 0;

  @Override
  protected final void onInit(){}

  @Override
  protected final void updateShape() {
    if (boxPath == null) boxPath = new Path();
    boxPath.reset();
    boxPath.moveTo(0.1f * iconSize, 0.8f * iconSize);
    // Each quadTo uses the square corner as its control point, which rounds that corner by 0.1 of
    // iconSize. For iconSize 100 the box spans x 10..70 and y 40..90.
    boxPath.quadTo(0.1f * iconSize, 0.9f * iconSize, 0.2f * iconSize, 0.9f * iconSize);

    boxPath.lineTo(0.6f * iconSize, 0.9f * iconSize);
    boxPath.quadTo(0.7f * iconSize, 0.9f * iconSize, 0.7f * iconSize, 0.8f * iconSize);
    boxPath.lineTo(0.7f * iconSize, 0.5f * iconSize);
    boxPath.quadTo(0.7f * iconSize, 0.4f * iconSize, 0.6f * iconSize, 0.4f * iconSize);

    boxPath.lineTo(0.2f * iconSize, 0.4f * iconSize);
    boxPath.quadTo(0.1f * iconSize, 0.4f * iconSize, 0.1f * iconSize, 0.5f * iconSize);
    boxPath.close();

    thinStrokeWidth = 0.03f * iconSize;

    if (slotPath == null) slotPath = new Path();
    slotPath.reset();
    slotPath.moveTo(0.3f * iconSize, 0.1f * iconSize);
    slotPath.lineTo(0.9f * iconSize, 0.1f * iconSize);
    slotPath.lineTo(0.9f * iconSize, 0.55f * iconSize);
    slotPath.lineTo(0.3f * iconSize, 0.55f * iconSize);
    slotPath.close();

    if (stemPath == null) stemPath  = new Path();
    stemPath.reset();
    stemPath.moveTo(0.5f * iconSize, 0.77f * iconSize);
    stemPath.lineTo(0.5f * iconSize, 0.64f * iconSize);

    thickStrokeWidth = 0.05f * iconSize;

    if (arrowPath == null) arrowPath = new Path();
    arrowPath.reset();
    arrowPath.moveTo(0.38f * iconSize, 0.67f * iconSize);
    arrowPath.lineTo(0.5f * iconSize, 0.55f * iconSize);
    arrowPath.lineTo(0.62f * iconSize, 0.67f * iconSize);
    // The arrowhead's tip is at y 0.55 and its notch at 0.64, which is exactly where the stem
    // ends, so stem and head join without a gap.
    arrowPath.lineTo(0.5f * iconSize, 0.64f * iconSize);
    arrowPath.close();

  }

  @Override
  protected final void drawContent(Canvas canvas) {
    // strokePaint carries only one width at a time, so the thin width must be set before the box
    // and the thick width before the stem. Drawing the slot after the outline covers the box edge
    // where they overlap.
    strokePaint.setStrokeWidth(thinStrokeWidth);
    canvas.drawPath(boxPath, strokePaint);
    canvas.drawPath(slotPath, fillPaint);

    strokePaint.setStrokeWidth(thickStrokeWidth);
    canvas.drawPath(stemPath, strokePaint);
    canvas.drawPath(arrowPath, fillPaint);
  }//end drawContent()


  //constructor(s)
  public ArrowBoxIcon(){}

}//end class
