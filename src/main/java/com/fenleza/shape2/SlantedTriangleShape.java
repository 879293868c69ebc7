/*
 * Defines a triangle with its apex three quarters of the way across the top, so its left side is
 * long and shallow and its right side short and steep. addSlantPoints supplies the shared
 * vertices. refresh turns them, at size2, into basePath with sharp corners or with different radii
 * per corner when toggled. containsPoint rebuilds them at getTotalScale times size2 and tests a
 * touch in local coordinates. The hollow mode computes an inner triangle whose apex must match the
 * 0.75 position used by addSlantPoints; a nested painter draws a fixed icon.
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
 * Slanted triangle auto-shape.
 */
public final class SlantedTriangleShape extends HandleHinterBase {

    /**
     * Order is apex, bottom-right, bottom-left. With width 45, height 15, left -22.5 and top -7.5
     * this gives (11.25,-7.5), (22.5,7.5) and (-22.5,7.5).
     */
    private static void addSlantPoints(ArrayList<PointF> output, float width, float height, float left, float top)
    {
        float bottom = top + height;
        output.add(new PointF(left + width * 0.75f, top));
        output.add(new PointF(left + width, bottom));
        output.add(new PointF(left, bottom));
    }

    public SlantedTriangleShape(IntSize sizeOfParentEditor, float editorHeight , float scale, PointF location)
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
        // With baseSize 100, size2 becomes 45 by 15, minSize.width 30 and maxSize.width 60; the
        // heights of minSize and maxSize are not touched.
        float baseLength = baseSize * 0.15f;
        size2 = (size2 == null)? new AspectRatio() : size2;
        size2.set(baseLength * 3, baseLength);

        minSize.width = baseLength * 2;
        maxSize.width = baseLength * 4;
    }

    @Override
    public final void refresh()
    {
        ArrayList<PointF> trianglePoints = new ArrayList<>();
        float left = -0.5f * size2.width, top = -0.5f * size2.height;
        addSlantPoints(trianglePoints, size2.width, size2.height, left, top);
        basePath = (basePath == null)? new Path() : basePath;
        basePath.reset();
        if (toggled) {
            // Radii follow vertex order: 0.1, 0.2 and 0.4 of the height at the apex, bottom-right
            // and bottom-left, so height 15 gives 1.5, 3 and 6.
            float ry = size2.height * 0.1f;
            ArrayList<Float> cornerRadii = new ArrayList<>();
            cornerRadii.add(ry); cornerRadii.add(2 * ry); cornerRadii.add(4 * ry);
            CurvePaths.addCornerPolygon(basePath, trianglePoints, cornerRadii);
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
        addSlantPoints(trianglePoints, width, height, left, top);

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
                // Must equal the 0.75 apex position in addSlantPoints, or the inner triangle would
                // not line up with the outer one.
                float centerX = left + width * 0.75f;
                float inset = height * 0.1f;
                float topInset = top + inset;
                float bottomInset = buttom - inset;
                // AY and CY are the slopes, rise over run, of the left and right edges. Each inner
                // edge is that line moved to pass through (centerX, topInset), and solving it at
                // bottomInset gives a lower inner corner. With width 45 and height 15, AY is about
                // -0.444 and CY about 1.333, giving inner vertices (11.25,-6), (20.25,6) and
                // (-15.75,6).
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

    //region Painter (Icon Drawable)
    public static final class SlantedTrianglePainter extends IconDrawable
    {
        private Path slant;

        public SlantedTrianglePainter()
        {
            // The path stays null until updateShape runs, and drawContent needs it to be set.
            slant = null;
        }

        public SlantedTrianglePainter(byte marker)
        {
            // Passes -1 to IconDrawable and leaves slant at its default null.
            super(-1);
        }

        @Override
        public final void updateShape()
        {
            slant = (null == slant)? new Path() : slant;
            slant.reset();
            // Apex at (0.65,0.27), then bottom-right (0.90,0.73) and bottom-left (0.10,0.73), all
            // as fractions of iconSize.
            slant.moveTo(iconSize * 0.65f, iconSize * 0.27f);
            slant.lineTo(iconSize * 0.90f, iconSize * 0.73f);
            slant.lineTo(iconSize * 0.10f, iconSize * 0.73f);
            slant.close();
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
            canvas.drawPath(slant, fillPaint);
            canvas.drawPath(slant, strokePaint);
        }

    }//class SlantedTrianglePainter
    //endregion
}//class SlantedTriangleShape
