/*
 * Maps a pattern class id to one of the layout factories and passes the shape id on to it
 * unchanged, so a shape id only has a meaning together with its class id.
 */
package com.fenleza.mesh.pattern;

import com.fenleza.collage.grid.GridLayout;

/**
* To get different mesh patterns
*/

public final class  ShapeDispatcher {
    /**
     * Class 4 goes to ShapeFactory, whose unmatched ids still build a mesh. Here, class 0 and any
     * class outside 1 to 9, including negative ones, instead get a layout whose cells and lines
     * are both null.
     */
    public static GridLayout createShape(int classId, int shapeId) {
        switch (classId) {
            case 0: //Default shape
                return createDefaultShape();
            case 1:
                return DiamondLayouts.createLayout(shapeId);
            case 2:
                return QuadLayouts.createLayout(shapeId);
            case 3:
                return TriangleLayouts.createLayout(shapeId);
            case 4:
                return ShapeFactory.createShape(shapeId);
            case 5:
                return TriangleMeshFactory.getMesh(shapeId);
            case 6:
                return MeshPresets.buildPreset(shapeId);
            case 7:
                return ShapePresets.createShape(shapeId);
            case 8:
                return ShapeFactory2.createMesh(shapeId);
            case 9:
                return TilePatternFactory.createPattern(shapeId);
            default: //Default shape
                return createDefaultShape();
        }
    }

    private static GridLayout createDefaultShape() {
        return new GridLayout(null, null);
    }
}
