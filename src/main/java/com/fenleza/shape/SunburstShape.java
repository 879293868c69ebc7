/*
 * Builds a closed w-by-l outline in which each edge rises to a pointed tip at its midpoint,
 * flanked by mirrored waves. It pairs that outline with a preview painter that draws a similar
 * outline at fixed fractions of a square icon. createPath sizes the detail by the shorter side and
 * places it about the centre lines. The preview rebuilds its reused path and bounds each time
 * updateShape runs.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class SunburstShape extends PathShape {
	/**
	 * Keeps PetalFlowerShape.createPath's clockwise order and corner points, but the mid-edge
	 * detail spans cw±0.34*min. For w=100, l=100 (min 100, r005 1, cw 50), the top edge runs plain
	 * from the corner (3.5, 3.5) to x=16, and the detail occupies 16..84.
	 */
	@Override
	public final Path createPath(int w, int l) {
		final Path p = new Path();
		// Because cw is at least 0.5*min, cw-0.34*min is at least 0.16*min, so the detail always
		// starts to the right of the corner point at 0.035*min.
		final float min = w>l ? l : w;
		final float r005 = 0.01f*min;
		final float l95 = l-r005;
		final float w95 = w-r005;
		final float ch = 0.5f*l;
		final float cw = 0.5f*w;

		final float r0_025 = min*0.025f;
		final float r0_0 = min*0.000f;
		final float r0_035 = min*0.035f;
		final float r0_005 = min*0.005f;
		final float r0_045 = min*0.045f;
		final float r0_050 = min*0.050f;
		final float r0_020 = min*0.020f;
		// Negative, so w95-rn0_025 adds 0.025*min beyond w95 and r005+rn0_025 lies above the inset
		// line. Those control points sit outside the inset band.
		final float rn0_025 = min*-0.025f;
		final float r0_100 = min*0.100f;
		final float r0_055 = min*0.055f;
		final float r0_300 = min*0.300f;
		final float r0_250 = min*0.250f;
		final float r0_280 = min*0.280f;
		final float r0_225 = min*0.225f;
		final float r0_150 = min*0.150f;
		final float r0_040 = min*0.040f;
		final float r0_340 = min*0.340f;

		//moveto topLeft
		p.moveTo(r005+r0_025, r005+r0_025);
		//top edge
		p.cubicTo(r005+r0_055, r005+r0_0, r005+r0_100, r005+r0_035, cw-r0_340, r005+r0_035);
		// Ends just inside the inset line at (cw-0.25*min, r005+0.005*min), which is (25, 1.5) in
		// the 100-by-100 example.
		p.quadTo(cw-r0_300, r005+r0_035, cw-r0_250, r005+r0_005);
		p.cubicTo(cw-r0_280, r005+r0_045, cw-r0_225, r005+r0_050, cw-r0_150, r005+r0_020);
		// The tip ends exactly on the inset line at (cw, r005), (50, 1) in the example. Its
		// incoming control lies 0.1*min below, and the next curve's outgoing control mirrors it,
		// so the two meet at an angle instead of smoothly.
		p.cubicTo(cw-r0_040, r005+rn0_025, cw-r0_055, r005+r0_100, cw, r005);
		// From here the top edge repeats the left half mirrored about cw.
		p.cubicTo(cw+r0_055, r005+r0_100, cw+r0_040, r005+rn0_025, cw+r0_150, r005+r0_020);
		p.cubicTo(cw+r0_225, r005+r0_050, cw+r0_280, r005+r0_045, cw+r0_250, r005+r0_005);
		p.quadTo(cw+r0_300, r005+r0_035, cw+r0_340, r005+r0_035);
		// Ends at the top-right corner (w95-0.025*min, r005+0.025*min), where the right edge
		// starts.
		p.cubicTo(w95-r0_100, r005+r0_035, w95-r0_055, r005+r0_0, w95-r0_025, r005+r0_025);
		//right edge
		p.cubicTo(w95-r0_0, r005+r0_055, w95-r0_035, r005+r0_100, w95-r0_035, ch-r0_340);
		p.quadTo(w95-r0_035, ch-r0_300, w95-r0_005, ch-r0_250);
		p.cubicTo(w95-r0_045, ch-r0_280, w95-r0_050, ch-r0_225, w95-r0_020, ch-r0_150);
		p.cubicTo(w95-rn0_025, ch-r0_040, w95-r0_100, ch-r0_055, w95, ch);
		p.cubicTo(w95-r0_100, ch+r0_055, w95-rn0_025, ch+r0_040, w95-r0_020, ch+r0_150);
		p.cubicTo(w95-r0_050, ch+r0_225, w95-r0_045, ch+r0_280, w95-r0_005, ch+r0_250);
		p.quadTo(w95-r0_035, ch+r0_300, w95-r0_035, ch+r0_340);
		p.cubicTo(w95-r0_035, l95-r0_100, w95-r0_0, l95-r0_055, w95-r0_025, l95-r0_025);
		//bottom edge
		p.cubicTo(w95-r0_055, l95-r0_0, w95-r0_100, l95-r0_035, cw+r0_340, l95-r0_035);
		p.quadTo(cw+r0_300, l95-r0_035, cw+r0_250, l95-r0_005);
		p.cubicTo(cw+r0_280, l95-r0_045, cw+r0_225, l95-r0_050, cw+r0_150, l95-r0_020);
		p.cubicTo(cw+r0_040, l95-rn0_025, cw+r0_055, l95-r0_100, cw, l95);
		p.cubicTo(cw-r0_055, l95-r0_100, cw-r0_040, l95-rn0_025, cw-r0_150, l95-r0_020);
		p.cubicTo(cw-r0_225, l95-r0_050, cw-r0_280, l95-r0_045, cw-r0_250, l95-r0_005);
		p.quadTo(cw-r0_300, l95-r0_035, cw-r0_340, l95-r0_035);
		p.cubicTo(r005+r0_100, l95-r0_035, r005+r0_055, l95-r0_0, r005+r0_025, l95-r0_025);
		//left edge
		p.cubicTo(r005+r0_0, l95-r0_055, r005+r0_035, l95-r0_100, r005+r0_035, ch+r0_340);
		p.quadTo(r005+r0_035, ch+r0_300, r005+r0_005, ch+r0_250);
		p.cubicTo(r005+r0_045, ch+r0_280, r005+r0_050, ch+r0_225, r005+r0_020, ch+r0_150);
		p.cubicTo(r005+rn0_025, ch+r0_040, r005+r0_100, ch+r0_055, r005, ch);
		p.cubicTo(r005+r0_100, ch-r0_055, r005+rn0_025, ch-r0_040, r005+r0_020, ch-r0_150);
		p.cubicTo(r005+r0_050, ch-r0_225, r005+r0_045, ch-r0_280, r005+r0_005, ch-r0_250);
		p.quadTo(r005+r0_035, ch-r0_300, r005+r0_035, ch-r0_340);
		// Returns to the moveTo point, so close joins a zero-length gap.
		p.cubicTo(r005+r0_035, r005+r0_100, r005+r0_0, r005+r0_055, r005+r0_025, r005+r0_025);
		p.close();
		
		return p;
	}
	
	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		return new SunburstPreview();
	}

	@Override
	public final float getPaddingRatio() {
		return 0.055f;
	}

	@Override
	public final int getKind() {
		return 218;
	}

