/*
 * Builds preset cut patterns for a unit square, where (0,0) is the corner the code calls leftTop
 * and (1,1) is rightBottom, and returns each one as a CollageResult of pieces plus the control
 * points they use. getLayout maps an integer id to one private builder, and every builder follows
 * the same steps. It creates two empty lists and makes the four corners with fixedPoint. It then
 * makes top- and bottom-edge points with horizontalPoint (y always 0 or 1), left- and right-edge
 * points with verticalPoint (x always 0 or 1) and interior points with arbitraryPoint. Finally it
 * describes eight pieces with addEdge. A point where pieces meet is made once, and that same
 * ControlPoint reference goes into the array of every piece touching it. Nothing is kept between
 * calls, so each call builds fresh lists.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

import java.util.ArrayList;

/**
 * Factory class for creating piece layouts
 */
public final class PieceLayoutFactory {

    /**
     * Returns the preset layout for the given id; unknown ids fall back to the default layout.
     */
    public static CollageResult getLayout(final int id) {
        // Ids 1 to 44 each select their own builder. Id 0 and every other value, negative or above
        // 44, go to createDefaultLayout, so an out-of-range id never throws here. Each call runs a
        // builder from scratch, so two calls with the same id give distinct CollageResult objects
        // holding distinct lists.
        switch (id) {
            case 0:
                return createDefaultLayout();
            case 1:
                return createLayout1();
            case 2:
                return createLayout2();
            case 3:
                return createLayout3();
            case 4:
                return createLayout4();
            case 5:
                return createLayout5();
            case 6:
                return createLayout6();
            case 7:
                return createLayout7();
            case 8:
                return createLayout8();
            case 9:
                return createLayout9();
            case 10:
                return createLayout10();
            case 11:
                return createLayout11();
            case 12:
                return createLayout12();
            case 13:
                return createLayout13();
            case 14:
                return createLayout14();
            case 15:
                return createLayout15();
            case 16:
                return createLayout16();
            case 17:
                return createLayout17();
            case 18:
                return createLayout18();
            case 19:
                return createLayout19();
            case 20:
                return createLayout20();
            case 21:
                return createLayout21();
            case 22:
                return createLayout22();
            case 23:
                return createLayout23();
            case 24:
                return createLayout24();
            case 25:
                return createLayout25();
            case 26:
                return createLayout26();
            case 27:
                return createLayout27();
            case 28:
                return createLayout28();
            case 29:
                return createLayout29();
            case 30:
                return createLayout30();
            case 31:
                return createLayout31();
            case 32:
                return createLayout32();
            case 33:
                return createLayout33();
            case 34:
                return createLayout34();
            case 35:
                return createLayout35();
            case 36:
                return createLayout36();
            case 37:
                return createLayout37();
            case 38:
                return createLayout38();
            case 39:
                return createLayout39();
            case 40:
                return createLayout40();
            case 41:
                return createLayout41();
            case 42:
                return createLayout42();
            case 43:
                return createLayout43();
            case 44:
                return createLayout44();
            // Reached for ids below 0 or above 44, for example -1 or 45. Case 0 above returns the
            // same layout explicitly.
            default:
                return createDefaultLayout();
        }
    }

    /**
     * Divides the square with a vertical cut at x = 0.6 that runs from the top down to y = 0.75,
     * above a bottom band from y = 0.75 to 1 that is cut into thirds at x = 0.33 and 0.66. Left of
     * the cut are two pieces split at y = 0.375; right of it are three pieces split at y = 0.25
     * and 0.5. Every piece here lists its corners clockwise with y pointing down; for example,
     * upper left runs (0,0), (0.6,0), (0.6,0.25), (0.6,0.375), (0,0.375).
     */
    private static CollageResult createDefaultLayout() {
        // Shared point list: every ShapeBuilder point call below is handed it, and it is the list
        // passed to CollageResult at the end.
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        // The list each addEdge call is given; it is passed to CollageResult together with cps.
        final ArrayList<PointsShape> shapes = new ArrayList<>();

        // corners
        final ControlPoint leftTop = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        // The corners use exactly 0 or 1 for x and y, so every piece on the border of the square
        // reuses one of these four references rather than its own copy of a corner.
        final ControlPoint rightTop = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint leftBottom = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint rightBottom = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        // points on the top and bottom edges, positioned in ratio to the width
        final ControlPoint topFirst = ShapeBuilder.horizontalPoint(cps, 0.6f, 0f);
        // Despite its name this point lies on the bottom edge (y = 1) at x = 0.33; together with
        // topThird at x = 0.66 it marks where the bottom band's two dividers meet the lower
        // border.
        final ControlPoint topSecond = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint topThird = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);

