/*
 * Builds a frame whose edges are chains of repeated curled cubic segments. createPath divides each
 * inset edge into a whole number of equal steps sized from the shorter canvas side. It then walks
 * the four edges clockwise, drawing two cubics per step and joining the edges with straight lines.
 * SwirlPainter instead traces one fixed curl-and-bracket outline scaled by iconSize, with a bounds
 * square from 0.380 to 0.860 drawn over it.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class SwirlShape extends PathShape {
	static final class SwirlPainter extends PathPainter {

		public SwirlPainter() {}

		@Override
		public final void updateShape() {
			path   = (  path!=null) ? path   : new Path();
			path.reset();

			path.moveTo(			iconSize * 0.260f,      iconSize * 0.380f);

			path.cubicTo(	iconSize * 0.398f, iconSize * 0.158f,
					iconSize * 0.704f, iconSize * 0.020f,
					iconSize * 0.764f, iconSize * 0.242f);

			path.cubicTo(	iconSize * 0.632f, iconSize * 0.140f,
					iconSize * 0.554f, iconSize * 0.320f,
					iconSize * 0.692f, iconSize * 0.296f);

			path.quadTo   (iconSize * 0.800f,  iconSize * 0.278f,      iconSize * 0.860f,       iconSize * 0.224f);
			// After the curl, the outline drops to y 0.380 and follows the bounds square's top and
			// left edges down to (0.260, 0.860).
			path.lineTo   (iconSize * 0.860f,  iconSize * 0.380f);

			path.lineTo   (iconSize * 0.380f,  iconSize * 0.380f);
			path.lineTo   (iconSize * 0.380f,  iconSize * 0.860f);

			path.lineTo   (iconSize * 0.260f,  iconSize * 0.860f);

			path.cubicTo(	iconSize * 0.152f, iconSize * 0.722f,
					iconSize * 0.056f, iconSize * 0.494f,
					iconSize * 0.248f, iconSize * 0.452f);

			path.cubicTo(	iconSize * 0.146f, iconSize * 0.542f,
					iconSize * 0.278f, iconSize * 0.662f,
					iconSize * 0.296f, iconSize * 0.542f);

			path.quadTo   (iconSize * 0.308f,  iconSize * 0.470f,      iconSize * 0.260f,       iconSize * 0.380f);

			path.close();
			bounds = (bounds!=null) ? bounds : new RectF();
			bounds.set( iconSize * 0.380f, iconSize * 0.380f,
						iconSize * 0.860f, iconSize * 0.860f);
		}
	}

	@Override
	public final Path createPath (int canvasWidth, int canvasHeight) {
		// padding1 works out to 0.024*base - 0.01*base = 0.014*base. With base 500 the values are:
		// outerPadding 5, padding1 7, space1 5.6, pathHeight 17.92, leftSize about 5.01 and
		// topSize about 9.40.
		float paddingBase = (canvasWidth >= canvasHeight) ? canvasHeight : canvasWidth;
		float outerPadding   = paddingBase * 0.01f
				,outerPadding2  = outerPadding * 2f
				,innerLeft      = outerPadding
				,innerRight     = canvasWidth - outerPadding
				,innerTop       = outerPadding
				,innerBottom    = canvasHeight - outerPadding
				,padding1       = paddingBase * 0.024f - outerPadding
				,space1         = padding1 * 0.8f
				,pathHeight     = space1 * 3.2f
				,innerWidth     = canvasWidth - outerPadding2
				,innerHeight    = canvasHeight - outerPadding2
				,leftSize       = padding1 * 0.716f
				,topSize        = padding1 * 1.343f;

		// The float-to-int cast truncates, so each edge holds a whole number of steps. For a
		// 500x500 canvas, 490/17.92 = 27.34 becomes 27 spans, and the step is 490/27 ≈ 18.15. If
		// an inner side is shorter than pathHeight, the span is 0, the float step becomes infinite
		// and that edge's loop draws nothing.
		int hWhilrSpan = (int) (innerWidth / pathHeight);
		int vWhilrSpan = (int) (innerHeight / pathHeight);
		// length of one swirl along each edge
		float hWhilrStep = innerWidth / hWhilrSpan
				,vWhilrStep = innerHeight / vWhilrSpan;

		// These fractions of one step place the control points and end points of the two cubics
		// along the edge. The first cubic ends at 0.848 of the step and the second ends at the
		// full step.
		float  j  = 0.397f,
				j2 = 0.832f,
				j3 = 0.848f,
				j4 = 0.580f,
				j5 = 0.203f;
		float hWhilrGapJ    = hWhilrStep * j
				,hWhilrGapJ2   = hWhilrStep * j2
				,hWhilrGapJ3   = hWhilrStep * j3
				,hWhilrGapJ4   = hWhilrStep * j4
				,hWhilrGapJ5   = hWhilrStep * j5
				,vWhilrGapJ    = j * vWhilrStep
				,vWhilrGapJ2   = j2 * vWhilrStep
				,vWhilrGapJ3   = j3 * vWhilrStep
				,vWhilrGapJ4   = j4 * vWhilrStep
				,vWhilrGapJ5   = j5 * vWhilrStep;
		// These are offsets across the edge in units of space1. Negative values put control points
		// outside the inset line, while gapB5 reaches about two space1 inward (≈11.35 at space1
		// 5.6) to form the curl.
		float gapB      =-0.122f * space1
				,gapB2     =-0.315f * space1
				,gapB3     = 0.659f * space1
				,gapB4     =-0.265f * space1
				,gapB5     = 2.026f * space1
				,gapB6     = space1 * 0.626f;

		Path path = new Path();

		// top edge, left to right
		float whirlRight = innerLeft + topSize;
		// The path starts topSize in from the left and leftSize below the top, so the corner is
		// cut. Each iteration moves whirlRight on by one step.
		path.moveTo(whirlRight, innerTop + leftSize);
		// The loop runs span-1 times, so the last curl stops short of the next corner and a
		// straight line covers the rest. With 27 spans, 26 curls are drawn per edge.
		for (int i=0; i<(hWhilrSpan-1); i++) {
			path.cubicTo(	whirlRight + hWhilrGapJ, innerTop + gapB,
					whirlRight + hWhilrGapJ2, innerTop + gapB2,
					whirlRight + hWhilrGapJ3, innerTop + gapB3);

			path.cubicTo(	whirlRight + hWhilrGapJ4, innerTop + gapB4,
					whirlRight + hWhilrGapJ5, innerTop + gapB5,
					whirlRight + hWhilrStep, innerTop + gapB6);

			whirlRight += hWhilrStep;
		}

		// right edge, top to bottom
		float whirlTop = innerTop + topSize;
		// The same pattern runs down the right edge with the coordinates rotated. Gap offsets are
		// subtracted from innerRight, so the curls still point into the frame.
		path.lineTo(innerRight - leftSize, whirlTop);
		for (int k=0; k<(vWhilrSpan-1); k++) {
			path.cubicTo(	innerRight - gapB, whirlTop + vWhilrGapJ,
					innerRight - gapB2, whirlTop + vWhilrGapJ2,
					innerRight - gapB3, whirlTop + vWhilrGapJ3);

			path.cubicTo(	innerRight - gapB4, whirlTop + vWhilrGapJ4,
					innerRight - gapB5, whirlTop + vWhilrGapJ5,
					innerRight - gapB6, whirlTop + vWhilrStep);

			whirlTop += vWhilrStep;
		}

		// bottom edge, right to left
		float whirlLeft = innerRight - topSize;
		path.lineTo(whirlLeft, innerBottom - leftSize);
		for (int m=0; m<(hWhilrSpan-1); m++) {
			path.cubicTo(	whirlLeft - hWhilrGapJ, innerBottom - gapB,
					whirlLeft - hWhilrGapJ2, innerBottom - gapB2,
					whirlLeft - hWhilrGapJ3, innerBottom - gapB3);

			path.cubicTo(	whirlLeft - hWhilrGapJ4, innerBottom - gapB4,
					whirlLeft - hWhilrGapJ5, innerBottom - gapB5,
					whirlLeft - hWhilrStep, innerBottom - gapB6);

			whirlLeft -= hWhilrStep;
		}

		// left edge, bottom to top
		float whirlBottome = innerBottom - topSize;
		path.lineTo(innerLeft + leftSize, whirlBottome);
		for (int l=0; l<(vWhilrSpan-1); l++) {
			path.cubicTo(	innerLeft + gapB, whirlBottome - vWhilrGapJ,
					innerLeft + gapB2, whirlBottome - vWhilrGapJ2,
					innerLeft + gapB3, whirlBottome - vWhilrGapJ3);

			path.cubicTo(	innerLeft + gapB4, whirlBottome - vWhilrGapJ4,
					innerLeft + gapB5, whirlBottome - vWhilrGapJ5,
					innerLeft + gapB6, whirlBottome - vWhilrStep);

			whirlBottome -= vWhilrStep;
		}

		// close joins the end of the left edge straight back to the start point near the top-left
		// corner.
		path.close();

		return path;
	}

	@Override
	public final IconDrawable createPainter () {
		return new SwirlPainter();
	}

	public SwirlShape () {}

	@Override
	public final int getKind() {
		return 101;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final float getPaddingRatio() {
		return 0.024f;
	}
}
