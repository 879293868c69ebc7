/*
 * Builds fixed quadrangle layouts of the unit square chosen by an integer code, each returned as a
 * new QuadrangleState holding nine quads, their vertices and the edges joining them. Every layout
 * is made in the same order through MeshBuilder: vertices first, because the edge and quad calls
 * take the Vertex objects those calls return, then edges, then quads. Coordinates are written here
 * as (x, y), x being the first number given to addVertex. In all layouts, addEdge covers only the
 * square's four sides, addCutEdge only lines of constant x and addBorderEdge only lines of
 * constant y, each running from its lower to its higher end.
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;
import java.util.ArrayList;

/**
 * Holds only static builders and no state, so every call creates its lists from scratch and
 * returns a newly constructed QuadrangleState over them.
 */
public final class WarpMeshFactory {
	/**
	 * Builds the mesh template for the given warp type; unknown types fall back to the default mesh.
	 */
	public static QuadrangleState createMesh(int warpType){
		// Cases 1 to 10 declare their locals inside their own braces, so the repeated names v0 to
		// v19, edgeList and quadList do not clash between cases.
		switch (warpType){
			case 0:
				return createDefaultMesh();
			// Case 1: the left strip x 0 to 0.3 is cut into three quads at y 0.25 and 0.5. The
			// right part is cut into rows at y 0.4 and 0.7, and each row splits in two at its own
			// x: 0.65 in the bottom row, 0.7 in the middle, 0.6 at the top.
			case 1:
			{
				// Declared without values and assigned once each in the vertex block; the edge and
				// quad blocks pass these same references, so a point shared by two quads or by a
				// quad and an edge is one object rather than two at equal coordinates.
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					// The first four calls place the corners (0,0), (1,0), (0,1) and (1,1), and
					// every edge and quad below is expressed in terms of the vertices returned
					// here.
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);
					// v4 to v11 lie on the square's sides, two each on the bottom, top, left and
					// right; v12 to v19 are interior points where the inner lines meet.
					v4  = MeshBuilder.addVertex(vertexList, 0.30f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.65f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.30f, 1.00f);
					v7  = MeshBuilder.addVertex(vertexList, 0.60f, 1.00f);
					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.25f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.50f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.40f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.70f);
					v12 = MeshBuilder.addVertex(vertexList, 0.65f, 0.40f);
					v13 = MeshBuilder.addVertex(vertexList, 0.70f, 0.40f);
					v14 = MeshBuilder.addVertex(vertexList, 0.60f, 0.70f);
					v15 = MeshBuilder.addVertex(vertexList, 0.70f, 0.70f);
					v16 = MeshBuilder.addVertex(vertexList, 0.30f, 0.25f);
					v17 = MeshBuilder.addVertex(vertexList, 0.30f, 0.40f);
					v18 = MeshBuilder.addVertex(vertexList, 0.30f, 0.50f);
					v19 = MeshBuilder.addVertex(vertexList, 0.30f, 0.70f);
				}

				// Edges are added in a fixed sequence here: the four sides with addEdge, then the
				// horizontals with addBorderEdge, then the verticals with addCutEdge.
				edgeList = new ArrayList<>();
				{
					// A new list is created for every edge instead of clearing one, so no two
					// edges are handed the same list object; edges with nothing between their ends
					// get an empty list inline.
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					// Bottom side from v0 to v1, with v4 (x 0.3) and v5 (x 0.65) as the points
					// between, listed in the order met going from v0.
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v8);
						arrayList.add(v9);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					// The line y 0.25 stops at v16 on x 0.3, since only the left strip is split at
					// that height; nothing lies between its ends, hence the empty list.
					MeshBuilder.addBorderEdge(edgeList, v8, v16, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v9, v18, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
					// Line y 0.4 from v17 (0.3, 0.4) to v10 on the right side, passing v12 at x
					// 0.65 where the lower vertical ends and v13 at x 0.7 where the middle one
					// starts.
					MeshBuilder.addBorderEdge(edgeList, v17, v10, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v14);
						arrayList.add(v15);
					MeshBuilder.addBorderEdge(edgeList, v19, v11, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v16);
						arrayList.add(v17);
						arrayList.add(v18);
						arrayList.add(v19);
					// The one full-height vertical, x 0.3, from v4 on the bottom to v6 on the top,
					// listing every interior point on it by rising y: 0.25, 0.4, 0.5, 0.7.
					MeshBuilder.addCutEdge(edgeList, v4, v6, arrayList);

					// The other verticals are short pieces ending on horizontals: x 0.65 from the
					// bottom to y 0.4, x 0.7 from y 0.4 to 0.7, and x 0.6 from y 0.7 to the top.
					MeshBuilder.addCutEdge(edgeList, v5, v12, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v13, v15, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v14, v7, new ArrayList<>());
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					// For example v0, v4, v16, v8 is (0,0), (0.3,0), (0.3,0.25), (0,0.25). The
					// nine areas sum to 1: the left strip gives 0.3 × (0.25 + 0.25 + 0.5) = 0.3
					// and the right part 0.7 × 1 = 0.7.
					MeshBuilder.addQuad(quadList, v0, v4, v16, v8);
					MeshBuilder.addQuad(quadList, v8, v16, v18, v9);
					MeshBuilder.addQuad(quadList, v9, v18, v6, v2);
					MeshBuilder.addQuad(quadList, v4, v5, v12, v17);
					MeshBuilder.addQuad(quadList, v5, v1, v10, v12);
					MeshBuilder.addQuad(quadList, v17, v13, v15, v19);
					MeshBuilder.addQuad(quadList, v13, v10, v11, v15);
					MeshBuilder.addQuad(quadList, v19, v14, v7, v6);
					MeshBuilder.addQuad(quadList, v14, v11, v3, v7);
				}

