/*
 * Pairs the shapes and control points that ShapeFactory.build returns, so
 * ControlPointLayer.onSizeChanged takes both lists from one call.
 */
package com.fenleza.collage.points;

import java.util.ArrayList;

public final class CollageResult
{
    public CollageResult(final ArrayList<PointsShape> shapes, final ArrayList<ControlPoint> points) {
        this.shapes = shapes;
        this.points = points;
    }

    public ArrayList<PointsShape> shapes = null;
    public ArrayList<ControlPoint> points = null;
}
