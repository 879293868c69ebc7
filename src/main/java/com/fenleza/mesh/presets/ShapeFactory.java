/*
 * Routes a (kind, variant) pair to one of the preset layout builders and passes the variant
 * through unchanged. Kind 0, or any unlisted kind, yields a result whose shapes and points are
 * both null.
 */
package com.fenleza.mesh.presets;

import com.fenleza.collage.points.CollageResult;

public final class ShapeFactory {
	public static CollageResult build(int kind, int variant) {
		switch (kind) {
			case 0:
				return buildDefault();
			case 1:
				return InsetShapes.build(variant);
			case 2:
				return SplitShapes.build(variant);
			case 3:
				return MeshPresets.createMesh(variant);
			case 4:
				return ShapeTemplates.getTemplate(variant);
			case 5:
				return ShapePresets.createShape(variant);
			case 6:
				return MeshFactory.createMesh(variant);
			case 7:
				return MeshPresets2.getMesh(variant);
			case 8:
				return PieceLayoutFactory.getLayout(variant);
			case 9:
				return PatternFactory.createPattern(variant);
			default:
				return buildDefault();
		}
	}

	private static CollageResult buildDefault() {
		return new CollageResult(null, null);
	}
}
