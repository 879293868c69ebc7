/*
 * Builds a closed, wavy, four-sided outline for the shape framework and supplies a painter that
 * draws a fixed-proportion version of it. createPath scales every wave offset by the shorter side,
 * so the ornaments keep their size on non-square bounds. It traces one decorated top edge and
 * repeats it on the right, bottom and left by swapping or mirroring coordinates. The nested
 * Template rebuilds the same 40-segment sequence of cubic and quadratic curves from constant
 * fractions of iconSize, reusing its Path and RectF on each call.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class BlobShape extends PathShape {
    @Override
    public final boolean isCurved() { return true; }

    @Override
    public final int getKind() { return 221; }

    @Override
    public final float getPaddingRatio() {
        return  0.055f;
    }

    @Override
    public final Path createPath(int width, int height) {
        // sl is the shorter side, and every offset below is a fraction of it. For example, with
        // width 200 and height 100, sl = 100, pl = 1, lw = 199, lh = 99, lxc = 100 and lyc = 50.
        float sl = width;
        if (width > height) sl = height;
        // pl is an inset of 1% of sl from all four edges, so the outline's outer extremes sit at
        // pl and at lw or lh rather than on the view border.
        float pl = sl * 0.01f;
        float lw = width - pl;
        float lh = height - pl;
        float lxc = width * 0.5f;
        float lyc = height * 0.5f;
        // lpx2 is zero, so pl + lpx2 is exactly pl. lpx4 and lpx8 are negative, so those control
        // points lie outside the inset line; with sl = 100, pl + lpx4 = 1 - 3 = -2.
        float lpx1 = sl*0.025f; float lpx2 = sl*0.00f;
        float lpx3 = sl*0.1f; float lpx4 = sl*-0.03f; float lpx5 = sl*0.015f; float lpx6 = sl*0.065f;
        float lpx7 = sl*0.08f; float lpx8 = sl*-0.02f; float lpx9 = sl*0.03f; float lpx10 = sl*0.07f;
        float lpx11 = sl*0.09f; float lpx12 = sl*0.135f; float lpx13 = sl*0.095f; float lpx14 = sl*0.15f;
        float lpx15 = sl*0.18f; float lpx16 = sl*0.23f; float lpx17 = sl*0.28f; float lpx18 = sl*0.19f;
        float lpx19 = sl*0.145f; float lpx20 = sl*0.12f; float lpx21 = sl*0.13f; float lpx22 = sl*0.06f;

        Path lPath = new Path();

        // Wavy outline traced clockwise: top edge, right edge, bottom edge, left edge.
        lPath.moveTo(pl + lpx1, pl + lpx1);
        // The top-left corner lobe ends at x = pl + lpx20 and y = pl + pl, which is twice the
        // inset. With sl = 100 that is the point (13, 2).
        lPath.cubicTo(pl + lpx22, pl + lpx2, pl + lpx21, pl + lpx10, pl + lpx20, pl + pl);
        lPath.quadTo(pl + lpx19, pl + lpx9, pl + lpx18, pl + lpx5);
        // This cubic bridges the corner ornament to the centre ornament. It is the only top-edge
        // segment whose length depends on width rather than sl; at 200x100 it runs from x = 20 to
        // x = 82.
        lPath.cubicTo(pl + lpx17, pl + lpx8, lxc - lpx16, pl + lpx7, lxc - lpx15, pl + lpx5);
        lPath.cubicTo(lxc - lpx14, pl + lpx6, lxc - lpx13, pl + lpx1, lxc - lpx12, pl + lpx5);
        lPath.cubicTo(lxc - lpx11, pl + lpx4, lxc - lpx1, pl + lpx3, lxc, pl + lpx2);
        lPath.cubicTo(lxc + lpx1, pl + lpx3, lxc + lpx11, pl + lpx4, lxc + lpx12, pl + lpx5);
        lPath.cubicTo(lxc + lpx13, pl + lpx1, lxc + lpx14, pl + lpx6, lxc + lpx15, pl + lpx5);
        lPath.cubicTo(lxc + lpx16, pl + lpx7, lw - lpx17, pl + lpx8, lw - lpx18, pl + lpx5);
        lPath.quadTo(lw - lpx19, pl + lpx9, lw - lpx20, pl + pl);
        lPath.cubicTo(lw - lpx21, pl + lpx10, lw - lpx22, pl + lpx2, lw - lpx1, pl + lpx1);
        // The right edge uses the top edge's offsets with x and y swapped, measured inward from
        // lw. Its outermost point is (lw - lpx2, lyc), which equals (lw, lyc).
        lPath.cubicTo(lw - lpx2, pl + lpx22, lw - lpx10, pl + lpx21, lw - pl, pl + lpx20);
        lPath.quadTo(lw - lpx9, pl + lpx19, lw - lpx5, pl + lpx18);
        lPath.cubicTo(lw - lpx8, pl + lpx17, lw - lpx7, lyc - lpx16, lw - lpx5, lyc - lpx15);
        lPath.cubicTo(lw - lpx6, lyc - lpx14, lw - lpx1, lyc - lpx13, lw - lpx5, lyc - lpx12);
        lPath.cubicTo(lw - lpx4, lyc - lpx11, lw - lpx3, lyc - lpx1, lw - lpx2, lyc);
        lPath.cubicTo(lw - lpx3, lyc + lpx1, lw - lpx4, lyc + lpx11, lw - lpx5, lyc + lpx12);
        lPath.cubicTo(lw - lpx1, lyc + lpx13, lw - lpx6, lyc + lpx14, lw - lpx5, lyc + lpx15);
        lPath.cubicTo(lw - lpx7, lyc + lpx16, lw - lpx8, lh - lpx17, lw - lpx5, lh - lpx18);
        lPath.quadTo(lw - lpx9, lh - lpx19, lw - pl, lh - lpx20);
        // The bottom edge mirrors the top edge vertically, using lh minus each offset in place of
        // pl plus it, and runs right to left to keep the trace going clockwise.
        lPath.cubicTo(lw - lpx10, lh - lpx21, lw - lpx2, lh - lpx22, lw - lpx1, lh - lpx1);
        lPath.cubicTo(lw - lpx22, lh - lpx2, lw - lpx21, lh - lpx10, lw - lpx20, lh - pl);
        lPath.quadTo(lw - lpx19, lh - lpx9, lw - lpx18, lh - lpx5);
        lPath.cubicTo(lw - lpx17, lh - lpx8, lxc + lpx16, lh - lpx7, lxc + lpx15, lh - lpx5);
        lPath.cubicTo(lxc + lpx14, lh - lpx6, lxc + lpx13, lh - lpx1, lxc + lpx12, lh - lpx5);
        lPath.cubicTo(lxc + lpx11, lh - lpx4, lxc + lpx1, lh - lpx3, lxc, lh - lpx2);
        lPath.cubicTo(lxc - lpx1, lh - lpx3, lxc - lpx11, lh - lpx4, lxc - lpx12, lh - lpx5);
        lPath.cubicTo(lxc - lpx13, lh - lpx1, lxc - lpx14, lh - lpx6, lxc - lpx15, lh - lpx5);
        lPath.cubicTo(lxc - lpx16, lh - lpx7, pl + lpx17, lh - lpx8, pl + lpx18, lh - lpx5);
        lPath.quadTo(pl + lpx19, lh - lpx9, pl + lpx20, lh - pl);
        lPath.cubicTo(pl + lpx21, lh - lpx10, pl + lpx22, lh - lpx2, pl + lpx1, lh - lpx1);
        // The left edge mirrors the right edge about the vertical axis, running bottom to top,
        // with its outermost point at (pl, lyc).
        lPath.cubicTo(pl + lpx2, lh - lpx22, pl + lpx10, lh - lpx21, pl + pl, lh - lpx20);
        lPath.quadTo(pl + lpx9, lh - lpx19, pl + lpx5, lh - lpx18);
        lPath.cubicTo(pl + lpx8, lh - lpx17, pl + lpx7, lyc + lpx16, pl + lpx5, lyc + lpx15);
        lPath.cubicTo(pl + lpx6, lyc + lpx14, pl + lpx1, lyc + lpx13, pl + lpx5, lyc + lpx12);
        lPath.cubicTo(pl + lpx4, lyc + lpx11, pl + lpx3, lyc + lpx1, pl + lpx2, lyc);
        lPath.cubicTo(pl + lpx3, lyc - lpx1, pl + lpx4, lyc - lpx11, pl + lpx5, lyc - lpx12);
        lPath.cubicTo(pl + lpx1, lyc - lpx13, pl + lpx6, lyc - lpx14, pl + lpx5, lyc - lpx15);
        lPath.cubicTo(pl + lpx7, lyc - lpx16, pl + lpx8, pl + lpx17, pl + lpx5, pl + lpx18);
        lPath.quadTo(pl + lpx9, pl + lpx19, pl + pl, pl + lpx20);
        // This segment ends exactly at the moveTo point, (pl + lpx1, pl + lpx1), so close() adds
        // no visible connecting line.
        lPath.cubicTo(pl + lpx10, pl + lpx21, pl + lpx2, pl + lpx22, pl + lpx1, pl + lpx1);
        lPath.close();

        return lPath;
    }

    @Override
    public final IconDrawable createPainter() {
        // Each call returns a new Template, so painters do not share their Path or bounds objects.
        return new Template();
    }

    /**
     * Template draws in fixed fractions of iconSize instead of the sl-based offsets. It keeps the
     * same order of cubic and quadratic segments as createPath, and the outline spans 0.119 to
     * 0.881 of iconSize on both axes.
     */
    static final class Template extends PathPainter {
        public Template() {}

        @Override
        public final void updateShape() {
            // The existing Path is reused when present. reset() clears the previous contour so
            // that repeated updateShape calls, such as after an iconSize change, do not stack
            // outlines.
            path = (path != null) ? path : new Path();
            path.reset();
            // The start is (0.148, 0.148) of iconSize, and the final segment returns to the same
            // point. With iconSize 100 that is (14.8, 14.8).
            path.moveTo(iconSize*0.148f, iconSize*0.148f);
            path.cubicTo(iconSize*0.168f, iconSize*0.131f, iconSize*0.207f, iconSize*0.191f, iconSize*0.207f, iconSize*0.136f);
            path.quadTo(iconSize*0.227f, iconSize*0.159f, iconSize*0.262f, iconSize*0.136f);
            path.cubicTo(iconSize*0.326f, iconSize*0.08f, iconSize*0.317f, iconSize*0.207f, iconSize*0.357f, iconSize*0.131f);
            path.cubicTo(iconSize*0.381f, iconSize*0.199f, iconSize*0.436f, iconSize*0.139f, iconSize*0.393f, iconSize*0.131f);
            // Reaches the top-centre peak at (0.5, 0.119). The following five segments mirror the
            // preceding five about x = 0.5, for example end x 0.393 becomes 0.607.
            path.cubicTo(iconSize*0.433f, iconSize*0.08f, iconSize*0.48f, iconSize*0.223f, iconSize*0.5f, iconSize*0.119f);
            path.cubicTo(iconSize*0.52f, iconSize*0.223f, iconSize*0.567f, iconSize*0.08f, iconSize*0.607f, iconSize*0.131f);
            path.cubicTo(iconSize*0.564f, iconSize*0.139f, iconSize*0.619f, iconSize*0.199f, iconSize*0.643f, iconSize*0.131f);
            path.cubicTo(iconSize*0.683f, iconSize*0.207f, iconSize*0.674f, iconSize*0.08f, iconSize*0.738f, iconSize*0.136f);
            path.quadTo(iconSize*0.773f, iconSize*0.159f, iconSize*0.793f, iconSize*0.136f);
            path.cubicTo(iconSize*0.793f, iconSize*0.191f, iconSize*0.832f, iconSize*0.131f, iconSize*0.852f, iconSize*0.148f);
            path.cubicTo(iconSize*0.869f, iconSize*0.168f, iconSize*0.809f, iconSize*0.207f, iconSize*0.864f, iconSize*0.207f);
            path.quadTo(iconSize*0.841f, iconSize*0.227f, iconSize*0.864f, iconSize*0.262f);
            path.cubicTo(iconSize*0.92f, iconSize*0.326f, iconSize*0.793f, iconSize*0.317f, iconSize*0.869f, iconSize*0.357f);
            path.cubicTo(iconSize*0.801f, iconSize*0.381f, iconSize*0.861f, iconSize*0.436f, iconSize*0.869f, iconSize*0.393f);
            // Reaches the right-edge extreme at (0.881, 0.5), the same distance from the border as
            // the top peak, so the outline is symmetric about both centre lines.
            path.cubicTo(iconSize*0.92f, iconSize*0.433f, iconSize*0.777f, iconSize*0.48f, iconSize*0.881f, iconSize*0.5f);
            path.cubicTo(iconSize*0.777f, iconSize*0.52f, iconSize*0.92f, iconSize*0.567f, iconSize*0.869f, iconSize*0.607f);
            path.cubicTo(iconSize*0.861f, iconSize*0.564f, iconSize*0.801f, iconSize*0.619f, iconSize*0.869f, iconSize*0.643f);
            path.cubicTo(iconSize*0.793f, iconSize*0.683f, iconSize*0.92f, iconSize*0.674f, iconSize*0.864f, iconSize*0.738f);
            path.quadTo(iconSize*0.841f, iconSize*0.773f, iconSize*0.864f, iconSize*0.793f);
            path.cubicTo(iconSize*0.809f, iconSize*0.793f, iconSize*0.869f, iconSize*0.832f, iconSize*0.852f, iconSize*0.852f);
            path.cubicTo(iconSize*0.832f, iconSize*0.869f, iconSize*0.793f, iconSize*0.809f, iconSize*0.793f, iconSize*0.864f);
            path.quadTo(iconSize*0.773f, iconSize*0.841f, iconSize*0.738f, iconSize*0.864f);
            path.cubicTo(iconSize*0.674f, iconSize*0.92f, iconSize*0.683f, iconSize*0.793f, iconSize*0.643f, iconSize*0.869f);
            path.cubicTo(iconSize*0.619f, iconSize*0.801f, iconSize*0.564f, iconSize*0.861f, iconSize*0.607f, iconSize*0.869f);
            path.cubicTo(iconSize*0.567f, iconSize*0.92f, iconSize*0.52f, iconSize*0.777f, iconSize*0.5f, iconSize*0.881f);
            path.cubicTo(iconSize*0.48f, iconSize*0.777f, iconSize*0.433f, iconSize*0.92f, iconSize*0.393f, iconSize*0.869f);
            path.cubicTo(iconSize*0.436f, iconSize*0.861f, iconSize*0.381f, iconSize*0.801f, iconSize*0.357f, iconSize*0.869f);
            path.cubicTo(iconSize*0.317f, iconSize*0.793f, iconSize*0.326f, iconSize*0.92f, iconSize*0.262f, iconSize*0.864f);
            path.quadTo(iconSize*0.227f, iconSize*0.841f, iconSize*0.207f, iconSize*0.864f);
            path.cubicTo(iconSize*0.207f, iconSize*0.809f, iconSize*0.168f, iconSize*0.869f, iconSize*0.148f, iconSize*0.852f);
            path.cubicTo(iconSize*0.131f, iconSize*0.832f, iconSize*0.191f, iconSize*0.793f, iconSize*0.136f, iconSize*0.793f);
            path.quadTo(iconSize*0.159f, iconSize*0.773f, iconSize*0.136f, iconSize*0.738f);
            path.cubicTo(iconSize*0.08f, iconSize*0.674f, iconSize*0.207f, iconSize*0.683f, iconSize*0.131f, iconSize*0.643f);
            path.cubicTo(iconSize*0.199f, iconSize*0.619f, iconSize*0.139f, iconSize*0.564f, iconSize*0.131f, iconSize*0.607f);
            path.cubicTo(iconSize*0.08f, iconSize*0.567f, iconSize*0.223f, iconSize*0.52f, iconSize*0.119f, iconSize*0.5f);
            path.cubicTo(iconSize*0.223f, iconSize*0.48f, iconSize*0.08f, iconSize*0.433f, iconSize*0.131f, iconSize*0.393f);
            path.cubicTo(iconSize*0.139f, iconSize*0.436f, iconSize*0.199f, iconSize*0.381f, iconSize*0.131f, iconSize*0.357f);
            path.cubicTo(iconSize*0.207f, iconSize*0.317f, iconSize*0.08f, iconSize*0.326f, iconSize*0.136f, iconSize*0.262f);
            path.quadTo(iconSize*0.159f, iconSize*0.227f, iconSize*0.136f, iconSize*0.207f);
            path.cubicTo(iconSize*0.191f, iconSize*0.207f, iconSize*0.131f, iconSize*0.168f, iconSize*0.148f, iconSize*0.148f);
            path.close();

            // The RectF is reused like path.
            bounds = (bounds != null) ? bounds : new RectF();
            // Sets a centred square that sits well inside the wavy outline. With iconSize 100 it
            // runs from (24.5, 24.5) to (75.5, 75.5), a side of 51.
            bounds.set(iconSize*0.245f, iconSize*0.245f, iconSize*0.755f, iconSize*0.755f);
        }
    }
}
