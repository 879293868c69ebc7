/*
 * Maps preset type ids to width:height pairs, to versions of them swapped by orientation, and to a
 * height-over-width number. Unknown ids give null pairs and the value 1.
 */
package com.fenleza.common.widget;

public final class RatioPresets {
	public static AspectRatio getRatio (int pType) {
		// Any type without a case below, including ORIENTATION_PORTRAIT's value 1, returns null.
		AspectRatio ret = null;
		switch (pType) {
			case RATIO_SQUARE:
				ret = new AspectRatio (1f, 1f);
				break;
			case RATIO_4X5_4TO5:
				ret = new AspectRatio (4f, 5f);
				break;
			case RATIO_3X4_3TO4:
				ret = new AspectRatio (3f, 4f);
				break;
			case RATIO_5X7_5TO7:
				ret = new AspectRatio (5f, 7f);
				break;
			case RATIO_2X3_2TO3:
				ret = new AspectRatio (2f, 3f);
				break;
			case RATIO_3X5_3TO5:
				ret = new AspectRatio (3f, 5f);
				break;
			case RATIO_9X16_16TO9:
				ret = new AspectRatio (9f, 16f);
				break;
		}
		return ret;
	}


	public static AspectRatio getOrientedRatio (int pType, int pOrientation) {
		AspectRatio ret = getRatio (pType);
		// An unknown type returns null before the orientation is looked at.
		if (ret == null) {
			return null;
		}
		switch (pOrientation) {
			case ORIENTATION_PORTRAIT:
				break;
			default:
				// any other orientation swaps the sides
				ret = new AspectRatio (ret.height, ret.width);
				break;
		}
		return ret;
	}


	public static float getRatioValue (int pType) {
		float ret = 1f;
		AspectRatio ar = getRatio (pType);
		if (ar != null) {
			// Height over width: RATIO_4X5_4TO5 gives 1.25 and RATIO_9X16_16TO9 gives about 1.78,
			// while unknown types keep 1, the same as square.
			ret = ar.height / ar.width;
		}
		return ret;
	}

	public static final int ORIENTATION_PORTRAIT = 1;

	public static final int RATIO_SQUARE = 2;
	public static final int RATIO_4X5_4TO5 = 3;
	public static final int RATIO_3X4_3TO4 = 4;
	public static final int RATIO_5X7_5TO7 = 5;
	public static final int RATIO_2X3_2TO3 = 6;
	public static final int RATIO_3X5_3TO5 = 7;
	public static final int RATIO_9X16_16TO9 = 8;
}
