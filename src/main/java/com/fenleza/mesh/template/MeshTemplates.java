/*
 * Supplies a fixed catalogue of quadrilateral meshes over the unit square, each chosen by an
 * integer index. getMesh dispatches to one builder per index and falls back to the common layout
 * for 0 and any unlisted value. Every builder works in the same order, because each step refers to
 * objects made by the step before it. It first creates the vertices through MeshBuilder.addVertex
 * into one list, then the edges with their intermediate vertices into a second list, then six
 * quadrangles by their corner vertices into a third. It then wraps the three lists in a new
 * QuadrangleState. Coordinates below are quoted as (x, y), in the order the two floats are passed.
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;

import java.util.ArrayList;

/**
 * Holds no fields: every method is static, and each builder creates its own local lists, so
 * builders share no state between calls.
 */
public final class MeshTemplates {
	/**
	 * Maps 1 to 21 onto the matching getM builder and sends everything else to buildCommonMesh.
	 * Each call runs the builder again, constructing new lists and a new QuadrangleState rather
	 * than returning a stored one.
	 */
	public static QuadrangleState getMesh(int iTemplateIndex) {
		switch(iTemplateIndex) {
			case 1:
				return getM1();
			case 2:
				return getM2();
			case 3:
				return getM3();
			case 4:
				return getM4();
			case 5:
				return getM5();
			case 6:
				return getM6();
			case 7:
				return getM7();
			case 8:
				return getM8();
			case 9:
				return getM9();
			case 10:
				return getM10();
			case 11:
				return getM11();
			case 12:
				return getM12();
			case 13:
				return getM13();
			case 14:
				return getM14();
			case 15:
				return getM15();
			case 16:
				return getM16();
			case 17:
				return getM17();
			case 18:
				return getM18();
			case 19:
				return getM19();
			case 20:
				return getM20();
			case 21:
				return getM21();
			// Index 0 shares the default branch, so it yields the same layout as an out-of-range
			// index such as -1 or 22.
			case 0:
            default:
				return buildCommonMesh();
		}
	}
	
	//---- Common Mesh ----
	private static QuadrangleState buildCommonMesh() {
		// Builds the default layout of six cells: a bottom row of three cells 0.33 high, a left
		// column of three cells 0.33 wide, and one large cell [0.33,1]x[0.33,1] filling the rest.
		// v0 to v3 are the square's corners (0,0), (1,0), (0,1) and (1,1), a numbering every
		// builder in this class keeps.
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		// v4 to v9 sit on the square's sides at the thirds; v10 to v12 are interior points where
		// the inner lines cross or end.
		Vertex v4  = MeshBuilder.addVertex(vs, 0.33f		, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.67f		, 0);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.33f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.33f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0			, 0.67f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.33f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.33f		, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.67f		, 0.33f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.33f		, 0.67f);
		
