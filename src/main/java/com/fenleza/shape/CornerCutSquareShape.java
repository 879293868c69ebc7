/*
 * Builds a closed outline for a square icon mask with four diagonally cut corners and a shallow
 * inward dip at the middle of each side. createPath scales every offset by the shorter of width
 * and height. A non-square view therefore stretches the outline along its longer axis, while the
 * corner cuts and dips keep their size. The outline is traced clockwise in screen coordinates,
 * starting just after the top-left cut. createPainter returns a separate PathPainter that rebuilds
 * a similar outline from fixed fractions of its iconSize instead of from view dimensions.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class CornerCutSquareShape extends PathShape {
	@Override
	public final int getKind() {
		// Differs from the kind values 205, 207 and 208 returned by QuadScallopShape,
		// CubicScallopSquareShape and MixedScallopSquareShape.
		return 206;
	}

	@Override
	public final float getPaddingRatio() {
		// createPath does not read this ratio; it applies its own 1% inset through P.
		return 0.055f;
	}

	@Override
	public final Path createPath(final int width, final int height) {
		/**
		 *  preparing the parameters
		 *  -------------------------------------------------------------------
		 */
		final float P = 0.01f;// padding
		// The shorter side drives every offset. With width 200 and height 100 it is 100, so
		// padding is 1 on both axes and the corner cuts stay 6 long, while cx moves to 100.
		final float mSideLength = (width > height) ? height : width;
		final float mPadding = mSideLength * P;
		final float right = width - mPadding;
		final float bottom = height - mPadding;

		final float cx = width * 0.5f;
		final float cy = height * 0.5f;

		// For a 100 by 100 view these come to 6, 29, 5 and 8. yCH places the first handle along
		// each edge, and yNH is how far the midpoint handles reach inward, which makes the dip.
		final float xCH = mSideLength * 0.06f;// corner cut size
		final float yCH = mSideLength * 0.29f;// Y corner handle
		final float xNH = mSideLength * 0.05f;// X notch handle
		final float yNH = mSideLength * 0.08f;// Y notch handle

		/**
		 *  draw it :P
		 *  -------------------------------------------------------------------
		 */
		final Path path = new Path();
		// In the 100 example the outline starts at (7, 1), just right of the top-left cut. The
		// closing segment draws that corner's diagonal back to here.
		path.moveTo(mPadding + xCH, mPadding);

		// top left
		path.cubicTo(mPadding + yCH, mPadding, cx - xNH, mPadding + yNH, cx, mPadding);

		// top right
		path.cubicTo(cx + xNH, mPadding + yNH, right - yCH, mPadding, right - xCH, mPadding);
		// Straight diagonal cutting off the top-right corner, from (93, 1) to (99, 7) in the 100
		// example. The bottom-right and bottom-left cuts use the same pattern.
		path.lineTo(right, mPadding + xCH);

		// right top
		path.cubicTo(right, mPadding + yCH, right - yNH, cy - xNH, right, cy);

		// right bottom
		path.cubicTo(right - yNH, cy + xNH, right, bottom - yCH, right, bottom - xCH);
		path.lineTo(right - xCH + 0, bottom);

		// bottom right
		path.cubicTo(right - yCH, bottom, cx + xNH, bottom - yNH, cx, bottom);

		// bottom left
		path.cubicTo(cx - xNH, bottom - yNH, mPadding + yCH, bottom, mPadding + xCH, bottom);
		path.lineTo(mPadding, bottom - xCH);

		// left bottom
		path.cubicTo(mPadding, bottom - yCH, mPadding + yNH, cy + xNH, mPadding, cy);

		// left top
		path.cubicTo(mPadding + yNH, cy - xNH, mPadding, mPadding + yCH, mPadding, mPadding + xCH);

		// close it
		path.close();

		// A new Path is built on every call, whereas the painter below reuses one Path across
		// updates.
		return path;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		// Each call returns a new painter instance.
		return new CornerCutSquareShapePathSource();
	}

	static final class CornerCutSquareShapePathSource extends PathPainter {

		public CornerCutSquareShapePathSource() {}

		@Override
		public final void updateShape() {
			// Reuses the inherited path when it already exists, and reset() clears the previous
			// segments so that repeated updates do not stack outlines.
			path = path != null ? path : new Path();
			path.reset();

			// The outline spans 0.112 to 0.888 of iconSize on both axes, so it is always square.
			// Each corner cut has legs of 0.079, for example from 0.191 down to 0.112.
			path.moveTo(iconSize * 0.191f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.349f, iconSize * 0.112f, iconSize * 0.421f, iconSize * 0.218f, iconSize * 0.5f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.579f, iconSize * 0.218f, iconSize * 0.651f, iconSize * 0.112f, iconSize * 0.809f, iconSize * 0.112f);
			path.lineTo(iconSize * 0.888f, iconSize * 0.191f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.349f, iconSize * 0.782f, iconSize * 0.421f, iconSize * 0.888f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.782f, iconSize * 0.579f, iconSize * 0.888f, iconSize * 0.651f, iconSize * 0.888f, iconSize * 0.809f);
			path.lineTo(iconSize * 0.809f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.651f, iconSize * 0.888f, iconSize * 0.579f, iconSize * 0.782f, iconSize * 0.5f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.421f, iconSize * 0.782f, iconSize * 0.349f, iconSize * 0.888f, iconSize * 0.191f, iconSize * 0.888f);
			path.lineTo(iconSize * 0.112f, iconSize * 0.809f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.651f, iconSize * 0.218f, iconSize * 0.579f, iconSize * 0.112f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.218f, iconSize * 0.421f, iconSize * 0.112f, iconSize * 0.349f, iconSize * 0.112f, iconSize * 0.191f);

			path.close();

			bounds = bounds != null ? bounds : new RectF();
			// bounds is reused in the same way and set to the central square from 0.245 to 0.755
			// of iconSize. That square lies inside the outline, since no handle reaches further
			// inward than 0.218.
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}
}
