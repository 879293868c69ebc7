/*
 * Builds two-cell GridLayout objects selected by an integer index. Each case allocates new lists,
 * creates the same four lines with first argument 0 and fixed floats plus one extra line, and
 * passes four lines per cell to MeshBuilder.addQuad. Both cells reference the same GridLine
 * objects for the extra line and for two of the fixed ones. Cases differ only in the extra line's
 * arguments and its position in each quad.
 */
package com.fenleza.mesh.pattern;

import java.util.ArrayList;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;

/**
 * A collection of methods to create two-cell layouts.
 *
 */
public final class QuadLayouts {

    /**
     * Create the specified layout.
     */
    public static GridLayout createLayout(int index) {
        // Indexes 1 to 5 are built inline; 0 and every other value go to createDefaultLayout.
        switch (index) {

            case 0:
                return createDefaultLayout();

            case 1: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine up = MeshBuilder.addVertex(lines, 0, 0f, -1f);
                GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0f);
                GridLine right_up = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine down_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);
                // This is the only line with first argument 2 here. Cases 4 and 5 repeat this case
                // with its first float moved from 0.5 to 0.4 and 0.6.
                GridLine middle = MeshBuilder.addVertex(lines, 2, 0.5f, 0.5f);

                // middle is third in this cell and first in the next, while left_up and down_left
                // keep positions two and four in both.
                MeshBuilder.addQuad(cells, up, left_up, middle, down_left);

                MeshBuilder.addQuad(cells, middle, left_up, right_up, down_left);

                return new GridLayout(cells, lines);
            }

            case 2: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine horizontal_top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0);
                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Cases 2, 3 and the default differ only in this line's second float: 0.4, 0.6 and
                // 0.5.
                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.4f);

                // The extra line is fourth in the first cell and second in the other, with the top
                // and right_top lines fixed in positions one and three.
                MeshBuilder.addQuad(cells, horizontal_top, left_up, right_top, middle);
                MeshBuilder.addQuad(cells, horizontal_top, middle, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 3: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine vertical_top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0);
                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.6f);

                MeshBuilder.addQuad(cells, vertical_top, left_up, right_top, middle);
                MeshBuilder.addQuad(cells, vertical_top, middle, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 4: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine horizontal_top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0);
                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);
                // Same layout as case 1, except that the extra line's first float is 0.4 instead
                // of 0.5.
                GridLine middleR = MeshBuilder.addVertex(lines, 2, 0.4f, 0.5f);
                MeshBuilder.addQuad(cells, horizontal_top, left_up, middleR, bottom_left);

                MeshBuilder.addQuad(cells, middleR, left_up, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 5: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine horizontal_top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0);
                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);
                // The first float is 0.6, as far above case 1's 0.5 as case 4's 0.4 is below it.
                GridLine middleR = MeshBuilder.addVertex(lines, 2, 0.6f, 0.5f);
                MeshBuilder.addQuad(cells, horizontal_top, left_up, middleR, bottom_left);

                MeshBuilder.addQuad(cells, middleR, left_up, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }
        }

        // Unknown indexes end here rather than throwing.
        return createDefaultLayout();
    }

    /**
     * Gives the same result as index 0. Each call builds new lists, so separate calls never share
     * a cell or line list.
     */
    private static GridLayout createDefaultLayout() {
        ArrayList<GridLine> lines = new ArrayList<>();
        ArrayList<GridCell> cells = new ArrayList<>();

        /**
         *  default
         */
        GridLine horizontal_top = MeshBuilder.addVertex(lines, 0, 0, -1f);
        GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0);
        GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
        GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

        // 0.5 lies midway between case 2's 0.4 and case 3's 0.6.
        GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

        MeshBuilder.addQuad(cells, horizontal_top, left_up, right_top, middle);
        MeshBuilder.addQuad(cells, horizontal_top, middle, right_top, bottom_left);

        return new GridLayout(cells, lines);
    }
}