				// The constructor takes quads, vertices, edges in that order, which differs from
				// the order the lists were built in.
				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 2: the bottom band y 0 to 0.28 holds two quads split at x 0.5. Above it the
			// verticals x 0.3, 0.38 and 0.73 and the horizontals y 0.56, 0.64 and 0.78 carve out
			// the other seven.
			case 2:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.50f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.30f, 1.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.73f, 1.00f);

					v7  = MeshBuilder.addVertex(vertexList, 0.00f, 0.28f);
					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.56f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.78f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.28f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.64f);

					v12 = MeshBuilder.addVertex(vertexList, 0.38f, 0.28f);
					v13 = MeshBuilder.addVertex(vertexList, 0.50f, 0.28f);
					v14 = MeshBuilder.addVertex(vertexList, 0.73f, 0.28f);
					v15 = MeshBuilder.addVertex(vertexList, 0.30f, 0.56f);

					v16 = MeshBuilder.addVertex(vertexList, 0.38f, 0.56f);
					v17 = MeshBuilder.addVertex(vertexList, 0.30f, 0.78f);
					v18 = MeshBuilder.addVertex(vertexList, 0.73f, 0.56f);
					v19 = MeshBuilder.addVertex(vertexList, 0.73f, 0.64f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
					// The bottom side has a single inner point, v4 at x 0.5, because only the two
					// bottom quads meet it, while the top side has two, v5 and v6.
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v5);
						arrayList.add(v6);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v7);
						arrayList.add(v8);
						arrayList.add(v9);
					// The left side carries three inner points (y 0.28, 0.56, 0.78) against two on
					// the right, because four quads touch the left side and three touch the right.
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
						arrayList.add(v14);
					// y 0.28 crosses the whole square, so its list holds all three points lying on
					// it between the sides, at x 0.38, 0.5 and 0.73.
					MeshBuilder.addBorderEdge(edgeList, v7, v10, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v15);
						arrayList.add(v16);
					// y 0.56 stops at v18 on x 0.73, where the right column's quad v14, v10, v11,
					// v19 takes over.
					MeshBuilder.addBorderEdge(edgeList, v8, v18, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v9, v17, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v19, v11, new ArrayList<>());

					// x 0.5 spans only the bottom band and x 0.38 only the band y 0.28 to 0.56, so
					// both get empty lists.
					MeshBuilder.addCutEdge(edgeList, v4, v13, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v12, v16, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v17);
					// x 0.3 runs from y 0.56 to the top and passes v17 at y 0.78, where the short
					// horizontal from the left side ends.
					MeshBuilder.addCutEdge(edgeList, v15, v5, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v18);
						arrayList.add(v19);
					// x 0.73 rises from y 0.28 to the top through v18 (y 0.56) and v19 (y 0.64),
					// the ends of two horizontals meeting it from opposite sides.
					MeshBuilder.addCutEdge(edgeList, v14, v6, arrayList);
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					// Corner order as in case 1; for example v15, v18, v6, v5 is the 0.43 by 0.44
					// block from (0.3, 0.56) to (0.73, 1).
					MeshBuilder.addQuad(quadList, v0, v4, v13, v7);
					MeshBuilder.addQuad(quadList, v4, v1, v10, v13);
					MeshBuilder.addQuad(quadList, v7, v12, v16, v8);
					MeshBuilder.addQuad(quadList, v12, v14, v18, v16);
					MeshBuilder.addQuad(quadList, v8, v15, v17, v9);
					MeshBuilder.addQuad(quadList, v9, v17, v5, v2);
					MeshBuilder.addQuad(quadList, v15, v18, v6, v5);
					MeshBuilder.addQuad(quadList, v14, v10, v11, v19);
					MeshBuilder.addQuad(quadList, v19, v11, v3, v6);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 3: a central quad spans x 0.27 to 0.7 and y 0.28 to 0.72. The band y 0.72 to 1
			// is two quads split at x 0.5, the left strip below it is split at y 0.36, the bottom
			// band from x 0.27 is split at x 0.56, and the right strip beside the centre is split
			// at y 0.5.
			case 3:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.27f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.56f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.50f, 1.00f);

					v7  = MeshBuilder.addVertex(vertexList, 0.00f, 0.36f);
					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.72f);
					v9  = MeshBuilder.addVertex(vertexList, 1.00f, 0.28f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.50f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.72f);

					v12 = MeshBuilder.addVertex(vertexList, 0.56f, 0.28f);
					v13 = MeshBuilder.addVertex(vertexList, 0.70f, 0.28f);
					v14 = MeshBuilder.addVertex(vertexList, 0.27f, 0.72f);
					v15 = MeshBuilder.addVertex(vertexList, 0.50f, 0.72f);

					v16 = MeshBuilder.addVertex(vertexList, 0.70f, 0.72f);
					// v17 and v18 lie on x 0.27 like v14 but are created last, so vertexList order
					// does not follow any spatial order.
					v17 = MeshBuilder.addVertex(vertexList, 0.27f, 0.28f);
					v18 = MeshBuilder.addVertex(vertexList, 0.27f, 0.36f);
					v19 = MeshBuilder.addVertex(vertexList, 0.70f, 0.50f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v7);
						arrayList.add(v8);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v9);
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					// y 0.36 only crosses the left strip, from the side to v18 on x 0.27, with
					// nothing between.
					MeshBuilder.addBorderEdge(edgeList, v7, v18, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
					MeshBuilder.addBorderEdge(edgeList, v17, v9, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v19, v10, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v14);
						arrayList.add(v15);
						arrayList.add(v16);
					// y 0.72 crosses the full width and lists v14, v15 and v16 at x 0.27, 0.5 and
					// 0.7, the corners of the quads above and below it.
					MeshBuilder.addBorderEdge(edgeList, v8, v11, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v17);
						arrayList.add(v18);
					// x 0.27 runs from the bottom to y 0.72, passing v17 (y 0.28) and v18 (y 0.36)
					// where horizontals meet it.
					MeshBuilder.addCutEdge(edgeList, v4, v14, arrayList);

					MeshBuilder.addCutEdge(edgeList, v5, v12, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v19);
					// x 0.7 from y 0.28 to 0.72 passes v19 at y 0.5, the start of the short
					// horizontal to the right side.
					MeshBuilder.addCutEdge(edgeList, v13, v16, arrayList);

					MeshBuilder.addCutEdge(edgeList, v15, v6, new ArrayList<>());
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					MeshBuilder.addQuad(quadList, v0, v4, v18, v7);
					MeshBuilder.addQuad(quadList, v7, v18, v14, v8);
					MeshBuilder.addQuad(quadList, v4, v5, v12, v17);
					MeshBuilder.addQuad(quadList, v5, v1, v9, v12);
					MeshBuilder.addQuad(quadList, v17, v13, v16, v14);
					MeshBuilder.addQuad(quadList, v13, v9, v10, v19);
					MeshBuilder.addQuad(quadList, v19, v10, v11, v16);
					MeshBuilder.addQuad(quadList, v8, v15, v6, v2);
					MeshBuilder.addQuad(quadList, v15, v11, v3, v6);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 4: an even 3 by 3 grid at 0.33 and 0.67 in both directions, needing only 16
			// vertices because every inner line crosses the whole square. Column widths and row
			// heights are 0.33, 0.34 and 0.33.
			case 4:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.33f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.67f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.33f, 1.00f);
					v7  = MeshBuilder.addVertex(vertexList, 0.67f, 1.00f);

					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.33f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.67f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.33f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.67f);

					v12 = MeshBuilder.addVertex(vertexList, 0.33f, 0.33f);
					v13 = MeshBuilder.addVertex(vertexList, 0.67f, 0.33f);
					v14 = MeshBuilder.addVertex(vertexList, 0.33f, 0.67f);
					v15 = MeshBuilder.addVertex(vertexList, 0.67f, 0.67f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v8);
						arrayList.add(v9);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
					MeshBuilder.addBorderEdge(edgeList, v8, v10, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v14);
						arrayList.add(v15);
					MeshBuilder.addBorderEdge(edgeList, v9, v11, arrayList);

					// Each interior vertex sits on one horizontal and one vertical, so v12 to v15
					// each appear in a border edge's list and in a cut edge's list; v12, for
					// instance, is inside both y 0.33 and x 0.33.
					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v14);
					MeshBuilder.addCutEdge(edgeList, v4, v6, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v13);
						arrayList.add(v15);
					MeshBuilder.addCutEdge(edgeList, v5, v7, arrayList);
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					MeshBuilder.addQuad(quadList, v0, v4, v12, v8);
					MeshBuilder.addQuad(quadList, v4, v5, v13, v12);
					MeshBuilder.addQuad(quadList, v5, v1, v10, v13);
					MeshBuilder.addQuad(quadList, v8, v12, v14, v9);
					// The centre quad v12, v13, v15, v14 is the only one with no corner on the
					// square's sides: 0.34 by 0.34, area 0.1156.
					MeshBuilder.addQuad(quadList, v12, v13, v15, v14);
					MeshBuilder.addQuad(quadList, v13, v10, v11, v15);
					MeshBuilder.addQuad(quadList, v9, v14, v6, v2);
					MeshBuilder.addQuad(quadList, v14, v15, v7, v6);
					MeshBuilder.addQuad(quadList, v15, v11, v3, v7);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 5: three full-width rows split at y 0.33 and 0.67, each cut into three quads at
			// its own x values: 0.46 and 0.73 in the bottom row, 0.27 and 0.73 in the middle, 0.27
			// and 0.54 at the top.
			case 5:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.46f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.73f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.27f, 1.00f);
					v7  = MeshBuilder.addVertex(vertexList, 0.54f, 1.00f);

					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.33f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.67f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.33f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.67f);

					v12 = MeshBuilder.addVertex(vertexList, 0.27f, 0.33f);
					v13 = MeshBuilder.addVertex(vertexList, 0.46f, 0.33f);
					v14 = MeshBuilder.addVertex(vertexList, 0.73f, 0.33f);
					// v15 gets the same coordinates as v14 but is a separate vertex: the bottom
					// row's quads use v14 and the middle row's use v15, so no quad has both.
					v15 = MeshBuilder.addVertex(vertexList, 0.73f, 0.33f);

					v16 = MeshBuilder.addVertex(vertexList, 0.27f, 0.67f);
					// Likewise v17 repeats v16's point (0.27, 0.67): the middle row's quads use
					// v16 and the top row's use v17.
					v17 = MeshBuilder.addVertex(vertexList, 0.27f, 0.67f);
					v18 = MeshBuilder.addVertex(vertexList, 0.54f, 0.67f);
					v19 = MeshBuilder.addVertex(vertexList, 0.73f, 0.67f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v8);
						arrayList.add(v9);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
						arrayList.add(v14);
						arrayList.add(v15);
					// All four points on y 0.33 are listed, v14 before v15, so the list has 4
					// entries for 3 distinct positions (x 0.27, 0.46, 0.73).
					MeshBuilder.addBorderEdge(edgeList, v8, v10, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v16);
						arrayList.add(v17);
						arrayList.add(v18);
						arrayList.add(v19);
					MeshBuilder.addBorderEdge(edgeList, v9, v11, arrayList);

					// Each row's two verticals are separate cut edges spanning only that row: the
					// bottom row's start at v4 and v5, the middle row's at v12 and v15 on y 0.33,
					// the top row's at v17 and v18 on y 0.67.
					MeshBuilder.addCutEdge(edgeList, v4, v13, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v5, v14, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v12, v16, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v15, v19, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v17, v6, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v18, v7, new ArrayList<>());
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					MeshBuilder.addQuad(quadList, v0, v4, v13, v8);
					MeshBuilder.addQuad(quadList, v4, v5, v14, v13);
					MeshBuilder.addQuad(quadList, v5, v1, v10, v14);
					MeshBuilder.addQuad(quadList, v8, v12, v16, v9);
					MeshBuilder.addQuad(quadList, v12, v15, v19, v16);
					MeshBuilder.addQuad(quadList, v15, v10, v11, v19);
					MeshBuilder.addQuad(quadList, v9, v17, v6, v2);
					MeshBuilder.addQuad(quadList, v17, v18, v7, v6);
					MeshBuilder.addQuad(quadList, v18, v11, v3, v7);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 6 is case 5 with x and y swapped: full-height verticals at x 0.33 and 0.67 make
			// three columns, each cut at its own y values, 0.46 and 0.73 on the left, 0.27 and
			// 0.73 in the middle, 0.27 and 0.54 on the right.
			case 6:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.33f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.67f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.33f, 1.00f);
					v7  = MeshBuilder.addVertex(vertexList, 0.67f, 1.00f);

					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.46f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.73f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.27f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.54f);

					v12 = MeshBuilder.addVertex(vertexList, 0.33f, 0.27f);
					v13 = MeshBuilder.addVertex(vertexList, 0.33f, 0.46f);
					v14 = MeshBuilder.addVertex(vertexList, 0.33f, 0.73f);
					// v15 repeats v14's point (0.33, 0.73): the left column's quads use v14 and
					// the middle column's use v15.
					v15 = MeshBuilder.addVertex(vertexList, 0.33f, 0.73f);

					v16 = MeshBuilder.addVertex(vertexList, 0.67f, 0.27f);
					// v17 repeats v16's point (0.67, 0.27): the middle column's quads use v16 and
					// the right column's use v17.
					v17 = MeshBuilder.addVertex(vertexList, 0.67f, 0.27f);
					v18 = MeshBuilder.addVertex(vertexList, 0.67f, 0.54f);
					v19 = MeshBuilder.addVertex(vertexList, 0.67f, 0.73f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v8);
						arrayList.add(v9);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					// Here, as in case 7, the verticals are added to edgeList before the
					// horizontals; the other layouts add horizontals first.
					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
						arrayList.add(v14);
						arrayList.add(v15);
					// Each vertical lists all four interior points on it, coincident pair
					// included, by rising y: 0.27, 0.46, 0.73, 0.73 at x 0.33.
					MeshBuilder.addCutEdge(edgeList, v4, v6, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v16);
						arrayList.add(v17);
						arrayList.add(v18);
						arrayList.add(v19);
					MeshBuilder.addCutEdge(edgeList, v5, v7, arrayList);

					// Each column's two horizontals are separate short border edges, none crossing
					// a vertical: v8 to v13 and v9 to v14 on the left, v12 to v16 and v15 to v19
					// in the middle, v17 to v10 and v18 to v11 on the right.
					MeshBuilder.addBorderEdge(edgeList, v8, v13, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v9, v14, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v12, v16, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v15, v19, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v17, v10, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v18, v11, new ArrayList<>());
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					MeshBuilder.addQuad(quadList, v0, v4, v13, v8);
					MeshBuilder.addQuad(quadList, v8, v13, v14, v9);
					MeshBuilder.addQuad(quadList, v9, v14, v6, v2);
					MeshBuilder.addQuad(quadList, v4, v5, v16, v12);
					MeshBuilder.addQuad(quadList, v12, v16, v19, v15);
					MeshBuilder.addQuad(quadList, v15, v19, v7, v6);
					MeshBuilder.addQuad(quadList, v5, v1, v10, v17);
					MeshBuilder.addQuad(quadList, v17, v10, v11, v18);
					MeshBuilder.addQuad(quadList, v18, v11, v3, v7);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 7: y 0.56 crosses the full width. Below it a middle quad x 0.3 to 0.7 sits
			// between left and right strips each split at y 0.25; above it a strip x 0.37 to 0.67
			// sits between a left quad and a right column split at y 0.78.
			case 7:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.30f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.70f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.37f, 1.00f);
					v7  = MeshBuilder.addVertex(vertexList, 0.67f, 1.00f);

					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.25f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.56f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.25f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.56f);
					// The right side gets a third inner point, v12 at y 0.78, for the split in the
					// upper right column; the left side has only two.
					v12 = MeshBuilder.addVertex(vertexList, 1.00f, 0.78f);

					v13 = MeshBuilder.addVertex(vertexList, 0.30f, 0.25f);
					v14 = MeshBuilder.addVertex(vertexList, 0.70f, 0.25f);
					v15 = MeshBuilder.addVertex(vertexList, 0.67f, 0.78f);
					v16 = MeshBuilder.addVertex(vertexList, 0.30f, 0.56f);

					v17 = MeshBuilder.addVertex(vertexList, 0.37f, 0.56f);
					v18 = MeshBuilder.addVertex(vertexList, 0.67f, 0.56f);
					v19 = MeshBuilder.addVertex(vertexList, 0.70f, 0.56f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v8);
						arrayList.add(v9);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
						arrayList.add(v12);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v13);
					// Both lower verticals stop on y 0.56, x 0.3 at v16 and x 0.7 at v19, and the
					// upper ones start from v17 and v18 on the same line.
					MeshBuilder.addCutEdge(edgeList, v4, v16, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v14);
					MeshBuilder.addCutEdge(edgeList, v5, v19, arrayList);

					MeshBuilder.addCutEdge(edgeList, v17, v6, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v15);
					MeshBuilder.addCutEdge(edgeList, v18, v7, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v8, v13, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v14, v10, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v16);
						arrayList.add(v17);
						arrayList.add(v18);
						arrayList.add(v19);
					// y 0.56 lists all four verticals' ends by rising x: 0.3, 0.37, 0.67, 0.7.
					MeshBuilder.addBorderEdge(edgeList, v9, v11, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v15, v12, new ArrayList<>());
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					// The lower middle quad v4, v5, v19, v16 is 0.4 by 0.56, area 0.224; v13 and
					// v14 lie on its left and right sides without being its corners.
					MeshBuilder.addQuad(quadList, v0, v4, v13, v8);
					MeshBuilder.addQuad(quadList, v8, v13, v16, v9);
					MeshBuilder.addQuad(quadList, v4, v5, v19, v16);
					MeshBuilder.addQuad(quadList, v5, v1, v10, v14);
					MeshBuilder.addQuad(quadList, v14, v10, v11, v19);
					MeshBuilder.addQuad(quadList, v9, v17, v6, v2);
					MeshBuilder.addQuad(quadList, v17, v18, v7, v6);
					MeshBuilder.addQuad(quadList, v18, v11, v12, v15);
					MeshBuilder.addQuad(quadList, v15, v12, v3, v7);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 8: the left strip x 0 to 0.33 holds three quads up to y 0.66 (cuts at 0.22 and
			// 0.44), the right strip x 0.67 to 1 three quads from y 0.34 (cuts at 0.56 and 0.78),
			// a middle quad spans y 0.34 to 0.66, and two larger quads fill the bottom right and
			// top left.
			case 8:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.33f, 0.00f);
					// The bottom and top sides have one inner point each, v4 at x 0.33 and v5 at x
					// 0.67, where the two verticals reach them.
					v5  = MeshBuilder.addVertex(vertexList, 0.67f, 1.00f);

					v6  = MeshBuilder.addVertex(vertexList, 0.00f, 0.22f);
					v7  = MeshBuilder.addVertex(vertexList, 0.00f, 0.44f);
					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.66f);
					v9  = MeshBuilder.addVertex(vertexList, 1.00f, 0.34f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.56f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.78f);

					v12 = MeshBuilder.addVertex(vertexList, 0.33f, 0.22f);
					v13 = MeshBuilder.addVertex(vertexList, 0.33f, 0.34f);
					v14 = MeshBuilder.addVertex(vertexList, 0.33f, 0.44f);
					v15 = MeshBuilder.addVertex(vertexList, 0.67f, 0.56f);
					v16 = MeshBuilder.addVertex(vertexList, 0.67f, 0.66f);
					v17 = MeshBuilder.addVertex(vertexList, 0.67f, 0.78f);
					v18 = MeshBuilder.addVertex(vertexList, 0.33f, 0.66f);
					v19 = MeshBuilder.addVertex(vertexList, 0.67f, 0.34f);
				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
						arrayList.add(v8);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v9);
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v6, v12, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v7, v14, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v18);
					// y 0.66 runs from the left side to v16 at x 0.67 and passes v18, the top end
					// of the left vertical.
					MeshBuilder.addBorderEdge(edgeList, v8, v16, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v19);
					MeshBuilder.addBorderEdge(edgeList, v13, v9, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v15, v10, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v17, v11, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
						arrayList.add(v14);
					// The left vertical, x 0.33, rises from the bottom to y 0.66 through y 0.22,
					// 0.34, 0.44; the right one, x 0.67, rises from y 0.34 to the top through
					// 0.56, 0.66, 0.78.
					MeshBuilder.addCutEdge(edgeList, v4, v18, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v15);
						arrayList.add(v16);
						arrayList.add(v17);
					MeshBuilder.addCutEdge(edgeList, v19, v5, arrayList);
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					MeshBuilder.addQuad(quadList, v0, v4, v12, v6);
					MeshBuilder.addQuad(quadList, v6, v12, v14, v7);
					MeshBuilder.addQuad(quadList, v7, v14, v18, v8);
					MeshBuilder.addQuad(quadList, v4, v1, v9, v13);
					MeshBuilder.addQuad(quadList, v13, v19, v16, v18);
					MeshBuilder.addQuad(quadList, v8, v16, v5, v2);
					MeshBuilder.addQuad(quadList, v19, v9, v10, v15);
					MeshBuilder.addQuad(quadList, v15, v10, v11, v17);
					MeshBuilder.addQuad(quadList, v17, v11, v3, v5);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 9 is case 8 mirrored across x 0.5: each point sits at 1 minus the x of a case 8
			// point, e.g. v4 moves from x 0.33 to 0.67, and the two sides trade their inner y
			// values. v18 and v19 trade places too: here v18 is (0.33, 0.34) and v19 is (0.67,
			// 0.66).
			case 9:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.67f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.33f, 1.00f);

					v6  = MeshBuilder.addVertex(vertexList, 0.00f, 0.34f);
					v7  = MeshBuilder.addVertex(vertexList, 0.00f, 0.56f);
					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.78f);
					v9  = MeshBuilder.addVertex(vertexList, 1.00f, 0.22f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.44f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.66f);

					v12 = MeshBuilder.addVertex(vertexList, 0.67f, 0.22f);
					v13 = MeshBuilder.addVertex(vertexList, 0.67f, 0.34f);
					v14 = MeshBuilder.addVertex(vertexList, 0.67f, 0.44f);
					v15 = MeshBuilder.addVertex(vertexList, 0.33f, 0.56f);
					v16 = MeshBuilder.addVertex(vertexList, 0.33f, 0.66f);
					v17 = MeshBuilder.addVertex(vertexList, 0.33f, 0.78f);
					v18 = MeshBuilder.addVertex(vertexList, 0.33f, 0.34f);
					v19 = MeshBuilder.addVertex(vertexList, 0.67f, 0.66f);

				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
						arrayList.add(v8);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v9);
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					arrayList = new ArrayList<>();
					// The named empty list behaves like the inline empty lists used elsewhere: y
					// 0.22 from v12 to v9 has nothing between its ends.
					MeshBuilder.addBorderEdge(edgeList, v12, v9, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v14, v10, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v19);
					MeshBuilder.addBorderEdge(edgeList, v16, v11, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v18);
					// y 0.34 runs from the left side to v13 at x 0.67 through v18, the foot of the
					// left vertical.
					MeshBuilder.addBorderEdge(edgeList, v6, v13, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v7, v15, new ArrayList<>());

					MeshBuilder.addBorderEdge(edgeList, v8, v17, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v15);
						arrayList.add(v16);
						arrayList.add(v17);
					MeshBuilder.addCutEdge(edgeList, v18, v5, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
						arrayList.add(v14);
					MeshBuilder.addCutEdge(edgeList, v4, v19, arrayList);
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					// The bottom-left quad v0, v4, v13, v6 spans x 0 to 0.67 and y 0 to 0.34, area
					// 0.2278, mirroring case 8's bottom-right quad.
					MeshBuilder.addQuad(quadList, v0, v4, v13, v6);
					MeshBuilder.addQuad(quadList, v6, v18, v15, v7);
					MeshBuilder.addQuad(quadList, v7, v15, v17, v8);
					MeshBuilder.addQuad(quadList, v8, v17, v5, v2);
					MeshBuilder.addQuad(quadList, v18, v13, v19, v16);
					MeshBuilder.addQuad(quadList, v4, v1, v9, v12);
					MeshBuilder.addQuad(quadList, v12, v9, v10, v14);
					MeshBuilder.addQuad(quadList, v14, v10, v11, v19);
					MeshBuilder.addQuad(quadList, v16, v11, v3, v5);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			// Case 10: a vertical at x 0.54 crosses the full height. To its left, y 0.3 and 0.6
			// make three bands, the lower two split at x 0.27; to its right, y 0.4 and 0.7 make
			// three bands, the top one split at x 0.77.
			case 10:
			{
				Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
				ArrayList<Edge> edgeList;

				ArrayList<Vertex> vertexList = new ArrayList<>();
				{
					v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
					v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
					v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
					v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

					v4  = MeshBuilder.addVertex(vertexList, 0.27f, 0.00f);
					v5  = MeshBuilder.addVertex(vertexList, 0.54f, 0.00f);
					v6  = MeshBuilder.addVertex(vertexList, 0.54f, 1.00f);
					v7  = MeshBuilder.addVertex(vertexList, 0.77f, 1.00f);

					v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.30f);
					v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.60f);
					v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.40f);
					v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.70f);

					v12 = MeshBuilder.addVertex(vertexList, 0.54f, 0.30f);
					v13 = MeshBuilder.addVertex(vertexList, 0.54f, 0.40f);
					v14 = MeshBuilder.addVertex(vertexList, 0.54f, 0.60f);
					v15 = MeshBuilder.addVertex(vertexList, 0.54f, 0.70f);
					v16 = MeshBuilder.addVertex(vertexList, 0.27f, 0.30f);
					// v17 repeats v16's point (0.27, 0.3): quads below y 0.3 use v16 and quads
					// above use v17, and the line x 0.27 is built as two cut edges meeting at this
					// pair.
					v17 = MeshBuilder.addVertex(vertexList, 0.27f, 0.30f);
					v18 = MeshBuilder.addVertex(vertexList, 0.27f, 0.60f);
					v19 = MeshBuilder.addVertex(vertexList, 0.77f, 0.70f);

				}

				edgeList = new ArrayList<>();
				{
					ArrayList<Vertex> arrayList;
					arrayList = new ArrayList<>();
						arrayList.add(v4);
						arrayList.add(v5);
					MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v6);
						arrayList.add(v7);
					MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v8);
						arrayList.add(v9);
					MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v10);
						arrayList.add(v11);
					MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v16);
						arrayList.add(v17);
					// Both coincident points are listed inside y 0.3, v16 first.
					MeshBuilder.addBorderEdge(edgeList, v8, v12, arrayList);

					arrayList = new ArrayList<>();
						arrayList.add(v18);
					MeshBuilder.addBorderEdge(edgeList, v9, v14, arrayList);

					MeshBuilder.addBorderEdge(edgeList, v13, v10, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v19);
					MeshBuilder.addBorderEdge(edgeList, v15, v11, arrayList);

					MeshBuilder.addCutEdge(edgeList, v4, v16, new ArrayList<>());

					MeshBuilder.addCutEdge(edgeList, v17, v18, new ArrayList<>());

					arrayList = new ArrayList<>();
						arrayList.add(v12);
						arrayList.add(v13);
						arrayList.add(v14);
						arrayList.add(v15);
					// The full-height vertical lists its inner points by rising y, 0.3, 0.4, 0.6,
					// 0.7, alternating between ends of left-hand and right-hand horizontals.
					MeshBuilder.addCutEdge(edgeList, v5, v6, arrayList);

					MeshBuilder.addCutEdge(edgeList, v19, v7, new ArrayList<>());
				}

				ArrayList<Quadrangle> quadList = new ArrayList<>();
				{
					MeshBuilder.addQuad(quadList, v0, v4, v16, v8);
					MeshBuilder.addQuad(quadList, v4, v5, v12, v16);
					MeshBuilder.addQuad(quadList, v8, v17, v18, v9);
					MeshBuilder.addQuad(quadList, v17, v12, v14, v18);
					MeshBuilder.addQuad(quadList, v9, v14, v6, v2);
					MeshBuilder.addQuad(quadList, v5, v1, v10, v13);
					MeshBuilder.addQuad(quadList, v13, v10, v11, v15);
					MeshBuilder.addQuad(quadList, v15, v19, v7, v6);
					MeshBuilder.addQuad(quadList, v19, v11, v3, v7);
				}

				return new QuadrangleState(quadList, vertexList, edgeList);
			}
			case 11:
				// Codes 11 to 13 use the private builders below, which follow the same vertex,
				// edge, quad sequence as the inline cases.
				return createWideMesh();
			case 12:
				return createTallMesh();
			case 13:
				return createDiamondMesh();
			default:
				return createDefaultMesh();
		}
	}

	/**
	 * Three full-width bands meet at y 0.25 and 0.75: the bottom and top bands are split at x 0.33
	 * and 0.67, while the middle band has one wide quad x 0 to 0.75 beside a right column split at
	 * y 0.5. The areas sum to 1: 0.25 bottom, 0.375 + 0.0625 + 0.0625 = 0.5 middle, 0.25 top.
	 */
	private static QuadrangleState createDefaultMesh(){
		Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
		ArrayList<Edge> edgeList;

		ArrayList<Vertex> vertexList = new ArrayList<>();
		{
			v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
			v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
			v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
			v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

			v4  = MeshBuilder.addVertex(vertexList, 0.33f, 0.00f);
			v5  = MeshBuilder.addVertex(vertexList, 0.67f, 0.00f);
			v6  = MeshBuilder.addVertex(vertexList, 0.33f, 1.00f);
			v7  = MeshBuilder.addVertex(vertexList, 0.67f, 1.00f);

			v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.25f);
			v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.75f);
			v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.25f);
			v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.50f);
			v12 = MeshBuilder.addVertex(vertexList, 1.00f, 0.75f);

			v13 = MeshBuilder.addVertex(vertexList, 0.33f, 0.25f);
			v14 = MeshBuilder.addVertex(vertexList, 0.67f, 0.25f);
			v15 = MeshBuilder.addVertex(vertexList, 0.75f, 0.25f);
			v16 = MeshBuilder.addVertex(vertexList, 0.33f, 0.75f);
			v17 = MeshBuilder.addVertex(vertexList, 0.67f, 0.75f);
			v18 = MeshBuilder.addVertex(vertexList, 0.75f, 0.75f);
			v19 = MeshBuilder.addVertex(vertexList, 0.75f, 0.50f);
		}

		edgeList = new ArrayList<>();
		{
			ArrayList<Vertex> arrayList;
			arrayList = new ArrayList<>();
				arrayList.add(v4);
				arrayList.add(v5);
			MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v6);
				arrayList.add(v7);
			MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v8);
				arrayList.add(v9);
			MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v10);
				arrayList.add(v11);
				arrayList.add(v12);
			// The right side has three inner points, y 0.25, 0.5 and 0.75, against two on the
			// left, because of the split in the right column.
			MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v13);
				arrayList.add(v14);
				arrayList.add(v15);
			// y 0.25 lists v13, v14 and v15 at x 0.33, 0.67 and 0.75: the first two are corners of
			// bottom quads only, and v15 is where the middle band's two quads meet the line.
			MeshBuilder.addBorderEdge(edgeList, v8, v10, arrayList);

			// The short y 0.5 line only splits the right column, running from v19 at x 0.75 to the
			// right side.
			MeshBuilder.addBorderEdge(edgeList, v19, v11, new ArrayList<>());

			arrayList = new ArrayList<>();
				arrayList.add(v16);
				arrayList.add(v17);
				arrayList.add(v18);
			MeshBuilder.addBorderEdge(edgeList, v9, v12, arrayList);

			MeshBuilder.addCutEdge(edgeList, v4, v13, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v5, v14, new ArrayList<>());

			arrayList = new ArrayList<>();
				arrayList.add(v19);
			// x 0.75 spans only the middle band, through v19 at y 0.5 where the short horizontal
			// starts; the other four verticals each span only the bottom or top band.
			MeshBuilder.addCutEdge(edgeList, v15, v18, arrayList);

			MeshBuilder.addCutEdge(edgeList, v16, v6, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v17, v7, new ArrayList<>());
		}

		ArrayList<Quadrangle> quadList = new ArrayList<>();
		{
			MeshBuilder.addQuad(quadList, v0, v4, v13, v8);
			MeshBuilder.addQuad(quadList, v4, v5, v14, v13);
			MeshBuilder.addQuad(quadList, v5, v1, v10, v14);
			// The wide quad's bottom side passes v13 and v14 and its top side v16 and v17 without
			// using them as corners.
			MeshBuilder.addQuad(quadList, v8, v15, v18, v9);
			MeshBuilder.addQuad(quadList, v15, v10, v11, v19);
			MeshBuilder.addQuad(quadList, v19, v11, v12, v18);
			MeshBuilder.addQuad(quadList, v9, v16, v6, v2);
			MeshBuilder.addQuad(quadList, v16, v17, v7, v6);
			MeshBuilder.addQuad(quadList, v17, v12, v3, v7);
		}

		return new QuadrangleState(quadList, vertexList, edgeList);
	}

	/**
	 * y 0.54 crosses the full width. Below it a left quad x 0 to 0.4 is full height, and x 0.7
	 * splits the rest into a middle column cut at y 0.2 and a right column cut at y 0.34; above it
	 * x 0.3 and 0.6 make three quads, the leftmost cut at y 0.77.
	 */
	private static QuadrangleState createWideMesh() {
		Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
		ArrayList<Edge> edgeList;

		ArrayList<Vertex> vertexList = new ArrayList<>();
		{
			v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
			v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
			v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
			v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

			v4  = MeshBuilder.addVertex(vertexList, 0.40f, 0.00f);
			v5  = MeshBuilder.addVertex(vertexList, 0.70f, 0.00f);
			v6  = MeshBuilder.addVertex(vertexList, 0.30f, 1.00f);
			v7  = MeshBuilder.addVertex(vertexList, 0.60f, 1.00f);

			v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.54f);
			v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.77f);
			v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.34f);
			v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.54f);

			v12 = MeshBuilder.addVertex(vertexList, 0.40f, 0.20f);
			v13 = MeshBuilder.addVertex(vertexList, 0.70f, 0.20f);
			v14 = MeshBuilder.addVertex(vertexList, 0.70f, 0.34f);
			v15 = MeshBuilder.addVertex(vertexList, 0.30f, 0.77f);
			v16 = MeshBuilder.addVertex(vertexList, 0.30f, 0.54f);
			v17 = MeshBuilder.addVertex(vertexList, 0.40f, 0.54f);
			v18 = MeshBuilder.addVertex(vertexList, 0.60f, 0.54f);
			v19 = MeshBuilder.addVertex(vertexList, 0.70f, 0.54f);
		}

		edgeList = new ArrayList<>();
		{
			ArrayList<Vertex> arrayList;
			arrayList = new ArrayList<>();
				arrayList.add(v4);
				arrayList.add(v5);
			MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v6);
				arrayList.add(v7);
			MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v8);
				arrayList.add(v9);
			MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v10);
				arrayList.add(v11);
			MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

			// y 0.2 is an interior segment from v12 (x 0.4) to v13 (x 0.7) that touches neither
			// side of the square.
			MeshBuilder.addBorderEdge(edgeList, v12, v13, new ArrayList<>());

			MeshBuilder.addBorderEdge(edgeList, v14, v10, new ArrayList<>());

			arrayList = new ArrayList<>();
				arrayList.add(v16);
				arrayList.add(v17);
				arrayList.add(v18);
				arrayList.add(v19);
			// y 0.54 lists v16, v17, v18 and v19 at x 0.3, 0.4, 0.6 and 0.7, the ends of the
			// verticals below and above it.
			MeshBuilder.addBorderEdge(edgeList, v8, v11, arrayList);

			MeshBuilder.addBorderEdge(edgeList, v9, v15, new ArrayList<>());

			arrayList = new ArrayList<>();
				arrayList.add(v12);
			// x 0.4 runs from the bottom to y 0.54 through v12, so the left end of the y 0.2
			// segment lies on it.
			MeshBuilder.addCutEdge(edgeList, v4, v17, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v13);
				arrayList.add(v14);
			MeshBuilder.addCutEdge(edgeList, v5, v19, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v15);
			MeshBuilder.addCutEdge(edgeList, v16, v6, arrayList);

			MeshBuilder.addCutEdge(edgeList, v18, v7, new ArrayList<>());
		}

		ArrayList<Quadrangle> quadList = new ArrayList<>();
		{
			MeshBuilder.addQuad(quadList, v0, v4, v17, v8);
			MeshBuilder.addQuad(quadList, v4, v5, v13, v12);
			MeshBuilder.addQuad(quadList, v12, v13, v19, v17);
			MeshBuilder.addQuad(quadList, v5, v1, v10, v14);
			MeshBuilder.addQuad(quadList, v14, v10, v11, v19);
			MeshBuilder.addQuad(quadList, v8, v16, v15, v9);
			MeshBuilder.addQuad(quadList, v9, v15, v6, v2);
			MeshBuilder.addQuad(quadList, v16, v18, v7, v6);
			MeshBuilder.addQuad(quadList, v18, v11, v3, v7);
		}

		return new QuadrangleState(quadList, vertexList, edgeList);
	}

	/**
	 * Horizontals at y 0.38 and 0.72 cross the full width: the bottom band holds two quads split
	 * at x 0.5, the middle band three split at x 0.33 and 0.67, the top band four split at x 0.25,
	 * 0.5 and 0.75.
	 */
	private static QuadrangleState createTallMesh() {
		Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
		ArrayList<Edge> edgeList;

		ArrayList<Vertex> vertexList = new ArrayList<>();
		{
			v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
			v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
			v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
			v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

			v4  = MeshBuilder.addVertex(vertexList, 0.50f, 0.00f);
			v5  = MeshBuilder.addVertex(vertexList, 0.25f, 1.00f);
			v6  = MeshBuilder.addVertex(vertexList, 0.50f, 1.00f);
			v7  = MeshBuilder.addVertex(vertexList, 0.75f, 1.00f);

			v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.38f);
			v9  = MeshBuilder.addVertex(vertexList, 0.00f, 0.72f);
			v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.38f);
			v11 = MeshBuilder.addVertex(vertexList, 1.00f, 0.72f);

			v12 = MeshBuilder.addVertex(vertexList, 0.33f, 0.38f);
			v13 = MeshBuilder.addVertex(vertexList, 0.50f, 0.38f);
			v14 = MeshBuilder.addVertex(vertexList, 0.67f, 0.38f);
			v15 = MeshBuilder.addVertex(vertexList, 0.25f, 0.72f);
			v16 = MeshBuilder.addVertex(vertexList, 0.33f, 0.72f);
			v17 = MeshBuilder.addVertex(vertexList, 0.50f, 0.72f);
			v18 = MeshBuilder.addVertex(vertexList, 0.67f, 0.72f);
			v19 = MeshBuilder.addVertex(vertexList, 0.75f, 0.72f);
		}

		edgeList = new ArrayList<>();
		{
			ArrayList<Vertex> arrayList;
			arrayList = new ArrayList<>();
				arrayList.add(v4);
			MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v5);
				arrayList.add(v6);
				arrayList.add(v7);
			MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v8);
				arrayList.add(v9);
			MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v10);
				arrayList.add(v11);
			MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v12);
				arrayList.add(v13);
				arrayList.add(v14);
			MeshBuilder.addBorderEdge(edgeList, v8, v10, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v15);
				arrayList.add(v16);
				arrayList.add(v17);
				arrayList.add(v18);
				arrayList.add(v19);
			// y 0.72 carries five inner points by rising x (0.25, 0.33, 0.5, 0.67, 0.75): the
			// middle band's verticals end at 0.33 and 0.67 and the top band's start at 0.25, 0.5
			// and 0.75.
			MeshBuilder.addBorderEdge(edgeList, v9, v11, arrayList);

			// Every vertical here spans exactly one band, so none has inner points.
			MeshBuilder.addCutEdge(edgeList, v4, v13, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v12, v16, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v14, v18, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v15, v5, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v17, v6, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v19, v7, new ArrayList<>());
		}

		ArrayList<Quadrangle> quadList = new ArrayList<>();
		{
			MeshBuilder.addQuad(quadList, v0, v4, v13, v8);
			MeshBuilder.addQuad(quadList, v4, v1, v10, v13);
			MeshBuilder.addQuad(quadList, v8, v12, v16, v9);
			MeshBuilder.addQuad(quadList, v12, v14, v18, v16);
			MeshBuilder.addQuad(quadList, v14, v10, v11, v18);
			MeshBuilder.addQuad(quadList, v9, v15, v5, v2);
			MeshBuilder.addQuad(quadList, v15, v17, v6, v5);
			MeshBuilder.addQuad(quadList, v17, v19, v7, v6);
			MeshBuilder.addQuad(quadList, v19, v11, v3, v7);
		}

		return new QuadrangleState(quadList, vertexList, edgeList);
	}

	/**
	 * y 0.31 crosses the full width, and verticals at x 0.33 and 0.67 rise from it to the top.
	 * Below it two quads split at x 0.5; above it the side strips are cut at y 0.65, and the
	 * middle strip at y 0.54 and 0.77.
	 */
	private static QuadrangleState createDiamondMesh() {
		Vertex v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14, v15, v16, v17, v18, v19;
		ArrayList<Edge> edgeList;

		ArrayList<Vertex> vertexList = new ArrayList<>();
		{
			v0  = MeshBuilder.addVertex(vertexList, 0.00f, 0.00f);
			v1  = MeshBuilder.addVertex(vertexList, 1.00f, 0.00f);
			v2  = MeshBuilder.addVertex(vertexList, 0.00f, 1.00f);
			v3  = MeshBuilder.addVertex(vertexList, 1.00f, 1.00f);

			v4  = MeshBuilder.addVertex(vertexList, 0.50f, 0.00f);
			v5  = MeshBuilder.addVertex(vertexList, 0.33f, 1.00f);
			v6  = MeshBuilder.addVertex(vertexList, 0.67f, 1.00f);

			v7  = MeshBuilder.addVertex(vertexList, 0.00f, 0.31f);
			v8  = MeshBuilder.addVertex(vertexList, 0.00f, 0.65f);
			v9  = MeshBuilder.addVertex(vertexList, 1.00f, 0.31f);
			v10 = MeshBuilder.addVertex(vertexList, 1.00f, 0.65f);

			v11 = MeshBuilder.addVertex(vertexList, 0.33f, 0.31f);
			v12 = MeshBuilder.addVertex(vertexList, 0.50f, 0.31f);
			v13 = MeshBuilder.addVertex(vertexList, 0.67f, 0.31f);
			v14 = MeshBuilder.addVertex(vertexList, 0.33f, 0.54f);
			v15 = MeshBuilder.addVertex(vertexList, 0.33f, 0.65f);
			v16 = MeshBuilder.addVertex(vertexList, 0.33f, 0.77f);
			v17 = MeshBuilder.addVertex(vertexList, 0.67f, 0.54f);
			v18 = MeshBuilder.addVertex(vertexList, 0.67f, 0.65f);
			v19 = MeshBuilder.addVertex(vertexList, 0.67f, 0.77f);
		}

		edgeList = new ArrayList<>();
		{
			ArrayList<Vertex> arrayList;
			arrayList = new ArrayList<>();
				arrayList.add(v4);
			MeshBuilder.addEdge(edgeList, v0, v1, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v5);
				arrayList.add(v6);
			MeshBuilder.addEdge(edgeList, v2, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v7);
				arrayList.add(v8);
			MeshBuilder.addEdge(edgeList, v0, v2, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v9);
				arrayList.add(v10);
			MeshBuilder.addEdge(edgeList, v1, v3, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v11);
				arrayList.add(v12);
				arrayList.add(v13);
			// y 0.31 lists v11, v12 and v13 at x 0.33, 0.5 and 0.67: v12 is where the bottom
			// vertical ends, and v11 and v13 are where the two upper verticals start.
			MeshBuilder.addBorderEdge(edgeList, v7, v9, arrayList);

			MeshBuilder.addBorderEdge(edgeList, v8, v15, new ArrayList<>());

			MeshBuilder.addBorderEdge(edgeList, v14, v17, new ArrayList<>());

			MeshBuilder.addBorderEdge(edgeList, v16, v19, new ArrayList<>());

			MeshBuilder.addBorderEdge(edgeList, v18, v10, new ArrayList<>());

			MeshBuilder.addCutEdge(edgeList, v4, v12, new ArrayList<>());

			arrayList = new ArrayList<>();
				arrayList.add(v14);
				arrayList.add(v15);
				arrayList.add(v16);
			// Each upper vertical lists three inner points by rising y, 0.54, 0.65 and 0.77, where
			// the side strips' y 0.65 line and the middle strip's two lines meet it.
			MeshBuilder.addCutEdge(edgeList, v11, v5, arrayList);

			arrayList = new ArrayList<>();
				arrayList.add(v17);
				arrayList.add(v18);
				arrayList.add(v19);
			MeshBuilder.addCutEdge(edgeList, v13, v6, arrayList);
		}

		ArrayList<Quadrangle> quadList = new ArrayList<>();
		{
			// The middle strip's quads are 0.34 wide; the lowest, v11, v13, v17, v14, covers y
			// 0.31 to 0.54, area 0.34 × 0.23 = 0.0782.
			MeshBuilder.addQuad(quadList, v0, v4, v12, v7);
			MeshBuilder.addQuad(quadList, v4, v1, v9, v12);
			MeshBuilder.addQuad(quadList, v7, v11, v15, v8);
			MeshBuilder.addQuad(quadList, v8, v15, v5, v2);
			MeshBuilder.addQuad(quadList, v11, v13, v17, v14);
			MeshBuilder.addQuad(quadList, v14, v17, v19, v16);
			MeshBuilder.addQuad(quadList, v16, v19, v6, v5);
			MeshBuilder.addQuad(quadList, v13, v9, v10, v18);
			MeshBuilder.addQuad(quadList, v18, v10, v3, v6);
		}

		return new QuadrangleState(quadList, vertexList, edgeList);
	}
}
