/*
 * Appends vertices and quad cells to lists the caller owns; addVertex returns the GridLine it just
 * added, so later addQuad calls can refer to that same vertex.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLine;

import java.util.ArrayList;

public final class MeshBuilder {
    static GridLine addVertex(ArrayList<GridLine> lines, int freedom, float ux, float uy) {
        lines.add(new GridLine(freedom, ux, uy));
        return lines.get(lines.size() - 1);
    }

    public static void addQuad(ArrayList<GridCell> cells,
                            GridLine a, GridLine b, GridLine c, GridLine d) {

        cells.add(GridCell.create(a, b, c, d));

    }
}
