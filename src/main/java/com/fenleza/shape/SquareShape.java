/*
 * A plain rectangle shape. createPath covers the whole canvas with a clockwise rectangle. The
 * painter fills a square from 0.115 to 0.885 of iconSize and paints a frameColor square from 0.230
 * to 0.770 on top. The shape reports not curved and a zero padding ratio.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class SquareShape extends PathShape {
	static final class SquarePainter extends PathPainter {

		public SquarePainter() {}

		@Override
		public final void updateShape() {
			path   = (  path!=null) ? path   : new Path();
			path.reset();
			path.addRect( iconSize * 0.115f, iconSize * 0.115f,
						  iconSize * 0.885f, iconSize * 0.885f, Path.Direction.CW );
			bounds = (bounds!=null) ? bounds : new RectF();
			bounds.set( iconSize * 0.230f, iconSize * 0.230f,
						iconSize * 0.770f, iconSize * 0.770f);
		}
	}

	@Override
	public final Path createPath (int canvasWidth, int canvasHeight) {
		Path path = new Path();
		// There is no inset here, unlike the curved shapes, so the path touches every canvas edge.
		path.addRect(0, 0, canvasWidth, canvasHeight, Path.Direction.CW);
		return path;
	}

	@Override
	public final IconDrawable createPainter () {
		return new SquarePainter();
	}

	public SquareShape () {}

	@Override
	public final int getKind() {
		return 200;
	}

	@Override
	public final boolean isCurved() {
		return false;
	}

	@Override
	public final float getPaddingRatio() {
		return 0f;
	}
}
