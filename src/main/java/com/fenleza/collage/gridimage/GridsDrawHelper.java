/*
 * Holds the paint, dash effect and two handle icons used to draw overlays on the grid area; all
 * are sized once at construction from the display metrics and dimension resources. Handles are
 * drawn centered on a point by shifting the canvas by half their size, and dots are drawn as a
 * colored disc with a white center.
 */
package com.fenleza.collage.gridimage;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import com.fenleza.common.icons.ExposureIcon;
import com.fenleza.wps.R;

/**
 *
 * 标签：
 * --------
 * 栅格框绘制工具
 *
 */
public final class GridsDrawHelper {

	/*
	 * Field
	 *******************************************************/
	/** 用于绘制圆点 */
	public Paint circlePaint = null;
	public float circleRadius = 0;
	private float handleOffset = 0;
	private ExposureIcon startHandle;
	private ExposureIcon endHandle;
	float strokeWidth = 0f;
	PathEffect dashEffect = null;
	Paint strokePaint = null;

	/*
	 * Method
	 *******************************************************/
	/*
	 * 构造
	 *************************************/
	/**
	 * 构造 - 自动加载资源。
	 *
	 */
	public GridsDrawHelper(Resources res) {
		circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		circlePaint.setStyle(Paint.Style.FILL);
		/* 圆点半径取决于屏幕较短的一边 */
		DisplayMetrics metrics = res.getDisplayMetrics();
		// The radius comes from the shorter screen side: side × 0.018 × 2, rounded, then halved. A
		// 1080-pixel side gives 38.88, which rounds to 39, for a radius of 19.5.
		float density = metrics.widthPixels > metrics.heightPixels ? metrics.heightPixels : metrics.widthPixels;
		density *= 0.018f;
		density *= 2;
		density = Math.round(density);
		circleRadius = density * 0.5f;

		// 初始化操作点
		startHandle = new ExposureIcon();
		endHandle = new ExposureIcon();

		// 设置操作点的显示范围
		final int dimension = res.getDimensionPixelSize(R.dimen.drag_bounds_length);
		// Bounds start at (0,0), so shifting by half the dimension centers each handle on the
		// given point; with a 40-pixel dimension, a center at (100,50) draws the handle from
		// (80,30) to (120,70).
		handleOffset = dimension * 0.5f;
		startHandle.setBounds(0, 0, dimension, dimension);
		endHandle.setBounds(0, 0, dimension, dimension);

		// The end handle differs from the start handle only by its 90-degree rotation and its ring
		// color.
		endHandle.rotation = 90;
		startHandle.ringColor = 0xFF4385D4;
		endHandle.ringColor = 0xFF3CAE48;

		strokeWidth = res.getDimension(R.dimen.collage_bounds_hint_stroke_width) * 0.5f;
		// Dashes are three stroke widths on and one and a half off, so a stroke width of 2 gives
		// 6-pixel dashes with 3-pixel gaps.
		dashEffect = new DashPathEffect(new float[] { strokeWidth * 3.0f, strokeWidth * 1.5f }, 0f);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
	}

	/*
	 * Drawing
	 *************************************/
	/**
	 * 以 (pinchX, pinchY) 为中心绘制起始操作点
	 * 
	 * @param pinchX
	 *            中心点的 x 坐标
	 * @param pinchY
	 *            中心点的 y 坐标
	 */
	public final void drawStartHandle(Canvas canvas, float pinchX, float pinchY) {
		drawHandle(canvas, startHandle, pinchX, pinchY);
	}

	/**
	 * 以 (pinchX, pinchY) 为中心绘制末尾操作点（旋转 90 度）
	 * 
	 * @param pinchX
	 *            中心点的 x 坐标
	 * @param pinchY
	 *            中心点的 y 坐标
	 */
	public final void drawEndHandle(Canvas canvas, float pinchX, float pinchY) {
		drawHandle(canvas, endHandle, pinchX, pinchY);
	}

	private void drawHandle(Canvas canvas, Drawable drawable, float pinchX, float pinchY) {
		// save and restore keep the translation from affecting later drawing.
		canvas.save();

		canvas.translate(pinchX - handleOffset, pinchY - handleOffset);
		drawable.draw(canvas);

		canvas.restore();
	}

	/**
	 * 绘制圆点：外圈为指定颜色，内圈为白色。
	 */
	public final void drawDot(Canvas canvas, int color, float x, float y) {
		circlePaint.setColor(color);
		// The white inner circle has half the radius, leaving a colored ring; circlePaint is left
		// white after every call.
		canvas.drawCircle(x, y, circleRadius, circlePaint);
		circlePaint.setColor(Color.WHITE);
		canvas.drawCircle(x, y, circleRadius * 0.5f, circlePaint);
	}
}
