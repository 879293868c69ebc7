/*
 * Draws a filled corner shape with wavy outer edges plus two small arrowheads, and strokes an
 * L-shaped line inside the corner. The arrowheads are extra closed contours in the same filled
 * path. updateShape builds both paths from fractions of iconSize, reusing earlier objects.
 * drawContent depends on updateShape having run first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class ZigzagIcon extends IconDrawable{
  private Path zigzagPath = null, linePath = null;

  @Override
  protected final void onInit(){}

  @Override
  protected final void updateShape() {
    if(zigzagPath==null) {
      zigzagPath = new Path();
    } else {
      zigzagPath.reset();
    }
    zigzagPath.moveTo(0.22f * iconSize, 0.15f * iconSize);

    // Along the top edge, y alternates between 0.15 and 0.228, and x advances by about 0.078 per
    // step to form the wave. The left edge repeats the pattern with x alternating between 0.22 and
    // 0.298.
    zigzagPath.lineTo(0.337f * iconSize, 0.15f * iconSize);
    zigzagPath.lineTo(0.414f * iconSize, 0.228f * iconSize);
    zigzagPath.lineTo(0.492f * iconSize, 0.228f * iconSize);
    zigzagPath.lineTo(0.57f * iconSize, 0.15f * iconSize);
    zigzagPath.lineTo(0.648f * iconSize, 0.15f * iconSize);
    zigzagPath.lineTo(0.726f * iconSize, 0.228f * iconSize);
    zigzagPath.lineTo(0.803f * iconSize, 0.228f * iconSize);
    zigzagPath.lineTo(0.881f * iconSize, 0.15f * iconSize);
    zigzagPath.lineTo(0.92f * iconSize, 0.15f * iconSize);
    zigzagPath.lineTo(0.92f * iconSize, 0.306f * iconSize);

    // The inner corner at (0.376, 0.306) makes each arm 0.156 thick, twice the wave step.
    zigzagPath.lineTo(0.376f * iconSize, 0.306f * iconSize);
    zigzagPath.lineTo(0.376f * iconSize, 0.85f * iconSize);
    zigzagPath.lineTo(0.22f * iconSize, 0.85f * iconSize);
    zigzagPath.lineTo(0.22f * iconSize, 0.811f * iconSize);
    zigzagPath.lineTo(0.298f * iconSize, 0.733f * iconSize);
    zigzagPath.lineTo(0.298f * iconSize, 0.656f * iconSize);
    zigzagPath.lineTo(0.22f * iconSize, 0.578f * iconSize);
    zigzagPath.lineTo(0.22f * iconSize, 0.5f * iconSize);

    zigzagPath.lineTo(0.298f * iconSize, 0.422f * iconSize);
    zigzagPath.lineTo(0.298f * iconSize, 0.344f * iconSize);
    zigzagPath.lineTo(0.22f * iconSize, 0.267f * iconSize);
    zigzagPath.close();

    // This arrowhead points left, toward its tip at (0.48, 0.56). The next one mirrors it,
    // pointing right to a tip at (0.22, 0.56) on the shape's left edge.
    zigzagPath.moveTo(0.62f * iconSize, 0.64f * iconSize);
    zigzagPath.lineTo(0.48f * iconSize, 0.56f * iconSize);
    zigzagPath.lineTo(0.62f * iconSize, 0.48f * iconSize);
    zigzagPath.lineTo(0.58f * iconSize, 0.56f * iconSize);
    zigzagPath.close();

    zigzagPath.moveTo(0.08f * iconSize, 0.64f * iconSize);
    zigzagPath.lineTo(0.22f * iconSize, 0.56f * iconSize);
    zigzagPath.lineTo(0.08f * iconSize, 0.48f * iconSize);
    zigzagPath.lineTo(0.12f * iconSize, 0.56f * iconSize);
    zigzagPath.close();

    if(linePath==null) {
      linePath = new Path();
    } else {
      linePath.reset();
    }
    // The L line runs 0.077 inside the inner corner, in x from 0.376 to 0.453 and in y from 0.306
    // to 0.383. It follows the corner at about one wave step.
    linePath.moveTo(0.92f * iconSize, 0.383f * iconSize);
    linePath.lineTo(0.453f * iconSize, 0.383f * iconSize);
    linePath.lineTo(0.453f * iconSize, 0.85f * iconSize);

    strokePaint.setStrokeWidth(0.05f*iconSize);
  }//end updateShape()

  @Override
  protected final void drawContent(Canvas canvas) {
    // All of zigzagPath's contours are filled together, and only the L line is stroked.
    canvas.drawPath(zigzagPath, fillPaint);
    canvas.drawPath(linePath, strokePaint);
  }

  //constructor(s)
  public ZigzagIcon(){}

}//end class
