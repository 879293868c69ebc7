/*
 * Builds a closed outline with a row of small scallop bumps along each of its four sides, each
 * side reaching out to a point at its midpoint. The nested painter rebuilds one reused path of 48
 * cubic segments, 12 per side, from fixed fractions of its icon size, and it sets a central bounds
 * square. createPath instead builds a new path for any width and height. It places the corners and
 * midpoints on the inset rectangle and scales the bump offsets by the shorter side only.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * The overrides return fixed values or a new painter, and none of them keep state.
 */
public final class ScallopShape extends PathShape {
	static final class Drawer extends PathPainter {

		public Drawer() {
		}

		@Override
		public final void updateShape() {
			// The existing path is reset rather than replaced, so only the first update allocates.
			if (path == null) {
				path = new Path();
			} else {
				path.reset();
			}

            // Corners sit at 0.148 and 0.852 of iconSize on both axes, so with an iconSize of 100
            // the start point is (14.8, 14.8).
            path.moveTo(iconSize * 0.148F, iconSize * 0.148F);
            path.cubicTo(iconSize * 0.183F, iconSize * 0.112F, iconSize * 0.227F, 0.207F * iconSize, iconSize * 0.278F, iconSize * 0.124F);
            path.cubicTo(iconSize * 0.278F, iconSize * 0.215F, iconSize * 0.322F, iconSize * 0.096F, iconSize * 0.374F, iconSize * 0.116F);
            path.cubicTo(0.346F * iconSize, iconSize * 0.124F, 0.357F * iconSize, iconSize * 0.159F, iconSize * 0.381F, iconSize * 0.159F);
            path.cubicTo(iconSize * 0.397F, iconSize * 0.159F, iconSize * 0.405F, iconSize * 0.131F, iconSize * 0.381F, iconSize * 0.128F);
            path.cubicTo(0.425F * iconSize, iconSize * 0.112F, iconSize * 0.421F, 0.156F * iconSize, 0.448F * iconSize, 0.136F * iconSize);
            // The top midpoint (0.5, 0.112) has the smallest on-curve y of this side, and the
            // segments around it mirror each other about x = 0.5, for example 0.448 and 0.552.
            path.cubicTo(iconSize * 0.421F, iconSize * 0.168F, iconSize * 0.472F, iconSize * 0.191F, iconSize * 0.5F, iconSize * 0.112F);
            path.cubicTo(0.528F * iconSize, 0.191F * iconSize, iconSize * 0.579F, 0.168F * iconSize, 0.552F * iconSize, 0.136F * iconSize);
            path.cubicTo(iconSize * 0.579F, iconSize * 0.156F, iconSize * 0.575F, iconSize * 0.112F, iconSize * 0.619F, iconSize * 0.128F);
            path.cubicTo(iconSize * 0.595F, iconSize * 0.131F, iconSize * 0.603F, iconSize * 0.159F, iconSize * 0.619F, iconSize * 0.159F);
            path.cubicTo(iconSize * 0.643F, iconSize * 0.159F, iconSize * 0.654F, iconSize * 0.124F, iconSize * 0.627F, iconSize * 0.116F);
            path.cubicTo(iconSize * 0.678F, iconSize * 0.096F, iconSize * 0.722F, iconSize * 0.215F, iconSize * 0.722F, iconSize * 0.124F);
            path.cubicTo(iconSize * 0.773F, iconSize * 0.207F, iconSize * 0.817F, iconSize * 0.112F, iconSize * 0.852F, iconSize * 0.148F);
            // The right side repeats the top side with x and y swapped and the new x taken as 1 -
            // value, so the top point (0.278, 0.124) becomes (0.876, 0.278).
            path.cubicTo(iconSize * 0.888F, iconSize * 0.183F, iconSize * 0.793F, iconSize * 0.227F, iconSize * 0.876F, iconSize * 0.278F);
            path.cubicTo(iconSize * 0.785F, iconSize * 0.278F, iconSize * 0.904F, iconSize * 0.322F, iconSize * 0.884F, iconSize * 0.374F);
            path.cubicTo(iconSize * 0.876F, iconSize * 0.346F, iconSize * 0.841F, iconSize * 0.357F, iconSize * 0.841F, iconSize * 0.381F);
            path.cubicTo(iconSize * 0.841F, iconSize * 0.397F, iconSize * 0.869F, iconSize * 0.405F, iconSize * 0.872F, iconSize * 0.381F);
            path.cubicTo(iconSize * 0.888F, iconSize * 0.425F, iconSize * 0.844F, iconSize * 0.421F, iconSize * 0.864F, iconSize * 0.448F);
            path.cubicTo(iconSize * 0.832F, iconSize * 0.421F, iconSize * 0.809F, iconSize * 0.472F, iconSize * 0.888F, iconSize * 0.5F);
            path.cubicTo(iconSize * 0.809F, iconSize * 0.528F, iconSize * 0.832F, iconSize * 0.579F, iconSize * 0.864F, iconSize * 0.552F);
            path.cubicTo(iconSize * 0.844F, iconSize * 0.579F, iconSize * 0.888F, iconSize * 0.575F, iconSize * 0.872F, iconSize * 0.619F);
            path.cubicTo(iconSize * 0.869F, iconSize * 0.595F, iconSize * 0.841F, iconSize * 0.603F, iconSize * 0.841F, iconSize * 0.619F);
            path.cubicTo(iconSize * 0.841F, iconSize * 0.643F, iconSize * 0.876F, iconSize * 0.654F, iconSize * 0.884F, iconSize * 0.627F);
            path.cubicTo(iconSize * 0.904F, iconSize * 0.678F, iconSize * 0.785F, iconSize * 0.722F, iconSize * 0.876F, iconSize * 0.722F);
            path.cubicTo(iconSize * 0.793F, iconSize * 0.773F, iconSize * 0.888F, iconSize * 0.817F, iconSize * 0.852F, iconSize * 0.852F);
            // The bottom side is the top side turned half a turn, with (x, y) mapping to (1 - x, 1
            // - y), so (0.278, 0.124) appears as (0.722, 0.876).
            path.cubicTo(iconSize * 0.817F, iconSize * 0.888F, iconSize * 0.773F, iconSize * 0.793F, iconSize * 0.722F, iconSize * 0.876F);
            path.cubicTo(iconSize * 0.722F, iconSize * 0.785F, iconSize * 0.678F, iconSize * 0.904F, iconSize * 0.627F, iconSize * 0.884F);
            path.cubicTo(iconSize * 0.654F, iconSize * 0.876F, iconSize * 0.643F, iconSize * 0.841F, iconSize * 0.619F, iconSize * 0.841F);
            path.cubicTo(iconSize * 0.603F, iconSize * 0.841F, iconSize * 0.595F, iconSize * 0.869F, iconSize * 0.619F, iconSize * 0.872F);
            path.cubicTo(iconSize * 0.575F, iconSize * 0.888F, iconSize * 0.579F, iconSize * 0.844F, iconSize * 0.552F, iconSize * 0.864F);
            path.cubicTo(iconSize * 0.579F, iconSize * 0.832F, iconSize * 0.528F, iconSize * 0.809F, iconSize * 0.5F, iconSize * 0.888F);
            path.cubicTo(iconSize * 0.472F, iconSize * 0.809F, iconSize * 0.421F, iconSize * 0.832F, iconSize * 0.448F, iconSize * 0.864F);
            path.cubicTo(iconSize * 0.421F, iconSize * 0.844F, iconSize * 0.425F, iconSize * 0.888F, iconSize * 0.381F, iconSize * 0.872F);
            path.cubicTo(iconSize * 0.405F, iconSize * 0.869F, iconSize * 0.397F, iconSize * 0.841F, iconSize * 0.381F, iconSize * 0.841F);
            path.cubicTo(iconSize * 0.357F, iconSize * 0.841F, iconSize * 0.346F, iconSize * 0.876F, iconSize * 0.374F, iconSize * 0.884F);
            path.cubicTo(iconSize * 0.322F, iconSize * 0.904F, iconSize * 0.278F, iconSize * 0.785F, iconSize * 0.278F, iconSize * 0.876F);
            path.cubicTo(iconSize * 0.227F, iconSize * 0.793F, iconSize * 0.183F, iconSize * 0.888F, iconSize * 0.148F, iconSize * 0.852F);
            // The left side maps a top point (x, y) to (y, 1 - x), so (0.278, 0.124) appears as
            // (0.124, 0.722).
            path.cubicTo(iconSize * 0.112F, iconSize * 0.817F, iconSize * 0.207F, iconSize * 0.773F, iconSize * 0.124F, iconSize * 0.722F);
            path.cubicTo(iconSize * 0.215F, iconSize * 0.722F, iconSize * 0.096F, iconSize * 0.678F, iconSize * 0.116F, iconSize * 0.627F);
            path.cubicTo(iconSize * 0.124F, iconSize * 0.654F, iconSize * 0.159F, iconSize * 0.643F, iconSize * 0.159F, iconSize * 0.619F);
            path.cubicTo(iconSize * 0.159F, iconSize * 0.603F, iconSize * 0.131F, iconSize * 0.595F, iconSize * 0.128F, iconSize * 0.619F);
            path.cubicTo(iconSize * 0.112F, 0.575F * iconSize, 0.156F * iconSize, iconSize * 0.579F, 0.136F * iconSize, 0.552F * iconSize);
            path.cubicTo(iconSize * 0.168F, iconSize * 0.579F, iconSize * 0.191F, iconSize * 0.528F, iconSize * 0.112F, iconSize * 0.5F);
            path.cubicTo(0.191F * iconSize, 0.472F * iconSize, 0.168F * iconSize, iconSize * 0.421F, 0.136F * iconSize, 0.448F * iconSize);
            path.cubicTo(iconSize * 0.156F, iconSize * 0.421F, iconSize * 0.112F, iconSize * 0.425F, iconSize * 0.128F, iconSize * 0.381F);
            path.cubicTo(0.131F * iconSize, 0.405F * iconSize, iconSize * 0.159F, 0.397F * iconSize, iconSize * 0.159F, iconSize * 0.381F);
            path.cubicTo(iconSize * 0.159F, iconSize * 0.357F, iconSize * 0.124F, iconSize * 0.346F, iconSize * 0.116F, iconSize * 0.374F);
            path.cubicTo(0.096F * iconSize, 0.322F * iconSize, 0.215F * iconSize, iconSize * 0.278F, iconSize * 0.124F, iconSize * 0.278F);
            // The last segment ends exactly on the start point, so close adds no visible edge.
            path.cubicTo(iconSize * 0.207F, iconSize * 0.227F, iconSize * 0.112F, iconSize * 0.183F, iconSize * 0.148F, iconSize * 0.148F);
            path.close();

            if (bounds == null) {
                bounds = new RectF();
            }
			// Bounds span 0.245 to 0.755 of iconSize, for example 24.5 to 75.5 for an iconSize of
			// 100.
			bounds.set(iconSize * 0.245F, iconSize * 0.245F, iconSize * 0.755F, iconSize * 0.755F);
		}
	}

