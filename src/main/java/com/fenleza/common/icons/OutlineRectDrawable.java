/*
 * Fills the canvas white and strokes the bounds rectangle in a fixed colour, with a width of a
 * tenth of the shorter side. onBoundsChange only updates the stroke width; draw reads the current
 * bounds on every call.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * rectangle with full rect outline
 *
 */
public final class OutlineRectDrawable extends Drawable {
  // field for border draw
  private Paint borderPaint = null;

  // constructor
  public OutlineRectDrawable() {
    borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setColor(0xFF8BA30A);
  }

  // method for superclass override
  @Override
  protected final void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    // The shorter side sets the width, so bounds of 200x80 give a stroke of 8.
    final float iconSize = bounds.width() > bounds.height() ? bounds.height() : bounds.width();
    borderPaint.setStrokeWidth(iconSize * 0.1f);
  }

  @Override
  public final void draw(Canvas canvas) {
    // drawColor covers the whole clip, not just the bounds.
    canvas.drawColor(Color.WHITE);
    // The stroke is centred on the bounds edges, so half of its width falls outside the bounds.
    canvas.drawRect(getBounds(), borderPaint);
  }

  @Override
  public final void setAlpha(int alpha) {}

  @Override
  public final void setColorFilter(ColorFilter cf) {}

  @Override
  public final int getOpacity() {return PixelFormat.OPAQUE;}
}
