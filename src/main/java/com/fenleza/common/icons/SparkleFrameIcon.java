/*
 * Draws a wide stroked rectangle at half opacity and a tall one at full opacity, plus a quarter
 * arc at the upper right with a filled dart at each end. updateShape sets two stroke widths and
 * rebuilds all geometry from iconSize, reusing the objects. drawContent switches strokePaint
 * between those widths and alphas as it goes, so the order of its steps matters.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * A sparkle frame icon.
 */
public final class SparkleFrameIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// constant
	private float rectStrokeWidth = 0;
	private float arcStrokeWidth = 0;

	// rect
	private RectF backRect = null;
	private RectF frontRect = null;

	// arc
	private RectF arcRect = null;

	// path
	private Path sparklePath = null;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		 strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}
	@Override protected final void updateShape(){
		// constant
		rectStrokeWidth = 0.05f * iconSize;
		arcStrokeWidth = 0.03f * iconSize;

		// rect
		if (backRect == null) backRect = new RectF();
		backRect.set(
				iconSize * 0.2f,
				iconSize * 0.55f,
				iconSize * 0.75f,
				iconSize * 0.8f
		);
		if (frontRect == null) frontRect = new RectF();
		frontRect.set(
				iconSize * 0.2f,
				iconSize * 0.25f,
				iconSize * 0.45f,
				iconSize * 0.8f
		);

		// arc
		if (arcRect == null) arcRect = new RectF();
		// For iconSize 100 the arc's bounds form a circle centered at (60,40) with radius 20.
		arcRect.set(
				iconSize * 0.4f,
				iconSize * 0.2f,
				iconSize * 0.8f,
				iconSize * 0.6f
		);

		// path
		if (sparklePath == null){
			sparklePath = new Path();
		}else{
			sparklePath.reset();
		}
		// With iconSize 100 the first dart's notch is at (60,20), the arc's start, with its tip at
		// (50,20) pointing left. The second dart's notch is at (80,40), the arc's end, with its
		// tip at (80,50) pointing down.
		sparklePath.moveTo(iconSize * 0.5f,   iconSize * 0.2f);
		sparklePath.lineTo(iconSize * 0.635f, iconSize * 0.11f);
		sparklePath.lineTo(iconSize * 0.6f,   iconSize * 0.2f);
		sparklePath.lineTo(iconSize * 0.635f, iconSize * 0.29f);
		sparklePath.close();
		sparklePath.moveTo(iconSize * 0.8f,  iconSize * 0.5f);
		sparklePath.lineTo(iconSize * 0.71f, iconSize * 0.365f);
		sparklePath.lineTo(iconSize * 0.8f,  iconSize * 0.4f);
		sparklePath.lineTo(iconSize * 0.89f, iconSize * 0.365f);
		sparklePath.close();
	}
	@Override protected final void drawContent(Canvas canvas){
		strokePaint.setStrokeWidth(rectStrokeWidth);

		// rect
		strokePaint.setAlpha(125);
		canvas.drawRect(backRect, strokePaint);

		strokePaint.setAlpha(255);
		canvas.drawRect(frontRect, strokePaint);

		// arc
		strokePaint.setStrokeWidth(arcStrokeWidth);
		// The arc starts at 270 degrees, the top of the circle, and sweeps 90 degrees clockwise to
		// its rightmost point. With useCenter false only the curve is drawn, with no lines to the
		// center.
		canvas.drawArc(arcRect, 270f, 90f, false, strokePaint);

		// path
		canvas.drawPath(sparklePath, fillPaint);
	}
}
