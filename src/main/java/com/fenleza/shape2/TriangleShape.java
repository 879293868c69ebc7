/*
 * Defines a triangle shape whose vertices come from ShapePaths.addTriangle, centered on the
 * origin. updatePath sets the default size2 and the size limits from baseSize. refresh turns the
 * vertices into basePath, as a polygon or a smoothed curve depending on toggled. containsPoint
 * rebuilds them at getTotalScale times size2 and tests a touch in local coordinates, using an
 * inner triangle whose apex is at the middle of the top edge for the hollow mode. The shape
 * reports that it cannot rotate, and a nested painter draws a fixed icon.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Triangle auto-shape.
 */
public final class TriangleShape extends HandleHinterBase {

    public TriangleShape(IntSize sizeOfParentEditor, float editorHeight, float scale, PointF location)
    {
        super(sizeOfParentEditor, editorHeight, scale, location);

        refresh();
    }

    @Override
    public final void updateStroke()
    {
        handleIds = new ArrayList<>();
        handleIds.add(1); handleIds.add(2); handleIds.add(3); handleIds.add(4);
        handleIds.add(0);
    }

    @Override
    public final void updatePath()
    {
        // With baseSize 100, size2 becomes 22.5 by 15, minSize 15 by 15 and maxSize.width 60.
        float baseLength = baseSize * 0.15f;
        size2 = (size2 == null)? new AspectRatio() : size2;
        size2.set(baseLength * 1.5f, baseLength);
        minSize.set(baseLength, baseLength);

        maxSize.width = baseLength * 4;
    }

    @Override
    public final void refresh()
    {
        ArrayList<PointF> trianglePoints = new ArrayList<>();
        float left = -0.5f * size2.width, top = -0.5f * size2.height;
        // Uses the same helper and argument pattern as containsPoint, so the drawn path and the
        // hit test share one vertex layout.
        ShapePaths.addTriangle(trianglePoints, size2.width, size2.height, left, top);
        basePath = (basePath == null)? new Path() : basePath;
        basePath.reset();
        if (toggled) {
            // The radius is taken from minSize.height rather than from size2, so it follows the
            // minimum size instead of the current one; baseSize 100 gives 1.5.
            float cornerRadius = minSize.height * 0.1f;
            CurvePaths.addSmoothCurve(basePath, trianglePoints, cornerRadius, true);
        } else {
            CurvePaths.addPolygon(basePath, trianglePoints);
        }
    }

    @Override
    public final boolean containsPoint(PointF pointToHitTest, float touchPointRadius)
    {
        // Mirrors the point on each flipped axis so it can be tested against the unflipped,
        // origin-centered vertices.
        PointF pointToHitTestReverse = toLocalPoint(pointToHitTest);
        pointToHitTestReverse.x *= (flipX? -1 : 1);
        pointToHitTestReverse.y *= (flipY? -1 : 1);

        float scale = getTotalScale();
        float width = scale * size2.width;
        float height = scale * size2.height;
        ArrayList<PointF> trianglePoints = new ArrayList<>();
        float left = -0.5f * width, top = -0.5f * height;
        ShapePaths.addTriangle(trianglePoints, width, height, left, top);

        // Mode 0 hits only inside, mode 1 only near the outline and outside the inner triangle,
        // mode 2 inside or near the outline; any other value never hits.
        switch (drawMode) {
            case 0: {
                return GeometryUtils.isPointInTriangle(pointToHitTestReverse, trianglePoints.get(0), trianglePoints.get(1), trianglePoints.get(2));
            }

            case 1: {
                // Makes inner triangle
                ArrayList<PointF> innerTrianglePoints = new ArrayList<>();
                float right = left + width;
                float buttom = top + height;
                // The inner apex is placed at the middle of the top edge, moved down by inset.
                float centerX = 0.5f * (left + right);
                float inset = height * 0.1f;
                float topInset = top + inset;
                float bottomInset = buttom - inset;
                // AY and CY are the slopes of the left and right sides through the inner apex, and
                // solving them at bottomInset gives the lower inner corners. With width 22.5 and
                // height 15, AY is about -1.333 and CY about 1.333, giving inner vertices (0,-6),
                // (9,6) and (-9,6).
                float BH = buttom - top;
                float AY = BH / (left - centerX);
                float CY = BH / (right - centerX);
                innerTrianglePoints.add(new PointF(centerX, topInset));
                innerTrianglePoints.add(new PointF((bottomInset - (topInset - CY * centerX)) / CY, bottomInset));
                innerTrianglePoints.add(new PointF((bottomInset - (topInset - AY * centerX)) / AY, bottomInset));
                // Points inside the inner triangle miss, which leaves only the border band
                // hittable.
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
        // Same 0.15 factor that updatePath applies to baseSize.
        return 0.15f;
    }

    @Override
    public final boolean canRotate() { return false; }

    //region Painter (Icon Drawable)
    public static final class TrianglePainter extends IconDrawable
    {
        private Path triangle;

        public TrianglePainter()
        {
            // The path stays null until updateShape runs, and drawContent needs it to be set.
            triangle = null;
        }

        public TrianglePainter(byte marker)
        {
            // Passes -1 to IconDrawable and leaves triangle at its default null.
            super(-1);
        }

        @Override
        public final void updateShape()
        {
            triangle = (null == triangle)? new Path() : triangle;
            triangle.reset();
            // Apex at (0.50,0.20) with base corners (0.85,0.80) and (0.15,0.80), all as fractions
            // of iconSize.
            triangle.moveTo(iconSize * 0.50f, iconSize * 0.20f);
            triangle.lineTo(iconSize * 0.85f, iconSize * 0.80f);
            triangle.lineTo(iconSize * 0.15f, iconSize * 0.80f);
            triangle.close();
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
            // The fill is drawn at alpha 160 of 255, then the stroke on top of it.
            fillPaint.setAlpha(160);
            canvas.drawPath(triangle, fillPaint);
            canvas.drawPath(triangle, strokePaint);
        }

    }//TrianglePainter
    //endregion
}//class TriangleShape
