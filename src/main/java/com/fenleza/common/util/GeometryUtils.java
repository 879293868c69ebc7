package com.fenleza.common.util;

import android.graphics.PointF;

import com.fenleza.common.widget.Vector2D;

public final class GeometryUtils {
    /**
     * Limits point to at most radius from fixedPoint. Inside that distance, the same point object
     * is returned. Otherwise a new point is returned at exactly radius, in the same direction.
     */
    public static PointF getRoundCornerPoint(
            PointF fixedPoint, PointF point, float radius) {
        DebugLog.verbose("CheckPoint", "getPointForRoundCorner()...fixedPoint = "
                + fixedPoint + ", point = " + point);

        Vector2D v = new Vector2D(fixedPoint, point);
        // Squared lengths avoid a square root. A point exactly at radius is returned unchanged.
        if (v.lengthSquared() <= radius * radius) {
            // We use the raw point if it is already within the radius
            // of the fixed point.
            return point;
        }

        // Axis-aligned cases are set directly, so the result has no trig rounding. Example: fixed
        // (0,0), point (0,-5), radius 2 gives (0,-2).
        if (v.x == 0) {
            float addY = radius;
            if (v.y < 0) {
                addY = -addY;
            }
            PointF returnPointF = new PointF(fixedPoint.x, fixedPoint.y + addY);
            return returnPointF;
        } else if (v.y == 0) {
            float addX = radius;
            if (v.x < 0) {
                addX = -addX;
            }
            PointF returnPointF = new PointF(fixedPoint.x + addX, fixedPoint.y);
            return returnPointF;
        }

        // Move from the fixed point by the radius along the vector's angle.
        double dRadius = radius;
        double angle = v.angleRadians();
        PointF returnPointF = new PointF(
                fixedPoint.x + (float)(dRadius * Math.cos(angle)),
                fixedPoint.y + (float)(dRadius * Math.sin(angle)));
        return returnPointF;
    }

    /**
     * P is inside or on the edge when the areas of PAB, PAC and PBC add up to the area of ABC. If
     * ABC is degenerate (collinear corners), the division gives NaN or infinity and the result is
     * always false.
     */
    public static boolean isPointInTriangle(
            PointF p, PointF pointA, PointF pointB, PointF pointC) {
        /*
         * Calculate area of triangle abc
         */
        Vector2D vAB = new Vector2D(pointA, pointB);
        Vector2D vAC = new Vector2D(pointA, pointC);

        // The cross product magnitude is the parallelogram's area; half of it is the triangle's
        // area.
        float areaABC = Math.abs(Vector2D.cross(vAB, vAC)) * 0.5f;

        /*
         * Vectors from p to each corner
         */
        Vector2D vPA = new Vector2D(p, pointA);
        Vector2D vPB = new Vector2D(p, pointB);
        Vector2D vPC = new Vector2D(p, pointC);

        /*
         * Calculate area of triangle pab
         */
        float areaPAB = Math.abs(Vector2D.cross(vPA, vPB)) * 0.5f;
        /*
         * Calculate area of triangle pac
         */
        float areaPAC = Math.abs(Vector2D.cross(vPA, vPC)) * 0.5f;
        /*
         * Calculate area of triangle pbc
         */
        float areaPBC = Math.abs(Vector2D.cross(vPB, vPC)) * 0.5f;
        /*
         * Check if sum of pab pac pbc is same as abc
         */
        float diff = Math.abs(areaPAB + areaPAC + areaPBC - areaABC) / areaABC;
        // The tolerance is relative, so float rounding for points on an edge still counts as
        // inside. Example: with area 100, sums up to 100.01 pass.
        if (diff <= 1e-4f) {
            return true;
        } else {
            return false;
        }
    }
}
