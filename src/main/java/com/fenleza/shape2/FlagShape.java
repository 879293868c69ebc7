/*
 * Draws and hit-tests a flag outline built from four points inside a box centred on the origin.
 * updatePath sizes size2 from baseSize, and refresh turns size2 into basePath through
 * addTagPoints. containsPoint rebuilds the same four points at the current total scale and tests a
 * touch against the area, a band along the outline, or both. size2 must be set before refresh
 * runs, because both of its branches read it. A nested icon draws the same outline at icon size.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * A flag outline of four straight corners centred on the origin. The toggled flag chooses between
 * smooth corners and sharp ones, and every rebuild refills points and basePath.
 */
public final class FlagShape extends HandleHinterBase {

    // ======== INSTANCE FIELDS ========

    protected ArrayList<PointF> points = null;

    // ==== INIT ====

    public FlagShape(IntSize sizeRatio, float contentW, float contentH, PointF destCenterPos) {
        super(sizeRatio, contentW, contentH, destCenterPos);
        refresh();
    }

    @Override
    public final void updateStroke() {
        // Replaces handleIds with a new list ordered 1, 2, 3, 4, 0 instead of appending to it, so
        // repeated calls never grow it.
        handleIds = new ArrayList<>();
        handleIds.add(1);
        handleIds.add(2);
        handleIds.add(3);
        handleIds.add(4);
        handleIds.add(0);
    }

    @Override
    public final void updatePath() {
        // m is 12% of baseSize. The flag is 3.5m wide by m high, with a minimum width of
        // 2.5m. For example, m = 120 gives 420×120 and a minimum width of 300.
        float m = baseSize * 0.12f;
        size2 = (size2 != null) ? size2 : new AspectRatio();
        size2.set(m * 3.5f, m);
        minSize.width = m * 2.5f;
    }

