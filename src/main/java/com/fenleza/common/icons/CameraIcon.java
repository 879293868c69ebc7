/*
 * Paints a camera from filled rectangles, paths and circles, each sized as a fraction of iconSize
 * in updateShape. drawContent paints them back to front with the one fillPaint, changing its
 * color, shader or shadow before each shape, so later shapes cover earlier ones and the order of
 * draws decides what shows.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * 照相机图标
 */
public final class CameraIcon extends IconDrawable {
	
	/*
	 * 常量
	 */
	//color
	private final int gradientStartColor = 0xfff2f2f2;	//浅灰
	private final int gradientEndColor   = 0xfffafafa;
	
	/*
	 * 控件
	 */
	private LinearGradient bodyGradient = null;	//机身背部渐变
	
	private float cornerRadius	= 0f;	//圆角半径
	private	Path roundRectPath	= null;	//顶部圆角背面
	private Path lowerPath		= null;	//后侧圆角背面
	
	private RectF stripeRectA	= null;	//条纹
	private RectF stripeRectB	= null;
	
	private Path tabPath		= null;	//后盖
	private RectF tabRect	= null;
	private RectF innerTabRect	= null;
	
	private PointF centerPoint	= null;	//中心点
	private float shadowRadius	= 0f;	//阴影参数
	private float shadowDy		= 0f;
	private float outerRadius	= 0f;	//外圈
	private float middleRadius	= 0f;	//中圈
	private float innerRadius	= 0f;	//内圈
	private float ringRadius	= 0f;	//镜环
	private float pupilRadius	= 0f;	//镜瞳
	private RectF baseRect		= null;	//底座
	private Path basePath		= null;
	private Path highlightPath	= null;	//镜头高光
	private RectF arcRect	= null;		//镜头反光
	private RectF bar1Rect	= null;		//彩色条
	private RectF bar2Rect	= null;
	private RectF bar3Rect	= null;
	private RectF bar4Rect	= null;
	private RectF bar5Rect	= null;
	private PointF smallCenter	= null;	//小键中心点
	private float smallOuterRadius		= 0f;	//小键外圈
	private float smallInnerRadius		= 0f;	//小键内圈
	private float smallShadowRadius		= 0f;	//小键阴影参数
	
	/*
	 * 算法
	 */
	
	@Override
	protected final void onInit() {
		// drawContent paints only with fillPaint, so strokePaint is dropped.
		strokePaint = null;
	}
	
