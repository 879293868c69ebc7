/*
 * Rebuilds a ShapeIcon's outline from the preset layout for its kind and variant. It clears
 * innerPath, then reuses or creates outerPath and empties it. It hands each PointsShape the bounds
 * width and height before appending that shape's path, so outerPath ends up holding every piece's
 * path.
 */
package com.fenleza.shape.path;

import android.graphics.Path;

import com.fenleza.shape.base.ShapeIcon;
import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.PointsShape;
import com.fenleza.mesh.presets.ShapeFactory;

public final class ShapePath extends ShapeIcon {
	public ShapePath(int kind, int variant) {
		super(kind, variant);
	}

	@Override
	public final void buildPaths() {
		innerPath = null;
		outerPath = outerPath != null ? outerPath : new Path();
		outerPath.reset();

		CollageResult collageResult = ShapeFactory.build(kind, variant);
		for (PointsShape pointsShape : collageResult.shapes) {
			pointsShape.onOffsetChanged(bounds.width(), bounds.height());
			pointsShape.onImageRectUpdated(false, bounds.width(), bounds.height());
			outerPath.addPath(pointsShape.path);
		}
	}
}
