/*
 * Builds the mesh templates of the corner cut group, each a QuadrangleState of quadrangles,
 * vertices and edges, picked by variant. Every layout places points in the unit square through
 * MeshBuilder. It adds the four corners first, then four points on two opposite sides. It joins
 * those sides as edges that carry the points, adds the inner stretches between the points and two
 * border or cut edges, and ends with one quadrangle between those two edges. Variant 0 and any
 * unknown variant give the default layout.
 */
package com.fenleza.mesh.template;

import java.util.ArrayList;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;

/**
 * class CornerCutLayouts
 * 
 * Mesh templates of the corner cut group.
 * 
 * It defines the routines of creating layouts of the corner cut group.
 */
public final class CornerCutLayouts {

	// ######################## builder ########################

	public static QuadrangleState createLayout(int variant) {
		// Variants 1 and 3 make bands running between the left and right sides and finish them
		// with border edges. Variants 2 and 4 make bands between the top and bottom sides and use
		// cut edges instead. Any value outside 1 to 4, negative ones included, falls to the
		// default layout.
		switch (variant) {
			case 0: return createDefaultLayout();

			// Straight band across the width: v4 and v5 sit at heights 0.15 and 0.85 on the left
			// side, and v6 and v7 at the same heights on the right. The band therefore spans the
			// full width and 0.70 of the height.
			case 1: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex v0 = MeshBuilder.addVertex(vertices, 0.00f,  0.00f);
				final Vertex v1 = MeshBuilder.addVertex(vertices, 1.00f,  0.00f);
				final Vertex v2 = MeshBuilder.addVertex(vertices, 0.00f,  1.00f);
				final Vertex v3 = MeshBuilder.addVertex(vertices, 1.00f,  1.00f);
				final Vertex v4 = MeshBuilder.addVertex(vertices, 0.00f,  0.15f);
				final Vertex v5 = MeshBuilder.addVertex(vertices, 0.00f,  0.85f);
				final Vertex v6 = MeshBuilder.addVertex(vertices, 1.00f,  0.15f);
				final Vertex v7 = MeshBuilder.addVertex(vertices, 1.00f,  0.85f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices45 = new ArrayList<>();
				vertices45.add(v4);
				vertices45.add(v5);
				// The left side v0–v2 is given v4 and v5 as the points lying on it, listed in
				// order from v0, and the right side v1–v3 gets v6 and v7 the same way.
				MeshBuilder.addEdge(edges, v0, v2, vertices45);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v6);
				vertices67.add(v7);
				MeshBuilder.addEdge(edges, v1, v3, vertices67);
				// The inner stretches v4–v5 and v6–v7 are the band's own left and right sides,
				// while the two border edges below form its lines across.
				MeshBuilder.addEdge(edges, v4, v5, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v6, v7, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v4, v6, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v5, v7, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				// Corners go around the band from (0, 0.15) to (1, 0.15) to (1, 0.85) to (0,
				// 0.85), so each consecutive pair is one of its sides; listing them in another
				// order would pair opposite corners.
				MeshBuilder.addQuad(quadrangles, v4, v6, v7, v5);

				return new QuadrangleState(quadrangles, vertices, edges);
			}
			// Counterpart of variant 1 turned the other way: the points sit at x 0.15 and 0.85 on
			// the top and bottom sides, giving a full height band 0.70 wide. Its lines v4–v6 and
			// v5–v7 are cut edges rather than border edges.
			case 2: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex v0 = MeshBuilder.addVertex(vertices, 0.00f,  0.00f);
				final Vertex v1 = MeshBuilder.addVertex(vertices, 1.00f,  0.00f);
				final Vertex v2 = MeshBuilder.addVertex(vertices, 0.00f,  1.00f);
				final Vertex v3 = MeshBuilder.addVertex(vertices, 1.00f,  1.00f);
				final Vertex v4 = MeshBuilder.addVertex(vertices, 0.15f,  0.00f);
				final Vertex v5 = MeshBuilder.addVertex(vertices, 0.85f,  0.00f);
				final Vertex v6 = MeshBuilder.addVertex(vertices, 0.15f,  1.00f);
				final Vertex v7 = MeshBuilder.addVertex(vertices, 0.85f,  1.00f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices45 = new ArrayList<>();
				vertices45.add(v4);
				vertices45.add(v5);
				MeshBuilder.addEdge(edges, v0, v1, vertices45);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v6);
				vertices67.add(v7);
				MeshBuilder.addEdge(edges, v2, v3, vertices67);
				MeshBuilder.addEdge(edges, v4, v5, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v6, v7, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v4, v6, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v5, v7, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				MeshBuilder.addQuad(quadrangles, v4, v5, v7, v6);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Slanted band: the left points sit at 0.25 and 0.95 and the right points at 0.05 and
			// 0.75, so each line shifts by 0.20 across the width. For example, the upper line runs
			// from y 0.25 at x 0 to y 0.05 at x 1, while the band stays 0.70 tall on both sides.
			case 3: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex v0 = MeshBuilder.addVertex(vertices, 0.00f,  0.00f);
				final Vertex v1 = MeshBuilder.addVertex(vertices, 1.00f,  0.00f);
				final Vertex v2 = MeshBuilder.addVertex(vertices, 0.00f,  1.00f);
				final Vertex v3 = MeshBuilder.addVertex(vertices, 1.00f,  1.00f);
				final Vertex v4 = MeshBuilder.addVertex(vertices, 0.00f,  0.25f);
				final Vertex v5 = MeshBuilder.addVertex(vertices, 0.00f,  0.95f);
				final Vertex v6 = MeshBuilder.addVertex(vertices, 1.00f,  0.05f);
				final Vertex v7 = MeshBuilder.addVertex(vertices, 1.00f,  0.75f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices45 = new ArrayList<>();
				vertices45.add(v4);
				vertices45.add(v5);
				MeshBuilder.addEdge(edges, v0, v2, vertices45);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v6);
				vertices67.add(v7);
				MeshBuilder.addEdge(edges, v1, v3, vertices67);
				MeshBuilder.addEdge(edges, v4, v5, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v6, v7, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v4, v6, new ArrayList<Vertex>());
				MeshBuilder.addBorderEdge(edges, v5, v7, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				MeshBuilder.addQuad(quadrangles, v4, v6, v7, v5);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Slanted form of variant 2: the top points sit at x 0.25 and 0.95 and the bottom
			// points at 0.05 and 0.75, so each cut edge shifts 0.20 over the height and the band
			// stays 0.70 wide.
			case 4: {
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex v0 = MeshBuilder.addVertex(vertices, 0.00f,  0.00f);
				final Vertex v1 = MeshBuilder.addVertex(vertices, 1.00f,  0.00f);
				final Vertex v2 = MeshBuilder.addVertex(vertices, 0.00f,  1.00f);
				final Vertex v3 = MeshBuilder.addVertex(vertices, 1.00f,  1.00f);
				final Vertex v4 = MeshBuilder.addVertex(vertices, 0.25f,  0.00f);
				final Vertex v5 = MeshBuilder.addVertex(vertices, 0.95f,  0.00f);
				final Vertex v6 = MeshBuilder.addVertex(vertices, 0.05f,  1.00f);
				final Vertex v7 = MeshBuilder.addVertex(vertices, 0.75f,  1.00f);

				final ArrayList<Edge> edges = new ArrayList<>();
				final ArrayList<Vertex> vertices45 = new ArrayList<>();
				vertices45.add(v4);
				vertices45.add(v5);
				MeshBuilder.addEdge(edges, v0, v1, vertices45);
				final ArrayList<Vertex> vertices67 = new ArrayList<>();
				vertices67.add(v6);
				vertices67.add(v7);
				MeshBuilder.addEdge(edges, v2, v3, vertices67);
				MeshBuilder.addEdge(edges, v4, v5, new ArrayList<Vertex>());
				MeshBuilder.addEdge(edges, v6, v7, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v4, v6, new ArrayList<Vertex>());
				MeshBuilder.addCutEdge(edges, v5, v7, new ArrayList<Vertex>());

				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				MeshBuilder.addQuad(quadrangles, v4, v5, v7, v6);

				return new QuadrangleState(quadrangles, vertices, edges);
			}

			default: return createDefaultLayout();
		}
	}

	/**
	 * v4 to v7 lie exactly on the four corners, so the single quadrangle covers the whole unit
	 * square while keeping the same vertex, edge and quadrangle structure as variant 1.
	 */
	private static QuadrangleState createDefaultLayout() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex v0 = MeshBuilder.addVertex(vertices, 0.00f,  0.00f);
		final Vertex v1 = MeshBuilder.addVertex(vertices, 1.00f,  0.00f);
		final Vertex v2 = MeshBuilder.addVertex(vertices, 0.00f,  1.00f);
		final Vertex v3 = MeshBuilder.addVertex(vertices, 1.00f,  1.00f);
		final Vertex v4 = MeshBuilder.addVertex(vertices, 0.00f,  0.00f);
		final Vertex v5 = MeshBuilder.addVertex(vertices, 0.00f,  1.00f);
		final Vertex v6 = MeshBuilder.addVertex(vertices, 1.00f,  0.00f);
		final Vertex v7 = MeshBuilder.addVertex(vertices, 1.00f,  1.00f);

		final ArrayList<Edge> edges = new ArrayList<>();
		final ArrayList<Vertex> vertices45 = new ArrayList<>();
		vertices45.add(v4);
		vertices45.add(v5);
		MeshBuilder.addEdge(edges, v0, v2, vertices45);
		final ArrayList<Vertex> vertices67 = new ArrayList<>();
		vertices67.add(v6);
		vertices67.add(v7);
		MeshBuilder.addEdge(edges, v1, v3, vertices67);
		MeshBuilder.addEdge(edges, v4, v5, new ArrayList<Vertex>());
		MeshBuilder.addEdge(edges, v6, v7, new ArrayList<Vertex>());
		MeshBuilder.addBorderEdge(edges, v4, v6, new ArrayList<Vertex>());
		MeshBuilder.addBorderEdge(edges, v5, v7, new ArrayList<Vertex>());

		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		MeshBuilder.addQuad(quadrangles, v4, v6, v7, v5);

		return new QuadrangleState(quadrangles, vertices, edges);
	}
}
