/*
 * Builds one of several preset meshes on the unit square: a set of control points plus three
 * shapes whose outlines are drawn from those points, returned together as a CollageResult.
 * createMesh picks the layout by index with a switch. Each branch fills a new points list through
 * ShapeBuilder's point factories and then a new shapes list through ShapeBuilder.addEdge.
 * createDefaultMesh serves index 0 and every index that has no case of its own. The class keeps no
 * state between calls, so each call creates new lists and new ControlPoint objects. Within a
 * preset, shapes that touch reuse the same ControlPoint objects at their common corners instead of
 * separate points with equal coordinates.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

import java.util.ArrayList;

/**
 * Preset meshes on the unit square. Each preset places the four corner points,
 * points on the edges and inner points, and joins them into three shapes.
 */
public final class MeshPresets {

    /**
     * Indices 0 to 23 each select a layout. Any other int, negative or above 23, falls to the
     * default branch and gets the same mesh as index 0. Every branch follows one order: the four
     * corners (0,0), (1,0), (0,1) and (1,1) with fixedPoint, then the edge points, then the inner
     * point if there is one, and only then the three addEdge calls. The shape arrays refer to the
     * local ControlPoint variables, so those points must exist first. Throughout the file, each
     * horizontalPoint call has y equal to 0 or 1, each verticalPoint call has x equal to 0 or 1,
     * and each arbitraryPoint lies strictly inside the square.
     */
    public static CollageResult createMesh(int index) {
        switch (index) {
            // Index 0 and the default branch share one builder, so any edit to createDefaultMesh
            // changes both.
            case 0:
                return createDefaultMesh();
            // Mirrors the default layout across y = 0.5. One shape spans the full width for y from
            // 0.5 to 1, and two quarters split at x = 0.5 fill y from 0 to 0.5, giving areas 0.5,
            // 0.25 and 0.25.
            case 1: {
                // Each case sits in its own braces, so the local names points, shapes and p0 to p7
                // can be declared again in the next case without a clash.
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
                // The full-width shape has five vertices because p5 at (0.5, 0.5) lies on its edge
                // between p6 and p7, where the two quarters end. Without p5 in this list, this
                // border would no longer pass through the corner the other two shapes share. A
                // shoelace check on (0,0.5), (0.5,0.5), (1,0.5), (1,1), (0,1) gives a doubled area
                // of +1.0, the same sign as the default mesh's shapes.
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p7, p3, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p7, p5});
                return new CollageResult(shapes, points);
            }
            // Full-height shape for x from 0.5 to 1, with the strip x from 0 to 0.5 split at y =
            // 0.5 into two quarters. Areas are 0.5, 0.25 and 0.25.
            case 2: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.5f, 1.0f);
                final ControlPoint p6 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
                // p6 at (0.5, 0.5) closes the right-hand shape between p5 and p4 because both left
                // quarters have a corner there.
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p3, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p7});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p7, p6, p5, p2});
                return new CollageResult(shapes, points);
            }
            // Mirror of case 2 across x = 0.5. A five-vertex shape fills x from 0 to 0.5, and the
            // other half is split at y = 0.5 by p7 on the x = 1 edge.
            case 3: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.5f, 1.0f);
                final ControlPoint p6 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p5, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p7, p3, p5});
                return new CollageResult(shapes, points);
            }
            // Same vertex lists as the default mesh, with the split moved to y = 0.6. The
            // full-width shape gets 1 × 0.6 = 0.6 and each lower piece gets 0.5 × 0.4 = 0.2. p5,
            // p6 and p7 all use y = 0.6, so the shared border stays a straight line.
            case 4: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 1.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.6f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p7, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p4, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p7, p3, p4});
                return new CollageResult(shapes, points);
            }
            // Case 1 layout with the split at y = 0.4. The two quarters get 0.5 × 0.4 = 0.2 each
            // and the full-width shape gets 1 × 0.6 = 0.6.
            case 5: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.4f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p7, p3, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p7, p5});
                return new CollageResult(shapes, points);
            }
            // Case 2 layout with the vertical split at x = 0.4. The full-height shape gets 0.6 × 1
            // = 0.6 and the two pieces on the left get 0.4 × 0.5 = 0.2 each. p4, p5 and p6 share x
            // = 0.4 to keep that border straight.
            case 6: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.4f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.4f, 1.0f);
                final ControlPoint p6 = ShapeBuilder.arbitraryPoint(points, 0.4f, 0.5f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p3, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p7});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p7, p6, p5, p2});
                return new CollageResult(shapes, points);
            }
            // Case 3 layout with the vertical split at x = 0.6. The full-height shape gets 0.6 and
            // each piece on the other side gets 0.4 × 0.5 = 0.2.
            case 7: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.6f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.6f, 1.0f);
                final ControlPoint p6 = ShapeBuilder.arbitraryPoint(points, 0.6f, 0.5f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p5, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p7, p3, p5});
                return new CollageResult(shapes, points);
            }
            // Default vertex lists with both splits at 0.4. The full-width shape gets 1 × 0.4 =
            // 0.4. Below it, the piece from x = 0 to 0.4 gets 0.4 × 0.6 = 0.24 and the piece from
            // 0.4 to 1 gets 0.6 × 0.6 = 0.36, for a total of 1.0.
            case 8: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.4f, 1.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.4f, 0.4f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p7, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p4, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p7, p3, p4});
                return new CollageResult(shapes, points);
            }
            // Case 1 vertex lists with x = 0.4 and y = 0.6. The full-width shape for y from 0.6 to
            // 1 gets 0.4. The pieces above it get 0.4 × 0.6 = 0.24 and 0.6 × 0.6 = 0.36.
            case 9: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.4f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.4f, 0.6f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p7, p3, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p7, p5});
                return new CollageResult(shapes, points);
            }
            // Default vertex lists with x = 0.6 and y = 0.4. The full-width shape gets 0.4. The
            // pieces below get 0.6 × 0.6 = 0.36 on the side from x = 0 and 0.4 × 0.6 = 0.24 on the
            // side toward x = 1.
            case 10: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.6f, 1.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.6f, 0.4f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p7, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p4, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p7, p3, p4});
                return new CollageResult(shapes, points);
            }
            // Case 1 vertex lists with x = 0.6 and y = 0.6. The full-width shape gets 0.4. The
            // other pieces get 0.36 for x from 0 to 0.6 and 0.24 for x from 0.6 to 1.
            case 11: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.6f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.6f, 0.6f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p7, p3, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p7, p5});
                return new CollageResult(shapes, points);
            }
            // Seven points only. The x = 0 edge has no middle point, so the first shape runs from
            // the centre p5 straight to the corner p2 at (0,1), which gives a diagonal cut.
            // Shoelace areas are 0.375 for (0,0), (0.5,0), (0.5,0.5), (0,1), then 0.25 for the
            // quarter, then 0.375 for the rest.
            case 12: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
                // The diagonal edge p5 to p2 appears in the first and the third shape, walked in
                // opposite directions. This is the pattern of two neighbours listed with the same
                // winding.
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p5, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p6, p5});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p6, p3, p2});
                return new CollageResult(shapes, points);
            }
            // Five points: the corners plus the centre p4. The shapes are two triangles, (0,0),
            // (0.5,0.5), (0,1) and (0,0), (1,0), (0.5,0.5), with area 0.25 each. The third shape
            // is a quadrilateral, (1,0), (1,1), (0,1), (0.5,0.5), with area 0.5. All three meet at
            // p4.
            case 13: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p4});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p1, p3, p2, p4});
                return new CollageResult(shapes, points);
            }
            // Same vertex lists as case 3 with the names p6 and p7 swapped, but the divider leans.
            // p4 is at (0.4,0) and p5 at (0.7,1). p7 at (0.55, 0.5) is their midpoint, since (0.4
            // + 0.7) / 2 = 0.55, so the border p4, p7, p5 is straight. Moving p7 off that line
            // bends it. p6 at (1, 0.4) joins the divider at p7, which splits the side toward x = 1
            // in two.
            case 14: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.4f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.7f, 1.0f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
                final ControlPoint p7 = ShapeBuilder.arbitraryPoint(points, 0.55f, 0.5f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p7, p5, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p6, p7});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p7, p6, p3, p5});
                return new CollageResult(shapes, points);
            }
            // Mirror of case 12 across x = 0.5. The diagonal runs from the centre p5 to the corner
            // p3 at (1,1). Areas are 0.375 for (0.5,0), (1,0), (1,1), (0.5,0.5), then 0.25, then
            // 0.375.
            case 15: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p3, p5});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p3, p2});
                return new CollageResult(shapes, points);
            }
            // Default vertex lists with tilted points. p6 is at (0, 0.7), p7 at (1, 0.33) and p4
            // at (0.7, 1). The line from p6 to p7 reaches y = 0.7 − 0.37 × 0.38 ≈ 0.559 at x =
            // 0.38. p5 sits at 0.5632, so the first shape's border p7, p5, p6 bends slightly at
            // p5.
            case 16: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.7f, 1.0f);
                final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.38f, 0.5632f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.7f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.33f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p7, p5, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p4, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p7, p3, p4});
                return new CollageResult(shapes, points);
            }
            // Three bands stacked along y with no inner point. Both cuts are straight, at y = 0.33
            // and y = 0.66, so the bands have heights 0.33, 0.33 and 0.34. Each band is a
            // four-vertex shape that shares two points with each neighbour.
            case 17: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.verticalPoint(points, 0.0f, 0.33f);
                final ControlPoint p5 = ShapeBuilder.verticalPoint(points, 1.0f, 0.33f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.66f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.66f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p5, p4});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p5, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p7, p3, p2});
                return new CollageResult(shapes, points);
            }
            // Bands with slanted cuts. The points on the x = 0 edge are at y = 0.4 and 0.8, and
            // those on the x = 1 edge are at 0.2 and 0.6, so both cuts fall by 0.2 across the
            // width and stay parallel. The trapezoid areas are (0.4 + 0.2) / 2 = 0.3, (0.4 + 0.4)
            // / 2 = 0.4 and (0.2 + 0.4) / 2 = 0.3.
            case 18: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
                final ControlPoint p5 = ShapeBuilder.verticalPoint(points, 1.0f, 0.2f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p5, p4});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p5, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p7, p3, p2});
                return new CollageResult(shapes, points);
            }
            // Same vertex lists as case 18, but the second point on x = 1 is at y = 0.8. The
            // middle band widens from 0.2 at x = 0 to 0.6 at x = 1. Areas stay 0.3, 0.4 and 0.3,
            // since (0.4 + 0.2) / 2 = 0.3 for each outer band.
            case 19: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
                final ControlPoint p5 = ShapeBuilder.verticalPoint(points, 1.0f, 0.2f);
                final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
                final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p5, p4});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p5, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p7, p3, p2});
                return new CollageResult(shapes, points);
            }
            // Six points and no inner point. All three shapes include the corner p1 at (1,0). The
            // triangle (0,0), (1,0), (0,0.6) has area 0.3. The triangle (0.33,1), (1,0), (1,1) has
            // area 0.67 / 2 = 0.335. The quadrilateral between them has 1 − 0.3 − 0.335 = 0.365.
            case 20: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p4});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p1, p5, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p1, p3});
                return new CollageResult(shapes, points);
            }
            // Three columns side by side, with each cut built from a horizontalPoint on y = 0 and
            // one on y = 1 at the same x. Cuts at 0.33 and 0.66 give widths 0.33, 0.33 and 0.34.
            // This is the same vertex pattern used by cases 22 and 23.
            case 21: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
                final ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
                final ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p5, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p1, p3, p7});
                return new CollageResult(shapes, points);
            }
            // Slanted columns. The cuts start at x = 0.4 and 0.8 on y = 0 and end at 0.2 and 0.6
            // on y = 1, so they are parallel. Areas are 0.3, 0.4 and 0.3, matching case 18 with x
            // and y swapped.
            case 22: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.4f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.8f, 0.0f);
                final ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.2f, 1.0f);
                final ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.6f, 1.0f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p5, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p1, p3, p7});
                return new CollageResult(shapes, points);
            }
            // Cut points at x = 0.4 and 0.6 on y = 0 and at 0.2 and 0.8 on y = 1. The middle
            // column widens from 0.2 to 0.6, and the areas are 0.3, 0.4 and 0.3, as in case 19
            // with the axes swapped.
            case 23: {
                final ArrayList<ControlPoint> points = new ArrayList<>();
                final ArrayList<PointsShape> shapes = new ArrayList<>();
                final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
                final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
                final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
                final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);
                final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.4f, 0.0f);
                final ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.6f, 0.0f);
                final ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.2f, 1.0f);
                final ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.8f, 1.0f);
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p4, p6, p2});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p4, p5, p7, p6});
                ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p1, p3, p7});
                return new CollageResult(shapes, points);
            }
            // Catches every index outside 0 to 23, so createMesh never throws for a bad index and
            // never returns null from this switch.
            default:
                return createDefaultMesh();
        }
    }

    // Top shape across the full width, two bottom shapes split at x = 0.5.
    private static CollageResult createDefaultMesh() {
        // Builds new lists and new points on each call. Nothing is cached in the class, so two
        // calls never share ControlPoint objects.
        final ArrayList<ControlPoint> points = new ArrayList<>();
        final ArrayList<PointsShape> shapes = new ArrayList<>();
        final ControlPoint p0 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);   // Top-left
        final ControlPoint p1 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);   // Top-right
        final ControlPoint p2 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);   // Bottom-left
        final ControlPoint p3 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);   // Bottom-right
        final ControlPoint p4 = ShapeBuilder.horizontalPoint(points, 0.5f, 1.0f);   // Bottom center
        final ControlPoint p5 = ShapeBuilder.arbitraryPoint(points, 0.5f, 0.5f);   // Center
        final ControlPoint p6 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);   // Left middle
        final ControlPoint p7 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);   // Right middle
        // Five vertices, because p5 at (0.5, 0.5) lies on this shape's lower border, where both
        // lower shapes have a corner. Areas are 1 × 0.5 = 0.5 here and 0.5 × 0.5 = 0.25 for each
        // lower shape. A shoelace check on (0,0), (1,0), (1,0.5), (0.5,0.5), (0,0.5) gives a
        // positive doubled area, and the other shapes in this method follow the same winding.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{p0, p1, p7, p5, p6});
        // The two lower shapes meet along p5 to p4 at x = 0.5. p4 appears in both lower shapes,
        // and p5 appears in all three.
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{p6, p5, p4, p2});
        ShapeBuilder.addEdge(shapes, new ControlPoint[]{p5, p7, p3, p4});
        return new CollageResult(shapes, points);
    }

}
