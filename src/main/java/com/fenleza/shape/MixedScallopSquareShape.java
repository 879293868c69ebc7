/*
 * Builds a closed outline for a square icon mask with rounded corners and one small inward notch
 * at the middle of each side. createPath traces each side in order: a long cubic from the corner
 * to just before the midpoint, a short cubic notch whose two handles point inward, another long
 * cubic to the next corner, and a quadratic curve around that corner. Offsets scale with the
 * shorter side, while the midpoints follow the real centre. createPainter returns a PathPainter
 * that redraws the same layout from fixed fractions of its iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class MixedScallopSquareShape extends PathShape {
	@Override
	public final int getKind() {
		return 208;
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
		// With width 200 and height 100 this is 100, so padding is 1 on both axes and notches and
		// corners keep the same size on every side.
		final float mSideLength = (width > height) ? height : width;
		final float mPadding = mSideLength * P;
		final float right = width - mPadding;
		final float bottom = height - mPadding;

		final float cx = width * 0.5f;
		final float cy = height * 0.5f;

		// offsets scaled by the shorter side
		final float XC = mSideLength * 0.075f;// X corner:           x of corner
		final float YC = mSideLength * 0.190f;

		final float xN = mSideLength * 0.045f;
		final float yN = mSideLength * 0.060f;
		final float o0 = mSideLength * 0.015f;
		final float o1 = mSideLength * 0.200f;
		final float o2 = mSideLength * 0.030f;
		final float o3 = mSideLength * 0.020f;

		/**
		 *  draw it :P
		 *  -------------------------------------------------------------------
		 */
		final Path path = new Path();
		// Starts at (8.5, 4) in the 100 example: XC right of the left edge and o2 below the top.
		path.moveTo(mPadding + XC, mPadding + o2);

		// top left
		path.cubicTo(mPadding + YC, mPadding + yN, cx - o1, mPadding, cx - xN, mPadding);

		// top right
		path.cubicTo(cx - o3, mPadding + xN, cx + o3, mPadding + xN, cx + xN, mPadding);
		// The preceding notch runs from (45.5, 1) to (54.5, 1), with both handles xN below the
		// edge at x 48 and 52. This curve then carries the edge out to (91.5, 4).
		path.cubicTo(cx + o1, mPadding, right - YC, mPadding + yN, right - XC, mPadding + o2);
		// Rounds the top-right corner through the control (97.5, 2.5) to (96, 8.5). Each of the
		// other corners uses the same offsets mirrored.
		path.quadTo(right - o0, mPadding + o0, right - o2, mPadding + XC);

		// right top
		path.cubicTo(right - yN, mPadding + YC, right, cy - o1, right, cy - xN);

		// right bottom
		path.cubicTo(right - xN, cy - o3, right - xN, cy + o3, right, cy + xN);
		// The right side repeats the top side with x and y swapped. Its notch spans cy minus xN to
		// cy plus xN, with both handles xN left of right.
		path.cubicTo(right, cy + o1, right - yN, bottom - YC, right - o2, bottom - XC);
		path.quadTo(right - o0, bottom - o0, right - XC, bottom - o2);

		// bottom right
		path.cubicTo(right - YC, bottom - yN, cx + o1, bottom, cx + xN, bottom);

		// bottom left
		path.cubicTo(cx + o3, bottom - xN, cx - o3, bottom - xN, cx - xN, bottom);
		path.cubicTo(cx - o1, bottom, mPadding + YC, bottom - yN, mPadding + XC, bottom - o2);
		path.quadTo(mPadding + o0, bottom - o0, mPadding + o2, bottom - XC);

		// left bottom
		path.cubicTo(mPadding + yN, bottom - YC, mPadding, cy + o1, mPadding, cy + xN);
		// Left-side notch, traced upward from cy plus xN to cy minus xN, with handles xN in from
		// the left edge.
		path.cubicTo(mPadding + xN, cy + o3, mPadding + xN, cy - o3, mPadding, cy - xN);

		// left top
		path.cubicTo(mPadding, cy - o1, mPadding + yN, mPadding + YC, mPadding + o2, mPadding + XC);
		// Ends exactly at the moveTo point, so the closing segment has zero length.
		path.quadTo(mPadding + o0, mPadding + o0, mPadding + XC, mPadding + o2);

		// close it
		path.close();

		// A new Path is built on every call; the painter below reuses its own.
		return path;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		// Each call returns a new painter instance.
		return new MixedScallopSquareShapePathSource();
	}

	static final class MixedScallopSquareShapePathSource extends PathPainter {

		public MixedScallopSquareShapePathSource() {}

		@Override
		public final void updateShape() {
			// Reuses the inherited path when it already exists, and reset() clears the old contour
			// before the redraw.
			path = path != null ? path : new Path();
			path.reset();

			// Edges lie on 0.112 and 0.888 of iconSize. The notch handles sit at 0.175 or 0.825,
			// and the contour returns to (0.199, 0.151).
			path.moveTo(iconSize * 0.199f, iconSize * 0.151f);
			path.cubicTo(iconSize * 0.262f, iconSize * 0.175f, iconSize * 0.317f, iconSize * 0.112f, iconSize * 0.436f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.482f, iconSize * 0.175f, iconSize * 0.518f, iconSize * 0.175f, iconSize * 0.564f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.683f, iconSize * 0.112f, iconSize * 0.738f, iconSize * 0.175f, iconSize * 0.801f, iconSize * 0.151f);
			path.quadTo(iconSize * 0.869f, iconSize * 0.131f, iconSize * 0.849f, iconSize * 0.199f);
			path.cubicTo(iconSize * 0.825f, iconSize * 0.262f, iconSize * 0.888f, iconSize * 0.317f, iconSize * 0.888f, iconSize * 0.436f);
			path.cubicTo(iconSize * 0.825f, iconSize * 0.482f, iconSize * 0.825f, iconSize * 0.518f, iconSize * 0.888f, iconSize * 0.564f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.683f, iconSize * 0.825f, iconSize * 0.738f, iconSize * 0.849f, iconSize * 0.801f);
			path.quadTo(iconSize * 0.869f, iconSize * 0.869f, iconSize * 0.801f, iconSize * 0.849f);
			path.cubicTo(iconSize * 0.738f, iconSize * 0.825f, iconSize * 0.683f, iconSize * 0.888f, iconSize * 0.564f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.518f, iconSize * 0.825f, iconSize * 0.482f, iconSize * 0.825f, iconSize * 0.436f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.317f, iconSize * 0.888f, iconSize * 0.262f, iconSize * 0.825f, iconSize * 0.199f, iconSize * 0.849f);
			path.quadTo(iconSize * 0.131f, iconSize * 0.869f, iconSize * 0.151f, iconSize * 0.801f);
			path.cubicTo(iconSize * 0.175f, iconSize * 0.738f, iconSize * 0.112f, iconSize * 0.683f, iconSize * 0.112f, iconSize * 0.564f);
			path.cubicTo(iconSize * 0.175f, iconSize * 0.518f, iconSize * 0.175f, iconSize * 0.482f, iconSize * 0.112f, iconSize * 0.436f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.317f, iconSize * 0.175f, iconSize * 0.262f, iconSize * 0.151f, iconSize * 0.199f);
			path.quadTo(iconSize * 0.131f, iconSize * 0.131f, iconSize * 0.199f, iconSize * 0.151f);

			path.close();

			bounds = bounds != null ? bounds : new RectF();
			// bounds is reused and set to the central square from 0.245 to 0.755 of iconSize,
			// which lies inside the notches at 0.175.
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}
}
