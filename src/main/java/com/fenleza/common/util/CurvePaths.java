/*
 * Appends outlines built from point lists to a caller's Path: plain polygons, polygons with chosen
 * corners rounded, and smoothed curves. Rounded and smoothed corners share one scheme. Take the
 * midpoints of the corner's two edges and pass each, with the corner and a radius, to
 * GeometryUtils.getRoundCornerPoint. Then draw a line to the first result and a quadTo through the
 * corner to the second.
 */
package com.fenleza.common.util;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;

public final class CurvePaths {
	/*
	 * Adds a closed polygon through the given points.
	 */
	public static void addPolygon(Path path, ArrayList<PointF> points) {
		// The first point starts a new contour with moveTo and each later point adds a straight
		// edge; with an empty list only close() runs.
		for (int i = 0; i < points.size(); ++i) {
			if (i == 0) {
				path.moveTo(points.get(i).x, points.get(i).y);
			} else {
				path.lineTo(points.get(i).x, points.get(i).y);
			}
		}
		path.close();
	}
	
	public static void addCornerPolygon(Path path, ArrayList<PointF> points, ArrayList<Float> radii) {
		PointF s = new PointF();
		PointF c1 = new PointF();
		PointF e = new PointF();
		int count = points.size();
		for (int i = 0; i < count; ++i) {
			c1.set(points.get(i));
			// Radii are matched to points by index, and a missing or non-positive radius leaves a
			// sharp corner; e.g. 4 points with 2 radii round only corners 0 and 1.
			float radius = (i < radii.size())? radii.get(i) : 0;
			if (radius > 0) {
				// Neighbour indices wrap around, so corner 0 takes the last point as its
				// predecessor and the last corner takes point 0 as its successor.
				int pi = i - 1;
				if (pi < 0)pi = points.size() - 1;
				int ni = i + 1;
				if (ni >= count)ni = 0;

				s.set(points.get(pi));
				e.set(points.get(ni));
				// Midpoint of the incoming edge; e.g. previous (0,0) and corner (10,0) give (5,0).
				s.set(
						(s.x + c1.x) / 2f,
						(s.y + c1.y) / 2f
				);
				e.set(
						(c1.x + e.x) / 2f,
						(c1.y + e.y) / 2f
				);
				s = GeometryUtils.getRoundCornerPoint(
						c1,
						s,
						radius
				);
				e = GeometryUtils.getRoundCornerPoint(
						c1,
						e,
						radius
				);
				if (i == 0) {
					path.moveTo(s.x, s.y);
				} else {
					path.lineTo(s.x, s.y);
				}
				
				path.quadTo(c1.x, c1.y, e.x, e.y);
			} else {
				if (i == 0) {
					path.moveTo(c1.x, c1.y);
				} else {
					path.lineTo(c1.x, c1.y);
				}
			}
		}
		path.close();
	}

	public static void addSmoothCurve(Path path, ArrayList<PointF> points, float tension, boolean close) {
		PointF s = new PointF();
		PointF c1 = new PointF();
		PointF e = new PointF();
		int count = points.size();
		for (int i = 0; i < count; ++i) {
			c1.set(points.get(i));
			// An open curve keeps its end points sharp: the first only starts the contour and the
			// last is reached by a straight line from the previous curve's end.
			if ((i == 0) && (close == false)) {
				path.moveTo(c1.x, c1.y);
				continue;
			} else if ((i == count - 1) && (close == false)) {
				path.lineTo(c1.x, c1.y);
				continue;
			}
			int pi = i - 1;
			if (pi < 0)pi = points.size() - 1;
			int ni = i + 1;
			if (ni >= count)ni = 0;
					
			s.set(points.get(pi));
			e.set(points.get(ni));
			s.set(
					(s.x + c1.x) / 2f,
					(s.y + c1.y) / 2f
			);
			e.set(
					(c1.x + e.x) / 2f,
					(c1.y + e.y) / 2f
			);
			s = GeometryUtils.getRoundCornerPoint(
					c1,
					s,
					tension
			);
			e = GeometryUtils.getRoundCornerPoint(
					c1,
					e,
					tension
			);
			if (i == 0) {
				path.moveTo(s.x, s.y);
			} else {
				path.lineTo(s.x, s.y);
			}
			
			path.quadTo(c1.x, c1.y, e.x, e.y);
		}
		// A closed curve also rounds point 0 against the last point, so its contour begins at a
		// point derived from a midpoint rather than at point 0.
		if (close) {
			path.close();
		}
	}
}