    @Override
    public final void refresh() {
        // Both branches rebuild the points from size2, so refresh must run again after size2 or
        // toggled changes for basePath to follow.
        if(toggled) {
            buildSmoothPath();
        } else {
            applyStroke();
        }
    }
    /**
     * Appends the four points to dest in drawing order without clearing it. They are an inset
     * upper-left corner, a top point 0.35h short of the right edge, then bottom-right and
     * bottom-left. With w=420, h=120, left=-210, top=-60 this gives (-186,-28.8), (168,-60),
     * (210,60), (-210,60). The side offsets use only h, so a wider flag keeps the same left and
     * right slants.
     */
    private static void addTagPoints(ArrayList<PointF> dest, float w, float h, float left, float top) {
        final float x = left;
        final float y = top;
        final float reX = x + w;
        final float reY = y + h;
        final PointF p1 = new PointF(x + h * 0.2f, y + h * 0.26f);
        final PointF p2 = new PointF(reX - h * 0.35f, y);
        final PointF p3 = new PointF(reX, reY);
        final PointF p4 = new PointF(x, reY);
        dest.add(p1);
        dest.add(p2);
        dest.add(p3);
        dest.add(p4);
    }
    /**
     * Builds the sharp variant: a move to the first point, straight lines through the rest, then a
     * close back to the first.
     */
    private void applyStroke() {
        points = (points != null) ? points : new ArrayList<PointF>();
        points.clear();
        final float w = size2.width;
        final float h = size2.height;
        final float x = -0.5f * size2.width;
        final float y = -0.5f * size2.height;
        addTagPoints(points, w, h, x, y);
        basePath = (basePath != null) ? basePath : new Path();
        basePath.reset();
        for(int i = 0; i < points.size(); i++) {
            final PointF tp = points.get(i);
            if(i == 0) {
                basePath.moveTo(tp.x, tp.y);
            } else {
                basePath.lineTo(tp.x, tp.y);
            }
        }
        basePath.close();
    }
    /**
     * Uses the same points as applyStroke but hands them to CurvePaths.addSmoothCurve with a
     * radius of 10% of the height, which is 12 for h=120.
     */
    private void buildSmoothPath() {
        points = (points != null) ? points : new ArrayList<PointF>();
        points.clear();
        final float w = size2.width;
        final float h = size2.height;
        final float x = -0.5f * size2.width;
        final float y = -0.5f * size2.height;
        addTagPoints(points, w, h, x, y);
        basePath = (basePath != null) ? basePath : new Path();
        basePath.reset();
        CurvePaths.addSmoothCurve(basePath, points, h * 0.1f, true);
    }
    @Override
    public final boolean containsPoint(PointF screenP, float edgeHit) {
        //transform point
        final PointF p = this.toLocalPoint(screenP);
        // Mirrors the touch point instead of the outline, so one unflipped point set serves every
        // flip state.
        if(flipX) p.x *= -1; if(flipY) p.y *= -1;

        //const
        final float s = getTotalScale();
        // Hit-testing rebuilds the outline at total scale s, while the drawn path uses the
        // unscaled size2.
        final float w = size2.width * s;
        final float h = size2.height * s;
        final float x = -0.5f * w;
        final float y = -0.5f * h;
        //poly points
        ArrayList<PointF> dest = new ArrayList<>();
        addTagPoints(dest, w, h, x, y);

        // Mode 0 tests the area inside the outline, mode 1 a band along it, and mode 2 either one;
        // any other mode reports no hit.
        switch(drawMode) {
            case 0:
                return isInsideShape(dest, p);
            case 1: {
                //polygon points
                final ArrayList<PointF> polygon = new ArrayList<>();
                final float reX = x + w;
                final float reY = y + h;
                // The inner quad moves each corner 10% of w or h towards the middle, and p2 moves
                // only down. For 420×120 it is (-144,-16.8), (168,-48), (168,48), (-168,48).
                final PointF p1 = new PointF(x + h * 0.2f + w * 0.1f, y + h * 0.26f + h * 0.1f);
                final PointF p2 = new PointF(reX - h * 0.35f, y + h * 0.1f);
                final PointF p3 = new PointF(reX - w * 0.1f, reY - h * 0.1f);
                final PointF p4 = new PointF(x + w * 0.1f, reY - h * 0.1f);
                polygon.add(p1);
                polygon.add(p2);
                polygon.add(p3);
                polygon.add(p4);
                //check
                if(GeometryUtils.isPointInTriangle(p, polygon.get(0), polygon.get(1), polygon.get(2))) {
                    return false;
                } else if(GeometryUtils.isPointInTriangle(p, polygon.get(0), polygon.get(2), polygon.get(3))) {
                    return false;
                } else {
                    // Reached only outside both triangles, which split the inner quad along its
                    // p1–p3 diagonal. A point in the band that is farther than edgeHit from every
                    // edge of the closed outline also misses.
                    return LineHitUtils.isPointNearPolyline(dest, p, edgeHit, true);
                }
            }
            case 2: {
                if(isInsideShape(dest, p)) {
                    return true;
                } else {
                    return LineHitUtils.isPointNearPolyline(dest, p, edgeHit, true);
                }
            }
        }
        return false;
    }
    /**
     * Splits the plane by x into three bands. The point is inside when it lies above the bottom
     * edge and below the upper edge of its band: the slanted left edge, the top edge, or the right slope. The slopes divide
     * by h*0.2, w - h*0.55 and h*0.35, so h must be above 0 and w above 0.55h. The 3.5:1 ratio
     * keeps this true.
     */
    private static boolean isInsideShape(ArrayList<PointF> points, PointF p) {
        final PointF p1 = points.get(0);
        final PointF p2 = points.get(1);
        final PointF p3 = points.get(2);
        final PointF p4 = points.get(3);
        // p4 lies on the bottom edge, which has the largest y, so points below it are rejected
        // before any band test.
        if(p.y > p4.y) return false;
        if(p.x <= p1.x && p.y > p1.y) {
            // Left of p4.x this line's y exceeds p4.y, so points past the bottom-left corner fail
            // without a separate x check; the right band works the same way past p3.
            final float k0 = (p4.y - p1.y) / (p4.x - p1.x);
            final float b0 = p4.y - k0 * p4.x;
            final float k = k0 * p.x + b0;
            if(k < p.y) return true;
        } else if(p1.x < p.x && p.x <= p2.x) {
            // Example for the 420×120 flag at (0,0): k0 = -31.2/354 ≈ -0.088 and b0 ≈ -45.2, so
            // the top edge sits at y ≈ -45.2 there and 0 lies below it, inside.
            final float k0 = (p2.y - p1.y) / (p2.x - p1.x);
            final float b0 = p1.y - k0 * p1.x;
            final float k = k0 * p.x + b0;
            if(k < p.y) return true;
        } else if(p2.x < p.x && p.y > p2.y) {
            final float k0 = (p3.y - p2.y) / (p3.x - p2.x);
            final float b0 = p3.y - k0 * p3.x;
            final float k = k0 * p.x + b0;
            if(k < p.y) return true;
        }
        return false;
    }
    @Override
    public final float getHandleRadius() {
        return 0.12f;
    }

    // ==== ICON ====

    public static final class FlagIcon extends IconDrawable {
        //init
        public FlagIcon() {}

        public FlagIcon(byte unused) {
            super(-1);
        }
        //paint
        @Override
        public final void drawContent(Canvas canvas) {
            // The fill is drawn at alpha 160 of 255, then the stroke on top. path exists only
            // after updateShape, so updateShape must run before this.
            fillPaint.setAlpha(160);
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }
        //data
        private Path path = null;
        @Override
        public final void onInit() {;}
        @Override
        public final void updateShape() {
            // Uses the flag's h-based offsets in the box from (10%, 27%) to (90%, 73%) of
            // iconSize. At iconSize 100, h = 46 and the points are (19.2,38.96), (73.9,27),
            // (90,73), (10,73).
            final float p1x = iconSize * .1f;
            final float p1y = iconSize * 0.27f;
            final float p2x = iconSize * .9f;
            final float p2y = iconSize * 0.73f;
            final float h = p2y - p1y;
            final PointF p = new PointF(p1x + h * 0.2f, p1y + h * 0.26f);
            final PointF p2 = new PointF(p2x - h * 0.35f, p1y);
            final PointF p3 = new PointF(p2x, p2y);
            final PointF p4 = new PointF(p1x, p2y);
            path = (path != null) ? path : new Path();
            path.reset();
            path.moveTo(p.x, p.y);
            path.lineTo(p2.x, p2.y);
            path.lineTo(p3.x, p3.y);
            path.lineTo(p4.x, p4.y);
            path.close();
            strokePaint.setStrokeWidth(iconSize * 0.03f);
        }
    }
}
