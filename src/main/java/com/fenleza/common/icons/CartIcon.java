/*
 * Draws an AlignIcon inside a stroked basket with a handle. updateShape sizes the inner drawable
 * to 0.6 of iconSize and centres it horizontally. drawContent strokes the handle and basket, then
 * draws the inner drawable through a temporary translation. fillPaint is cleared in onInit because
 * only strokes are drawn here.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

public final class CartIcon extends IconDrawable{
  private AlignIcon drawable = null;
  private PointF position = null;
  private Path basketPath = null;
  private Path handlePath = null;

  @Override
  protected final void onInit(){
    fillPaint = null;
  }

  @Override
  protected final void updateShape() {
    if (drawable == null) drawable = new AlignIcon();

    // For iconSize 100, w is 60 and offset is 20, so the inner drawable covers x 20..80 and y
    // 36..96 once translated.
    final int w = Math.round(0.6f * iconSize);
    drawable.setBounds(0, 0, w, w);

    if (position == null) position = new PointF();
    final float offset = 0.5f*(iconSize-w);
    position.set(offset, 0.36f*iconSize);

    if (basketPath==null) basketPath = new Path();
    else basketPath.reset();
    // The basket path is left open between x 0.30 and 0.70 on its bottom edge, leaving room for
    // the inner drawable.
    basketPath.moveTo(0.30f * iconSize, 0.77f * iconSize);

    basketPath.lineTo(0.13f * iconSize, 0.77f * iconSize);
    basketPath.lineTo(0.09f * iconSize, 0.27f * iconSize);
    basketPath.lineTo(0.38f * iconSize, 0.27f * iconSize);
    basketPath.lineTo(0.45f * iconSize, 0.35f * iconSize);
    basketPath.lineTo(0.91f * iconSize, 0.35f * iconSize);
    basketPath.lineTo(0.87f * iconSize, 0.77f * iconSize);
    basketPath.lineTo(0.70f * iconSize, 0.77f * iconSize);

    if (handlePath == null) handlePath = new Path();
    else handlePath.reset();
    handlePath.moveTo(0.15f * iconSize, 0.27f * iconSize);

    handlePath.lineTo(0.15f * iconSize, 0.19f * iconSize);
    handlePath.lineTo(0.85f * iconSize, 0.19f * iconSize);
    handlePath.lineTo(0.85f * iconSize, 0.35f * iconSize);

    strokePaint.setStrokeWidth(0.04f * iconSize);
  }

  @Override
  protected final void drawContent(Canvas canvas){
    canvas.drawPath(handlePath, strokePaint);
    canvas.drawPath(basketPath, strokePaint);

    // save and restore keep the translation from leaking into later drawing on the same canvas.
    canvas.save();
    canvas.translate(position.x, position.y);
    drawable.draw(canvas);

    canvas.restore();
  }//end drawContent()

  //constructor(s)
  @SuppressWarnings("unused")
  public CartIcon(){}

}//end class
