/*
 * Supplies a square outline with cut corners and jagged, toothed edges, in two forms. createPath
 * builds a closed polygon of straight segments sized to a w-by-h area, with every offset scaled by
 * the shorter side. createPainter hands out a SerratedSquarePathBuilder whose updateShape rebuilds
 * a fixed-proportion version of the polygon, plus a central bounds rectangle, from iconSize,
 * writing the path and bounds fields it inherits. The two polygons share no code, so a change to
 * one must be made to the other by hand. The three getters return constants for this shape.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public final class SerratedSquareShape extends PathShape {

    @Override
    public final int getKind() {
        return 225;
    }

    @Override
    public final float getPaddingRatio() {
        return 0.055f;
    }

    @Override
    public final boolean isCurved() {
        return true;
    }

    @Override
    public final Path createPath(int w, int h) {
        // Scaling by the shorter side keeps the teeth the same size on a non-square view; only the
        // gaps next to the edge midpoints widen along the longer side.
        final float min = (w > h) ? h : w;
        // outline is inset by 1% of the shorter side
        final float pv = min * 0.01f;
        final float pw = w - pv;
        final float ph = h - pv;
        final float wmid = w * 0.5f;
        final float hmid = h * 0.5f;

        // These offsets set how deep each tooth sits. At min=100, once pv is added, a top point
        // lies 1 (p4), 1.5 (p5), 2.5 (p2), 4.5 (p1) or 5 (p3) units below the top. p4 and p5 mark
        // the outermost tips and p3 the deepest notches.
        final float p1 = min * 0.035f;
        final float p2 = min * 0.015f;
        final float p3 = min * 0.04f;
        final float p4 = min * 0.0f;
        final float p5 = min * 0.005f;

        // pA to pE place teeth measured from each corner, while pF and pG place them from the edge
        // midpoint. At 100x100, pv+pE is 31.5 and wmid-pF is 40; on a wider view that gap grows.
        final float pA = min * 0.155f;
        final float pB = min * 0.175f;
        final float pC = min * 0.23f;
        final float pD = min * 0.26f;
        final float pE = min * 0.305f;

        final float pF = min * 0.1f;
        final float pG = min * 0.03f;
        Path path = new Path();

        // The polygon starts just right of the top-left corner and runs clockwise on screen: top,
        // right, bottom, left. The corner is cut by a diagonal from (pv+pv, pv+p3) to (pv+p3,
        // pv+pv), from (2, 5) to (5, 2) at min=100. The straight runs beside the cut lie at pv+pv,
        // not pv.
        path.moveTo(pv + p3     , pv + pv);
        path.lineTo(pv + pA     , pv + pv);
        path.lineTo(pv + pB     , pv + p1);
        path.lineTo(pv + pC     , pv + p2);
        path.lineTo(pv + pD     , pv + p3);
        path.lineTo(pv + pE     , pv + p4);
        path.lineTo(wmid - pF   , pv + p2);
        path.lineTo(wmid - pG   , pv + p3);
        // This is the top edge's centre tooth; the points before and after it mirror each other
        // about wmid.
        path.lineTo(wmid        , pv + p5);
        path.lineTo(wmid + pG   , pv + p3);
        path.lineTo(wmid + pF   , pv + p2);
        path.lineTo(pw - pE     , pv + p4);
        path.lineTo(pw - pD     , pv + p3);
        path.lineTo(pw - pC     , pv + p2);
        path.lineTo(pw - pB     , pv + p1);
        path.lineTo(pw - pA     , pv + pv);
        path.lineTo(pw - p3     , pv + pv);
        path.lineTo(pw - pv     , pv + p3);

        // The right edge repeats the top edge turned a quarter turn: a top point (pv+a, pv+b)
        // becomes (pw-b, pv+a). The bottom edge uses (pw-a, ph-b) and the left edge (pv+b, ph-a),
        // so a tooth changed on one side must be changed on all four.
        path.lineTo(pw - pv     , pv + pA);
        path.lineTo(pw - p1     , pv + pB);
        path.lineTo(pw - p2     , pv + pC);
        path.lineTo(pw - p3     , pv + pD);
        path.lineTo(pw - p4     , pv + pE);
        path.lineTo(pw - p2     , hmid - pF);
        path.lineTo(pw - p3     , hmid - pG);

        // The right edge's centre tooth sits at hmid, so it follows the view's height rather than
        // min.
        path.lineTo(pw - p5     , hmid   );

        path.lineTo(pw - p3     , hmid + pG);
        path.lineTo(pw - p2     , hmid + pF);
        path.lineTo(pw - p4     , ph - pE);
        path.lineTo(pw - p3     , ph - pD);
        path.lineTo(pw - p2     , ph - pC);
        path.lineTo(pw - p1     , ph - pB);
        path.lineTo(pw - pv     , ph - pA);
        path.lineTo(pw - pv     , ph - p3);
        path.lineTo(pw - p3     , ph - pv);
        path.lineTo(pw - pA     , ph - pv);
        path.lineTo(pw - pB     , ph - p1);
        path.lineTo(pw - pC     , ph - p2);
        path.lineTo(pw - pD     , ph - p3);
        path.lineTo(pw - pE     , ph - p4);
        path.lineTo(wmid + pF   , ph - p2);
        path.lineTo(wmid + pG   , ph - p3);
        path.lineTo(wmid        , ph - p5);
        path.lineTo(wmid - pG   , ph - p3);
        path.lineTo(wmid - pF   , ph - p2);
        path.lineTo(pv + pE     , ph - p4);
        path.lineTo(pv + pD     , ph - p3);
        path.lineTo(pv + pC     , ph - p2);
        path.lineTo(pv + pB     , ph - p1);
        path.lineTo(pv + pA     , ph - pv);
        path.lineTo(pv + p3     , ph - pv);
        path.lineTo(pv + pv     , ph - p3);
        path.lineTo(pv + pv     , ph - pA);
        path.lineTo(pv + p1     , ph - pB);
        path.lineTo(pv + p2     , ph - pC);
        path.lineTo(pv + p3     , ph - pD);
        path.lineTo(pv + p4     , ph - pE);
        path.lineTo(pv + p2     , hmid + pF);
        path.lineTo(pv + p3     , hmid + pG);
        path.lineTo(pv + p5     , hmid   );
        path.lineTo(pv + p3     , hmid - pG);
        path.lineTo(pv + p2     , hmid - pF);
        path.lineTo(pv + p4     , pv + pE);
        path.lineTo(pv + p3     , pv + pD);
        path.lineTo(pv + p2     , pv + pC);
        path.lineTo(pv + p1     , pv + pB);
        path.lineTo(pv + pv     , pv + pA);
        // This vertex ends the top-left corner cut; close() draws the diagonal back to the start
        // point.
        path.lineTo(pv + pv     , pv + p3);
        path.close();

        return path;
    }

    @Override
    public final IconDrawable createPainter() {
        return new SerratedSquarePathBuilder();
    }

    static final class SerratedSquarePathBuilder extends PathPainter {
        public SerratedSquarePathBuilder() {}

        @Override
        public final void updateShape() {
            // The path field is reused across calls; reset() drops the previous polygon so updates
            // never stack two outlines.
            path = (path != null) ? path : new Path();
            path.reset();
            // At iconSize=100 the polygon starts at (14.8, 12.4), its corner cut ends at (12.4,
            // 14.8), and the top centre tooth is at (50, 11.9). Each edge repeats the top edge's
            // fractions turned a quarter turn: the top point (0.25, 0.156) reappears as (0.844,
            // 0.25) on the right.
            path.moveTo(iconSize * 0.148f, iconSize * 0.124f);
            path.lineTo(iconSize * 0.235f, iconSize * 0.124f);
            path.lineTo(iconSize * 0.25f , iconSize * 0.156f);
            path.lineTo(iconSize * 0.294f, iconSize * 0.124f);
            path.lineTo(iconSize * 0.317f, iconSize * 0.159f);
            path.lineTo(iconSize * 0.354f, iconSize * 0.112f);
            path.lineTo(iconSize * 0.421f, iconSize * 0.128f);
            path.lineTo(iconSize * 0.476f, iconSize * 0.159f);
            path.lineTo(iconSize * 0.5f  , iconSize * 0.119f);
            path.lineTo(iconSize * 0.524f, iconSize * 0.159f);
            path.lineTo(iconSize * 0.579f, iconSize * 0.128f);
            path.lineTo(iconSize * 0.646f, iconSize * 0.112f);
            path.lineTo(iconSize * 0.683f, iconSize * 0.159f);
            path.lineTo(iconSize * 0.706f, iconSize * 0.124f);
            path.lineTo(iconSize * 0.75f , iconSize * 0.156f);
            path.lineTo(iconSize * 0.765f, iconSize * 0.124f);
            path.lineTo(iconSize * 0.852f, iconSize * 0.124f);
            path.lineTo(iconSize * 0.876f, iconSize * 0.148f);
            path.lineTo(iconSize * 0.876f, iconSize * 0.235f);
            path.lineTo(iconSize * 0.844f, iconSize * 0.25f );
            path.lineTo(iconSize * 0.876f, iconSize * 0.294f);
            path.lineTo(iconSize * 0.841f, iconSize * 0.317f);
            path.lineTo(iconSize * 0.888f, iconSize * 0.354f);
            path.lineTo(iconSize * 0.872f, iconSize * 0.421f);
            path.lineTo(iconSize * 0.841f, iconSize * 0.476f);
            path.lineTo(iconSize * 0.881f, iconSize * 0.5f  );
            path.lineTo(iconSize * 0.841f, iconSize * 0.524f);
            path.lineTo(iconSize * 0.872f, iconSize * 0.579f);
            path.lineTo(iconSize * 0.888f, iconSize * 0.646f);
            path.lineTo(iconSize * 0.841f, iconSize * 0.683f);
            path.lineTo(iconSize * 0.876f, iconSize * 0.706f);
            path.lineTo(iconSize * 0.844f, iconSize * 0.75f );
            path.lineTo(iconSize * 0.876f, iconSize * 0.765f);
            path.lineTo(iconSize * 0.876f, iconSize * 0.852f);
            path.lineTo(iconSize * 0.852f, iconSize * 0.876f);
            path.lineTo(iconSize * 0.765f, iconSize * 0.876f);
            path.lineTo(iconSize * 0.75f , iconSize * 0.844f);
            path.lineTo(iconSize * 0.706f, iconSize * 0.876f);
            path.lineTo(iconSize * 0.683f, iconSize * 0.841f);
            path.lineTo(iconSize * 0.646f, iconSize * 0.888f);
            path.lineTo(iconSize * 0.579f, iconSize * 0.872f);
            path.lineTo(iconSize * 0.524f, iconSize * 0.841f);
            path.lineTo(iconSize * 0.5f  , iconSize * 0.881f);
            path.lineTo(iconSize * 0.476f, iconSize * 0.841f);
            path.lineTo(iconSize * 0.421f, iconSize * 0.872f);
            path.lineTo(iconSize * 0.354f, iconSize * 0.888f);
            path.lineTo(iconSize * 0.317f, iconSize * 0.841f);
            path.lineTo(iconSize * 0.294f, iconSize * 0.876f);
            path.lineTo(iconSize * 0.25f , iconSize * 0.844f);
            path.lineTo(iconSize * 0.235f, iconSize * 0.876f);
            path.lineTo(iconSize * 0.148f, iconSize * 0.876f);
            path.lineTo(iconSize * 0.124f, iconSize * 0.852f);
            path.lineTo(iconSize * 0.124f, iconSize * 0.765f);
            path.lineTo(iconSize * 0.156f, iconSize * 0.75f );
            path.lineTo(iconSize * 0.124f, iconSize * 0.706f);
            path.lineTo(iconSize * 0.159f, iconSize * 0.683f);
            path.lineTo(iconSize * 0.112f, iconSize * 0.646f);
            path.lineTo(iconSize * 0.128f, iconSize * 0.579f);
            path.lineTo(iconSize * 0.159f, iconSize * 0.524f);
            path.lineTo(iconSize * 0.119f, iconSize * 0.5f  );
            path.lineTo(iconSize * 0.159f, iconSize * 0.476f);
            path.lineTo(iconSize * 0.128f, iconSize * 0.421f);
            path.lineTo(iconSize * 0.112f, iconSize * 0.354f);
            path.lineTo(iconSize * 0.159f, iconSize * 0.317f);
            path.lineTo(iconSize * 0.124f, iconSize * 0.294f);
            path.lineTo(iconSize * 0.156f, iconSize * 0.25f );
            path.lineTo(iconSize * 0.124f, iconSize * 0.235f);
            path.lineTo(iconSize * 0.124f, iconSize * 0.148f);
            path.close();

            // bounds is reused like path and becomes the central square from 24.5% to 75.5% of
            // iconSize, (24.5, 24.5, 75.5, 75.5) at iconSize=100.
            bounds = (bounds != null) ? bounds : new RectF();
            final float pad = iconSize * 0.245f;
            bounds.set(pad, pad, iconSize * 0.755f, iconSize * 0.755f);
        }
    }
}
