/*
 * Draws two right triangles on either side of a vertical guide line at x 0.5. The left one is only
 * outlined; the right one is filled and outlined. variant picks the right triangle's orientation,
 * and variant 2 also turns the whole drawing 90 degrees about the center. updateShape computes the
 * paths, the guide points and two stroke widths from iconSize. drawContent then switches
 * strokePaint between those two widths.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public final class FlipTriangleIcon extends IconDrawable {

    @Override
    protected final void onInit() {
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected final void updateShape() {
        //-- init or reset arrowPath
        if (arrowPath == null) {
            arrowPath = new Path();
        } else {
            arrowPath.reset();
        }
        //-- arrowPath
        arrowPath.moveTo(iconSize * 0.4f, iconSize * 0.2f);
        arrowPath.lineTo(iconSize * 0.4f, iconSize * 0.8f);
        arrowPath.lineTo(iconSize * 0.12f, iconSize * 0.8f);
        arrowPath.close();

        //-- init or reset trianglePath
        if (trianglePath == null) {
            trianglePath = new Path();
        } else {
            trianglePath.reset();
        }
        //-- triangle
        if (variant == 0) {
            // Variant 0 puts the right angle at the top left. Any other variant mirrors the left
            // triangle across x 0.5, so x 0.4 maps to 0.6 and x 0.12 to 0.88.
            trianglePath.moveTo(iconSize * 0.6f, iconSize * 0.2f);
            trianglePath.lineTo(iconSize * 0.88f, iconSize * 0.2f);
            trianglePath.lineTo(iconSize * 0.6f, iconSize * 0.8f);
            trianglePath.close();
        } else {
            trianglePath.moveTo(iconSize * 0.6f, iconSize * 0.2f);
            trianglePath.lineTo(iconSize * 0.6f, iconSize * 0.8f);
            trianglePath.lineTo(iconSize * 0.88f, iconSize * 0.8f);
            trianglePath.close();
        }

        //-- guide points
        if (guidePoints == null) {
            // Allocated once; its four values are rewritten on every rebuild.
            guidePoints = new float[4];
        }
        guidePoints[0] = iconSize * 0.5f;
        guidePoints[1] = iconSize * 0.1f;
        guidePoints[2] = iconSize * 0.5f;
        guidePoints[3] = iconSize * 0.9f;

        guideStrokeWidth = iconSize * 0.06f;
        outlineStrokeWidth = iconSize * 0.04f;
    }

    //-- members
    private Path   arrowPath   = null;
    private Path   trianglePath = null;

    private float[] guidePoints = null;
    private float   guideStrokeWidth = 0f;
    private float   outlineStrokeWidth = 0f;

    private int rotation2 = 0;
    private int variant = 0;

    /**
     * Only 2 adds the 90-degree turn; since updateShape tests only for 0, both 1 and 2 get the
     * mirrored triangle.
     */
    public FlipTriangleIcon(int variant) {
        this.variant = variant;
        if (this.variant == 2) {
            rotation2 = 90;
        } else {
            rotation2 = 0;
        }
    }

    /**
     * save/restore keeps the rotation from affecting later drawing on the same canvas. The outline
     * and the guide line share strokePaint, so its width is set before each use, and the guide
     * width stays on the paint afterwards.
     */
    @Override
    protected final void drawContent(Canvas canvas) {
        canvas.save();
        //-- rotate drawing
        canvas.rotate(rotation2, centerX, centerY);
        //-- icon outline
        strokePaint.setStrokeWidth(outlineStrokeWidth);
        canvas.drawPath(arrowPath, strokePaint);
        //-- triangle
        canvas.drawPath(trianglePath, fillPaint);
        canvas.drawPath(trianglePath, strokePaint);
        //-- guide line
        strokePaint.setStrokeWidth(guideStrokeWidth);
        canvas.drawLines(guidePoints, strokePaint);
        //-- restore
        canvas.restore();
    }
}
