/*
 * Defines a non-rotating editor shape made of two horizontal lines: a thin one above a wider one
 * whose stroke is 1.6 times the thin stroke. updatePath sizes the shape and its line-width state
 * from baseSize. refresh places the thin line in strokePath and the wide line in crossPath,
 * leaving a gap between them equal to the line width. drawStroke paints both paths with their two
 * widths, and changing the line or stroke width calls refresh because either change moves the
 * lines.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.shape.DecoShape.LineWidthState;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class DoubleLineShape extends ClickableShape {
    @Override public final float getHandleRadius() {return 0.14f;}
    @Override public final void updateStroke() {
        // ids of the handles offered for this shape
        handleIds = new ArrayList<>();
        handleIds.add(Integer.valueOf(1));
        handleIds.add(Integer.valueOf(2));
        handleIds.add(Integer.valueOf(3));
        handleIds.add(Integer.valueOf(0));
    }@Override public final void updatePath() {
        final float radius = baseSize * 0.14f;

        size2 = size2 != null ? size2 : (new AspectRatio());// substitute for null-Check

        // Example: baseSize 100 gives radius 14, so size2 is 28 by 4.9 and minSize is 14 by 4.9.
        final float height = 0.35f * radius;
        size2.set(2.0f * radius, height);
        minSize.set(radius, height);

        lineWidth = LineWidthState.create(13, radius);
    }@Override public final void refresh() {
        final float LINE_WIDTH = lineWidth.getWidth();
        final float DOT_WIDTH = strokeStyle.widthParams.width;
        final float WIDE_WIDTH = 1.6f * DOT_WIDTH;
        // DOT_HALF_HEIGHT is half the total stack of thin stroke, gap and wide stroke. Each line's
        // centre is offset inward by half its own width, which leaves exactly LINE_WIDTH between
        // their inner edges. Example: stroke 2, wide 3.2 and line width 4 give a half height of
        // 4.6, the thin line at y -3.6 (edge -2.6) and the wide line at y 3.0 (edge 1.4), so the
        // gap is 4.
        final float DOT_HALF_HEIGHT = (LINE_WIDTH + DOT_WIDTH + WIDE_WIDTH) * 0.5f;

        // thin line above, wide line below
        float upperLineY = (0.0f - DOT_HALF_HEIGHT) + DOT_WIDTH * 0.5f;
        float bottomLineY = (DOT_HALF_HEIGHT + 0.0f) - WIDE_WIDTH * 0.5f;

        final float halfWidth = size2.width * 0.5f;
        final float l = - 1.0f * halfWidth, r = halfWidth;

        strokePath = strokePath != null ? strokePath : (new Path());// substitute for null-Check
        strokePath.reset();
        strokePath.moveTo(l, upperLineY);
        strokePath.lineTo(r, upperLineY);

        crossPath = crossPath != null ? crossPath : (new Path());
        crossPath.reset();
        crossPath.moveTo(l, bottomLineY);
        crossPath.lineTo(r, bottomLineY);
    }@Override public final boolean canRotate() {return false;}
    @Override public final boolean containsPoint(PointF pointF, float hintRadius) {
        // A hit is a point within hintRadius of a horizontal line at local y 0 spanning the scaled
        // width. There is no componentState check, so the test is the same in every state.
        PointF pointInShapeCoordSystem = toLocalPoint(pointF);
        float totalScale = getTotalScale();

        return LineHitUtils.isPointNearLine(
                size2.width * -0.5f * totalScale, 0.0f
                , size2.width * 0.5f * totalScale, 0.0f
                , pointInShapeCoordSystem.x, pointInShapeCoordSystem.y, hintRadius);
    }
    @Override public final void drawStroke(Canvas canvas, boolean temp) {
        // A temporary draw copies the paint, so the cap, colour and widths set below leave the
        // shared strokePaint unchanged; otherwise strokePaint itself is modified.
        Paint p = temp ? (new Paint(strokePaint)) : strokePaint;
        p.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        p.setColor(strokeStyle.color);
        p.setStrokeWidth(strokeStyle.widthParams.width);

        canvas.drawPath(strokePath, p);
        // The factor 1.6 matches WIDE_WIDTH in refresh, so the wide line fills exactly the space
        // reserved for it.
        p.setStrokeWidth(strokeStyle.widthParams.width*1.6f);
        canvas.drawPath(crossPath, p);
    }

    @Override public final void setLineWidth(int lineWidth) {
        super.setLineWidth(lineWidth);
        // The line positions depend on the line width, so both paths are rebuilt.
        refresh();
    }
    @Override public final void setStrokeWidth(int n_strokeWidth) {
        super.setStrokeWidth(n_strokeWidth);
        // The stroke width sets both the thin and the wide widths, which shifts both line
        // positions.
        refresh();
    }

    /**
     * Holds the wide lower line. It is created in refresh, which must run before drawStroke reads
     * it.
     */
    private Path crossPath;

    /**
     * Toolbar icon: two lines from 10% to 90% of the width at 45% and 55% of the height, with the
     * lower one thicker (4.5% versus 2.5% of iconSize).
     */
    public static final class ClosePairPreview extends IconDrawable {
        private Path p1 = null;
        private Path p2 = null;

        private float w1 = 0.0f;
        private float w2 = 0.0f;

        public ClosePairPreview() {}

        public ClosePairPreview(byte marker) {
            super(-1);
        }

        @Override public final void onInit() {fillPaint = null;}
        @Override public final void updateShape() {
            p1 = p1!=null ? p1 : (new Path());

            p1.reset();
            p1.moveTo(iconSize*0.1f, iconSize*0.45f);
            p1.lineTo(iconSize*0.9f, iconSize*0.45f);

            p2 = p2!=null ? p2 : (new Path());

            p2.reset();
            p2.moveTo(iconSize*0.1f, iconSize*0.55f);
            p2.lineTo(iconSize*0.9f, iconSize*0.55f);

            w1 = iconSize*0.025f;
            w2 = iconSize*0.045f;
        }

        @Override public final void drawContent(Canvas canvas) {
            // The paint is shared, so its width is set before each path is drawn.
            strokePaint.setStrokeWidth(w1);
            canvas.drawPath(p1, strokePaint);

            strokePaint.setStrokeWidth(w2);
            canvas.drawPath(p2, strokePaint);
        }
    }
}
