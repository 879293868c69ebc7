/*
 * Builds fixed quad layouts from hard-coded tables. createPattern maps an index to one of fourteen
 * layouts, and index 0 and any index outside 1 to 13 both go to createDefaultPattern. Each branch
 * runs in the same order. It fills a new GridLine list through MeshBuilder.addVertex, tagging each
 * vertex 0, 1 or 2, and keeps the returned references. It then fills a new GridCell list through
 * MeshBuilder.addQuad with those references and passes both lists to a new GridLayout. The class
 * has no fields, so no state carries from one call to the next.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;
import java.util.ArrayList;

/**
 * Has only static builders. Every returned layout is built from nine addQuad calls. Every pattern
 * except pattern 4 makes twelve addVertex calls; pattern 4 makes eight.
 */
public final class TilePatternFactory {

	/**
	 *  Factory method; unknown indices fall back to the default pattern
	 */
	public static GridLayout createPattern(int index) { switch (index) {
		//...Pattern 0: default layout
		case 0: { return createDefaultPattern(); }

		//...Pattern 1
		case 1: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			// These four type-0 calls, at (0,-1), (-1,0), (1,-1) and (-1,1), open every pattern in
			// this order. Only the type-1 and type-2 vertices that follow differ between patterns.
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// From here on, every coordinate in every pattern lies strictly between 0 and 1. Only
			// the type-0 calls above use -1.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,   0.15f, 0.25f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,   0.15f,  0.5f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,   0.65f,  0.4f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,   0.65f,  0.7f);
			// These positions are tied to the type-1 points. v5 shares y 0.5 with v2, and v6
			// shares x 0.65 with v3 and v4. v7's y of 0.55 is the mean of v3's 0.4 and v4's 0.7,
			// and v8's 0.85 is the mean of 0.7 and 1.
			GridLine v5 = MeshBuilder.addVertex(vertices,2,    0.3f,  0.5f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,   0.65f,  0.2f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,    0.7f, 0.55f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,    0.6f, 0.85f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// v5 is passed to six of these nine quads, always in the first or third slot. A change
			// to its coordinates therefore touches six cells at once.
			MeshBuilder.addQuad(cells,vA,vB,v5,v1);
			MeshBuilder.addQuad(cells,vA,v1,v5,v2);
			MeshBuilder.addQuad(cells,vA,v2,v5,vD);
			MeshBuilder.addQuad(cells,v5,vB,v6,v3);
			MeshBuilder.addQuad(cells,v6,vB,vC,v3);
			MeshBuilder.addQuad(cells,v5,v3,v7,v4);
			MeshBuilder.addQuad(cells,v7,v3,vC,v4);
			MeshBuilder.addQuad(cells,v5,v4,v8,vD);
			MeshBuilder.addQuad(cells,v8,v4,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 2
		case 2: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// v1's x of 0.5 and v4's of 0.865 put them apart. The type-2 points below reuse these
			// values: v5 at half of v1's y 0.28, and v6's y 0.42000002 as the mean of 0.28 and
			// 0.56.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,    0.5f, 0.28f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,  0.365f, 0.56f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,   0.15f, 0.78f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,  0.865f, 0.64f);
			GridLine v5 = MeshBuilder.addVertex(vertices,2,    0.5f, 0.14f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,   0.38f, 0.42000002f);
			// v7 repeats v3's y of 0.78 and v8 repeats v4's y of 0.64. Each type-2 point here
			// lines up with a type-1 point on one axis.
			GridLine v7 = MeshBuilder.addVertex(vertices,2,    0.3f, 0.78f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.73f, 0.64f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			MeshBuilder.addQuad(cells,vA,vB,v5,v1);
			MeshBuilder.addQuad(cells,v5,vB,vC,v1);
			MeshBuilder.addQuad(cells,vA,v1,v6,v2);
			MeshBuilder.addQuad(cells,v6,v1,v8,v2);
			MeshBuilder.addQuad(cells,vA,v2,v7,v3);
			MeshBuilder.addQuad(cells,vA,v3,v7,vD);
			MeshBuilder.addQuad(cells,v7,v2,v8,vD);
			MeshBuilder.addQuad(cells,v8,v1,vC,v4);
			MeshBuilder.addQuad(cells,v8,v4,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 3
		case 3: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// v1 and v5 share y 0.36, and v3 and v7 share y 0.5. v8's y of 0.86 is the mean of
			// v4's 0.72 and 1.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,  0.135f, 0.36f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,  0.635f, 0.28f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,   0.85f,  0.5f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,    0.5f, 0.72f);
			GridLine v5 = MeshBuilder.addVertex(vertices,2,   0.27f, 0.36f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,   0.56f, 0.14f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,    0.7f,  0.5f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,    0.5f, 0.86f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			MeshBuilder.addQuad(cells,vA,vB,v5,v1);
			MeshBuilder.addQuad(cells,vA,v1,v5,v4);
			MeshBuilder.addQuad(cells,v5,vB,v6,v2);
			MeshBuilder.addQuad(cells,v6,vB,vC,v2);
			MeshBuilder.addQuad(cells,v5,v2,v7,v4);
			MeshBuilder.addQuad(cells,v7,v2,vC,v3);
			MeshBuilder.addQuad(cells,v7,v3,vC,v4);
			MeshBuilder.addQuad(cells,vA,v4,v8,vD);
			MeshBuilder.addQuad(cells,v8,v4,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 4
		case 4: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// The offsets are symmetric. Type-1 points sit at y 0.33 and 0.67 on x 0.5, and type-2
			// points at x 0.33 and 0.67 on y 0.5.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,   0.5f, 0.33f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,   0.5f, 0.67f);
			GridLine v3 = MeshBuilder.addVertex(vertices,2,  0.33f,  0.5f);
			GridLine v4 = MeshBuilder.addVertex(vertices,2,  0.67f,  0.5f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// The quads form three rows of three. In the first row the second and fourth arguments
			// stay vB and v1, while the first and third step along vA, v3, v4, vC, so each quad
			// reuses the previous one's third argument as its first. The next rows repeat this
			// between v1 and v2, then between v2 and vD.
			MeshBuilder.addQuad(cells,vA,vB,v3,v1);
			MeshBuilder.addQuad(cells,v3,vB,v4,v1);
			MeshBuilder.addQuad(cells,v4,vB,vC,v1);
			MeshBuilder.addQuad(cells,vA,v1,v3,v2);
			MeshBuilder.addQuad(cells,v3,v1,v4,v2);
			MeshBuilder.addQuad(cells,v4,v1,vC,v2);
			MeshBuilder.addQuad(cells,vA,v2,v3,vD);
			MeshBuilder.addQuad(cells,v3,v2,v4,vD);
			MeshBuilder.addQuad(cells,v4,v2,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 5
		case 5: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			GridLine v1 = MeshBuilder.addVertex(vertices,1,    0.5f, 0.33f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,    0.5f, 0.67f);
			// Each row gets its own pair of type-2 points. Their y values are the midpoints of the
			// rows: 0.165 is half of 0.33, 0.5 is the mean of 0.33 and 0.67, and 0.83500004 is the
			// mean of 0.67 and 1.
			GridLine v3 = MeshBuilder.addVertex(vertices,2,   0.46f,0.165f);
			GridLine v4 = MeshBuilder.addVertex(vertices,2,   0.73f,0.165f);
			GridLine v5 = MeshBuilder.addVertex(vertices,2,   0.27f,  0.5f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,   0.73f,  0.5f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.27f,0.83500004f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.54f,0.83500004f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// Same row scheme as pattern 4, but the chain in the first and third slots changes per
			// row. It is vA, v3, v4, vC against vB and v1, then vA, v5, v6, vC against v1 and v2,
			// then vA, v7, v8, vC against v2 and vD.
			MeshBuilder.addQuad(cells,vA,vB,v3,v1);
			MeshBuilder.addQuad(cells,v3,vB,v4,v1);
			MeshBuilder.addQuad(cells,v4,vB,vC,v1);
			MeshBuilder.addQuad(cells,vA,v1,v5,v2);
			MeshBuilder.addQuad(cells,v5,v1,v6,v2);
			MeshBuilder.addQuad(cells,v6,v1,vC,v2);
			MeshBuilder.addQuad(cells,vA,v2,v7,vD);
			MeshBuilder.addQuad(cells,v7,v2,v8,vD);
			MeshBuilder.addQuad(cells,v8,v2,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 6
		case 6: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// This mirrors pattern 5 with the axes swapped. The type-1 x values 0.165, 0.5 and
			// 0.83500004 match pattern 5's type-2 y values, and the type-2 x values 0.33 and 0.67
			// match its type-1 y values.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.46f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.73f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.27f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.73f);
			GridLine v5 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.27f);
			GridLine v6 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.54f);

			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.33f,   0.5f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.67f,   0.5f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// The slot roles flip compared with pattern 5. Within each group of three, the first
			// and third arguments stay fixed (vA and v7, then v7 and v8, then v8 and vC). The
			// second and fourth arguments step through a chain, such as vB, v1, v2, vD here.
			MeshBuilder.addQuad(cells,vA,vB,v7,v1);
			MeshBuilder.addQuad(cells,vA,v1,v7,v2);
			MeshBuilder.addQuad(cells,vA,v2,v7,vD);
			MeshBuilder.addQuad(cells,v7,vB,v8,v3);
			MeshBuilder.addQuad(cells,v7,v3,v8,v4);
			MeshBuilder.addQuad(cells,v7,v4,v8,vD);
			MeshBuilder.addQuad(cells,v8,vB,vC,v5);
			MeshBuilder.addQuad(cells,v8,v5,vC,v6);
			MeshBuilder.addQuad(cells,v8,v6,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 7
		case 7: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// v1 and v3 sit at x 0.15 and 0.85, the same distance from 0 and 1. v5 and v6 share y
			// 0.28, and v7 and v8 share v4's y of 0.78.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,   0.15f,  0.25f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.56f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,   0.85f,  0.25f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.78f);

			GridLine v5 = MeshBuilder.addVertex(vertices,2,    0.3f,  0.28f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,    0.7f,  0.28f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.37f,  0.78f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.67f,  0.78f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// v2 is passed to six of these quads, in the second or fourth slot. It is the vertex
			// shared most in this pattern.
			MeshBuilder.addQuad(cells,vA,vB,v5,v1);
			MeshBuilder.addQuad(cells,vA,v1,v5,v2);
			MeshBuilder.addQuad(cells,v5,vB,v6,v2);
			MeshBuilder.addQuad(cells,v6,vB,vC,v3);
			MeshBuilder.addQuad(cells,v6,v3,vC,v2);
			MeshBuilder.addQuad(cells,vA,v2,v7,vD);
			MeshBuilder.addQuad(cells,v7,v2,v8,vD);
			MeshBuilder.addQuad(cells,v8,v2,vC,v4);
			MeshBuilder.addQuad(cells,v8,v4,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 8
		case 8: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// In this pattern v7 is at (0.33, 0.33) and v8 at (0.67, 0.66999996). Pattern 9 reuses
			// these points with each x replaced by 1 minus x.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.22f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.44f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,  0.335f,  0.66f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,  0.66499996f,  0.34f);
			GridLine v5 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.56f);
			GridLine v6 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.78f);

			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.33f,  0.33f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.67f,  0.66999996f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			MeshBuilder.addQuad(cells,vA,vB,v7,v1);
			MeshBuilder.addQuad(cells,vA,v1,v7,v2);
			MeshBuilder.addQuad(cells,vA,v2,v7,v3);
			MeshBuilder.addQuad(cells,v7,vB,vC,v4);
			MeshBuilder.addQuad(cells,v7,v4,v8,v3);
			MeshBuilder.addQuad(cells,vA,v3,v8,vD);
			MeshBuilder.addQuad(cells,v8,v4,vC,v5);
			MeshBuilder.addQuad(cells,v8,v5,vC,v6);
			MeshBuilder.addQuad(cells,v8,v6,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 9
		case 9: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// The type-1 points are pattern 8's set with each x mapped to 1 minus x, listed in a
			// different order. For example, pattern 8's (0.165, 0.22) becomes v4 here at
			// (0.83500004, 0.22).
			GridLine v1 = MeshBuilder.addVertex(vertices,1,  0.335f,  0.34f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.56f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.78f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.22f);
			GridLine v5 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.44f);
			GridLine v6 = MeshBuilder.addVertex(vertices,1,  0.66499996f,  0.66f);

			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.67f,  0.33f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.33f,  0.66999996f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			MeshBuilder.addQuad(cells,vA,vB,v7,v1);
			MeshBuilder.addQuad(cells,vA,v1,v8,v2);
			MeshBuilder.addQuad(cells,vA,v2,v8,v3);
			MeshBuilder.addQuad(cells,vA,v3,v8,vD);
			MeshBuilder.addQuad(cells,v8,v1,v7,v6);
			MeshBuilder.addQuad(cells,v7,vB,vC,v4);
			MeshBuilder.addQuad(cells,v7,v4,vC,v5);
			MeshBuilder.addQuad(cells,v7,v5,vC,v6);
			MeshBuilder.addQuad(cells,v8,v6,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 10
		case 10: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			GridLine v1 = MeshBuilder.addVertex(vertices,1,   0.27f,   0.3f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,   0.27f,   0.6f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,   0.77f,   0.4f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,   0.77f,   0.7f);

			// v5 and v7 share x 0.27 with v1 and v2. Their y values 0.15 and 0.45000002 are half
			// of 0.3 and the mean of 0.3 and 0.6. v8's y of 0.85 is the mean of v4's 0.7 and 1.
			GridLine v5 = MeshBuilder.addVertex(vertices,2,   0.27f,  0.15f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,   0.54f,   0.5f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.27f, 0.45000002f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.77f,  0.85f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			MeshBuilder.addQuad(cells,vA,vB,v5,v1);
			MeshBuilder.addQuad(cells,v5,vB,v6,v1);
			MeshBuilder.addQuad(cells,vA,v1,v7,v2);
			MeshBuilder.addQuad(cells,v7,v1,v6,v2);
			MeshBuilder.addQuad(cells,vA,v2,v6,vD);
			MeshBuilder.addQuad(cells,v6,vB,vC,v3);
			MeshBuilder.addQuad(cells,v6,v3,vC,v4);
			MeshBuilder.addQuad(cells,v6,v4,v8,vD);
			MeshBuilder.addQuad(cells,v8,v4,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 11
		case 11: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			GridLine v1 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.54f);
			// v5, v2, v6 and v3 all share y 0.27, and their x values 0.4, 0.55, 0.7 and 0.85 rise
			// in equal steps of 0.15. v7 and v8 share v4's y of 0.77.
			GridLine v2 = MeshBuilder.addVertex(vertices,1,   0.55f,  0.27f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,   0.85f,  0.27f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,   0.15f,  0.77f);

			GridLine v5 = MeshBuilder.addVertex(vertices,2,    0.4f,  0.27f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,    0.7f,  0.27f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,    0.3f,  0.77f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,    0.6f,  0.77f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// v1 is passed to six quads here, in the fourth or second slot. The top band from vB
			// is cut three ways by v5, v2 and v6 before reaching vC.
			MeshBuilder.addQuad(cells,vA,vB,v5,v1);
			MeshBuilder.addQuad(cells,v5,vB,v6,v2);
			MeshBuilder.addQuad(cells,v5,v2,v6,v1);
			MeshBuilder.addQuad(cells,v6,vB,vC,v3);
			MeshBuilder.addQuad(cells,v6,v3,vC,v1);
			MeshBuilder.addQuad(cells,vA,v1,v7,v4);
			MeshBuilder.addQuad(cells,vA,v4,v7,vD);
			MeshBuilder.addQuad(cells,v7,v1,v8,vD);
			MeshBuilder.addQuad(cells,v8,v1,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 12
		case 12: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// The rows split into two, three and four cells. The type-2 x values split the width
			// evenly: 0.5 for halves, 0.33 and 0.67 for thirds, and 0.25, 0.5 and 0.75 for
			// quarters. Each row's y is the midpoint of its band: 0.19 is half of 0.38, 0.55 is
			// the mean of 0.38 and 0.72, and 0.86 is the mean of 0.72 and 1.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.38f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.72f);

			GridLine v3 = MeshBuilder.addVertex(vertices,2,    0.5f,  0.19f);
			GridLine v4 = MeshBuilder.addVertex(vertices,2,   0.33f,  0.55f);
			GridLine v5 = MeshBuilder.addVertex(vertices,2,   0.67f,  0.55f);
			GridLine v6 = MeshBuilder.addVertex(vertices,2,   0.25f,  0.86f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,    0.5f,  0.86f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.75f,  0.86f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			// Per row, the second and fourth arguments stay vB and v1, then v1 and v2, then v2 and
			// vD. The first and third arguments walk from vA through that row's type-2 points to
			// vC, giving 2, 3 and 4 quads.
			MeshBuilder.addQuad(cells,vA,vB,v3,v1);
			MeshBuilder.addQuad(cells,v3,vB,vC,v1);
			MeshBuilder.addQuad(cells,vA,v1,v4,v2);
			MeshBuilder.addQuad(cells,v4,v1,v5,v2);
			MeshBuilder.addQuad(cells,v5,v1,vC,v2);
			MeshBuilder.addQuad(cells,vA,v2,v6,vD);
			MeshBuilder.addQuad(cells,v6,v2,v7,vD);
			MeshBuilder.addQuad(cells,v7,v2,v8,vD);
			MeshBuilder.addQuad(cells,v8,v2,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		//...Pattern 13
		case 13: {
			//.1: vertices
			final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
			GridLine vA = MeshBuilder.addVertex(vertices,0,    0.0f, -1.0f);
			GridLine vB = MeshBuilder.addVertex(vertices,0,   -1.0f,  0.0f);
			GridLine vC = MeshBuilder.addVertex(vertices,0,    1.0f, -1.0f);
			GridLine vD = MeshBuilder.addVertex(vertices,0,   -1.0f,  1.0f);

			// v2 and v5 are placed at x 0.165 and 0.83500004, the same distance from 0 and 1, on
			// the same y of 0.65. v7 and v8 are placed the same way at x 0.33 and 0.67.
			GridLine v1 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.31f);
			GridLine v2 = MeshBuilder.addVertex(vertices,1,  0.165f,  0.65f);
			GridLine v3 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.54f);
			GridLine v4 = MeshBuilder.addVertex(vertices,1,    0.5f,  0.77f);
			GridLine v5 = MeshBuilder.addVertex(vertices,1,  0.83500004f,  0.65f);

			GridLine v6 = MeshBuilder.addVertex(vertices,2,    0.5f, 0.155f);
			GridLine v7 = MeshBuilder.addVertex(vertices,2,   0.33f, 0.655f);
			GridLine v8 = MeshBuilder.addVertex(vertices,2,   0.67f, 0.655f);

			//.2: cells
			final ArrayList<GridCell> cells = new ArrayList<GridCell>();
			MeshBuilder.addQuad(cells,vA,vB,v6,v1);
			MeshBuilder.addQuad(cells,v6,vB,vC,v1);
			MeshBuilder.addQuad(cells,vA,v1,v7,v2);
			MeshBuilder.addQuad(cells,vA,v2,v7,vD);
			MeshBuilder.addQuad(cells,v7,v1,v8,v3);
			MeshBuilder.addQuad(cells,v7,v3,v8,v4);
			MeshBuilder.addQuad(cells,v7,v4,v8,vD);
			MeshBuilder.addQuad(cells,v8,v1,vC,v5);
			MeshBuilder.addQuad(cells,v8,v5,vC,vD);

			//.3: wrap up
			return new GridLayout(cells, vertices);
		}

		// Any index outside 0 to 13, for example 14 or -1, lands here. Index 0 also calls
		// createDefaultPattern, so an out-of-range index yields the same kind of layout as index 0
		// rather than an error.
		default : { return createDefaultPattern(); }
	}}

	/*
	 * Builds the default pattern
	 */
	private static GridLayout createDefaultPattern() {
		// Both lists are created before any vertex, unlike the numbered cases, but cells are still
		// added only after all nine addVertex calls.
		final ArrayList<GridLine> vertices = new ArrayList<GridLine>();
		final ArrayList<GridCell> cells = new ArrayList<GridCell>();

		//......A: type 0 vertices
		GridLine vA = MeshBuilder.addVertex(vertices,  0,  0.0f,-1.0f);
		// The int literals -1 and 1 are converted by Java to -1.0 and 1.0. These four calls
		// therefore pass the same values as the type-0 calls in every numbered pattern.
		GridLine vB = MeshBuilder.addVertex(vertices,  0,  -1 ,0.0f);
		GridLine vC = MeshBuilder.addVertex(vertices,  0,   1 ,-1.0f);
		GridLine vD = MeshBuilder.addVertex(vertices,  0,  -1, 1 );

		//......B: type 1 vertices
		GridLine v1 = MeshBuilder.addVertex(vertices,  1, 0.5f,0.25f);
		// v1 and v3 sit at x 0.5 with y 0.25 and 0.75. v2 is the only type-1 point off that line,
		// and it splits the right side of the middle row.
		GridLine v2 = MeshBuilder.addVertex(vertices,  1,0.83500004f,0.5f);
		GridLine v3 = MeshBuilder.addVertex(vertices,  1, 0.5f,0.75f);

		//......C: type 2 vertices
		GridLine v4 = MeshBuilder.addVertex(vertices,  2,0.33f,0.125f);
		GridLine v5 = MeshBuilder.addVertex(vertices,  2,0.67f,0.125f);
		GridLine v6 = MeshBuilder.addVertex(vertices,  2,0.67f,0.5f);
		GridLine v7 = MeshBuilder.addVertex(vertices,  2,0.33f,0.875f);
		GridLine v8 = MeshBuilder.addVertex(vertices,  2,0.67f,0.875f);

		//......~: Cells
		MeshBuilder.addQuad(cells, vA, vB, v4, v1);
		MeshBuilder.addQuad(cells, v4, vB, v5, v1);
		MeshBuilder.addQuad(cells, v5, vB, vC, v1);

		// The middle row has one wide cell from vA to v6 spanning v1 to v3. The two cells after it
		// split the v6-to-vC side at v2, so v2 appears only in those two quads.
		MeshBuilder.addQuad(cells, vA, v1, v6, v3);
		MeshBuilder.addQuad(cells, v6, v1, vC, v2);
		MeshBuilder.addQuad(cells, v6, v2, vC, v3);

		// The last row repeats the first row's pattern between v3 and vD. v7 and v8 take the x
		// values 0.33 and 0.67 that v4 and v5 use above.
		MeshBuilder.addQuad(cells, vA, v3, v7, vD);
		MeshBuilder.addQuad(cells, v7, v3, v8, vD);
		MeshBuilder.addQuad(cells, v8, v3, vC, vD);

		//......~: wrap up
		return new GridLayout(cells, vertices);
	}
}
