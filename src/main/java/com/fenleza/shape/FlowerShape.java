/*
 * Builds a scalloped, flower-like closed outline in two forms. createPath traces it across a
 * width-by-height area, scaling every offset from the shorter side. The nested FlowerIcon painter,
 * handed out by createPainter, draws a fixed-proportion version inside a square of side iconSize.
 * Both run clockwise from near the top-left corner, using quadratic curves at the four corners and
 * cubics along the edges, and end where they began. The other overrides return constants,
 * including kind code 216.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class FlowerShape extends PathShape{
  /**
   * Icon painter with no fields of its own; it reads iconSize and writes into path and bounds,
   * which it does not declare.
   */
  static final class FlowerIcon extends PathShape.PathPainter {
    public FlowerIcon(){}

    /**
     * Reads iconSize at call time and reuses any existing Path and RectF, so calling it again
     * after a size change rescales the drawing without new allocations.
     */
    @Override
    public final void updateShape(){
      path = (path != null) ? path : new Path();
      // Needed because the Path is reused; skipping it would append a second flower to the
      // previous contour.
      path.reset();
      path.moveTo(iconSize * 0.136f, iconSize * 0.136f);
      // Corners are turned by pairs of quadratics. This one leaves the start point (0.136, 0.136),
      // and the last quadTo of the left edge comes back into it.
      path.quadTo(iconSize * 0.148f, iconSize * 0.124f, iconSize * 0.179f, iconSize * 0.139f);
      // The lobe beside each corner: this cubic ends at x 0.218 after a control point at 0.25, so
      // it bends back before the next cubic carries on to 0.314.
      path.cubicTo(iconSize * 0.223f, iconSize * 0.168f, iconSize * 0.25f,  iconSize * 0.128f, iconSize * 0.218f, iconSize * 0.116f);
      path.cubicTo(iconSize * 0.274f, iconSize * 0.096f, iconSize * 0.27f,  iconSize * 0.175f, iconSize * 0.314f, iconSize * 0.136f);

      // The central petal's halves meet at (0.5, 0.119), with the control points either side both
      // inward at 0.215. The midpoint is therefore a point rather than a smooth crest.
      path.cubicTo(iconSize * 0.354f, iconSize * 0.089f, iconSize * 0.397f, iconSize * 0.215f, iconSize * 0.5f,   iconSize * 0.119f);
      path.cubicTo(iconSize * 0.603f, iconSize * 0.215f, iconSize * 0.646f, iconSize * 0.089f, iconSize * 0.686f, iconSize * 0.136f);
      path.cubicTo(iconSize * 0.73f,  iconSize * 0.175f, iconSize * 0.726f, iconSize * 0.096f, iconSize * 0.782f, iconSize * 0.116f);
      path.cubicTo(iconSize * 0.75f,  iconSize * 0.128f, iconSize * 0.777f, iconSize * 0.168f, iconSize * 0.821f, iconSize * 0.139f);
      // The corner point (0.864, 0.136) lies on the straight line between the two quadratic
      // control points (0.852, 0.124) and (0.876, 0.148), so the curve passes the corner without a
      // kink.
      path.quadTo(iconSize * 0.852f, iconSize * 0.124f, iconSize * 0.864f, iconSize * 0.136f);
      path.quadTo(iconSize * 0.876f, iconSize * 0.148f, iconSize * 0.861f, iconSize * 0.179f);
      path.cubicTo(iconSize * 0.832f, iconSize * 0.223f, iconSize * 0.872f, iconSize * 0.25f,  iconSize * 0.884f, iconSize * 0.218f);
      path.cubicTo(iconSize * 0.904f, iconSize * 0.274f, iconSize * 0.825f, iconSize * 0.27f,  iconSize * 0.864f, iconSize * 0.314f);

      // The right edge repeats the top edge with x and y swapped, its petal peaking at x 0.881.
      path.cubicTo(iconSize * 0.911f,iconSize * 0.354f, iconSize * 0.785f, iconSize * 0.397f, iconSize * 0.881f, iconSize * 0.5f);
      path.cubicTo(iconSize * 0.785f,iconSize * 0.603f, iconSize * 0.911f, iconSize * 0.646f, iconSize * 0.864f, iconSize * 0.686f);
      path.cubicTo(iconSize * 0.825f,iconSize * 0.73f,  iconSize * 0.904f, iconSize * 0.726f, iconSize * 0.884f, iconSize * 0.782f);
      path.cubicTo(iconSize * 0.872f,iconSize * 0.75f,  iconSize * 0.832f, iconSize * 0.777f, iconSize * 0.861f, iconSize * 0.821f);
      path.quadTo(iconSize * 0.876f, iconSize * 0.852f, iconSize * 0.864f, iconSize * 0.864f);
      path.quadTo(iconSize * 0.852f, iconSize * 0.876f, iconSize * 0.821f, iconSize * 0.861f);
      path.cubicTo(iconSize * 0.777f, iconSize * 0.832f,iconSize * 0.75f,  iconSize * 0.872f, iconSize * 0.782f, iconSize * 0.884f);
      path.cubicTo(iconSize * 0.726f, iconSize * 0.904f,iconSize * 0.73f,  iconSize * 0.825f, iconSize * 0.686f, iconSize * 0.864f);

      // The bottom and left edges mirror the top and right edges across the centre lines, with y
      // becoming 1 minus y and x becoming 1 minus x.
      path.cubicTo(iconSize * 0.646f, iconSize * 0.911f,iconSize * 0.603f, iconSize * 0.785f, iconSize * 0.5f,   iconSize * 0.881f);
      path.cubicTo(iconSize * 0.397f, iconSize * 0.785f,iconSize * 0.354f, iconSize * 0.911f, iconSize * 0.314f, iconSize * 0.864f);
      path.cubicTo(iconSize * 0.27f,  iconSize * 0.825f,iconSize * 0.274f, iconSize * 0.904f, iconSize * 0.218f, iconSize * 0.884f);
      path.cubicTo(iconSize * 0.25f,  iconSize * 0.872f,iconSize * 0.223f, iconSize * 0.832f, iconSize * 0.179f, iconSize * 0.861f);
      path.quadTo(iconSize * 0.148f, iconSize * 0.876f, iconSize * 0.136f, iconSize * 0.864f);
      path.quadTo(iconSize * 0.124f, iconSize * 0.852f, iconSize * 0.139f, iconSize * 0.821f);
      path.cubicTo(iconSize * 0.168f, iconSize * 0.777f,iconSize * 0.128f, iconSize * 0.75f,  iconSize * 0.116f, iconSize * 0.782f);
      path.cubicTo(iconSize * 0.096f, iconSize * 0.726f,iconSize * 0.175f, iconSize * 0.73f,  iconSize * 0.136f, iconSize * 0.686f);

      path.cubicTo(iconSize * 0.089f, iconSize * 0.646f,iconSize * 0.215f, iconSize * 0.603f, iconSize * 0.119f, iconSize * 0.5f);
      path.cubicTo(iconSize * 0.215f, iconSize * 0.397f,iconSize * 0.089f, iconSize * 0.354f, iconSize * 0.136f, iconSize * 0.314f);
      path.cubicTo(iconSize * 0.175f, iconSize * 0.27f, iconSize * 0.096f, iconSize * 0.274f, iconSize * 0.116f, iconSize * 0.218f);
      path.cubicTo(iconSize * 0.128f, iconSize * 0.25f, iconSize * 0.168f, iconSize * 0.223f, iconSize * 0.139f, iconSize * 0.179f);
      path.quadTo(iconSize * 0.124f, iconSize * 0.148f, iconSize * 0.136f, iconSize * 0.136f);

      // The last quadratic ends on the start point, so close() adds no visible line.
      path.close();

      bounds = (bounds != null) ? bounds : new RectF();
      // The same centred square that BadgeShape's icon uses, from 0.245 to 0.755 of iconSize.
      bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
    }
  }

  @Override
  public final IconDrawable createPainter(){
    return new FlowerIcon();
  }

  /**
   * Returns a new Path per call. All offsets come from minSize, so on a non-square area the petals
   * and corner lobes keep their size, and only the stretch around each edge's middle grows. For a
   * 100 by 100 area the padding is 1 and the contour starts at (3, 3). The top petal's point is
   * (50, 1), and every on-curve point lies between 1 and 99.
   */
  @Override
  public final Path createPath(int width, int height){
    float minSize = (width > height) ? height : width;

    // One inset for all sides: subtracting it from width and height gives the right and bottom
    // lines.
    float paddingLeftAndTop = 0.01f * minSize;
    float widthMinusPadding = width - paddingLeftAndTop;
    float heightMinusPadding = height - paddingLeftAndTop;

    float halfWidth  = width  * 0.5f;
    float halfHeight = height * 0.5f;

    float spikeSize = 0.02f  * minSize;
    float gap1W = 0.045f * minSize;
    float gap3W = 0.085f * minSize;
    float gap1H = 0.14f  * minSize;
    float gap2H = 0.175f * minSize;
    float gap3H = 0.135f * minSize;
    float gap4H = 0.205f * minSize;
    float gap5H = 0.2f   * minSize;
    float gap6H = 0.255f * minSize;
    float gap7H = 0.305f * minSize;
    float gap1Half = 0.05f  * minSize;
    float gap2W = 0.005f * minSize;
    float gap4W = 0.03f  * minSize;
    float gap6W = 0.06f  * minSize;
    float gap5W = 0.015f * minSize;
    // gap8W and gap10W are negative. On a 100 area, paddingLeftAndTop + gap10W is -2 and
    // widthMinusPadding - gap10W is 102, so these control points fall outside the area and pull
    // their curves outward, while the segment ends stay inside.
    float gap8W = -0.02f * minSize;
    float gap9W = 0.08f  * minSize;
    float gap10W = -0.03f * minSize;
    float gapW  = 0.1f   * minSize;

    final Path path = new Path();
    // The start sits spikeSize, 2 on a 100 area, in from the padding corner.
    path.moveTo(paddingLeftAndTop + spikeSize, paddingLeftAndTop + spikeSize);//top left corner
    //top edge, left to right
    path.quadTo(
        paddingLeftAndTop+gap1W,paddingLeftAndTop+gap2W,
        paddingLeftAndTop+gap3W,paddingLeftAndTop+gap4W);

    // Names do not follow position order. On a 100 area this segment starts at x 9.5, passes
    // control points at 14 (gap1H) and 17.5 (gap2H) past the padding, then ends back at 13.5
    // (gap3H), forming the small lobe beside the corner.
    path.cubicTo(
        paddingLeftAndTop+gap1H,paddingLeftAndTop+gap6W,
        paddingLeftAndTop+gap2H,paddingLeftAndTop+gap5W,
        paddingLeftAndTop+gap3H,paddingLeftAndTop+gap2W);

    // Ends at gap6H along and spikeSize in, 26.5 by 3 on a 100 area, where the central petal
    // begins.
    path.cubicTo(
        paddingLeftAndTop+gap4H,paddingLeftAndTop+gap8W,
        paddingLeftAndTop+gap5H,paddingLeftAndTop+gap9W,
        paddingLeftAndTop+gap6H,paddingLeftAndTop+spikeSize);

    // The petal's halves meet at halfWidth on the padding line. Their control points lie gap1Half
    // either side and gapW inward, so the midpoint is a point, not a smooth crest.
    path.cubicTo(
        paddingLeftAndTop+gap7H,paddingLeftAndTop+gap10W,
        halfWidth-gap1Half,paddingLeftAndTop+gapW,
        halfWidth,  paddingLeftAndTop);

    path.cubicTo(
        halfWidth+gap1Half,paddingLeftAndTop+gapW,
        widthMinusPadding-gap7H,paddingLeftAndTop+gap10W,
        widthMinusPadding-gap6H,paddingLeftAndTop+spikeSize);

    path.cubicTo(
        widthMinusPadding-gap5H,paddingLeftAndTop+gap9W,
        widthMinusPadding-gap4H,paddingLeftAndTop+gap8W,
        widthMinusPadding-gap3H,paddingLeftAndTop+gap2W);

    path.cubicTo(
        widthMinusPadding-gap2H,paddingLeftAndTop+gap5W,
        widthMinusPadding-gap1H,paddingLeftAndTop+gap6W,
        widthMinusPadding-gap3W,paddingLeftAndTop+gap4W);

    path.quadTo(
        widthMinusPadding-gap1W,paddingLeftAndTop+gap2W,
        widthMinusPadding-spikeSize,paddingLeftAndTop+spikeSize);//top right corner

    //right edge, top to bottom
    path.quadTo(
        widthMinusPadding-gap2W,paddingLeftAndTop+gap1W,
        widthMinusPadding-gap4W,paddingLeftAndTop+gap3W);

    // Right-edge curves reuse the top edge's constants with x and y swapped, subtracting from
    // widthMinusPadding to move inward.
    path.cubicTo(
        widthMinusPadding-gap6W,paddingLeftAndTop+gap1H,
        widthMinusPadding-gap5W,paddingLeftAndTop+gap2H,
        widthMinusPadding-gap2W,paddingLeftAndTop+gap3H);

    path.cubicTo(
        widthMinusPadding-gap8W,paddingLeftAndTop+gap4H,
        widthMinusPadding-gap9W,paddingLeftAndTop+gap5H,
        widthMinusPadding-spikeSize,paddingLeftAndTop+gap6H);

    path.cubicTo(
        widthMinusPadding-gap10W,paddingLeftAndTop+gap7H,
        widthMinusPadding-gapW,halfHeight-gap1Half,
        widthMinusPadding,halfHeight);

    path.cubicTo(
        widthMinusPadding-gapW,halfHeight+gap1Half,
        widthMinusPadding-gap10W,heightMinusPadding-gap7H,
        widthMinusPadding-spikeSize,heightMinusPadding-gap6H
    );

    path.cubicTo(
        widthMinusPadding-gap9W,heightMinusPadding-gap5H,
        widthMinusPadding-gap8W,heightMinusPadding-gap4H,
        widthMinusPadding-gap2W,heightMinusPadding-gap3H
    );

    path.cubicTo(
        widthMinusPadding-gap5W,heightMinusPadding-gap2H,
        widthMinusPadding-gap6W,heightMinusPadding-gap1H,
        widthMinusPadding-gap4W,heightMinusPadding-gap3W
    );

    path.quadTo(
        widthMinusPadding-gap2W,heightMinusPadding-gap1W,
        widthMinusPadding-spikeSize,heightMinusPadding-spikeSize
    );//bottom right corner

    //bottom edge, right to left
    path.quadTo(
        widthMinusPadding-gap1W,heightMinusPadding-gap2W,
        widthMinusPadding-gap3W,heightMinusPadding-gap4W
    );

    path.cubicTo(
        widthMinusPadding-gap1H,heightMinusPadding-gap6W,
        widthMinusPadding-gap2H,heightMinusPadding-gap5W,
        widthMinusPadding-gap3H,heightMinusPadding-gap2W
    );

    path.cubicTo(
        widthMinusPadding-gap4H,heightMinusPadding-gap8W,
        widthMinusPadding-gap5H,heightMinusPadding-gap9W,
        widthMinusPadding-gap6H,heightMinusPadding-spikeSize
    );

    // The bottom edge mirrors the top across the horizontal centre line, measuring each y up from
    // heightMinusPadding.
    path.cubicTo(
        widthMinusPadding-gap7H,heightMinusPadding-gap10W,
        halfWidth+gap1Half,heightMinusPadding-gapW,
        halfWidth,heightMinusPadding
    );

    path.cubicTo(
        halfWidth-gap1Half,heightMinusPadding-gapW,
        paddingLeftAndTop+gap7H,heightMinusPadding-gap10W,
        paddingLeftAndTop+gap6H,heightMinusPadding-spikeSize
    );

    path.cubicTo(
        paddingLeftAndTop+gap5H,heightMinusPadding-gap9W,
        paddingLeftAndTop+gap4H,heightMinusPadding-gap8W,
        paddingLeftAndTop+gap3H,heightMinusPadding-gap2W
    );

    path.cubicTo(
        paddingLeftAndTop+gap2H,heightMinusPadding-gap5W,
        paddingLeftAndTop+gap1H,heightMinusPadding-gap6W,
        paddingLeftAndTop+gap3W,heightMinusPadding-gap4W
    );

    path.quadTo(
        paddingLeftAndTop+gap1W,heightMinusPadding-gap2W,
        paddingLeftAndTop+spikeSize,heightMinusPadding-spikeSize
    );//bottom left corner

    //left edge, bottom to top
    path.quadTo(
        paddingLeftAndTop+gap2W,heightMinusPadding-gap1W,
        paddingLeftAndTop+gap4W,heightMinusPadding-gap3W
    );

    // Left-edge offsets are added to paddingLeftAndTop, mirroring the right edge across the
    // vertical centre line.
    path.cubicTo(
        paddingLeftAndTop+gap6W,heightMinusPadding-gap1H,
        paddingLeftAndTop+gap5W,heightMinusPadding-gap2H,
        paddingLeftAndTop+gap2W,heightMinusPadding-gap3H
    );

    path.cubicTo(
        paddingLeftAndTop+gap8W,heightMinusPadding-gap4H,
        paddingLeftAndTop+gap9W,heightMinusPadding-gap5H,
        paddingLeftAndTop+spikeSize,heightMinusPadding-gap6H
    );

    path.cubicTo(
        paddingLeftAndTop+gap10W,heightMinusPadding-gap7H,
        paddingLeftAndTop+gapW,halfHeight+gap1Half,
        paddingLeftAndTop,halfHeight
    );

    path.cubicTo(
        paddingLeftAndTop+gapW,halfHeight-gap1Half,
        paddingLeftAndTop+gap10W,paddingLeftAndTop+gap7H,
        paddingLeftAndTop+spikeSize,paddingLeftAndTop+gap6H
    );

    path.cubicTo(
        paddingLeftAndTop+gap9W,paddingLeftAndTop+gap5H,
        paddingLeftAndTop+gap8W,paddingLeftAndTop+gap4H,
        paddingLeftAndTop+gap2W,paddingLeftAndTop+gap3H
    );

    path.cubicTo(
        paddingLeftAndTop+gap5W,paddingLeftAndTop+gap2H,
        paddingLeftAndTop+gap6W,paddingLeftAndTop+gap1H,
        paddingLeftAndTop+gap4W,paddingLeftAndTop+gap3W
    );

    path.quadTo(
        paddingLeftAndTop+gap2W,paddingLeftAndTop+gap1W,
        paddingLeftAndTop+spikeSize,paddingLeftAndTop+spikeSize
    );//top left corner

    // The final quadratic ends on the start point, so close() only marks the contour closed.
    path.close();

    return path;
  }

  /**
   * True here because createPath builds the outline only from quadratic and cubic curves.
   */
  @Override
  public final boolean isCurved(){
    return true;
  }

  /**
   * This class's constant; BadgeShape returns 215.
   */
  @Override
  public final int getKind() {
    return 216;
  }

  /**
   * Fixed, the same value BadgeShape returns, and separate from the 0.01 inset that createPath
   * applies itself.
   */
  @Override
  public final float getPaddingRatio(){
    return 0.055f;
  }
}
