/*
 * Builds a three-stop gradient around one hue: the stops at positions 0, 0.5 and 1 take the lower,
 * center and upper hue at the current saturation and full brightness. setHue and setSaturation
 * store the new setting and rebuild the stops at once. The shader in the base class is refreshed
 * only by a later resize, setAngle or rotateBy.
 */
package com.fenleza.color.gradient;

import android.graphics.Color;

import com.fenleza.color.widget.ColorStop;

import java.util.ArrayList;

/**
 *
 *	### extends ColorStyle, extends LinearGradientBase
 *
 */
public final class HsvGradient extends LinearGradientBase {

//##################
//##################
//## private constructor

	private HsvGradient(final char ch) {
		// Starts at hue 230 with angle 0, which the base class draws from top to bottom.
		hue = HueRange.create(230);
		saturation = new Saturation(0.5f);

		angle.setDegrees(0);//default vertical direction
		rebuildStops();
	}

	public static HsvGradient create() {
		return new HsvGradient();
	}
	
	public static HsvGradient createDefault() {
		return new HsvGradient();
	}


//##############
//##############
//## constructor

	private HsvGradient() {
		this('\0');//-- to differentiate constructors, and the literal for transfer to that constructor doesn't matter
	}


//########################
//########################
//## rebuilding stops

	private void rebuildStops() {
		// The list is reused and cleared, so exactly three stops remain after each rebuild.
		stops = (stops != null) ? stops : new ArrayList<ColorStop>();
		stops.clear();
		final float[] hsv = {0,0,0};

		//stop 1, lower hue
		hsv[0] = hue.getLower();
		hsv[1] = saturation.value;
		hsv[2] = 1;
		stops.add(ColorStop.of(Color.HSVToColor(hsv), 0));

		//stop 2, hue
		hsv[0] = hue.hue;
		hsv[1] = saturation.value;
		hsv[2] = 1;
		stops.add(ColorStop.of(Color.HSVToColor(hsv), 0.5f));

		//stop 3, upper hue
		hsv[0] = hue.getUpper();
		hsv[1] = saturation.value;
		hsv[2] = 1;
		stops.add(ColorStop.of(Color.HSVToColor(hsv), 1));
	}

	public final void setHue(int h) {
		hue.hue = h;
		rebuildStops();
	}

	public final void setSaturation(float s) {
		saturation.value = s;
		rebuildStops();
	}

//###################
//###################
//## static classes

	public static final class HueRange {
		//-- constant
		//- 360/14 degrees
		private static final int halfStep = Math.round(360f/14f);
		
		private HueRange(final int hue) {
			this.hue = hue;
		}

		public static HueRange create(final int hue) {
			return new HueRange(hue);
		}

		int hue = 0;

		public final int getLower() {
			// halfStep is round(360/14) = 26. Adding 360 keeps Java's remainder non-negative, so
			// hue 10 gives a lower bound of 344 rather than -16.
			return (hue - halfStep + 360) % 360;
		}

		public final int getUpper() {
			// Wraps past 360, so hue 350 gives an upper bound of 16.
			return (hue + halfStep) % 360;
		}
	}

	public static final class Saturation {
		Saturation(float f) {value = 0.5f;}
		public float value = 0;//[0, 1]
	}


//##############
//##############
//## overrides

	@Override
	public final int getStyle() {
		return 1;
	}

//##################
//##################
//## user's settings

	private HueRange hue 				= null;
	public Saturation saturation 		= null;

}
