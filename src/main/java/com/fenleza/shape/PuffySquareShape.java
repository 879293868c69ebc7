/*
 * Builds a closed, square outline with puffed corners and a dip at the middle of each side, as an
 * android.graphics.Path fitted to a canvas size. A nested painter draws a similar outline at fixed
 * fractions of an icon size. createPath derives every point from the canvas's shorter side and
 * centre, and traces the edges clockwise from the top-left corner. The painter refills the path
 * and bounds objects it inherits on each updateShape call, reusing them once allocated.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class PuffySquareShape extends PathShape
{
	public PuffySquareShape(){}

	@Override
	public int getKind()
	{
		return 203;
	}

	@Override
	public IconDrawable createPainter()
	{
		return new PuffySquareIcon();
	}

	@Override
	public boolean isCurved()
	{
		return true;
	}

	@Override
	public float getPaddingRatio()
	{
		return 0.055f;
	}

	@Override
	public Path createPath( int canvasWidth, int canvasHeight )
	{
		// Worked for 100×100: s = 100, space = 1, so l = t = 1, r = b = 99, cx = cy = 50 and the
		// start point is (2.5, 2.5).
		float s = (canvasWidth>canvasHeight) ? (float) canvasHeight : (float) canvasWidth;

		final float space = 0.01f*s;
		final float l = space + 0;
		final float t = space + 0;
		final float r = (float) canvasWidth - space;
		final float b = (float) canvasHeight - space;
		//
		final float cx = 0.5f*canvasWidth;
		final float cy = 0.5f*canvasHeight;

		// corner point and its two curves
		final float tl1a = 0.015f*s;
		final float tl1bx = 0.075f*s;
		// tl1by is -0.0f*s, which evaluates to zero, so the first corner control point lies on the
		// edge line.
		final float tl1by = -0.0f*s;
		final float tl2ax = 0.12f*s;
		final float tl2ay = 0.085f*s;
		final float tl3ax = 0.17f*s;
		final float tl3ay = 0.005f*s;
		// curves towards the middle of each side
		final float m1ax = 0.28f*s;
		// m1ay is negative and puts a control point outside the edge, while m2ay pulls the
		// controls beside each midpoint 0.095·s inward; together they form the dip at the centre
		// of each side.
		final float m1ay = -0.025f*s;
		final float m2ax = 0.04f*s;
		final float m2ay = 0.095f*s;

		// Sixteen cubics, four per edge: from the corner to 0.17·s along the edge, on to the edge
		// midpoint, on to 0.17·s before the far corner, then into the next corner.
		final Path p = new Path();
		//	start
		p.moveTo( l+tl1a, t+tl1a );
		//	top edge
		p.cubicTo(
				l+tl1bx, t+tl1by,
				l+tl2ax, t+tl2ay,
				l+tl3ax, t+tl3ay
		);
		// For 100×100, the first cubic ends at (18, 1.5) with controls (8.5, 1) and (13, 9.5).
		// This one ends at (50, 1.5) with controls (29, -1.5) and (46, 10.5).
		p.cubicTo(
				l+m1ax, t+m1ay,
				cx-m2ax, t+m2ay,
				cx, t+tl3ay
		);
		// The middle segments end at cx while their outer controls stay 0.28·s from the corners.
		// On a wide canvas only these segments stretch, and the corner segments keep their 0.17·s
		// length.
		p.cubicTo(
				cx+m2ax, t+m2ay,
				r-m1ax, t+m1ay,
				r-tl3ax, t+tl3ay
		);
		p.cubicTo(
				r-tl2ax, t+tl2ay,
				r-tl1bx, t+tl1by,
				r-tl1a, t+tl1a
		);
		//	right edge
		p.cubicTo(
				r-tl1by, t+tl1bx,
				r-tl2ay, t+tl2ax,
				r-tl3ay, t+tl3ax
		);
		// The right edge reuses the top-edge offsets with x and y swapped and subtracted from r.
		// On a square canvas the outline therefore looks the same after a quarter turn.
		p.cubicTo(
				r-m1ay, t+m1ax,
				r-m2ay, cy-m2ax,
				r-tl3ay, cy
		);
		p.cubicTo(
				r-m2ay, cy+m2ax,
				r-m1ay, b-m1ax,
				r-tl3ay, b-tl3ax
		);
		p.cubicTo(
				r-tl2ay, b-tl2ax,
				r-tl1by, b-tl1bx,
				r-tl1a, b-tl1a
		);
		//	bottom edge
		p.cubicTo(
				r-tl1bx, b-tl1by,
				r-tl2ax, b-tl2ay,
				r-tl3ax, b-tl3ay
		);
		// The bottom and left edges mirror the top and right ones by subtracting from b or adding
		// to l, which makes the outline symmetric across both centre lines.
		p.cubicTo(
				r-m1ax, b-m1ay,
				cx+m2ax, b-m2ay,
				cx, b-tl3ay
		);
		p.cubicTo(
				cx-m2ax, b-m2ay,
				l+m1ax, b-m1ay,
				l+tl3ax, b-tl3ay
		);
		p.cubicTo(
				l+tl2ax, b-tl2ay,
				l+tl1bx, b-tl1by,
				l+tl1a, b-tl1a
		);
		//	left edge
		p.cubicTo(
				l+tl1by, b-tl1bx,
				l+tl2ay, b-tl2ax,
				l+tl3ay, b-tl3ax
		);
		p.cubicTo(
				l+m1ay, b-m1ax,
				l+m2ay, cy+m2ax,
				l+tl3ay, cy
		);
		p.cubicTo(
				l+m2ay, cy-m2ax,
				l+m1ay, t+m1ax,
				l+tl3ay, t+tl3ax
		);
		// This last cubic ends at the start point, so the following close() draws no extra line.
		p.cubicTo(
				l+tl2ay, t+tl2ax,
				l+tl1by, t+tl1bx,
				l+tl1a, t+tl1a
		);

		p.close();

		return p;
	}

	/**
	 * Fixed-fraction icon outline built from quadTo, lineTo and cubicTo instead of the all-cubic
	 * construction above, with corners at 0.115/0.885 and mid-edge points at 0.109/0.891. It never
	 * calls createPath.
	 */
	static final class PuffySquareIcon extends PathPainter
	{
		public PuffySquareIcon(){}

		@Override
		public void updateShape()
		{
			path = (path != null) ? path : new Path();
			// The reused path must be cleared first, otherwise every updateShape call would append
			// a further contour.
			path.reset();
				path.moveTo( iconSize*0.115f, iconSize*0.115f );
				path.quadTo( iconSize*0.164f, iconSize*0.115f, iconSize*0.241f, iconSize*0.164f );
				path.lineTo( iconSize*0.297f, iconSize*0.115f );
				path.cubicTo( iconSize*0.374f, iconSize*0.104f, iconSize*0.445f, iconSize*0.241f, iconSize*0.5f, iconSize*0.109f );
				path.cubicTo( iconSize*0.555f, iconSize*0.241f, iconSize*0.627f, iconSize*0.104f, iconSize*0.704f, iconSize*0.115f );
				path.lineTo( iconSize*0.758f, iconSize*0.164f );
				path.quadTo( iconSize*0.836f, iconSize*0.115f, iconSize*0.885f, iconSize*0.115f );
				path.quadTo( iconSize*0.885f, iconSize*0.164f, iconSize*0.836f, iconSize*0.241f );
				path.lineTo( iconSize*0.885f, iconSize*0.297f );
				path.cubicTo( iconSize*0.896f, iconSize*0.374f, iconSize*0.758f, iconSize*0.445f, iconSize*0.891f, iconSize*0.5f );
				path.cubicTo( iconSize*0.758f, iconSize*0.555f, iconSize*0.896f, iconSize*0.627f, iconSize*0.885f, iconSize*0.704f );
				path.lineTo( iconSize*0.836f, iconSize*0.758f );
				path.quadTo( iconSize*0.885f, iconSize*0.836f, iconSize*0.885f, iconSize*0.885f );
				path.quadTo( iconSize*0.836f, iconSize*0.885f, iconSize*0.758f, iconSize*0.836f );
				path.lineTo( iconSize*0.704f, iconSize*0.885f );
				path.cubicTo( iconSize*0.627f, iconSize*0.896f, iconSize*0.555f, iconSize*0.758f, iconSize*0.5f, iconSize*0.891f );
				path.cubicTo( iconSize*0.445f, iconSize*0.758f, iconSize*0.374f, iconSize*0.896f, iconSize*0.297f, iconSize*0.885f );
				path.lineTo( iconSize*0.241f, iconSize*0.836f );
				path.quadTo( iconSize*0.164f, iconSize*0.885f, iconSize*0.115f, iconSize*0.885f );
				path.quadTo( iconSize*0.115f, iconSize*0.836f, iconSize*0.164f, iconSize*0.758f );
				path.lineTo( iconSize*0.115f, iconSize*0.704f );
				path.cubicTo( iconSize*0.104f, iconSize*0.627f, iconSize*0.241f, iconSize*0.555f, iconSize*0.109f, iconSize*0.5f );
				path.cubicTo( iconSize*0.241f, iconSize*0.445f, iconSize*0.104f, iconSize*0.374f, iconSize*0.115f, iconSize*0.297f );
				path.lineTo( iconSize*0.164f, iconSize*0.241f );
				path.quadTo( iconSize*0.115f, iconSize*0.164f, iconSize*0.115f, iconSize*0.115f );
			// The last quad already ends at the starting corner (0.115, 0.115), so close() adds
			// nothing visible.
			path.close();
			bounds = (bounds != null) ? bounds : new RectF();
			// bounds is a fixed central square from 0.245 to 0.755 of iconSize, unrelated to the
			// outline points.
			bounds.set( iconSize*0.245f, iconSize*0.245f, iconSize*0.755f, iconSize*0.755f );
		}
	}
}
