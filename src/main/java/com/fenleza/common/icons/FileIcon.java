/*
 * Strokes a page outline with its top-left corner cut off, then fills the triangular fold in that
 * corner. updateShape rebuilds both paths from iconSize and sets the stroke width. drawContent
 * paints the outline with strokePaint and the fold with fillPaint.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

public final class FileIcon extends IconDrawable {
    public FileIcon() {
    }

    public FileIcon(byte variant) {
        super(Color.GRAY);
    }

    @Override
    protected final void onInit() {
    }

    @Override
    protected final void updateShape() {
        //-- strokePaint
        strokePaint.setStrokeWidth(iconSize * 0.05f);
        //-- outlinePath
        if (outlinePath == null) {
            outlinePath = new Path();
        } else {
            outlinePath.reset();
        }
        // Starts at the bottom right, goes up and across the top to x 0.4, then diagonally to
        // (0.2, 0.35) and down; close returns to the start. At iconSize 100 the cut runs from
        // (40,15) to (20,35).
        outlinePath.moveTo(iconSize * 0.8f, iconSize * 0.85f);
        outlinePath.lineTo(iconSize * 0.8f, iconSize * 0.15f);
        outlinePath.lineTo(iconSize * 0.4f, iconSize * 0.15f);
        outlinePath.lineTo(iconSize * 0.2f, iconSize * 0.35f);
        outlinePath.lineTo(iconSize * 0.2f, iconSize * 0.85f);
        outlinePath.close();
        //-- foldPath
        if (foldPath == null) {
            foldPath = new Path();
        } else {
            foldPath.reset();
        }
        foldPath.reset();
        // The fold triangle shares the outline's diagonal edge, so its fill sits inside the cut
        // corner.
        foldPath.moveTo(iconSize * 0.4f, iconSize * 0.15f);
        foldPath.lineTo(iconSize * 0.2f, iconSize * 0.35f);
        foldPath.lineTo(iconSize * 0.4f, iconSize * 0.35f);
        foldPath.close();
    }

    //-- members
    private Path outlinePath = null;
    private Path foldPath    = null;

    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.drawPath(outlinePath, strokePaint);
        canvas.drawPath(foldPath, fillPaint);
    }
}
