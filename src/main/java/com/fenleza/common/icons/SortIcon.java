/*
 * Draws an outlined frame with translucent bars across its top and bottom and a filled
 * double-headed vertical arrow inside it. updateShape builds the geometry from iconSize, and
 * drawContent sets fillPaint's color before each fill.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 排序图标
 */
public final class SortIcon extends IconDrawable {

	//algorithm
	private RectF frameRect		= null;
	private RectF topBarRect	= null;
	private RectF bottomBarRect	= null;
	private Path arrowPath		= null;
	
	
	@Override
	protected final void onInit() {
		
	}
	
	@Override
	protected final void updateShape() {
		
		if (frameRect == null) frameRect = new RectF();
		frameRect.set(iconSize * 0.200f, iconSize * 0.100f, iconSize * 0.800f, iconSize * 0.900f);
		// The 4% stroke is centered on frameRect's edges, so half of it lies outside the
		// rectangle.
		strokePaint.setStrokeWidth(iconSize * 0.04f);
		
		if (topBarRect == null) topBarRect = new RectF();
		topBarRect.set(iconSize * 0.200f, iconSize * 0.100f, iconSize * 0.800f, iconSize * 0.170f);
		if (bottomBarRect == null) bottomBarRect = new RectF();
		bottomBarRect.set(iconSize * 0.200f, iconSize * 0.750f, iconSize * 0.800f, iconSize * 0.900f);

		if (arrowPath == null) arrowPath = new Path();
		else arrowPath.reset();

		// The arrow is a single contour with the upper tip at (0.34, 0.21) and a base from 0.25 to
		// 0.43. A shaft 0.02 wide (x 0.33–0.35) runs from y 0.30 to 0.65, and a mirrored head ends
		// in a tip at y 0.74.
		arrowPath.moveTo(iconSize * 0.250f, iconSize * 0.335f);
		arrowPath.lineTo(iconSize * 0.340f, iconSize * 0.210f);
		arrowPath.lineTo(iconSize * 0.430f, iconSize * 0.335f);
		arrowPath.lineTo(iconSize * 0.350f, iconSize * 0.300f);
		arrowPath.lineTo(iconSize * 0.350f, iconSize * 0.650f);
		arrowPath.lineTo(iconSize * 0.430f, iconSize * 0.615f);
		arrowPath.lineTo(iconSize * 0.340f, iconSize * 0.740f);
		arrowPath.lineTo(iconSize * 0.250f, iconSize * 0.615f);
		arrowPath.lineTo(iconSize * 0.330f, iconSize * 0.650f);
		arrowPath.lineTo(iconSize * 0.330f, iconSize * 0.300f);
		arrowPath.close();
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		canvas.drawRect(frameRect, strokePaint);

		// The color is set on every call because the arrow fill at the end leaves the shared
		// fillPaint opaque white.
		fillPaint.setColor(0xaaffffff);
		canvas.drawRect(topBarRect, fillPaint);
		fillPaint.setColor(0xaaffffff);
		canvas.drawRect(bottomBarRect, fillPaint);

		fillPaint.setColor(0xffffffff);
		canvas.drawPath(arrowPath, fillPaint);
	}
	
}
