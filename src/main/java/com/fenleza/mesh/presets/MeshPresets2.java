/*
 * Builds fixed collage layouts as meshes over a unit square, picked by an integer preset. getMesh
 * maps indices 0 to 39 to a layout, either built inline in its switch or handed to a private
 * factory, and sends any other value to createDefault. Every layout follows the same steps. It
 * makes fresh point and shape lists, then creates the four corners with fixedPoint, points on the
 * y = 0 or y = 1 sides with horizontalPoint, points on the x = 0 or x = 1 sides with
 * verticalPoint, and interior junctions with arbitraryPoint. It then passes ordered point tuples
 * to ShapeBuilder.addEdge to form seven cells and wraps both lists in a CollageResult.
 * Neighbouring cells meet because the same ControlPoint variables are passed to several addEdge
 * calls, so every point must exist before the first addEdge call that names it.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

import java.util.ArrayList;

/**
 * Holds only static builders and no fields, so no call leaves state behind; each branch allocates
 * its own points and shapes lists, and two calls never return the same lists.
 */
public final class MeshPresets2 {

	/**
	 * Builds the mesh layout for the given preset index; unknown indices fall back to the default layout.
	 */
	public static CollageResult getMesh(int preset) {
		// Every index from 0 to 39 has its own branch: 0, 18 to 28 and 30 to 39 call private
		// factories, while 1 to 17 and 29 are built inline. Any other int, including negatives and
		// values of 40 or more, reaches default and gets the same layout as 0. Each branch ends in
		// a return, so none falls through; a new case written without a return would run on into
		// the next label.
		switch (preset) {

			case 0:	return createDefault();
			// The factory letters follow the indices in order, from 18 as B up to 28 as L. Index
			// 29 has no factory and is built inline further down, so M starts at 30 and V ends at
			// 39.
			case 18:	return createPresetB();
			case 19:	return createPresetC();
			case 20:	return createPresetD();
			case 21:	return createPresetE();
			case 22:	return createPresetF();
			case 23:	return createPresetG();
			case 24:	return createPresetH();
			case 25:	return createPresetI();
			case 26:	return createPresetJ();
			case 27:	return createPresetK();
			case 28:	return createPresetL();
			case 30:	return createPresetM();
			case 31:	return createPresetN();
			case 32:	return createPresetO();
			case 33:	return createPresetP();
			case 34:	return createPresetQ();
			case 35:	return createPresetR();
			case 36:	return createPresetS();
			case 37:	return createPresetT();
			case 38:	return createPresetU();
			case 39:	return createPresetV();

			// Layout 1 puts a 0.33-wide column of three 0.25-tall cells on the x = 0 side, a strip
			// of three cells along y = 1 between y 0.75 and 1, and one large cell over x 0.33 to
			// 1, y 0 to 0.75.
			case 1: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				// Corners always come first, in the order (0,0), (1,0), (0,1), (1,1), as they do
				// in every layout here; only these four points use fixedPoint.
				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				// horizontalPoint is only ever given y = 0 or y = 1. Here p5 splits the y = 0 side
				// at 0.33, and p6 and p7 split the y = 1 side into widths of 0.33, 0.33 and 0.34.
				// The last width is 1 − 0.66, because the values are rounded and not exact thirds.
				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
				ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				// verticalPoint is only ever given x = 0 or x = 1. The x = 0 side is cut every
				// 0.25, which gives the left column its three cells plus the bottom strip, while
				// the x = 1 side needs only the 0.75 cut where the bottom strip starts.
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

				// Interior points sit where cell borders cross, and each one lines up with border
				// points. For example, p12 at (0.33, 0.25) shares its x with p5 and its y with p8,
				// so the first cell's edges stay straight.
				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

				// Each call lists one cell's corners in walking order. p1, p5, p12, p8 traces
				// (0,0), (0.33,0), (0.33,0.25), (0,0.25), the top cell of the left column. The
				// next cells keep the same turning direction.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p8);
				ShapeBuilder.addEdge(shapes, p8, p12, p13, p9);
				ShapeBuilder.addEdge(shapes, p9, p13, p14, p10);
				// The large cell is the rectangle x 0.33 to 1, y 0 to 0.75, yet it lists seven
				// points. p13 and p12 lie on its x = 0.33 side, where the left cells meet it, and
				// p14 and p15 lie on its y = 0.75 side. Passing them here puts the same
				// ControlPoint variables in this cell and in every neighbour that touches those
				// sides.
				ShapeBuilder.addEdge(shapes, p5, p2, p11, p15, p14, p13, p12);
				ShapeBuilder.addEdge(shapes, p10, p14, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p15, p7, p6);
				ShapeBuilder.addEdge(shapes, p15, p11, p4, p7);

				// The points list that every point factory received is handed to the result
				// together with the seven shapes.
				return new CollageResult(shapes, points);
			}

			// Layout 2 puts a row of three cells across y 0 to 0.25, split at x 0.33 and 0.66.
			// Below it, a column of three 0.25-tall cells runs down the x = 0 side. One large cell
			// fills x 0.33 to 1, y 0.25 to 1.
			case 2: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p8);
				ShapeBuilder.addEdge(shapes, p5, p6, p13, p12);
				ShapeBuilder.addEdge(shapes, p6, p2, p11, p13);
				ShapeBuilder.addEdge(shapes, p8, p12, p14, p9);
				ShapeBuilder.addEdge(shapes, p9, p14, p15, p10);
				ShapeBuilder.addEdge(shapes, p10, p15, p7, p3);
				// The large cell runs p12 (0.33,0.25), p13 (0.66,0.25), p11 (1,0.25), p4 (1,1), p7
				// (0.33,1) and then back up through p15 and p14 on its x = 0.33 side. That makes
				// seven points for one rectangle, so each neighbour that borders it shares its
				// junction.
				ShapeBuilder.addEdge(shapes, p12, p13, p11, p4, p7, p15, p14);