	@Override
	protected final void updateShape() {
		// The top body's corner radius is 10/57 of the size (10 px at size 57). cornerRadius is
		// reassigned below, so only this path uses this value.
		cornerRadius = iconSize * 10f / 57f;
		if (roundRectPath == null) roundRectPath = new Path();
		roundRectPath.reset();
		roundRectPath.addRoundRect(
			new RectF(0f, 0f, iconSize, iconSize * 0.7f),
			cornerRadius, cornerRadius,
			Path.Direction.CW
		);
		// The gradient runs from y 0 to 0.45·size. CLAMP keeps the end color for the rest of the
		// body down to 0.7·size.
		bodyGradient = new LinearGradient(
			0f, 0f, 0f, iconSize * 0.45f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP
		);
		
		// The lower body is a band from 0.55·size to the bottom edge, with square top corners and
		// bottom corners of radius 0.17·size. The two arcTo calls draw quarter circles, 0°→90° at
		// bottom right and 90°→180° at bottom left.
		cornerRadius = iconSize * 0.17f;
		if (lowerPath == null) lowerPath = new Path();
		lowerPath.reset();
		lowerPath.moveTo(0f, iconSize * 0.55f);
		lowerPath.lineTo(iconSize, iconSize * 0.55f);
		lowerPath.lineTo(iconSize, iconSize - cornerRadius);
		lowerPath.arcTo(
			new RectF(
				iconSize - cornerRadius * 2f, iconSize - cornerRadius * 2f,
				iconSize, iconSize
			),
			0f, 90f
		);
		lowerPath.lineTo(cornerRadius, iconSize);
		lowerPath.arcTo(
			new RectF(0f, iconSize - cornerRadius * 2f, cornerRadius * 2f, iconSize),
			90f, 90f
		);
		lowerPath.close();
		
		if (stripeRectA == null) stripeRectA = new RectF();
		// Stripe B (0.53–0.73) straddles the join of the two body paths. Stripe A (0.73–0.78) is
		// drawn after the color bars, so its top edge meets their lower ends.
		stripeRectA.set(0f, iconSize * 0.73f, iconSize, iconSize * 0.78f);
		if (stripeRectB == null) stripeRectB = new RectF();
		stripeRectB.set(0f, iconSize * 0.53f, iconSize, iconSize * 0.73f);
		
		//后盖
		if (tabRect == null) tabRect = new RectF();
		tabRect.set(iconSize * 0.76f, iconSize * 0.1f, iconSize * 0.9f, iconSize * 0.24f);
		if (innerTabRect == null) innerTabRect = new RectF();
		innerTabRect.set(iconSize * 0.78f, iconSize * 0.12f, iconSize * 0.88f, iconSize * 0.22f);
		if (tabPath == null) tabPath = new Path();
		tabPath.reset();
		// This trapezoid fills the 0.02·size strip between the top edges of tabRect and
		// innerTabRect.
		tabPath.moveTo(iconSize * 0.76f, iconSize * 0.1f);
		tabPath.lineTo(iconSize * 0.9f,  iconSize * 0.1f);
		tabPath.lineTo(iconSize * 0.88f, iconSize * 0.12f);
		tabPath.lineTo(iconSize * 0.78f, iconSize * 0.12f);
		tabPath.close();
		
		//镜头
		//镜头中心
		if (centerPoint == null) centerPoint = new PointF();
		// The lens sits at centerX, 0.37·size down. Its circles are drawn largest first so each
		// smaller one stays visible.
		centerPoint.set(centerX, iconSize * 0.37f);
		shadowRadius	= iconSize * 0.01f;
		shadowDy		= iconSize * 0.01f;
		outerRadius		= iconSize * 0.24f;	//radius
		middleRadius	= iconSize * 0.21f;
		innerRadius		= iconSize * 0.17f;	//镜片
		ringRadius		= iconSize * 0.13f;	//镜环
		pupilRadius		= iconSize * 0.03f;	//镜瞳
		
		//-镜片反射
		if (arcRect == null) arcRect = new RectF();
		arcRect.set(
			centerPoint.x - innerRadius, centerPoint.y - innerRadius,
			centerPoint.x + innerRadius, centerPoint.y + innerRadius
		);
		
		//底盘
		if (baseRect == null) baseRect = new RectF();
		baseRect.set(iconSize * 0.15f, iconSize * 0.85f,             iconSize * 0.85f, iconSize * 0.89f);
		//下沿
		if (basePath == null) basePath = new Path();
		basePath.reset();
		// This trapezoid spans y 0.87–0.90 and is wider at the bottom (0.10–0.90) than at the top
		// (0.17–0.83). It is drawn right after baseRect and covers that rectangle's lower part.
		basePath.moveTo(iconSize * 0.17f, iconSize * 0.87f);
		basePath.lineTo(iconSize * 0.83f, iconSize * 0.87f);
		basePath.lineTo(iconSize * 0.90f, iconSize * 0.90f);
		basePath.lineTo(iconSize * 0.10f, iconSize * 0.90f);
		basePath.close();
		
		//镜头高光
		if (highlightPath == null) highlightPath = new Path();
		highlightPath.reset();
		highlightPath.addCircle(
			centerPoint.x - iconSize * 0.10f, centerPoint.y - iconSize * 0.10f,
			iconSize * 0.045f,
			Path.Direction.CW
		);
		highlightPath.addCircle(
			centerPoint.x - iconSize * 0.045f, centerPoint.y - iconSize * 0.045f,
			iconSize * 0.013f,
			Path.Direction.CW
		);
		
		//小键
		if (smallCenter == null) smallCenter = new PointF();
		smallCenter.set(iconSize * 0.15f, iconSize * 0.22f);
		smallOuterRadius	= iconSize * 0.04f;
		smallInnerRadius	= iconSize * 0.03f;
		smallShadowRadius	= iconSize * 0.015f;
		
		if (bar1Rect == null) bar1Rect = new RectF();
		bar1Rect.set(iconSize * 0.40f, iconSize * 0.37f, iconSize * 0.60f, iconSize * 0.73f);
		if (bar2Rect == null) bar2Rect = new RectF();
		bar2Rect.set(iconSize * 0.42f, iconSize * 0.37f, iconSize * 0.46f, iconSize * 0.73f);
		if (bar3Rect == null) bar3Rect = new RectF();
		bar3Rect.set(iconSize * 0.42f, iconSize * 0.37f, iconSize * 0.50f, iconSize * 0.73f);
		if (bar4Rect == null) bar4Rect = new RectF();
		bar4Rect.set(iconSize * 0.42f, iconSize * 0.37f, iconSize * 0.54f, iconSize * 0.73f);
		if (bar5Rect == null) bar5Rect = new RectF();
		bar5Rect.set(iconSize * 0.42f, iconSize * 0.37f, iconSize * 0.58f, iconSize * 0.73f);
	}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		//相机
		
