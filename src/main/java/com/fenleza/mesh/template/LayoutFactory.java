/*
 * Builds fixed templates that split a unit frame into four quadrangles and returns each one as a
 * QuadrangleState made from a quad list, a vertex list and an edge list. createLayout picks a
 * template by an integer. Every branch takes the same steps in the same order: it creates vertices
 * with addVertex, adds the four frame sides with addEdge, adds the interior dividing lines with
 * addBorderEdge and addCutEdge, adds four quads with addQuad, and finally builds the
 * QuadrangleState from the three filled lists. The factory has no fields, and each branch fills
 * lists it creates itself.
 */
package com.fenleza.mesh.template;

import static com.fenleza.mesh.template.MeshBuilder.addBorderEdge;
import static com.fenleza.mesh.template.MeshBuilder.addCutEdge;
import static com.fenleza.mesh.template.MeshBuilder.addEdge;
import static com.fenleza.mesh.template.MeshBuilder.addQuad;
import static com.fenleza.mesh.template.MeshBuilder.addVertex;

import com.fenleza.c.a.c.quad.Edge;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.c.a.c.quad.QuadrangleState;
import com.fenleza.c.a.c.quad.Vertex;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * A factory object for QuadrangleState.
 * Vertex coordinates are fractions (0..1) of the whole frame.
 */
public final class LayoutFactory{

