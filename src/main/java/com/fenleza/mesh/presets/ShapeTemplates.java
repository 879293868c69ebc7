/*
 * Builds preset collage layouts on the unit square and returns each one as a CollageResult holding
 * its regions and the control points they are made from. getTemplate maps an int code to one
 * layout. Most codes build their layout inline in the switch, while 29, 31 to 40 and the fallback
 * call a private method that follows the same steps. Every layout first creates the four corners,
 * then its border and interior points through ShapeBuilder calls that all receive the same point
 * list, and only then groups those points into regions with ShapeBuilder.addEdge. Regions reuse
 * the same ControlPoint objects wherever they meet, so neighbouring cells refer to one vertex
 * instead of separate copies, and every layout here yields exactly four regions.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

import java.util.ArrayList;

/**
 * 预置的布局模板。
 * 每个模板由一组控制点和由这些控制点围成的区域组成，坐标均为 0~1 的相对值。
 * 未知的编号返回默认模板。
 */
public final class ShapeTemplates {

	/**
	 * Returns a newly built layout for the given code. Nothing is cached, so each call runs the
	 * ShapeBuilder calls again and creates fresh lists. The argument only selects a preset and is
	 * not a count of cells, since every branch, 0 included, produces four regions. Code 0 and any
	 * value outside 1 to 40, negatives included, fall back to the default layout.
	 */
	public static CollageResult getTemplate(int cellCount) {
		// Every branch returns, so exactly one layout is built per call and no case falls through
		// into the next.
		switch (cellCount) {
			// Code 0 has no layout of its own and gives the same result as the default branch at
			// the end of the switch.
			case 0:  return createDefaultTemplate();
			// A full-width top cell covers y 0 to 0.5. Below it, the lower half is split at x =
			// 0.66 into a tall left cell and a right column that is cut again at y = 0.75. This is
			// the left-right mirror of the default layout, which uses x = 0.33 and puts the 0.75
			// cut on the left border.
			case 1: {
				// cps gathers every point the template creates and ps every region, and both go
				// into the returned CollageResult. A point therefore has to be made through cps
				// before any region array that uses it is built.
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				// The four corners come first in every template, in the order (0,0), (1,0), (0,1),
				// (1,1).
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				// Across all templates, horizontalPoint only ever gets a y of 0 or 1 and
				// verticalPoint only an x of 0 or 1, so these points sit on the top or bottom and
				// left or right border. arbitraryPoint is used for the points strictly inside the
				// square.
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v12 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
				ControlPoint v14 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.75f);
				// Each array lists one region's corners in boundary order. Here the top cell goes
				// (0,0), (1,0), (1,0.5), (0.66,0.5), (0,0.5), so v13 lies on its lower edge
				// because the cells below meet there. Without v13 this outline would not contain
				// the vertex that the three lower cells share.
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v11, v13, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v13, v14, v4, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v12, v14});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v14, v12, v3, v4});
				// The result is wrapped only after all four regions are added, with ps passed
				// first and cps second.
				return new CollageResult(ps, cps);
			}
			// The bottom half, from y 0.5 down, is one full-width cell. Above it, a narrow left
			// column 0.33 wide is cut at y = 0.25 into two cells. The rest of the top, x 0.33 to
			// 1, is one cell whose left edge runs down through v12 and v13.
			case 2: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.25f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v12, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v12, v13, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v11, v13, v12});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v13, v11, v3, v2});
				return new CollageResult(ps, cps);
			}
			// This roughly mirrors code 2 across the vertical centre line. The full-width cell
			// still spans y 0.5 to 1, but the large top cell is on the left, x 0 to 0.66, and the
			// narrow right column is the one cut at y = 0.25.
			case 3: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.25f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v12, v13, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v10, v12});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v10, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v13, v11, v3, v2});
				return new CollageResult(ps, cps);
			}
			// A top strip spans y 0 to 0.33. Below it, the left half is one tall cell and the
			// right half is cut at y = 0.66. The strip's lower edge passes through v12 at (0.5,
			// 0.33), where three cells meet, which gives the strip five corners.
			case 4: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
				ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v10, v12, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v13, v4, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v10, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v3, v4});
				return new CollageResult(ps, cps);
			}
			// This has the same 0.33-tall top strip as code 4, but the lower cut moves to the
			// left: the left half is split at y = 0.66. The right half, from 0.33 to 1, stays
			// whole, and its left edge runs through v13 and v12.
			case 5: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
				ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v11, v12, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v13, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v13, v4, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v11, v3, v4, v13});
				return new CollageResult(ps, cps);
			}
			// A full-width bottom strip runs from y 0.66 down. Above it, the left half is cut at y
			// = 0.33 and the right half stays one cell reaching down to 0.66. The bottom strip
			// lists v13 on its top edge, giving it five corners.
			case 6: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
				ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v12, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v13, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v11, v13, v12});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v13, v11, v3, v2});
				return new CollageResult(ps, cps);
			}
			// This is code 6 with the halves swapped. The left cell spans x 0 to 0.5 and y 0 to
			// 0.66, the right half is cut at y = 0.33, and the bottom strip again runs from 0.66
			// to 1.
			case 7: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
				ControlPoint v12 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v14 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v13, v14, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v12, v14});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v14, v12, v3, v2});
				return new CollageResult(ps, cps);
			}
			// Four cells sit around one horizontal cut at y = 0.375. The vertical cut above it is
			// at x = 0.625 and the one below it at x = 0.375, so the two junctions v12 and v11 are
			// offset along the cut. The top-left and bottom-right cells each carry both junctions,
			// so they have five corners.
			case 8: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.625f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.375f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.375f, 0.375f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.625f, 0.375f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.375f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.375f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v12, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v12});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v12, v14, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is the left-right mirror of code 8: the top is cut at x = 0.375 and the bottom
			// at 0.625. Now the top-right and bottom-left cells are the ones with five corners.
			case 9: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.375f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.625f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.375f, 0.375f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.625f, 0.375f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.375f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.375f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v12, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v12, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v14, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is code 8 with the horizontal cut moved from y 0.375 to 0.625, so the top row
			// is the taller one. The x positions of both vertical cuts are unchanged.
			case 10: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.625f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.375f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.375f, 0.625f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.625f, 0.625f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.625f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.625f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v12, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v12});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v12, v14, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is code 9 with the horizontal cut moved to y = 0.625, which makes the top row
			// 0.625 tall and the bottom row 0.375.
			case 11: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.375f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.625f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.375f, 0.625f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.625f, 0.625f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.625f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.625f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v12, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v12, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v14, v3, v5});
				return new CollageResult(ps, cps);
			}
			// A plain two-by-two grid whose cuts cross at the single interior point v11 (0.375,
			// 0.375), so every region is a quadrilateral and v11 belongs to all four. Codes 13 to
			// 15 repeat this layout and its region order of top-left, top-right, bottom-right,
			// bottom-left, moving only the crossing point.
			case 12: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.375f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.375f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.375f, 0.375f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.375f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.375f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v14, v3, v5});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v5, v2});
				return new CollageResult(ps, cps);
			}
			// The grid crosses at (0.625, 0.375), so the left column is the wider one and the top
			// row the shorter one.
			case 13: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.625f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.625f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.625f, 0.375f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.375f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.375f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v14, v3, v5});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v5, v2});
				return new CollageResult(ps, cps);
			}
			// The grid crosses at (0.625, 0.625), so the largest cell is at the top left, 0.625 by
			// 0.625, and the smallest at the bottom right, 0.375 by 0.375.
			case 14: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.625f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.625f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.625f, 0.625f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.625f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.625f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v14, v3, v5});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v5, v2});
				return new CollageResult(ps, cps);
			}
			// The grid crosses at (0.375, 0.625), so the largest cell, 0.625 wide by 0.625 tall,
			// is at the top right.
			case 15: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.375f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.375f, 1f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.375f, 0.625f);
				ControlPoint v13 = ShapeBuilder.verticalPoint(cps, 0f, 0.625f);
				ControlPoint v14 = ShapeBuilder.verticalPoint(cps, 1f, 0.625f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v11, v13});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v14, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v14, v3, v5});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v5, v2});
				return new CollageResult(ps, cps);
			}
			// Two columns are split at x = 0.4, and each is cut once at a different height: the
			// left at y = 0.6 and the right at y = 0.4. The divider therefore holds two junctions,
			// v9 at y 0.4 and v10 at y 0.6, and the top-left and bottom-right cells each list both
			// of them.
			case 16: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.4f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.4f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.6f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.4f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.6f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v10, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v8, v3, v5, v10});
				return new CollageResult(ps, cps);
			}
			// The columns are split at x = 0.6, with the left column cut at y = 0.4 and the right
			// at 0.6. Here the bottom-left and top-right cells carry both junctions and have five
			// corners.
			case 17: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.6f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.6f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.6f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.4f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.6f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// Rows replace columns here: one horizontal cut at y = 0.4 runs from v7 to v8, the top
			// row is split at x = 0.6 and the bottom row at x = 0.4. Both junctions, v9 and v10,
			// lie on the cut, so the top-left and bottom-right cells each have five corners.
			case 18: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.6f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.4f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.4f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.4f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v10, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// These are the rows of code 18 with the splits swapped, x = 0.4 on top and 0.6 below.
			// The five-corner cells are now the top-right and bottom-left ones.
			case 19: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.4f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.6f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.4f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.4f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.4f, 0.4f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.6f, 0.4f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is the arrangement and region order of code 16 with the divider at x = 0.5. The
			// left column is cut at y = 0.66 and the right at 0.33.
			case 20: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v10, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v8, v3, v5, v10});
				return new CollageResult(ps, cps);
			}
			// This is the arrangement and region order of code 17 with the divider at x = 0.5. The
			// left column is cut at y = 0.33 and the right at 0.66.
			case 21: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is the arrangement and region order of code 18 with the horizontal cut at y =
			// 0.5. The top row is split at x = 0.66 and the bottom row at 0.33.
			case 22: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v10, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is code 22 with the top split moved to x = 0.5 while the bottom stays at 0.33,
			// so the two junctions on the cut are 0.17 apart.
			case 23: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v10, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is the arrangement and region order of code 19 with the cut at y = 0.5. The top
			// row is split at x = 0.33 and the bottom row at 0.66.
			case 24: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This is code 24 with the top split at x = 0.5 instead of 0.33. v9 at (0.5, 0.5) is
			// the left junction and v10 at (0.66, 0.5) the right one, so the top-right cell walks
			// back along the cut from v8 through v10 to v9.
			case 25: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
				ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v5});
				return new CollageResult(ps, cps);
			}
			// The left half is a single cell whose right edge runs down x = 0.5 through v10 and
			// v11, giving it six corners. The right half is cut into three at y = 0.33 and 0.66,
			// so its bands are 0.33, 0.33 and 0.34 tall.
			case 26: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
				ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v10, v11, v5, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v9, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v9, v3, v5});
				return new CollageResult(ps, cps);
			}
			// This mirrors code 26: the right half is the six-corner cell and the left half holds
			// the three bands. The right half is added first, so it takes the first place in ps
			// and the three left cells follow from top to bottom.
			case 27: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
				ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v3, v5, v13, v12});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v12, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v13, v10});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v13, v5, v2});
				return new CollageResult(ps, cps);
			}
			// The top half is one cell whose lower edge, from v11 back to v9, passes through v13
			// and v12, six corners in all. The bottom half is split into three columns at x = 0.33
			// and 0.66, each running from y 0.5 to 1.
			case 28: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
				ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
				ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v11, v13, v12, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v4, v2});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v13, v5, v4});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v13, v11, v3, v5});
				return new CollageResult(ps, cps);
			}
			// Code 29 and codes 31 to 40 are built by the private methods below, which follow the
			// same steps as the inline branches.
			case 29: return createTemplate29();
			// An even two-by-two grid crossing at (0.5, 0.5), with the same region order as code
			// 12. createTemplate38 keeps this topology but moves each border point so that the
			// cuts no longer line up.
			case 30: {
				ArrayList<ControlPoint> cps = new ArrayList<>();
				ArrayList<PointsShape> ps = new ArrayList<>();
				ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
				ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
				ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
				ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
				ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
				ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
				ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
				ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
				ControlPoint v12 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v11});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v12, v9});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v3, v5});
				ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v9, v5, v2});
				return new CollageResult(ps, cps);
			}
			case 31: return createTemplate31();
			case 32: return createTemplate32();
			case 33: return createTemplate33();
			case 34: return createTemplate34();
			case 35: return createTemplate35();
			case 36: return createTemplate36();
			case 37: return createTemplate37();
			case 38: return createTemplate38();
			case 39: return createTemplate39();
			case 40: return createTemplate40();
			default: return createDefaultTemplate();
		}
	}

	// ===== 模板生成 =====

	private static CollageResult createDefaultTemplate() {
		// This layout serves code 0 and every code without a case. The top half is one cell whose
		// lower edge passes through v12 at (0.33, 0.5). The 0.33-wide left column below it is cut
		// at y = 0.75. The large lower-right cell has five corners because v13 lies on its left
		// edge.
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
		ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
		ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
		ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
		ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
		ControlPoint v13 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.75f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v11, v12, v9});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v13, v10});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v13, v4, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v11, v3, v4, v13});
		return new CollageResult(ps, cps);
	}

	/**
	 * The bottom half is one cell and is added first. It starts at v7 (0, 0.5) and runs along the
	 * cut through v9 and v10 before going down the right border. The top half is split into three
	 * columns at x = 0.33 and 0.66, added from left to right.
	 */
	private static CollageResult createTemplate29() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
		ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.5f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.5f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v8, v3, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v5, v10, v9});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v1, v8, v10});
		return new CollageResult(ps, cps);
	}

	/**
	 * Three bands are cut at y = 0.33 and 0.66, and only the middle band is split, at x = 0.5. The
	 * top and bottom bands each list the junction on their inner edge, v9 or v10, so each has five
	 * corners.
	 */
	private static CollageResult createTemplate34() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
		ControlPoint v6 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
		ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v7, v9, v5});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v9, v10, v6});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v7, v8, v10});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v6, v10, v8, v3, v2});
		return new CollageResult(ps, cps);
	}

	/**
	 * This is the shape of code 28 with the horizontal cut lowered to y = 0.7, so the top cell is
	 * 0.7 tall and the three lower columns are 0.3 tall.
	 */
	private static CollageResult createTemplate31() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.33f, 1f);
		ControlPoint v6 = ShapeBuilder.horizontalPoint(cps, 0.66f, 1f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.7f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.7f);
		ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.7f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.7f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v8, v10, v9, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v5, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v10, v6, v5});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v6});
		return new CollageResult(ps, cps);
	}

	/**
	 * This is the shape of code 29 with the cut raised to y = 0.3: three top columns 0.3 tall sit
	 * over one bottom cell 0.7 tall, and the bottom cell is again added first.
	 */
	private static CollageResult createTemplate32() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.33f, 0f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.66f, 0f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.3f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.3f);
		ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.33f, 0.3f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.66f, 0.3f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v8, v3, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v5, v10, v9});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v1, v8, v10});
		return new CollageResult(ps, cps);
	}

	/**
	 * Three bands are cut at y = 0.33 and 0.66, and only the top band is split, at x = 0.5. The
	 * middle band lists v10 on its top edge and so has five corners, while the bottom band is a
	 * plain quadrilateral.
	 */
	private static CollageResult createTemplate33() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
		ControlPoint v6 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
		ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.33f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v10, v6});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v8, v10});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v6, v10, v8, v9, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v3, v2});
		return new CollageResult(ps, cps);
	}

	/**
	 * These are three bands like code 33, but the split is in the bottom band at x = 0.5. The top
	 * band has four corners, and the middle band carries v10 on its lower edge.
	 */
	private static CollageResult createTemplate35() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
		ControlPoint v6 = ShapeBuilder.verticalPoint(cps, 0f, 0.33f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.66f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
		ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.66f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v8, v6});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v6, v8, v9, v10, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v10, v5, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v9, v3, v5});
		return new CollageResult(ps, cps);
	}

	/**
	 * Four full-width bands are cut at y = 0.25, 0.5 and 0.75, each 0.25 tall. No interior point
	 * is made, so each band is a quadrilateral whose corners all lie on the left or right border.
	 */
	private static CollageResult createTemplate36() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.verticalPoint(cps, 0f, 0.25f);
		ControlPoint v6 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.5f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.5f);
		ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
		ControlPoint v10 = ShapeBuilder.verticalPoint(cps, 1f, 0.75f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v1, v6, v5});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v6, v8, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v8, v10, v9});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v10, v3, v2});
		return new CollageResult(ps, cps);
	}

	/**
	 * Four columns 0.25 wide are cut at x = 0.25, 0.5 and 0.75, built only from corners and top or
	 * bottom border points. Each column is listed top-left, top-right, bottom-right, bottom-left;
	 * for the second one that is (0.25,0), (0.5,0), (0.5,1), (0.25,1).
	 */
	private static CollageResult createTemplate37() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.25f, 0f);
		ControlPoint v6 = ShapeBuilder.horizontalPoint(cps, 0.25f, 1f);
		ControlPoint v7 = ShapeBuilder.horizontalPoint(cps, 0.5f, 0f);
		ControlPoint v8 = ShapeBuilder.horizontalPoint(cps, 0.5f, 1f);
		ControlPoint v9 = ShapeBuilder.horizontalPoint(cps, 0.75f, 0f);
		ControlPoint v10 = ShapeBuilder.horizontalPoint(cps, 0.75f, 1f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v5, v6, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v7, v8, v6});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v8});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v1, v3, v10});
		return new CollageResult(ps, cps);
	}

	/**
	 * Four quadrilaterals meet at the centre v9 (0.5, 0.5), but the border points are staggered:
	 * top at x = 0.25, right at y = 0.25, bottom at x = 0.75, left at y = 0.75. Every inner edge
	 * is therefore slanted, and the cells turn around the centre like a pinwheel.
	 */
	private static CollageResult createTemplate38() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v4 = ShapeBuilder.horizontalPoint(cps, 0.25f, 0f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.75f, 1f);
		ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.5f, 0.5f);
		ControlPoint v11 = ShapeBuilder.verticalPoint(cps, 0f, 0.75f);
		ControlPoint v12 = ShapeBuilder.verticalPoint(cps, 1f, 0.25f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v4, v9, v11});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v4, v1, v12, v9});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v9, v12, v3, v5});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v9, v5, v2});
		return new CollageResult(ps, cps);
	}

	/**
	 * A large left cell with six corners has a right edge that goes from v5 (0.75, 0) through v11
	 * and v12 down to v6 (0.25, 1). The strip to its right is cut into three cells at y = 0.33 and
	 * 0.66, between those interior points and the right border.
	 */
	private static CollageResult createTemplate39() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.75f, 0f);
		ControlPoint v6 = ShapeBuilder.horizontalPoint(cps, 0.25f, 1f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.33f);
		ControlPoint v9 = ShapeBuilder.verticalPoint(cps, 1f, 0.66f);
		// On the straight segment from v5 to v6, x at y = 0.33 is 0.75 - 0.5 × 0.33 = 0.585, and
		// at y = 0.66 it is 0.42. Both interior points lie within about 0.004 of that segment, so
		// the big cell's right edge is close to one straight slant.
		ControlPoint v11 = ShapeBuilder.arbitraryPoint(cps, 0.5833333f, 0.33f);
		ControlPoint v12 = ShapeBuilder.arbitraryPoint(cps, 0.41666666f, 0.66f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v5, v11, v12, v6, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v1, v8, v11});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v11, v8, v9, v12});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v12, v9, v3, v6});
		return new CollageResult(ps, cps);
	}

	/**
	 * Four cells have no axis-aligned inner edge. Two interior points, v9 (0.503, 0.382) and v10
	 * (0.47, 0.556), are joined to each other. v9 is also joined to the top border point v5 and
	 * the left border point v7, and v10 to the right border point v8 and the bottom border point
	 * v6.
	 */
	private static CollageResult createTemplate40() {
		ArrayList<ControlPoint> cps = new ArrayList<>();
		ArrayList<PointsShape> ps = new ArrayList<>();
		ControlPoint v0 = ShapeBuilder.fixedPoint(cps, 0f, 0f);
		ControlPoint v1 = ShapeBuilder.fixedPoint(cps, 1f, 0f);
		ControlPoint v2 = ShapeBuilder.fixedPoint(cps, 0f, 1f);
		ControlPoint v3 = ShapeBuilder.fixedPoint(cps, 1f, 1f);
		ControlPoint v5 = ShapeBuilder.horizontalPoint(cps, 0.572f, 0f);
		ControlPoint v6 = ShapeBuilder.horizontalPoint(cps, 0.389f, 1f);
		ControlPoint v7 = ShapeBuilder.verticalPoint(cps, 0f, 0.288f);
		ControlPoint v8 = ShapeBuilder.verticalPoint(cps, 1f, 0.685f);
		// The left cell and the top-right cell both contain the segment from v9 to v10, so each
		// lists five corners. The top-left and bottom-right cells are quadrilaterals.
		ControlPoint v9 = ShapeBuilder.arbitraryPoint(cps, 0.503f, 0.382f);
		ControlPoint v10 = ShapeBuilder.arbitraryPoint(cps, 0.47f, 0.556f);
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v0, v5, v9, v7});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v7, v9, v10, v6, v2});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v5, v1, v8, v10, v9});
		ShapeBuilder.addEdge(ps, new ControlPoint[]{v10, v8, v3, v6});
		return new CollageResult(ps, cps);
	}

}
