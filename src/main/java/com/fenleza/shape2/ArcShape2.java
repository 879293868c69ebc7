/*
 * A fixed handle that cannot rotate or scale, drawn as a petal outline in mode 2 around the local
 * origin, with a small icon that draws the same outline. updatePath makes size2 a square of side
 * baseSize times 0.216. refresh rebuilds basePath from it, passing toggled as the cwise flag.
 * containsPoint maps a touch into local coordinates and tests a ring or a disk, chosen by the
 * instance's draw mode, with an inner ring ratio of 0.6. updateStroke offers modes 1, 2 and 0 in
 * that order.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

/**
 * ArcShape2
 */
public final class ArcShape2 extends HandleHinterBase {

    //constructor
    public ArcShape2(IntSize bSize, float borderX, float borderY, PointF center) {
        // refresh() below dereferences size2, so size2 must be non-null by the time
        // the super constructor returns.
        super(bSize, borderX, borderY, center);

        refresh();
    }


    /*
     * implements
     */
    @Override
    public final float getHandleRadius() {
        return 0.12f;
    }

    @Override
    public final boolean canRotate() {
        return false;
    }

    @Override
    public final boolean canScale() {
        return false;
    }

    @Override
    public final void updateStroke() {
        // The list is replaced, not appended to, on each call, so calling this again never
        // duplicates modes.
        modes = new ArrayList<>();
        modes.add(1);
        modes.add(2);
        modes.add(0);
    }



    /*
     * updatePath()
     */
    @Override
    public final void updatePath() {
        // 0.12 times 1.8 is 0.216, so a baseSize of 50 gives a 10.8 square. size2 is allocated on
        // first use.
        float radius = baseSize*0.12f*1.8f;
        if (size2 == null) {
            size2 = new AspectRatio();
        }
        size2.set(radius, radius);
    }


    @Override
    public final void refresh() {
        float h = 0.5f*size2.width;	//h is half the width
        float v = 0.5f*size2.height;	//v is half the height

        if (basePath == null) {
            basePath = new Path();
        }
        basePath.reset();

        // The local drawMode is fixed at 2 for the outline and shadows the field containsPoint
        // reads, so the drawn outline stays the same whatever the instance's mode.
        final boolean cwise = toggled;
        final int drawMode = 2;
        final float cx = 0f;
        final float cy = 0f;
        final float rx1, ry1;
        // The inner radii are h and v minus an offset ShapePaths computes from mode 2 and the
        // half-height; the outer radii are h and v themselves.
        final float sizeRatio = ShapePaths.SizeRatio.scaleFor(drawMode, v);
        rx1 = h - sizeRatio;
        ry1 = v - sizeRatio;
        final float rx2 = h;
        final float ry2 = v;

        ShapePaths.drawPetalOutline(
                basePath, drawMode, cwise, cx, cy, rx1, ry1, rx2, ry2
        );
    }


    @Override
    public final boolean containsPoint(PointF imageCenterP, float touchToleranceSp) {
        float xNew, yNew;
        // This point is relative to the local origin, where basePath is centered.
        PointF pNew = toLocalPoint(imageCenterP);
        xNew = pNew.x;
        yNew = pNew.y;

        final float halfRadius = 0.5f*size2.width;
        // Hit radius is half of size2.width times the total scale; height is ignored, so a width
        // of 10.8 at scale 1 gives 5.4.
        final float radius = halfRadius*getTotalScale();
        // The tolerance is square-rooted first, so 9 adds 3 to the outer radius.
        touchToleranceSp = (float)Math.sqrt(touchToleranceSp);
        float innerCircleRatio;	//for draw mode 1 (bounds)

        float distanceSquare = xNew*xNew + yNew*yNew;
        // The comparisons use squared distances. Mode 1 hits a ring above 0.6 of the radius and up
        // to radius plus tolerance, so radius 20 and tolerance 3 accept (12, 23]. Mode 0 is the
        // bare disk, mode 2 the disk grown by the tolerance, and other modes return false.
        switch (drawMode) {
            case 1:
                innerCircleRatio = 0.6f;
                float innerCircleRadius = innerCircleRatio*radius;
                float innerCircleRadiusSquare = innerCircleRadius*innerCircleRadius;
                float outerCircleRadius = radius + touchToleranceSp;
                float outerCircleRadiusSquare = outerCircleRadius*outerCircleRadius;
                return distanceSquare > innerCircleRadiusSquare && distanceSquare <= outerCircleRadiusSquare;
            case 0:
                return distanceSquare <= radius*radius;
            case 2:
                outerCircleRadius = radius + touchToleranceSp;
                outerCircleRadiusSquare = outerCircleRadius*outerCircleRadius;
                return distanceSquare <= outerCircleRadiusSquare;
        }
        return false;
    }


    /*
     * inner class
     */
    public static final class ArcPathItem extends IconDrawable {
        //fields
        private Path path = null;

        /**
         * This constructor omits super(-1), so IconDrawable's no-arg constructor runs instead.
         */
        public ArcPathItem() {}

        public ArcPathItem(byte b) {
            super(-1);
        }

        //override IconDrawable
        @Override
        public final void updateShape() {
            // Both radii are 0.4 of iconSize around the icon center, drawn in mode 2 with cwise
            // false. An iconSize of 40 gives radius 16 and a stroke width of 0.8.
            float radius = 0.4f*iconSize;
            float h = radius;
            float v = radius;

            if (path == null)	path = new Path();
            else				path.reset();

            final boolean cwise = false;
            int drawMode = 2;
            float cx = centerX;
            float cy = centerY;
            float sizeRatio = ShapePaths.SizeRatio.scaleFor(drawMode, v);
            float rx1 = h - sizeRatio;
            float ry1 = v - sizeRatio;

            float rx2 = h;
            float ry2 = v;

            ShapePaths.drawPetalOutline(
                    path, drawMode, cwise, cx, cy, rx1, ry1, rx2, ry2
            );

            float strokeWidth = 0.02f*iconSize;
            strokePaint.setStrokeWidth(strokeWidth);
        }

        @Override
        public final void drawContent(Canvas canvas) {
            // path is null until updateShape runs, so drawContent depends on being called after
            // it. Fill alpha is forced to 160 each time before the strokePaint pass draws the
            // outline over it.
            fillPaint.setAlpha(160);
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

        @Override
        public final void onInit() {	}
    }
}
