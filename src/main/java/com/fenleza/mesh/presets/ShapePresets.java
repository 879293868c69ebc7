/*
 * Builds preset collage layouts. Each layout divides the unit square into exactly five regions,
 * and each region is given as a ring of ControlPoint objects. createShape maps a preset number to
 * one layout: 1 to 24 are built inline, 25 to 38 through private helpers, and 0 or any other value
 * through createDefaultShape. Each builder makes two fresh lists and gets points from the
 * ShapeBuilder helpers by passing the point list and a coordinate pair. It then hands ordered
 * point arrays, with the region list, to ShapeBuilder.addEdge and wraps both lists in a
 * CollageResult. Regions share a boundary by naming the same ControlPoint variable in several
 * arrays, and the class holds no fields.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

import java.util.ArrayList;

/**
 * A static functional class to create preset shapes.
 *
 */
public final class ShapePresets {
	/* Unknown preset numbers fall back to the default shape */
	public static CollageResult createShape( int presetNo ) {
		// The switch takes a plain int, so any value is accepted, including negatives and numbers
		// above 38, and unmatched ones land on the default branch. Every case either returns
		// directly or returns a helper's result, so no case falls through into the next. Listing
		// 25 to 38 and 0 before 1 has no effect on which layout is chosen.
		switch ( presetNo ) {
			// Preset 12, read from the rings below: a top row split at x = 0.33 down to y = 0.5,
			// and a large lower-left block spanning x 0 to 0.66 and y 0.5 to 1. Beside that block,
			// a right column from x = 0.66 is split at y = 0.75 into two cells between y = 0.5 and
			// y = 1. Twelve points are made: four corners, two on the top and bottom edges, three
			// on the side edges and three inside.
			case 12: {
				// The braces give this case its own scope. All labels of one Java switch share a
				// single block, so without them the identically named locals in the other cases
				// would clash. Both lists are created anew on every call, so CollageResult objects
				// from separate calls are never built from the same lists.
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				// fixedPoint is only ever called with the corners (0,0), (1,0), (0,1) and (1,1),
				// in that order, in every builder here. Coordinates are fractions of the unit
				// square; the points the code names top use y = 0 and those it names left use x =
				// 0.
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				// horizontalPoint is only called with y equal to 0 or 1, so these points sit on
				// the top or bottom edge and the first value gives their position across. Here
				// topPoint at x = 0.33 and bottomPoint at x = 0.66 offset the upper and lower
				// vertical dividers from each other.
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
				// verticalPoint is only called with x equal to 0 or 1, placing points on the left
				// or right edge at the given height. rightPoint2 at y = 0.75 is the extra split
				// that cuts the right column into two cells.
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.75f );
				// arbitraryPoint takes the interior junctions, and in every builder both values
				// lie strictly between 0 and 1. innerPoint1 (0.33, 0.5) is where the top-row
				// divider meets the horizontal divider. innerPoint3 (0.66, 0.75) is where the
				// right-column split meets the lower-left block.
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.75f );
				// Each addEdge array lists a region's corners as a closed ring, walking from one
				// vertex to the next around the boundary. This one goes (0,0), (0.33,0),
				// (0.33,0.5), (0,0.5): along the top, down, back left and up. Consecutive entries
				// must stay adjacent along the outline; swapping two of them would describe a
				// crossed outline instead.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint } );
				// This ring has five entries because innerPoint2 (0.66, 0.5) lies on its lower
				// edge, where the lower-left block and the right column meet. The same innerPoint1
				// object used in the previous ring is named again, so both regions refer to one
				// ControlPoint rather than to two equal ones.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint2, innerPoint1 } );
				// The lower-left block needs six vertices because its right side steps. It runs
				// along y = 0.5 to x = 0.66, then down through innerPoint3 at y = 0.75 to
				// bottomPoint at (0.66, 1). Keeping innerPoint3 in the ring ties this block to the
				// split between the two right-column cells.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint1, rightPoint2, innerPoint3 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				// The region list is passed first and the point list second, the same argument
				// order every builder in this class uses. Returning here ends the method, so
				// nothing after the switch runs for this preset.
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 13 mirrors the arrangement of preset 15 left to right. It has a top row split
			// at x = 0.33 above y = 0.5, and below it a narrow left column of width 0.33 split at
			// y = 0.75. A large block covers x 0.33 to 1 and y 0.5 to 1. Eleven points are made,
			// two of them inside.
			case 13: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.75f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.75f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, bottomPoint, leftBottomPoint } );
				// Five vertices because innerPoint2 (0.33, 0.75) sits on this block's left side,
				// where the two left-column cells meet. The ring walks from innerPoint1 along the
				// right edge and the bottom-right corner to bottomPoint, then back up through
				// innerPoint2.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint, rightBottomPoint, bottomPoint, innerPoint2 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 14 mirrors preset 12 left to right. Its top row is split at x = 0.66 above y
			// = 0.5. Below it, a left column of width 0.33 is split at y = 0.75, and a large
			// lower-right block spans x 0.33 to 1 and y 0.5 to 1. Presets 3 and 11 use the same
			// rings with other coordinates.
			case 14: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.75f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.75f );
				// The top-left region ends at y = 0.5 but takes a fifth vertex, innerPoint1 (0.33,
				// 0.5), on its bottom edge. It needs it because the left column below is narrower
				// than the region itself.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint2, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint3, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				// Six vertices: innerPoint1 and innerPoint2 along the top, then the right edge,
				// the bottom-right corner and bottomPoint. innerPoint3 (0.33, 0.75) sits on the
				// left side, where the two left cells divide.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, rightPoint, rightBottomPoint, bottomPoint, innerPoint3 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 15: the top row is split at x = 0.66 above y = 0.5. Below it, a lower-left
			// block runs from x 0 to 0.66 and y 0.5 to 1, beside a right column split at y = 0.75.
			// Eleven points are made; its rings match preset 23's ring for ring, and only the
			// coordinates differ.
			case 15: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.75f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.75f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				// innerPoint2 (0.66, 0.75) is listed between innerPoint1 and bottomPoint so that
				// the block's right side passes through the split between the two right-column
				// cells.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 16: a narrow left column to x = 0.33 is split at y = 0.25 and 0.5. A wide
			// top-right region runs from x = 0.33 to 1 down to y = 0.5, and a lower band is split
			// at x = 0.66. Presets 1 and 9 use the same rings with other coordinates.
			case 16: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.25f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.25f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				// Six vertices: the region goes across the top and down the right edge to y = 0.5.
				// It then runs back left along y = 0.5 through innerPoint3 (0.66, 0.5) and
				// innerPoint2 (0.33, 0.5), and up to innerPoint1 (0.33, 0.25). innerPoint1 keeps
				// the split between the two left cells on this outline.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint3, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 17: a left column to x = 0.33 is split at y = 0.25 and 0.5, and a top-right
			// region runs from x = 0.33 down to y = 0.5. Below them are two cells divided at x =
			// 0.33. innerPoint2 (0.33, 0.5) appears in four rings, the one point where four
			// regions meet. Preset 21 uses the same rings.
			case 17: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.25f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.25f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				// Five vertices, with innerPoint1 (0.33, 0.25) on the left side, where the upper
				// split of the left column reaches this region.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 18: a large top-left region reaches x = 0.66 and y = 0.5. Beside it, a right
			// column above y = 0.5 is split at y = 0.25, and a lower band is divided at x = 0.33.
			// Its rings match createDefaultShape and preset 8, and only the numbers differ.
			case 18: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.25f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.25f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
				// Six vertices: across the top to (0.66, 0), then down through innerPoint1 (0.66,
				// 0.25) to innerPoint3 (0.66, 0.5), then left through innerPoint2 (0.33, 0.5) to
				// the left edge. innerPoint1 marks the right-column split and innerPoint2 the
				// lower-band split, both on this outline.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint3, innerPoint2, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint3 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 19: a top-left region reaches x = 0.66 and y = 0.5, beside a right column
			// split at y = 0.25 and y = 0.5. Below them, a lower row is divided at x = 0.66.
			// innerPoint2 (0.66, 0.5) is shared by four rings. Preset 20 uses the same rings with
			// other coordinates.
			case 19: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.25f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.25f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
				// Five vertices: the outline steps down the right side from (0.66, 0) through
				// innerPoint1 (0.66, 0.25) to innerPoint2 (0.66, 0.5), so the right-column split
				// stays on this boundary.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint2, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 20 has a single vertical divider at x = 0.5. The left half is split at y =
			// 0.66, and the right half at y = 0.33 and y = 0.66. With preset 19's rings this gives
			// a tall left cell from y 0 to 0.66 beside three right cells.
			case 20: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				// Side points are created here before the top and bottom ones, unlike preset 19.
				// The rings below name points by variable and the coordinates are passed
				// explicitly, so the layout they describe does not follow from this creation
				// order.
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
				// innerPoint1 (0.5, 0.33) and innerPoint2 (0.5, 0.66) both lie on this region's
				// right side, which is why the tall left cell has five vertices.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint2, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 21 has a vertical divider at x = 0.5. The left half is split at y = 0.33 and
			// y = 0.66, and the right half only at y = 0.66. With preset 17's rings this gives
			// three left cells beside a tall upper-right cell above a short lower-right one.
			case 21: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				// Five vertices: across the top from x = 0.5 and down the right edge to y = 0.66.
				// The ring then turns left to innerPoint2 (0.5, 0.66) and goes up through
				// innerPoint1 (0.5, 0.33).
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 22 has a vertical divider at x = 0.5. The left half is split at y = 0.33 and
			// y = 0.66, and the right half only at y = 0.33, leaving a tall lower-right cell. Its
			// rings match preset 13.
			case 22: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, bottomPoint, leftBottomPoint } );
				// The tall lower-right cell starts at innerPoint1 (0.5, 0.33) and, after the right
				// edge and bottom, returns up through innerPoint2 (0.5, 0.66) on its left side,
				// five vertices in all.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint, rightBottomPoint, bottomPoint, innerPoint2 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 23 has a vertical divider at x = 0.5. The left half is split at y = 0.33, and
			// the right half at y = 0.33 and y = 0.66, leaving a tall lower-left cell. Its rings
			// match preset 15.
			case 23: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				// Five vertices, with innerPoint2 (0.5, 0.66) on the right side of the tall
				// lower-left cell, where the lower right split meets it.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 24: three top cells lie between x = 0, 0.33, 0.66 and 1 above y = 0.33, over
			// two lower cells divided at x = 0.5. Twelve points are made, three of them inside on
			// y = 0.33. Presets 29 and 37 use the same rings.
			case 24: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
				final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.33f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, leftPoint } );
				// The middle top cell has five vertices. It closes along y = 0.33 through
				// innerPoint3 (0.66), innerPoint2 (0.5) and innerPoint1 (0.33), listed right to
				// left because the ring comes back along its bottom edge. innerPoint2 is where the
				// lower divider starts.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint1, topPoint2, innerPoint3, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightPoint, innerPoint3 } );
				// The lower-left cell runs from the left edge along y = 0.33 to innerPoint2 (0.5,
				// 0.33), then down to bottomPoint (0.5, 1) and back. innerPoint1 stays on its top
				// edge, where the upper left divider ends.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, innerPoint3, rightPoint, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Presets 25 to 38 are built in the private methods below. Each call builds everything
			// again, so asking twice for the same number yields two separate CollageResult
			// objects.
			case 25:
				return createShape25();
			case 26:
				return createShape26();
			case 27:
				return createShape27();
			case 28:
				return createShape28();
			case 29:
				return createShape29();
			case 30:
				return createShape30();
			case 31:
				return createShape31();
			case 32:
				return createShape32();
			case 33:
				return createShape33();
			case 34:
				return createShape34();
			case 35:
				return createShape35();
			case 36:
				return createShape36();
			case 37:
				return createShape37();
			case 38:
				return createShape38();
			// Preset 0 goes to the same builder as the default branch, so 0 and every unmatched
			// number return the same layout.
			case 0:
				return createDefaultShape();
			// Preset 1 uses preset 16's rings with the values 0.3, 0.35, 0.5 and 0.6. A left
			// column to x = 0.35 is split at y = 0.3 and 0.6, and a top-right region reaches down
			// to y = 0.6. Below them, a lower band is divided at x = 0.5.
			case 1: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.3f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.6f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.6f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.35f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.35f, 0.3f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.35f, 0.6f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.6f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				// Six vertices tracing (0.35,0), (1,0), (1,0.6), (0.5,0.6), (0.35,0.6),
				// (0.35,0.3). The step through innerPoint1 keeps the upper left split on this
				// outline.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint3, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 2 uses preset 12's rings. Its top row is split at x = 0.5 above y = 0.4, and
			// a lower-left block reaches x = 0.65. Beside it, a right column from y = 0.4 is split
			// at y = 0.7.
			case 2: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.4f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.4f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.7f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.65f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.4f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.65f, 0.4f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.65f, 0.7f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint2, innerPoint1 } );
				// Six vertices for the lower-left block: along y = 0.4 through innerPoint1 (0.5)
				// and innerPoint2 (0.65), then down through innerPoint3 (0.65, 0.7) to bottomPoint
				// (0.65, 1).
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint1, rightPoint2, innerPoint3 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 3 uses preset 14's rings. Its top row is split at x = 0.5 above y = 0.4, and
			// a left column of width 0.35 is split at y = 0.7. A lower-right block starts at x =
			// 0.35 and y = 0.4.
			case 3: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.4f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.7f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.4f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.35f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.35f, 0.4f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.4f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.35f, 0.7f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint2, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint3, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				// The six-vertex lower-right block: innerPoint1 (0.35, 0.4) and innerPoint2 (0.5,
				// 0.4) on top, then the right edge and bottom, then innerPoint3 (0.35, 0.7) on its
				// left side.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, rightPoint, rightBottomPoint, bottomPoint, innerPoint3 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 4: a left column to x = 0.4 is split into three at y = 0.33 and 0.66, beside
			// a right column split in two at y = 0.5. All three inner points sit on x = 0.4, and
			// innerPoint2 (0.4, 0.5) is where the right split meets the column line. Presets 6 and
			// 26 use the same rings at x = 0.33 and x = 0.5.
			case 4: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.4f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.4f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.4f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.4f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.4f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2, innerPoint1 } );
				// The middle left cell has five vertices because innerPoint2 falls partway down
				// its right side, between innerPoint1 at y = 0.33 and innerPoint3 at y = 0.66.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, innerPoint3, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint, innerPoint3 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 5 mirrors preset 4 left to right. A left column to x = 0.6 is split at y =
			// 0.5, beside a right column split into three at y = 0.33 and 0.66. All inner points
			// sit on x = 0.6. Presets 7 and 27 share these rings.
			case 5: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.6f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.6f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.6f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.6f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.6f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint2, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				// The middle right cell lists innerPoint2 (0.6, 0.5) after innerPoint3, so its
				// left side passes the point where the left column's split meets it.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint3, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 6 uses preset 4's rings with the column line at x = 0.33 instead of 0.4. The
			// top and bottom edge points and the three inner points move with it.
			case 6: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, innerPoint3, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint, innerPoint3 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 7 uses preset 5's rings with the column line at x = 0.67, while the
			// right-edge splits stay at 0.33 and 0.66.
			case 7: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.67f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.67f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.67f, 0.33f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.67f, 0.5f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.67f, 0.66f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint2, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint3, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 8 uses createDefaultShape's rings with 0.7 in place of 0.6 and 0.65. A large
			// top-left region reaches x = 0.7 and y = 0.7, beside a right column above y = 0.7
			// split at y = 0.3. Below them, a lower band is divided at x = 0.5.
			case 8: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.7f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.3f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.7f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.7f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.7f, 0.3f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.7f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.7f, 0.7f );
				// Six vertices: (0,0), (0.7,0), (0.7,0.3), (0.7,0.7), (0.5,0.7), (0,0.7).
				// innerPoint1 and innerPoint2 stay on the outline because neighbouring dividers
				// end at them.
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint3, innerPoint2, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint3 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 9 uses preset 16's rings. A left column to x = 0.3 is split at y = 0.3 and
			// 0.7, and a top-right region reaches down to y = 0.7. Below them, a lower band is
			// divided at x = 0.5.
			case 9: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.3f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.7f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.7f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.3f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.3f, 0.3f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.3f, 0.7f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.7f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint3, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 10 uses preset 12's rings. Its top row is split at x = 0.5 above y = 0.3, and
			// a lower-left block reaches x = 0.7. Beside it, a right column is split at y = 0.6.
			case 10: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.3f );
				final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.3f );
				final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.6f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.7f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.3f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.7f, 0.3f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.7f, 0.6f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint2, innerPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint1, rightPoint2, innerPoint3 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Preset 11 uses preset 14's rings. Its top row is split at x = 0.5 above y = 0.3, and
			// a left column of width 0.3 is split at y = 0.6. A lower-right block starts at x =
			// 0.3.
			case 11: {
				ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
				ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
				final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
				final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
				final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
				final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
				final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.3f );
				final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.6f );
				final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.3f );
				final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
				final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.3f, 1 );
				final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.3f, 0.3f );
				final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.3f );
				final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.3f, 0.6f );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint2, innerPoint1, leftPoint1 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint3, leftPoint2 } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
				ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, rightPoint, rightBottomPoint, bottomPoint, innerPoint3 } );
				return new CollageResult( pointsShapeArrayList, controlPointArrayList );
			}
			// Every value not listed above, such as -1 or 39, ends here and gets the same layout
			// as preset 0.
			default:
				return createDefaultShape();
		}//switch
	}//createShape()
	
	/**
	 * Builds the layout for preset 0 and for unknown numbers. A large top-left region reaches x =
	 * 0.65 and y = 0.6, beside a right column above y = 0.6 split at y = 0.3. Below them, a lower
	 * band is divided at x = 0.5. Its rings are the same as those of presets 8 and 18.
	 */
	private static CollageResult createDefaultShape() {
		/* create lists for ControlPoints and PointsShapes */
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		
		/* add points */
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		// The three side points set the horizontal dividers: y = 0.6 on the left, and y = 0.3 and
		// 0.6 on the right. The left value and the lower right value are equal, so the top of the
		// lower band is a straight line at y = 0.6.
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList,0, 0.6f );
		final ControlPoint rightTopArcPoint = ShapeBuilder.verticalPoint( controlPointArrayList,1, 0.3f );
		final ControlPoint rightBottomArcPoint = ShapeBuilder.verticalPoint( controlPointArrayList,1, 0.6f );
		// topPoint at x = 0.65 gives the right column a width of 0.35. bottomPoint at x = 0.5
		// places the lower band's divider separately from it.
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList,0.65f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList,0.5f, 1 );
		
		// The interior points are the junctions. (0.65, 0.3) is where the right-column split meets
		// the column line, (0.5, 0.6) where the lower divider meets the band top, and (0.65, 0.6)
		// where the column line meets the band top. Each repeats the matching edge values, so
		// every divider here is straight.
		final ControlPoint rightTopIntersectionPoint = ShapeBuilder.arbitraryPoint( controlPointArrayList,0.65f, 0.3f );
		final ControlPoint leftBottomArcIntersectionPoint = ShapeBuilder.arbitraryPoint( controlPointArrayList,0.5f, 0.6f );
		final ControlPoint rightBottomArcIntersectionPoint = ShapeBuilder.arbitraryPoint( controlPointArrayList,0.65f, 0.6f );
		
		/* add shapes */
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, rightTopIntersectionPoint, rightBottomArcIntersectionPoint, leftBottomArcIntersectionPoint, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightTopArcPoint, rightTopIntersectionPoint } );
		// The middle right cell uses the four points around it: (0.65, 0.3), (1, 0.3), (1, 0.6)
		// and (0.65, 0.6).
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ rightTopIntersectionPoint, rightTopArcPoint, rightBottomArcPoint, rightBottomArcIntersectionPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, leftBottomArcIntersectionPoint, bottomPoint, leftBottomPoint } );
		// The lower-right cell has five vertices because rightBottomArcIntersectionPoint (0.65,
		// 0.6) lies on its top edge, where the right column ends.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftBottomArcIntersectionPoint, rightBottomArcIntersectionPoint, rightBottomArcPoint, rightBottomPoint, bottomPoint } );
		
		// Both lists go to the CollageResult constructor in the same argument order as in
		// createShape's inline cases.
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}//createDefaultShape()
	
	/**
	 * Preset 25 is preset 24's arrangement turned upside down. A top row is divided at x = 0.5
	 * above y = 0.66, over three bottom cells divided at x = 0.33 and 0.66. Twelve points are
	 * made, three of them on the line y = 0.66.
	 */
	private static CollageResult createShape25() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
		final ControlPoint bottomPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
		final ControlPoint bottomPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.66f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.66f );
		// The top-left cell closes along y = 0.66 through innerPoint2 (0.5) and innerPoint1
		// (0.33). innerPoint1 is kept because the lower-left divider starts there.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint2, innerPoint1, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint3, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, bottomPoint1, leftBottomPoint } );
		// The middle bottom cell has five vertices: innerPoint1, innerPoint2 and innerPoint3 along
		// its top, then bottomPoint2 and bottomPoint1. innerPoint2 (0.5, 0.66) marks the end of
		// the upper divider.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, innerPoint3, bottomPoint2, bottomPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint, rightBottomPoint, bottomPoint2 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 26 uses preset 4's rings with the column line at x = 0.5. That gives three left cells
	 * split at y = 0.33 and 0.66 beside two right cells split at y = 0.5.
	 */
	private static CollageResult createShape26() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
		final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.66f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.5f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint2, innerPoint1 } );
		// Five vertices for the middle left cell; its right side passes innerPoint1 (0.5, 0.33),
		// innerPoint2 (0.5, 0.5) and innerPoint3 (0.5, 0.66).
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, innerPoint3, leftPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint, innerPoint3 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}

	/**
	 * Preset 27 mirrors preset 26: two left cells split at y = 0.5 and three right cells split at
	 * y = 0.33 and 0.66, all divided by the line x = 0.5. Its rings match presets 5 and 7.
	 */
	private static CollageResult createShape27() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
		final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.33f );
		final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.33f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.5f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.66f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, innerPoint2, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint2, innerPoint3, bottomPoint, leftBottomPoint } );
		// The middle right cell runs from innerPoint1 across to the right edge and down to y =
		// 0.66. It then comes back to innerPoint3 and up through innerPoint2, five vertices in
		// all.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint3, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint2, rightBottomPoint, bottomPoint } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}

	/**
	 * Preset 28 uses preset 25's rings with the horizontal divider at y = 0.5, so the top row and
	 * the three bottom cells have equal height.
	 */
	private static CollageResult createShape28() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
		final ControlPoint bottomPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
		final ControlPoint bottomPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.5f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint2, innerPoint1, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint3, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, bottomPoint1, leftBottomPoint } );
		// The middle bottom cell spans x 0.33 to 0.66 and y 0.5 to 1. innerPoint2 (0.5, 0.5) stays
		// on its top edge, where the upper divider ends.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, innerPoint3, bottomPoint2, bottomPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, rightPoint, rightBottomPoint, bottomPoint2 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList );
	}

	/**
	 * Preset 29 uses preset 24's rings with the horizontal divider at y = 0.5. That gives three
	 * top cells above two bottom halves split at x = 0.5.
	 */
	private static CollageResult createShape29() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
		final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.5f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, leftPoint } );
		// innerPoint3, innerPoint2 and innerPoint1 come in that order because the ring returns
		// from right to left along y = 0.5 after going down from topPoint2.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint1, topPoint2, innerPoint3, innerPoint2, innerPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightPoint, innerPoint3 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, bottomPoint, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, innerPoint3, rightPoint, rightBottomPoint, bottomPoint } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 30: a full-height left column reaches x = 0.33, and two columns divided at x = 0.66
	 * follow, each split at y = 0.5. No left-edge point is made, so the left edge stays undivided.
	 * Eleven points are made.
	 */
	private static CollageResult createShape30() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
		final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
		final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
		final ControlPoint bottomPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
		final ControlPoint bottomPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
		// The left column runs the full height and lists innerPoint1 (0.33, 0.5) on its right
		// side, where the middle column's split meets it, giving five vertices.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, bottomPoint1, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint1, topPoint2, innerPoint2, innerPoint1 } );
		// The lower middle cell spans x 0.33 to 0.66 and y 0.5 to 1; innerPoint1 and innerPoint2
		// serve as its top corners.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, bottomPoint2, bottomPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightPoint, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint2 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 31: a left and a right column, each split at y = 0.5, flank a full-height middle
	 * column from x = 0.33 to 0.66. Twelve points are made.
	 */
	private static CollageResult createShape31() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.5f );
		final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
		final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
		final ControlPoint bottomPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
		final ControlPoint bottomPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, bottomPoint1, leftBottomPoint } );
		// Six vertices for the middle column: the top edge, down its right side through
		// innerPoint2 (0.66, 0.5), the bottom edge, and up through innerPoint1 (0.33, 0.5). Both
		// side splits therefore meet it at shared points.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint1, topPoint2, innerPoint2, bottomPoint2, bottomPoint1, innerPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightPoint, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint, rightBottomPoint, bottomPoint2 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 32 mirrors preset 30 left to right. A left column and a middle column are each split
	 * at y = 0.5, and a full-height right column starts at x = 0.66. No right-edge point is made.
	 */
	private static CollageResult createShape32() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.5f );
		final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 0 );
		final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
		final ControlPoint bottomPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
		final ControlPoint bottomPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.5f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.5f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, bottomPoint1, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint1, topPoint2, innerPoint2, innerPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, bottomPoint2, bottomPoint1 } );
		// The right column runs straight from rightTopPoint to rightBottomPoint and keeps
		// innerPoint2 (0.66, 0.5) on its left side, five vertices in all.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightBottomPoint, bottomPoint2, innerPoint2 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 33: a full-width top band reaches down to y = 0.4. Below it, two rows split at x =
	 * 0.5 lie between y = 0.4 and 0.7 and below 0.7. No top-edge point is made, so the top edge
	 * stays undivided.
	 */
	private static CollageResult createShape33() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.4f );
		final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.7f );
		final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.4f );
		final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.7f );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.4f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.7f );
		// The top band goes corner to corner along the top and includes innerPoint1 (0.5, 0.4) on
		// its lower edge, where the vertical divider begins.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, rightTopPoint, rightPoint1, innerPoint1, leftPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, bottomPoint, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint2, rightBottomPoint, bottomPoint } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 34: a top row and a bottom row, each split at x = 0.5, surround a full-width middle
	 * band from y = 0.3 to 0.7. Twelve points are made.
	 */
	private static CollageResult createShape34() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.3f );
		final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.7f );
		final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.3f );
		final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.7f );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 1 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.3f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.7f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
		// Six vertices for the middle band: along y = 0.3 through innerPoint1 (0.5, 0.3), down the
		// right edge, and back along y = 0.7 through innerPoint2 (0.5, 0.7).
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, rightPoint1, rightPoint2, innerPoint2, leftPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, bottomPoint, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, rightPoint2, rightBottomPoint, bottomPoint } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 35: two rows of cells split at x = 0.5 lie between y 0 and 0.3 and between 0.3 and
	 * 0.6, over a full-width bottom band from y = 0.6. No bottom-edge point is made. Side points
	 * are created alternately left and right; the rings refer to them by name only.
	 */
	private static CollageResult createShape35() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.3f );
		final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.3f );
		final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.6f );
		final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.6f );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.5f, 0 );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.3f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.6f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint1, leftPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint1, innerPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, innerPoint2, leftPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, rightPoint1, rightPoint2, innerPoint2 } );
		// The bottom band runs the full width and keeps innerPoint2 (0.5, 0.6) on its top edge,
		// five vertices in all.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint2, rightPoint2, rightBottomPoint, leftBottomPoint } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList );
	}
	
	/**
	 * Preset 36: four regions turn around a central square from (0.33, 0.33) to (0.66, 0.66). The
	 * top region spans x 0 to 0.66 above y = 0.33, and the right region x 0.66 to 1 down to y =
	 * 0.66. The left region spans y 0.33 to 1 up to x = 0.33, and the bottom region x 0.33 to 1
	 * below y = 0.66.
	 */
	private static CollageResult createShape36() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint topPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.66f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.33f, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.33f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.66f );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.33f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.33f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.33f, 0.66f );
		final ControlPoint innerPoint4 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.66f, 0.66f );
		// The top region runs from (0,0) to (0.66,0), down to innerPoint2 (0.66, 0.33), then left
		// through innerPoint1 (0.33, 0.33) to the left edge. innerPoint1 is kept because the left
		// region starts there.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint, innerPoint2, innerPoint1, leftPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint, rightTopPoint, rightPoint, innerPoint4, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint3, bottomPoint, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint3, innerPoint4, rightPoint, rightBottomPoint, bottomPoint } );
		// The central square is listed as innerPoint1, innerPoint2, innerPoint4, innerPoint3
		// rather than in creation order. innerPoint3 (0.33, 0.66) and innerPoint4 (0.66, 0.66) are
		// numbered left to right, so listing 3 before 4 would cross the outline.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint1, innerPoint2, innerPoint4, innerPoint3 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/**
	 * Preset 37 uses preset 29's rings, but its junction points do not lie on one horizontal line.
	 * innerPoint1 (0.21, 0.5812), innerPoint2 (0.5, 0.5) and innerPoint3 (0.839, 0.405) form a
	 * bent, slanted divider, and the edge points are unevenly spaced too.
	 */
	private static CollageResult createShape37() {
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.43f, 0 );
		final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.65f, 0 );
		final ControlPoint bottomPoint = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.36f, 1 );
		final ControlPoint leftPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.64f );
		final ControlPoint rightPoint = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.75f );
		// innerPoint1 lies left of topPoint1 (0.43, 0) and innerPoint3 right of topPoint2 (0.65,
		// 0), so the two upper dividers lean outward instead of standing vertical.
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.21f, 0.5812f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.5f, 0.5f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.839f, 0.405f );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, leftPoint } );
		// The middle top region widens downward: it spans 0.43 to 0.65 along the top and 0.21 to
		// 0.839 along its lower boundary through innerPoint2 at (0.5, 0.5).
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint1, topPoint2, innerPoint3, innerPoint2, innerPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightPoint, innerPoint3 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint, innerPoint1, innerPoint2, bottomPoint, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint2, innerPoint3, rightPoint, rightBottomPoint, bottomPoint } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}
	
	/* Four corner squares around a twelve-point center region */
	private static CollageResult createShape38() {
		// Sixteen points are made, four of each kind. They are the corners, top and bottom edge
		// points at x = 0.25 and 0.75, side points at y = 0.25 and 0.75, and inner points built
		// from those same two values.
		ArrayList<ControlPoint> controlPointArrayList = new ArrayList<>();
		ArrayList<PointsShape> pointsShapeArrayList = new ArrayList<>();
		final ControlPoint leftTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 0 );
		final ControlPoint rightTopPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 0 );
		final ControlPoint leftBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 0, 1 );
		final ControlPoint rightBottomPoint = ShapeBuilder.fixedPoint( controlPointArrayList, 1, 1 );
		final ControlPoint topPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.25f, 0 );
		final ControlPoint topPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.75f, 0 );
		final ControlPoint bottomPoint1 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.25f, 1 );
		final ControlPoint bottomPoint2 = ShapeBuilder.horizontalPoint( controlPointArrayList, 0.75f, 1 );
		final ControlPoint leftPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.25f );
		final ControlPoint leftPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 0, 0.75f );
		final ControlPoint rightPoint1 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.25f );
		final ControlPoint rightPoint2 = ShapeBuilder.verticalPoint( controlPointArrayList, 1, 0.75f );
		final ControlPoint innerPoint1 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.25f, 0.25f );
		final ControlPoint innerPoint2 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.75f, 0.25f );
		final ControlPoint innerPoint3 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.25f, 0.75f );
		final ControlPoint innerPoint4 = ShapeBuilder.arbitraryPoint( controlPointArrayList, 0.75f, 0.75f );
		// Each corner cell is a 0.25 by 0.25 square; this first one is (0,0), (0.25,0),
		// (0.25,0.25), (0,0.25).
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftTopPoint, topPoint1, innerPoint1, leftPoint1 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ topPoint2, rightTopPoint, rightPoint1, innerPoint2 } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint2, innerPoint3, bottomPoint1, leftBottomPoint } );
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ innerPoint4, rightPoint2, rightBottomPoint, bottomPoint2 } );
		// The twelve entries trace a plus shape: each arm reaches an outer edge between 0.25 and
		// 0.75, and each inner point is a concave corner where two arms meet. Every point except
		// the four corners appears here, so each corner square shares exactly three of its points
		// with this ring.
		ShapeBuilder.addEdge( pointsShapeArrayList, new ControlPoint[]{ leftPoint1, innerPoint1, topPoint1, topPoint2, innerPoint2, rightPoint1, rightPoint2, innerPoint4, bottomPoint2, bottomPoint1, innerPoint3, leftPoint2 } );
		return new CollageResult( pointsShapeArrayList, controlPointArrayList ) ;
	}

}
