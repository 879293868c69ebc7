/*
 * Strokes a rounded square frame and draws an AlignIcon over it at the same origin. updateShape
 * sizes both from iconSize, and drawContent paints the frame first, then the inner drawable.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class FrameIcon extends IconDrawable{
  private AlignIcon drawable = null;
  private Path framePath = null;

  @Override
  protected final void onInit(){
    fillPaint = null;
  }

  @Override
  protected final void updateShape() {
    if (drawable == null) {
      drawable = new AlignIcon();
      // The scale is set only when the drawable is created, so later updates change its bounds but
      // not its scale.
      drawable.setScale(0.7f);
    }
    // The bounds cover the whole icon, so the inner drawable is drawn untranslated.
    final int w = Math.round(iconSize);
    drawable.setBounds(0, 0, w, w);

    if (framePath==null) framePath = new Path();
    else framePath.reset();

    RectF rect = new RectF(
        0.15f * iconSize,
        0.15f * iconSize,
        0.85f * iconSize,
        0.85f * iconSize
    );
    final float rd = 0.1f * iconSize;
    framePath.addRoundRect(rect, rd, rd, Path.Direction.CW);

    strokePaint.setStrokeWidth(0.05f * iconSize);
  }

  @Override
  protected final void drawContent(Canvas canvas){
    canvas.drawPath(framePath, strokePaint);

    drawable.draw(canvas);
  }//end drawContent()

  //constructor(s)
  @SuppressWarnings("unused")
  public FrameIcon(){}

}//end class
