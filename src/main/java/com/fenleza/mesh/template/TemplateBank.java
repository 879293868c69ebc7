/*
 * Builds eight small quad meshes over the unit square and returns each as a QuadrangleState of
 * quads, vertices and edges. Every template follows one recipe: four corners, then four extra
 * vertices, then the four outer sides carrying the extra vertices that lie on them. Next come two
 * interior edges, each added with addBorderEdge or addCutEdge, and finally three quads that tile
 * the square. createTemplate picks cases 1 to 7, and every other index ends in
 * createDefaultTemplate.
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;

import java.util.ArrayList;

public final class TemplateBank {

    /**
     * Each call allocates fresh lists and Vertex objects, so a returned state shares no list or
     * vertex with earlier results.
     */
    public static QuadrangleState createTemplate(int templateIndex) {
        switch (templateIndex) {
            // default sits directly above case 0 with nothing between them. Any index not matched
            // by cases 1 to 7, such as -1 or 8, therefore falls into case 0 and gets the default
            // template.
            default:
            case 0:
                return createDefaultTemplate();
            case 1: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                // Corners always come first, so indices 0 to 3 of the vertex list are (0,0),
                // (1,0), (0,1), (1,1) in every template, and only indices 4 to 7 vary.
                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                // Case 1 splits the square at y = 0.5 and divides only the lower half again at x =
                // 0.5. That gives two small quads below and one full-width quad above.
                Vertex vE = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.0f, 0.5f);
                Vertex vG = MeshBuilder.addVertex(vertices, 1.0f, 0.5f);
                Vertex vH = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);

                // Outer sides are added in the order bottom A-B, top C-D, left A-C, right B-D.
                // Each vertexSet lists the extra vertices lying on that segment, here E at (0.5,
                // 0) on the bottom.
                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vE);
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // The top side carries no vertex because the upper quad spans the full width.
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vG);
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vH);
                    // The horizontal line F-G at y = 0.5 passes through H at (0.5, 0.5), so H is
                    // listed in its set.
                    MeshBuilder.addBorderEdge(edges, vF, vG, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // E-H runs from (0.5, 0) to (0.5, 0.5) with no vertex between its ends, so its
                    // set stays empty.
                    MeshBuilder.addCutEdge(edges, vE, vH, vertexSet); }

                // Every quad in this class lists its corners counter-clockwise with y pointing up,
                // e.g. A(0,0), E(0.5,0), H(0.5,0.5), F(0,0.5).
                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vE, vH, vF);
                MeshBuilder.addQuad(quads, vE, vB, vG, vH);
                MeshBuilder.addQuad(quads, vF, vG, vD, vC);

                return new QuadrangleState(quads, vertices, edges);

            }
            // Case 2 splits the square at x = 0.5 and divides only the left half at y = 0.5. That
            // gives two small quads on the left and one full-height quad on the right.
            case 2: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                Vertex vE = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
                Vertex vG = MeshBuilder.addVertex(vertices, 0.0f, 0.5f);
                Vertex vH = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);

                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vE);
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vG);
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // The right side is empty since the right quad spans the whole height.
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addBorderEdge(edges, vG, vH, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vH);
                    // The full-height cut from (0.5, 0) to (0.5, 1) passes H at its midpoint. The
                    // border G-H merely ends at H, so its own set is empty.
                    MeshBuilder.addCutEdge(edges, vE, vF, vertexSet); }

                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vE, vH, vG);
                MeshBuilder.addQuad(quads, vG, vH, vF, vC);
                MeshBuilder.addQuad(quads, vE, vB, vD, vF);

                return new QuadrangleState(quads, vertices, edges);
            }
            // Case 3 mirrors case 2 left to right. The cut stays at x = 0.5, but now the right
            // half is divided, with the border running from the centre H to G at (1, 0.5).
            case 3: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                Vertex vE = MeshBuilder.addVertex(vertices, 0.5f, 0.0f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
                Vertex vG = MeshBuilder.addVertex(vertices, 1.0f, 0.5f);
                Vertex vH = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);

                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vE);
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vG);
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addBorderEdge(edges, vH, vG, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vH);
                    MeshBuilder.addCutEdge(edges, vE, vF, vertexSet); }

                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vE, vF, vC);
                MeshBuilder.addQuad(quads, vE, vB, vG, vH);
                MeshBuilder.addQuad(quads, vH, vG, vD, vF);

                return new QuadrangleState(quads, vertices, edges);
            }
            // Case 4 slices the square into three horizontal strips at y = 0.33 and y = 0.66. The
            // strip heights are therefore 0.33, 0.33 and 0.34, not exact thirds.
            case 4: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                Vertex vE = MeshBuilder.addVertex(vertices, 0.0f, 0.33f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.0f, 0.66f);
                Vertex vG = MeshBuilder.addVertex(vertices, 1.0f, 0.33f);
                Vertex vH = MeshBuilder.addVertex(vertices, 1.0f, 0.66f);

                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // Both extra vertices on a side share one set, listed in order from A towards
                    // C.
                    vertexSet.add(vE); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    vertexSet.add(vG); vertexSet.add(vH);
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // Both strip boundaries are added as border edges, and neither has a vertex
                    // between its ends.
                    MeshBuilder.addBorderEdge(edges, vE, vG, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addBorderEdge(edges, vF, vH, vertexSet); }

                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vB, vG, vE);
                MeshBuilder.addQuad(quads, vE, vG, vH, vF);
                MeshBuilder.addQuad(quads, vF, vH, vD, vC);

                return new QuadrangleState(quads, vertices, edges);
            }
            // Case 5 is case 4 turned on its side: three vertical strips at x = 0.33 and x = 0.66,
            // with the extra vertices on the bottom and top sides.
            case 5: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                Vertex vE = MeshBuilder.addVertex(vertices, 0.33f, 0.0f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.66f, 0.0f);
                Vertex vG = MeshBuilder.addVertex(vertices, 0.33f, 1.0f);
                Vertex vH = MeshBuilder.addVertex(vertices, 0.66f, 1.0f);

                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    vertexSet.add(vE); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    vertexSet.add(vG); vertexSet.add(vH);
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // Unlike case 4, these strip boundaries use addCutEdge, so the last Edge
                    // argument is 2 rather than 1.
                    MeshBuilder.addCutEdge(edges, vE, vG, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addCutEdge(edges, vF, vH, vertexSet); }

                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vE, vG, vC);
                MeshBuilder.addQuad(quads, vE, vF, vH, vG);
                MeshBuilder.addQuad(quads, vF, vB, vD, vH);

                return new QuadrangleState(quads, vertices, edges);
            }
            // Case 6 keeps the quads and edge pattern of case 1 but tilts the inner lines, with E
            // at x = 0.4, F at y = 0.6 and G at y = 0.4.
            case 6: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                Vertex vE = MeshBuilder.addVertex(vertices, 0.4f, 0.0f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.0f, 0.6f);
                Vertex vG = MeshBuilder.addVertex(vertices, 1.0f, 0.4f);
                Vertex vH = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);

                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vE);
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vG);
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vH);
                    // F-G runs from (0, 0.6) to (1, 0.4). Its midpoint, ((0+1)/2, (0.6+0.4)/2) =
                    // (0.5, 0.5), is H, so H still lies on this border.
                    MeshBuilder.addBorderEdge(edges, vF, vG, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    // E-H now slants from (0.4, 0) up to (0.5, 0.5).
                    MeshBuilder.addCutEdge(edges, vE, vH, vertexSet); }

                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vE, vH, vF);
                MeshBuilder.addQuad(quads, vE, vB, vG, vH);
                MeshBuilder.addQuad(quads, vF, vG, vD, vC);

                return new QuadrangleState(quads, vertices, edges);

            }
            // Case 7 keeps the pattern of case 3 but slants the full-height cut, from E(0.6, 0) to
            // F(0.4, 1).
            case 7: {
                ArrayList<Vertex> vertices = new ArrayList<>();

                Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
                Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
                Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
                Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
                Vertex vE = MeshBuilder.addVertex(vertices, 0.6f, 0.0f);
                Vertex vF = MeshBuilder.addVertex(vertices, 0.4f, 1.0f);
                Vertex vG = MeshBuilder.addVertex(vertices, 1.0f, 0.6f);
                Vertex vH = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);

                ArrayList<Edge> edges = new ArrayList<>();

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vE);
                    MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vF);
                    MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vG);
                    MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>();
                    MeshBuilder.addBorderEdge(edges, vH, vG, vertexSet); }

                { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vH);
                    // The midpoint of E-F is ((0.6+0.4)/2, (0+1)/2) = (0.5, 0.5), which is H, so H
                    // lies on the cut and is listed in its set. Moving E or F without H would
                    // leave H off the line.
                    MeshBuilder.addCutEdge(edges, vE, vF, vertexSet); }

                ArrayList<Quadrangle> quads = new ArrayList<>();
                MeshBuilder.addQuad(quads, vA, vE, vF, vC);
                MeshBuilder.addQuad(quads, vE, vB, vG, vH);
                MeshBuilder.addQuad(quads, vH, vG, vD, vF);

                return new QuadrangleState(quads, vertices, edges);
            }
        }
    }

    /**
     * Case 1 flipped top to bottom: E sits on the top side at (0.5, 1), and the split at y = 0.5
     * divides only the upper half. That gives one full-width quad below and two small quads above.
     */
    private static QuadrangleState createDefaultTemplate() {
        ArrayList<Vertex> vertices = new ArrayList<>();

        Vertex vA = MeshBuilder.addVertex(vertices, 0.0f, 0.0f);
        Vertex vB = MeshBuilder.addVertex(vertices, 1.0f, 0.0f);
        Vertex vC = MeshBuilder.addVertex(vertices, 0.0f, 1.0f);
        Vertex vD = MeshBuilder.addVertex(vertices, 1.0f, 1.0f);
        Vertex vE = MeshBuilder.addVertex(vertices, 0.5f, 1.0f);
        Vertex vF = MeshBuilder.addVertex(vertices, 0.0f, 0.5f);
        Vertex vG = MeshBuilder.addVertex(vertices, 1.0f, 0.5f);
        Vertex vH = MeshBuilder.addVertex(vertices, 0.5f, 0.5f);

        ArrayList<Edge> edges = new ArrayList<>();

        { ArrayList<Vertex> vertexSet = new ArrayList<>();
            // The bottom side carries no extra vertex because the lower quad spans the full width.
            MeshBuilder.addEdge(edges, vA, vB, vertexSet); }

        { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vE);
            MeshBuilder.addEdge(edges, vC, vD, vertexSet); }

        { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vF);
            MeshBuilder.addEdge(edges, vA, vC, vertexSet); }

        { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vG);
            MeshBuilder.addEdge(edges, vB, vD, vertexSet); }

        { ArrayList<Vertex> vertexSet = new ArrayList<>(); vertexSet.add(vH);
            MeshBuilder.addBorderEdge(edges, vF, vG, vertexSet); }

        { ArrayList<Vertex> vertexSet = new ArrayList<>();
            // The cut runs upward from the centre H to E on the top side, with nothing between its
            // ends.
            MeshBuilder.addCutEdge(edges, vH, vE, vertexSet); }

        ArrayList<Quadrangle> quads = new ArrayList<>();
        MeshBuilder.addQuad(quads, vA, vB, vG, vF);
        MeshBuilder.addQuad(quads, vF, vH, vE, vC);
        MeshBuilder.addQuad(quads, vH, vG, vD, vE);

        return new QuadrangleState(quads, vertices, edges);
    }

}
