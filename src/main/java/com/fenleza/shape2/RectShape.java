/*
 * Draws a rectangle twice as wide as it is high, centred on the origin, along with a nested icon.
 * updatePath sets size2 and minSize from baseSize, and refresh turns size2 into basePath as a
 * plain or smoothed polygon depending on toggled. containsPoint tests touches against the
 * rectangle returned by getBounds rather than against the path. Scaling and rotation are reported
 * as unavailable.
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

public final class RectShape extends HandleHinterBase {

    // ==== INIT ====

    public RectShape(IntSize sizeRatio, float contentW, float contentH, PointF destCenterPos) {
        super(sizeRatio, contentW, contentH, destCenterPos);
        refresh();
        setDashSpacing(30);
    }
    /**
     * Appends the corners clockwise on screen starting at the top-left, without clearing dest.
     */
    private static void addRectPoints(ArrayList<PointF> dest, float w, float h, float x, float y) {
        final float reX = x + w;
        final float reY = y + h;
        final PointF p1 = new PointF(x, y);
        final PointF p2 = new PointF(reX, y);
        final PointF p3 = new PointF(reX, reY);
        final PointF p4 = new PointF(x, reY);
        dest.add(p1);
        dest.add(p2);
        dest.add(p3);
        dest.add(p4);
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
        // For m = 120 the rectangle is 240×120 and its minimum is 120×120.
        float m = baseSize * 0.12f;
        size2 = (size2 != null) ? size2 : new AspectRatio();
        size2.set(m * 2.0f, m);
        minSize.set(m, m);
    }

    @Override
    public final void refresh() {
        final ArrayList<PointF> dest = new ArrayList<>();
        final float w = size2.width;
        final float h = size2.height;
        final float x = -0.5f * size2.width;
        final float y = -0.5f * size2.height;
        addRectPoints(dest, w, h, x, y);
        basePath = (basePath != null) ? basePath : new Path();
        basePath.reset();
        if(toggled) {
            // The corner radius follows minSize rather than size2, so for m = 120 it stays 18 at
            // any current size.
            final float radius = minSize.width * 0.15f;
            CurvePaths.addSmoothCurve(basePath, dest, radius, true);
        } else {
            CurvePaths.addPolygon(basePath, dest);
        }
    }
    @Override
    public final boolean containsPoint(PointF screenP, float edgeHit) {
        //transform point
        final PointF p = this.toLocalPoint(screenP);
        //const
        final RectF rect = this.getBounds();
        // Mode 0 accepts any point in the bounds. Mode 1 accepts only the frame outside an inner
        // rectangle inset 10% per side, and mode 2 accepts both; other modes miss. For 240×120
        // bounds the insets are 24 and 12, which leaves a 192×96 hole.
        switch(drawMode) {
            case 0:
                return rect.contains(p.x, p.y);
            case 1: {
                final float iW = rect.width() * 0.1f;
                final float iH = rect.height() * 0.1f;
                final RectF inRect = new RectF(rect.left + iW, rect.top + iH, rect.right - iW, rect.bottom - iH);
                if(inRect.contains(p.x, p.y)) {
                    return false;
                } else {
                    // Points outside the bounds reach this too, so a touch within edgeHit outside
                    // an edge still hits, while a frame point farther than edgeHit from all edges
                    // misses.
                    return hitTestEdges(rect, p, edgeHit);
                }
            }
            case 2: {
                if(rect.contains(p.x, p.y)) {
                    return true;
                } else {
                    return hitTestEdges(rect, p, edgeHit);
                }
            }
        }
        return false;
    }
    /**
     * Tests the top, right, bottom and left edges in turn and stops at the first one within
     * edgeHit.
     */
    private static boolean hitTestEdges(RectF rect, PointF p, float edgeHit) {
        return LineHitUtils.isPointNearLine(rect.left, rect.top, rect.right, rect.top, p.x, p.y, edgeHit) ||
                LineHitUtils.isPointNearLine(rect.right, rect.top, rect.right, rect.bottom, p.x, p.y, edgeHit) ||
                LineHitUtils.isPointNearLine(rect.right, rect.bottom, rect.left, rect.bottom, p.x, p.y, edgeHit) ||
                LineHitUtils.isPointNearLine(rect.left, rect.bottom, rect.left, rect.top, p.x, p.y, edgeHit);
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

    /** ==== ICON ==== */

    public static final class RectIcon extends IconDrawable {
        //init
        public RectIcon() {}

        public RectIcon(byte unused) {
            super(-1);
        }

        //paint
        @Override
        public final void drawContent(Canvas canvas) {
            // The fill is drawn at alpha 160 of 255 with the outline on top. rect is only created
            // by updateShape, so updateShape must run first.
            fillPaint.setAlpha(160);
            canvas.drawRect(rect, fillPaint);
            canvas.drawRect(rect, strokePaint);
        }

        //data
        private RectF rect = null;
        @Override
        public final void onInit() {;}
        @Override
        public final void updateShape() {
            rect = (rect != null) ? rect : new RectF();
            // At iconSize 100 the rectangle spans (10,20) to (90,80) and the stroke width is 4.
            rect.set(iconSize * .1f, iconSize * 0.2f, iconSize * .9f, iconSize * 0.8f);
            strokePaint.setStrokeWidth(iconSize * 0.04f);
        }
    }
}
