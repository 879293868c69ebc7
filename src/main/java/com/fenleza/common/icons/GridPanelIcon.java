/*
 * Fills one glyph made of six closed subpaths, with every coordinate a fraction of iconSize.
 * strokePaint is cleared in onInit, so fillPaint is the only paint. updateShape rebuilds glyphPath
 * in place. drawContent only paints it, so updateShape must have run before the first draw.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

public final class GridPanelIcon extends IconDrawable {
    @Override
    protected final void onInit() {
        strokePaint = null;
    }

    @Override
    protected final void updateShape() {
        if (glyphPath == null) {
            glyphPath = new Path();
        } else {
            glyphPath.reset();
        }
        // Top bar from y 0.15 to 0.18, with slanted tabs at both ends that drop to y 0.3; at
        // iconSize 100 it spans x 20 to 80.
        glyphPath.moveTo(iconSize * 0.2f, iconSize * 0.15f);
        glyphPath.lineTo(iconSize * 0.8f, iconSize * 0.15f);
        glyphPath.lineTo(iconSize * 0.8f, iconSize * 0.3f);
        glyphPath.lineTo(iconSize * 0.78f, iconSize * 0.3f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.35f, iconSize * 0.18f);
        glyphPath.lineTo(iconSize * 0.22f, iconSize * 0.3f);
        glyphPath.lineTo(iconSize * 0.2f, iconSize * 0.3f);
        glyphPath.close();

        // Bottom bar from x 0.35 to 0.65, between y 0.8 and 0.85.
        glyphPath.moveTo(iconSize * 0.35f, iconSize * 0.8f);
        glyphPath.lineTo(iconSize * 0.35f, iconSize * 0.85f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.85f);
        glyphPath.lineTo(iconSize * 0.65f, iconSize * 0.8f);
        glyphPath.close();

        // A small box spans x 0.42 to 0.58, filling the gap between the top bar (0.18) and the
        // wide bar below (0.34) except for narrow slits.
        glyphPath.moveTo(iconSize * 0.42f, iconSize * 0.21f);
        glyphPath.lineTo(iconSize * 0.42f, iconSize * 0.31f);
        glyphPath.lineTo(iconSize * 0.58f, iconSize * 0.31f);
        glyphPath.lineTo(iconSize * 0.58f, iconSize * 0.21f);
        glyphPath.close();

        // Wide and thin bars span y 0.34 to 0.65, separated by a gap from x 0.52 to 0.55.
        glyphPath.moveTo(iconSize * 0.42f, iconSize * 0.34f);
        glyphPath.lineTo(iconSize * 0.42f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.52f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.52f, iconSize * 0.34f);
        glyphPath.close();

        glyphPath.moveTo(iconSize * 0.55f, iconSize * 0.34f);
        glyphPath.lineTo(iconSize * 0.55f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.58f, iconSize * 0.65f);
        glyphPath.lineTo(iconSize * 0.58f, iconSize * 0.34f);
        glyphPath.close();

        // Downward triangle whose tip (0.5, 0.78) stops just above the bottom bar at 0.8.
        glyphPath.moveTo(iconSize * 0.42f, iconSize * 0.68f);
        glyphPath.lineTo(iconSize * 0.5f, iconSize * 0.78f);
        glyphPath.lineTo(iconSize * 0.58f, iconSize * 0.68f);
        glyphPath.close();
    }

    //-- members
    private Path glyphPath = null;

    public GridPanelIcon() {}

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(glyphPath, fillPaint);
    }
}
