/*
 * Builds preset collage layouts on a unit square, picked by an integer index from 0 to 28, with
 * index 0 and any unmatched index sharing createDefaultPattern. Each layout starts two empty lists
 * and creates named ControlPoints by passing the point list and an (x, y) pair to a ShapeBuilder
 * helper chosen by where the point sits: fixedPoint for the four corners, horizontalPoint on the
 * top or bottom border, verticalPoint on the left or right border, and arbitraryPoint inside. It
 * then describes each cell by passing the shape list and an ordered array of those points to
 * ShapeBuilder.addEdge. Every layout here declares exactly nine cells. Both lists are handed to a
 * new CollageResult, and the class keeps no state between calls.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.PointsShape;

import java.util.ArrayList;

/**
 * 图案工厂
 *
 * 按索引构建预设布局；未知索引返回默认布局（与索引 0 相同）。
 */
public final class PatternFactory {
	/**
	 * Cases 1 to 14 build their layouts inline and cases 15 to 28 delegate to a private method
	 * with the same number. Negative or larger indices do not throw; for example,
	 * createPattern(-1) and createPattern(29) both fall through to the same builder as
	 * createPattern(0). Each call creates new lists and repeats every ShapeBuilder call, so two
	 * calls with one index return separate CollageResult objects.
	 */
	public static CollageResult createPattern(int patternIndex) {
		
		// Every case ends in a return, so no case falls into the next one, and only indices that
		// match no case leave the switch.
		switch (patternIndex) {

			// Index 0 has no inline block and reuses the fallback's builder, so any change to
			// createDefaultPattern changes both index 0 and the fallback.
			case 0:
				return createDefaultPattern();
			
			// Layout 1 has a left column of five cells 0.33 wide at 0.2 height steps and a band
			// from y 0.4 to 0.6 split into three cells at x 0.33 and 0.66. Two large blocks on the
			// right span x 0.33 to 1, one over y 0 to 0.4 and one over y 0.6 to 1.
			case 1:
				{
					// Every point helper below receives this list, and it becomes the second
					// argument to CollageResult at the end of the block.
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					// This list starts empty, and each of the nine addEdge calls below receives it
					// together with one cell's vertex array.
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					// (0,0) is the top-left corner and (1,1) the bottom-right, as labelled in
					// createDefaultPattern, so y grows downward; every coordinate in this file
					// lies between 0 and 1.
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					// Both border points sit at x 0.33, so the cell in the top-left corner and the
					// cell in the bottom-left corner have the same width as the rest of the left
					// column.
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					// The four left-border points split the left column at 0.2, 0.4, 0.6 and 0.8.
					// The right border is split only at 0.4 and 0.6, where the middle band meets
					// it.
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p44 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					// 0.33f and 0.66f stand in for thirds, so the three band cells are 0.33, 0.33
					// and 0.34 wide. For example, the right cell spans x 0.66 to 1.
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					// p33c at (0.33, 0.6) is a corner of four cells: the band's left and middle
					// cells, the left column's fourth cell and the bottom-right block. All four
					// arrays below must therefore name this same variable.
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					
					// Arrays such as this one start at a cell's top-left corner and go clockwise
					// as seen with y pointing down: (0,0), (0.33,0), (0.33,0.2), (0,0.2).
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p42});
					// This block is the rectangle (0.33,0) to (1,0.4) but lists six points. p53
					// and p23 lie on its lower side, where the band's cells begin, and p13 lies on
					// its left side, where the left column splits. Listing them makes the outline
					// pass through every junction its neighbours use; dropping one leaves a
					// neighbour's corner off this outline.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p53, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p33c, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53, p53c, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p51, p52, p53c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p33c, p44c, p44});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44, p44c, p24, p22});
					// The bottom-right block runs from (0.33,0.6) to (1,1). It lists p53c on its
					// top side and p44c on its left side, where the two lowest left-column cells
					// meet.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p53c, p52, p33, p24, p44c});
					
					// The shape list goes first and the point list second in the CollageResult
					// constructor, and every layout in this file uses this same order.
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// In layout 2 the left column has two 0.2-high cells above the middle band, and the
			// right column has two below it. The band from y 0.4 to 0.6 has three cells. Large
			// blocks fill the top right (x 0.33 to 1, y 0 to 0.4) and the bottom left (x 0 to
			// 0.66, y 0.6 to 1).
			case 2:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					// The bottom border point is at x 0.66 because the bottom-left block is 0.66
					// wide, while the top one stays at 0.33 for the top-left column.
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					// Here p53 is a right-border point at y 0.8, whereas case 1 uses the same name
					// for an interior point. The same names mean different positions in different
					// blocks, so read each block's own declarations before editing its arrays.
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p53d = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					// p44 is an interior point in this layout, at (0.66, 0.8), while case 1
					// declares p44 on the left border.
					ControlPoint p44 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p53c, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p33c, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53c, p53d, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p51, p52, p53d});
					// This is the six-point bottom-left block. Its top side passes through p33c
					// and p53d, the corners of the band's left and middle cells, and its right
					// side passes through p44, where the two small right cells meet.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p33c, p53d, p44, p24, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53d, p52, p53, p44});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44, p53, p33, p24});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 3 mirrors layout 1 left to right. It has five 0.2-high cells down the right
			// column, the three-cell band, a top-left block (x 0 to 0.66, y 0 to 0.4) and a
			// bottom-left block (x 0 to 0.66, y 0.6 to 1).
			case 3:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					// Both border points sit at x 0.66, since the right column starts there at
					// both the top and the bottom.
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					// Four right-border points at 0.2 steps split the right column into its five
					// cells. The left border needs only 0.4 and 0.6, for the band.
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p54 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p34 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					// The top-left block runs from (0,0) to (0.66,0.4). It lists p13 on its right
					// side and p53c and p23 on its lower side, so this rectangle has six points.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p53c, p23, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p51, p52, p53c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p23, p33c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53c, p43, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p52, p53, p43});
					// This is the bottom-left block, traced as (0,0.6), (0.33,0.6), (0.66,0.6),
					// (0.66,0.8), (0.66,1), (0,1). p34 is listed because the right column's last
					// two cells meet at y 0.8.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p43, p34, p24, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53, p54, p34});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p34, p54, p33, p24});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 4 has five 0.2-high cells down the right column (x 0.66 to 1) and a bottom
			// row that adds two 0.33-wide cells left of the column's last cell. Two stacked blocks
			// fill the left: x 0 to 0.66 over y 0 to 0.4, and over y 0.4 to 0.8.
			case 4:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					// The bottom row has three cells, so the bottom border needs points at both
					// 0.33 and 0.66.
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					// The left border is split only at 0.4 and 0.8, the lower edges of the two
					// left blocks.
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p54 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p25 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					// The top-left block has five points because p13 sits partway down its right
					// side, where the first two right-column cells meet.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p23, p41});
					// The second left block, from (0,0.4) to (0.66,0.8), touches two right-column
					// cells and two bottom-row cells. Its right side therefore carries p33c and
					// its lower side carries p25.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p23, p33c, p43, p25, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p51, p52, p23});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p52, p53, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p53, p54, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p25, p24, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p25, p43, p34, p24});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p54, p33, p34});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 5 has a top-left block (x 0 to 0.66, y 0 to 0.4) with two small cells to its
			// right, and two small cells down the left from y 0.4 to 0.8. A seven-point block
			// covers x 0.33 to 1, y 0.4 to 0.8, and a row of three cells runs along the bottom.
			case 5:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					ControlPoint p25 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					// The right border has no point at 0.6, because the large middle block covers
					// y 0.4 to 0.8 there without a split.
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					ControlPoint p34 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p53c, p23, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p51, p52, p53c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p23, p33c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p43c, p43});
					// Seven points trace the rectangle (0.33,0.4) to (1,0.8). p53c is on its top
					// side, p34 and p43c are on its bottom side, and p33c is on its left side,
					// where the two small left cells meet. Removing any of them would leave that
					// neighbour's corner off this cell's outline.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53c, p52, p53, p34, p43c, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p43c, p24, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p34, p25, p24});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p34, p53, p33, p25});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 6 has a left column of five 0.2-high cells, a top-right block (x 0.33 to 1, y
			// 0 to 0.4) and a middle-right block (x 0.33 to 1, y 0.4 to 0.8). A bottom row of
			// three cells shares its first cell with the left column's last.
			case 6:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p44 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					// The right border has points only at 0.4 and 0.8, the lower edges of the two
					// right blocks.
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p54 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p42});
					// This five-point array is the top-right block. Its left side carries p13 at
					// (0.33, 0.2), between its corners p23 and p14.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p53, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p33c, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p33c, p44c, p44});
					// The middle-right block has six points: p54c on its bottom side, and p44c and
					// p33c on its left side.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53, p54, p54c, p44c, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44, p44c, p24, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p54c, p34, p24});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p54c, p54, p33, p34});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 7 has two small cells at the top left and a top-right block (x 0.33 to 1, y 0
			// to 0.4). Below them a seven-point block covers x 0 to 0.66, y 0.4 to 0.8, with two
			// small right cells beside it. A row of three cells runs along the bottom.
			case 7:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					// The left border jumps from 0.4 to 0.8 because the seven-point block spans
					// that whole height.
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p44 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p33c, p23, p13});
					// This block runs from (0,0.4) to (0.66,0.8). It lists p23 on its top side,
					// p54c on its right side where the two small right cells meet, and p44 on its
					// bottom side where the bottom row splits.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p33c, p54c, p44c, p44, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p51, p52, p54c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p54c, p52, p53, p44c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p44, p24, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44, p44c, p34, p24});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p53, p33, p34});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 8 has a top row of three 0.2-high cells and a block (x 0 to 0.66, y 0.2 to
			// 0.6) with two small cells on the right beside it. Two small cells run down the left
			// below it, and a block fills the bottom right (x 0.33 to 1, y 0.6 to 1).
			case 8:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					// Here p24 is a top-border point at x 0.66, not a bottom one as in the earlier
					// cases.
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p44 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
					// This seven-point array covers (0,0.2) to (0.66,0.6). Its top side passes
					// p13, its right side p33c and its bottom side p43c.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p33c, p44c, p43c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p51, p52, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p52, p53, p44c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43c, p44, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p44, p34, p22});
					// The bottom-right block lists p44 at (0.33, 0.8) on its left side, where the
					// two small left cells meet.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p44c, p53, p33, p34, p44});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 9 has a top row of three cells and a left column that continues with four
			// 0.2-high cells below it. A right block covers x 0.33 to 1, y 0.2 to 0.6, and a
			// bottom-right block covers x 0.33 to 1, y 0.6 to 1.
			case 9:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p44 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.8f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					// The right border is split only at 0.2 and 0.6, where the top row and the two
					// right blocks end.
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p34c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p44c, p43});
					// This six-point array is the upper right block. Its left side at x 0.33
					// passes p33c at y 0.4, where two left cells meet.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p51, p52, p44c, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p44c, p34c, p44});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44, p34c, p34, p22});
					// This five-point array is the lower right block. p34c at (0.33, 0.8) lies on
					// its left side, between p34 and p44c.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p52, p33, p34, p34c});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 10 has a top row of three and two small left cells from y 0.2 to 0.6. Beside
			// them a seven-point right block covers x 0.33 to 1, y 0.2 to 0.6. Below, a
			// bottom-left block covers x 0 to 0.66, y 0.6 to 1, with two small cells at the bottom
			// right.
			case 10:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.4f);
					ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
					// In this layout p44 is an interior junction at (0.33, 0.6), where two left
					// cells and both large blocks meet.
					ControlPoint p44 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
					ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p34c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p44, p43});
					// This seven-point array has p23 on its top side, p54c and p44 on its bottom
					// side, and p33c on its left side.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p51, p52, p54c, p44, p33c});
					// This six-point array covers (0,0.6) to (0.66,1). p44 and p54c are on its top
					// side and p34c is on its right side.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p44, p54c, p34c, p34, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p54c, p52, p53, p34c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p34c, p53, p33, p34});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 11 has a top row of three and a right column of four 0.2-high cells below it.
			// Two blocks fill the left: x 0 to 0.66 over y 0.2 to 0.6, and over y 0.6 to 1.
			case 11:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.2f);
					// The left border needs only 0.2 and 0.6, the tops of the two left blocks.
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.6f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.2f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.4f);
					ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.6f);
					ControlPoint p54 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.8f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.2f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
					ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
					ControlPoint p34c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.8f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
					// The upper left block has six points. p13 and p23 lie on its top side, and
					// p33c lies on its right side at y 0.4.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p33c, p43c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p51, p52, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p52, p53, p43c});
					// The bottom-left block has five points because its right side passes p34c at
					// y 0.8.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43c, p34c, p34, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p53, p54, p34c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p34c, p54, p33, p34});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 12 is a plain three-by-three grid with lines at 0.33 and 0.66 in both
			// directions. Every cell is a four-point quad, built from sixteen points in all.
			case 12:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
					ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.33f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.66f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.33f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.66f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.33f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.33f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.66f);
					ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.66f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p53, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p51, p52, p53});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p34, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p53, p44, p34});
					// 0.66f leaves 0.34 to the border, so the last row and column are 0.34 wide
					// while the first two are 0.33; this cell, for example, spans x 0.66 to 1 and
					// y 0.66 to 1.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p52, p33, p44});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 13 has one full-width cell across the top half, then two rows of four
			// quarter-width cells, over y 0.5 to 0.75 and y 0.75 to 1.
			case 13:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					// Only the bottom border is split, at quarters; the top border gets no extra
					// point because one cell covers it whole.
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.25f, 1.0f);
					ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
					ControlPoint p54 = ShapeBuilder.horizontalPoint(ControlPoints, 0.75f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.5f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.5f);
					ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.5f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.75f);
					ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.75f);
					ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.75f);
					
					// Seven points trace the top half. The array runs along the whole top border,
					// down the right side to p51, then back along y 0.5 through p53c, p23 and p13,
					// where the four lower columns meet it.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p11, p51, p53c, p23, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p43, p33c});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53c, p53, p43});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p51, p52, p53});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p34, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p43, p44, p34});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53, p54, p44});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p52, p33, p54});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Layout 14 has a row of four quarter-width cells at the top (y 0 to 0.25), one
			// full-width band from y 0.25 to 0.75 and a row of four cells at the bottom.
			case 14:
				{
					ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
					ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();
					
					ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
					ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
					ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
					ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
					ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.25f, 0.0f);
					ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 0.0f);
					ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.75f, 0.0f);
					ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.25f, 1.0f);
					ControlPoint p54 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
					ControlPoint p64 = ShapeBuilder.horizontalPoint(ControlPoints, 0.75f, 1.0f);
					ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
					ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
					ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
					ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
					ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.25f);
					ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.25f);
					ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.25f);
					ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.75f);
					ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.75f);
					ControlPoint p63 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.75f);
					
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p34, p33c, p23});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p34, p11, p51, p33c});
					// The middle band has ten points: its four corners on the borders, plus three
					// on its top side and three on its bottom side, where the quarter columns of
					// both rows meet it.
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p33c, p51, p52, p63, p53, p43, p42});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43, p44, p22});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53, p54, p44});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p63, p64, p54});
					ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p63, p52, p33, p64});
					
					return new CollageResult(PointsShapes, ControlPoints);
				}
			
			// Indices 15 to 28 hand off to separate private methods, each of which follows the
			// same steps as the inline blocks above.
			case 15:
				return createPattern15();
			
			case 16:
				return createPattern16();
			
			case 17:
				return createPattern17();
			
			case 18:
				return createPattern18();
			
			case 19:
				return createPattern19();
			
			case 20:
				return createPattern20();
			
			case 21:
				return createPattern21();
			
			case 22:
				return createPattern22();
			
			case 23:
				return createPattern23();
			
			case 24:
				return createPattern24();
			
			case 25:
				return createPattern25();
			
			case 26:
				return createPattern26();
			
			case 27:
				return createPattern27();
			
			case 28:
				return createPattern28();
		}

		// Only indices that no case matched reach this line.
		return createDefaultPattern();
	}


	/**
	 * This is the default layout, shared by index 0 and unmatched indices. A top-left block (x 0
	 * to 0.66, y 0 to 0.4) has two small cells to its right, and a band of three cells runs from y
	 * 0.4 to 0.6. Two small cells run down the left from y 0.6, and a block fills the bottom right
	 * (x 0.33 to 1, y 0.6 to 1).
	 */
	private static CollageResult createDefaultPattern() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();


		// Corners.
		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0, 0);   // Top-left
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1, 0);   // Top-right
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0, 1);   // Bottom-left
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1, 1);   // Bottom-right

		// The top border is split at 0.66, where the top-left block ends, and the bottom border at
		// 0.33, where the bottom-right block begins.
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1);

		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0, 0.4f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0, 0.6f);
		ControlPoint p44 = ShapeBuilder.verticalPoint(ControlPoints, 0, 0.8f);

		// In this method p50, p51 and p52 are the right-border points, and p53 is the interior
		// junction at (0.66, 0.4).
		ControlPoint p50 = ShapeBuilder.verticalPoint(ControlPoints, 1, 0.2f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1, 0.4f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1, 0.6f);

		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.2f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.4f);
		ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.4f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.6f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.6f);
		ControlPoint p34 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.8f);

		// This six-point array is the top-left block. Its right side passes p13 at y 0.2, and its
		// bottom side passes p53 and p23, where the band's cells start.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p53, p23, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p50, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p50, p51, p53});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p23, p33c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p53, p43, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p51, p52, p43});
		// This is the upper of the two small left cells, from (0,0.6) to (0.33,0.8). It shares its
		// lower side, p44 to p34, with the cell below it.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p34, p44});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44, p34, p24, p22});
		// The bottom-right block lists p34 on its left side, where the two small left cells meet.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p43, p52, p33, p24, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 15 is layout 13 flipped top to bottom. Two rows of four quarter-width cells (y 0 to
	 * 0.25 and 0.25 to 0.5) sit above one full-width cell covering the bottom half.
	 */
	private static CollageResult createPattern15() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		// The bottom border gets no extra points, because the lower cell spans the full width.
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.25f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.75f, 0.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.25f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.25f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.5f);
		ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.5f);
		ControlPoint p63 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.5f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p34, p33c, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p34, p11, p51, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p43, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p53, p43});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p33c, p63, p53});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p51, p52, p63});
		// Seven points trace the bottom half. Its top side runs through p43, p53 and p63 before
		// reaching the right border, and its bottom side has no extra point.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43, p53, p63, p52, p33, p22});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 16 has a top row of three cells (y 0 to 0.25) and a seven-point block (x 0 to 0.66, y
	 * 0.25 to 0.75). Beside the block, two right cells are split at y 0.5, and a row of three
	 * cells runs along the bottom (y 0.75 to 1).
	 */
	private static CollageResult createPattern16() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
		ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		// p52 at y 0.5 is the only split between the two right cells, and the left border needs
		// none at that height.
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
		// This seven-point array has p23 on its top side, p33c on its right side and p43 on its
		// bottom side.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p33c, p53c, p43, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p51, p52, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p52, p53, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43, p34, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53c, p44, p34});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p53, p33, p44});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 17 mirrors layout 16 left to right. The two split cells sit on the left (y 0.25 to
	 * 0.5 and 0.5 to 0.75), and the seven-point block is on the right (x 0.33 to 1).
	 */
	private static CollageResult createPattern17() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
		ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);
		ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p53c, p43});
		// The array runs along the top through p13 and p23, down the right border from p51 to p52,
		// then back along the bottom through p53 and p53c. It ends at p33c on the left side, which
		// keeps the clockwise walk used by the other cells.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p51, p52, p53, p53c, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53c, p34, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p53, p44, p34});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p52, p33, p44});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 18 has two rows of three cells (y 0 to 0.25 and 0.25 to 0.5). Below them two small
	 * cells run down the left, and a block fills the bottom right (x 0.33 to 1, y 0.5 to 1).
	 */
	private static CollageResult createPattern18() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		// The single bottom-border point is at 0.33, where the bottom-right block begins.
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p54 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p53c, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p51, p52, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p33c, p54, p43});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p54, p34, p22});
		// This six-point array is the bottom-right block. It has p53c on its top side and p54 on
		// its left side, where the two small left cells meet.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p53c, p52, p33, p34, p54});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 19 mirrors layout 18 left to right. Two rows of three sit on top, a block fills the
	 * bottom left (x 0 to 0.66, y 0.5 to 1), and two small cells run down the right.
	 */
	private static CollageResult createPattern19() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		// On the y 0.5 line, p53c is the point at x 0.33 and p33c the one at x 0.66, so the order
		// of the names does not follow x order.
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p53c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p33c, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p51, p52, p33c});
		// This six-point array is the bottom-left block. p53c and p33c lie on its top side and
		// p54c lies on its right side.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p53c, p33c, p54c, p34, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p52, p53, p54c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p54c, p53, p33, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 20 has two small cells down the top left (y 0 to 0.25 and 0.25 to 0.5) and a
	 * top-right block (x 0.33 to 1, y 0 to 0.5). Two rows of three cells cover the bottom half.
	 */
	private static CollageResult createPattern20() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p43 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);
		ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p42});
		// This six-point array is the top-right block. p33c and p23 lie on its bottom side and p13
		// lies on its left side.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p33c, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p53c, p43});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p33c, p43c, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p51, p52, p43c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53c, p24, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p43c, p34, p24});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p52, p33, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 21 mirrors layout 20 left to right. A top-left block covers x 0 to 0.66, y 0 to 0.5,
	 * with two small cells to its right, and two rows of three fill the bottom half.
	 */
	private static CollageResult createPattern21() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		// This is the top-left block. p13 lies on its right side, and p33c and p23 lie on its
		// bottom side.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p33c, p23, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p51, p52, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p23, p43c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p33c, p44c, p43c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p52, p53, p44c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43c, p24, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p44c, p34, p24});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p53, p33, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 22 stacks three rows with different column counts: two halves over y 0 to 0.33, three
	 * thirds over y 0.33 to 0.66 and four quarters over y 0.66 to 1. Because neighbouring rows
	 * split at different x values, the row boundaries carry extra points, three on y 0.33 and five
	 * on y 0.66, and most cells list five or six points.
	 */
	private static CollageResult createPattern22() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.25f, 1.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
		ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.75f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.33f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.66f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.33f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.66f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.33f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.33f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.33f);
		// The y 0.66 line gets five interior points, at 0.25, 0.33, 0.5, 0.66 and 0.75, which
		// combine the middle row's thirds with the bottom row's quarters.
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.66f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.66f);
		ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.66f);
		ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.66f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.66f);

		// This is the top-left half. Its bottom side runs from p23 at x 0.5 back through p13 at x
		// 0.33, where the middle row splits.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p23, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p33c, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p53c, p43, p42});
		// This is the middle cell of the middle row, x 0.33 to 0.66. p23 on its top side and p53
		// on its bottom side mark where the rows above and below split at 0.5.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p33c, p43c, p53, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p51, p52, p44c, p43c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43, p24, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53c, p53, p34, p24});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p43c, p44c, p44, p34});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p52, p33, p44});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 23 has three thirds over y 0 to 0.33, two halves over y 0.33 to 0.66 and four
	 * quarters over y 0.66 to 1.
	 */
	private static CollageResult createPattern23() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.25f, 1.0f);
		ControlPoint p44 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
		ControlPoint p54 = ShapeBuilder.horizontalPoint(ControlPoints, 0.75f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.33f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.66f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.33f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.66f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.33f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.33f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.33f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.66f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.66f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.66f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		// This five-point array is the middle top cell. p23 at x 0.5 lies on its bottom side,
		// where the middle row divides.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p33c, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p33c});
		// This six-point array is the left half of the middle row. p13 lies on its top side and
		// p43 on its bottom side, and its corners are p41, p23, p53c and p42.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p53c, p43, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p33c, p51, p52, p44c, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p43, p34, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53c, p44, p34});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p44c, p54, p44});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p52, p33, p54});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 24 has thirds over y 0 to 0.33, quarters over y 0.33 to 0.66 and halves over y 0.66
	 * to 1. Five interior points lie on the line y 0.33 and three on the line y 0.66.
	 */
	private static CollageResult createPattern24() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.33f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.66f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.33f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.66f);
		// The y 0.33 points are declared in x order 0.25, 0.33, 0.5, 0.66, 0.75, under the names
		// p13, p23, p33c, p43 and p53c.
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.33f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.33f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.33f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.33f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.33f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.25f, 0.66f);
		ControlPoint p53 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.66f);
		ControlPoint p43c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.75f, 0.66f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p23, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p43, p33c, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p53c, p43});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p44c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p33c, p53, p44c});
		// This five-point array is the quarter cell from (0.5,0.33) to (0.75,0.66). p43 lies on
		// its top side, where the top row splits at 0.66.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p43, p53c, p43c, p53});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p51, p52, p43c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p44c, p53, p34, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53, p43c, p52, p33, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 25 has thirds over y 0 to 0.25, then three rows of halves over y 0.25 to 0.5, 0.5 to
	 * 0.75 and 0.75 to 1.
	 */
	private static CollageResult createPattern25() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 0.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		// p43c is created with verticalPoint because it sits on the left border at y 0.75, so its
		// name alone does not tell its kind.
		ControlPoint p43c = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.25f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.5f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		// This is the middle top cell, with five points. p23 at x 0.5 lies on its bottom side,
		// where the halves below divide.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p24, p33c, p23, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p24, p11, p51, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p53c, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p33c, p51, p52, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p53c, p43, p43c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p52, p53, p43});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p43, p34, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53, p33, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 26 has halves over y 0 to 0.25, thirds over y 0.25 to 0.5, then halves over y 0.5 to
	 * 0.75 and over y 0.75 to 1.
	 */
	private static CollageResult createPattern26() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p43c = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.25f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.25f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.5f);
		ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p23, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p33c, p23});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p44c, p42});
		// This is the middle third of the second row. p23 on its top side and p53c on its bottom
		// side both sit at x 0.5, where the rows above and below split.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p23, p33c, p54c, p53c, p44c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p51, p52, p54c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p44c, p53c, p43, p43c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p53c, p54c, p52, p53, p43});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p43, p24, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p53, p33, p24});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 27 has halves over y 0 to 0.25 and 0.25 to 0.5, thirds over y 0.5 to 0.75 and halves
	 * over y 0.75 to 1.
	 */
	private static CollageResult createPattern27() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p43c = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.5f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.5f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.5f);
		ControlPoint p53c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);
		ControlPoint p43 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.75f);
		ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p33c, p23, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p51, p52, p44c, p33c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p53c, p43c});
		// This six-point array is the middle third. p33c sits on its top side and p43 on its
		// bottom side, both at x 0.5, where the half rows split.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p33c, p44c, p54c, p43, p53c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p44c, p52, p53, p54c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p53c, p43, p24, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43, p54c, p53, p33, p24});

		return new CollageResult(PointsShapes, ControlPoints);
	}

	/**
	 * Layout 28 is layout 25 flipped top to bottom: three rows of halves over y 0 to 0.75 sit
	 * above thirds over y 0.75 to 1.
	 */
	private static CollageResult createPattern28() {
		ArrayList<ControlPoint> ControlPoints = new ArrayList<ControlPoint>();
		ArrayList<PointsShape> PointsShapes = new ArrayList<PointsShape>();

		ControlPoint p00 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 0.0f);
		ControlPoint p11 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 0.0f);
		ControlPoint p22 = ShapeBuilder.fixedPoint(ControlPoints, 0.0f, 1.0f);
		ControlPoint p33 = ShapeBuilder.fixedPoint(ControlPoints, 1.0f, 1.0f);
		ControlPoint p14 = ShapeBuilder.horizontalPoint(ControlPoints, 0.5f, 0.0f);
		ControlPoint p24 = ShapeBuilder.horizontalPoint(ControlPoints, 0.33f, 1.0f);
		ControlPoint p34 = ShapeBuilder.horizontalPoint(ControlPoints, 0.66f, 1.0f);
		ControlPoint p41 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.25f);
		ControlPoint p42 = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.5f);
		ControlPoint p43c = ShapeBuilder.verticalPoint(ControlPoints, 0.0f, 0.75f);
		ControlPoint p51 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.25f);
		ControlPoint p52 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.5f);
		ControlPoint p53 = ShapeBuilder.verticalPoint(ControlPoints, 1.0f, 0.75f);
		ControlPoint p13 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.25f);
		ControlPoint p23 = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.5f);
		ControlPoint p33c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.33f, 0.75f);
		ControlPoint p44c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.5f, 0.75f);
		ControlPoint p54c = ShapeBuilder.arbitraryPoint(ControlPoints, 0.66f, 0.75f);

		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p00, p14, p13, p41});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p14, p11, p51, p13});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p41, p13, p23, p42});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p13, p51, p52, p23});
		// This five-point array is the left half of the third row. Its bottom side runs from the
		// corner p44c at x 0.5 back through p33c at x 0.33, where the bottom row's thirds begin.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p42, p23, p44c, p33c, p43c});
		// The right half of the third row has its bottom side run from p54c at x 0.66 to the
		// corner p44c at x 0.5, matching the thirds below.
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p23, p52, p53, p54c, p44c});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p43c, p33c, p24, p22});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p33c, p44c, p54c, p34, p24});
		ShapeBuilder.addEdge(PointsShapes, new ControlPoint[]{p54c, p53, p33, p34});

		return new CollageResult(PointsShapes, ControlPoints);
	}
}
