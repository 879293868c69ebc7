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
 * Pentagon Shape
 */
public final class PentagonShape extends HandleHinterBase {
    // constructor:
    public PentagonShape(IntSize sizel, float dx, float dy, PointF disPosPt) {
        super(sizel, dx, dy, disPosPt);
        refresh();

        setDashSpacing(30);
    }

    /**
     * Appends the four rectangle corners clockwise from top-left, then a notch point cut into the
     * left edge at mid-height. The notch depth is 0.35 * h and depends only on the height; for
     * example, h 110 gives 38.5. isInside relies on indices 0, 2, 3 and 4.
     */
    private static void addPentagonPoints(ArrayList<PointF> pList, float w, float h, float dx, float dy) {
        float left = dx + 0;
        float top = dy + 0;
        float right = left + w;
        float bottom = top + h;

        // vertice points
        PointF point00 = new PointF(left, top);
        pList.add(point00);
        PointF point01 = new PointF(right, top);
        pList.add(point01);
        PointF point02 = new PointF(right, bottom);
        pList.add(point02);
        PointF point03 = new PointF(left, bottom); //bottom left
        pList.add(point03);
        // notch point on the left side
        PointF pointR = new PointF(left + 0.5f * h * 0.7f, 0.5f * (top + bottom));
        pList.add(pointR);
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
        // Example: baseSize 1000 gives base 110, a 330 x 110 default size and a 165 x 110 minimum.
        float base = baseSize * 0.11f;

        float w = 3 * base;
        float h = 1 * base;
        size2 = size2 != null ? size2 : new AspectRatio();
        size2.set(w, h);

        //calculate min size
        w = 1.5f * base;
        h = base;
        minSize.set(w, h);
    }

    @Override
    public final void refresh() {
        // toggled builds rounded corners through applyStroke; otherwise buildStrokedPath joins the
        // points with straight lines. Both rebuild basePath from size2.
        if(toggled)
            applyStroke();
        else
            buildStrokedPath();
    }

    private void buildStrokedPath() {
        ArrayList<PointF> pList = new ArrayList<>();
        float width = size2.width;
        float height = size2.height;
        float left = -0.5f * width;
        float top = -0.5f * height;
        addPentagonPoints(pList, width, height, left, top);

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
        addPentagonPoints(pList, wi, he, left, top);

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
        addPentagonPoints(pList, width, height, bpX, bpY);

        if(drawMode == 0) {
            return PentagonShape.isInside(pList, touchPt);
        } else if(drawMode == 1) {
            // get the inner rect that is excluded from edge hits
            float left = pList.get(4).x; //x of notch point
            float top = pList.get(0).y; //y of top left
            float right = pList.get(2).x; //x of bottom right
            float bottom = pList.get(2).y; //y of bottom right
            // The hollow starts at the notch x, which keeps the notch edges out of it. It is inset
            // 10% of the width and height on each side.
            float deltaX = 0.1f * (right - left);
            float deltaY = 0.1f * (bottom - top);
            RectF drect = new RectF(left + deltaX, top + deltaY, right - deltaX, bottom - deltaY);

            //check if touch point is inside the excluded rect:
            if(drect.contains(touchPt.x, touchPt.y))
                return false;

            //check if touch point is on the outline:
            return LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);
        } else if(drawMode == 2)
            return PentagonShape.isInside(pList, touchPt)
                    || /* check stroke bounds */LineHitUtils.isPointNearPolyline(pList, touchPt, strokeWidth, true);

        return false;
    }

    private static boolean isInside(ArrayList<PointF> pList, PointF pt) {
        // bounds check
        PointF p0 = pList.get(0); // top-left
        PointF p2 = pList.get(2); // bottom-right
        // A zero-height shape fails here, which also keeps the slope divisions below, whose run is
        // 0.35 * h, from dividing by zero.
        if (!(new RectF(p0.x, p0.y, p2.x, p2.y)).contains(pt.x, pt.y))
            return false;
        // right of the notch point everything is inside
        PointF pR = pList.get(4); // notch point
        if (pt.x >= pR.x)
            return true;
        // left of the notch point
        p0 = pList.get(0); // top-left
        PointF pt1 = pList.get(3); // bottom-left
        // Both lines pass through the notch, and the wedge between them is the part cut out of the
        // left edge. Screen y grows downward, so "above" means a smaller y.
        float kR0 = (p0.y - pR.y) / (p0.x - pR.x); // k of notch to top-left point
        float kR1 = (pt1.y - pR.y) / (pt1.x - pR.x); // k of notch to bottom-left point
        float bR0 = pR.y - kR0 * pR.x; // b of notch to top-left point
        float bR1 = pR.y - kR1 * pR.x; // b of notch to bottom-left point
        float tbR0 = kR0 * pt.x + bR0; // upper edge y at touch point x
        float tbR1 = kR1 * pt.x + bR1; // lower edge y at touch point x
        // inside only above the upper edge or below the lower edge
        return tbR0 >= pt.y || pt.y >= tbR1;
    }

    @Override
    public final float getHandleRadius() {
        return 0.11f;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class PentagonIcon extends IconDrawable {

        public PentagonIcon() {}

        public PentagonIcon(byte flag) {
            super(-1);
        }

        @Override
        public final void onInit() {

        }

        @Override
        public final void updateShape() {
            // w is half the icon body height, so the notch depth 0.7 * w equals 0.35 of the body
            // height, the same ratio as addPentagonPoints.
            float w = 0.22f * iconSize;
            float left = 0.08f * iconSize;
            float top = centerY - w;
            float right = 0.92f * iconSize;
            float bottom = centerY + w;
            _Path = _Path != null ? _Path : new Path();
            _Path.reset();
            _Path.moveTo(left, top);
            _Path.lineTo(right, top);
            _Path.lineTo(right, bottom);
            _Path.lineTo(left, bottom);
            _Path.lineTo(left + 0.7f * w, centerY);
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
