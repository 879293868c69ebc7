/*
 * Maps a pattern code to a five-cell GridLayout, with one hard-coded recipe for each code from 1
 * to 31; 0 and every other int fall back to getDefaultMesh. Every recipe takes the same path. It
 * creates fresh line and cell lists and calls MeshBuilder.addVertex once per line, with a kind
 * code (0, 1 or 2) and two float values. It then calls MeshBuilder.addQuad five times, each with
 * four of the returned GridLine objects, and wraps both lists in a new GridLayout. The class has
 * no fields, so calls share no state. Order matters only inside one recipe, where a line must
 * exist before a quad names it.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;

import java.util.ArrayList;

/**
 * The builder of a series of triangle meshes.
 */
public final class TriangleMeshFactory{
	/**
	 * This method returns different pattern of triangle meshes.
	 *
	 * @param	patternCode	The index of default mesh pattern for shape grid.
	 */
	public static GridLayout getMesh(int patternCode){
		// Dispatch is by plain int value, so codes above 31 or below 0 match no label and reach
		// the default branch. For example, getMesh(32) and getMesh(-5) return the same layout as
		// getMesh(0). Every case returns from inside its own block, so no case falls through into
		// the next.
		switch (patternCode){
			// Pattern 1 has the line make-up most cases share: four kind-0 lines, two kind-1 lines
			// and two kind-2 lines, eight in all. Case 21 repeats its cell wiring exactly and
			// differs only in the float values given to the auxiliary lines.
			case 1:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				// Each case declares lineList, cellList and line0 to line7 inside its own braces,
				// so those names can be redeclared in every case without clashing. Each getMesh
				// call also allocates new lists instead of reusing those of an earlier layout.
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0,  0f, -1f);
				// These four kind-0 calls are identical in every case and in getDefaultMesh, with
				// the same order and the same value pairs. A change to them has to be repeated in
				// all 32 recipes to keep the layouts alike.
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f,  0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.20f, 0.33f);
				// The first argument to addVertex is the only thing that sets a line's kind. Here
				// line4 and line5 are kind 1 and line6 and line7 are kind 2, but the variable
				// number does not fix the kind: case 10 makes line5 kind 2.
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.66f);
				
				// Across all recipes the calls run kind 0, then kind 1, then kind 2, so the line
				// variables are numbered in that order.
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.40f, 0.33f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.70f, 0.83000004f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line6,line4);
				// addQuad receives the GridLine references returned above, so each cell is tied to
				// those exact objects. The first quad of every recipe starts with line0 and line1.
				// In this case line5 appears in four of the five quads, while line4 and line7
				// appear in two each.
				MeshBuilder.addQuad(cellList,line0,line4,line6,line5);
				MeshBuilder.addQuad(cellList,line6,line1,line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5,line2,line3);
				// The layout is built only after all five addQuad calls, so it gets both lists in
				// their final state. Its constructor takes cells first and lines second, the
				// reverse of the order in which they were filled.
				return new GridLayout(cellList,lineList);
			}
			// Same line kinds as case 1 but different wiring: line4 is in the first four quads,
			// and only the last one leaves it out. Case 22 repeats this wiring with other values.
			case 2:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.30f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.85f, 0.55f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.50f, 0.15f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.70f, 0.65f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1,line2,line4);
				// line6 is limited to the two quads that hold line1, and line5 to the two that
				// hold line7 and line2.
				MeshBuilder.addQuad(cellList,line0,line4,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line4,line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Case 23 reuses this wiring. line7 appears in three quads, and line5 appears only in
			// the two quads that also hold line0 and line7.
			case 3:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.15f, 0.75f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.50f, 0.165f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.30f, 0.66499996f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1,line2,line4);
				// The third and fourth quads both pair line0 with line7 and are chained through
				// line5, which ends one and follows line0 in the next.
				MeshBuilder.addQuad(cellList,line0,line4,line7,line5);
				MeshBuilder.addQuad(cellList,line0,line5,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line4,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Cases 4 and 5 give line6 the same value pair and start with the same two quads. They
			// differ only in the other auxiliary values and in the last three cells. Here line6
			// appears in four quads.
			case 4:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.67f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.66499996f, 0.33f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.165f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line6,line4);
				MeshBuilder.addQuad(cellList,line0,line4,line6,line3);
				// Three quads here hold line1, and line7 is used only by the two of them that also
				// hold line5.
				MeshBuilder.addQuad(cellList,line6,line1,line7,line5);
				MeshBuilder.addQuad(cellList,line7,line1,line2,line5);
				MeshBuilder.addQuad(cellList,line6,line5,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Shares its first two quads and line6's values with case 4, but line5 now appears in
			// each of the last three quads.
			case 5:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.66499996f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.83500004f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line6,line4);
				MeshBuilder.addQuad(cellList,line0,line4,line6,line3);
				// line6 appears in four quads, and line7 only in the last two, which both also
				// hold line5 and line3.
				MeshBuilder.addQuad(cellList,line6,line1,line2,line5);
				MeshBuilder.addQuad(cellList,line6,line5,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Cases 6 and 7 give line4 and line7 the same value pairs and end with the same two
			// quads, which pair line7 with line1, line2, line5 and line3. They differ in line5,
			// line6 and the first three cells.
			case 6:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.335f, 0.50f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.33f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.25f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line6,line4);
				// line6 is used only by the first two quads in this case, while line7 appears in
				// four.
				MeshBuilder.addQuad(cellList,line6,line1,line7,line4);
				MeshBuilder.addQuad(cellList,line0,line4,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1,line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Here the first quad uses line7 where case 6 used line6, and line6 lies only in the
			// two quads that both hold line4 and line3.
			case 7:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.335f, 0.50f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.75f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line7,line4);
				MeshBuilder.addQuad(cellList,line0,line4,line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1,line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Three kind-1 lines and a single kind-2 line, line7, which appears in all five quads.
			// line5 and line6 share the first value 0.80 and differ in the second, 0.33 and 0.67.
			// The last three quads run through them in that order, each sharing a line with the
			// next: line5 ends the first of them and starts the second, and line6 ends the second
			// and starts the third.
			case 8:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f,	-1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f,	0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f,	-1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,	1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.300f, 0.50f);
				
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.80f, 0.33f);
				final GridLine line6 = MeshBuilder.addVertex(lineList,1, 0.80f, 0.67f);
				
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.60f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line7,line4);
				// Two quads pair line7 with line0 and three pair it with line2. Case 9 reverses
				// those counts.
				MeshBuilder.addQuad(cellList,line0,line4,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1,line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5,line2,line6);
				MeshBuilder.addQuad(cellList,line7,line6,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Like case 8, this uses three kind-1 lines and one kind-2 line, line7, which is
			// shared by every quad. Here the two kind-1 lines with the same first value, line4 and
			// line5 at 0.20, chain the three quads that hold line0.
			case 9:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.20f, 0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.20f, 0.67f);
				
				// line6, the third kind-1 line, is used only by the two quads that hold line2.
				final GridLine line6 = MeshBuilder.addVertex(lineList,1, 0.70000005f, 0.50f);
				
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.40f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line7,line4);
				MeshBuilder.addQuad(cellList,line0,line4,line7,line5);
				MeshBuilder.addQuad(cellList,line0,line5,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1,line2,line6);
				MeshBuilder.addQuad(cellList,line7,line6,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Only one kind-1 line, line4, and three kind-2 lines, so line5 here is kind 2 and
			// line4 appears in every quad. line6 and line7 share the second value 0.80 and split
			// the cells holding line3 into three, chained line6 then line7 by their first values
			// 0.33 and 0.67.
			case 10:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.60f);
				// line5 appears only in the two quads that hold line1.
				final GridLine line5 = MeshBuilder.addVertex(lineList,2, 0.50f, 0.30f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.80f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.80f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1,line5,line4);
				MeshBuilder.addQuad(cellList,line5,line1,line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4,line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4,line7,line3);
				MeshBuilder.addQuad(cellList,line7,line4,line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Same kinds as case 10, and line4 is again in every quad. Here the three-cell chain
			// runs through line1: line5 and line6, both with second value 0.20, link the quads
			// that hold line1, and only two quads hold line3.
			case 11:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.40f);
				
				final GridLine line5 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.20f);
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.20f);
				
				// line7 appears only in the two quads that hold line3.
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.50f, 0.70000005f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line5,line4);
				MeshBuilder.addQuad(cellList,line5,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Cases 12 to 19 declare only seven lines, stopping at line6, and still build five
			// quads. In cases 12 to 15, line6 is the only kind-2 line and appears in all five
			// quads, while line4 and line5 are both kind 1.
			case 12:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				// line5 appears only in the two quads that also hold line0 and line6.
				MeshBuilder.addQuad(cellList,line0,line4, line6,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Same line kinds as case 12, but line5 now sits in the two quads that hold line2 and
			// line6 instead of line0.
			case 13:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line6,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// line4 is used only by the first two quads, while line5 appears in four, including
			// the second.
			case 14:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.165f,  0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1,  0.50f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line5);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Here line5 appears in four quads, and line4 only in the two that also hold line2 and
			// line6. The cell wiring matches getDefaultMesh and case 20, with line7 replaced by
			// line6.
			case 15:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.83500004f,  0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1,  0.50f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line5);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// In cases 16 to 19 the counts swap: there is one kind-1 line, line4, which appears in
			// all five quads, and line5 and line6 are both kind 2. Here the three quads holding
			// line1 are chained line5 then line6.
			case 16:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.33f);
				
				final GridLine line5 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.165f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line5,line4);
				MeshBuilder.addQuad(cellList,line5,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line5,line3);
				MeshBuilder.addQuad(cellList,line5,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// The first three quads are wired as in case 16, and the second values of line5 and
			// line6 are exchanged relative to it. The last two quads use line6 where case 16 used
			// line5.
			case 17:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.33f);
				
				final GridLine line5 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.165f);
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line5,line4);
				MeshBuilder.addQuad(cellList,line5,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// line4 now has second value 0.67 instead of 0.33, and the chain of three quads runs
			// through line3 rather than line1, going line5 then line6.
			case 18:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.67f);
				
				final GridLine line5 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.83500004f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line5,line4);
				MeshBuilder.addQuad(cellList,line5,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line5,line3);
				MeshBuilder.addQuad(cellList,line5,line4, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Same line kinds and line4 values as case 18. The first two quads use line6 instead
			// of line5, while the three quads holding line3 keep the line5-then-line6 chain.
			case 19:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.67f);
				
				final GridLine line5 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.83500004f);
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line5,line3);
				MeshBuilder.addQuad(cellList,line5,line4, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Wired quad for quad like getDefaultMesh, with only the auxiliary float values
			// differing. line5 appears in four quads. line6 and line7 take the same value pairs as
			// in case 23.
			case 20:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.25f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.50f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.25f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.75f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line5);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Wired exactly like case 1; only the values of line4 to line7 differ. For example,
			// line4 is (0.165, 0.25) here against (0.20, 0.33) there.
			case 21:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.25f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1,  0.50f, 0.50f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.25f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.75f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line5);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Wired exactly like case 2. line4 is at (0.50, 0.50) instead of (0.50, 0.30), and
			// line6 and line7 reuse the value pairs of case 21.
			case 22:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.50f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.75f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.25f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.75f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Wired exactly like case 3. It shares line4's value pair with case 22, and the line6
			// and line7 value pairs with case 20.
			case 23:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.50f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.75f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.25f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.75f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line7,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line4, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Cases 24 to 26 share line4 at (0.50, 0.33) and line5 at (0.50, 0.67), and differ in
			// the kind-2 lines and the wiring.
			case 24:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.40f, 0.165f);
				// line7 sits only in the two quads that hold both line4 and line5.
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.60f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line7,line5);
				MeshBuilder.addQuad(cellList,line7,line4, line2,line5);
				// This last quad holds only one auxiliary line, line5, between line0, line2 and
				// line3.
				MeshBuilder.addQuad(cellList,line0,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Here the first quad holds a single auxiliary line, line4, between line0, line1 and
			// line2. line6 and line7 each appear in two quads.
			case 25:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.40f, 0.50f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.60f, 0.83500004f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line5);
				MeshBuilder.addQuad(cellList,line6,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// The middle quad joins line4 and line5 directly with line0 and line2 and uses no
			// kind-2 line. As a result, line6 serves only the two quads holding line1, and line7
			// only the two holding line3.
			case 26:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0,  1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.33f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.67f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.60f, 0.165f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.40f, 0.83500004f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line5, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Each auxiliary line appears in exactly three quads and each kind-0 line in two. The
			// fifth quad, made of line7, line4, line6 and line5, is the only cell in this class
			// built without any kind-0 line.
			case 27:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.35f, 0.30f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.65f, 0.70f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.70f, 0.35f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.30f, 0.65f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line6,line1, line2,line5);
				MeshBuilder.addQuad(cellList,line0,line4, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				MeshBuilder.addQuad(cellList,line7,line4, line6,line5);
				return new GridLayout(cellList,lineList);
			}
			// Cases 28 to 30 share line6 at (0.33, 0.50) and line7 at (0.67, 0.50). Here the last
			// quad holds only line7 among the auxiliary lines, and line5 sits between line6 and
			// line7 in two quads.
			case 28:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.40f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.60f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				// line4 stays in the two quads that hold line0 and line6.
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line1, line7,line5);
				MeshBuilder.addQuad(cellList,line6,line5, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// The first quad, made of line0, line1, line6 and line3, uses a single auxiliary line.
			// line4 sits between line6 and line7 in two quads, and line5 appears only with line7
			// and line2.
			case 29:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.50f, 0.60f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.40f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line1, line7,line4);
				MeshBuilder.addQuad(cellList,line6,line4, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1, line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// The middle quad, made of line6, line1, line7 and line3, links the two kind-2 lines
			// without any kind-1 line. line4 stays with line0 and line6, and line5 with line7 and
			// line2.
			case 30:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.165f, 0.40f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.60f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.33f, 0.50f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line6,line4);
				MeshBuilder.addQuad(cellList,line0,line4, line6,line3);
				MeshBuilder.addQuad(cellList,line6,line1, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1, line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Three kind-1 lines share the first value 0.83500004 and step the second through
			// 0.25, 0.50 and 0.75. line7 is in every quad, and the first quad uses no kind-1 line.
			// The other four pair line7 with line2 while stepping from line1 through line4, line5
			// and line6 to line3, each quad starting with the line the previous one ended with.
			case 31:{
				/* initialize lines and cells cache */
				final ArrayList<GridLine> 	lineList = new ArrayList<>();
				final ArrayList<GridCell> 	cellList = new ArrayList<>();
				
				/* add edge lines and their intersections */
				final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
				final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
				final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
				final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
				
				/* add auxiliary lines and their intersections */
				final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.25f);
				final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.50f);
				
				final GridLine line6 = MeshBuilder.addVertex(lineList,1, 0.83500004f, 0.75f);
				final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.67f, 0.50f);
				
				/* cells*/
				MeshBuilder.addQuad(cellList,line0,line1, line7,line3);
				MeshBuilder.addQuad(cellList,line7,line1, line2,line4);
				MeshBuilder.addQuad(cellList,line7,line4, line2,line5);
				MeshBuilder.addQuad(cellList,line7,line5, line2,line6);
				MeshBuilder.addQuad(cellList,line7,line6, line2,line3);
				return new GridLayout(cellList,lineList);
			}
			// Code 0 is listed explicitly but shares the default branch, so it behaves exactly
			// like any code without its own label.
			case 0:
			default: {
				return getDefaultMesh();
			}
		}
	}
	
	/**
	 * Builds the fallback layout for code 0 and every code outside 1 to 31, with new lists on each
	 * call. Its eight lines follow the common make-up of four kind-0, two kind-1 and two kind-2
	 * lines. Its five quads are wired exactly as in case 20, which uses different auxiliary
	 * values.
	 */
	private static GridLayout getDefaultMesh(){
		/* initialize lines and cells cache */
		final ArrayList<GridLine> 	lineList = new ArrayList<>();
		final ArrayList<GridCell> 	cellList = new ArrayList<>();
		
		/* add edge lines and their intersections */
		final GridLine line0 = MeshBuilder.addVertex(lineList,0, 0f, -1f);
		final GridLine line1 = MeshBuilder.addVertex(lineList,0, -1f, 0f);
		final GridLine line2 = MeshBuilder.addVertex(lineList,0, 1f, -1f);
		final GridLine line3 = MeshBuilder.addVertex(lineList,0, -1f,  1f);
		
		/* add auxiliary lines and their intersections */
		final GridLine line4 = MeshBuilder.addVertex(lineList,1, 0.825f, 0.30f);
		final GridLine line5 = MeshBuilder.addVertex(lineList,1, 0.50f,  0.60f);
		
		final GridLine line6 = MeshBuilder.addVertex(lineList,2, 0.65f, 0.30f);
		final GridLine line7 = MeshBuilder.addVertex(lineList,2, 0.50f, 0.80f);
		
		/* cells*/
		MeshBuilder.addQuad(cellList,line0,line1, line6,line5);
		// line5 appears in four quads, and line4 only in the two that also hold line6 and line2.
		MeshBuilder.addQuad(cellList,line6,line1, line2,line4);
		MeshBuilder.addQuad(cellList,line6,line4, line2,line5);
		MeshBuilder.addQuad(cellList,line0,line5, line7,line3);
		MeshBuilder.addQuad(cellList,line7,line5, line2,line3);
		// A new layout object is returned on every call, so two fallback results never share the
		// same lists.
		return new GridLayout(cellList,lineList);
	}
}
