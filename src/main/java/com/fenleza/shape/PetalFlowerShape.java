/*
 * Builds a closed outline for a w-by-l box in which each of the four edges carries the same
 * mirrored run of bumps around its midpoint. It pairs that outline with a preview painter that
 * draws a similar outline at fixed fractions of a square icon. createPath scales every detail
 * offset by the shorter side, so the bumps keep their size while the plain stretches between the
 * corners and the detail grow with the longer side. createPainter hands out a new
 * PetalFlowerPreview, whose updateShape rebuilds its path and bounds in place.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class PetalFlowerShape extends PathShape {
	/**
	 * Traces the outline clockwise on screen: the top edge left to right, the right edge downward,
	 * the bottom edge right to left, then the left edge upward. Each edge reuses the top edge's
	 * offsets with swapped axes or flipped signs, so the result is mirror-symmetric about both
	 * centre lines. Every segment starts where the previous one ended, so reordering or dropping a
	 * call breaks the outline's continuity.
	 */
	@Override
	public final Path createPath(int w, int l) {
		final Path p = new Path();
		// The smaller side drives every offset. For w=200, l=100, min is 100, so each r0_ value
		// below is a fraction of 100 along both edges. If either side is 0, every offset is 0 and
		// the path collapses onto the box border.
		final float min = w>l ? l : w;
		// Inset of one percent of min kept from every side. With min=100 it is 1, so the far edges
		// w95 and l95 sit at w-1 and l-1.
		final float r005 = 0.01f*min;
		final float l95 = l-r005;
		final float w95 = w-r005;
		final float ch = 0.5f*l;
		// Centre lines about which each edge's detail is mirrored. For w=200, l=100 they are
		// cw=100 and ch=50.
		final float cw = 0.5f*w;

		// Fixed fractions of min. The top edge applies them as x offsets from cw and as y offsets
		// from r005, and the other edges reuse the same values on swapped or mirrored axes.
		final float r0_025 = min*0.025f;
		final float r0_0 = min*0.000f;
		final float r0_035 = min*0.035f;
		final float r0_040 = min*0.040f;
		// Negative, so r005+rn0_025 lies 0.025*min above the inset line and w95-rn0_025 lies to
		// the right of w95, placing those control points outside the inset band.
		final float rn0_025 = min*-0.025f;
		final float r0_005 = min*0.005f;
		final float r0_055 = min*0.055f;
		final float r0_250 = min*0.250f;
		final float r0_195 = min*0.195f;
		final float r0_215 = min*0.215f;
		final float r0_160 = min*0.160f;
		final float r0_105 = min*0.105f;
		final float r0_065 = min*0.065f;
		final float r0_060 = min*0.060f;
		final float r0_120 = min*0.120f;
		final float r0_300 = min*0.300f;

		//moveto topLeft
		p.moveTo(r005+r0_025, r005+r0_025);
		//top edge
		p.cubicTo(r005+r0_055, r005+r0_0, r005+r0_120, r005+r0_035, cw-r0_300, r005+r0_035);
		// For w=200, l=100 the plain stretch ended at cw-r0_300 = 70, and this curve climbs back
		// to the inset line y=1 at x=cw-r0_195 = 80.5.
		p.quadTo(cw-r0_250, r005+r0_035, cw-r0_195, r005);
		p.quadTo(cw-r0_215, r005+r0_040, cw-r0_160, r005+r0_040);
		// Ends at twice the inset, just before the centre notch; in the example that point is
		// (96.5, 2).
		p.cubicTo(cw-r0_105, r005+r0_040, cw-r0_065, r005+rn0_025, cw-r0_035, r005+r005);
		// Centre point of the top edge at (cw, r005+0.04*min), which is (100, 5) in the example.
		// The next four segments repeat the previous four with x mirrored about cw.
		p.cubicTo(cw-r0_055, r005+r0_005, cw-r0_060, r005+r0_040, cw, r005+r0_040);
		p.cubicTo(cw+r0_060, r005+r0_040, cw+r0_055, r005+r0_005, cw+r0_035, r005+r005);
		p.cubicTo(cw+r0_065, r005+rn0_025, cw+r0_105, r005+r0_040, cw+r0_160, r005+r0_040);
		p.quadTo(cw+r0_215, r005+r0_040, cw+r0_195, r005);
		p.quadTo(cw+r0_250, r005+r0_035, cw+r0_300, r005+r0_035);
		// Ends at the top-right corner point (w95-0.025*min, r005+0.025*min), (196.5, 3.5) in the
		// example, where the right edge begins.
		p.cubicTo(w95-r0_120, r005+r0_035, w95-r0_055, r005+r0_0, w95-r0_025, r005+r0_025);
		//right edge
		p.cubicTo(w95-r0_0, r005+r0_055, w95-r0_035, r005+r0_120, w95-r0_035, ch-r0_300);
		// Right edge: the top edge's pattern with x and y swapped, measured inward from w95 and
		// along from ch.
		p.quadTo(w95-r0_035, ch-r0_250, w95, ch-r0_195);
		p.quadTo(w95-r0_040, ch-r0_215, w95-r0_040, ch-r0_160);
		p.cubicTo(w95-r0_040, ch-r0_105, w95-rn0_025, ch-r0_065, w95-r005, ch-r0_035);
		p.cubicTo(w95-r0_005, ch-r0_055, w95-r0_040, ch-r0_060, w95-r0_040, ch);
		p.cubicTo(w95-r0_040, ch+r0_060, w95-r0_005, ch+r0_055, w95-r005, ch+r0_035);
		p.cubicTo(w95-rn0_025, ch+r0_065, w95-r0_040, ch+r0_105, w95-r0_040, ch+r0_160);
		p.quadTo(w95-r0_040, ch+r0_215, w95, ch+r0_195);
		p.quadTo(w95-r0_035, ch+r0_250, w95-r0_035, ch+r0_300);
		p.cubicTo(w95-r0_035, l95-r0_120, w95-r0_0, l95-r0_055, w95-r0_025, l95-r0_025);
		//bottom edge
		p.cubicTo(w95-r0_055, l95-r0_0, w95-r0_120, l95-r0_035, cw+r0_300, l95-r0_035);
		// Bottom edge: the top edge's offsets subtracted from l95, with x offsets flipped so the
		// run goes right to left.
		p.quadTo(cw+r0_250, l95-r0_035, cw+r0_195, l95);
		p.quadTo(cw+r0_215, l95-r0_040, cw+r0_160, l95-r0_040);
		p.cubicTo(cw+r0_105, l95-r0_040, cw+r0_065, l95-rn0_025, cw+r0_035, l95-r005);
		p.cubicTo(cw+r0_055, l95-r0_005, cw+r0_060, l95-r0_040, cw, l95-r0_040);
		p.cubicTo(cw-r0_060, l95-r0_040, cw-r0_055, l95-r0_005, cw-r0_035, l95-r005);
		p.cubicTo(cw-r0_065, l95-rn0_025, cw-r0_105, l95-r0_040, cw-r0_160, l95-r0_040);
		p.quadTo(cw-r0_215, l95-r0_040, cw-r0_195, l95);
		p.quadTo(cw-r0_250, l95-r0_035, cw-r0_300, l95-r0_035);
		// Ends at the bottom-left corner point (r005+0.025*min, l95-0.025*min).
		p.cubicTo(r005+r0_120, l95-r0_035, r005+r0_055, l95-r0_0, r005+r0_025, l95-r0_025);
		//left edge
		p.cubicTo(r005+r0_0, l95-r0_055, r005+r0_035, l95-r0_120, r005+r0_035, ch+r0_300);
		// Left edge: the right edge mirrored about cw, running upward toward the starting point.
		p.quadTo(r005+r0_035, ch+r0_250, r005, ch+r0_195);
		p.quadTo(r005+r0_040, ch+r0_215, r005+r0_040, ch+r0_160);
		p.cubicTo(r005+r0_040, ch+r0_105, r005+rn0_025, ch+r0_065, r005+r005, ch+r0_035);
		p.cubicTo(r005+r0_005, ch+r0_055, r005+r0_040, ch+r0_060, r005+r0_040, ch);
		p.cubicTo(r005+r0_040, ch-r0_060, r005+r0_005, ch-r0_055, r005+r005, ch-r0_035);
		p.cubicTo(r005+rn0_025, ch-r0_065, r005+r0_040, ch-r0_105, r005+r0_040, ch-r0_160);
		p.quadTo(r005+r0_040, ch-r0_215, r005, ch-r0_195);
		p.quadTo(r005+r0_035, ch-r0_250, r005+r0_035, ch-r0_300);
		// Ends exactly on the moveTo point, so close only joins a zero-length gap.
		p.cubicTo(r005+r0_035, r005+r0_120, r005+r0_0, r005+r0_055, r005+r0_025, r005+r0_025);
		p.close();

		// A new Path is built on each call.
		return p;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		return new PetalFlowerPreview();
	}

	@Override
	public final float getPaddingRatio() {
		return 0.055f;
	}

	@Override
	public final int getKind() {
		return 217;
	}

