package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * rounded bar centered in the bounds
 *
 */
public final class ArcTabDrawable extends
    Drawable{
  // fields for icon drawing
  private Path  path        = null;
  private Paint fillPaint   = null;

  // constructors
  public ArcTabDrawable(){
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(0xFF00C8FF);
  }

  // methods for superclass override
  @Override
  public final void draw(Canvas canvas) {
    // The path only exists after onBoundsChange, so bounds must be set before draw.
    canvas.drawPath(path, fillPaint);
  }
  @Override
  final protected void onBoundsChange(Rect rect){
    super.onBoundsChange(rect);

    // update shape
    final float w = rect.width() * 1.0f, h = rect.height() * 1.0f;

    // The bar is 60% of the width and its height is 14% of the bar width, so each end cap is a
    // semicircle of radius 0.07 * bodyW. For example, w 200 gives bodyW 120, bodyH 16.8 and left
    // 40.
    final float bodyW = w * 0.60f, bodyH = bodyW * 0.07f * 2f;
    final float left = 0.5f * (w - bodyW);
    // Height plays no part in the bar size. If h is below bodyH, top goes negative and the bar
    // overflows.
    final float top = 0.5f * (h - bodyH);

    if (path == null) path = new Path();
    else         path.reset();

    // The path starts on the top edge where the left cap begins.
    path.moveTo(left + 0.07f * bodyW, top);
      RectF leftCircle = new RectF(left, top, left + bodyH, top + bodyH);
      // Sweeping -180 from 270 traces the left cap from top to bottom. The right cap goes from 90
      // back up, and close adds the top edge.
      path.arcTo(leftCircle, 270.0f, -180.0f);
    path.lineTo(left + bodyW - 0.07f * bodyW, top + bodyH);
      RectF rightCircle = new RectF(left + bodyW - bodyH, top, left + bodyW, top + bodyH);
      path.arcTo(rightCircle, 90.0f, -180.0f);
    path.close();
  }
  // cuz we draw a path with PAINT.STYLE = FILL, so we don't have to care about stroke width

  // methods for superclass override
  @Override
  public final void setAlpha(int alpha) {}

  @Override
  public final void setColorFilter(ColorFilter cf) {}

  @Override
  public final int getOpacity() {return PixelFormat.TRANSLUCENT;}
}
