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
 * Hexagon Shape
 */
public final class HexagonShape extends HandleHinterBase {
    // constructor:
    public HexagonShape(IntSize sizel, float dx, float dy, PointF disPosPt) {
        super(sizel, dx, dy, disPosPt);
        refresh();

        setDashSpacing(30);
    }

    /**
     * Appends six points clockwise from top-left: the top corners, a right notch, the bottom
     * corners and a left notch. Both notches sit 0.2 * h inward. The right one is 0.65 * h below
     * the top and the left one 0.35 * h below it, so they are not level. Example h 110: inset 22,
     * right notch at top + 71.5, left notch at top + 38.5. isInside reads indices 0 to 5 by
     * position.
     */
    private static void addHexagonPoints(ArrayList<PointF> pList, float w, float h, float dx, float dy) {
        float offsetX2 = h * 0.2f; // concave offset x
        float offsetY2 = h * 0.65f; // concave offset y
        float left = dx + 0;
        float top = dy + 0;
        float right = left + w;
        float bottom = top + h;

        // vertice points
        PointF point00 = new PointF(left, top);
        pList.add(point00);
        PointF point01 = new PointF(right, top);
        pList.add(point01);
        // concave points
        PointF point1 = new PointF(right - offsetX2, top + offsetY2);
        pList.add(point1);
        // vertice points
        PointF point2 = new PointF(right, bottom);
        pList.add(point2);
        PointF point03 = new PointF(left, bottom); //bottom left
        pList.add(point03);
        // concave points
        PointF point0 = new PointF(left + offsetX2, bottom - offsetY2);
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
        addHexagonPoints(pList, wi, he, left, top);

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
        addHexagonPoints(pList, wi, he, left, top);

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
        addHexagonPoints(pList, width, height, bpX, bpY);

        if(drawMode == 0) {
            return HexagonShape.isInside(pList, touchPt);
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
            return HexagonShape.isInside(pList, touchPt)
                    || /* check stroke bounds */LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);

        return false;
    }

    private static boolean isInside(ArrayList<PointF> pList, PointF pt) {
        // bounds check
        PointF p0 = pList.get(0); // top-left
        PointF p2 = pList.get(3); // bottom-right
        // A zero-height shape fails here, which also keeps the slope divisions below, whose run is
        // 0.2 * h, from dividing by zero.
        if (!(new RectF(p0.x, p0.y, p2.x, p2.y)).contains(pt.x, pt.y))
            return false;
        // left concave point
        PointF lp = pList.get(5);
        // right concave point
        PointF rp = pList.get(2);
        // Between the notch x values the full height is inside once the bounds test has passed.
        if(lp.x < pt.x && pt.x < rp.x)
            return true;
        if(pt.x < lp.x) { // left direction
            // triangle top-left part check
            p2 = pList.get(0); // top-left
            PointF p3 = pList.get(4); // bottom-left
            // Each notch removes a wedge bounded by its lines to the two corners on that side. A
            // point beside a notch is inside only above the upper line or below the lower line,
            // since screen y grows downward.
            float k0 = (p2.y - lp.y) / (p2.x - lp.x); // k of left concave to top-left point
            float k1 = (p3.y - lp.y) / (p3.x - lp.x); // k of left concave to bottom-left point
            float b0 = lp.y - k0 * lp.x; // b of left concave to top-left point
            float b1 = lp.y - k1 * lp.x; // b of left concave to bottom-left point
            float tp0 = k0 * pt.x + b0;
            float tp1 = k1 * pt.x + b1;
            return pt.y <= tp0 || tp1 <= pt.y;
        } else { // right direction
            // triangle top-right part check
            p0 = pList.get(1); // top-right
            PointF p1 = pList.get(3); // bottom-right
            float k0 = (p0.y - rp.y) / (p0.x - rp.x); // k of right concave to top-right point
            float k1 = (p1.y - rp.y) / (p1.x - rp.x); // k of right concave to bottom-right point
            float b0 = rp.y - k0 * rp.x; // b of right concave to top-right point
            float b1 = rp.y - k1 * rp.x; // b of right concave to bottom-right point
            float tp0 = k0 * pt.x + b0;
            float tp1 = k1 * pt.x + b1;
            return pt.y <= tp0 || tp1 <= pt.y;
        }
    }

    @Override
    public final float getHandleRadius() {
        return 0.11f;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class HexagonIcon extends IconDrawable {

        public HexagonIcon() {}

        public HexagonIcon(byte flag) {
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
            // The offsets come from the full icon body height (2 * w), using the same 0.2 and 0.65
            // ratios as addHexagonPoints.
            float offsetX2 = 0.2f * (bottom - top); // concave offset x
            float offsetY2 = 0.65f * (bottom - top); // concave offset y
            _Path = _Path != null ? _Path : new Path();
            _Path.reset();
            _Path.moveTo(left, top);
            _Path.lineTo(right, top);
            _Path.lineTo(right - offsetX2, top + offsetY2);
            _Path.lineTo(right, bottom);
            _Path.lineTo(left, bottom);
            _Path.lineTo(left + offsetX2, bottom - offsetY2);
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
