/*
 * Builds one of sixteen fixed quad layouts, picked by an integer id, and returns it as a new
 * GridLayout. Each branch declares ten vertices with MeshBuilder.addVertex on a fresh lines list,
 * then joins them into seven quads with MeshBuilder.addQuad on a fresh cells list, and wraps both
 * lists in a GridLayout. Nothing is kept between calls, so every call builds its layout from
 * scratch. Ids 1 to 15 select a hand-written branch, and 0 and every other int go to
 * createDefaultShape.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;
import java.util.ArrayList;

/**
 * The class has no fields, so the lists each call fills are local to that call and are handed over
 * inside the returned layout.
 */
public final class ShapePresets {

	/**
	 * An id outside 1 to 15, negative ones included, is not treated as an error here. It reaches
	 * the default branch and gets the same layout as id 0.
	 */
	public static GridLayout createShape(int id) {
		// Every branch follows one recipe: the same four level-0 vertices, six more split between
		// levels 1 and 2, and seven quads. The split varies by branch, from two at level 1 and
		// four at level 2 (cases 4, 5 and 15) to five and one (case 13).
		switch (id) {
			case 1:
			{
				// Because the lists are new on each call, two calls with the same id return
				// layouts that hold separate lists.
				ArrayList<GridLine>  lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				// The second argument is always 0, 1 or 2. At level 0 the last two arguments are
				// the same four pairs in every branch, while at levels 1 and 2 they lie strictly
				// between 0 and 1. All ten calls finish before any addQuad, because each quad
				// takes the returned GridLine objects as its corners.
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,      0,  -1),
				v01 = MeshBuilder.addVertex(lines, 0,     -1,   0),
				v02 = MeshBuilder.addVertex(lines, 0,      1,  -1),
				v03 = MeshBuilder.addVertex(lines, 0,     -1,   1),
				v10 = MeshBuilder.addVertex(lines, 1, .165f, .3f),
				v11 = MeshBuilder.addVertex(lines, 1, .165f, .6f),
				v12 = MeshBuilder.addVertex(lines, 1, .66499996f,.375f),
				v13 = MeshBuilder.addVertex(lines, 1, .66499996f, .75f),
				v20 = MeshBuilder.addVertex(lines, 2,  .33f, .5f),
				v21 = MeshBuilder.addVertex(lines, 2,  .66f, .875f);

				// In every quad of every branch, the first and third corners are v00, v02 or a
				// level-2 vertex. The second and fourth corners are v01, v03 or a level-1 vertex.
				// A shared corner is passed as the same GridLine object: here the first three
				// quads all use v00 and v20, and each one's fourth corner is the next one's
				// second.
				MeshBuilder.addQuad(cells, v00, v01, v20, v10);
				MeshBuilder.addQuad(cells, v00, v10, v20, v11);
				MeshBuilder.addQuad(cells, v00, v11, v20, v03);
				MeshBuilder.addQuad(cells, v20, v01, v02, v12);
				MeshBuilder.addQuad(cells, v20, v12, v02, v13);
				MeshBuilder.addQuad(cells, v20, v13, v21, v03);
				MeshBuilder.addQuad(cells, v21, v13, v02, v03);
				// GridLayout takes the cells list first and the lines list second, the reverse of
				// the order in which they were declared.
				return new GridLayout(cells, lines);
			}
			case 2:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1,  .25f,.45f),
				vA1 = MeshBuilder.addVertex(lines, 1,   .5f, .75f),
				vA2 = MeshBuilder.addVertex(lines, 1,  .75f, .3f),
				vB0 = MeshBuilder.addVertex(lines, 2,   .5f,.375f),
				vB1 = MeshBuilder.addVertex(lines, 2,  .33f, .875f),
				vB2 = MeshBuilder.addVertex(lines, 2,  .67f, .875f);

				// vA1 is a corner of five of these seven quads. In each of them it sits in the
				// second or fourth position.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, vA1);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA2);
				MeshBuilder.addQuad(cells, vB0, vA2, v02, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB1, v03);
				MeshBuilder.addQuad(cells, vB1, vA1, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA1, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 3:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1,   .5f,.25f),
				vA1 = MeshBuilder.addVertex(lines, 1,  .25f, .7f),
				vA2 = MeshBuilder.addVertex(lines, 1,  .75f,.55f),
				vB0 = MeshBuilder.addVertex(lines, 2,  .33f,.125f),
				vB1 = MeshBuilder.addVertex(lines, 2,  .67f,.125f),
				vB2 = MeshBuilder.addVertex(lines, 2,   .5f,.625f);

