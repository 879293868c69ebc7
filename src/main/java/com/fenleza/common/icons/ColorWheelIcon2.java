/*
 * Draws a ring split into twelve coloured wedges over a white base, with stroked outer and inner
 * borders. updateShape derives the ring, one wedge path and the two stroke widths from iconSize,
 * centerX and centerY. drawContent fills the ring white, then draws the same wedge twelve times,
 * changing fillPaint's colour and rotating the canvas between draws.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;

public final class ColorWheelIcon2 extends IconDrawable {
	//data
	private Path ringPath = null, arcPath = null, outerCirclePath = null, innerCirclePath = null;
	/**
	 * stepAngle starts equal to arcSweep, 30 degrees. Twelve wedges therefore fill 360 degrees,
	 * and twelve rotations bring the canvas back to its starting angle.
	 */
	private float arcSweep = 30, stepAngle = arcSweep, outerStrokeWidth = 0, innerStrokeWidth = 0;
	/**
	 * One colour per wedge in drawing order, stepping from pure red to white.
	 */
	private int[] segmentColors = {
			Color.RED
			, 0xFFFF1515
			, 0xFFFF2A2A
			, 0xFFFF3F3F
			, 0xFFFF5454
			, 0xFFFF6969
			, 0xFFFF7E7E
			, 0xFFFF9393
			, 0xFFFFA8A8
			, 0xFFFFBDBD
			, 0xFFFFD2D2
			, Color.WHITE
	};
	
	//update shape
	@Override
	protected final void updateShape() {
		final float ringRadius = iconSize*0.43f, segRadius = iconSize*0.25f;
		//recycle
		ringPath = (ringPath==null) ? (new Path()) : ringPath;
		ringPath.reset();
		ringPath.addCircle(centerX, centerY, ringRadius, Path.Direction.CW);
		// The inner circle runs opposite to the outer one, so under the default winding fill the
		// disc inside segRadius is a hole and only the ring is filled.
		ringPath.addCircle(centerX, centerY, segRadius, Path.Direction.CCW);
		//recycle
		arcPath = (arcPath==null) ? (new Path()) : arcPath;
		arcPath.reset();
		arcPath.moveTo(centerX, centerY-ringRadius);
		// The outer arc starts at 270 degrees, the top point where moveTo placed the pen, and
		// sweeps arcSweep clockwise. The second arcTo, with forceMoveTo false, joins a line inward
		// and runs the inner arc back, so close yields one wedge.
		arcPath.arcTo(new RectF(centerX-ringRadius, centerY-ringRadius, centerX+ringRadius, centerY+ringRadius), 270, arcSweep, true);
		arcPath.arcTo(
				new RectF(centerX-segRadius, centerY-segRadius, centerX+segRadius, centerY+segRadius), 270+arcSweep, -1*arcSweep, false
		);
		arcPath.close();
		//recycle
		outerCirclePath = (outerCirclePath==null) ? (new Path()) : outerCirclePath;
		outerCirclePath.reset();
		outerCirclePath.addCircle(centerX, centerY, ringRadius, Path.Direction.CW);
		//recycle
		innerCirclePath = (innerCirclePath==null) ? (new Path()) : innerCirclePath;
		innerCirclePath.reset();
		innerCirclePath.addCircle(centerX, centerY, segRadius, Path.Direction.CW);
		outerStrokeWidth = iconSize*0.04f;
		innerStrokeWidth = iconSize*0.02f;
	}

	//init
	@Override
	protected final void onInit() {}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		fillPaint.setColor(Color.WHITE);
		canvas.drawPath(ringPath, fillPaint);
		for (int i=0; i<12; i++) {
			fillPaint.setColor(segmentColors[i]);
			canvas.drawPath(arcPath, fillPaint);
			canvas.rotate(stepAngle, centerX, centerY);
		}
		strokePaint.setStrokeWidth(outerStrokeWidth);
		canvas.drawPath(outerCirclePath, strokePaint);
		strokePaint.setStrokeWidth(innerStrokeWidth);
		canvas.drawPath(innerCirclePath, strokePaint);
	}
}
