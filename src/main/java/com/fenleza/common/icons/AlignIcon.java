/*
 * Fills one glyph built from six closed polygons, with every coordinate a fraction of iconSize.
 * updateShape rebuilds glyphPath in place each time it runs. drawContent only paints it with
 * fillPaint, so it depends on updateShape having run first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

public final class AlignIcon extends IconDrawable {

    public AlignIcon() {
    }

    /**
     * Passes Color.GRAY to the base constructor; the no-argument constructor relies on the base
     * class's no-argument constructor instead.
     */
    public AlignIcon(byte variant) {
        //-- super
        super(Color.GRAY);
    }

    @Override
    protected final void onInit() {
        // Clearing strokePaint leaves fillPaint as the only paint; drawContent never reads the
        // stroke paint.
        strokePaint = null;
    }

    @Override
    protected final void updateShape() {
        // Reusing the Path avoids a new allocation on each rebuild, and reset drops the old
        // subpaths so they do not pile up.
        if (glyphPath == null) {
            glyphPath = new Path();
        } else {
            glyphPath.reset();
        }
        // Top bar from y 0.15 to 0.18 with a slanted tab on the right that drops to y 0.33; at
        // iconSize 100 it spans x 20 to 80.
        glyphPath.moveTo(iconSize * 0.2f, iconSize * 0.15f);
        glyphPath.lineTo(iconSize * 0.8f, iconSize * 0.15f);
        glyphPath.lineTo(iconSize * 0.8f, iconSize * 0.33f);
        glyphPath.lineTo(iconSize * 0.78f, iconSize * 0.33f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.2f, iconSize * 0.18f);
        glyphPath.close();

        glyphPath.moveTo(iconSize * 0.2f, iconSize * 0.85f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.85f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.82f);
        glyphPath.lineTo(iconSize * 0.2f, iconSize * 0.82f);
        glyphPath.close();

        // These two vertical bars run from the top bar's lower edge (0.18) to the bottom bar's
        // upper edge (0.82), so they touch both bars without overlapping them.
        glyphPath.moveTo(iconSize * 0.4f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.5f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.5f, iconSize * 0.82f);
        glyphPath.lineTo(iconSize * 0.4f, iconSize * 0.82f);
        glyphPath.close();

        glyphPath.moveTo(iconSize * 0.34f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.37f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.37f, iconSize * 0.82f);
        glyphPath.lineTo(iconSize * 0.34f, iconSize * 0.82f);
        glyphPath.close();

        // A horizontal arm leaves the wide bar at x 0.5 and joins a post at x 0.6 to 0.63, which
        // spans y 0.32 to 0.65; the last block (0.65 to 0.7) shares that height.
        glyphPath.moveTo(iconSize * 0.5f, iconSize * 0.46f);
        glyphPath.lineTo(iconSize * 0.6f, iconSize * 0.46f);
        glyphPath.lineTo(iconSize * 0.6f, iconSize * 0.32f);
        glyphPath.lineTo(iconSize * 0.63f, iconSize * 0.32f);
        glyphPath.lineTo(iconSize * 0.63f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.6f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.6f, iconSize * 0.51f);
        glyphPath.lineTo(iconSize * 0.5f, iconSize * 0.51f);
        glyphPath.close();

        glyphPath.moveTo(iconSize * 0.65f, iconSize * 0.32f);
        glyphPath.lineTo(iconSize * 0.7f, iconSize * 0.32f);
        glyphPath.lineTo(iconSize * 0.7f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.65f);
        glyphPath.close();
    }

    //-- members
    private Path glyphPath = null;

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(glyphPath, fillPaint);
    }
}
