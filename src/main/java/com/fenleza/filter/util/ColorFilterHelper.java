/*
 * Paints a square vignette overlay and supplies numbered color-filter presets.
 * createVignetteBitmap fills a new ARGB bitmap with a radial gradient that stays clear in the
 * middle and darkens toward the corners, so it can be drawn over an image of the same size.
 * getColorMatrix and getFilterName take the same index: 0 through 17 each pick a preset matrix and
 * its label. Any other index falls back to the identity matrix and the generic label "Filter".
 * Every call allocates a new bitmap or array, so callers may change what they get.
 */
package com.fenleza.filter.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;

public final class ColorFilterHelper
{
	/*
	 * Vignette
	 */
	public static Bitmap createVignetteBitmap(int borderLengthInt)
	{
		// borderLengthInt must be positive, because Bitmap.createBitmap rejects a zero or negative
		// size with an IllegalArgumentException; ARGB_8888 keeps the alpha channel that the
		// overlay depends on.
		final Bitmap helperBitmap = Bitmap.createBitmap(borderLengthInt, borderLengthInt, Bitmap.Config.ARGB_8888);
		final Canvas helperCanvas = new Canvas(helperBitmap);

		//create a radial shader for drawVignette.
		final float borderLengthFloat = (float)borderLengthInt;
		final float center = 0.50f * borderLengthFloat;
		// The radius reaches past the corners. For a side of 1000 the center is at 500 and the
		// radius is 733. A corner lies about 707 from the center, 0.965 of the radius, between the
		// last two stops. An edge midpoint lies 500 away, 0.68 of the radius, inside the ramp that
		// starts at the 0.6 stop.
		final float radius = 0.733f * borderLengthFloat;
		final int[]   colors = new int[]{0x00FFFFFF, 0x00000000, 0xAA000000, 0xDD000000};
		// Stops pair with colors by position: everything within 60% of the radius stays fully
		// transparent, then alpha ramps up through the 0.9 stop to the darkest value at the rim.
		final float[] stops  = new float[]{0f, 0.6f, 0.9f, 1f};
		// CLAMP would repeat the last color beyond the radius, but with the radius above no pixel
		// of the square lies that far out.
		final RadialGradient shader = new RadialGradient(center, center, radius, colors, stops, Shader.TileMode.CLAMP);

		//initialize a paint's brush for drawing with the shader.
		final Paint filterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		filterPaint.setStyle(Paint.Style.FILL);
		// Dithering lessens visible banding across the wide, gradual alpha ramp.
		filterPaint.setDither(true);
		filterPaint.setFilterBitmap(true);
		filterPaint.setShader(shader);

		//draw to the helper bitmap the radial shader by using the paint brush.
		helperCanvas.drawPaint(filterPaint);

		//release the shader from the paint brush.
		filterPaint.setShader(null);

		return helperBitmap;
	}