    /**
     * Create a new quadrangle state with specified layout type
     * @param type the layout type ("how to split up the grid")
     */
    public final static QuadrangleState createLayout(int type){
        // Every branch of the switch assigns qs exactly once, so it is always set at the return. A
        // type outside 0 to 15, negative values included, goes to default and gets the same layout
        // as type 0.
        QuadrangleState qs;
        switch(type){
            // Type 0 and the default branch share createDefaultLayout, so changing that method
            // changes both.
            case 0:
                qs = createDefaultLayout();
                break;
            // Type 1 has a full-width top quad from y 0 to 0.5. Below it, the lower half splits at
            // x 0.67 into a left quad 0.67 wide and 0.5 tall. The right column, 0.33 wide, splits
            // at y 0.75 into two quads 0.25 tall. The areas work out to 0.5 for the top, 0.335 for
            // the lower left, and about 0.0825 for each small right quad.
            case 1:
                {
                    // These lists are new on each call, so no two returned states are built from
                    // the same list objects.
                    final ArrayList<Vertex>   vertices = new ArrayList<>();
                    final ArrayList<Edge> edges    = new ArrayList<>();
                    final ArrayList<Quadrangle> quads    = new ArrayList<>();
                    // Coordinates are (first, second) fractions of the frame. In every layout the
                    // first four vertices are the corners (0,0), (1,0), (0,1) and (1,1), and the
                    // layout-specific points follow.
                    final Vertex tl = addVertex(vertices, 0,   0   );
                    final Vertex tr = addVertex(vertices, 1,   0   );
                    final Vertex bl = addVertex(vertices, 0,   1   );
                    final Vertex br = addVertex(vertices, 1,   1   );
                    final Vertex bm = addVertex(vertices, 0.67f, 1);
                    final Vertex lc = addVertex(vertices, 0, 0.5f);
                    final Vertex rc = addVertex(vertices, 1, 0.5f);
                    final Vertex rd = addVertex(vertices, 1, 0.75f);
                    final Vertex mc = addVertex(vertices, 0.67f, 0.5f);
                    final Vertex md = addVertex(vertices, 0.67f, 0.75f);
                    // In each layout the first four addEdge calls are the frame sides, in this
                    // order: (0,0)-(1,0), (0,1)-(1,1), (0,0)-(0,1), (1,0)-(1,1). The list given
                    // with each side holds the added vertices that lie on that side, between its
                    // two corners. Here it is empty because no split point lies on the side with
                    // second coordinate 0.
                    addEdge(edges, tl, tr, new ArrayList<Vertex>());
                    addEdge(edges, bl, br, new ArrayList<>(Collections.singletonList(bm)));
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(lc)));
                    // Both rc (second coordinate 0.5) and rd (0.75) lie on the side with first
                    // coordinate 1, so this side carries two interior vertices.
                    addEdge(edges, tr, br, new ArrayList<>(Arrays.asList(rc, rd)));
                    // In every layout in this file, addBorderEdge lines run across the frame and
                    // addCutEdge lines run along the second coordinate. Apart from the slanted
                    // lines of type 15, border edges keep the second coordinate fixed and cut
                    // edges keep the first coordinate fixed. Here the border runs at 0.5 and
                    // passes through mc at x 0.67.
                    addBorderEdge(edges, lc, rc, new ArrayList<>(Collections.singletonList(mc)));
                    addBorderEdge(edges, rd, md, new ArrayList<Vertex>());
                    // The cut goes from mc (0.67,0.5) down to bm (0.67,1). It lists md because the
                    // short border from rd ends on it at (0.67,0.75).
                    addCutEdge(edges, mc, bm, new ArrayList<>(Collections.singletonList(md)));
                    // Every addQuad call in this file lists its corners the same way round. It
                    // starts at the corner with the smallest coordinates, moves along the first
                    // coordinate, then to the far second coordinate, then back. Here that is
                    // (0,0), (1,0), (1,0.5), (0,0.5). Any new template should keep this order.
                    addQuad(quads, tl, tr, rc, lc);
                    addQuad(quads, lc, mc, bm, bl);
                    addQuad(quads, mc, rc, rd, md);
                    addQuad(quads, md, rd, br, bm);
                    // The state is built only after all three lists are filled, so it receives the
                    // complete vertex, edge and quad sets of the layout.
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 2 is type 1 flipped top to bottom. The full-width quad spans y 0.5 to 1. Above
            // it, a left quad is 0.67 wide and 0.5 tall, and the right column x 0.67..1 splits at
            // y 0.25 into two quads 0.25 tall.
            case 2:
                {
                    final ArrayList<Vertex>   vertices = new ArrayList<>();
                    final ArrayList<Edge> edges    = new ArrayList<>();
                    final ArrayList<Quadrangle> quads    = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,   0   );
                    final Vertex tr = addVertex(vertices, 1,   0   );
                    final Vertex bl = addVertex(vertices, 0,   1   );
                    final Vertex br = addVertex(vertices, 1,   1   );
                    final Vertex md = addVertex(vertices, 0.67f, 0);
                    final Vertex lc = addVertex(vertices, 0,   0.5f);
                    final Vertex ru = addVertex(vertices, 1, 0.25f );
                    final Vertex rc = addVertex(vertices, 1, 0.5f  );
                    final Vertex mc = addVertex(vertices, 0.67f, 0.5f);
                    final Vertex mu = addVertex(vertices, 0.67f, 0.25f);
                    addEdge(edges, tl, tr, new ArrayList<>(Collections.singletonList(md)));
                    addEdge(edges, bl, br, new ArrayList<Vertex>());
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(lc)));
                    addEdge(edges, tr, br, new ArrayList<>(Arrays.asList(ru, rc)));
                    addBorderEdge(edges, lc, rc, new ArrayList<>(Collections.singletonList(mc)));
                    addBorderEdge(edges, mu, ru, new ArrayList<Vertex>());
                    // The cut goes from md (0.67,0) to mc (0.67,0.5). It passes mu at (0.67,0.25),
                    // where the short border to ru ends.
                    addCutEdge(edges, md, mc, new ArrayList<>(Collections.singletonList(mu)));
                    addQuad(quads, tl, md, mc, lc);
                    addQuad(quads, md, tr, ru, mu);
                    addQuad(quads, mu, ru, rc, mc);
                    addQuad(quads, lc, rc, br, bl);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 3 has a full-width bottom quad from y 0.5 to 1. The top half splits at x 0.33:
            // a left column 0.33 wide splits at y 0.25 into two quads, and the right quad is 0.67
            // wide and 0.5 tall.
            case 3:
                {
                    final ArrayList<Vertex>   vertices = new ArrayList<>();
                    final ArrayList<Edge> edges    = new ArrayList<>();
                    final ArrayList<Quadrangle> quads = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,    0);
                    final Vertex tr = addVertex(vertices, 1,    0);
                    final Vertex bl = addVertex(vertices, 0,    1);
                    final Vertex br = addVertex(vertices, 1,    1);
                    final Vertex tm = addVertex(vertices, .33f, 0);
                    final Vertex ll = addVertex(vertices, 0, 0.25f);
                    final Vertex lc = addVertex(vertices, 0,   0.5f);
                    final Vertex rc = addVertex(vertices, 1,   0.5f);
                    final Vertex mc = addVertex(vertices, .33f, 0.5f);
                    final Vertex mu = addVertex(vertices, .33f, 0.25f);
                    addEdge      (edges, tl, tr, new ArrayList<>(Collections.singletonList(tm)));
                    addEdge      (edges, bl, br, new ArrayList<Vertex>());
                    // ll (0.25) and lc (0.5) both lie on the side with first coordinate 0, so this
                    // side carries two interior vertices.
                    addEdge      (edges, tl, bl, new ArrayList<>(Arrays.asList(ll, lc)));
                    addEdge      (edges, tr, br, new ArrayList<>(Collections.singletonList(rc)));
                    addBorderEdge(edges, lc, rc, new ArrayList<>(Collections.singletonList(mc)));
                    addBorderEdge(edges, ll, mu, new ArrayList<Vertex>());
                    // The cut from tm (0.33,0) to mc (0.33,0.5) lists mu at (0.33,0.25), where the
                    // border from ll ends.
                    addCutEdge   (edges, tm, mc, new ArrayList<>(Collections.singletonList(mu)));
                    addQuad(quads, tl, tm, mu, ll);
                    addQuad(quads, ll, mu, mc, lc);
                    addQuad(quads, tm, tr, rc, mc);
                    addQuad(quads, lc, rc, br, bl);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 4 has one cut from top to bottom at x 0.38. The left strip splits at y 0.62,
            // giving quads 0.62 and 0.38 tall. The right strip splits at y 0.38, giving quads 0.38
            // and 0.62 tall. The two borders therefore meet the cut at different points, cd and c.
            case 4:
                {
                    ArrayList<Vertex>       vertices    = new ArrayList<>();
                    ArrayList<Edge>         edges       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,   0   );
                    final Vertex tr = addVertex(vertices, 1,   0   );
                    final Vertex bl = addVertex(vertices, 0,   1   );
                    final Vertex br = addVertex(vertices, 1,   1   );
                    final Vertex  h = addVertex(vertices, 0.38f, 0f);
                    final Vertex hd = addVertex(vertices, 0.38f, 1f);
                    final Vertex hl = addVertex(vertices, 0f, 0.62f);
                    final Vertex hr = addVertex(vertices, 1f, 0.38f);
                    final Vertex  c = addVertex(vertices, 0.38f, 0.38f);
                    final Vertex  cd = addVertex(vertices, 0.38f, 0.62f);
                    addEdge      (edges, tl, tr, new ArrayList<>(Collections.singletonList( h)));
                    addEdge      (edges, bl, br, new ArrayList<>(Collections.singletonList(hd)));
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(hl)));
                    addEdge(edges, tr, br, new ArrayList<>(Collections.singletonList(hr)));
                    // hl (0,0.62) to cd (0.38,0.62) has nothing between its ends, so its list is
                    // empty. The same holds for c to hr at 0.38.
                    addBorderEdge(edges, hl, cd, new ArrayList<Vertex>());
                    addBorderEdge(edges,  c, hr, new ArrayList<Vertex>());
                    // The cut spans the whole height, so it lists both c (0.38,0.38) and cd
                    // (0.38,0.62), the points where the two borders join it.
                    addCutEdge   (edges,  h, hd, new ArrayList<>(Arrays.asList(c, cd)));
                    final ArrayList<Quadrangle> quads = new ArrayList<>();
                    // The upper-left quad runs down to cd, not c, because the left strip splits at
                    // 0.62. c still lies on its right side, at (0.38,0.38).
                    addQuad(quads, tl, h, cd, hl);
                    addQuad(quads, hl, cd, hd, bl);
                    addQuad(quads, h, tr, hr, c);
                    addQuad(quads, c, hr, br, hd);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 5 mirrors type 4 side to side. The cut is at x 0.62, the left strip splits at y
            // 0.38 (border hl–c), and the right strip splits at y 0.62 (border cd–hr).
            case 5:
                {
                    final ArrayList<Vertex>   vertices = new ArrayList<>();
                    final ArrayList<Edge> edges    = new ArrayList<>();
                    final ArrayList<Quadrangle> quads = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,   0   );
                    final Vertex tr = addVertex(vertices, 1,   0   );
                    final Vertex bl = addVertex(vertices, 0,   1   );
                    final Vertex br = addVertex(vertices, 1,   1   );
                    final Vertex  h = addVertex(vertices, 0.62f, 0f  );
                    final Vertex hd = addVertex(vertices, 0.62f, 1f  );
                    final Vertex hl = addVertex(vertices, 0  , 0.38f);
                    final Vertex hr = addVertex(vertices, 1  , 0.62f);
                    final Vertex  c = addVertex(vertices, 0.62f, 0.38f);
                    final Vertex  cd = addVertex(vertices, 0.62f, 0.62f);
                    addEdge      (edges, tl, tr, new ArrayList<>(Collections.singletonList( h)));
                    addEdge      (edges, bl, br, new ArrayList<>(Collections.singletonList(hd)));
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(hl)));
                    addEdge(edges, tr, br, new ArrayList<>(Collections.singletonList(hr)));
                    addBorderEdge(edges, hl, c,  new ArrayList<Vertex>());
                    addBorderEdge   (edges, cd, hr, new ArrayList<Vertex>());
                    addCutEdge(edges,  h, hd, new ArrayList<>(Arrays.asList(c, cd)));
                    addQuad(quads, tl, h, c, hl);
                    addQuad(quads, hl, c, hd, bl);
                    addQuad(quads, h, tr, hr, cd);
                    addQuad(quads, cd, hr, br, hd);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 6 has one full-width border at y 0.38 and two cuts that do not line up. Above
            // the border, the cut at x 0.38 gives quads 0.38 and 0.62 wide. Below it, the cut at x
            // 0.62 gives quads 0.62 and 0.38 wide.
            case 6:
                {
                    final ArrayList<Vertex>   vertices = new ArrayList<>();
                    final ArrayList<Edge> edges    = new ArrayList<>();
                    final ArrayList<Quadrangle> quads = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,      0);
                    final Vertex tr = addVertex(vertices, 1,      0);
                    final Vertex bl = addVertex(vertices, 0,      1);
                    final Vertex br = addVertex(vertices, 1,      1);
                    final Vertex    h = addVertex(vertices, 0.38f,   0);
                    final Vertex   hu = addVertex(vertices, 0.62f,   1);
                    final Vertex   hl = addVertex(vertices, 0,    .38f);
                    final Vertex   hr = addVertex(vertices, 1,    .38f);
                    final Vertex   vl = addVertex(vertices, 0.38f, .38f);
                    final Vertex   vr = addVertex(vertices, 0.62f, .38f);
                    addEdge          (edges, tl, tr, new ArrayList<>(Collections.singletonList(h)));
                    addEdge          (edges, bl, br, new ArrayList<>(Collections.singletonList(hu)));
                    addEdge          (edges, tl, bl, new ArrayList<>(Collections.singletonList(hl)));
                    addEdge          (edges, tr, br, new ArrayList<>(Collections.singletonList(hr)));
                    // The border lists both vl (0.38,0.38) and vr (0.62,0.38) because one cut ends
                    // on it from above and the other from below.
                    addBorderEdge(edges, hl, hr, new ArrayList<>(Arrays.asList(vl, vr)));
                    // Each cut only reaches the border, not the far side of the frame, so its own
                    // list is empty.
                    addCutEdge(edges,  h,  vl, new ArrayList<Vertex>());
                    addCutEdge(edges,  vr,   hu, new ArrayList<Vertex>());
                    addQuad(quads, tl, h, vl, hl);
                    addQuad(quads, h, tr, hr, vl);
                    addQuad(quads, hl, vr, hu, bl);
                    addQuad(quads, vr, hr, br, hu);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 7 has the same shape as type 6 flipped. The border is at y 0.62, the upper cut
            // is at x 0.62 ending at vl (0.62,0.62), and the lower cut is at x 0.38 starting at vr
            // (0.38,0.62).
            case 7:
                {
                    final ArrayList<Vertex>   vertices = new ArrayList<>();
                    final ArrayList<Edge> edges    = new ArrayList<>();
                    final ArrayList<Quadrangle> quads = new ArrayList<>();
                    final Vertex tl = addVertex(vertices,  0,   0);
                    final Vertex tr = addVertex(vertices,  1,   0);
                    final Vertex bl = addVertex(vertices,  0,   1);
                    final Vertex br = addVertex(vertices,  1,   1);
                    final Vertex   h = addVertex(vertices, 0.62f,   0);
                    final Vertex  hu = addVertex(vertices, 0.38f,   1);
                    final Vertex  hl = addVertex(vertices, 0  ,   0.62f);
                    final Vertex  hr = addVertex(vertices, 1  ,   0.62f);
                    final Vertex  vl = addVertex(vertices, 0.62f, 0.62f);
                    final Vertex  vr = addVertex(vertices, 0.38f, 0.62f);
                    addEdge          (edges, tl, tr, new ArrayList<>(Collections.singletonList(h)));
                    addEdge          (edges, bl, br, new ArrayList<>(Collections.singletonList(hu)));
                    addEdge          (edges, tl, bl, new ArrayList<>(Collections.singletonList(hl)));
                    addEdge          (edges, tr, br, new ArrayList<>(Collections.singletonList(hr)));
                    // vl sits at first coordinate 0.62 and vr at 0.38, so here the list does not
                    // follow the positions along the line from hl. Other branches place the nearer
                    // point first, for example type 6 lists vl at 0.38 before vr at 0.62.
                    addBorderEdge   (edges, hl, hr, new ArrayList<>(Arrays.asList(vl, vr)));
                    addCutEdge(edges,  h,  vl,  new ArrayList<Vertex>());
                    addCutEdge(edges,  vr, hu, new ArrayList<Vertex>());
                    addQuad(quads, tl, h, vl, hl);
                    addQuad(quads, h, tr, hr, vl);
                    addQuad(quads, hl, vr, hu, bl);
                    addQuad(quads, vr, hr, br, hu);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 8 has a top quad spanning y 0 to 0.67. The bottom strip, 0.33 tall, splits at x
            // 0.33 and 0.67 into three quads with widths 0.33, 0.34 and 0.33.
            case 8:
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,    0);
                    final Vertex tr = addVertex(vertices, 1,    0);
                    final Vertex bl = addVertex(vertices, 0,    1);
                    final Vertex br = addVertex(vertices, 1,    1);
                    final Vertex u0 = addVertex(vertices, .33f, 1);
                    final Vertex u1 = addVertex(vertices, .67f, 1);
                    final Vertex lc = addVertex(vertices, 0,   0.67f);
                    final Vertex rc = addVertex(vertices, 1,   0.67f);
                    final Vertex cl = addVertex(vertices, .33f, 0.67f);
                    final Vertex cr = addVertex(vertices, .67f, 0.67f);
                    addEdge(edges, tl, tr, new ArrayList<Vertex>());
                    addEdge(edges, bl, br, new ArrayList<>(Arrays.asList(u0, u1)));
                    addEdge(edges, tl, bl, new ArrayList<Vertex>(Collections.singletonList(lc)));
                    addEdge(edges, tr, br, new ArrayList<Vertex>(Collections.singletonList(rc)));
                    // The border carries both cl and cr because both cuts start on it and run to
                    // the bottom side at u0 and u1.
                    addBorderEdge(edges, lc, rc, new ArrayList<>(Arrays.asList(cl, cr)));
                    addCutEdge(edges, cl,    u0, new ArrayList<Vertex>());
                    addCutEdge(edges, cr,    u1, new ArrayList<Vertex>());

                    final ArrayList<Quadrangle> quads    = new ArrayList<>();
                    addQuad(quads, tl, tr, rc, lc);
                    addQuad(quads, lc, cl, u0, bl);
                    addQuad(quads, cl, cr, u1, u0);
                    addQuad(quads, cr, rc, br, u1);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 9 is type 8 flipped top to bottom. A top strip 0.33 tall splits into three
            // columns at x 0.33 and 0.67, and the bottom quad spans y 0.33 to 1.
            case 9:
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0   , 0   );
                    final Vertex tr = addVertex(vertices, 1   , 0   );
                    final Vertex bl = addVertex(vertices, 0   , 1   );
                    final Vertex br = addVertex(vertices, 1   , 1   );
                    final Vertex u0 = addVertex(vertices, .33f, 0   );
                    final Vertex u1 = addVertex(vertices, .67f, 0   );
                    final Vertex lu = addVertex(vertices, 0   , .33f);
                    final Vertex ru = addVertex(vertices, 1   , .33f);
                    final Vertex cl = addVertex(vertices, .33f, .33f);
                    final Vertex cr = addVertex(vertices, .67f, .33f);
                    addEdge(edges, tl, tr, new ArrayList<>(Arrays.asList(u0, u1)));
                    addEdge(edges, bl, br, new ArrayList<Vertex>());
                    addEdge(edges, tl, bl, new ArrayList<Vertex>(Collections.singletonList(lu)));
                    addEdge(edges, tr, br, new ArrayList<Vertex>(Collections.singletonList(ru)));
                    addBorderEdge(edges, lu, ru, new ArrayList<>(Arrays.asList(cl, cr)));
                    addCutEdge(edges, u0, cl, new ArrayList<Vertex>());
                    addCutEdge(edges, u1, cr, new ArrayList<Vertex>());
                    addQuad(quads, tl, u0, cl, lu);
                    addQuad(quads, u0, u1, cr, cl);
                    addQuad(quads, u1, tr, ru, cr);
                    addQuad(quads, lu, ru, br, bl);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 10 has a full-height right quad 0.67 wide. The left column x 0..0.33 splits at
            // y 0.5 and 0.75 into quads 0.5, 0.25 and 0.25 tall. Here the cut is added before the
            // borders. Only the list contents tie the edges together, so the order of the two
            // kinds is free.
            case 10:
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0,   0   );
                    final Vertex tr = addVertex(vertices, 1,   0   );
                    final Vertex bl = addVertex(vertices, 0,   1   );
                    final Vertex br = addVertex(vertices, 1,   1   );
                    final Vertex u0 = addVertex(vertices, .33f, 0   );
                    final Vertex u1 = addVertex(vertices, .33f, 1   );
                    final Vertex lu = addVertex(vertices, 0   , .50f);
                    final Vertex ld = addVertex(vertices, 0   , .75f);
                    final Vertex cu = addVertex(vertices, .33f, .50f);
                    final Vertex cd = addVertex(vertices, .33f, .75f);
                    addEdge(edges, tl, tr, new ArrayList<>(Collections.singletonList(u0)));
                    addEdge(edges, bl, br, new ArrayList<>(Collections.singletonList(u1)));
                    addEdge(edges, tl, bl, new ArrayList<>(Arrays.asList(lu, ld)));
                    // No split point lies on the side with first coordinate 1, so its list is
                    // empty.
                    addEdge(edges, tr, br, new ArrayList<Vertex>());
                    // The cut runs the full height at x 0.33 and lists cu (0.5) and cd (0.75),
                    // where the two borders from the left side end.
                    addCutEdge(edges, u0, u1, new ArrayList<>(Arrays.asList(cu, cd)));
                    addBorderEdge(edges, lu, cu, new ArrayList<Vertex>());
                    addBorderEdge(edges, ld, cd, new ArrayList<Vertex>());

                    addQuad(quads, tl, u0, cu, lu);
                    addQuad(quads, lu, cu, cd, ld);
                    addQuad(quads, ld, cd, u1, bl);
                    addQuad(quads, u0, tr, br, u1);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 11 mirrors type 10. The full-height left quad is 0.67 wide, and the right
            // column x 0.67..1 splits at y 0.25 and 0.5 into quads 0.25, 0.25 and 0.5 tall. The
            // vertices named lu and ld lie on the side with first coordinate 1.
            case 11:
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0   , 0   );
                    final Vertex tr = addVertex(vertices, 1   , 0   );
                    final Vertex bl = addVertex(vertices, 0   , 1   );
                    final Vertex br = addVertex(vertices, 1   , 1   );
                    final Vertex u0 = addVertex(vertices, .67f, 0   );
                    final Vertex u1 = addVertex(vertices, .67f, 1   );
                    final Vertex lu = addVertex(vertices, 1   , .25f);
                    final Vertex ld = addVertex(vertices, 1   , .50f);
                    final Vertex cu = addVertex(vertices, .67f, .25f);
                    final Vertex cd = addVertex(vertices, .67f, .50f);
                    addEdge(edges, tl, tr, new ArrayList<>(Collections.singletonList(u0)));
                    addEdge(edges, bl, br, new ArrayList<>(Collections.singletonList(u1)));
                    addEdge(edges, tl, bl, new ArrayList<Vertex>());
                    addEdge(edges, tr, br, new ArrayList<>(Arrays.asList(lu, ld)));
                    addCutEdge(edges, u0, u1, new ArrayList<>(Arrays.asList(cu, cd)));
                    // These borders run from the cut at x 0.67 out to the side at 1, so they start
                    // at cu and cd.
                    addBorderEdge(edges, cu, lu, new ArrayList<Vertex>());
                    addBorderEdge(edges, cd, ld, new ArrayList<Vertex>());
                    addQuad(quads, tl, u0, u1, bl);
                    addQuad(quads, u0, tr, lu, cu);
                    addQuad(quads, cu, lu, ld, cd);
                    addQuad(quads, cd, ld, br, u1);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 12 gives four equal quarters, each 0.5 by 0.5, around the centre c.
            case 12:
                // split into 4 part : 2 x 2
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0   , 0   );
                    final Vertex tr = addVertex(vertices, 1   , 0   );
                    final Vertex bl = addVertex(vertices, 0   , 1   );
                    final Vertex br = addVertex(vertices, 1   , 1   );
                    final Vertex  u = addVertex(vertices, .5f , 0   );
                    final Vertex  d = addVertex(vertices, .5f , 1   );
                    final Vertex lc = addVertex(vertices,  0  , .5f );
                    final Vertex rc = addVertex(vertices,  1  , .5f );
                    final Vertex  c = addVertex(vertices, .5f , .5f );
                    addEdge(edges, tl, tr, new ArrayList<>(Collections.singletonList( u)));
                    addEdge(edges, bl, br, new ArrayList<>(Collections.singletonList( d)));
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(lc)));
                    addEdge(edges, tr, br, new ArrayList<>(Collections.singletonList(rc)));
                    // c appears in both this border's list and the cut's list because the two
                    // lines cross there. It is the only vertex in this file shared by two interior
                    // lines.
                    addBorderEdge(edges, lc, rc, new ArrayList<>(Collections.singletonList(c)));
                    addCutEdge(edges,  u, d,  new ArrayList<>(Collections.singletonList(c)));

                    addQuad(quads, tl, u,  c, lc);
                    addQuad(quads,  u, tr, rc,  c);
                    addQuad(quads, lc, c,  d,  bl);
                    addQuad(quads,  c, rc, br,  d);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 13 has the same shape as type 12 with the crossing moved to (0.6,0.6). The
            // quads are 0.6x0.6, 0.4x0.6, 0.6x0.4 and 0.4x0.4, with areas 0.36, 0.24, 0.24 and
            // 0.16.
            case 13:
                // split into 4 part : 2 x 2
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0   , 0   );
                    final Vertex tr = addVertex(vertices, 1   , 0   );
                    final Vertex bl = addVertex(vertices, 0   , 1   );
                    final Vertex br = addVertex(vertices, 1   , 1   );
                    final Vertex  u = addVertex(vertices, .6f , 0   );
                    final Vertex  d = addVertex(vertices, .6f , 1   );
                    final Vertex lc = addVertex(vertices,  0  , .6f );
                    final Vertex rc = addVertex(vertices,  1  , .6f );
                    final Vertex  c = addVertex(vertices, .6f , .6f );
                    addEdge(edges, tl, tr, new ArrayList<>(Collections.singletonList( u)));
                    addEdge(edges, bl, br, new ArrayList<>(Collections.singletonList( d)));
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(lc)));
                    addEdge(edges, tr, br, new ArrayList<>(Collections.singletonList(rc)));
                    addBorderEdge(edges, lc, rc, new ArrayList<>(Collections.singletonList(c)));
                    addCutEdge(edges,  u, d,  new ArrayList<>(Collections.singletonList(c)));

                    addQuad(quads, tl, u,  c, lc);
                    addQuad(quads,  u, tr, rc,  c);
                    addQuad(quads, lc, c,  d,  bl);
                    addQuad(quads,  c, rc, br,  d);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 14 has three bands divided at y 0.33 and 0.67. The top and bottom bands are
            // full-width quads 0.33 tall. The middle band, 0.34 tall, splits at x 0.5 into two
            // quads.
            case 14:
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0   , 0   );
                    final Vertex tr = addVertex(vertices, 1   , 0   );
                    final Vertex bl = addVertex(vertices, 0   , 1   );
                    final Vertex br = addVertex(vertices, 1   , 1   );
                    final Vertex lu = addVertex(vertices, 0   ,0.33f);
                    final Vertex ld = addVertex(vertices, 0   ,0.67f);
                    final Vertex ru = addVertex(vertices, 1   ,0.33f);
                    final Vertex rd = addVertex(vertices, 1   ,0.67f);
                    final Vertex cu = addVertex(vertices, .5f ,0.33f);
                    final Vertex cd = addVertex(vertices, .5f ,0.67f);
                    addEdge(edges, tl, tr, new ArrayList<Vertex>());
                    addEdge(edges, bl, br, new ArrayList<Vertex>());
                    // Both frame sides with first coordinate 0 and 1 carry two vertices each, at
                    // 0.33 and 0.67, because both borders span the full width.
                    addEdge(edges, tl, bl, new ArrayList<>(Arrays.asList(lu, ld)));
                    addEdge(edges, tr, br, new ArrayList<>(Arrays.asList(ru, rd)));
                    addBorderEdge(edges, lu, ru, new ArrayList<>(Collections.singletonList(cu)));
                    addBorderEdge(edges, ld, rd, new ArrayList<>(Collections.singletonList(cd)));
                    // This cut runs only between the two borders, from cu (0.5,0.33) to cd
                    // (0.5,0.67), so it touches no frame side and its list is empty.
                    addCutEdge(edges, cu, cd, new ArrayList<Vertex>());
                    addQuad(quads, tl, tr, ru, lu);
                    addQuad(quads, lu, cu, cd, ld);
                    addQuad(quads, cu, ru, rd, cd);
                    addQuad(quads, ld, rd, br, bl);
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            // Type 15 is the only layout with slanted lines. The cut goes from u (0.6,0) to d
            // (0.4,1). The left part splits along the line from lu (0,0.25) to cu, and the right
            // part along the line from cd to rd (1,0.75).
            case 15:
                {
                    final ArrayList<Vertex>       vertices    = new ArrayList<>();
                    final ArrayList<Edge>         edges       = new ArrayList<>();
                    final ArrayList<Quadrangle>   quads       = new ArrayList<>();
                    final Vertex tl = addVertex(vertices, 0   ,  0  );
                    final Vertex tr = addVertex(vertices, 1   ,  0  );
                    final Vertex bl = addVertex(vertices, 0   ,  1  );
                    final Vertex br = addVertex(vertices, 1   ,  1  );
                    final Vertex  u = addVertex(vertices, .6f , 0   );
                    final Vertex  d = addVertex(vertices, .4f , 1   );
                    final Vertex lu = addVertex(vertices,  0  , 0.25f);
                    final Vertex rd = addVertex(vertices, 1   , 0.75f);
                    // cu and cd lie on the cut line, where the first coordinate is 0.6 minus 0.2
                    // times the second. At 0.40 that gives 0.52, and at 0.60 it gives 0.48.
                    // Changing u or d without recomputing these points takes them off the cut they
                    // are listed on.
                    final Vertex cu = addVertex(vertices, .52f, 0.40f);
                    final Vertex cd = addVertex(vertices, .48f, 0.60f);
                    addEdge(edges, tl, tr, new ArrayList<>(Collections.singletonList( u)));
                    addEdge(edges, bl, br, new ArrayList<>(Collections.singletonList( d)));
                    addEdge(edges, tl, bl, new ArrayList<>(Collections.singletonList(lu)));
                    addEdge(edges, tr, br, new ArrayList<>(Collections.singletonList(rd)));
                    addBorderEdge(edges, lu, cu, new ArrayList<Vertex>());
                    addBorderEdge(edges, cd, rd, new ArrayList<Vertex>());
                    // The cut lists cu before cd, in order of their second coordinate along the
                    // line from u.
                    addCutEdge(edges,  u,  d, new ArrayList<>(Arrays.asList(cu, cd)));
                    addQuad(quads, tl,  u, cu, lu);
                    addQuad(quads, lu, cu,  d, bl);
                    addQuad(quads, u,  tr, rd, cd);
                    addQuad(quads, cd, rd, br, d );
                    qs = new QuadrangleState(quads, vertices, edges);
                }
                break;
            default:
                qs = createDefaultLayout();
                break;
        }
        // qs comes from exactly one branch, so each call returns one new state.
        return qs;
    }

    /**
     * Builds the layout used for type 0 and for every unknown type. A full-width top quad spans y
     * 0 to 0.5, and a right quad 0.67 wide covers y 0.5 to 1. The left column x 0..0.33 below y
     * 0.5 splits at y 0.75 into two quads 0.25 tall. The border at 0.5 lists cu, and the cut from
     * cu (0.33,0.5) to u0 (0.33,1) lists cd (0.33,0.75), where the short border from ld ends.
     */
    private static QuadrangleState createDefaultLayout(){
        final ArrayList<Vertex>       vertices    = new ArrayList<>();
        final ArrayList<Edge>         edges       = new ArrayList<>();
        final ArrayList<Quadrangle>   quads       = new ArrayList<>();
        final Vertex tl = addVertex(vertices, 0   ,  0  );
        final Vertex tr = addVertex(vertices, 1   ,  0  );
        final Vertex bl = addVertex(vertices, 0   ,  1  );
        final Vertex br = addVertex(vertices, 1   ,  1  );
        final Vertex u0 = addVertex(vertices, .33f, 1   );
        final Vertex lc = addVertex(vertices,  0  , .50f);
        final Vertex ld = addVertex(vertices,  0  , .75f);
        final Vertex rc = addVertex(vertices,  1  , .50f);
        final Vertex cu = addVertex(vertices, .33f, .50f);
        final Vertex cd = addVertex(vertices, .33f, .75f);
        addEdge(edges, tl, tr, new ArrayList<Vertex>());
        addEdge(edges, bl, br, new ArrayList<>(Arrays.asList(u0)));
        // lc (0.5) and ld (0.75) both lie on the side with first coordinate 0, one for each border
        // that starts there.
        addEdge(edges, tl, bl, new ArrayList<>(Arrays.asList(lc, ld)));
        addEdge(edges, tr, br, new ArrayList<>(Arrays.asList(rc)));
        addBorderEdge(edges, lc, rc, new ArrayList<>(Collections.singletonList(cu)));
        addBorderEdge(edges, ld, cd, new ArrayList<Vertex>());
        addCutEdge   (edges, cu, u0, new ArrayList<>(Collections.singletonList(cd)));
        addQuad(quads, tl, tr, rc, lc);
        addQuad(quads, lc, cu, cd, ld);
        addQuad(quads, ld, cd, u0, bl);
        addQuad(quads, cu, rc, br, u0);
        // As in the switch branches, the state is built only once all three lists are complete.
        return new QuadrangleState(quads, vertices, edges);
    }
}
