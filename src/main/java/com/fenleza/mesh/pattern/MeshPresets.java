/*
 * Builds one of twenty fixed `GridLayout` presets, chosen by an int. Values 0 and anything outside
 * 1–19 give the same default. Every branch follows one recipe: create empty line and cell lists,
 * then register the same four vertices tagged 0 through `MeshBuilder.addVertex`. Next it adds four
 * or five more vertices tagged 1 or 2, then exactly six quads through `MeshBuilder.addQuad` using
 * only those vertex objects. Both lists are wrapped in a new layout. The class has no fields, so
 * nothing carries over between calls, and each call allocates its own lists.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridCell;
import com.fenleza.collage.grid.GridLayout;
import com.fenleza.collage.grid.GridLine;
import java.util.ArrayList;

/**
 * Preset grid layouts, each made of six quad cells. Pure functions only.
 */
public final class MeshPresets {

  // === PUBLIC METHODS ===

  /**
   * Builds the preset layout for the given index; index 0 and unknown
   * indices give the default layout.
   */
  public static GridLayout buildPreset (int variation) {
    // Every case returns, so nothing falls through. Each case body sits in its own braces so that
    // the locals `lines`, `cells` and `line0` onward can be declared again in every branch without
    // clashing. A new case must keep both habits.
    switch (variation) {
      // Case 0 and the default branch both delegate to `buildDefault`. For example,
      // `buildPreset(0)`, `buildPreset(-3)` and `buildPreset(20)` all return new layouts built by
      // the same code.
      case 0:
        return buildDefault();
      case 1: {
        // The `lines` list is handed to every `addVertex` call in this branch and later becomes
        // the layout's line list. `cells` plays the same role for `addQuad`. Both are created per
        // call, so no two returned layouts start from the same list objects.
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        // These four vertices (tag 0, floats (0,-1), (-1,0), (1,-1), (-1,1)) are written out
        // identically in all nineteen cases and in `buildDefault`. Changing them means editing all
        // twenty copies, or the presets stop agreeing.
        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        // Every vertex after the first four carries tag 1 or 2 and two floats strictly between 0
        // and 1; across all presets they range from 0.14 to 0.86. This branch has two of each tag,
        // eight vertices in total.
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.33F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.83500004F, 0.67F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.165F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.5F);
        // Cells share a vertex by receiving the same `GridLine` object in several calls. Here
        // `line4` and `line7` each appear in five of the six quads, and `line1` in the first
        // three.
        MeshBuilder.addQuad(cells, line0, line1, line6, line4);
        MeshBuilder.addQuad(cells, line6, line1, line7, line4);
        MeshBuilder.addQuad(cells, line7, line1, line2, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line3);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line7, line5, line2, line3);

        // The constructor takes cells first and lines second, the reverse of the order in which
        // the branch fills them.
        return new GridLayout(cells, lines);
      }
      // Case 3 mirrors this branch. Each interior vertex keeps its second float and its tag, while
      // its first float becomes 1 minus the value here. For example, `line4` (0.165, 0.33)
      // corresponds to case 3's (0.835, 0.33). The quad lists of the two cases are written out
      // separately.
      case 2: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        // Same four tag-0 vertices as every other preset, in the same order, so `line0` to `line3`
        // refer to the same coordinates in every branch.
        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.165F, 0.33F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.67F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.5F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.83500004F);
        // `line6` is the hub here: it appears in all six quads. `line0` opens four of them.
        MeshBuilder.addQuad(cells, line0, line1, line6, line4);
        MeshBuilder.addQuad(cells, line0, line4, line6, line5);
        MeshBuilder.addQuad(cells, line6, line1, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line6, line3);
        MeshBuilder.addQuad(cells, line6, line5, line7, line3);
        MeshBuilder.addQuad(cells, line7, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // The mirror of case 2 does not keep variable names. Case 3's `line6` (0.33, 0.835) matches
      // case 2's `line7` (0.67, 0.835), and case 3's `line7` (0.67, 0.5) matches case 2's `line6`
      // (0.33, 0.5). Edits to one case cannot be copied across by name.
      case 3: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.83500004F, 0.33F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.67F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.83500004F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.5F);
        // `line7` appears in all six quads of this branch, and `line5` in four.
        MeshBuilder.addQuad(cells, line0, line1, line7, line5);
        MeshBuilder.addQuad(cells, line7, line1, line2, line4);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line6, line3);
        MeshBuilder.addQuad(cells, line6, line5, line7, line3);
        MeshBuilder.addQuad(cells, line7, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // First branch with nine vertices: three tagged 1 (`line4`–`line6`) and two tagged 2
      // (`line7`, `line8`). Every later case also defines `line8`, and cases 18 and 19 shift the
      // split to four tagged 1 and one tagged 2.
      case 4: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.18F, 0.27F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.18F, 0.73F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.68F, 0.36F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.36F, 0.5F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.68F, 0.18F);
        // `line7` appears in five quads and `line8` in two. The first three quads all start at
        // `line0` and fan through `line4`, `line5` and then `line3`.
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line5);
        MeshBuilder.addQuad(cells, line0, line5, line7, line3);
        MeshBuilder.addQuad(cells, line7, line1, line8, line6);
        MeshBuilder.addQuad(cells, line8, line1, line2, line6);
        MeshBuilder.addQuad(cells, line7, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // This branch mirrors case 4 with its vertices renamed. Each first float is 1 minus case
      // 4's, with the second float and tag kept. For example, case 4's `line6` (0.68, 0.36)
      // becomes `line4` (0.32, 0.36) here, and case 4's `line7` (0.36, 0.5) becomes `line8` (0.64,
      // 0.5).
      case 5: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.32F, 0.36F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.82F, 0.27F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.82F, 0.73F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.32F, 0.18F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.64F, 0.5F);
        // `line8` appears in five of these quads. The last three all start at `line8` and pass
        // through `line2`.
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line7, line1, line8, line4);
        MeshBuilder.addQuad(cells, line0, line4, line8, line3);
        MeshBuilder.addQuad(cells, line8, line1, line2, line5);
        MeshBuilder.addQuad(cells, line8, line5, line2, line6);
        MeshBuilder.addQuad(cells, line8, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // This branch has two vertices tagged 1 and three tagged 2. The tag-2 vertices `line7` and
      // `line8` share the second float 0.86 and differ only in the first (0.44 against 0.72).
      case 6: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.15F, 0.28F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.72F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.3F, 0.36F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.44F, 0.86F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.72F, 0.86F);
        // The first three quads match case 2's first three call for call: (0,1,6,4), (0,4,6,5),
        // (6,1,2,5). The remaining three bring in `line7` and `line8`.
        MeshBuilder.addQuad(cells, line0, line1, line6, line4);
        MeshBuilder.addQuad(cells, line0, line4, line6, line5);
        MeshBuilder.addQuad(cells, line6, line1, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line7, line3);
        MeshBuilder.addQuad(cells, line7, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Close to a mirror of case 6, but not an exact one. `line5` keeps (0.5, 0.72). The tag-2
      // vertices map by 1 minus the first float (case 6's 0.3, 0.44, 0.72 become 0.7, 0.56, 0.28).
      // However, `line4` is (0.85, 0.44), while case 6's is (0.15, 0.28), so that pair differs in
      // the second float too.
      case 7: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.85F, 0.44F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.72F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.7F, 0.36F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.28F, 0.86F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.56F, 0.86F);
        // The last three quads are the same calls as case 6's last three: (0,5,7,3), (7,5,8,3),
        // (8,5,2,3). The first three are built around `line6` instead.
        MeshBuilder.addQuad(cells, line0, line1, line6, line5);
        MeshBuilder.addQuad(cells, line6, line1, line2, line4);
        MeshBuilder.addQuad(cells, line6, line4, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line7, line3);
        MeshBuilder.addQuad(cells, line7, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // The three tag-1 vertices step evenly: first floats 0.165, 0.5, 0.835 against second floats
      // 0.25, 0.5, 0.75. The two tag-2 vertices reuse 0.25 and 0.75 as their second floats. Case 9
      // mirrors this branch by first float.
      case 8: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.165F, 0.25F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.5F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.83500004F, 0.75F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.25F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.75F);
        // The first three quads are again the same calls as case 2's first three, with `line7`
        // standing where case 2 uses `line6`.
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line5);
        MeshBuilder.addQuad(cells, line7, line1, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line6);
        MeshBuilder.addQuad(cells, line8, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Mirror of case 8. For example, case 8's `line4` (0.165, 0.25) corresponds to `line4`
      // (0.835, 0.25) here, and `line7` flips from 0.33 to 0.67 while keeping 0.25. The middle
      // vertex `line5` (0.5, 0.5) is unchanged.
      case 9: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.83500004F, 0.25F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.5F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.165F, 0.75F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.25F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.75F);
        // `line5` appears in four quads. `line0` opens only the two quads on the `line6`/`line8`
        // side.
        MeshBuilder.addQuad(cells, line0, line1, line7, line5);
        MeshBuilder.addQuad(cells, line7, line1, line2, line4);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line8, line6);
        MeshBuilder.addQuad(cells, line0, line6, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Two vertices tagged 1 and three tagged 2. `line5` appears in five of the six quads. The
      // middle pair of quads shares the edge between `line4`, `line7` and `line5`.
      case 10: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.68F, 0.33F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.65F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.36F, 0.325F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.68F, 0.49F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.825F);
        // `line6` opens the second and third quads, and only the last two touch `line8` and
        // `line3`.
        MeshBuilder.addQuad(cells, line0, line1, line6, line5);
        MeshBuilder.addQuad(cells, line6, line1, line2, line4);
        MeshBuilder.addQuad(cells, line6, line4, line7, line5);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Not a mirror of case 10 by first float: `line4` is (0.5, 0.35) here against (0.68, 0.33)
      // there. Its vertices are listed independently.
      case 11: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.35F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.68F, 0.68F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.175F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.36F, 0.67499995F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.68F, 0.84000003F);
        // The first two quads are the same calls as case 16's first two and case 14's first two,
        // with `line6` or `line7` filling the tag-2 slot.
        MeshBuilder.addQuad(cells, line0, line1, line6, line4);
        MeshBuilder.addQuad(cells, line6, line1, line2, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line3);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line7, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Three tag-1 vertices, two of which (`line4`, `line5`) share the first float 0.85 with
      // second floats 0.22 and 0.44. Case 13 mirrors this branch exactly by first float, with the
      // same variable names: 0.85 becomes 0.15 and 0.7 becomes 0.3.
      case 12: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.85F, 0.22F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.85F, 0.44F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.66F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.7F, 0.33F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.83000004F);
        // `line7` appears in the first four quads, and the second through fourth all pass through
        // `line2`.
        MeshBuilder.addQuad(cells, line0, line1, line7, line6);
        MeshBuilder.addQuad(cells, line7, line1, line2, line4);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line7, line5, line2, line6);
        MeshBuilder.addQuad(cells, line0, line6, line8, line3);
        MeshBuilder.addQuad(cells, line8, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Mirror of case 12 in vertices. In the quads, `line0` opens four calls here where case 12
      // opens with `line7`. The last two calls, (0,6,8,3) and (8,6,2,3), are identical in both
      // cases.
      case 13: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.15F, 0.22F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.15F, 0.44F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.66F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.3F, 0.33F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.83000004F);
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line5);
        MeshBuilder.addQuad(cells, line0, line5, line7, line6);
        MeshBuilder.addQuad(cells, line7, line1, line2, line6);
        MeshBuilder.addQuad(cells, line0, line6, line8, line3);
        MeshBuilder.addQuad(cells, line8, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Case 15 mirrors this branch by first float with the same names. `line5` and `line6` go
      // from 0.85 to 0.15, `line8` from 0.7 to 0.3, and `line4` and `line7` stay at 0.5.
      case 14: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.34F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.85F, 0.56F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.85F, 0.78F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.17F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.7F, 0.66999996F);
        // `line8` appears in all of the last four quads, each time as the first argument or the
        // third.
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line7, line1, line2, line4);
        MeshBuilder.addQuad(cells, line0, line4, line8, line3);
        MeshBuilder.addQuad(cells, line8, line4, line2, line5);
        MeshBuilder.addQuad(cells, line8, line5, line2, line6);
        MeshBuilder.addQuad(cells, line8, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Mirror of case 14. The first two quad calls are the same, while the remaining four are
      // rearranged around `line0` and `line8`.
      case 15: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.34F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.15F, 0.56F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.15F, 0.78F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.17F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.3F, 0.66999996F);
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line7, line1, line2, line4);
        // Three consecutive quads start at `line0` and step through `line5`, `line6`, then
        // `line3`. This is the same fan shape as case 13's first three.
        MeshBuilder.addQuad(cells, line0, line4, line8, line5);
        MeshBuilder.addQuad(cells, line0, line5, line8, line6);
        MeshBuilder.addQuad(cells, line0, line6, line8, line3);
        MeshBuilder.addQuad(cells, line8, line4, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Two tag-1 vertices share first float 0.5. The three tag-2 vertices step diagonally: (0.4,
      // 0.165), (0.5, 0.5), (0.6, 0.835).
      case 16: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.33F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.67F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.4F, 0.165F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.5F, 0.5F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.6F, 0.83500004F);
        // Quads come in pairs, each pair using one tag-2 vertex: `line6` with `line4`, `line7`
        // with `line4` and `line5`, `line8` with `line5`.
        MeshBuilder.addQuad(cells, line0, line1, line6, line4);
        MeshBuilder.addQuad(cells, line6, line1, line2, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line5);
        MeshBuilder.addQuad(cells, line7, line4, line2, line5);
        MeshBuilder.addQuad(cells, line0, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line5, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Matches case 16 with each vertex's two floats swapped and tags 1 and 2 exchanged. For
      // example, case 16's tag-2 (0.4, 0.165) appears here as tag-1 (0.165, 0.4), and case 16's
      // tag-1 (0.5, 0.33) appears here as tag-2 (0.33, 0.5).
      case 17: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.165F, 0.4F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.5F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.83500004F, 0.6F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.5F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.5F);
        // Each of `line7` and `line8` appears in four quads. `line3` closes the second, fourth and
        // sixth.
        MeshBuilder.addQuad(cells, line0, line1, line7, line4);
        MeshBuilder.addQuad(cells, line0, line4, line7, line3);
        MeshBuilder.addQuad(cells, line7, line1, line8, line5);
        MeshBuilder.addQuad(cells, line7, line5, line8, line3);
        MeshBuilder.addQuad(cells, line8, line1, line2, line6);
        MeshBuilder.addQuad(cells, line8, line6, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Four vertices tagged 1 and a single vertex tagged 2. That one vertex, `line8`, appears in
      // all six quads. Three tag-1 vertices share the first float 0.14.
      case 18: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.14F, 0.22F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.14F, 0.44F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.14F, 0.78F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 1, 0.64F, 0.55F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.28F, 0.5F);
        // The first four quads fan from `line0` through `line4`, `line5`, `line6` and `line3` in
        // turn. The last two fan from `line8` through `line7`.
        MeshBuilder.addQuad(cells, line0, line1, line8, line4);
        MeshBuilder.addQuad(cells, line0, line4, line8, line5);
        MeshBuilder.addQuad(cells, line0, line5, line8, line6);
        MeshBuilder.addQuad(cells, line0, line6, line8, line3);
        MeshBuilder.addQuad(cells, line8, line1, line2, line7);
        MeshBuilder.addQuad(cells, line8, line7, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Mirror of case 18 by first float with renamed vertices. Case 18's `line7` (0.64, 0.55)
      // becomes `line4` (0.36, 0.55) here, its three 0.14 vertices become 0.86, and `line8` goes
      // from 0.28 to 0.72. `line8` again appears in all six quads.
      case 19: {
        final ArrayList<GridLine> lines = new ArrayList<>();
        final ArrayList<GridCell> cells = new ArrayList<>();

        final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
        final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
        final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
        final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
        final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.36F, 0.55F);
        final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.86F, 0.22F);
        final GridLine line6 = MeshBuilder.addVertex(lines, 1, 0.86F, 0.44F);
        final GridLine line7 = MeshBuilder.addVertex(lines, 1, 0.86F, 0.78F);
        final GridLine line8 = MeshBuilder.addVertex(lines, 2, 0.72F, 0.5F);
        MeshBuilder.addQuad(cells, line0, line1, line8, line4);
        MeshBuilder.addQuad(cells, line0, line4, line8, line3);
        // The last four quads fan from `line8` through `line5`, `line6`, `line7` and `line3`, each
        // passing `line2` third.
        MeshBuilder.addQuad(cells, line8, line1, line2, line5);
        MeshBuilder.addQuad(cells, line8, line5, line2, line6);
        MeshBuilder.addQuad(cells, line8, line6, line2, line7);
        MeshBuilder.addQuad(cells, line8, line7, line2, line3);

        return new GridLayout(cells, lines);
      }
      // Reached for any other int, negative values and `Integer.MAX_VALUE` included. No value is
      // rejected or causes an exception here.
      default:
        return buildDefault();
    }
  }

  // === PRIVATE BUILDERS ===

  private static GridLayout buildDefault () {
    // Builds the preset used by index 0 and by every index outside 1–19. Case 1 mirrors it by
    // first float with renamed vertices. For example, `line5` (0.165, 0.67) corresponds to case
    // 1's (0.835, 0.67), and `line7` (0.67, 0.165) to case 1's `line6` (0.33, 0.165).
    final ArrayList<GridLine> lines = new ArrayList<>();
    final ArrayList<GridCell> cells = new ArrayList<>();

    final GridLine line0 = MeshBuilder.addVertex(lines, 0, 0.0F, -1.0F);
    final GridLine line1 = MeshBuilder.addVertex(lines, 0, -1.0F, 0.0F);
    final GridLine line2 = MeshBuilder.addVertex(lines, 0, 1.0F, -1.0F);
    final GridLine line3 = MeshBuilder.addVertex(lines, 0, -1.0F, 1.0F);
    final GridLine line4 = MeshBuilder.addVertex(lines, 1, 0.5F, 0.33F);
    final GridLine line5 = MeshBuilder.addVertex(lines, 1, 0.165F, 0.67F);
    final GridLine line6 = MeshBuilder.addVertex(lines, 2, 0.33F, 0.5F);
    final GridLine line7 = MeshBuilder.addVertex(lines, 2, 0.67F, 0.165F);
    // `line4` and `line6` each appear in five of the six quads. The first three fan from `line1`
    // through `line6`, `line7` and `line2`.
    MeshBuilder.addQuad(cells, line0, line1, line6, line4);
    MeshBuilder.addQuad(cells, line6, line1, line7, line4);
    MeshBuilder.addQuad(cells, line7, line1, line2, line4);
    MeshBuilder.addQuad(cells, line0, line4, line6, line5);
    MeshBuilder.addQuad(cells, line0, line5, line6, line3);
    MeshBuilder.addQuad(cells, line6, line4, line2, line3);

    // Like every branch, cells are passed before lines. Each call returns a new layout, so callers
    // never receive a layout that another call also returned.
    return new GridLayout(cells, lines);
  }

}
