/*
 * Draws twelve coloured wedges around the centre, enlarged 1.3 times, with three white discs on
 * top. updateShape builds a single 30-degree wedge, and drawContent paints that one wedge over and
 * over while rotating the canvas, so only one wedge shape is ever stored.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.canvas.CanvasHelper;

/**
 * Sunburst icon.
 */
public final class SunburstIcon extends IconDrawable {
  private Path wedgePath = null;

  //colors
  private int[] colors = {
      0xFFFF0000,
      0xFFFF6000,
      0xFFFF9000,
      0xFFFFC000,
      0xFFFFE000,
      0xFF80C040,
      0xFF008040,
      0xFF0080C0,
      0xFF0000FF,
      0xFF8000FF,
      0xFFC000C0,
      0xFFFF00FF
  };

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    wedgePath = (wedgePath != null) ? wedgePath : new Path();
    wedgePath.reset();
    // From the centre up to 0.2, then the arc; arcTo adds a straight step to the arc's start at
    // the top of its oval, which is centred at 0.59, not 0.5.
    wedgePath.moveTo(centerX, centerY);
    wedgePath.lineTo(centerX, iconSize * 0.2f);
    wedgePath.arcTo(new RectF(
        iconSize * 0.2f,
        iconSize * 0.2f,
        iconSize * 0.98f,
        iconSize * 0.98f
    ), 270f, 30f);
    wedgePath.close();
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.save();
    // Scaling about the centre enlarges the wedges while the centre point stays put.
    canvas.scale(
        1.3f, 1.3f,
        centerX, centerY
    );
    canvas.rotate(
        -15f,
        centerX, centerY
    );

    // Eleven wedges, each drawn and then turned 30 degrees, so after the loop the canvas stands at
    // -15 + 330 = 315 degrees.
    for (int i = 0; i < 11; i++) {
      fillPaint.setColor(colors[i]);
      canvas.drawPath(wedgePath, fillPaint);
      canvas.rotate(
          30f,
          centerX, centerY
      );
    }
    // One more step returns to the first wedge's position, where a clip is made through
    // CanvasHelper.clipOutside; the twelfth wedge is then drawn one step back under that clip.
    canvas.rotate(
        30f,
        centerX, centerY
    );
    CanvasHelper.clipOutside(
        canvas, wedgePath
    );
    canvas.rotate(
        -30f,
        centerX, centerY
    );
    fillPaint.setColor(colors[11]);
    canvas.drawPath(wedgePath, fillPaint);
    canvas.rotate(
        30f,
        centerX, centerY
    );

    // Restore drops the scale, the rotations and the clip set since save, so the white discs are
    // drawn unscaled.
    canvas.restore();

    //白い円を3つ重ねる
    fillPaint.setColor(0x55FFFFFF);
    canvas.drawCircle(
        centerX, centerY,
        iconSize * 0.3f, fillPaint
    );
    fillPaint.setColor(0x50FFFFFF);
    canvas.drawCircle(
        centerX, centerY,
        iconSize * 0.2f, fillPaint
    );
    // The last, opaque disc covers the centre where all the wedges meet.
    fillPaint.setColor(0xFFFFFFFF);
    canvas.drawCircle(
        centerX, centerY,
        iconSize * 0.1f, fillPaint
    );
  }
}
