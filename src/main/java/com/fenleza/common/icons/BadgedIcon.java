/*
 * Draws a base icon with a smaller BasketIcon placed toward its bottom-right corner, optionally on
 * a filled circle that withBadge turns on. updateShape sizes both drawables from iconSize and
 * stores the badge offset. drawContent then translates the canvas by that offset before drawing
 * the badge.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * 贴标志图标（badge）
 */
public final class BadgedIcon extends IconDrawable {
	
	/*
	 * 控件
	 */
	//algorithm
	private BasketIcon badge		= null;
	private IconDrawable baseIcon	= null;
	private float badgeOffsetX		= 0f;
	
	/*
	 * 参数
	 */
	private boolean hasBadge	= false;
	private int badgeColor		= 0xffff0000;
	private float badgeScale	= 1f;
	private Path badgePath		= null;
	
	/**
	 * 生成一个带 badge 的图标
	 *
	 * @param baseIcon   基础图标
	 * @param scale      badge 的缩放比例
	 */
	public static BadgedIcon withBadge(IconDrawable baseIcon, float scale) {
		BadgedIcon badgedIcon = new BadgedIcon();
		badgedIcon.baseIcon     = baseIcon;
		badgedIcon.hasBadge     = true;
		badgedIcon.badgeColor   = 0xff0090ff;
		badgedIcon.badgeScale   = scale;
		return badgedIcon;
	}
	
	/*
	 * 算法
	 */
	
	@Override
	protected final void updateShape() {
		// The badge is created lazily here, so drawContent needs updateShape to have run first.
		if (badge == null) badge = new BasketIcon();
		
		if (hasBadge) {
			//圆形底放在右下角
			float offset = iconSize * 0.03f;
			float radius = iconSize * 0.25f * badgeScale;
			// With iconSize 100 and badgeScale 1, offset is 3, radius 25 and center 72.
			// SIDE_LENGTH 30 gives badgeOffsetX 57, which centers the badge on the circle. The
			// same value is used for x and y because the icon is square.
			float center = iconSize - (offset + radius);
			if (badgePath == null) badgePath = new Path();
			else badgePath.reset();
			badgePath.addCircle(center, center, radius, Path.Direction.CW);
			float rightSideLength = iconSize * 0.3f * badgeScale;
			final int SIDE_LENGTH = Math.round(rightSideLength);
			badge.setBounds(0, 0, SIDE_LENGTH, SIDE_LENGTH);
			badgeOffsetX = center - (SIDE_LENGTH * 0.5f);
		} else {
			// Without a circle the badge takes half the side (50 at size 100) and sits flush with
			// the bottom-right corner.
			float sideLength = iconSize * 0.5f * badgeScale;
			final int SIDE_LENGTH = Math.round(sideLength);
			badge.setBounds(0, 0, SIDE_LENGTH, SIDE_LENGTH);
			badgeOffsetX = iconSize - SIDE_LENGTH;
		}
		
		if (baseIcon != null) {
			final int SIDE_LENGTH = Math.round(iconSize);
			baseIcon.setBounds(0, 0, SIDE_LENGTH, SIDE_LENGTH);
		}
	}
	
	@Override
	protected final void onInit() {}
	
	@Override
	protected final void drawContent(Canvas canvas) {
		if (baseIcon != null) baseIcon.draw(canvas);
		if (hasBadge) {
			fillPaint.setColor(badgeColor);
			canvas.drawPath(badgePath, fillPaint);
		}
		canvas.translate(badgeOffsetX, badgeOffsetX);
		badge.draw(canvas);
	}
}
