/*
 * Builds a rectangle with scalloped, wave-shaped edges as an Android Path, in two forms:
 * createPath fits the outline to any width and height, and the nested Style painter redraws a
 * square version scaled by iconSize. createPath scales every wave offset by the shorter side, so
 * the waves keep their size while the corner-to-wave runs stretch along the longer side. Both
 * outlines start near the top-left corner and run clockwise on screen through 32 cubic segments,
 * eight per edge, and both are mirror symmetric about the center. createPainter returns a fresh
 * Style on each call, and that Style rebuilds its path and bounds whenever updateShape runs.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * 縁が波形の四角形
 */
public final class ScallopShape2 extends PathShape
{
	@Override
	public final int getKind()
	{
		return 220;
	}

	@Override
	public final boolean isCurved()
	{
		// Reports true because the outline in createPath is built entirely from cubic Bézier
		// segments.
		return true;
	}

	@Override
	public final float getPaddingRatio()
	{
		return 0.055f;
	}

	@Override
	public final Path createPath(int w, int h)
	{
		// 短辺を基準に各オフセットを決める
		final float size = w > h ? h : w;
		// Every edge is inset by one percent of the shorter side. For w = 200 and h = 100, size is
		// 100, so position is 1, right is 199, bottom is 99, and the start point is (3.5, 3.5).
		final float position = size * 0.01f;
		final float right = w - position;
		final float bottom = h - position;
		final float centerX = w * 0.5f;
		final float centerY = h * 0.5f;
		final float so = size * 0.025f;
		// The offsets with a negative factor (sst, sr, ssa) move control points outward. Because
		// position + ssa equals -0.015 times size, some control points fall outside the inset
		// rectangle and below zero.
		final float sst = size * -0.01f;
		final float s4 = size * 0.035f;
		final float sr = size * -0.015f;
		final float sq = size * 0.005f;
		final float sp = size * 0.06f;
		final float so2 = size * 0.07f;
		final float ssa = size * -0.025f;
		final float ssb = size * 0.02f;
		// These offsets, together with sx, sy, sz, sa, sb and sc, are measured from the edge
		// center. As a result, the central wave group spans 0.31 of size on each side of centerX
		// or centerY, whatever the other dimension is.
		final float ssv = size * 0.135f;
		final float ssvb = size * 0.31f;
		final float ssw = size * 0.26f;
		final float sx = size * 0.235f;
		final float sy = size * 0.18f;
		final float sz = size * 0.215f;
		final float sa = size * 0.17f;
		final float sb = size * 0.14f;
		final float sc = size * 0.1f;
		//path
		final Path path = new Path();
		path.moveTo(position + so, position + so);
		// This segment runs from the corner to the start of the central wave group. Its end point
		// follows centerX, so on a wide shape this is the segment that lengthens: with w = 200 and
		// h = 100 it ends at x = 100 - 31 = 69.
		path.cubicTo(position + sp, position + sst, position + ssv, position + s4, centerX - ssvb, position + s4);
		path.cubicTo(centerX - ssw, position + s4, centerX - sx, position + sr, centerX - sy, position + sq);
		path.cubicTo(centerX - sz, position + so, centerX - sa, position + sp, centerX - sb, position + so);
		// This is the dip into the middle of the top edge, ending exactly at centerX. The next
		// segment mirrors it, flipping the sign of each x offset and taking the control points in
		// reverse order.
		path.cubicTo(centerX - sc, position + so2, centerX - s4, position + ssa, centerX, position + ssb);
		path.cubicTo(centerX + s4, position + ssa, centerX + sc, position + so2, centerX + sb, position + so);
		path.cubicTo(centerX + sa, position + sp, centerX + sz, position + so, centerX + sy, position + sq);
		path.cubicTo(centerX + sx, position + sr, centerX + ssw, position + s4, centerX + ssvb, position + s4);
		path.cubicTo(right - ssv, position + s4, right - sp, position + sst, right - so, position + so);
		// The right edge repeats the top edge's eight segments with x and y swapped and measured
		// inward from right. Changing one edge's factors means changing all four to keep the
		// symmetry.
		path.cubicTo(right - sst, position + sp, right - s4, position + ssv, right - s4, centerY - ssvb);
		path.cubicTo(right - s4, centerY - ssw, right - sr, centerY - sx, right - sq, centerY - sy);
		path.cubicTo(right - so, centerY - sz, right - sp, centerY - sa, right - so, centerY - sb);
		path.cubicTo(right - so2, centerY - sc, right - ssa, centerY - s4, right - ssb, centerY);
		path.cubicTo(right - ssa, centerY + s4, right - so2, centerY + sc, right - so, centerY + sb);
		path.cubicTo(right - sp, centerY + sa, right - so, centerY + sz, right - sq, centerY + sy);
		path.cubicTo(right - sr, centerY + sx, right - s4, centerY + ssw, right - s4, centerY + ssvb);
		path.cubicTo(right - s4, bottom - ssv, right - sst, bottom - sp, right - so, bottom - so);
		path.cubicTo(right - sp, bottom - sst, right - ssv, bottom - s4, centerX + ssvb, bottom - s4);
		path.cubicTo(centerX + ssw, bottom - s4, centerX + sx, bottom - sr, centerX + sy, bottom - sq);
		path.cubicTo(centerX + sz, bottom - so, centerX + sa, bottom - sp, centerX + sb, bottom - so);
		path.cubicTo(centerX + sc, bottom - so2, centerX + s4, bottom - ssa, centerX, bottom - ssb);
		path.cubicTo(centerX - s4, bottom - ssa, centerX - sc, bottom - so2, centerX - sb, bottom - so);
		path.cubicTo(centerX - sa, bottom - sp, centerX - sz, bottom - so, centerX - sy, bottom - sq);
		path.cubicTo(centerX - sx, bottom - sr, centerX - ssw, bottom - s4, centerX - ssvb, bottom - s4);
		path.cubicTo(position + ssv, bottom - s4, position + sp, bottom - sst, position + so, bottom - so);
		path.cubicTo(position + sst, bottom - sp, position + s4, bottom - ssv, position + s4, centerY + ssvb);
		path.cubicTo(position + s4, centerY + ssw, position + sr, centerY + sx, position + sq, centerY + sy);
		path.cubicTo(position + so, centerY + sz, position + sp, centerY + sa, position + so, centerY + sb);
		path.cubicTo(position + so2, centerY + sc, position + ssa, centerY + s4, position + ssb, centerY);
		path.cubicTo(position + ssa, centerY - s4, position + so2, centerY - sc, position + so, centerY - sb);
		path.cubicTo(position + sp, centerY - sa, position + so, centerY - sz, position + sq, centerY - sy);
		path.cubicTo(position + sr, centerY - sx, position + s4, centerY - ssw, position + s4, centerY - ssvb);
		// The closing corner segment ends on the start point (position + so, position + so), so
		// close() adds no visible line.
		path.cubicTo(position + s4, position + ssv, position + sst, position + sp, position + so, position + so);
		path.close();
		return path;
	}

