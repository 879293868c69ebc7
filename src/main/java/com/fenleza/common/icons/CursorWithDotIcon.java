/*
 * Draws a half band with an arrowhead at each end, a small dot at the centre, and a separate
 * pointer shape at the lower right, all in translucent red with a white outline. updateShape
 * builds two paths from iconSize: arrowPath holds the band and the centre dot, and dotPath holds
 * the pointer. drawContent fills and then strokes each path, with the pointer last so it sits on
 * top.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Cursor with dot icon.
 */
public final class CursorWithDotIcon extends IconDrawable {
  private Path arrowPath = null;
  private Path dotPath = null;

  @Override
  protected final void onInit() {
    strokePaint.setColor(Color.WHITE);
    fillPaint.setColor(0xAAAA0000);
  }

  @Override
  protected final void updateShape() {
    arrowPath = (arrowPath != null) ? arrowPath : new Path();
    arrowPath.reset();
    // The start lies on the inner circle of radius 0.23 at 135 degrees: 0.5 - 0.163 ≈ 0.337 and
    // 0.5 + 0.163 ≈ 0.663.
    arrowPath.moveTo(
        iconSize * 0.337f,
        iconSize * 0.663f
    );
    arrowPath.arcTo(new RectF(
        iconSize * 0.270f,
        iconSize * 0.270f,
        iconSize * 0.730f,
        iconSize * 0.730f
    ), 135f, 180f);
    // First arrowhead; its last point (0.747, 0.253) lies on the outer circle of radius 0.35 at
    // 315 degrees, so the next arcTo goes on without a jump.
    arrowPath.lineTo(
        iconSize * 0.627f,
        iconSize * 0.373f
    );
    arrowPath.lineTo(
        iconSize * 0.786f,
        iconSize * 0.376f
    );
    arrowPath.lineTo(
        iconSize * 0.783f,
        iconSize * 0.217f
    );
    arrowPath.lineTo(
        iconSize * 0.747f,
        iconSize * 0.253f
    );
    // The outer arc turns back 180 degrees to 135 degrees, and the second head then mirrors the
    // first across the diagonal.
    arrowPath.arcTo(new RectF(
        iconSize * 0.150f,
        iconSize * 0.150f,
        iconSize * 0.850f,
        iconSize * 0.850f
    ), 315f, -180f);
    arrowPath.lineTo(
        iconSize * 0.217f,
        iconSize * 0.783f
    );
    arrowPath.lineTo(
        iconSize * 0.376f,
        iconSize * 0.786f
    );
    arrowPath.lineTo(
        iconSize * 0.373f,
        iconSize * 0.627f
    );
    arrowPath.close();
    // A separate subpath, so the centre dot is filled and stroked together with the band.
    arrowPath.addCircle(
        centerX, centerY,
        iconSize * 0.07f,
        Path.Direction.CW
    );

    dotPath = (dotPath != null) ? dotPath : new Path();
    dotPath.reset();
    // Pointer from its tip at (0.813, 0.813) in to (0.53, 0.53), symmetric about the diagonal.
    dotPath.moveTo(
        iconSize * 0.813f,
        iconSize * 0.813f
    );
    dotPath.lineTo(
        iconSize * 0.778f,
        iconSize * 0.495f
    );
    dotPath.lineTo(
        iconSize * 0.721f,
        iconSize * 0.622f
    );
    dotPath.lineTo(
        iconSize * 0.530f,
        iconSize * 0.530f
    );
    dotPath.lineTo(
        iconSize * 0.622f,
        iconSize * 0.721f
    );
    dotPath.lineTo(
        iconSize * 0.495f,
        iconSize * 0.778f
    );
    dotPath.close();

    strokePaint.setStrokeWidth(iconSize * 0.03f);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.drawPath(arrowPath, fillPaint);
    canvas.drawPath(arrowPath, strokePaint);

    canvas.drawPath(dotPath, fillPaint);
    canvas.drawPath(dotPath, strokePaint);
  }
}
