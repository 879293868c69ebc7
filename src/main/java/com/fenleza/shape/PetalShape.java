/*
 * Builds a closed four-lobed petal outline in two ways. The nested painter rebuilds one reused
 * path from fixed fractions of its icon size. createPath builds a new path fitted to a given width
 * and height.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class PetalShape extends PathShape {
	static final class Drawer extends PathPainter {

		public Drawer() {
		}

		@Override
		public final void updateShape() {
			// The path is reset and reused, so only the first update allocates one.
			if (path == null) {
				path = new Path();
			} else {
				path.reset();
			}

			// Points are fractions of iconSize, and control values such as -0.023 and 1.023 fall
			// just outside the 0..1 square.
			path.moveTo(iconSize * 0.115F, iconSize * 0.214F);
            path.cubicTo(iconSize * 0.25F, iconSize * -0.023F, iconSize * 0.643F, iconSize * 0.324F, iconSize * 0.786F, iconSize * 0.115F);
            path.cubicTo(iconSize * 1.023F, iconSize * 0.253F, iconSize * 0.676F, iconSize * 0.643F, iconSize * 0.885F, iconSize * 0.786F);
            path.cubicTo(iconSize * 0.748F, iconSize * 1.023F, iconSize * 0.357F, iconSize * 0.676F, iconSize * 0.214F, iconSize * 0.885F);
            path.cubicTo(iconSize * -0.023F, iconSize * 0.748F, iconSize * 0.324F, iconSize * 0.357F, iconSize * 0.115F, iconSize * 0.214F);
            path.close();

            if (bounds == null) {
                bounds = new RectF();
            }
			// Bounds cover the central half of the icon, for example 25 to 75 for an iconSize of
			// 100.
			bounds.set(iconSize * 0.25F, iconSize * 0.25F, iconSize * 0.75F, iconSize * 0.75F);
		}
	}

	@Override
	public final int getKind() {
		return 202;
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
		return 0.055F;
	}

	// Four-cornered petal outline, inset by 1% of the shorter side.
	@Override
	public final Path createPath(int w, int h) {
		// With w=200 and h=100: size=100, a=1, b=199, c=99 and d=6, so the path starts at (1, 7)
		// and ends each curve on a rectangle edge.
		float size = w > h ? h : w;
		float a = 0.01F*size;
		float b = w-a;
		float c = h-a;
		float d = 0.06F*size, e = 0.075F*size, f = 0.1F*size, g = 0.125F*size;
		Path path = new Path();
		path.moveTo(a, a + d);
		path.cubicTo(a + e, a - f, b - e, a + g, b - d, a);
		path.cubicTo(b + f, a + e, b - g, c - e, b, c - d);
		path.cubicTo(b - e, c + f, a + e, c - g, a + d, c);
		path.cubicTo(a - f, c - e, a + g, a + e, a, a + d);
		path.close();
		return path;
	}

}
