/*
 * Builds one of a set of fixed quad meshes chosen by an integer id from 0 to 14; any other id gets
 * the same mesh as id 0. Each mesh appends GridLine vertices to a fresh lines list through
 * MeshBuilder.addVertex, then appends four GridCell quads built from those vertices through
 * MeshBuilder.addQuad, and wraps both lists in a new GridLayout. Every mesh starts with the same
 * four freedom-0 vertices at (0, -1), (-1, 0), (1, -1) and (-1, 1). The shapes differ only in
 * their freedom-1 and freedom-2 vertices and in how the quads join them.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;

import java.util.ArrayList;

public final class ShapeFactory {
	/**
	 * Each call allocates its own lists and GridLine objects, so two returned layouts never share
	 * the lists or vertices built here. Ids 0 and anything outside 1 to 14 both return
	 * createDefaultShape.
	 */
	public static GridLayout createShape(int id) {
		switch (id) {
        case 0: return createDefaultShape();
		// The freedom-1 and freedom-2 vertices mirror the default shape's in x: its v5 (0.165,
		// 0.75) and v6 (0.33, 0.75) become (0.83500004, 0.75) and (0.67, 0.75), since 1 - 0.165 =
		// 0.835 and 1 - 0.33 = 0.67, while v4 stays at (0.5, 0.5). The quad index lists are not
		// the default's.
		case 1: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            // Because they are added first, these take indexes 0 to 3 of lines, and the order of
            // vertices in lines follows the order of the addVertex calls.
            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            // Freedom-1 vertices come after the freedom-0 ones and before freedom-2. In this case
            // and in every other, lines is therefore ordered by freedom value.
            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.83500004f, 0.75f);
            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.67f, 0.75f);

            // Each quad receives the same GridLine references held in lines, so v4 is passed to
            // the first three cells here rather than being copied.
            MeshBuilder.addQuad(cells, v0, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v3);
            MeshBuilder.addQuad(cells, v6, v4, v2, v5);
            MeshBuilder.addQuad(cells, v6, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
		// Case 3 uses the same y values with x mirrored: this case's v4 (0.83500004, 0.25) and v6
		// (0.67, 0.25) match case 3's (0.165, 0.25) and (0.33, 0.25), and v5 is (0.5, 0.5) in both
		// cases.
		case 2: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.83500004f, 0.25f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.67f, 0.25f);

            // The freedom-2 vertex v6 is in the first three quads, v5 in the first, third and
            // fourth, and v3 only in the last.
            MeshBuilder.addQuad(cells, v0, v1, v6, v5);
            MeshBuilder.addQuad(cells, v6, v1, v2, v4);
            MeshBuilder.addQuad(cells, v6, v4, v2, v5);
            MeshBuilder.addQuad(cells, v0, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
		case 3: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.165f, 0.25f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.33f, 0.25f);

            // The quads do not mirror case 2's index lists. Here the first two quads both hold v4
            // and v6, while case 2's first two both hold v6 and v1.
            MeshBuilder.addQuad(cells, v0, v1, v6, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v5);
            MeshBuilder.addQuad(cells, v6, v1, v2, v5);
            MeshBuilder.addQuad(cells, v0, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
        // Case 5 is this mesh with x replaced by 1 - x and v4 and v5 swapped. v4 (0.19, 0.62)
        // becomes case 5's v5 (0.81, 0.62), v5 (0.69, 0.38) becomes its v4 (0.31, 0.38), and v6
        // (0.38, 0.5) becomes (0.62, 0.5). Both cases use the same quad index lists.
        case 4: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.19f, 0.62f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.69f, 0.38f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.38f, 0.5f);

            // v6 is in all four quads, and each of v0 to v3 is in exactly two; case 5 keeps this
            // pattern.
            MeshBuilder.addQuad(cells, v0, v1, v6, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v3);
            MeshBuilder.addQuad(cells, v6, v1, v2, v5);
            MeshBuilder.addQuad(cells, v6, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
        case 5: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.31f, 0.38f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.81f, 0.62f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.62f, 0.5f);

            MeshBuilder.addQuad(cells, v0, v1, v6, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v3);
            MeshBuilder.addQuad(cells, v6, v1, v2, v5);
            MeshBuilder.addQuad(cells, v6, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
        // Case 7 is this mesh with y replaced by 1 - y and v5 and v6 swapped. v4 (0.5, 0.38)
        // becomes (0.5, 0.62), v5 (0.38, 0.19) becomes case 7's v6 (0.38, 0.81), and v6 (0.62,
        // 0.69) becomes its v5 (0.62, 0.31). The quad index lists of the two cases are identical.
        case 6: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            // Cases 1 to 5 have two freedom-1 vertices and one freedom-2 vertex, but this case,
            // like cases 7 to 9, has one freedom-1 vertex and two freedom-2 vertices.
            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.38f);

            GridLine v5 = MeshBuilder.addVertex(lines, 2, 0.38f, 0.19f);
            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.62f, 0.69f);

            // v4 is in all four quads, v5 only in the first two, and v6 only in the last two.
            MeshBuilder.addQuad(cells, v0, v1, v5, v4);
            MeshBuilder.addQuad(cells, v5, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v3);
            MeshBuilder.addQuad(cells, v6, v4, v2, v3);

            return new GridLayout(cells, lines);
        }
        case 7: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.62f);

            GridLine v5 = MeshBuilder.addVertex(lines, 2, 0.62f, 0.31f);
            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.38f, 0.81f);

            MeshBuilder.addQuad(cells, v0, v1, v5, v4);
            MeshBuilder.addQuad(cells, v5, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v3);
            MeshBuilder.addQuad(cells, v6, v4, v2, v3);

            return new GridLayout(cells, lines);
        }
        // Case 9 mirrors these vertices in y: 0.67 becomes 0.33 and 0.83500004 becomes 0.165,
        // while the x values stay at 0.5, 0.33 and 0.67. Its quads are listed differently.
        case 8: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.67f);

            // v5 and v6 share a y value and sit at equal distances on either side of v4's x of 0.5
            // (0.33 and 0.67).
            GridLine v5 = MeshBuilder.addVertex(lines, 2, 0.33f, 0.83500004f);
            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.67f, 0.83500004f);

            // v4 is in every quad. v3 is in the last three here, while case 9 puts v1 in its first
            // three instead.
            MeshBuilder.addQuad(cells, v0, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v5, v3);
            MeshBuilder.addQuad(cells, v5, v4, v6, v3);
            MeshBuilder.addQuad(cells, v6, v4, v2, v3);

            return new GridLayout(cells, lines);
        }
        case 9: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            // v4 at (0.5, 0.33) sits below v5 and v6 at y 0.165, the reverse of case 8, where v4's
            // y of 0.67 is below their 0.83500004.
            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.33f);

            GridLine v5 = MeshBuilder.addVertex(lines, 2, 0.33f, 0.165f);
            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.67f, 0.165f);

            MeshBuilder.addQuad(cells, v0, v1, v5, v4);
            MeshBuilder.addQuad(cells, v5, v1, v6, v4);
            MeshBuilder.addQuad(cells, v6, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v2, v3);

            return new GridLayout(cells, lines);
        }
        // Case 11 is this mesh with x and y both replaced by 1 minus themselves and v4 and v5
        // swapped. v5 (0.165, 0.75) becomes case 11's v4 (0.83500004, 0.25), v4 (0.165, 0.5)
        // becomes its v5 (0.83500004, 0.5), and v6 (0.33, 0.5) becomes (0.67, 0.5).
        case 10: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.165f, 0.5f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.165f, 0.75f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.33f, 0.5f);

            // v6 is in all four quads and v0 in the first three. The last quad holds v1, v2 and v3
            // together.
            MeshBuilder.addQuad(cells, v0, v1, v6, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v5);
            MeshBuilder.addQuad(cells, v0, v5, v6, v3);
            MeshBuilder.addQuad(cells, v6, v1, v2, v3);

            return new GridLayout(cells, lines);
        }
        case 11: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.83500004f, 0.25f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.83500004f, 0.5f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.67f, 0.5f);

            // These quads are not case 10's index lists: the first joins v0, v1, v6 and v3, and
            // the freedom-1 vertices appear only in the last three quads.
            MeshBuilder.addQuad(cells, v0, v1, v6, v3);
            MeshBuilder.addQuad(cells, v6, v1, v2, v4);
            MeshBuilder.addQuad(cells, v6, v4, v2, v5);
            MeshBuilder.addQuad(cells, v6, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
        // Cases 12 and 13 are the only six-vertex meshes, with one freedom-1 and one freedom-2
        // vertex, and they use the same quad index lists. They differ only in coordinates: (0.25,
        // 0.5) and (0.5, 0.25) here, against (0.3, 0.6) and (0.6, 0.3) in case 13. In both, v5 is
        // v4 with x and y exchanged.
        case 12: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.25f, 0.5f);

            GridLine v5 = MeshBuilder.addVertex(lines, 2, 0.5f, 0.25f);

            // v4 and v5 are in every quad, and each of v0 to v3 is in exactly two.
            MeshBuilder.addQuad(cells, v0, v1, v5, v4);
            MeshBuilder.addQuad(cells, v5, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v5, v3);
            MeshBuilder.addQuad(cells, v5, v4, v2, v3);

            return new GridLayout(cells, lines);
        }
        case 13: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.3f, 0.6f);

            GridLine v5 = MeshBuilder.addVertex(lines, 2, 0.6f, 0.3f);

            MeshBuilder.addQuad(cells, v0, v1, v5, v4);
            MeshBuilder.addQuad(cells, v5, v1, v2, v4);
            MeshBuilder.addQuad(cells, v0, v4, v5, v3);
            MeshBuilder.addQuad(cells, v5, v4, v2, v3);

            return new GridLayout(cells, lines);
        }
        // All three interior vertices lie on x = 0.5, and v6 (0.5, 0.5) is the midpoint of v4
        // (0.5, 0.33) and v5 (0.5, 0.67), since (0.33 + 0.67) / 2 = 0.5.
        case 14: {
            ArrayList<GridLine> lines = new ArrayList<GridLine>();
            ArrayList<GridCell> cells = new ArrayList<GridCell>();

            GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
            GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
            GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
            GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

            GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.33f);
            GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.67f);

            GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.5f, 0.5f);

            // The first quad adds only v4 to v0, v1 and v3, and the last adds only v5 to v0, v2
            // and v3, which leaves v6 in the two middle quads.
            MeshBuilder.addQuad(cells, v0, v1, v3, v4);
            MeshBuilder.addQuad(cells, v0, v4, v6, v5);
            MeshBuilder.addQuad(cells, v6, v4, v2, v5);
            MeshBuilder.addQuad(cells, v0, v5, v2, v3);

            return new GridLayout(cells, lines);
        }
        // Any id not matched above, including negative ids, builds the same mesh as id 0.
        default: return createDefaultShape();
    }
}



    /**
     * Builds the mesh for id 0 and for unmatched ids: the four corners plus v4 (0.5, 0.5), v5
     * (0.165, 0.75) and v6 (0.33, 0.75). These are joined into four quads, with v0 in the first
     * three and v6 in the last three.
     */
    private static GridLayout createDefaultShape() {
        ArrayList<GridLine> lines = new ArrayList<GridLine>();
        ArrayList<GridCell> cells = new ArrayList<GridCell>();

        GridLine v0 = MeshBuilder.addVertex(lines, 0, 0f, -1f);
        GridLine v1 = MeshBuilder.addVertex(lines, 0, -1f, 0f);
        GridLine v2 = MeshBuilder.addVertex(lines, 0, 1f, -1f);
        GridLine v3 = MeshBuilder.addVertex(lines, 0, -1f, 1f);

        GridLine v4 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

        GridLine v5 = MeshBuilder.addVertex(lines, 1, 0.165f, 0.75f);
        GridLine v6 = MeshBuilder.addVertex(lines, 2, 0.33f, 0.75f);

        // This first quad, v0, v1, v2, v4, is the same index list that cases 1 and 8 use for their
        // first quad.
        MeshBuilder.addQuad(cells, v0, v1, v2, v4);
        MeshBuilder.addQuad(cells, v0, v4, v6, v5);
        MeshBuilder.addQuad(cells, v0, v5, v6, v3);
        MeshBuilder.addQuad(cells, v6, v4, v2, v3);

        return new GridLayout(cells, lines);
    }
}