		//-机身
		//顶部圆角背面
		fillPaint.setShader(bodyGradient);
		canvas.drawPath(roundRectPath, fillPaint);
		// The shader is cleared here because a set shader overrides the colors set below.
		fillPaint.setShader(null);
		//后侧圆角背面
		fillPaint.setColor(0xff23283c);
		canvas.drawPath(lowerPath, fillPaint);
		//条纹
		fillPaint.setColor(0xffdddddd);
		canvas.drawRect(stripeRectB, fillPaint);
		fillPaint.setColor(0xff000000);
		canvas.drawRect(baseRect, fillPaint);
		fillPaint.setColor(0xffffffff);
		canvas.drawPath(basePath, fillPaint);
		fillPaint.setColor(0xffffffff);
		canvas.drawCircle(centerPoint.x, centerPoint.y, outerRadius, fillPaint);
		canvas.drawRect(bar1Rect, fillPaint);
		// bar2 to bar5 share the left edge 0.42, and each is 0.04 wider than the one before. Drawn
		// widest first, each bar covers the left part of the previous one. This leaves bands at
		// 0.42–0.46, 0.46–0.50, 0.50–0.54 and 0.54–0.58 over the wider bar1.
		fillPaint.setColor(0xff0030b2);
		canvas.drawRect(bar5Rect, fillPaint);
		fillPaint.setColor(0xff23b740);
		canvas.drawRect(bar4Rect, fillPaint);
		fillPaint.setColor(0xffffc01c);
		canvas.drawRect(bar3Rect, fillPaint);
		fillPaint.setColor(0xffe01c1a);
		canvas.drawRect(bar2Rect, fillPaint);
		fillPaint.setColor(0xff1e1e28);
		canvas.drawRect(stripeRectA, fillPaint);
		
		fillPaint.setColor(0xffbbbbbb);
		// The shadow falls shadowDy below the circle. It is cleared right after so that later
		// shapes on the shared paint have none.
		fillPaint.setShadowLayer(shadowRadius, 0f, shadowDy, 0xff555555);
		canvas.drawCircle(centerPoint.x, centerPoint.y, middleRadius, fillPaint);
		fillPaint.setShadowLayer(0f, 0f, 0f, 0);
		fillPaint.setColor(0xff555555);
		canvas.drawCircle(centerPoint.x, centerPoint.y, innerRadius, fillPaint);
		fillPaint.setColor(0xff222222);
		canvas.drawCircle(centerPoint.x, centerPoint.y, ringRadius, fillPaint);
		fillPaint.setColor(0xff000000);
		canvas.drawCircle(centerPoint.x, centerPoint.y, pupilRadius, fillPaint);
		fillPaint.setColor(0x55000000);
		// Because useCenter is false, the fill covers the segment between the arc and the chord
		// joining its ends. The 190° counter-clockwise sweep from 160° to -30° passes through the
		// bottom, so the translucent segment darkens the lower side of the lens.
		canvas.drawArc(arcRect, 160f, -190f, false, fillPaint);
		
		fillPaint.setColor(0xffffffff);
		// Two small circles, offset up and left of the lens center by 0.10 and 0.045 of the size,
		// are drawn after every lens shape.
		canvas.drawPath(highlightPath, fillPaint);
		
		//后盖
		fillPaint.setColor(0xff333333);
		// The order is outer rectangle, then top trapezoid, then inner rectangle inset by
		// 0.02·size. This leaves a border whose top strip has its own color.
		canvas.drawRect(tabRect, fillPaint);
		fillPaint.setColor(0xff000000);
		canvas.drawPath(tabPath, fillPaint);
		fillPaint.setColor(0xff666666);
		canvas.drawRect(innerTabRect, fillPaint);
		
		
		//小键
		fillPaint.setColor(0xffffffff);
		// A shadow with no offset spreads evenly around the button. It is reset before the inner
		// circle, so only the outer one casts it.
		fillPaint.setShadowLayer(smallShadowRadius, 0f, 0f, 0xaaaaaaaa);
		canvas.drawCircle(smallCenter.x, smallCenter.y, smallOuterRadius, fillPaint);
		fillPaint.setShadowLayer(0f, 0f, 0f, 0);
		fillPaint.setColor(0xffb44650);
		canvas.drawCircle(smallCenter.x, smallCenter.y, smallInnerRadius, fillPaint);
	}
	
}
