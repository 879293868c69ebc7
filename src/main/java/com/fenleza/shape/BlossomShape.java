/*
 * Supplies a scalloped outline in two forms. createPath builds a closed Path of cubic curves and
 * short lines sized to a w-by-h area, with every offset scaled by the shorter side. createPainter
 * hands out a BlossomPathBuilder whose updateShape rebuilds a fixed-proportion version of the
 * outline, plus a central bounds rectangle, from iconSize, writing the path and bounds fields it
 * inherits. The two outlines share no code, so a change to one must be made to the other by hand.
 * The three getters return constants for this shape.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class BlossomShape extends PathShape {

    @Override
    public final int getKind() {
        return 224;
    }

    @Override
    public final float getPaddingRatio() {
        return 0.06f;
    }

    @Override
    public final boolean isCurved() {
        return true;
    }

    @Override
    public final Path createPath(int w, int h) {
        // The shorter side scales every offset, so on a non-square view the corner scallops keep
        // their size and only the curves ending at wmid or hmid stretch along the longer side.
        final float min = (w > h) ? h : w;
        // outline is inset by 1% of the shorter side
        final float pv = min * 0.01f;
        // pw and ph are the right and bottom inset edges, mirroring pv on the left and top; at
        // w=h=100 this gives pv=1, pw=ph=99 and wmid=hmid=50.
        final float pw = w - pv;
        final float ph = h - pv;
        final float wmid = w * 0.5f;
        final float hmid = h * 0.5f;

        final float p1 = min * 0.025f;

        // p2 and p7 are negative, so control points built from them fall outside the inset line;
        // at min=100, pv+p7 is -0.5, just past the view's top edge.
        final float p2 = min *-0.01f;
        final float p3 = min * 0.08f;

        // p4 is zero, so points at pv+p4 lie on the inset line itself.
        final float p4 = min * 0.0f;
        final float p5 = min * 0.055f;

        final float p6 = min * 0.015f;
        final float p7 = min *-0.015f;

        final float p8 = min * 0.095f;
        final float p9 = min * 0.065f;

        final float pA = min * 0.165f;
        final float pB = min * 0.17f;

        final float pC = min * 0.26f;
        final float pD = min * 0.215f;

        final float pE = min * 0.32f;
        final float pF = min * 0.305f;

        final float pG = min * 0.37f;

        final float pH = min * 0.035f;

        Path path = new Path();

        // The outline starts at the top-left corner, (3.5, 3.5) at 100x100, and runs along the
        // top, right, bottom and left edges in that order. Each later edge repeats the top edge's
        // offsets turned a quarter turn: a top point (pv+a, pv+b) becomes (pw-b, pv+a) on the
        // right, (pw-a, ph-b) on the bottom and (pv+b, ph-a) on the left. Any edit to one edge
        // must therefore be copied to all four.
        path.moveTo(pv + p1, pv + p1);
        path.cubicTo(pv + p9, pv + p2, pv + pA, pv + p3, pv + pB, pv + p1);
        path.lineTo(pv + pC, pv + p4);
        path.cubicTo(pv + pD, pv + p5, pv + pE, pv + p5, pv + pF, pv + p6);
        // This curve reaches the top midpoint at (wmid, pv+pv), 2% of the shorter side below the
        // top. The next curve mirrors it about wmid by swapping pv+ for pw- in x.
        path.cubicTo(pv + pG, pv + p7, wmid - pH, pv + p8, wmid, pv + pv);
        path.cubicTo(wmid + pH, pv + p8, pw - pG, pv + p7, pw - pF, pv + p6);
        path.cubicTo(pw - pE, pv + p5, pw - pD, pv + p5, pw - pC, pv + p4);
        path.lineTo(pw - pB, pv + p1);
        path.cubicTo(pw - pA, pv + p3, pw - p9, pv + p2, pw - p1, pv + p1);
        path.cubicTo(pw - p2, pv + p9, pw - p3, pv + pA, pw - p1, pv + pB);
        path.lineTo(pw - p4, pv + pC);
        path.cubicTo(pw - p5, pv + pD, pw - p5, pv + pE, pw - p6, pv + pF);
        path.cubicTo(pw - p7, pv + pG, pw - p8, hmid - pH, pw - pv, hmid);
        path.cubicTo(pw - p8, hmid + pH, pw - p7, ph - pG, pw - p6, ph - pF);
        path.cubicTo(pw - p5, ph - pE, pw - p5, ph - pD, pw - p4, ph - pC);
        path.lineTo(pw - p1, ph - pB);
        path.cubicTo(pw - p3, ph - pA, pw - p2, ph - p9, pw - p1, ph - p1);
        path.cubicTo(pw - p9, ph - p2, pw - pA, ph - p3, pw - pB, ph - p1);
        path.lineTo(pw - pC, ph - p4);
        path.cubicTo(pw - pD, ph - p5, pw - pE, ph - p5, pw - pF, ph - p6);
        path.cubicTo(pw - pG, ph - p7, wmid + pH, ph - p8, wmid, ph - pv);
        path.cubicTo(wmid - pH, ph - p8, pv + pG, ph - p7, pv + pF, ph - p6);
        path.cubicTo(pv + pE, ph - p5, pv + pD, ph - p5, pv + pC, ph - p4);
        path.lineTo(pv + pB, ph - p1);
        path.cubicTo(pv + pA, ph - p3, pv + p9, ph - p2, pv + p1, ph - p1);
        path.cubicTo(pv + p2, ph - p9, pv + p3, ph - pA, pv + p1, ph - pB);
        path.lineTo(pv + p4, ph - pC);
        path.cubicTo(pv + p5, ph - pD, pv + p5, ph - pE, pv + p6, ph - pF);
        path.cubicTo(pv + p7, ph - pG, pv + p8, hmid + pH, pv + pv, hmid);
        path.cubicTo(pv + p8, hmid - pH, pv + p7, pv + pG, pv + p6, pv + pF);
        path.cubicTo(pv + p5, pv + pE, pv + p5, pv + pD, pv + p4, pv + pC);
        path.lineTo(pv + p1, pv + pB);
        path.cubicTo(pv + p3, pv + pA, pv + p2, pv + p9, pv + p1, pv + p1);
        // The last curve already returns to the start point, so close() only seals the contour.
        path.close();

        return path;
    }

    @Override
    public final IconDrawable createPainter() {
        return new BlossomPathBuilder();
    }

    static final class BlossomPathBuilder extends PathPainter {
        public BlossomPathBuilder() {}

        @Override
        public final void updateShape() {
            // The path and bounds fields are reused across calls; reset() clears the previous
            // contour, so repeated updates draw one outline instead of appending another.
            path = (path != null) ? path : new Path();
            path.reset();
            // Coordinates are fixed fractions of iconSize spanning 0.1 to 0.9, with the same
            // quarter-turn symmetry as createPath; at iconSize=100 the start is (14.4, 14.4) and
            // the top midpoint is (50, 11.9).
            path.moveTo(iconSize * 0.144f, iconSize * 0.144f);
            path.cubicTo(iconSize * 0.175f, iconSize * 0.112f, iconSize * 0.243f, iconSize * 0.191f, iconSize * 0.247f, iconSize * 0.131f);
            path.lineTo(iconSize * 0.317f, iconSize * 0.112f);
            path.cubicTo(iconSize * 0.27f, iconSize * 0.175f, iconSize * 0.366f, iconSize * 0.175f, iconSize * 0.354f, iconSize * 0.128f);
            path.cubicTo(iconSize * 0.405f, iconSize * 0.1f, iconSize * 0.472f, iconSize * 0.215f, iconSize * 0.5f, iconSize * 0.119f);
            path.cubicTo(iconSize * 0.528f, iconSize * 0.215f, iconSize * 0.595f, iconSize * 0.1f, iconSize * 0.646f, iconSize * 0.128f);
            path.cubicTo(iconSize * 0.634f, iconSize * 0.175f, iconSize * 0.73f, iconSize * 0.175f, iconSize * 0.683f, iconSize * 0.112f);
            path.lineTo(iconSize * 0.753f, iconSize * 0.131f);
            path.cubicTo(iconSize * 0.757f, iconSize * 0.191f, iconSize * 0.825f, iconSize * 0.112f, iconSize * 0.856f, iconSize * 0.144f);
            path.cubicTo(iconSize * 0.888f, iconSize * 0.175f, iconSize * 0.809f, iconSize * 0.243f, iconSize * 0.869f, iconSize * 0.247f);
            path.lineTo(iconSize * 0.888f, iconSize * 0.317f);
            path.cubicTo(iconSize * 0.825f, iconSize * 0.27f, iconSize * 0.825f, iconSize * 0.366f, iconSize * 0.872f, iconSize * 0.354f);
            path.cubicTo(iconSize * 0.9f, iconSize * 0.405f, iconSize * 0.785f, iconSize * 0.472f, iconSize * 0.881f, iconSize * 0.5f);
            path.cubicTo(iconSize * 0.785f, iconSize * 0.528f, iconSize * 0.9f, iconSize * 0.595f, iconSize * 0.872f, iconSize * 0.646f);
            path.cubicTo(iconSize * 0.825f, iconSize * 0.634f, iconSize * 0.825f, iconSize * 0.73f, iconSize * 0.888f, iconSize * 0.683f);
            path.lineTo(iconSize * 0.869f, iconSize * 0.753f);
            path.cubicTo(iconSize * 0.809f, iconSize * 0.757f, iconSize * 0.888f, iconSize * 0.825f, iconSize * 0.856f, iconSize * 0.856f);
            path.cubicTo(iconSize * 0.825f, iconSize * 0.888f, iconSize * 0.757f, iconSize * 0.809f, iconSize * 0.753f, iconSize * 0.869f);
            path.lineTo(iconSize * 0.683f, iconSize * 0.888f);
            path.cubicTo(iconSize * 0.73f, iconSize * 0.825f, iconSize * 0.634f, iconSize * 0.825f, iconSize * 0.646f, iconSize * 0.872f);
            path.cubicTo(iconSize * 0.595f, iconSize * 0.9f, iconSize * 0.528f, iconSize * 0.785f, iconSize * 0.5f, iconSize * 0.881f);
            path.cubicTo(iconSize * 0.472f, iconSize * 0.785f, iconSize * 0.405f, iconSize * 0.9f, iconSize * 0.354f, iconSize * 0.872f);
            path.cubicTo(iconSize * 0.366f, iconSize * 0.825f, iconSize * 0.27f, iconSize * 0.825f, iconSize * 0.317f, iconSize * 0.888f);
            path.lineTo(iconSize * 0.247f, iconSize * 0.869f);
            path.cubicTo(iconSize * 0.243f, iconSize * 0.809f, iconSize * 0.175f, iconSize * 0.888f, iconSize * 0.144f, iconSize * 0.856f);
            path.cubicTo(iconSize * 0.112f, iconSize * 0.825f, iconSize * 0.191f, iconSize * 0.757f, iconSize * 0.131f, iconSize * 0.753f);
            path.lineTo(iconSize * 0.112f, iconSize * 0.683f);
            path.cubicTo(iconSize * 0.175f, iconSize * 0.73f, iconSize * 0.175f, iconSize * 0.634f, iconSize * 0.128f, iconSize * 0.646f);
            path.cubicTo(iconSize * 0.1f, iconSize * 0.595f, iconSize * 0.215f, iconSize * 0.528f, iconSize * 0.119f, iconSize * 0.5f);
            path.cubicTo(iconSize * 0.215f, iconSize * 0.472f, iconSize * 0.1f, iconSize * 0.405f, iconSize * 0.128f, iconSize * 0.354f);
            path.cubicTo(iconSize * 0.175f, iconSize * 0.366f, iconSize * 0.175f, iconSize * 0.27f, iconSize * 0.112f, iconSize * 0.317f);
            path.lineTo(iconSize * 0.131f, iconSize * 0.247f);
            path.cubicTo(iconSize * 0.191f, iconSize * 0.243f, iconSize * 0.112f, iconSize * 0.175f, iconSize * 0.144f, iconSize * 0.144f);
            path.close();

            bounds = (bounds != null) ? bounds : new RectF();
            // Sets bounds to the central square from 24.5% to 75.5% of iconSize; at iconSize=100
            // that is (24.5, 24.5, 75.5, 75.5), 51 units across.
            final float pad = iconSize * 0.245f;
            bounds.set(pad, pad, iconSize * 0.755f, iconSize * 0.755f);
        }
    }
}
