/*
 * Defines a non-rotating, non-scaling editor shape drawn as two parallel horizontal lines with a
 * rectangular frame around them. updatePath sizes the shape from baseSize. refresh then puts the
 * two lines into strokePath and calls buildFrame, which puts the rectangle into innerPath.
 * setStrokeWidth rebuilds only the rectangle, because only its inset depends on the stroke width.
 * Hit testing maps the touch point into local coordinates and undoes flips; only componentState 0
 * or 2 can hit, and each uses a different region.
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

public final class CropFrameShape extends ClickableShape {
    /**
     * Matches the 0.14 factor that updatePath applies to baseSize.
     */
    @Override public final float getHandleRadius() {return 0.14f;}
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
        // Example: baseSize 100 gives radius 14, so size2 becomes 28 by 14 and minSize 14 by 14;
        // the shape is always twice as wide as it is tall.
        final float radius = baseSize * 0.14f;

        size2 = size2 != null ? size2 : (new AspectRatio());// substitute for null-Check

        size2.set(2.0f * radius, radius);
        minSize.set(radius, radius);
    }@Override public final void refresh() {
        // The lines are centred on the origin: with size2 28 by 14 they run from x -14 to 14 at y
        // -7 and y 7. refresh and buildFrame read size2 without a null check, and updatePath is
        // where it is created in this class.
        final float halfWidth = size2.width * 0.5f, halfHeight = size2.height * 0.5f;
        final float l = - 1.0f * halfWidth, r = halfWidth, u = - 1.0f * halfHeight
                , b = halfHeight;

        strokePath = strokePath != null ? strokePath : (new Path());// substitute for null-Check
        strokePath.reset();
        strokePath.moveTo(l, u);
        strokePath.lineTo(r, u);

        strokePath.moveTo(l, b);
        strokePath.lineTo(r, b);
        // The frame comes last because its size is size2 plus the inset.
        buildFrame();
    }

    /**
     * The inset is the stroke width plus a fifth of minSize.width, e.g. 2 + 14 * 0.2 = 4.8.
     */
    private float getFrameInset() {
        return strokeStyle.widthParams.width + (minSize.width * 0.2f);
    }
    private void buildFrame() {
        final float inset = getFrameInset();
        // Half the inset goes on each side. With size2 28 by 14 and inset 4.8, the rectangle spans
        // ±16.4 by ±9.4. That puts it 0.1 * minSize.width beyond the outer stroked edge of each
        // line (line at 7, stroke edge at 8, frame at 9.4).
        final float halfWidth = (size2.width + inset) * 0.5f
                , halfHeight = (size2.height + inset) * 0.5f;
        final float l = - 1.0f * halfWidth, r = halfWidth, u = - 1.0f * halfHeight
                , b = halfHeight;

        innerPath = innerPath != null ? innerPath : (new Path());
        innerPath.reset();
        innerPath.moveTo(l, u);
        innerPath.lineTo(r, u);
        innerPath.lineTo(r, b);
        innerPath.lineTo(l, b);
        innerPath.close();
    }

    @Override public final void setStrokeWidth(int n_strokeWidth) {
        // Only the frame is rebuilt, because the two lines in strokePath do not depend on the
        // stroke width.
        super.setStrokeWidth(n_strokeWidth);
        buildFrame();
    }

    @Override public final boolean canRotate() {return false;}
    @Override public final boolean canScale() {return false;}
    @Override public final boolean containsPoint(PointF pointF, float hintRadius) {
        PointF pointInShapeCoordSystem = toLocalPoint(pointF);

        // Each flip flag maps to -1 when set and 1 otherwise, so scaling the local point by it
        // mirrors the point back before the bounds tests.
        int flipXInt = 1 - 2 * (flipX ? 1:0);
        int flipYInt = 1 - 2 * (flipY ? 1:0);
        pointInShapeCoordSystem.x *= flipXInt;
        pointInShapeCoordSystem.y *= flipYInt;

        float shapeX = pointInShapeCoordSystem.x;
        float shapeY = pointInShapeCoordSystem.y;

        RectF rt = getBounds();

        // Only states 0 and 2 accept hits; any other componentState never does.
        switch (componentState) {
            case 0:
                // Step 1 (In Area): Content Area
                final float heightForAddOn = rt.height() * 0.1f;
                final RectF contentArea = new RectF(
                        rt.left
                        , rt.top + heightForAddOn
                        , rt.right
                        , rt.bottom - heightForAddOn
                );
                // In state 0 the middle 80% of the bounds height is a miss, even though it lies
                // between the lines. For a bounds height of 14 this leaves bands of 1.4 at the top
                // and bottom where only line proximity counts.
                if (contentArea.contains(shapeX, shapeY)) return false;

                // Step 2 (Near Line): Line
                return LineHitUtils.isPointNearLine(
                        rt.left, rt.top, rt.right, rt.top
                        , shapeX, shapeY, hintRadius)
                        || LineHitUtils.isPointNearLine(
                        rt.left, rt.bottom, rt.right, rt.bottom
                        , shapeX, shapeY, hintRadius);

            case 2:
                float totalScale = getTotalScale();
                // Step 1 (In Area): Content Area
                final float inset = getFrameInset();
                // Half the inset per side, scaled with the shape, so in componentState 2 the whole framed
                // area counts as a hit.
                final float heightForAddOn2 = (inset * totalScale) * 0.5f;
                final RectF contentArea2 = new RectF(
                        rt.left - heightForAddOn2
                        , rt.top - heightForAddOn2
                        , rt.right + heightForAddOn2
                        , rt.bottom + heightForAddOn2
                );
                // RectF.contains excludes the right and bottom edges, so points exactly on them
                // fall through to the line tests below.
                if (contentArea2.contains(shapeX, shapeY)) return true;

                // Step 2 (Near Line): Line
                return LineHitUtils.isPointNearLine(
                        rt.left, rt.top, rt.right, rt.top
                        , shapeX, shapeY, hintRadius)
                        || LineHitUtils.isPointNearLine(
                        rt.left, rt.bottom, rt.right, rt.bottom
                        , shapeX, shapeY, hintRadius);

            default:
                return false;
        }
    }

    /**
     * Toolbar icon for this shape: two lines across 10% to 90% of the icon width at 25% and 75% of
     * its height, stroked only because onInit drops the fill paint. With iconSize 48 the lines sit
     * at y 12 and 36 with stroke width 1.92.
     */
    public static final class TwoLinePreview extends IconDrawable {
        private Path    p = null;

        public TwoLinePreview() {}

        public TwoLinePreview(byte marker) {
            super(-1);
        }

        @Override public final void onInit() {fillPaint = null;}
        @Override public final void updateShape() {
            p = p!=null ? p : (new Path());

            p.reset();
            p.moveTo(iconSize*0.1f, iconSize*0.25f);
            p.lineTo(iconSize*0.9f, iconSize*0.25f);
            p.moveTo(iconSize*0.1f, iconSize*0.75f);
            p.lineTo(iconSize*0.9f, iconSize*0.75f);

            strokePaint.setStrokeWidth(iconSize*0.04f);
        }

        @Override public final void drawContent(Canvas canvas) {
            // p starts as null and is built by updateShape, so updateShape must run before
            // drawing.
            canvas.drawPath(p, strokePaint);
        }
    }
}
