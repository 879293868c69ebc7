/*
 * Builds and fills a check-mark shape scaled to iconSize. updateShape rebuilds one closed path and
 * drawContent fills it with fillPaint, so updateShape must run before the first draw. onInit drops
 * strokePaint, since nothing here is stroked.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**<p>The check icon drawable for Android.</p>
 * It is filled instead of stroked. */
public final class CheckIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        strokePaint = null;
    }

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(checkPath, fillPaint);
    }

    @Override
    protected final void updateShape() {
        if(checkPath == null) {
            checkPath = new Path();
        }
        // The path is reset and reused, not reallocated. With iconSize 100 the six points are
        // (22.5,50), (42.5,70), (77.5,35), (72.5,30), (42.5,60) and (27.5,45). The first three
        // trace the outer edge of the check and the last three trace the inner edge, so the filled
        // band is 10 units thick at x 42.5.
        checkPath.reset();
        checkPath.moveTo(iconSize * 0.225f, iconSize * 0.50f);
        checkPath.lineTo(iconSize * 0.425f, iconSize * 0.70f);
        checkPath.lineTo(iconSize * 0.775f, iconSize * 0.35f);
        checkPath.lineTo(iconSize * 0.725f, iconSize * 0.30f);
        checkPath.lineTo(iconSize * 0.425f, iconSize * 0.60f);
        checkPath.lineTo(iconSize * 0.275f, iconSize * 0.45f);
        checkPath.close();
    }

    private Path checkPath = null;

    public CheckIcon(){}

    public CheckIcon(int iconSize) {
        super(iconSize);
    }
}
