/*
 * Draws a framed box split by a vertical divider, with one crossbar on each side at different
 * heights, plus two small filled darts whose tips meet at the frame's right edge from opposite
 * sides. updateShape rebuilds every shape from iconSize and reuses the same Path and RectF objects
 * on each call. drawContent then paints the shapes in a fixed order. drawContent needs updateShape
 * to have run first, since the shapes stay null until then.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArrowsGridIcon extends IconDrawable {
	/*
	* ## private properties
	*/
	// path
	private Path arrowPath = null;

	// rect
	private RectF frameRect = null;

	// path
	private Path linePath = null;

	// color
	private int fillColor = 0xffffffff;
	/**
	 * Same white as fillColor but with alpha 0x55 (85 of 255), so the divider lines read fainter
	 * than the frame.
	 */
	private int lineColor = 0x55ffffff;

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		 // Round joins soften the four corners of the stroked frame.
		 strokePaint.setStrokeJoin(Paint.Join.ROUND);
	}
	@Override protected final void updateShape(){
		// update stroke width
		strokePaint.setStrokeWidth(0.05f * iconSize);

		// path
		if (arrowPath == null){
			arrowPath = new Path();
		}else{
			arrowPath.reset();
		}
		// Each dart has four points: with iconSize 100 the first has its tip at (80,40), barbs at
		// (95,30) and (95,50) and a notch at (92,40), pointing left at the frame edge at x 78; the
		// second mirrors it with its tip at (77,40), pointing right.
		arrowPath.moveTo(iconSize * 0.8f,   iconSize * 0.4f);
		arrowPath.lineTo(iconSize * 0.95f, iconSize * 0.3f);
		arrowPath.lineTo(iconSize * 0.92f,   iconSize * 0.4f);
		arrowPath.lineTo(iconSize * 0.95f, iconSize * 0.5f);
		arrowPath.close();
		arrowPath.moveTo(iconSize * 0.77f,  iconSize * 0.4f);
		arrowPath.lineTo(iconSize * 0.62f, iconSize * 0.3f);
		arrowPath.lineTo(iconSize * 0.65f,  iconSize * 0.4f);
		arrowPath.lineTo(iconSize * 0.62f, iconSize * 0.5f);
		arrowPath.close();

		// rect
		if (frameRect == null) frameRect = new RectF();
		frameRect.set(
				iconSize * 0.08f,
				iconSize * 0.15f,
				iconSize * 0.78f,
				iconSize * 0.85f
		);

		// path
		if (linePath == null){
			linePath = new Path();
		}else{
			linePath.reset();
		}
		// The divider spans the frame's full height, and both crossbars start on it, one running
		// right to the frame edge and one left.
		linePath.moveTo(iconSize * 0.43f, iconSize * 0.15f);
		linePath.lineTo(iconSize * 0.43f,  iconSize * 0.85f);

		linePath.moveTo(iconSize * 0.43f, iconSize * 0.6f);
		linePath.lineTo(iconSize * 0.78f,  iconSize * 0.6f);
		linePath.moveTo(iconSize * 0.43f, iconSize * 0.45f);
		linePath.lineTo(iconSize * 0.08f,  iconSize * 0.45f);
	}
	/**
	 * Lines are drawn first so the frame and darts cover them where they overlap; the color must
	 * be reset before the frame because it persists on strokePaint.
	 */
	@Override protected final void drawContent(Canvas canvas){
		strokePaint.setColor(lineColor);
		canvas.drawPath(linePath, strokePaint);

		strokePaint.setColor(fillColor);
		canvas.drawRect(frameRect, strokePaint);

		fillPaint.setColor(fillColor);
		canvas.drawPath(arrowPath, fillPaint);
	}
}
