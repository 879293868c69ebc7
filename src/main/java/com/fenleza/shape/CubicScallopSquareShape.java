/*
 * Builds a closed outline for a square icon mask with small rounded corners and scalloped sides.
 * createPath traces each side as four cubic curves. They are joined at a point XR in from each
 * corner and at the midpoint, and the handle just past each joint is pulled inward to form a
 * scallop. A quadratic curve rounds each corner. All offsets scale with the shorter side, so
 * corners and scallops keep their size in a stretched view. createPainter returns a PathPainter
 * that redraws the same layout from fixed fractions of its iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class CubicScallopSquareShape extends PathShape {
	@Override
	public final int getKind() {
		return 207;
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
		// With width 200 and height 100 this is 100, so padding is 1 on both axes. The scallop
		// offsets stay the same, while the midpoint moves with the actual width.
		final float mSideLength = (width > height) ? height : width;
		final float mPadding = mSideLength * P;
		final float right = width - mPadding;
		final float bottom = height - mPadding;

		// The centre uses the real width and height rather than the shorter side, so each side's
		// midpoint joint sits at the true middle of the view.
		final float cx = width * 0.5f;
		final float cy = height * 0.5f;

		// offsets scaled by the shorter side
		final float XC = mSideLength * 0.075f;// X corner:           x of corner
		final float YC = mSideLength * 0.190f;
		final float XL = mSideLength * 0.170f;
		final float XR = mSideLength * 0.290f;
		final float XH = mSideLength * 0.340f;
		final float XS = mSideLength * 0.110f;
		final float o0 = mSideLength * 0.030f;
		final float o1 = mSideLength * 0.040f;
		final float o2 = mSideLength * 0.080f;
		final float o3 = mSideLength * 0.015f;


		/**
		 *  draw it :P
		 *  -------------------------------------------------------------------
		 */
		final Path path = new Path();
		// Starts at (8.5, 4) in the 100 example: XC in from the left and o0 down from the top.
		// This leaves the corner ends slightly inside the padding line.
		path.moveTo(mPadding + XC, mPadding + o0);

		// top left
		path.cubicTo(mPadding + YC, mPadding + o1, mPadding + XL, mPadding, mPadding + XR, mPadding);
		// The first handle, at (35, 9), dips o2 below the edge just after the joint at (30, 1).
		// This forms the inward scallop before the top midpoint at (50, 1).
		path.cubicTo(mPadding + XH, mPadding + o2, cx - XS, mPadding, cx, mPadding);

		// top right
		path.cubicTo(cx + XS, mPadding, right - XH, mPadding + o2, right - XR, mPadding);
		path.cubicTo(right - XL, mPadding, right - YC, mPadding + o1, right - XC, mPadding + o0);
		// Rounds the top-right corner from (91.5, 4) through the control (97.5, 2.5) to (96, 8.5),
		// where the right side begins. The other three corners mirror this.
		path.quadTo(right - o3, mPadding + o3, right - o0, mPadding + XC);

		// right top
		path.cubicTo(right - o1, mPadding + YC, right, mPadding + XL, right, mPadding + XR);
		// The right side repeats the top side with x and y swapped, measured in from right. Here
		// the handle dips o2 left of the edge near the joint at y 30.
		path.cubicTo(right - o2, mPadding + XH, right, cy - XS, right, cy);

		// right bottom
		path.cubicTo(right, cy + XS, right - o2, bottom - XH, right, bottom - XR);
		path.cubicTo(right, bottom - XL, right - o1, bottom - YC, right - o0, bottom - XC);
		// The bottom-right corner uses the same rounding as the top-right corner, ending XC left
		// of right and o0 above bottom.
		path.quadTo(right - o3 + 0, bottom - o3, right - XC, bottom - o0);

		// bottom right
		path.cubicTo(right - YC, bottom - o1, right - XL, bottom, right - XR, bottom);
		path.cubicTo(right - XH, bottom - o2, cx + XS, bottom, cx, bottom);

		// bottom left
		path.cubicTo(cx - XS, bottom, mPadding + XH, bottom - o2, mPadding + XR, bottom);
		path.cubicTo(mPadding + XL, bottom, mPadding + YC, bottom - o1, mPadding + XC, bottom - o0);
		path.quadTo(mPadding + o3, bottom - o3, mPadding + o0, bottom - XC);

		// left bottom
		path.cubicTo(mPadding + o1, bottom - YC, mPadding, bottom - XL, mPadding, bottom - XR);
		path.cubicTo(mPadding + o2, bottom - XH, mPadding, cy + XS, mPadding, cy);

		// left top
		path.cubicTo(mPadding, cy - XS, mPadding + o2, mPadding + XH, mPadding, mPadding + XR);
		path.cubicTo(mPadding, mPadding + XL, mPadding + o1, mPadding + YC, mPadding + o0, mPadding + XC);
		// This last corner curve ends exactly at the moveTo point, so the closing segment has zero
		// length and only seals the contour.
		path.quadTo(mPadding + o3, mPadding + o3, mPadding + XC, mPadding + o0);

		// close it
		path.close();

		// A new Path is built on every call; the painter below instead keeps one Path and resets
		// it.
		return path;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		// Each call returns a new painter instance.
		return new CubicScallopSquareShapePathSource();
	}

	static final class CubicScallopSquareShapePathSource extends PathPainter {

		public CubicScallopSquareShapePathSource() {}

		@Override
		public final void updateShape() {
			// Reuses the inherited path when it already exists, and reset() drops the previous
			// segments before redrawing at the current iconSize.
			path = path != null ? path : new Path();
			path.reset();

			// Edges lie on 0.112 and 0.888 of iconSize. The scallop handles dip to 0.215, and the
			// corner controls sit at 0.144 or 0.856. The contour starts and ends at (0.183,
			// 0.151), so the closing segment adds nothing visible.
			path.moveTo(iconSize * 0.183f, iconSize * 0.151f);
			path.cubicTo(iconSize * 0.255f, iconSize * 0.171f, iconSize * 0.247f, iconSize * 0.112f, iconSize * 0.342f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.381f, iconSize * 0.215f, iconSize * 0.413f, iconSize * 0.112f, iconSize * 0.5f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.587f, iconSize * 0.112f, iconSize * 0.619f, iconSize * 0.215f, iconSize * 0.658f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.753f, iconSize * 0.112f, iconSize * 0.745f, iconSize * 0.171f, iconSize * 0.817f, iconSize * 0.151f);
			path.quadTo(iconSize * 0.856f, iconSize * 0.144f, iconSize * 0.849f, iconSize * 0.183f);
			path.cubicTo(iconSize * 0.829f, iconSize * 0.255f, iconSize * 0.888f, iconSize * 0.247f, iconSize * 0.888f, iconSize * 0.342f);
			path.cubicTo(iconSize * 0.785f, iconSize * 0.381f, iconSize * 0.888f, iconSize * 0.413f, iconSize * 0.888f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.587f, iconSize * 0.785f, iconSize * 0.619f, iconSize * 0.888f, iconSize * 0.658f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.753f, iconSize * 0.829f, iconSize * 0.745f, iconSize * 0.849f, iconSize * 0.817f);
			path.quadTo(iconSize * 0.856f, iconSize * 0.856f, iconSize * 0.817f, iconSize * 0.849f);
			path.cubicTo(iconSize * 0.745f, iconSize * 0.829f, iconSize * 0.753f, iconSize * 0.888f, iconSize * 0.658f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.619f, iconSize * 0.785f, iconSize * 0.587f, iconSize * 0.888f, iconSize * 0.5f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.413f, iconSize * 0.888f, iconSize * 0.381f, iconSize * 0.785f, iconSize * 0.342f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.247f, iconSize * 0.888f, iconSize * 0.255f, iconSize * 0.829f, iconSize * 0.183f, iconSize * 0.849f);
			path.quadTo(iconSize * 0.144f, iconSize * 0.856f, iconSize * 0.151f, iconSize * 0.817f);
			path.cubicTo(iconSize * 0.171f, iconSize * 0.745f, iconSize * 0.112f, iconSize * 0.753f, iconSize * 0.112f, iconSize * 0.658f);
			path.cubicTo(iconSize * 0.215f, iconSize * 0.619f, iconSize * 0.112f, iconSize * 0.587f, iconSize * 0.112f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.413f, iconSize * 0.215f, iconSize * 0.381f, iconSize * 0.112f, iconSize * 0.342f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.247f, iconSize * 0.171f, iconSize * 0.255f, iconSize * 0.151f, iconSize * 0.183f);
			path.quadTo(iconSize * 0.144f, iconSize * 0.144f, iconSize * 0.183f, iconSize * 0.151f);

			path.close();

			bounds = bounds != null ? bounds : new RectF();
			// bounds is reused and set to the central square from 0.245 to 0.755 of iconSize. That
			// square lies inside the outline, because the deepest handle reaches only 0.215.
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}
}
