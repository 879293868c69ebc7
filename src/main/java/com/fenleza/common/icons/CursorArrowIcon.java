/*
 * Draws a thick curved arrow in translucent red with a white outline: a three-quarter band with an
 * arrowhead at one end. updateShape builds one closed path from an inner arc, the head and an
 * outer arc. drawContent fills and then strokes that path.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Cursor arrow icon.
 */
public final class CursorArrowIcon extends IconDrawable {
  private Path arrowPath = null;

  @Override
  protected final void onInit() {
    strokePaint.setColor(Color.WHITE);
    fillPaint.setColor(0xAAAA0000);
  }

  @Override
  protected final void updateShape() {
    arrowPath = (arrowPath != null) ? arrowPath : new Path();
    arrowPath.reset();
    arrowPath.moveTo(
        iconSize * 0.500f,
        iconSize * 0.660f
    );
    // Inner arc of radius 0.16 from the bottom, 270 degrees clockwise to the right point at (0.66,
    // 0.5).
    arrowPath.arcTo(new RectF(
        iconSize * 0.340f,
        iconSize * 0.340f,
        iconSize * 0.660f,
        iconSize * 0.660f
    ), 90f, 270f);
    // Arrowhead: it flares in to 0.56 and out to 0.9, with its tip at (0.73, 0.65) below the band.
    arrowPath.lineTo(
        iconSize * 0.560f,
        iconSize * 0.500f
    );
    arrowPath.lineTo(
        iconSize * 0.730f,
        iconSize * 0.650f
    );
    arrowPath.lineTo(
        iconSize * 0.900f,
        iconSize * 0.500f
    );
    arrowPath.lineTo(
        iconSize * 0.800f,
        iconSize * 0.500f
    );
    // The outer arc of radius 0.3 runs back 260 degrees counterclockwise and stops short of the
    // start, so close leaves a slanted tail end.
    arrowPath.arcTo(new RectF(
        iconSize * 0.200f,
        iconSize * 0.200f,
        iconSize * 0.800f,
        iconSize * 0.800f
    ), 0f, -260f);
    arrowPath.close();

    strokePaint.setStrokeWidth(iconSize * 0.03f);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.drawPath(arrowPath, fillPaint);
    canvas.drawPath(arrowPath, strokePaint);
  }
}
