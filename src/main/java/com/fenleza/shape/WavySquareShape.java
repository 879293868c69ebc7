/*
 * Builds a closed, square-like outline with wavy sides for any w by h size. Each side runs from a
 * corner curve through a dip, a swell and an inward notch at its midpoint, then mirrors the same
 * sequence back to the next corner. All offsets come from the shorter side, and only the midpoints
 * cx and cy follow the full width and height. The nested drawer rebuilds a fixed version for the
 * icon from fractions of iconSize. That version is typed in separately from createPath and does
 * not depend on it.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class WavySquareShape extends PathShape {

	/**
	 * ##common###################################################################################
	 */

	@Override
	public final Path createPath(int w, int h){
		// The outline is inset by o, which is 1% of the shorter side. Example: w=h=100 gives o=1,
		// w2=99, h2=99, cx=50, cy=50.
		float minLength = w > h ? h : w;
		float o = minLength * 0.01f;
		float w2 = w - o;
		float h2 = h - o;
		float cx = w * 0.5f;
		float cy = h * 0.5f;

		// Each factor is used on whichever axis a call needs, whatever its x or y suffix says. For
		// example, m05y gives an x coordinate in the first cubic and a y coordinate in the
		// right-edge cubics.
		float m01x = minLength * 0.085f;
		float m01y = minLength * 0.02f;
		float m02x = minLength * 0.09f;
		float m03x = minLength * 0.07f;
		float m04x = minLength * 0.3f;
		float m04y = minLength * 0.025f;
		float m05x = minLength * 0.25f;
		float m05y = minLength * 0.11f;
		float m06x = minLength * 0.235f;
		float m07y = minLength * 0.155f;
		float m08x = minLength * 0.165f;
		float m12y = minLength * 0.35f;
		float m13x = minLength * 0.035f;

		Path path = new Path();
		// The path runs clockwise on screen with six cubics per side, 24 in all. The last one ends
		// exactly on this start point, (3,3) when minLength is 100.
		path.moveTo(o+m01y, o+m01y);
		// Tracing w=h=100, the top edge passes through on-curve points (17.5,1), (31,1), the notch
		// (50,3.5), then (69,1), (82.5,1) and the corner point (97,3).
		path.cubicTo(o+m05y, o, o+m07y, o+m01x, o+m08x, o);
		// The control at y = o + 0.09*minLength pulls this span inward before the edge returns to
		// y=o at o+m04x.
		path.cubicTo(o+m05x, o+m02x, o+m06x, o, o+m04x, o);
		// The notch sits inward by m04y. Because cx follows w while the controls at m12y follow
		// minLength, a wider shape stretches this span. With w=200, h=100, it runs from x=31 to
		// x=100 with controls at 36 and 96.5.
		path.cubicTo(o+m12y, o, cx-m13x, o+m03x, cx, o+m04y);
		path.cubicTo(cx+m13x, o+m03x, w2-m12y, o, w2-m04x, o);
		path.cubicTo(w2-m06x, o, w2-m05x, o+m02x, w2-m08x, o);
		path.cubicTo(w2-m07y, o+m01x, w2-m05y, o, w2-m01y, o+m01y);
		// The right edge repeats the top edge with the axes swapped, mirrored against w2. Its
		// notch is at (w2-m04y, cy).
		path.cubicTo(w2, o+m05y, w2-m01x, o+m07y, w2, o+m08x);
		path.cubicTo(w2-m02x, o+m05x, w2, o+m06x, w2, o+m04x);
		path.cubicTo(w2, o+m12y, w2-m03x, cy-m13x, w2-m04y, cy);
		path.cubicTo(w2-m03x, cy+m13x, w2, h2-m12y, w2, h2-m04x);
		path.cubicTo(w2, h2-m06x, w2-m02x, h2-m05x, w2, h2-m08x);
		path.cubicTo(w2-m01x, h2-m07y, w2, h2-m05y, w2-m01y, h2-m01y);
		path.cubicTo(w2-m05y, h2, w2-m07y, h2-m01x, w2-m08x, h2);
		path.cubicTo(w2-m05x, h2-m02x, w2-m06x, h2, w2-m04x, h2);
		path.cubicTo(w2-m12y, h2, cx+m13x, h2-m03x, cx, h2-m04y);
		path.cubicTo(cx-m13x, h2-m03x, o+m12y, h2, o+m04x, h2);
		path.cubicTo(o+m06x, h2, o+m05x, h2-m02x, o+m08x, h2);
		path.cubicTo(o+m07y, h2-m01x, o+m05y, h2, o+m01y, h2-m01y);
		// The left edge climbs from h2 back up to o, so it ends at o+m04x before the final corner
		// curve returns to the start.
		path.cubicTo(o, h2-m05y, o+m01x, h2-m07y, o, h2-m08x);
		path.cubicTo(o+m02x, h2-m05x, o, h2-m06x, o, h2-m04x);
		path.cubicTo(o, h2-m12y, o+m03x, cy+m13x, o+m04y, cy);
		path.cubicTo(o+m03x, cy-m13x, o, o+m12y, o, o+m04x);
		path.cubicTo(o, o+m06x, o+m02x, o+m05x, o, o+m08x);
		path.cubicTo(o+m01x, o+m07y, o, o+m05y, o+m01y, o+m01y);
		path.close();

		return path;
	}

	/**
	 * ##icon#####################################################################################
	 */

	@Override
	public final IconDrawable createPainter(){
		return new WavySquareDrawer();
	}

	static final class WavySquareDrawer extends PathPainter {
		public WavySquareDrawer(){
		}

		@Override
		public final void updateShape(){
			// The first call allocates the Path; later calls reset and refill the same object.
			if(path == null)path = new Path(); else path.reset();

			// The corner points sit at 0.131 and the edge line at 0.112 of iconSize. Each midpoint
			// notch sits at 0.131, and each side is mirrored about 0.5 (for example 0.243 and
			// 0.757).
			path.moveTo(iconSize * 0.131f, iconSize * 0.131f);
			path.cubicTo(iconSize * 0.199f, iconSize * 0.112f, iconSize * 0.235f, iconSize * 0.188f, iconSize * 0.243f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.31f, iconSize * 0.207f, iconSize * 0.298f, iconSize * 0.112f, iconSize * 0.349f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.389f, iconSize * 0.112f, iconSize * 0.472f, iconSize * 0.207f, iconSize * 0.5f, iconSize * 0.131f);
			path.cubicTo(iconSize * 0.528f, iconSize * 0.207f, iconSize * 0.611f, iconSize * 0.112f, iconSize * 0.651f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.702f, iconSize * 0.112f, iconSize * 0.69f, iconSize * 0.207f, iconSize * 0.757f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.765f, iconSize * 0.188f, iconSize * 0.801f, iconSize * 0.112f, iconSize * 0.869f, iconSize * 0.131f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.199f, iconSize * 0.812f, iconSize * 0.235f, iconSize * 0.888f, iconSize * 0.243f);
			path.cubicTo(iconSize * 0.793f, iconSize * 0.31f, iconSize * 0.888f, iconSize * 0.298f, iconSize * 0.888f, iconSize * 0.349f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.389f, iconSize * 0.793f, iconSize * 0.472f, iconSize * 0.869f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.793f, iconSize * 0.528f, iconSize * 0.888f, iconSize * 0.611f, iconSize * 0.888f, iconSize * 0.651f);
			path.cubicTo(iconSize * 0.888f, iconSize * 0.702f, iconSize * 0.793f, iconSize * 0.69f, iconSize * 0.888f, iconSize * 0.757f);
			path.cubicTo(iconSize * 0.812f, iconSize * 0.765f, iconSize * 0.888f, iconSize * 0.801f, iconSize * 0.869f, iconSize * 0.869f);
			path.cubicTo(iconSize * 0.801f, iconSize * 0.888f, iconSize * 0.765f, iconSize * 0.812f, iconSize * 0.757f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.69f, iconSize * 0.793f, iconSize * 0.702f, iconSize * 0.888f, iconSize * 0.651f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.611f, iconSize * 0.888f, iconSize * 0.528f, iconSize * 0.793f, iconSize * 0.5f, iconSize * 0.869f);
			path.cubicTo(iconSize * 0.472f, iconSize * 0.793f, iconSize * 0.389f, iconSize * 0.888f, iconSize * 0.349f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.298f, iconSize * 0.888f, iconSize * 0.31f, iconSize * 0.793f, iconSize * 0.243f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.235f, iconSize * 0.812f, iconSize * 0.199f, iconSize * 0.888f, iconSize * 0.131f, iconSize * 0.869f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.801f, iconSize * 0.188f, iconSize * 0.765f, iconSize * 0.112f, iconSize * 0.757f);
			path.cubicTo(iconSize * 0.207f, iconSize * 0.69f, iconSize * 0.112f, iconSize * 0.702f, iconSize * 0.112f, iconSize * 0.651f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.611f, iconSize * 0.207f, iconSize * 0.528f, iconSize * 0.131f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.207f, iconSize * 0.472f, iconSize * 0.112f, iconSize * 0.389f, iconSize * 0.112f, iconSize * 0.349f);
			path.cubicTo(iconSize * 0.112f, iconSize * 0.298f, iconSize * 0.207f, iconSize * 0.31f, iconSize * 0.112f, iconSize * 0.243f);
			path.cubicTo(iconSize * 0.188f, iconSize * 0.235f, iconSize * 0.112f, iconSize * 0.199f, iconSize * 0.131f, iconSize * 0.131f);
			path.close();

			// The bounds are a fixed central square from 0.245 to 0.755 of iconSize, the same as
			// the bulged variant.
			if(bounds == null)bounds = new RectF(); else bounds.setEmpty();
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}

	/**
	 * ##special##################################################################################
	 */

	@Override
	public final int getKind(){
		// This fixed value is 214; BulgedSquareShape returns 213.
		return 214;
	}

	@Override
	public final boolean isCurved(){
		return true;
	}

	@Override
	public final float getPaddingRatio(){
		return 0.055f;
	}
}
