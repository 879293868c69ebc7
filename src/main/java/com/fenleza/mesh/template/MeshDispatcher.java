/*
 * Maps a group number to one of nine template sources and forwards the index to it, so each mesh
 * is picked by the pair (group, index).
 */
package com.fenleza.mesh.template;

import com.fenleza.c.a.c.quad.QuadrangleState;

public final class MeshDispatcher {

    /**
     * Group 0 and any group outside 1..9, negatives included, return the state built by
     * createEmptyMesh. Out-of-range indices are left to each source.
     */
    public static QuadrangleState createMesh(int group, int index) {
        switch (group) {
            case 0: return createEmptyMesh();
            case 1: return CornerCutLayouts.createLayout(index);
            case 2: return EdgeCutLayouts.createLayout(index);
            case 3: return TemplateBank.createTemplate(index);
            case 4: return LayoutFactory.createLayout(index);
            case 5: return GridTemplates.getTemplate(index);
            case 6: return MeshTemplates.getMesh(index);
            case 7: return MeshPresets.createPreset(index);
            case 8: return MeshLayouts.createLayout(index);
            case 9: return WarpMeshFactory.createMesh(index);
            default: return createEmptyMesh();
        }
    }

    /**
     * All three lists are null rather than empty, so a caller reading them gets null.
     */
    private static QuadrangleState createEmptyMesh() {
        return new QuadrangleState(null, null, null);
    }
}
