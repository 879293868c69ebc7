/*
 * Builds a closed, padded rectangular outline whose sides carry triangular teeth, with a stepped
 * notch at each corner. Sizes derive from the shorter bitmap side. createPath traces the sides
 * clockwise. Per axis it fits the most whole teeth that leave room for a final step, then
 * stretches the step to fill the side exactly. The nested painter draws a fixed icon-sized
 * L-shaped sample, and the overrides return constants.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class MeanderPathB extends PathShape {
  // ***  instance methods : Override  ***
  @Override
  public final Path createPath(int mSrcBmpWidth, int mSrcBmpHeight) {
    Path path = new Path();

    final int baseLen = (mSrcBmpWidth >= mSrcBmpHeight) ? mSrcBmpHeight : mSrcBmpWidth;
    final float padding = baseLen*0.01f;
    final float gap = (baseLen*0.024f - padding) * 0.8f;

    final float aRawLen = mSrcBmpWidth - 2*padding - 3.5f*gap*2;
    // A tooth here spans 3.4 steps instead of four.
    final float aHalfClockInterval = 3.4f*gap;
    // In the 1000×1000 case, (901.6 − 11.2)/38.08 ≈ 23.38 floors to 23 teeth.
    final int numOfHalfClockA = (int)((aRawLen - gap)/aHalfClockInterval);
    // 901.6/(23×3.4 + 1) = 901.6/79.2 ≈ 11.38 per step.
    final float xStep = aRawLen/(numOfHalfClockA*3.4f + 1);

    final float aRawHei = mSrcBmpHeight - 2*padding - 3.5f*gap*2;
    final int numOfHalfClockO = (int)((aRawHei - gap)/aHalfClockInterval);
    final float yStep = aRawHei/(numOfHalfClockO*3.4f + 1);

    float lborder = padding;
    float rborder = mSrcBmpWidth-padding;

    float tborder = padding;
    float bborder = mSrcBmpHeight-padding;

    // The tooth peak sits 2.2 steps along, and the next tooth starts 3.4 steps along.
    final float xStep1 = xStep*2.2f;
    final float xStep2 = xStep*3.4f;

    final float yStep1 = 2.2f*yStep;
    final float yStep2 = 3.4f*yStep;

    path.moveTo(lborder, tborder);

    path.lineTo(lborder+2f*gap, tborder);

    final float xA = lborder+2f*gap + 1.5f*gap;
    final float yA = tborder+gap;
    path.lineTo(xA, yA);
    float xStart = xA;
    // Each tooth has one flat step on the baseline, a diagonal out to the border peaking at 2.2
    // steps, and a diagonal back at 3.4 steps, which forms a triangle.
    for(int i=0; i<numOfHalfClockA; i++) {
      path.lineTo(xStart+xStep, yA);

      path.lineTo(xStart+xStep1, tborder);

      xStart += xStep2;
      path.lineTo(xStart, yA);
    }
    // (3.4n + 1) steps sum to aRawLen, so the row ends at rborder − 3.5×gap and the corner notch
    // meets the right border.
    xStart += xStep;
    path.lineTo(xStart, yA);

    path.lineTo(xStart + gap*1.5f, tborder);

    path.lineTo(rborder, tborder);

    path.lineTo(rborder, tborder+2f*gap);


    final float xB = rborder-gap;
    // The right side starts 3.5×gap below the top edge, mirroring the top-left notch turned a
    // quarter.
    final float yB = tborder+2f*gap+1.5f*gap;
    path.lineTo(xB, yB);
    float yStart = yB;
    for(int w=0; w<numOfHalfClockO; ++w) {
      path.lineTo(xB, yStart+yStep);

      path.lineTo(rborder, yStart+yStep1);

      yStart += yStep2;
      path.lineTo(xB, yStart);
    }
    yStart += yStep;
    path.lineTo(xB, yStart);

    path.lineTo(rborder, yStart + gap*1.5f);

    path.lineTo(rborder, bborder);

    path.lineTo(rborder-2*gap, bborder);


    xStart = rborder-2*gap-1.5f*gap;
    final float yC = bborder-gap;
    path.lineTo(xStart, yC);
    for(int i=0; i<numOfHalfClockA; i++) {
      path.lineTo(xStart-xStep, yC);

      path.lineTo(xStart-xStep1, bborder);

      // The compound assignment moves xStart left by 3.4 steps and passes the updated value to
      // lineTo.
      path.lineTo(xStart -= xStep2, yC);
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
      path.lineTo(xD, yStart-yStep);

      path.lineTo(lborder, yStart-yStep1);

      // yStart is moved up by 3.4 steps in place, and that new value is the point drawn.
      path.lineTo(xD, yStart -= yStep2);
    }
    yStart -= yStep;
    path.lineTo(xD, yStart);


    path.lineTo(lborder, yStart - gap*1.5f);


    path.close();

    return path;
  }

  @Override
  public final IconDrawable createPainter() {
    return new PathDrawerB();
  }

  @Override
  public final int getKind() {
    return 109;
  }

  @Override
  public final boolean isCurved() { return true; }

  @Override
  public final float getPaddingRatio() {
    // This matches the 0.024 factor in the gap formula.
    return 0.024f;
  }

  /***********************************************************************************************
   ***  B
   ***********************************************************************************************/

  static final class PathDrawerB extends PathPainter {
    // ***  constructors  ***
    public PathDrawerB() {}

    // ***  instance methods : Override  ***
    @Override
    public final void updateShape() {
      // The Path is allocated only once; reset drops the old outline so each update redraws it
      // fresh.
      path = (path != null) ? path : new Path();
      path.reset();

      path.moveTo(iconSize*0.14f, iconSize*0.14f);

      // Triangular teeth alternate between 0.14 and 0.212 of iconSize along the top; the left edge
      // repeats them transposed.
      path.lineTo(iconSize*0.243f, iconSize*0.14f);

      path.lineTo(iconSize*0.346f, iconSize*0.212f);

      path.lineTo(iconSize*0.449f, iconSize*0.212f);

      path.lineTo(iconSize*0.551f, iconSize*0.14f);

      path.lineTo(iconSize*0.654f, iconSize*0.212f);

      path.lineTo(iconSize*0.757f, iconSize*0.212f);

      path.lineTo(iconSize*0.86f, iconSize*0.14f);

      path.lineTo(iconSize*0.86f, iconSize*0.32f);

      path.lineTo(iconSize*0.32f, iconSize*0.32f);

      path.lineTo(iconSize*0.32f, iconSize*0.86f);

      path.lineTo(iconSize*0.14f, iconSize*0.86f);

      path.lineTo(iconSize*0.212f, iconSize*0.757f);

      path.lineTo(iconSize*0.212f, iconSize*0.654f);

      path.lineTo(iconSize*0.14f, iconSize*0.551f);

      path.lineTo(iconSize*0.212f, iconSize*0.449f);

      path.lineTo(iconSize*0.212f, iconSize*0.346f);

      path.lineTo(iconSize*0.14f, iconSize*0.243f);

      path.close();

      //bounds
      bounds = (bounds != null) ? bounds : new RectF();
      // Bounds cover from the L's inner corner at 0.32 to its outer edge at 0.86.
      bounds.set(iconSize*(1f - 0.68f), iconSize*(1f - 0.68f), iconSize*0.86f, iconSize*0.86f);
    }
  }
}
