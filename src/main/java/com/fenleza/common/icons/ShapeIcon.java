/*
 * Draws a filled outline and a stroked inner mark, both built by ShapePaths from iconSize.
 * updateShape replaces both paths on each call, and drawContent needs it to have run first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import com.fenleza.common.util.ShapePaths;

public final class ShapeIcon extends IconDrawable {
  private Path outlinePath = null;
  private Path markPath = null;

  @Override
  protected final void onInit() {}

  @Override
  protected final void updateShape() {
    // Both paths are taken from the factory with the current size, so they are replaced rather
    // than reset in place.
    outlinePath = ShapePaths.createZigzagCornerPath(iconSize);
    markPath = ShapePaths.createInnerCornerPath(iconSize);

    strokePaint.setStrokeWidth(0.05f * iconSize);
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.drawPath(outlinePath, fillPaint);
    canvas.drawPath(markPath, strokePaint);
  }

  //constructor(s)
  @SuppressWarnings("unused")
  public ShapeIcon() {}

}//end class
