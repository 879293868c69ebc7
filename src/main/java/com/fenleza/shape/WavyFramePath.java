/*
 * Builds a closed frame outline inset by 1% of the shorter bitmap side. Near both ends of each
 * side, the edge swells into a decorative bump with a small hook. Between them, one long curve
 * passes through the side's midpoint, and each corner turns on a rounded quadratic. createPath
 * traces the sides clockwise with mirrored cubic and quadratic segments, so every side is
 * symmetric about its centre. Ornament sizes scale with the shorter side, while midpoint control
 * offsets scale with each side's own length, so a longer side lengthens mainly its middle curve.
 * The nested painter draws the same design from fixed fractions of iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class WavyFramePath extends PathShape {
  // ***  instance methods : Override  ***
  @Override
  public final Path createPath(int srcBmpWidth, int srcBmpHeight) {
    final Path path = new Path();

    // When both sides are equal, either branch gives the same value.
    final float baseLen = (srcBmpWidth > srcBmpHeight) ? srcBmpHeight : srcBmpWidth;
    final float padding = baseLen*0.01f;

    // The edge lines sit one padding inside the bitmap, so points written as t + padding lie two
    // paddings from the top. In a 1000×1000 bitmap, l = t = 10 and r = b = 990.
    final float l = padding;
    final float t = padding;
    final float r = srcBmpWidth - padding;
    final float b = srcBmpHeight - padding;
    final float xCenter = srcBmpWidth*0.5f;
    final float yCenter = srcBmpHeight*0.5f;

    // control point offsets around the middle of each side (without padding)
    final float xOffset = srcBmpWidth*0.1f;
    // These offsets follow width and height rather than the shorter side. A 2000×1000 bitmap gets
    // xOffset 200 and yOffset 100, while every ornament keeps the sizes of a 1000 side.
    final float yOffset = srcBmpHeight*0.1f;

    final float gapSmall = baseLen*0.015f;
    final float gapMedium = baseLen*0.03f;
    final float gapLarge = baseLen*0.06f;
    // This value is negative, so l + gapTrivial and t + gapTrivial fall outside the padded edge
    // (−10 in the 1000 example). Those control points pull the bumps outward.
    final float gapTrivial = baseLen*-0.02f;

    // These are distances from a corner along its side. In the 1000 example the outline starts at
    // (85, 40), and the first bump ends at (305, 20).
    final float medium = baseLen*0.075f;
    final float large = baseLen*0.19f;
    final float largeAcc = baseLen*0.25f;
    final float largeBig = baseLen*0.295f;
    final float mediumBig = baseLen*0.265f;
    final float mediumSmall = baseLen*0.275f;
    final float largeSmall = baseLen*0.29f;

    //wavy frame top
    path.moveTo(
        l + medium,
        t + gapMedium
    );

    // The second control point lies beyond the edge, and the curve ends on the outer line t +
    // padding.
    path.cubicTo(
        l + large, t + gapLarge,
        l + largeAcc, t + gapTrivial,
        l + largeBig, t + padding
    );

    // This quadratic runs back left to x = l + mediumSmall (285 after 305), making a small hook
    // before the long middle curve.
    path.quadTo(
        l + mediumBig, t + gapSmall,
        l + mediumSmall, t + gapMedium
    );

    // The last control point is level with the endpoint at xCenter, so the tangent at the top
    // midpoint is horizontal.
    path.cubicTo(
        l + largeSmall, t + gapLarge,
        xCenter - xOffset, t + padding,
        xCenter, t + padding
    );

    // The control point opposite the previous one, on the same horizontal line, lets the halves
    // join without a kink. The rest of the top mirrors the left half around xCenter.
    path.cubicTo(
        xCenter + xOffset, t + padding,
        r - largeSmall, t + gapLarge,
        r - mediumSmall, t + gapMedium
    );

    path.quadTo(
        r - mediumBig, t + gapSmall,
        r - largeBig, t + padding
    );

    path.cubicTo(
        r - largeAcc, t + gapTrivial,
        r - large, t + gapLarge,
        r - medium, t + gapMedium
    );

    // The corner quadratic bends around a control point gapSmall in from both edges. It ends
    // medium down the right side, where that side's ornaments begin.
    path.quadTo(
        r - gapSmall, t + gapSmall,
        r - gapMedium, t + medium
    );

    //wavy frame right
    path.cubicTo(
        r - gapLarge, t + large,
        r - gapTrivial, t + largeAcc,
        r - padding, t + largeBig
    );

    path.quadTo(
        r - gapSmall, t + mediumBig,
        r - gapMedium, t + mediumSmall
    );

    // This is the midpoint construction of the top with x and y swapped, giving a vertical tangent
    // at (r − padding, yCenter).
    path.cubicTo(
        r - gapLarge, t + largeSmall,
        r - padding, yCenter - yOffset,
        r - padding, yCenter
    );

    path.cubicTo(
        r - padding, yCenter + yOffset,
        r - gapLarge, b - largeSmall,
        r - gapMedium, b - mediumSmall
    );

    path.quadTo(
        r - gapSmall, b - mediumBig,
        r - padding, b - largeBig
    );

    // The control point r − gapTrivial lies beyond the right edge, matching the top bump's
    // overshoot.
    path.cubicTo(
        r - gapTrivial, b - largeAcc,
        r - gapLarge, b - large,
        r - gapMedium, b - medium
    );

    // The bottom-right corner uses the same rounded turn, offset inward from r and b.
    path.quadTo(
        r - gapSmall, b - gapSmall,
        r - medium, b - gapMedium
    );

    //wavy frame bottom
    path.cubicTo(
        r - large, b - gapLarge,
        r - largeAcc, b - gapTrivial,
        r - largeBig, b - padding
    );

    path.quadTo(
        r - mediumBig, b - gapSmall,
        r - mediumSmall, b - gapMedium
    );

    // The bottom runs right to left and mirrors the top about yCenter.
    path.cubicTo(
        r - largeSmall, b - gapLarge,
        xCenter + xOffset, b - padding,
        xCenter, b - padding
    );

    path.cubicTo(
        xCenter - xOffset, b - padding,
        l + largeSmall, b - gapLarge,
        l + mediumSmall, b - gapMedium
    );

    path.quadTo(
        l + mediumBig, b - gapSmall,
        l + largeBig, b - padding
    );

    path.cubicTo(
        l + largeAcc, b - gapTrivial,
        l + large, b - gapLarge,
        l + medium, b - gapMedium
    );

    path.quadTo(
        l + gapSmall, b - gapSmall,
        l + gapMedium, b - medium
    );

    //wavy frame left
    path.cubicTo(
        l + gapLarge, b - large,
        l + gapTrivial, b - largeAcc,
        l + padding, b - largeBig
    );

    path.quadTo(
        l + gapSmall, b - mediumBig,
        l + gapMedium, b - mediumSmall
    );

    // The left side climbs bottom to top, again through a vertical tangent at its midpoint.
    path.cubicTo(
        l + gapLarge, b - largeSmall,
        l + padding, yCenter + yOffset,
        l + padding, yCenter
    );

    path.cubicTo(
        l + padding, yCenter - yOffset,
        l + gapLarge, t + largeSmall,
        l + gapMedium, t + mediumSmall
    );

    path.quadTo(
        l + gapSmall, t + mediumBig,
        l + padding, t + largeBig
    );

    path.cubicTo(
        l + gapTrivial, t + largeAcc,
        l + gapLarge, t + large,
        l + gapMedium, t + medium
    );

    // The last corner ends exactly at the moveTo point (l + medium, t + gapMedium), so close()
    // adds only a zero-length segment.
    path.quadTo(
        l + gapSmall, t + gapSmall,
        l + medium, t + gapMedium
    );

    path.close();

    return path;
  }

  @Override
  public final IconDrawable createPainter() {
    return new PathDrawerC();
  }

  @Override
  public final int getKind() {
    return 210;
  }

  @Override
  public final boolean isCurved() {
    return true;
  }

  @Override
  public final float getPaddingRatio() {
    return 0.055f;
  }

  /***********************************************************************************************
   ***  C
   ***********************************************************************************************/

  static final class PathDrawerC extends PathPainter {
    // ***  constructors  ***
    public PathDrawerC() {}

    // ***  instance methods : Override  ***
    @Override
    public final void updateShape() {
      // The Path is allocated once and reset on every update. Coordinates on opposite sides pair
      // as v and 1 − v (0.131 with 0.869, 0.144 with 0.856), so the icon is symmetric about its
      // centre.
      path = (path != null) ? path : new Path();
      path.reset();

      // This start point at (0.175, 0.144) is where the final quadratic returns.
      path.moveTo(iconSize*0.175f, iconSize*0.144f);

      //wavy frame top
      path.cubicTo(
          iconSize*0.267f, iconSize*0.191f,
          iconSize*0.302f, iconSize*0.08f,
          iconSize*0.346f, iconSize*0.131f
      );
      path.quadTo(
          iconSize*0.317f, iconSize*0.131f,
          iconSize*0.326f, iconSize*0.156f
      );
      // The top midpoint sits at (0.5, 0.131), and its control points lie on that line, so the
      // tangent there is horizontal.
      path.cubicTo(
          iconSize*0.337f, iconSize*0.188f,
          iconSize*0.405f, iconSize*0.131f,
          iconSize*0.5f, iconSize*0.131f
      );
      path.cubicTo(
          iconSize*0.595f, iconSize*0.131f,
          iconSize*0.663f, iconSize*0.188f,
          iconSize*0.674f, iconSize*0.156f
      );
      path.quadTo(
          iconSize*0.683f, iconSize*0.131f,
          iconSize*0.654f, iconSize*0.131f
      );
      path.cubicTo(
          iconSize*0.698f, iconSize*0.08f,
          iconSize*0.733f, iconSize*0.191f,
          iconSize*0.825f, iconSize*0.144f
      );
      // The top-right corner turns on a control point at (0.869, 0.131), the frame's outer extent.
      path.quadTo(
          iconSize*0.869f, iconSize*0.131f,
          iconSize*0.856f, iconSize*0.175f
      );

      //wavy frame right
      path.cubicTo(
          iconSize*0.809f, iconSize*0.267f,
          iconSize*0.92f, iconSize*0.302f,
          iconSize*0.869f, iconSize*0.346f
      );
      path.quadTo(
          iconSize*0.869f, iconSize*0.317f,
          iconSize*0.844f, iconSize*0.326f
      );
      path.cubicTo(
          iconSize*0.812f, iconSize*0.337f,
          iconSize*0.869f, iconSize*0.405f,
          iconSize*0.869f, iconSize*0.5f
      );
      path.cubicTo(
          iconSize*0.869f, iconSize*0.595f,
          iconSize*0.812f, iconSize*0.663f,
          iconSize*0.844f, iconSize*0.674f
      );
      path.quadTo(
          iconSize*0.869f, iconSize*0.683f,
          iconSize*0.869f, iconSize*0.654f
      );
      path.cubicTo(
          iconSize*0.92f, iconSize*0.698f,
          iconSize*0.809f, iconSize*0.733f,
          iconSize*0.856f, iconSize*0.825f
      );
      path.quadTo(
          iconSize*0.869f, iconSize*0.869f,
          iconSize*0.825f, iconSize*0.856f
      );

      //wavy frame bottom
      path.cubicTo(
          iconSize*0.733f, iconSize*0.809f,
          iconSize*0.698f, iconSize*0.92f,
          iconSize*0.654f, iconSize*0.869f
      );
      path.quadTo(
          iconSize*0.683f, iconSize*0.869f,
          iconSize*0.674f, iconSize*0.844f
      );
      // The bottom midpoint at (0.5, 0.869) mirrors the top's 0.131.
      path.cubicTo(
          iconSize*0.663f, iconSize*0.812f,
          iconSize*0.595f, iconSize*0.869f,
          iconSize*0.5f, iconSize*0.869f
      );
      path.cubicTo(
          iconSize*0.405f, iconSize*0.869f,
          iconSize*0.337f, iconSize*0.812f,
          iconSize*0.326f, iconSize*0.844f
      );
      path.quadTo(
          iconSize*0.317f, iconSize*0.869f,
          iconSize*0.346f, iconSize*0.869f
      );
      path.cubicTo(
          iconSize*0.302f, iconSize*0.92f,
          iconSize*0.267f, iconSize*0.809f,
          iconSize*0.175f, iconSize*0.856f
      );
      path.quadTo(
          iconSize*0.131f, iconSize*0.869f,
          iconSize*0.144f, iconSize*0.825f
      );

      //wavy frame left
      path.cubicTo(
          iconSize*0.191f, iconSize*0.733f,
          iconSize*0.08f, iconSize*0.698f,
          iconSize*0.131f, iconSize*0.654f
      );
      path.quadTo(
          iconSize*0.131f, iconSize*0.683f,
          iconSize*0.156f, iconSize*0.674f
      );
      path.cubicTo(
          iconSize*0.188f, iconSize*0.663f,
          iconSize*0.131f, iconSize*0.595f,
          iconSize*0.131f, iconSize*0.5f
      );
      path.cubicTo(
          iconSize*0.131f, iconSize*0.405f,
          iconSize*0.188f, iconSize*0.337f,
          iconSize*0.156f, iconSize*0.326f
      );
      path.quadTo(
          iconSize*0.131f, iconSize*0.317f,
          iconSize*0.131f, iconSize*0.346f
      );
      path.cubicTo(
          iconSize*0.08f, iconSize*0.302f,
          iconSize*0.191f, iconSize*0.267f,
          iconSize*0.144f, iconSize*0.175f
      );
      // This ends on the start point, closing the frame smoothly.
      path.quadTo(
          iconSize*0.131f, iconSize*0.131f,
          iconSize*0.175f, iconSize*0.144f
      );

      path.close();

      //bounds
      bounds = (bounds != null) ? bounds : new RectF();
      // Bounds form a square from 0.245 to 0.755 of iconSize, the same inset on every side.
      bounds.set(iconSize*(1f - 0.755f), iconSize*(1f - 0.755f), iconSize*0.755f, iconSize*0.755f);
    }
  }
}
