/*
 * Draws a rounded outer frame holding three rows of small rounded keys, with three keys filled and
 * a filled down-pointing triangle below the frame. updateShape builds two paths from iconSize:
 * gridPath holds every outline and is stroked, while arrowPath holds the filled keys plus the
 * triangle and is filled with fillPaint. The filled keys repeat the exact coordinates of matching
 * keys in gridPath, so each gets both a fill and an outline. drawContent depends on updateShape
 * having run first, since both paths start as null.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class OutlineIcon extends IconDrawable {
    // Path
    private Path  gridPath = null;
    private Path arrowPath = null;

    /**
     * Neither paint is cleared here, because drawContent draws with both strokePaint and
     * fillPaint.
     */
    @Override protected void onInit() {
    }

    /**
     * Every coordinate is a fraction of iconSize, so the drawing scales with it. Every subpath is
     * closed, which matters for arrowPath because it is filled.
     */
    @Override protected void updateShape() {
        // Grid
        gridPath = (gridPath == null) ? (new Path()) : gridPath;
        // Reusing the Path and resetting it drops geometry from any earlier size before the new
        // subpaths are appended.
        gridPath.reset();

        // The outer frame spans x 0.1 to 0.9 and y 0.23 to 0.77. Each quadTo uses the corner point
        // as its control point, which rounds the corner with a radius of 0.05. With iconSize 100
        // this is an 80 by 54 box with 5-pixel corners, before the later upward shift.
        gridPath.moveTo(iconSize*0.1f, iconSize*0.28f);
        gridPath.quadTo(iconSize*0.1f, iconSize*0.23f, iconSize*0.15f, iconSize*0.23f);
        gridPath.lineTo(iconSize*0.85f, iconSize*0.23f);
        gridPath.quadTo(iconSize*0.9f, iconSize*0.23f, iconSize*0.9f, iconSize*0.28f);
        gridPath.lineTo(iconSize*0.9f, iconSize*0.72f);
        gridPath.quadTo(iconSize*0.9f, iconSize*0.77f, iconSize*0.85f, iconSize*0.77f);
        gridPath.lineTo(iconSize*0.15f, iconSize*0.77f);
        gridPath.quadTo(iconSize*0.1f, iconSize*0.77f, iconSize*0.1f, iconSize*0.72f);
        gridPath.close();

        // The first row has five keys, each 0.09 wide and about 0.10 tall (y 0.292 to 0.395). They
        // start at x 0.175 and step by 0.14, so each gap is 0.05, and each corner radius is 0.018.
        gridPath.moveTo(iconSize*0.175f, iconSize*0.31f);
        gridPath.quadTo(iconSize*0.175f, iconSize*0.292f, iconSize*0.193f, iconSize*0.292f);
        gridPath.lineTo(iconSize*0.247f, iconSize*0.292f);
        gridPath.quadTo(iconSize*0.265f, iconSize*0.292f, iconSize*0.265f, iconSize*0.31f);
        gridPath.lineTo(iconSize*0.265f, iconSize*0.377f);
        gridPath.quadTo(iconSize*0.265f, iconSize*0.395f, iconSize*0.247f, iconSize*0.395f);
        gridPath.lineTo(iconSize*0.193f, iconSize*0.395f);
        gridPath.quadTo(iconSize*0.175f, iconSize*0.395f, iconSize*0.175f, iconSize*0.377f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.315f, iconSize*0.31f);
        gridPath.quadTo(iconSize*0.315f, iconSize*0.292f, iconSize*0.333f, iconSize*0.292f);
        gridPath.lineTo(iconSize*0.387f, iconSize*0.292f);
        gridPath.quadTo(iconSize*0.405f, iconSize*0.292f, iconSize*0.405f, iconSize*0.31f);
        gridPath.lineTo(iconSize*0.405f, iconSize*0.377f);
        gridPath.quadTo(iconSize*0.405f, iconSize*0.395f, iconSize*0.387f, iconSize*0.395f);
        gridPath.lineTo(iconSize*0.333f, iconSize*0.395f);
        gridPath.quadTo(iconSize*0.315f, iconSize*0.395f, iconSize*0.315f, iconSize*0.377f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.455f, iconSize*0.31f);
        gridPath.quadTo(iconSize*0.455f, iconSize*0.292f, iconSize*0.473f, iconSize*0.292f);
        gridPath.lineTo(iconSize*0.527f, iconSize*0.292f);
        gridPath.quadTo(iconSize*0.545f, iconSize*0.292f, iconSize*0.545f, iconSize*0.31f);
        gridPath.lineTo(iconSize*0.545f, iconSize*0.377f);
        gridPath.quadTo(iconSize*0.545f, iconSize*0.395f, iconSize*0.527f, iconSize*0.395f);
        gridPath.lineTo(iconSize*0.473f, iconSize*0.395f);
        gridPath.quadTo(iconSize*0.455f, iconSize*0.395f, iconSize*0.455f, iconSize*0.377f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.595f, iconSize*0.31f);
        gridPath.quadTo(iconSize*0.595f, iconSize*0.292f, iconSize*0.613f, iconSize*0.292f);
        gridPath.lineTo(iconSize*0.667f, iconSize*0.292f);
        gridPath.quadTo(iconSize*0.685f, iconSize*0.292f, iconSize*0.685f, iconSize*0.31f);
        gridPath.lineTo(iconSize*0.685f, iconSize*0.377f);
        gridPath.quadTo(iconSize*0.685f, iconSize*0.395f, iconSize*0.667f, iconSize*0.395f);
        gridPath.lineTo(iconSize*0.613f, iconSize*0.395f);
        gridPath.quadTo(iconSize*0.595f, iconSize*0.395f, iconSize*0.595f, iconSize*0.377f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.735f, iconSize*0.31f);
        gridPath.quadTo(iconSize*0.735f, iconSize*0.292f, iconSize*0.753f, iconSize*0.292f);
        gridPath.lineTo(iconSize*0.807f, iconSize*0.292f);
        gridPath.quadTo(iconSize*0.825f, iconSize*0.292f, iconSize*0.825f, iconSize*0.31f);
        gridPath.lineTo(iconSize*0.825f, iconSize*0.377f);
        gridPath.quadTo(iconSize*0.825f, iconSize*0.395f, iconSize*0.807f, iconSize*0.395f);
        gridPath.lineTo(iconSize*0.753f, iconSize*0.395f);
        gridPath.quadTo(iconSize*0.735f, iconSize*0.395f, iconSize*0.735f, iconSize*0.377f);
        gridPath.close();

        // The second row (y 0.448 to 0.552) lists the two middle keys first, at 0.385 to 0.475 and
        // 0.525 to 0.615. The wider end keys follow, at 0.175 to 0.292 and 0.708 to 0.825. Order
        // within the path makes no difference to a stroke.
        gridPath.moveTo(iconSize*0.385f, iconSize*0.466f);
        gridPath.quadTo(iconSize*0.385f, iconSize*0.448f, iconSize*0.403f, iconSize*0.448f);
        gridPath.lineTo(iconSize*0.457f, iconSize*0.448f);
        gridPath.quadTo(iconSize*0.475f, iconSize*0.448f, iconSize*0.475f, iconSize*0.466f);
        gridPath.lineTo(iconSize*0.475f, iconSize*0.534f);
        gridPath.quadTo(iconSize*0.475f, iconSize*0.552f, iconSize*0.457f, iconSize*0.552f);
        gridPath.lineTo(iconSize*0.403f, iconSize*0.552f);
        gridPath.quadTo(iconSize*0.385f, iconSize*0.552f, iconSize*0.385f, iconSize*0.534f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.525f, iconSize*0.466f);
        gridPath.quadTo(iconSize*0.525f, iconSize*0.448f, iconSize*0.543f, iconSize*0.448f);
        gridPath.lineTo(iconSize*0.597f, iconSize*0.448f);
        gridPath.quadTo(iconSize*0.615f, iconSize*0.448f, iconSize*0.615f, iconSize*0.466f);
        gridPath.lineTo(iconSize*0.615f, iconSize*0.534f);
        gridPath.quadTo(iconSize*0.615f, iconSize*0.552f, iconSize*0.597f, iconSize*0.552f);
        gridPath.lineTo(iconSize*0.543f, iconSize*0.552f);
        gridPath.quadTo(iconSize*0.525f, iconSize*0.552f, iconSize*0.525f, iconSize*0.534f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.175f, iconSize*0.466f);
        gridPath.quadTo(iconSize*0.175f, iconSize*0.448f, iconSize*0.193f, iconSize*0.448f);
        gridPath.lineTo(iconSize*0.274f, iconSize*0.448f);
        gridPath.quadTo(iconSize*0.292f, iconSize*0.448f, iconSize*0.292f, iconSize*0.466f);
        gridPath.lineTo(iconSize*0.292f, iconSize*0.534f);
        gridPath.quadTo(iconSize*0.292f, iconSize*0.552f, iconSize*0.274f, iconSize*0.552f);
        gridPath.lineTo(iconSize*0.193f, iconSize*0.552f);
        gridPath.quadTo(iconSize*0.175f, iconSize*0.552f, iconSize*0.175f, iconSize*0.534f);
        gridPath.close();

        // This rightmost second-row key is repeated in arrowPath, so it is drawn filled as well as
        // outlined.
        gridPath.moveTo(iconSize*0.708f, iconSize*0.466f);
        gridPath.quadTo(iconSize*0.708f, iconSize*0.448f, iconSize*0.726f, iconSize*0.448f);
        gridPath.lineTo(iconSize*0.807f, iconSize*0.448f);
        gridPath.quadTo(iconSize*0.825f, iconSize*0.448f, iconSize*0.825f, iconSize*0.466f);
        gridPath.lineTo(iconSize*0.825f, iconSize*0.534f);
        gridPath.quadTo(iconSize*0.825f, iconSize*0.552f, iconSize*0.807f, iconSize*0.552f);
        gridPath.lineTo(iconSize*0.726f, iconSize*0.552f);
        gridPath.quadTo(iconSize*0.708f, iconSize*0.552f, iconSize*0.708f, iconSize*0.534f);
        gridPath.close();

        // The third row (y 0.605 to 0.708) has a small key at 0.175 to 0.265, a wide key at 0.315
        // to 0.595 and an end key at 0.646 to 0.825. The first and last of these are also repeated
        // in arrowPath.
        gridPath.moveTo(iconSize*0.175f, iconSize*0.623f);
        gridPath.quadTo(iconSize*0.175f, iconSize*0.605f, iconSize*0.193f, iconSize*0.605f);
        gridPath.lineTo(iconSize*0.247f, iconSize*0.605f);
        gridPath.quadTo(iconSize*0.265f, iconSize*0.605f, iconSize*0.265f, iconSize*0.623f);
        gridPath.lineTo(iconSize*0.265f, iconSize*0.69f);
        gridPath.quadTo(iconSize*0.265f, iconSize*0.708f, iconSize*0.247f, iconSize*0.708f);
        gridPath.lineTo(iconSize*0.193f, iconSize*0.708f);
        gridPath.quadTo(iconSize*0.175f, iconSize*0.708f, iconSize*0.175f, iconSize*0.69f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.315f, iconSize*0.623f);
        gridPath.quadTo(iconSize*0.315f, iconSize*0.605f, iconSize*0.333f, iconSize*0.605f);
        gridPath.lineTo(iconSize*0.577f, iconSize*0.605f);
        gridPath.quadTo(iconSize*0.595f, iconSize*0.605f, iconSize*0.595f, iconSize*0.623f);
        gridPath.lineTo(iconSize*0.595f, iconSize*0.69f);
        gridPath.quadTo(iconSize*0.595f, iconSize*0.708f, iconSize*0.577f, iconSize*0.708f);
        gridPath.lineTo(iconSize*0.333f, iconSize*0.708f);
        gridPath.quadTo(iconSize*0.315f, iconSize*0.708f, iconSize*0.315f, iconSize*0.69f);
        gridPath.close();

        gridPath.moveTo(iconSize*0.646f, iconSize*0.623f);
        gridPath.quadTo(iconSize*0.646f, iconSize*0.605f, iconSize*0.664f, iconSize*0.605f);
        gridPath.lineTo(iconSize*0.807f, iconSize*0.605f);
        gridPath.quadTo(iconSize*0.825f, iconSize*0.605f, iconSize*0.825f, iconSize*0.623f);
        gridPath.lineTo(iconSize*0.825f, iconSize*0.69f);
        gridPath.quadTo(iconSize*0.825f, iconSize*0.708f, iconSize*0.807f, iconSize*0.708f);
        gridPath.lineTo(iconSize*0.664f, iconSize*0.708f);
        gridPath.quadTo(iconSize*0.646f, iconSize*0.708f, iconSize*0.646f, iconSize*0.69f);
        gridPath.close();

        // The width is 2% of iconSize, for example 2 pixels at 100. It applies to every outline in
        // gridPath, because drawContent strokes that path with this paint.
        strokePaint.setStrokeWidth(iconSize * 0.02f);

        // Filled keys
        arrowPath = (arrowPath == null) ? (new Path()) : arrowPath;
        // This path must be reset like gridPath, or the keys and triangles from earlier calls
        // would accumulate in it.
        arrowPath.reset();

        // The three key outlines below must match their gridPath counterparts coordinate for
        // coordinate, or fill and outline will not line up. Change both copies together.
        arrowPath.moveTo(iconSize*0.708f, iconSize*0.466f);
        arrowPath.quadTo(iconSize*0.708f, iconSize*0.448f, iconSize*0.726f, iconSize*0.448f);
        arrowPath.lineTo(iconSize*0.807f, iconSize*0.448f);
        arrowPath.quadTo(iconSize*0.825f, iconSize*0.448f, iconSize*0.825f, iconSize*0.466f);
        arrowPath.lineTo(iconSize*0.825f, iconSize*0.534f);
        arrowPath.quadTo(iconSize*0.825f, iconSize*0.552f, iconSize*0.807f, iconSize*0.552f);
        arrowPath.lineTo(iconSize*0.726f, iconSize*0.552f);
        arrowPath.quadTo(iconSize*0.708f, iconSize*0.552f, iconSize*0.708f, iconSize*0.534f);
        arrowPath.close();

        arrowPath.moveTo(iconSize*0.175f, iconSize*0.623f);
        arrowPath.quadTo(iconSize*0.175f, iconSize*0.605f, iconSize*0.193f, iconSize*0.605f);
        arrowPath.lineTo(iconSize*0.247f, iconSize*0.605f);
        arrowPath.quadTo(iconSize*0.265f, iconSize*0.605f, iconSize*0.265f, iconSize*0.623f);
        arrowPath.lineTo(iconSize*0.265f, iconSize*0.69f);
        arrowPath.quadTo(iconSize*0.265f, iconSize*0.708f, iconSize*0.247f, iconSize*0.708f);
        arrowPath.lineTo(iconSize*0.193f, iconSize*0.708f);
        arrowPath.quadTo(iconSize*0.175f, iconSize*0.708f, iconSize*0.175f, iconSize*0.69f);
        arrowPath.close();

        arrowPath.moveTo(iconSize*0.646f, iconSize*0.623f);
        arrowPath.quadTo(iconSize*0.646f, iconSize*0.605f, iconSize*0.664f, iconSize*0.605f);
        arrowPath.lineTo(iconSize*0.807f, iconSize*0.605f);
        arrowPath.quadTo(iconSize*0.825f, iconSize*0.605f, iconSize*0.825f, iconSize*0.623f);
        arrowPath.lineTo(iconSize*0.825f, iconSize*0.69f);
        arrowPath.quadTo(iconSize*0.825f, iconSize*0.708f, iconSize*0.807f, iconSize*0.708f);
        arrowPath.lineTo(iconSize*0.664f, iconSize*0.708f);
        arrowPath.quadTo(iconSize*0.646f, iconSize*0.708f, iconSize*0.646f, iconSize*0.69f);
        arrowPath.close();

        // Shift up
        float dy = iconSize * -0.03f;
        // This moves everything built so far up by 3% of iconSize, for example 3 pixels at 100, so
        // the frame then spans y 0.20 to 0.74. Both paths get the same dy, which keeps the filled
        // keys aligned with their outlines.
        gridPath.offset(0, dy);
        arrowPath.offset(0, dy);

        // Down arrow
        arrowPath.moveTo(iconSize*0.4f, iconSize*0.8f);
        // The triangle, including the moveTo above, is appended after the offset, so it stays
        // unshifted. With iconSize 100 its corners are (40,80), (60,80) and the tip (50,90), which
        // sits 6 pixels below the shifted frame bottom at 74.
        arrowPath.lineTo(iconSize*0.6f, iconSize*0.8f);
        arrowPath.lineTo(iconSize*0.5f, iconSize*0.9f);
        arrowPath.close();
    }

    @Override protected void drawContent(Canvas canvas) {
        // Outlines are drawn first, so the fill that follows paints over the inner half of each
        // shared key outline.
        canvas.drawPath(gridPath, strokePaint);
        canvas.drawPath(arrowPath, fillPaint);
    }
}
