/*
 * Builds a frame with rounded corners whose edges alternate small V-shaped zigs with shallow
 * inward curves. createPath sizes a zig unit from the shorter canvas side and counts how many
 * zig-and-curve repeats fit on each edge. It spreads the leftover length into the curves, then
 * walks the edges clockwise from the top-left corner. Each edge opens with a fixed zig, runs its
 * repeats, then closes with a zig and a quadratic corner. ZigzagFramePainter traces a fixed icon
 * outline scaled by iconSize, with bounds from 0.320 to 0.860 drawn over it.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class ZigzagFrameShape extends PathShape {
	static final class ZigzagFramePainter extends PathPainter {

		public ZigzagFramePainter() {}

		@Override
		public final void updateShape() {
			// The top edge runs from the rounded corner through a zig run to (0.860, 0.140). The
			// outline then steps in along the bounds square's top and left edges and returns up
			// the left side to the corner.
			path   = (  path!=null) ? path   : new Path();
			path.reset();
			path.moveTo		(	iconSize * 0.247f,		iconSize * 0.140f);
			path.lineTo		(	iconSize * 0.327f,		iconSize * 0.140f);
			path.lineTo		(	iconSize * 0.380f,		iconSize * 0.193f);
			path.lineTo		(	iconSize * 0.423f,		iconSize * 0.140f);
			path.lineTo		(	iconSize * 0.465f,		iconSize * 0.193f);
			path.lineTo		(	iconSize * 0.519f,		iconSize * 0.140f);

			path.cubicTo	(	iconSize * 0.647f,		iconSize * 0.140f,
								iconSize * 0.711f,		iconSize * 0.257f,
								iconSize * 0.764f,		iconSize * 0.140f);
			path.lineTo		(	iconSize * 0.817f,		iconSize * 0.193f);
			path.lineTo		(	iconSize * 0.860f,		iconSize * 0.140f);

			path.lineTo		(	iconSize * 0.860f,		iconSize * 0.320f);

			path.lineTo		(	iconSize * 0.320f,		iconSize * 0.320f);
			path.lineTo		(	iconSize * 0.320f,		iconSize * 0.860f);

			path.lineTo		(	iconSize * 0.140f,		iconSize * 0.860f);
			path.lineTo		(	iconSize * 0.193f,		iconSize * 0.817f);
			path.lineTo		(	iconSize * 0.140f,		iconSize * 0.764f);

			path.cubicTo(		iconSize * 0.140f,		iconSize * 0.636f,
								iconSize * 0.257f,      iconSize * 0.572f,
								iconSize * 0.140f,      iconSize * 0.519f);
			path.lineTo		(	iconSize * 0.193f,      iconSize * 0.465f);
			path.lineTo		(	iconSize * 0.140f,      iconSize * 0.423f);
			path.lineTo		(	iconSize * 0.193f,      iconSize * 0.380f);
			path.lineTo		(	iconSize * 0.140f,      iconSize * 0.327f);

			path.lineTo		(	iconSize * 0.140f,      iconSize * 0.247f);
			path.quadTo		(	iconSize * 0.140f,      iconSize * 0.140f,
								iconSize * 0.247f,      iconSize * 0.140f);

			path.close();
			bounds = (bounds!=null) ? bounds : new RectF();
			bounds.set( iconSize * 0.320f, iconSize * 0.320f,
					iconSize * 0.860f, iconSize * 0.860f);
		}
	}

	@Override
	public final Path createPath (int canvasWidth, int canvasHeight) {
		// For a 500x500 canvas: outerPadding 5, padding1 7, space1 5.6, innerWidth 490 and
		// minZigSpan 53.76.
		float paddingBase = (canvasWidth >= canvasHeight) ? canvasHeight : canvasWidth;
		float outerPadding = paddingBase * 0.01f
				,outerPadding2 = outerPadding * 2f
				,innerLeft = outerPadding
				,innerRight = canvasWidth - outerPadding
				,innerTop = outerPadding
				,innerBottom = canvasHeight - outerPadding
				,padding1 = paddingBase * 0.024f - outerPadding
				,space1 = padding1 * 0.8f
				,innerWidth = canvasWidth - outerPadding2
				,innerHeight = canvasHeight - outerPadding2
				,minZigSpan = space1 * 9.6f;

		// With those numbers, hZigs = (int)((490 - 53.76) / 53.76) = (int)8.11 = 8. If an inner
		// side is under twice minZigSpan, the count is 0, so hSpace is divided by zero, but every
		// loop that reads it then runs zero times.
		int hZigs = (int) ((innerWidth - minZigSpan) / minZigSpan);
		// hSpace = (490 - (8*3.6 + 9.6)*5.6) / 8 = (490 - 215.04) / 8 ≈ 34.37. Each repeat then
		// spans 3.6*space1 + hSpace, so the repeats plus 9.6*space1 of fixed length add up to the
		// inner edge.
		int vZigs = (int) ((innerHeight - minZigSpan) / minZigSpan);

		// leftover length per zig, spread evenly along each edge
		float hSpace = (innerWidth - (hZigs * 3.6f + 9.6f) * space1) / hZigs
				,vSpace = (innerHeight - (3.6f * vZigs + 9.6f) * space1) / vZigs
				,zigSize = space1 * 0.8f
				,zigStep = zigSize + space1
				,hPathHeight = zigStep + hSpace
				,hPathHeightHalf = zigStep + hSpace * 0.5f
				,hPathHeightHalfH = zigStep + hSpace * 0.75f
				,hZigEnd = hPathHeight + space1
				,hPathWidth = hZigEnd + zigSize
				,vPathHeight = zigStep + vSpace
				,vPathHeightHalf = zigStep + 0.5f * vSpace
				,vPathHeightHalfH = zigStep + vSpace * 0.75f
				,vZigEnd = vPathHeight + space1
				,vPathWidth = vZigEnd + zigSize
				,curveDepth = space1 * 2.2f
				,cornerSize = space1 * 2f
				,cornerEnd = space1 * 3f
				,zigStart = space1 * 4f;

		Path path = new Path();

		// top edge, left to right
		path.moveTo(innerLeft + cornerSize, innerTop);
		path.lineTo(innerLeft + cornerEnd, innerTop);
		path.lineTo(innerLeft + zigStart, innerTop + space1);
		// nowXLoc marks the start of the next repeat. Each pass draws a V of width zigStep, then a
		// curve whose middle control point dips curveDepth inward, then a second V. It then moves
		// on by hPathWidth.
		float nowXLoc = innerLeft + zigStart + zigSize;
		path.lineTo(nowXLoc, innerTop);
		for (int zig= 0; zig < hZigs; ++zig) {
			path.lineTo(nowXLoc + zigSize, innerTop + space1);
			path.lineTo(nowXLoc + zigStep, innerTop);
			path.cubicTo(nowXLoc + hPathHeightHalf, innerTop,
					nowXLoc + hPathHeightHalfH, innerTop + curveDepth,
					nowXLoc + hPathHeight, innerTop);
			path.lineTo(nowXLoc + hZigEnd, innerTop + space1);
			nowXLoc += hPathWidth;
			path.lineTo(nowXLoc, innerTop);
		}
		// One more zig follows the repeats, then a straight run into the rounded corner.
		path.lineTo(nowXLoc + zigSize, innerTop + space1);
		path.lineTo(nowXLoc + zigSize + space1, innerTop);

		path.lineTo(	innerRight - cornerSize,
						innerTop);

		// The control point sits at the exact corner, so the quadratic rounds the corner over
		// cornerSize along each side.
		path.quadTo(	innerRight,
						innerTop,
						innerRight,
						innerTop + cornerSize);

		// right edge, top to bottom
		path.lineTo(	innerRight,
						innerTop + cornerEnd);
		// The right edge repeats the top sequence rotated. x offsets become subtractions from
		// innerRight, so the zigs and curves point into the frame.
		path.lineTo(	innerRight - space1,
						innerTop + zigStart);
		float nowYLoc = innerTop + zigStart + zigSize;
		path.lineTo(	innerRight,
						nowYLoc);
		for (int zig2 = 0; zig2 < vZigs; ++zig2) {
			path.lineTo(	innerRight - space1,
					nowYLoc + zigSize);
			path.lineTo(	innerRight,
					nowYLoc + zigStep);
			path.cubicTo(	innerRight,
					nowYLoc + vPathHeightHalf,
					innerRight - curveDepth,
					nowYLoc + vPathHeightHalfH,
					innerRight,
					nowYLoc + vPathHeight);
			path.lineTo(	innerRight - space1,
					nowYLoc + vZigEnd);
			nowYLoc += vPathWidth;
			path.lineTo(	innerRight,
					nowYLoc);
		}
		path.lineTo(	innerRight - space1,
				nowYLoc + zigSize);
		path.lineTo(	innerRight,
				nowYLoc + zigSize + space1);

		path.lineTo(	innerRight,
				innerBottom - cornerSize);

		path.quadTo(innerRight,
				innerBottom,
				innerRight - cornerSize,
				innerBottom);

		// bottom edge, right to left
		path.lineTo(	innerRight - cornerEnd,
						innerBottom);
		// The bottom edge mirrors the top, with x decreasing from innerRight and y offsets
		// subtracted from innerBottom.
		path.lineTo(	innerRight - zigStart,
						innerBottom - space1);
		float nowXLoc2 = innerRight - zigStart - zigSize;
		path.lineTo(	nowXLoc2,
						innerBottom);
		for (int zig3 = 0; zig3 < hZigs; ++zig3 ) {
			path.lineTo(	nowXLoc2 - zigSize,
					innerBottom - space1);
			path.lineTo(	nowXLoc2 - zigStep,
					innerBottom);
			path.cubicTo(	nowXLoc2 - hPathHeightHalf,
					innerBottom,
					nowXLoc2 - hPathHeightHalfH,
					innerBottom - curveDepth,
					nowXLoc2 - hPathHeight,
					innerBottom);
			path.lineTo(	nowXLoc2 - hZigEnd,
					innerBottom - space1);
			nowXLoc2 -= hPathWidth;
			path.lineTo(	nowXLoc2,
					innerBottom);
		}
		path.lineTo(	nowXLoc2 - zigSize,
				innerBottom - space1);
		path.lineTo(	nowXLoc2 - zigSize - space1,
				innerBottom);

		path.lineTo(	innerLeft + cornerSize,
				innerBottom);

		path.quadTo(	innerLeft,
				innerBottom,
				innerLeft,
				innerBottom - cornerSize);

		// left edge, bottom to top
		path.lineTo(	innerLeft,
				innerBottom - cornerEnd);

		path.lineTo(	innerLeft + space1,
				innerBottom - zigStart);

		float nowYLoc2 = innerBottom - zigStart - zigSize;
		path.lineTo(	innerLeft,
				nowYLoc2);
		for (int zig4 = 0; zig4 < vZigs; ++zig4 ) {
			path.lineTo(	innerLeft + space1,
					nowYLoc2 - zigSize );
			path.lineTo(	innerLeft,
					nowYLoc2 - zigStep );
			path.cubicTo(	innerLeft,
					nowYLoc2 - vPathHeightHalf,
					innerLeft + curveDepth,
					nowYLoc2 - vPathHeightHalfH,
					innerLeft,
					nowYLoc2 - vPathHeight);
			path.lineTo(	innerLeft + space1,
					nowYLoc2 - vZigEnd);
			nowYLoc2 -= vPathWidth;
			path.lineTo(	innerLeft,
					nowYLoc2);
		}
		path.lineTo(	innerLeft + space1,
				nowYLoc2 - zigSize );
		path.lineTo(	innerLeft,
				nowYLoc2 - zigSize - space1 );

		path.lineTo(	innerLeft,
				innerTop + cornerSize);
		// The last corner ends exactly at the moveTo point, so close adds no visible segment.
		path.quadTo(	innerLeft,
						innerTop,
						innerLeft + cornerSize,
						innerTop);
		path.close();

		return path;
	}

	@Override
	public final IconDrawable createPainter () {
		return new ZigzagFramePainter();
	}

	public ZigzagFrameShape () {}

	@Override
	public final int getKind() {
		return 100;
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
