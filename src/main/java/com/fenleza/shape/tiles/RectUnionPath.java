package com.fenleza.shape.tiles;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.shape.base.ShapeIcon;
import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.mesh.pattern.ShapeDispatcher;

/**
 * Paths of icon
 */
public final class RectUnionPath extends ShapeIcon {
	public RectUnionPath(int shapeClass, int shapeIndex) {
		super(shapeClass, shapeIndex);
	}

	@Override
	public final void buildPaths() {
		innerPath = null;

		// outerPath is reused across rebuilds; reset clears the previous union so rectangles never
		// pile up from earlier calls.
		if (outerPath == null) {
			outerPath = new Path();
		}
		outerPath.reset();

		GridLayout layout = ShapeDispatcher.createShape(kind, variant);
		for (GridCell cell : layout.cells) {
			// Must run before getGridBounds so the rectangle is read after the cell has the current
			// bounds size.
			cell.onOffsetChanged(bounds.width(), bounds.height());
			Path p = new Path();
			RectF rf = new RectF(cell.getGridBounds());
			p.addRect(rf, Path.Direction.CW);

			outerPath.addPath(p);
		}
	}
}
