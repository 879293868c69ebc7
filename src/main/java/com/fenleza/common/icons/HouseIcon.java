/*
 * Strokes a house outline scaled by iconSize: an open roof line and an open-topped wall outline,
 * both in one path. fillPaint is cleared because only strokes are drawn.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class HouseIcon extends IconDrawable{
  private Path roofPath = null;

  @Override
  protected final void onInit(){
    fillPaint = null;
  }

  @Override
  protected final void updateShape() {
    if (roofPath==null) roofPath = new Path();
    else roofPath.reset();
    // The roof runs from x 0.13 to 0.87 with its peak at (0.5, 0.32), overhanging walls that start
    // at x 0.23 and 0.77.
    roofPath.moveTo(0.13f * iconSize, 0.5f * iconSize);

    roofPath.lineTo(0.5f * iconSize, 0.32f * iconSize);
    roofPath.lineTo(0.87f * iconSize, 0.5f * iconSize);

    // The walls form an open U from y 0.5 down to 0.7, so the roof line acts as their top edge.
    roofPath.moveTo(0.23f * iconSize, 0.5f * iconSize);
    roofPath.lineTo(0.23f * iconSize, 0.7f * iconSize);
    roofPath.lineTo(0.77f * iconSize, 0.7f * iconSize);
    roofPath.lineTo(0.77f * iconSize, 0.5f * iconSize);

    strokePaint.setStrokeWidth(0.036f * iconSize);
  }

  @Override
  protected final void drawContent(Canvas canvas){
    canvas.drawPath(roofPath, strokePaint);
  }//end drawContent()

  //constructor(s)
  @SuppressWarnings("unused")
  public HouseIcon(){}

}//end class
