/*
 * Draws a document outline with a cut top-right corner, the open edge of a second sheet behind it,
 * and a filled triangle in the cut corner. updateShape rebuilds both paths in place from iconSize
 * and sets the stroke width. drawContent fills the triangle and then strokes the outline, so
 * updateShape must run before the first draw.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Bookmark document icon.
 */
public final class BookmarkDocumentIcon extends IconDrawable {
  private Path documentPath = null;
  private Path bookmarkPath = null;

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    // Reuses the existing Path and clears it, so later size changes allocate nothing and old
    // points never pile up.
    documentPath = (documentPath != null) ? documentPath : new Path();
    documentPath.reset();
    documentPath.moveTo(
        iconSize * 0.85f,
        iconSize * 0.87f
    );
    documentPath.lineTo(
        iconSize * 0.85f,
        iconSize * 0.45f
    );
    documentPath.lineTo(
        iconSize * 0.67f,
        iconSize * 0.27f
    );
    documentPath.lineTo(
        iconSize * 0.37f,
        iconSize * 0.27f
    );
    documentPath.lineTo(
        iconSize * 0.37f,
        iconSize * 0.87f
    );
    documentPath.close();
    // Second, open subpath: three edges of a sheet up and to the left of the first, left unclosed
    // so no fourth side is stroked.
    documentPath.moveTo(
        iconSize * 0.58f,
        iconSize * 0.13f
    );
    documentPath.lineTo(
        iconSize * 0.15f,
        iconSize * 0.13f
    );
    documentPath.lineTo(
        iconSize * 0.15f,
        iconSize * 0.73f
    );
    documentPath.lineTo(
        iconSize * 0.3f,
        iconSize * 0.73f
    );

    // At iconSize 100 the outline is 4 units wide.
    strokePaint.setStrokeWidth(iconSize * 0.04f);

    bookmarkPath = (bookmarkPath != null) ? bookmarkPath : new Path();
    bookmarkPath.reset();
    // Triangle on the corner points (0.85, 0.45) and (0.67, 0.27) from the outline, so the fill
    // fits the cut corner exactly.
    bookmarkPath.moveTo(
        iconSize * 0.85f,
        iconSize * 0.45f
    );
    bookmarkPath.lineTo(
        iconSize * 0.67f,
        iconSize * 0.27f
    );
    bookmarkPath.lineTo(
        iconSize * 0.67f,
        iconSize * 0.45f
    );
    bookmarkPath.close();
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    // The fill goes first so the outline stroke lies over the triangle's edges.
    canvas.drawPath(bookmarkPath, fillPaint);
    canvas.drawPath(documentPath, strokePaint);
  }
}
