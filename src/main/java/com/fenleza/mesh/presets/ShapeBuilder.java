/*
 * Helpers that the preset layouts use to collect control points and polygons. Each point helper
 * tags a new ControlPoint with one PointType, appends it to the caller's list and returns it. One
 * call therefore both registers the point and yields the reference to reuse in shapes. addEdge
 * turns an ordered run of those points into a PointsShape.
 */
package com.fenleza.mesh.presets;

import java.util.ArrayList;

import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.ControlPoint.PointType;
import com.fenleza.collage.points.PointsShape;

public final class ShapeBuilder {
	public static ControlPoint horizontalPoint(ArrayList<ControlPoint> pointList, float rX, float fY) {
		return addPoint(pointList, PointType.HORIZONTAL, rX, fY);
	}

	public static ControlPoint verticalPoint(ArrayList<ControlPoint> pointList, float rX, float fY) {
		return addPoint(pointList, PointType.VERTICAL, rX, fY);
	}

	public static ControlPoint arbitraryPoint(ArrayList<ControlPoint> pointList, float rX, float fY) {
		return addPoint(pointList, PointType.ARBITRARY, rX, fY);
	}

	public static ControlPoint fixedPoint(ArrayList<ControlPoint> pointList, float rX, float fY) {
		return addPoint(pointList, PointType.FIXED, rX, fY);
	}

	/**
	 * ArrayList.add appends to the end, so the last element is the point just created, and the
	 * list order matches call order.
	 */
	private static ControlPoint addPoint(ArrayList<ControlPoint> pointList, PointType pType, float rX, float fY) {
		pointList.add(new ControlPoint(pType, rX, fY));

		return pointList.get(pointList.size() - 1);
	}

	public static void addEdge(ArrayList<PointsShape> shapeList, ControlPoint... controlPoints) {
		PointsShape shape = PointsShape.create(controlPoints);
		// The color value is the shape's index in the list before it is added: 0 for the first
		// shape, 1 for the second.
		shape.setColor(shapeList.size());

		shapeList.add(shape);
	}
}
