package com.fenleza.c.a.c.curvepath;

import android.graphics.Path;

import com.fenleza.shape.base.ShapeIcon;
import com.fenleza.c.a.c.quad.Quadrangle;
import com.fenleza.mesh.template.MeshDispatcher;

/**
 * class CurvePathShape
 * 
 * Shape whose outline is made of the quadrangles of the mesh template
 * selected by kind and variant.
 */
public final class CurvePathShape extends ShapeIcon {

	// ######################## constructors ########################

	public CurvePathShape(int kind, int variant) {
		this(kind, variant, (byte)0);
	}

	private CurvePathShape(int kind, int variant, byte dummy) {
		super(kind, variant);
	}

	// ################## implementation of super class ##################

	@Override
	public final void buildPaths() {
		innerPath = null;
		// The Path object is reused and reset, so repeated builds replace the outline instead of
		// stacking old quadrangles onto it.
		outerPath = (outerPath!=null) ? outerPath :new Path();
		outerPath.reset();

		// Each build takes a new mesh. Every quadrangle is sized to the bounds before its path is
		// built and appended.
		for (Quadrangle q : MeshDispatcher.createMesh(kind, variant).quadrangles) {
			q.onOffsetChanged(bounds.width(), bounds.height());
			q.onImageRectUpdated(false, bounds.width(), bounds.height());
			outerPath.addPath(q.path);
		}
	}
}
