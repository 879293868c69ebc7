/*
 * Builds single-shape layouts as a CollageResult for a given variant number. Each branch creates
 * its own point and shape lists. It makes four control points through the ShapeBuilder helpers,
 * which also append each point to the point list, and passes those same points to addEdge as one
 * quadrilateral.
 */
package com.fenleza.mesh.presets;

import static com.fenleza.mesh.presets.ShapeBuilder.addEdge;
import static com.fenleza.mesh.presets.ShapeBuilder.arbitraryPoint;
import static com.fenleza.mesh.presets.ShapeBuilder.horizontalPoint;
import static com.fenleza.mesh.presets.ShapeBuilder.verticalPoint;

import java.util.ArrayList;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

public final class InsetShapes {
	public static CollageResult build(int variant) {
		switch (variant) {
			case 0:
				return buildDefault();
			// A band that spans the full first coordinate and runs from 0.15 to 0.85 on the
			// second, with all four corners tagged VERTICAL.
			case 1:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				addEdge(shapes, new ControlPoint[] {
						verticalPoint(points, 0.0f, 0.15f),
						verticalPoint(points, 1.0f, 0.15f),
						verticalPoint(points, 1.0f, 0.85f),
						verticalPoint(points, 0.0f, 0.85f) });

				return new CollageResult(shapes, points);
			}
			// The transposed band runs from 0.15 to 0.85 on the first coordinate and spans the
			// full second one, with its corners tagged HORIZONTAL.
			case 2:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				addEdge(shapes, new ControlPoint[] {
						horizontalPoint(points, 0.15f, 0.0f),
						horizontalPoint(points, 0.85f, 0.0f),
						horizontalPoint(points, 0.85f, 1.0f),
						horizontalPoint(points, 0.15f, 1.0f) });

				return new CollageResult(shapes, points);
			}
			// Unlisted variants, negative ones included, give the same layout as variant 0.
			default:
				return buildDefault();
		}
	}

	/**
	 * The whole unit square from (0,0) to (1,1), with every corner tagged ARBITRARY.
	 */
	private static CollageResult buildDefault() {
		final ArrayList<ControlPoint> points = new ArrayList<>();
		final ArrayList<PointsShape> shapes = new ArrayList<>();

		addEdge(shapes, new ControlPoint[] {
				arbitraryPoint(points, 0.0f, 0.0f),
				arbitraryPoint(points, 1.0f, 0.0f),
				arbitraryPoint(points, 1.0f, 1.0f),
				arbitraryPoint(points, 0.0f, 1.0f) });

		return new CollageResult(shapes, points);
	}
}
