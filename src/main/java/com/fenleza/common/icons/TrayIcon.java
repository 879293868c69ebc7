/*
 * Strokes two paths with round joins: a closed tray outline with a raised tab on its upper left,
 * and an open shelf line behind it. fillPaint is cleared in onInit. updateShape rebuilds the paths
 * and the stroke width from iconSize.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class TrayIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        fillPaint = null;
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected final void updateShape() {
        if (trayPath == null) {
            trayPath = new Path();
        } else {
            trayPath.reset();
        }
        //-- tray path
        trayPath.moveTo(iconSize * 0.09f, iconSize * 0.3f);
        // From (0.09, 0.3) the outline runs right to x 0.38 and steps down to y 0.38. It continues
        // to x 0.91, then tapers inward to the bottom edge at y 0.8, spanning x 0.13 to 0.87.
        trayPath.lineTo(iconSize * 0.38f, iconSize * 0.3f);
        trayPath.lineTo(iconSize * 0.45f, iconSize * 0.38f);
        trayPath.lineTo(iconSize * 0.91f, iconSize * 0.38f);
        trayPath.lineTo(iconSize * 0.87f, iconSize * 0.80f);
        trayPath.lineTo(iconSize * 0.13f, iconSize * 0.80f);
        trayPath.close();
        //-- shelf path
        if (shelfPath == null) {
            shelfPath = new Path();
        } else {
            shelfPath.reset();
        }
        // The open shelf starts on the tab's top edge (0.15, 0.3) and ends on the tray's upper
        // edge (0.85, 0.38), so both ends meet the tray outline.
        shelfPath.moveTo(iconSize * 0.15f, iconSize * 0.3f);
        shelfPath.lineTo(iconSize * 0.15f, iconSize * 0.22f);
        shelfPath.lineTo(iconSize * 0.85f, iconSize * 0.22f);
        shelfPath.lineTo(iconSize * 0.85f, iconSize * 0.38f);
        //-- paint
        strokePaint.setStrokeWidth(iconSize * 0.05f);
    }

    //-- members
    private Path trayPath = null;
    private Path shelfPath = null;

    public TrayIcon() {}

    public TrayIcon(int color) {
        super(color);
    }

    /**
     * The shelf is stroked first, so the tray outline is drawn over the points where they meet.
     */
    @Override
    protected final void drawContent(Canvas canvas) {
        //-- shelf
        canvas.drawPath(shelfPath, strokePaint);
        //-- tray
        canvas.drawPath(trayPath, strokePaint);
    }
}
