/*
 * Draws a filled curved shape with a pointed tip and a small dot, plus a stroked line that bends
 * round a corner, all scaled by iconSize. updateShape sets the stroke width and rebuilds both
 * paths, and drawContent fills featherPath and strokes arcPath, so updateShape must run before
 * drawing.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class PenIcon extends IconDrawable {

	private Path featherPath = null;
	private Path arcPath = null;

	@Override
	protected final void updateShape() {
		strokePaint.setStrokeWidth(iconSize * 0.05f);
		if (arcPath == null) {
			arcPath  = new Path();
		} else {
			arcPath.reset();
		}

		arcPath.moveTo(iconSize * 0.85f, iconSize * 0.18f);
		arcPath.lineTo(iconSize * 0.35f, iconSize * 0.18f);
		// The oval has its centre at (0.18, 0.18) and a radius of 0.17, so angle 0 falls on the
		// current point (0.35, 0.18) and no joining line is added. The 90° sweep ends at (0.18,
		// 0.35), where the vertical line carries on.
		arcPath.arcTo(new RectF(iconSize*0.01f, iconSize*0.01f, iconSize*0.35f, iconSize*0.35f), 0f, 90f);
		arcPath.lineTo(iconSize * 0.18f, iconSize * 0.85f);

		if (featherPath == null) {
			featherPath  = new Path();
		} else {
			featherPath.reset();
		}

		featherPath.moveTo(iconSize * 0.40f, iconSize * 0.70f);
		featherPath.cubicTo(iconSize * 0.665f, iconSize * 0.70f,
				iconSize * 0.80f, iconSize * 0.545f,
				iconSize * 0.85f, iconSize * 0.25f);
		featherPath.cubicTo(iconSize * 0.85f, iconSize * 0.62f,
				iconSize * 0.695f, iconSize * 0.81f,
				iconSize * 0.405f, iconSize * 0.805f);
		featherPath.lineTo(iconSize * 0.43f, iconSize * 0.885f);
		featherPath.lineTo(iconSize * 0.24f, iconSize * 0.75f);
		featherPath.lineTo(iconSize * 0.425f, iconSize * 0.615f);
		featherPath.close();

		// The dot shares the arc's centre, with radius 0.08 inside the 0.17 arc, and is filled
		// together with the feather shape.
		featherPath.addCircle(iconSize * 0.18f, iconSize * 0.18f, iconSize * 0.08f, Path.Direction.CW);
	}

	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(featherPath, fillPaint);
		canvas.drawPath(arcPath,     strokePaint);
	}

	/**
	 * Nothing to change here, because drawContent uses both the fill and the stroke paint.
	 */
	@Override
	protected final void onInit() {

	}
}
