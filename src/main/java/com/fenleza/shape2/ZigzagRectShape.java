/*
 * Defines a rectangle whose left and right sides are drawn as four-tooth zigzags that stick out
 * past the rectangle by one eighth of its height. refresh builds basePath straight from size2 and
 * does not read toggled. containsPoint tests touches against the plain size2 rectangle scaled by
 * getTotalScale, without the teeth. updatePath sets the default size and only a minimum width. The
 * shape reports that it cannot rotate, scale or flip, and a nested painter draws a fixed icon that
 * fills one path and strokes another.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * ZigZag Rect auto-shape.
 */
public final class ZigzagRectShape extends HandleHinterBase {

    public ZigzagRectShape(IntSize sizeOfParentEditor, float editorHeight , float scale, PointF location)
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
        // With baseSize 100, size2 becomes 36 by 12 and minSize.width 24; the other limits are not
        // touched.
        float baseLength = baseSize * 0.12f;
        if (size2 == null) size2 = new AspectRatio();
        size2.set(baseLength * 3, baseLength);
        minSize.width = baseLength * 2;
    }

    @Override
    public final void refresh()
    {
        final float HALF_WIDTH = size2.width * 0.5f, HALF_HEIGHT = size2.height * 0.5f;
        // STEP is both the depth of each tooth and half its height; 8 steps span the height,
        // giving 4 teeth per side, so height 12 gives a STEP of 1.5.
        final float STEP = size2.height / 8f;

        float x, y;
        x = -HALF_WIDTH;
        y = -HALF_HEIGHT;
        // Either branch leaves an empty path ready to draw into.
        if (basePath == null) basePath = new Path();
        else                  basePath.reset();
        // Left edge zigzags downwards, right edge zigzags back upwards
        basePath.moveTo(x - STEP, y);
        // Each pass moves down two steps, first to the left edge and then STEP beyond it, so after
        // 4 passes y has gone from -HALF_HEIGHT to HALF_HEIGHT. For 36 by 12 the path starts at
        // (-19.5,-6), then runs to (-18,-4.5), (-19.5,-3) and so on down to (-19.5,6).
        for (int i = 0; i < 4; i++) {
            y += STEP;
            basePath.lineTo(x, y);
            y += STEP;
            basePath.lineTo(x - STEP, y);
        }
        // The bottom edge runs to one STEP past the right side, matching the left tooth tip.
        basePath.lineTo(HALF_WIDTH + STEP, y);
        // Climbs the right side the same way, alternating between the right edge and STEP beyond
        // it, and ends at (19.5,-6) in the example; close then draws the top edge back to the
        // start.
        for (int i = 0; i < 4; i++) {
            y -= STEP;
            basePath.lineTo(x + size2.width, y);
            y -= STEP;
            basePath.lineTo(x + size2.width + STEP, y);
        }
        basePath.close();
    }

    @Override
    public final boolean containsPoint(PointF pointToHitTest, float touchPointRadius)
    {
        PointF pointToHitTestReverse = toLocalPoint(pointToHitTest);
        pointToHitTestReverse.x *= (flipX? -1 : 1);
        pointToHitTestReverse.y *= (flipY? -1 : 1);

        final float TOTAL_SCALE = getTotalScale();
        // Scaled box, for example (-18,-6) to (18,6) for size2 36 by 12 at scale 1.
        final float REVERSE_SIDE = size2.width * TOTAL_SCALE, REVERSE_BOTTOM = size2.height * TOTAL_SCALE;
        RectF secondRect = new RectF(REVERSE_SIDE * -0.5f, -0.5f * REVERSE_BOTTOM, REVERSE_SIDE * 0.5f, REVERSE_BOTTOM * 0.5f);

        // Mode 0 hits only inside the box, mode 1 only near its outline and outside a centre
        // rectangle, mode 2 inside or near the outline; any other value never hits.
        switch (drawMode) {
            case 0: {
                return secondRect.contains(pointToHitTestReverse.x, pointToHitTestReverse.y);
            }

            case 1: {
                // Both insets come from the height: 10% at top and bottom and 22.5% at left and
                // right. The example box gives a centerRect from (-15.3,-4.8) to (15.3,4.8), and
                // points inside it miss.
                float centerSquareSideHalf = secondRect.height() * 0.1f;
                float centerSquareSideHalf2 = secondRect.height() * 0.225f;
                RectF centerRect = new RectF(secondRect.left + centerSquareSideHalf2, secondRect.top + centerSquareSideHalf, secondRect.right - centerSquareSideHalf2,
                        secondRect.bottom - centerSquareSideHalf);

                if (centerRect.contains(pointToHitTestReverse.x, pointToHitTestReverse.y)) {
                    return false;
                }
                return hitTestRect(secondRect, pointToHitTestReverse, touchPointRadius);
            }

            case 2: {
                if (secondRect.contains(pointToHitTestReverse.x, pointToHitTestReverse.y)) {
                    return true;
                }
                return hitTestRect(secondRect, pointToHitTestReverse, touchPointRadius);
            }

            default: {
                return false;
            }
        }//switch ... case draw mode
    }

    /**
     * Lists the rectangle corners clockwise from top-left and asks LineHitUtils whether the point
     * is within touchPointRadius of that outline.
     */
    private static boolean hitTestRect(RectF rect, PointF point, float touchPointRadius)
    {
        ArrayList<PointF> path = new ArrayList<>();
        path.add(new PointF(rect.left, rect.top));
        path.add(new PointF(rect.right, rect.top));
        path.add(new PointF(rect.right, rect.bottom));
        path.add(new PointF(rect.left, rect.bottom));
        return LineHitUtils.isPointNearPolyline(path, point, touchPointRadius, true);
    }

    @Override
    public final float getHandleRadius()
    {
        // Same 0.12 factor that updatePath applies to baseSize.
        return 0.12f;
    }

    @Override
    public final boolean canRotate() { return false; }

    @Override
    public final boolean canScale()
    {
        return false;
    }

    @Override
    public final boolean canFlip()
    {
        return false;
    }

