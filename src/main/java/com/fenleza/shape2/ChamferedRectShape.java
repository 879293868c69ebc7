/*
 * Builds a chamfered rectangle as eight outline points, turns them into either a straight-edged or
 * a corner-smoothed closed path, and hit tests touches against the same outline. updatePath sets
 * size2 to a 2:1 box and minSize to a square, both from baseSize, and refresh reads both, so they
 * must be set before it runs. containsPoint rebuilds the points around the origin at the current
 * total scale and picks a test by drawMode. The nested icon draws the same outline at fixed
 * fractions of iconSize.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Chamfered rectangle shape
 */
public final class ChamferedRectShape extends HandleHinterBase {
    // constructor:
    public ChamferedRectShape(IntSize sizel, float dx, float dy, PointF disPosPt) {
        super(sizel, dx, dy, disPosPt);
        refresh();

        setDashSpacing(30);
    }

    /**
     * Appends eight points clockwise (y down), starting on the top edge just past the top-left
     * cut; each corner is replaced by a cut of chamferSize along both sides. For example w=200,
     * h=100, dx=-100, dy=-50, chamferSize=20 gives (-80,-50), (80,-50), (100,-30), (100,30),
     * (80,50), (-80,50), (-100,30), (-100,-30). isInside and containsPoint read indexes 0, 1, 2, 4
     * and 7 directly, so the order must stay. With chamferSize above half of h, points 2 and 3
     * swap vertical order.
     */
    private static void addChamferPoints(ArrayList<PointF> pList, float w, float h, float dx, float dy, float chamferSize) {
        float left = dx;
        float top = dy;
        float right = left + w;
        float bottom = top + h;

        PointF point = new PointF(left + chamferSize, top);
        pList.add(point);
        point = new PointF(right - chamferSize, top);
        pList.add(point);
        point = new PointF(right, top + chamferSize);
        pList.add(point);
        point = new PointF(right, bottom - chamferSize);
        pList.add(point);
        point = new PointF(right - chamferSize, bottom);
        pList.add(point);
        point = new PointF(left + chamferSize, bottom);
        pList.add(point);
        point = new PointF(left, bottom - chamferSize);
        pList.add(point);
        point = new PointF(left, top + chamferSize);
        pList.add(point);
    }

    @Override
    public final void updateStroke() {
        handleIds = new ArrayList<>();

        handleIds.add(Integer.valueOf(1));
        handleIds.add(Integer.valueOf(2));
        handleIds.add(Integer.valueOf(3));
        handleIds.add(Integer.valueOf(4));
        handleIds.add(Integer.valueOf(5));
        handleIds.add(Integer.valueOf(0));
    }

    @Override
    public final void updatePath() {
        // base is 12% of baseSize, so baseSize 1000 gives size2 240 by 120 and minSize 120 by 120.
        float base = baseSize * 0.12f;

        float w = 2 * base;
        float h = base;
        size2 = size2 != null ? size2 : new AspectRatio();
        size2.set(w, h);

        //calculate min size
        w = base;
        h = base;
        minSize.set(w, h);
    }

    @Override
    public final void refresh() {
        ArrayList<PointF> pList = new ArrayList<>();
        float width = size2.width;
        float height = size2.height;
        float left = -0.5f * width;
        float top = -0.5f * height;
        // The chamfer follows minSize.width rather than the current width, so it stays 0.2 times
        // base; at the default size it equals 10% of the width.
        float chamferSize = 0.2f * minSize.width;
        addChamferPoints(pList, width, height, left, top, chamferSize);

        basePath = basePath != null ? basePath : new Path();
        basePath.reset();
        // cornerRadius is a quarter of the chamfer and is used only on the smoothed path.
        float cornerRadius = 0.05f * minSize.width;

        if(toggled) {
            CurvePaths.addSmoothCurve(basePath, pList, cornerRadius, true);
        } else {
            for (int i = 0; i < pList.size(); i++) {
                PointF point = pList.get(i);
                if (i == 0) {
                    basePath.moveTo(point.x, point.y);
                } else {
                    basePath.lineTo(point.x, point.y);
                }
            }
            basePath.close();
        }
    }

