/*
 * Defines a four-sided bar whose left side slants, with the top-left corner sitting half the
 * height to the right of the bottom-left corner. addRectPoints supplies the shared vertex list.
 * refresh turns it, at size2, into basePath as a polygon or a smoothed curve, depending on
 * toggled. containsPoint rebuilds the list at getTotalScale times size2 and tests a touch in local
 * coordinates. The slanted edge has a slope of -2 at any nonzero height, and hitTestSlant relies
 * on that; a nested painter draws a fixed icon of the bar.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Slanted bar auto-shape.
 */
public final class SlantedBarShape extends HandleHinterBase {

    public SlantedBarShape(IntSize sizeOfParentEditor, float editorHeight , float scale, PointF location)
    {
        super(sizeOfParentEditor, editorHeight, scale, location);

        refresh();
    }

    /**
     * Vertices go clockwise from the slanted top-left. With width 20, height 10, left -10 and top
     * -5 they are (-5,-5), (10,-5), (10,5) and (-10,5); the other methods read indexes 0 and 2 as
     * the top-left and bottom-right corners.
     */
    private static void addRectPoints(ArrayList<PointF> output, float width, float height, float left, float top)
    {
        float right = left + width, bottom = top + height;
        output.add(new PointF(left + 0.5f * height, top));
        output.add(new PointF(right, top));
        output.add(new PointF(right, bottom));
        output.add(new PointF(left, bottom));
    }//addRectPoints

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
        // With baseSize 100, size2 and minSize are both 20 by 10.
        float baseLength = baseSize * 0.10f;
        size2 = (size2 == null)? new AspectRatio() : size2;
        size2.set(baseLength * 2, baseLength);
        minSize.set(baseLength * 2, baseLength);
    }

    @Override
    public final void refresh()
    {
        ArrayList<PointF> rectPoints = new ArrayList<>();
        float left = -0.5f * size2.width, top = -0.5f * size2.height;
        addRectPoints(rectPoints, size2.width, size2.height, left, top);
        basePath = (basePath == null)? new Path() : basePath;
        basePath.reset();
        if (toggled) {
            // The smoothing offset is 15% of the height, for example 1.5 for a height of 10.
            final float CORNER_OFFSET = 0.15f * size2.height;
            CurvePaths.addSmoothCurve(basePath, rectPoints, CORNER_OFFSET, true);
        } else {
            CurvePaths.addPolygon(basePath, rectPoints);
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
        float left = -0.5f * width, top = -0.5f * height;
        ArrayList<PointF> rectPoints = new ArrayList<>();
        addRectPoints(rectPoints, width, height, left, top);

        // Mode 0 tests the filled slanted shape, mode 1 only the border outside an inner
        // rectangle, mode 2 inside or near the outline; any other value never hits.
        switch (drawMode) {
            case 0: {
                return hitTestSlant(rectPoints, pointToHitTestReverse);
            }

            case 1: {
                // a is the top-left corner and b the bottom-right. The inner rectangle keeps a.x
                // as its left side and is inset 10% of the x span from the right and 10% of the
                // height at top and bottom. For width 20 and height 10 that is an inset of 1.5, an
                // innerInset of 1 and an innerRect from (-5,-4) to (8.5,4).
                PointF a = rectPoints.get(0), b = rectPoints.get(2);
                float inset = (b.x - a.x) * 0.1f;
                float innerInset = (b.y - a.y) * 0.1f;
                RectF innerRect = new RectF(a.x, a.y + innerInset, b.x - inset, b.y - innerInset);
                if (innerRect.contains(pointToHitTestReverse.x, pointToHitTestReverse.y)) {
                    return false;
                }
                return LineHitUtils.isPointNearPolyline(rectPoints, pointToHitTestReverse, touchPointRadius, true);
            }

            case 2: {
                if (hitTestSlant(rectPoints, pointToHitTestReverse)) {
                    return true;
                }
                return LineHitUtils.isPointNearPolyline(rectPoints, pointToHitTestReverse, touchPointRadius, true);
            }

            default: {
                return false;
            }
        }//switch ... case draw mode
    }

    /**
     * Tests the filled shape using only vertices 0 and 2. The point must lie between their y
     * values, then to the right of the slanted edge at its own height, and not past b.x.
     */
    private static boolean hitTestSlant(ArrayList<PointF> rect, PointF point)
    {
        PointF a = rect.get(0), b = rect.get(2);
        // Rows above the top edge or below the bottom edge miss at once.
        if (point.y < a.y || point.y > b.y) return false;

        // The slanted left edge is a line of slope -2 through the first point
        float slope = -2.0f;
        // With a at (-5,-5) the intercept is -15, so at y 0 the edge lies at x -7.5, and (0,0)
        // hits because -7.5 ≤ 0 ≤ 10.
        float intercept = a.y - a.x * slope;
        float hittingX = (point.y - intercept) / slope;
        if (hittingX <= point.x && point.x <= b.x) {
            return true;
        }
        return false;
    }

    @Override
    public final float getHandleRadius()
    {
        // Same 0.10 factor that updatePath applies to baseSize.
        return 0.10f;
    }

    //region Painter (Icon Drawable)
    public static final class SlantedBarPainter extends IconDrawable
    {
        private Path bar;
        public SlantedBarPainter()
        {
            // The path stays null until updateShape runs, and drawContent needs it to be set.
            bar = null;
        }

        public SlantedBarPainter(byte marker)
        {
            // Passes -1 to IconDrawable and leaves bar at its default null.
            super(-1);
        }

        @Override
        public final void updateShape()
        {
            // The box spans 0.25 to 0.90 across and 0.23 to 0.77 down. The bottom-left corner is
            // pulled DX (0.20) further left to 0.05, so the slant is on the left as in the shape.
            RectF rect = new RectF(iconSize * 0.25f, iconSize * 0.23f, iconSize * 0.90f, iconSize * 0.77f);
            final float DX = iconSize * 0.20f;

            bar = (null == bar)? new Path() : bar;
            bar.reset();
            bar.moveTo(rect.left, rect.top);
            bar.lineTo(rect.right, rect.top);
            bar.lineTo(rect.right, rect.bottom);
            bar.lineTo(rect.left - DX, rect.bottom);
            bar.close();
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
            canvas.drawPath(bar, fillPaint);
            canvas.drawPath(bar, strokePaint);
        }

    }//class SlantedBarPainter
    //endregion
}//class SlantedBarShape
