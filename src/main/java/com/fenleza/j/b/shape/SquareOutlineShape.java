package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * A shape that provides outlined square.
 * <p>
 * 四角輪郭表象
 */
public final class SquareOutlineShape extends ClickableShape {

    /**
     * Both paths read strokeStyle.widthParams.width (for the corner radius and the handle offset), so they
     * are rebuilt after the base call.
     */
    @Override
    public final void setStrokeWidth(int strokeWidth) {
        super.setStrokeWidth(strokeWidth);

        refresh();
    }

    @Override
    public final void updateStroke() {
        // The list is recreated on every call, so repeated calls never duplicate ids; 0 is placed
        // last.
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
        // Sizes follow baseSize. For example, 100 gives 11, so size2 becomes 44 by 11 (4:1) and
        // minSize 11 by 11.
        float aspectRatioSize = baseSize * 0.11f;

        size2 = size2 != null ? size2 : new AspectRatio();

        //aspect size2
        size2.set(aspectRatioSize * 4f, aspectRatioSize);

        //min size
        minSize.set(aspectRatioSize, aspectRatioSize);
    }

    @Override
    public final void refresh() {
        // Expects size2 and minSize to be set as updatePath leaves them; both paths are rebuilt
        // from scratch each time.
        updateMainPath();
        updateBorderPath();
    }

    /**
     * Outline rectangle centred on the origin at exactly the size2 size; corners are roundCap only
     * when roundCap is set.
     */
    private void updateMainPath() {
        //border points
        final ArrayList<PointF> bPoints = new ArrayList<>();
        // For a 44 by 11 size2 the first corner is (-22, -5.5).
        final float left = -size2.width * 0.5f;
        final float top = -size2.height * 0.5f;
        addRectPoints(bPoints, size2.width, size2.height, left, top);

        //Stroke Path
        strokePath = strokePath != null ? strokePath : new Path();
        strokePath.reset();
        if (roundCap) {
            //roundCap corners
            final float ar = strokeStyle.widthParams.width * 0.5f + minSize.height * 0.1f;
            CurvePaths.addSmoothCurve(strokePath, bPoints, ar, true);
        } else {
            CurvePaths.addPolygon(strokePath, bPoints);
        }
    }

    @Override
    public final void drawStroke(Canvas canvas, boolean highlighting) {
        // While highlighting, a copy takes the color and the shared strokePaint is untouched;
        // otherwise the shared paint is changed in place.
        Paint paint = highlighting ? new Paint(strokePaint) : strokePaint;

        paint.setColor(strokeStyle.color);
        canvas.drawPath(strokePath, paint);
    }

    /**
     * The handle frame is the outline grown by getHandleOffset in total, half on each side. With
     * size2 44 by 11, stroke 4 and minSize width 11 the offset is 6.2, giving a 50.2 by 17.2
     * frame.
     */
    private void updateBorderPath() {
        final float handleOffset = getHandleOffset();
        final float handleW = size2.width + handleOffset;
        final float handleH = size2.height + handleOffset;

        final float left = -handleW * 0.5f;
        final float top = -handleH * 0.5f;
        final float right = left + handleW;
        final float bottom = top + handleH;

        innerPath = innerPath != null ? innerPath : new Path();
        innerPath.reset();
        innerPath.moveTo(left, top);
        innerPath.lineTo(right, top);
        innerPath.lineTo(right, bottom);
        innerPath.lineTo(left, bottom);
        innerPath.close();
    }

    private float getHandleOffset() {
        return strokeStyle.widthParams.width + minSize.width * 0.2f;
    }

    /**
     * Appends the four corners clockwise on screen (y down), starting top-left; the list is not
     * cleared first.
     */
    private static void addRectPoints(ArrayList<PointF> points, float width, float height, float left, float top) {
        float right = left + width;
        float bottom = top + height;
        points.add(new PointF(left, top));
        points.add(new PointF(right, top));
        points.add(new PointF(right, bottom));
        points.add(new PointF(left, bottom));
    }

    /**
     * Hit test in local coordinates at getTotalScale. Any componentState other than 0, 1 or 2 never
     * hits.
     */
    @Override
    public final boolean containsPoint(PointF point, float accuracy) {
        final PointF acrV = toLocalPoint(point);
        switch (componentState) {
            default:
                return false;
            case 0:
                //Check to contain at centerRect
                final float scale = getTotalScale();
                final float w = size2.width*scale;
                final float h = size2.height*scale;
                final float cRectWidth = w * 0.8f;
                final float cRectHeight = h * 0.8f;
                final RectF centerRect = new RectF(
                        cRectWidth * -0.5f,
                        cRectHeight * -0.5f,
                        cRectWidth * 0.5f,
                        cRectHeight * 0.5f);
                if (centerRect.contains(acrV.x, acrV.y)) {
                    return false;
                }
                //Check to contain at border path
                ArrayList<PointF> pointList = new ArrayList<>();
                final float left = -w * 0.5f;
                final float top = -h * 0.5f;
                addRectPoints(pointList, w, h, left, top);
                // Passing true closes the polyline, so the left edge back to the start is tested
                // too.
                return LineHitUtils.isPointNearPolyline(pointList, acrV, accuracy, true);
            case 2:
                // Anywhere inside the frame hits; outside it, the point must lie within accuracy
                // of the outline.
                if (hitCenter(acrV)) {
                    return true;
                }
                //Contain at border path
                float scale1 = getTotalScale();
                float w1 = size2.width*scale1;
                float h1 = size2.height*scale1;
                ArrayList<PointF> points1 = new ArrayList<>();
                float left1 = -w1 * 0.5f;
                float top1 = -h1 * 0.5f;
                addRectPoints(points1, w1, h1, left1, top1);
                return LineHitUtils.isPointNearPolyline(points1, acrV, accuracy, true);
            case 1:
                return hitCenter(acrV);
        }
    }

    /**
     * Same box as innerPath, scaled to match the local point.
     */
    private boolean hitCenter(PointF point) {
        float scale = getTotalScale();
        float offset = getHandleOffset();
        float w = (size2.width + offset) * scale * 0.5f;
        float h = (size2.height + offset) * scale * 0.5f;
        final RectF centerRect = new RectF(-w, -h, w, h);
        return centerRect.contains(point.x, point.y);
    }

    @Override
    public final boolean canRotate() {
        return false;
    }

    @Override
    public final float getHandleRadius() {
        return 0.11f;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    @Override
    public final boolean hasDash() {
        return true;
    }

    /**
     * At iconSize 100 the icon is an 80 by 60 rectangle from (10, 20) with stroke 3.
     */
    public static final class SquareIcon extends IconDrawable {
        public SquareIcon() { }

        /**
         * The argument's value is not used; -1 is always passed to the base.
         */
        public SquareIcon(byte minus1) {
            super(-1);
        }

        @Override
        public final void onInit() {
        }

        private RectF bounds = null;
        private float strokeWidth = 0f;

        @Override
        public final void updateShape() {
            bounds = bounds != null ? bounds : new RectF();
            bounds.set(
                    iconSize * 0.1f,
                    iconSize * 0.2f,
                    iconSize * 0.9f,
                    iconSize * 0.8f
            );

            strokeWidth = iconSize * 0.03f;
        }

        @Override
        public final void drawContent(Canvas canvas) {
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRect(bounds, strokePaint);
        }
    }
}
