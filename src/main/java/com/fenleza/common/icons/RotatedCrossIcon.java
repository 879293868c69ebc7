/*
 * Draws a filled disc after clipping with a plus-shaped path turned 45 degrees. updateShape builds
 * the upright plus and the disc radius. drawContent rotates the canvas, passes the plus to
 * CanvasHelper.clipOutside, turns back and fills the disc, all between save and restore.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

import com.fenleza.canvas.CanvasHelper;

/**
 * Rotated cross icon.
 */
public final class RotatedCrossIcon extends IconDrawable {
  private Path crossPath = null;

  private float circleRadius = 0f;

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    crossPath = (crossPath != null) ? crossPath : new Path();
    crossPath.reset();
    // Plus arms are 0.06 wide, from 0.47 to 0.53, and end at 0.35 and 0.65, 0.15 from the centre
    // and well inside the 0.3 disc radius.
    crossPath.moveTo(
        iconSize * 0.35f,
        iconSize * 0.47f
    );
    crossPath.lineTo(
        iconSize * 0.47f,
        iconSize * 0.47f
    );
    crossPath.lineTo(
        iconSize * 0.47f,
        iconSize * 0.35f
    );
    crossPath.lineTo(
        iconSize * 0.53f,
        iconSize * 0.35f
    );
    crossPath.lineTo(
        iconSize * 0.53f,
        iconSize * 0.47f
    );
    crossPath.lineTo(
        iconSize * 0.65f,
        iconSize * 0.47f
    );
    crossPath.lineTo(
        iconSize * 0.65f,
        iconSize * 0.53f
    );
    crossPath.lineTo(
        iconSize * 0.53f,
        iconSize * 0.53f
    );
    crossPath.lineTo(
        iconSize * 0.53f,
        iconSize * 0.65f
    );
    crossPath.lineTo(
        iconSize * 0.47f,
        iconSize * 0.65f
    );
    crossPath.lineTo(
        iconSize * 0.47f,
        iconSize * 0.53f
    );
    crossPath.lineTo(
        iconSize * 0.35f,
        iconSize * 0.53f
    );
    crossPath.close();

    circleRadius = iconSize * 0.3f;
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.save();
    canvas.rotate(
        45f,
        centerX,
        centerY
    );

    // The clip is made while the canvas is rotated, so it keeps the 45-degree turn after the
    // canvas is turned back.
    CanvasHelper.clipOutside(
        canvas,
        crossPath
    );

    canvas.rotate(
        -45f,
        centerX,
        centerY
    );
    canvas.drawCircle(
        centerX,
        centerY,
        circleRadius,
        fillPaint
    );

    // Restore removes the clip set since save and returns the canvas to the state it was in on
    // entry.
    canvas.restore();
  }

  public RotatedCrossIcon() {
    super();
  }

  /**
   * The byte argument only selects this overload, which passes a fixed grey to the base
   * constructor.
   */
  public RotatedCrossIcon(final byte variant) {
    super(0xFF888888);
  }
}
