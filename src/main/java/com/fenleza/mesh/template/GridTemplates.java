/*
 * Builds a mesh of the unit square cut into five axis-aligned rectangles, choosing one of 32 fixed
 * layouts: indices 1 to 31, plus a default used for index 0 and for every other index. Each layout
 * makes its own vertex, edge and quad lists and creates its points through addVertex. It then
 * records the four outer sides and the interior lines through the MeshBuilder edge helpers, adds
 * the five cells through addQuad, and passes all three lists to a new QuadrangleState. Edges and
 * quads refer to the same Vertex objects returned earlier, so shared corners and junctions are
 * linked by identity rather than by equal float coordinates. In every layout here, edge calls 0 to
 * 3 are the sides y = 0, y = 1, x = 0 and x = 1. Each addBorderEdge call joins two points of equal
 * y, each addCutEdge call joins two points of equal x, and each edge's extra list holds the
 * vertices strictly inside that segment, ordered from the first endpoint toward the second.
 */
package com.fenleza.mesh.template;

import com.fenleza.common.util.DebugLog;
import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;

import java.util.ArrayList;

import static com.fenleza.mesh.template.MeshBuilder.addBorderEdge;
import static com.fenleza.mesh.template.MeshBuilder.addCutEdge;
import static com.fenleza.mesh.template.MeshBuilder.addEdge;
import static com.fenleza.mesh.template.MeshBuilder.addQuad;
import static com.fenleza.mesh.template.MeshBuilder.addVertex;

/**
 * Builds the five-cell grid layouts on the unit square, picked by index.
 */
