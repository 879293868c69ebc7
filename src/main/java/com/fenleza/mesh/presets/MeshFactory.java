/*
 * Builds collage layouts as CollageResult objects from an integer preset id, either inline in the
 * switch of createMesh or through a private builder method. Every layout is made the same way on
 * two fresh lists: ShapeBuilder helpers create control points from pairs of values in the range 0
 * to 1 and are handed the point list, then ShapeBuilder.addEdge is handed the shape list and one
 * array of those point references per cell, and both lists go into the returned CollageResult.
 * Where cells touch, their arrays name the same ControlPoint references rather than separate
 * points at equal coordinates. No state is kept between calls, so call order does not matter.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;
import java.util.ArrayList;

/**
 * Preset meshes for the unit square: each preset places control points on the
 * corners, on the edges and inside, and joins them into the shapes of the layout.
 * Unknown preset ids fall back to the default mesh.
 */
public final class MeshFactory {

    /**
     * Builds a new layout on each call, so no two callers share lists. Ids 1 to 20 are built
     * inline in their case blocks. Ids 21 to 39 call createVariant1 to createVariant19, so id n
     * there maps to createVariant(n − 20); for example, 25 gives createVariant5. Id 0 and every id
     * outside 0 to 39, negatives included, get the layout from createDefaultMesh.
     */
    public static CollageResult createMesh(int presetId) {
        // Every branch returns, so no case falls through. The braces around each inline case give
        // it its own scope, which lets pts, shapes and the point names be declared again in the
        // next case.
        switch (presetId) {
            case 0:
                return createDefaultMesh();
            // Preset 1 is the exact left-right mirror of createDefaultMesh, with each x replaced
            // by 1 − x. The default's tl–tr point at 0.4 lands at 0.6, and its x 1 splits at 0.55
            // and 0.775 move to the x 0 edge.
            case 1:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    // Across this class horizontalPoint always gets a second value of 0 or 1 and
                    // verticalPoint always gets a first value of 0 or 1. arbitraryPoint gets
                    // values strictly between 0 and 1, so the first two place points on the
                    // square's edges and the third inside. Every layout starts with these same
                    // four corner calls in this order.
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.6f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.4f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.55f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.775f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.225f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.45f);
                    // Interior points reuse the coordinates of edge points: c1 at x 0.6 lines up
                    // with mt, and at 0.225 with rm1. This makes the seams they form run straight
                    // from edge to edge point.
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.6f, 0.225f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.6f, 0.45f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.4f, 0.55f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.4f, 0.775f);
                    // Cells may list more than four points. This one runs tl (0,0), mt (0.6,0), c1
                    // (0.6,0.225) and c2 (0.6,0.45), then slants to c3 (0.4,0.55) and back along
                    // 0.55 to lm1. c1 and c2 lie on its straight side only because they are
                    // corners of the x 1 column cells, so both sides of that seam name the same
                    // points.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, c3, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c3, c4, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c4, mb, bl});
                    // The last cell lies below the line c3, c2, rm2 and reaches br and mb. It
                    // takes c4 and mb as corners shared with the two cells on its left.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, c2, rm2, br, mb, c4});
                    return new CollageResult(shapes, pts);
                }
            // Preset 2 splits at x 0.66. The right column gets four equal rows bounded at 0.25,
            // 0.5 and 0.75, and the left column two rows split at 0.5. This gives two pentagons on
            // the left and four quadrilaterals on the right.
            case 2:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.5f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.25f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.5f);
                    ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.25f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.5f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
                    // The left pentagons list the column's corners on their straight x 0.66 side.
                    // The upper one goes tl, mt, c1, c2, lm and the lower one lm, c2, c3, mb, bl,
                    // so c2 at (0.66, 0.5) is the only interior point they share.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c2, c3, mb, bl});
                    // The right-column cells run down the column, each starting at the point where
                    // the one above ended (c1, then c2, then c3), with rm1, rm2 and rm3 as their x
                    // 1 corners.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, rm3, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm3, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 3 has preset 2's pattern turned left for right. The split is at x 0.33, the
            // left column gets the four rows bounded at 0.25, 0.5 and 0.75, and the right side is
            // split once at 0.5.
            case 3:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.25f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.5f);
                    ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.5f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.25f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.5f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
                    // The four left-column cells each run from one left-edge point to the next,
                    // with c1, c2 and c3 at x 0.33 as the inner corners.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, lm3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c3, mb, bl});
                    // The right pentagons carry the extra points on their left side. This one runs
                    // mt, tr, down to rm at 0.5, left to c2, and then up through c1 at 0.25.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c2, c1});
                    // The lower right pentagon returns from mb up through c3 at 0.75 to c2,
                    // picking up the corner of the two bottom left cells.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm, br, mb, c3});
                    return new CollageResult(shapes, pts);
                }
            // Preset 4 has the same cell pattern as the default layout, but with a level seam. c2
            // (0.33, 0.5), c3 (0.66, 0.5) and rm1 (1, 0.5) share 0.5, whereas the default tilts
            // from 0.45 to 0.55.
            case 4:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.25f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.5f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.5f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.25f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.5f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.5f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    // In this hexagon rm1, c3 and c2 all sit at 0.5, so its lower side is
                    // straight. c3 is listed only as the shared corner of the cells beneath it.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c3, c2, c1});
                    // The lower-left hexagon has c2 and c3 along its top side. Its right side runs
                    // straight down x 0.66 through c4 to mb, and c4 is listed because the two
                    // right cells meet there.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, c4, mb, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm1, rm2, c4});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 5 has the cell pattern of preset 1 with a level seam at 0.5. mt is at 0.66,
            // mb at 0.33, the left splits at 0.5 and 0.75, and the right splits at 0.25 and 0.5.
            case 5:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.5f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.25f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.5f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.25f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.5f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.5f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
                    // The upper-left hexagon runs tl, mt (0.66, 0), down x 0.66 through c1 to c3
                    // at 0.5, then left through c2 at 0.33 to lm1. c1 and c2 are corners of
                    // neighboring cells that lie on its straight sides.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c3, c2, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c2, c4, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c4, mb, bl});
                    // The lower-right hexagon runs from c2 right through c3 to rm2 at 0.5, down to
                    // br, left to mb at 0.33, and up through c4 at 0.75 back to c2.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, rm2, br, mb, c4});
                    return new CollageResult(shapes, pts);
                }
            // Preset 6 puts one large cell over x 0 to 0.66 and y 0 to 0.66. Two cells sit in the
            // column to its right, split at 0.33, and three run along the bl–br edge, split at x
            // 0.33 and 0.66.
            case 6:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    // The two bl–br edge points use the same x values as c2 and c3, so the bottom
                    // row's seams continue straight from those interior points.
                    ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
                    // The large cell lists six points because c1 on its right side and c2 on its
                    // bottom side are corners of the right-column and bottom-row cells. The walk
                    // tl, mt, c1, c3, c2, lm goes right, then down, then left.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c3, c2, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c2, mb1, bl});
                    // The bottom-middle cell has c2 (0.33, 0.66) and c3 (0.66, 0.66) on top and
                    // mb2 and mb1 on the y 1 edge. They are listed in an order that keeps the walk
                    // going around the cell without crossing itself.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, mb2, mb1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm2, br, mb2});
                    return new CollageResult(shapes, pts);
                }
            // Preset 7 swaps preset 6 left for right. The large cell covers x 0.33 to 1 and y 0 to
            // 0.66, two cells stack on its left (split at 0.33), and the bottom row has three
            // cells.
            case 7:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    // The large cell runs mt, tr, down to rm at 0.66, left through c3 (0.66) to c2
                    // (0.33), then up through c1 at 0.33 back to mt.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c3, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, mb1, bl});
                    // The bottom-row cells use mb1 at 0.33 and mb2 at 0.66, the same x values as
                    // c2 and c3, so the vertical seams run straight down.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, mb2, mb1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm, br, mb2});
                    return new CollageResult(shapes, pts);
                }
            // Preset 8 has three cells between y 0 and 0.33, split at x 0.33 and 0.66. Two cells
            // stack in the left column below them, split at 0.66, and one large cell covers x 0.33
            // to 1 and y 0.33 to 1.
            case 8:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm1});
                    // The top-middle cell's lower corners, c2 (0.66, 0.33) and c1 (0.33, 0.33),
                    // both lie on the large cell's top side.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm, c2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c3, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c3, mb, bl});
                    // The large cell starts at c1, runs right through c2 to rm at 0.33, down to
                    // br, left to mb at 0.33, and up through c3 at 0.66. It therefore names three
                    // points that are corners of other cells.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, rm, br, mb, c3});
                    return new CollageResult(shapes, pts);
                }
            // Preset 9 keeps preset 8's top row. It moves the two stacked cells to the right
            // column (split at 0.66) and puts the large cell over x 0 to 0.66 and y 0.33 to 1.
            case 9:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm1, c2});
                    // The large cell walks lm, c1 and c2 along 0.33, then down x 0.66 through c3
                    // to mb, and over to bl. c1 and c3 are shared corners lying on its straight
                    // sides.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c1, c2, c3, mb, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm1, rm2, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm2, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 10 splits the area above 0.75 at x 0.5, with two rows on the left (split at
            // 0.375) and one tall cell on the right. Below 0.75 are three cells split at x 0.33
            // and 0.66.
            case 10:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    // mt, c1 and c3 all use x 0.5, while the bottom row uses 0.33 and 0.66. The x
                    // 0.5 seam therefore ends at c3 on 0.75 instead of reaching the bl–br edge.
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
                    ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.375f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.375f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.75f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    // The left-middle pentagon runs lm1, c1 at (0.5, 0.375), down to c3 (0.5,
                    // 0.75), then left through c2 (0.33, 0.75) to lm2. c2 is included because the
                    // bottom seam at x 0.33 starts there.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c3, c2, lm2});
                    // The tall right cell runs mt, tr, down to rm at 0.75, left through c4 (0.66)
                    // to c3 (0.5), then up through c1 at 0.375. It shares c1 with both left cells
                    // and c3 and c4 with the bottom row.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c4, c3, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, mb1, bl});
                    // The bottom-middle pentagon spans x 0.33 to 0.66 and has c3 on its top side,
                    // the only point of the x 0.5 seam that touches the bottom row.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, c4, mb2, mb1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm, br, mb2});
                    return new CollageResult(shapes, pts);
                }
            // Preset 11 moves preset 10's two-row column to the right, with rm1 at 0.375, and
            // makes the tall cell the left one. It keeps the same interior points and bottom row.
            case 11:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
                    ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.375f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.375f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.75f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
                    // The tall left cell runs tl, mt, down x 0.5 through c1 to c3, then left
                    // through c2 at 0.33 to lm at 0.75.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c3, c2, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    // The right-middle pentagon runs from c1 (0.5, 0.375) right to rm1, down to
                    // 0.75, and back left through c4 (0.66) to c3 (0.5).
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c4, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c2, mb1, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, c4, mb2, mb1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb2});
                    return new CollageResult(shapes, pts);
                }
            // Preset 12 has three top cells above 0.25, split at x 0.33 and 0.66. Below them, the
            // left side has two cells split at 0.625 within x 0 to 0.5, and one large cell covers
            // x 0.5 to 1 from 0.25 to 1.
            case 12:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.25f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.625f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.25f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.25f);
                    // c2 at (0.5, 0.25) lies on the bottom side of the top-middle cell and is
                    // where the x 0.5 seam below starts. c1 and c3 carry the 0.33 and 0.66 splits
                    // down to 0.25.
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.25f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.25f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.625f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm1});
                    // The top-middle pentagon's bottom side runs from c3 right to left through c2
                    // to c1.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c3, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm, c3});
                    // The left-middle pentagon lm1, c1, c2, c4, lm2 has c1 (0.33, 0.25) on its top
                    // side because the top-left cell ends there.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, c4, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c4, mb, bl});
                    // The large right cell runs c2, c3 and rm along 0.25, down to br, left to mb
                    // at 0.5, and up through c4 at 0.625.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, rm, br, mb, c4});
                    return new CollageResult(shapes, pts);
                }
            // Preset 13 is preset 12 with the lower split moved to the x 1 side. The large cell
            // now covers x 0 to 0.5 below 0.25, and the right side has two cells split at 0.625.
            case 13:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.25f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.25f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.625f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.25f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.25f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.25f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.625f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c3, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm1, c3});
                    // The large left cell runs lm, c1 and c2 along 0.25, then down x 0.5 through
                    // c4 to mb, and over to bl.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c1, c2, c4, mb, bl});
                    // In the right-middle pentagon, c3 (0.66, 0.25) sits on the top side as the
                    // corner of the top-right cell.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, rm1, rm2, c4});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 14 stacks three cells in a left column from x 0 to 0.33, bounded at 0.2, 0.4
            // and 0.6. A seven-point cell covers x 0.33 to 1 from 0 to 0.6, and the area below 0.6
            // is split at x 0.66.
            case 14:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    // The left-edge points at 0.2, 0.4 and 0.6 match the heights of c1, c2 and c3
                    // at x 0.33, so each left-column seam is level.
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.2f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.4f);
                    ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.4f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, lm3});
                    // This cell names seven points: mt, tr, rm (1, 0.6), c4 (0.66, 0.6), c3, c2,
                    // c1. That is one corner on its bottom side and two on its left side, each a
                    // corner of a neighboring cell.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c4, c3, c2, c1});
                    // The lower-left pentagon spans x 0 to 0.66 below 0.6 and lists c3 on its top
                    // side, where the left column ends.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c3, c4, mb, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 15 keeps preset 14's left column but puts mb at 0.33 and has no fourth
            // interior point. The area below 0.6 is therefore split at x 0.33, in line with the
            // column.
            case 15:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.2f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.4f);
                    ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.4f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, lm3});
                    // The upper-right hexagon's left side at x 0.33 carries c2 and c1, the corners
                    // of the stacked left cells.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c3, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c3, mb, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 16 is preset 14 turned left for right. It has a right column from x 0.66 to 1
            // with rows bounded at 0.2, 0.4 and 0.6, a seven-point cell over x 0 to 0.66 from 0 to
            // 0.6, and a bottom split at x 0.33.
            case 16:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.2f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.4f);
                    ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.4f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
                    // The seven points run tl, mt at 0.66, down through c1 and c2 to c4 at (0.66,
                    // 0.6), then left through c3 (0.33, 0.6) to lm. Each inner point is a corner
                    // of a neighboring cell.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, c4, c3, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, rm3, c4});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c3, mb, bl});
                    // The lower-right pentagon c3, c4, rm3, br, mb spans x 0.33 to 1 with c4 on
                    // its top side.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, c4, rm3, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 17 has preset 15's pattern turned left for right. It has a right column split
            // at 0.2, 0.4 and 0.6, an upper-left hexagon, and a bottom split at x 0.66 in line
            // with the column.
            case 17:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.2f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.4f);
                    ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.4f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
                    // The upper-left hexagon walks down its x 0.66 side through c1, c2 and c3, the
                    // corners of the three right cells above 0.6.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, c3, lm});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, rm3, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c3, mb, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm3, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 18 has the cell pattern of preset 4 with different splits. mt is at 0.33, the
            // left splits at 0.2 and 0.6, the right splits at 0.6 and 0.8, and the seam is level
            // at 0.6.
            case 18:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.2f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.8f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.8f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    // The upper-right hexagon runs mt, tr, rm1 (1, 0.6), then left along 0.6
                    // through c3 to c2, and up through c1 at 0.2.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c3, c2, c1});
                    // The lower-left hexagon lm2, c2, c3, c4, mb, bl runs along 0.6 on top, then
                    // straight down x 0.66 through c4 at 0.8.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, c4, mb, bl});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm1, rm2, c4});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb});
                    return new CollageResult(shapes, pts);
                }
            // Preset 19 has four left cells under x 0.33, bounded at 0.2, 0.6 and 0.8. The right
            // side is split at 0.6 into two cells.
            case 19:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.2f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.8f);
                    ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.8f);
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
                    // In the upper-right pentagon, rm and c2 at 0.6 give the level seam, and c1 at
                    // 0.2, the top-left cell's corner, lies on its left side.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c2, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, lm3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c3, mb, bl});
                    // The lower-right pentagon lists c3 at (0.33, 0.8) on its left side, where the
                    // bottom two left cells meet.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm, br, mb, c3});
                    return new CollageResult(shapes, pts);
                }
            // Preset 20 has the cell pattern of preset 5 with rows at 0.2, 0.6 and 0.8. The left
            // splits at 0.6 and 0.8, the right splits at 0.2 and 0.6, and the seam is level at
            // 0.6.
            case 20:
                {
                    ArrayList<ControlPoint> pts = new ArrayList<>();
                    ArrayList<PointsShape> shapes = new ArrayList<>();
                    ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
                    ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
                    ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
                    ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
                    ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
                    ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
                    ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
                    ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.8f);
                    ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.2f);
                    ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
                    ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.2f);
                    ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
                    ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
                    ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.8f);
                    // The upper-left hexagon runs down x 0.66 through c1 at 0.2 to c3 at 0.6, then
                    // left through c2 (0.33) to lm1.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c3, c2, lm1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c3});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c2, c4, lm2});
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c4, mb, bl});
                    // The lower-right hexagon closes back up to c2 through c4 at (0.33, 0.8), the
                    // corner where the two lower left cells meet.
                    ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, rm2, br, mb, c4});
                    return new CollageResult(shapes, pts);
                }
            // Ids 21 to 39 map one to one onto the variant builders, offset by 20.
            case 21:
                return createVariant1();
            case 22:
                return createVariant2();
            case 23:
                return createVariant3();
            case 24:
                return createVariant4();
            case 25:
                return createVariant5();
            case 26:
                return createVariant6();
            case 27:
                return createVariant7();
            case 28:
                return createVariant8();
            case 29:
                return createVariant9();
            case 30:
                return createVariant10();
            case 31:
                return createVariant11();
            case 32:
                return createVariant12();
            case 33:
                return createVariant13();
            case 34:
                return createVariant14();
            case 35:
                return createVariant15();
            case 36:
                return createVariant16();
            case 37:
                return createVariant17();
            case 38:
                return createVariant18();
            case 39:
                return createVariant19();
            // Any other id, including negatives and values above 39, ends up here.
            default:
                return createDefaultMesh();
        }
    }

    /**
     * The default layout has a left column from x 0 to 0.4 split at 0.225 and 0.45, and a right
     * column from x 0.6 to 1 split at 0.55 and 0.775. The two are joined by a slanted seam from c2
     * (0.4, 0.45) to c3 (0.6, 0.55).
     */
    private static CollageResult createDefaultMesh() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        // Corners
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        // mt at 0.4 matches the x of c1 and c2, and mb at 0.6 matches that of c3 and c4, so the
        // vertical seams run straight from edge to interior.
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.4f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.6f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.225f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.45f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.55f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.775f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.4f, 0.225f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.4f, 0.45f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.6f, 0.55f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.6f, 0.775f);
        // The two left cells stack from x 0 to 0.4, tl down to lm1 at 0.225 and then lm1 down to
        // lm2 at 0.45, sharing the seam lm1–c1.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
        // The upper-right hexagon runs mt, tr, down to rm1 at 0.55, left to c3 (0.6, 0.55), up the
        // slant to c2 (0.4, 0.45), and up through c1. The slant between c3 and c2 is its seam with
        // the lower-left hexagon.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c3, c2, c1});
        // The lower-left hexagon follows the same slant from the other side: lm2, c2, c3, then
        // down x 0.6 through c4 to mb and over to bl.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, c4, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm1, rm2, c4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb});
        // Both lists are returned together and nothing is kept in the class, so a later call
        // builds the layout again from scratch.
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 21 splits at x 0.66. The right column has four cells bounded at 0.2, 0.6 and 0.8, and the
     * left column has two cells split at 0.6, so the left pentagons carry column corners on their
     * right sides.
     */
    private static CollageResult createVariant1() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.2f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
        ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.8f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.2f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.8f);
        // The upper-left pentagon has c1 at (0.66, 0.2) on its right side, and c2 at 0.6 is level
        // with lm.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, lm});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c2, c3, mb, bl});
        // The third right cell spans 0.6 to 0.8, so the right column's rows are 0.2, 0.4, 0.2 and
        // 0.2 high from the tl–tr edge down.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, rm3, c3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm3, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 22 has a left column from x 0 to 0.33 with rows bounded at 0.2, 0.4 and 0.8, and a right
     * side split at 0.6. c3 at (0.33, 0.6) lies on the sides of both the tall third left cell and
     * the right pentagons.
     */
    private static CollageResult createVariant2() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.2f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.4f);
        ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.8f);
        ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.6f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.2f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.4f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.6f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.8f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
        // The upper-right hexagon runs mt, tr, rm at 0.6, left to c3, then up through c2 and c1,
        // the corners of the two upper left cells.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c3, c2, c1});
        // The third left cell is a pentagon from 0.4 to 0.8, with c3 on its right side where the
        // two right cells meet.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, c4, lm3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c4, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm, br, mb, c4});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 23 splits at x 0.66. The right column has rows bounded at 0.2, 0.4 and 0.8, and the left
     * side is split at 0.6, with c3 (0.66, 0.6) lying on the side of the tall third right cell.
     */
    private static CollageResult createVariant3() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.6f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.2f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.4f);
        ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.8f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.2f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.4f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.6f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.8f);
        // The upper-left hexagon walks down x 0.66 through c1, c2 and c3, the three interior
        // points above the left split.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, c3, lm});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c3, c4, mb, bl});
        // The third right cell spans 0.4 to 0.8 and returns up through c3 on its left side.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, rm3, c4, c3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm3, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 24 is a three by two grid, with columns split at x 0.33 and 0.66 and rows at 0.5, so all
     * six cells are quadrilaterals. Cells are added along the top row left to right, then along
     * the bottom row right to left.
     */
    private static CollageResult createVariant4() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        // With 0.33 and 0.66 the columns are 0.33, 0.33 and 0.34 wide.
        ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.5f);
        ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.5f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.5f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.5f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c2, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm, br, mb2});
        // The bottom-middle cell uses c1 and c2, the same references that form the top-middle
        // cell's lower corners.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, mb2, mb1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c1, mb1, bl});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 25 is a two by three grid, with the column split at x 0.5 and rows at 0.33 and 0.66.
     * Cells are added row by row, left cell then right.
     */
    private static CollageResult createVariant5() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.33f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.66f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
        // c1 and c2 each appear in four cells, being the interior grid corners.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 26 has no tl–tr edge split, so the first cell spans the full width above 0.45. Below it,
     * two cells are split at x 0.5 down to 0.75, and then three bottom cells are split at 0.33 and
     * 0.66.
     */
    private static CollageResult createVariant6() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.45f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.45f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.45f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.75f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
        // The full-width top pentagon has c1 at (0.5, 0.45) on its bottom side, where the middle
        // cells meet.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, tr, rm1, c1, lm1});
        // The middle-left pentagon runs down x 0.5 to c3 at 0.75, then left through c2 (0.33),
        // where a bottom seam starts, to lm2.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c3, c2, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c4, c3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, mb1, bl});
        // The bottom-middle pentagon spans x 0.33 to 0.66 and has c3 at 0.5 on its top side, at
        // the foot of the middle seam.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, c4, mb2, mb1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb2});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 27 has two top cells split at x 0.5 above 0.3, one full-width band from 0.3 to 0.75, and
     * three bottom cells split at 0.33 and 0.66.
     */
    private static CollageResult createVariant7() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
        ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.3f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.3f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.3f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
        // The band lists seven points: lm1, c1 (0.5, 0.3) on its top side, rm1, rm2, then c3
        // (0.66) and c2 (0.33) on its bottom side, and back to lm2. c1 is the corner of the top
        // cells, and c3 and c2 are corners of the bottom ones.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, rm1, rm2, c3, c2, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, mb1, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, mb2, mb1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm2, br, mb2});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 28 has two top cells split at x 0.5 above 0.3, three middle cells split at 0.33 and 0.66
     * down to 0.55, and one full-width bottom cell. No point is placed on the bl–br edge.
     */
    private static CollageResult createVariant8() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.3f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.55f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.3f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.55f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.3f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.3f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.3f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.55f);
        ControlPoint c5 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.55f);
        // The top-left pentagon has c1 at (0.33, 0.3) on its bottom side because a middle seam
        // starts there. The top-right one has c3 in the same role.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c2, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c3, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c4, lm2});
        // The middle cell spans x 0.33 to 0.66 and has c2 (0.5, 0.3) on its top side, at the foot
        // of the top seam.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, c3, c5, c4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm1, rm2, c5});
        // The bottom cell runs along 0.55 through both middle corners, c4 and c5, and then along
        // the whole y 1 edge from br to bl.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c4, c5, rm2, br, bl});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 29 has one full-width top cell above 0.45, three middle cells split at x 0.33 and 0.66
     * down to 0.75, and two bottom cells split at x 0.5. No point sits on the tl–tr edge.
     */
    private static CollageResult createVariant9() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.45f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.75f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.45f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.75f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.45f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.45f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.75f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.75f);
        ControlPoint c5 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.75f);
        // The top hexagon's bottom side at 0.45 names c2 (0.66) and c1 (0.33), where the middle
        // seams start.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, tr, rm1, c2, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c3, lm2});
        // The middle cell has c4 at (0.5, 0.75) on its bottom side, where the bottom seam starts.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, c5, c4, c3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm1, rm2, c5});
        // The bottom cells meet along c4 and mb at x 0.5, and each lists c3 or c5 on its top side.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c3, c4, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, c5, rm2, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 30 has three top cells above 0.25 split at x 0.33 and 0.66, a full-width band from 0.25
     * to 0.7, and two bottom cells split at x 0.5.
     */
    private static CollageResult createVariant10() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.25f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.7f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.25f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.7f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.25f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.25f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.7f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c2, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm1, c2});
        // The band's seven points are lm1, then c1 and c2 on its top side, rm1, rm2, then c3 (0.5,
        // 0.7) on its bottom side, and back to lm2.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, rm1, rm2, c3, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c3, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm2, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 31 has three top cells above 0.25, two middle cells split at x 0.5 down to 0.55, and one
     * full-width bottom cell. No point sits on the bl–br edge.
     */
    private static CollageResult createVariant11() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.25f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.55f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.25f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.55f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.25f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.25f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.25f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.55f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm1});
        // The top-middle pentagon has c2 at (0.5, 0.25) on its bottom side, where the middle seam
        // starts.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c3, c2, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm1, c3});
        // The middle-left pentagon has c1 (0.33, 0.25) on its top side. The middle-right one has
        // c3 in the same role.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, c4, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, c3, rm1, rm2, c4});
        // The bottom pentagon lists c4 at (0.5, 0.55) on its top side, at the foot of the middle
        // seam.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c4, rm2, br, bl});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 32 uses an interior grid at 0.33 and 0.66 both ways, but merges cells. There is a
     * top-right cell over x 0.33 to 1, a middle-left cell over x 0 to 0.66, and a bottom-right
     * cell over x 0.33 to 1, with small cells filling the rest.
     */
    private static CollageResult createVariant12() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c2, c1});
        // The middle-left hexagon spans x 0 to 0.66 and y 0.33 to 0.66, with c1 on its top side
        // and c3 on its bottom side.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, c4, c3, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm1, rm2, c4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c3, mb, bl});
        // The bottom-right pentagon has c4 on its top side, where the middle-right cell ends.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, c4, rm2, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 33 uses the same grid as id 32 with the merges shifted. There is a top-left cell over x 0
     * to 0.66, a middle cell over x 0.33 to 1, and a bottom-left cell over x 0 to 0.66.
     */
    private static CollageResult createVariant13() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c2, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c3, lm2});
        // In the middle-right hexagon, c2 on the top side and c4 on the bottom side are each a
        // corner of an x 1 edge cell.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, rm1, rm2, c4, c3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c3, c4, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm2, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 34 has three columns split at x 0.33 and 0.66. The outer columns split at 0.66 (tall over
     * short) and the middle column at 0.33 (short over tall).
     */
    private static CollageResult createVariant14() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.66f);
        ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.66f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
        // The left upper pentagon has c1 at (0.33, 0.33), the middle column's split point, on its
        // right side.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, c3, lm});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c3, mb1, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c2, c1});
        // The middle lower hexagon spans 0.33 to 1 and names c4 and c3, the outer columns' split
        // points, on its right and left sides.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, c4, mb2, mb1, c3});
        // The right upper pentagon returns up x 0.66 through c2, the middle column's split point.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm, c4, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm, br, mb2});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 35 reverses id 34's heights: the outer columns split at 0.33 (short over tall) and the
     * middle column at 0.66 (tall over short).
     */
    private static CollageResult createVariant15() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 0.0f);
        ControlPoint mt2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 0.0f);
        ControlPoint mb1 = ShapeBuilder.horizontalPoint(pts, 0.33f, 1.0f);
        ControlPoint mb2 = ShapeBuilder.horizontalPoint(pts, 0.66f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.33f);
        ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.33f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.33f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.33f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.33f, 0.66f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.66f, 0.66f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt1, c1, lm});
        // The left lower pentagon lists c3 at (0.33, 0.66), where the middle column splits.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c1, c3, mb1, bl});
        // The middle upper hexagon names c2 and c1 at 0.33 on its sides, the outer columns' split
        // points.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt1, mt2, c2, c4, c3, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, c4, mb2, mb1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt2, tr, rm, c2});
        // The right lower pentagon closes up through c4 on its left side.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm, br, mb2, c4});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 36 has two top cells split at x 0.5 above 0.3. Below them are a right column from x 0.7
     * to 1 split into three rows and one seven-point cell filling the rest.
     */
    private static CollageResult createVariant16() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.7f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.3f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.3f);
        // 0.533 and 0.766 are 0.3 plus one and two times 0.233, a third of the remaining 0.7, so
        // the three right-column rows are about equally tall.
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.533f);
        ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.766f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.3f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.7f, 0.3f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.7f, 0.533f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.7f, 0.766f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm});
        // The top-right pentagon has c2 at (0.7, 0.3) on its bottom side, where the right column's
        // seam starts.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c2, c1});
        // The seven points are lm, c1 (0.5, 0.3), c2 (0.7, 0.3), down x 0.7 through c3 and c4 to
        // mb, then bl. c1 is a corner of the top cells, and c3 and c4 are corners of the
        // right-column cells.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c1, c2, c3, c4, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm1, rm2, c3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, rm2, rm3, c4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm3, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 37 is the exact left-right mirror of id 36. The stacked column is on the left under 0.3,
     * split at 0.533 and 0.766, and the large cell is on the right.
     */
    private static CollageResult createVariant17() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.5f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.3f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.3f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.533f);
        ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.766f);
        ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.3f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.3f, 0.3f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.3f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.3f, 0.533f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.3f, 0.766f);
        // The top-left pentagon has c1 at (0.3, 0.3) on its bottom side, where the left column's
        // seam starts.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c2, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c3, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c3, c4, lm3});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c4, mb, bl});
        // The seven points are c1, c2 (0.5, 0.3), rm, br, mb (0.3, 1), then up x 0.3 through c4
        // and c3. c2 is the corner of the top cells.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, c2, rm, br, mb, c4, c3});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 38 has a seven-point cell over x 0 to 0.7 and y 0 to 0.7, and a right column split into
     * thirds of 0.7 (0.233, 0.466, 0.7). Below them are two bottom cells split at x 0.5.
     */
    private static CollageResult createVariant18() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.7f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
        ControlPoint lm = ShapeBuilder.verticalPoint(pts, 0.0f, 0.7f);
        ControlPoint rm1 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.233f);
        ControlPoint rm2 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.466f);
        ControlPoint rm3 = ShapeBuilder.verticalPoint(pts, 1.0f, 0.7f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.7f, 0.233f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.7f, 0.466f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.7f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.7f, 0.7f);
        // The seven points run tl, mt (0.7, 0), down x 0.7 through c1 and c2 to c4 (0.7, 0.7),
        // then left through c3 (0.5, 0.7) to lm. c3 is where the bottom seam starts.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, c2, c4, c3, lm});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm1, c1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c1, rm1, rm2, c2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c2, rm2, rm3, c4});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm, c3, mb, bl});
        // The bottom-right pentagon has c4 on its top side, at the foot of the right column.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c3, c4, rm3, br, mb});
        return new CollageResult(shapes, pts);
    }

    /**
     * Id 39 is the exact left-right mirror of id 38. It has a left column from x 0 to 0.3 split
     * into thirds of 0.7, a seven-point cell over x 0.3 to 1, and two bottom cells split at x 0.5.
     */
    private static CollageResult createVariant19() {
        ArrayList<ControlPoint> pts = new ArrayList<>();
        ArrayList<PointsShape> shapes = new ArrayList<>();
        ControlPoint tl = ShapeBuilder.fixedPoint(pts, 0.0f, 0.0f);
        ControlPoint tr = ShapeBuilder.fixedPoint(pts, 1.0f, 0.0f);
        ControlPoint bl = ShapeBuilder.fixedPoint(pts, 0.0f, 1.0f);
        ControlPoint br = ShapeBuilder.fixedPoint(pts, 1.0f, 1.0f);
        ControlPoint mt = ShapeBuilder.horizontalPoint(pts, 0.3f, 0.0f);
        ControlPoint mb = ShapeBuilder.horizontalPoint(pts, 0.5f, 1.0f);
        ControlPoint lm1 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.233f);
        ControlPoint lm2 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.466f);
        ControlPoint lm3 = ShapeBuilder.verticalPoint(pts, 0.0f, 0.7f);
        ControlPoint rm = ShapeBuilder.verticalPoint(pts, 1.0f, 0.7f);
        ControlPoint c1 = ShapeBuilder.arbitraryPoint(pts, 0.3f, 0.233f);
        ControlPoint c2 = ShapeBuilder.arbitraryPoint(pts, 0.3f, 0.466f);
        ControlPoint c3 = ShapeBuilder.arbitraryPoint(pts, 0.3f, 0.7f);
        ControlPoint c4 = ShapeBuilder.arbitraryPoint(pts, 0.5f, 0.7f);
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{tl, mt, c1, lm1});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm1, c1, c2, lm2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm2, c2, c3, lm3});
        // The seven points run mt, tr, rm (1, 0.7), left through c4 (0.5, 0.7) to c3, then up x
        // 0.3 through c2 and c1. c4 is the top of the bottom seam.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{mt, tr, rm, c4, c3, c2, c1});
        // The bottom-left pentagon has c3 (0.3, 0.7) on its top side, at the foot of the left
        // column.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{lm3, c3, c4, mb, bl});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{c4, rm, br, mb});
        return new CollageResult(shapes, pts);
    }
}
