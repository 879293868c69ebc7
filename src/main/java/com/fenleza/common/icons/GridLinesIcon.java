package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * two horizontal lines above a frame with two vertical lines inside
 *
 */
public final class GridLinesIcon extends IconDrawable {
  // fields for icon drawing
  private float[] leftLines  = null;
  private RectF   frameRect  = null;
  private float[] rightLines = null;

  private float thinLine   = 0f;
  private float frameStroke  = 0f;

  // methods for superclass override
  @Override
  protected final void onInit() {
    // Round joins soften the corners of the stroked frame.
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    fillPaint = null;
  }

  // methods for icon drawing
  @Override
  protected final void updateShape() {
    // update thin line and frame stroke size
    thinLine   = iconSize * 0.06f;
    // At iconSize 100 the top lines are 6 wide and the frame and inner lines are 10 wide.
    frameStroke  = iconSize * 0.10f;

    {
      // top horizontal lines
      leftLines = new float[]{
          iconSize * 0.38f, iconSize * 0.11f, iconSize * 0.62f, iconSize * 0.11f,
          iconSize * 0.13f, iconSize * 0.19f, iconSize * 0.87f, iconSize * 0.19f
      };
    }

    {
      // middle frame
      if (frameRect == null) frameRect = new RectF();
      // The frame spans 0.30 to 0.86 vertically. The inner lines run from 0.32 to 0.84, inside
      // that span.
      frameRect.set(
          iconSize * 0.22f, iconSize * 0.30f, iconSize * 0.78f, iconSize * 0.86f
      );
    }

    {
      // vertical lines inside the frame
      rightLines = new float[]{
          iconSize * 0.40f, iconSize * 0.32f, iconSize * 0.40f, iconSize * 0.84f,
          iconSize * 0.60f, iconSize * 0.32f, iconSize * 0.60f, iconSize * 0.84f
      };
    }
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    // drawLines reads groups of four values (x0, y0, x1, y1), so each array holds two lines.
    strokePaint.setStrokeWidth(thinLine);
    canvas.drawLines(leftLines, strokePaint);

    strokePaint.setStrokeWidth(frameStroke);
    canvas.drawRect(
        frameRect, strokePaint
    );

    // The frame stroke width set above still applies to these inner lines.
    canvas.drawLines(rightLines, strokePaint);
  }
}