				// The first three quads fan around v01 and vA0. Each one starts at the previous
				// one's third corner, stepping v00, vB0, vB1 and then v02.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, vB1, vA0);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB2, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA0, v02, vA2);
				MeshBuilder.addQuad(cells, vB2, vA2, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 4:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1,   .5f,.375f),
				vA1 = MeshBuilder.addVertex(lines, 1,   .5f, .75f),
				vB0 = MeshBuilder.addVertex(lines, 2,  .33f,.1875f),
				vB1 = MeshBuilder.addVertex(lines, 2,   .5f,.5625f),
				vB2 = MeshBuilder.addVertex(lines, 2,  .33f,.875f),
				vB3 = MeshBuilder.addVertex(lines, 2,  .67f,.875f);

				// With only two level-1 vertices, each of the seven quads has vA0 or vA1 as a
				// corner. vB2 and vB3 split the region between vA1 and v03 into the last two
				// quads.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB1, vA1);
				MeshBuilder.addQuad(cells, vB1, vA0, v02, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA1, vB3, v03);
				MeshBuilder.addQuad(cells, vB3, vA1, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 5:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1,   .5f,.375f),
				vA1 = MeshBuilder.addVertex(lines, 1,   .5f,.625f),
				vB0 = MeshBuilder.addVertex(lines, 2,   .5f,.1875f),
				vB1 = MeshBuilder.addVertex(lines, 2,  .33f,.5f),
				vB2 = MeshBuilder.addVertex(lines, 2,  .67f,.5f),
				vB3 = MeshBuilder.addVertex(lines, 2,   .5f,.8125f);

				// The fourth quad, (vB1, vA0, vB2, vA1), is the only one here built from level-1
				// and level-2 vertices alone. Every other quad here touches at least one level-0
				// vertex.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB1, vA1);
				MeshBuilder.addQuad(cells, vB1, vA0, vB2, vA1);
				MeshBuilder.addQuad(cells, vB2, vA0, v02, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB3, v03);
				MeshBuilder.addQuad(cells, vB3, vA1, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 6:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1, .165f,.27f),
				vA1 = MeshBuilder.addVertex(lines, 1, .335f,.625f),
				vA2 = MeshBuilder.addVertex(lines, 1, .66499996f,.375f),
				vA3 = MeshBuilder.addVertex(lines, 1, .83500004f,.73f),
				vB0 = MeshBuilder.addVertex(lines, 2,  .33f,.3125f),
				vB1 = MeshBuilder.addVertex(lines, 2,  .67f,.6875f);

