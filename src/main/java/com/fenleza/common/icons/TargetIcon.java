/*
 * Strokes three concentric circles around the icon center, with width and opacity falling inward.
 * updateShape builds the paths and widths from iconSize, and drawContent resets the shared
 * strokePaint before each circle.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * 瞄准图标
 */
public final class TargetIcon extends IconDrawable {

	//algorithm
	private Path outerPath	= null;
	private Path middlePath	= null;
	private Path innerPath	= null;
	
	private float outerStroke	= 0f;
	private float middleStroke	= 0f;
	private float innerStroke	= 0f;
	
	
	@Override
	protected final void updateShape() {

		float d = iconSize;
		if (outerPath == null) outerPath = new Path();
		else outerPath.reset();
		// The radii are 0.37, 0.27 and 0.19 of the size. At size 100 the outer ring spans 34 to 40
		// px from the center under its 6 px stroke.
		outerPath.addCircle(centerX, centerY, d * 0.37f, Path.Direction.CW);
		if (middlePath == null) middlePath = new Path();
		else middlePath.reset();
		middlePath.addCircle(centerX, centerY, d * 0.27f, Path.Direction.CW);
		if (innerPath == null) innerPath = new Path();
		else innerPath.reset();
		innerPath.addCircle(centerX, centerY, d * 0.19f, Path.Direction.CW);

		outerStroke  = iconSize * 0.06f;
		middleStroke = iconSize * 0.04f;
		innerStroke  = iconSize * 0.04f;
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		strokePaint.setStrokeWidth(outerStroke);
		// The alpha is set back to full first because the previous call leaves it at 80.
		strokePaint.setAlpha(255);
		canvas.drawPath(outerPath, strokePaint);

		strokePaint.setStrokeWidth(middleStroke);
		strokePaint.setAlpha(160);
		canvas.drawPath(middlePath, strokePaint);

		strokePaint.setStrokeWidth(innerStroke);
		strokePaint.setAlpha(80);
		canvas.drawPath(innerPath, strokePaint);
	}

	@Override
	protected final void onInit() {

	}

}
