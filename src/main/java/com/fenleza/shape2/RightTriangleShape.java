/*
 * Defines a right-triangle shape whose path and touch test both come from the same three vertices,
 * centered on the origin, with the right angle at the top-left. updatePath sets the default size2
 * and the size limits from baseSize. refresh turns size2 into basePath with sharp or rounded
 * corners, depending on toggled. containsPoint rebuilds the same vertices at getTotalScale times
 * size2 and tests a touch in local coordinates. refresh reads size2 without a null check, so size2
 * must already be set when the constructor calls it; a nested painter draws a fixed icon of the
 * same triangle.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Right triangle auto-shape.
 */
public final class RightTriangleShape extends HandleHinterBase {

    public RightTriangleShape(IntSize sizeOfParentEditor, float editorHeight, float scale, PointF location)
    {
        super(sizeOfParentEditor, editorHeight, scale, location);

        // Builds the path right away, so basePath is populated as soon as the shape is
        // constructed.
        refresh();
    }

    /**
     * Appends the vertices in the order top-left (the right angle), top-right, bottom-left. With
     * width 28.8, height 18, left -14.4 and top -9 this gives (-14.4,-9), (14.4,-9) and (-14.4,9).
     * refresh and containsPoint both rely on this order.
     */
    private static void addRightPoints(ArrayList<PointF> output, float width, float height, float left, float top)
    {
        output.add(new PointF(left, top));
        output.add(new PointF(left + width, top));
        output.add(new PointF(left, top + height));
    }//addRightPoints

    @Override
    public final void updateStroke()
    {
        // A new list is made on every call, so repeated calls never pile up duplicate ids; ids 1
        // to 4 come first and 0 comes last.
        handleIds = new ArrayList<>();
        handleIds.add(1); handleIds.add(2); handleIds.add(3); handleIds.add(4);
        handleIds.add(0);
    }

    @Override
    public final void updatePath()
    {
        // With baseSize 100, baseLength is 18, so size2 becomes 28.8 by 18, minSize 18 by 18 and
        // maxSize.width 72; only the width of maxSize is set here.
        float baseLength = baseSize * 0.18f;
        size2 = (size2 == null)? new AspectRatio() : size2;
        size2.set(baseLength * 1.6f, baseLength);
        minSize.set(baseLength, baseLength);

        maxSize.width = baseLength * 4;
    }

    @Override
    public final void refresh()
    {
        ArrayList<PointF> trianglePoints = new ArrayList<>();
        // Offsets by half the size so the triangle is centered on the origin, the same frame
        // containsPoint tests in.
        float left = -0.5f * size2.width, top = -0.5f * size2.height;
        addRightPoints(trianglePoints, size2.width, size2.height, left, top);
        basePath = (basePath == null)? new Path() : basePath;
        basePath.reset();
        if (toggled) {
            // Radii are listed in vertex order: 0.1 of the height at the right angle and 0.15 at
            // each acute corner, so height 18 gives 1.8, 2.7 and 2.7.
            float ry = size2.height * 0.1f;
            ArrayList<Float> cornerRadii = new ArrayList<>();
            cornerRadii.add(ry); cornerRadii.add(1.5f * ry); cornerRadii.add(1.5f * ry);
            CurvePaths.addCornerPolygon(basePath, trianglePoints, cornerRadii);
        } else {
            CurvePaths.addPolygon(basePath, trianglePoints);
        }
    }