				// As in case 5, the fourth quad (vB0, vA2, vB1, vA1) uses no level-0 vertex. It
				// links the two level-2 vertices through two level-1 ones.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, vA1);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA2);
				MeshBuilder.addQuad(cells, vB0, vA2, vB1, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB1, v03);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, vA3);
				MeshBuilder.addQuad(cells, vB1, vA3, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 7:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				// Each coordinate pair here is a case-6 pair with the third argument replaced by
				// one minus it. For example, case 6's vA0 at .165, .27 becomes vA2 here at about
				// .835, .27, and its vB0 at .33, .3125 becomes vB1 at .67, .3125.
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1, .335f,.375f),
				vA1 = MeshBuilder.addVertex(lines, 1, .165f,.73f),
				vA2 = MeshBuilder.addVertex(lines, 1, .83500004f,.27f),
				vA3 = MeshBuilder.addVertex(lines, 1, .66499996f,.625f),
				vB0 = MeshBuilder.addVertex(lines, 2,  .33f,.6875f),
				vB1 = MeshBuilder.addVertex(lines, 2,  .67f,.3125f);

				// The quads are wired differently from case 6, not just mirrored. Here the first
				// quad closes on vB1 rather than vB0, and vB0 meets v02 and v03 in the last quad.
				MeshBuilder.addQuad(cells, v00, v01, vB1, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB0, v03);
				MeshBuilder.addQuad(cells, vB0, vA0, vB1, vA3);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA2);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, vA3);
				MeshBuilder.addQuad(cells, vB0, vA3, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 8:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				// vA1, vA2, vB1 and vB2 share the fourth argument .75. Their third arguments pair
				// off to sum to 1: .15 with .85, and .3 with .7.
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1,   .5f, .5f),
				vA1 = MeshBuilder.addVertex(lines, 1,  .15f,.75f),
				vA2 = MeshBuilder.addVertex(lines, 1,  .85f,.75f),
				vB0 = MeshBuilder.addVertex(lines, 2,   .5f,.25f),
				vB1 = MeshBuilder.addVertex(lines, 2,   .3f,.75f),
				vB2 = MeshBuilder.addVertex(lines, 2,   .7f,.75f);

				// The fifth quad, (vB1, vA0, vB2, v03), is the one that bridges the two lower
				// level-2 vertices. It reaches v03 directly instead of going through a level-1
				// vertex.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB1, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB1, v03);
				MeshBuilder.addQuad(cells, vB1, vA0, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA0, v02, vA2);
				MeshBuilder.addQuad(cells, vB2, vA2, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 9:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0, -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,  0),
				v02 = MeshBuilder.addVertex(lines, 0,     1, -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,  1),
				vA0 = MeshBuilder.addVertex(lines, 1,  .15f, .4f),
				vA1 = MeshBuilder.addVertex(lines, 1,   .5f,.65f),
				vA2 = MeshBuilder.addVertex(lines, 1,  .85f,.25f),
				vB0 = MeshBuilder.addVertex(lines, 2,   .3f,.325f),
				vB1 = MeshBuilder.addVertex(lines, 2,   .7f,.325f),
				vB2 = MeshBuilder.addVertex(lines, 2,   .5f,.825f);

				// vA1 is a corner of five quads here. The third quad, (vB0, v01, vB1, vA1), joins
				// the two level-2 vertices across v01.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, vA1);
				MeshBuilder.addQuad(cells, vB0, v01, vB1, vA1);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA2);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA1, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 10:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,      0,  -1),
				v01 = MeshBuilder.addVertex(lines, 0,     -1,   0),
				v02 = MeshBuilder.addVertex(lines, 0,      1,  -1),
				v03 = MeshBuilder.addVertex(lines, 0,     -1,   1),
				vA0 = MeshBuilder.addVertex(lines, 1,    .5f, .34f),
				vA1 = MeshBuilder.addVertex(lines, 1,   .15f,.75f),
				vA2 = MeshBuilder.addVertex(lines, 1,   .65f,.6f),
				vB0 = MeshBuilder.addVertex(lines, 2,    .5f, .17f),
				vB1 = MeshBuilder.addVertex(lines, 2,    .3f, .66999996f),
				vB2 = MeshBuilder.addVertex(lines, 2,   .65f, .47000003f);

				// Unlike case 8, where vB2 also closes the last quad on v02 and v03, here vB2
				// appears only in the fifth and sixth quads. vB1 instead meets v02 and v03 in the
				// last quad.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB1, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB1, v03);
				MeshBuilder.addQuad(cells, vB1, vA0, vB2, vA2);
				MeshBuilder.addQuad(cells, vB2, vA0, v02, vA2);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 11:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines, 0,     0,  -1),
				v01 = MeshBuilder.addVertex(lines, 0,    -1,   0),
				v02 = MeshBuilder.addVertex(lines, 0,     1,  -1),
				v03 = MeshBuilder.addVertex(lines, 0,    -1,   1),
				vA0 = MeshBuilder.addVertex(lines, 1,  .35f, .26f),
				vA1 = MeshBuilder.addVertex(lines, 1,   .5f, .7f),
				vA2 = MeshBuilder.addVertex(lines, 1,  .85f,.45f),
				vB0 = MeshBuilder.addVertex(lines, 2,  .35f, .13f),
				vB1 = MeshBuilder.addVertex(lines, 2,   .7f, .35f),
				vB2 = MeshBuilder.addVertex(lines, 2,   .5f, .85f);

				// The first two quads share v01 and vA0, stepping from v00 through vB0 to vB1. The
				// third quad then fills the gap between v00 and vB1 through vA0 and vA1.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, vB1, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB1, vA1);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA2);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA1, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 12:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				// The three vertices vA1 to vA3 share a third argument of about .835. Their fourth
				// arguments rise in steps of .25, from .25 to .75.
				GridLine
				v00 = MeshBuilder.addVertex(lines,  0,     0,  -1),
				v01 = MeshBuilder.addVertex(lines,  0,    -1,   0),
				v02 = MeshBuilder.addVertex(lines,  0,     1,  -1),
				v03 = MeshBuilder.addVertex(lines,  0,    -1,   1),
				vA0 = MeshBuilder.addVertex(lines,  1,  .335f, .6f),
				vA1 = MeshBuilder.addVertex(lines,  1, .83500004f, .25f),
				vA2 = MeshBuilder.addVertex(lines,  1, .83500004f, .5f),
				vA3 = MeshBuilder.addVertex(lines,  1, .83500004f, .75f),
				vB0 = MeshBuilder.addVertex(lines,  2,  .33f, .8f),
				vB1 = MeshBuilder.addVertex(lines,  2,  .67f, .5f);

				// The last four quads all run from vB1 to v02. The second corner steps v01, vA1,
				// vA2, vA3 while the fourth steps vA1, vA2, vA3, v03, so each quad's fourth corner
				// is the next one's second.
				MeshBuilder.addQuad(cells, v00, v01, vB1, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, v03);
				MeshBuilder.addQuad(cells, vB0, vA0, vB1, v03);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA1);
				MeshBuilder.addQuad(cells, vB1, vA1, v02, vA2);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, vA3);
				MeshBuilder.addQuad(cells, vB1, vA3, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 13:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines,  0,     0,  -1),
				v01 = MeshBuilder.addVertex(lines,  0,    -1,   0),
				v02 = MeshBuilder.addVertex(lines,  0,     1,  -1),
				v03 = MeshBuilder.addVertex(lines,  0,    -1,   1),
				vA0 = MeshBuilder.addVertex(lines,  1,  .2f, .25f),
				vA1 = MeshBuilder.addVertex(lines,  1,  .2f, .5f),
				vA2 = MeshBuilder.addVertex(lines,  1,  .2f, .75f),
				vA3 = MeshBuilder.addVertex(lines,  1, .70000005f, .33f),
				vA4 = MeshBuilder.addVertex(lines,  1, .70000005f, .67f),
				vB0 = MeshBuilder.addVertex(lines,  2, .4f, .5f);

				// vB0, the only level-2 vertex, is a corner of all seven quads. The first four fan
				// between v00 and vB0 through v01, vA0, vA1, vA2 and v03, and the last three fan
				// between vB0 and v02 through v01, vA3, vA4 and v03.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB0, vA2);
				MeshBuilder.addQuad(cells, v00, vA2, vB0, v03);
				MeshBuilder.addQuad(cells, vB0, v01, v02, vA3);
				MeshBuilder.addQuad(cells, vB0, vA3, v02, vA4);
				MeshBuilder.addQuad(cells, vB0, vA4, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 14:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines,  0,      0,  -1),
				v01 = MeshBuilder.addVertex(lines,  0,     -1,   0),
				v02 = MeshBuilder.addVertex(lines,  0,      1,  -1),
				v03 = MeshBuilder.addVertex(lines,  0,     -1,   1),
				vA0 = MeshBuilder.addVertex(lines,  1,  .165f, .3f),
				vA1 = MeshBuilder.addVertex(lines,  1,  .165f, .7f),
				vA2 = MeshBuilder.addVertex(lines,  1, .83500004f, .25f),
				vA3 = MeshBuilder.addVertex(lines,  1, .66499996f, .5f),
				vB0 = MeshBuilder.addVertex(lines,  2,  .33f, .5f),
				vB1 = MeshBuilder.addVertex(lines,  2,  .67f,.25f);

				// The first three quads fan between v00 and vB0 through v01, vA0, vA1 and v03. vA3
				// links vB0 to both vB1 and v02.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, vB0, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB0, v03);
				MeshBuilder.addQuad(cells, vB0, v01, vB1, vA3);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA2);
				MeshBuilder.addQuad(cells, vB1, vA2, v02, vA3);
				MeshBuilder.addQuad(cells, vB0, vA3, v02, v03);
				return new GridLayout(cells, lines);
			}
			case 15:
			{
				ArrayList<GridLine> lines = new ArrayList<>();
				ArrayList<GridCell> cells = new ArrayList<>();
				GridLine
				v00 = MeshBuilder.addVertex(lines,  0,     0,  -1),
				v01 = MeshBuilder.addVertex(lines,  0,    -1,   0),
				v02 = MeshBuilder.addVertex(lines,  0,     1,  -1),
				v03 = MeshBuilder.addVertex(lines,  0,    -1,   1),
				vA0 = MeshBuilder.addVertex(lines,  1,   .5f, .3f),
				vA1 = MeshBuilder.addVertex(lines,  1,   .5f, .7f),
				vB0 = MeshBuilder.addVertex(lines,  2,  .33f,.15f),
				vB1 = MeshBuilder.addVertex(lines,  2,  .67f,.15f),
				vB2 = MeshBuilder.addVertex(lines,  2,  .33f,.85f),
				vB3 = MeshBuilder.addVertex(lines,  2,  .67f,.85f);

				// The fourth quad, (v00, vA0, v02, vA1), is the only one in this branch without a
				// level-2 vertex. Its first and third corners are both level-0 vertices, which the
				// corner pattern allows.
				MeshBuilder.addQuad(cells, v00, v01, vB0, vA0);
				MeshBuilder.addQuad(cells, vB0, v01, vB1, vA0);
				MeshBuilder.addQuad(cells, vB1, v01, v02, vA0);
				MeshBuilder.addQuad(cells, v00, vA0, v02, vA1);
				MeshBuilder.addQuad(cells, v00, vA1, vB2, v03);
				MeshBuilder.addQuad(cells, vB2, vA1, vB3, v03);
				MeshBuilder.addQuad(cells, vB3, vA1, v02, v03);
				return new GridLayout(cells, lines);
			}
			// Id 0 shares its body with default. Any id not listed above returns the same layout
			// as 0.
			case 0:
			default:
				return createDefaultShape();
		}
	}

	/**
	 * Builds the layout for id 0 and for every unlisted id, with the same ten-vertex, seven-quad
	 * recipe as the numbered branches.
	 */
	private static GridLayout createDefaultShape() {
		ArrayList<GridLine> lines = new ArrayList<>();
		ArrayList<GridCell> cells = new ArrayList<>();
		GridLine
			v00 = MeshBuilder.addVertex(lines, 0,      0,-1),
			v01 = MeshBuilder.addVertex(lines, 0,     -1, 0),
			v02 = MeshBuilder.addVertex(lines, 0,      1,-1),
			v03 = MeshBuilder.addVertex(lines, 0,     -1, 1),
			vA0 = MeshBuilder.addVertex(lines, 1,  .33f, .375f),
			vA1 = MeshBuilder.addVertex(lines, 1,  .83000004f, .3f),
			vA2 = MeshBuilder.addVertex(lines, 1,  .33f, .75f),
			vA3 = MeshBuilder.addVertex(lines, 1,  .83000004f, .6f),
			vB0 = MeshBuilder.addVertex(lines, 2,  .33f, .875f),
			vB1 = MeshBuilder.addVertex(lines, 2,  .66f, .5f);

		// vB1 is a corner of six of the seven quads. Only the third, (v00, vA2, vB0, v03), leaves
		// it out.
		MeshBuilder.addQuad(cells, v00, v01, vB1, vA0);
		MeshBuilder.addQuad(cells, v00, vA0, vB1, vA2);
		MeshBuilder.addQuad(cells, v00, vA2, vB0, v03);
		MeshBuilder.addQuad(cells, vB0, vA2, vB1, v03);
		MeshBuilder.addQuad(cells, vB1, v01, v02, vA1);
		MeshBuilder.addQuad(cells, vB1, vA1, v02, vA3);
		MeshBuilder.addQuad(cells, vB1, vA3, v02, v03);
		// As in the numbered branches, the returned layout holds the two lists made in this call.
		return new GridLayout(cells, lines);
	}

}
