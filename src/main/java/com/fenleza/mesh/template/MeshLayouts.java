/*
 * Builds fixed subdivisions of the unit square into eight axis-aligned quads and returns the one
 * chosen by an integer id. Each builder fills three local lists in the same order: eighteen points
 * through MeshBuilder.addVertex, then eleven edges (four outer sides, addBorderEdge segments at a
 * constant second coordinate, addCutEdge segments at a constant first coordinate), then eight
 * quads by their corners. Finally it passes the lists to a new QuadrangleState. Edges and quads
 * reuse the Vertex references that addVertex returned, so a point shared between them is one
 * object. No state is kept between calls.
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;
import java.util.ArrayList;

/**
 * Predefined layouts that split the unit square into eight quadrangles.
 */
public final class MeshLayouts {

    /**
     * Builds the layout for the given id; ids without a layout of their own
     * fall back to the default layout.
     */
    public static QuadrangleState createLayout(int layoutId) {
        // Each call constructs new lists and a new QuadrangleState. Worked example:
        // createLayout(7) runs createLayout7, while createLayout(16) and createLayout(-3) match no
        // case and reach the last branch.
        switch (layoutId) {
            case 1:
                return createLayout1();
            case 2:
                return createLayout2();
            case 3:
                return createLayout3();
            case 4:
                return createLayout4();
            case 5:
                return createLayout5();
            case 6:
                return createLayout6();
            case 7:
                return createLayout7();
            case 8:
                return createLayout8();
            case 9:
                return createLayout9();
            case 10:
                return createLayout10();
            case 11:
                return createLayout11();
            case 12:
                return createLayout12();
            case 13:
                return createLayout13();
            case 14:
                return createLayout14();
            case 15:
                return createLayout15();
            // Putting 0 in the same branch as default means no id is rejected. An id such as 51
            // gives the same mesh as 0, with no error to signal it.
            case 0: default:
                return createDefaultLayout();
        }
    }

