/*
 * Maps a style code to a PathEffect whose lengths all scale with unit, so each pattern keeps its
 * proportions at any stroke size.
 */
package com.fenleza.common.util;

import android.graphics.DashPathEffect;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;

public final class DashEffects {
	/**
	 * Codes 1 to 4 give on/off interval arrays that start with a dash, e.g. code 1 with unit 2
	 * draws 6 and skips 3; any other code except 5 returns null.
	 */
	public static PathEffect createEffect(int type, float unit) {
		switch (type) {
			case 1:
				return new DashPathEffect(new float[]{3*unit, unit*1.5f}, 0);
			case 2:
				return new DashPathEffect(new float[]{3*unit, 3*unit}, 0);
			case 3:
				return new DashPathEffect(new float[]{2*unit, 4*unit}, 0);
			case 4:
				return new DashPathEffect(new float[]{1*unit, 3*unit, 4*unit, 2*unit}, 0);
			case 5://circles along the path
				Path p = new Path();
				// A circle of diameter unit, stamped every 2 units and rotated to follow the path.
				p.addCircle(0, 0, 0.5f*unit, Path.Direction.CW);
				return new PathDashPathEffect(
						p, 2*unit, 0, PathDashPathEffect.Style.ROTATE);
			default:
				return null;
		}
	}
	public static PathEffect createDashEffect(float unit) {
		return new DashPathEffect(new float[]{3*unit, unit*2f}, 0);
	}
}