	@Override
	public final int getKind() {
		return 219;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	@Override
	public final IconDrawable createPainter() {
		return new Drawer();
	}

	@Override
	public final float getPaddingRatio() {
		return 0.06F;
	}

	// Outline with scalloped edges, inset by 1% of the shorter side.
	@Override
	public final Path createPath(int w, int h) {
		// size is the shorter side, and w is taken when the sides are equal. Every offset below is
		// a fraction of size, so on a wide canvas the bumps keep their size while the run between
		// corner and midpoint grows.
		float size = w > h ? h : w;
		// a insets the outline by 1% of size, and b and c are the inset right and bottom edges.
		float a = 0.01F*size;
		float b = (float)w-a;
		float c = (float)h-a;
		// m and n are the centre of the whole canvas, which is also the centre of the inset box
		// because the inset is equal on both sides.
		float m = (float)w*0.5F;
		float n = (float)h*0.5F;
		// The negative offsets l and q push control points outward. a + l is exactly 0, the canvas
		// edge, and a + q is -0.01 × size, just beyond it.
		float d = 0.025F*size, e = 0.065F*size, f = 0.04F*size, g = 0.02F*size, k = 0.045F*size, l = -0.01F*size, o = 0.015F*size, p = 0.005F*size;
		float q = -0.02F*size, r = 0.085F*size, s = 0.07F*size, t = 0.05F*size, u = 0.095F*size, v = 0.13F*size, x = 0.1F*size, y = 0.11F*size;
		// For w = h = 200: size = 200, a = 2, b = c = 198, m = n = 100, d = 5, f = 8 and ii = 64.
		// The path starts at (7, 7), the top bump run spans x = 36 to 164 at y = 10, and the top
		// midpoint is (100, 2).
		float z = 0.16F*size, dd = 0.165F*size, ee = 0.195F*size, ff = 0.245F*size, gg = 0.27F*size, hh = 0.285F*size, ii = 0.32F*size, jj = 0.125F*size;
		Path path = new Path();
		path.moveTo(a + d, a + d);
		// Each side follows the same order: a cubic from the corner to the start of the bump run,
		// a quadratic, then five cubics to the midpoint. The mirror image of these steps then
		// leads out to the next corner.
		path.cubicTo(a + e, a + l, a + jj, a + f, m - ii, a + f);
		// This quadratic ends at y = a + a, twice the inset, which is 4 when size is 200.
		path.quadTo(m - hh, a + f, m - gg, a + a);
		path.cubicTo(m - ff, a + r, m - ee, a + q, m - v, a + p);
		path.cubicTo(m - dd, a + o, m - z, a + k, m - v, a + k);
		path.cubicTo(m - y, a + k, m - x, a + d, m - v, a + o);
		path.cubicTo(m - u, a + l, m - r, a + k, m - t, a + g);
		// The top midpoint (m, a) touches the inset edge. The next five cubics use the same
		// offsets with m + in place of m - and in reverse order, mirroring about x = m.
		path.cubicTo(m - s, a + f, m - g, a + e, m, a);
		path.cubicTo(m + g, a + e, m + s, a + f, m + t, a + g);
		path.cubicTo(m + r, a + k, m + u, a + l, m + v, a + o);
		path.cubicTo(m + x, a + d, m + y, a + k, m + v, a + k);
		path.cubicTo(m + z, a + k, m + dd, a + o, m + v, a + p);
		path.cubicTo(m + ee, a + q, m + ff, a + r, m + gg, a + a);
		path.quadTo(m + hh, a + f, m + ii, a + f);
		// This segment ends at the top-right corner (b - d, a + d), the mirror of the start point.
		path.cubicTo(b - jj, a + f, b - e, a + l, b - d, a + d);
		// On the right side the offsets are taken from b in x and added to or subtracted from n in
		// y.
		path.cubicTo(b - l, a + e, b - f, a + jj, b - f, n - ii);
		path.quadTo(b - f, n - hh, b - a, n - gg);
		path.cubicTo(b - r, n - ff, b - q, n - ee, b - p, n - v);
		path.cubicTo(b - o, n - dd, b - k, n - z, b - k, n - v);
		path.cubicTo(b - k, n - y, b - d, n - x, b - o, n - v);
		path.cubicTo(b - l, n - u, b - k, n - r, b - g, n - t);
		// This segment reaches the right midpoint (b, n), after which the offsets repeat below n
		// in reverse order.
		path.cubicTo(b - f, n - s, b - e, n - g, b, n);
		path.cubicTo(b - e, n + g, b - f, n + s, b - g, n + t);
		path.cubicTo(b - k, n + r, b - l, n + u, b - o, n + v);
		path.cubicTo(b - d, n + x, b - k, n + y, b - k, n + v);
		path.cubicTo(b - k, n + z, b - o, n + dd, b - p, n + v);
		path.cubicTo(b - q, n + ee, b - r, n + ff, b - a, n + gg);
		path.quadTo(b - f, n + hh, b - f, n + ii);
		// This segment ends at the bottom-right corner (b - d, c - d).
		path.cubicTo(b - f, c - jj, b - l, c - e, b - d, c - d);
		// The bottom side runs right to left, measured up from c and mirrored about m.
		path.cubicTo(b - e, c - l, b - jj, c - f, m + ii, c - f);
		path.quadTo(m + hh, c - f, m + gg, c - a);
		path.cubicTo(m + ff, c - r, m + ee, c - q, m + v, c - p);
		path.cubicTo(m + dd, c - o, m + z, c - k, m + v, c - k);
		path.cubicTo(m + y, c - k, m + x, c - d, m + v, c - o);
		path.cubicTo(m + u, c - l, m + r, c - k, m + t, c - g);
		// This segment reaches the bottom midpoint (m, c).
		path.cubicTo(m + s, c - f, m + g, c - e, m, c);
		path.cubicTo(m - g, c - e, m - s, c - f, m - t, c - g);
		path.cubicTo(m - r, c - k, m - u, c - l, m - v, c - o);
		path.cubicTo(m - x, c - d, m - y, c - k, m - v, c - k);
		path.cubicTo(m - z, c - k, m - dd, c - o, m - v, c - p);
		path.cubicTo(m - ee, c - q, m - ff, c - r, m - gg, c - a);
		path.quadTo(m - hh, c - f, m - ii, c - f);
		// This segment ends at the bottom-left corner (a + d, c - d), and the left side then
		// climbs from offsets below n to offsets above it.
		path.cubicTo(a + jj, c - f, a + e, c - l, a + d, c - d);
		path.cubicTo(a + l, c - e, a + f, c - jj, a + f, n + ii);
		path.quadTo(a + f, n + hh, a + a, n + gg);
		path.cubicTo(a + r, n + ff, a + q, n + ee, a + p, n + v);
		path.cubicTo(a + o, n + dd, a + k, n + z, a + k, n + v);
		path.cubicTo(a + k, n + y, a + d, n + x, a + o, n + v);
		path.cubicTo(a + l, n + u, a + k, n + r, a + g, n + t);
		// This segment reaches the left midpoint (a, n).
		path.cubicTo(a + f, n + s, a + e, n + g, a, n);
		path.cubicTo(a + e, n - g, a + f, n - s, a + g, n - t);
		path.cubicTo(a + k, n - r, a + l, n - u, a + o, n - v);
		path.cubicTo(a + d, n - x, a + k, n - y, a + k, n - v);
		path.cubicTo(a + k, n - z, a + o, n - dd, a + p, n - v);
		path.cubicTo(a + q, n - ee, a + r, n - ff, a + a, n - gg);
		path.quadTo(a + f, n - hh, a + f, n - ii);
		// The last cubic returns to the start point (a + d, a + d), so close adds no extra edge.
		path.cubicTo(a + f, a + jj, a + l, a + e, a + d, a + d);
		path.close();
		return path;
	}

}