    /**
     * A bottom band up to 0.25 is split into three quads at 0.33 and 0.67. Above it, a long cut at
     * 0.4 rises from the band to the top. Left of that cut, three quads stack at 0.5 and 0.75;
     * right of it, two quads meet at 0.625. Count: 3 + 3 + 2 = 8 quads.
     */
    private static QuadrangleState createLayout1() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        // The four corners come first, so allVertices begins with (0,0), (1,0), (0,1), (1,1), and
        // the outer sides below use v0 to v3 as their ends. Every layout in this class starts the
        // same way.
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        // Points on the outer sides: v4 and v5 on the bottom, v6 on the top, v7 to v9 on the left,
        // v10 and v11 on the right. Each one marks where an interior edge meets that side, which
        // is why the sides carry different counts.
        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.67f, 0.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.4f, 1.0f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.25f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.5f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 0.0f, 0.75f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.25f);
        Vertex v11 = MeshBuilder.addVertex(allVertices, 1.0f, 0.625f);

        // v13 (0.4, 0.25) is where the long cut leaves the band's top line. v15, v16 and v17 are
        // where the rows on either side of the cut meet it. v12 and v14 sit on the band's top line
        // above v4 and v5.
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.25f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.4f, 0.25f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.67f, 0.25f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.4f, 0.5f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.4f, 0.625f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.4f, 0.75f);

        // Edges are added as sides, then borders, then cuts. Each list of inner points runs from
        // the edge's first end toward its second by increasing coordinate: for example v4 (0.33)
        // comes before v5 (0.67) on the bottom side.
        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        edge02Vertices.add(v9);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v10);
        edge13Vertices.add(v11);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        ArrayList<Vertex> border7To10Vertices = new ArrayList<>();
        border7To10Vertices.add(v12);
        border7To10Vertices.add(v13);
        border7To10Vertices.add(v14);
        // The band's top line spans the full width from v7 to v10. It lists every point where
        // another edge touches it at height 0.25: first coordinates 0.33, 0.4 and 0.67.
        MeshBuilder.addBorderEdge(allEdges, v7, v10, border7To10Vertices);

        // The two left rows stop on the long cut at v15 and v17 rather than reaching the right
        // side. Each spans only 0 to 0.4, with no inner points.
        MeshBuilder.addBorderEdge(allEdges, v8, v15, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v9, v17, new ArrayList<Vertex>());

        // The single right row starts on the long cut at v16 (0.4, 0.625) and ends on the right
        // side at v11, splitting only the column from 0.4 to 1.
        MeshBuilder.addBorderEdge(allEdges, v16, v11, new ArrayList<Vertex>());

        // The two short cuts stand on the bottom side and stop at the band's top line. They split
        // the band into quads of widths 0.33, 0.34 and 0.33.
        MeshBuilder.addCutEdge(allEdges, v4, v12, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v5, v14, new ArrayList<>());

        ArrayList<Vertex> cut13To6Vertices = new ArrayList<>();
        cut13To6Vertices.add(v15);
        cut13To6Vertices.add(v16);
        cut13To6Vertices.add(v17);
        // The long cut runs from v13 on the band line to v6 on the top side. It passes the row
        // ends v15, v16 and v17 at 0.5, 0.625 and 0.75.
        MeshBuilder.addCutEdge(allEdges, v13, v6, cut13To6Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        // Quads name only their four corners. In every quad of this class the order is (low, low),
        // (high, low), (high, high), (low, high), as with v0 (0,0), v4 (0.33,0), v12 (0.33,0.25),
        // v7 (0,0.25). Points lying partway along a quad side appear only in edge lists: v12, for
        // instance, lies on the lower side of the v7-v13-v15-v8 quad.
        MeshBuilder.addQuad(allQuads, v0, v4, v12, v7);
        MeshBuilder.addQuad(allQuads, v4, v5, v14, v12);
        MeshBuilder.addQuad(allQuads, v5, v1, v10, v14);
        MeshBuilder.addQuad(allQuads, v7, v13, v15, v8);
        MeshBuilder.addQuad(allQuads, v8, v15, v17, v9);
        MeshBuilder.addQuad(allQuads, v9, v17, v6, v2);
        // This quad's left side runs up the long cut from v13 to v16, passing v15. Its lower side
        // spans 0.4 to 1 and passes v14, so the quad has more boundary points than corners.
        MeshBuilder.addQuad(allQuads, v13, v10, v11, v16);
        MeshBuilder.addQuad(allQuads, v16, v11, v3, v6);

        // The lists go to QuadrangleState in the order quads, vertices, edges. The method keeps no
        // reference to them once it returns.
        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * Full-width lines at 0.28 and 0.72 make three bands. The lower band splits into three quads
     * at 0.33 and 0.67, the middle one into two at 0.5, and the upper one into three at 0.33 and
     * 0.67. This layout and createLayout8 are the only ones here with just two border edges.
     */
    private static QuadrangleState createLayout2() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.67f, 0.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.33f, 1.0f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.67f, 1.0f);

        // Both side columns get points only at 0.28 and 0.72, matching the two full-width lines.
        // These heights are symmetric about 0.5: 0.5 - 0.22 and 0.5 + 0.22.
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.28f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 0.0f, 0.72f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.28f);
        Vertex v11 = MeshBuilder.addVertex(allVertices, 1.0f, 0.72f);

        // v13 (0.5, 0.28) and v16 (0.5, 0.72) are the two ends of the middle band's only cut. v12,
        // v14, v15 and v17 are where the outer bands' cuts meet the lines.
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.28f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.5f, 0.28f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.67f, 0.28f);

        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.72f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.5f, 0.72f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.67f, 0.72f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        edge23Vertices.add(v7);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v8);
        edge02Vertices.add(v9);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v10);
        edge13Vertices.add(v11);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // The lower line lists three inner points because three cuts touch it. The cuts rising
        // from the bottom end at v12 and v14, and the middle cut starts at v13.
        ArrayList<Vertex> border8To10Vertices = new ArrayList<>();
        border8To10Vertices.add(v12);
        border8To10Vertices.add(v13);
        border8To10Vertices.add(v14);
        MeshBuilder.addBorderEdge(allEdges, v8, v10, border8To10Vertices);

        // The upper line mirrors the lower one. The middle cut ends at v16, and the top band's
        // cuts start at v15 and v17.
        ArrayList<Vertex> border9To11Vertices = new ArrayList<>();
        border9To11Vertices.add(v15);
        border9To11Vertices.add(v16);
        border9To11Vertices.add(v17);
        MeshBuilder.addBorderEdge(allEdges, v9, v11, border9To11Vertices);

        MeshBuilder.addCutEdge(allEdges, v4, v12, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v5, v14, new ArrayList<>());

        // The middle cut runs only between the two full-width lines, from 0.28 to 0.72 at first
        // coordinate 0.5, so its inner list is empty.
        MeshBuilder.addCutEdge(allEdges, v13, v16, new ArrayList<>());

        // The top band's cuts rise from the upper line at v15 and v17 to the top side at v6 and
        // v7. They match the bottom band's cuts, which rise from v4 and v5 to the lower line.
        MeshBuilder.addCutEdge(allEdges, v15, v6, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v17, v7, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v12, v8);
        MeshBuilder.addQuad(allQuads, v4, v5, v14, v12);
        MeshBuilder.addQuad(allQuads, v5, v1, v10, v14);
        // The middle band's two quads each span 0.28 to 0.72. One covers 0 to 0.5 and the other
        // 0.5 to 1, meeting along the middle cut.
        MeshBuilder.addQuad(allQuads, v8, v13, v16, v9);
        MeshBuilder.addQuad(allQuads, v13, v10, v11, v16);
        MeshBuilder.addQuad(allQuads, v9, v15, v6, v2);
        MeshBuilder.addQuad(allQuads, v15, v17, v7, v6);
        MeshBuilder.addQuad(allQuads, v17, v11, v3, v7);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A lower band up to 0.31 is split at 0.5 into two quads, and above it a cut at 0.64 rises to
     * the top. Right of that cut, three quads stack at 0.54 and 0.77. Left of it, one quad fills
     * 0.31 to 0.7, and the strip above 0.7 splits at 0.32 into two. Count: 2 + 3 + 1 + 2 = 8.
     */
    private static QuadrangleState createLayout3() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        // The bottom side carries one point (0.5) and the top side two (0.32, 0.64). The right
        // side carries three (0.31, 0.54, 0.77) because the right column is split twice.
        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.5f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.32f, 1.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.64f, 1.0f);

        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.31f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.7f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.31f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.54f);
        Vertex v11 = MeshBuilder.addVertex(allVertices, 1.0f, 0.77f);

        // v12 (0.32, 0.7) lies on the row at 0.7 and is the foot of the short cut to v5 on the top
        // side.
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.32f, 0.7f);

        // v13 ends the bottom cut at 0.5. v14 (0.64, 0.31) is the foot of the long cut. v15, v16
        // and v17 mark where rows at 0.54, 0.7 and 0.77 meet that cut.
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.5f, 0.31f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.64f, 0.31f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.64f, 0.54f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.64f, 0.7f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.64f, 0.77f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        edge13Vertices.add(v11);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        ArrayList<Vertex> border7To9Vertices = new ArrayList<>();
        border7To9Vertices.add(v13);
        border7To9Vertices.add(v14);
        // The full-width line at 0.31 lists v13 and v14, where the bottom cut ends and the long
        // cut starts.
        MeshBuilder.addBorderEdge(allEdges, v7, v9, border7To9Vertices);

        ArrayList<Vertex> border8To16Vertices = new ArrayList<>();
        border8To16Vertices.add(v12);
        // The row at 0.7 runs from the left side only to the long cut at v16. On the way it passes
        // v12, where the short top cut begins.
        MeshBuilder.addBorderEdge(allEdges, v8, v16, border8To16Vertices);

        // The two right-column rows start on the long cut at v15 and v17 and end on the right
        // side, so they divide only the strip from 0.64 to 1.
        MeshBuilder.addBorderEdge(allEdges, v15, v10, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v17, v11, new ArrayList<Vertex>());

        // The bottom cut ends on the 0.31 line, splitting the lower band into two halves of width
        // 0.5.
        MeshBuilder.addCutEdge(allEdges, v4, v13, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v12, v5, new ArrayList<>());

        ArrayList<Vertex> cut14To6Vertices = new ArrayList<>();
        cut14To6Vertices.add(v15);
        cut14To6Vertices.add(v16);
        cut14To6Vertices.add(v17);
        // The long cut lists its three row ends in rising order 0.54, 0.7, 0.77. v16 ends a row
        // coming from the left; v15 and v17 start rows going right.
        MeshBuilder.addCutEdge(allEdges, v14, v6, cut14To6Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v13, v7);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v13);
        // v7-v14-v16-v8 is the one quad left of the long cut between 0.31 and 0.7. It spans 0 to
        // 0.64, and its right side passes v15 at 0.54.
        MeshBuilder.addQuad(allQuads, v7, v14, v16, v8);
        MeshBuilder.addQuad(allQuads, v8, v12, v5, v2);
        MeshBuilder.addQuad(allQuads, v12, v16, v6, v5);
        MeshBuilder.addQuad(allQuads, v14, v9, v10, v15);
        MeshBuilder.addQuad(allQuads, v15, v10, v11, v17);
        MeshBuilder.addQuad(allQuads, v17, v11, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A cut at 0.33 rises from the bottom to the full-width line at 0.72. Left of it, quads meet
     * at 0.25. Right of it and below the row at 0.33, a cut at 0.72 splits two quads. One quad
     * fills 0.33 to 1 between 0.33 and 0.72, and the band above 0.72 splits at 0.42 and 0.71.
     * Count: 2 + 2 + 1 + 3 = 8.
     */
    private static QuadrangleState createLayout4() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.72f, 0.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.42f, 1.0f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.71f, 1.0f);

        // The left side is split at 0.25 and 0.72, the right side at 0.33 and 0.72. Only 0.72
        // spans the full width; the other two rows end on the cut at 0.33.
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.25f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 0.0f, 0.72f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.33f);
        Vertex v11 = MeshBuilder.addVertex(allVertices, 1.0f, 0.72f);

        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.72f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.42f, 0.72f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.71f, 0.72f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.72f, 0.33f);

        // v16 (0.33, 0.25) and v17 (0.33, 0.33) both lie on the long cut, one for the left row and
        // one for the right. The rows meet the cut at different heights instead of crossing it.
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.33f, 0.25f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.33f, 0.33f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        edge23Vertices.add(v7);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v8);
        edge02Vertices.add(v9);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v10);
        edge13Vertices.add(v11);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // The left row has no inner points because it runs only from the side to the cut, a length
        // of 0.33.
        MeshBuilder.addBorderEdge(allEdges, v8, v16, new ArrayList<Vertex>());

        ArrayList<Vertex> border17To10Vertices = new ArrayList<>();
        border17To10Vertices.add(v15);
        // The right row starts at v17 on the long cut and passes v15 (0.72, 0.33), where the short
        // cut from the bottom ends.
        MeshBuilder.addBorderEdge(allEdges, v17, v10, border17To10Vertices);

        ArrayList<Vertex> border9To11Vertices = new ArrayList<>();
        border9To11Vertices.add(v12);
        border9To11Vertices.add(v13);
        border9To11Vertices.add(v14);
        // All three points on the 0.72 line are edge ends: v12 closes the long cut, and v13 and
        // v14 start the two top cuts.
        MeshBuilder.addBorderEdge(allEdges, v9, v11, border9To11Vertices);

        ArrayList<Vertex> cut4To12Vertices = new ArrayList<>();
        cut4To12Vertices.add(v16);
        cut4To12Vertices.add(v17);
        // The long cut passes v16 and then v17, at 0.25 and 0.33, which are the row ends on its
        // two sides.
        MeshBuilder.addCutEdge(allEdges, v4, v12, cut4To12Vertices);

        MeshBuilder.addCutEdge(allEdges, v5, v15, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v13, v6, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v14, v7, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v16, v8);
        MeshBuilder.addQuad(allQuads, v8, v16, v12, v9);
        // This quad spans 0.33 to 0.72 by 0 to 0.33. Its left side runs along the long cut and
        // passes v16 at 0.25.
        MeshBuilder.addQuad(allQuads, v4, v5, v15, v17);
        MeshBuilder.addQuad(allQuads, v5, v1, v10, v15);
        // The middle quad spans the full width right of the cut, 0.33 to 1, between rows 0.33 and
        // 0.72. Its upper side passes v13 and v14.
        MeshBuilder.addQuad(allQuads, v17, v10, v11, v12);
        MeshBuilder.addQuad(allQuads, v9, v13, v6, v2);
        MeshBuilder.addQuad(allQuads, v13, v14, v7, v6);
        MeshBuilder.addQuad(allQuads, v14, v11, v3, v7);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A single cut at 0.7 runs the full height. Right of it, three quads stack at 0.26 and 0.7.
     * Left of it, rows at 0.3 and 0.6 meet the cut: the lowest strip splits at 0.3, the middle
     * strip at 0.4, and everything above 0.6 is one quad. Count: 3 + 2 + 2 + 1 = 8.
     */
    private static QuadrangleState createLayout5() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        // The bottom side has points at 0.3 and 0.7, but the top side only at 0.7. The cut at 0.3
        // stops at the 0.3 row, and only the 0.7 cut reaches the top.
        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.3f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.7f, 0.0f);

        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.7f, 1.0f);

        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.3f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.6f);

        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.26f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.7f);

        // v11 (0.3, 0.3) ends the short bottom cut. v12 and v13 at first coordinate 0.4 bound the
        // middle cut.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.3f, 0.3f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.4f, 0.3f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.4f, 0.6f);

        // All four points at first coordinate 0.7 lie on the full-height cut, at 0.26, 0.3, 0.6
        // and 0.7. v14 and v17 start right-column rows; v15 and v16 end left-side rows.
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.7f, 0.26f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.7f, 0.3f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.7f, 0.6f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.7f, 0.7f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // This row runs only from the cut to the right side, 0.7 to 1, at height 0.26.
        MeshBuilder.addBorderEdge(allEdges, v14, v9, new ArrayList<Vertex>());

        ArrayList<Vertex> border7To15Vertices = new ArrayList<>();
        border7To15Vertices.add(v11);
        border7To15Vertices.add(v12);
        // The 0.3 row goes from the left side to the cut. It passes v11 and v12: the top of the
        // short bottom cut and the foot of the middle cut.
        MeshBuilder.addBorderEdge(allEdges, v7, v15, border7To15Vertices);

        ArrayList<Vertex> border8To16Vertices = new ArrayList<>();
        border8To16Vertices.add(v13);
        MeshBuilder.addBorderEdge(allEdges, v8, v16, border8To16Vertices);

        MeshBuilder.addBorderEdge(allEdges, v17, v10, new ArrayList<Vertex>());

        MeshBuilder.addCutEdge(allEdges, v4, v11, new ArrayList<>());

        // The middle cut joins the rows at 0.3 and 0.6 at first coordinate 0.4, splitting only the
        // middle strip.
        MeshBuilder.addCutEdge(allEdges, v12, v13, new ArrayList<>());

        ArrayList<Vertex> cut5To6Vertices = new ArrayList<>();
        cut5To6Vertices.add(v14);
        cut5To6Vertices.add(v15);
        cut5To6Vertices.add(v16);
        cut5To6Vertices.add(v17);
        // The full-height cut lists four inner points, the most of any edge in this layout. They
        // appear in rising order 0.26, 0.3, 0.6, 0.7, the order met when walking from v5 to v6.
        MeshBuilder.addCutEdge(allEdges, v5, v6, cut5To6Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v11, v7);
        MeshBuilder.addQuad(allQuads, v4, v5, v15, v11);
        MeshBuilder.addQuad(allQuads, v7, v12, v13, v8);
        MeshBuilder.addQuad(allQuads, v12, v15, v16, v13);
        // The top-left quad spans 0 to 0.7 and 0.6 to 1. Its lower side passes v13 at 0.4.
        MeshBuilder.addQuad(allQuads, v8, v16, v6, v2);
        MeshBuilder.addQuad(allQuads, v5, v1, v9, v14);
        MeshBuilder.addQuad(allQuads, v14, v9, v10, v17);
        MeshBuilder.addQuad(allQuads, v17, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A full-width line at 0.5 splits the square into halves of four quads each. Below it, a cut
     * at 0.6 leaves one quad on the right; on the left, a row at 0.25 leaves one quad below, and a
     * cut at 0.3 splits the part above. Above the line, a cut at 0.4 leaves one quad on the left;
     * on the right, a row at 0.75 and a cut at 0.7 give three quads.
     */
    private static QuadrangleState createLayout6() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.6f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.4f, 1.0f);

        // The left side is split at 0.25 and 0.5, the right side at 0.5 and 0.75. The shared
        // height 0.5 is the full-width line.
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.0f, 0.25f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.5f);

        Vertex v8 = MeshBuilder.addVertex(allVertices, 1.0f, 0.5f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.75f);

        // v10 (0.3, 0.25) is the foot of the short lower cut. v11 to v14 sit on the 0.5 line at
        // 0.3, 0.4, 0.6 and 0.7.
        Vertex v10 = MeshBuilder.addVertex(allVertices, 0.3f, 0.25f);

        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.3f, 0.5f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.4f, 0.5f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.6f, 0.5f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.7f, 0.5f);

        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.7f, 0.75f);

        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.6f, 0.25f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.4f, 0.75f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v6);
        edge02Vertices.add(v7);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v8);
        edge13Vertices.add(v9);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        ArrayList<Vertex> border6To16Vertices = new ArrayList<>();
        border6To16Vertices.add(v10);
        // The lower row at 0.25 spans 0 to 0.6 and ends on the lower long cut at v16. v10 on it is
        // the foot of the short cut.
        MeshBuilder.addBorderEdge(allEdges, v6, v16, border6To16Vertices);

        ArrayList<Vertex> border7To8Vertices = new ArrayList<>();
        border7To8Vertices.add(v11);
        border7To8Vertices.add(v12);
        border7To8Vertices.add(v13);
        border7To8Vertices.add(v14);
        // The middle line lists four inner points in rising order. Cuts from below end at v11 and
        // v13; cuts going upward start at v12 and v14.
        MeshBuilder.addBorderEdge(allEdges, v7, v8, border7To8Vertices);

        ArrayList<Vertex> border17To9Vertices = new ArrayList<>();
        border17To9Vertices.add(v15);
        // The upper row runs from v17 on the 0.4 cut to the right side. It passes v15 at 0.7,
        // where the short upper cut ends.
        MeshBuilder.addBorderEdge(allEdges, v17, v9, border17To9Vertices);

        MeshBuilder.addCutEdge(allEdges, v10, v11, new ArrayList<>());

        ArrayList<Vertex> cut4To13Vertices = new ArrayList<>();
        cut4To13Vertices.add(v16);
        // The lower long cut rises from the bottom at 0.6 to the middle line. It passes v16 at
        // 0.25, the end of the lower row.
        MeshBuilder.addCutEdge(allEdges, v4, v13, cut4To13Vertices);

        ArrayList<Vertex> cut12To5Vertices = new ArrayList<>();
        cut12To5Vertices.add(v17);
        // The upper long cut is its counterpart: it goes from v12 on the middle line to the top at
        // 0.4, passing v17 at 0.75.
        MeshBuilder.addCutEdge(allEdges, v12, v5, cut12To5Vertices);

        MeshBuilder.addCutEdge(allEdges, v14, v15, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        // The first quad spans 0 to 0.6 by 0 to 0.25, and its upper side passes v10.
        MeshBuilder.addQuad(allQuads, v0, v4, v16, v6);
        MeshBuilder.addQuad(allQuads, v6, v10, v11, v7);
        MeshBuilder.addQuad(allQuads, v10, v16, v13, v11);
        MeshBuilder.addQuad(allQuads, v4, v1, v8, v13);
        MeshBuilder.addQuad(allQuads, v7, v12, v5, v2);
        MeshBuilder.addQuad(allQuads, v12, v14, v15, v17);
        MeshBuilder.addQuad(allQuads, v14, v8, v9, v15);
        MeshBuilder.addQuad(allQuads, v17, v9, v3, v5);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A cut at 0.33 rises from the bottom to the row at 0.7, and a cut at 0.7 rises from the row
     * at 0.33 to the top. Left of the first cut, quads meet at 0.4. One quad spans 0.33 to 1 below
     * 0.33, and one fills the space between the cuts. Right of the second cut quads meet at 0.63,
     * and above 0.7 they meet at 0.4. Count: 2 + 1 + 1 + 2 + 2 = 8.
     */
    private static QuadrangleState createLayout7() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.4f, 1.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.7f, 1.0f);

        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.4f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.7f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.33f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.63f);

        // v11 and v12 lie on the 0.7 row at 0.33 and 0.4: v11 ends the first cut and v12 starts
        // the short top cut. v13 (0.7, 0.33) is the foot of the second cut.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.33f, 0.7f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.4f, 0.7f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.7f, 0.33f);

        // v14 and v15 lie on the first cut at 0.33 and 0.4, where the right row and the left row
        // meet it at different heights.
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.33f, 0.33f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.4f);

        // v16 and v17 lie on the second cut at 0.63 and 0.7, where the right-column row starts and
        // the 0.7 row ends.
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.7f, 0.63f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.7f, 0.7f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // The left row at 0.4 reaches only as far as the first cut, at v15.
        MeshBuilder.addBorderEdge(allEdges, v7, v15, new ArrayList<Vertex>());

        ArrayList<Vertex> border14To9Vertices = new ArrayList<>();
        border14To9Vertices.add(v13);
        // The 0.33 row starts on the first cut at v14 and runs to the right side. v13 on it is the
        // foot of the second cut.
        MeshBuilder.addBorderEdge(allEdges, v14, v9, border14To9Vertices);

        MeshBuilder.addBorderEdge(allEdges, v16, v10, new ArrayList<Vertex>());

        ArrayList<Vertex> border8To17Vertices = new ArrayList<>();
        border8To17Vertices.add(v11);
        border8To17Vertices.add(v12);
        // The 0.7 row runs from the left side to the second cut. It passes v11, where the first
        // cut ends, and v12, where the short top cut starts.
        MeshBuilder.addBorderEdge(allEdges, v8, v17, border8To17Vertices);

        ArrayList<Vertex> cut4To11Vertices = new ArrayList<>();
        cut4To11Vertices.add(v14);
        cut4To11Vertices.add(v15);
        // The first cut passes v14 at 0.33 and v15 at 0.4 before ending at 0.7.
        MeshBuilder.addCutEdge(allEdges, v4, v11, cut4To11Vertices);

        MeshBuilder.addCutEdge(allEdges, v12, v5, new ArrayList<>());

        ArrayList<Vertex> cut13To6Vertices = new ArrayList<>();
        cut13To6Vertices.add(v16);
        cut13To6Vertices.add(v17);
        // The second cut passes v16 and v17 at 0.63 and 0.7 on its way from 0.33 to the top.
        MeshBuilder.addCutEdge(allEdges, v13, v6, cut13To6Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v15, v7);
        MeshBuilder.addQuad(allQuads, v7, v15, v11, v8);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v14);
        // The centre quad spans 0.33 to 0.7 in both coordinates, and each of its four sides lies
        // on a different edge. Its left side also passes v15 at 0.4.
        MeshBuilder.addQuad(allQuads, v14, v13, v17, v11);
        MeshBuilder.addQuad(allQuads, v13, v9, v10, v16);
        MeshBuilder.addQuad(allQuads, v8, v12, v5, v2);
        MeshBuilder.addQuad(allQuads, v12, v17, v6, v5);
        MeshBuilder.addQuad(allQuads, v16, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * Full-width lines at 0.3 and 0.6 make three bands: the lowest split at 0.33 and 0.7, the
     * middle at 0.26 and 0.63, the top at 0.7 only. No cut crosses a line, so cuts in neighbouring
     * bands sit at different positions, such as 0.33 against 0.26.
     */
    private static QuadrangleState createLayout8() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.7f, 0.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.7f, 1.0f);

        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.3f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.6f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.3f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.6f);

        // The lower line has four points, at 0.26, 0.33, 0.63 and 0.7. The middle band's cuts
        // start at v11 and v13, and the bottom band's cuts end at v12 and v14.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.26f, 0.3f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.3f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.63f, 0.3f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.7f, 0.3f);

        // v15 to v17 sit on the upper line at 0.26, 0.63 and 0.7. The middle cuts end at v15 and
        // v16, and the top cut starts at v17.
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.26f, 0.6f);

        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.63f, 0.6f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.7f, 0.6f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        ArrayList<Vertex> border7To9Vertices = new ArrayList<>();
        border7To9Vertices.add(v11);
        border7To9Vertices.add(v12);
        border7To9Vertices.add(v13);
        border7To9Vertices.add(v14);
        // The lower line lists all four inner points in rising order, one for each cut that
        // touches it.
        MeshBuilder.addBorderEdge(allEdges, v7, v9, border7To9Vertices);

        ArrayList<Vertex> border8To10Vertices = new ArrayList<>();
        border8To10Vertices.add(v15);
        border8To10Vertices.add(v16);
        border8To10Vertices.add(v17);
        // The upper line lists three inner points in rising order: 0.26, 0.63, 0.7.
        MeshBuilder.addBorderEdge(allEdges, v8, v10, border8To10Vertices);

        MeshBuilder.addCutEdge(allEdges, v4, v12, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v5, v14, new ArrayList<>());

        // The middle band's cuts at 0.26 and 0.63 run from line to line, 0.3 to 0.6, and carry no
        // inner points.
        MeshBuilder.addCutEdge(allEdges, v11, v15, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v13, v16, new ArrayList<>());

        // The only top-band cut stands at 0.7, so the top band splits into widths 0.7 and 0.3.
        MeshBuilder.addCutEdge(allEdges, v17, v6, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v12, v7);
        MeshBuilder.addQuad(allQuads, v4, v5, v14, v12);
        MeshBuilder.addQuad(allQuads, v5, v1, v9, v14);
        MeshBuilder.addQuad(allQuads, v7, v11, v15, v8);
        MeshBuilder.addQuad(allQuads, v11, v13, v16, v15);
        MeshBuilder.addQuad(allQuads, v13, v9, v10, v16);
        // The top-left quad spans 0 to 0.7. Its lower side passes v15 and v16, where the middle
        // band's cuts end.
        MeshBuilder.addQuad(allQuads, v8, v17, v6, v2);
        MeshBuilder.addQuad(allQuads, v17, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A cut at 0.35 rises from the bottom to a full-width line at 0.56, leaving one tall quad on
     * its left. Right of it, a 0.25 row with a cut at 0.7 below and a cut at 0.63 above gives four
     * quads. Above 0.56, a cut at 0.3 runs to the top: left of it quads meet at 0.78, and right of
     * it one quad spans 0.3 to 1. Count: 1 + 4 + 2 + 1 = 8.
     */
    private static QuadrangleState createLayout9() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.35f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.7f, 0.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.3f, 1.0f);

        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.56f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.78f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.25f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.56f);

        // v11 and v12 lie on the 0.25 row. v11 (0.63) is the foot of the cut up to the 0.56 line,
        // and v12 (0.7) ends the short bottom cut.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.63f, 0.25f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.7f, 0.25f);

        // v13 to v15 sit on the full-width 0.56 line at 0.3, 0.35 and 0.63.
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.3f, 0.56f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.35f, 0.56f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.63f, 0.56f);

        // v16 (0.35, 0.25) lies on the long cut and starts the 0.25 row. v17 (0.3, 0.78) lies on
        // the upper cut and ends the top-left row.
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.35f, 0.25f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.3f, 0.78f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        ArrayList<Vertex> border16To9Vertices = new ArrayList<>();
        border16To9Vertices.add(v11);
        border16To9Vertices.add(v12);
        // The 0.25 row starts on the long cut, not on the left side, so the left column below 0.56
        // stays a single quad.
        MeshBuilder.addBorderEdge(allEdges, v16, v9, border16To9Vertices);

        ArrayList<Vertex> border7To10Vertices = new ArrayList<>();
        border7To10Vertices.add(v13);
        border7To10Vertices.add(v14);
        border7To10Vertices.add(v15);
        // The full-width line lists three points: v13 starts the upper cut, v14 ends the long cut,
        // and v15 ends the 0.63 cut.
        MeshBuilder.addBorderEdge(allEdges, v7, v10, border7To10Vertices);

        // The top-left row reaches only to the upper cut at 0.3, splitting the strip left of it at
        // 0.78.
        MeshBuilder.addBorderEdge(allEdges, v8, v17, new ArrayList<Vertex>());

        ArrayList<Vertex> cut4To14Vertices = new ArrayList<>();
        cut4To14Vertices.add(v16);
        // The long cut passes v16 at 0.25 on its way to v14 at 0.56.
        MeshBuilder.addCutEdge(allEdges, v4, v14, cut4To14Vertices);

        MeshBuilder.addCutEdge(allEdges, v5, v12, new ArrayList<>());

        // The 0.63 cut joins the 0.25 row to the 0.56 line, splitting only the strip between them.
        MeshBuilder.addCutEdge(allEdges, v11, v15, new ArrayList<>());

        ArrayList<Vertex> cut13To6Vertices = new ArrayList<>();
        cut13To6Vertices.add(v17);
        MeshBuilder.addCutEdge(allEdges, v13, v6, cut13To6Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        // The first quad is the tall left column, 0 to 0.35 by 0 to 0.56. Its right side passes
        // v16.
        MeshBuilder.addQuad(allQuads, v0, v4, v14, v7);
        MeshBuilder.addQuad(allQuads, v4, v5, v12, v16);
        MeshBuilder.addQuad(allQuads, v5, v1, v9, v12);
        MeshBuilder.addQuad(allQuads, v16, v11, v15, v14);
        MeshBuilder.addQuad(allQuads, v11, v9, v10, v15);
        MeshBuilder.addQuad(allQuads, v7, v13, v17, v8);
        MeshBuilder.addQuad(allQuads, v8, v17, v6, v2);
        MeshBuilder.addQuad(allQuads, v13, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A cut at 0.33 rises from the bottom to a row at 0.65, and a cut at 0.67 rises from a row at
     * 0.34 to the top. The two overlap between 0.34 and 0.65, where one quad fills the gap. Left
     * of the first cut quads meet at 0.25, and right of the second three quads stack at 0.56 and
     * 0.78. One quad lies below the 0.34 row and one above the 0.65 row. Count: 2 + 3 + 1 + 1 + 1
     * = 8.
     */
    private static QuadrangleState createLayout10() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.67f, 1.0f);

        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.0f, 0.25f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.65f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 1.0f, 0.34f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.56f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.78f);

        // v11 (0.33, 0.65) ends the first cut and v12 (0.67, 0.34) starts the second. Each sits on
        // the row that bounds the other cut.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.33f, 0.65f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.67f, 0.34f);

        // v13 and v14 lie on the first cut at 0.25 and 0.34.
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.33f, 0.25f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.33f, 0.34f);

        // v15 to v17 lie on the second cut at 0.56, 0.65 and 0.78.
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.67f, 0.56f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.67f, 0.65f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.67f, 0.78f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v6);
        edge02Vertices.add(v7);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v8);
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // The left row at 0.25 spans only the column from 0 to 0.33.
        MeshBuilder.addBorderEdge(allEdges, v6, v13, new ArrayList<Vertex>());

        ArrayList<Vertex> border14To8Vertices = new ArrayList<>();
        border14To8Vertices.add(v12);
        // The 0.34 row runs from the first cut to the right side. It passes v12, where the second
        // cut stands.
        MeshBuilder.addBorderEdge(allEdges, v14, v8, border14To8Vertices);

        ArrayList<Vertex> border7To16Vertices = new ArrayList<>();
        border7To16Vertices.add(v11);
        // The 0.65 row runs from the left side to the second cut. It passes v11, where the first
        // cut ends.
        MeshBuilder.addBorderEdge(allEdges, v7, v16, border7To16Vertices);

        // The two right rows at 0.56 and 0.78 start on the second cut and split the right column
        // into heights 0.22, 0.22 and 0.22.
        MeshBuilder.addBorderEdge(allEdges, v15, v9, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v17, v10, new ArrayList<Vertex>());

        ArrayList<Vertex> cut4To11Vertices = new ArrayList<>();
        cut4To11Vertices.add(v13);
        cut4To11Vertices.add(v14);
        // The first cut rises from v4 to v11, passing v13 and v14 at 0.25 and 0.34.
        MeshBuilder.addCutEdge(allEdges, v4, v11, cut4To11Vertices);

        ArrayList<Vertex> cut12To5Vertices = new ArrayList<>();
        cut12To5Vertices.add(v15);
        cut12To5Vertices.add(v16);
        cut12To5Vertices.add(v17);
        // The second cut passes three row ends on its way from 0.34 to 1.
        MeshBuilder.addCutEdge(allEdges, v12, v5, cut12To5Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v13, v6);
        MeshBuilder.addQuad(allQuads, v6, v13, v11, v7);
        MeshBuilder.addQuad(allQuads, v4, v1, v8, v14);
        // The centre quad spans 0.33 to 0.67 by 0.34 to 0.65. Its right side passes v15 at 0.56.
        MeshBuilder.addQuad(allQuads, v14, v12, v16, v11);
        MeshBuilder.addQuad(allQuads, v7, v16, v5, v2);
        MeshBuilder.addQuad(allQuads, v12, v8, v9, v15);
        MeshBuilder.addQuad(allQuads, v15, v9, v10, v17);
        MeshBuilder.addQuad(allQuads, v17, v10, v3, v5);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * This layout is createLayout10 reflected across first coordinate 0.5: each point (a, b) there
     * appears here as (1 - a, b). For example, (0.67, 0.34) becomes v11 (0.33, 0.34). The cut from
     * the bottom therefore stands at 0.67, the cut to the top at 0.33, and the three stacked quads
     * are on the left.
     */
    private static QuadrangleState createLayout11() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.67f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.33f, 1.0f);

        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.0f, 0.34f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.56f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.78f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.25f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.65f);

        // v11 (0.33, 0.34) is the foot of the cut to the top, and v12 (0.67, 0.65) is the head of
        // the cut from the bottom.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.33f, 0.34f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.67f, 0.65f);

        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.67f, 0.25f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.67f, 0.34f);

        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.56f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.33f, 0.65f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.33f, 0.78f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v6);
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // The 0.34 row runs from the left side to the 0.67 cut and passes v11.
        ArrayList<Vertex> border6To14Vertices = new ArrayList<>();
        border6To14Vertices.add(v11);
        MeshBuilder.addBorderEdge(allEdges, v6, v14, border6To14Vertices);

        MeshBuilder.addBorderEdge(allEdges, v7, v15, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v8, v17, new ArrayList<Vertex>());

        // The right rows at 0.25 and 0.65 start and end on the 0.67 cut, splitting the right
        // column at 0.25.
        MeshBuilder.addBorderEdge(allEdges, v13, v9, new ArrayList<Vertex>());

        ArrayList<Vertex> border16To10Vertices = new ArrayList<>();
        border16To10Vertices.add(v12);
        MeshBuilder.addBorderEdge(allEdges, v16, v10, border16To10Vertices);

        // The cut from the bottom passes v13 and v14 at 0.25 and 0.34 and ends at 0.65.
        ArrayList<Vertex> cut4To12Vertices = new ArrayList<>();
        cut4To12Vertices.add(v13);
        cut4To12Vertices.add(v14);
        MeshBuilder.addCutEdge(allEdges, v4, v12, cut4To12Vertices);

        // The cut to the top starts at 0.34 and passes row ends at 0.56, 0.65 and 0.78.
        ArrayList<Vertex> cut11To5Vertices = new ArrayList<>();
        cut11To5Vertices.add(v15);
        cut11To5Vertices.add(v16);
        cut11To5Vertices.add(v17);
        MeshBuilder.addCutEdge(allEdges, v11, v5, cut11To5Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v14, v6);
        MeshBuilder.addQuad(allQuads, v6, v11, v15, v7);
        MeshBuilder.addQuad(allQuads, v7, v15, v17, v8);
        MeshBuilder.addQuad(allQuads, v8, v17, v5, v2);
        // The centre quad spans 0.33 to 0.67 by 0.34 to 0.65. Its left side passes v15 at 0.56.
        MeshBuilder.addQuad(allQuads, v11, v14, v12, v16);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v13);
        MeshBuilder.addQuad(allQuads, v13, v9, v10, v12);
        MeshBuilder.addQuad(allQuads, v16, v10, v3, v5);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A cut at 0.6 rises from the bottom to a full-width line at 0.75. Left of it, quads meet at
     * 0.375; right of it, three quads stack at 0.25 and 0.5. Above 0.75, the band splits at 0.33
     * and 0.67. Count: 2 + 3 + 3 = 8.
     */
    private static QuadrangleState createDefaultLayout() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.6f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.33f, 1.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.67f, 1.0f);

        // 0.375 is the midpoint of 0 and 0.75, so the two left quads have equal heights of 0.375.
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.375f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.75f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.25f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.5f);
        Vertex v11 = MeshBuilder.addVertex(allVertices, 1.0f, 0.75f);

        // v12, v13 and v14 lie on the 0.6 cut at 0.25, 0.375 and 0.5. The left row meets it at
        // v13, and the right rows start at v12 and v14.
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.6f, 0.25f);

        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.6f, 0.375f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.6f, 0.5f);

        // v15 to v17 sit on the 0.75 line at 0.33, 0.6 and 0.67.
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.75f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.6f, 0.75f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.67f, 0.75f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        edge13Vertices.add(v11);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        MeshBuilder.addBorderEdge(allEdges, v7, v13, new ArrayList<Vertex>());

        ArrayList<Vertex> border8To11Vertices = new ArrayList<>();
        border8To11Vertices.add(v15);
        border8To11Vertices.add(v16);
        border8To11Vertices.add(v17);
        // The full-width line at 0.75 lists three points: v16 ends the cut, and v15 and v17 are
        // the feet of the two top cuts.
        MeshBuilder.addBorderEdge(allEdges, v8, v11, border8To11Vertices);

        // The right rows at 0.25 and 0.5 run from the cut to the right side, giving three stacked
        // quads of height 0.25 each.
        MeshBuilder.addBorderEdge(allEdges, v12, v9, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v14, v10, new ArrayList<Vertex>());

        ArrayList<Vertex> cut4To16Vertices = new ArrayList<>();
        cut4To16Vertices.add(v12);
        cut4To16Vertices.add(v13);
        cut4To16Vertices.add(v14);
        // The cut passes its three row ends in rising order before stopping at 0.75.
        MeshBuilder.addCutEdge(allEdges, v4, v16, cut4To16Vertices);

        MeshBuilder.addCutEdge(allEdges, v15, v5, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v17, v6, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v13, v7);
        // The upper-left quad spans 0 to 0.6 by 0.375 to 0.75. v14 at 0.5 lies on its right side
        // without being a corner.
        MeshBuilder.addQuad(allQuads, v7, v13, v16, v8);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v12);
        MeshBuilder.addQuad(allQuads, v12, v9, v10, v14);
        MeshBuilder.addQuad(allQuads, v14, v10, v11, v16);
        MeshBuilder.addQuad(allQuads, v8, v15, v5, v2);
        MeshBuilder.addQuad(allQuads, v15, v17, v6, v5);
        MeshBuilder.addQuad(allQuads, v17, v11, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A full-height cut at 0.35 carries four row ends. Left of it, rows at 0.33 and 0.67 give
     * three quads. Right of it, rows at 0.4 and 0.7 leave one quad below 0.4, with the middle
     * strip split at 0.65 and the top strip at 0.73. Count: 3 + 1 + 2 + 2 = 8.
     */
    private static QuadrangleState createLayout12() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.35f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.35f, 1.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.73f, 1.0f);

        // The left side is split at 0.33 and 0.67 and the right side at 0.4 and 0.7. Both pairs of
        // rows end on the full-height cut, so they need not line up with each other.
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.33f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.67f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.4f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.7f);

        // v11 to v14 all lie on the 0.35 cut, at 0.33, 0.4, 0.67 and 0.7. Left rows end at v11 and
        // v13, and right rows start at v12 and v14.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.35f, 0.33f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.35f, 0.4f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.35f, 0.67f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.35f, 0.7f);

        // v15 and v16 at 0.65 bound the middle cut, and v17 at 0.73 is the foot of the top cut.
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.65f, 0.4f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.65f, 0.7f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.73f, 0.7f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        // The two left rows run only from the side to the full-height cut and carry no inner
        // points.
        MeshBuilder.addBorderEdge(allEdges, v7, v11, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v8, v13, new ArrayList<Vertex>());

        ArrayList<Vertex> border12To9Vertices = new ArrayList<>();
        border12To9Vertices.add(v15);
        // The 0.4 row passes v15, where the middle cut starts.
        MeshBuilder.addBorderEdge(allEdges, v12, v9, border12To9Vertices);

        ArrayList<Vertex> border14To10Vertices = new ArrayList<>();
        border14To10Vertices.add(v16);
        border14To10Vertices.add(v17);
        // The 0.7 row passes v16, where the middle cut ends, and v17, where the top cut starts.
        MeshBuilder.addBorderEdge(allEdges, v14, v10, border14To10Vertices);

        ArrayList<Vertex> cut4To5Vertices = new ArrayList<>();
        cut4To5Vertices.add(v11);
        cut4To5Vertices.add(v12);
        cut4To5Vertices.add(v13);
        cut4To5Vertices.add(v14);
        // The full-height cut lists four inner points in rising order: 0.33, 0.4, 0.67, 0.7.
        MeshBuilder.addCutEdge(allEdges, v4, v5, cut4To5Vertices);

        MeshBuilder.addCutEdge(allEdges, v15, v16, new ArrayList<>());

        MeshBuilder.addCutEdge(allEdges, v17, v6, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v11, v7);
        MeshBuilder.addQuad(allQuads, v7, v11, v13, v8);
        MeshBuilder.addQuad(allQuads, v8, v13, v5, v2);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v12);
        // This quad spans 0.35 to 0.65 by 0.4 to 0.7, between the full-height cut and the middle
        // cut.
        MeshBuilder.addQuad(allQuads, v12, v15, v16, v14);
        MeshBuilder.addQuad(allQuads, v15, v9, v10, v16);
        MeshBuilder.addQuad(allQuads, v14, v17, v6, v5);
        MeshBuilder.addQuad(allQuads, v17, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * Two cuts at 0.33 and 0.67 rise from the bottom to a full-width line at 0.7, making three
     * columns of two quads each. The outer columns split at 0.42 and the middle one at 0.28. The
     * band above 0.7 splits at 0.5. Count: 2 + 2 + 2 + 2 = 8.
     */
    private static QuadrangleState createLayout13() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.67f, 0.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.5f, 1.0f);

        // Both sides are split at 0.42 and 0.7. The outer rows at 0.42 end on the cuts, and the
        // line at 0.7 spans the full width.
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.42f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.7f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.42f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.7f);

        // v11 and v12 lie on the left cut at 0.28 and 0.42, and v13 and v14 lie on the right cut
        // at the same heights.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.33f, 0.28f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.42f);

        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.67f, 0.28f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.67f, 0.42f);

        // v15 and v17 end the two cuts on the 0.7 line, and v16 at 0.5 is the foot of the top cut.
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.7f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.5f, 0.7f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.67f, 0.7f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        edge01Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        MeshBuilder.addBorderEdge(allEdges, v7, v12, new ArrayList<Vertex>());

        // The middle row at 0.28 joins the two cuts and touches nothing else.
        MeshBuilder.addBorderEdge(allEdges, v11, v13, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v14, v9, new ArrayList<Vertex>());

        ArrayList<Vertex> border8To10Vertices = new ArrayList<>();
        border8To10Vertices.add(v15);
        border8To10Vertices.add(v16);
        border8To10Vertices.add(v17);
        // The 0.7 line lists the cut ends v15 and v17 and the top cut's foot v16, in rising order.
        MeshBuilder.addBorderEdge(allEdges, v8, v10, border8To10Vertices);

        ArrayList<Vertex> cut4To15Vertices = new ArrayList<>();
        cut4To15Vertices.add(v11);
        cut4To15Vertices.add(v12);
        // The left cut passes v11 and v12 at 0.28 and 0.42 before ending at 0.7.
        MeshBuilder.addCutEdge(allEdges, v4, v15, cut4To15Vertices);

        ArrayList<Vertex> cut5To17Vertices = new ArrayList<>();
        cut5To17Vertices.add(v13);
        cut5To17Vertices.add(v14);
        MeshBuilder.addCutEdge(allEdges, v5, v17, cut5To17Vertices);

        MeshBuilder.addCutEdge(allEdges, v16, v6, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v12, v7);
        MeshBuilder.addQuad(allQuads, v7, v12, v15, v8);
        MeshBuilder.addQuad(allQuads, v4, v5, v13, v11);
        // The middle upper quad spans 0.33 to 0.67 by 0.28 to 0.7.
        MeshBuilder.addQuad(allQuads, v11, v13, v17, v15);
        MeshBuilder.addQuad(allQuads, v5, v1, v9, v14);
        MeshBuilder.addQuad(allQuads, v14, v9, v10, v17);
        MeshBuilder.addQuad(allQuads, v8, v16, v6, v2);
        MeshBuilder.addQuad(allQuads, v16, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A full-width line at 0.3 leaves a lower band split at 0.5. From that line, cuts at 0.33 and
     * 0.67 rise to the top, and the three upper columns split at 0.72, 0.58 and 0.72. Count: 2 + 2
     * + 2 + 2 = 8.
     */
    private static QuadrangleState createLayout14() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.5f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.33f, 1.0f);
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.67f, 1.0f);

        // Both sides are split at 0.3 and 0.72. The 0.3 line spans the full width, while the 0.72
        // rows stop at the cuts.
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.3f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.72f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.3f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.72f);

        // v11 and v13 at 0.58 bound the middle row, and v12 and v14 at 0.72 end the outer rows on
        // the two cuts.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.33f, 0.58f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.72f);

        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.67f, 0.58f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.67f, 0.72f);

        // v15 to v17 sit on the 0.3 line at 0.33, 0.5 and 0.67. v16 ends the bottom cut, and v15
        // and v17 are the feet of the two long cuts.
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.3f);
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.5f, 0.3f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.67f, 0.3f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        edge23Vertices.add(v6);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        ArrayList<Vertex> border7To9Vertices = new ArrayList<>();
        border7To9Vertices.add(v15);
        border7To9Vertices.add(v16);
        border7To9Vertices.add(v17);
        // The full-width line lists all three points where cuts touch it.
        MeshBuilder.addBorderEdge(allEdges, v7, v9, border7To9Vertices);

        MeshBuilder.addBorderEdge(allEdges, v8, v12, new ArrayList<Vertex>());

        // The middle row at 0.58 joins the two long cuts and touches nothing else.
        MeshBuilder.addBorderEdge(allEdges, v11, v13, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v14, v10, new ArrayList<Vertex>());

        MeshBuilder.addCutEdge(allEdges, v4, v16, new ArrayList<>());

        ArrayList<Vertex> cut15To5Vertices = new ArrayList<>();
        cut15To5Vertices.add(v11);
        cut15To5Vertices.add(v12);
        // The left long cut passes v11 at 0.58 and v12 at 0.72 on its way to the top.
        MeshBuilder.addCutEdge(allEdges, v15, v5, cut15To5Vertices);

        ArrayList<Vertex> cut17To6Vertices = new ArrayList<>();
        cut17To6Vertices.add(v13);
        cut17To6Vertices.add(v14);
        MeshBuilder.addCutEdge(allEdges, v17, v6, cut17To6Vertices);

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v16, v7);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v16);
        MeshBuilder.addQuad(allQuads, v7, v15, v12, v8);
        MeshBuilder.addQuad(allQuads, v8, v12, v5, v2);
        // The middle lower quad spans 0.33 to 0.67 by 0.3 to 0.58.
        MeshBuilder.addQuad(allQuads, v15, v17, v13, v11);
        MeshBuilder.addQuad(allQuads, v11, v13, v6, v5);
        MeshBuilder.addQuad(allQuads, v17, v9, v10, v14);
        MeshBuilder.addQuad(allQuads, v14, v10, v3, v6);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

    /**
     * A full-height cut at 0.33 passes five points, the most on any single edge in this class.
     * Left of it, rows at 0.25, 0.5 and 0.75 give four quads. Right of it, rows at 0.33 and 0.67
     * leave one quad below and one above, with the middle strip split at 0.67. Count: 4 + 1 + 2 +
     * 1 = 8.
     */
    private static QuadrangleState createLayout15() {
        ArrayList<Vertex> allVertices = new ArrayList<>();
        Vertex v0 = MeshBuilder.addVertex(allVertices, 0.0f, 0.0f);
        Vertex v1 = MeshBuilder.addVertex(allVertices, 1.0f, 0.0f);
        Vertex v2 = MeshBuilder.addVertex(allVertices, 0.0f, 1.0f);
        Vertex v3 = MeshBuilder.addVertex(allVertices, 1.0f, 1.0f);

        Vertex v4 = MeshBuilder.addVertex(allVertices, 0.33f, 0.0f);
        Vertex v5 = MeshBuilder.addVertex(allVertices, 0.33f, 1.0f);

        // The left side is split into four equal parts of 0.25, and the right side into thirds at
        // 0.33 and 0.67.
        Vertex v6 = MeshBuilder.addVertex(allVertices, 0.0f, 0.25f);
        Vertex v7 = MeshBuilder.addVertex(allVertices, 0.0f, 0.5f);
        Vertex v8 = MeshBuilder.addVertex(allVertices, 0.0f, 0.75f);
        Vertex v9 = MeshBuilder.addVertex(allVertices, 1.0f, 0.33f);
        Vertex v10 = MeshBuilder.addVertex(allVertices, 1.0f, 0.67f);

        // v11 to v15 all lie on the 0.33 cut, at 0.25, 0.33, 0.5, 0.67 and 0.75. Left rows end at
        // v11, v13 and v15; right rows start at v12 and v14.
        Vertex v11 = MeshBuilder.addVertex(allVertices, 0.33f, 0.25f);
        Vertex v12 = MeshBuilder.addVertex(allVertices, 0.33f, 0.33f);
        Vertex v13 = MeshBuilder.addVertex(allVertices, 0.33f, 0.5f);
        Vertex v14 = MeshBuilder.addVertex(allVertices, 0.33f, 0.67f);
        Vertex v15 = MeshBuilder.addVertex(allVertices, 0.33f, 0.75f);

        // v16 and v17 at first coordinate 0.67 bound the only short cut.
        Vertex v16 = MeshBuilder.addVertex(allVertices, 0.67f, 0.33f);
        Vertex v17 = MeshBuilder.addVertex(allVertices, 0.67f, 0.67f);

        ArrayList<Edge> allEdges = new ArrayList<>();

        ArrayList<Vertex> edge01Vertices = new ArrayList<>();
        edge01Vertices.add(v4);
        MeshBuilder.addEdge(allEdges, v0, v1, edge01Vertices);

        ArrayList<Vertex> edge23Vertices = new ArrayList<>();
        edge23Vertices.add(v5);
        MeshBuilder.addEdge(allEdges, v2, v3, edge23Vertices);

        ArrayList<Vertex> edge02Vertices = new ArrayList<>();
        edge02Vertices.add(v6);
        edge02Vertices.add(v7);
        edge02Vertices.add(v8);
        MeshBuilder.addEdge(allEdges, v0, v2, edge02Vertices);

        ArrayList<Vertex> edge13Vertices = new ArrayList<>();
        edge13Vertices.add(v9);
        edge13Vertices.add(v10);
        MeshBuilder.addEdge(allEdges, v1, v3, edge13Vertices);

        MeshBuilder.addBorderEdge(allEdges, v6, v11, new ArrayList<Vertex>());

        MeshBuilder.addBorderEdge(allEdges, v7, v13, new ArrayList<Vertex>());

        // The three left rows run only from the side to the cut, each 0.33 long.
        MeshBuilder.addBorderEdge(allEdges, v8, v15, new ArrayList<Vertex>());

        ArrayList<Vertex> border12To9Vertices = new ArrayList<>();
        border12To9Vertices.add(v16);
        // The 0.33 row passes v16, where the short cut starts.
        MeshBuilder.addBorderEdge(allEdges, v12, v9, border12To9Vertices);

        ArrayList<Vertex> border14To10Vertices = new ArrayList<>();
        border14To10Vertices.add(v17);
        MeshBuilder.addBorderEdge(allEdges, v14, v10, border14To10Vertices);

        ArrayList<Vertex> cut4To5Vertices = new ArrayList<>();
        cut4To5Vertices.add(v11);
        cut4To5Vertices.add(v12);
        cut4To5Vertices.add(v13);
        cut4To5Vertices.add(v14);
        cut4To5Vertices.add(v15);
        // The full-height cut lists its five row ends in rising order.
        MeshBuilder.addCutEdge(allEdges, v4, v5, cut4To5Vertices);

        // The short cut joins the two right rows at 0.67, splitting only the middle strip.
        MeshBuilder.addCutEdge(allEdges, v16, v17, new ArrayList<>());

        ArrayList<Quadrangle> allQuads = new ArrayList<>();
        MeshBuilder.addQuad(allQuads, v0, v4, v11, v6);
        MeshBuilder.addQuad(allQuads, v6, v11, v13, v7);
        MeshBuilder.addQuad(allQuads, v7, v13, v15, v8);
        MeshBuilder.addQuad(allQuads, v8, v15, v5, v2);
        MeshBuilder.addQuad(allQuads, v4, v1, v9, v12);
        // The middle right quad spans 0.33 to 0.67 in both coordinates.
        MeshBuilder.addQuad(allQuads, v12, v16, v17, v14);
        MeshBuilder.addQuad(allQuads, v16, v9, v10, v17);
        MeshBuilder.addQuad(allQuads, v14, v10, v3, v5);

        return new QuadrangleState(allQuads, allVertices, allEdges);
    }

}
