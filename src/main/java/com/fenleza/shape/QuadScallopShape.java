/*
 * Builds a closed outline for a square icon mask made only of quadratic curves. Each corner is a
 * rounded point set in diagonally. Each half side has one curve that bulges slightly outward from
 * the corner, then one that dips inward on its way to the midpoint. createPath scales most offsets
 * by the shorter side, but the midpoint handles use 8% of width on the top and bottom and 8% of
 * height on the left and right. createPainter returns a PathPainter that redraws the same layout
 * from fixed fractions of its iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class QuadScallopShape extends PathShape {
	@Override
	public final int getKind() {
		return 205;
	}

	@Override
	public final float getPaddingRatio() {
		return 0.055f;
	}

	@Override
	public final Path createPath(final int width, final int height) {
		/**
		 *  preparing the parameters
		 *  -------------------------------------------------------------------
		 */
		final float P = 0.01f;// padding
		// The shorter side sets the padding, so the 1% inset is equal on both axes even in a
		// non-square view.
		final float mSideLength = (width > height) ? height : width;
		final float mPadding = mSideLength * P;
		final float right = width - mPadding;
		final float bottom = height - mPadding;

		final float cx = width * 0.5f;
		final float cy = height * 0.5f;

		// offsets scaled by the shorter side
		final float xRH = mSideLength * 0.04f;
		// For a 100 by 100 view: xRH 4, yTH -1, xLH 0.5, yLH 7.5, o0 14.5 and o1 22.5. Because yTH
		// is negative, the corner-side handles sit outside the padding line.
		final float yTH = mSideLength * -0.01f;// Y top handle
		final float xLH = mSideLength * 0.005f;
		final float yLH = mSideLength * 0.075f;
		final float o0 = mSideLength * 0.145f;
		final float o1 = mSideLength * 0.225f;

		/**
		 *  draw it :P
		 *  -------------------------------------------------------------------
		 */
		final Path path = new Path();
		// Starts at (5, 5) in the 100 example. Every corner point sits xRH in on both axes.
		path.moveTo(mPadding + xRH, mPadding + xRH);

		// top left
		path.quadTo(mPadding + o0, mPadding + yTH, mPadding + o1, mPadding + xLH);
		// The handle offset here is 0.08 of width, not of the shorter side. With width 200 and
		// height 100 it lies 16 left of cx on top, while the side handles lie 8 from cy.
		path.quadTo(cx - 0.08f * width, mPadding + yLH, cx, mPadding);

		// top right
		path.quadTo(cx + 0.08f * width, mPadding + yLH, right - o1, mPadding + xLH);
		// Control (84.5, 0) lies on the view edge in the 100 example, yet the curve from (76.5,
		// 1.5) to (95, 5) only reaches y of about 1.15. It therefore stays inside the view.
		path.quadTo(right - o0, mPadding + yTH, right - xRH, mPadding + xRH);

		// right top
		path.quadTo(right - yTH, mPadding + o0, right - xLH, mPadding + o1);
		path.quadTo(right - yLH, cy - 0.08f * height, right, cy);

		// right bottom
		path.quadTo(right - yLH, cy + 0.08f * height, right - xLH, bottom - o1);
		path.quadTo(right - yTH, bottom - o0, right - xRH, bottom - xRH);

		// bottom right
		path.quadTo(right - o0, bottom - yTH, right - o1, bottom - xLH);
		path.quadTo(cx + 0.08f * width, bottom - yLH, cx, bottom);

		// bottom left
		path.quadTo(cx - 0.08f * width, bottom - yLH, mPadding + o1, bottom - xLH);
		path.quadTo(mPadding + o0, bottom - yTH, mPadding + xRH, bottom - xRH);

		// left bottom
		path.quadTo(mPadding + yTH, bottom - o0, mPadding + xLH, bottom - o1);
		path.quadTo(mPadding + yLH, cy + 0.08f * height, mPadding, cy);

		// left top
		path.quadTo(mPadding + yLH, cy - 0.08f * height, mPadding + xLH, mPadding + o1);
		// Ends exactly at the moveTo point, so the closing segment has zero length.
		path.quadTo(mPadding + yTH, mPadding + o0, mPadding + xRH, mPadding + xRH);

		// close it
		path.close();

		// A new Path is built on every call; the painter below reuses one.
		return path;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		// Each call returns a new painter instance.
		return new QuadScallopShapePathSource();
	}

	static final class QuadScallopShapePathSource extends PathPainter {

		public QuadScallopShapePathSource() {}

		@Override
		public final void updateShape() {
			// Reuses the inherited path when it already exists, and reset() removes the previous
			// contour before redrawing at the current iconSize.
			path = path != null ? path : new Path();
			path.reset();

			// Edges meet 0.112 and 0.888 of iconSize at the midpoints. The corner points sit at
			// 0.148 and 0.852, the outward handles reach 0.104 and 0.896, and the dips reach 0.199
			// and 0.801.
			path.moveTo(iconSize * 0.148f, iconSize * 0.148f);
			path.quadTo(iconSize * 0.227f, iconSize * 0.104f, iconSize * 0.29f, iconSize * 0.116f);
			path.quadTo(iconSize * 0.433f, iconSize * 0.199f, iconSize * 0.5f, iconSize * 0.112f);
			path.quadTo(iconSize * 0.567f, iconSize * 0.199f, iconSize * 0.71f, iconSize * 0.116f);
			path.quadTo(iconSize * 0.773f, iconSize * 0.104f, iconSize * 0.852f, iconSize * 0.148f);
			path.quadTo(iconSize * 0.896f, iconSize * 0.227f, iconSize * 0.884f, iconSize * 0.29f);
			path.quadTo(iconSize * 0.801f, iconSize * 0.433f, iconSize * 0.888f, iconSize * 0.5f);
			path.quadTo(iconSize * 0.801f, iconSize * 0.567f, iconSize * 0.884f, iconSize * 0.71f);
			path.quadTo(iconSize * 0.896f, iconSize * 0.773f, iconSize * 0.852f, iconSize * 0.852f);
			path.quadTo(iconSize * 0.773f, iconSize * 0.896f, iconSize * 0.71f, iconSize * 0.884f);
			path.quadTo(iconSize * 0.567f, iconSize * 0.801f, iconSize * 0.5f, iconSize * 0.888f);
			path.quadTo(iconSize * 0.433f, iconSize * 0.801f, iconSize * 0.29f, iconSize * 0.884f);
			path.quadTo(iconSize * 0.227f, iconSize * 0.896f, iconSize * 0.148f, iconSize * 0.852f);
			path.quadTo(iconSize * 0.104f, iconSize * 0.773f, iconSize * 0.116f, iconSize * 0.71f);
			path.quadTo(iconSize * 0.199f, iconSize * 0.567f, iconSize * 0.112f, iconSize * 0.5f);
			path.quadTo(iconSize * 0.199f, iconSize * 0.433f, iconSize * 0.116f, iconSize * 0.29f);
			path.quadTo(iconSize * 0.104f, iconSize * 0.227f, iconSize * 0.148f, iconSize * 0.148f);

			path.close();

			bounds = bounds != null ? bounds : new RectF();
			// bounds is reused and set to the central square from 0.245 to 0.755 of iconSize,
			// which lies inside the deepest dip at 0.199.
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}
}
