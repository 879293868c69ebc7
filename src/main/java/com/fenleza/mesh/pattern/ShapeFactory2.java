/*
 * Builds one of sixteen fixed quad meshes as a GridLayout, chosen by an integer type. createMesh
 * sends types 1 through 15 to inline builders, and sends 0 and every other value to
 * createDefaultMesh, so any int yields a layout. Every builder follows the same order: make new
 * line and cell lists, create eleven lines through MeshBuilder.addVertex, join those lines into
 * eight quads with MeshBuilder.addQuad, and pass both lists to the GridLayout constructor. Four of
 * the lines use group 0 and fixed coordinates; the rest use group 1 or 2 with coordinates between
 * 0 and 1. The class holds no fields, so calls share no state here.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;
import java.util.ArrayList;

/**
 * A factory class that builds meshes for specific shapes
 */
public final class ShapeFactory2 {
    /**
     * Returns a newly built layout for the given type, and accepts any int because 0 and every
     * value outside 1 to 15 reach createDefaultMesh. Each numbered case is a self-contained
     * builder that returns directly, so no case falls through into the next. For example,
     * createMesh(16) and createMesh(-3) both build the same shape as createMesh(0).
     */
    public static GridLayout createMesh(int type) {
        switch (type) {
            // Type 0 has no block of its own; it shares its builder with the default branch at the
            // end of the switch.
            case 0: return createDefaultMesh();
            // The braces give each case its own scope, which lets every case redeclare gridLines,
            // gridCells, wpA and the rest; without them the repeated declarations inside one
            // switch would not compile.
            case 1: {
                // Both lists are created empty on each call, so every call hands GridLayout its
                // own new lists rather than ones reused from an earlier call.
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                // wpA through wpD use group 0 and the coordinates (0, -1), (-1, 0), (1, -1) and
                // (-1, 1) in every builder, so types differ only in their group-1 and group-2
                // lines and in how the quads join them.
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1); 
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                // The brd lines pass group 1 and the crn lines group 2; this builder has four of
                // the first and three of the second, and every coordinate in both groups lies
                // between 0 and 1.
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.5F, 0.25F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.2F, 0.5F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.2F, 0.75F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.70000005F, 0.625F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.125F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.125F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.4F,    0.625F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // Every builder, including the default, opens with the quad wpA, wpB, crn1, brd1;
                // here the first three quads all hold wpB and brd1 and step across crn1 then crn2,
                // splitting the span from wpA to wpC into three cells.
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd1);
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd1);
                // Quads four to six all hold wpA and crn3 and advance their other pair through
                // brd1, brd2, brd3 and wpD, each quad reusing the previous quad's last line as its
                // second.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn3, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn3, brd3);
                MeshBuilder.addQuad(gridCells, wpA, brd3, crn3, wpD);
                // The last two quads close the region around crn3 and wpC, meeting along brd4;
                // crn3 ends up in five of the eight quads, and brd1 in five as well.
                MeshBuilder.addQuad(gridCells, crn3, brd1, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn3, brd4, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // Type 2 puts brd1 and brd2 on the same x, 0.5F, crn1 and crn2 on y 0.14F, crn4 and
            // crn5 on y 0.86F, and crn3 at (0.5F, 0.5F).
            case 2: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.5F, 0.28F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.5F, 0.72F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.14F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.14F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.5F,    0.5F);
                GridLine crn4  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.86F);
                GridLine crn5  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.86F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // Quads one to three fan around wpB and brd1 through crn1 and crn2, and quads six
                // to eight repeat that pattern around brd2 and wpD through crn4 and crn5.
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd1);
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd1);
                // The middle pair both contain brd1, crn3 and brd2 and differ only in wpA versus
                // wpC, so crn3 appears in no other quad.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn3, brd2);
                MeshBuilder.addQuad(gridCells, crn3, brd1, wpC, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn4, wpD);
                MeshBuilder.addQuad(gridCells, crn4, brd2, crn5, wpD);
                MeshBuilder.addQuad(gridCells, crn5, brd2, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd3 and brd4 share x 0.82F, and brd2 and crn3 share x 0.32F.
            case 3: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.5F,   0.31F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.32F,   0.7F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.82F,   0.54F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.82F,   0.77F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.5F,    0.155F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.64F,   0.655F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.32F,   0.85F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd1);
                // brd2 and crn2 link the lower quads: quad three joins wpA, brd1, crn2 and brd2,
                // and quads four and five both hold brd2 and wpD with crn3 between wpA and crn2.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn2, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn3, wpD);
                MeshBuilder.addQuad(gridCells, crn3, brd2, crn2, wpD);
                // The last three quads all hold crn2 and wpC and walk their other pair from brd1
                // through brd3 and brd4 to wpD, so crn2 ends up in five of the eight quads.
                MeshBuilder.addQuad(gridCells, crn2, brd1, wpC, brd3);
                MeshBuilder.addQuad(gridCells, crn2, brd3, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn2, brd4, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // Type 4 has three group-1 lines and four group-2 lines, the reverse of type 3's
            // counts.
            case 4: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.25F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.66499996F,   0.33F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.5F,     0.72F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.36F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.72F,   0.165F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.42F,   0.86F);
                GridLine crn4  = MeshBuilder.addVertex(gridLines, 2, 0.71F,   0.86F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // crn1 sits in the first three quads and in the fifth, tying the wpB side to brd1,
                // brd2 and brd3.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd3);
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd2);
                // crn2 occurs only here and in the quad before, and both of those quads pair it
                // with wpB and brd2.
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd2);
                MeshBuilder.addQuad(gridCells, crn1, brd2, wpC, brd3);
                // brd3 is in quad two, quad five and each of the final three, which fan from wpA
                // to wpC through crn3 and crn4 with wpD in every one.
                MeshBuilder.addQuad(gridCells, wpA, brd3, crn3, wpD);
                MeshBuilder.addQuad(gridCells, crn3, brd3, crn4, wpD);
                MeshBuilder.addQuad(gridCells, crn4, brd3, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd1 and brd2 share x 0.35F, and brd3 and brd4 share x 0.85F.
            case 5: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.35F, 0.3F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.35F, 0.6F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.85F, 0.26F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.85F, 0.7F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.3F,   0.15F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.7F,   0.5F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.4F,   0.45000002F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // crn2 joins the strip along wpB right after crn1 and then appears in five more
                // quads, six of eight in total, while crn3 is limited to quads three and four.
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd1);
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn3, brd2);
                MeshBuilder.addQuad(gridCells, crn3, brd1, crn2, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn2, wpD);
                // The final three quads fan around crn2 and wpC, moving their pair from wpB to
                // brd3, from brd3 to brd4, and from brd4 to wpD.
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd3);
                MeshBuilder.addQuad(gridCells, crn2, brd3, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn2, brd4, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd1 and crn2 share x 0.3F, and brd1 and crn1 share y 0.25F.
            case 6: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.3F,   0.25F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.5F,   0.5F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.70000005F,   0.75F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.6F,   0.25F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.3F,   0.375F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.4F,   0.75F);
                GridLine crn4  = MeshBuilder.addVertex(gridLines, 2, 0.7F,   0.625F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // brd2 appears in quads two through seven, six of the eight, more than any other
                // line of this type.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn2, brd2);
                MeshBuilder.addQuad(gridCells, crn2, brd1, crn1, brd2);
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn3, wpD);
                // Quads six and seven both hold brd2 and brd3, with crn4 between crn3 and wpC, and
                // the closing quad joins crn3, brd3, wpC and wpD.
                MeshBuilder.addQuad(gridCells, crn3, brd2, crn4, brd3);
                MeshBuilder.addQuad(gridCells, crn4, brd2, wpC, brd3);
                MeshBuilder.addQuad(gridCells, crn3, brd3, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // Of the group-2 lines, only crn2 and crn3 reach quads with wpD; all four quads
            // holding crn1 lie on the wpB side.
            case 7: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.4F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.35F,    0.7F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.66499996F,   0.33F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.85F,   0.63F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.35F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.4F,   0.85F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.7F,   0.66499996F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd2);
                // After the opening pair, crn1 joins wpB and wpC with brd3, and the next quad
                // links brd3 to brd2 through crn3.
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd3);
                MeshBuilder.addQuad(gridCells, crn1, brd3, crn3, brd2);
                // The lower quads meet at brd2 and wpD, with crn2 between wpA and crn3; the last
                // two then fan from crn3 to wpC over brd3, brd4 and wpD.
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn2, wpD);
                MeshBuilder.addQuad(gridCells, crn2, brd2, crn3, wpD);
                MeshBuilder.addQuad(gridCells, crn3, brd3, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn3, brd4, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // crn1 and crn3 share x 0.26F, crn3 and crn4 share y 0.45000002F, and crn2 and crn5
            // share x 0.7F.
            case 8: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.5F,   0.3F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.5F,   0.6F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.26F,   0.15F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.7F,    0.15F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.26F,   0.45000002F);
                GridLine crn4  = MeshBuilder.addVertex(gridLines, 2, 0.63F,   0.45000002F);
                GridLine crn5  = MeshBuilder.addVertex(gridLines, 2, 0.7F,    0.8F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // brd1 and brd2 join three rows of quads: quads one to three hold wpB and brd1,
                // quads four to six hold both brd1 and brd2, and quads seven and eight hold brd2
                // and wpD.
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd1);
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd1);
                // Within each row, group-2 lines split the span from wpA to wpC: crn1 and crn2 in
                // the first row, crn3 and crn4 in the second, and crn5 alone in the third.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn3, brd2);
                MeshBuilder.addQuad(gridCells, crn3, brd1, crn4, brd2);
                MeshBuilder.addQuad(gridCells, crn4, brd1, wpC, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn5, wpD);
                MeshBuilder.addQuad(gridCells, crn5, brd2, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd3 and crn4 share y 0.78F; brd1 appears in five quads and brd2 in four.
            case 9: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.5F,   0.56F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.67499995F,   0.25F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.15F,   0.78F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.35F,   0.28F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.7F,   0.125F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.63F,   0.405F);
                GridLine crn4  = MeshBuilder.addVertex(gridLines, 2, 0.3F,   0.78F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // From the opening quad, crn1 moves on to the pair wpB and brd2, and the next quad
                // closes that pair against wpC.
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd2);
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd2);
                // brd1 and brd2 bound the two middle quads, with crn3 between crn1 and wpC.
                MeshBuilder.addQuad(gridCells, crn1, brd2, crn3, brd1);
                MeshBuilder.addQuad(gridCells, crn3, brd2, wpC, brd1);
                // All of the last three quads hold crn4: two of them also hold wpA and pass from
                // brd1 through brd3 to wpD, and the final one joins crn4, brd1, wpC and wpD.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn4, brd3);
                MeshBuilder.addQuad(gridCells, wpA, brd3, crn4, wpD);
                MeshBuilder.addQuad(gridCells, crn4, brd1, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // This type has five group-1 lines and two group-2 lines; brd4 and brd5 share x
            // 0.83500004F.
            case 10: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.25F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.335F,   0.65F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.66499996F,   0.34F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.56F);
                GridLine brd5  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.78F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.325F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.66999996F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // The second quad joins wpA, brd1, crn1 and brd2; crn1 then reaches wpC with brd3,
                // and the fourth quad links brd3 to brd2 through crn2.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd2);
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd3);
                MeshBuilder.addQuad(gridCells, crn1, brd3, crn2, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn2, wpD);
                // crn2 is in five quads; the last three fan around crn2 and wpC, moving their pair
                // from brd3 to brd4, from brd4 to brd5, and from brd5 to wpD.
                MeshBuilder.addQuad(gridCells, crn2, brd3, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn2, brd4, wpC, brd5);
                MeshBuilder.addQuad(gridCells, crn2, brd5, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // Type 11 reuses type 10's y values with each x replaced by about 1 minus x: type 10's
            // brd1 at (0.165F, 0.25F) appears here as brd4 at (0.83500004F, 0.25F), and type 10's
            // crn1 at (0.33F, 0.325F) appears here as crn1 at (0.67F, 0.325F).
            case 11: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.335F,   0.34F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.56F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.78F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.25F);
                GridLine brd5  = MeshBuilder.addVertex(gridLines, 1, 0.66499996F,   0.65F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.325F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.66999996F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // Quads two to four all hold wpA and crn2 and advance their pair from brd1 to brd2
                // to brd3 to wpD.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn2, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn2, brd3);
                MeshBuilder.addQuad(gridCells, wpA, brd3, crn2, wpD);
                // crn1 and wpC share the next two quads, crn2, brd1, crn1 and brd5 form the one
                // after, and brd5 then reaches the final quad with crn2, wpC and wpD.
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn1, brd4, wpC, brd5);
                MeshBuilder.addQuad(gridCells, crn2, brd1, crn1, brd5);
                MeshBuilder.addQuad(gridCells, crn2, brd5, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd1 and brd2 share x 0.175F, and brd3 and brd4 share x 0.67499995F.
            case 12: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.175F,   0.33F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.175F,   0.67F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.67499995F,   0.4F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.67499995F,   0.7F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.35F,   0.5F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.65F,   0.55F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.73F,   0.85F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // Blank lines split the quads into groups of three, three and two; this first
                // group fans around wpA and crn1 from wpB through brd1 and brd2 to wpD.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn1, wpD);
                
                // The second group spans from wpB to wpC; crn2 lies between crn1 and wpC, and brd3
                // and brd4 bound the two quads after the group's first.
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd3);
                MeshBuilder.addQuad(gridCells, crn1, brd3, crn2, brd4);
                MeshBuilder.addQuad(gridCells, crn2, brd3, wpC, brd4);
                
                // The last group fills the space between brd4 and wpD, with crn3 between crn1 and
                // wpC, which puts crn1 in six of the eight quads.
                MeshBuilder.addQuad(gridCells, crn1, brd4, crn3, wpD);
                MeshBuilder.addQuad(gridCells, crn3, brd4, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // Every group-1 and group-2 x here is either 0.5F or paired with another x at the same
            // y so that the two sum to about 1: brd1's 0.165F with brd4's 0.83500004F, and crn1's
            // 0.33F with crn2's 0.67F.
            case 13: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.42F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.5F,     0.7F);
                // brd3 is created after brd2, although the quads use brd2 first; each quad refers
                // to the returned variables, not to positions in gridLines.
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.5F,     0.28F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.42F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.35F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.35F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.5F,    0.85F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd2);
                // crn1 and crn2 lie between wpB and brd3 and between brd3 and brd2, and crn2 then
                // reaches wpC through brd4.
                MeshBuilder.addQuad(gridCells, crn1, wpB, crn2, brd3);
                MeshBuilder.addQuad(gridCells, crn1, brd3, crn2, brd2);
                MeshBuilder.addQuad(gridCells, crn2, wpB, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn2, brd4, wpC, brd2);
                // brd2 is in five quads, including both closing ones, which split the side along
                // wpD at crn3.
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn3, wpD);
                MeshBuilder.addQuad(gridCells, crn3, brd2, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd1, brd3 and crn1 share x 0.5F; brd2 (x 0.165F) and brd4 (x 0.83500004F) pair at y
            // 0.72F, and crn2 (x 0.33F) and crn3 (x 0.67F) pair at y 0.65F.
            case 14: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.5F,   0.3F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.72F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.5F,     0.58F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.72F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.5F,    0.15F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.65F);
                GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.65F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // brd1 is in five quads: the first two, and the quads that open the left, middle
                // and right regions below.
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd1);
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn2, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn2, wpD);
                // brd3 appears only in this middle pair, between crn2 and crn3, and the second
                // quad of the pair closes on wpD.
                MeshBuilder.addQuad(gridCells, crn2, brd1, crn3, brd3);
                MeshBuilder.addQuad(gridCells, crn2, brd3, crn3, wpD);
                MeshBuilder.addQuad(gridCells, crn3, brd1, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn3, brd4, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // brd2 and brd3 share x 0.5F, brd4 and brd5 share x 0.83500004F, and crn1 and crn2
            // share y 0.25F, the same y as brd1.
            case 15: {
                ArrayList<GridLine> gridLines = new ArrayList<>();
                ArrayList<GridCell> gridCells = new ArrayList<>();
                //create vertices
                GridLine wpA = MeshBuilder.addVertex(gridLines, 0, 0,    -1);
                GridLine wpB = MeshBuilder.addVertex(gridLines, 0, -1,   0);
                GridLine wpC = MeshBuilder.addVertex(gridLines, 0, 1,    -1);
                GridLine wpD = MeshBuilder.addVertex(gridLines, 0, -1,   1);
                GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.165F,   0.25F);
                GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.5F,     0.5F);
                GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.5F,     0.75F);
                GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.33F);
                GridLine brd5  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F,   0.67F);
                GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.33F,   0.25F);
                GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.67F,   0.25F);
                //create cells
                MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
                // The first group of four fans around wpA and crn1 through wpB, brd1, brd2, brd3
                // and wpD.
                MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd2);
                MeshBuilder.addQuad(gridCells, wpA, brd2, crn1, brd3);
                MeshBuilder.addQuad(gridCells, wpA, brd3, crn1, wpD);
                
                // crn1 also opens this group of three, which reaches wpC over brd4 and brd5 with
                // crn2 between them; crn1 is in seven of the eight quads, all but the one built
                // from crn2, brd4, wpC and brd5.
                MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd4);
                MeshBuilder.addQuad(gridCells, crn1, brd4, crn2, brd5);
                MeshBuilder.addQuad(gridCells, crn2, brd4, wpC, brd5);
                
                // This lone quad fills the span from brd5 to wpD on the wpC side.
                MeshBuilder.addQuad(gridCells, crn1, brd5, wpC, wpD);
                //create structure
                return new GridLayout(gridCells, gridLines);
            }
            // Every type not matched above, negative values included, builds the same layout as
            // type 0.
            default: return createDefaultMesh();
        }
    }
    
    
    /**
     * Builds the layout for type 0 and for every unmatched type in the same order as the numbered
     * cases: eleven lines, then eight quads, then the GridLayout.
     */
    private static GridLayout createDefaultMesh() {
        ArrayList<GridLine> gridLines = new ArrayList<>();
        ArrayList<GridCell> gridCells = new ArrayList<>();
        //create vertices
        GridLine wpA   = MeshBuilder.addVertex(gridLines, 0, 0, -1.0F);
        // These group-0 calls pass the same values as in the numbered cases, with some written as
        // float literals such as -1.0F and 0.0F.
        GridLine wpB   = MeshBuilder.addVertex(gridLines, 0, -1, 0.0F);
        GridLine wpC   = MeshBuilder.addVertex(gridLines, 0, 1, -1.0F);
        GridLine wpD   = MeshBuilder.addVertex(gridLines, 0, -1, 1.0F);
        GridLine brd1  = MeshBuilder.addVertex(gridLines, 1, 0.3F, 0.375F);
        // brd2 and brd3 share x 0.83500004F, and crn2 and crn3 share y 0.875F.
        GridLine brd2  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F, 0.25F);
        GridLine brd3  = MeshBuilder.addVertex(gridLines, 1, 0.83500004F, 0.5F);
        GridLine brd4  = MeshBuilder.addVertex(gridLines, 1, 0.5F, 0.75F);
        GridLine crn1  = MeshBuilder.addVertex(gridLines, 2, 0.6F, 0.375F);
        GridLine crn2  = MeshBuilder.addVertex(gridLines, 2, 0.33F, 0.875F);
        GridLine crn3  = MeshBuilder.addVertex(gridLines, 2, 0.67F, 0.875F);
        //create cells
        MeshBuilder.addQuad(gridCells, wpA, wpB, crn1, brd1);
        MeshBuilder.addQuad(gridCells, wpA, brd1, crn1, brd4);
        // Quads three to five all hold crn1 and wpC and step from wpB through brd2 and brd3 to
        // brd4, which places crn1 in each of the first five quads.
        MeshBuilder.addQuad(gridCells, crn1, wpB, wpC, brd2);
        MeshBuilder.addQuad(gridCells, crn1, brd2, wpC, brd3);
        MeshBuilder.addQuad(gridCells, crn1, brd3, wpC, brd4);
        // The last three quads hold brd4 and wpD and split the span from wpA to wpC at crn2 and
        // crn3.
        MeshBuilder.addQuad(gridCells, wpA, brd4, crn2, wpD);
        MeshBuilder.addQuad(gridCells, crn2, brd4, crn3, wpD);
        MeshBuilder.addQuad(gridCells, crn3, brd4, wpC, wpD);
        //create structure
        return new GridLayout(gridCells, gridLines);
    }
}
