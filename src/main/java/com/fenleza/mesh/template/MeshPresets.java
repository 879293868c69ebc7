/*
 * Builds one of sixteen fixed quad-mesh layouts over the unit square, chosen by an integer index,
 * for use as starting templates. Each layout creates sixteen vertices through
 * MeshBuilder.addVertex, then edges that reuse those same Vertex references, then seven
 * quadrangles, and wraps the three lists in a QuadrangleState. Edges come in three kinds: the four
 * outer sides (addEdge), horizontal interior lines (addBorderEdge) and vertical interior lines
 * (addCutEdge). Each edge carries a handle list naming the vertices that lie on it between its
 * endpoints, ordered from the first endpoint. Coordinates have y growing downward, so y = 0 is the
 * top side, and every quad lists its corners top-left, top-right, bottom-right, bottom-left.
 * Nothing is kept between calls, and each call builds new lists.
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;

import java.util.ArrayList;

/**
 * Factory class for creating preset/template meshes.
 * Each preset defines vertices in normalized [0,1] coordinate space.
 */
public final class MeshPresets {

	/**
	 * Dispatches on index. Indices 1 to 12 build their layout inline, 13 to 15 delegate to named
	 * builders, and 0 or any other value, negatives included, returns the default layout. Every
	 * branch follows the same order: vertices first, because edges and quads take the returned
	 * Vertex objects, then edges, then quads.
	 */
	public static QuadrangleState createPreset(int index) {
		return switch (index) {
			// Index 0 and the fallback branch call the same builder, so they always give identical
			// layouts.
			case 0 -> createDefaultMesh();

			// Layout: a full-height column at x = 0.33. Rows sit at y = 0.3 and 0.6 on the left
			// and at 0.375 and 0.75 on the right. A short column at x = 0.66 splits only the band
			// below the right-hand row at 0.75.
			case 1 -> {
				var vertices = new ArrayList<Vertex>();
				// As in every preset here, v1 to v4 are the corners (0,0), (1,0), (0,1) and (1,1).
				// The outer edges below are built from these four references.
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				// v5 lies on the top side, v6 and v7 on the bottom, v8 and v9 on the left, and v10
				// and v11 on the right. v12 to v16 are interior points where interior lines meet.
				var v5 = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.66f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.3f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.6f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.375f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.75f);
				var v12 = MeshBuilder.addVertex(vertices, 0.33f, 0.3f);
				var v13 = MeshBuilder.addVertex(vertices, 0.33f, 0.375f);
				var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.6f);
				var v15 = MeshBuilder.addVertex(vertices, 0.33f, 0.75f);
				var v16 = MeshBuilder.addVertex(vertices, 0.66f, 0.75f);

				var edges = new ArrayList<Edge>();
				// Each outer edge gets its own handle list holding the side vertices in order from
				// the first endpoint. For example, v1→v3 lists v8 (y = 0.3) before v9 (y = 0.6).
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// Border edges run left to right at constant y. This one stops at v12 on the x =
				// 0.33 column because the 0.3 row exists only on the left of it.
				MeshBuilder.addBorderEdge(edges, v8, v12, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v9, v14, new ArrayList<>());
				// The 0.375 row starts at the column and runs to the right side, so it begins at
				// v13 rather than at a side vertex.
				MeshBuilder.addBorderEdge(edges, v13, v10, new ArrayList<>());
				// v16 at (0.66, 0.75) is where the short column meets this row, so it is listed as
				// a handle instead of being an endpoint.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v16); MeshBuilder.addBorderEdge(edges, v15, v11, handles6);
				// Cut edges run top to bottom at constant x. Here the handles are every quad
				// corner on x = 0.33, in increasing y: 0.3 and 0.6 come from left-side rows, 0.375
				// and 0.75 from right-side rows.
				var handles7 = new ArrayList<Vertex>(); handles7.add(v12); handles7.add(v13); handles7.add(v14); handles7.add(v15); MeshBuilder.addCutEdge(edges, v5, v6, handles7);
				// This cut spans only y 0.75 to 1, so it has no interior points and gets an empty
				// handle list.
				MeshBuilder.addCutEdge(edges, v16, v7, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				// Example corner order for v1, v5, v12, v8: (0,0), (0.33,0), (0.33,0.3), (0,0.3),
				// that is top-left, top-right, bottom-right, bottom-left.
				MeshBuilder.addQuad(quads, v1, v5, v12, v8);
				MeshBuilder.addQuad(quads, v8, v12, v14, v9);
				MeshBuilder.addQuad(quads, v9, v14, v6, v3);
				// The left side of this quad runs from y 0 to 0.375 along the cut and passes v12
				// at 0.3. v12 is a corner only of the left neighbour, so the cut's handle list is
				// what joins the two.
				MeshBuilder.addQuad(quads, v5, v2, v10, v13);
				MeshBuilder.addQuad(quads, v13, v10, v11, v15);
				// These two quads split the bottom-right band at x = 0.66 on either side of the
				// short cut.
				MeshBuilder.addQuad(quads, v15, v16, v7, v6);
				MeshBuilder.addQuad(quads, v16, v11, v4, v7);

				// The constructor takes quads, vertices, edges, which is not the order the lists
				// were built in.
				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: a column at x = 0.5 runs from the top down to a full-width row at y = 0.75.
			// Left of it there is a row at 0.45, right of it a row at 0.3. Below 0.75 the strip is
			// split at x = 0.33 and 0.67 into three quads.
			case 2 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.67f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.45f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.75f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.3f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.75f);
				var v12 = MeshBuilder.addVertex(vertices, 0.5f, 0.3f);
				var v13 = MeshBuilder.addVertex(vertices, 0.5f, 0.45f);
				var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.75f);
				var v15 = MeshBuilder.addVertex(vertices, 0.5f, 0.75f);
				var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.75f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				MeshBuilder.addBorderEdge(edges, v8, v13, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v12, v10, new ArrayList<>());
				// The full-width row carries v14, v15 and v16 (x = 0.33, 0.5, 0.67): the upper
				// column ends at v15, and the two lower short cuts start at v14 and v16.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v14); handles6.add(v15); handles6.add(v16); MeshBuilder.addBorderEdge(edges, v9, v11, handles6);
				// This cut stops at v15 on the 0.75 row instead of reaching the bottom. Its
				// handles are v12 (y = 0.3) and v13 (y = 0.45), the row ends from the right and
				// left sides.
				var handles7 = new ArrayList<Vertex>(); handles7.add(v12); handles7.add(v13); MeshBuilder.addCutEdge(edges, v5, v15, handles7);
				// Two short cuts split the bottom strip. Each spans one band only and so has no
				// handles.
				MeshBuilder.addCutEdge(edges, v14, v6, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v16, v7, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				// The upper-left quad's right side runs from y 0 to 0.45 and passes v12 at 0.3, a
				// corner of the right-hand quad only.
				MeshBuilder.addQuad(quads, v1, v5, v13, v8);
				MeshBuilder.addQuad(quads, v8, v13, v15, v9);
				MeshBuilder.addQuad(quads, v5, v2, v10, v12);
				MeshBuilder.addQuad(quads, v12, v10, v11, v15);
				// The bottom strip holds three quads whose tops lie on the 0.75 row at x = 0,
				// 0.33, 0.67 and 1.
				MeshBuilder.addQuad(quads, v9, v14, v6, v3);
				MeshBuilder.addQuad(quads, v14, v16, v7, v6);
				MeshBuilder.addQuad(quads, v16, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: a full-width row at y = 0.25 with the top strip split at x = 0.33 and 0.67
			// into three quads. Below it, a column at x = 0.5 runs to the bottom, with a row at
			// 0.7 on its left and a row at 0.55 on its right.
			case 3 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.67f, 0.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.25f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.7f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.25f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.55f);
				var v12 = MeshBuilder.addVertex(vertices, 0.5f, 0.55f);
				var v13 = MeshBuilder.addVertex(vertices, 0.5f, 0.7f);
				var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.25f);
				var v15 = MeshBuilder.addVertex(vertices, 0.5f, 0.25f);
				var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.25f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); handles2.add(v6); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The 0.25 row carries the ends of the two short top cuts (v14, v16) and the start
				// of the lower column (v15), ordered by x.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v14); handles6.add(v15); handles6.add(v16); MeshBuilder.addBorderEdge(edges, v8, v10, handles6);
				MeshBuilder.addBorderEdge(edges, v9, v13, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v12, v11, new ArrayList<>());
				// Each of these top cuts spans only y 0 to 0.25, so its handle list is empty.
				MeshBuilder.addCutEdge(edges, v5, v14, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v6, v16, new ArrayList<>());
				// The lower column passes v12 (y = 0.55, from the right-hand row) and v13 (y =
				// 0.7, from the left-hand row).
				var handles7 = new ArrayList<Vertex>(); handles7.add(v12); handles7.add(v13); MeshBuilder.addCutEdge(edges, v15, v7, handles7);

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v14, v8);
				MeshBuilder.addQuad(quads, v5, v6, v16, v14);
				MeshBuilder.addQuad(quads, v6, v2, v10, v16);
				// This quad's top side, from (0,0.25) to (0.5,0.25), passes v14 at x = 0.33, a
				// corner of the quad above it only.
				MeshBuilder.addQuad(quads, v8, v15, v13, v9);
				MeshBuilder.addQuad(quads, v9, v13, v7, v3);
				MeshBuilder.addQuad(quads, v15, v10, v11, v12);
				MeshBuilder.addQuad(quads, v12, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: full-width rows at y = 0.375 and 0.75 cut the square into three bands. The
			// top band is split at x = 0.33, the middle at 0.5, and the bottom at 0.33 and 0.67,
			// giving 2 + 2 + 3 quads.
			case 4 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.67f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.375f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.75f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.375f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.75f);
				var v12 = MeshBuilder.addVertex(vertices, 0.33f, 0.375f);
				var v13 = MeshBuilder.addVertex(vertices, 0.5f, 0.375f);
				var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.75f);
				var v15 = MeshBuilder.addVertex(vertices, 0.5f, 0.75f);
				var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.75f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The upper row carries v12 (x = 0.33), where the top-band split ends, and v13 (x
				// = 0.5), where the middle-band split starts. A border edge's handles collect
				// column ends from both sides of it.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v12); handles6.add(v13); MeshBuilder.addBorderEdge(edges, v8, v10, handles6);
				// The lower row likewise carries the middle split's end v15 and the bottom splits'
				// starts v14 and v16, in increasing x.
				var handles7 = new ArrayList<Vertex>(); handles7.add(v14); handles7.add(v15); handles7.add(v16); MeshBuilder.addBorderEdge(edges, v9, v11, handles7);
				// Every cut in this layout spans a single band, so every one gets an empty handle
				// list.
				MeshBuilder.addCutEdge(edges, v5, v12, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v13, v15, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v14, v6, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v16, v7, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v12, v8);
				// This quad's bottom side runs from v12 (x = 0.33) to v10 (x = 1) and passes v13
				// at 0.5, where the middle-band quads meet below it.
				MeshBuilder.addQuad(quads, v5, v2, v10, v12);
				MeshBuilder.addQuad(quads, v8, v13, v15, v9);
				MeshBuilder.addQuad(quads, v13, v10, v11, v15);
				MeshBuilder.addQuad(quads, v9, v14, v6, v3);
				MeshBuilder.addQuad(quads, v14, v16, v7, v6);
				MeshBuilder.addQuad(quads, v16, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: full-width rows at y = 0.375 and 0.625. The top band is split at x = 0.5,
			// the middle band at 0.33 and 0.67 into three, and the bottom band at 0.5.
			case 5 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.0f, 0.375f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.625f);
				var v9 = MeshBuilder.addVertex(vertices, 1.0f, 0.375f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.625f);
				var v11 = MeshBuilder.addVertex(vertices, 0.33f, 0.375f);
				var v12 = MeshBuilder.addVertex(vertices, 0.5f, 0.375f);
				var v13 = MeshBuilder.addVertex(vertices, 0.67f, 0.375f);
				var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.625f);
				var v15 = MeshBuilder.addVertex(vertices, 0.5f, 0.625f);
				var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.625f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v7); handles4.add(v8); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v9); handles5.add(v10); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// Handles at x = 0.33, 0.5 and 0.67: v12 is where the top split ends, while v11
				// and v13 are where the middle splits start.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v11); handles6.add(v12); handles6.add(v13); MeshBuilder.addBorderEdge(edges, v7, v9, handles6);
				var handles7 = new ArrayList<Vertex>(); handles7.add(v14); handles7.add(v15); handles7.add(v16); MeshBuilder.addBorderEdge(edges, v8, v10, handles7);
				// The four cuts each span one band: v5→v12 at the top, v11→v14 and v13→v16 in the
				// middle, and v15→v6 at the bottom.
				MeshBuilder.addCutEdge(edges, v5, v12, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v11, v14, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v13, v16, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v15, v6, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				// The bottom side of this quad runs from v7 (0,0.375) to v12 (0.5,0.375) and
				// passes v11 at x = 0.33.
				MeshBuilder.addQuad(quads, v1, v5, v12, v7);
				MeshBuilder.addQuad(quads, v5, v2, v9, v12);
				MeshBuilder.addQuad(quads, v7, v11, v14, v8);
				MeshBuilder.addQuad(quads, v11, v13, v16, v14);
				MeshBuilder.addQuad(quads, v13, v9, v10, v16);
				// This quad's top side, from x = 0 to 0.5 on the 0.625 row, passes v14 at x =
				// 0.33, which the middle-band quads use as a corner.
				MeshBuilder.addQuad(quads, v8, v15, v6, v3);
				MeshBuilder.addQuad(quads, v15, v10, v4, v6);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: staggered columns. One at x = 0.33 runs from the top to y = 0.625, and one
			// at x = 0.67 runs from 0.375 to the bottom. The rows around them enclose a central
			// quad from (0.33,0.375) to (0.67,0.625).
			case 6 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.67f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.0f, 0.27f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.625f);
				var v9 = MeshBuilder.addVertex(vertices, 1.0f, 0.375f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.73f);
				var v11 = MeshBuilder.addVertex(vertices, 0.33f, 0.625f);
				var v12 = MeshBuilder.addVertex(vertices, 0.67f, 0.375f);
				var v13 = MeshBuilder.addVertex(vertices, 0.33f, 0.27f);
				var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.375f);
				var v15 = MeshBuilder.addVertex(vertices, 0.67f, 0.625f);
				var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.73f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v7); handles4.add(v8); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v9); handles5.add(v10); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// Left-side rows are at y = 0.27 and 0.625, right-side rows at 0.375 and 0.73.
				// Each row ends on whichever column stops it.
				MeshBuilder.addBorderEdge(edges, v7, v13, new ArrayList<>());
				// The 0.375 row starts on the first column at v14 and passes v12 at x = 0.67,
				// where the second column begins.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v12); MeshBuilder.addBorderEdge(edges, v14, v9, handles6);
				// The 0.625 row runs from the left side to v15 on the second column, passing v11
				// where the first column ends.
				var handles7 = new ArrayList<Vertex>(); handles7.add(v11); MeshBuilder.addBorderEdge(edges, v8, v15, handles7);
				MeshBuilder.addBorderEdge(edges, v16, v10, new ArrayList<>());
				// The first column passes v13 (y = 0.27) and v14 (y = 0.375) before ending at v11
				// (y = 0.625).
				var handles8 = new ArrayList<Vertex>(); handles8.add(v13); handles8.add(v14); MeshBuilder.addCutEdge(edges, v5, v11, handles8);
				// The second column passes v15 (y = 0.625) and v16 (y = 0.73) on its way from v12
				// to the bottom side.
				var handles9 = new ArrayList<Vertex>(); handles9.add(v15); handles9.add(v16); MeshBuilder.addCutEdge(edges, v12, v6, handles9);

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v13, v7);
				MeshBuilder.addQuad(quads, v7, v13, v11, v8);
				MeshBuilder.addQuad(quads, v5, v2, v9, v14);
				// The central quad is bounded on all four sides by interior edges: the two rows
				// above and below, and the two columns left and right.
				MeshBuilder.addQuad(quads, v14, v12, v15, v11);
				MeshBuilder.addQuad(quads, v8, v15, v6, v3);
				MeshBuilder.addQuad(quads, v12, v9, v10, v16);
				MeshBuilder.addQuad(quads, v16, v10, v4, v6);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: the index-6 layout mirrored left to right. Column x values 0.33 and 0.67
			// swap, and the left and right row heights trade places.
			case 7 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.67f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.0f, 0.375f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.73f);
				var v9 = MeshBuilder.addVertex(vertices, 1.0f, 0.27f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.625f);
				var v11 = MeshBuilder.addVertex(vertices, 0.33f, 0.375f);
				var v12 = MeshBuilder.addVertex(vertices, 0.67f, 0.625f);
				var v13 = MeshBuilder.addVertex(vertices, 0.67f, 0.27f);
				var v14 = MeshBuilder.addVertex(vertices, 0.67f, 0.375f);
				var v15 = MeshBuilder.addVertex(vertices, 0.33f, 0.625f);
				var v16 = MeshBuilder.addVertex(vertices, 0.33f, 0.73f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v7); handles4.add(v8); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v9); handles5.add(v10); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// Right-side rows are at y = 0.27 and 0.625, left-side rows at 0.375 and 0.73,
				// matching the mirror of the previous case.
				MeshBuilder.addBorderEdge(edges, v13, v9, new ArrayList<>());
				// The 0.375 row runs from the left side to v14 on the x = 0.67 column, passing v11
				// where the x = 0.33 column starts.
				var handles6 = new ArrayList<Vertex>(); handles6.add(v11); MeshBuilder.addBorderEdge(edges, v7, v14, handles6);
				var handles7 = new ArrayList<Vertex>(); handles7.add(v12); MeshBuilder.addBorderEdge(edges, v15, v10, handles7);
				MeshBuilder.addBorderEdge(edges, v8, v16, new ArrayList<>());
				// The x = 0.67 column runs from the top to v12 (y = 0.625), passing v13 (0.27) and
				// v14 (0.375).
				var handles8 = new ArrayList<Vertex>(); handles8.add(v13); handles8.add(v14); MeshBuilder.addCutEdge(edges, v5, v12, handles8);
				// The x = 0.33 column runs from v11 (y = 0.375) to the bottom, passing v15 (0.625)
				// and v16 (0.73).
				var handles9 = new ArrayList<Vertex>(); handles9.add(v15); handles9.add(v16); MeshBuilder.addCutEdge(edges, v11, v6, handles9);

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v14, v7);
				MeshBuilder.addQuad(quads, v5, v2, v9, v13);
				MeshBuilder.addQuad(quads, v7, v11, v16, v8);
				// The central quad spans (0.33,0.375) to (0.67,0.625).
				MeshBuilder.addQuad(quads, v11, v14, v12, v15);
				MeshBuilder.addQuad(quads, v13, v9, v10, v12);
				MeshBuilder.addQuad(quads, v8, v16, v6, v3);
				MeshBuilder.addQuad(quads, v15, v10, v4, v6);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: a full-width row at y = 0.5 with the top half split at x = 0.5. Below it,
			// columns at x = 0.3 and 0.7 run to the bottom, and the two outer lower strips are
			// each split by a row at y = 0.75.
			case 8 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.3f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.7f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.5f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.75f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.5f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.75f);
				var v12 = MeshBuilder.addVertex(vertices, 0.3f, 0.5f);
				var v13 = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);
				var v14 = MeshBuilder.addVertex(vertices, 0.7f, 0.5f);
				var v15 = MeshBuilder.addVertex(vertices, 0.3f, 0.75f);
				var v16 = MeshBuilder.addVertex(vertices, 0.7f, 0.75f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The h-prefixed lists play the same role as the handlesN lists. This row carries
				// v12, v13 and v14 at x = 0.3, 0.5 and 0.7, where the upper split ends and the two
				// lower columns start.
				var h6 = new ArrayList<Vertex>(); h6.add(v12); h6.add(v13); h6.add(v14); MeshBuilder.addBorderEdge(edges, v8, v10, h6);
				MeshBuilder.addBorderEdge(edges, v9, v15, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v16, v11, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v5, v13, new ArrayList<>());
				// The x = 0.3 column passes v15 at y = 0.75, where the left strip's row ends.
				var h8 = new ArrayList<Vertex>(); h8.add(v15); MeshBuilder.addCutEdge(edges, v12, v6, h8);
				// The x = 0.7 column passes v16 at y = 0.75, where the right strip's row starts.
				var h9 = new ArrayList<Vertex>(); h9.add(v16); MeshBuilder.addCutEdge(edges, v14, v7, h9);

				var quads = new ArrayList<Quadrangle>();
				// The upper-left quad's bottom side, from x = 0 to 0.5, passes v12 at x = 0.3.
				MeshBuilder.addQuad(quads, v1, v5, v13, v8);
				MeshBuilder.addQuad(quads, v5, v2, v10, v13);
				MeshBuilder.addQuad(quads, v8, v12, v15, v9);
				MeshBuilder.addQuad(quads, v9, v15, v6, v3);
				// This tall middle quad's left and right sides pass v15 and v16. Those points are
				// corners of the side quads only, so the cut edges carry them as handles.
				MeshBuilder.addQuad(quads, v12, v14, v7, v6);
				MeshBuilder.addQuad(quads, v14, v10, v11, v16);
				MeshBuilder.addQuad(quads, v16, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: columns at x = 0.3 and 0.7 run from the top down to a full-width row at y =
			// 0.65, and the band below it is split at x = 0.5. The left strip has a row at 0.4,
			// the right strip a row at 0.25, and the middle column is one quad.
			case 9 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.3f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.7f, 0.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.4f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.65f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.25f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.65f);
				var v12 = MeshBuilder.addVertex(vertices, 0.3f, 0.65f);
				var v13 = MeshBuilder.addVertex(vertices, 0.5f, 0.65f);
				var v14 = MeshBuilder.addVertex(vertices, 0.7f, 0.65f);
				var v15 = MeshBuilder.addVertex(vertices, 0.7f, 0.25f);
				var v16 = MeshBuilder.addVertex(vertices, 0.3f, 0.4f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); handles2.add(v6); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The two side rows, v15→v10 at y = 0.25 and v8→v16 at y = 0.4, each cross one
				// strip only, so neither has handles.
				MeshBuilder.addBorderEdge(edges, v15, v10, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v8, v16, new ArrayList<>());
				// The full-width row carries v12 and v14, where the two upper columns end, and
				// v13, where the lower split starts.
				var h7 = new ArrayList<Vertex>(); h7.add(v12); h7.add(v13); h7.add(v14); MeshBuilder.addBorderEdge(edges, v9, v11, h7);
				// The left column passes v16 at y = 0.4, where the left strip's row ends.
				var h8 = new ArrayList<Vertex>(); h8.add(v16); MeshBuilder.addCutEdge(edges, v5, v12, h8);
				// The right column passes v15 at y = 0.25, where the right strip's row starts.
				var h9 = new ArrayList<Vertex>(); h9.add(v15); MeshBuilder.addCutEdge(edges, v6, v14, h9);
				MeshBuilder.addCutEdge(edges, v13, v7, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v16, v8);
				MeshBuilder.addQuad(quads, v8, v16, v12, v9);
				// The middle quad spans y 0 to 0.65, and its sides pass v16 and v15, which are
				// corners of the side quads only.
				MeshBuilder.addQuad(quads, v5, v6, v14, v12);
				MeshBuilder.addQuad(quads, v6, v2, v10, v15);
				MeshBuilder.addQuad(quads, v15, v10, v11, v14);
				MeshBuilder.addQuad(quads, v9, v13, v7, v3);
				MeshBuilder.addQuad(quads, v13, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: a full-width row at y = 0.34 with the top half split at x = 0.5. Below it, a
			// column at x = 0.3 runs to the bottom, and the left strip is split by a row at 0.75.
			// Right of the column, a row at 0.6 is split above at x = 0.65.
			case 10 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.3f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.0f, 0.34f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.75f);
				var v9 = MeshBuilder.addVertex(vertices, 1.0f, 0.34f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.6f);
				var v11 = MeshBuilder.addVertex(vertices, 0.3f, 0.34f);
				var v12 = MeshBuilder.addVertex(vertices, 0.5f, 0.34f);
				var v13 = MeshBuilder.addVertex(vertices, 0.65f, 0.34f);
				var v14 = MeshBuilder.addVertex(vertices, 0.65f, 0.6f);
				var v15 = MeshBuilder.addVertex(vertices, 0.3f, 0.6f);
				var v16 = MeshBuilder.addVertex(vertices, 0.3f, 0.75f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v7); handles4.add(v8); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v9); handles5.add(v10); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The 0.34 row carries v11 (x = 0.3), v12 (0.5) and v13 (0.65): one cut ends
				// there, and two start there.
				var h6 = new ArrayList<Vertex>(); h6.add(v11); h6.add(v12); h6.add(v13); MeshBuilder.addBorderEdge(edges, v7, v9, h6);
				// The 0.6 row runs from the column at v15 to the right side, passing v14 at x =
				// 0.65, where the short cut from v13 ends.
				var h7 = new ArrayList<Vertex>(); h7.add(v14); MeshBuilder.addBorderEdge(edges, v15, v10, h7);
				MeshBuilder.addBorderEdge(edges, v8, v16, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v5, v12, new ArrayList<>());
				// The x = 0.3 column passes v15 (y = 0.6) and v16 (y = 0.75), the row ends from
				// its right and left sides.
				var h8 = new ArrayList<Vertex>(); h8.add(v15); h8.add(v16); MeshBuilder.addCutEdge(edges, v11, v6, h8);
				// This cut spans only y 0.34 to 0.6, between the two rows.
				MeshBuilder.addCutEdge(edges, v13, v14, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v12, v7);
				MeshBuilder.addQuad(quads, v5, v2, v9, v12);
				MeshBuilder.addQuad(quads, v7, v11, v16, v8);
				MeshBuilder.addQuad(quads, v8, v16, v6, v3);
				MeshBuilder.addQuad(quads, v11, v13, v14, v15);
				MeshBuilder.addQuad(quads, v13, v9, v10, v14);
				// The bottom-right quad's top side runs from x = 0.3 to 1 and passes v14 at x =
				// 0.65.
				MeshBuilder.addQuad(quads, v15, v10, v4, v6);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: a full-width row at y = 0.7 and a column at x = 0.7 from the top down to
			// that row. Left of the column, a row at 0.26 has its top strip split at x = 0.35.
			// Right of it, a row at 0.45. Below 0.7 the strip is split at x = 0.5.
			case 11 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.35f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.7f, 0.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.26f);
				var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.7f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.45f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.7f);
				var v12 = MeshBuilder.addVertex(vertices, 0.35f, 0.26f);
				var v13 = MeshBuilder.addVertex(vertices, 0.5f, 0.7f);
				var v14 = MeshBuilder.addVertex(vertices, 0.7f, 0.7f);
				var v15 = MeshBuilder.addVertex(vertices, 0.7f, 0.26f);
				var v16 = MeshBuilder.addVertex(vertices, 0.7f, 0.45f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); handles2.add(v6); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The 0.26 row runs from the left side to v15 on the column, passing v12 at x =
				// 0.35, where the short top cut ends.
				var h6 = new ArrayList<Vertex>(); h6.add(v12); MeshBuilder.addBorderEdge(edges, v8, v15, h6);
				MeshBuilder.addBorderEdge(edges, v16, v10, new ArrayList<>());
				// The full-width row carries v13 (x = 0.5), where the lower split starts, and v14
				// (x = 0.7), where the column ends.
				var h7 = new ArrayList<Vertex>(); h7.add(v13); h7.add(v14); MeshBuilder.addBorderEdge(edges, v9, v11, h7);
				MeshBuilder.addCutEdge(edges, v5, v12, new ArrayList<>());
				// The column passes v15 (y = 0.26) and v16 (y = 0.45), the row ends from its left
				// and right.
				var h8 = new ArrayList<Vertex>(); h8.add(v15); h8.add(v16); MeshBuilder.addCutEdge(edges, v6, v14, h8);
				MeshBuilder.addCutEdge(edges, v13, v7, new ArrayList<>());

				var quads = new ArrayList<Quadrangle>();
				MeshBuilder.addQuad(quads, v1, v5, v12, v8);
				MeshBuilder.addQuad(quads, v5, v6, v15, v12);
				// This wide quad's top side passes v12, its right side passes v16, and its bottom
				// side passes v13. Each is a corner of a neighbouring quad only.
				MeshBuilder.addQuad(quads, v8, v15, v14, v9);
				MeshBuilder.addQuad(quads, v6, v2, v10, v16);
				MeshBuilder.addQuad(quads, v16, v10, v11, v14);
				MeshBuilder.addQuad(quads, v9, v13, v7, v3);
				MeshBuilder.addQuad(quads, v13, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}
			// Layout: a full-height column at x = 0.67. On its left, a row at y = 0.6 has a column
			// at x = 0.33 below it. On its right, rows at y = 0.25, 0.5 and 0.75 stack four quads.
			case 12 -> {
				var vertices = new ArrayList<Vertex>();
				var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
				var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
				var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
				var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
				var v5 = MeshBuilder.addVertex(vertices, 0.67f, 0.0f);
				var v6 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
				var v7 = MeshBuilder.addVertex(vertices, 0.67f, 1.0f);
				var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.6f);
				var v9 = MeshBuilder.addVertex(vertices, 1.0f, 0.25f);
				var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.5f);
				var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.75f);
				var v12 = MeshBuilder.addVertex(vertices, 0.33f, 0.6f);
				var v13 = MeshBuilder.addVertex(vertices, 0.67f, 0.25f);
				var v14 = MeshBuilder.addVertex(vertices, 0.67f, 0.5f);
				var v15 = MeshBuilder.addVertex(vertices, 0.67f, 0.6f);
				var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.75f);

				var edges = new ArrayList<Edge>();
				var handles2 = new ArrayList<Vertex>(); handles2.add(v5); MeshBuilder.addEdge(edges, v1, v2, handles2);
				var handles3 = new ArrayList<Vertex>(); handles3.add(v6); handles3.add(v7); MeshBuilder.addEdge(edges, v3, v4, handles3);
				// The number of handles per side follows how many rows meet it: one on the left
				// (v8), three on the right (v9, v10, v11).
				var handles4 = new ArrayList<Vertex>(); handles4.add(v8); MeshBuilder.addEdge(edges, v1, v3, handles4);
				var handles5 = new ArrayList<Vertex>(); handles5.add(v9); handles5.add(v10); handles5.add(v11); MeshBuilder.addEdge(edges, v2, v4, handles5);
				// The 0.6 row runs from the left side to the main column at v15, passing v12 at x
				// = 0.33, where the lower-left cut starts.
				var h6 = new ArrayList<Vertex>(); h6.add(v12); MeshBuilder.addBorderEdge(edges, v8, v15, h6);
				MeshBuilder.addBorderEdge(edges, v13, v9, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v14, v10, new ArrayList<>());
				MeshBuilder.addBorderEdge(edges, v16, v11, new ArrayList<>());
				MeshBuilder.addCutEdge(edges, v12, v6, new ArrayList<>());
				// The main column's handles, in increasing y, are v13 (0.25), v14 (0.5), v15 (0.6)
				// and v16 (0.75). v15 comes from the left-side row, and the others come from
				// right-side rows.
				var h7 = new ArrayList<Vertex>(); h7.add(v13); h7.add(v14); h7.add(v15); h7.add(v16); MeshBuilder.addCutEdge(edges, v5, v7, h7);

				var quads = new ArrayList<Quadrangle>();
				// This large upper-left quad's right side runs from y 0 to 0.6 and passes v13 and
				// v14, which are corners of the right strip's quads only.
				MeshBuilder.addQuad(quads, v1, v5, v15, v8);
				MeshBuilder.addQuad(quads, v8, v12, v6, v3);
				MeshBuilder.addQuad(quads, v12, v15, v7, v6);
				MeshBuilder.addQuad(quads, v5, v2, v9, v13);
				MeshBuilder.addQuad(quads, v13, v9, v10, v14);
				MeshBuilder.addQuad(quads, v14, v10, v11, v16);
				MeshBuilder.addQuad(quads, v16, v11, v4, v7);

				yield new QuadrangleState(quads, vertices, edges);
			}

			// These three indices use separate builder methods, which follow the same vertices,
			// edges, quads sequence as the inline cases.
			case 13 -> createNarrowMesh();
			case 14 -> createTripleColumnMesh();
			case 15 -> createGridMesh();
			// Any index outside 0 to 15, negatives included, falls back to the default layout
			// instead of failing.
			default -> createDefaultMesh(); // unknown index
		};
	}

	// === Default mesh ===
	// M列(0.66), 左行(0.375, 0.75), 右行(0.3, 0.6)
	private static QuadrangleState createDefaultMesh() {
		// Layout: a full-height column splits the square. On its left, two rows, with a short
		// column at x = 0.33 under the lower row. On its right, two rows at different heights,
		// which gives seven quads.
		var vertices = new ArrayList<Vertex>();
		var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
		var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
		var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
		var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
		// v5, v7 and the interior points v12 to v15 all use x = 0.66f. Moving the column means
		// changing all six literals so the points stay on one line.
		var v5 = MeshBuilder.addVertex(vertices, 0.66f, 0.0f);
		var v6 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
		var v7 = MeshBuilder.addVertex(vertices, 0.66f, 1.0f);
		var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.375f);
		var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.75f);
		var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.3f);
		var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.6f);
		var v12 = MeshBuilder.addVertex(vertices, 0.66f, 0.3f);
		var v13 = MeshBuilder.addVertex(vertices, 0.66f, 0.375f);
		var v14 = MeshBuilder.addVertex(vertices, 0.66f, 0.6f);
		var v15 = MeshBuilder.addVertex(vertices, 0.66f, 0.75f);
		var v16 = MeshBuilder.addVertex(vertices, 0.33f, 0.75f);

		var edges = new ArrayList<Edge>();

		// Horizontal edges: top, bottom
		var handles2 = new ArrayList<Vertex>();
		handles2.add(v5);
		MeshBuilder.addEdge(edges, v1, v2, handles2);

		var handles3 = new ArrayList<Vertex>();
		handles3.add(v6);
		handles3.add(v7);
		MeshBuilder.addEdge(edges, v3, v4, handles3);

		// Vertical edges: left, right
		var handles4 = new ArrayList<Vertex>(); handles4.add(v8); handles4.add(v9);
		MeshBuilder.addEdge(edges, v1, v3, handles4);

		var handles5 = new ArrayList<Vertex>();
		handles5.add(v10);
		handles5.add(v11);
		MeshBuilder.addEdge(edges, v2, v4, handles5);

		// Border edges
		MeshBuilder.addBorderEdge(edges, v8, v13, new ArrayList<>());

		// This row runs from the left side to the main column and passes v16 at x = 0.33, where
		// the short cut to the bottom starts.
		var handles6 = new ArrayList<Vertex>(); handles6.add(v16); MeshBuilder.addBorderEdge(edges, v9, v15, handles6);
		// The right-side rows start on the main column at v12 and v14 and run to the right side.
		MeshBuilder.addBorderEdge(edges, v12, v10, new ArrayList<>());
		MeshBuilder.addBorderEdge(edges, v14, v11, new ArrayList<>());

		// M列 vertical edge: v5→v7
		var handles7 = new ArrayList<Vertex>(); handles7.add(v12); handles7.add(v13); handles7.add(v14); handles7.add(v15);
		// The handles interleave both sides in increasing y: v12 (0.3, right), v13 (0.375, left),
		// v14 (0.6, right), v15 (0.75, left).
		MeshBuilder.addCutEdge(edges, v5, v7, handles7);

		// Cut edge: v16 → v6
		MeshBuilder.addCutEdge(edges, v16, v6, new ArrayList<>());

		// Quadrangles
		var quads = new ArrayList<Quadrangle>();
		// Quads on the left of the column end at y = 0.375 and 0.75, and those on the right end at
		// 0.3 and 0.6. No corner is shared across the column except v5 and v7.
		MeshBuilder.addQuad(quads, v1, v5, v13, v8);
		MeshBuilder.addQuad(quads, v8, v13, v15, v9);
		MeshBuilder.addQuad(quads, v5, v2, v10, v12);
		MeshBuilder.addQuad(quads, v12, v10, v11, v14);
		// The bottom-left band is split at x = 0.33 into two quads on either side of the short
		// cut.
		MeshBuilder.addQuad(quads, v9, v16, v6, v3);
		MeshBuilder.addQuad(quads, v16, v15, v7, v6);
		MeshBuilder.addQuad(quads, v14, v11, v4, v7);

		return new QuadrangleState(quads, vertices, edges);
	}

	// === Mesh split by a vertical cut at x = 0.4 ===
	private static QuadrangleState createNarrowMesh() {
		// Layout: the left strip (x 0 to 0.4) is stacked into four quads by rows at y = 0.25, 0.5
		// and 0.75. The right strip (x 0.4 to 1) is stacked into three quads by rows at 0.33 and
		// 0.67.
		var vertices = new ArrayList<Vertex>();

		var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
		var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
		var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
		var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);

		var v5 = MeshBuilder.addVertex(vertices, 0.4f, 0.0f);
		var v6 = MeshBuilder.addVertex(vertices, 0.4f, 1.0f);

		// The left side needs three handles because four quads stack against it.
		var v7 = MeshBuilder.addVertex(vertices, 0.0f, 0.25f);
		var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.5f);
		var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.75f);

		var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.33f);
		var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.67f);

		// v12 to v16 all sit on x = 0.4 and are numbered in increasing y: 0.25, 0.33, 0.5, 0.67,
		// 0.75.
		var v12 = MeshBuilder.addVertex(vertices, 0.4f, 0.25f);
		var v13 = MeshBuilder.addVertex(vertices, 0.4f, 0.33f);
		var v14 = MeshBuilder.addVertex(vertices, 0.4f, 0.5f);
		var v15 = MeshBuilder.addVertex(vertices, 0.4f, 0.67f);
		var v16 = MeshBuilder.addVertex(vertices, 0.4f, 0.75f);

		var edges = new ArrayList<Edge>();

		// Horizontal edges
		var handles2 = new ArrayList<Vertex>();
		handles2.add(v5);
		MeshBuilder.addEdge(edges, v1, v2, handles2);

		var handles3 = new ArrayList<Vertex>();
		handles3.add(v6);
		MeshBuilder.addEdge(edges, v3, v4, handles3);

		// Left edge
		var handles4 = new ArrayList<Vertex>();
		handles4.add(v7);
		handles4.add(v8);
		handles4.add(v9);
		MeshBuilder.addEdge(edges, v1, v3, handles4);

		// Right edge
		var handles5 = new ArrayList<Vertex>();
		handles5.add(v10);
		handles5.add(v11);
		MeshBuilder.addEdge(edges, v2, v4, handles5);

		// Border edges
		MeshBuilder.addBorderEdge(edges, v7, v12, new ArrayList<>());
		MeshBuilder.addBorderEdge(edges, v13, v10, new ArrayList<>());
		MeshBuilder.addBorderEdge(edges, v8, v14, new ArrayList<>());
		MeshBuilder.addBorderEdge(edges, v15, v11, new ArrayList<>());
		MeshBuilder.addBorderEdge(edges, v9, v16, new ArrayList<>());

		// Cut edge: v5 → v6
		var handles6 = new ArrayList<Vertex>();
		handles6.add(v12);
		handles6.add(v13);
		handles6.add(v14);
		handles6.add(v15);
		handles6.add(v16);
		// Five handles in increasing y, mixing left-row ends (0.25, 0.5, 0.75) with right-row
		// starts (0.33, 0.67).
		MeshBuilder.addCutEdge(edges, v5, v6, handles6);

		// Quadrangles
		var quads = new ArrayList<Quadrangle>();
		// The four left quads stack top to bottom, each sharing its lower side with the next one's
		// upper side.
		MeshBuilder.addQuad(quads, v1, v5, v12, v7);
		MeshBuilder.addQuad(quads, v7, v12, v14, v8);
		MeshBuilder.addQuad(quads, v8, v14, v16, v9);
		MeshBuilder.addQuad(quads, v9, v16, v6, v3);
		// The first right quad's left side runs from y 0 to 0.33 and passes v12 at 0.25, a corner
		// of the left strip only.
		MeshBuilder.addQuad(quads, v5, v2, v10, v13);
		MeshBuilder.addQuad(quads, v13, v10, v11, v15);
		MeshBuilder.addQuad(quads, v15, v11, v4, v6);

		return new QuadrangleState(quads, vertices, edges);
	}

	// === Mesh split by a vertical cut at x = 0.33 ===
	private static QuadrangleState createTripleColumnMesh() {
		// Layout: a full-height column at x = 0.33 with left-strip rows at y = 0.3 and 0.7. On the
		// right, a row at y = 0.5 spans to the right side. Above it, a column at x = 0.67 runs
		// down from the top, and the rightmost strip has a row at 0.25.
		var vertices = new ArrayList<Vertex>();

		var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
		var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
		var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
		var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);

		// The top side has two interior vertices (x = 0.33, 0.67) and the bottom side only one,
		// because the x = 0.67 column stops at y = 0.5.
		var v5 = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
		var v6 = MeshBuilder.addVertex(vertices, 0.67f, 0.0f);
		var v7 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);

		var v8 = MeshBuilder.addVertex(vertices, 0.0f, 0.3f);
		var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.7f);

		var v10 = MeshBuilder.addVertex(vertices, 1.0f, 0.25f);
		var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.5f);

		var v12 = MeshBuilder.addVertex(vertices, 0.67f, 0.25f);
		var v13 = MeshBuilder.addVertex(vertices, 0.33f, 0.3f);
		var v14 = MeshBuilder.addVertex(vertices, 0.33f, 0.5f);
		var v15 = MeshBuilder.addVertex(vertices, 0.33f, 0.7f);
		var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.5f);

		var edges = new ArrayList<Edge>();

		// Horizontal edges
		var handles2 = new ArrayList<Vertex>();
		handles2.add(v5);
		handles2.add(v6);
		MeshBuilder.addEdge(edges, v1, v2, handles2);

		var handles3 = new ArrayList<Vertex>();
		handles3.add(v7);
		MeshBuilder.addEdge(edges, v3, v4, handles3);

		// Left edge
		var handles4 = new ArrayList<Vertex>();
		handles4.add(v8);
		handles4.add(v9);
		MeshBuilder.addEdge(edges, v1, v3, handles4);

		// Right edge
		var handles5 = new ArrayList<Vertex>();
		handles5.add(v10);
		handles5.add(v11);
		MeshBuilder.addEdge(edges, v2, v4, handles5);

		// Border edges
		MeshBuilder.addBorderEdge(edges, v12, v10, new ArrayList<>());
		MeshBuilder.addBorderEdge(edges, v8, v13, new ArrayList<>());

		var handles6 = new ArrayList<Vertex>();
		handles6.add(v16);
		// The 0.5 row runs from the main column to the right side, passing v16 at x = 0.67, where
		// the short column ends.
		MeshBuilder.addBorderEdge(edges, v14, v11, handles6);

		MeshBuilder.addBorderEdge(edges, v9, v15, new ArrayList<>());

		// Vertical cut edges
		var handles7 = new ArrayList<Vertex>();
		handles7.add(v13);
		handles7.add(v14);
		handles7.add(v15);
		// The main column passes v13 (0.3) and v15 (0.7), where left-strip rows end, and v14
		// (0.5), where the right-hand row starts.
		MeshBuilder.addCutEdge(edges, v5, v7, handles7);
		var handles8 = new ArrayList<Vertex>();
		handles8.add(v12);
		// The short column passes v12 at y = 0.25, where the rightmost strip's row starts.
		MeshBuilder.addCutEdge(edges, v6, v16, handles8);

		// Quadrangles
		var quads = new ArrayList<Quadrangle>();
		MeshBuilder.addQuad(quads, v1, v5, v13, v8);
		MeshBuilder.addQuad(quads, v8, v13, v15, v9);
		MeshBuilder.addQuad(quads, v9, v15, v7, v3);
		MeshBuilder.addQuad(quads, v5, v6, v16, v14);
		MeshBuilder.addQuad(quads, v6, v2, v10, v12);
		MeshBuilder.addQuad(quads, v12, v10, v11, v16);
		// This bottom-right quad's top side passes v16, and its left side passes v15 at y = 0.7, a
		// corner of the left strip only.
		MeshBuilder.addQuad(quads, v14, v11, v4, v7);

		return new QuadrangleState(quads, vertices, edges);
	}

	// === Mesh with two horizontal border lines at y = 0.3 and y = 0.7 ===
	private static QuadrangleState createGridMesh() {
		// Layout: the top and bottom bands are each split at x = 0.33 and 0.67 into three quads,
		// while the band between the rows is a single quad. Every cut here ends on a row, and none
		// crosses one.
		var vertices = new ArrayList<Vertex>();

		var v1 = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
		var v2 = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
		var v3 = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
		var v4 = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);

		var v5 = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
		var v6 = MeshBuilder.addVertex(vertices, 0.67f, 0.0f);
		var v7 = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
		var v8 = MeshBuilder.addVertex(vertices, 0.67f, 1.0f);

		var v9 = MeshBuilder.addVertex(vertices, 0.0f, 0.3f);
		var v10 = MeshBuilder.addVertex(vertices, 0.0f, 0.7f);

		var v11 = MeshBuilder.addVertex(vertices, 1.0f, 0.3f);
		var v12 = MeshBuilder.addVertex(vertices, 1.0f, 0.7f);

		var v13 = MeshBuilder.addVertex(vertices, 0.33f, 0.3f);
		var v14 = MeshBuilder.addVertex(vertices, 0.67f, 0.3f);
		var v15 = MeshBuilder.addVertex(vertices, 0.33f, 0.7f);
		var v16 = MeshBuilder.addVertex(vertices, 0.67f, 0.7f);

		var edges = new ArrayList<Edge>();

		// Horizontal edges (2 handles each)
		var handles2 = new ArrayList<Vertex>();
		handles2.add(v5);
		handles2.add(v6);
		MeshBuilder.addEdge(edges, v1, v2, handles2);

		var handles3 = new ArrayList<Vertex>();
		handles3.add(v7);
		handles3.add(v8);
		MeshBuilder.addEdge(edges, v3, v4, handles3);

		// Left edge
		var handles4 = new ArrayList<Vertex>();
		handles4.add(v9);
		handles4.add(v10);
		MeshBuilder.addEdge(edges, v1, v3, handles4);

		// Right edge
		var handles5 = new ArrayList<Vertex>();
		handles5.add(v11);
		handles5.add(v12);
		MeshBuilder.addEdge(edges, v2, v4, handles5);

		// Border edges (parallel horizontal lines)
		var handles6 = new ArrayList<Vertex>();
		handles6.add(v13);
		handles6.add(v14);
		// The upper row carries v13 and v14, where the top-band cuts end.
		MeshBuilder.addBorderEdge(edges, v9, v11, handles6);

		var handles7 = new ArrayList<Vertex>();
		handles7.add(v15);
		handles7.add(v16);
		// The lower row carries v15 and v16, where the bottom-band cuts start.
		MeshBuilder.addBorderEdge(edges, v10, v12, handles7);

		// Vertical cut edges
		MeshBuilder.addCutEdge(edges, v5, v13, new ArrayList<>());
		MeshBuilder.addCutEdge(edges, v6, v14, new ArrayList<>());
		MeshBuilder.addCutEdge(edges, v15, v7, new ArrayList<>());
		MeshBuilder.addCutEdge(edges, v16, v8, new ArrayList<>());

		// Quadrangles
		var quads = new ArrayList<Quadrangle>();
		MeshBuilder.addQuad(quads, v1, v5, v13, v9);    // top-left
		MeshBuilder.addQuad(quads, v5, v6, v14, v13);   // top-middle
		MeshBuilder.addQuad(quads, v6, v2, v11, v14);   // top-right
		// The middle-band quad's corners are only the four side vertices. Its top and bottom sides
		// pass v13, v14, v15 and v16, which belong to the neighbouring band quads.
		MeshBuilder.addQuad(quads, v9, v11, v12, v10);  // middle band
		MeshBuilder.addQuad(quads, v10, v15, v7, v3);   // bottom-left
		MeshBuilder.addQuad(quads, v15, v16, v8, v7);   // bottom-middle
		MeshBuilder.addQuad(quads, v16, v12, v4, v8);   // bottom-right

		// The constructor takes quads, vertices, edges, which is not the order the lists were
		// built in.
		return new QuadrangleState(quads, vertices, edges);
	}

}