public final class GridTemplates {
	/**
	 * Maps an index to a layout. Indices 1 to 16 are built inline and 17 to 31 by their own
	 * private builders. Both 0 and any index outside 1 to 31, negative ones included, reach
	 * createDefaultTemplate, so no index fails or returns null. Each call builds new lists in the
	 * branch it takes, so getTemplate(0) and getTemplate(40) give two separate states with the
	 * same default layout.
	 */
	static public QuadrangleState getTemplate(int templateIndex) {
		switch (templateIndex) {
			case 0:
				return GridTemplates.createDefaultTemplate();
			// Cells are x 0–0.4 by y 0–0.33, x 0–0.4 by y 0.33–0.66, x 0.4–1 by y 0–0.66, x 0–0.7
			// by y 0.66–1 and x 0.7–1 by y 0.66–1. Their areas are 0.132 + 0.132 + 0.396 + 0.238 +
			// 0.102, which add up to exactly 1, so the five quads fill the square.
			case 1:
			{
				// Twelve vertices: the four corners of the unit square, four points on its sides
				// where interior lines end, and four interior junctions. The edge and quad calls
				// below must reuse these exact objects rather than new ones at equal coordinates.
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f, 0f);
				final Vertex tr0  = addVertex(vertices, 1f, 0f);
				final Vertex bl0  = addVertex(vertices, 0f, 1f);
				final Vertex br0  = addVertex(vertices, 1f, 1f);
				final Vertex t00  = addVertex(vertices, 0.4f,  0f  );
				final Vertex b00  = addVertex(vertices, 0.7f,  1f  );
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex l02  = addVertex(vertices, 0f,    0.66f);
				final Vertex r00  = addVertex(vertices, 1f,    0.66f);
				final Vertex m00  = addVertex(vertices, 0.4f,  0.33f);
				final Vertex m02  = addVertex(vertices, 0.4f,  0.66f);
				final Vertex m10  = addVertex(vertices, 0.7f,  0.66f);
				// Each edge gets its own block and its own point list, so adding a point for one
				// edge never changes another edge's list.
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					// addEdge is used in this class only for the four outer sides of the square;
					// interior lines go through addBorderEdge or addCutEdge.
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					outVertexList.add(l02);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l00, m00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m02);
					outVertexList.add(m10);
					addBorderEdge(edges, l02, r00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addCutEdge(edges, t00, m02, outVertexList);
				}
				{//edge 7
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, m10, b00, outVertexList);
				}
				// Each quad names only its four corners, in the order (min x, min y), (max x, min
				// y), (max x, max y), (min x, max y). A vertex on a side that is not a corner,
				// such as m00 on the x = 0.4 side of quad 2, is recorded only in the edge lists
				// above.
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m00, m02, l02);
				}
				{//quad 2
					addQuad(quadrangles, t00, tr0, r00, m02);
				}
				{//quad 3
					// Spans x 0 to 0.7 and y 0.66 to 1. m02 at x 0.4 sits inside its y = 0.66 side
					// and is not one of its corners.
					addQuad(quadrangles, l02, m10, b00, bl0);
				}
				{//quad 4
					addQuad(quadrangles, m10, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are x 0–0.5 and x 0.5–1 above the full-width line y = 0.3, then x 0–0.7 below
			// it, with the strip x 0.7–1 split at y 0.55 into two cells.
			case 2:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,    0f);
				final Vertex tr0  = addVertex(vertices, 1f,    0f);
				final Vertex bl0  = addVertex(vertices, 0f,    1f);
				final Vertex br0  = addVertex(vertices, 1f,    1f);
				final Vertex t00  = addVertex(vertices, 0.5f,  0f);
				final Vertex b00  = addVertex(vertices, 0.7f,  1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.3f);
				final Vertex r00  = addVertex(vertices, 1f,    0.3f);
				final Vertex r01  = addVertex(vertices, 1f,    0.55f);
				final Vertex m00  = addVertex(vertices, 0.5f,  0.3f);
				final Vertex m01  = addVertex(vertices, 0.7f,  0.3f);
				final Vertex m10  = addVertex(vertices, 0.7f,  0.55f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					outVertexList.add(r01);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Short line at y = 0.55 from the cut x = 0.7 to the side x = 1; it divides
					// only the strip to the right of that cut.
					addBorderEdge(edges, m10, r01, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, t00, m00, outVertexList);
				}
				{//edge 7
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m10);
					addCutEdge(edges, m01, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 2
					// This cell spans x 0 to 0.7 and y 0.3 to 1. It has m10 on its x = 0.7 side
					// without using it as a corner, while quads 3 and 4 both use m10 as a corner.
					addQuad(quadrangles, l00, m01, b00, bl0);
				}
				{//quad 3
					addQuad(quadrangles, m01, r00, r01, m10);
				}
				{//quad 4
					addQuad(quadrangles, m10, r01, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are the band y 0–0.33 split at x 0.5, the strip x 0–0.3 below it split at y
			// 0.75, and one large cell x 0.3–1 by y 0.33–1.
			case 3:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f, 0f);
				final Vertex tr0  = addVertex(vertices, 1f, 0f);
				final Vertex bl0  = addVertex(vertices, 0f, 1f);
				final Vertex br0  = addVertex(vertices, 1f, 1f);
				final Vertex t00  = addVertex(vertices, 0.5f,  0f   );
				final Vertex b00  = addVertex(vertices, 0.3f,  1f   );
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex l02  = addVertex(vertices, 0f,    0.75f);
				final Vertex m00  = addVertex(vertices, 0.5f,  0.33f);
				final Vertex m10  = addVertex(vertices, 0.3f,  0.33f);
				final Vertex m12  = addVertex(vertices, 0.3f,  0.75f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					outVertexList.add(l02);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// On the line y = 0.33, m10 (x 0.3) comes before m00 (x 0.5) because the list
					// follows increasing x from l00 toward r00, whatever the vertex names.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m10);
					outVertexList.add(m00);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l02, m12, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, t00, m00, outVertexList);
				}
				{//edge 7
					// The cut at x = 0.3 starts on the y = 0.33 line rather than on a side of the
					// square. It lists m12 at y 0.75, where the short line edge 5 stops.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m12);
					addCutEdge(edges, m10, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 2
					addQuad(quadrangles, l00, m10, m12, l02);
				}
				{//quad 3
					addQuad(quadrangles, l02, m12, b00, bl0);
				}
				{//quad 4
					// The large cell x 0.3 to 1 by y 0.33 to 1. Its x = 0.3 side, from m10 down to
					// b00, holds m12 at y 0.75 between its corners.
					addQuad(quadrangles, m10, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are a column x 0–0.33 split at y 0.67, two cells x 0.33–0.67 and x 0.67–1 in
			// the band y 0–0.33, and a large cell x 0.33–1 by y 0.33–1. The only line that crosses
			// the whole square is the cut at x = 0.33.
			case 4:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex t01  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.33f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.67f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex m00  = addVertex(vertices, 0.67f, 0.33f);
				final Vertex m01  = addVertex(vertices, 0.33f, 0.33f);
				final Vertex m10  = addVertex(vertices, 0.33f, 0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					// Two points on y = 0, at x 0.33 and 0.67, listed by increasing x from tl0
					// toward tr0.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					outVertexList.add(t01);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l00, m10, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addBorderEdge(edges, m01, r00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m01);
					outVertexList.add(m10);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				{//edge 7
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Short cut at x = 0.67 from y 0 down to the line y = 0.33, separating the two
					// upper cells to the right of the full cut.
					addCutEdge(edges, t01, m00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					// Spans x 0 to 0.33 and y 0 to 0.67, so m01 at y 0.33 lies on its x = 0.33
					// side without being one of its corners.
					addQuad(quadrangles, tl0, t00, m10, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m10, b00, bl0);
				}
				{//quad 2
					addQuad(quadrangles, t00, t01, m00, m01);
				}
				{//quad 3
					addQuad(quadrangles, t01, tr0, r00, m00);
				}
				{//quad 4
					addQuad(quadrangles, m01, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are x 0–0.33 split at y 0.33, a tall cell x 0.33–1 by y 0–0.67, and two cells
			// x 0.33–0.67 and x 0.67–1 in the band y 0.67–1.
			case 5:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex b00  = addVertex(vertices, 0.33f, 1f);
				final Vertex b01  = addVertex(vertices, 0.67f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex r00  = addVertex(vertices, 1f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.67f, 0.67f);
				final Vertex m01  = addVertex(vertices, 0.33f, 0.33f);
				final Vertex m10  = addVertex(vertices, 0.33f, 0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					// The side y = 1 carries b00 at x 0.33 and b01 at x 0.67, in that order from
					// bl0 toward br0.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					outVertexList.add(b01);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l00, m01, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addBorderEdge(edges, m10, r00, outVertexList);
				}
				{//edge 6
					// A full-height cut at x = 0.33 holding m01 (y 0.33) and m10 (y 0.67), the
					// points where the short line edge 4 and the line edge 5 meet it.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m01);
					outVertexList.add(m10);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				{//edge 7
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, m00, b01, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m01, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m01, b00, bl0);
				}
				{//quad 2
					// Corners t00, tr0, r00 and m10 give x 0.33 to 1 by y 0 to 0.67. m01 lies
					// inside its x = 0.33 side.
					addQuad(quadrangles, t00, tr0, r00, m10);
				}
				{//quad 3
					addQuad(quadrangles, m10, m00, b01, b00);
				}
				{//quad 4
					addQuad(quadrangles, m00, r00, br0, b01);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are x 0–0.33 and x 0.33–0.67 in the band y 0–0.5, a cell x 0–0.67 by y 0.5–1,
			// and the column x 0.67–1 split at y 0.33.
			case 6:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex t01  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.67f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.5f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex m00  = addVertex(vertices, 0.33f, 0.5f);
				final Vertex m01  = addVertex(vertices, 0.67f, 0.33f);
				final Vertex m10  = addVertex(vertices, 0.67f, 0.5f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					outVertexList.add(t01);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// Line y = 0.5 from x 0 to 0.67, holding m00 at x 0.33, where the short cut
					// edge 6 ends from above.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addBorderEdge(edges, l00, m10, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, m01, r00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, t00, m00, outVertexList);
				}
				{//edge 7
					// The full-height cut at x = 0.67 lists m01 (y 0.33) before m10 (y 0.5),
					// following increasing y from t01 to b00.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m01);
					outVertexList.add(m10);
					addCutEdge(edges, t01, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, t01, m10, m00);
				}
				{//quad 2
					addQuad(quadrangles, l00, m10, b00, bl0);
				}
				{//quad 3
					addQuad(quadrangles, t01, tr0, r00, m01);
				}
				{//quad 4
					// Spans x 0.67 to 1 and y 0.33 to 1. m10 at y 0.5 sits on its x = 0.67 side
					// but is not a corner.
					addQuad(quadrangles, m01, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are a cell x 0–0.67 by y 0–0.5, two cells x 0–0.33 and x 0.33–0.67 in the band
			// y 0.5–1, and the column x 0.67–1 split at y 0.67.
			case 7:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,    0f);
				final Vertex tr0  = addVertex(vertices, 1f,    0f);
				final Vertex bl0  = addVertex(vertices, 0f,    1f);
				final Vertex br0  = addVertex(vertices, 1f,    1f);
				final Vertex t00  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.33f, 1f);
				final Vertex b01  = addVertex(vertices, 0.67f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.5f);
				final Vertex r00  = addVertex(vertices, 1f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.33f, 0.5f);
				final Vertex m01  = addVertex(vertices, 0.67f, 0.5f);
				final Vertex m10  = addVertex(vertices, 0.67f, 0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					outVertexList.add(b01);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// Line y = 0.5 from x 0 to 0.67. m00 at x 0.33 is where the short cut edge 6
					// starts downward to the side y = 1.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addBorderEdge(edges, l00, m01, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, m10, r00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, m00, b00, outVertexList);
				}
				{//edge 7
					// Full-height cut at x = 0.67 with m01 (y 0.5) and m10 (y 0.67) between its
					// ends, in increasing y.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m01);
					outVertexList.add(m10);
					addCutEdge(edges, t00, b01, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m01, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m00, b00, bl0);
				}
				{//quad 2
					addQuad(quadrangles, m00, m01, b01, b00);
				}
				{//quad 3
					// Spans x 0.67 to 1 and y 0 to 0.67. m01 at y 0.5 lies on its x = 0.67 side,
					// since the y = 0.5 line belongs to the cells on the other side of the cut.
					addQuad(quadrangles, t00, tr0, r00, m10);
				}
				{//quad 4
					addQuad(quadrangles, m10, r00, br0, b01);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are a column x 0–0.6 split at y 0.5, and a column x 0.6–1 split at y 0.33 and
			// y 0.67, giving two cells on one side of the cut and three on the other.
			case 8:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,    0f);
				final Vertex tr0  = addVertex(vertices, 1f,    0f);
				final Vertex bl0  = addVertex(vertices, 0f,    1f);
				final Vertex br0  = addVertex(vertices, 1f,    1f);
				final Vertex t00  = addVertex(vertices, 0.6f, 0f);
				final Vertex b00  = addVertex(vertices, 0.6f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.5f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex r01  = addVertex(vertices, 1f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.6f, 0.33f);
				final Vertex m01  = addVertex(vertices, 0.6f, 0.5f);
				final Vertex m10  = addVertex(vertices, 0.6f, 0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					// The side x = 1 carries r00 (y 0.33) and r01 (y 0.67), the far ends of two of
					// the three horizontal lines.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					outVertexList.add(r01);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// Three separate horizontal lines, edges 4 to 6, each end on the single cut x
					// = 0.6. The one at y 0.5 lies at smaller x, and those at y 0.33 and 0.67 at
					// larger x.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l00, m01, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, m00, r00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, m10, r01, outVertexList);
				}
				{//edge 7
					// The one full-height cut lists all three junctions at x 0.6 in increasing y:
					// 0.33, 0.5, 0.67.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					outVertexList.add(m10);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					// Spans x 0 to 0.6 and y 0 to 0.5. m00 at y 0.33 lies on its x = 0.6 side
					// because the split at y 0.33 belongs to the other column.
					addQuad(quadrangles, tl0, t00, m01, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m01, b00, bl0);
				}
				{//quad 2
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 3
					addQuad(quadrangles, m00, r00, r01, m10);
				}
				{//quad 4
					addQuad(quadrangles, m10, r01, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are a column x 0–0.4 split at y 0.33 and y 0.67, and a column x 0.4–1 split at
			// y 0.5. The full-height cut at x = 0.4 carries three junctions.
			case 9:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.4f, 0f);
				final Vertex b01  = addVertex(vertices, 0.4f, 1f);
				final Vertex r00  = addVertex(vertices, 1f,    0.5f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex l02  = addVertex(vertices, 0f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.4f,  0.33f);
				final Vertex m01  = addVertex(vertices, 0.4f,  0.5f);
				final Vertex m02  = addVertex(vertices, 0.4f,  0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// The only point on y = 1 is named b01 and sits at x 0.4, the foot of the
					// full-height cut.
					outVertexList.add(b01);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					outVertexList.add(l02);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l00, m00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, l02, m02, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addBorderEdge(edges, m01, r00, outVertexList);
				}
				{//edge 7
					// m00, m01 and m02 at y 0.33, 0.5 and 0.67 are listed in that order from t00
					// toward b01.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					outVertexList.add(m02);
					addCutEdge(edges, t00, b01, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m00, m02, l02);
				}
				{//quad 2
					addQuad(quadrangles, l02, m02, b01, bl0);
				}
				{//quad 3
					// Spans x 0.4 to 1 and y 0 to 0.5. m00 at y 0.33 lies on its x = 0.4 side; m02
					// likewise lies on quad 4's, and m01 on quad 1's.
					addQuad(quadrangles, t00, tr0, r00, m01);
				}
				{//quad 4
					addQuad(quadrangles, m01, r00, br0, b01);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are two cells split at x 0.5 above the full-width line y = 0.6, and three
			// cells split at x 0.33 and x 0.67 below it.
			case 10:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.5f, 0f);
				final Vertex b01  = addVertex(vertices, 0.33f, 1f);
				final Vertex b02  = addVertex(vertices, 0.67f, 1f);
				final Vertex r00  = addVertex(vertices, 1f,    0.6f);
				final Vertex l00  = addVertex(vertices, 0f,    0.6f);
				// l01 lies inside the square, at x 0.33 on the line y = 0.6, and is a corner of
				// quads 2 and 3.
				final Vertex l01  = addVertex(vertices, 0.33f,  0.6f);
				final Vertex m00  = addVertex(vertices, 0.5f,  0.6f);
				final Vertex m01  = addVertex(vertices, 0.67f,  0.6f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b01);
					outVertexList.add(b02);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// The full-width line y = 0.6 carries three points in increasing x: l01
					// (0.33), m00 (0.5), m01 (0.67). The cut from above ends at m00, and the two
					// cuts below start at l01 and m01.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l01);
					outVertexList.add(m00);
					outVertexList.add(m01);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// All three cuts have empty lists because no horizontal line meets them
					// between their ends.
					addCutEdge(edges, t00, m00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, l01, b01, outVertexList);
				}
				{//edge 7
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, m01, b02, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 2
					addQuad(quadrangles, l00, l01, b01, bl0);
				}
				{//quad 3
					addQuad(quadrangles, l01, m01, b02, b01);
				}
				{//quad 4
					addQuad(quadrangles, m01, r00, br0, b02);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// The index-10 cells reflected top to bottom: three cells split at x 0.33 and x 0.67
			// above the full-width line y = 0.4, and two cells split at x 0.5 below it.
			case 11:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex t01  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.5f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.4f);
				final Vertex r00  = addVertex(vertices, 1f,    0.4f);
				final Vertex m00  = addVertex(vertices, 0.33f,  0.4f);
				final Vertex m01  = addVertex(vertices, 0.5f,  0.4f);
				final Vertex m02  = addVertex(vertices, 0.67f,  0.4f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					outVertexList.add(t01);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// Points at x 0.33, 0.5 and 0.67 on y = 0.4. The outer two end the cuts from
					// above and the middle one starts the cut below.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					outVertexList.add(m02);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, t00, m00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, t01, m02, outVertexList);
				}
				{//edge 7
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, m01, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, t01, m02, m00);
				}
				{//quad 2
					addQuad(quadrangles, t01, tr0, r00, m02);
				}
				{//quad 3
					// Spans x 0 to 0.5 and y 0.4 to 1. m00 at x 0.33 lies on its y = 0.4 side; m02
					// at x 0.67 does the same for quad 4.
					addQuad(quadrangles, l00, m01, b00, bl0);
				}
				{//quad 4
					addQuad(quadrangles, m01, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Here there are eleven vertices and seven edges. The cells are x 0–0.33 in three
			// parts (y 0–0.33, 0.33–0.67, 0.67–1) and x 0.33–1 split once at y 0.33.
			case 12:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex b00  = addVertex(vertices, 0.33f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex l01  = addVertex(vertices, 0f,    0.67f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex m00  = addVertex(vertices, 0.33f,  0.33f);
				final Vertex m01  = addVertex(vertices, 0.33f,  0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					outVertexList.add(l01);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					// Full-width line y = 0.33, crossed by the full-height cut x = 0.33 at m00,
					// which therefore appears in both edge lists.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Short line y = 0.67 from x 0 to the cut. m01 ends it and is also listed on
					// the cut.
					addBorderEdge(edges, l01, m01, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 2
					addQuad(quadrangles, l00, m00, m01, l01);
				}
				{//quad 3
					addQuad(quadrangles, l01, m01, b00, bl0);
				}
				{//quad 4
					// Spans x 0.33 to 1 and y 0.33 to 1. m01 at y 0.67 lies on its x = 0.33 side.
					addQuad(quadrangles, m00, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// The index-12 cells mirrored across x = 0.5: the column x 0.67–1 split at y 0.33 and
			// y 0.67, and x 0–0.67 split once at y 0.33.
			case 13:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,   0f);
				final Vertex tr0  = addVertex(vertices, 1f,   0f);
				final Vertex bl0  = addVertex(vertices, 0f,   1f);
				final Vertex br0  = addVertex(vertices, 1f,   1f);
				final Vertex t00  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.67f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex r01  = addVertex(vertices, 1f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.67f,  0.33f);
				final Vertex m01  = addVertex(vertices, 0.67f,  0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					// The side x = 1 has r00 and r01 at y 0.33 and 0.67, the ends of the two
					// horizontal lines.
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					outVertexList.add(r01);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Short line y = 0.67 only across the column x 0.67–1; it ends at m01 on the
					// full-height cut.
					addBorderEdge(edges, m01, r01, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 2
					// Spans x 0 to 0.67 and y 0.33 to 1. m01 at y 0.67 lies on its x = 0.67 side.
					addQuad(quadrangles, l00, m00, b00, bl0);
				}
				{//quad 3
					addQuad(quadrangles, m00, r00, r01, m01);
				}
				{//quad 4
					addQuad(quadrangles, m01, r01, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// The index-12 cells reflected top to bottom: the column x 0–0.33 in three cells, and
			// x 0.33–1 split once at y 0.67.
			case 14:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,    0f);
				final Vertex tr0  = addVertex(vertices, 1f,    0f);
				final Vertex bl0  = addVertex(vertices, 0f,    1f);
				final Vertex br0  = addVertex(vertices, 1f,    1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex b00  = addVertex(vertices, 0.33f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex l01  = addVertex(vertices, 0f,    0.67f);
				final Vertex r00  = addVertex(vertices, 1f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.33f,  0.33f);
				final Vertex m01  = addVertex(vertices, 0.33f,  0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					outVertexList.add(l01);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Short line y = 0.33 from x 0 to the cut at m00; only the y = 0.67 line spans
					// the full width here.
					addBorderEdge(edges, l00, m00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Full-width line y = 0.67, crossed at m01 by the full-height cut x = 0.33.
					outVertexList.add(m01);
					addBorderEdge(edges, l01, r00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, l00, m00, m01, l01);
				}
				{//quad 2
					// Spans x 0.33 to 1 and y 0 to 0.67. m00 at y 0.33 lies on its x = 0.33 side.
					addQuad(quadrangles, t00, tr0, r00, m01);
				}
				{//quad 3
					addQuad(quadrangles, l01, m01, b00, bl0);
				}
				{//quad 4
					addQuad(quadrangles, m01, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// The index-13 cells reflected top to bottom, or equally the index-14 cells mirrored
			// across x = 0.5. This gives a cell x 0–0.67 by y 0–0.67, one below it, and the column
			// x 0.67–1 split at y 0.33 and y 0.67.
			case 15:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,    0f);
				final Vertex tr0  = addVertex(vertices, 1f,    0f);
				final Vertex bl0  = addVertex(vertices, 0f,    1f);
				final Vertex br0  = addVertex(vertices, 1f,    1f);
				final Vertex t00  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.67f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.67f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex r01  = addVertex(vertices, 1f,    0.67f);
				final Vertex m00  = addVertex(vertices, 0.67f,  0.33f);
				final Vertex m01  = addVertex(vertices, 0.67f,  0.67f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					outVertexList.add(r01);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Short line y = 0.33 only across the column x 0.67–1. The y = 0.67 line (edge
					// 5) spans the whole width and passes m01.
					addBorderEdge(edges, m00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m01);
					addBorderEdge(edges, l00, r01, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					// Corners tl0, t00, m01 and l00 give x 0 to 0.67 by y 0 to 0.67, so m00 at y
					// 0.33 lies on its x = 0.67 side.
					addQuad(quadrangles, tl0, t00, m01, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, tr0, r00, m00);
				}
				{//quad 2
					addQuad(quadrangles, m00, r00, r01, m01);
				}
				{//quad 3
					addQuad(quadrangles, l00, m01, b00, bl0);
				}
				{//quad 4
					addQuad(quadrangles, m01, r01, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			// Cells are three cells in the band y 0–0.33 split at x 0.33 and x 0.67, and below the
			// full-width line two cells split at x 0.33.
			case 16:
			{
				final ArrayList<Vertex> vertices = new ArrayList<>();
				final Vertex tl0  = addVertex(vertices, 0f,    0f);
				final Vertex tr0  = addVertex(vertices, 1f,    0f);
				final Vertex bl0  = addVertex(vertices, 0f,    1f);
				final Vertex br0  = addVertex(vertices, 1f,    1f);
				final Vertex t00  = addVertex(vertices, 0.33f, 0f);
				final Vertex t01  = addVertex(vertices, 0.67f, 0f);
				final Vertex b00  = addVertex(vertices, 0.33f, 1f);
				final Vertex l00  = addVertex(vertices, 0f,    0.33f);
				final Vertex r00  = addVertex(vertices, 1f,    0.33f);
				final Vertex m00  = addVertex(vertices, 0.33f,  0.33f);
				final Vertex m01  = addVertex(vertices, 0.67f,  0.33f);
				final ArrayList<Edge> edges = new ArrayList<>();
				{//edge 0
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(t00);
					outVertexList.add(t01);
					addEdge(edges, tl0, tr0, outVertexList);
				}
				{//edge 1
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(b00);
					addEdge(edges, bl0, br0, outVertexList);
				}
				{//edge 2
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(l00);
					addEdge(edges, tl0, bl0, outVertexList);
				}
				{//edge 3
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(r00);
					addEdge(edges, tr0, br0, outVertexList);
				}
				{//edge 4
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					outVertexList.add(m00);
					outVertexList.add(m01);
					addBorderEdge(edges, l00, r00, outVertexList);
				}
				{//edge 5
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					// Full-height cut at x = 0.33 crossing the y = 0.33 line at m00. The other cut
					// (edge 6) stops at that line, at m01.
					outVertexList.add(m00);
					addCutEdge(edges, t00, b00, outVertexList);
				}
				{//edge 6
					final ArrayList<Vertex> outVertexList = new ArrayList<>();
					addCutEdge(edges, t01, m01, outVertexList);
				}
				final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
				{//quad 0
					addQuad(quadrangles, tl0, t00, m00, l00);
				}
				{//quad 1
					addQuad(quadrangles, t00, t01, m01, m00);
				}
				{//quad 2
					addQuad(quadrangles, t01, tr0, r00, m01);
				}
				{//quad 3
					addQuad(quadrangles, l00, m00, b00, bl0);
				}
				{//quad 4
					// Spans x 0.33 to 1 and y 0.33 to 1. m01 at x 0.67 lies on its y = 0.33 side.
					addQuad(quadrangles, m00, r00, br0, b00);
				}
				return new QuadrangleState(quadrangles, vertices, edges);
			}

			case 17:
				return createTemplate17();

			case 18:
				return createTemplate18();

			case 19:
				return createTemplate19();

			case 20:
				return createTemplate20();

			case 21:
				return createTemplate21();

			case 22:
				return createTemplate22();

			case 23:
				return createTemplate23();

			case 24:
				return createTemplate24();

			case 25:
				return createTemplate25();

			case 26:
				return createTemplate26();

			case 27:
				return createTemplate27();

			case 28:
				return createTemplate28();

			case 29:
				return createTemplate29();

			case 30:
				return createTemplate30();

			case 31:
				return createTemplate31();

			// Any index not matched above, whether negative or above 31, gets the same layout as
			// index 0 rather than an exception or null.
			default:
				return GridTemplates.createDefaultTemplate();
		}
	}

	/**
	 * Builds the layout for index 0 and for every unmatched index. The cells are x 0–0.65 by y
	 * 0–0.6; the column x 0.65–1 split at y 0.3 beside it; and, below the full-width line y = 0.6,
	 * two cells split at x 0.5. Areas 0.39 + 0.105 + 0.105 + 0.2 + 0.2 sum to 1.
	 */
	private static QuadrangleState createDefaultTemplate() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.65f, 0f);
		final Vertex b00  = addVertex(vertices, 0.5f,  1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.6f);
		// l01 sits on the side x = 1 at y 0.3, where the short line edge 5 ends. It is a corner of
		// quads 1 and 2.
		final Vertex l01  = addVertex(vertices, 1f,    0.3f);
		final Vertex r00  = addVertex(vertices, 1f,    0.6f);
		final Vertex m00  = addVertex(vertices, 0.65f,  0.3f);
		final Vertex m01  = addVertex(vertices, 0.5f,  0.6f);
		final Vertex m02  = addVertex(vertices, 0.65f,  0.6f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			// The side x = 1 carries l01 (y 0.3) and r00 (y 0.6), listed by increasing y from tr0
			// toward br0.
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l01);
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Full-width line y = 0.6. m01 (x 0.5) is where the cut below starts and m02 (x 0.65)
			// where the cut above ends, listed by increasing x.
			outVertexList.add(m01);
			outVertexList.add(m02);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m00, l01, outVertexList);
		}
		{//edge 6
			// Cut x = 0.65 from y 0 to 0.6. It lists m00 at y 0.3, where the short line edge 5
			// starts.
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			addCutEdge(edges, t00, m02, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m01, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			// Logs tl0 under the tag shown each time this layout is built, which happens for index
			// 0 and for every unmatched index. The concatenation uses the vertex's toString.
			DebugLog.debug(
					"CheckPt0",
					"Place using FlgLayoutUtils.addNew4PointsGrid().. tl = "
							+ tl0);
			// Spans x 0 to 0.65 and y 0 to 0.6. m00 lies on its x = 0.65 side and m01 on its y =
			// 0.6 side, and neither is a corner.
			addQuad(quadrangles, tl0, t00, m02, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, l01, m00);
		}
		{//quad 2
			addQuad(quadrangles, m00, l01, r00, m02);
		}
		{//quad 3
			addQuad(quadrangles, l00, m01, b00, bl0);
		}
		{//quad 4
			// Spans x 0.5 to 1 and y 0.6 to 1. m02 at x 0.65 lies on its y = 0.6 side.
			addQuad(quadrangles, m01, r00, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 17, the index-16 cells mirrored across x = 0.5: three cells in the band y
	 * 0–0.33 and, below the full-width line, cells x 0–0.67 and x 0.67–1.
	 */
	private static QuadrangleState createTemplate17() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex t01  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.33f);
		final Vertex r00  = addVertex(vertices, 1f,    0.33f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.33f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.33f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			outVertexList.add(t01);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, t00, m00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// The full-height cut is at x = 0.67 and lists m01, where it crosses y = 0.33. The
			// short cut edge 5 stops at m00.
			outVertexList.add(m01);
			addCutEdge(edges, t01, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, t01, m01, m00);
		}
		{//quad 2
			addQuad(quadrangles, t01, tr0, r00, m01);
		}
		{//quad 3
			// Spans x 0 to 0.67 and y 0.33 to 1. m00 at x 0.33 lies on its y = 0.33 side.
			addQuad(quadrangles, l00, m01, b00, bl0);
		}
		{//quad 4
			addQuad(quadrangles, m01, r00, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 18, the index-16 cells reflected top to bottom. This gives two cells above the
	 * full-width line y = 0.67, split at x 0.33, and three cells below it, split at x 0.33 and x
	 * 0.67.
	 */
	private static QuadrangleState createTemplate18() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex b01  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.67f);
		final Vertex r00  = addVertex(vertices, 1f,    0.67f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.67f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.67f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			outVertexList.add(b01);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Full-height cut at x = 0.33 crossing y = 0.67 at m00. Edge 6 is a short cut from m01
			// down to y = 1.
			outVertexList.add(m00);
			addCutEdge(edges, t00, b00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m01, b01, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			// Spans x 0.33 to 1 and y 0 to 0.67. m01 at x 0.67 lies on its y = 0.67 side.
			addQuad(quadrangles, t00, tr0, r00, m00);
		}
		{//quad 2
			addQuad(quadrangles, l00, m00, b00, bl0);
		}
		{//quad 3
			addQuad(quadrangles, m00, m01, b01, b00);
		}
		{//quad 4
			addQuad(quadrangles, m01, r00, br0, b01);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 19, the index-17 cells reflected top to bottom, or the index-18 cells mirrored
	 * across x = 0.5. The full-height cut is at x = 0.67.
	 */
	private static QuadrangleState createTemplate19() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex b01  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.67f);
		final Vertex r00  = addVertex(vertices, 1f,    0.67f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.67f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.67f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			outVertexList.add(b01);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m00, b00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Full-height cut at x = 0.67 crossing y = 0.67 at m01. The cut at x = 0.33 (edge 5)
			// only runs from m00 to y = 1.
			outVertexList.add(m01);
			addCutEdge(edges, t00, b01, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			// Spans x 0 to 0.67 and y 0 to 0.67. m00 at x 0.33 lies on its y = 0.67 side.
			addQuad(quadrangles, tl0, t00, m01, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m01);
		}
		{//quad 2
			addQuad(quadrangles, l00, m00, b00, bl0);
		}
		{//quad 3
			addQuad(quadrangles, m00, m01, b01, b00);
		}
		{//quad 4
			addQuad(quadrangles, m01, r00, br0, b01);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 20, the same arrangement as the default with other numbers. The cells are x
	 * 0–0.67 by y 0–0.5, the column x 0.67–1 split at y 0.25, and below y = 0.5 two cells split at
	 * x 0.33.
	 */
	private static QuadrangleState createTemplate20() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.5f);
		final Vertex r00  = addVertex(vertices, 1f,    0.25f);
		final Vertex r01  = addVertex(vertices, 1f,    0.5f);
		final Vertex m00  = addVertex(vertices, 0.67f, 0.25f);
		final Vertex m01  = addVertex(vertices, 0.33f, 0.5f);
		final Vertex m02  = addVertex(vertices, 0.67f, 0.5f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			outVertexList.add(r01);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Full-width line y = 0.5 with m01 (x 0.33), where the cut below starts, and m02 (x
			// 0.67), where the cut above ends.
			outVertexList.add(m01);
			outVertexList.add(m02);
			addBorderEdge(edges, l00, r01, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m01, b00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.67 from y 0 to 0.5, listing m00 at y 0.25, where edge 4 starts.
			outVertexList.add(m00);
			addCutEdge(edges, t00, m02, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m02, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m00);
		}
		{//quad 2
			addQuad(quadrangles, m00, r00, r01, m02);
		}
		{//quad 3
			addQuad(quadrangles, l00, m01, b00, bl0);
		}
		{//quad 4
			// Spans x 0.33 to 1 and y 0.5 to 1. m02 lies on its y = 0.5 side; in quad 0, m01 does
			// the same.
			addQuad(quadrangles, m01, r01, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 21, the index-20 cells mirrored across x = 0.5. The cells are the column x
	 * 0–0.33 split at y 0.25, a cell x 0.33–1 by y 0–0.5, and below y = 0.5 two cells split at x
	 * 0.67.
	 */
	private static QuadrangleState createTemplate21() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex b00  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.25f);
		final Vertex l01  = addVertex(vertices, 0f,    0.5f);
		final Vertex r00  = addVertex(vertices, 1f,    0.5f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.25f);
		final Vertex m01  = addVertex(vertices, 0.33f, 0.5f);
		final Vertex m02  = addVertex(vertices, 0.67f, 0.5f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			outVertexList.add(l01);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, l00, m00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m01);
			outVertexList.add(m02);
			addBorderEdge(edges, l01, r00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.33 from y 0 to 0.5, listing m00 at y 0.25, where the short line edge 4
			// ends.
			outVertexList.add(m00);
			addCutEdge(edges, t00, m01, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m02, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, l00, m00, m01, l01);
		}
		{//quad 2
			addQuad(quadrangles, t00, tr0, r00, m01);
		}
		{//quad 3
			// Spans x 0 to 0.67 and y 0.5 to 1. m01 at x 0.33 lies on its y = 0.5 side.
			addQuad(quadrangles, l01, m02, b00, bl0);
		}
		{//quad 4
			addQuad(quadrangles, m02, r00, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 22. The cells are two cells split at x 0.33 above y = 0.5, then a cell x
	 * 0–0.67 below it and the column x 0.67–1 split at y 0.75.
	 */
	private static QuadrangleState createTemplate22() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex b00  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.5f);
		final Vertex r00  = addVertex(vertices, 1f,    0.5f);
		final Vertex r01  = addVertex(vertices, 1f,    0.75f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.5f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.5f);
		final Vertex m02  = addVertex(vertices, 0.67f, 0.75f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			outVertexList.add(r01);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m02, r01, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, t00, m00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.67 from the y = 0.5 line to y = 1, listing m02 at y 0.75, where edge 5
			// starts.
			outVertexList.add(m02);
			addCutEdge(edges, m01, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			// Spans x 0.33 to 1 and y 0 to 0.5. m01 at x 0.67 lies on its y = 0.5 side.
			addQuad(quadrangles, t00, tr0, r00, m00);
		}
		{//quad 2
			addQuad(quadrangles, l00, m01, b00, bl0);
		}
		{//quad 3
			addQuad(quadrangles, m01, r00, r01, m02);
		}
		{//quad 4
			addQuad(quadrangles, m02, r01, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 23, the index-22 cells mirrored across x = 0.5. The cells are x 0–0.67 and x
	 * 0.67–1 above y = 0.5, the column x 0–0.33 below split at y 0.75, and x 0.33–1 below.
	 */
	private static QuadrangleState createTemplate23() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.5f);
		final Vertex l01  = addVertex(vertices, 0f,    0.75f);
		final Vertex r00  = addVertex(vertices, 1f,    0.5f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.5f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.5f);
		final Vertex m02  = addVertex(vertices, 0.33f, 0.75f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			outVertexList.add(l01);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, l01, m02, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, t00, m01, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.33 from the y = 0.5 line to y = 1, with m02 at y 0.75, where the short
			// line edge 5 ends.
			outVertexList.add(m02);
			addCutEdge(edges, m00, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m01, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m01);
		}
		{//quad 2
			addQuad(quadrangles, l00, m00, m02, l01);
		}
		{//quad 3
			addQuad(quadrangles, l01, m02, b00, bl0);
		}
		{//quad 4
			// Spans x 0.33 to 1 and y 0.5 to 1. m01 at x 0.67 lies on its y = 0.5 side, just as
			// m00 lies on quad 0's.
			addQuad(quadrangles, m00, r00, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 24. The cells are the band y 0–0.33 split at x 0.4, the band y 0.33–0.67 split
	 * at x 0.6, and one full-width cell for y 0.67–1.
	 */
	private static QuadrangleState createTemplate24() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.4f,  0f);
		final Vertex l00  = addVertex(vertices, 0f,    0.33f);
		final Vertex l01  = addVertex(vertices, 0f,    0.67f);
		final Vertex r00  = addVertex(vertices, 1f,    0.33f);
		final Vertex r01  = addVertex(vertices, 1f,    0.67f);
		final Vertex m00  = addVertex(vertices, 0.4f,  0.33f);
		final Vertex m01  = addVertex(vertices, 0.6f,  0.33f);
		final Vertex m02  = addVertex(vertices, 0.6f,  0.67f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			// The list is empty because the side y = 1 belongs to a single cell, so no line ends
			// on it between bl0 and br0. It is an empty list, not null.
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			outVertexList.add(l01);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			outVertexList.add(r01);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m02);
			addBorderEdge(edges, l01, r01, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, t00, m00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.6 lies wholly between the two full-width lines, from m01 to m02, with
			// nothing between its ends.
			addCutEdge(edges, m01, m02, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m00);
		}
		{//quad 2
			addQuad(quadrangles, l00, m01, m02, l01);
		}
		{//quad 3
			addQuad(quadrangles, m01, r00, r01, m02);
		}
		{//quad 4
			// Full-width cell from y 0.67 to 1. m02 at x 0.6 lies on its y = 0.67 side.
			addQuad(quadrangles, l01, r01, br0, bl0);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 25, the index-24 cells turned half a turn about the centre, (x, y) to (1 − x,
	 * 1 − y). The cells are a full-width cell for y 0–0.33, then y 0.33–0.67 split at x 0.4, then
	 * y 0.67–1 split at x 0.6.
	 */
	private static QuadrangleState createTemplate25() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex b00  = addVertex(vertices, 0.6f,  1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.33f);
		final Vertex l01  = addVertex(vertices, 0f,    0.67f);
		final Vertex r00  = addVertex(vertices, 1f,    0.33f);
		final Vertex r01  = addVertex(vertices, 1f,    0.67f);
		final Vertex m00  = addVertex(vertices, 0.4f,  0.33f);
		final Vertex m01  = addVertex(vertices, 0.4f,  0.67f);
		final Vertex m02  = addVertex(vertices, 0.6f,  0.67f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// The list is empty because no line reaches the side y = 0.
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			outVertexList.add(l01);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			outVertexList.add(r01);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m01);
			outVertexList.add(m02);
			addBorderEdge(edges, l01, r01, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.4 lies wholly between the two full-width lines, joining m00 and m01.
			addCutEdge(edges, m00, m01, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m02, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			// Full-width cell from y 0 to 0.33. m00 at x 0.4 lies on its y = 0.33 side.
			addQuad(quadrangles, tl0, tr0, r00, l00);
		}
		{//quad 1
			addQuad(quadrangles, l00, m00, m01, l01);
		}
		{//quad 2
			addQuad(quadrangles, m00, r00, r01, m01);
		}
		{//quad 3
			addQuad(quadrangles, l01, m02, b00, bl0);
		}
		{//quad 4
			addQuad(quadrangles, m02, r01, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 26, three full-width bands divided at y 0.33 and y 0.67. The first band is
	 * split at x 0.6, the last at x 0.4, and the middle one is left whole.
	 */
	private static QuadrangleState createTemplate26() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.6f,  0f);
		final Vertex b00  = addVertex(vertices, 0.4f,  1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.33f);
		final Vertex l01  = addVertex(vertices, 0f,    0.67f);
		final Vertex r00  = addVertex(vertices, 1f,    0.33f);
		final Vertex r01  = addVertex(vertices, 1f,    0.67f);
		final Vertex m00  = addVertex(vertices, 0.6f,  0.33f);
		final Vertex m01  = addVertex(vertices, 0.4f,  0.67f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			outVertexList.add(l01);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			outVertexList.add(r01);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			addBorderEdge(edges, l00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m01);
			addBorderEdge(edges, l01, r01, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, t00, m00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addCutEdge(edges, m01, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m00);
		}
		{//quad 2
			// The whole middle band, x 0 to 1 by y 0.33 to 0.67. m00 lies on one long side and m01
			// on the other, and neither is a corner.
			addQuad(quadrangles, l00, r00, r01, l01);
		}
		{//quad 3
			addQuad(quadrangles, l01, m01, b00, bl0);
		}
		{//quad 4
			addQuad(quadrangles, m01, r01, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 27, four cells wound around a central square x 0.3–0.7 by y 0.3–0.7, so no
	 * line crosses the whole square. The four outer cells are 0.7 × 0.3 = 0.21 each and the centre
	 * is 0.4 × 0.4 = 0.16, which together give 1.
	 */
	private static QuadrangleState createTemplate27() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.7f,  0f);
		final Vertex b00  = addVertex(vertices, 0.3f,  1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.3f);
		final Vertex r00  = addVertex(vertices, 1f,    0.7f);
		final Vertex m00  = addVertex(vertices, 0.7f,  0.3f);
		final Vertex m01  = addVertex(vertices, 0.3f,  0.7f);
		final Vertex m02  = addVertex(vertices, 0.3f,  0.3f);
		final Vertex m03  = addVertex(vertices, 0.7f,  0.7f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Line y = 0.3 from x 0 to 0.7, passing m02 at x 0.3, a corner of the central cell.
			outVertexList.add(m02);
			addBorderEdge(edges, l00, m00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Line y = 0.7 from x 0.3 to 1, passing m03 at x 0.7, another corner of the central
			// cell.
			outVertexList.add(m03);
			addBorderEdge(edges, m01, r00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Cut x = 0.3 from y 0.3 to 1, passing m01 at y 0.7. Edge 7 is its counterpart at x
			// 0.7, running from y 0 to 0.7 through m00.
			outVertexList.add(m01);
			addCutEdge(edges, m02, b00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			addCutEdge(edges, t00, m03, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m03);
		}
		{//quad 2
			addQuad(quadrangles, l00, m02, b00, bl0);
		}
		{//quad 3
			// The central cell, with corners m02 (0.3, 0.3), m00 (0.7, 0.3), m03 (0.7, 0.7) and
			// m01 (0.3, 0.7). Each of its sides is part of one outer cell's longer side.
			addQuad(quadrangles, m02, m00, m03, m01);
		}
		{//quad 4
			addQuad(quadrangles, m01, r00, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 28. The cells are the column x 0–0.33 split at y 0.4, the column x 0.33–0.67
	 * split at y 0.6, and the column x 0.67–1 left whole.
	 */
	private static QuadrangleState createTemplate28() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex t01  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex b01  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.4f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.4f);
		final Vertex m01  = addVertex(vertices, 0.33f, 0.6f);
		final Vertex m02  = addVertex(vertices, 0.67f, 0.6f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			outVertexList.add(t01);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			outVertexList.add(b01);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// The list is empty because x = 1 is the full side of one cell.
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, l00, m00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Line y = 0.6 lies wholly between the two full-height cuts, from m01 on x 0.33 to m02
			// on x 0.67.
			addBorderEdge(edges, m01, m02, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			outVertexList.add(m01);
			addCutEdge(edges, t00, b00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m02);
			addCutEdge(edges, t01, b01, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, l00, m00, b00, bl0);
		}
		{//quad 2
			// Spans x 0.33 to 0.67 and y 0 to 0.6. m00 at y 0.4 lies on its x = 0.33 side.
			addQuad(quadrangles, t00, t01, m02, m01);
		}
		{//quad 3
			addQuad(quadrangles, m01, m02, b01, b00);
		}
		{//quad 4
			addQuad(quadrangles, t01, tr0, br0, b01);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 29, the index-28 cells mirrored across x = 0.5, with the whole column now at x
	 * 0–0.33.
	 */
	private static QuadrangleState createTemplate29() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex t01  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex b01  = addVertex(vertices, 0.67f, 1f);
		final Vertex r00  = addVertex(vertices, 1f,    0.4f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.6f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.6f);
		final Vertex m02  = addVertex(vertices, 0.67f, 0.4f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			outVertexList.add(t01);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			outVertexList.add(b01);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// The list is empty because x = 0 bounds a single full-height cell.
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m00, m01, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m02, r00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			addCutEdge(edges, t00, b00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// m02 (y 0.4) comes before m01 (y 0.6) so that the list follows increasing y from t01
			// to b01.
			outVertexList.add(m02);
			outVertexList.add(m01);
			addCutEdge(edges, t01, b01, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			// Spans x 0 to 0.33 over the full height. m00 at y 0.6 lies on its x = 0.33 side.
			addQuad(quadrangles, tl0, t00, b00, bl0);
		}
		{//quad 1
			addQuad(quadrangles, t00, t01, m01, m00);
		}
		{//quad 2
			addQuad(quadrangles, m00, m01, b01, b00);
		}
		{//quad 3
			addQuad(quadrangles, t01, tr0, r00, m02);
		}
		{//quad 4
			addQuad(quadrangles, m02, r00, br0, b01);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 30. The cells are the column x 0–0.33 split at y 0.4, a whole middle column x
	 * 0.33–0.67, and the column x 0.67–1 split at y 0.6.
	 */
	private static QuadrangleState createTemplate30() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.33f, 0f);
		final Vertex t01  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.33f, 1f);
		final Vertex b01  = addVertex(vertices, 0.67f, 1f);
		final Vertex l00  = addVertex(vertices, 0f,    0.4f);
		final Vertex r00  = addVertex(vertices, 1f,    0.6f);
		final Vertex m00  = addVertex(vertices, 0.33f, 0.4f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.6f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			outVertexList.add(t01);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			outVertexList.add(b01);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(l00);
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, l00, m00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m01, r00, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m00);
			addCutEdge(edges, t00, b00, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(m01);
			addCutEdge(edges, t01, b01, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			addQuad(quadrangles, tl0, t00, m00, l00);
		}
		{//quad 1
			addQuad(quadrangles, l00, m00, b00, bl0);
		}
		{//quad 2
			// The whole middle column. m00 lies on its x = 0.33 side and m01 on its x = 0.67 side,
			// and neither is a corner.
			addQuad(quadrangles, t00, t01, b01, b00);
		}
		{//quad 3
			addQuad(quadrangles, t01, tr0, r00, m01);
		}
		{//quad 4
			addQuad(quadrangles, m01, r00, br0, b01);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}

	/**
	 * Builds layout 31, one whole column x 0–0.67 and the column x 0.67–1 split at y 0.25, 0.5 and
	 * 0.75 into four cells.
	 */
	private static QuadrangleState createTemplate31() {
		final ArrayList<Vertex> vertices = new ArrayList<>();
		final Vertex tl0  = addVertex(vertices, 0f,    0f);
		final Vertex tr0  = addVertex(vertices, 1f,    0f);
		final Vertex bl0  = addVertex(vertices, 0f,    1f);
		final Vertex br0  = addVertex(vertices, 1f,    1f);
		final Vertex t00  = addVertex(vertices, 0.67f, 0f);
		final Vertex b00  = addVertex(vertices, 0.67f, 1f);
		final Vertex r00  = addVertex(vertices, 1f,    0.25f);
		final Vertex r01  = addVertex(vertices, 1f,    0.5f);
		final Vertex r02  = addVertex(vertices, 1f,    0.75f);
		final Vertex m00  = addVertex(vertices, 0.67f, 0.25f);
		final Vertex m01  = addVertex(vertices, 0.67f, 0.5f);
		final Vertex m02  = addVertex(vertices, 0.67f, 0.75f);
		final ArrayList<Edge> edges = new ArrayList<>();
		{//edge 0
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(t00);
			addEdge(edges, tl0, tr0, outVertexList);
		}
		{//edge 1
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(b00);
			addEdge(edges, bl0, br0, outVertexList);
		}
		{//edge 2
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// The list is empty because x = 0 is the full side of the single cell spanning x 0 to
			// 0.67.
			addEdge(edges, tl0, bl0, outVertexList);
		}
		{//edge 3
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			outVertexList.add(r00);
			outVertexList.add(r01);
			outVertexList.add(r02);
			addEdge(edges, tr0, br0, outVertexList);
		}
		{//edge 4
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// Edges 4 to 6 are three short lines, each running from the cut x = 0.67 to the side x
			// = 1.
			addBorderEdge(edges, m00, r00, outVertexList);
		}
		{//edge 5
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m01, r01, outVertexList);
		}
		{//edge 6
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			addBorderEdge(edges, m02, r02, outVertexList);
		}
		{//edge 7
			final ArrayList<Vertex> outVertexList = new ArrayList<>();
			// All three junctions, m00, m01 and m02 at y 0.25, 0.5 and 0.75, lie on this cut in
			// increasing y.
			outVertexList.add(m00);
			outVertexList.add(m01);
			outVertexList.add(m02);
			addCutEdge(edges, t00, b00, outVertexList);
		}
		final ArrayList<Quadrangle> quadrangles = new ArrayList<>();
		{//quad 0
			// Spans x 0 to 0.67 over the full height. Its x = 0.67 side holds m00, m01 and m02,
			// and none of them is a corner.
			addQuad(quadrangles, tl0, t00, b00, bl0);
		}
		{//quad 1
			addQuad(quadrangles, t00, tr0, r00, m00);
		}
		{//quad 2
			addQuad(quadrangles, m00, r00, r01, m01);
		}
		{//quad 3
			addQuad(quadrangles, m01, r01, r02, m02);
		}
		{//quad 4
			addQuad(quadrangles, m02, r02, br0, b00);
		}
		return new QuadrangleState(quadrangles, vertices, edges);
	}
}
