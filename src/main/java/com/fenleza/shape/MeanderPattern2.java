/*
 * Builds a closed outline for a w by h rectangle: a sawtooth border whose teeth switch between the
 * frame line P and a line s inside it, with curved approaches into four pointed corners, plus a
 * small L-shaped icon form. createPath takes every size from the shorter side. It works out how
 * many 12-unit tooth periods fit on each pair of edges, then walks the edges clockwise (top,
 * right, bottom, left), moving an offset by one stretched period per pass. getPaddingRatio feeds
 * the unit size, so changing it rescales the teeth.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class MeanderPattern2 extends PathShape {

	@Override
	public final int getKind() {
		return 102;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	/**
	 * Read by createPath to get MOp, so it sets the tooth height s.
	 */
	@Override
	public final float getPaddingRatio() {
		return 0.023f;
	}

	@Override
	public final Path createPath(int w, int h) {
		final float smaller = (w < h)? w : h;
		final float P = smaller * 0.01f;
		final float MOp = smaller * getPaddingRatio();
		// With w = h = 1000: P = 10, MOp = 23 and MCp = 13 * 0.8 = 10.4, so s = 10.4 and s3 =
		// 31.2; every tooth height and corner length scales with this one unit.
		final float MCp = (MOp - P) * 0.8f;

		final float s = MCp;
		final float s2 = MCp * 2f;
		final float s3 = MCp * 3f;
		final float s6 = MCp * 6f;

		//tip count along top and bottom edges
		final float T = MCp * 12f;
		// Each edge leaves s3 free at both ends for the corner curves, hence s6; with the numbers
		// above availableB = 1000 - 20 - 62.4 = 917.6, and 917.6 / 124.8 truncates to 7 periods.
		final float availableB = w - P * 2f - s6;
		final int tipCountB = (int)(availableB / T);

		//tip count along left and right edges
		final float availableR = h - P * 2f - s6;
		final int tipCountR = (int)(availableR / T);

		//update tip width
		final float twB = availableB / (tipCountB * 12f);
		// Dividing by the whole count stretches the unit so the periods fill the edge exactly:
		// 917.6 / 84 = 10.92 instead of 10.4, so each loop ends at the far side minus s3 and the
		// corner curves reach the frame corners.
		final float twR = availableR / (tipCountR * 12f);

		Path path = new Path();
		path.moveTo(P, P);
		//1-1) top-left corner
		path.quadTo(
				P + s2, P,
				P + s3, P + s);

		//1-2) horizontal top (part 1)
		float offset1 = P + s3;
		float x, y;
		// One period per pass: the fractions 0.8, 1.6, 2.6, 6, 9.4, 10.4, 11.2 and 12 of twB swap
		// y between P and P + s, giving two short teeth around a long shallow one; offset1 moves
		// by 12 twB, so the next period starts where this one ended, on the inner line.
		for (int i=0; i<tipCountB; i++) {
			x = offset1 + twB * 0.8f;
			y = P;
			path.lineTo(x, y);

			x = offset1 + twB * 1.6f;
			y = P + s;
			path.lineTo(x, y);

			x = offset1 + twB * 2.6f;
			y = P;
			path.lineTo(x, y);

			x = offset1 + twB * 6f;
			y = P + s;
			path.lineTo(x, y);

			x = offset1 + twB * 9.4f;
			y = P;
			path.lineTo(x, y);

			x = offset1 + twB * 10.4f;
			y = P + s;
			path.lineTo(x, y);

			x = offset1 + twB * 11.2f;
			y = P;
			path.lineTo(x, y);

			offset1 += twB * 12f;
			x = offset1;
			y = P + s;
			path.lineTo(x, y);
		}

		//1-3) horizontal top (part 2)
		path.quadTo(
				offset1 + s, P,
				w - P, P);
		// offset1 now equals w - P - s3, so the first curve lands on the frame corner (w - P, P)
		// and this one turns down to where the right edge starts, mirroring the top-left corner.
		path.quadTo(
				w - P, P + s2,
				w - P - s, P + s3);

		//2-1) vertical right (part 1)
		float offset2 = P + s3;
		for (int i=0; i<tipCountR; i++) {
			x = w - P;
			y = offset2 + twR * 0.8f;
			path.lineTo(x, y);

			x = w - P - s;
			y = offset2 + twR * 1.6f;
			path.lineTo(x, y);

			x = w - P;
			y = offset2 + twR * 2.6f;
			path.lineTo(x, y);

			x = w - P - s;
			y = offset2 + twR * 6f;
			path.lineTo(x, y);

			x = w - P;
			y = offset2 + twR * 9.4f;
			path.lineTo(x, y);

			x = w - P - s;
			y = offset2 + twR * 10.4f;
			path.lineTo(x, y);

			x = w - P;
			y = offset2 + twR * 11.2f;
			path.lineTo(x, y);

			offset2 += twR * 12f;
			x = w - P - s;
			y = offset2;
			path.lineTo(x, y);
		}

		//2-2) vertical right (part 2)
		path.quadTo(
				w - P, offset2 + s,
				w - P, h - P);
		path.quadTo(
				w - P - s2, h - P,
				w - P - s3, h - P - s);

		//1-4) horizontal bottom (part 1)
		float offset3 = w - P - s3;
		// The bottom edge runs right to left and subtracts the same fractions, so its teeth mirror
		// the top edge about the horizontal centre line.
		for (int i=0; i<tipCountB; i++) {
			x = offset3 - twB * 0.8f;
			y = h - P;
			path.lineTo(x, y);

			x = offset3 - twB * 1.6f;
			y = h - P - s;
			path.lineTo(x, y);

			x = offset3 - twB * 2.6f;
			y = h - P;
			path.lineTo(x, y);

			x = offset3 - twB * 6f;
			y = h - P - s;
			path.lineTo(x, y);

			x = offset3 - twB * 9.4f;
			y = h - P;
			path.lineTo(x, y);

			x = offset3 - twB * 10.4f;
			y = h - P - s;
			path.lineTo(x, y);

			x = offset3 - twB * 11.2f;
			y = h - P;
			path.lineTo(x, y);

			offset3 -= twB * 12f;
			x = offset3;
			y = h - P - s;
			path.lineTo(x, y);
		}

		//1-5) horizontal bottom (part 2)
		path.quadTo(
				offset3 - s, h - P,
				P, h - P);
		path.quadTo(
				P, h - P - s2,
				P + s, h - P - s3);

		//2-3) vertical left (part 1)
		float offset4 = h - P - s3;
		for (int i=0; i<tipCountR; i++) {
			x = P;
			y = offset4 - twR * 0.8f;
			path.lineTo(x, y);

			x = P + s;
			y = offset4 - twR * 1.6f;
			path.lineTo(x, y);

			x = P;
			y = offset4 - twR * 2.6f;
			path.lineTo(x, y);

			x = P + s;
			y = offset4 - twR * 6f;
			path.lineTo(x, y);

			x = P;
			y = offset4 - twR * 9.4f;
			path.lineTo(x, y);

			x = P + s;
			y = offset4 - twR * 10.4f;
			path.lineTo(x, y);

			x = P;
			y = offset4 - twR * 11.2f;
			path.lineTo(x, y);

			offset4 -= twR * 12f;
			x = P + s;
			y = offset4;
			path.lineTo(x, y);
		}

		//2-4) vertical left (part 2)
		path.quadTo(
				P, offset4 - s,
				P, P);

		// The left edge's last curve ends on (P, P), the starting point, so close only seals the
		// contour.
		path.close();
		return path;
	}

	@Override
	public final IconDrawable createPainter() {
		return new MeanderIcon();
	}

	/**
	 * Fixed icon: the same toothed border drawn only along the top and left of an L-shaped band
	 * from 0.14 to 0.32 of iconSize, with every coordinate a fraction of iconSize so it scales
	 * with it.
	 */
	static final class MeanderIcon extends PathPainter {
		@Override
		public final void updateShape() {
			// path and bounds are kept between calls and reset, so repeated updates reuse the same
			// objects.
			path = (path != null)? path : new Path();
			path.reset();
			path.moveTo(iconSize*0.14f, iconSize*0.14f);

			//1-1) top-left corner
			path.quadTo(
					iconSize*0.236f, iconSize*0.14f,
					iconSize*0.284f, iconSize*0.188f);

			//1-2) top
			path.lineTo(iconSize*0.332f, iconSize*0.14f);
			path.lineTo(iconSize*0.38f, iconSize*0.188f);
			path.lineTo(iconSize*0.428f, iconSize*0.14f);

			//1-3) top
			path.lineTo(iconSize*0.572f, iconSize*0.188f);
			path.lineTo(iconSize*0.716f, iconSize*0.14f);
			path.lineTo(iconSize*0.764f, iconSize*0.188f);
			path.lineTo(iconSize*0.812f, iconSize*0.14f);
			path.lineTo(iconSize*0.86f, iconSize*0.188f);
			// The top band ends by dropping straight to 0.32, the inner edge of the L, before
			// turning back along it.
			path.lineTo(iconSize*0.86f, iconSize*0.32f);

			//2-1) inner corner
			path.lineTo(iconSize*0.32f, iconSize*0.32f);
			path.lineTo(iconSize*0.32f, iconSize*0.86f);
			path.lineTo(iconSize*0.188f, iconSize*0.86f);

			//1-4) left
			path.lineTo(iconSize*0.14f, iconSize*0.812f);
			path.lineTo(iconSize*0.188f, iconSize*0.764f);
			path.lineTo(iconSize*0.14f, iconSize*0.716f);
			path.lineTo(iconSize*0.188f, iconSize*0.572f);
			path.lineTo(iconSize*0.14f, iconSize*0.428f);
			path.lineTo(iconSize*0.188f, iconSize*0.38f);
			path.lineTo(iconSize*0.14f, iconSize*0.332f);
			path.lineTo(iconSize*0.188f, iconSize*0.284f);

			//1-5) top-left corner, close path
			path.quadTo(
					iconSize*0.14f, iconSize*0.236f,
					iconSize*0.14f, iconSize*0.14f);
			path.close();

			bounds = (bounds != null)? bounds : new RectF();
			// bounds covers the square the L wraps around, from the inner corner (0.32, 0.32) to
			// the far corner (0.86, 0.86).
			bounds.set(iconSize*0.32f, iconSize*0.32f, iconSize*0.86f, iconSize*0.86f);
		}
	}
}
