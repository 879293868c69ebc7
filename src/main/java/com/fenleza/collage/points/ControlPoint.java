/*
 * A draggable vertex stored as a fraction of the canvas size. Its type decides which axes
 * movePoint may change, and the per-axis locks apply to the arbitrary type; containsPoint and
 * toPoint convert between this fractional space and touches or pixels.
 */
package com.fenleza.collage.points;

import android.graphics.Point;
import android.graphics.PointF;

public final class ControlPoint {
    public ControlPoint(final PointType type, final float x, final float y)
    {
        position = new PointF(x, y);
        this.type = type;
        lockX = false;
        lockY = false;
    }

    public final boolean containsPoint(final float x, final float y)
    {
        final float dx = x-position.x,
                    dy = y-position.y;
        // Compares squared distance in fractional units against 0.05 squared, e.g. dx 0.03 and dy
        // 0.04 give 0.0025, just inside; on a non-square canvas the hit area in pixels is an
        // ellipse.
        return (dx*dx+dy*dy) <= 0.0025000002f;
    }

    public final Point toPoint(final int width, final int height)
    {
        // Scales and rounds to pixels, e.g. position (0.5, 0.25) on 800 by 600 gives (400, 150).
        return new Point(Math.round(position.x*width), Math.round(position.y*height));
    }

    public PointF position = null;

    public enum PointType {
        FIXED(0), HORIZONTAL(1), VERTICAL(2), ARBITRARY(3), REACTOR(4), FOLLOWER(5);
        final int value;
        PointType(final int value) {
            this.value = value;
        }
    }
    PointType type = PointType.FIXED;
    boolean lockX = false, lockY = false;
}
