/*
 * Draws a 4 by 4 checkerboard in two greys, filling 0.8 of the icon and centred in it. updateShape
 * computes the margin and the cell size, and drawContent walks the cells by translating the
 * canvas.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class CheckerboardIcon extends IconDrawable {
  // fields for icon drawing
  private RectF  cellRect = null;
  private float  cellSize = 0f;
  private int   count = 4;
  private float offsetX = 0f, offsetY = 0f;

  @Override
  protected final void onInit() {
    strokePaint = null;
  }

  @Override
  protected final void updateShape() {
    // For iconSize 100 the grid is 80, the margin is 10 on each side and each cell is 20.
    final float gridSize = iconSize * 0.8f;
    offsetY = (iconSize - gridSize) * 0.5f;
    offsetX = offsetY;
    cellSize = gridSize / count;

    if (cellRect == null) cellRect = new RectF();
    cellRect.set(0f, 0f, cellSize, cellSize);
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.translate(offsetX, offsetY);

    // draw cells
    int curColor = 0xFF888888;
    for (int i = 0; i < count; i++) {
      // Each column is drawn downward inside save/restore, so the next column starts back at the
      // top.
      canvas.save();

      int aColor = curColor;
      for (int j = 0; j < count; j++) {
        fillPaint.setColor(aColor);
        canvas.drawRect(cellRect, fillPaint);
        canvas.translate(0f, cellSize);
        aColor = aColor == 0xFF888888 ? 0xFF555555 : 0xFF888888;
      }

      canvas.restore();
      canvas.translate(cellSize, 0f);
      // Flipping the starting colour for every column offsets neighbouring columns by one, which
      // gives the checker pattern.
      curColor = curColor == 0xFF888888 ? 0xFF555555 : 0xFF888888;
    }
  }
}
