/*
 * Builds one-cell GridLayout objects selected by an integer index. createLayout builds indexes 1
 * and 2 inline and sends every other index to createDefaultLayout. Each path allocates new lists,
 * creates four lines through MeshBuilder.addVertex, joins them into a single cell with
 * MeshBuilder.addQuad, and wraps both lists in a new GridLayout.
 */
package com.fenleza.mesh.pattern;

import java.util.ArrayList;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;

/**
 * A collection of methods to create diamond layouts.
 */

public final class DiamondLayouts {
    /**
     * Create the specified layout.
     */
    public static GridLayout createLayout(int index) {
        // Index 0, negative values and any index above 2 all get the default layout, so the result
        // is never null.
        switch (index) {

            case 0:
                return createDefaultLayout();

            case 1: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine left_up = MeshBuilder.addVertex(lines, 0, 0f, -1f);
                GridLine up = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine middleL = MeshBuilder.addVertex(lines, 1, 0.5f, 0.15f);
                // The fourth line is created inside the call with the same lines list, so it has
                // no local name.
                MeshBuilder.addQuad(cells, left_up, middleL, up, MeshBuilder.addVertex(lines, 1, 0.50f, 0.85f));

                return new GridLayout(cells, lines);
            }

            case 2: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine left_up = MeshBuilder.addVertex(lines, 0, -1f, 0f);
                GridLine down_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);
                // Here the two unnamed lines sit in the first and third quad positions, and the
                // named ones in the second and fourth.
                MeshBuilder.addQuad(cells, MeshBuilder.addVertex(lines, 2, 0.15f, 0.5f), left_up, MeshBuilder.addVertex(lines, 2, 0.85f, 0.5f), down_left);

                return new GridLayout(cells, lines);
            }
        }

        return createDefaultLayout();
    }

    /**
     * Each call allocates new lists, so two returned layouts never share a cell or line list.
     */
    private static GridLayout createDefaultLayout() {
        ArrayList<GridLine> lines = new ArrayList<>();
        ArrayList<GridCell> cells = new ArrayList<>();

        /**
         * default
         */
        GridLine left = MeshBuilder.addVertex(lines, 2, 0, 0.5f);

        GridLine right = MeshBuilder.addVertex(lines, 2, 1, 0.5f);

        GridLine middleL = MeshBuilder.addVertex(lines, 1, 0.5f, 0f);

        GridLine middleR = MeshBuilder.addVertex(lines, 1, 0.5f, 1f);

        MeshBuilder.addQuad(cells, left, middleL, right, middleR);

        return new GridLayout(cells, lines);
    }

}
