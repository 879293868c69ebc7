package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * Shape with 6 points: a rectangle with a notch on each end
 */
public final class ArrowShape2 extends HandleHinterBase {
    // constructor:
    public ArrowShape2(IntSize sizel, float dx, float dy, PointF disPosPt) {
        super(sizel, dx, dy, disPosPt);
        refresh();

        setDashSpacing(30);
    }

    /**
     * Appends six points clockwise from top-left: the top corners, a right notch, the bottom
     * corners and a left notch. Both notches are at mid-height and 0.25 * h inward; for example, h
     * 110 puts each notch 27.5 inside its end. isInside and containsPoint read indices 0 to 5 by
     * position.
     */
    private static void addArrowPoints(ArrayList<PointF> pList, float w, float h, float dx, float dy) {
        float offsetX1 = h * 0.25f; // concave offset x
        float left = dx + 0;
        float top = dy + 0;
        float right = left + w;
        float bottom = top + h;
        float middle = 0.5f * (top + bottom);

        // vertice points
        PointF point00 = new PointF(left, top);
        pList.add(point00);
        PointF point01 = new PointF(right, top);
        pList.add(point01);
        // concave points
        PointF point1 = new PointF(right - offsetX1, middle);
        pList.add(point1);
        // vertice points
        PointF point2 = new PointF(right, bottom);
        pList.add(point2);
        PointF point03 = new PointF(left, bottom); //bottom left
        pList.add(point03);
        // concave points
        PointF point0 = new PointF(left + offsetX1, middle);
        pList.add(point0);
    }

    @Override
    public final void updateStroke() {
        // A new list on every call, so repeated calls never pile up duplicate ids.
        handleIds = new ArrayList<>();

        handleIds.add(Integer.valueOf(1));
        handleIds.add(Integer.valueOf(2));
        handleIds.add(Integer.valueOf(3));
        handleIds.add(Integer.valueOf(4));
        handleIds.add(Integer.valueOf(0));
    }

    @Override
    public final void updatePath() {
        // Example: baseSize 1000 gives base 110, a 385 x 110 default size and a 275 x 110 minimum.
        float base = baseSize * 0.11f;

        float w = 3.5f * base;
        float h = 1 * base;
        size2 = size2 != null ? size2 : new AspectRatio();
        size2.set(w, h);

        //calculate min size
        w = 2.5f * base;
        h = base;
        minSize.set(w, h);
    }

    @Override
    public final void refresh() {
        // toggled builds rounded corners through applyStroke; otherwise buildStrokedPath joins the
        // points with straight lines.
        if(toggled)
            applyStroke();
        else
            buildStrokedPath();
    }

    private void buildStrokedPath() {
        ArrayList<PointF> pList = new ArrayList<>();
        float wi = size2.width;
        float he = size2.height;
        float left = -0.5f * wi;
        float top = -0.5f * he;
        ArrowShape2.addArrowPoints(pList, wi, he, left, top);

        basePath = basePath != null ? basePath : new Path();
        basePath.reset();
        for(int i = 0; i < pList.size(); i ++) {
            PointF point = pList.get(i);
            if(i == 0) {
                basePath.moveTo(point.x, point.y);
            } else {
                basePath.lineTo(point.x, point.y);
            }
        }
        basePath.close();
    }

    private void applyStroke() {
        ArrayList<PointF> pList = new ArrayList<>();
        float wi = size2.width;
        float he = size2.height;
        float left = -0.5f * wi;
        float top = -0.5f * he;
        addArrowPoints(pList, wi, he, left, top);

        basePath = basePath != null ? basePath : new Path();
        basePath.reset();

        // The radius is 10% of the height, e.g. 11 for a height of 110.
        float cornerRadius = 0.1f * he;
        CurvePaths.addSmoothCurve(basePath, pList, cornerRadius, true);
    }

