/*
 * Merges a body outline and a set of detail shapes into one even-odd path and fills it with
 * fillPaint only. updateShape recreates bodyPath and detailPath as locals on every call and copies
 * both into the reused figurePath. drawContent draws just that path, so it depends on updateShape
 * having run first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class BugIcon extends IconDrawable {
	//data
	private Path figurePath = null;
	
	//update shape
	@Override
	protected final void updateShape() {
		// Three closed contours: a large curved piece starting near the middle, a smaller one
		// reaching up to the upper right, and a lobe on the lower left. All coordinates are
		// fractions of iconSize.
		Path bodyPath = new Path();
		bodyPath.moveTo(iconSize*0.49f, iconSize*0.445f);
		bodyPath.cubicTo(iconSize*0.535f, iconSize*0.52f, iconSize*0.56f, iconSize*0.60f, iconSize*0.655f, iconSize*0.60f);
		bodyPath.cubicTo(iconSize*0.765f, iconSize*0.60f, iconSize*0.875f, iconSize*0.70f, iconSize*0.86f, iconSize*0.82f);
		bodyPath.cubicTo(iconSize*0.84f, iconSize*0.97f, iconSize*0.70f, iconSize*1.015f, iconSize*0.60f, iconSize*0.845f);
		bodyPath.cubicTo(iconSize*0.52f, iconSize*0.71f, iconSize*0.60f, iconSize*0.645f, iconSize*0.40f, iconSize*0.53f);
		bodyPath.cubicTo(iconSize*0.235f, iconSize*0.375f, iconSize*0.14f, iconSize*0.295f, iconSize*0.24f, iconSize*0.04f);
		bodyPath.close();
		bodyPath.moveTo(iconSize*0.76f, iconSize*0.04f);
		bodyPath.cubicTo(iconSize*0.86f, iconSize*0.295f, iconSize*0.765f, iconSize*0.375f, iconSize*0.60f, iconSize*0.53f);
		bodyPath.cubicTo(iconSize*0.56f, iconSize*0.505f, iconSize*0.555f, iconSize*0.455f, iconSize*0.525f, iconSize*0.42f);
		bodyPath.close();
		bodyPath.moveTo(iconSize*0.40f, iconSize*0.59f);
		bodyPath.cubicTo(iconSize*0.345f, iconSize*0.615f, iconSize*0.235f, iconSize*0.57f, iconSize*0.15f, iconSize*0.73f);
		bodyPath.cubicTo(iconSize*0.10f, iconSize*0.89f, iconSize*0.23f, iconSize*1.04f, iconSize*0.36f, iconSize*0.90f);
		bodyPath.cubicTo(iconSize*0.455f, iconSize*0.80f, iconSize*0.43f, iconSize*0.715f, iconSize*0.465f, iconSize*0.655f);
		bodyPath.quadTo(iconSize*0.45f, iconSize*0.615f, iconSize*0.40f, iconSize*0.59f);
		bodyPath.close();
		// Two closed curves mirrored about x = 0.5 (0.595 against 0.405, 0.795 against 0.205),
		// plus a circle of radius 0.035·iconSize at (0.5, 0.547).
		Path detailPath = new Path();
		detailPath.moveTo(iconSize*0.595f, iconSize*0.715f);
		detailPath.cubicTo(iconSize*0.575f, iconSize*0.58f, iconSize*0.795f, iconSize*0.66f, iconSize*0.795f, iconSize*0.785f);
		detailPath.cubicTo(iconSize*0.795f, iconSize*0.955f, iconSize*0.625f, iconSize*0.87f, iconSize*0.595f, iconSize*0.715f);
		detailPath.close();
		detailPath.moveTo(iconSize*0.405f, iconSize*0.715f);
		detailPath.cubicTo(iconSize*0.425f, iconSize*0.58f, iconSize*0.205f, iconSize*0.66f, iconSize*0.205f, iconSize*0.785f);
		detailPath.cubicTo(iconSize*0.205f, iconSize*0.955f, iconSize*0.375f, iconSize*0.87f, iconSize*0.405f, iconSize*0.715f);
		detailPath.close();
		detailPath.addCircle(iconSize*0.50f, iconSize*0.547f, iconSize*0.035f, Path.Direction.CW);
		figurePath = (figurePath==null) ? (new Path()) : figurePath;
		figurePath.reset();
		figurePath.addPath(bodyPath);
		figurePath.addPath(detailPath);
		// Under even-odd filling, an area covered by both a body contour and a detail shape is
		// counted twice and left unfilled. Details lying inside the body therefore show as holes
		// rather than being painted over.
		figurePath.setFillType(Path.FillType.EVEN_ODD);
	}
	
	//init
	@Override
	protected final void onInit() {
		// drawContent uses only fillPaint, so no stroke paint is kept.
		strokePaint = null;
	}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(figurePath, fillPaint);
	}
}
