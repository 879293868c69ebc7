/*
 * Draws an outline whose four corners curve inward, in a box twice as wide as it is high and
 * centred on the origin, along with a nested icon. updatePath sets size2 and minSize from
 * baseSize. refresh builds basePath from twelve points, three per corner, using an inset that
 * includes the dash length, and setDashSpacing reruns refresh so the outline follows it.
 * containsPoint rebuilds the points at the total scale with a fixed inset and tests the touch by
 * drawMode. Scaling, rotation and flipping are reported as unavailable.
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

public final class RoundedCrossShape extends HandleHinterBase {

    // ==== INIT ====

    public RoundedCrossShape(IntSize sizeRatio, float contentW, float contentH, PointF destCenterPos) {
        super(sizeRatio, contentW, contentH, destCenterPos);
        refresh();
        // setDashSpacing is overridden here to call refresh, so basePath is built a second time
        // after the dash spacing is set to 30.
        setDashSpacing(30);
    }
    // Twelve points, three per corner: each triple is start, control point, end of a rounded corner.
    private static void addRoundedCrossPoints(ArrayList<PointF> dest, float w, float h, float x, float y, float crossW) {
        final float reX = x + w;
        final float reY = y + h;
        final float innerRight = reX - crossW;
        final float innerTop = y + crossW;
        final float innerBottom = reY - crossW;
        final float innerLeft = crossW + x;
        // With w=240, h=120, x=-120, y=-60 and crossW=24, the right half runs (96,-60), (96,-36),
        // (120,-36), (120,36), (96,36), (96,60). The left half mirrors it from (-96,60) to
        // (-96,-60).
        dest.add(new PointF(innerRight, y));
        dest.add(new PointF(innerRight, innerTop));
        dest.add(new PointF(reX, innerTop));
        dest.add(new PointF(reX, innerBottom));
        dest.add(new PointF(innerRight, innerBottom));
        dest.add(new PointF(innerRight, reY));
        dest.add(new PointF(innerLeft, reY));
        dest.add(new PointF(innerLeft, innerBottom));
        dest.add(new PointF(x, innerBottom));
        dest.add(new PointF(x, innerTop));
        dest.add(new PointF(innerLeft, innerTop));
        dest.add(new PointF(innerLeft, y));
    }
    @Override
    public final void updateStroke() {
        // Replaces handleIds on each call with the ids 1 to 5 followed by 0.
        handleIds = new ArrayList<>();
        handleIds.add(1);
        handleIds.add(2);
        handleIds.add(3);
        handleIds.add(4);
        handleIds.add(5);
        handleIds.add(0);
    }

    @Override
    public final void updatePath() {
        // For m = 120, size2 is 240×120 and minSize is 120×120.
        float m = baseSize * 0.12f;
        size2 = (size2 != null) ? size2 : new AspectRatio();
        size2.set(m * 2.0f, m);
        minSize.set(m, m);
    }

    @Override
    public final void setDashSpacing(int spacing) {
        // The inset in refresh depends on mDashEffect.params.length, so the outline is rebuilt
        // after every dash change.
        super.setDashSpacing(spacing);
        refresh();
    }
    @Override
    public final void refresh() {
        // The inset is 20% of minSize.width plus half of mDashEffect.params.length, which is 24 +
        // 5 = 29 for m = 120 and a length of 10.
        final float crossW = minSize.width * 0.2f + mDashEffect.params.length * 0.5f;
        final ArrayList<PointF> dest = new ArrayList<>();
        final float w = size2.width;
        final float h = size2.height;
        final float x = -0.5f * size2.width;
        final float y = -0.5f * size2.height;
        addRoundedCrossPoints(dest, w, h, x, y, crossW);
        basePath = (basePath != null) ? basePath : new Path();
        basePath.reset();
        // Each pass draws a straight side to its triple's start and then the inward corner curve;
        // close draws the last side back to point 0.
        for(int i = 0; i < 4; i++) {
            final PointF p1 = dest.get(i * 3 + 0);
            final PointF p2 = dest.get(i * 3 + 1);
            final PointF p3 = dest.get(i * 3 + 2);
            if(i == 0) {
                basePath.moveTo(p1.x, p1.y);
            } else {
                basePath.lineTo(p1.x, p1.y);
            }
            basePath.quadTo(p2.x, p2.y, p3.x, p3.y);
        }
        basePath.close();
    }
    @Override
    public final boolean containsPoint(PointF screenP, float edgeHit) {
        //transform point
        final PointF p = this.toLocalPoint(screenP);
        //const
        final float s = getTotalScale();
        final float w = size2.width * s;
        final float h = size2.height * s;
        final float x = -0.5f * w;
        final float y = -0.5f * h;
        // This uses the same 20% of minSize.width as refresh, but scaled by s and without
        // refresh's dash term.
        final float borderW = minSize.width * 0.2f * s;
        //rounded cross points
        ArrayList<PointF> dest = new ArrayList<>();
        addRoundedCrossPoints(dest, w, h, x, y, borderW);

        switch(drawMode) {
            case 0:
                return isInsideShape(dest, p);
            case 1: {
                // The mode 1 hole is the middle column between innerLeft and innerRight, less 10%
                // of the height at the top and bottom. At s = 1 with the 240×120 box and inset 24,
                // it is (-96,-48) to (96,48).
                final float xLeft = dest.get(11).x;
                final float xRight = dest.get(0).x;
                final float yTop = dest.get(0).y;
                final float yBottom = dest.get(5).y;
                final float iH = (yBottom - yTop) * 0.1f;
                final RectF inRect = new RectF(xLeft, yTop + iH, xRight, yBottom - iH);
                if(inRect.contains(p.x, p.y)) {
                    return false;
                } else {
                    // The closed polyline goes straight through the control points, so a touch
                    // near a corner curve is measured to the two straight segments that meet at
                    // that curve's control point.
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
    // Outer bounds first, then the left or right arm when the point lies beside the middle column.
    private static boolean isInsideShape(ArrayList<PointF> points, PointF p) {
        // Indices 9 and 2 give the outer left and right, 0 and 5 the top and bottom, and 11 and 0
        // the edges of the middle column. The pairs 9–7 and 1–3 span the left and right arms
        // between innerTop and innerBottom.
        final float left = points.get(9).x;
        final float right = points.get(2).x;
        final float top = points.get(0).y;
        final float bottom = points.get(5).y;
        final RectF rect = new RectF(left, top, right, bottom);
        if(rect.contains(p.x, p.y)) {
            // For example, (-110,-50) lies in the 240×120 box and left of -96, but above the left
            // arm's top at -36, so it misses.
            if(p.x < points.get(11).x) {
                final PointF leftTop = points.get(9);
                final PointF rightBottom = points.get(7);
                final RectF rect1 = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                return rect1.contains(p.x, p.y);
            } else if(p.x > points.get(0).x) {
                final PointF leftTop = points.get(1);
                final PointF rightBottom = points.get(3);
                final RectF rect2 = new RectF(leftTop.x, leftTop.y, rightBottom.x, rightBottom.y);
                return rect2.contains(p.x, p.y);
            } else return true;
        }
        return false;
    }
    @Override
    public final float getHandleRadius() {
        return 0.12f;
    }
    @Override
    public final boolean canScale() {
        return false;
    }
    @Override
    public final boolean canRotate() {
        return false;
    }
    @Override
    public final boolean canFlip() {
        return false;
    }

    /** ==== ICON ==== */

    public static final class RoundedCrossIcon extends IconDrawable {
        //init
        public RoundedCrossIcon() {}

        public RoundedCrossIcon(byte unused) {
            super(-1);
        }

        //paint
        @Override
        public final void drawContent(Canvas canvas) {
            // The fill is drawn at alpha 160 of 255 with the outline stroked on top. path is only
            // created by updateShape, so updateShape must run first.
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
            // At iconSize 100 the box is 80×60 starting at (10,20) with an inset of 12, and the
            // stroke width is 3.
            final float w = iconSize * 0.8f;
            final float h = iconSize * 0.6f;
            final float x = (iconSize - w) * 0.5f;
            final float y = (iconSize - h) * 0.5f;
            final float crossW = iconSize * 0.12f;
            //get points
            ArrayList<PointF> points = new ArrayList<>();
            addRoundedCrossPoints(points, w, h, x, y, crossW);
            //update path
            path = (path != null) ? path : new Path();
            path.reset();
            for(int i = 0; i < 4; i++) {
                final PointF p1 = points.get(i * 3 + 0);
                final PointF p2 = points.get(i * 3 + 1);
                final PointF p3 = points.get(i * 3 + 2);
                if(i == 0) {
                    path.moveTo(p1.x, p1.y);
                } else {
                    path.lineTo(p1.x, p1.y);
                }
                path.quadTo(p2.x, p2.y, p3.x, p3.y);
            }
            path.close();

            //strokePaint
            strokePaint.setStrokeWidth(iconSize * 0.03f);
        }
    }
}