	@Override
	public final IconDrawable createPainter() {
		// Each call creates a new Style, so each painter owns its own path and bounds.
		return new Style();
	}

	static final class Style extends PathPainter
	{
		public Style() {}

		@Override
		public final void updateShape()
		{
			// The inherited path is reused across calls and allocated only on the first call.
			// reset() clears the previous contour so that repeated updates do not stack outlines.
			path = (path != null) ? path : new Path();
			path.reset();

			// Coordinates here are fixed fractions of iconSize rather than offsets derived from
			// the shorter side. This square icon therefore does not follow createPath when its
			// factors change; with iconSize 100, the start point is (14.4, 14.4).
			path.moveTo(iconSize * 0.144f, iconSize * 0.144f);
			path.cubicTo(iconSize * 0.175f, iconSize * 0.112f, iconSize * 0.218f, iconSize * 0.151f, iconSize * 0.255f, iconSize * 0.156f);
			path.cubicTo(iconSize * 0.294f, iconSize * 0.159f, iconSize * 0.314f, iconSize * 0.100f, iconSize * 0.357f, iconSize * 0.124f);
			path.cubicTo(iconSize * 0.329f, iconSize * 0.148f, iconSize * 0.366f, iconSize * 0.183f, iconSize * 0.389f, iconSize * 0.139f);
			// This segment ends at the top-edge midpoint (0.500, 0.151). The points after it
			// mirror earlier ones about x = 0.5; for example, 0.389 becomes 0.611.
			path.cubicTo(iconSize * 0.421f, iconSize * 0.199f, iconSize * 0.468f, iconSize * 0.080f, iconSize * 0.500f, iconSize * 0.151f);
			path.cubicTo(iconSize * 0.532f, iconSize * 0.080f, iconSize * 0.579f, iconSize * 0.199f, iconSize * 0.611f, iconSize * 0.139f);
			path.cubicTo(iconSize * 0.634f, iconSize * 0.183f, iconSize * 0.671f, iconSize * 0.148f, iconSize * 0.643f, iconSize * 0.124f);
			path.cubicTo(iconSize * 0.686f, iconSize * 0.100f, iconSize * 0.706f, iconSize * 0.159f, iconSize * 0.745f, iconSize * 0.156f);
			path.cubicTo(iconSize * 0.782f, iconSize * 0.151f, iconSize * 0.825f, iconSize * 0.112f, iconSize * 0.856f, iconSize * 0.144f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.175f, iconSize * 0.849f, iconSize * 0.218f, iconSize * 0.844f, iconSize * 0.255f);
			path.cubicTo(iconSize * 0.841f, iconSize * 0.294f, iconSize * 0.900f, iconSize * 0.314f, iconSize * 0.876f, iconSize * 0.357f);
			path.cubicTo(iconSize * 0.852f, iconSize * 0.329f, iconSize * 0.817f, iconSize * 0.366f, iconSize * 0.861f, iconSize * 0.389f);
			// The right-edge midpoint (0.849, 0.500) matches the top edge's 0.151 inset, so all
			// four edges share the same wave profile under rotation.
			path.cubicTo(iconSize * 0.801f, iconSize * 0.421f, iconSize * 0.920f, iconSize * 0.468f, iconSize * 0.849f, iconSize * 0.500f);
			path.cubicTo(iconSize * 0.920f, iconSize * 0.532f, iconSize * 0.801f, iconSize * 0.579f, iconSize * 0.861f, iconSize * 0.611f);
			path.cubicTo(iconSize * 0.817f, iconSize * 0.634f, iconSize * 0.852f, iconSize * 0.671f, iconSize * 0.876f, iconSize * 0.643f);
			path.cubicTo(iconSize * 0.900f, iconSize * 0.686f, iconSize * 0.841f, iconSize * 0.706f, iconSize * 0.844f, iconSize * 0.745f);
			path.cubicTo(iconSize * 0.849f, iconSize * 0.782f, iconSize * 0.888f, iconSize * 0.825f, iconSize * 0.856f, iconSize * 0.856f);
			path.cubicTo(iconSize * 0.825f, iconSize * 0.888f, iconSize * 0.782f, iconSize * 0.849f, iconSize * 0.745f, iconSize * 0.844f);
			path.cubicTo(iconSize * 0.706f, iconSize * 0.841f, iconSize * 0.686f, iconSize * 0.900f, iconSize * 0.643f, iconSize * 0.876f);
			path.cubicTo(iconSize * 0.671f, iconSize * 0.852f, iconSize * 0.634f, iconSize * 0.817f, iconSize * 0.611f, iconSize * 0.861f);
			path.cubicTo(iconSize * 0.579f, iconSize * 0.801f, iconSize * 0.532f, iconSize * 0.920f, iconSize * 0.500f, iconSize * 0.849f);
			path.cubicTo(iconSize * 0.468f, iconSize * 0.920f, iconSize * 0.421f, iconSize * 0.801f, iconSize * 0.389f, iconSize * 0.861f);
			path.cubicTo(iconSize * 0.366f, iconSize * 0.817f, iconSize * 0.329f, iconSize * 0.852f, iconSize * 0.357f, iconSize * 0.876f);
			path.cubicTo(iconSize * 0.314f, iconSize * 0.900f, iconSize * 0.294f, iconSize * 0.841f, iconSize * 0.255f, iconSize * 0.844f);
			path.cubicTo(iconSize * 0.218f, iconSize * 0.849f, iconSize * 0.175f, iconSize * 0.888f, iconSize * 0.144f, iconSize * 0.856f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.825f, iconSize * 0.151f, iconSize * 0.782f, iconSize * 0.156f, iconSize * 0.745f);
			path.cubicTo(iconSize * 0.159f, iconSize * 0.706f, iconSize * 0.100f, iconSize * 0.686f, iconSize * 0.124f, iconSize * 0.643f);
			path.cubicTo(iconSize * 0.148f, iconSize * 0.671f, iconSize * 0.183f, iconSize * 0.634f, iconSize * 0.139f, iconSize * 0.611f);
			path.cubicTo(iconSize * 0.199f, iconSize * 0.579f, iconSize * 0.080f, iconSize * 0.532f, iconSize * 0.151f, iconSize * 0.500f);
			path.cubicTo(iconSize * 0.080f, iconSize * 0.468f, iconSize * 0.199f, iconSize * 0.421f, iconSize * 0.139f, iconSize * 0.389f);
			path.cubicTo(iconSize * 0.183f, iconSize * 0.366f, iconSize * 0.148f, iconSize * 0.329f, iconSize * 0.124f, iconSize * 0.357f);
			path.cubicTo(iconSize * 0.100f, iconSize * 0.314f, iconSize * 0.159f, iconSize * 0.294f, iconSize * 0.156f, iconSize * 0.255f);
			// The closing segment lands back on the start point (0.144, 0.144), so close() adds no
			// visible line.
			path.cubicTo(iconSize * 0.151f, iconSize * 0.218f, iconSize * 0.112f, iconSize * 0.175f, iconSize * 0.144f, iconSize * 0.144f);
			path.close();

			// The bounds rectangle is reused like path and set to a centered square from 0.245 to
			// 0.755 of iconSize. This square lies inward of every point and control point of the
			// outline; with iconSize 100 it is (24.5, 24.5, 75.5, 75.5).
			bounds = (bounds != null) ? bounds : new RectF();
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}
}
