/*
 * Draws a 4 by 4 grey checkerboard centred in the icon, then covers it with a vertical gradient
 * from opaque white at the top to nearly transparent white at the bottom. updateShape sizes the
 * cells, the board and the gradient from iconSize. drawContent paints the cells by translating the
 * canvas, then paints the gradient over the whole board. It needs updateShape first, since origin
 * and the rects begin null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

public final class ShadedGridIcon extends IconDrawable{
  // declare fields
  private RectF	          boardRect = null, cellRect = null;
  private float           cellSize = 0f;
  private float           cellCount = 4f;
  private PointF          origin = null;
  private LinearGradient  shader = null;


  // methods for superclass override
  @Override
  protected final void onInit() {
    strokePaint = null;
  }

  @Override
  protected final void updateShape() {
    // compute start point and icon size
    cellSize = 0.18f * iconSize;
    // For iconSize 100: cells are 18, the board is 72 and the start is 14.
    float bodySize = cellSize * cellCount;
    float startPos = (iconSize - bodySize) * 0.5f;

    // update shapes
    if (origin == null) origin = new PointF();
    origin.set(startPos, startPos);

    if (boardRect == null) boardRect = new RectF();
    boardRect.set(startPos, startPos, startPos + bodySize, startPos + bodySize);

    if (cellRect == null) cellRect = new RectF();
    cellRect.set(0f, 0f, cellSize, cellSize);

    // update shared shader
    shader = new LinearGradient(origin.x, origin.y, origin.x, origin.y + bodySize, Color.WHITE, 0x11FFFFFF, Shader.TileMode.CLAMP);
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    canvas.save();
    {
      canvas.translate(origin.x, origin.y);

      fillPaint.setColor(0xFF888888);
      // cellCount is a float, so the loop compares as float; a value of 4 gives four rows.
      for (int j = 0; j < cellCount; j++) {
        canvas.save();
        for (int i = 0; i < cellCount; i++) {
          // draw a cell
          canvas.drawRect(cellRect, fillPaint);
          canvas.translate(cellSize, 0f);

          // switch color
          fillPaint.setColor(fillPaint.getColor()==0xFF888888 ? 0xFF555555 : 0xFF888888);
        }
        canvas.restore();

        // After four flips the colour is back to the row's first colour; the extra flip below
        // makes the next row start with the other one.
        canvas.translate(0f, cellSize);

        // switch color
        fillPaint.setColor(fillPaint.getColor()==0xFF888888 ? 0xFF555555 : 0xFF888888);
      }
    }
    // The restore undoes the translation, so boardRect, which is already in icon coordinates,
    // lands over the cells.
    canvas.restore();

    fillPaint.setShader(shader);
    canvas.drawRect(boardRect, fillPaint);
    // Clearing the shader keeps it off the cell fills in the next draw.
    fillPaint.setShader(null);
  }
}
