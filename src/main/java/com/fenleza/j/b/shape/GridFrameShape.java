/*
 * Defines a non-rotating, non-scaling editor shape made of two inner horizontal lines flanked by
 * two wider outer lines, all enclosed in a rectangular frame. updatePath sizes the shape from
 * baseSize. refresh draws the inner pair into strokePath, then buildCross puts the outer pair in
 * crossPath and buildFrame puts the rectangle in innerPath, both sized from getHalfWidth and
 * getHalfHeight. Line-width and stroke-width changes rebuild only the outer pair and the frame.
 * Hit testing differs by componentState: 0 targets the lines, 2 the whole framed area.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.shape.DecoShape.LineWidthState;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class GridFrameShape extends ClickableShape {
    /**
     * Matches the 0.115 factor that updatePath applies to baseSize.
     */
    @Override public final float getHandleRadius() {return 0.115f;}
    @Override public final void updateStroke() {
        // ids of the handles offered for this shape
        handleIds = new ArrayList<>();
        handleIds.add(Integer.valueOf(1));
        handleIds.add(Integer.valueOf(2));
        handleIds.add(Integer.valueOf(3));
        handleIds.add(Integer.valueOf(4));
        handleIds.add(Integer.valueOf(5));
        handleIds.add(Integer.valueOf(0));
    }@Override public final void updatePath() {
        // Example: baseSize 100 gives radius 11.5, so size2 is 23 by 11.5 and minSize is 11.5 by
        // 11.5.
        final float radius = baseSize * 0.115f;

        size2 = size2 != null ? size2 : (new AspectRatio());// substitute for null-Check

        size2.set(2.0f * radius, radius);
        minSize.set(radius, radius);

        lineWidth = LineWidthState.create(20, radius);
    }@Override public final void refresh() {
        final float halfWidth = size2.width * 0.5f, halfHeight = size2.height * 0.5f;
        final float l = - 1.0f * halfWidth, r = halfWidth, u = - 1.0f * halfHeight
                , b = halfHeight;

        strokePath = strokePath != null ? strokePath : (new Path());// substitute for null-Check
        strokePath.reset();
        strokePath.moveTo(l, u);
        strokePath.lineTo(r, u);

        strokePath.moveTo(l, b);
        strokePath.lineTo(r, b);

        // buildCross and buildFrame do not depend on each other. Both read size2 and lineWidth,
        // which updatePath sets.
        buildCross();
        buildFrame();
    }@Override public final boolean canRotate() {return false;}
    @Override public final boolean canScale() {return false;}
    @Override public final boolean containsPoint(PointF pointF, float hintRadius) {
        PointF pointInShapeCoordSystem = toLocalPoint(pointF);

        float shapeX = pointInShapeCoordSystem.x;
        float shapeY = pointInShapeCoordSystem.y;

        float totalScale = getTotalScale();
        // The extents are multiplied by totalScale so they can be compared with the local touch
        // point.
        final float halfWidth = size2.width * 0.5f * totalScale
                , l = - halfWidth, r = halfWidth;
        final float halfHeight = size2.height * 0.5f * totalScale
                , u = - halfHeight, b = halfHeight;

        switch (componentState) {
            case 0:
                // Step 1 (In Area): Content Area
                final float heightForAddOn = (b - u) * 0.1f;
                final RectF contentArea = new RectF(l, u + heightForAddOn, r, b - heightForAddOn);
                // In state 0 the middle 80% of the inner height is a miss. For example, a scaled
                // height of 11.5 leaves bands of 1.15 at each edge where the line tests apply.
                if (contentArea.contains(shapeX, shapeY)) return false;

                // Step 2 (Near Line): Line
                if (LineHitUtils.isPointNearLine(l, u, r, u, shapeX, shapeY, hintRadius)
                        || LineHitUtils.isPointNearLine(l, b, r, b, shapeX, shapeY, hintRadius)) return true;

                // Step 3 (Near Line): outer lines
                final float crossHalfW = getHalfWidth() * totalScale;
                final float crossHalfH = totalScale * getHalfHeight();
                // This is reached only when the point is outside the content area and not near an
                // inner line; the outer pair is then tested at its scaled position.
                return LineHitUtils.isPointNearLine(-crossHalfW,-crossHalfH, crossHalfW,-crossHalfH, shapeX, shapeY, hintRadius)
                        || LineHitUtils.isPointNearLine(-crossHalfW, crossHalfH, crossHalfW, crossHalfH, shapeX, shapeY, hintRadius);

            case 2:
                // Step 1 (In Area): Content Area
                final float outSide = getFrameMargin() * 0.5f;
                final float halfFrameW = getHalfWidth() * totalScale;
                final float halfFrameH = getHalfHeight() * totalScale;
                // In state 2 any point inside the scaled frame rectangle hits: the half-extents
                // plus half the frame margin, e.g. 12.65 + 2.75 = 15.4 by 11.35 + 2.75 = 14.1 at
                // scale 1.
                float frameL = halfFrameW + outSide * totalScale, frameT = outSide * totalScale + halfFrameH;
                final RectF contentArea2 = new RectF(-frameL, -frameT, frameL, frameT);
                if (contentArea2.contains(shapeX, shapeY)) return true;

                // Step 2 (Near Line): Line
                return LineHitUtils.isPointNearLine(-halfFrameW,-halfFrameH, halfFrameW,-halfFrameH, shapeX, shapeY, hintRadius)
                        || LineHitUtils.isPointNearLine(-halfFrameW, halfFrameH, halfFrameW, halfFrameH, shapeX, shapeY, hintRadius);

            default:
                return false;
        }
    }
    @Override public final void drawStroke(Canvas canvas, boolean temp) {
        // Temporary draws use a copy so strokePaint keeps its settings; otherwise strokePaint is
        // changed in place.
        Paint p = temp ? (new Paint(strokePaint)) : strokePaint;
        p.setColor(strokeStyle.color);
        p.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        p.setStrokeWidth(strokeStyle.widthParams.width);
        canvas.drawPath(strokePath, p);
        // The outer lines use 1.6 times the stroke, which is the width that getHalfHeight and
        // getFrameMargin allow for.
        p.setStrokeWidth(strokeStyle.widthParams.width*1.6f);
        canvas.drawPath(crossPath, p);
    }

    @Override public final void setLineWidth(int lineWidth) {
        super.setLineWidth(lineWidth);
        buildCross();
        // The outer lines and the frame depend on the line width, but the inner lines in
        // strokePath do not, so a full refresh is not needed.
        buildFrame();
    }
    @Override public final void setStrokeWidth(int n_strokeWidth) {
        super.setStrokeWidth(n_strokeWidth);
        buildCross();
        // The stroke width feeds getHalfHeight and getFrameMargin, so the outer lines and the
        // frame move while the inner lines stay put.
        buildFrame();
    }

    private float getHalfWidth() {
        // The outer lines extend past the inner ones by baseSize * 0.0115 on each side; with
        // baseSize 100 and size2 width 23 this gives 11.5 + 1.15 = 12.65.
        return size2.width * 0.5f + baseSize * 0.115f * 0.1f;
    }
    private float getHalfHeight() {
        // The factor 1.3 is half the inner stroke (0.5) plus half the outer stroke (0.8), so the
        // gap between stroked edges equals the line width. Example: height 11.5, line width 3 and
        // stroke 2 give 5.75 + 3 + 2.6 = 11.35, with the edges at 6.75 and 9.75.
        return size2.height * 0.5f + lineWidth.getWidth() + strokeStyle.widthParams.width * 1.3f;
    }
    private void buildCross() {
        final float halfFrameW = getHalfWidth(), halfFrameH = getHalfHeight();
        final float l = -halfFrameW, r = halfFrameW, u = -halfFrameH, b = halfFrameH;

        crossPath = crossPath != null ? crossPath : (new Path());
        crossPath.reset();
        crossPath.moveTo(l, u);
        crossPath.lineTo(r, u);
        crossPath.moveTo(l, b);
        crossPath.lineTo(r, b);
    }
    /**
     * Holds the outer line pair. It is created by buildCross, which must run before drawStroke
     * reads it.
     */
    private Path crossPath;

    private float getFrameMargin() {
        // The margin is the outer stroke width plus a fifth of minSize.width, e.g. 3.2 + 2.3 =
        // 5.5.
        return strokeStyle.widthParams.width * 1.6f + (minSize.width * 0.2f);
    }
    private void buildFrame() {
        final float outSide = getFrameMargin() * 0.5f;

        // Half the margin goes on each side. Vertically, this places the frame half an outer
        // stroke past each outer line's centre, clearing its stroked edge by 0.1 * minSize.width.
        final float halfFrameW = getHalfWidth() + outSide, halfFrameH = getHalfHeight() + outSide;
        final float l = -halfFrameW, r = halfFrameW, u = -halfFrameH, b = halfFrameH;

        innerPath = innerPath != null ? innerPath : (new Path());
        innerPath.reset();
        innerPath.moveTo(l, u);
        innerPath.lineTo(r, u);
        innerPath.lineTo(r, b);
        innerPath.lineTo(l, b);
        innerPath.close();
    }

    /**
     * Toolbar icon: thinner inner lines at 25% and 75% of the height and thicker outer lines at
     * 18% and 82%, with the inner width set to 2.2% of iconSize.
     */
    public static final class GridPreview extends IconDrawable {
        private Path    p1 = null;
        private Path    p2 = null;

        private float w1 = 0.0f;
        private float w2 = 0.0f;

        public GridPreview() {}

        public GridPreview(byte marker) {
            super(-1);
        }

        @Override public final void onInit() {fillPaint = null;}
        @Override public final void updateShape() {
            p1 = p1!=null ? p1 : (new Path());

            p1.reset();
            p1.moveTo(iconSize*0.12f, iconSize*0.25f);
            p1.lineTo(iconSize*0.88f, iconSize*0.25f);
            p1.moveTo(iconSize*0.12f, iconSize*0.75f);
            p1.lineTo(iconSize*0.88f, iconSize*0.75f);

            w1 = iconSize*0.022f;

            p2 = p2!=null ? p2 : (new Path());

            p2.reset();
            p2.moveTo(iconSize*0.08f, iconSize*0.18f);
            p2.lineTo(iconSize*0.92f, iconSize*0.18f);
            p2.moveTo(iconSize*0.08f, iconSize*0.82f);
            p2.lineTo(iconSize*0.92f, iconSize*0.82f);

            // Same 1.6 size2 as the shape's outer lines, which span wider (8% to 92%) than the
            // inner ones (12% to 88%).
            w2 = w1 * 1.6f;
        }

        @Override public final void drawContent(Canvas canvas) {
            // The paint is shared, so its width is reset before each path is drawn.
            strokePaint.setStrokeWidth(w1);
            canvas.drawPath(p1, strokePaint);

            strokePaint.setStrokeWidth(w2);
            canvas.drawPath(p2, strokePaint);
        }
    }
}