    @Override
    public final boolean containsPoint(PointF tPt, float strokeWidth) {
        // The touch point goes into shape-local coordinates, and the outline, chamfer included, is
        // scaled by getTotalScale so both are in the same units.
        PointF touchPt = toLocalPoint(tPt);

        float totalScale = getTotalScale();
        float width = size2.width * totalScale;
        float height = size2.height * totalScale;
        float left = -0.5f * width;
        float top = -0.5f * height;
        ArrayList<PointF> pList = new ArrayList<>();
        float chamferSize = 0.2f * minSize.width * totalScale;
        addChamferPoints(pList, width, height, left, top, chamferSize);

        // drawMode 0 tests the filled interior, 1 only the outline, 2 either; any other value
        // returns false.
        if(drawMode == 0) {
            return ChamferedRectShape.isInside(pList, touchPt);
        } else if(drawMode == 1) {
            // (1) get the inner rect that is excluded from edge hits
            float rLeft = pList.get(0).x;
            // The excluded rect spans between the chamfer ends and trims 10% of the height from
            // top and bottom; for 200 by 100 with chamfer 20 it is (-80,-40,80,40), so (0,0) is
            // rejected while (0,45) goes on to the polyline test.
            float rRight = pList.get(1).x;
            float rTop = pList.get(0).y;
            float rBottom = pList.get(4).y;
            float deltaY = 0.1f * (rBottom - rTop);
            RectF drect = new RectF(rLeft, rTop + deltaY, rRight, rBottom - deltaY);

            // (2) check if touch point is inside the excluded rect:
            if(drect.contains(touchPt.x, touchPt.y))
                return false;
            // (3) check if touch point is on the outline:
            return LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);
        } else if(drawMode == 2)
            return ChamferedRectShape.isInside(pList, touchPt)
                    || /* check stroke bounds */LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);

        return false;
    }

    private static boolean isInside(ArrayList<PointF> pList, PointF pt) {
        //bounds check
        float left = pList.get(7).x;
        float top = pList.get(0).y;
        float right = pList.get(2).x;
        float bottom = pList.get(4).y;
        // A point outside the full bounding box can never be inside, so it is rejected before any
        // triangle test.
        if (!(new RectF(left, top, right, bottom)).contains(pt.x, pt.y))
            return false;
        // Left of point 0 the shape is the quad 0,5,6,7, tested as two triangles fanned from point
        // 0; in the 200 by 100 example (-95,-45) lies above the 0–7 edge (y=-35 at x=-95), in the
        // cut corner, so neither triangle holds it.
        if (pt.x < pList.get(0).x) {
            return GeometryUtils.isPointInTriangle(pt, pList.get(0), pList.get(5), pList.get(6))
                    || GeometryUtils.isPointInTriangle(pt, pList.get(0), pList.get(6), pList.get(7));
        } else if (pt.x > pList.get(1).x) {
            // Mirrors the left band with the quad 1,2,3,4 fanned from point 1.
            return GeometryUtils.isPointInTriangle(pt, pList.get(1), pList.get(3), pList.get(4))
                    || GeometryUtils.isPointInTriangle(pt, pList.get(1), pList.get(2), pList.get(3));
        }
        // Between the chamfer ends the shape fills the whole height, so the bounds check alone
        // decides.
        return true;
    }

    @Override
    public final float getHandleRadius() {
        return 0.12f;
    }

    @Override
    public final boolean canRotate() {
        return false;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class ChamferedRectIcon extends IconDrawable {

        public ChamferedRectIcon() {}

        public ChamferedRectIcon(byte flag) {
            super(-1);
        }

        @Override
        public final void onInit() {

        }

        @Override
        public final void updateShape() {
            // The icon is 80% by 60% of iconSize, centred, with a chamfer fixed at 12% of
            // iconSize, and it is always drawn with sharp corners.
            float w = iconSize * 0.8f;
            float h = iconSize * 0.6f;
            float left = (iconSize - w) * 0.5f;
            float top = (iconSize - h) * 0.5f;
            float chamferSize = iconSize * 0.12f;
            ArrayList<PointF> pList = new ArrayList<>();
            addChamferPoints(pList, w, h, left, top, chamferSize);

            _Path = _Path != null ? _Path : new Path();
            _Path.reset();
            for (int i = 0; i < pList.size(); i++) {
                PointF point = pList.get(i);
                if (i == 0) {
                    _Path.moveTo(point.x, point.y);
                } else {
                    _Path.lineTo(point.x, point.y);
                }
            }
            _Path.close();
            strokePaint.setStrokeWidth(0.03f * iconSize);
        }

        private Path _Path = null;

        @Override
        public final void drawContent(Canvas canvas) {
            // Alpha is set on every draw before filling, and the stroke is drawn afterwards so it
            // lies on top of the fill.
            fillPaint.setAlpha(160);
            canvas.drawPath(_Path, fillPaint);
            canvas.drawPath(_Path, strokePaint);
        }

    }
}
