/*
 * Draws two filled triangles at the lower corners, joined by a stroked curve, with a SunburstIcon2
 * drawn on top. updateShape builds the paths from iconSize, creates the inner icon once and sizes
 * it to 90% of iconSize. drawContent draws the strap, then the triangles, then shifts the canvas
 * and draws the inner icon.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class SandalIcon extends IconDrawable {
	//data
	private Path sandalPath = null, strapPath = null;
	private SunburstIcon2 centerIcon = null;
	private float iconOffset = 0;
	
	//update shape
	@Override
	protected final void updateShape() {
		//recycle
		sandalPath = (sandalPath==null) ? (new Path()) : sandalPath;
		sandalPath.reset();
		sandalPath.moveTo(iconSize*0.175f, iconSize*0.8f);
		sandalPath.lineTo(iconSize*0.17f, iconSize*0.89f);
		sandalPath.lineTo(iconSize*0.05f, iconSize*0.715f);
		sandalPath.lineTo(iconSize*0.255f, iconSize*0.76f);
		sandalPath.close();
		// Mirror image of the first triangle about x = 0.5.
		sandalPath.moveTo(iconSize*0.825f, iconSize*0.8f);
		sandalPath.lineTo(iconSize*0.83f, iconSize*0.89f);
		sandalPath.lineTo(iconSize*0.95f, iconSize*0.715f);
		sandalPath.lineTo(iconSize*0.745f, iconSize*0.76f);
		sandalPath.close();
		//recycle
		strapPath = (strapPath==null) ? (new Path()) : strapPath;
		strapPath.reset();
		strapPath.moveTo(iconSize*0.175f, iconSize*0.8f);
		// The curve starts and ends on the inner corners of the two triangles, at (0.175,0.8) and
		// (0.825,0.8).
		strapPath.cubicTo(iconSize*0.35f, iconSize*0.9f, iconSize*0.65f, iconSize*0.9f, iconSize*0.825f, iconSize*0.8f);
		strokePaint.setStrokeWidth(iconSize*0.04f);
		if (centerIcon==null) { centerIcon = new SunburstIcon2(); }
		// For iconSize 100, centerSize is 90 and iconOffset is (100-90)/2 = 5, which centres the
		// inner icon horizontally.
		int centerSize = Math.round(iconSize*0.9f);
		centerIcon.setBounds(0, 0, centerSize, centerSize);
		iconOffset = (iconSize-centerSize)*0.5f;
	}

	//init
	@Override
	protected final void onInit() {}
	
	//draw content
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawPath(strapPath, strokePaint);
		canvas.drawPath(sandalPath, fillPaint);
		// The shift is only along x, so the inner icon keeps its top edge at 0.
		canvas.translate(iconOffset, 0);
		centerIcon.draw(canvas);
	}
}
