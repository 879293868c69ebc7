/*
 * Builds a closed, star-burst-like outline as an android.graphics.Path: each corner is a short
 * zig-zag of straight segments, and each side has two cubic sweeps around a V-shaped notch at its
 * centre. A nested painter draws a similar outline at fixed fractions of an icon size. createPath
 * scales every offset by the canvas's shorter side and places the notches at the canvas centre
 * lines. The painter refills its inherited path and bounds on each updateShape call, reusing them
 * once allocated.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class StarBurstShape extends PathShape
{
	public StarBurstShape(){}

	@Override
	public int getKind()
	{
		return 226;
	}

	@Override
	public IconDrawable createPainter()
	{
		return new StarBurstIcon();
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
		// Worked for 100×100: s = 100, space = 1, so l = t = 1, r = b = 99 and cx = cy = 50.
		float s = (canvasWidth>canvasHeight) ? (float) canvasHeight : (float) canvasWidth;

		// start point
		final float space = 0.01f*s;
		final float l = space + 0;
		final float t = space + 0;
		final float r = (float) canvasWidth - space;
		final float b = (float) canvasHeight - space;

		// cx and cy follow the canvas sides while every offset scales with s, so on a non-square
		// canvas the corners and notches keep their size and only the edge cubics stretch.
		final float cx = 0.5f*canvasWidth;
		final float cy = 0.5f*canvasHeight;

		// offsets from the edges, scaled by the shorter side
		final float para1ay = 0.02f*s;
		final float cPt1ay = 0.005f*s;
		final float para1ax = 0.04f*s;
		// min evaluates to zero; it marks the points that lie on the edge line itself.
		final float min = 0.0f*s;
		final float para21pt = 0.1f*s;
		// ctrl2Pt is negative, so the control point nearest each notch lies outside the edge,
		// while para21pt puts the one near the corner 0.1·s inside.
		final float ctrl2Pt = -0.03f*s;
		final float cutPt = 0.03f*s;
		final float cPt1ax = 0.16f*s;
		final float hPt2ax = 0.185f*s;
		final float cPt2ax = 0.255f*s;

		final float ctrl1a = 0.215f*s;
		final float ctrl2a = 0.13f*s;
		final float coin2a = 0.075f*s;
		final float para21a = 0.05f*s;

		// For 100×100 the top-left zig-zag runs from (5, 3) through (17, 1.5) and (19.5, 5) to
		// (26.5, 1).
		final Path p = new Path();
		//	top-left corner
		p.moveTo( l+para1ax, t+para1ay );
		p.lineTo( l+cPt1ax, t+cPt1ay );
		p.lineTo( l+hPt2ax, t+para1ax );
		p.lineTo( l+cPt2ax, t+min );

		//	top edge
		p.cubicTo(
				l+ctrl1a, t+para21pt,
				cx-ctrl2a, t+ctrl2Pt,
				cx-coin2a, t+para1ay
		);
		// Centre notch: edge points at cx ∓ 0.05·s with the tip at cx pushed 0.03·s into the
		// shape; for 100×100 these are (45, 1), (50, 4) and (55, 1), entered from (42.5, 3).
		p.lineTo( cx-para21a, t+min );
		p.lineTo( cx, t+cutPt );
		p.lineTo( cx+para21a, t+min );
		p.lineTo( cx+coin2a, t+para1ay );
		// This sweep mirrors the first top one across cx and ends 0.255·s before the right side.
		p.cubicTo(
				cx+ctrl2a, t+ctrl2Pt,
				r-ctrl1a, t+para21pt,
				r-cPt2ax, t+min
		);

		//	top-right corner
		p.lineTo( r-hPt2ax, t+para1ax );
		p.lineTo( r-cPt1ax, t+cPt1ay );
		p.lineTo( r-para1ax, t+para1ay );
		// This diagonal hop from (r-0.04s, t+0.02s) to (r-0.02s, t+0.04s) cuts the corner; the
		// next three points repeat the top-side offsets with x and y swapped.
		p.lineTo( r-para1ay, t+para1ax );
		p.lineTo( r-cPt1ay, t+cPt1ax );
		p.lineTo( r-para1ax, t+hPt2ax );
		p.lineTo( r-min, t+cPt2ax );

		//	right edge
		p.cubicTo(
				r-para21pt, t+ctrl1a,
				r-ctrl2Pt, cy-ctrl2a,
				r-para1ay, cy-coin2a
		);
		// The right-side notch uses the top-edge notch offsets transposed and subtracted from r,
		// so its tip sits 0.03·s inside the right edge at cy.
		p.lineTo( r-min, cy-para21a );
		p.lineTo( r-cutPt, cy );
		p.lineTo( r-min, cy+para21a );
		p.lineTo( r-para1ay, cy+coin2a );
		p.cubicTo(
				r-ctrl2Pt, cy+ctrl2a,
				r-para21pt, b-ctrl1a,
				r-min, b-cPt2ax
		);

		//	bottom-right corner
		p.lineTo( r-para1ax, b-hPt2ax );
		// The bottom corners and bottom edge mirror the top ones across cy by subtracting the same
		// offsets from b.
		p.lineTo( r-cPt1ay, b-cPt1ax );
		p.lineTo( r-para1ay, b-para1ax );
		p.lineTo( r-para1ax, b-para1ay );
		p.lineTo( r-cPt1ax, b-cPt1ay );
		p.lineTo( r-hPt2ax, b-para1ax );
		p.lineTo( r-cPt2ax, b-min );

		//	bottom edge
		p.cubicTo(
				r-ctrl1a, b-para21pt,
				cx+ctrl2a, b-ctrl2Pt,
				cx+coin2a, b-para1ay
		);
		p.lineTo( cx+para21a, b-min );
		p.lineTo( cx, b-cutPt );
		p.lineTo( cx-para21a, b-min );
		p.lineTo( cx-coin2a, b-para1ay );
		p.cubicTo(
				cx-ctrl2a, b-ctrl2Pt,
				l+ctrl1a, b-para21pt,
				l+cPt2ax, b-min
		);

		//	bottom-left corner
		p.lineTo( l+hPt2ax, b-para1ax );
		// The bottom-left zig-zag mirrors the bottom-right one across cx, adding the offsets to l.
		p.lineTo( l+cPt1ax, b-cPt1ay );
		p.lineTo( l+para1ax, b-para1ay );
		p.lineTo( l+para1ay, b-para1ax );
		p.lineTo( l+cPt1ay, b-cPt1ax );
		p.lineTo( l+para1ax, b-hPt2ax );
		p.lineTo( l+min, b-cPt2ax );

		//	left edge
		p.cubicTo(
				l+para21pt, b-ctrl1a,
				l+ctrl2Pt, cy+ctrl2a,
				l+para1ay, cy+coin2a
		);
		p.lineTo( l+min, cy+para21a );
		p.lineTo( l+cutPt, cy );
		p.lineTo( l+min, cy-para21a );
		p.lineTo( l+para1ay, cy-coin2a );
		p.cubicTo(
				l+ctrl2Pt, cy-ctrl2a,
				l+para21pt, t+ctrl1a,
				l+min, t+cPt2ax
		);

		//	back to the top-left corner
		p.lineTo( l+para1ax, t+hPt2ax );
		// The left side ends with only three corner points; the diagonal to the start point is
		// left to close().
		p.lineTo( l+cPt1ay, t+cPt1ax );
		p.lineTo( l+para1ay, t+para1ax );

		// close() matters here: it draws the corner-cutting line from (l+0.02s, t+0.04s) back to
		// the start (l+0.04s, t+0.02s). Without it a stroked outline would show a gap at the
		// top-left corner.
		p.close();

		return p;
	}

	/**
	 * Fixed-fraction icon with the same layout: corner zig-zags, cubic sweeps and a centre notch
	 * on each side, whose tips sit at 0.151 and 0.849. It never calls createPath.
	 */
	static final class StarBurstIcon extends PathPainter
	{
		public StarBurstIcon(){}

		@Override
		public void updateShape()
		{
			// Reset is needed because the path is kept between calls; without it each update would
			// add another star on top of the old one.
			path = (path != null) ? path : new Path();
			path.reset();
				path.moveTo( iconSize*0.159f, iconSize*0.144f );
				path.lineTo( iconSize*0.238f, iconSize*0.124f );
				path.lineTo( iconSize*0.258f, iconSize*0.163f );
				path.lineTo( iconSize*0.314f, iconSize*0.112f );
				path.cubicTo( iconSize*0.282f, iconSize*0.223f, iconSize*0.393f, iconSize*0.084f, iconSize*0.436f, iconSize*0.136f );
				path.lineTo( iconSize*0.46f, iconSize*0.112f );
				path.lineTo( iconSize*0.5f, iconSize*0.151f );
				path.lineTo( iconSize*0.54f, iconSize*0.112f );
				path.lineTo( iconSize*0.564f, iconSize*0.136f );
				path.cubicTo( iconSize*0.607f, iconSize*0.084f, iconSize*0.718f, iconSize*0.223f, iconSize*0.686f, iconSize*0.112f );
				path.lineTo( iconSize*0.742f, iconSize*0.163f );
				path.lineTo( iconSize*0.762f, iconSize*0.124f );
				path.lineTo( iconSize*0.841f, iconSize*0.144f );
				path.lineTo( iconSize*0.856f, iconSize*0.159f );
				path.lineTo( iconSize*0.876f, iconSize*0.238f );
				path.lineTo( iconSize*0.837f, iconSize*0.258f );
				path.lineTo( iconSize*0.888f, iconSize*0.314f );
				path.cubicTo( iconSize*0.777f, iconSize*0.282f, iconSize*0.916f, iconSize*0.393f, iconSize*0.864f, iconSize*0.436f );
				path.lineTo( iconSize*0.888f, iconSize*0.46f );
				path.lineTo( iconSize*0.849f, iconSize*0.5f );
				path.lineTo( iconSize*0.888f, iconSize*0.54f );
				path.lineTo( iconSize*0.864f, iconSize*0.564f );
				path.cubicTo( iconSize*0.916f, iconSize*0.607f, iconSize*0.777f, iconSize*0.718f, iconSize*0.888f, iconSize*0.686f );
				path.lineTo( iconSize*0.837f, iconSize*0.742f );
				path.lineTo( iconSize*0.876f, iconSize*0.762f );
				path.lineTo( iconSize*0.856f, iconSize*0.841f );
				path.lineTo( iconSize*0.841f, iconSize*0.856f );
				path.lineTo( iconSize*0.762f, iconSize*0.876f );
				path.lineTo( iconSize*0.742f, iconSize*0.837f );
				path.lineTo( iconSize*0.686f, iconSize*0.888f );
				path.cubicTo( iconSize*0.718f, iconSize*0.777f, iconSize*0.607f, iconSize*0.916f, iconSize*0.564f, iconSize*0.864f );
				path.lineTo( iconSize*0.54f, iconSize*0.888f );
				path.lineTo( iconSize*0.5f, iconSize*0.849f );
				path.lineTo( iconSize*0.46f, iconSize*0.888f );
				path.lineTo( iconSize*0.436f, iconSize*0.864f );
				path.cubicTo( iconSize*0.393f, iconSize*0.916f, iconSize*0.282f, iconSize*0.777f, iconSize*0.314f, iconSize*0.888f );
				path.lineTo( iconSize*0.258f, iconSize*0.837f );
				path.lineTo( iconSize*0.238f, iconSize*0.876f );
				path.lineTo( iconSize*0.159f, iconSize*0.856f );
				path.lineTo( iconSize*0.144f, iconSize*0.841f );
				path.lineTo( iconSize*0.124f, iconSize*0.762f );
				path.lineTo( iconSize*0.163f, iconSize*0.742f );
				path.lineTo( iconSize*0.112f, iconSize*0.686f );
				path.cubicTo( iconSize*0.223f, iconSize*0.718f, iconSize*0.084f, iconSize*0.607f, iconSize*0.136f, iconSize*0.564f );
				path.lineTo( iconSize*0.112f, iconSize*0.54f );
				path.lineTo( iconSize*0.151f, iconSize*0.5f );
				path.lineTo( iconSize*0.112f, iconSize*0.46f );
				path.lineTo( iconSize*0.136f, iconSize*0.436f );
				path.cubicTo( iconSize*0.084f, iconSize*0.393f, iconSize*0.223f, iconSize*0.282f, iconSize*0.112f, iconSize*0.314f );
				path.lineTo( iconSize*0.163f, iconSize*0.258f );
				path.lineTo( iconSize*0.124f, iconSize*0.238f );
				path.lineTo( iconSize*0.144f, iconSize*0.159f );
			// As in createPath, the last corner point is (0.144, 0.159), and close() draws the
			// diagonal back to the start (0.159, 0.144).
			path.close();
			bounds = (bounds != null) ? bounds : new RectF();
			// bounds is a fixed central square from 0.245 to 0.755 of iconSize, independent of the
			// star's points.
			bounds.set( iconSize*0.245f, iconSize*0.245f, iconSize*0.755f, iconSize*0.755f );
		}
	}
}
