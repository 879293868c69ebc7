/*
 * Draws a filled check mark inside a stroked circle, both scaled to iconSize and centred on
 * centerX and centerY. updateShape rebuilds the two paths and sets the stroke width, and
 * drawContent only paints them, so it relies on updateShape having run.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Check circle icon.
 */
public final class CheckCircleIcon extends IconDrawable {
  private Path checkPath = null;
  private Path circlePath = null;

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    checkPath = (checkPath != null) ? checkPath : new Path();
    checkPath.reset();
    // Six points give the check mark its thickness: down to the bottom vertex, up to the tip, then
    // back along an inner edge set about 0.05 of the size in.
    checkPath.moveTo(
        iconSize * 0.225f,
        iconSize * 0.500f
    );
    checkPath.lineTo(
        iconSize * 0.425f,
        iconSize * 0.700f
    );
    checkPath.lineTo(
        iconSize * 0.775f,
        iconSize * 0.350f
    );
    checkPath.lineTo(
        iconSize * 0.725f,
        iconSize * 0.300f
    );
    checkPath.lineTo(
        iconSize * 0.425f,
        iconSize * 0.600f
    );
    checkPath.lineTo(
        iconSize * 0.275f,
        iconSize * 0.450f
    );
    checkPath.close();

    circlePath = (circlePath != null) ? circlePath : new Path();
    circlePath.reset();
    // A radius of 0.425 plus half the 0.05 stroke reaches 0.45 of the size, which leaves a margin
    // when the circle is centred.
    circlePath.addCircle(
        centerX,
        centerY,
        iconSize * 0.425f,
        Path.Direction.CW
    );

    strokePaint.setStrokeWidth(iconSize * 0.05f);
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.drawPath(checkPath, fillPaint);

    canvas.drawPath(circlePath, strokePaint);
  }

  public CheckCircleIcon() {
    super();
  }

  /**
   * The byte argument only selects this overload, which passes a fixed ARGB colour to the base
   * constructor.
   */
  public CheckCircleIcon(final byte variant) {
    super(0xFF285A96);
  }
}
