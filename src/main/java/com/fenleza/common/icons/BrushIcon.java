/*
 * Draws a tall stroked rectangle at half opacity overlapped by a wide one at full opacity, with a
 * filled curved arrow above them. updateShape recomputes all geometry from iconSize and reuses the
 * RectF and Path objects. drawContent must follow it, since the shapes start as null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class BrushIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// rect
	private RectF backRect = null;
	private RectF frontRect = null;

	// path
	private Path path = null;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		 // Round joins soften the corners of both stroked rectangles.
		 strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}
	@Override protected final void updateShape(){
		// update stroke width
		strokePaint.setStrokeWidth(0.05f * iconSize);

		// rect
		if (frontRect == null) frontRect = new RectF();
		frontRect.set(
				iconSize * 0.2f,
				iconSize * 0.55f,
				iconSize * 0.75f,
				iconSize * 0.8f
		);
		if (backRect == null) backRect = new RectF();
		backRect.set(
				iconSize * 0.2f,
				iconSize * 0.25f,
				iconSize * 0.45f,
				iconSize * 0.8f
		);

		// path
		if (path == null){
			path = new Path();
		}else{
			path.reset();
		}
		// With iconSize 100 the head's tip is (52,23) with barbs at (65,9) and (65,38); between
		// them two cubic curves form the outer and inner edges of a curved band that sweeps out to
		// (80,50).
		path.moveTo(iconSize * 0.52f,   iconSize * 0.23f);
		path.lineTo(iconSize * 0.65f, iconSize * 0.09f);
		path.lineTo(iconSize * 0.63f,   iconSize * 0.18f);
		path.cubicTo(
				iconSize * 0.88f, iconSize * 0.18f,
				iconSize * 0.9f,  iconSize * 0.43f,
				iconSize * 0.8f,  iconSize * 0.5f
		);
		path.cubicTo(
				iconSize * 0.885f, iconSize * 0.37f,
				iconSize * 0.78f,  iconSize * 0.255f,
				iconSize * 0.635f, iconSize * 0.28f
		);
		path.lineTo(iconSize * 0.65f,  iconSize * 0.38f);
		path.close();
	}
	@Override protected final void drawContent(Canvas canvas){
		// rect
		strokePaint.setAlpha(125);
		canvas.drawRect(backRect, strokePaint);

		strokePaint.setAlpha(255);
		canvas.drawRect(frontRect, strokePaint);

		// path
		canvas.drawPath(path, fillPaint);
	}
}
