/*
 * Fills a dot and strokes three arcs above it, all rebuilt from iconSize in updateShape.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * 无线上网图标
 */
public final class WifiIcon extends IconDrawable {
	
	/*
	 * 控件
	 */
	//algorithm
	private Path dotPath	= null;
	private Path arcsPath	= null;
	
	
	/*
	 * 算法
	 */
	
	@Override
	protected final void onInit() {
		// Square caps extend each arc end by half the stroke width of 0.09·size.
		strokePaint.setStrokeCap(Paint.Cap.SQUARE);
	}
	
	@Override
	protected final void updateShape() {
		if (dotPath == null) dotPath = new Path();
		else dotPath.reset();
		dotPath.addCircle(iconSize * 0.500f, iconSize * 0.820f, iconSize * 0.065f, Path.Direction.CW);
		
		strokePaint.setStrokeWidth(iconSize * 0.09f);
		if (arcsPath == null) arcsPath = new Path();
		else arcsPath.reset();
		// The three ovals center on (0.5, 0.8) with radii 0.21, 0.40 and 0.59. The 225°–315° sweep
		// keeps only the top quarter, so the drawn part of even the largest oval stays within the
		// icon.
		arcsPath.addArc(new RectF(iconSize * 0.2900f, iconSize * 0.5900f, iconSize * 0.7100f, iconSize * 1.0100f), 225f, 90f);
		arcsPath.addArc(new RectF(iconSize * 0.1000f, iconSize * 0.4000f, iconSize * 0.9000f, iconSize * 1.2000f), 225f, 90f);
		arcsPath.addArc(new RectF(iconSize * -0.0900f, iconSize * 0.2100f, iconSize * 1.0900f, iconSize * 1.3900f), 225f, 90f);
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		//无线上网（wifi）
		canvas.drawPath(dotPath, fillPaint);
		canvas.drawPath(arcsPath, strokePaint);
	}
	
}