//inner classes
	static final class PetalFlowerPreview extends PathPainter {
		public PetalFlowerPreview() {}

		/**
		 * The outline is built in a square of side iconSize. Every coordinate is symmetric under
		 * x→1-x and y→1-y; for example, 0.144 pairs with 0.856 and 0.337 with 0.663.
		 */
		@Override
		public final void updateShape() {
			// Reuses the path from an earlier call when one exists, allocating only the first
			// time.
			path = (path != null) ? path : new Path();
			// Clears earlier contours so that repeated calls redraw the outline rather than append
			// to it.
			path.reset();

			// Unlike createPath, these points are fixed fractions of one square side, so the
			// preview keeps its proportions whatever the real w and l are. Every coordinate stays
			// within 0.092..0.908 of iconSize.
			path.moveTo(0.144f*iconSize, 0.144f*iconSize);
			path.cubicTo(0.175f*iconSize, 0.112f*iconSize, 0.255f*iconSize, 0.207f*iconSize, 0.337f*iconSize, 0.112f*iconSize);
			path.quadTo(0.322f*iconSize, 0.159f*iconSize, 0.374f*iconSize, 0.159f*iconSize);
			path.cubicTo(0.416f*iconSize, 0.159f*iconSize, 0.448f*iconSize, 0.092f*iconSize, 0.472f*iconSize, 0.119f*iconSize);
			path.cubicTo(0.456f*iconSize, 0.116f*iconSize, 0.453f*iconSize, 0.159f*iconSize, 0.500f*iconSize, 0.159f*iconSize);
			path.cubicTo(0.547f*iconSize, 0.159f*iconSize, 0.544f*iconSize, 0.116f*iconSize, 0.528f*iconSize, 0.119f*iconSize);
			path.cubicTo(0.552f*iconSize, 0.092f*iconSize, 0.584f*iconSize, 0.159f*iconSize, 0.627f*iconSize, 0.159f*iconSize);
			path.quadTo(0.678f*iconSize, 0.159f*iconSize, 0.663f*iconSize, 0.112f*iconSize);
			path.cubicTo(0.745f*iconSize, 0.207f*iconSize, 0.825f*iconSize, 0.112f*iconSize, 0.856f*iconSize, 0.144f*iconSize);
			path.cubicTo(0.888f*iconSize, 0.175f*iconSize, 0.793f*iconSize, 0.255f*iconSize, 0.888f*iconSize, 0.337f*iconSize);
			path.quadTo(0.841f*iconSize, 0.322f*iconSize, 0.841f*iconSize, 0.374f*iconSize);
			path.cubicTo(0.841f*iconSize, 0.416f*iconSize, 0.908f*iconSize, 0.448f*iconSize, 0.881f*iconSize, 0.472f*iconSize);
			path.cubicTo(0.884f*iconSize, 0.456f*iconSize, 0.841f*iconSize, 0.453f*iconSize, 0.841f*iconSize, 0.500f*iconSize);
			path.cubicTo(0.841f*iconSize, 0.547f*iconSize, 0.884f*iconSize, 0.544f*iconSize, 0.881f*iconSize, 0.528f*iconSize);
			path.cubicTo(0.908f*iconSize, 0.552f*iconSize, 0.841f*iconSize, 0.584f*iconSize, 0.841f*iconSize, 0.627f*iconSize);
			path.quadTo(0.841f*iconSize, 0.678f*iconSize, 0.888f*iconSize, 0.663f*iconSize);
			path.cubicTo(0.793f*iconSize, 0.745f*iconSize, 0.888f*iconSize, 0.825f*iconSize, 0.856f*iconSize, 0.856f*iconSize);
			path.cubicTo(0.825f*iconSize, 0.888f*iconSize, 0.745f*iconSize, 0.793f*iconSize, 0.663f*iconSize, 0.888f*iconSize);
			path.quadTo(0.678f*iconSize, 0.841f*iconSize, 0.627f*iconSize, 0.841f*iconSize);
			path.cubicTo(0.584f*iconSize, 0.841f*iconSize, 0.552f*iconSize, 0.908f*iconSize, 0.528f*iconSize, 0.881f*iconSize);
			path.cubicTo(0.544f*iconSize, 0.884f*iconSize, 0.547f*iconSize, 0.841f*iconSize, 0.500f*iconSize, 0.841f*iconSize);
			path.cubicTo(0.453f*iconSize, 0.841f*iconSize, 0.456f*iconSize, 0.884f*iconSize, 0.472f*iconSize, 0.881f*iconSize);
			path.cubicTo(0.448f*iconSize, 0.908f*iconSize, 0.416f*iconSize, 0.841f*iconSize, 0.374f*iconSize, 0.841f*iconSize);
			path.quadTo(0.322f*iconSize, 0.841f*iconSize, 0.337f*iconSize, 0.888f*iconSize);
			path.cubicTo(0.255f*iconSize, 0.793f*iconSize, 0.175f*iconSize, 0.888f*iconSize, 0.144f*iconSize, 0.856f*iconSize);
			path.cubicTo(0.112f*iconSize, 0.825f*iconSize, 0.207f*iconSize, 0.745f*iconSize, 0.112f*iconSize, 0.663f*iconSize);
			path.quadTo(0.159f*iconSize, 0.678f*iconSize, 0.159f*iconSize, 0.627f*iconSize);
			path.cubicTo(0.159f*iconSize, 0.584f*iconSize, 0.092f*iconSize, 0.552f*iconSize, 0.119f*iconSize, 0.528f*iconSize);
			path.cubicTo(0.116f*iconSize, 0.544f*iconSize, 0.159f*iconSize, 0.547f*iconSize, 0.159f*iconSize, 0.500f*iconSize);
			path.cubicTo(0.159f*iconSize, 0.453f*iconSize, 0.116f*iconSize, 0.456f*iconSize, 0.119f*iconSize, 0.472f*iconSize);
			path.cubicTo(0.092f*iconSize, 0.448f*iconSize, 0.159f*iconSize, 0.416f*iconSize, 0.159f*iconSize, 0.374f*iconSize);
			path.quadTo(0.159f*iconSize, 0.322f*iconSize, 0.112f*iconSize, 0.337f*iconSize);
			path.cubicTo(0.207f*iconSize, 0.255f*iconSize, 0.112f*iconSize, 0.175f*iconSize, 0.144f*iconSize, 0.144f*iconSize);
			// The last cubic ended on the start point (0.144, 0.144), so close adds no visible
			// segment.
			path.close();

			// This is a centered square from 0.245 to 0.755 of iconSize; for iconSize=100 that is
			// 24.5..75.5.
			bounds = (bounds != null) ? bounds : new RectF();
			// Only the values change on later calls, because the RectF, like the path, is
			// allocated once.
			bounds.set(0.245f*iconSize, 0.245f*iconSize, 0.755f*iconSize, 0.755f*iconSize);
		}
	}
}
