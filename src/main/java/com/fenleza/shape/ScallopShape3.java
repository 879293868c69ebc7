/*
 * Builds a closed scallop-edged outline in two independent ways. createPath traces it from a width
 * and height, with every offset scaled by the shorter side. It walks the top edge left to right,
 * then the right edge down, the bottom edge right to left and the left edge up, using cubic and
 * quadratic segments. The nested painter rebuilds a square, fixed-proportion version sized by
 * iconSize into a reused path, and sets an inner bounds rectangle. The two share no state, and
 * each computes its own coordinates.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

// Scallop-edged shape.
public final class ScallopShape3 extends PathShape {
    @Override
    public final Path createPath(int width, int height) {
        // side is the smaller of width and height, so the lobes keep their size on a non-square
        // view. For example, width 200 and height 100 give side 100.
        final float side = width > height ? height : width;
        // The inset is 1% of side on all four edges. With side 100 it is 1, so right is width
        // minus 1 and bottom is height minus 1.
        final float margin = 0.01F * side;
        final float w = width;
        final float right = w - margin;
        final float h = height;
        final float bottom = h - margin;
        // The centers use the full width and height, not the inset box. The mid-edge scallops sit
        // on the true middle, and each edge's lobes mirror around it.
        final float centerX = w * 0.5F;
        final float centerY = h * 0.5F;

        // Offsets scaled by the shorter side; "N" marks a negative factor.
        final float s020 = 0.02F * side;
        // Offsets with a negative factor put control points outward. For example, margin + sN030
        // with side 100 is 1 - 3 = -2, which lies beyond the canvas edge. The curves bulge toward
        // these points, while the segment endpoints stay inside the inset.
        final float sN030 = side * -0.03F;
        final float s085 = side * 0.085F;
        final float s015 = side * 0.015F;
        final float s080 = side * 0.08F;
        final float sN025 = side * -0.025F;
        final float s005 = side * 0.005F;
        final float s025 = side * 0.025F;
        final float s045 = side * 0.045F;
        final float s040 = side * 0.04F;
        final float s035 = side * 0.035F;
        final float s060 = side * 0.06F;
        final float s100 = side * 0.1F;
        final float s130 = side * 0.13F;
        final float s170 = side * 0.17F;
        final float s210 = side * 0.21F;
        final float s270 = side * 0.27F;
        final float s240 = side * 0.24F;
        final float s225 = side * 0.225F;
        final float s185 = side * 0.185F;
        final float s150 = side * 0.15F;
        final float s180 = side * 0.18F;
        final float s115 = side * 0.115F;

        // Prefixes mark the base of each value: t means margin plus offset, r means right minus
        // offset, b means bottom minus offset, and cxM, cxP, cyM and cyP mean a center minus or
        // plus offset. t values serve as both x and y because the margin is the same on both axes.
        // With width 200 and height 100, t020 is 3, centerX is 100 and cxM270 is 73.
        Path scallopPath = new Path();
        // Top edge, left to right
        final float t020 = margin + s020;
        // The start is the top-left corner point, with both coordinates at margin + 2% of side.
        // The final cubic returns exactly here, so close() adds no visible segment.
        scallopPath.moveTo(t020, t020);
        final float t080 = margin + s080;
        final float tN025 = margin + sN025;
        final float t115 = margin + s115;
        final float t045 = margin + s045;
        final float tMargin = margin + margin;
        final float t180 = margin + s180;
        // The corner lobe ends at (t180, tMargin) on the top side. The control point at tN025
        // pulls it outward before the notch that follows.
        scallopPath.cubicTo(t080, tN025, t115, t045, t180, tMargin);
        final float t150 = margin + s150;
        final float t035 = margin + s035;
        final float t185 = margin + s185;
        final float t040 = margin + s040;
        // This quadratic forms the small inward notch between the corner lobe and the row of edge
        // scallops.
        scallopPath.quadTo(t150, t035, t185, t040);
        final float t225 = margin + s225;
        final float cxM240 = centerX - s240;
        final float t025 = margin + s025;
        final float cxM270 = centerX - s270;
        final float t005 = margin + s005;
        scallopPath.cubicTo(t225, t045, cxM240, t025, cxM270, t005);
        final float cxM210 = centerX - s210;
        final float cxM170 = centerX - s170;
        final float cxM130 = centerX - s130;
        final float t015 = margin + s015;
        scallopPath.cubicTo(cxM210, tN025, cxM170, t080, cxM130, t015);
        final float cxM100 = centerX - s100;
        final float t085 = margin + s085;
        final float cxM060 = centerX - s060;
        final float tN030 = margin + sN030;
        // The middle scallop ends at (centerX, t020). The two segments on either side use cxM and
        // cxP pairs with the same offsets, so the top edge is symmetric about centerX.
        scallopPath.cubicTo(cxM100, t085, cxM060, tN030, centerX, t020);
        final float cxP060 = centerX + s060;
        final float cxP100 = centerX + s100;
        final float cxP130 = centerX + s130;
        scallopPath.cubicTo(cxP060, tN030, cxP100, t085, cxP130, t015);
        final float cxP170 = centerX + s170;
        final float cxP210 = centerX + s210;
        final float cxP270 = centerX + s270;
        scallopPath.cubicTo(cxP170, t080, cxP210, tN025, cxP270, t005);
        final float cxP240 = centerX + s240;
        final float r225 = right - s225;
        final float r185 = right - s185;
        scallopPath.cubicTo(cxP240, t025, r225, t045, r185, t040);
        final float r150 = right - s150;
        final float r180 = right - s180;
        scallopPath.quadTo(r150, t035, r180, tMargin);
        final float r115 = right - s115;
        final float r080 = right - s080;
        final float r020 = right - s020;
        // The top edge ends at (r020, t020), the mirror of the start point, which becomes the
        // top-right corner of the outline.
        scallopPath.cubicTo(r115, t045, r080, tN025, r020, t020);

        // Right edge, top to bottom
        final float rN025 = right - sN025;
        final float r045 = right - s045;
        final float rMargin = right - margin;
        // The right edge repeats the top edge's pattern with x and y swapped and x measured from
        // right, so the two edges join cleanly at the corner.
        scallopPath.cubicTo(rN025, t080, r045, t115, rMargin, t180);
        final float r035 = right - s035;
        final float r040 = right - s040;
        scallopPath.quadTo(r035, t150, r040, t185);
        final float r025 = right - s025;
        final float cyM240 = centerY - s240;
        final float r005 = right - s005;
        final float cyM270 = centerY - s270;
        scallopPath.cubicTo(r045, t225, r025, cyM240, r005, cyM270);
        final float cyM210 = centerY - s210;
        final float cyM170 = centerY - s170;
        final float r015 = right - s015;
        final float cyM130 = centerY - s130;
        scallopPath.cubicTo(rN025, cyM210, r080, cyM170, r015, cyM130);
        final float r085 = right - s085;
        final float cyM100 = centerY - s100;
        final float rN030 = right - sN030;
        final float cyM060 = centerY - s060;
        // The mid-right point is (r020, centerY). The segments before and after mirror each other
        // through cyM and cyP offsets.
        scallopPath.cubicTo(r085, cyM100, rN030, cyM060, r020, centerY);
        final float cyP060 = centerY + s060;
        final float cyP100 = centerY + s100;
        final float cyP130 = centerY + s130;
        scallopPath.cubicTo(rN030, cyP060, r085, cyP100, r015, cyP130);
        final float cyP170 = centerY + s170;
        final float cyP210 = centerY + s210;
        final float cyP270 = centerY + s270;
        scallopPath.cubicTo(r080, cyP170, rN025, cyP210, r005, cyP270);
        final float cyP240 = centerY + s240;
        final float b225 = bottom - s225;
        final float b185 = bottom - s185;
        scallopPath.cubicTo(r025, cyP240, r045, b225, r040, b185);
        final float b150 = bottom - s150;
        final float b180 = bottom - s180;
        scallopPath.quadTo(r035, b150, rMargin, b180);
        final float b115 = bottom - s115;
        final float b080 = bottom - s080;
        final float b020 = bottom - s020;
        scallopPath.cubicTo(r045, b115, rN025, b080, r020, b020);

        // Bottom edge, right to left
        final float bN025 = bottom - sN025;
        final float b045 = bottom - s045;
        final float bMargin = bottom - margin;
        // The bottom edge runs right to left. It reuses the r and cx values already computed for
        // the top edge as x coordinates.
        scallopPath.cubicTo(r080, bN025, r115, b045, r180, bMargin);
        final float b035 = bottom - s035;
        final float b040 = bottom - s040;
        scallopPath.quadTo(r150, b035, r185, b040);
        final float b025 = bottom - s025;
        final float b005 = bottom - s005;
        scallopPath.cubicTo(r225, b045, cxP240, b025, cxP270, b005);
        final float b015 = bottom - s015;
        scallopPath.cubicTo(cxP210, bN025, cxP170, b080, cxP130, b015);
        final float b085 = bottom - s085;
        final float bN030 = bottom - sN030;
        scallopPath.cubicTo(cxP100, b085, cxP060, bN030, centerX, b020);
        scallopPath.cubicTo(cxM060, bN030, cxM100, b085, cxM130, b015);
        scallopPath.cubicTo(cxM170, b080, cxM210, bN025, cxM270, b005);
        scallopPath.cubicTo(cxM240, b025, t225, b045, t185, b040);
        scallopPath.quadTo(t150, b035, t180, bMargin);
        // The bottom edge ends at the bottom-left corner (t020, b020).
        scallopPath.cubicTo(t115, b045, t080, bN025, t020, b020);

        // Left edge, bottom to top
        scallopPath.cubicTo(tN025, b080, t045, b115, tMargin, b180);
        scallopPath.quadTo(t035, b150, t040, b185);
        scallopPath.cubicTo(t045, b225, t025, cyP240, t005, cyP270);
        scallopPath.cubicTo(tN025, cyP210, t080, cyP170, t015, cyP130);
        scallopPath.cubicTo(t085, cyP100, tN030, cyP060, t020, centerY);
        scallopPath.cubicTo(tN030, cyM060, t085, cyM100, t015, cyM130);
        scallopPath.cubicTo(t080, cyM170, tN025, cyM210, t005, cyM270);
        scallopPath.cubicTo(t025, cyM240, t045, t225, t040, t185);
        scallopPath.quadTo(t035, t150, tMargin, t180);
        // This last cubic ends at (t020, t020), the start point, so the contour is closed with no
        // gap.
        scallopPath.cubicTo(t045, t115, tN025, t080, t020, t020);
        scallopPath.close();

        // Each call builds and returns a new Path. Nothing is cached between calls, so a size
        // change only needs another call.
        return scallopPath;
    }

    @Override
    public final IconDrawable createPainter() {
        // Each call returns a new painter instance.
        return new ScallopPathUpdater();
    }

    @Override
    public final int getKind(){
        return 222;
    }

    @Override
    public final boolean isCurved(){
        // Every segment drawn after the starting point is a cubic or quadratic curve, which agrees
        // with this flag.
        return true;
    }

    @Override
    public final float getPaddingRatio(){
        return 0.055F;
    }

    /**
     * The painter traces the same clockwise scallop layout from fixed fractions of the inherited
     * iconSize. The result is always square and does not depend on a width or height.
     */
    static final class ScallopPathUpdater extends PathPainter {
        public ScallopPathUpdater() {}

        @Override
        public final void updateShape(){
            // The existing path is reused, and reset clears the previous contour. Without the
            // reset, repeated updates would append duplicate outlines.
            path = path != null ? path : new Path();
            path.reset();
            
            // Outline drawn clockwise from the top-left corner
            path.moveTo(iconSize * 0.128F, iconSize * 0.128F);
            path.cubicTo(iconSize * 0.175F, iconSize * 0.092F, iconSize * 0.203F, iconSize * 0.148F, iconSize * 0.255F, iconSize * 0.119F);
            path.quadTo(iconSize * 0.230F, iconSize * 0.151F, iconSize * 0.258F, iconSize * 0.159F);
            path.cubicTo(iconSize * 0.290F, iconSize * 0.168F, iconSize * 0.310F, iconSize * 0.131F, iconSize * 0.287F, iconSize * 0.119F);
            
            path.cubicTo(iconSize * 0.334F, iconSize * 0.092F, iconSize * 0.366F, iconSize * 0.199F, iconSize * 0.397F, iconSize * 0.136F);
            // The top-center scallop ends at (0.5, 0.136). Its controls alternate between 0.215
            // and 0.072, which pushes the curve inward and then outward.
            path.cubicTo(iconSize * 0.421F, iconSize * 0.215F, iconSize * 0.453F, iconSize * 0.072F, iconSize * 0.500F, iconSize * 0.136F);
            path.cubicTo(iconSize * 0.547F, iconSize * 0.072F, iconSize * 0.579F, iconSize * 0.215F, iconSize * 0.603F, iconSize * 0.136F);
            path.cubicTo(iconSize * 0.634F, iconSize * 0.199F, iconSize * 0.666F, iconSize * 0.092F, iconSize * 0.713F, iconSize * 0.119F);
            
            path.cubicTo(iconSize * 0.690F, iconSize * 0.131F, iconSize * 0.710F, iconSize * 0.168F, iconSize * 0.742F, iconSize * 0.159F);
            path.quadTo(iconSize * 0.770F, iconSize * 0.151F, iconSize * 0.745F, iconSize * 0.119F);
            path.cubicTo(iconSize * 0.797F, iconSize * 0.148F, iconSize * 0.825F, iconSize * 0.092F, iconSize * 0.872F, iconSize * 0.128F);
            
            // The right edge is the top edge with x and y swapped and x mirrored. Point (0.255,
            // 0.119) becomes (0.881, 0.255).
            path.cubicTo(iconSize * 0.908F, iconSize * 0.175F, iconSize * 0.852F, iconSize * 0.203F, iconSize * 0.881F, iconSize * 0.255F);
            path.quadTo(iconSize * 0.849F, iconSize * 0.230F, iconSize * 0.841F, iconSize * 0.258F);
            path.cubicTo(iconSize * 0.832F, iconSize * 0.290F, iconSize * 0.869F, iconSize * 0.310F, iconSize * 0.881F, iconSize * 0.287F);
            
            path.cubicTo(iconSize * 0.908F, iconSize * 0.334F, iconSize * 0.801F, iconSize * 0.366F, iconSize * 0.864F, iconSize * 0.397F);
            path.cubicTo(iconSize * 0.785F, iconSize * 0.421F, iconSize * 0.928F, iconSize * 0.453F, iconSize * 0.864F, iconSize * 0.500F);
            path.cubicTo(iconSize * 0.928F, iconSize * 0.547F, iconSize * 0.785F, iconSize * 0.579F, iconSize * 0.864F, iconSize * 0.603F);
            path.cubicTo(iconSize * 0.801F, iconSize * 0.634F, iconSize * 0.908F, iconSize * 0.666F, iconSize * 0.881F, iconSize * 0.713F);
            
            path.cubicTo(iconSize * 0.869F, iconSize * 0.690F, iconSize * 0.832F, iconSize * 0.710F, iconSize * 0.841F, iconSize * 0.742F);
            path.quadTo(iconSize * 0.849F, iconSize * 0.770F, iconSize * 0.881F, iconSize * 0.745F);
            path.cubicTo(iconSize * 0.852F, iconSize * 0.797F, iconSize * 0.908F, iconSize * 0.825F, iconSize * 0.872F, iconSize * 0.872F);
            
            // The bottom edge mirrors the top edge vertically. Each y value becomes 1 - y, so
            // 0.119 becomes 0.881.
            path.cubicTo(iconSize * 0.825F, iconSize * 0.908F, iconSize * 0.797F, iconSize * 0.852F, iconSize * 0.745F, iconSize * 0.881F);
            path.quadTo(iconSize * 0.770F, iconSize * 0.849F, iconSize * 0.742F, iconSize * 0.841F);
            path.cubicTo(iconSize * 0.710F, iconSize * 0.832F, iconSize * 0.690F, iconSize * 0.869F, iconSize * 0.713F, iconSize * 0.881F);
            
            path.cubicTo(iconSize * 0.666F, iconSize * 0.908F, iconSize * 0.634F, iconSize * 0.801F, iconSize * 0.603F, iconSize * 0.864F);
            path.cubicTo(iconSize * 0.579F, iconSize * 0.785F, iconSize * 0.547F, iconSize * 0.928F, iconSize * 0.500F, iconSize * 0.864F);
            path.cubicTo(iconSize * 0.453F, iconSize * 0.928F, iconSize * 0.421F, iconSize * 0.785F, iconSize * 0.397F, iconSize * 0.864F);
            
            path.cubicTo(iconSize * 0.366F, iconSize * 0.801F, iconSize * 0.334F, iconSize * 0.908F, iconSize * 0.287F, iconSize * 0.881F);
            path.cubicTo(iconSize * 0.310F, iconSize * 0.869F, iconSize * 0.290F, iconSize * 0.832F, iconSize * 0.258F, iconSize * 0.841F);
            path.quadTo(iconSize * 0.230F, iconSize * 0.849F, iconSize * 0.255F, iconSize * 0.881F);
            
            // The bottom-left corner (0.128, 0.872) mirrors the top-left start point. The left
            // edge then climbs back up.
            path.cubicTo(iconSize * 0.203F, iconSize * 0.852F, iconSize * 0.175F, iconSize * 0.908F, iconSize * 0.128F, iconSize * 0.872F);
            path.cubicTo(iconSize * 0.092F, iconSize * 0.825F, iconSize * 0.148F, iconSize * 0.797F, iconSize * 0.119F, iconSize * 0.745F);
            path.quadTo(iconSize * 0.151F, iconSize * 0.770F, iconSize * 0.159F, iconSize * 0.742F);
            path.cubicTo(iconSize * 0.168F, iconSize * 0.710F, iconSize * 0.131F, iconSize * 0.690F, iconSize * 0.119F, iconSize * 0.713F);
            
            path.cubicTo(iconSize * 0.092F, iconSize * 0.666F, iconSize * 0.199F, iconSize * 0.634F, iconSize * 0.136F, iconSize * 0.603F);
            path.cubicTo(iconSize * 0.215F, iconSize * 0.579F, iconSize * 0.072F, iconSize * 0.547F, iconSize * 0.136F, iconSize * 0.500F);
            path.cubicTo(iconSize * 0.072F, iconSize * 0.453F, iconSize * 0.215F, iconSize * 0.421F, iconSize * 0.136F, iconSize * 0.397F);
            path.cubicTo(iconSize * 0.199F, iconSize * 0.366F, iconSize * 0.092F, iconSize * 0.334F, iconSize * 0.119F, iconSize * 0.287F);
            path.cubicTo(iconSize * 0.131F, iconSize * 0.310F, iconSize * 0.168F, iconSize * 0.290F, iconSize * 0.159F, iconSize * 0.258F);
            path.quadTo(iconSize * 0.151F, iconSize * 0.230F, iconSize * 0.119F, iconSize * 0.255F);
            
            // This cubic ends exactly on the start point (0.128, 0.128) before close().
            path.cubicTo(iconSize * 0.148F, iconSize * 0.203F, iconSize * 0.092F, iconSize * 0.175F, iconSize * 0.128F, iconSize * 0.128F);
            path.close();

            // bounds is reused and set to the square from 0.245 to 0.755 of iconSize. With
            // iconSize 100 that is 24.5 to 75.5, which is 51 wide. Every segment endpoint lies
            // between 0.119 and 0.159 in from an edge, so the rectangle sits inside all of them.
            bounds = bounds != null ? bounds : new RectF();
            bounds.set(iconSize * 0.245F, iconSize * 0.245F, iconSize * 0.755F, iconSize * 0.755F);
        }
    }
}
