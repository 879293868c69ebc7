/*
 * Draws a stepped line as a rotatable shape, with two full-width horizontal tick lines above and
 * below it and a matching toolbar icon. updatePath derives size2, minSize, minSize2, sideOffset
 * and lineWidth from baseSize. refresh builds strokePath from size2, then tickPath and the
 * innerPath frame, whose positions come from getSpan. Line width and stroke width changes rebuild
 * only the ticks and frame. drawFill draws the line at the stroke width and the ticks 1.6 times
 * thicker. containsPoint rejects two inner regions before testing the line and the ticks.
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

/**
 * A shape that provides line marker shape.
 */
public final class LineMarkerShape extends RotatableShape {

    /**
     * getSpan reads lineWidth, so the tick lines and the frame move; strokePath does not
     * change.
     */
    @Override
    public final void setLineWidth(int lineWidth){
        super.setLineWidth(lineWidth);

        updateTickPath();
        updateBorderPath();
    }

    @Override
    public final void updateStroke() {
        handleIds = new ArrayList<>();
        handleIds.add(1);
        handleIds.add(2);
        handleIds.add(3);
        handleIds.add(4);
        handleIds.add(7);
        handleIds.add(0);
    }

    @Override
    public final void updatePath() {
        // baseSize 100 gives size2 40 by 10, minSize 20 by 10, minSize2 10 and sideOffset 0.
        // lineWidth is rebuilt from 20 and that size.
        final float aspectRatioW = baseSize * 0.10f;
        size2 = size2 != null ? size2 : new AspectRatio();
        size2.set(4f * aspectRatioW, aspectRatioW);

        minSize.set(2f * aspectRatioW, aspectRatioW);
        sideOffset = 0f;
        minSize2 = aspectRatioW;

        lineWidth = LineWidthState.create(20, aspectRatioW);
    }

    @Override
    public final boolean containsPoint(PointF point, float accuracy) {
        // As in the stepped-line hit test, the point is mapped to local coordinates and the stored
        // sizes are scaled. States other than 0 and 2, including 1, never hit.
        final PointF acrV = toLocalPoint(point);
        final float scale = getTotalScale();
        switch (componentState) {
            default:
                return false;
            case 0:
                //Origin Points
                float w1 = size2.width * scale;
                float h1 = size2.height * scale;
                AspectRatio nRatio = new AspectRatio(w1, h1);
                float sideOffset = this.sideOffset * scale;//sideOffsetを考慮する
                // Same point order as refresh, at the scaled size.
                ArrayList<PointF> originPoints = buildArrowPoints(nRatio, sideOffset, flipX);

                //Rect1
                PointF acrV1 = originPoints.get(0);
                PointF acrV2 = originPoints.get(2);
                final float ratio1 = 0.10f;
                final float rectW1 = (acrV2.x - acrV1.x) * ratio1;//横幅の90%をrectの横幅とする
                // The min and max picks give the same rectangles whether flipX puts point 0 at the
                // top or the bottom.
                final float rectTop = acrV1.y < acrV2.y ? acrV1.y : acrV2.y;
                final float rectBottom = acrV1.y > acrV2.y ? acrV1.y : acrV2.y;
                final float rectH1 = (rectBottom - rectTop) * ratio1;
                final RectF rect1 = new RectF(acrV1.x, rectTop + rectH1, acrV2.x - rectW1, rectBottom - rectH1);

                if (rect1.contains(acrV.x, acrV.y)) {
                    return false;
                }

                //Rect2
                acrV1 = originPoints.get(1);
                acrV2 = originPoints.get(3);
                final float rectW2 = (acrV2.x - acrV1.x) * ratio1;//横幅の90%をrectの横幅とする
                final float rectTop2 = acrV1.y < acrV2.y ? acrV1.y : acrV2.y;
                final float rectBottom2 = acrV1.y > acrV2.y ? acrV1.y : acrV2.y;
                final float rectH2 = (rectBottom2 - rectTop2) * ratio1;
                final RectF rect2 = new RectF(acrV1.x + rectW2, rectTop2 + rectH2, acrV2.x, rectBottom2 - rectH2);

                if (rect2.contains(acrV.x, acrV.y)) {
                    return false;
                }

                //点検出
                if (LineHitUtils.isPointNearPolyline(originPoints, acrV, accuracy, false)) {
                    return true;
                }

                //両端の線検出
                final float hW = nRatio.width * 0.5f;
                final float tickTop = scale * getSpan();
                return LineHitUtils.isPointNearLine(-hW, -tickTop, hW, -tickTop, acrV.x, acrV.y, accuracy)
                        || LineHitUtils.isPointNearLine(-hW, tickTop, hW, tickTop, acrV.x, acrV.y, accuracy);
            case 2:
                // Same half sizes as updateBorderPath, scaled, so the frame reaches half a tick
                // span beyond each tick line.
                final float wh = (size2.width + minSize.height * 0.2f) * 0.5f * scale;
                final float hh = (getSpan() + getTickSpan() * 0.5f) * scale;
                return new RectF(-wh, -hh, wh, hh).contains(acrV.x, acrV.y);
        }
    }

