/*
 * Draws two nested rectangles as a clickable shape, with a matching toolbar icon: an inner outline
 * at size2 and a larger guide grown by getInnerSpan. Around both sits a handle frame in innerPath,
 * grown further by getTotalSpan. updatePath sets size2, minSize and lineWidth from baseSize.
 * refresh builds strokePath from size2, then the guide and the frame. setLineWidth, setStrokeWidth
 * and toggleFlipX each rebuild the paths that depend on what they change. flipX swaps which
 * rectangle gets the doubled stroke. containsPoint tests outlines, the frame area, or both,
 * depending on componentState.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.CurvePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.shape.DecoShape.LineWidthState;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class DoubleSquareShape extends ClickableShape {

    /**
     * The guide rectangle and the frame depend on lineWidth through getInnerSpan; strokePath
     * does not, so it is left as it is.
     */
    @Override
    public final void setLineWidth(int lineWidth){
        super.setLineWidth(lineWidth);

        updateGuidePath();
        updateBorderPath();
    }

    @Override
    public final void setStrokeWidth(int strokeWidth) {
        super.setStrokeWidth(strokeWidth);

        updateGuidePath();
        updateBorderPath();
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
        // baseSize 100 gives 11: size2 44 by 11 and minSize 11 by 11. lineWidth is rebuilt
        // from 25 and that size, replacing any earlier componentState.
        float aspectRatioSize = baseSize * 0.11f;

        size2 = size2 != null ? size2 : new AspectRatio();

        //aspect size2
        size2.set(aspectRatioSize * 4f, aspectRatioSize);

        //min size
        minSize.set(aspectRatioSize, aspectRatioSize);

        //line width
        lineWidth = LineWidthState.create(25, aspectRatioSize);
    }

    /**
     * strokePath is the inner rectangle at exactly the size2 size. The guide and the frame are
     * derived from size2 too, so they are rebuilt here after it.
     */
    @Override
    public final void refresh() {
        //border points
        final ArrayList<PointF> borderPoints = new ArrayList<>();
        // Centres the rectangle: 44 by 11 puts the first corner at (-22, -5.5).
        float left = -size2.width * 0.5f;
        float top = -size2.height * 0.5f;
        addRectPoints(borderPoints, size2.width, size2.height, left, top);

        //Stroke Path
        strokePath = strokePath != null ? strokePath : new Path();
        strokePath.reset();
        // Receives the four corners from addRectPoints, clockwise from top-left.
        CurvePaths.addPolygon(strokePath, borderPoints);

        //guide Path
        updateGuidePath();

        //border path
        updateBorderPath();
    }

    /**
     * The guide offset grows with both widths: a stroke of 4 and a lineWidth width of 5 give 12 +
     * 10 = 22. It needs lineWidth set, as updatePath does.
     */
    private float getInnerSpan() {
        return strokeStyle.widthParams.width * 3.0f + lineWidth.getWidth() * 2.0f;
    }

    /**
     * Outer rectangle drawn by drawFill; it is rebuilt whenever size2, lineWidth or the stroke
     * width changes.
     */
    private Path guidePath;
    private void updateGuidePath() {
        final ArrayList<PointF> guidePoints = new ArrayList<>();
        // halfSpan2 is the whole span, so each side moves out by halfSpan: size2 44 by 11 with
        // span 22 gives a 66 by 33 guide rectangle.
        final float halfSpan = getInnerSpan() * 0.5f;
        final float halfSpan2 = 2f * halfSpan;
        final float w1 = size2.width + halfSpan2;
        final float h1 = size2.height + halfSpan2;
        final float left1 = -w1 * 0.5f;
        final float top1 = -h1 * 0.5f;
        addRectPoints(guidePoints, w1, h1, left1, top1);

        guidePath = guidePath != null ? guidePath : new Path();
        guidePath.reset();
        CurvePaths.addPolygon(guidePath, guidePoints);
    }

    private void updateBorderPath() {
        // The frame sits outside the guide by the drawn stroke size plus a fifth of minSize width.
        // With span 22, stroke 4 unflipped (size 8) and minSize width 11, the total is 32.2,
        // giving a 76.2 by 43.2 frame.
        final float totalSpan = getTotalSpan();
        final float handleW = size2.width + totalSpan;
        final float handleH = size2.height + totalSpan;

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

    private float getTotalSpan() {
        // Reads flipX through getStrokeSize, which is why toggleFlipX rebuilds the frame.
        return getInnerSpan() + getStrokeSize() + minSize.width * 0.2f;
    }

    private float getStrokeSize() {
        // Width for the guide: twice the stroke width unflipped, once when flipped. drawFill gives
        // the inner rectangle the opposite factor, so the thick line moves between them.
        return (flipX ? 1f : 2f) * strokeStyle.widthParams.width;
    }

    /**
     * Appends without clearing, in order top-left, top-right, bottom-right, bottom-left; a caller
     * reusing a list clears it first.
     */
    private static void addRectPoints(ArrayList<PointF> points, float width, float height, float left, float top) {
        float right = left + width;
        float bottom = top + height;
        points.add(new PointF(left, top));
        points.add(new PointF(right, top));
        points.add(new PointF(right, bottom));
        points.add(new PointF(left, bottom));
    }

    @Override
    public final void drawFill(Canvas canvas, boolean shadingOnMenu) {
        // With shadingOnMenu, a copy is changed and strokePaint keeps its colour and width.
        // Otherwise strokePaint itself is changed in place.
        Paint paint = shadingOnMenu ? new Paint(strokePaint) : strokePaint;

        //Guide
        paint.setColor(strokeStyle.color);
        paint.setStrokeWidth(getStrokeSize());
        // The guide is drawn first, then the inner rectangle, each at its own width.
        canvas.drawPath(guidePath, paint);

        //Stroke
        paint.setStrokeWidth(strokeStyle.widthParams.width * (flipX ? 2f : 1f));
        canvas.drawPath(strokePath, paint);
    }

    @Override
    public final void toggleFlipX() {
        super.toggleFlipX();
        // Only the frame depends on flipX among the stored paths; guidePath and strokePath do not.
        updateBorderPath();
    }

    @Override
    public final boolean containsPoint(PointF point, float accuracy) {
        final PointF acrV = toLocalPoint(point);
        // State 0 hits near either outline, 1 anywhere inside the frame, and 2 either of these;
        // any other value never hits.
        switch (componentState) {
            default:
                return false;
            case 0:
                //Check to contain at centerRect
                float scale = getTotalScale();
                ArrayList<PointF> pointList = new ArrayList<>();
                float w = size2.width*scale;
                float h = size2.height*scale;
                // Points inside the central 80% of the inner rectangle count as a miss, so the
                // hollow middle is not clickable. For a scaled 44 by 11, that dead zone is 35.2 by
                // 8.8.
                final float ratio = 0.8f;
                final float w1 = w * ratio;
                final float h1 = h * ratio;
                final RectF centerRect = new RectF(w1 * -0.5f, h1 * -0.5f, w1 * 0.5f, h1 * 0.5f);
                if (centerRect.contains(acrV.x, acrV.y)) {
                    return false;
                }
                float left1 = -w * 0.5f;
                float top1 = -h * 0.5f;
                addRectPoints(pointList, w, h, left1, top1);
                if (LineHitUtils.isPointNearPolyline(pointList, acrV, accuracy, true)) {
                    return true;
                }

                //Second
                float innerSpan = getInnerSpan();
                // Same size as guidePath (size2 plus the full inner span), scaled.
                w = (this.size2.width + innerSpan)*scale;
                h = (this.size2.height + innerSpan)*scale;
                left1 = -w * 0.5f;
                top1 = -h * 0.5f;
                // The list still holds the first rectangle's corners and addRectPoints only
                // appends, so it must be emptied here.
                pointList.clear();
                addRectPoints(pointList, w, h, left1, top1);
                return LineHitUtils.isPointNearPolyline(pointList, acrV, accuracy, true);
            case 2:
                // Variables declared under case 0 share the switch's one scope, so below they are
                // reassigned, not redeclared; case 0's initialisers never run on a jump to case 2.
                if (hitCenter(acrV)) {
                    return true;
                }
                //Contain at border path
                scale = getTotalScale();
                innerSpan = getInnerSpan();
                w = (this.size2.width + innerSpan)*scale;
                h = (this.size2.height + innerSpan)*scale;
                pointList = new ArrayList<>();
                left1 = -w * 0.5f;
                top1 = -h * 0.5f;
                addRectPoints(pointList, w, h, left1, top1);
                return LineHitUtils.isPointNearPolyline(pointList, acrV, accuracy, true);
            case 1:
                return hitCenter(acrV);
        }
    }

    private boolean hitCenter(PointF point) {
        // Tests the frame rectangle at the current scale. With the 76.2 by 43.2 frame and scale 1,
        // points within about ±38.1 by ±21.6 of the centre hit.
        float scale = getTotalScale();
        float totalSpan = getTotalSpan();
        float w = (size2.width + totalSpan) * scale * 0.5f;
        float h = (size2.height + totalSpan) * scale * 0.5f;
        final RectF centerRect = new RectF(-w, -h, w, h);
        return centerRect.contains(point.x, point.y);
    }

    @Override
    public final float getHandleRadius() {
        // Same 0.11 factor that updatePath applies to baseSize.
        return 0.11f;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class DoubleSquareIcon extends IconDrawable {
        public DoubleSquareIcon() { }

        public DoubleSquareIcon(byte minus1) {
            super(-1);
        }

        @Override
        public final void onInit() {
        }

        private RectF bounds = null;
        private RectF strokeBounds = null;
        private float strokeWidth = 0f;
        private float strokeWidth2 = 0f;

        @Override
        public final void updateShape() {
            // iconSize 100 gives an outer rectangle (8,18)-(92,82) and an inner one inset by 8 on
            // every side, (16,26)-(84,74).
            bounds = bounds != null ? bounds : new RectF();
            bounds.set(
                    iconSize * 0.08f,
                    iconSize * 0.18f,
                    iconSize * 0.92f,
                    iconSize * 0.82f
            );

            strokeBounds = strokeBounds != null ? strokeBounds : new RectF();
            strokeBounds.set(
                    iconSize * 0.16f,
                    iconSize * 0.26f,
                    iconSize * 0.84f,
                    iconSize * 0.74f
            );

            // The outer line is twice as thick as the inner: 4 and 2 at iconSize 100.
            strokeWidth = iconSize * 0.04f;
            strokeWidth2 = iconSize * 0.02f;
        }

        @Override
        public final void drawContent(Canvas canvas) {
            // Both rectangles share strokePaint, so the width is set before each one. updateShape
            // must run first so the bounds exist.
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawRect(bounds, strokePaint);

            strokePaint.setStrokeWidth(strokeWidth2);
            canvas.drawRect(strokeBounds, strokePaint);
        }
    }
}
