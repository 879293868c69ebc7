/*
 * A polygon shape defined by an ordered list of control points held as canvas fractions. When a
 * point moves, ControlPointLayer calls onOffsetChanged, onImageRectUpdated and onCropUpdated,
 * which recompute the fractional bounds and pixel grid rectangle, rebuild the polygon path and
 * optional smooth outline, and refresh the image. Touch hit-testing compares a pixel of the
 * layer's cache bitmap with the shape's own color. A static helper also keeps a shared index list.
 */
package com.fenleza.collage.points;

import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fenleza.collage.gridimage.SelectableItem;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

public final class PointsShape
extends SelectableItem
{
    // #public static APIs# =======================================================================

    public static ArrayList<Integer> buildIndices(final int hAmount)
    {
        // The list is built once and shared by all calls; later calls only add or remove the entry
        // 2 at position 2.
        if (indexList == null) {
            indexList = new ArrayList<Integer>();
            indexList.add(0);
            indexList.add(1);
            if (hAmount > 1) indexList.add(2);
            indexList.add(3);
            indexList.add(4);
            indexList.add(5);
            indexList.add(6);
            indexList.add(7);
            indexList.add(8);
            indexList.add(9);
            indexList.add(11);
        }
        // hAmount above 1 yields 0 to 9 and 11, eleven entries; 1 or less drops 2, giving ten;
        // since every caller holds the same list, a later call changes lists returned earlier.
        if (hAmount > 1) {
            if (indexList.get(2)!=2) {
                indexList.add(2, 2);
            }
        } else {
            if (indexList.get(2)==2) {
                indexList.remove(2);
            }
        }
        return indexList;
    }

    public static PointsShape create(final ControlPoint[] points) {
        PointsShape shape = new PointsShape();
        // Points are kept by reference in array order, which is the vertex order, so moving one
        // ControlPoint moves every shape holding it; an empty array makes computeBounds throw on
        // points.get(0).
        for (int i=0;i<points.length;i++) {
            ControlPoint point = points[i];
            if (i==0) {
                shape.points.add(point);
            } else {
                shape.points.add(point);
            }
        }
        shape.computeBounds();
        return shape;
    }


    // #public static APIs# ~~

    // #public overriding APIs# ===================================================================

    @Override
    public final void onOffsetChanged(int areaWidth, int areaHeight)
    {
        // Bounds are refreshed from the current points first, then scaled and rounded to pixels,
        // e.g. left 0.25 and right 0.75 on width 800 give 200 and 600.
        computeBounds();
        final int left = Math.round(bounds.left * areaWidth),
                  top  = Math.round(bounds.top * areaHeight),
                  right = Math.round(bounds.right * areaWidth),
                  bottom = Math.round(bounds.bottom * areaHeight);
        if (gridBounds == null) gridBounds = new Rect();
        gridBounds.set(left, top, right, bottom);
        updateContentRect();
    }

    @Override
    public final void onImageRectUpdated(
        final boolean hasOutLine, final int imageWidth, final int imageHeight)
    {
        // Vertices are converted to whole pixels, so the polygon follows the rounded positions.
        resetShape();
        ArrayList<PointF> _points = new ArrayList<>();
        for (ControlPoint p: points) {
            final Point pPoint = p.toPoint(imageWidth, imageHeight);
            _points.add(new PointF(pPoint));
        }

        path = path!=null ? path : new Path();
        path.reset();
        CurvePaths.addPolygon(path, _points);

        // The rounded outline is rebuilt only when asked for.
        if (hasOutLine)
            buildOutlinePath(imageWidth, imageHeight);
    }

    @Override
    public final Path getClipPath() {
        // With a corner radius the clip is the smooth outline, which exists only after a call to
        // onImageRectUpdated with hasOutLine true, as collectAffectedShapes makes.
        return hasCornerRadius() ? outlinePath : path;
    }

    // #public overriding APIs# ~~

    // #public instance APIs# =====================================================================

    public final void setColor(final int index) { color = palette[index]; }

    // #public instance APIs# ~~

    // #override methods for customization# =========================================================

    @Override
    public final void onCropUpdated() {
        DebugLog.verbose("CheckBounds", "invalidateDstAndSrc()...");
        // The image refresh runs only when the shape has crop state.
        if (hasCropState()) {
            DebugLog.verbose("CheckBounds", "mImgInfo != null");
            updateImage();
        }
    }

    @Override
    public final boolean handleTouchPoint(final Point point, final int areaWidth, final int areaHeight)
    {
        // A hit needs the cache bitmap and a point strictly inside it, row and column 0 excluded,
        // whose pixel equals this shape's color exactly, e.g. a pixel of 0xFFFF0000 matches only
        // shapes colored palette[2].
        return bitmap!=null && point.x>0 && point.x<bitmap.getWidth()
            && point.y>0 && point.y<bitmap.getHeight()
            && bitmap.getPixel(point.x, point.y)==this.color;
    }

    // #override methods for customization# ~~

    // #private instance static members# ==========================================================

    private static ArrayList<Integer> indexList = null;

    // #private instance members# =================================================================

    private RectF bounds = null;
    /**
     * Rounded outline in pixels, rebuilt by buildOutlinePath.
     */
    private Path outlinePath = null;

    private PointsShape()
    {
        points = new ArrayList<>();
        inset = 0;
        bounds = new RectF();
    }

    // #private instance methods# ==================================================================

    private void computeBounds()
    {
        // Takes min and max over all points starting from the first, e.g. (0.2, 0.1), (0.6, 0.4),
        // (0.3, 0.8) give left 0.2, top 0.1, right 0.6, bottom 0.8; with the comparisons as
        // written, a NaN coordinate after the first leaves the bounds unchanged.
        bounds = bounds!=null ? bounds : new RectF();
        final ControlPoint start = points.get(0);
        bounds.set(start.position.x, start.position.y, start.position.x, start.position.y);
        for (int i=1;i<points.size();i++) {
            final ControlPoint point = points.get(i);
            final float x = point.position.x, y = point.position.y;
            bounds.left = x < bounds.left ? x : bounds.left;
            bounds.right = !(x>bounds.right) ? bounds.right: x;
            bounds.top = y < bounds.top ? y : bounds.top;
            bounds.bottom = !(y>bounds.bottom) ? bounds.bottom : y;
        }
    }

    private void buildOutlinePath(final int imageWidth, final int imageHeight)
    {
        ArrayList<PointF> _points = new ArrayList<>();
        for (ControlPoint p: points) {
            final Point pPoint = p.toPoint(imageWidth, imageHeight);
            _points.add(new PointF(pPoint));
        }

        // Uses the same rounded pixel vertices as the polygon and passes cornerRadius and true to
        // CurvePaths.addSmoothCurve.
        outlinePath = outlinePath!=null ? outlinePath : new Path();
        outlinePath.reset();
        CurvePaths.addSmoothCurve(outlinePath, _points, cornerRadius, true);
    }

    // #public members# ===========================================================================

    public ArrayList<ControlPoint> points = null;
    /**
     * Fill color for the cache and the hit test; setColor picks it from the ten-entry palette, so
     * its index must be 0 to 9.
     */
    int color = -1;
    /**
     * The layer's hit-test cache, assigned in getCurrentTouchItem and cleared after a failed
     * allocation.
     */
    Bitmap bitmap = null;
    /**
     * Polygon through the points in pixels, used as the clip when there is no corner radius.
     */
    public Path path = null; // CONTENT path as default

    // #public members# ~~

    // #private static members# ===================================================================

    private static int[] palette = {
        0xFF555555, // dark gray
        0xFF999999, // light gray
        0xFFFF0000, // red
        0xFF00FF00, // green
        0xFF0000FF, // blue
        0xFF990000, // dark red
        0xFF009900, // dark green
        0xFF000099, // dark blue
        0xFF330000, // very dark red
        0xFF003300, // very dark green
    };

}
