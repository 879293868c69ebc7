/*
 * Draws a wide stroked rectangle at half opacity and a tall one at full opacity, overlapping at
 * the bottom left, plus a filled curved arrow whose head sits at the right and points down.
 * updateShape rebuilds all geometry from iconSize and reuses the objects. drawContent needs
 * updateShape to have run first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class MirroredBrushIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// rect
	private RectF frontRect = null;
	private RectF backRect = null;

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
		// With iconSize 100 the head's tip is (77,48) with barbs at (91,35) and (62,35); two cubic
		// curves between them form the outer and inner edges of a band that reaches back to
		// (50,20).
		path.moveTo(iconSize * 0.77f,   iconSize * 0.48f);
		path.lineTo(iconSize * 0.91f, iconSize * 0.35f);
		path.lineTo(iconSize * 0.82f,   iconSize * 0.37f);
		path.cubicTo(
				iconSize * 0.82f, iconSize * 0.12f,
				iconSize * 0.57f,  iconSize * 0.10f,
				iconSize * 0.50f,  iconSize * 0.20f
		);
		path.cubicTo(
				iconSize * 0.63f, iconSize * 0.115f,
				iconSize * 0.745f,  iconSize * 0.22f,
				iconSize * 0.72f, iconSize * 0.365f
		);
		path.lineTo(iconSize * 0.62f,  iconSize * 0.35f);
		path.close();
	}
	@Override protected final void drawContent(Canvas canvas){
		// rect
		strokePaint.setAlpha(125);
		canvas.drawRect(frontRect, strokePaint);

		strokePaint.setAlpha(255);
		canvas.drawRect(backRect, strokePaint);

		// path
		canvas.drawPath(path, fillPaint);
	}
}
