/*
 * Keeps contrast, saturation and brightness as integer levels with derived factors and turns them
 * into a 20-float, 4x5 color matrix. create starts from neutral values and an identity matrix.
 * copyOf rebuilds another instance from the levels alone. updateMatrix must be called after any
 * field is changed directly.
 */
package com.fenleza.filter.widget;

public final class ColorMatrixParams {
	public float[] matrix = null;	//float[20]
	public int contrastLevel = 0;
	public float contrast = 1f;
	public int saturationLevel = 0;
	public float saturation = 0f;
	public int brightnessLevel = 0;
	public float brightness = 0f;

	public static ColorMatrixParams create() {
		ColorMatrixParams cmps = new ColorMatrixParams();
		cmps.reset();
		return cmps;
	}

	public static ColorMatrixParams copyOf(ColorMatrixParams cmpsToCopy) {
		ColorMatrixParams my = new ColorMatrixParams();
		my.setLevels(cmpsToCopy.contrastLevel, cmpsToCopy.saturationLevel, cmpsToCopy.brightnessLevel);
		return my;
	}

	private void setLevels(int contrastProgress, int saturationLevel, int brightnessLevel) {
		this.contrastLevel = contrastProgress;
		// Level to value, e.g. contrast level 5 gives 1.5, saturation level 4 gives 0.2 and
		// brightness level 10 gives 40.
		this.contrast = this.contrastLevel * 0.1f + 1f;

		this.saturationLevel = saturationLevel;
		this.saturation = this.saturationLevel * 0.05f + 0f;

		this.brightnessLevel = brightnessLevel;
		this.brightness = this.brightnessLevel * 4f + 0f;

		this.updateMatrix();
	}

	public final void reset() {
		contrast = 1f;
		contrastLevel = 0;
		saturation = 0f;
		saturationLevel = 0;
		brightness = 0f;
		brightnessLevel = 0;

		resetMatrix();
	}

	private void resetMatrix() {
		if (matrix == null)
			matrix = new float[20];

		for (int i = 0; i < 20; i++) {
			matrix[i] = 0f;
		}
		matrix[/*0*/  0+ 0] = 1f;	//ColorMatrix uses row-major matrices
		matrix[/*6*/  5+ 1] = 1f;
		matrix[/*12*/10+ 2] = 1f;
		matrix[/*18*/15+ 3] = 1f;
	}

	//saturation and contrast through luminance weights, brightness as offset
	public final void updateMatrix() {

		// sinceSuh scales all three color rows, and the offset term (1 - sinceSuh) * 127.5 keeps
		// mid-gray 127.5 fixed under that scale. E.g. saturation 0.2 gives scale 1.2 and offset
		// -25.5 plus brightness, and 127.5 * 1.2 - 25.5 = 127.5.
		resetMatrix();

		//first, translate saturation into a scale factor
		float sinceSuh = 1f + saturation;

		//#2-1 brightness offset, clamped to [-255, 255]
		float brightnessOffset = (1f - sinceSuh) * 127.5f + brightness;
		if (brightnessOffset > 255f) {
			brightnessOffset = 255f;
		} else if (brightnessOffset < -255f) {
			brightnessOffset = -255f;
		}

		//#2-2 luminance weights scaled by (1 - contrast)
		float wgt_1_sub_c = (1f - contrast);

		// Each row blends its channel toward luminance: contrast 1 leaves colors as they are,
		// contrast 0 gives every channel the same weighted gray, and values above 1 push away from
		// that gray.
		float rwgt_x_1_sub_c = 0.213f * wgt_1_sub_c;
		float gwgt_x_1_sub_c = 0.715f * wgt_1_sub_c;
		float bwgt_x_1_sub_c = wgt_1_sub_c * 0.072f;

		//#2-3 rows R, G, B
		matrix[/*0*/  0+ 0] = (rwgt_x_1_sub_c + contrast) * sinceSuh;
		matrix[/*1*/  1+ 0] = gwgt_x_1_sub_c * sinceSuh;
		matrix[/*2*/  2+ 0] = bwgt_x_1_sub_c * sinceSuh;
		matrix[/*5*/  5+ 0] = rwgt_x_1_sub_c * sinceSuh;
		matrix[/*6*/  5+ 1] = (gwgt_x_1_sub_c + contrast) * sinceSuh;
		matrix[/*7*/  5+ 2] = matrix[2];
		matrix[/*10*/10+ 0] = matrix[5];
		matrix[/*11*/10+ 1] = matrix[1];
		matrix[/*12*/10+ 2] = (bwgt_x_1_sub_c + contrast) * sinceSuh;

		//#2-4 offsets
		matrix[/*4*/  4+ 0] = brightnessOffset;
		matrix[/*9*/  4+ 5] = brightnessOffset;
		matrix[/*14*/ 4+10] = brightnessOffset;
	}
}
