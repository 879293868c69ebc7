/*
 * Draws a small dot at the centre and a pointer shape at the lower right, both translucent red
 * with a white outline. updateShape builds the two paths from iconSize. drawContent fills and
 * strokes the dot first, so the pointer is painted over it where they meet.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

/**
 * Pointer dot icon.
 */
public final class PointerDotIcon extends IconDrawable {
  private Path arrowPath = null;
  private Path dotPath = null;

  @Override
  protected final void onInit() {
    strokePaint.setColor(Color.WHITE);
    fillPaint.setColor(0xAAAA0000);
  }

  @Override
  protected final void updateShape() {
    dotPath = (dotPath != null) ? dotPath : new Path();
    dotPath.reset();
    // A radius of 0.12 reaches past the pointer's inner vertex at (0.53, 0.53), about 0.042 from
    // the centre, so the two shapes overlap.
    dotPath.addCircle(
        centerX, centerY,
        iconSize * 0.12f,
        Path.Direction.CW
    );

    arrowPath = (arrowPath != null) ? arrowPath : new Path();
    arrowPath.reset();
    // Tip at (0.813, 0.813); the points pair off across the diagonal, so the shape is symmetric
    // about it.
    arrowPath.moveTo(
        iconSize * 0.813f,
        iconSize * 0.813f
    );
    arrowPath.lineTo(
        iconSize * 0.778f,
        iconSize * 0.495f
    );
    arrowPath.lineTo(
        iconSize * 0.721f,
        iconSize * 0.622f
    );
    arrowPath.lineTo(
        iconSize * 0.530f,
        iconSize * 0.530f
    );
    arrowPath.lineTo(
        iconSize * 0.622f,
        iconSize * 0.721f
    );
    arrowPath.lineTo(
        iconSize * 0.495f,
        iconSize * 0.778f
    );
    arrowPath.close();

    // At iconSize 100 the white outline is 3 units wide.
    strokePaint.setStrokeWidth(iconSize * 0.03f);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.drawPath(dotPath, fillPaint);
    canvas.drawPath(dotPath, strokePaint);

    canvas.drawPath(arrowPath, fillPaint);
    canvas.drawPath(arrowPath, strokePaint);
  }
}
