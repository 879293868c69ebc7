/*
 * Fills a square with a house-shaped cutout and strokes a baseline under it. updateShape rebuilds
 * both from iconSize, and drawContent only paints them.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * 主页图标
 */
public final class HomeIcon extends IconDrawable {
	
	/*
	 * 控件
	 */
	private Path outlinePath		= null;
	private float[] baseLines		= null;
	
	public HomeIcon() {}
	
	/**
	 * 使用绿色构造
	 */
	public HomeIcon(byte marker) {
		super(0xff378035);
	}
	
	/*
	 * 算法
	 */
	
	@Override
	protected final void onInit() {}
	
	@Override
	protected final void updateShape() {
		//属性
		strokePaint.setStrokeWidth(iconSize * 0.05f);
		
		//房屋轮廓
		if (outlinePath == null) outlinePath = new Path();
		else outlinePath.reset();
		// One contour goes round the square and then in along its bottom edge, up over the roof
		// peak at (0.5, 0.3) and back out. The filled area is therefore the square minus the
		// house: a roof triangle with base 0.25–0.75 over walls 0.4–0.6, open at the bottom edge.
		outlinePath.moveTo(iconSize * 0.150f, iconSize * 0.150f);
		outlinePath.lineTo(iconSize * 0.850f, iconSize * 0.150f);
		outlinePath.lineTo(iconSize * 0.850f, iconSize * 0.750f);
		outlinePath.lineTo(iconSize * 0.600f, iconSize * 0.750f);
		outlinePath.lineTo(iconSize * 0.600f, iconSize * 0.550f);
		outlinePath.lineTo(iconSize * 0.750f, iconSize * 0.550f);
		outlinePath.lineTo(iconSize * 0.500f, iconSize * 0.300f);
		outlinePath.lineTo(iconSize * 0.250f, iconSize * 0.550f);
		outlinePath.lineTo(iconSize * 0.400f, iconSize * 0.550f);
		outlinePath.lineTo(iconSize * 0.400f, iconSize * 0.750f);
		outlinePath.lineTo(iconSize * 0.150f, iconSize * 0.750f);
		outlinePath.close();
		
		//基础线
		baseLines = new float[] {
				iconSize * 0.150f, iconSize * 0.850f,
				iconSize * 0.850f, iconSize * 0.850f
		};
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		//主页
		canvas.drawPath(outlinePath, fillPaint);
		canvas.drawLines(baseLines, strokePaint);
	}
	
}
