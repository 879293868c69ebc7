/*
 * Builds a closed, rounded, four-lobed outline as an android.graphics.Path fitted to a given width
 * and height. It also supplies a nested painter that draws a similar outline at fixed fractions of
 * an icon size. The outer class answers fixed property queries and hands out a new painter from
 * createPainter. createPath computes every point fresh on each call, while the painter refills its
 * inherited path and bounds objects each time updateShape runs.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class BlobCircleShape extends PathShape {
	public BlobCircleShape(){}

	@Override
	public int getKind(){
		return 204;
	}

	@Override
	public IconDrawable createPainter(){
		return new BlobCircleIcon();
	}

	@Override
	public boolean isCurved(){
		return true;
	}

	@Override
	public float getPaddingRatio(){
		return 0.055f;
	}

	@Override
	public Path createPath(int width, int height)
	{
		// Most offsets scale with the shorter side, so the outline keeps its proportions on
		// non-square canvases; for 200×100, s = 100, l = t = 1, r = 199, b = 99 and the start
		// point is (3, 3).
		final float s = (width > height) ? height : width;

		// start point
		final float l = 0.01f*s;
		final float t = 0.01f*s;
		final float r = width - l;
		final float b = height - t;
		//
		final float v3 = 0.02f*s;

		final float cx = 0.5f*width;
		final float cy = 0.5f*height;
		// para11pt is negative, so the control points next to each corner lie outside the edge
		// line (y = -4 for s = 100). The mid-edge control spread uses 0.06 of width or height
		// rather than s, so it stretches with its own side.
		final float para11pt = -0.05f*s;
		final float para11a = 0.14f*s;
		final float para21a = 0.105f*s;

		// Eight cubics alternate between corner points and mid-edge points, each mirroring the
		// previous one across a centre line. The outline is therefore symmetric left-right and
		// top-bottom, and the last cubic ends on the start point.
		final Path p = new Path();

		// to the top-left corner
		p.moveTo( l+v3, t+v3 );

		// to mid-top
		p.cubicTo(
				l+para11a, t+para11pt,
				cx-0.06f*width, t+para21a,
				cx, t+0
		);
		// to the top-right corner
		p.cubicTo(
				cx+0.06f*width, t+para21a,
				r-para11a, t+para11pt,
				r-v3, t+v3
		);
		// to mid-right
		p.cubicTo(
				r-para11pt, t+para11a,
				r-para21a, cy-0.06f*height,
				r, cy
		);
		// to the bottom-right corner
		p.cubicTo(
				r-para21a, cy+0.06f*height,
				r-para11pt, b-para11a,
				r-v3, b-v3
		);
		// to mid-bottom
		p.cubicTo(
				r-para11a, b-para11pt,
				cx+0.06f*width, b-para21a,
				cx, b
		);
		// to the bottom-left corner
		p.cubicTo(
				cx-0.06f*width, b-para21a,
				l+para11a, b-para11pt,
				l+v3, b-v3
		);
		// to mid-left
		p.cubicTo(
				l+para11pt, b-para11a,
				l+para21a, cy+0.06f*height,
				l, cy
		);
		// back to the top-left corner
		p.cubicTo(
				l+para21a, cy-0.06f*height,
				l+para11pt, t+para11a,
				l+v3, t+v3
		);

		// The final cubic already ends at the start point, so close() adds no visible segment; it
		// only marks the contour as closed, so a stroke gets a join there instead of two open
		// ends.
		p.close();

		return p;
	}

	/**
	 * Hard-coded outline in fractions of iconSize; it does not call createPath, so editing one
	 * outline leaves the other unchanged.
	 */
	static final class BlobCircleIcon extends PathPainter {
		public BlobCircleIcon(){}

		@Override
		public void updateShape(){
			// The path object is reused across calls; reset() is needed because without it each
			// updateShape call would append another contour to the old one.
			path = (path != null) ? path : new Path();
			path.reset();
				// Corners sit at 0.128/0.872 and mid-edge points at 0.112/0.888, mirrored around
				// 0.5; with iconSize 100 the start is (12.8, 12.8).
				path.moveTo( iconSize*0.128f, iconSize*0.128f );
				path.cubicTo( iconSize*0.27f, iconSize*0.072f, iconSize*0.421f, iconSize*0.247f, iconSize*0.5f, iconSize*0.112f );
				path.cubicTo( iconSize*0.579f, iconSize*0.247f, iconSize*0.73f, iconSize*0.072f, iconSize*0.872f, iconSize*0.128f );
				path.cubicTo( iconSize*0.928f, iconSize*0.27f, iconSize*0.753f, iconSize*0.421f, iconSize*0.888f, iconSize*0.5f );
				path.cubicTo( iconSize*0.753f, iconSize*0.579f, iconSize*0.928f, iconSize*0.73f, iconSize*0.872f, iconSize*0.872f );
				path.cubicTo( iconSize*0.73f, iconSize*0.928f, iconSize*0.579f, iconSize*0.753f, iconSize*0.5f, iconSize*0.888f );
				path.cubicTo( iconSize*0.421f, iconSize*0.753f, iconSize*0.27f, iconSize*0.928f, iconSize*0.128f, iconSize*0.872f );
				path.cubicTo( iconSize*0.072f, iconSize*0.73f, iconSize*0.247f, iconSize*0.579f, iconSize*0.112f, iconSize*0.5f );
				path.cubicTo( iconSize*0.247f, iconSize*0.421f, iconSize*0.072f, iconSize*0.27f, iconSize*0.128f, iconSize*0.128f );
			path.close();
			bounds = (bounds != null) ? bounds : new RectF();
			// bounds is the fixed central square from 0.245 to 0.755 of iconSize, independent of
			// the outline points above.
			bounds.set( iconSize*0.245f, iconSize*0.245f, iconSize*0.755f, iconSize*0.755f );
		}
	}
}