		// Edges are built only after all vertices exist, because each edge names its end points
		// and intermediate vertices by the Vertex objects created above.
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		// Each edge gets a newly allocated division list, so no two edges are handed the same list
		// object. The list holds the vertices lying between the two end points, ordered from the
		// first end point toward the second: here v4 at x 0.33, then v5 at x 0.67, along the
		// bottom from v0 to v1.
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); divs.add(v5);
		// The four outer sides go through addEdge, in every builder in the order bottom v0-v1, top
		// v2-v3, left v0-v2, right v1-v3.
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v6);
		// The top side carries only v6 at x 0.33, the corner of the large cell, while the bottom
		// needs two divisions because three cells meet it.
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8);
		// The left side needs v7 and v8 at y 0.33 and 0.67 because the left column has three
		// cells; the right side below has only v9, where the large cell begins.
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Interior lines of constant y go through addBorderEdge. This one spans the full width at
		// y 0.33 and passes through v10 and v11, where the vertical lines from v4 and v5 meet it.
		MeshBuilder.addBorderEdge(es, v7  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		// The row line at y 0.67 reaches only from the left side to x 0.33, because the large cell
		// has no side at that height; its empty list means it has no intermediate vertex.
		MeshBuilder.addBorderEdge(es, v8  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v12);
		// Interior lines of constant x go through addCutEdge. The line at x 0.33 runs the full
		// height from v4 to v6 and records v10 (y 0.33) and v12 (y 0.67), where the row lines
		// touch it.
		MeshBuilder.addCutEdge(es, v4  , v6 , divs);
		
		divs = new ArrayList<Vertex>();
		// The line at x 0.67 stops at v11 on y 0.33, since above that row the large cell has no
		// side there.
		MeshBuilder.addCutEdge(es, v5  , v11, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// Quadrangles are given by corner vertices only. Each starts at its smallest-x, smallest-y
		// corner and goes counterclockwise in the (x, y) plane, for example v0 (0,0), v4 (0.33,0),
		// v10 (0.33,0.33), v7 (0,0.33).
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v7 );
		MeshBuilder.addQuad(qs, v4,  v5,  v11, v10);
		MeshBuilder.addQuad(qs, v5,  v1,  v9,  v11);
		MeshBuilder.addQuad(qs, v7,  v10, v12, v8 );
		MeshBuilder.addQuad(qs, v8,  v12, v6,  v2 );
		// This large cell lists the corners v10, v9, v3 and v6, yet v11 lies on its bottom side
		// and v12 on its left side; the quadrangle names only the four corners, so in this method
		// those points appear only in the edge division lists.
		MeshBuilder.addQuad(qs, v10, v9,  v3,  v6 );
		
		// The lists are passed in quad, vertex, edge order, which is not the order in which they
		// were built.
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Mirror of the common layout across x = 0.5: a bottom row of three cells 0.33 high, a right
	 * column of three cells 0.33 wide, and a large cell [0,0.67]x[0.33,1] at the upper left.
	 */
	private static QuadrangleState getM1() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.33f		, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.67f		, 0);
		// Compared with the common layout, the top division moves to x 0.67 and the side divisions
		// move from the left side to the right side, where v8 and v9 sit at y 0.33 and 0.67.
		Vertex v6  = MeshBuilder.addVertex(vs, 0.67f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.33f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.33f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.67f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.67f		, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.33f		, 0.33f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.67f		, 0.67f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); divs.add(v5);
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v6);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v10);
		// Full-width row line at y 0.33. Its divisions are listed as v11 then v10 so that they run
		// in increasing x from v7, even though v10 was created first.
		MeshBuilder.addBorderEdge(es, v7  , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		// The row line at y 0.67 exists only inside the right column, from v12 (0.67,0.67) to the
		// right side.
		MeshBuilder.addBorderEdge(es, v12 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		// The vertical line at x 0.33 reaches only from the bottom to y 0.33, so it has no
		// divisions.
		MeshBuilder.addCutEdge(es, v4  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v12);
		// The full-height vertical line is at x 0.67 here; it collects v10 and v12, where the two
		// row lines end on it.
		MeshBuilder.addCutEdge(es, v5  , v6 , divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v11, v7 );
		MeshBuilder.addQuad(qs, v4,  v5,  v10, v11);
		MeshBuilder.addQuad(qs, v5,  v1,  v8,  v10);
		// The large cell's bottom side runs from v7 to v10 and passes through v11, and its right
		// side from v10 to v6 passes through v12.
		MeshBuilder.addQuad(qs, v7,  v10, v6,  v2 );
		MeshBuilder.addQuad(qs, v10, v8,  v9,  v12);
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Flips the common layout top to bottom: a left column of three cells, a top row of three
	 * cells, and a large cell [0.33,1]x[0,0.67] at the lower right.
	 */
	private static QuadrangleState getM2() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.33f		, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.33f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.67f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.33f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0			, 0.67f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.67f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.33f		, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.33f		, 0.67f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.67f		, 0.67f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); divs.add(v6);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Short row line at y 0.33, inside the left column only, ending at v10 on x 0.33.
		MeshBuilder.addBorderEdge(es, v7  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12);
		// Full-width line at y 0.67; it meets the full-height line at v11 (x 0.33) and the top
		// row's divider at v12 (x 0.67).
		MeshBuilder.addBorderEdge(es, v8  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Full-height line at x 0.33, with v10 and v11 at y 0.33 and 0.67.
		MeshBuilder.addCutEdge(es, v4  , v5 , divs);
		
		divs = new ArrayList<Vertex>();
		// Written from v12 up to v6, so this vertical line also starts at its lower end, as every
		// cut edge in this class does.
		MeshBuilder.addCutEdge(es, v12  , v6, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v7 );
		MeshBuilder.addQuad(qs, v7,  v10, v11, v8 );
		// The large cell runs from v4 (0.33,0) to v9 (1,0.67); v10 lies on its left side and v12
		// on its top side.
		MeshBuilder.addQuad(qs, v4,  v1,  v9 , v11);
		MeshBuilder.addQuad(qs, v8,  v11, v5,  v2 );
		MeshBuilder.addQuad(qs, v11, v12, v6,  v5 );
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Turns the common layout by half a turn: a right column of three cells, a top row of three
	 * cells, and a large cell [0,0.67]x[0,0.67] at the lower left.
	 */
	private static QuadrangleState getM3() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.67f		, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.33f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.67f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.67f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.33f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.67f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.67f		, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.67f		, 0.67f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.33f		, 0.67f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); divs.add(v6);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Row line at y 0.33, only across the right column, from v10 on x 0.67 to the right side.
		MeshBuilder.addBorderEdge(es, v10 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v11);
		// Full-width line at y 0.67, with v12 (x 0.33) listed before v11 (x 0.67) to keep
		// increasing x.
		MeshBuilder.addBorderEdge(es, v7  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		// Top-row divider at x 0.33, from y 0.67 to the top side.
		MeshBuilder.addCutEdge(es, v12 , v5 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Full-height line at x 0.67, through v10 and v11 where the right column's row lines meet
		// it.
		MeshBuilder.addCutEdge(es, v4  , v6 , divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// The large cell has corners v0, v4, v11 and v7; v10 sits on its right side and v12 on its
		// top side.
		MeshBuilder.addQuad(qs, v0,  v4,  v11, v7 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v10);
		MeshBuilder.addQuad(qs, v10, v8,  v9,  v11);
		MeshBuilder.addQuad(qs, v7,  v12, v5,  v2 );
		MeshBuilder.addQuad(qs, v12, v11, v6,  v5 );
		MeshBuilder.addQuad(qs, v11, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a left column x 0 to 0.36, split at y 0.27 and 0.73 into three cells; a bottom-right
	 * strip y 0 to 0.36, split at x 0.68; and a large cell [0.36,1]x[0.36,1]. The split points are
	 * not evenly spaced, and the rows on either side of x 0.36 sit at different heights, which
	 * gives 14 vertices.
	 */
	private static QuadrangleState getM4() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.36f		, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.68f		, 0);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.36f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.27f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0			, 0.73f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.36f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.68f		, 0.36f);
		// v11, v12 and v13 all lie on x 0.36, at heights 0.27, 0.36 and 0.73.
		Vertex v11 = MeshBuilder.addVertex(vs, 0.36f		, 0.27f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.36f		, 0.36f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.36f		, 0.73f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); divs.add(v5);
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v6); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// The two row lines of the left column stop at x 0.36, ending at v11 and v13.
		MeshBuilder.addBorderEdge(es, v7  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v8  , v13, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10);
		// Row line at y 0.36 from v12 to the right side, passing v10 at x 0.68 where the strip's
		// divider ends.
		MeshBuilder.addBorderEdge(es, v12 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12); divs.add(v13);
		// The x 0.36 line runs the full height and gets three divisions ordered by y, even though
		// rows end on it from both sides: v11 and v13 from the left column, v12 from the right.
		MeshBuilder.addCutEdge(es, v4  , v6 , divs);
		
		divs = new ArrayList<Vertex>();
		// Strip divider at x 0.68, from the bottom up to v10.
		MeshBuilder.addCutEdge(es, v5  , v10, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// Left-column cells come first, from bottom to top, then the three cells to the right.
		MeshBuilder.addQuad(qs, v0,  v4,  v11, v7 );
		MeshBuilder.addQuad(qs, v7,  v11, v13, v8 );
		MeshBuilder.addQuad(qs, v8,  v13, v6,  v2 );
		MeshBuilder.addQuad(qs, v4,  v5,  v10, v12);
		MeshBuilder.addQuad(qs, v5,  v1,  v9,  v10);
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a right column x 0.64 to 1, split at y 0.27 and 0.54 into three cells; a bottom strip
	 * to its left, 0.36 high and split at x 0.32; and a large cell [0,0.64]x[0.36,1].
	 */
	private static QuadrangleState getM5() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.32f		, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.64f		, 0   );
		Vertex v6  = MeshBuilder.addVertex(vs, 0.64f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.36f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.27f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.54f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.32f		, 0.36f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.64f		, 0.27f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.64f		, 0.36f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.64f		, 0.54f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); divs.add(v5);
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v6); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); 
		// Row line at y 0.36 from the left side to v12 on x 0.64, passing v10 at x 0.32.
		MeshBuilder.addBorderEdge(es, v7  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		// The right column's two row lines start at x 0.64 and run to the right side.
		MeshBuilder.addBorderEdge(es, v11 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v13 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		// Strip divider at x 0.32, from the bottom to v10.
		MeshBuilder.addCutEdge(es, v4  , v10 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12); divs.add(v13);
		// The x 0.64 line runs the full height with divisions at y 0.27, 0.36 and 0.54 in that
		// order, mixing the right column's rows with the strip's top line.
		MeshBuilder.addCutEdge(es, v5  , v6 , divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v7 );
		MeshBuilder.addQuad(qs, v4,  v5,  v12, v10);
		// The large cell's corners are v7, v12, v6 and v2; its right side from v12 to v6 passes
		// v13 at y 0.54.
		MeshBuilder.addQuad(qs, v7,  v12, v6,  v2 );
		MeshBuilder.addQuad(qs, v5,  v1,  v8,  v11);
		MeshBuilder.addQuad(qs, v11, v8,  v9,  v13);
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a left column x 0 to 0.3, split at y 0.28 into two cells; a large cell
	 * [0.3,1]x[0,0.72]; and a top row y 0.72 to 1, split at x 0.44 and 0.72.
	 */
	private static QuadrangleState getM6() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.3f			, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.44f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.72f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.28f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0			, 0.72f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.72f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.3f			, 0.28f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.3f			, 0.72f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.44f		, 0.72f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.72f		, 0.72f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); divs.add(v6);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Short row line at y 0.28, inside the left column only.
		MeshBuilder.addBorderEdge(es, v7  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12); divs.add(v13);
		// Full-width line at y 0.72 with three divisions: v11 at x 0.3, where the left column's
		// line ends, and v12 and v13, where the top row's dividers start.
		MeshBuilder.addBorderEdge(es, v8  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); 
		// Vertical line at x 0.3 from the bottom to y 0.72, through v10 at y 0.28.
		MeshBuilder.addCutEdge(es, v4  , v11 , divs);
		
		divs = new ArrayList<Vertex>();
		// The top row's two dividers each run from y 0.72 to the top side and have no divisions.
		MeshBuilder.addCutEdge(es, v12  , v5, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v13  , v6, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v7 );
		MeshBuilder.addQuad(qs, v7,  v10, v11, v8 );
		// The large cell has corners v4, v1, v9 and v11; v10 lies on its left side, and v12 and
		// v13 lie on its top side.
		MeshBuilder.addQuad(qs, v4,  v1,  v9,  v11);
		MeshBuilder.addQuad(qs, v8,  v12, v5,  v2 );
		MeshBuilder.addQuad(qs, v12, v13, v6,  v5 );
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a large cell [0,0.7]x[0,0.72]; a right column x 0.7 to 1 below y 0.72, split at y
	 * 0.44; and a top row y 0.72 to 1, split at x 0.28 and 0.56.
	 */
	private static QuadrangleState getM7() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.7f			, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.28f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.56f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.72f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.44f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.72f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.7f			, 0.44f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.28f		, 0.72f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.56f		, 0.72f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.7f			, 0.72f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); divs.add(v6);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Short row line at y 0.44, only across the right column.
		MeshBuilder.addBorderEdge(es, v10 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12); divs.add(v13);
		// Full-width line at y 0.72 with v11 (0.28), v12 (0.56) and v13 (0.7) in increasing x.
		MeshBuilder.addBorderEdge(es, v7  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); 
		// Vertical line at x 0.7 from the bottom to v13 on y 0.72, through v10 at y 0.44.
		MeshBuilder.addCutEdge(es, v4  , v13 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v11  , v5, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v12  , v6, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// v10 lies on the right side of this large cell, and v11 and v12 on its top side.
		MeshBuilder.addQuad(qs, v0,  v4,  v13, v7 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v10);
		MeshBuilder.addQuad(qs, v10, v8,  v9,  v13);
		MeshBuilder.addQuad(qs, v7,  v11, v5,  v2 );
		MeshBuilder.addQuad(qs, v11, v12, v6,  v5 );
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Splits the square by a full-width line at y 0.5. Below it, a left column x 0 to 0.33, split
	 * at y 0.25, sits beside a cell [0.33,1]x[0,0.5]. Above it, a cell [0,0.67]x[0.5,1] sits
	 * beside a right column split at y 0.75.
	 */
	private static QuadrangleState getM8() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.33f		, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.67f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.25f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.5f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.5f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.75f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.33f		, 0.25f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.67f		, 0.75f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.33f		, 0.5f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.67f		, 0.5f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v6  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// The middle line meets the lower vertical line at v12 (x 0.33) and the upper one at v13
		// (x 0.67).
		MeshBuilder.addBorderEdge(es, v7  , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v11 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); 
		// Lower vertical line at x 0.33, from the bottom to the middle line through v10 at y 0.25.
		MeshBuilder.addCutEdge(es, v4  , v12 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); 
		// Upper vertical line at x 0.67, from the middle line to the top through v11 at y 0.75.
		MeshBuilder.addCutEdge(es, v13  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// v10 lies on the left side of the cell from v4 to v8, and v11 on the right side of the
		// cell from v7 to v5.
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v6 );
		MeshBuilder.addQuad(qs, v6,  v10, v12, v7 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v12);
		MeshBuilder.addQuad(qs, v7,  v13, v5,  v2 );
		MeshBuilder.addQuad(qs, v13, v8,  v9,  v11);
		MeshBuilder.addQuad(qs, v11, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Makes the same split at y 0.5 with the sides swapped. Below, a cell [0,0.67]x[0,0.5] sits
	 * beside a right column split at y 0.25. Above, a left column x 0 to 0.33, split at y 0.75,
	 * sits beside a cell [0.33,1]x[0.5,1].
	 */
	private static QuadrangleState getM9() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.67f		, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.33f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.5f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.75f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f 		, 0.25f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f 		, 0.5f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.67f 		, 0.25f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.33f		, 0.75f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.33f		, 0.5f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.67f		, 0.5f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v10 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Middle line at y 0.5, with v12 (x 0.33) and v13 (x 0.67) where the two vertical lines
		// touch it.
		MeshBuilder.addBorderEdge(es, v6  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v7  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); 
		// Vertical line at x 0.67, from the bottom to the middle line through v10.
		MeshBuilder.addCutEdge(es, v4  , v13, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); 
		// Vertical line at x 0.33, from the middle line to the top through v11.
		MeshBuilder.addCutEdge(es, v12  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v13, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v10);
		MeshBuilder.addQuad(qs, v10, v8,  v9,  v13);
		// v6, v12, v11, v7 is the cell [0,0.33]x[0.5,0.75].
		MeshBuilder.addQuad(qs, v6,  v12, v11, v7 );
		MeshBuilder.addQuad(qs, v7,  v11, v5,  v2 );
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a tall left cell [0,0.33]x[0,0.67]; a bottom-right strip [0.33,1]x[0,0.33]; a middle
	 * row y 0.33 to 0.67, split at x 0.67; and a top row split at x 0.5.
	 */
	private static QuadrangleState getM10() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.33f		, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.5f 		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 	 		, 0.67f);
		Vertex v7  = MeshBuilder.addVertex(vs, 1.0f 		, 0.33f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f 		, 0.67f);
		Vertex v9  = MeshBuilder.addVertex(vs, 0.33f 		, 0.33f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.67f		, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.33f		, 0.67f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.5f			, 0.67f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.67f		, 0.67f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10);
		// The row line at y 0.33 starts at v9 (0.33,0.33), not at the left side, because the tall
		// left cell spans that height; v10 at x 0.67 is where the middle row's divider rises.
		MeshBuilder.addBorderEdge(es, v9  , v7, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12); divs.add(v13);
		// Full-width line at y 0.67 with v11, v12 and v13 at x 0.33, 0.5 and 0.67: the left cell's
		// corner, the top row's divider and the middle row's divider.
		MeshBuilder.addBorderEdge(es, v6, v8, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9); 
		// Line at x 0.33 from the bottom to y 0.67 through v9. Its lower part separates the left
		// cell from the strip, and its upper part separates it from the middle row.
		MeshBuilder.addCutEdge(es, v4  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		// Short divider inside the middle row only.
		MeshBuilder.addCutEdge(es, v10  , v13, divs);
		
		divs = new ArrayList<Vertex>();
		// Top-row divider from y 0.67 to the top side.
		MeshBuilder.addCutEdge(es, v12  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v11, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v7,  v9);
		MeshBuilder.addQuad(qs, v9, v10,  v13,  v11);
		MeshBuilder.addQuad(qs, v10,  v7, v8,  v13);
		MeshBuilder.addQuad(qs, v6,  v12, v5, v2);
		MeshBuilder.addQuad(qs, v12,  v8, v3,  v5);
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a bottom row y 0 to 0.35, split at x 0.5; a left cell [0,0.36]x[0.35,1]; a cell
	 * [0.36,1]x[0.35,0.68]; and a top-right row split at x 0.68. The x value 0.36 and the y value
	 * 0.35 are distinct coordinates.
	 */
	private static QuadrangleState getM11() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0);
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0);
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.5f			, 0);
		Vertex v5  = MeshBuilder.addVertex(vs, 0.36f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0.68f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.35f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.35f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.68f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.36f		, 0.68f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.36f		, 0.35f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.5f			, 0.35f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.68f		, 0.68f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); divs.add(v6);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11); divs.add(v12);
		// Full-width line at y 0.35 with v11 (x 0.36), where a vertical line rises, and v12 (x
		// 0.5), where the bottom divider ends.
		MeshBuilder.addBorderEdge(es, v7  , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v13);
		// Row line at y 0.68 from v10 on x 0.36 to the right side, through v13 at x 0.68.
		MeshBuilder.addBorderEdge(es, v10 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		// Bottom-row divider at x 0.5, up to y 0.35.
		MeshBuilder.addCutEdge(es, v4  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); 
		// Line at x 0.36 from y 0.35 to the top, through v10 at y 0.68.
		MeshBuilder.addCutEdge(es, v11  , v5 , divs);
		
		divs = new ArrayList<Vertex>();
		// Top-right divider at x 0.68, from v13 to the top side.
		MeshBuilder.addCutEdge(es, v13  , v6, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v12, v7 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v12);
		MeshBuilder.addQuad(qs, v7,  v11, v5,  v2 );
		MeshBuilder.addQuad(qs, v11, v8,  v9,  v10);
		MeshBuilder.addQuad(qs, v10, v13, v6,  v5 );
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v6 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a large cell [0,0.7]x[0,0.66]; a right column x 0.7 to 1, split at y 0.22 and 0.44
	 * into three cells; and a top row y 0.66 to 1, split at x 0.5.
	 */
	private static QuadrangleState getM12() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.7f			, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.5f 		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.66f);
		Vertex v7  = MeshBuilder.addVertex(vs, 1.0f 		, 0.22f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f 		, 0.44f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.66f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.7f			, 0.22f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.7f			, 0.44f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.5f			, 0.66f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.7f			, 0.66f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8); divs.add(v9);
		// The right side carries three divisions, one for each row line that ends on it.
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Two short row lines at y 0.22 and 0.44, only across the right column.
		MeshBuilder.addBorderEdge(es, v10 , v7 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v11 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Full-width line at y 0.66 through v12 (x 0.5) and v13 (x 0.7).
		MeshBuilder.addBorderEdge(es, v6  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Line at x 0.7 from the bottom to v13 on y 0.66, through v10 and v11.
		MeshBuilder.addCutEdge(es, v4  , v13, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v12  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v13, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v7,  v10);
		MeshBuilder.addQuad(qs, v10, v7,  v8,  v11);
		MeshBuilder.addQuad(qs, v11, v8,  v9,  v13);
		MeshBuilder.addQuad(qs, v6,  v12, v5,  v2 );
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Mirrors the layout of getM12 across x = 0.5: a left column x 0 to 0.3, split at y 0.22 and
	 * 0.44; a large cell [0.3,1]x[0,0.66]; and a top row split at x 0.5.
	 */
	private static QuadrangleState getM13() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.3f			, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.5f 		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.22f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.44f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0 			, 0.66f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.66f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.3f			, 0.22f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.3f			, 0.44f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.3f			, 0.66f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.5f			, 0.66f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Two short row lines at y 0.22 and 0.44, only across the left column.
		MeshBuilder.addBorderEdge(es, v6  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v7  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Full-width line at y 0.66 through v12 (x 0.3) and v13 (x 0.5).
		MeshBuilder.addBorderEdge(es, v8  , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Line at x 0.3 from the bottom to y 0.66, through v10 and v11.
		MeshBuilder.addCutEdge(es, v4  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v13  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v6 );
		MeshBuilder.addQuad(qs, v6,  v10, v11, v7 );
		MeshBuilder.addQuad(qs, v7,  v11, v12, v8 );
		// The large cell from v4 to v9 has v10 and v11 on its left side and v13 on its top side.
		MeshBuilder.addQuad(qs, v4,  v1,  v9,  v12);
		MeshBuilder.addQuad(qs, v8,  v13, v5,  v2 );
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a bottom row y 0 to 0.34, split at x 0.5; a large cell [0,0.7]x[0.34,1]; and a right
	 * column x 0.7 to 1 above y 0.34, split at 0.56 and 0.78.
	 */
	private static QuadrangleState getM14() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0    );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0    );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f );
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f );
		Vertex v4  = MeshBuilder.addVertex(vs, 0.5f			, 0    );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.7f 		, 1.0f );
		Vertex v6  = MeshBuilder.addVertex(vs, 0.0f 		, 0.34f );
		Vertex v7  = MeshBuilder.addVertex(vs, 1.0f 		, 0.34f );
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f 		, 0.56f );
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.78f );
		Vertex v10 = MeshBuilder.addVertex(vs, 0.7f			, 0.56f );
		Vertex v11 = MeshBuilder.addVertex(vs, 0.7f			, 0.78f );
		Vertex v12 = MeshBuilder.addVertex(vs, 0.5f			, 0.34f );
		Vertex v13 = MeshBuilder.addVertex(vs, 0.7f			, 0.34f );
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Full-width line at y 0.34 through v12 (x 0.5) and v13 (x 0.7).
		MeshBuilder.addBorderEdge(es, v6  , v7, divs);
		
		divs = new ArrayList<Vertex>();
		// The right column's row lines at y 0.56 and 0.78 start at x 0.7.
		MeshBuilder.addBorderEdge(es, v10, v8, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v11, v9, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v4  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Line at x 0.7 from y 0.34 to the top, through v10 and v11.
		MeshBuilder.addCutEdge(es, v13  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v12, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v7,  v12);
		MeshBuilder.addQuad(qs, v6,  v13, v5,  v2 );
		MeshBuilder.addQuad(qs, v13, v7,  v8,  v10);
		MeshBuilder.addQuad(qs, v10, v8,  v9,  v11);
		MeshBuilder.addQuad(qs, v11, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Mirrors the layout of getM14 across x = 0.5: a bottom row split at x 0.5; a left column x 0
	 * to 0.3 above y 0.34, split at 0.56 and 0.78; and a large cell [0.3,1]x[0.34,1].
	 */
	private static QuadrangleState getM15() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.5f			, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.3f			, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.34f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0 			, 0.56f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0 			, 0.78f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.34f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.3f			, 0.56f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.3f			, 0.78f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.3f			, 0.34f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.5f			, 0.34f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Full-width line at y 0.34 with v12 (x 0.3) before v13 (x 0.5).
		MeshBuilder.addBorderEdge(es, v6  , v9, divs);
		
		divs = new ArrayList<Vertex>();
		// The left column's row lines at y 0.56 and 0.78 end at x 0.3.
		MeshBuilder.addBorderEdge(es, v7  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v8  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Line at x 0.3 from v12 (y 0.34) to the top side, through v10 and v11; v12 was created
		// after them but is the lowest of the three.
		MeshBuilder.addCutEdge(es, v12  , v5, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v4  , v13, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// The bottom cells come first, then the left column from bottom to top, then the large
		// cell.
		MeshBuilder.addQuad(qs, v0,  v4,  v13, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v9,  v13);
		MeshBuilder.addQuad(qs, v6,  v12, v10, v7 );
		MeshBuilder.addQuad(qs, v7,  v10, v11, v8 );
		MeshBuilder.addQuad(qs, v8,  v11, v5,  v2 );
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds three full-width rows split at y 0.33 and 0.67, each divided in two at a different x:
	 * 0.4, 0.5 and 0.6 from bottom to top. Because the dividers do not line up, they are three
	 * separate short cut edges.
	 */
	private static QuadrangleState getM16() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.4f			, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.6f			, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.33f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0			, 0.67f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.33f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.67f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.4f			, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.5f			, 0.33f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.5f			, 0.67f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.6f			, 0.67f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Divisions v10 (x 0.4) and v11 (x 0.5) mark where the bottom row's divider ends and the
		// middle row's divider starts.
		MeshBuilder.addBorderEdge(es, v6  , v8, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Likewise v12 (x 0.5) and v13 (x 0.6) mark the middle row's divider ending and the top
		// row's divider starting.
		MeshBuilder.addBorderEdge(es, v7  , v9, divs);
		
		divs = new ArrayList<Vertex>();
		// Each divider spans a single row, so none has divisions.
		MeshBuilder.addCutEdge(es, v4  , v10 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v11 , v12, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addCutEdge(es, v13  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v10);
		MeshBuilder.addQuad(qs, v6,  v11, v12, v7 );
		MeshBuilder.addQuad(qs, v11, v8,  v9,  v12);
		MeshBuilder.addQuad(qs, v7,  v13, v5,  v2 );
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds three full-height columns split at x 0.33 and 0.67, each divided in two at a
	 * different y: 0.4, 0.5 and 0.6 from left to right. This swaps the roles of getM16, so here
	 * the row lines are the short pieces.
	 */
	private static QuadrangleState getM17() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.33f		, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.67f		, 0   );
		Vertex v6  = MeshBuilder.addVertex(vs, 0.33f		, 1.0f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0.67f		, 1.0f);
		Vertex v8  = MeshBuilder.addVertex(vs, 0 			, 0.4f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.6f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.33f		, 0.4f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.33f		, 0.5f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.67f		, 0.5f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.67f		, 0.6f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); divs.add(v5);
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v6); divs.add(v7);
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9); 
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Three short row lines, one per column, at y 0.4, 0.5 and 0.6.
		MeshBuilder.addBorderEdge(es, v8  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v11 , v12, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v13 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// Line at x 0.33 running the full height through v10 (y 0.4), where the left column
		// splits, and v11 (y 0.5), where the middle column splits.
		MeshBuilder.addCutEdge(es, v4  , v6 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v12); divs.add(v13);
		// Line at x 0.67 through v12 (y 0.5) and v13 (y 0.6), where the middle and right columns
		// split.
		MeshBuilder.addCutEdge(es, v5  , v7, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v8 );
		MeshBuilder.addQuad(qs, v8,  v10, v6,  v2 );
		MeshBuilder.addQuad(qs, v4,  v5,  v12, v11);
		MeshBuilder.addQuad(qs, v11, v12, v7,  v6 );
		MeshBuilder.addQuad(qs, v5,  v1,  v9,  v13);
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v7 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a single full-height line at x 0.28, with a left column split at y 0.22, 0.44 and
	 * 0.78 into four cells and a right part split at y 0.55 into two.
	 */
	private static QuadrangleState getM18() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0     );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0     );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f  );
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f  );
		Vertex v4  = MeshBuilder.addVertex(vs, 0.28f		, 0     );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.28f		, 1.0f  );
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.22f );
		Vertex v7  = MeshBuilder.addVertex(vs, 0			, 0.44f );
		Vertex v8  = MeshBuilder.addVertex(vs, 0			, 0.78f );
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.55f );
		Vertex v10 = MeshBuilder.addVertex(vs, 0.28f		, 0.22f );
		Vertex v11 = MeshBuilder.addVertex(vs, 0.28f		, 0.44f );
		Vertex v12 = MeshBuilder.addVertex(vs, 0.28f		, 0.55f );
		Vertex v13 = MeshBuilder.addVertex(vs, 0.28f		, 0.78f );
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7); divs.add(v8);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// The left column's three row lines end on x 0.28; the right part's single line at y 0.55
		// starts there.
		MeshBuilder.addBorderEdge(es, v6  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v7  , v11, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v8  , v13, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v12 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11); divs.add(v12); divs.add(v13); 
		// The four divisions are ordered by y (0.22, 0.44, 0.55, 0.78), so the right part's point
		// falls between two of the left column's points.
		MeshBuilder.addCutEdge(es, v4  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v6 );
		MeshBuilder.addQuad(qs, v6,  v10, v11, v7 );
		MeshBuilder.addQuad(qs, v7,  v11, v13, v8 );
		MeshBuilder.addQuad(qs, v8,  v13, v5,  v2 );
		MeshBuilder.addQuad(qs, v4,  v1,  v9,  v12);
		MeshBuilder.addQuad(qs, v12, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Mirrors getM18 across x = 0.5: a single full-height line at x 0.72, a left part split at y
	 * 0.55 into two cells, and a right column split at y 0.22, 0.44 and 0.78 into four.
	 */
	private static QuadrangleState getM19() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.72f		, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.72f		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.55f);
		Vertex v7  = MeshBuilder.addVertex(vs, 1.0f			, 0.22f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.44f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.78f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.72f		, 0.22f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.72f		, 0.44f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.72f		, 0.55f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.72f		, 0.78f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); 
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v7); divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// One row line on the left at y 0.55, and three on the right at y 0.22, 0.44 and 0.78, all
		// meeting x 0.72.
		MeshBuilder.addBorderEdge(es, v6  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v10 , v7 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v11 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v13 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11); divs.add(v12); divs.add(v13); 
		// Divisions ordered by y again: 0.22, 0.44, 0.55 and 0.78.
		MeshBuilder.addCutEdge(es, v4  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v12, v6 );
		MeshBuilder.addQuad(qs, v6,  v12, v5,  v2 );
		MeshBuilder.addQuad(qs, v4,  v1,  v7,  v10);
		MeshBuilder.addQuad(qs, v10, v7,  v8,  v11);
		MeshBuilder.addQuad(qs, v11, v8,  v9,  v13);
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Builds a regular grid two cells wide and three high, with x split at 0.5 and y split at 0.33
	 * and 0.67. It needs only twelve vertices, because every interior line crosses straight
	 * through.
	 */
	private static QuadrangleState getM20() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.5f			, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.5f			, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.33f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0			, 0.67f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f			, 0.33f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.67f);
		Vertex v10 = MeshBuilder.addVertex(vs, 0.5f			, 0.33f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.5f			, 0.67f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10);
		// Each full-width row line has one division, where the vertical line at x 0.5 crosses it.
		MeshBuilder.addBorderEdge(es, v6  , v8, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v11);
		MeshBuilder.addBorderEdge(es, v7  , v9, divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11);
		// The vertical line is divided at the same two crossing points, v10 and v11, so each
		// crossing vertex appears in two edges' division lists.
		MeshBuilder.addCutEdge(es, v4  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v6 );
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v10);
		MeshBuilder.addQuad(qs, v6,  v10, v11, v7 );
		MeshBuilder.addQuad(qs, v10, v8,  v9,  v11);
		MeshBuilder.addQuad(qs, v7,  v11, v5,  v2 );
		MeshBuilder.addQuad(qs, v11, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
	
	/**
	 * Like getM20, except that the middle line slants from v4 (0.6,0) to v5 (0.4,1), and the rows
	 * on each side sit at different heights: y 0.3 and 0.6 on the left, 0.4 and 0.7 on the right.
	 */
	private static QuadrangleState getM21() {
		ArrayList<Vertex> vs = new ArrayList<Vertex>();
		Vertex v0  = MeshBuilder.addVertex(vs, 0 			, 0   );
		Vertex v1  = MeshBuilder.addVertex(vs, 1.0f 		, 0   );
		Vertex v2  = MeshBuilder.addVertex(vs, 0			, 1.0f);
		Vertex v3  = MeshBuilder.addVertex(vs, 1.0f			, 1.0f);
		Vertex v4  = MeshBuilder.addVertex(vs, 0.6f			, 0   );
		Vertex v5  = MeshBuilder.addVertex(vs, 0.4f 		, 1.0f);
		Vertex v6  = MeshBuilder.addVertex(vs, 0 			, 0.3f);
		Vertex v7  = MeshBuilder.addVertex(vs, 0.0f 		, 0.6f);
		Vertex v8  = MeshBuilder.addVertex(vs, 1.0f 		, 0.4f);
		Vertex v9  = MeshBuilder.addVertex(vs, 1.0f			, 0.7f);
		// These interior points lie on the slanted line x = 0.6 - 0.2y: y 0.3 gives 0.54 and y 0.7
		// gives 0.46, and at y 0.4 and 0.6 the literals match 0.52 and 0.48 to float precision.
		Vertex v10 = MeshBuilder.addVertex(vs, 0.54f		, 0.3f);
		Vertex v11 = MeshBuilder.addVertex(vs, 0.52000004f	, 0.4f);
		Vertex v12 = MeshBuilder.addVertex(vs, 0.48000002f	, 0.6f);
		Vertex v13 = MeshBuilder.addVertex(vs, 0.46f		, 0.7f);
		
		ArrayList<Edge> es = new ArrayList<Edge>();
		ArrayList<Vertex> divs;
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v4); 
		MeshBuilder.addEdge (es, v0  , v1 , divs);
		
		divs = new ArrayList<Vertex>(); 
		divs.add(v5); 
		MeshBuilder.addEdge (es, v2  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v6); divs.add(v7);
		MeshBuilder.addEdge (es, v0  , v2 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v8); divs.add(v9);
		MeshBuilder.addEdge (es, v1  , v3 , divs);
		
		divs = new ArrayList<Vertex>();
		// Each row line runs from a side only to the slanted line, which gives four short row
		// lines instead of two full-width ones.
		MeshBuilder.addBorderEdge(es, v6  , v10, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v11 , v8 , divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v7  , v12, divs);
		
		divs = new ArrayList<Vertex>();
		MeshBuilder.addBorderEdge(es, v13 , v9 , divs);
		
		divs = new ArrayList<Vertex>();
		divs.add(v10); divs.add(v11); divs.add(v12); divs.add(v13);
		// Divisions ordered by y: v10 at 0.3, v11 at 0.4, v12 at 0.6 and v13 at 0.7.
		MeshBuilder.addCutEdge(es, v4  , v5, divs);
		
		ArrayList<Quadrangle> qs = new ArrayList<Quadrangle>();
		
		// Cells beside the slanted line have one slanted side, for example v0 (0,0), v4 (0.6,0),
		// v10 (0.54,0.3), v6 (0,0.3).
		MeshBuilder.addQuad(qs, v0,  v4,  v10, v6 );
		MeshBuilder.addQuad(qs, v6,  v10, v12, v7 );
		MeshBuilder.addQuad(qs, v7,  v12, v5,  v2 );
		// On the right side the quadrangles use v11 and v13 at y 0.4 and 0.7, so no cell spans
		// both sides of the slanted line.
		MeshBuilder.addQuad(qs, v4,  v1,  v8,  v11);
		MeshBuilder.addQuad(qs, v11, v8,  v9,  v13);
		MeshBuilder.addQuad(qs, v13, v9,  v3,  v5 );
		
		return new QuadrangleState(qs, vs, es);
	}
}
