/*
 * Fills a bag (a rectangle plus an arched handle) with a keyhole-like accent cut out of it, then
 * outlines the accent. updateShape builds both paths from iconSize, and drawContent clips during
 * the body fill only.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.canvas.CanvasHelper;

/**
 * 购物袋图标
 */
public final class ShoppingBagIcon extends IconDrawable {
	
	/*
	 * 控件
	 */
	//algorithm
	private Path accentPath = null;
	private Path bodyPath	= null;
	
	/*
	 * 算法
	 */
	
	@Override
	protected final void onInit() {
		// The outline width is a fixed 1 pixel and does not scale with iconSize.
		strokePaint.setStrokeWidth(1f);
	}
	
	@Override
	protected final void updateShape() {
		if (bodyPath == null) bodyPath = new Path();
		else bodyPath.reset();
		//底袋
		bodyPath.moveTo(iconSize * 0.035f, iconSize * 0.47f);
		bodyPath.lineTo(iconSize * 0.035f, iconSize * 0.91f);
		bodyPath.lineTo(iconSize * 0.715f, iconSize * 0.91f);
		bodyPath.lineTo(iconSize * 0.715f, iconSize * 0.47f);
		bodyPath.close();
		//提手
		//-提手内弧
		bodyPath.moveTo (iconSize * 0.865f, iconSize * 0.45f);
		bodyPath.lineTo (iconSize * 0.865f, iconSize * 0.33f);
		bodyPath.arcTo(new RectF(
				iconSize * 0.605f, iconSize * 0.200f, iconSize * 0.865f, iconSize * 0.460f ),	//矩形尺寸
				0f, -180f	//逆时针画弧
		);
		bodyPath.lineTo (iconSize * 0.605f, iconSize * 0.45f);
		bodyPath.lineTo (iconSize * 0.505f, iconSize * 0.45f);
		bodyPath.lineTo (iconSize * 0.505f, iconSize * 0.33f);
		//-提手外弧
		bodyPath.arcTo(new RectF(
				iconSize * 0.505f, iconSize * 0.100f, iconSize * 0.965f, iconSize * 0.560f ),	//矩形尺寸
				180f, 180f	//顺时针画弧
		);
		bodyPath.lineTo (iconSize * 0.965f, iconSize * 0.45f);
		bodyPath.close();
		
		//挖空装饰条
		if (accentPath == null) accentPath = new Path();
		else accentPath.reset();
		// arcTo draws a line to the arc start at 60°, then sweeps 300° counter-clockwise to 120°.
		// The result is a circle of radius 0.07 over a base that widens down to y 0.81.
		accentPath.moveTo(iconSize * 0.305f, iconSize * 0.810f);
		accentPath.lineTo(iconSize * 0.445f, iconSize * 0.810f);
		accentPath.arcTo(new RectF(
				iconSize * 0.305f, iconSize * 0.560f, iconSize * 0.445f, iconSize * 0.700f),
				60f, -300f
		);
		accentPath.close();
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		//购物袋
		//将装饰部分挖空
		canvas.save();
		CanvasHelper.clipOutside(canvas, accentPath);
		canvas.drawPath(bodyPath, fillPaint);
		canvas.restore();
		canvas.drawPath(accentPath, strokePaint);
	}
	
}