//inner classes
	static final class SunburstPreview extends PathPainter {
		public SunburstPreview() {}

		/**
		 * The preview outline uses fractions of iconSize, symmetric under x→1-x and y→1-y; for
		 * example, 0.139 pairs with 0.861 and 0.302 with 0.698.
		 */
		@Override
		public final void updateShape() {
			// Reuses the previous path when present and clears its contours so that repeated calls
			// do not append.
			path = (path != null) ? path : new Path();
			path.reset();
	
			//moveto topLeft
			path.moveTo(0.139f*iconSize, 0.139f*iconSize);
			path.cubicTo(0.179f*iconSize, 0.108f*iconSize, 0.223f*iconSize, 0.199f*iconSize, 0.302f*iconSize, 0.116f*iconSize);
			path.cubicTo(0.270f*iconSize, 0.188f*iconSize, 0.329f*iconSize, 0.168f*iconSize, 0.381f*iconSize, 0.136f*iconSize);
			path.cubicTo(0.468f*iconSize, 0.092f*iconSize, 0.448f*iconSize, 0.223f*iconSize, 0.500f*iconSize, 0.112f*iconSize);
			path.cubicTo(0.552f*iconSize, 0.223f*iconSize, 0.532f*iconSize, 0.092f*iconSize, 0.619f*iconSize, 0.136f*iconSize);
			path.cubicTo(0.671f*iconSize, 0.168f*iconSize, 0.730f*iconSize, 0.188f*iconSize, 0.698f*iconSize, 0.116f*iconSize);
			path.cubicTo(0.777f*iconSize, 0.199f*iconSize, 0.821f*iconSize, 0.108f*iconSize, 0.861f*iconSize, 0.139f*iconSize);
			path.cubicTo(0.892f*iconSize, 0.179f*iconSize, 0.801f*iconSize, 0.223f*iconSize, 0.884f*iconSize, 0.302f*iconSize);
			path.cubicTo(0.812f*iconSize, 0.270f*iconSize, 0.832f*iconSize, 0.329f*iconSize, 0.864f*iconSize, 0.381f*iconSize);
			path.cubicTo(0.908f*iconSize, 0.468f*iconSize, 0.777f*iconSize, 0.448f*iconSize, 0.888f*iconSize, 0.500f*iconSize);
			path.cubicTo(0.777f*iconSize, 0.552f*iconSize, 0.908f*iconSize, 0.532f*iconSize, 0.864f*iconSize, 0.619f*iconSize);
			path.cubicTo(0.832f*iconSize, 0.671f*iconSize, 0.812f*iconSize, 0.730f*iconSize, 0.884f*iconSize, 0.698f*iconSize);
			path.cubicTo(0.801f*iconSize, 0.777f*iconSize, 0.892f*iconSize, 0.821f*iconSize, 0.861f*iconSize, 0.861f*iconSize);
			path.cubicTo(0.821f*iconSize, 0.892f*iconSize, 0.777f*iconSize, 0.801f*iconSize, 0.698f*iconSize, 0.884f*iconSize);
			path.cubicTo(0.730f*iconSize, 0.812f*iconSize, 0.671f*iconSize, 0.832f*iconSize, 0.619f*iconSize, 0.864f*iconSize);
			path.cubicTo(0.532f*iconSize, 0.908f*iconSize, 0.552f*iconSize, 0.777f*iconSize, 0.500f*iconSize, 0.888f*iconSize);
			path.cubicTo(0.448f*iconSize, 0.777f*iconSize, 0.468f*iconSize, 0.908f*iconSize, 0.381f*iconSize, 0.864f*iconSize);
			path.cubicTo(0.329f*iconSize, 0.832f*iconSize, 0.270f*iconSize, 0.812f*iconSize, 0.302f*iconSize, 0.884f*iconSize);
			path.cubicTo(0.223f*iconSize, 0.801f*iconSize, 0.179f*iconSize, 0.892f*iconSize, 0.139f*iconSize, 0.861f*iconSize);
			path.cubicTo(0.108f*iconSize, 0.821f*iconSize, 0.199f*iconSize, 0.777f*iconSize, 0.116f*iconSize, 0.698f*iconSize);
			path.cubicTo(0.188f*iconSize, 0.730f*iconSize, 0.168f*iconSize, 0.671f*iconSize, 0.136f*iconSize, 0.619f*iconSize);
			path.cubicTo(0.092f*iconSize, 0.532f*iconSize, 0.223f*iconSize, 0.552f*iconSize, 0.112f*iconSize, 0.500f*iconSize);
			path.cubicTo(0.223f*iconSize, 0.448f*iconSize, 0.092f*iconSize, 0.468f*iconSize, 0.136f*iconSize, 0.381f*iconSize);
			path.cubicTo(0.168f*iconSize, 0.329f*iconSize, 0.188f*iconSize, 0.270f*iconSize, 0.116f*iconSize, 0.302f*iconSize);
			path.cubicTo(0.199f*iconSize, 0.223f*iconSize, 0.108f*iconSize, 0.179f*iconSize, 0.139f*iconSize, 0.139f*iconSize);
			// The last cubic ended on the start point, so close adds no visible segment.
			path.close();
	
			// This is a centered square from 0.245 to 0.755 of iconSize, the same as the petal
			// preview uses.
			bounds = (bounds != null) ? bounds : new RectF();
			// The RectF is allocated once and only its values change on later calls.
			bounds.set(0.245f*iconSize, 0.245f*iconSize, 0.755f*iconSize, 0.755f*iconSize);
		}
	}
}
