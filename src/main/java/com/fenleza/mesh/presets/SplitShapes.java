/*
 * Builds two-piece layouts that divide the unit square along one boundary, chosen by variant
 * number. Each branch first creates its points in a fixed order. Corners are tagged FIXED, points
 * on the top or bottom edge HORIZONTAL, points on the left or right edge VERTICAL, and interior
 * points ARBITRARY. Each piece's outline is then listed as an ordered run of those same
 * ControlPoint objects, so both pieces hold the same instances along their shared boundary, walked
 * in opposite directions. addEdge gives the first piece color 0 and the second color 1.
 */
package com.fenleza.mesh.presets;

import static com.fenleza.mesh.presets.ShapeBuilder.addEdge;
import static com.fenleza.mesh.presets.ShapeBuilder.arbitraryPoint;
import static com.fenleza.mesh.presets.ShapeBuilder.fixedPoint;
import static com.fenleza.mesh.presets.ShapeBuilder.horizontalPoint;
import static com.fenleza.mesh.presets.ShapeBuilder.verticalPoint;

import java.util.ArrayList;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

public final class SplitShapes {
	public static CollageResult build(int variant) {
		switch (variant) {
			case 0:
				return buildDefault();
			case 1:
			{
				// zigzag horizontal split
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = verticalPoint(points, 0.0f, 0.53f);
				final ControlPoint p5 = verticalPoint(points, 1.0f, 0.53f);

				// The seven interior points sit at x = 0.125 to 0.875 in steps of 0.125, with y
				// alternating 0.47 and 0.53. The boundary runs p4 (0.53), p6 (0.47), p7 (0.53) and
				// on through p12 (0.47) to p5 (0.53).
				final ControlPoint p6 = arbitraryPoint(points, 0.125f, 0.47f);
				final ControlPoint p7 = arbitraryPoint(points, 0.25f, 0.53f);
				final ControlPoint p8 = arbitraryPoint(points, 0.375f, 0.47f);
				final ControlPoint p9 = arbitraryPoint(points, 0.5f, 0.53f);
				final ControlPoint p10 = arbitraryPoint(points, 0.625f, 0.47f);
				final ControlPoint p11 = arbitraryPoint(points, 0.75f, 0.53f);
				final ControlPoint p12 = arbitraryPoint(points, 0.875f, 0.47f);

				// The top piece crosses the top edge, drops to p5, then follows the zigzag right
				// to left back to p4; the bottom piece walks the same zigzag left to right.
				addEdge(shapes, new ControlPoint[]{ p0, p1, p5, p12, p11, p10, p9, p8, p7, p6, p4 });
				addEdge(shapes, new ControlPoint[]{ p4, p6, p7, p8, p9, p10, p11, p12, p5, p3, p2 });

				return new CollageResult(shapes, points);
			}
			// A straight slanted cut from (0, 0.66) on the left edge to (1, 0.33) on the right, so
			// the top piece is 0.66 tall at the left and 0.33 at the right.
			case 2:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = verticalPoint(points, 0.0f, 0.66f);
				final ControlPoint p5 = verticalPoint(points, 1.0f, 0.33f);

				addEdge(shapes, new ControlPoint[]{ p0, p1, p5, p4 });
				addEdge(shapes, new ControlPoint[]{ p4, p5, p3, p2 });

				return new CollageResult(shapes, points);
			}
			// A straight vertical cut at x = 0.5 from the top edge to the bottom edge, giving left
			// and right halves.
			case 3:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.5f, 0.0f);
				final ControlPoint p5 = horizontalPoint(points, 0.5f, 1.0f);

				addEdge(shapes, new ControlPoint[]{ p0, p4, p5, p2 });
				addEdge(shapes, new ControlPoint[]{ p4, p1, p3, p5 });

