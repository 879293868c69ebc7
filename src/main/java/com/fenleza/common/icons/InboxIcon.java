/*
 * Draws a stroked tray with a downward arrow dropping into it. The path is left open and fillPaint
 * is set to null, so only strokePaint is used.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class InboxIcon extends IconDrawable {
	//data
	private Path arrowPath = null;
	
	//update shape
	@Override
	protected final void updateShape() {
		//recycle
		arrowPath = (arrowPath==null) ? (new Path()) : arrowPath;
		arrowPath.reset();
		// The tray runs from (0.40,0.35) around the bottom to (0.60,0.35), leaving a gap at the
		// top for the arrow.
		arrowPath.moveTo(iconSize*0.40f, iconSize*0.35f);
		arrowPath.lineTo(iconSize*0.20f, iconSize*0.35f);
		arrowPath.lineTo(iconSize*0.20f, iconSize*0.90f);
		arrowPath.lineTo(iconSize*0.80f, iconSize*0.90f);
		arrowPath.lineTo(iconSize*0.80f, iconSize*0.35f);
		arrowPath.lineTo(iconSize*0.60f, iconSize*0.35f);
		// Separate open subpaths: first the shaft from the tip (0.5,0.6) up to 0.1, then the two
		// head strokes meeting at that tip.
		arrowPath.moveTo(iconSize*0.50f, iconSize*0.60f);
		arrowPath.lineTo(iconSize*0.50f, iconSize*0.10f);
		arrowPath.moveTo(iconSize*0.385f, iconSize*0.485f);
		arrowPath.lineTo(iconSize*0.50f, iconSize*0.60f);
		arrowPath.lineTo(iconSize*0.615f, iconSize*0.485f);
		strokePaint.setStrokeWidth(iconSize*0.04f);
	}

	//init
	@Override
	protected final void onInit() {
		fillPaint = null;
	}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(arrowPath, strokePaint);
	}
}
