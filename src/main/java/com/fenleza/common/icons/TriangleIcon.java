/*
 * Fills a right triangle in the bottom-right corner of the drawable. onInit builds the path from
 * width, height and minSize, and drawContent fills it with fillPaint.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class TriangleIcon extends ScalableShapeDrawable  {
	public TriangleIcon() {}
	public TriangleIcon(int color) {
		setColor(color);
	}

	@Override
	protected void onInit() {
		float sideLength = minSize * 0.25f;
		float margin = minSize * 0.1f;

		// triangle in the bottom-right corner
		arrowPath = arrowPath == null ? new Path() : arrowPath;
		arrowPath.reset();
		// The right angle sits at the corner inset by margin, and both legs are 0.25 × minSize
		// long. For example, with minSize 100, width 200 and height 100 the vertices are (190,
		// 90), (190, 65) and (165, 90).
		arrowPath.moveTo(width-margin, height-margin);
		arrowPath.lineTo(width-margin, height-margin-sideLength);
		arrowPath.lineTo(width-margin-sideLength, height-margin);
		arrowPath.close();
	}

	@Override
	protected void drawContent(Canvas canvas) {
		canvas.drawPath(arrowPath, this.fillPaint);
	}
	
	private Path arrowPath = null;
}
