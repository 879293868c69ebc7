/*
 * Draws two interlocking L-shaped bands, two small blocks and a diagonal line. The bands and
 * blocks are four closed subpaths of one path built in updateShape, so a single fill paints them
 * all, and the line's endpoints are kept in a float array for drawLines. Both are rebuilt from
 * iconSize on each updateShape call, which also sets the stroke width used for the line.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Layers icon.
 */
public final class LayersIcon extends IconDrawable {
  private Path pagesPath = null;
  private float[] lines = null;

  @Override
  protected final void onInit() {
    //nothing to do
  }

  @Override
  protected final void updateShape() {
    pagesPath = (pagesPath != null) ? pagesPath : new Path();
    pagesPath.reset();
    // Left-and-bottom band, 0.08 thick, with corners at (0.23, 0.10) and (0.90, 0.77).
    pagesPath.moveTo(
        iconSize * 0.23f,
        iconSize * 0.10f
    );
    pagesPath.lineTo(
        iconSize * 0.23f,
        iconSize * 0.77f
    );
    pagesPath.lineTo(
        iconSize * 0.90f,
        iconSize * 0.77f
    );
    pagesPath.lineTo(
        iconSize * 0.90f,
        iconSize * 0.69f
    );
    pagesPath.lineTo(
        iconSize * 0.31f,
        iconSize * 0.69f
    );
    pagesPath.lineTo(
        iconSize * 0.31f,
        iconSize * 0.10f
    );
    pagesPath.close();
    // Top-and-right band, also 0.08 thick; its right arm ends at 0.66, short of the first band's
    // inner edge at 0.69.
    pagesPath.moveTo(
        iconSize * 0.340f,
        iconSize * 0.200f
    );
    pagesPath.lineTo(
        iconSize * 0.800f,
        iconSize * 0.200f
    );
    pagesPath.lineTo(
        iconSize * 0.800f,
        iconSize * 0.660f
    );
    pagesPath.lineTo(
        iconSize * 0.720f,
        iconSize * 0.660f
    );
    pagesPath.lineTo(
        iconSize * 0.720f,
        iconSize * 0.280f
    );
    pagesPath.lineTo(
        iconSize * 0.340f,
        iconSize * 0.280f
    );
    pagesPath.close();
    // Block below the second band's right arm, lined up with its 0.72 to 0.80 span.
    pagesPath.moveTo(
        iconSize * 0.800f,
        iconSize * 0.800f
    );
    pagesPath.lineTo(
        iconSize * 0.800f,
        iconSize * 0.900f
    );
    pagesPath.lineTo(
        iconSize * 0.720f,
        iconSize * 0.900f
    );
    pagesPath.lineTo(
        iconSize * 0.720f,
        iconSize * 0.800f
    );
    pagesPath.close();
    // Block to the left of the second band, lined up with its 0.20 to 0.28 height.
    pagesPath.moveTo(
        iconSize * 0.100f,
        iconSize * 0.200f
    );
    pagesPath.lineTo(
        iconSize * 0.200f,
        iconSize * 0.200f
    );
    pagesPath.lineTo(
        iconSize * 0.200f,
        iconSize * 0.280f
    );
    pagesPath.lineTo(
        iconSize * 0.100f,
        iconSize * 0.280f
    );
    pagesPath.close();

    strokePaint.setStrokeWidth(iconSize * 0.04f);

    // One segment as x0, y0, x1, y1 for drawLines, from (0.3, 0.7) to (0.91, 0.11); at iconSize
    // 100 it is stroked 4 wide.
    lines = new float[]{
        iconSize * 0.300f, iconSize * 0.700f,
        iconSize * 0.910f, iconSize * 0.110f
    };
  }

  @Override
  protected final void drawContent(final Canvas canvas) {
    canvas.drawPath(pagesPath, fillPaint);
    canvas.drawLines(lines, strokePaint);
  }
}