    @Override
    public final void drawFill(Canvas canvas, boolean shadingOnMenu) {
        // With shadingOnMenu, a copy is changed; otherwise strokePaint's colour, cap and width are
        // changed in place.
        final Paint paint = shadingOnMenu ? new Paint(strokePaint) : strokePaint;

        //Color
        paint.setColor(strokeStyle.color);

        //Cap
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);

        //Arrow Line
        paint.setStrokeWidth(strokeStyle.widthParams.width);
        canvas.drawPath(strokePath, paint);

        //Side tick line
        paint.setStrokeWidth(getSideHandlePoint());
        // getSideHandlePoint returns a width, 1.6 stroke widths, so the ticks are drawn thicker
        // than the stepped line.
        canvas.drawPath(tickPath, paint);
    }

    /**
     * The unflipped line runs from bottom left up to top right. A 40 by 10 size2 with sideOffset 0
     * gives (-20,5), (0,5), (0,-5), (20,-5); flipped, it gives (-20,-5), (0,-5), (0,5), (20,5).
     */
    private static ArrayList<PointF> buildArrowPoints(AspectRatio nRatio, float sideOffset, boolean flipX) {
        final float hW = nRatio.width * 0.5f;
        final float hH = nRatio.height * 0.5f;
        final float left = - hW;
        final float top = - hH;

        ArrayList<PointF> points = new ArrayList<>();
        if (flipX) {
            points.add(new PointF(left, top));
            points.add(new PointF(sideOffset, top));
            points.add(new PointF(sideOffset, hH));
            points.add(new PointF(hW, hH));
        } else {
            points.add(new PointF(left, hH));
            points.add(new PointF(sideOffset, hH));
            points.add(new PointF(sideOffset, top));
            points.add(new PointF(hW, top));
        }
        return points;
    }

    @Override
    public final void refresh() {
        // Built at the unscaled size; the path is left open.
        ArrayList<PointF> acrP = buildArrowPoints(size2, sideOffset, flipX);

        strokePath = strokePath != null ? strokePath : new Path();
        strokePath.reset();
        for (int i = 0, length = acrP.size(); i < length; ++i) {
            final PointF acrV = acrP.get(i);
            if (i == 0) {
                strokePath.moveTo(acrV.x, acrV.y);
            } else {
                strokePath.lineTo(acrV.x, acrV.y);
            }
        }

        // Ticks and frame read size2, so they are rebuilt after the line whenever size2 may have
        // changed.
        updateTickPath();
        updateBorderPath();
    }

    private float getSpan() {
        // Distance from the centre to each tick: half the height, plus lineWidth's width, plus 1.3
        // stroke widths. A height of 10, a lineWidth width of 4 and a stroke of 4 give 5 + 4 + 5.2
        // = 14.2.
        return size2.height * 0.5f + lineWidth.getWidth() + strokeStyle.widthParams.width * 2.6f * 0.5f;
    }

    private Path tickPath;
    /**
     * Two separate horizontal lines (a moveTo between them), each the full size2 width.
     */
    private void updateTickPath() {
        tickPath = tickPath != null ? tickPath : new Path();

        tickPath.reset();
        float width = size2.width;
        float hW = width*0.5f;
        float hH = getSpan();
        float tickLeft = -hW;
        float tickRight = hW;
        float tickTop = -hH;
        float tickBottom = hH;
        tickPath.moveTo(tickLeft, tickTop);
        tickPath.lineTo(tickRight, tickTop);
        tickPath.moveTo(tickLeft, tickBottom);
        tickPath.lineTo(tickRight, tickBottom);
    }

    private float getSideHandlePoint() {
        // Returns the tick stroke width, not a point: 1.6 stroke widths, which is 6.4 for a stroke
        // of 4.
        return strokeStyle.widthParams.width * 1.6f;
    }

    private float getTickSpan() {
        // Tick stroke plus a fifth of minSize height: 6.4 + 2 = 8.4 with the example values.
        return getSideHandlePoint() + minSize.height * 0.2f;
    }

    private void updateBorderPath() {
        // With size2 width 40 and minSize height 10, wh is 21. hh reaches half a tick span past
        // each tick: 14.2 + 4.2 = 18.4 either side.
        final float wh = (size2.width + minSize.height * 0.2f) * 0.5f;
        final float hh = getSpan() + getTickSpan()*0.5f;

        innerPath = innerPath != null ? innerPath : new Path();

        innerPath.reset();
        innerPath.moveTo(-wh, -hh);
        innerPath.lineTo(wh, -hh);
        innerPath.lineTo(wh, hh);
        innerPath.lineTo(-wh, hh);
        innerPath.close();
    }

    /**
     * Tick positions and the frame follow the stroke width; strokePath does not.
     */
    @Override
    public final void setStrokeWidth(int strokeWidth) {
        super.setStrokeWidth(strokeWidth);

        updateTickPath();
        updateBorderPath();
    }

    @Override
    public final float getHandleRadius() {
        // Same 0.10 factor as in updatePath.
        return 0.10f;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class LineMarkerIcon extends IconDrawable {
        public LineMarkerIcon() { }

        public LineMarkerIcon(byte minus1) {
            super(-1);
        }

        @Override
        public final void onInit() {
        }

        private Path arrowPath = null;
        private Path tickPath = null;
        private float strokeWidth = 0f;
        private float strokeWidth2 = 0f;

        @Override
        public final void updateShape() {
            // iconSize 100 gives widths 2 and 3.2, the same 1.6 ratio the shape uses between its
            // line and ticks.
            strokeWidth = iconSize * 0.02f;
            strokeWidth2 = strokeWidth * 1.6f;

            final float hLeft = iconSize * 0.05f;
            final float hRight = iconSize * 0.95f;
            final float hTop = iconSize * 0.3f;
            final float hBottom = iconSize * 0.7f;
            final float centerX = iconSize * 0.5f;

            arrowPath = arrowPath != null ? arrowPath : new Path();
            arrowPath.reset();
            // Traces the unflipped shape from bottom left up to top right: (5,70), (50,70),
            // (50,30), (95,30).
            arrowPath.moveTo(hLeft, hBottom);
            arrowPath.lineTo(centerX, hBottom);
            arrowPath.lineTo(centerX, hTop);
            arrowPath.lineTo(hRight, hTop);

            tickPath = tickPath != null ? tickPath : new Path();
            tickPath.reset();
            {
                // Ticks sit at 23 and 77 for iconSize 100, just outside the line's 30 to 70 band,
                // each spanning the icon's full line width.
                final float tickTop = iconSize * 0.23f;
                final float tickBottom = iconSize * 0.77f;
                tickPath.moveTo(hLeft, tickTop);
                tickPath.lineTo(hRight, tickTop);
                tickPath.moveTo(hLeft, tickBottom);
                tickPath.lineTo(hRight, tickBottom);
            }
        }

        @Override
        public final void drawContent(Canvas canvas) {
            // Both paths share strokePaint, so each draw sets its own width first; updateShape
            // must run before this.
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawPath(arrowPath, strokePaint);

            strokePaint.setStrokeWidth(strokeWidth2);
            canvas.drawPath(tickPath, strokePaint);
        }
    }
}