        // points on the left and right edges, positioned in ratio to the height
        final ControlPoint leftFirst = ShapeBuilder.verticalPoint(cps, 0f, 0.375f);
        final ControlPoint leftSecond = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        // The right edge gets three points, at y = 0.25, 0.5 and 0.75, against two on the left at
        // 0.375 and 0.75. That is why the area right of the x = 0.6 cut holds one more piece than
        // the area left of it.
        final ControlPoint rightFirst = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint rightSecond = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint rightThird = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        // inner points
        final ControlPoint thirdFirst = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.25f);
        // thirdSecond at (0.6, 0.375) has the same y as leftFirst, so the left column's horizontal
        // split ends on the cut here. thirdFirst at y = 0.25 and thirdThird at y = 0.5 likewise
        // end the right-side splits that start at rightFirst and rightSecond.
        final ControlPoint thirdSecond = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.375f);
        final ControlPoint thirdThird = ShapeBuilder.arbitraryPoint(cps, 0.6f,  0.5f);
        // thirdFourth at x = 0.33 and thirdSixth at x = 0.66 line up with the bottom-edge points,
        // forming the bottom band's two vertical dividers. thirdFifth at (0.6, 0.75) is where the
        // main cut meets the top of the band.
        final ControlPoint thirdFourth = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.75f);
        final ControlPoint thirdFifth = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.75f);
        final ControlPoint thirdSixth = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.75f);

        // pieces

        // upper left
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{leftTop, topFirst, thirdFirst, thirdSecond, leftFirst});
        // left
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{leftFirst, thirdSecond, thirdThird, thirdFifth, thirdFourth, leftSecond});
        // upper right
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{topFirst, rightTop, rightFirst, thirdFirst});
        // right, upper middle
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdFirst, rightFirst, rightSecond, thirdThird, thirdSecond});
        // right, lower middle
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdThird, rightSecond, rightThird, thirdSixth, thirdFifth});
        // lower left
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{leftSecond, thirdFourth, topSecond, leftBottom});
        // lower center
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdFourth, thirdFifth, thirdSixth, topThird, topSecond});
        // lower right
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdSixth, rightThird, rightBottom, topThird});

        // Shapes go first, then points. The eight areas add up to the whole square: 0.6×0.375
        // twice (0.45), 0.4×0.25 three times (0.3), and 0.33×0.25, 0.33×0.25 and 0.34×0.25 along
        // the bottom (0.25), for a total of 1.
        return new CollageResult(shapes, cps);
    }

    // ##################
    // 45 builtin presets
    // ##################

    private static CollageResult createLayout1() {
        // Layout 1 puts a cut at x = 0.4 from the top down to y = 0.75. The left column splits at
        // y = 0.25 and 0.5 into three pieces, the right column splits at y = 0.375 into two, and
        // the bottom band from y = 0.75 splits into thirds at x = 0.33 and 0.66. Every builder
        // after this one uses the same code layout: corners, edge points, interior points, then
        // eight addEdge calls.
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        // The only top-edge point, at x = 0.4; slaveCutPos1, 2, 3 and 5 reuse that x, so the cut
        // running down from it is vertical.
        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.4f, 0f);
        // firstCutPos2 and firstCutPos3 lie on the bottom edge (y = 1) at x = 0.33 and 0.66, where
        // the bottom band's dividers end.
        final ControlPoint firstCutPos2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos4 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);

        // There are only two right-edge points, at y = 0.375 and 0.75, so the right column has one
        // piece from y = 0 to 0.375 and one from 0.375 to 0.75.
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 1f, 0.375f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint slaveCutPos1 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.25f);
        // slaveCutPos2 at (0.4, 0.375) sits on the cut between two left-column split heights. It
        // is where the right column's split meets the cut, so left pieces list it on their
        // straight right side as well.
        final ControlPoint slaveCutPos2 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.375f);
        final ControlPoint slaveCutPos3 = ShapeBuilder.arbitraryPoint(cps, 0.4f,  0.5f);
        final ControlPoint slaveCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.75f);
        final ControlPoint slaveCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.75f);
        final ControlPoint slaveCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, slaveCutPos1, firstCutPos4});
        // Second left piece, x 0 to 0.4 and y 0.25 to 0.5. It has five vertices because
        // slaveCutPos2 sits partway down its right side.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos4, slaveCutPos1, slaveCutPos2, slaveCutPos3, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, slaveCutPos3, slaveCutPos5, slaveCutPos4, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos7, slaveCutPos2, slaveCutPos1});
        // Lower-right piece, x 0.4 to 1 and y 0.375 to 0.75. It lists slaveCutPos3 on its left
        // side and slaveCutPos6 and slaveCutPos5 on its bottom, giving six vertices for what is
        // geometrically a rectangle.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{slaveCutPos2, firstCutPos7, firstCutPos8, slaveCutPos6, slaveCutPos5, slaveCutPos3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, slaveCutPos4, firstCutPos2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{slaveCutPos4, slaveCutPos5, slaveCutPos6, firstCutPos3, firstCutPos2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{slaveCutPos6, firstCutPos8, corner4, firstCutPos3});
        // Areas check out: left pieces 0.4×0.25 three times (0.3), right pieces 0.6×0.375 twice
        // (0.45), and the bottom band of 0.25, for a total of 1.
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 2 has a top row from y = 0 to 0.25 cut into thirds at x = 0.33 and 0.66, then a
     * vertical cut at x = 0.6 from y = 0.25 down to the bottom edge. Left of the cut are two
     * pieces split at y = 0.625; right of it are three split at y = 0.5 and 0.75.
     */
    private static CollageResult createLayout2() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint secondCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        // Bottom-edge end of the x = 0.6 cut; secondCutPos5, 6 and 7 share that x, so the cut
        // stays straight.
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.60f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.625f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint firstCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.25f);
        // firstCutPos8 at (0.6, 0.25) lies on the bottom side of the middle top piece, which is
        // why that piece has five vertices. It is also the top end of the x = 0.6 cut.
        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.25f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.25f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.5f);
        // secondCutPos6 at y = 0.625 matches the left-edge point firstCutPos6, so the horizontal
        // split of the left column reaches the cut here.
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.60f,0.625f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos7, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, secondCut1, secondCutPos4, firstCutPos8, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCut1, corner2, secondCutPos1, secondCutPos4});
        // Left middle piece, x 0 to 0.6 and y 0.25 to 0.625. Its top side carries firstCutPos7 and
        // firstCutPos8 and its right side carries secondCutPos5, making six vertices.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos7, firstCutPos8, secondCutPos5, secondCutPos6, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos6, secondCutPos7, firstCutPos3, corner3});
        // The right-column pieces start here, each x 0.6 to 1: y 0.25 to 0.5, then 0.5 to 0.75,
        // then 0.75 to 1, with their left sides on the cut.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos4, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos2, secondCutPos3, secondCutPos7, secondCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos7, secondCutPos3, corner4, firstCutPos3});
        // Areas: the top row is 0.25, the two left pieces are 0.6×0.375 each (0.45) and the three
        // right pieces are 0.4×0.25 each (0.3), for a total of 1.
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 3 has the same top row as layout 2, then a cut at x = 0.4 down to the bottom. The
     * left column has three pieces split at y = 0.5 and 0.75; the right column has two split at y
     * = 0.625.
     */
    private static CollageResult createLayout3() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint secondCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        // The x = 0.4 cut ends on the bottom edge here; firstCutPos9 and secondCutPos6, 7 and 8
        // share the same x.
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.40f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.625f);

        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.25f);
        // firstCutPos9 at (0.4, 0.25) lies on the lower side of the middle top piece. The cut
        // starts from this point rather than from a top-edge point.
        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.40f, 0.25f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.25f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.40f, 0.5f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.40f, 0.625f);
        final ControlPoint secondCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.40f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos8, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, secondCut1, secondCutPos5, firstCutPos9, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCut1, corner2, secondCutPos1, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos8, firstCutPos9, secondCutPos6, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos6, secondCutPos7, secondCutPos8, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, secondCutPos8, firstCutPos3, corner3});
        // Right upper piece, x 0.4 to 1 and y 0.25 to 0.625. Its left side carries secondCutPos6
        // at y = 0.5, where a left-column split ends, so it has six vertices.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos5, secondCutPos1, secondCutPos2, secondCutPos7, secondCutPos6});
        // Bottom-right piece from y = 0.625 down. secondCutPos8 at (0.4, 0.75) lies on its left
        // side and is shared with the two lower-left pieces.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos7, secondCutPos2, corner4, firstCutPos3, secondCutPos8});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 4 has a large upper-left piece, x 0 to 0.65 and y 0 to 0.5, with two pieces to its
     * right split at y = 0.25. Below it, a middle band from y 0.5 to 0.8 is halved at x = 0.5, and
     * a bottom band is cut into thirds at x = 0.33 and 0.66.
     */
    private static CollageResult createLayout4() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        // Top-edge point at x = 0.65; firstCutPos7 and secondCutPos5 reuse that x to form the
        // right side of the large piece.
        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.65f, 0f);
        final ControlPoint firstCutPos2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.65f, 0.25f);
        // firstCutPos8 at (0.5, 0.5) is the corner where the large piece, both middle-band pieces
        // and the band's divider meet.
        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.65f, 0.5f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.8f);
        final ControlPoint secondCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        // Large upper-left piece. Its bottom side runs from secondCutPos5 (0.65, 0.5) through
        // firstCutPos8 (0.5, 0.5) to the left edge, giving six vertices.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos7, secondCutPos5, firstCutPos8, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos8, secondCutPos7, secondCutPos6, firstCutPos6});
        // Middle-right piece, x 0.5 to 1 and y 0.5 to 0.8. secondCutPos5 on its top and
        // secondCutPos8 on its bottom are where neighbouring cuts end.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos5, secondCutPos2, secondCutPos3, secondCutPos8, secondCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos6, firstCutPos2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, secondCutPos8, firstCutPos3, firstCutPos2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos8, secondCutPos3, corner4, firstCutPos3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 5 has a left strip, x 0 to 0.35, holding two pieces split at y = 0.25, and a large
     * piece covering x 0.35 to 1 and y 0 to 0.5. Below are the same middle band halved at x = 0.5
     * and bottom band in thirds as layout 4, with band edges at y = 0.5 and 0.8.
     */
    private static CollageResult createLayout5() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        // Top-edge point at x = 0.35, the top of the left strip's right side; firstCutPos8 and
        // firstCutPos9 share that x.
        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.35f, 0f);
        final ControlPoint firstCutPos2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.35f, 0.25f);
        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.35f, 0.5f);
        // secondCutPos5 at (0.5, 0.5) is the top of the middle band's divider and a vertex on the
        // large piece's bottom side.
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.8f);
        final ControlPoint secondCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos8, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos8, firstCutPos9, firstCutPos6});
        // Large upper-right piece, x 0.35 to 1 and y 0 to 0.5. It is listed corner to corner, then
        // back along its bottom through secondCutPos5 and up its left side through firstCutPos8.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos5, firstCutPos9, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, firstCutPos9, secondCutPos5, secondCutPos7, secondCutPos6, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos1, secondCutPos2, secondCutPos8, secondCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, secondCutPos6, firstCutPos2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, secondCutPos8, firstCutPos3, firstCutPos2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos8, secondCutPos2, corner4, firstCutPos3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 6 has two top pieces split at x = 0.5 down to y = 0.3 and a large piece, x 0 to 0.66
     * and y 0.3 to 0.8, with two pieces on its right split at y = 0.55. A bottom band from y = 0.8
     * is cut into thirds at x = 0.33 and 0.66.
     */
    private static CollageResult createLayout6() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCutPos2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.3f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.3f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.55f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.3f);
        // firstCutPos8 at (0.66, 0.3) sits on the bottom of the top-right piece and starts the x =
        // 0.66 cut that secondCutPos5 and secondCutPos7 continue.
        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.3f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.55f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos7, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos8, firstCutPos7});
        // Large middle piece with seven vertices. Besides its four corners it has two points on
        // its top side (x 0.5 and 0.66), one on its right (y 0.55) and one on its bottom (x 0.33).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos7, firstCutPos8, secondCutPos5, secondCutPos7, secondCutPos6, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos2, secondCutPos3, secondCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos6, firstCutPos2, corner3});
        // Bottom-middle piece, x 0.33 to 0.66 and y 0.8 to 1. It is a plain quad because no other
        // cut ends on its sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, firstCutPos3, firstCutPos2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos7, secondCutPos3, corner4, firstCutPos3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 7 has two top pieces split at x = 0.5 down to y = 0.3, a left strip (x 0 to 0.33)
     * with two pieces split at y = 0.55, a large piece covering x 0.33 to 1 and y 0.3 to 0.8, and
     * a bottom band in thirds.
     */
    private static CollageResult createLayout7() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCutPos2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.3f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.55f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.3f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        // firstCutPos8 at (0.33, 0.3) lies on the bottom of the top-left piece. Together with
        // secondCutPos5 and secondCutPos6 it forms the left strip's x = 0.33 cut.
        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.3f);
        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.3f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.55f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos9, firstCutPos8, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos8, secondCutPos5, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos5, secondCutPos6, firstCutPos7});
        // Large piece with seven vertices, walked (0.33,0.3), (0.5,0.3), (1,0.3), (1,0.8),
        // (0.66,0.8), (0.33,0.8), (0.33,0.55). The extra points are where neighbouring cuts end on
        // its sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos9, secondCutPos1, secondCutPos2, secondCutPos7, secondCutPos6, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, secondCutPos6, firstCutPos2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, firstCutPos3, firstCutPos2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos7, secondCutPos2, corner4, firstCutPos3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 8 has a top row down to y = 0.2 in thirds at x = 0.33 and 0.66, and a band down to y
     * = 0.5 halved at x = 0.5. Below are a large lower-left piece (x 0 to 0.65, y 0.5 to 1) and
     * two pieces right of it split at y = 0.75.
     */
    private static CollageResult createLayout8() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint secondCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        // Bottom-edge foot of the x = 0.65 cut that secondCutPos7 and secondCutPos8 form.
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.65f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint firstCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        // firstCutPos8 at (0.5, 0.2) lies on the bottom of the middle top piece and starts the
        // band's x = 0.5 divider, which ends at secondCutPos6.
        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.2f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.65f, 0.5f);
        final ControlPoint secondCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.65f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos7, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, secondCut1, secondCutPos5, firstCutPos8, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCut1, corner2, secondCutPos1, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos7, firstCutPos8, secondCutPos6, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos5, secondCutPos1, secondCutPos2, secondCutPos7, secondCutPos6});
        // Large lower-left piece: (0,0.5), (0.5,0.5), (0.65,0.5), (0.65,0.75), (0.65,1), (0,1).
        // secondCutPos8 on its right side is where the two right pieces divide.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos6, secondCutPos7, secondCutPos8, firstCutPos3, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos7, secondCutPos2, secondCutPos3, secondCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos8, secondCutPos3, corner4, firstCutPos3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 9 has the same top row and halved band as layout 8. Below them are a left strip (x 0
     * to 0.35) with two pieces split at y = 0.75 and a large piece covering x 0.35 to 1 and y 0.5
     * to 1.
     */
    private static CollageResult createLayout9() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint secondCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCutPos3 = ShapeBuilder.horizontalPoint(cps, 0.35f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);

        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.2f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        // secondCutPos6 at (0.35, 0.5) lies on the bottom of the left band piece. It heads the
        // left strip's x = 0.35 cut, which runs down to firstCutPos3 on the bottom edge.
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.35f, 0.5f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint secondCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.35f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos8, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, secondCut1, secondCutPos5, firstCutPos9, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCut1, corner2, secondCutPos1, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos8, firstCutPos9, secondCutPos7, secondCutPos6, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos5, secondCutPos1, secondCutPos2, secondCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, secondCutPos6, secondCutPos8, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, secondCutPos8, firstCutPos3, corner3});
        // Large lower-right piece, listed (0.35,0.5), (0.5,0.5), (1,0.5), (1,1), (0.35,1),
        // (0.35,0.75). Both the band's x = 0.5 divider and the strip's split end on its sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, secondCutPos2, corner4, firstCutPos3, secondCutPos8});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 10 has a top row down to y = 0.2 in thirds, a left strip (x 0 to 0.33) with pieces at
     * y 0.2 to 0.45 and 0.45 to 0.7, and a large piece covering x 0.33 to 1 and y 0.2 to 0.7. A
     * bottom band from y = 0.7 is halved at x = 0.5.
     */
    private static CollageResult createLayout10() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        // Despite the firstCutPos name, this is a bottom-edge point (y = 1) at x = 0.5, the lower
        // end of the bottom band's divider.
        final ControlPoint firstCutPos7 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.45f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.7f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.7f);

        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        final ControlPoint secondCutPos3 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.45f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.7f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.7f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos9, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, secondCutPos3, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, secondCutPos1, secondCutPos3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos9, firstCutPos10, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, firstCutPos10, firstCutPos11, firstCutPos8});
        // Large piece with seven vertices, walked (0.33,0.2), (0.66,0.2), (1,0.2), (1,0.7),
        // (0.5,0.7), (0.33,0.7), (0.33,0.45). secondCutPos3 on its top is where a top-row divider
        // ends.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos3, secondCutPos1, secondCutPos2, firstCutPos12, firstCutPos11, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, firstCutPos12, firstCutPos7, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, secondCutPos2, corner4, firstCutPos7});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 11 has the top row in thirds and the bottom band halved at x = 0.5, as in layout 10.
     * Between them are a large piece (x 0 to 0.66, y 0.2 to 0.7) and a right strip (x 0.66 to 1)
     * with pieces split at y = 0.45.
     */
    private static CollageResult createLayout11() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCutPos7 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.7f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.45f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.7f);

        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.45f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.7f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.7f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos9, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, secondCutPos4, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, secondCutPos1, secondCutPos4});
        // Large middle piece with seven vertices: (0,0.2), (0.33,0.2), (0.66,0.2), (0.66,0.45),
        // (0.66,0.7), (0.5,0.7), (0,0.7).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos9, secondCutPos4, secondCutPos5, secondCutPos7, secondCutPos6, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos2, secondCutPos3, secondCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos6, firstCutPos7, corner3});
        // Bottom-right piece, x 0.5 to 1. secondCutPos7 at (0.66, 0.7) lies on its top side, where
        // the right strip's x = 0.66 cut ends.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, secondCutPos3, corner4, firstCutPos7});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 12 has two top pieces split at x = 0.5 down to y = 0.3 and a middle band (y 0.3 to
     * 0.5) in three at x = 0.33 and 0.66. Below are a left strip (x 0 to 0.33, from y = 0.5) split
     * at 0.75 and a large piece covering x 0.33 to 1 and y 0.5 to 1.
     */
    private static CollageResult createLayout12() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        // Bottom-edge point at x = 0.33, the foot of the left strip's cut.
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos5 = ShapeBuilder.verticalPoint(cps, 0f, 0.3f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.3f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);

        final ControlPoint firstCutPos8 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.3f);
        // secondCutPos3 at (0.5, 0.3) is the foot of the top split and lies on the top side of the
        // middle band's centre piece.
        final ControlPoint secondCutPos3 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.3f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.3f);
        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos3, firstCutPos8, firstCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4, secondCutPos3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos5, firstCutPos8, firstCutPos9, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos3, secondCutPos4, secondCutPos5, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, firstCutPos9, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCut2, corner3});
        // Large lower-right piece: (0.33,0.5), (0.66,0.5), (1,0.5), (1,1), (0.33,1), (0.33,0.75).
        // The band's x = 0.66 divider and the strip's y = 0.75 split both end on its sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos5, secondCutPos2, corner4, firstCut2, firstCutPos10});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 13 is layout 12 mirrored left to right below the top pieces: a middle band in three,
     * then a large piece covering x 0 to 0.66 and y 0.5 to 1, and a right strip split at y = 0.75.
     */
    private static CollageResult createLayout13() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.3f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.3f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.3f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.3f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.3f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos9, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos9, firstCutPos11, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos10, secondCutPos4, secondCutPos5, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, secondCutPos5});
        // Large lower-left piece with six vertices: (0,0.5), (0.33,0.5), (0.66,0.5), (0.66,0.75),
        // (0.66,1), (0,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, secondCutPos5, secondCutPos6, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos2, secondCutPos3, secondCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 14 has a large upper-left piece (x 0 to 0.66, y 0 to 0.5) beside a right strip (x
     * 0.66 to 1) of three pieces split at y = 0.25 and 0.5, reaching down to 0.7. Below the large
     * piece, two pieces split at x = 0.33 run from y 0.5 to 0.7, above a bottom band halved at x =
     * 0.5.
     */
    private static CollageResult createLayout14() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        // Bottom-edge point at x = 0.5, the foot of the bottom band's divider; the divider's top
        // end is secondCutPos6 at (0.5, 0.7).
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.7f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.7f);

        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.25f);
        final ControlPoint firstCutPos9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.7f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.7f);
        final ControlPoint secondCutPos7 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.7f);
        // Large piece: (0,0), (0.66,0), (0.66,0.25), (0.66,0.5), (0.33,0.5), (0,0.5). The right
        // strip's y = 0.25 split and the x = 0.33 divider below both end on its sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos4, secondCutPos5, firstCutPos9, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos9, firstCutPos10, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos5, secondCutPos7, secondCutPos6, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos2, secondCutPos3, secondCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos10, secondCutPos6, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos7, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 15 has a left strip (x 0 to 0.33) with two pieces split at y = 0.25 and a large piece
     * covering x 0.33 to 1 and y 0 to 0.5. Below are a band from y 0.5 to 0.7 in three at x = 0.33
     * and 0.66 and a bottom band halved at x = 0.5.
     */
    private static CollageResult createLayout15() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.7f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.7f);

        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.25f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint secondCutPos3 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.7f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.7f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.7f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos11, firstCutPos8});
        // Large upper-right piece: (0.33,0), (1,0), (1,0.5), (0.66,0.5), (0.33,0.5), (0.33,0.25).
        // It is added third, after both left-strip pieces, so shape order does not follow row
        // order.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos3, firstCutPos11, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos3, secondCutPos5, secondCutPos4, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos3, secondCutPos1, secondCutPos2, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, secondCutPos4, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos5, secondCutPos2, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 16 has a large upper-left piece (x 0 to 0.66, y 0 to 0.4) with two pieces to its
     * right split at y = 0.2, and a band from y 0.4 to 0.6 in three at x = 0.33 and 0.66. Below
     * are a lower-left piece (x 0 to 0.66) and a lower-right piece (x 0.66 to 1), both y 0.6 to 1.
     */
    private static CollageResult createLayout16() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        // Large upper piece with six vertices: (0,0), (0.66,0), (0.66,0.2), (0.66,0.4),
        // (0.33,0.4), (0,0.4).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos5, firstCutPos11, firstCutPos10, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos1, secondCutPos2, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos10, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos2, secondCutPos3, firstCutPos13});
        // Lower-left piece, x 0 to 0.66 and y 0.6 to 1. firstCutPos12 at (0.33, 0.6) on its top is
        // where the band's first divider ends.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCutPos13, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 17 is like layout 16, but the right-edge points sit at y = 0.2, 0.4 and 0.8. The
     * middle-right piece therefore runs from y 0.4 to 0.8 and the lower-right one from 0.8 to 1,
     * with thirdCutPos1 at (0.66, 0.8) between them.
     */
    private static CollageResult createLayout17() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint thirdCutPos1 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos4, firstCutPos11, firstCutPos10, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos10, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos13, firstCutPos12});
        // Middle-right piece, x 0.66 to 1 and y 0.4 to 0.8. firstCutPos13 at (0.66, 0.6) lies on
        // its left side, where the band's bottom edge meets it.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos2, secondCutPos3, thirdCutPos1, firstCutPos13});
        // The lower-left piece now has six vertices because thirdCutPos1 lies on its right side at
        // y = 0.8.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCutPos13, thirdCutPos1, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdCutPos1, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 18 uses the same points as layout 17, but with right-edge points at y = 0.2, 0.6 and
     * 0.8. Right of the cut, the pieces therefore span y 0 to 0.2, 0.2 to 0.6, 0.6 to 0.8 and 0.8
     * to 1.
     */
    private static CollageResult createLayout18() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint thirdCutPos1 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos4, firstCutPos11, firstCutPos10, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4});
        // Piece covering x 0.66 to 1 and y 0.2 to 0.6. firstCutPos11 at (0.66, 0.4) lies on its
        // left side, where the large piece's bottom meets the cut.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, firstCutPos13, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos10, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, secondCutPos2, secondCutPos3, thirdCutPos1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCutPos13, thirdCutPos1, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdCutPos1, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 19 has an upper-left piece (x 0 to 0.66, y 0 to 0.4) and an upper-right piece (x 0.66
     * to 1) of the same height, then a band from y 0.4 to 0.6 in three. Below are a lower-left
     * piece (x 0 to 0.66, y 0.6 to 1) and two lower-right pieces split at y = 0.8.
     */
    private static CollageResult createLayout19() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint thirdCutPos1 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);

        // Upper-left piece: (0,0), (0.66,0), (0.66,0.4), (0.33,0.4), (0,0.4). With no point at y =
        // 0.2 it has five vertices instead of the six it has in layouts 16 to 18.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos11, firstCutPos10, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos10, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos1, secondCutPos2, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCutPos13, thirdCutPos1, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, secondCutPos2, secondCutPos3, thirdCutPos1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdCutPos1, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 20 has a large upper-left piece (x 0 to 0.66, y 0 to 0.4) and a right strip (x 0.66
     * to 1) of three pieces split at y = 0.2 and 0.4, reaching down to 0.6. A band from y 0.4 to
     * 0.6 holds two pieces split at x = 0.33. Below are a lower-left piece (x 0 to 0.33) and a
     * large lower-right piece (x 0.33 to 1), both y 0.6 to 1.
     */
    private static CollageResult createLayout20() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos4, firstCutPos11, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos12, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos2, secondCutPos3, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos12, firstCut2, corner3});
        // Large lower-right piece: (0.33,0.6), (0.66,0.6), (1,0.6), (1,1), (0.33,1). firstCutPos13
        // on its top is where the x = 0.66 cut ends.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos13, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 21 keeps the upper part of layout 20. Below it are a left piece (x 0 to 0.33, y 0.4
     * to 0.8), a band piece (x 0.33 to 0.66, y 0.4 to 0.6), a corner piece (x 0 to 0.33, y 0.8 to
     * 1) and a large lower-right piece (x 0.33 to 1, y 0.6 to 1).
     */
    private static CollageResult createLayout21() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos9  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos4, firstCutPos10, firstCutPos9, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, firstCutPos10});
        // Left piece: (0,0.4), (0.33,0.4), (0.33,0.6), (0.33,0.8), (0,0.8). secondCutPos5 on its
        // right side is the top-left corner of the large lower-right piece.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos9, secondCutPos5, firstCutPos11, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos10, secondCutPos6, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, secondCutPos2, secondCutPos3, secondCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, firstCut2, corner3});
        // Large lower-right piece with six vertices. firstCutPos11 at (0.33, 0.8) lies on its left
        // side, where the corner piece's top meets it.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos5, secondCutPos6, secondCutPos3, corner4, firstCut2, firstCutPos11});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 22 has a large upper-left piece (x 0 to 0.66, y 0 to 0.4) and, to its right, a piece
     * from y 0 to 0.2 and one from 0.2 to 0.6. Below are a left strip (x 0 to 0.33) of three
     * pieces split at y = 0.6 and 0.8, a centre piece (x 0.33 to 0.66, y 0.4 to 0.6) and a large
     * lower-right piece (x 0.33 to 1) from y = 0.6.
     */
    private static CollageResult createLayout22() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint secondCutPos3 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos10  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, secondCutPos3, firstCutPos11, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos3});
        // Right piece covering x 0.66 to 1 and y 0.2 to 0.6, walked (0.66,0.2), (1,0.2), (1,0.6),
        // (0.66,0.6), (0.66,0.4). firstCutPos11 on its left side is the large piece's lower-right
        // corner.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos3, secondCutPos1, secondCutPos2, secondCutPos5, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, secondCutPos4, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, secondCutPos5, secondCutPos4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos4, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos5, secondCutPos2, corner4, firstCut2, firstCutPos12});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 23 is like layout 22 without the y = 0.2 split. An upper-left piece (x 0 to 0.66) and
     * an upper-right piece (x 0.66 to 1) both span y 0 to 0.4. Below are a band from y 0.4 to 0.6
     * in three, the left strip split at y = 0.8, and the large lower-right piece.
     */
    private static CollageResult createLayout23() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint firstCutPos10  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint secondCutPos3 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos11, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, secondCutPos3, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, secondCutPos4, secondCutPos3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos1, secondCutPos2, secondCutPos4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos3, firstCutPos12, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCut2, corner3});
        // Large lower-right piece: (0.33,0.6), (0.66,0.6), (1,0.6), (1,1), (0.33,1), (0.33,0.8).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos3, secondCutPos4, secondCutPos2, corner4, firstCut2, firstCutPos12});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 24 has an upper-left piece (x 0 to 0.33) and a wider upper-right piece (x 0.33 to 1),
     * both y 0 to 0.4, then a band from y 0.4 to 0.6 in three. Below are a large lower-left piece
     * (x 0 to 0.66, y 0.6 to 1) and two lower-right pieces split at y = 0.8.
     */
    private static CollageResult createLayout24() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos10  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint thirdCutPos1 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos7});
        // Upper-right piece: (0.33,0), (1,0), (1,0.4), (0.66,0.4), (0.33,0.4). firstCutPos11 on
        // its bottom is where the band's x = 0.66 divider starts.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos11, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos12, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos1, secondCutPos2, firstCutPos13});
        // Large lower-left piece with six vertices: (0,0.6), (0.33,0.6), (0.66,0.6), (0.66,0.8),
        // (0.66,1), (0,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos12, firstCutPos13, thirdCutPos1, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, secondCutPos2, secondCutPos3, thirdCutPos1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{thirdCutPos1, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 25 has a corner piece (x 0 to 0.33, y 0 to 0.2), a large piece (x 0.33 to 1, y 0 to
     * 0.4) and a left piece (x 0 to 0.33, y 0.2 to 0.6). The band from y 0.4 to 0.6 holds a centre
     * and a right piece. Below are a large lower-left piece (x 0 to 0.66, y 0.6 to 1) and two
     * lower-right pieces split at y = 0.8.
     */
    private static CollageResult createLayout25() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos10  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint secondCutPos6 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4, firstCutPos11, firstCutPos10});
        // Left piece: (0,0.2), (0.33,0.2), (0.33,0.4), (0.33,0.6), (0,0.6). firstCutPos11 on its
        // right side is the large top piece's lower-left corner.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos11, secondCutPos5, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos4, secondCutPos6, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, secondCutPos6});
        // Large lower-left piece: (0,0.6), (0.33,0.6), (0.66,0.6), (0.66,0.8), (0.66,1), (0,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, secondCutPos5, secondCutPos6, firstCutPos12, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos6, secondCutPos2, secondCutPos3, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 26 has a left strip (x 0 to 0.33) of three pieces split at y = 0.2 and 0.4, reaching
     * down to 0.6, and a large piece (x 0.33 to 1, y 0 to 0.4). Below are a centre piece (x 0.33
     * to 0.66, y 0.4 to 0.6), a right piece (x 0.66 to 1, y 0.4 to 0.8), a large lower-left piece
     * (x 0 to 0.66) from y = 0.6, and a corner piece (x 0.66 to 1) from y = 0.8.
     */
    private static CollageResult createLayout26() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.8f);

        final ControlPoint firstCutPos10  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        // firstCutPos12 at (0.66, 0.6) is the lower-right corner of the centre piece. It also lies
        // on the left side of the right piece and the right side of the lower-left piece.
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos11, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4, firstCutPos11, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, secondCutPos5, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos4, firstCutPos12, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, firstCutPos13, firstCutPos12});
        // Large lower-left piece with six vertices: (0,0.6), (0.33,0.6), (0.66,0.6), (0.66,0.8),
        // (0.66,1), (0,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos5, firstCutPos12, firstCutPos13, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, secondCutPos2, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 27 is layout 26 with the right-edge points at y = 0.4 and 0.6. The right piece spans
     * y 0.4 to 0.6 and the lower-right piece spans y 0.6 to 1, which leaves the lower-left piece
     * with five vertices.
     */
    private static CollageResult createLayout27() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.2f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint firstCutPos10  = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.2f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.4f);
        final ControlPoint secondCutPos4 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint secondCutPos5 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos11, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, secondCutPos4, firstCutPos11, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, secondCutPos5, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos4, firstCutPos12, secondCutPos5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{secondCutPos4, secondCutPos1, secondCutPos2, firstCutPos12});
        // Lower-left piece: (0,0.6), (0.33,0.6), (0.66,0.6), (0.66,1), (0,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, secondCutPos5, firstCutPos12, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, secondCutPos2, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 28 has a cut at x = 0.66 from top to bottom. Left of it are two pieces split at y =
     * 0.5; right of it are six equal pieces of height 1/6, each 0.34 wide and about 0.167 tall.
     */
    private static CollageResult createLayout28() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        // Sixths are written as divisions such as 1.0f / 6f. The interior points at x = 0.66 use
        // the same expressions, so each has exactly the same float y as its right-edge partner and
        // the dividing lines stay level.
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 1f, 1.0f / 6f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 1f, 1.0f / 3f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 2.0f / 3f);
        final ControlPoint firstCutPos12 = ShapeBuilder.verticalPoint(cps, 1f, 5.0f / 6f);

        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 1.0f / 6f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 1.0f / 3f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 2.0f / 3f);
        final ControlPoint firstCutPos17 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 5.0f / 6f);
        // Upper-left piece: (0,0), (0.66,0), then down the cut through the 1/6, 1/3 and 1/2 points
        // to (0,0.5). The cut points on its side are the left ends of the right strip's dividers.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos14, firstCutPos15, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos8, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos8, firstCutPos9, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos9, firstCutPos10, firstCutPos15});
        // Lower-left piece, added before the last three right pieces. It runs down the cut through
        // the 2/3 and 5/6 points to (0.66,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos15, firstCutPos16, firstCutPos17, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos10, firstCutPos11, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos16, firstCutPos11, firstCutPos12, firstCutPos17});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos17, firstCutPos12, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 29 is layout 28 mirrored: a cut at x = 0.33, a left strip of six pieces of height
     * 1/6, and two pieces right of the cut split at y = 0.5 at secondCutPos1 on the right edge.
     */
    private static CollageResult createLayout29() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 1.0f / 6f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 1.0f / 3f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 0f, 2.0f / 3f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 0f, 5.0f / 6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);

        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 1.0f / 6f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 1.0f / 3f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 2.0f / 3f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 5.0f / 6f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos12, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos12, firstCutPos13, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos13, firstCutPos14, firstCutPos9});
        // Upper-right piece with six vertices: (0.33,0), (1,0), (1,0.5), (0.33,0.5), (0.33,1/3),
        // (0.33,1/6), returning up the cut.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos14, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos14, firstCutPos15, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos15, firstCutPos16, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, firstCutPos16, firstCut2, corner3});
        // Lower-right piece: (0.33,0.5), (1,0.5), (1,1), (0.33,1), (0.33,5/6), (0.33,2/3).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, secondCutPos1, corner4, firstCut2, firstCutPos16, firstCutPos15});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 30 has a large upper-left piece (x 0 to 0.66, y 0 to 0.5) beside three right pieces
     * of height 1/6. Below y = 0.5 are three left pieces (x 0 to 0.33) of height 1/6 beside a
     * large lower-right piece (x 0.33 to 1).
     */
    private static CollageResult createLayout30() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        // Left-edge sixths at 2/3 and 5/6; firstCutPos14 and firstCutPos15 repeat the same
        // expressions, so each left-strip divider is level.
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 2f / 3f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 5f / 6f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 1.0f / 6f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 1.0f / 3f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);

        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 1.0f / 6f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 1.0f / 3f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 2f / 3f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 5f / 6f);
        // Large upper-left piece with seven vertices: (0,0), (0.66,0), (0.66,1/6), (0.66,1/3),
        // (0.66,0.5), (0.33,0.5), (0,0.5).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos11, firstCutPos12, firstCutPos13, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, secondCutPos1, secondCutPos2, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, secondCutPos2, secondCutPos3, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos13, firstCutPos14, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos14, firstCutPos15, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos15, firstCut2, corner3});
        // Large lower-right piece with seven vertices, walked (0.33,0.5), (0.66,0.5), (1,0.5),
        // (1,1), (0.33,1), (0.33,5/6), (0.33,2/3).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos12, secondCutPos3, corner4, firstCut2, firstCutPos15, firstCutPos14});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 31 is layout 30 mirrored. Above y = 0.5, three left pieces (x 0 to 0.33) of height
     * 1/6 sit beside a large upper-right piece. Below y = 0.5, a large lower-left piece (x 0 to
     * 0.66) sits beside three right pieces of height 1/6.
     */
    private static CollageResult createLayout31() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 1f / 6f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 1f / 3f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        // secondCutPos2 is built from 2.0f / 3f and firstCutPos14 from 2f / 3f. Both are the float
        // 2 divided by 3, so the two ends of that divider share one y.
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 2.0f / 3f);
        final ControlPoint secondCutPos3 = ShapeBuilder.verticalPoint(cps, 1f, 5.0f / 6f);

        // upper
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 1f / 6f);
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 1f / 3f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        // lower
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 2f / 3f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 5f / 6f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos10, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos10, firstCutPos11, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos11, firstCutPos12, firstCutPos9});

        // Upper-right piece with seven vertices: (0.33,0), (1,0), (1,0.5), (0.66,0.5), (0.33,0.5),
        // (0.33,1/3), (0.33,1/6).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, secondCutPos1, firstCutPos13, firstCutPos12, firstCutPos11, firstCutPos10});
        // Lower-left piece with seven vertices: (0,0.5), (0.33,0.5), (0.66,0.5), (0.66,2/3),
        // (0.66,5/6), (0.66,1), (0,1).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos12, firstCutPos13, firstCutPos14, firstCutPos15, firstCut2, corner3});

        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, secondCutPos1, secondCutPos2, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, secondCutPos2, secondCutPos3, firstCutPos15});

        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, secondCutPos3, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 32 has two top pieces split at x = 0.5 down to y = 0.35, a band from y 0.35 to 0.65
     * in four pieces at x = 0.25, 0.5 and 0.75, and two bottom pieces split at x = 0.5. The band's
     * 0.25 and 0.75 dividers stop at the band edges, while its 0.5 divider continues the top and
     * bottom splits.
     */
    private static CollageResult createLayout32() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint secondCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos6 = ShapeBuilder.verticalPoint(cps, 0f, 0.35f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.65f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 1f, 0.35f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 1f, 0.65f);

        // upper
        final ControlPoint firstCutPos10 = ShapeBuilder.arbitraryPoint(cps, 0.25f, 0.35f);
        // firstCutPos11 at (0.5, 0.35) is where the top split meets the band and the top of the
        // band's centre divider; firstCutPos14 below it plays the same role for the bottom split.
        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.35f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.75f, 0.35f);
        // lower
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.25f, 0.65f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.65f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.75f, 0.65f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos11, firstCutPos10, firstCutPos6});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos8, firstCutPos12, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos6, firstCutPos10, firstCutPos13, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos11, firstCutPos14, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, firstCutPos12, firstCutPos15, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos8, firstCutPos9, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos13, firstCutPos14, secondCut1, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos15, firstCutPos9, corner4, secondCut1});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 33 uses staggered cuts. Top pieces span x 0 to 0.5 (y 0 to 0.4), 0.5 to 0.75 and 0.75
     * to 1 (both y 0 to 0.3). A left piece (x 0 to 0.5, y 0.4 to 0.7) sits beside a right piece (x
     * 0.5 to 1, y 0.3 to 0.6). Bottom pieces span x 0 to 0.25 and 0.25 to 0.5 from y = 0.7, beside
     * x 0.5 to 1 from y = 0.6.
     */
    private static CollageResult createLayout33() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.75f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.25f, 1f);
        // Bottom-edge points at x = 0.25 and 0.5. The first ends the lower-left divider; the
        // second ends the cut that runs down from firstCut1 at x = 0.5.
        final ControlPoint firstCut4= ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 0f, 0.7f);
        final ControlPoint secondCutPos1 = ShapeBuilder.verticalPoint(cps, 1f, 0.3f);
        final ControlPoint secondCutPos2 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.3f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.75f, 0.3f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.4f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.6f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.25f, 0.7f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.7f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos11, firstCutPos13, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos12, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, secondCutPos1, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos13, firstCutPos14, firstCutPos16, firstCutPos15, firstCutPos10});
        // Right piece with six vertices: (0.5,0.3), (0.75,0.3), (1,0.3), (1,0.6), (0.5,0.6),
        // (0.5,0.4). The left piece's top and the top-middle piece's divider both end on its
        // sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, firstCutPos12, secondCutPos1, secondCutPos2, firstCutPos14, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos15, firstCut3, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCut4, firstCut3});
        // Lower-right piece: (0.5,0.6), (1,0.6), (1,1), (0.5,1), (0.5,0.7). firstCutPos16 on its
        // left side is where the bottom-left pieces' top meets the cut.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, secondCutPos2, corner4, firstCut4, firstCutPos16});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 34 has a large upper-left piece (x 0 to 0.66, y 0 to 0.6) beside three right pieces
     * split at y = 0.2 and 0.4. Below y = 0.6 are a left strip (x 0 to 0.33) split at y = 0.8, a
     * centre piece (x 0.33 to 0.66) and a right piece (x 0.66 to 1), both running to the bottom
     * edge.
     */
    private static CollageResult createLayout34() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.8f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        // Large piece with seven vertices: (0,0), (0.66,0), (0.66,0.2), (0.66,0.4), (0.66,0.6),
        // (0.33,0.6), (0,0.6).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos12, firstCutPos13, firstCutPos15, firstCutPos14, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos9, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos9, firstCutPos10, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos10, firstCutPos11, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos14, firstCutPos16, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos16, firstCut2, corner3});
        // Centre bottom piece: (0.33,0.6), (0.66,0.6), (0.66,1), (0.33,1), (0.33,0.8).
        // firstCutPos16 on its left side is where the left strip splits.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos15, firstCut3, firstCut2, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos11, corner4, firstCut3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 35 keeps the upper part of layout 34. Below y = 0.6 are a left piece (x 0 to 0.33)
     * running to the bottom, a centre column (x 0.33 to 0.66) split at y = 0.8, and a right piece
     * (x 0.66 to 1) running to the bottom.
     */
    private static CollageResult createLayout35() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 1f, 0.2f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);

        final ControlPoint firstCutPos11 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.2f);
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.4f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.6f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.6f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.8f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.8f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos11, firstCutPos12, firstCutPos14, firstCutPos13, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos8, firstCutPos11});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos11, firstCutPos8, firstCutPos9, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos9, firstCutPos10, firstCutPos14});
        // Left piece: (0,0.6), (0.33,0.6), (0.33,0.8), (0.33,1), (0,1). firstCutPos15 on its side
        // is where the centre column splits.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos13, firstCutPos15, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos14, firstCutPos16, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCut3, firstCut2});
        // Right piece: (0.66,0.6), (1,0.6), (1,1), (0.66,1), (0.66,0.8), mirroring the left
        // piece's extra side point.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos10, corner4, firstCut3, firstCutPos16});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 36 has three columns split at x = 0.33 and 0.66. The outer columns each hold three
     * pieces split at y = 0.33 and 0.66, while the centre column holds two split at y = 0.5, so
     * its divider lines up with neither outer split.
     */
    private static CollageResult createLayout36() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut4 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
        final ControlPoint firstCutPos12 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);

        // upper
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.33f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.33f);
        // middle
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        // lower
        final ControlPoint firstCutPos17 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.66f);
        final ControlPoint firstCutPos18 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.66f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos13, firstCutPos15, firstCutPos17, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos17, firstCut3, corner3});
        // Centre top piece with six vertices: (0.33,0), (0.66,0), (0.66,0.33), (0.66,0.5),
        // (0.33,0.5), (0.33,0.33). The outer columns' y = 0.33 dividers end on its sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos14, firstCutPos16, firstCutPos15, firstCutPos13});
        // Centre bottom piece: (0.33,0.5), (0.66,0.5), (0.66,0.66), (0.66,1), (0.33,1),
        // (0.33,0.66).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCutPos18, firstCut4, firstCut3, firstCutPos17});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, firstCutPos11, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos11, firstCutPos12, firstCutPos18, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos18, firstCutPos12, corner4, firstCut4});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 37 has two top pieces split at x = 0.5 down to y = 0.33, a band from y 0.33 to 0.66
     * in three at x = 0.33 and 0.66, and a bottom band in three at the same x values.
     */
    private static CollageResult createLayout37() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);

        // upper
        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.33f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.33f);
        // lower
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.66f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.66f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos12, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos10, firstCutPos14, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos12, firstCutPos15, firstCutPos9});
        // Centre band piece: (0.33,0.33), (0.5,0.33), (0.66,0.33), (0.66,0.66), (0.33,0.66).
        // firstCutPos13 on its top is the foot of the top split.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos13, firstCutPos14, firstCutPos16, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos10, firstCutPos11, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos15, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCut3, firstCut2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos16, firstCutPos11, corner4, firstCut3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 38 has top and bottom bands, each in three at x = 0.33 and 0.66, with a middle band
     * from y 0.33 to 0.66 halved at x = 0.5.
     */
    private static CollageResult createLayout38() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut4 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
        final ControlPoint firstCutPos12 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);

        // upper area
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.33f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.33f);
        // bottom area
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.66f);
        final ControlPoint firstCutPos17 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
        final ControlPoint firstCutPos18 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.66f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos15, firstCutPos14, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, firstCutPos11, firstCutPos15});
        // Left middle piece with six vertices: (0,0.33), (0.33,0.33), (0.5,0.33), (0.5,0.66),
        // (0.33,0.66), (0,0.66). The thirds dividers above and below end on its top and bottom.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos13, firstCutPos14, firstCutPos17, firstCutPos16, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos15, firstCutPos11, firstCutPos12, firstCutPos18, firstCutPos17});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos16, firstCut3, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos16, firstCutPos17, firstCutPos18, firstCut4, firstCut3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos18, firstCutPos12, corner4, firstCut4});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 39 has a top band in three at x = 0.33 and 0.66 down to y = 0.33, a middle band down
     * to y = 0.66 in three at the same x values, and a bottom band halved at x = 0.5.
     */
    private static CollageResult createLayout39() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);

        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.33f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.33f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.66f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.66f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos12, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, firstCutPos10, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos12, firstCutPos14, firstCutPos9});
        // Centre piece: (0.33,0.33), (0.66,0.33), (0.66,0.66), (0.5,0.66), (0.33,0.66).
        // firstCutPos15 on its bottom is the top of the bottom band's divider.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos13, firstCutPos16, firstCutPos15, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos10, firstCutPos11, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos14, firstCutPos15, firstCut3, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCutPos11, corner4, firstCut3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 40 has two top pieces halved at x = 0.5 down to y = 0.5, a band from y 0.5 to 0.75 in
     * three at x = 0.33 and 0.66, and a bottom band in three at the same x values.
     */
    private static CollageResult createLayout40() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.75f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.75f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos12, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos10, firstCutPos14, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos12, firstCutPos15, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos13, firstCutPos14, firstCutPos16, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos10, firstCutPos11, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos15, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCut3, firstCut2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos16, firstCutPos11, corner4, firstCut3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 41 has top and bottom bands of height 0.25, each in three at x = 0.33 and 0.66, with
     * a middle band from y 0.25 to 0.75 halved at x = 0.5.
     */
    private static CollageResult createLayout41() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
        final ControlPoint firstCut4 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint firstCutPos12 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.25f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.25f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.25f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.75f);
        final ControlPoint firstCutPos17 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.75f);
        final ControlPoint firstCutPos18 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.75f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos15, firstCutPos14, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, firstCutPos11, firstCutPos15});
        // Left middle piece with six vertices: (0,0.25), (0.33,0.25), (0.5,0.25), (0.5,0.75),
        // (0.33,0.75), (0,0.75).
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos13, firstCutPos14, firstCutPos17, firstCutPos16, firstCutPos10});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos15, firstCutPos11, firstCutPos12, firstCutPos18, firstCutPos17});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos10, firstCutPos16, firstCut3, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos16, firstCutPos17, firstCutPos18, firstCut4, firstCut3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos18, firstCutPos12, corner4, firstCut4});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 42 has a top band (y 0 to 0.25) and a middle band (y 0.25 to 0.5), each in three at x
     * = 0.33 and 0.66, above a bottom half (y 0.5 to 1) halved at x = 0.5.
     */
    private static CollageResult createLayout42() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);

        final ControlPoint firstCutPos12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.25f);
        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.25f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos12, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos13, firstCutPos12});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, corner2, firstCutPos10, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos12, firstCutPos14, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos12, firstCutPos13, firstCutPos16, firstCutPos15, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos10, firstCutPos11, firstCutPos16});
        // Lower-left piece: (0,0.5), (0.33,0.5), (0.5,0.5), (0.5,1), (0,1). firstCutPos14 on its
        // top is where the middle band's divider ends.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos14, firstCutPos15, firstCut3, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCutPos11, corner4, firstCut3});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 43 is a plain grid of two columns split at x = 0.5 and four rows split at y = 0.25,
     * 0.5 and 0.75, so every piece is a quad 0.5 wide and 0.25 tall.
     */
    private static CollageResult createLayout43() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCutPos7 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
        final ControlPoint firstCutPos8 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos9 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
        final ControlPoint firstCutPos10 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
        final ControlPoint firstCutPos11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
        final ControlPoint firstCutPos12 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);

        final ControlPoint firstCutPos13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.25f);
        final ControlPoint firstCutPos14 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.75f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos13, firstCutPos7});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, corner2, firstCutPos10, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos7, firstCutPos13, firstCutPos14, firstCutPos8});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos10, firstCutPos11, firstCutPos14});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos8, firstCutPos14, firstCutPos15, firstCutPos9});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos14, firstCutPos11, firstCutPos12, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos9, firstCutPos15, firstCut2, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos12, corner4, firstCut2});
        return new CollageResult(shapes, cps);
    }

    /**
     * Layout 44 is a grid of four columns split at x = 0.25, 0.5 and 0.75 and two rows split at y
     * = 0.5, so every piece is a quad 0.25 wide and 0.5 tall.
     */
    private static CollageResult createLayout44() {
        final ArrayList<ControlPoint> cps = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint corner1 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
        final ControlPoint corner2 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
        final ControlPoint corner3 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
        final ControlPoint corner4 = ShapeBuilder.fixedPoint(cps, 1f, 1f);

        final ControlPoint firstCut1 = ShapeBuilder.horizontalPoint(cps, 0.25f, 0f);
        final ControlPoint firstCut2 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
        final ControlPoint firstCut3 = ShapeBuilder.horizontalPoint(cps, 0.75f, 0f);
        final ControlPoint firstCut4 = ShapeBuilder.horizontalPoint(cps, 0.25f, 1f);
        final ControlPoint firstCut5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
        final ControlPoint firstCut6 = ShapeBuilder.horizontalPoint(cps, 0.75f, 1f);
        final ControlPoint firstCutPos13 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
        final ControlPoint firstCutPos14 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);

        final ControlPoint firstCutPos15 = ShapeBuilder.arbitraryPoint(cps, 0.25f, 0.5f);
        final ControlPoint firstCutPos16 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
        final ControlPoint firstCutPos17 = ShapeBuilder.arbitraryPoint(cps, 0.75f, 0.5f);
        // add edges
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{corner1, firstCut1, firstCutPos15, firstCutPos13});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut1, firstCut2, firstCutPos16, firstCutPos15});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut2, firstCut3, firstCutPos17, firstCutPos16});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCut3, corner2, firstCutPos14, firstCutPos17});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos13, firstCutPos15, firstCut4, corner3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos15, firstCutPos16, firstCut5, firstCut4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos16, firstCutPos17, firstCut6, firstCut5});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{firstCutPos17, firstCutPos14, corner4, firstCut6});
        return new CollageResult(shapes, cps);
    }

}
