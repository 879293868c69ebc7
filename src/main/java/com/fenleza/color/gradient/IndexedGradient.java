/*
 * Takes its stops and angle from a preset chosen by index, using the preset's version field as the
 * angle in degrees. The sized factory and setIndex also compute the endpoints and the shader.
 */
package com.fenleza.color.gradient;

import com.fenleza.color.palette.GradientPresets;

/**
 *
 *	### extends ColorStyle, extends LinearGradientBase
 *
 */
public final class IndexedGradient extends LinearGradientBase {
	//user's settings
	public int index = 0;

//#################
//#################
//## constructors

	private IndexedGradient(final int index) {
		this.index = index;
		final ColorStops det = GradientPresets.getPresetGradient(this.index);
		stops = det.colors;
		final int angle2 = det.version;	
		angle.setDegrees(angle2);
	}

	public final static IndexedGradient createDefault() {
		return new IndexedGradient(0);
	}
	
	public final static IndexedGradient create(final int index2) {
		return new IndexedGradient(index2);
	}

	public final static IndexedGradient createSized(final int index, final float w, final float h) {
		return new IndexedGradient(index, w, h);
	}

	/**
	 * create and createDefault leave the shader null. This path fills the endpoints before
	 * createShader, which reads them.
	 */
	private IndexedGradient(final int index, final float w, final float h) {
		this(index);
		calcEndpoints(w, h);
		createShader();
	}

	public final void setIndex(final int index2, final float w, final float h) {
		index = index2;
		final ColorStops det = GradientPresets.getPresetGradient(index);
		stops = det.colors;
		final int angle_new = det.version;
		
		// Endpoints are recomputed only when the angle changes. Otherwise the ones from the last
		// calcEndpoints stay, and w and h go unused.
		if (angle.degrees != angle_new) {
			angle.setDegrees(angle_new);
			calcEndpoints(w, h);
		}
		
		createShader();
	}

//##############
//##############
//## overrides

	@Override
	public final int getStyle() {
		return 2;
	}

}
