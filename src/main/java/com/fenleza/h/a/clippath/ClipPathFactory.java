/*
 * Builds a closed, smooth clip path from points normalized to 0..1. Each point is scaled by the
 * rect's width and height, joined into curves with a radius of 5% of the shorter side, and then
 * shifted to the rect's top-left corner.
 */
package com.fenleza.h.a.clippath;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

public final class ClipPathFactory {
	public static Path createFreeClipPath(ArrayList<PointF> normalizedPoints, RectF rect) {
		DebugLog.verbose("CheckTemp", "setFreeClipRoundDstPath()...");

		float pw = rect.width(), ph = rect.height();
		float ls = (pw > ph) ? ph: pw;
		// For a 400x200 rect the shorter side is 200, so the radius is 10.
		float radius = ls * 0.05f;
		ArrayList<PointF> points = new ArrayList<PointF>();
		for(PointF p : normalizedPoints) {
			points.add(new PointF(p.x * pw, p.y * ph));
		}
		Path path = new Path();
		CurvePaths.addSmoothCurve(path, points, radius, true);
		path.offset(rect.left, rect.top);
		
		return path;
	}
}