    @Override
    public final boolean containsPoint(PointF pointToHitTest, float touchPointRadius)
    {
        // Mirrors the point back on each flipped axis so it can be tested against the unflipped
        // vertices; this works only because the geometry is centered on the origin.
        PointF pointToHitTestReverse = toLocalPoint(pointToHitTest);
        pointToHitTestReverse.x *= (flipX? -1 : 1);
        pointToHitTestReverse.y *= (flipY? -1 : 1);

        // Unlike refresh, the hit geometry is sized by getTotalScale times size2.
        float scale = getTotalScale();
        float width = scale * size2.width;
        float height = scale * size2.height;
        ArrayList<PointF> trianglePoints = new ArrayList<>();
        float left = -0.5f * width, top = -0.5f * height;
        addRightPoints(trianglePoints, width, height, left, top);

        // Mode 0 hits only inside the triangle, mode 1 only near the outline and outside the inner
        // triangle, mode 2 inside or near the outline; any other value never hits.
        switch (drawMode) {
            case 0: {
                return GeometryUtils.isPointInTriangle(pointToHitTestReverse, trianglePoints.get(0), trianglePoints.get(1), trianglePoints.get(2));
            }

            case 1: {
                // Makes inner triangle
                ArrayList<PointF> innerTrianglePoints = new ArrayList<>();
                float right = left + width;
                float singleQuarter = width * 0.10f;
                float innerLeft = left + singleQuarter;
                float singleQuarterY = height * 0.1f;
                float innerTop = singleQuarterY + top;
                // AY is the hypotenuse slope, height over minus width, and CY is the intercept of
                // a parallel line through the top edge 10% of the width left of the right corner.
                // With width 28.8 and height 18, AY is -0.625 and CY is -1.8, giving inner
                // vertices (-11.52,-7.2), (8.64,-7.2) and (-11.52,5.4).
                float AY = (top + height - top) / (left - right);
                float CY = top - AY * (right - singleQuarter);
                innerTrianglePoints.add(new PointF(innerLeft, innerTop));
                innerTrianglePoints.add(new PointF((innerTop - CY) / AY, innerTop));
                innerTrianglePoints.add(new PointF(innerLeft, AY * innerLeft + CY));
                // Points inside the inner triangle miss even though they lie inside the shape,
                // which leaves only the border band hittable.
                if (GeometryUtils.isPointInTriangle(pointToHitTestReverse, innerTrianglePoints.get(0), innerTrianglePoints.get(1), innerTrianglePoints.get(2))) {
                    return false;
                }

                return LineHitUtils.isPointNearPolyline(trianglePoints, pointToHitTestReverse, touchPointRadius, true);
            }

            case 2: {
                // If hits inside triangle then
                if (GeometryUtils.isPointInTriangle(pointToHitTestReverse, trianglePoints.get(0), trianglePoints.get(1), trianglePoints.get(2))) {
                    return true;
                }

                return LineHitUtils.isPointNearPolyline(trianglePoints, pointToHitTestReverse, touchPointRadius, true);
            }

            default: {
                return false;
            }
        }//switch ... case draw mode
    }

    @Override
    public final float getHandleRadius()
    {
        // Same 0.18 factor that updatePath applies to baseSize.
        return 0.18f;
    }

    //region Painter (Icon Drawable)
    public static final class RightTrianglePainter extends IconDrawable
    {
        private Path right;
        /**
         * The path stays null until updateShape runs, and drawContent needs it to be set.
         */
        public RightTrianglePainter()
        {
            right = null;
        }

        /**
         * Passes -1 to IconDrawable and leaves right at its default null.
         */
        public RightTrianglePainter(byte marker)
        {
            super(-1);
        }

        @Override
        public final void updateShape()
        {
            right = (null == right)? new Path() : right;
            right.reset();
            // Vertices are fractions of iconSize: the right angle at (0.15,0.20), then (0.85,0.20)
            // and (0.15,0.80), in the same order as the shape.
            right.moveTo(iconSize * 0.15f, iconSize * 0.20f);
            right.lineTo(iconSize * 0.85f, iconSize * 0.20f);
            right.lineTo(iconSize * 0.15f, iconSize * 0.80f);
            right.close();
            // The stroke is 4% of the icon size, for example 1.92 when iconSize is 48.
            strokePaint.setStrokeWidth(iconSize * 0.04f);
        }

        @Override
        public final void onInit()
        {
            // do nothing
        }

        @Override
        public final void drawContent(Canvas canvas)
        {
            // The fill is drawn at alpha 160 of 255 before the stroke, so the outline stays on
            // top.
            fillPaint.setAlpha(160);
            canvas.drawPath(right, fillPaint);
            canvas.drawPath(right, strokePaint);
        }

    }//class RightTrianglePainter
    //endregion
}//class RightTriangleShape
