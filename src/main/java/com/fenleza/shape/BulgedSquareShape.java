/*
 * Builds a closed outline shaped like a square, with curved corners and edges that sag slightly
 * inward between the corners and each side's midpoint. createPath scales it to any w by h size.
 * The nested drawer redraws a fixed version of the outline for the icon, using fractions of
 * iconSize. That icon outline is typed in separately and is not computed from createPath. The last
 * three overrides return constants with no other state.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class BulgedSquareShape extends PathShape {

	/**
	 * ##common###################################################################################
	 */

	@Override
	public final Path createPath(int w, int h){
		// Every offset except the two mid-edge ones scales with the shorter side, so corners keep
		// their proportions on wide or tall shapes. The outline is inset by o, which is 1% of that
		// side. Example: w=200, h=100 gives minLength=100, o=1, w2=199, h2=99, cx=100, cy=50.
		float minLength = w > h ? h : w;
		float o = minLength * 0.01f;
		float w2 = w - o;
		float h2 = h - o;
		float cx = w * 0.5f;
		float cy = h * 0.5f;

		float t01x = minLength * 0.105f;
		float t01y = minLength * 0.015f;
		float t02x = minLength * 0.125f;
		// This is the only negative factor, so it puts a corner control point at y = o -
		// 0.045*minLength, which is -0.035*minLength, outside the w by h rectangle.
		float t02y = minLength * -0.045f;
		float t03x = minLength * 0.11f;
		float t04x = minLength * 0.3f;
		float t04y = minLength * 0.04f;
		float t05x = minLength * 0.255f;
		float t05y = minLength * 0.06f;
		// the mid-edge bulges scale with the edge length, not with the shorter side
		float t06x = w * 0.08f;
		float t10y = h * 0.08f;

		Path path = new Path();
		// The start point lies on the corner diagonal. The path runs clockwise on screen (y grows
		// downward): top, right, bottom, left, with four cubics per side. The last cubic ends
		// exactly on this start point.
		path.moveTo(o+t01y, o+t01y);
		path.cubicTo(o+t03x, o+t02y, o+t02x, o+t01x, o+t04x, o);
		// On-curve points stay on the inset line y=o, while both control points sit below it
		// (t05y, t04y). With w=200, h=100, the curve runs from (31,1) to (100,1) through controls
		// (26.5,7) and (84,5).
		path.cubicTo(o+t05x, o+t05y, cx-t06x, o+t04y, cx, o);
		path.cubicTo(cx+t06x, o+t04y, w2-t05x, o+t05y, w2-t04x, o);
		path.cubicTo(w2-t02x, o+t01x, w2-t03x, o+t02y, w2-t01y, o+t01y);
		path.cubicTo(w2-t02y, o+t03x, w2-t01x, o+t02x, w2, o+t04x);
		// The right edge repeats the top edge with x and y swapped and mirrored, so its midpoint
		// controls use t10y (from h) where the top uses t06x (from w).
		path.cubicTo(w2-t05y, o+t05x, w2-t04y, cy-t10y, w2, cy);
		path.cubicTo(w2-t04y, cy+t10y, w2-t05y, h2-t05x, w2, h2-t04x);
		path.cubicTo(w2-t01x, h2-t02x, w2-t02y, h2-t03x, w2-t01y, h2-t01y);
		path.cubicTo(w2-t03x, h2-t02y, w2-t02x, h2-t01x, w2-t04x, h2);
		path.cubicTo(w2-t05x, h2-t05y, cx+t06x, h2-t04y, cx, h2);
		path.cubicTo(cx-t06x, h2-t04y, o+t05x, h2-t05y, o+t04x, h2);
		path.cubicTo(o+t02x, h2-t01x, o+t03x, h2-t02y, o+t01y, h2-t01y);
		path.cubicTo(o+t02y, h2-t03x, o+t01x, h2-t02x, o, h2-t04x);
		path.cubicTo(o+t05y, h2-t05x, o+t04y, cy+t10y, o, cy);
		path.cubicTo(o+t04y, cy-t10y, o+t05y, o+t05x, o, o+t04x);
		path.cubicTo(o+t01x, o+t02x, o+t02y, o+t03x, o+t01y, o+t01y);
		path.close();

		return path;
	}

	/**
	 * ##icon#####################################################################################
	 */

	@Override
	public final IconDrawable createPainter(){
		return new BulgedSquareDrawer();
	}

	static final class BulgedSquareDrawer extends PathPainter {
		public BulgedSquareDrawer(){
		}

		@Override
		public final void updateShape(){
			// The first call allocates the Path; later calls reset and refill the same object.
			if(path == null)path = new Path(); else path.reset();

			// All points are fixed fractions of iconSize, mirrored about 0.5 (for example 0.342
			// and 0.658). Changing the outline's look means editing both this and createPath.
			path.moveTo(iconSize * 0.124f, iconSize * 0.124f);
			path.cubicTo(iconSize * 0.23f, iconSize * 0.084f, iconSize * 0.211f, iconSize * 0.215f, iconSize * 0.342f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.31f, iconSize * 0.195f, iconSize * 0.436f, iconSize * 0.171f, iconSize * 0.5f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.564f, iconSize * 0.171f, iconSize * 0.69f, iconSize * 0.195f, iconSize * 0.658f, iconSize * 0.112f);
			path.cubicTo(iconSize * 0.789f, iconSize * 0.215f, iconSize * 0.77f, iconSize * 0.084f, iconSize * 0.876f, iconSize * 0.124f);
			path.cubicTo(iconSize * 0.916f, iconSize * 0.23f, iconSize * 0.785f, iconSize * 0.211f, iconSize * 0.888f, iconSize * 0.342f);
			path.cubicTo(iconSize * 0.805f, iconSize * 0.31f, iconSize * 0.829f, iconSize * 0.436f, iconSize * 0.888f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.829f, iconSize * 0.564f, iconSize * 0.805f, iconSize * 0.69f, iconSize * 0.888f, iconSize * 0.658f);
			path.cubicTo(iconSize * 0.785f, iconSize * 0.789f, iconSize * 0.916f, iconSize * 0.77f, iconSize * 0.876f, iconSize * 0.876f);
			path.cubicTo(iconSize * 0.77f, iconSize * 0.916f, iconSize * 0.789f, iconSize * 0.785f, iconSize * 0.658f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.69f, iconSize * 0.805f, iconSize * 0.564f, iconSize * 0.829f, iconSize * 0.5f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.436f, iconSize * 0.829f, iconSize * 0.31f, iconSize * 0.805f, iconSize * 0.342f, iconSize * 0.888f);
			path.cubicTo(iconSize * 0.211f, iconSize * 0.785f, iconSize * 0.23f, iconSize * 0.916f, iconSize * 0.124f, iconSize * 0.876f);
			path.cubicTo(iconSize * 0.084f, iconSize * 0.77f, iconSize * 0.215f, iconSize * 0.789f, iconSize * 0.112f, iconSize * 0.658f);
			path.cubicTo(iconSize * 0.195f, iconSize * 0.69f, iconSize * 0.171f, iconSize * 0.564f, iconSize * 0.112f, iconSize * 0.5f);
			path.cubicTo(iconSize * 0.171f, iconSize * 0.436f, iconSize * 0.195f, iconSize * 0.31f, iconSize * 0.112f, iconSize * 0.342f);
			path.cubicTo(iconSize * 0.215f, iconSize * 0.211f, iconSize * 0.084f, iconSize * 0.23f, iconSize * 0.124f, iconSize * 0.124f);
			path.close();

			// The bounds are a fixed central square from 0.245 to 0.755 of iconSize, set no matter
			// where the path lies.
			if(bounds == null)bounds = new RectF(); else bounds.setEmpty();
			bounds.set(iconSize * 0.245f, iconSize * 0.245f, iconSize * 0.755f, iconSize * 0.755f);
		}
	}

	/**
	 * ##special##################################################################################
	 */

	@Override
	public final int getKind(){
		// This fixed value is 213; WavySquareShape returns 214.
		return 213;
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
