/*
 * Tests whether two points lie strictly closer than a radius, given squared so no root is taken;
 * e.g. (0,0) and (3,4) give 25, so radiusSquare 25 returns false.
 */
package com.fenleza.common.util;

import android.graphics.PointF;

/**
 * point within radius
 */
public final class PointRadius {
	public static boolean isWithinRadius(
			PointF start,
			PointF end,
			float radiusSquare) {
		float dx = end.x - start.x;
		float dy = end.y - start.y;
		float distSquare = (dx * dx) + (dy * dy);
		return distSquare < radiusSquare;
	}
}