				return new CollageResult(shapes, points);
			}

			// Layout 3 mirrors layout 2 across x: a three-cell row across y 0 to 0.25, a column of
			// three 0.25-tall cells on the x = 1 side from x 0.66, and one large cell over x 0 to
			// 0.66, y 0.25 to 1.
			case 3: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p8  = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
				ControlPoint p9  = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p8);
				ShapeBuilder.addEdge(shapes, p5, p6, p13, p12);
				ShapeBuilder.addEdge(shapes, p6, p2, p9, p13);
				// The large cell walks along y = 0.25 through p12 and p13 and then down x = 0.66
				// through p14, p15 and p7. The right-hand cells meet it at p13, p14 and p15, so
				// all three must appear here in that top-to-bottom order.
				ShapeBuilder.addEdge(shapes, p8, p12, p13, p14, p15, p7, p3);
				ShapeBuilder.addEdge(shapes, p13, p9, p10, p14);
				ShapeBuilder.addEdge(shapes, p14, p10, p11, p15);
				ShapeBuilder.addEdge(shapes, p15, p11, p4, p7);

				return new CollageResult(shapes, points);
			}

			// Layout 4 gives the x = 1 side a column of five 0.2-tall cells, each 0.34 wide from x
			// 0.66 to 1. The left part is split once at y 0.6 into two large cells.
			case 4: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 1.0f, 0.2f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.8f);

				// The upper-left cell covers x 0 to 0.66, y 0 to 0.6. Its x = 0.66 side passes p12
				// at 0.2 and p13 at 0.4 before p14 at 0.6, the three places where right-column
				// cells meet it.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p13, p14, p7);
				ShapeBuilder.addEdge(shapes, p5, p2, p8, p12);
				ShapeBuilder.addEdge(shapes, p12, p8, p9, p13);
				ShapeBuilder.addEdge(shapes, p13, p9, p10, p14);
				// The lower-left cell goes from p7 (0,0.6) through p14, then p15 at (0.66,0.8)
				// partway down its side, then p6 (0.66,1) and p3 (0,1), so the last two
				// right-column cells share its edge.
				ShapeBuilder.addEdge(shapes, p7, p14, p15, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p10, p11, p15);
				ShapeBuilder.addEdge(shapes, p15, p11, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 5 mirrors layout 4 across x: a column of five 0.2-tall cells, 0.33 wide, on
			// the x = 0 side, and the right part split once at y 0.6 by p11 into two large cells.
			case 5: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.2f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.8f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p7);

				ShapeBuilder.addEdge(shapes, p7, p12, p13, p8);
				ShapeBuilder.addEdge(shapes, p8, p13, p14, p9);
				// The upper-right cell starts at p5 (0.33,0), runs to p2 and down to p11 at
				// (1,0.6), then returns along y 0.6 to p14 and up the x = 0.33 side through p13
				// and p12. Those are the junctions of the left column.
				ShapeBuilder.addEdge(shapes, p5, p2, p11, p14, p13, p12);
				ShapeBuilder.addEdge(shapes, p9, p14, p15, p10);
				ShapeBuilder.addEdge(shapes, p10, p15, p6, p3);
				// The lower-right cell ends with p15 at (0.33,0.8), which lies on its x = 0.33
				// side between p6 and p14 and is where the last two left cells meet.
				ShapeBuilder.addEdge(shapes, p14, p11, p4, p6, p15);

				return new CollageResult(shapes, points);
			}

			// Layout 6 matches layout 4 except that the left part is split at y 0.4 instead of
			// 0.6. As a result, the upper-left cell meets only the first two right-column
			// junctions, and the lower-left cell meets the other three.
			case 6: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 1.0f, 0.2f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.8f);

				// This upper-left cell is a pentagon: p1, p5, p12 (0.66,0.2), p13 (0.66,0.4), p7
				// (0,0.4). p12 is its only extra point because the right column's first split
				// falls inside its height.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p13, p7);

				ShapeBuilder.addEdge(shapes, p5, p2, p8, p12);
				ShapeBuilder.addEdge(shapes, p12, p8, p9, p13);
				// The lower-left cell spans y 0.4 to 1 and walks down x = 0.66 through p13, p14,
				// p15 and p6, which gives six points for one rectangle.
				ShapeBuilder.addEdge(shapes, p7, p13, p14, p15, p6, p3);
				ShapeBuilder.addEdge(shapes, p13, p9, p10, p14);
				ShapeBuilder.addEdge(shapes, p14, p10, p11, p15);
				ShapeBuilder.addEdge(shapes, p15, p11, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 7 mirrors layout 6 across x: five 0.2-tall cells in a 0.33-wide column on the
			// x = 0 side, and the right part split at y 0.4 by p11.
			case 7: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.2f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.8f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p7);
				ShapeBuilder.addEdge(shapes, p7, p12, p13, p8);
				// The upper-right cell covers x 0.33 to 1, y 0 to 0.4. It returns from p11 along y
				// 0.4 to p13 and then up to p12, the single left-column junction on its side.
				ShapeBuilder.addEdge(shapes, p5, p2, p11, p13, p12);
				ShapeBuilder.addEdge(shapes, p8, p13, p14, p9);
				ShapeBuilder.addEdge(shapes, p9, p14, p15, p10);
				ShapeBuilder.addEdge(shapes, p10, p15, p6, p3);
				// The lower-right cell spans y 0.4 to 1 and, after reaching p6 on y = 1, climbs
				// its x = 0.33 side through p15 at 0.8 and p14 at 0.6 before closing at p13.
				ShapeBuilder.addEdge(shapes, p13, p11, p4, p6, p15, p14);

				return new CollageResult(shapes, points);
			}

			// Layout 8 has a large upper-left cell (x 0 to 0.66, y 0 to 0.6), three 0.2-tall cells
			// on the x = 1 side above y 0.6, two 0.2-tall cells on the x = 0 side below it, and a
			// large lower-right cell. Unlike the earlier layouts it needs five interior points,
			// p12 to p16.
			case 8: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.2f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);
				ControlPoint p16 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.8f);

				// The upper-left cell lists seven points: down its x = 0.66 side through p12 and
				// p13 to p15 at (0.66,0.6), then back along y 0.6 through p14 at 0.33, where the
				// lower-left column begins.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p13, p15, p14, p7);
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p12);
				ShapeBuilder.addEdge(shapes, p12, p9, p10, p13);
				ShapeBuilder.addEdge(shapes, p13, p10, p11, p15);
				ShapeBuilder.addEdge(shapes, p7, p14, p16, p8);
				ShapeBuilder.addEdge(shapes, p8, p16, p6, p3);
				// The lower-right cell covers x 0.33 to 1, y 0.6 to 1. p15 sits on its top edge
				// and p16 at (0.33,0.8) on its left edge, so both neighbouring stacks share its
				// border.
				ShapeBuilder.addEdge(shapes, p14, p15, p11, p4, p6, p16);

				return new CollageResult(shapes, points);
			}

			// Layout 9 mirrors layout 8 across x: three stacked cells on the x = 0 side above y
			// 0.6, a large cell over x 0.33 to 1 above y 0.6, a large cell over x 0 to 0.66 below
			// it, and two stacked cells on the x = 1 side from x 0.66.
			case 9: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.2f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);
				ControlPoint p16 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.8f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p7);
				ShapeBuilder.addEdge(shapes, p7, p12, p13, p8);
				ShapeBuilder.addEdge(shapes, p8, p13, p14, p9);
				// The upper-right cell runs along y = 0 and down to p10 at (1,0.6), back along y
				// 0.6 to p15 and p14, and then up x = 0.33 through p13 and p12. That gives seven
				// points, because both neighbouring stacks meet it.
				ShapeBuilder.addEdge(shapes, p5, p2, p10, p15, p14, p13, p12);
				// The lower-left cell walks y 0.6 from p9 through p14 and p15, then down x = 0.66
				// through p16 at 0.8 to p6. The right stack's split at 0.8 lands on this cell's
				// side.
				ShapeBuilder.addEdge(shapes, p9, p14, p15, p16, p6, p3);
				ShapeBuilder.addEdge(shapes, p15, p10, p11, p16);
				ShapeBuilder.addEdge(shapes, p16, p11, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 10 has an upper-left cell over x 0 to 0.66, y 0 to 0.4, two 0.2-tall cells on
			// the x = 1 side above y 0.4, three cells stacked on the x = 0 side below y 0.4, and a
			// large lower-right cell over x 0.33 to 1. The point variables skip p7, so the side
			// points start at p8.
			case 10: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.2f);
				ControlPoint p12 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);

				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.2f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p16 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p17 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.8f);

				// The upper-left cell is a hexagon: its x = 0.66 side holds p13 at 0.2, and its y
				// = 0.4 side holds p14 at 0.33, where the left stack starts.
				ShapeBuilder.addEdge(shapes, p1, p5, p13, p15, p14, p8);
				ShapeBuilder.addEdge(shapes, p5, p2, p11, p13);
				ShapeBuilder.addEdge(shapes, p13, p11, p12, p15);
				ShapeBuilder.addEdge(shapes, p8, p14, p16, p9);
				ShapeBuilder.addEdge(shapes, p9, p16, p17, p10);
				ShapeBuilder.addEdge(shapes, p10, p17, p6, p3);
				// The lower-right cell spans x 0.33 to 1, y 0.4 to 1. After reaching p6 it climbs
				// x = 0.33 through p17 at 0.8 and p16 at 0.6, the left stack's splits, which makes
				// seven points.
				ShapeBuilder.addEdge(shapes, p14, p15, p12, p4, p6, p17, p16);

				return new CollageResult(shapes, points);
			}

			// Layout 11 mirrors layout 10 across x: two cells on the x = 0 side above y 0.4, an
			// upper-right cell from x 0.33, a large lower-left cell over x 0 to 0.66, and three
			// 0.2-tall cells on the x = 1 side below y 0.4.
			case 11: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.2f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10= ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.2f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);
				ControlPoint p16 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.8f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p7);
				ShapeBuilder.addEdge(shapes, p7, p12, p13, p8);
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p14, p13, p12);
				// The lower-left cell walks y = 0.4 from p8 through p13 and p14, then down x =
				// 0.66 through p15 and p16 to p6. The right stack meets it at each of those
				// points, so the list has seven.
				ShapeBuilder.addEdge(shapes, p8, p13, p14, p15, p16, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p9, p10, p15);
				ShapeBuilder.addEdge(shapes, p15, p10, p11, p16);
				ShapeBuilder.addEdge(shapes, p16, p11, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 12 puts a middle band of three cells between y 0.4 and 0.6, split at x 0.33
			// and 0.66. The two rows above and below it are each split only at x 0.66, so both
			// wide cells are pentagons that include the band's 0.33 junction.
			case 12: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10= ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);

				ControlPoint p11 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);

				// p1, p5, p12, p11, p7 runs (0,0), (0.66,0), (0.66,0.4), (0.33,0.4), (0,0.4). p11
				// appears because the middle band is split at x 0.33 directly below this cell.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p11, p7);
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p12);
				ShapeBuilder.addEdge(shapes, p7, p11, p13, p8);
				ShapeBuilder.addEdge(shapes, p11, p12, p14, p13);
				ShapeBuilder.addEdge(shapes, p12, p9, p10, p14);
				ShapeBuilder.addEdge(shapes, p8, p13, p14, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p10, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 13 keeps the same three-cell middle band as layout 12 but splits both the
			// upper and lower rows at x 0.33, so the wide cells are on the x = 1 side.
			case 13: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10= ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);

				ControlPoint p11 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);

				ShapeBuilder.addEdge(shapes, p1, p5, p11, p7);
				// The upper-right cell covers x 0.33 to 1, y 0 to 0.4 and returns along y 0.4
				// through p12 at 0.66 to p11. p12 is the band's second junction under it.
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p12, p11);
				ShapeBuilder.addEdge(shapes, p7, p11, p13, p8);
				ShapeBuilder.addEdge(shapes, p11, p12, p14, p13);
				ShapeBuilder.addEdge(shapes, p12, p9, p10, p14);
				ShapeBuilder.addEdge(shapes, p8, p13, p6, p3);
				// The lower-right cell starts at p13 (0.33,0.6) and passes p14 (0.66,0.6) before
				// p10 (1,0.6), then runs down to y = 1 and back to p6 at x 0.33.
				ShapeBuilder.addEdge(shapes, p13, p14, p10, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 14 uses the same band and points as layout 12 except that p6 moves to x 0.33.
			// The upper row splits at 0.66 and the lower row at 0.33, so the wide cells sit
			// diagonally opposite each other.
			case 14: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10= ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);

				ControlPoint p11 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p11, p7);
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p12);
				ShapeBuilder.addEdge(shapes, p7, p11, p13, p8);
				ShapeBuilder.addEdge(shapes, p11, p12, p14, p13);
				ShapeBuilder.addEdge(shapes, p12, p9, p10, p14);
				// Because p6 is at x 0.33, this lower-left cell is a plain four-point rectangle,
				// and the lower-right pentagon below takes p14 on its top edge.
				ShapeBuilder.addEdge(shapes, p8, p13, p6, p3);
				ShapeBuilder.addEdge(shapes, p13, p14, p10, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 15 is the reverse of layout 14: the upper row splits at x 0.33, with a wide
			// cell toward x = 1, and the lower row splits at x 0.66, with a wide cell toward x =
			// 0.
			case 15: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p7 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.6f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
				ControlPoint p10= ShapeBuilder.verticalPoint(points, 1.0f, 0.6f);

				ControlPoint p11 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.6f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.6f);

				ShapeBuilder.addEdge(shapes, p1, p5, p11, p7);
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p12, p11);
				ShapeBuilder.addEdge(shapes, p7, p11, p13, p8);
				ShapeBuilder.addEdge(shapes, p11, p12, p14, p13);
				ShapeBuilder.addEdge(shapes, p12, p9, p10, p14);
				// The lower-left cell covers x 0 to 0.66, y 0.6 to 1. Its top edge passes p13 at
				// 0.33, where the band's first split meets it.
				ShapeBuilder.addEdge(shapes, p8, p13, p14, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p10, p4, p6);

				return new CollageResult(shapes, points);
			}

			// Layout 16 has a three-cell strip across y 0.75 to 1. Above it, the x = 0 side is
			// split at y 0.375 and the x = 1 side at y 0.5, so the two columns (x 0 to 0.66 and x
			// 0.66 to 1) have staggered splits.
			case 16: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
				ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.375f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.375f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

				ShapeBuilder.addEdge(shapes, p1, p5, p12, p8);
				// The middle-left cell spans y 0.375 to 0.75. It passes p13 (0.66,0.5), where the
				// right column splits, and along y 0.75 it passes p15 and p14, the strip's
				// junctions, giving six points.
				ShapeBuilder.addEdge(shapes, p8, p12, p13, p15, p14, p9);
				// The upper-right cell covers y 0 to 0.5 and closes through p13 and then p12 at
				// (0.66,0.375), where the left column's split meets its x = 0.66 side.
				ShapeBuilder.addEdge(shapes, p5, p2, p10, p13, p12);
				ShapeBuilder.addEdge(shapes, p13, p10, p11, p15);
				ShapeBuilder.addEdge(shapes, p9, p14, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p15, p7, p6);
				ShapeBuilder.addEdge(shapes, p15, p11, p4, p7);

				return new CollageResult(shapes, points);
			}

			// Layout 17 is layout 16 with the right column split at y 0.25 instead of 0.5. The
			// split now falls above the left column's split at 0.375, so the junction that sits on
			// a shared side moves from one column to the other.
			case 17: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
				ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.375f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
				ControlPoint p11 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.375f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
				ControlPoint p15 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

				// The upper-left cell covers y 0 to 0.375. Its x = 0.66 side holds p12 at 0.25,
				// the right column's split, so this cell and the short upper-right cell share that
				// point.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p13, p8);
				ShapeBuilder.addEdge(shapes, p8, p13, p15, p14, p9);
				ShapeBuilder.addEdge(shapes, p5, p2, p10, p12);
				// The lower-right cell spans y 0.25 to 0.75. It walks down x = 1 to p11, back
				// along y 0.75 to p15, and up x = 0.66 to p13 at 0.375, where the left column's
				// split meets it.
				ShapeBuilder.addEdge(shapes, p12, p10, p11, p15, p13);
				ShapeBuilder.addEdge(shapes, p9, p14, p6, p3);
				ShapeBuilder.addEdge(shapes, p14, p15, p7, p6);
				ShapeBuilder.addEdge(shapes, p15, p11, p4, p7);

				return new CollageResult(shapes, points);
			}

			// Layout 29 splits the square at y 0.5. The upper half has two cells split at x 0.66.
			// The lower half has a 0.33-wide cell on the x = 0 side and a 2 by 2 grid of cells in
			// x 0.33 to 1, split at x 0.66 and y 0.75.
			case 29: {
				ArrayList<ControlPoint> points = new ArrayList<ControlPoint>();
				ArrayList<PointsShape> shapes = new ArrayList<PointsShape>();

				ControlPoint p1 = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
				ControlPoint p2 = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
				ControlPoint p3 = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
				ControlPoint p4 = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

				ControlPoint p5 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
				ControlPoint p6 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
				ControlPoint p7 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

				ControlPoint p8 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
				ControlPoint p9 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
				ControlPoint p10 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

				ControlPoint p11 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
				ControlPoint p12 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
				ControlPoint p13 = ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
				ControlPoint p14 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

				// The upper-left cell walks back along y 0.5 from p12 (0.66) to p11 (0.33), the
				// junction where the tall lower-left cell meets the grid.
				ShapeBuilder.addEdge(shapes, p1, p5, p12, p11, p8);
				ShapeBuilder.addEdge(shapes, p5, p2, p9, p12);
				// The lower-left cell covers x 0 to 0.33, y 0.5 to 1, and includes p13 at
				// (0.33,0.75), where the grid's horizontal split meets its side.
				ShapeBuilder.addEdge(shapes, p8, p11, p13, p6, p3);
				ShapeBuilder.addEdge(shapes, p11, p12, p14, p13);
				ShapeBuilder.addEdge(shapes, p12, p9, p10, p14);
				ShapeBuilder.addEdge(shapes, p13, p14, p7, p6);
				ShapeBuilder.addEdge(shapes, p14, p10, p4, p7);

				return new CollageResult(shapes, points);
			}

			// Unknown indices reuse createDefault rather than throwing, so callers always get a
			// layout, even for an out-of-range preset.
			default:
				return createDefault();

		}
	}

	/**
	 * Builds the layout used for index 0 and for unknown indices: one large cell, three 0.25-tall
	 * cells on the x = 1 side, and a three-cell strip across y 0.75 to 1. It is layout 1 mirrored
	 * across x. The points are named after where they lie, with l, r, t and d for the sides and c
	 * for interior points.
	 */
	private static CollageResult createDefault() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
		ControlPoint r2 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		// The large cell traces (0,0), (0.66,0), down x = 0.66 through ct0 (0.25) and ct1 (0.5) to
		// cd1 (0.66,0.75), back along y 0.75 through cd0 (0.33) and over to l0 (0,0.75). Every
		// junction of its neighbours is included, giving seven points.
		ShapeBuilder.addEdge(shapes, lt, t0, ct0, ct1, cd1, cd0, l0);
		// The right column's three cells each span 0.25 in y and 0.34 in x, from 0.66 to 1.
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct0);
		ShapeBuilder.addEdge(shapes, ct0, r0, r1, ct1);
		ShapeBuilder.addEdge(shapes, ct1, r1, r2, cd1);
		// The bottom strip's cells are 0.33, 0.33 and 0.34 wide, set by d0 and d1 on y = 1 and by
		// cd0 and cd1 on y = 0.75.
		ShapeBuilder.addEdge(shapes, l0, cd0, d0, lb);
		ShapeBuilder.addEdge(shapes, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd1, r2, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout B puts two cells on the x = 0 side (y 0 to 0.5 and 0.5 to 0.75) and two on the x = 1
	 * side from x 0.33 (y 0 to 0.375 and 0.375 to 0.75), above a three-cell strip across y 0.75 to
	 * 1.
	 */
	private static CollageResult createPresetB() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.375f);
		ControlPoint r2 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.375f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		// This left cell ends at ct1 (0.33,0.5) after passing ct0 (0.33,0.375), where the right
		// column's first split meets its x = 0.33 side.
		ShapeBuilder.addEdge(shapes, lt, t0, ct0, ct1, l0);
		ShapeBuilder.addEdge(shapes, l0, ct1, cd0, l1);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct0);
		// The lower-right cell spans y 0.375 to 0.75 and lists six points. cd1 and cd0 come from
		// the strip below it, and ct1 at 0.5 comes from the left column's split.
		ShapeBuilder.addEdge(shapes, ct0, r0, r2, cd1, cd0, ct1);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		ShapeBuilder.addEdge(shapes, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd1, r2, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout C is layout B with the splits swapped: the x = 0 side is cut at y 0.25 and the right
	 * column at 0.375. The 0.375 junction, ct1, therefore lies on the tall left cell's side
	 * instead of on the right cell.
	 */
	private static CollageResult createPresetC() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.375f);
		ControlPoint r2 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.375f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		// The tall left cell spans y 0.25 to 0.75 and picks up ct1 at (0.33,0.375) on its x = 0.33
		// side.
		ShapeBuilder.addEdge(shapes, l0, ct0, ct1, cd0, l1);
		// The upper-right cell covers y 0 to 0.375 and closes through ct1 and then ct0
		// (0.33,0.25), where the small upper-left cell meets its side.
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct1, ct0);
		ShapeBuilder.addEdge(shapes, ct1, r0, r2, cd1, cd0);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		ShapeBuilder.addEdge(shapes, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd1, r2, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout D has a row split at x 0.33 above y 0.4, a middle band split at x 0.66 between y 0.4
	 * and 0.8, and a three-cell strip across y 0.8 to 1. The wide cells of the two upper bands lie
	 * on opposite sides.
	 */
	private static CollageResult createPresetD() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
		ControlPoint r2 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.8f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.8f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct1, ct0);
		// The middle-left cell covers x 0 to 0.66, y 0.4 to 0.8. Its top edge passes ct0 at 0.33,
		// and its bottom edge passes cd0 at 0.33 on the way back from cd1.
		ShapeBuilder.addEdge(shapes, l0, ct0, ct1, cd1, cd0, l1);
		ShapeBuilder.addEdge(shapes, ct1, r0, r2, cd1);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		ShapeBuilder.addEdge(shapes, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd1, r2, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout E is layout D mirrored in its upper two bands: the first row splits at x 0.66 and the
	 * middle band at x 0.33, while the three-cell strip across y 0.8 to 1 stays the same.
	 */
	private static CollageResult createPresetE() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.4f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.8f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.4f);
		ControlPoint r2 = ShapeBuilder.verticalPoint(points, 1.0f, 0.8f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.4f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.4f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.8f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.8f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct1, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct1);
		ShapeBuilder.addEdge(shapes, l0, ct0, cd0, l1);
		// The middle-right cell covers x 0.33 to 1, y 0.4 to 0.8, and lists six points. ct1 at
		// 0.66 on its top edge comes from the split above, and cd1 on its bottom edge comes from
		// the strip below.
		ShapeBuilder.addEdge(shapes, ct0, ct1, r0, r2, cd1, cd0);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		ShapeBuilder.addEdge(shapes, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd1, r2, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout F has a three-cell row across y 0 to 0.25. Below it, the x = 0 side is split at 0.625
	 * and the x = 1 side at 0.5, so the left cells are 0.66 wide and the right cells 0.34 wide,
	 * with staggered splits.
	 */
	private static CollageResult createPresetF() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.625f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint ct2= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.625f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		// The left-middle cell spans y 0.25 to 0.625. Down its x = 0.66 side it passes ct2 at 0.5,
		// where the right column splits, before reaching cd1 at 0.625.
		ShapeBuilder.addEdge(shapes, l0, ct0, ct1, ct2, cd1, l1);
		ShapeBuilder.addEdge(shapes, ct1, r0, r1, ct2);
		ShapeBuilder.addEdge(shapes, l1, cd1, d1, lb);
		// The lower-right cell spans y 0.5 to 1 and ends at cd1 (0.66,0.625), the point on its x =
		// 0.66 side where the lower-left cell's top edge meets it.
		ShapeBuilder.addEdge(shapes, ct2, r1, rb, d1, cd1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout G is like F but with the right column split at y 0.75, below the left split at 0.625.
	 * The staggered junction therefore moves onto the right cell's side, and the lower-left cell
	 * now carries cd1.
	 */
	private static CollageResult createPresetG() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.625f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.625f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		ShapeBuilder.addEdge(shapes, l0, ct0, ct1, cd0, l1);
		// The middle-right cell spans y 0.25 to 0.75. It walks back from r1 to cd1 (0.66,0.75) and
		// up to cd0 (0.66,0.625), where the left split meets its side.
		ShapeBuilder.addEdge(shapes, ct1, r0, r1, cd1, cd0);
		ShapeBuilder.addEdge(shapes, l1, cd0, cd1, d1, lb);
		ShapeBuilder.addEdge(shapes, cd1, r1, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout H mirrors G across x: a three-cell row across y 0 to 0.25, the x = 0 side split at
	 * 0.5, the x = 1 side split at 0.625, and the narrow column 0.33 wide on the x = 0 side.
	 */
	private static CollageResult createPresetH() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.625f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.625f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		ShapeBuilder.addEdge(shapes, l0, ct0, cd0, l1);
		// The middle-right cell covers x 0.33 to 1, y 0.25 to 0.625, and returns up x = 0.33
		// through cd1 (0.625) and cd0 (0.5). cd0 is the left split that falls within its height.
		ShapeBuilder.addEdge(shapes, ct0, ct1, r0, r1, cd1, cd0);
		ShapeBuilder.addEdge(shapes, l1, cd0, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, cd1, r1, rb, d0);

		return new CollageResult(shapes, points);
	}

	private static CollageResult createPresetI() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.625f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.625f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		// The tall left cell spans y 0.25 to 0.75 and lists cd0 at 0.625 on its x = 0.33 side,
		// because the right split falls there.
		ShapeBuilder.addEdge(shapes, l0, ct0, cd0, cd1, l1);
		ShapeBuilder.addEdge(shapes, ct0, ct1, r0, r1, cd0);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		// The lower-right cell starts at cd0 (0.33,0.625), goes to r1 and down to rb, back to d0
		// (0.33,1), and up to cd1 (0.33,0.75), where the small lower-left cell ends.
		ShapeBuilder.addEdge(shapes, cd0, r1, rb, d0, cd1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout J puts a large upper-left cell over x 0 to 0.66, y 0 to 0.5 and two 0.25-tall cells
	 * on the x = 1 side. The lower half has two 0.25-tall cells on the x = 0 side, a tall middle
	 * cell over x 0.33 to 0.66, and a tall cell on the x = 1 side.
	 */
	private static CollageResult createPresetJ() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);

		// The upper-left cell walks along y = 0 to t0, down x = 0.66 through ct0 (0.25) to cd0
		// (0.5), and back along y 0.5 to ct1 (0.33) and l0, giving six points.
		ShapeBuilder.addEdge(shapes, lt, t0, ct0, cd0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct0);
		ShapeBuilder.addEdge(shapes, ct0, r0, r1, cd0);
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, l1);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		// The tall middle cell goes from ct1 to cd0, down to d1, across to d0, and up to cd1
		// (0.33,0.75), where the two left cells meet its side.
		ShapeBuilder.addEdge(shapes, ct1, cd0, d1, d0, cd1);
		ShapeBuilder.addEdge(shapes, cd0, r1, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout K is J with the lower halves of the two sides swapped: one tall 0.33-wide cell on the
	 * x = 0 side and a split middle column. It adds d2 at (0.66,0.75), which is created with
	 * arbitraryPoint as an interior point despite its name.
	 */
	private static CollageResult createPresetK() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, cd0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct0);
		ShapeBuilder.addEdge(shapes, ct0, r0, r1, cd0);
		// The tall lower-left cell runs down x = 0.33 from ct1 through cd1 at 0.75 to d0. cd1 is
		// where the middle column splits.
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, ct1, cd0, d2, cd1);
		ShapeBuilder.addEdge(shapes, cd1, d2, d1, d0);
		// The tall lower-right cell ends with d2, which lies on its x = 0.66 side halfway down, at
		// 0.75.
		ShapeBuilder.addEdge(shapes, cd0, r1, rb, d1, d2);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout L keeps J's upper half and adds a tall 0.33-wide cell on the x = 0 side, a tall
	 * middle cell, and two 0.25-tall cells on the x = 1 side below y 0.5. Here cd1 sits at
	 * (0.66,0.75), not at 0.33.
	 */
	private static CollageResult createPresetL() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
		ControlPoint r2 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, cd0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct0);
		ShapeBuilder.addEdge(shapes, ct0, r0, r1, cd0);
		ShapeBuilder.addEdge(shapes, l0, ct1, d0, lb);
		// The tall middle cell covers x 0.33 to 0.66, y 0.5 to 1, and passes cd1 (0.66,0.75) on
		// its right side, where the right column splits.
		ShapeBuilder.addEdge(shapes, ct1, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd0, r1, r2, cd1);
		ShapeBuilder.addEdge(shapes, cd1, r2, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout M splits the upper half only at x 0.66, with no second cell on the x = 1 side, and
	 * has five lower cells: a 2 by 2 grid over x 0 to 0.66, y 0.5 to 1, plus one tall cell on the
	 * x = 1 side.
	 */
	private static CollageResult createPresetM() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);

		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, cd0, ct1, l0);
		// The upper-right cell is a plain rectangle x 0.66 to 1, y 0 to 0.5; r0 at 0.5 is the only
		// point this layout places on the x = 1 side below the corner.
		ShapeBuilder.addEdge(shapes, t0, rt, r0, cd0);
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, l1);
		ShapeBuilder.addEdge(shapes, ct1, cd0, d2, cd1);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, cd1, d2, d1, d0);
		// The tall right cell closes through d2 (0.66,0.75), where the grid's horizontal split
		// meets its x = 0.66 side.
		ShapeBuilder.addEdge(shapes, cd0, r0, rb, d1, d2);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout N is M with the lower half rearranged: two 0.25-tall cells on the x = 0 side, a tall
	 * middle cell, and two 0.25-tall cells on the x = 1 side split at r1.
	 */
	private static CollageResult createPresetN() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, cd0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, cd0);
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, l1);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		// The tall middle cell lists six points: ct1, cd0, then d2 (0.66,0.75) down its right
		// side, d1 and d0 on y = 1, and cd1 (0.33,0.75) on its left side.
		ShapeBuilder.addEdge(shapes, ct1, cd0, d2, d1, d0, cd1);
		ShapeBuilder.addEdge(shapes, cd0, r0, r1, d2);
		ShapeBuilder.addEdge(shapes, d2, r1, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout O splits the upper band, y 0 to 0.3, at x 0.5, has two middle cells split at x 0.33
	 * between y 0.3 and 0.75, and has a three-cell strip across y 0.75 to 1. The 0.5 split does
	 * not line up with the 0.33 and 0.66 splits below it.
	 */
	private static CollageResult createPresetO() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.3f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.3f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.3f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.5f, 0.3f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		// The upper-left cell covers x 0 to 0.5 and returns along y 0.3 through cd0 (0.5) and ct1
		// (0.33). ct1 is where the middle band's split meets its bottom edge.
		ShapeBuilder.addEdge(shapes, lt, t0, cd0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, cd0);
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, l1);
		// The middle-right cell lists six points: cd0 at 0.5 on its top edge, then down x = 1 and
		// back along y 0.75 through d2 at 0.66 to cd1.
		ShapeBuilder.addEdge(shapes, ct1, cd0, r0, r1, d2, cd1);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, cd1, d2, d1, d0);
		ShapeBuilder.addEdge(shapes, d2, r1, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout P keeps O's upper split at x 0.5 but splits the middle band at x 0.66, so the wide
	 * middle cell is on the x = 0 side. Here ct1 is at 0.5 and cd0 at 0.66, the opposite of O's
	 * naming.
	 */
	private static CollageResult createPresetP() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.3f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.3f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.5f, 0.3f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.3f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, cd0, ct1);
		// The middle-left cell covers x 0 to 0.66, y 0.3 to 0.75. Its top edge passes ct1 at 0.5,
		// and its bottom edge passes cd1 at 0.33 from the strip below.
		ShapeBuilder.addEdge(shapes, l0, ct1, cd0, d2, cd1, l1);
		ShapeBuilder.addEdge(shapes, cd0, r0, r1, d2);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, cd1, d2, d1, d0);
		ShapeBuilder.addEdge(shapes, d2, r1, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout Q has a three-cell row across y 0 to 0.25, a middle band split at x 0.33 down to y
	 * 0.7, and a bottom band split at x 0.5, so the wide middle cell sits above both bottom cells.
	 */
	private static CollageResult createPresetQ() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.5f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.7f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.7f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.7f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.5f, 0.7f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		ShapeBuilder.addEdge(shapes, l0, ct0, cd0, l1);
		// The middle-right cell covers x 0.33 to 1, y 0.25 to 0.7. Its top edge passes ct1 at
		// 0.66, and its bottom edge passes cd1 at 0.5, the bottom band's split.
		ShapeBuilder.addEdge(shapes, ct0, ct1, r0, r1, cd1, cd0);
		// The lower-left cell spans x 0 to 0.5, and its top edge passes cd0 at 0.33, where the
		// middle band's split ends.
		ShapeBuilder.addEdge(shapes, l1, cd0, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, cd1, r1, rb, d0);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout R is Q with the middle band split at x 0.66 instead of 0.33, so its wide cell lies on
	 * the x = 0 side. d1 is an arbitraryPoint at (0.66,0.7), and d0 is the only point on the y = 1
	 * side.
	 */
	private static CollageResult createPresetR() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.5f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.7f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.7f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.5f, 0.7f);
		ControlPoint d1 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.7f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		// The middle-left cell lists six points: ct0 and ct1 from the top row's splits, then back
		// along y 0.7 through d1 (0.66) and cd0 (0.5).
		ShapeBuilder.addEdge(shapes, l0, ct0, ct1, d1, cd0, l1);
		ShapeBuilder.addEdge(shapes, ct1, r0, r1, d1);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		// The lower-right cell starts at cd0 (0.5,0.7) and passes d1 at 0.66 on its top edge,
		// where the middle band's split ends.
		ShapeBuilder.addEdge(shapes, cd0, d1, r1, rb, d0);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout S has no points on the y = 0 side: one cell spans the full width from y 0 to 0.5, and
	 * below it a 3 by 2 grid is split at x 0.33 and 0.66 and at y 0.75.
	 */
	private static CollageResult createPresetS() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		// The full-width cell runs lt to rt to r0 and then back along y 0.5 through cd0 and ct1 to
		// l0, so all three grid columns share its bottom edge.
		ShapeBuilder.addEdge(shapes, lt, rt, r0, cd0, ct1, l0);
		// The grid cells are listed from the x = 1 side across to the x = 0 side, an order that
		// differs from the other layouts; each still lists its own corners the same way round.
		ShapeBuilder.addEdge(shapes, cd0, r0, r1, d2);
		ShapeBuilder.addEdge(shapes, d2, r1, rb, d1);
		ShapeBuilder.addEdge(shapes, cd1, d2, d1, d0);
		ShapeBuilder.addEdge(shapes, l1, cd1, d0, lb);
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, l1);
		ShapeBuilder.addEdge(shapes, ct1, cd0, d2, cd1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout T is a three-cell row across y 0 to 0.25, one full-width middle cell from y 0.25 to
	 * 0.75, and a three-cell strip across y 0.75 to 1. The upper and lower splits both fall at x
	 * 0.33 and 0.66.
	 */
	private static CollageResult createPresetT() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		// The middle cell has eight points for one rectangle: l0, ct0 and ct1 on its top edge, r0
		// and r1 on the x = 1 side, and cd1, cd0 and l1 back along y 0.75. Four of these points
		// come from the rows above and below it.
		ShapeBuilder.addEdge(shapes, l0, ct0, ct1, r0, r1, cd1, cd0, l1);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		ShapeBuilder.addEdge(shapes, cd0, cd1, d1, d0);
		ShapeBuilder.addEdge(shapes, cd1, r1, rb, d1);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout U mirrors S top to bottom: two rows of three cells from y 0 to 0.25 and from 0.25 to
	 * 0.5, split at x 0.33 and 0.66, with one full-width cell below. It places no points on the y
	 * = 1 side.
	 */
	private static CollageResult createPresetU() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.33f, 0.0f);
		ControlPoint t1 = ShapeBuilder.horizontalPoint(points, 0.66f, 0.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.25f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.5f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.25f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.5f);

		ControlPoint ct0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.25f);
		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.25f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.5f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.66f, 0.5f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct0, l0);
		ShapeBuilder.addEdge(shapes, t0, t1, ct1, ct0);
		ShapeBuilder.addEdge(shapes, t1, rt, r0, ct1);
		ShapeBuilder.addEdge(shapes, l0, ct0, cd0, l1);
		ShapeBuilder.addEdge(shapes, ct0, ct1, cd1, cd0);
		ShapeBuilder.addEdge(shapes, ct1, r0, r1, cd1);
		// The full-width cell walks y 0.5 from l1 through cd0 and cd1 to r1, then goes to rb and
		// lb, so both grid splits share its top edge.
		ShapeBuilder.addEdge(shapes, l1, cd0, cd1, r1, rb, lb);

		return new CollageResult(shapes, points);
	}

	/**
	 * Layout V splits the square at x 0.5 for y 0 to 0.375 and again for y 0.375 to 0.75, then
	 * adds a three-cell strip across y 0.75 to 1 split at x 0.33 and 0.66. ct1 at (0.5,0.375) is
	 * the junction of the four upper cells.
	 */
	private static CollageResult createPresetV() {
		ArrayList<ControlPoint> 		points 	= new ArrayList<ControlPoint>();
		ArrayList<PointsShape> 	shapes 	= new ArrayList<PointsShape>();

		ControlPoint lt = ShapeBuilder.fixedPoint(points, 0.0f, 0.0f);
		ControlPoint rt = ShapeBuilder.fixedPoint(points, 1.0f, 0.0f);
		ControlPoint lb = ShapeBuilder.fixedPoint(points, 0.0f, 1.0f);
		ControlPoint rb = ShapeBuilder.fixedPoint(points, 1.0f, 1.0f);

		ControlPoint t0 = ShapeBuilder.horizontalPoint(points, 0.5f, 0.0f);
		ControlPoint d0 = ShapeBuilder.horizontalPoint(points, 0.33f, 1.0f);
		ControlPoint d1 = ShapeBuilder.horizontalPoint(points, 0.66f, 1.0f);

		ControlPoint l0 = ShapeBuilder.verticalPoint(points, 0.0f, 0.375f);
		ControlPoint l1 = ShapeBuilder.verticalPoint(points, 0.0f, 0.75f);

		ControlPoint r0 = ShapeBuilder.verticalPoint(points, 1.0f, 0.375f);
		ControlPoint r1 = ShapeBuilder.verticalPoint(points, 1.0f, 0.75f);

		ControlPoint ct1= ShapeBuilder.arbitraryPoint(points, 0.5f, 0.375f);
		ControlPoint cd0= ShapeBuilder.arbitraryPoint(points, 0.33f, 0.75f);
		ControlPoint cd1= ShapeBuilder.arbitraryPoint(points, 0.5f, 0.75f);
		ControlPoint d2 = ShapeBuilder.arbitraryPoint(points, 0.66f, 0.75f);

		ShapeBuilder.addEdge(shapes, lt, t0, ct1, l0);
		ShapeBuilder.addEdge(shapes, t0, rt, r0, ct1);
		// The middle-left cell spans x 0 to 0.5 and returns along y 0.75 from cd1 (0.5) to cd0
		// (0.33), the strip's first split.
		ShapeBuilder.addEdge(shapes, l0, ct1, cd1, cd0, l1);
		// The middle-right cell passes d2 at (0.66,0.75) on its bottom edge before closing at cd1
		// (0.5,0.75).
		ShapeBuilder.addEdge(shapes, ct1, r0, r1, d2, cd1);
		ShapeBuilder.addEdge(shapes, l1, cd0, d0, lb);
		// The strip's middle cell carries cd1 at 0.5 on its top edge, between cd0 (0.33) and d2
		// (0.66), where the two middle cells meet it.
		ShapeBuilder.addEdge(shapes, cd0, cd1, d2, d1, d0);
		ShapeBuilder.addEdge(shapes, d2, r1, rb, d1);

		return new CollageResult(shapes, points);
	}
}
