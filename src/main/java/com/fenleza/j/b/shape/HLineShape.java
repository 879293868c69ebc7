/*
 * Defines a non-rotating, non-scaling editor shape that is a single horizontal line through the
 * local origin, twice updatePath's radius long and hit-tested by distance to that line, plus a
 * toolbar icon showing one line.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class HLineShape extends ClickableShape {
    @Override public final float getHandleRadius() {return 0.14f;}
    @Override public final void updateStroke() {
        // ids of the handles offered for this shape
        handleIds = new ArrayList<>();
        handleIds.add(Integer.valueOf(1));
        handleIds.add(Integer.valueOf(2));
        handleIds.add(Integer.valueOf(3));
        handleIds.add(Integer.valueOf(0));
    }@Override public final void updatePath() {
        // Example: baseSize 100 gives radius 14 and size2 28 by 4.9. refresh uses only the width,
        // so the height appears only in size2 and minSize.
        final float radius = baseSize * 0.14f;

        size2 = size2 != null ? size2 : (new AspectRatio());// substitute for null-Check

        final float height = 0.35f * radius;
        size2.set(2.0f * radius, height);
        minSize.set(radius, height);
    }@Override public final void refresh() {
        final float halfWidth = size2.width * 0.5f;
        final float l = - 1.0f * halfWidth, r = halfWidth;

        strokePath = strokePath != null ? strokePath : (new Path());// substitute for null-Check
        strokePath.reset();
        strokePath.moveTo(l, 0.0f);
        strokePath.lineTo(r, 0.0f);
    }
    @Override public final boolean canRotate() {return false;}
    @Override public final boolean canScale() {return false;}
    @Override public final boolean containsPoint(PointF pointF, float hintRadius) {
        PointF pointInShapeCoordSystem = toLocalPoint(pointF);
        float shapeX = pointInShapeCoordSystem.x;
        float shapeY = pointInShapeCoordSystem.y;

        float totalScale = getTotalScale();
        // This is the scaled half-length: a size2 width of 28 at totalScale 2 gives a line from
        // -28 to 28. The test ignores componentState.
        final float halfWidth = (size2.width * totalScale) * 0.5f;
        return LineHitUtils.isPointNearLine(
                -halfWidth, 0, halfWidth, 0,
                shapeX, shapeY, hintRadius);
    }

    /**
     * The icon line spans 10% to 90% of the width at mid-height, stroked at 4% of iconSize with no
     * fill.
     */
    public static final class SingleLinePreview extends IconDrawable {
        private Path p = null;

        public SingleLinePreview() {}

        public SingleLinePreview(byte marker) {
            super(-1);
        }

        @Override public final void onInit() {fillPaint = null;}
        @Override public final void updateShape() {
            p = p!=null ? p : (new Path());

            p.reset();
            p.moveTo(iconSize*0.1f, iconSize*0.5f);
            p.lineTo(iconSize*0.9f, iconSize*0.5f);
            strokePaint.setStrokeWidth(iconSize*0.04f);
        }

        @Override public final void drawContent(Canvas canvas) {
            canvas.drawPath(p, strokePaint);
        }
    }
}
