/*
 * Draws a grey-outlined page with a cut corner, a check mark over it, and a white copy of the
 * check set just below as a shadow. The index given at construction picks the check colour: blue
 * for 0 and grey for any other value. updateShape rebuilds the three paths and the outline width
 * from iconSize. drawContent sets every paint colour it uses on each draw, so colours already on
 * the shared paints are replaced.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Checked page icon.
 */
public final class CheckedPageIcon extends IndexedShapeIcon {
  public CheckedPageIcon(int index) {
    super(index);
  }

  private Path housePath = null;
  private Path checkPath = null;
  private Path checkShadowPath = null;
  private float outlineWidth = 0f;

  @Override
  protected final void updateShape() {
    // The path is created once and cleared on later calls, so a shape update never builds on old
    // points.
    if (housePath == null) {
      housePath = new Path();
    } else {
      housePath.reset();
    }
    housePath.moveTo(iconSize * 0.2f, iconSize * 0.2f);
    housePath.lineTo(iconSize * 0.2f, iconSize * 0.8f);
    housePath.lineTo(iconSize * 0.8f, iconSize * 0.8f);
    // This edge and the closing line leave a cut corner running from (0.8, 0.4) to (0.6, 0.2).
    housePath.lineTo(iconSize * 0.8f, iconSize * 0.4f);
    housePath.lineTo(iconSize * 0.6f, iconSize * 0.2f);
    housePath.close();

    if (checkPath == null) {
      checkPath = new Path();
    } else {
      checkPath.reset();
    }
    // The check runs past the page's right edge, reaching 0.924 of the size.
    checkPath.moveTo(iconSize * 0.288f, iconSize * 0.487f);
    checkPath.lineTo(iconSize * 0.500f, iconSize * 0.700f);
    checkPath.lineTo(iconSize * 0.924f, iconSize * 0.275f);
    checkPath.lineTo(iconSize * 0.853f, iconSize * 0.205f);
    checkPath.lineTo(iconSize * 0.500f, iconSize * 0.558f);
    checkPath.lineTo(iconSize * 0.358f, iconSize * 0.417f);
    checkPath.close();

    if (checkShadowPath == null) {
      checkShadowPath = new Path();
    } else {
      checkShadowPath.reset();
    }
    // Same outline as checkPath moved down by 0.03 of the size, so a white rim shows under the
    // coloured check.
    checkShadowPath.moveTo(iconSize * 0.288f, iconSize * 0.517f);
    checkShadowPath.lineTo(iconSize * 0.500f, iconSize * 0.730f);
    checkShadowPath.lineTo(iconSize * 0.924f, iconSize * 0.305f);
    checkShadowPath.lineTo(iconSize * 0.853f, iconSize * 0.235f);
    checkShadowPath.lineTo(iconSize * 0.500f, iconSize * 0.588f);
    checkShadowPath.lineTo(iconSize * 0.358f, iconSize * 0.447f);
    checkShadowPath.close();

    // Stored in a field because drawContent sets the stroke width together with the colour.
    outlineWidth = iconSize * 0.02f;
  }

  @Override
  protected final void drawContent(Canvas canvas) {
    fillPaint.setColor(0xFFE3E3E3);
    canvas.drawPath(housePath, fillPaint);

    strokePaint.setColor(0xFF888888);
    strokePaint.setStrokeWidth(outlineWidth);
    canvas.drawPath(housePath, strokePaint);

    // The shadow is drawn before the check, so the check covers all of it except the lower rim.
    fillPaint.setColor(0xFFFFFFFF);
    canvas.drawPath(checkShadowPath, fillPaint);

    if (index == 0) {
      fillPaint.setColor(0xFF0090FF);
    } else {
      fillPaint.setColor(0xFFAAAAAA);
    }
    canvas.drawPath(checkPath, fillPaint);
  }

  @Override
  protected final void onInit() {
    // nothing to do
  }
}
