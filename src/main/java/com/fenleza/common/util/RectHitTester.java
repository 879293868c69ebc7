/*
 * Classifies a touch against a rectangle's four edge-midpoint handles and its interior.
 */
package com.fenleza.common.util;

import android.graphics.RectF;

public final class RectHitTester {
	/**
	 * r2 is a squared radius around each edge midpoint. Handles are tested top, bottom, left,
	 * right, then the interior, so where circles overlap the first match wins, and 0 means a miss.
	 * E.g. rect (0,0,100,50), touch (50,2) and r2 25 hit the top handle.
	 */
	public static int hitTest(RectF rect, float x, float y, float r2) {
		//top edge handle
		if (
				( (x - rect.centerX())*(x - rect.centerX())
				+ (y - rect.top)*(y - rect.top) ) < r2
				)return 201;

		//bottom edge handle
		else if (
				( (x - rect.centerX())*(x - rect.centerX())
				+ (y - rect.bottom)*(y - rect.bottom) ) < r2
				)return 203;

		//left edge handle
		else if (
				( (x - rect.left)*(x - rect.left)
				+ (y - rect.centerY())*(y - rect.centerY()) ) < r2
				)return 200;

		//right edge handle
		else if (
				( (x - rect.right)*(x - rect.right)
				+ (y - rect.centerY())*(y - rect.centerY()) ) < r2
				)return 202;

		else if (rect.contains(x, y))return 204;

		else return 0;
	}
}
