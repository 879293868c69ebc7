/*
 * Draws a stepped line as a rotatable shape, with a matching toolbar icon: a horizontal run, a
 * vertical drop at sideOffset, then another horizontal run. updatePath derives size2, minSize,
 * minSize2 and sideOffset from baseSize. refresh, which needs size2 already set, turns size2 into
 * strokePath through buildArrowPoints and rebuilds the rectangular innerPath frame. containsPoint
 * reuses buildArrowPoints at the scaled size for the line test and checks the scaled frame for the
 * other state. Stroke width changes rebuild only the frame.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class ArrowShape extends RotatableShape {

    @Override
    public final void updateStroke() {
        // Builds a new list instead of clearing the old one, so a list obtained earlier keeps its
        // old contents.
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
        // baseSize 100 gives 10: size2 40 by 10, minSize 20 by 10 and minSize2 10. sideOffset
        // returns to 0, which recentres the vertical segment.
        final float aspectRatioW = baseSize * 0.10f;
        size2 = size2 != null ? size2 : new AspectRatio();
        size2.set(4f * aspectRatioW, aspectRatioW);

        minSize.set(2f * aspectRatioW, aspectRatioW);
        sideOffset = 0f;
        minSize2 = aspectRatioW;
    }

    @Override
    public final boolean containsPoint(PointF point, float accuracy) {
        // The point is mapped into local coordinates, and the stored unscaled sizes and sideOffset
        // are multiplied by getTotalScale to match.
        final PointF acrV = toLocalPoint(point);
        final float scale = getTotalScale();
        // Only states 0 and 2 can hit; 1 and any other value fall to default and return false.
        switch (componentState) {
            default:
                return false;
            case 0:
                //Origin Points
                float w1 = size2.width * scale;
                float h1 = size2.height * scale;
                AspectRatio nRatio = new AspectRatio(w1, h1);
                float sideOffset = this.sideOffset * scale;//sideOffsetを考慮する
                // Uses the same four points refresh uses for strokePath, but at the scaled size,
                // so the hit area follows the drawn line.
                ArrayList<PointF> originPoints = buildArrowPoints(nRatio, sideOffset, flipX);

                //点検出
                return LineHitUtils.isPointNearPolyline(originPoints, acrV, accuracy, false);
            case 2:
                // Uses the same half sizes getSideHandlePoint gives innerPath, times scale. With
                // the 21 by 8 example and scale 2, this tests an 84 by 32 rectangle centred on the
                // origin.
                float wh = (size2.width + minSize.height * 0.2f) * 0.5f;
                float hh = (size2.height + getBorderMargin()) * 0.5f;
                final RectF rect1 = new RectF(-wh * scale, -hh * scale, wh * scale, hh * scale);

                return rect1.contains(acrV.x, acrV.y);
        }
    }

    /**
     * Four points of a stepped line: a top run to x = sideOffset, a vertical drop, then a bottom
     * run. Unflipped, the top run starts on the right; flipped, on the left. A 40 by 10 size2 with
     * sideOffset 0 gives (20,-5), (0,-5), (0,5), (-20,5).
     */
    private static ArrayList<PointF> buildArrowPoints(AspectRatio nRatio, float sideOffset, boolean flipX) {
        // Halving centres the line on the origin, matching the frame, which is centred too.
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
            points.add(new PointF(hW, top));
            points.add(new PointF(sideOffset, top));
            points.add(new PointF(sideOffset, hH));
            points.add(new PointF(left, hH));
        }
        return points;
    }

    @Override
    public final void refresh() {
        // Built at the unscaled size2 and sideOffset; containsPoint applies getTotalScale itself
        // when testing.
        ArrayList<PointF> acrP = buildArrowPoints(size2, sideOffset, flipX);

        // The Path object is kept and reset rather than reallocated on every refresh.
        strokePath = strokePath != null ? strokePath : new Path();
        strokePath.reset();
        // The first point starts the figure and the rest are joined with lines. The path is never
        // closed, so it stays an open stepped line.
        for (int i = 0, length = acrP.size(); i < length; ++i) {
            final PointF acrV = acrP.get(i);
            if (i == 0) {
                strokePath.moveTo(acrV.x, acrV.y);
            } else {
                strokePath.lineTo(acrV.x, acrV.y);
            }
        }

        // Also rebuilds innerPath, which depends on size2.
        getSideHandlePoint();
    }

    private void getSideHandlePoint() {
        // Handle frame: size2 40 by 10, minSize height 10 and stroke 4 give half sizes (40 + 2) /
        // 2 = 21 and (10 + 6) / 2 = 8.
        float wh = (size2.width + minSize.height * 0.2f) * 0.5f;
        float hh = (size2.height + getBorderMargin()) * 0.5f;
        innerPath = innerPath != null ? innerPath : new Path();
        innerPath.reset();
        innerPath.moveTo(-wh, -hh);
        innerPath.lineTo(wh, -hh);
        innerPath.lineTo(wh, hh);
        innerPath.lineTo(-wh, hh);
        innerPath.close();
    }

    private float getBorderMargin() {
        // Shared by the frame and the state 2 hit rectangle so both grow together. A stroke of 4
        // and a minSize height of 10 give 4 + 2 = 6.
        return strokeStyle.widthParams.width + minSize.height * 0.2f;
    }

    /**
     * Only the frame uses the stroke width, so strokePath is not rebuilt.
     */
    @Override
    public final void setStrokeWidth(int strokeWidth) {
        super.setStrokeWidth(strokeWidth);

        getSideHandlePoint();
    }

    @Override
    public final float getHandleRadius() {
        // Matches the 0.10 factor updatePath applies to baseSize.
        return 0.10f;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    public static final class ArrowIcon extends IconDrawable {
        public ArrowIcon() { }

        public ArrowIcon(byte minus1) {
            super(-1);
        }

        @Override
        public final void onInit() {
        }

        private Path polyPath = null;

        @Override
        public final void updateShape() {
            // Traces the unflipped shape in icon space. iconSize 100 gives (95,30), (50,30),
            // (50,70), (5,70) with a stroke of 3.
            polyPath = polyPath != null ? polyPath : new Path();
            polyPath.reset();
            polyPath.moveTo(iconSize * 0.95f, iconSize * 0.3f);
            polyPath.lineTo(iconSize * 0.5f, iconSize * 0.3f);
            polyPath.lineTo(iconSize * 0.5f, iconSize * 0.7f);
            polyPath.lineTo(iconSize * 0.05f, iconSize * 0.7f);

            strokePaint.setStrokeWidth(iconSize * 0.03f);
        }

        @Override
        public final void drawContent(Canvas canvas) {
            // polyPath is only created in updateShape, so that must run before the first draw.
            canvas.drawPath(polyPath, strokePaint);
        }
    }
}
