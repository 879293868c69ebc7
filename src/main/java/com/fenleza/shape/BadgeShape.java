/*
 * Builds a badge outline whose edges carry evenly spaced inward notches, in two forms. createPath
 * traces it across a width-by-height area, scaling every offset from the shorter side. The nested
 * BadgeIcon painter, handed out by createPainter, draws a fixed-proportion version inside a square
 * of side iconSize. Both trace one closed contour clockwise from near the top-left corner along
 * the top, right, bottom and left edges. The remaining overrides return constants.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class BadgeShape extends PathShape{
  /**
   * Icon painter with no fields of its own; it reads iconSize and writes into path and bounds,
   * which it does not declare.
   */
  static final class BadgeIcon extends PathShape.PathPainter {
    public BadgeIcon(){}

    /**
     * Reads iconSize at call time, so the outline matches whatever size is current when this runs.
     * Existing Path and RectF objects are reused rather than reallocated.
     */
    @Override
    public final void updateShape(){
      path = (path != null) ? path : new Path();
      // Needed because the Path is reused: without it each update would append another outline to
      // the previous one.
      path.reset();
      // Coordinates are fixed fractions of iconSize and do not come from createPath. With iconSize
      // 100 the contour starts at (13.6, 13.6) and its on-curve points stay between 11.2 and 88.8.
      path.moveTo(iconSize * 0.136f, iconSize * 0.136f);
      // One control point of each notch drops inward to 0.211 while the segment ends stay on
      // 0.112, dipping the edge between joins. The other edges repeat this pattern turned by a
      // quarter.
      path.cubicTo(iconSize * 0.207f, iconSize * 0.112f, iconSize * 0.207f, iconSize * 0.211f, iconSize * 0.238f, iconSize * 0.112f);
      path.cubicTo(iconSize * 0.27f,  iconSize * 0.211f, iconSize * 0.27f,  iconSize * 0.112f, iconSize * 0.342f, iconSize * 0.112f);

      // The two central halves meet at 0.5 with both neighbouring control points on the 0.112
      // line, so the midpoint is a smooth, level join.
      path.cubicTo(iconSize * 0.397f, iconSize * 0.211f, iconSize * 0.421f, iconSize * 0.112f, iconSize * 0.5f,   iconSize * 0.112f);
      path.cubicTo(iconSize * 0.579f, iconSize * 0.112f, iconSize * 0.603f, iconSize * 0.211f, iconSize * 0.658f, iconSize * 0.112f);
      path.cubicTo(iconSize * 0.73f,  iconSize * 0.112f, iconSize * 0.73f,  iconSize * 0.211f, iconSize * 0.762f, iconSize * 0.112f);

      // Corner segments end on the diagonal points at 0.136 or 0.864, so the four corners mirror
      // each other.
      path.cubicTo(iconSize * 0.793f, iconSize * 0.211f, iconSize * 0.793f, iconSize * 0.112f, iconSize * 0.864f, iconSize * 0.136f);
      path.cubicTo(iconSize * 0.888f, iconSize * 0.207f, iconSize * 0.789f, iconSize * 0.207f, iconSize * 0.888f, iconSize * 0.238f);
      path.cubicTo(iconSize * 0.789f, iconSize * 0.27f,  iconSize * 0.888f, iconSize * 0.27f,  iconSize * 0.888f, iconSize * 0.342f);
      path.cubicTo(iconSize * 0.789f, iconSize * 0.397f, iconSize * 0.888f, iconSize * 0.421f, iconSize * 0.888f, iconSize * 0.5f);

      path.cubicTo(iconSize * 0.888f, iconSize * 0.579f, iconSize * 0.789f, iconSize * 0.603f, iconSize * 0.888f, iconSize * 0.658f);
      path.cubicTo(iconSize * 0.888f, iconSize * 0.73f,  iconSize * 0.789f, iconSize * 0.73f,  iconSize * 0.888f, iconSize * 0.762f);
      path.cubicTo(iconSize * 0.789f, iconSize * 0.793f, iconSize * 0.888f, iconSize * 0.793f, iconSize * 0.864f, iconSize * 0.864f);
      path.cubicTo(iconSize * 0.793f, iconSize * 0.888f, iconSize * 0.793f, iconSize * 0.789f, iconSize * 0.762f, iconSize * 0.888f);

      path.cubicTo(iconSize * 0.73f,  iconSize * 0.789f, iconSize * 0.73f,  iconSize * 0.888f, iconSize * 0.658f, iconSize * 0.888f);
      path.cubicTo(iconSize * 0.603f, iconSize * 0.789f, iconSize * 0.579f, iconSize * 0.888f, iconSize * 0.5f,   iconSize * 0.888f);
      path.cubicTo(iconSize * 0.421f, iconSize * 0.888f, iconSize * 0.397f, iconSize * 0.789f, iconSize * 0.342f, iconSize * 0.888f);
      path.cubicTo(iconSize * 0.27f,  iconSize * 0.888f, iconSize * 0.27f,  iconSize * 0.789f, iconSize * 0.238f, iconSize * 0.888f);

      path.cubicTo(iconSize * 0.207f, iconSize * 0.789f, iconSize * 0.207f, iconSize * 0.888f, iconSize * 0.136f, iconSize * 0.864f);
      path.cubicTo(iconSize * 0.112f, iconSize * 0.793f, iconSize * 0.211f, iconSize * 0.793f, iconSize * 0.112f, iconSize * 0.762f);
      path.cubicTo(iconSize * 0.211f, iconSize * 0.73f,  iconSize * 0.112f, iconSize * 0.73f,  iconSize * 0.112f, iconSize * 0.658f);
      path.cubicTo(iconSize * 0.211f, iconSize * 0.603f, iconSize * 0.112f, iconSize * 0.579f, iconSize * 0.112f, iconSize * 0.5f);

      path.cubicTo(iconSize * 0.112f, iconSize * 0.421f, iconSize * 0.211f, iconSize * 0.397f, iconSize * 0.112f, iconSize * 0.342f);
      path.cubicTo(iconSize * 0.112f, iconSize * 0.27f,  iconSize * 0.211f, iconSize * 0.27f,  iconSize * 0.112f, iconSize * 0.238f);
      path.cubicTo(iconSize * 0.211f, iconSize * 0.207f, iconSize * 0.112f, iconSize * 0.207f, iconSize * 0.136f, iconSize * 0.136f);

      // The last cubic already ends on the start point, so close() adds no visible line.
      path.close();

      bounds = (bounds != null) ? bounds : new RectF();
      // A centred square well inside the outline; with iconSize 100 it runs from 24.5 to 75.5 on
      // both axes.
      bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
    }
  }

  @Override
  public final IconDrawable createPainter(){
    return new BadgeIcon();
  }

  /**
   * Returns a new Path per call. Notch sizes follow the shorter side, so on a long edge only the
   * central bridge grows. For a 200 by 100 area, minSize is 100 and the padding is 1. The top
   * edge's notched runs then cover x 2.5 to 30 and 170 to 197.5, and two bridging curves join them
   * through the midpoint (100, 1).
   */
  @Override
  public final Path createPath(int width, int height){
    float minSize = (width > height) ? height : width;

    // One inset serves all sides: subtracting it from width and height gives the right and bottom
    // lines, so the outline sits padding in from every edge.
    float paddingLeftAndTop = 0.01f * minSize;
    float widthMinusPadding = width - paddingLeftAndTop;
    float heightMinusPadding = height - paddingLeftAndTop;

    float halfWidth  = width  * 0.5f;
    float halfHeight = height * 0.5f;

    // Every offset is a fraction of minSize rather than of its own axis. If either side is 0, all
    // offsets are 0 and the outline flattens to a line or a point.
    float spikeSize = 0.015f * minSize;
    float intrusionHeight = 0.08f * minSize;
    float gap1H = 0.075f * minSize;
    float gap2H = 0.09f  * minSize;
    float gap3H = 0.14f  * minSize;
    float gap4H = 0.19f  * minSize;
    float gap5H = 0.29f  * minSize;
    float gap6H = 0.36f  * minSize;

    // Bridge control points sit gapW either side of each edge midpoint and level with it, so the
    // two halves meet with a flat tangent.
    float gapW  = 0.1f   * minSize;

    final Path path = new Path();
    path.moveTo(paddingLeftAndTop + spikeSize, paddingLeftAndTop + spikeSize);//top left corner
    //top edge, left to right
    path.cubicTo(
        paddingLeftAndTop+gap2H,paddingLeftAndTop,
        paddingLeftAndTop+gap2H,paddingLeftAndTop+intrusionHeight,
        paddingLeftAndTop+gap3H,paddingLeftAndTop);

    path.cubicTo(
        paddingLeftAndTop+gap4H,paddingLeftAndTop+intrusionHeight,
        paddingLeftAndTop+gap4H,paddingLeftAndTop,
        paddingLeftAndTop+gap5H,paddingLeftAndTop);

    // This bridge runs toward the centre; its first control point dips gap1H inward beside gap6H,
    // giving a shallow wave rather than a notch.
    path.cubicTo(
        paddingLeftAndTop+gap6H,paddingLeftAndTop+gap1H,
        halfWidth-gapW,paddingLeftAndTop,
        halfWidth,  paddingLeftAndTop);

    path.cubicTo(
        halfWidth+gapW,  paddingLeftAndTop,
        widthMinusPadding-gap6H,paddingLeftAndTop+gap1H,
        widthMinusPadding-gap5H,paddingLeftAndTop);

    path.cubicTo(
        widthMinusPadding-gap4H,paddingLeftAndTop,
        widthMinusPadding-gap4H,paddingLeftAndTop+intrusionHeight,
        widthMinusPadding-gap3H,paddingLeftAndTop);

    path.cubicTo(
        widthMinusPadding-gap2H,paddingLeftAndTop+intrusionHeight,
        widthMinusPadding-gap2H,paddingLeftAndTop,
        widthMinusPadding-spikeSize,paddingLeftAndTop+spikeSize);//top right corner

    //right edge, top to bottom
    path.cubicTo(
        widthMinusPadding,paddingLeftAndTop+gap2H,
        widthMinusPadding-intrusionHeight,paddingLeftAndTop+gap2H,
        widthMinusPadding,paddingLeftAndTop+gap3H
    );

    // The right edge reuses the top edge's constants with x and y swapped and inward meaning
    // smaller x. On a square area it is the top edge turned a quarter turn about the centre.
    path.cubicTo(
        widthMinusPadding-intrusionHeight,paddingLeftAndTop+gap4H,
        widthMinusPadding,paddingLeftAndTop+gap4H,
        widthMinusPadding,paddingLeftAndTop+gap5H
    );

    path.cubicTo(
        widthMinusPadding-gap1H,paddingLeftAndTop+gap6H,
        widthMinusPadding,halfHeight-gapW,
        widthMinusPadding,halfHeight
    );

    path.cubicTo(
        widthMinusPadding,halfHeight+gapW,
        widthMinusPadding-gap1H,heightMinusPadding-gap6H,
        widthMinusPadding,heightMinusPadding-gap5H
    );

    path.cubicTo(
        widthMinusPadding,heightMinusPadding-gap4H,
        widthMinusPadding-intrusionHeight,heightMinusPadding-gap4H,
        widthMinusPadding,heightMinusPadding-gap3H
    );

    path.cubicTo(
        widthMinusPadding-intrusionHeight,heightMinusPadding-gap2H,
        widthMinusPadding,heightMinusPadding-gap2H,
        widthMinusPadding-spikeSize,heightMinusPadding-spikeSize
    );//bottom right corner

    //bottom edge, right to left
    path.cubicTo(
        widthMinusPadding-gap2H,heightMinusPadding,
        widthMinusPadding-gap2H,heightMinusPadding-intrusionHeight,
        widthMinusPadding-gap3H,heightMinusPadding
    );

    path.cubicTo(
        widthMinusPadding-gap4H,heightMinusPadding-intrusionHeight,
        widthMinusPadding-gap4H,heightMinusPadding,
        widthMinusPadding-gap5H,heightMinusPadding
    );

    // The bottom edge runs right to left with each y measured up from heightMinusPadding,
    // mirroring the top edge across the horizontal centre line.
    path.cubicTo(
        widthMinusPadding-gap6H,heightMinusPadding-gap1H,
        halfWidth+gapW,heightMinusPadding,
        halfWidth,heightMinusPadding
    );

    path.cubicTo(
        halfWidth-gapW,heightMinusPadding,
        paddingLeftAndTop+gap6H,heightMinusPadding-gap1H,
        paddingLeftAndTop+gap5H,heightMinusPadding
    );

    path.cubicTo(
        paddingLeftAndTop+gap4H,heightMinusPadding,
        paddingLeftAndTop+gap4H,heightMinusPadding-intrusionHeight,
        paddingLeftAndTop+gap3H,heightMinusPadding
    );

    path.cubicTo(
        paddingLeftAndTop+gap2H,heightMinusPadding-intrusionHeight,
        paddingLeftAndTop+gap2H,heightMinusPadding,
        paddingLeftAndTop+spikeSize,heightMinusPadding-spikeSize
    );//bottom left corner

    //left edge, bottom to top
    path.cubicTo(
        paddingLeftAndTop,heightMinusPadding-gap2H,
        paddingLeftAndTop+intrusionHeight,heightMinusPadding-gap2H,
        paddingLeftAndTop,heightMinusPadding-gap3H
    );

    path.cubicTo(
        paddingLeftAndTop+intrusionHeight,heightMinusPadding-gap4H,
        paddingLeftAndTop,heightMinusPadding-gap4H,
        paddingLeftAndTop,heightMinusPadding-gap5H
    );

    // Left-edge offsets are added to paddingLeftAndTop, mirroring the right edge across the
    // vertical centre line.
    path.cubicTo(
        paddingLeftAndTop+gap1H,heightMinusPadding-gap6H,
        paddingLeftAndTop,halfHeight+gapW,
        paddingLeftAndTop,halfHeight
    );

    path.cubicTo(
        paddingLeftAndTop,halfHeight-gapW,
        paddingLeftAndTop+gap1H,paddingLeftAndTop+gap6H,
        paddingLeftAndTop,paddingLeftAndTop+gap5H
    );

    path.cubicTo(
        paddingLeftAndTop,paddingLeftAndTop+gap4H,
        paddingLeftAndTop+intrusionHeight,paddingLeftAndTop+gap4H,
        paddingLeftAndTop,paddingLeftAndTop+gap3H
    );

    path.cubicTo(
        paddingLeftAndTop+intrusionHeight,paddingLeftAndTop+gap2H,
        paddingLeftAndTop,paddingLeftAndTop+gap2H,
        paddingLeftAndTop+spikeSize,paddingLeftAndTop+spikeSize
    );//top left corner

    // The final cubic ends on the start point, so close() only marks the contour closed.
    path.close();

    return path;
  }

  /**
   * True here because createPath builds the outline only from cubic segments.
   */
  @Override
  public final boolean isCurved(){
    return true;
  }

  @Override
  public final int getKind() {
    return 215;
  }

  /**
   * Fixed, and separate from the 0.01 inset that createPath applies itself; FlowerShape returns
   * the same ratio.
   */
  @Override
  public final float getPaddingRatio(){
    return 0.055f;
  }
}
