/*
 * Paints a rounded rectangle that fills its bounds, first with a fill and then with an outline.
 * onBoundsChange rebuilds the path and stroke width only when the width or height changes. draw
 * paints nothing until that has happened once.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 圆角边框背景
 */
public final class RoundedBorderDrawable extends Drawable {
	
	
	protected int lastWidth = 0;
	protected int lastHeight = 0;
	protected float sideLength = 0f;
	
	protected Paint fillPaint = null;
	protected Paint strokePaint = null;
	
	private Path borderPath = null;
	
	/**
	 * 构造并初始化绘制对象
	 */
	public RoundedBorderDrawable() {
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL); //填充，默认
		fillPaint.setColor(0xffffffff);
		
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE); //描边
		strokePaint.setColor(0xffc4e151);
	}
	
	/*
	 * 算法，绘制核心数据
	 */
	
	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		
		final int newWidth = bounds.width();
		final int newHeight = bounds.height();
		// The path is built from (0, 0) rather than from bounds.left and bounds.top, so moving the
		// bounds without resizing needs no rebuild.
		if (lastWidth==newWidth && lastHeight==newHeight) {
			return;
		} else {
			lastWidth = newWidth;
			lastHeight = newHeight;
			
			// The stroke width and corner radius both come from the shorter side.
			if (lastWidth > lastHeight) sideLength = lastHeight * 1f;
			else sideLength = lastWidth * 1f;
			
			if (borderPath == null) borderPath = new Path();
			else borderPath.reset();
			
			float strokeWidth  = sideLength * 0.02f;
			float crossLength  = sideLength * 0.10f;
			
			float cornerRadius = crossLength;
			// The rectangle is inset by half the stroke width so the centered stroke stays inside
			// the bounds. For bounds of 200×100: side 100, stroke 2, radius 10, rectangle (1, 1,
			// 199, 99).
			RectF rectF = new RectF(
					strokeWidth * 0.50f, strokeWidth * 0.50f,
					lastWidth - strokeWidth * 0.50f, lastHeight - strokeWidth * 0.50f
			);
			
			borderPath.addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CCW);
			
			strokePaint.setStrokeWidth(strokeWidth);
		}
	}
	
	//绘制
	
	@Override
	public final void draw(Canvas canvas) {
		// borderPath is null until the first size change.
		if (borderPath == null) return;
		canvas.drawPath(borderPath, fillPaint);
		canvas.drawPath(borderPath, strokePaint);
	}
	
	@Override
	public final void setAlpha(int alpha) {}
	
	@Override
	public final void setColorFilter(ColorFilter colorFilter) {}
	
	@Override
	public final int getOpacity() {
		// The drawable reports TRANSLUCENT, and setAlpha and setColorFilter have no effect.
		return PixelFormat.TRANSLUCENT;
	}
	
}
