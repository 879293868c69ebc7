/*
 * Draws a filled circular segment inside the outline of a larger shape. updateShape builds both
 * paths from iconSize. drawContent fills the segment, strokes it clipped to the larger shape, and
 * then strokes the larger shape over it.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcIcon extends IconDrawable {
	//data
	private Path leftArcPath = null, rightArcPath = null;
	
	//update shape
	@Override
	protected final void updateShape() {
		//recycle
		leftArcPath = (leftArcPath==null) ? (new Path()) : leftArcPath;
		leftArcPath.reset();
		leftArcPath.moveTo(iconSize*0.85f, iconSize*0.50f);
		// For iconSize 100 the oval is 15..85. Angle 0 lands on (85,50), the moveTo point, and the
		// -270 sweep ends at (50,85), so close adds the chord between those points.
		leftArcPath.arcTo(new RectF(iconSize*0.15f, iconSize*0.15f, iconSize*0.85f, iconSize*0.85f), 0, -270);
		leftArcPath.close();
		//recycle
		rightArcPath = (rightArcPath==null) ? (new Path()) : rightArcPath;
		rightArcPath.reset();
		rightArcPath.moveTo(iconSize*0.85f, iconSize*0.50f);
		// Oval centre (85,85): angle 270 is again (85,50) and -90 ends at (50,85), so both paths
		// share their end points and closing chord.
		rightArcPath.arcTo(new RectF(iconSize*0.50f, iconSize*0.50f, iconSize*1.20f, iconSize*1.20f), 270, -90);
		rightArcPath.close();
		strokePaint.setStrokeWidth(iconSize*0.05f);
	}
	
	//init
	@Override
	protected final void onInit() {}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(rightArcPath, fillPaint);
		canvas.save();
		// Any part of the segment's stroke outside leftArcPath is not painted.
		canvas.clipPath(leftArcPath);
		canvas.drawPath(rightArcPath, strokePaint);
		canvas.restore();
		canvas.drawPath(leftArcPath, strokePaint);
	}
}