//region Painter (Icon Drawable)
public static final class ZigzagRectPainter extends IconDrawable
{
    private Path teethPath, allPath;

    public ZigzagRectPainter()
    {
        // Both paths stay null until updateShape runs, and drawContent needs them to be set.
        teethPath = null;
        allPath   = null;
    }

    public ZigzagRectPainter(byte marker)
    {
        // Passes -1 to IconDrawable and leaves both paths at their default null.
        super(-1);
    }

    @Override
    public final void updateShape()
    {
        // Fill path: a closed outline whose left side zigzags between x 0.10 and 0.15 in steps of
        // 0.07 from y 0.78 up to 0.22.
        teethPath = (null == teethPath)? new Path() : teethPath;
        teethPath.reset();
        teethPath.moveTo(iconSize * 0.90f, iconSize * 0.78f);
        teethPath.lineTo(iconSize * 0.10f, iconSize * 0.78f);
        teethPath.lineTo(iconSize * 0.15f, iconSize * 0.71f);
        teethPath.lineTo(iconSize * 0.10f, iconSize * 0.64f);
        teethPath.lineTo(iconSize * 0.15f, iconSize * 0.57f);
        teethPath.lineTo(iconSize * 0.10f, iconSize * 0.50f);
        teethPath.lineTo(iconSize * 0.15f, iconSize * 0.43f);
        teethPath.lineTo(iconSize * 0.10f, iconSize * 0.36f);
        teethPath.lineTo(iconSize * 0.15f, iconSize * 0.29f);
        teethPath.lineTo(iconSize * 0.10f, iconSize * 0.22f);
        teethPath.lineTo(iconSize * 0.90f, iconSize * 0.22f);
        teethPath.close();

        // Stroke path: the same route, but its teeth reach 0.17 and it is never closed, so the
        // stroked outline has no right-hand edge.
        allPath = (null == allPath)? new Path() : allPath;
        allPath.reset();
        allPath.moveTo(iconSize * 0.90f, iconSize * 0.78f);
        allPath.lineTo(iconSize * 0.10f, iconSize * 0.78f);
        allPath.lineTo(iconSize * 0.17f, iconSize * 0.71f);
        allPath.lineTo(iconSize * 0.10f, iconSize * 0.64f);
        allPath.lineTo(iconSize * 0.17f, iconSize * 0.57f);
        allPath.lineTo(iconSize * 0.10f, iconSize * 0.50f);
        allPath.lineTo(iconSize * 0.17f, iconSize * 0.43f);
        allPath.lineTo(iconSize * 0.10f, iconSize * 0.36f);
        allPath.lineTo(iconSize * 0.17f, iconSize * 0.29f);
        allPath.lineTo(iconSize * 0.10f, iconSize * 0.22f);
        allPath.lineTo(iconSize * 0.90f, iconSize * 0.22f);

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
        // Fills the closed teethPath at alpha 160, then strokes the open allPath on top of it.
        fillPaint.setAlpha(160);
        canvas.drawPath(teethPath, fillPaint);
        canvas.drawPath(allPath, strokePaint);
    }

}//class ZigzagRectPainter
//endregion
}//class ZigzagRectShape
