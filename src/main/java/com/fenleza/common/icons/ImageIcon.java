/*
 * Draws a picture-frame icon: a stroked rectangle with a filled mountain polygon and a filled sun
 * circle inside it. updateShape positions every shape as a fraction of iconSize and reuses earlier
 * objects. drawContent requires updateShape to have run first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

public final class ImageIcon extends IconDrawable{
  private RectF  frameRect = null;
  private Path   mountainPath    = null;
  private Path   sunPath         = null;

  //constructor(s)
  public ImageIcon(){}

  /**
   * Passes Color.GRAY to the IconDrawable constructor, while the no-argument constructor uses that
   * class's default.
   */
  public ImageIcon(byte i){
    super(Color.GRAY);
  }

  @Override
  protected final void updateShape() {
    if (frameRect == null) frameRect  = new RectF();
    frameRect.set(
        0.1f  * iconSize, 0.175f * iconSize,
        0.9f  * iconSize, 0.825f * iconSize
    );
    strokePaint.setStrokeWidth(0.05f * iconSize);

    if(mountainPath==null) mountainPath = new Path();
    else mountainPath.reset();
    // The outline traces a large peak at x 0.39 and a smaller one at x 0.64, with a small notch
    // between them near x 0.58..0.605. It closes along the base at y 0.725.
    mountainPath.moveTo(0.2f  * iconSize, 0.725f * iconSize);
    mountainPath.lineTo(0.39f * iconSize, 0.34f  * iconSize);
    mountainPath.lineTo(0.58f * iconSize, 0.665f * iconSize);
    mountainPath.lineTo(0.605f * iconSize, 0.66f * iconSize);
    mountainPath.lineTo(0.555f * iconSize, 0.585f * iconSize);
    mountainPath.lineTo(0.64f * iconSize, 0.465f * iconSize);
    mountainPath.lineTo(0.8f * iconSize, 0.725f * iconSize);
    mountainPath.close();

    if(sunPath==null) sunPath = new Path();
    else sunPath.reset();
    sunPath.addCircle(
        0.68f * iconSize, 0.33f * iconSize, 0.05f*iconSize,
        Path.Direction.CCW
    );
  }

  @Override
  protected final void drawContent(Canvas canvas){
    canvas.drawRect(frameRect, strokePaint);
    canvas.drawPath(mountainPath, fillPaint);
    canvas.drawPath(sunPath, fillPaint);
  }

  @Override
  protected final void onInit(){}

}//end class
