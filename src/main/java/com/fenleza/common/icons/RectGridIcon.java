/*
 * Fills six rectangles in three rows between 0.15 and 0.85 of the icon, with gaps of 0.05, all in
 * one path. updateShape rebuilds the path from iconSize and drawContent fills it, so updateShape
 * has to come first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * very little gap between rect rows and columns
 *
 */
public final class RectGridIcon extends IconDrawable {
  // fields for icon drawing
  private Path path = null;

  // methods for superclass override
  @Override
  protected final void onInit() {
    strokePaint = null;
  }

  // methods for icon drawing
  @Override
  protected final void updateShape(){
    if (path == null) path = new Path();
    else         path.reset();

    // draw grid
    path.addRect(iconSize * 0.15f, iconSize * 0.15f, iconSize * 0.35f, iconSize * 0.35f, Path.Direction.CW);
      // Each row has a short cell 0.20 wide and a long one 0.45 wide. The middle row puts the long
      // cell on the left, so the rows alternate.
      path.addRect(iconSize * 0.40f, iconSize * 0.15f, iconSize * 0.85f, iconSize * 0.35f, Path.Direction.CW);
      path.addRect(iconSize * 0.15f, iconSize * 0.40f, iconSize * 0.60f, iconSize * 0.60f, Path.Direction.CW);
      path.addRect(iconSize * 0.65f, iconSize * 0.40f, iconSize * 0.85f, iconSize * 0.60f, Path.Direction.CW);
        path.addRect(iconSize * 0.15f, iconSize * 0.65f, iconSize * 0.35f, iconSize * 0.85f, Path.Direction.CW);
        path.addRect(iconSize * 0.40f, iconSize * 0.65f, iconSize * 0.85f, iconSize * 0.85f, Path.Direction.CW);
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.drawPath(path, fillPaint);
  }
}
