/*
 * Builds a closed outline of a rectangle inset by a small padding, with a row of trapezoidal teeth
 * along each side and a stepped notch at each corner. All sizes are scaled from the bitmap's
 * shorter side. createPath walks the sides clockwise from the top-left corner. For each axis it
 * fits a whole number of teeth and then stretches the step so they fill the length exactly. The
 * nested painter draws a fixed icon-sized sample of the pattern.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class MeanderPathA extends PathShape {
  // ***  instance methods : Override  ***
  @Override
  public final Path createPath(int mSrcBmpWidth, int mSrcBmpHeight) {
    Path path = new Path();

    final int baseLen = (mSrcBmpWidth >= mSrcBmpHeight) ? mSrcBmpHeight : mSrcBmpWidth;
    // Padding is 1% and gap is 0.8 × 1.4% of the shorter side, so a 1000×1000 bitmap gets padding
    // 10 and gap 11.2.
    final float padding = baseLen*0.01f;
    final float gap = (baseLen*0.024f - padding) * 0.8f;

    // This is the length left for teeth after both paddings and a 3.5×gap corner notch at each
    // end: 1000 − 20 − 78.4 = 901.6.
    final float aRawLen = mSrcBmpWidth - 2*padding - 3.5f*gap*2;
    final float aHalfClockInterval = 4f*gap;
    // A tooth spans four steps and one extra step ends the row, so this is the floored n with
    // 4n×gap + gap ≤ aRawLen: (901.6 − 11.2)/44.8 = 19.875 gives 19.
    final int numOfHalfClockA = (int)((aRawLen - gap)/aHalfClockInterval);
    // (4n+1) steps cover aRawLen exactly, for example 901.6/77 ≈ 11.71.
    final float xStep = aRawLen/(numOfHalfClockA*4f + 1);

    final float aRawHei = mSrcBmpHeight - 2*padding - 3.5f*gap*2;
    // The same fit is done along the height, so a non-square bitmap gets its own count and step
    // per axis.
    final int numOfHalfClockO = (int)((aRawHei - gap)/aHalfClockInterval);
    final float yStep = aRawHei/(numOfHalfClockO*4f + 1);

    float lborder = padding;
    float rborder = mSrcBmpWidth-padding;

    float tborder = padding;
    float bborder = mSrcBmpHeight-padding;

    final float xStep2 = xStep*2f;
    final float xStep3 = xStep*3f;
    final float xStep4 = xStep*4f;

    final float yStep2 = yStep*2f;
    final float yStep3 = yStep*3f;
    final float yStep4 = yStep*4f;

    path.moveTo(lborder, tborder);

    path.lineTo(lborder+2f*gap, tborder);

    // The corner notch runs 2×gap along the border, then diagonally 1.5×gap across and gap inward
    // to the baseline where the teeth start.
    final float xA = lborder+2f*gap + 1.5f*gap;
    final float yA = tborder+gap;
    path.lineTo(xA, yA);
    float xStart = xA;
    // Each tooth takes one step on the baseline, rises to the border, takes one step along it and
    // drops back, advancing xStart by four steps.
    for(int i=0; i<numOfHalfClockA; i++) {
      path.lineTo(xStart + xStep, yA);

      path.lineTo(xStart + xStep2, tborder);
      path.lineTo(xStart + xStep3, tborder);

      xStart += xStep4;
      path.lineTo(xStart, yA);
    }
    // xA plus aRawLen equals rborder − 3.5×gap, so the mirrored notch lands exactly on the right
    // border.
    xStart += xStep;
    path.lineTo(xStart, yA);

    path.lineTo(xStart + gap*1.5f, tborder);

    path.lineTo(rborder, tborder);

    path.lineTo(rborder, tborder+2f*gap);


    final float xB = rborder-gap;
    final float yB = tborder+2f*gap+1.5f*gap;
    path.lineTo(xB, yB);
    float yStart = yB;
    for(int w=0; w<numOfHalfClockO; ++w) {
      path.lineTo(xB, yStart + yStep);

      path.lineTo(rborder, yStart + yStep2);
      path.lineTo(rborder, yStart + yStep3);

      yStart += yStep4;
      path.lineTo(xB, yStart);
    }
    yStart += yStep;
    path.lineTo(xB, yStart);

    path.lineTo(rborder, yStart + gap*1.5f);

    path.lineTo(rborder, bborder);

    path.lineTo(rborder-2*gap, bborder);


    // The bottom and left sides subtract steps and mirror the top and right.
    xStart = rborder-2*gap-1.5f*gap;
    final float yC = bborder-gap;
    path.lineTo(xStart, yC);
    for(int i=0; i<numOfHalfClockA; i++) {
      path.lineTo(xStart - xStep, yC);

      path.lineTo(xStart - xStep2, bborder);
      path.lineTo(xStart - xStep3, bborder);

      xStart -= xStep4;
      path.lineTo(xStart, yC);
    }
    xStart -= xStep;
    path.lineTo(xStart, yC);

    path.lineTo(xStart - gap*1.5f, bborder);


    path.lineTo(lborder, bborder);

    path.lineTo(lborder, bborder-2f*gap);


    final float xD = lborder+gap;
    final float yD = bborder-2f*gap-1.5f*gap;
    path.lineTo(xD, yD);
    yStart = yD;
    for(int w=0; w<numOfHalfClockO; ++w) {
      path.lineTo(xD, yStart - yStep);

      path.lineTo(lborder, yStart - yStep2);

      path.lineTo(lborder, yStart - yStep3);

      yStart -= yStep4;
      path.lineTo(xD, yStart);
    }
    yStart -= yStep;
    path.lineTo(xD, yStart);


    path.lineTo(lborder, yStart - gap*1.5f);


    path.close();

    return path;
  }

  @Override
  public final IconDrawable createPainter() {
    return new PathDrawerA();
  }

  @Override
  public final int getKind() {
    return 108;
  }

  @Override
  public final boolean isCurved() { return true; }

  @Override
  public final float getPaddingRatio() {
    // This is the same 0.024 factor used in the gap computation.
    return 0.024f;
  }

  /**
   * Icon preview: an L covering the top-left corner, whose outer edges carry teeth between 0.14
   * and 0.212–0.216 of iconSize.
   */
  static final class PathDrawerA extends PathPainter {
    // ***  constructors  ***
    public PathDrawerA() {}

    // ***  instance methods : Override  ***
    @Override
    public final void updateShape() {
      // The Path is created only on first use, and reset clears the previous outline so updates do
      // not append to it.
      path = (path != null) ? path : new Path();
      path.reset();

      path.moveTo(iconSize*0.14f, iconSize*0.14f);

      path.lineTo(iconSize*0.254f, iconSize*0.14f);

      path.lineTo(iconSize*0.367f, iconSize*0.216f);
      path.lineTo(iconSize*0.443f, iconSize*0.216f);
      path.lineTo(iconSize*0.519f, iconSize*0.14f);
      path.lineTo(iconSize*0.595f, iconSize*0.14f);
      path.lineTo(iconSize*0.671f, iconSize*0.216f);
      path.lineTo(iconSize*0.746f, iconSize*0.216f);
      path.lineTo(iconSize*0.822f, iconSize*0.14f);

      path.lineTo(iconSize*0.86f, iconSize*0.14f);

      path.lineTo(iconSize*0.86f, iconSize*0.32f);

      path.lineTo(iconSize*0.32f, iconSize*0.32f);

      path.lineTo(iconSize*0.32f, iconSize*0.86f);

      path.lineTo(iconSize*0.14f, iconSize*0.86f);

      path.lineTo(iconSize*0.14f, iconSize*0.822f);
      path.lineTo(iconSize*0.216f, iconSize*0.746f);
      path.lineTo(iconSize*0.216f, iconSize*0.671f);
      path.lineTo(iconSize*0.14f, iconSize*0.595f);
      path.lineTo(iconSize*0.14f, iconSize*0.519f);
      path.lineTo(iconSize*0.216f, iconSize*0.443f);
      path.lineTo(iconSize*0.216f, iconSize*0.367f);
      path.lineTo(iconSize*0.14f, iconSize*0.254f);

      path.close();

      //bounds
      bounds = (bounds != null) ? bounds : new RectF();
      // Bounds run from 0.32, the L's inner corner, to 0.86, its outer edge.
      bounds.set(iconSize*(1f - 0.68f), iconSize*(1f - 0.68f), iconSize*0.86f, iconSize*0.86f);
    }
  }
}
