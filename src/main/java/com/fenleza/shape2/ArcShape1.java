/*
 * A fixed handle that cannot rotate or scale, drawn as a petal outline in mode 1 around the local
 * origin, with a small icon that draws the same outline. updatePath sizes size2 as a square of
 * side baseSize times 0.216. refresh rebuilds basePath from size2, with toggled passed as the
 * cwise flag. containsPoint maps a touch into local coordinates and tests it against a ring or a
 * disk, chosen by the instance's draw mode. updateStroke offers modes 1, 2 and 0 in that order.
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
 * ArcShape1
 */
public final class ArcShape1 extends HandleHinterBase {

    //constructor
    public ArcShape1(IntSize bSize, float borderX, float borderY, PointF center) {
        // refresh() below reads size2, so size2 must already be set when the super
        // constructor returns.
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
        // A new list is built on each call instead of appending, so repeated calls never duplicate
        // modes.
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
        // 0.12 times 1.8 is 0.216, so a baseSize of 100 gives 21.6 on each side. size2 is created
        // lazily so the first call works.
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

        // The local drawMode is a constant 1 for the drawn outline. It shadows the field that
        // containsPoint switches on, so the outline stays the same whatever the instance's mode.
        final boolean cwise = toggled;
        final int drawMode = 1;
        final float cx = 0f;
        final float cy = 0f;
        final float rx1, ry1;
        // The inner radii are the outer ones minus an offset that ShapePaths derives from the mode
        // and the half-height. With a 21.6 square, h and v are 10.8.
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
        // Local coordinates center on (0,0), which is where refresh centers basePath.
        PointF pNew = toLocalPoint(imageCenterP);
        xNew = pNew.x;
        yNew = pNew.y;

        final float halfRadius = 0.5f*size2.width;
        // Only size2.width is used, so height plays no part in hit testing; a width of 21.6 at a
        // total scale of 2 gives a radius of 21.6.
        final float radius = halfRadius*getTotalScale();
        // The tolerance is square-rooted before it is added, so a value of 16 widens the hit area
        // by 4.
        touchToleranceSp = (float)Math.sqrt(touchToleranceSp);
        float innerCircleRatio;	//for draw mode 1 (bounds)

        float distanceSquare = xNew*xNew + yNew*yNew;
        // Squared distances avoid a sqrt per touch. Mode 1 hits a ring from 0.55 of the radius
        // (exclusive) to radius plus tolerance, so radius 20 and tolerance 4 accept distances in
        // (11, 24]. Mode 0 is the plain disk, mode 2 the disk enlarged by the tolerance, and any
        // other mode never hits.
        switch (drawMode) {
            case 1:
                innerCircleRatio = 0.55f;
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
         * Unlike the byte constructor, this one makes no explicit super(-1) call, so
         * IconDrawable's no-arg constructor runs.
         */
        public ArcPathItem() {}

        public ArcPathItem(byte b) {
            super(-1);
        }

        //override IconDrawable
        @Override
        public final void updateShape() {
            // The outline is centered on the icon and uses 0.4 of iconSize as both radii, in draw
            // mode 1 with cwise false. An iconSize of 50 gives radius 20 and, below, a stroke
            // width of 1.
            float radius = 0.4f*iconSize;
            float h = radius;
            float v = radius;

            if (path == null)	path = new Path();
            else				path.reset();

            final boolean cwise = false;
            int drawMode = 1;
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
            // path stays null until updateShape has run, so that call must come first. The fill
            // alpha is reset to 160 on every draw, then strokePaint outlines the same path on top.
            fillPaint.setAlpha(160);
            canvas.drawPath(path, fillPaint);
            canvas.drawPath(path, strokePaint);
        }

        @Override
        public final void onInit() {	}
    }
}
