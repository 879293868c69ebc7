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
 * arc tab at top, center or bottom
 *
 */
public final class AlignedArcTabDrawable extends Drawable{
  // fields for icon drawing
  private Path  path        = null;
  private Paint fillPaint   = null;
  // 0: top, 2: bottom, otherwise: center
  private int   alignMode   = 1;

  // constructors
  public AlignedArcTabDrawable(){
    fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(0xFF00C8FF);
    // Nothing else in this class changes alignMode, so the bar always sits at the top edge.
    alignMode = 0;
  }

  // methods for superclass override
  @Override
  public final void draw(Canvas canvas) {
    canvas.drawPath(path, fillPaint);
  }
  @Override
  final protected void onBoundsChange(Rect rect){
    super.onBoundsChange(rect);
    // update shape
    final float w = rect.width() * 1.0f, h = rect.height() * 1.0f;
    // The bar size works as in ArcTabDrawable: width 60% of w, height 14% of that. Only the
    // vertical position depends on alignMode.
    final float bodyW = w * 0.60f, bodyH = bodyW * 0.07f * 2f;
    final float left = 0.5f * (w - bodyW);
    final float top;
    switch(alignMode){
      case 0:
        top = 0;    break;
      case 2:
        // Bottom alignment puts the lower edge of the bar on h.
        top = h - bodyH;    break;
      default:
        top = 0.5f * (h - bodyH);
    }

    if (path == null) path = new Path();
    else         path.reset();

    // The path starts on the top edge at the start of the left cap. Each arc sweeps -180 to draw a
    // semicircular end, and close joins the top edge.
    path.moveTo(left + 0.07f * bodyW, top);
    RectF leftCircle = new RectF(left, top, left + bodyH, top + bodyH);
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