    @Override
    public final boolean containsPoint(PointF tPt, float strokeWidth) {
        // reverse move the touch point for inside testing
        PointF touchPt = toLocalPoint(tPt);
        // The outline is built unflipped and centred on the origin, so mirroring the touch point
        // is the same as testing against the flipped shape.
        touchPt.x *= flipX ? -1 : 1;
        touchPt.y *= flipY ? -1 : 1;

        // get scaled outline points
        float totalScale = getTotalScale();
        float width = size2.width * totalScale;
        float height = size2.height * totalScale;
        float bpX = -0.5f * width;
        float bpY = -0.5f * height;
        ArrayList<PointF> pList = new ArrayList<>();
        ArrowShape2.addArrowPoints(pList, width, height, bpX, bpY);

        if(drawMode == 0) {
            return ArrowShape2.isInside(pList, touchPt);
        } else if(drawMode == 1) {
            // (1) get the inner rect that is excluded from edge hits
            float left = pList.get(5).x; //x of left concave
            float top = pList.get(0).y; //y of top left
            float right = pList.get(2).x; //x of right concave
            float bottom = pList.get(3).y; //y of bottom right
            // The hollow spans the band between the two notch x values and is inset 10% on each
            // side.
            float deltaX = 0.1f * (right - left);
            float deltaY = 0.1f * (bottom - top);
            RectF drect = new RectF(left + deltaX, top + deltaY, right - deltaX, bottom - deltaY);

            // (2) check if touch point is inside the excluded rect:
            if(drect.contains(touchPt.x, touchPt.y))
                return false;

            // (3) check if touch point is on the outline:
            return LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);
        } else if(drawMode == 2)
            return ArrowShape2.isInside(pList, touchPt)
                    || /* check stroke bounds */LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);

        return false;
    }

    private static boolean isInside(ArrayList<PointF> pList, PointF pt) {
        // bounds check
        PointF p0 = pList.get(0); // top-left
        PointF p2 = pList.get(3); // bottom-right
        // A zero-height shape fails here, so every edge below has a nonzero slope.
        if (!(new RectF(p0.x, p0.y, p2.x, p2.y)).contains(pt.x, pt.y))
            return false;
        // upper half check
        PointF lp = pList.get(5); // left concave
        // The mid-height line splits the shape into halves. In each half the notch edges bound x
        // on both sides, so the test solves each edge line for x at the touch y.
        if(pt.y <= lp.y){
            PointF p1 = pList.get(1); // top-right
            p2 = pList.get(2); // right concave
            // For any nonzero height the slopes are +2 and -2 (rise 0.5 * h over run 0.25 * h), so
            // the divisions by k0 and k1 are defined. Example: h 110 and left -192.5 give a min x
            // of -192.5 at the top and -165 at mid-height.
            float k0 = (lp.y - p0.y) / (lp.x - p0.x); // k of upper left edge
            float k1 = (p2.y - p1.y) / (p2.x - p1.x); // k of upper right edge
            float b0 = p0.y - k0 * p0.x; // b of upper left edge
            float b1 = p1.y - k1 * p1.x; // b of upper right edge
            // reverse calc x from the edges
            float tbR0 = (pt.y - b0) / k0; // min x at touch point y
            float tbR1 = (pt.y - b1) / k1; // max x at touch point y
            DebugLog.verbose("CheckInside", "touchPt.x  = " + pt.x + ", minX = " + tbR0 + ", maxX = " + tbR1);
            return tbR0 <= pt.x && pt.x <= tbR1;
        }// lower half check
        else{
            p0 = pList.get(5); // left concave
            PointF p1 = pList.get(4); // bottom-left
            p2 = pList.get(2); // right concave
            PointF p3 = pList.get(3); // bottom-right
            // The lower-half slopes mirror the upper ones: -2 on the left and +2 on the right.
            float k0 = (p1.y - p0.y) / (p1.x - p0.x); // k of lower left edge
            float k1 = (p3.y - p2.y) / (p3.x - p2.x); // k of lower right edge
            float b0 = p0.y - k0 * p0.x; // b of lower left edge
            float b1 = p2.y - k1 * p2.x; // b of lower right edge
            // reverse calc x from the edges
            float tbL0 = (pt.y - b0) / k0; // min x at touch point y
            float tbR0 = (pt.y - b1) / k1; // max x at touch point y
            DebugLog.verbose("CheckInside", "touchPt.x  = " + pt.x + ", minX = " + tbL0 + ", maxX = " + tbR0);
            return tbL0 <= pt.x && pt.x <= tbR0;
        }
    }

    @Override
    public final float getHandleRadius() {
        return 0.11f;
    }

    @Override
    public final boolean canRotate() {
        return false;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class ArrowIcon extends IconDrawable {

        public ArrowIcon() {}

        public ArrowIcon(byte flag) {
            super(-1);
        }

        @Override
        public final void onInit() {

        }

        @Override
        public final void updateShape() {
            float w = 0.22f * iconSize;
            float left = 0.08f * iconSize;
            float top = centerY - w;
            float right = 0.92f * iconSize;
            float bottom = centerY + w;
            // w is half the icon body height, so offsetX is 0.25 of the body height, as in
            // addArrowPoints.
            float offsetX = 0.5f * w; // concave offset x
            _Path = _Path != null ? _Path : new Path();
            _Path.reset();
            _Path.moveTo(left, top);
            _Path.lineTo(right, top);
            _Path.lineTo(right - offsetX, centerY);
            _Path.lineTo(right, bottom);
            _Path.lineTo(left, bottom);
            _Path.lineTo(left + offsetX, centerY);
            _Path.close();
            strokePaint.setStrokeWidth(0.03f * iconSize);
        }

        private Path _Path = null;

        @Override
        public final void drawContent(Canvas canvas) {
            // The fill is drawn translucent first, so the stroke is drawn over it.
            fillPaint.setAlpha(160);
            canvas.drawPath(_Path, fillPaint);
            canvas.drawPath(_Path, strokePaint);
        }

    }
}