				return new CollageResult(shapes, points);
			}
			case 4:
			{
				// zigzag vertical split
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.53f, 0.0f);
				final ControlPoint p5 = horizontalPoint(points, 0.53f, 1.0f);

				// The axes are swapped from variant 1: y steps by 0.125 while x alternates 0.47
				// and 0.53, between p4 and p5, which both sit at x = 0.53.
				final ControlPoint p6 = arbitraryPoint(points, 0.47f, 0.125f);
				final ControlPoint p7 = arbitraryPoint(points, 0.53f, 0.25f);
				final ControlPoint p8 = arbitraryPoint(points, 0.47f, 0.375f);
				final ControlPoint p9 = arbitraryPoint(points, 0.53f, 0.5f);
				final ControlPoint p10 = arbitraryPoint(points, 0.47f, 0.625f);
				final ControlPoint p11 = arbitraryPoint(points, 0.53f, 0.75f);
				final ControlPoint p12 = arbitraryPoint(points, 0.47f, 0.875f);

				addEdge(shapes, new ControlPoint[]{ p0, p4, p6, p7, p8, p9, p10, p11, p12, p5, p2 });
				// The right piece runs p4, p1, p3, p5, then climbs the zigzag from p12 back up to
				// p6, the reverse of the left piece's order.
				addEdge(shapes, new ControlPoint[]{ p4, p1, p3, p5, p12, p11, p10, p9, p8, p7, p6 });

				return new CollageResult(shapes, points);
			}
			// A slanted cut from (0.66, 0) on the top edge to (0.33, 1) on the bottom, so the left
			// piece is 0.66 wide at the top and 0.33 at the bottom.
			case 5:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.66f, 0.0f);
				final ControlPoint p5 = horizontalPoint(points, 0.33f, 1.0f);

				addEdge(shapes, new ControlPoint[]{ p0, p4, p5, p2 });
				addEdge(shapes, new ControlPoint[]{ p4, p1, p3, p5 });

				return new CollageResult(shapes, points);
			}
			// A square corner piece cut from the bottom right, with p6 at (0.66, 0.66) joining p4
			// on the bottom edge and p5 on the right edge.
			case 6:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.66f, 1.0f);
				final ControlPoint p5 = verticalPoint(points, 1.0f, 0.66f);
				final ControlPoint p6 = arbitraryPoint(points, 0.66f, 0.66f);

				// The first, L-shaped piece has six points and goes around p6 as a notch; the
				// second is the square from 0.66 to 1 on both axes.
				addEdge(shapes, new ControlPoint[]{ p0, p1, p5, p6, p4, p2 });
				addEdge(shapes, new ControlPoint[]{ p6, p5, p3, p4 });

				return new CollageResult(shapes, points);
			}
			// The same corner cut at the bottom left: the square spans x 0 to 0.33 and y 0.66 to
			// 1, and the L-shaped piece again comes first.
			case 7:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.33f, 1.0f);
				final ControlPoint p5 = verticalPoint(points, 0.0f, 0.66f);
				final ControlPoint p6 = arbitraryPoint(points, 0.33f, 0.66f);

				addEdge(shapes, new ControlPoint[]{ p0, p1, p3, p4, p6, p5 });
				addEdge(shapes, new ControlPoint[]{ p5, p6, p4, p2 });

				return new CollageResult(shapes, points);
			}
			// A corner cut at the top left, with the square from 0 to 0.33 on both axes. The
			// L-shaped outline starts at p4, and p0 appears only in the small square.
			case 8:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.33f, 0.0f);
				final ControlPoint p5 = verticalPoint(points, 0.0f, 0.33f);
				final ControlPoint p6 = arbitraryPoint(points, 0.33f, 0.33f);

				addEdge(shapes, new ControlPoint[]{ p4, p1, p3, p2, p5, p6 });
				addEdge(shapes, new ControlPoint[]{ p0, p4, p6, p5 });

				return new CollageResult(shapes, points);
			}
			// A corner cut at the top right: the small square spans x 0.66 to 1 and y 0 to 0.33,
			// and is listed after the L-shaped piece.
			case 9:
			{
				final ArrayList<ControlPoint> points = new ArrayList<>();
				final ArrayList<PointsShape> shapes = new ArrayList<>();

				final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
				final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
				final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
				final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

				final ControlPoint p4 = horizontalPoint(points, 0.66f, 0.0f);
				final ControlPoint p5 = verticalPoint(points, 1.0f, 0.33f);
				final ControlPoint p6 = arbitraryPoint(points, 0.66f, 0.33f);

				addEdge(shapes, new ControlPoint[]{ p0, p4, p6, p5, p3, p2 });
				addEdge(shapes, new ControlPoint[]{ p4, p1, p5, p6 });

				return new CollageResult(shapes, points);
			}
			// Variant 0 and any unlisted variant give the even split.
			default:
				return buildDefault();
		}
	}

	/**
	 * An even horizontal split at 0.5: p4 and p5 sit halfway down the left and right edges, and
	 * the top piece comes first.
	 */
	private static CollageResult buildDefault() {
		final ArrayList<ControlPoint> points = new ArrayList<>();
		final ArrayList<PointsShape> shapes = new ArrayList<>();

		final ControlPoint p0 = fixedPoint(points, 0.0f, 0.0f);
		final ControlPoint p1 = fixedPoint(points, 1.0f, 0.0f);
		final ControlPoint p2 = fixedPoint(points, 0.0f, 1.0f);
		final ControlPoint p3 = fixedPoint(points, 1.0f, 1.0f);

		final ControlPoint p4 = verticalPoint(points, 0.0f, 0.5f);
		final ControlPoint p5 = verticalPoint(points, 1.0f, 0.5f);

		addEdge(shapes, new ControlPoint[]{ p0, p1, p5, p4 });
		addEdge(shapes, new ControlPoint[]{ p4, p5, p3, p2 });

		return new CollageResult(shapes, points);
	}
}
