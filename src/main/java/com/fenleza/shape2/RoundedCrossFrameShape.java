/*
 * Builds two paths centred on the origin and sized from size2. strokePath is an outline with
 * inward-curved corners drawn from twelve points, three per corner, and fillPath is a larger
 * rectangle. refresh rebuilds strokePath and then calls applyStroke so that fillPath follows it.
 * setDashSpacing reruns refresh, while setLineLevel reruns only applyStroke. containsPoint
 * rebuilds the twelve points at the total scale with its own fixed inset and tests the touch
 * against them. A nested icon strokes the same outline.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.shape.FilledShape;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * A rounded-cross outline (strokePath) plus a plain rectangle (fillPath) that extends past it on
 * every side. It cannot be scaled, rotated or flipped.
 */
public final class RoundedCrossFrameShape extends HandleHinterBase {

    // ==== INIT ====

    public RoundedCrossFrameShape(IntSize sizeRatio, float contentW, float contentH, PointF destCenterPos) {
        super(sizeRatio, contentW, contentH, destCenterPos);
        refresh();
        setDashSpacing(30);
    }

    // ==== PATH ====

    // Twelve points, three per corner: each triple is start, control point, end of a rounded corner.
    private static void addRoundedCrossPoints(ArrayList<PointF> dest, float w, float h, float x, float y, float crossW) {
        final float reX = x + w;
        final float reY = y + h;
        final float innerRight = reX - crossW;
        final float innerTop = y + crossW;
        final float innerBottom = reY - crossW;
        final float innerLeft = crossW + x;
        // Each control point sits crossW inside both outer edges, so every corner curve bends
        // inward. The list runs clockwise on screen, starting on the top edge near the right. With
        // w=360, h=120, x=-180, y=-60, crossW=24 the first triple is (156,-60), (156,-36),
        // (180,-36).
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
    public final void setLineLevel(int level) {
        // Only applyStroke reruns, because mLineStyle's width enters fillPath's margin but not
        // strokePath's inset.
        super.setLineLevel(level);
        applyStroke();
    }
    private void applyStroke() {
        // The fill rectangle is the size2 box grown by crossW on every side. crossW adds the line
        // width to 5% of the minimum width and half the stroke. For example, m=120, stroke 10 and
        // line width 20 give 31, so a 360×120 ratio gives (-211,-91)–(211,91).
        final float crossW = minSize.width * 0.05f + mDashEffect.params.length * 0.5f + mLineStyle.getWidth();
        // mLineStyle is read above, so it must already be set; updatePath sets it.
        fillPath = (fillPath != null) ? fillPath : new Path();
        fillPath.reset();
        final float x1 = -(size2.width * 0.5f + crossW);
        final float y1 = -(size2.height * 0.5f + crossW);
        final float x2 = size2.width * 0.5f + crossW;
        final float y2 = size2.height * 0.5f + crossW;
        fillPath.moveTo(x1, y1);
        fillPath.lineTo(x2, y1);
        fillPath.lineTo(x2, y2);
        fillPath.lineTo(x1, y2);
        fillPath.close();
    }
    @Override
    public final void updateStroke() {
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
        // For m = 120, size2 is 360×120 and minSize is 120×120. mLineStyle is recreated from m on
        // every call.
        float m = baseSize * 0.12f;
        size2 = (size2 != null) ? size2 : new AspectRatio();
        size2.set(m * 3.0f, m);
        minSize.set(m, m);
        mLineStyle = FilledShape.StrokeState.create(m);
    }

    @Override
    public final void setDashSpacing(int spacing) {
        // Both paths are rebuilt after the base updates the dash, since both insets use
        // mDashEffect.params.length.
        super.setDashSpacing(spacing);
        refresh();
    }
    @Override
    public final void refresh() {
        final ArrayList<PointF> dest = new ArrayList<>();
        // The drawn inset is 10% of minSize.width plus half of mDashEffect.params.length. For m =
        // 120 and a length of 10 it is 12 + 5 = 17.
        final float crossW = minSize.width * 0.1f + mDashEffect.params.length * 0.5f;
        final float w = size2.width;
        final float h = size2.height;
        final float x = -0.5f * size2.width;
        final float y = -0.5f * size2.height;
        addRoundedCrossPoints(dest, w, h, x, y, crossW);
        strokePath = (strokePath != null) ? strokePath : new Path();
        strokePath.reset();
        // Each pass draws a straight side to its triple's start (a moveTo for the first) and then
        // the corner curve through the control point. close adds the last side back to point 0.
        for(int i = 0; i < 4; i++) {
            final PointF p1 = dest.get(i * 3 + 0);
            final PointF p2 = dest.get(i * 3 + 1);
            final PointF p3 = dest.get(i * 3 + 2);
            if(i == 0) {
                strokePath.moveTo(p1.x, p1.y);
            } else {
                strokePath.lineTo(p1.x, p1.y);
            }
            strokePath.quadTo(p2.x, p2.y, p3.x, p3.y);
        }
        strokePath.close();
        // The fill rectangle is rebuilt on every refresh so both paths follow the same size2 and
        // stroke.
        applyStroke();
    }
    @Override
    public final void initModes() {
        // Appends 1 and 2 to whatever modes already holds, and creates the list only when it is
        // null.
        modes = (modes != null) ? modes : new ArrayList<Integer>();
        modes.add(1);
        modes.add(2);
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
        // The hit inset is a fixed 20% of minSize.width scaled by s, without the dash term that
        // refresh adds.
        final float borderW = minSize.width * 0.2f * s;
        //rounded cross points
        ArrayList<PointF> dest = new ArrayList<>();
        addRoundedCrossPoints(dest, w, h, x, y, borderW);

        switch(drawMode) {
            case 0:
                return isInsideShape(dest, p);
            case 1: {
                // The mode 1 hole spans the middle column between innerLeft and innerRight, less
                // 10% of the height at the top and bottom. For m = 120 at s = 1 (w=360, h=120,
                // inset 24) the hole is (-156,-48) to (156,48). The arms beside the hole count
                // only within edgeHit of the outline.
                final float xLeft = dest.get(11).x;
                final float xRight = dest.get(0).x;
                final float yTop = dest.get(0).y;
                final float yBottom = dest.get(5).y;
                final float iH = (yBottom - yTop) * 0.1f;
                final RectF inRect = new RectF(xLeft, yTop + iH, xRight, yBottom - iH);
                if(inRect.contains(p.x, p.y)) {
                    return false;
                } else {
                    // The polyline runs straight through the control points rather than along the
                    // curves, and it closes back to point 0.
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
            // With the numbers above, (-170,-55) lies in the outer box and left of -156, but
            // outside the arm's y range of -36 to 36, so it misses.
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
    @Override
    public final boolean supportsDash() {
        return true;
    }

    // ==== ICON ====

    public static final class RoundedCrossFrameIcon extends IconDrawable {
        //init
        public RoundedCrossFrameIcon() {}

        public RoundedCrossFrameIcon(byte unused) {
            super(-1);
        }

        //paint
        @Override
        public final void drawContent(Canvas canvas) {
            // Only the outline is stroked; this icon has no fill.
            canvas.drawPath(path, strokePaint);
        }

        //data
        private Path path = null;
        @Override
        public final void onInit() {;}
        @Override
        public final void updateShape() {
            // At iconSize 100 the box is 80×60 starting at (10,20) with an inset of 12, so the
            // inner lines fall at x = 22 and 78 and at y = 32 and 68.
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