	/*
	 * Color Matrices for Color Filters
	 */
	public static float[] getColorMatrix(int restorePosition) {
		// Each row of the 4x5 array computes one output channel, in the order red, green, blue,
		// alpha, as a*R + b*G + c*B + d*A + e, with e in 0..255 units. Android's ColorMatrix
		// clamps the result to 0..255 when it is applied. The alpha row is the identity in every
		// preset.
		switch(restorePosition) {
			// Worked example for preset 0: a red value of 200 becomes 1.3 * 200 - 8.25 = 251.75,
			// while 255 gives 323.25 and clamps to 255, so bright reds saturate.
			case 0:
				return new float[]{
						1.3000F, 0.0000F, 0.0000F, 0.0000F, -8.2500F,
						0.0000F, 1.1050F, 0.0000F, 0.0000F, -8.2500F,
						0.0000F, 0.0000F, 0.9750F, 0.0000F, -8.2500F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 1:
				return new float[]{
						1.2000F, 0.0000F, 0.0000F, 0.0000F, -25.5000F,
						0.0000F, 1.2000F, 0.0000F, 0.0000F, -25.5000F,
						0.0000F, 0.0000F, 1.0360F, 0.0000F, -25.5000F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 2:
				return new float[]{
						1.1000F, 0.2050F, 0.0310F, 0.0000F, -30.0000F,
						0.1370F, 1.2000F, 0.0310F, 0.0000F, -25.0000F,
						0.1370F, 0.2050F, 1.0320F, 0.0000F, -46.6650F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 3:
				return new float[]{
						1.0350F, 0.0000F, 0.0000F, 0.0000F,  3.8750F,
						0.0000F, 1.4950F, 0.0000F, 0.0000F, -42.1250F,
						0.0000F, 0.0000F, 1.0350F, 0.0000F,  3.8750F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 4:
				return new float[]{
						1.2160F, 0.0760F, 0.0110F, 0.0000F, -29.4100F,
						0.0280F, 1.0260F, 0.0110F, 0.0000F, -19.5100F,
						0.0280F, 0.0760F, 1.4370F, 0.0000F, -78.9090F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 5:
				return new float[]{
						0.8720F, 0.2140F, 0.0170F, 0.0000F, -18.8200F,
						0.0440F, 1.4100F, 0.0170F, 0.0000F, -74.0200F,
						0.0440F, 0.2140F, 0.9370F, 0.0000F, -64.8200F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 6:
				return new float[]{
						1.5500F, 0.0000F, 0.0000F, 0.0000F, -50.1250F,
						0.0000F, 1.3950F, 0.0000F, 0.0000F, -60.1250F,
						0.0000F, 0.0000F, 2.3250F, 0.0000F, -160.125F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F
				};
			case 7:
				return new float[]{
						0.9600F, 0.0000F, 0.0000F, 0.0000F,   5.0000F,
						0.0000F, 1.3200F, 0.0000F, 0.0000F, -45.5000F,
						0.0000F, 0.0000F, 1.5600F, 0.0000F, -95.5000F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,   0.0000F
				};
			case 8:
				// All three rows are equal, so the output is gray: R=G=B=100 gives 0.277*100 +
				// 0.929*100 + 0.094*100 - 18.25 = 111.75 in every channel.
				return new float[]{
						0.2770F, 0.9290F, 0.0940F, 0.0000F, -18.2500F,
						0.2770F, 0.9290F, 0.0940F, 0.0000F, -18.2500F,
						0.2770F, 0.9290F, 0.0940F, 0.0000F, -18.2500F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 9:
				return new float[]{
						1.6800F, 0.0000F, 0.0000F, 0.0000F, -71.0000F,
						0.0000F, 1.8200F, 0.0000F, 0.0000F, -81.0000F,
						0.0000F, 0.0000F, 1.5400F, 0.0000F,  -1.0000F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,   0.0000F,
				};
			case 10:
				return new float[]{
						1.2150F, 0.0000F, 0.0000F, 0.0000F, -14.6250F,
						0.0000F, 1.6200F, 0.0000F, 0.0000F, -74.6250F,
						0.0000F, 0.0000F, 1.0800F, 0.0000F,  -4.6250F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,   0.0000F,
				};
			case 11:
				return new float[]{
						1.5600F, 0.0000F, 0.0000F, 0.0000F, -40.5000F,
						0.0000F, 1.4400F, 0.0000F, 0.0000F, -40.5000F,
						0.0000F, 0.0000F, 1.3200F, 0.0000F, -40.5000F,
						0.0000F, 0.0000F, 0.0000F, 1.0000F,   0.0000F,
				};
			case 12:
				return new float[]{
						0.8680F, 0.400F, 0.0270F, 0.0000F, -8.350F,
						0.1080F, 1.242F, 0.0270F, 0.0000F, -56.450F,
						0.1080F, 0.400F, 0.5980F, 0.0000F, -8.350F,
						0.0000F, 0.000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 13:
				return new float[]{
						0.9840F, 0.350F, 0.0310F, 0.0000F, -7.050F,
						0.1220F, 1.082F, 0.0310F, 0.0000F, -7.050F,
						0.1220F, 0.350F, 0.6770F, 0.0000F, -7.050F,
						0.0000F, 0.000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 14:
				return new float[]{
						0.9400F, 0.352F, 0.0230F, 0.0000F, -8.175F,
						0.0780F, 1.500F, 0.0230F, 0.0000F, -50.025F,
						0.0780F, 0.352F, 0.7880F, 0.0000F, -1.425F,
						0.0000F, 0.000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 15:
				return new float[]{
						0.7380F, 0.604F, 0.0520F, 0.0000F, 2.605F,
						0.1380F, 1.384F, 0.0520F, 0.0000F, -45.395F,
						0.1380F, 0.604F, 0.7120F, 0.0000F, -27.395F,
						0.0000F, 0.000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 16:
				return new float[]{
						1.1650F, 0.395F, 0.0600F, 0.0000F, -79.807F,
						0.2650F, 0.796F, 0.0600F, 0.0000F, -10.507F,
						0.2650F, 0.395F, 0.6600F, 0.0000F, -33.607F,
						0.0000F, 0.000F, 0.0000F, 1.0000F,  0.0000F,
				};
			case 17:
				return new float[]{
						0.7190F, 0.390F, 0.0300F, 0.0000F, -5.399F,
						0.0890F, 1.209F, 0.0300F, 0.0000F, -55.799F,
						0.0890F, 0.390F, 0.6600F, 0.0000F, -5.399F,
						0.0000F, 0.000F, 0.0000F, 1.0000F,  0.0000F,
				};
			// Any index outside 0..17, negative ones included, yields the identity matrix, which
			// leaves colors unchanged.
			default:
				return new float[] {
						1.0000f, 0.0000f, 0.0000f, 0.0000f, 0.0000f,
						0.0000f, 1.0000f, 0.0000f, 0.0000f, 0.0000f,
						0.0000f, 0.0000f, 1.0000f, 0.0000f, 0.0000f,
						0.0000f, 0.0000f, 0.0000f, 1.0000f, 0.0000f,
				};
		}
	}

	/**
	 * Returns the label for the same index that getColorMatrix takes, so the two switches must
	 * keep matching case numbers when presets are added or reordered.
	 */
	public static String getFilterName(int restorePosition)
	{
		switch(restorePosition)
		{
			case 0:
				return "AOLDE";
			case 1:
				return "BRIN";
			case 2:
				return "CLOKE";
			case 3:
				return "DUlTER";
			case 4:
				return "ELSHU";
			case 5:
				return "FULING";
			case 6:
				return "GLEAR";
			case 7:
				return "HOMO";
			case 8:
				return "INAY";
			case 9:
				return "JOGO";
			case 10:
				return "KLONA";
			case 11:
				return "LONINA";
			case 12:
				return "MESHA";
			case 13:
				return "NAGO";
			case 14:
				return "OREGON";
			case 15:
				return "PUBE";
			case 16:
				return "QUOKA";
			case 17:
				return "ROSHA";
			default:
				return "Filter";
		}
	}
}
