/*
 * Builds the mesh templates of the edge cut group, each a QuadrangleState that splits the unit
 * square along one dividing line into two quadrangles, picked by variant. Every layout adds the
 * four corners first through MeshBuilder, then points on the sides and side edges carrying those
 * points. It then adds the dividing line as a border or cut edge, followed by the two quadrangles.
 * Variants 2 and 3 also build separate edge vertices so that the two pieces are offset along the
 * dividing line. Variant 0 and any unknown variant give the default layout.
 */
package com.fenleza.mesh.template;

import java.util.ArrayList;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;

/**
 * class EdgeCutLayouts
 * 
 * Mesh templates of the edge cut group.
 * 
 * It defines the routines of creating layouts of the edge cut group.
 */
public final class EdgeCutLayouts {

	// ######################## builder ########################

	public static QuadrangleState createLayout(int variant) {
		// Variants 1 and 5 split left from right with a cut edge, while the default and variant 4
		// split top from bottom with a border edge. Variants 2 and 3 split with an offset between
		// the pieces. Values outside 1 to 5 fall back to the default.
		switch (variant) {
			case 0: return createDefaultLayout();

			// Straight split at x 0.50: v4 and v5 are the midpoints of the top and bottom sides,
			// and the cut edge v4–v5 is shared by the left and right quadrangles.
			case 1: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex  v0 = MeshBuilder.addVertex(vertices, 0.00f, 0.00f);
				final Vertex  v1 = MeshBuilder.addVertex(vertices, 1.00f, 0.00f);
				final Vertex  v2 = MeshBuilder.addVertex(vertices, 0.00f, 1.00f);
				final Vertex  v3 = MeshBuilder.addVertex(vertices, 1.00f, 1.00f);
				final Vertex  v4 = MeshBuilder.addVertex(vertices, 0.50f, 0.00f);
				final Vertex  v5 = MeshBuilder.addVertex(vertices, 0.50f, 1.00f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices4 = new ArrayList<>();
				vertices4.add(v4);
				MeshBuilder.addEdge(edges, v0, v1, vertices4);
				final ArrayList<Vertex> vertices5 = new ArrayList<>();
				vertices5.add(v5);
				MeshBuilder.addEdge(edges, v2, v3, vertices5);
				MeshBuilder.addEdge(edges, v0, v2, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v1, v3, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v4, v5, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				// Both quadrangles list their corners around their outline, the left one starting
				// at v0 and the right one at v4, so both turn the same way.
				MeshBuilder.addQuad(quadrangles, v0, v4, v5, v2);
				MeshBuilder.addQuad(quadrangles, v4, v1, v3, v5);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Offset split: the side points sit at y 0.25 and 1 on the left side and at y 0 and
			// 0.75 on the right side. The edge vertices v10 to v13 lie along x 0.50 at heights 0,
			// 0.25, 0.75 and 1.
			case 2: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex  v0 = MeshBuilder.addVertex(vertices,  0.00f,  0.00f);
				final Vertex  v1 = MeshBuilder.addVertex(vertices,  1.00f,  0.00f);
				final Vertex  v2 = MeshBuilder.addVertex(vertices,  0.00f,  1.00f);
				final Vertex  v3 = MeshBuilder.addVertex(vertices,  1.00f,  1.00f);
				final Vertex  v4 = MeshBuilder.addVertex(vertices,  0.50f,  0.00f);
				final Vertex  v5 = MeshBuilder.addVertex(vertices,  0.50f,  1.00f);
				// v6 to v13 come from addEdgeVertex, while v4 and v5 come from addVertex at the
				// same points as v10 and v13. The quadrangles are built from the edge vertices,
				// not from v4 or v5.
				final Vertex  v6 = MeshBuilder.addEdgeVertex(vertices,  0.00f,  0.25f);
				final Vertex  v7 = MeshBuilder.addEdgeVertex(vertices,  0.00f,  1.00f);
				final Vertex  v8 = MeshBuilder.addEdgeVertex(vertices,  1.00f,  0.00f);
				final Vertex  v9 = MeshBuilder.addEdgeVertex(vertices,  1.00f,  0.75f);
				    Vertex v10 = MeshBuilder.addEdgeVertex(vertices,  0.50f,  0.00f);
				    Vertex v11 = MeshBuilder.addEdgeVertex(vertices,  0.50f,  0.25f);
				    Vertex v12 = MeshBuilder.addEdgeVertex(vertices,  0.50f,  0.75f);
				    Vertex v13 = MeshBuilder.addEdgeVertex(vertices,  0.50f,  1.00f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices4 = new ArrayList<>();
				vertices4.add(v4);
				MeshBuilder.addEdge(edges, v0, v1, vertices4);
				final ArrayList<Vertex> vertices5 = new ArrayList<>();
				vertices5.add(v5);
				MeshBuilder.addEdge(edges, v2, v3, vertices5);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v6);
				vertices67.add(v7);
				MeshBuilder.addEdge(edges, v0, v2, vertices67);
				final ArrayList<Vertex> vertices89 = new ArrayList<>();
				vertices89.add(v8);
				vertices89.add(v9);
				MeshBuilder.addEdge(edges, v1, v3, vertices89);
				// The four cut vertices are passed in order from y 0 to y 1, following the cut
				// edge from v4 to v5.
				final ArrayList<Vertex> cutVertices = new ArrayList<>();
				cutVertices.add(v10);
				cutVertices.add(v11);
				cutVertices.add(v12);
				cutVertices.add(v13);
				MeshBuilder.addCutEdge(edges, v4, v5, cutVertices);
				// Border edges close the pieces across the width: v6–v11 and v7–v13 bound the left
				// piece at y 0.25 and 1, and v10–v8 and v12–v9 bound the right piece at y 0 and
				// 0.75.
				MeshBuilder.addBorderEdge(edges, v6,  v11, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v7,  v13, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v10, v8, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v12, v9, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				// The left piece spans x 0 to 0.50 and y 0.25 to 1, and the right piece x 0.50 to
				// 1 and y 0 to 0.75. Each is therefore 0.75 tall, and they are shifted 0.25 apart
				// along the cut.
				MeshBuilder.addQuad(quadrangles, v6, v11, v13, v7);
				MeshBuilder.addQuad(quadrangles, v10, v8, v9, v12);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Counterpart of variant 2 turned the other way, with the roles swapped. The middle
			// line at y 0.50 is the border edge carrying the edge vertices at x 0, 0.25, 0.75 and
			// 1, and the pieces' upright sides are cut edges.
			case 3: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex  v0 = MeshBuilder.addVertex(vertices,  0.00f,  0.00f);
				final Vertex  v1 = MeshBuilder.addVertex(vertices,  1.00f,  0.00f);
				final Vertex  v2 = MeshBuilder.addVertex(vertices,  0.00f,  1.00f);
				final Vertex  v3 = MeshBuilder.addVertex(vertices,  1.00f,  1.00f);
				final Vertex  v4 = MeshBuilder.addEdgeVertex(vertices,  0.25f,  0.00f);
				final Vertex  v5 = MeshBuilder.addEdgeVertex(vertices,  1.00f,  0.00f);
				final Vertex  v6 = MeshBuilder.addEdgeVertex(vertices,  0.00f,  1.00f);
				final Vertex  v7 = MeshBuilder.addEdgeVertex(vertices,  0.75f,  1.00f);
				    Vertex v8 = MeshBuilder.addVertex(vertices,  0.00f,  0.50f);
				    Vertex v9 = MeshBuilder.addVertex(vertices,  1.00f,  0.50f);
				    Vertex v10 = MeshBuilder.addEdgeVertex(vertices,  0.00f,  0.50f);
				    Vertex v11 = MeshBuilder.addEdgeVertex(vertices,  0.25f,  0.50f);
				    Vertex v12 = MeshBuilder.addEdgeVertex(vertices,  0.75f,  0.50f);
				    Vertex v13 = MeshBuilder.addEdgeVertex(vertices,  1.00f,  0.50f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices45 = new ArrayList<>();
				vertices45.add(v4);
				vertices45.add(v5);
				MeshBuilder.addEdge(edges, v0, v1, vertices45);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v6);
				vertices67.add(v7);
				MeshBuilder.addEdge(edges, v2, v3, vertices67);
				final ArrayList<Vertex> vertices8 = new ArrayList<>();
				vertices8.add(v8);
				MeshBuilder.addEdge(edges, v0, v2, vertices8);
				final ArrayList<Vertex> vertices9 = new ArrayList<>();
				vertices9.add(v9);
				MeshBuilder.addEdge(edges, v1, v3, vertices9);
				final ArrayList<Vertex> cutVertices = new ArrayList<>();
				cutVertices.add(v10);
				cutVertices.add(v11);
				cutVertices.add(v12);
				cutVertices.add(v13);
				MeshBuilder.addBorderEdge(edges, v8, v9, cutVertices);
				MeshBuilder.addCutEdge(edges, v4, v11, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v5, v13, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v10, v6, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v12, v7, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				// The upper piece spans x 0.25 to 1 and y 0 to 0.50, and the lower piece x 0 to
				// 0.75 and y 0.50 to 1. Each is 0.75 wide, and they are shifted 0.25 apart.
				MeshBuilder.addQuad(quadrangles, v4, v5, v13, v11);
				MeshBuilder.addQuad(quadrangles, v10, v12, v7, v6);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Slanted split across the width: the dividing border edge runs from y 0.40 on the
			// left side to y 0.60 on the right. The upper quadrangle is therefore 0.40 tall at x 0
			// and 0.60 tall at x 1.
			case 4: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				    Vertex  v0 = MeshBuilder.addVertex(vertices,  0.00f,  0.00f);
				    Vertex  v1 = MeshBuilder.addVertex(vertices,  1.00f,  0.00f);
				    Vertex  v2 = MeshBuilder.addVertex(vertices,  0.00f,  1.00f);
				    Vertex  v3 = MeshBuilder.addVertex(vertices,  1.00f,  1.00f);
				    Vertex  v4 = MeshBuilder.addVertex(vertices,  0.00f,  0.40f);
				    Vertex  v5 = MeshBuilder.addVertex(vertices,  1.00f,  0.60f);

				final ArrayList<Edge> edges = new ArrayList<>();
				MeshBuilder.addEdge(edges, v0, v1, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v2, v3, new ArrayList<Vertex>());
				final ArrayList<Vertex> vertices45 = new ArrayList<>();
				vertices45.add(v4);
				MeshBuilder.addEdge(edges, v0, v2, vertices45);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v5);
				MeshBuilder.addEdge(edges, v1, v3, vertices67);
				MeshBuilder.addBorderEdge(edges, v4, v5, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				MeshBuilder.addQuad(quadrangles, v0, v1, v5, v4);
				MeshBuilder.addQuad(quadrangles, v4, v5, v3, v2);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Slanted split between left and right: the cut edge runs from x 0.60 on the top side
			// to x 0.40 on the bottom side. The left quadrangle is therefore 0.60 wide at y 0 and
			// 0.40 wide at y 1.
			case 5: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex  v0 = MeshBuilder.addVertex(vertices,  0.00f,  0.00f);
				final Vertex  v1 = MeshBuilder.addVertex(vertices,  1.00f,  0.00f);
				final Vertex  v2 = MeshBuilder.addVertex(vertices,  0.00f,  1.00f);
				final Vertex  v3 = MeshBuilder.addVertex(vertices,  1.00f,  1.00f);
				final Vertex  v4 = MeshBuilder.addVertex(vertices,  0.60f,  0.00f);
				final Vertex  v5 = MeshBuilder.addVertex(vertices,  0.40f,  1.00f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> bridgeVertices = new ArrayList<>();
				bridgeVertices.add(v4);
				MeshBuilder.addEdge(edges, v0, v1, bridgeVertices);
				final ArrayList<Vertex> vertices1 = new ArrayList<>();
				vertices1.add(v5);
				MeshBuilder.addEdge(edges, v2, v3, vertices1);
				MeshBuilder.addEdge(edges, v0, v2, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v1, v3, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v4, v5, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				MeshBuilder.addQuad(quadrangles, v0, v4, v5, v2);
				MeshBuilder.addQuad(quadrangles, v4, v1, v3, v5);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			default: return createDefaultLayout();
		}
	}

	/**
	 * Straight split at y 0.50: v4 and v5 are the midpoints of the left and right sides. The top
	 * and bottom sides carry no extra points, and the border edge v4–v5 is shared by both
	 * quadrangles.
	 */
	private static QuadrangleState createDefaultLayout() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex v0 = MeshBuilder.addVertex(vertices, 0.00f, 0.00f);
		final Vertex v1 = MeshBuilder.addVertex(vertices, 1.00f, 0.00f);
		final Vertex v2 = MeshBuilder.addVertex(vertices, 0.00f, 1.00f);
		final Vertex v3 = MeshBuilder.addVertex(vertices, 1.00f, 1.00f);
		final Vertex v4 = MeshBuilder.addVertex(vertices, 0.00f, 0.50f);
		final Vertex v5 = MeshBuilder.addVertex(vertices, 1.00f, 0.50f);

		final ArrayList<Edge> edges = new ArrayList<>();
		MeshBuilder.addEdge(edges, v0, v1, new ArrayList<Vertex>());
		MeshBuilder.addEdge(edges, v2, v3, new ArrayList<Vertex>());
		final ArrayList<Vertex> vertices45 = new ArrayList<>();
		vertices45.add(v4);
		MeshBuilder.addEdge(edges, v0, v2, vertices45);
		final ArrayList<Vertex> vertices67 = new ArrayList<>();
		vertices67.add(v5);
		MeshBuilder.addEdge(edges, v1, v3, vertices67);
		MeshBuilder.addBorderEdge(edges, v4, v5, new ArrayList<Vertex>());

		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		// The upper quadrangle goes v0, v1, v5, v4 and the lower one v4, v5, v3, v2, so both run
		// around their outline in the same turning direction.
		MeshBuilder.addQuad(quadrangles, v0, v1, v5, v4);
		MeshBuilder.addQuad(quadrangles, v4, v5, v3, v2);

		return new QuadrangleState(quadrangles, vertices, edges);
	}
}
