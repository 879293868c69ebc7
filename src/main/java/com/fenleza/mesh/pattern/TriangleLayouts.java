/*
 * Builds three-cell GridLayout objects selected by an integer index. createLayout builds indexes 1
 * to 9 inline and routes 0 and every other value to createDefaultLayout. Each path allocates new
 * lists, creates four fixed lines plus two extra ones through MeshBuilder.addVertex, and hands
 * three groups of four lines to MeshBuilder.addQuad. GridLine references are reused, so
 * neighbouring cells point at the same line objects. Several cases repeat one cell structure with
 * only the extra lines' arguments changed.
 */
package com.fenleza.mesh.pattern;

import java.util.ArrayList;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;

/**
 * A collection of methods to create three-cell layouts.
 */

public final class TriangleLayouts {

    /**
     * Create the specified layout.
     */
    public static GridLayout createLayout(int index) {
        // Negative or too-large indexes do not throw; they get the default layout.
        switch (index) {

            case 0:
                return createDefaultLayout();

            case 1: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                // Every case and the default start with these four lines, always with first
                // argument 0 and the same floats. Only the two later lines and the quad wiring
                // distinguish the layouts.
                GridLine top = MeshBuilder.addVertex(lines, 0, 0f, -1f);
                GridLine left = MeshBuilder.addVertex(lines, 0, -1f, 0f);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

                GridLine middle_top = MeshBuilder.addVertex(lines, 2, 0.5f, 0.25f);

                // The first two cells both end with middle and are split by middle_top, which is
                // third in one and first in the other. The third cell keeps middle second. Case 5
                // repeats this wiring with moved extra lines.
                MeshBuilder.addQuad(cells, top, left, middle_top, middle);

                MeshBuilder.addQuad(cells, middle_top, left, right_top, middle);

                MeshBuilder.addQuad(cells, top, middle, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 2: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                GridLine left = MeshBuilder.addVertex(lines, 1, 0.25f, 0.5f);

                GridLine middle = MeshBuilder.addVertex(lines, 2, 0.5f, 0.5f);

                // The first two cells share top and middle and are split by left, which is fourth
                // and then second. The last cell starts with middle and uses all four fixed lines.
                // Case 6 repeats this wiring.
                MeshBuilder.addQuad(cells, top, left_top, middle, left);

                MeshBuilder.addQuad(cells, top, left, middle, bottom_left);

                MeshBuilder.addQuad(cells, middle, left_top, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 3: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Case 2's wiring turned around: left's 0.25 becomes right's 0.75, and the single
                // cell comes first. The split pair shares middle and right_top, with right fourth
                // and then second. Case 7 repeats this wiring.
                GridLine right = MeshBuilder.addVertex(lines, 1, 0.75f, 0.5f);

                GridLine middle = MeshBuilder.addVertex(lines, 2, 0.5f, 0.5f);

                MeshBuilder.addQuad(cells, top, left_top, middle, bottom_left);

                MeshBuilder.addQuad(cells, middle, left_top, right_top, right);

                MeshBuilder.addQuad(cells, middle, right, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 4: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Same wiring as the default, with middle moved from 0.5 to 0.6 and _middle_ from
                // (0.5, 0.75) to (0.35, 0.8).
                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.6f);

                GridLine _middle_ = MeshBuilder.addVertex(lines, 2, 0.35f, 0.8f);

                MeshBuilder.addQuad(cells, top, left_top, right_top, middle);
                MeshBuilder.addQuad(cells, top, middle, _middle_, bottom_left);
                MeshBuilder.addQuad(cells, _middle_, middle, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 5: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Wiring of case 1, with middle at 0.4 instead of 0.5 and _middle_ at (0.65, 0.2)
                // in place of middle_top's (0.5, 0.25).
                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.4f);

                GridLine _middle_ = MeshBuilder.addVertex(lines, 2, 0.65f, 0.2f);

                MeshBuilder.addQuad(cells, top, left_top, _middle_, middle);
                MeshBuilder.addQuad(cells, _middle_, left_top, right_top, middle);
                MeshBuilder.addQuad(cells, top, middle, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 6: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Wiring of case 2, with the first-argument-1 line at (0.2, 0.4) instead of (0.25,
                // 0.5) and the first-argument-2 line at (0.4, 0.5) instead of (0.5, 0.5).
                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.2f, 0.4f);

                GridLine _middle_ = MeshBuilder.addVertex(lines, 2, 0.4f, 0.5f);

                MeshBuilder.addQuad(cells, top, left_top, _middle_, middle);
                MeshBuilder.addQuad(cells, top, middle, _middle_, bottom_left);
                MeshBuilder.addQuad(cells, _middle_, left_top, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 7: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Wiring of case 3, with the first-argument-1 line at (0.8, 0.6) instead of (0.75,
                // 0.5) and the first-argument-2 line at (0.6, 0.5) instead of (0.5, 0.5).
                GridLine middle = MeshBuilder.addVertex(lines, 1, 0.8f, 0.6f);

                GridLine _middle_ = MeshBuilder.addVertex(lines, 2, 0.6f, 0.5f);

                MeshBuilder.addQuad(cells, top, left_top, _middle_, bottom_left);
                MeshBuilder.addQuad(cells, _middle_, left_top, right_top, middle);
                MeshBuilder.addQuad(cells, _middle_, middle, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 8: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Both extra lines take first argument 1 and split the second float at 0.33 and
                // 0.67, steps of about a third.
                GridLine middle1 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.33f);

                GridLine middle2 = MeshBuilder.addVertex(lines, 1, 0.5f, 0.67f);

                // The cells form a chain: top and right_top hold positions one and three in all
                // three cells, and each cell's fourth line is the next cell's second. With only
                // one extra line this would be QuadLayouts' default.
                MeshBuilder.addQuad(cells, top, left_top, right_top, middle1);
                MeshBuilder.addQuad(cells, top, middle1, right_top, middle2);
                MeshBuilder.addQuad(cells, top, middle2, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }

            case 9: {
                ArrayList<GridLine> lines = new ArrayList<>();
                ArrayList<GridCell> cells = new ArrayList<>();

                GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
                GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

                GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
                GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

                // Both extra lines take first argument 2 here, at first floats 0.33 and 0.67.
                GridLine middle1 = MeshBuilder.addVertex(lines, 2, 0.33f, 0.5f);

                GridLine middle2 = MeshBuilder.addVertex(lines, 2, 0.67f, 0.5f);

                // This chain runs along the other pair: left_top and bottom_left stay in positions
                // two and four, and each cell's third line is the next cell's first. With one
                // extra line this would be QuadLayouts' case 1.
                MeshBuilder.addQuad(cells, top, left_top, middle1, bottom_left);
                MeshBuilder.addQuad(cells, middle1, left_top, middle2, bottom_left);
                MeshBuilder.addQuad(cells, middle2, left_top, right_top, bottom_left);

                return new GridLayout(cells, lines);
            }
        }

        // Reached for any index the switch did not match.
        return createDefaultLayout();
    }

    /**
     * Built for index 0 and for every unmatched index, as new objects on each call.
     */
    private static GridLayout createDefaultLayout() {
        ArrayList<GridLine> lines = new ArrayList<>();
        ArrayList<GridCell> cells = new ArrayList<>();

        /**
         * default
         */

        GridLine top = MeshBuilder.addVertex(lines, 0, 0, -1f);
        GridLine left_top = MeshBuilder.addVertex(lines, 0, -1f, 0);

        GridLine right_top = MeshBuilder.addVertex(lines, 0, 1f, -1f);
        GridLine bottom_left = MeshBuilder.addVertex(lines, 0, -1f, 1f);

        GridLine middle = MeshBuilder.addVertex(lines, 1, 0.5f, 0.5f);

        GridLine _middle_ = MeshBuilder.addVertex(lines, 2, 0.5f, 0.75f);

        // The first cell matches QuadLayouts' default first cell, with the same values. The second
        // quad there is split here by _middle_, which is third in one cell and first in the other,
        // with middle second in both.
        MeshBuilder.addQuad(cells, top, left_top, right_top, middle);
        MeshBuilder.addQuad(cells, top, middle, _middle_, bottom_left);
        MeshBuilder.addQuad(cells, _middle_, middle, right_top, bottom_left);

        return new GridLayout(cells, lines);
    }

}
