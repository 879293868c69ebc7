package com.fenleza.color.gradient;

import com.fenleza.color.palette.GradientPresets;
import com.fenleza.color.widget.ColorStop;

import java.util.ArrayList;
import java.util.Collections;

/**
 *
 *	### extends ColorStyle, extends LinearGradientBase
 *
 */
public final class SerializableGradient extends LinearGradientBase {

//################
//################
//## create method

	private SerializableGradient() {
		//-- initialize stops
		stops = GradientPresets.createDefaultStops();
	}

	public static SerializableGradient createDefault() {
		return new SerializableGradient();
	}

	/**
	 * Takes its own list and Angle, so later changes to the source's list or angle do not reach
	 * this copy.
	 */
	private SerializableGradient(final LinearGradientBase source) {
		stops = source.copyStops();
		angle = source.copyAngle();
	}

	public static SerializableGradient copyOf(final LinearGradientBase source) {
		return new SerializableGradient(source);
	}

	/**
	 * Format is "color,position&...&lgDirN", as toDataString writes it. Null input or fewer than two
	 * stops falls back to preset stops; the angle stays 0 when the lgDir token is absent.
	 */
	private SerializableGradient(final String gradientColorIntStrings) {
		//-- parse arguments
		if (	gradientColorIntStrings != null
			 && gradientColorIntStrings.split("&") != null
				) {
			
			String[] colorIntStrings = gradientColorIntStrings.split("&");
			String lastColorStringWithDegrees = colorIntStrings[colorIntStrings.length-1];
			//---- parse angle
			int degrees = 0;
			if (lastColorStringWithDegrees.startsWith("lgDir")) {
				degrees = Integer.parseInt(lastColorStringWithDegrees.substring(5));
			}
			angle.setDegrees(degrees);
			
			//---- parse stops
			final int stopCount;
			if (lastColorStringWithDegrees.startsWith("lgDir")) {
				stopCount = colorIntStrings.length-1;
			}
			else {
				stopCount = colorIntStrings.length;
			}
			
			if ( stopCount >= 2 ) {
				stops = new ArrayList<ColorStop>();
				for (int i=0; i<stopCount; i++) {
					final String colorStopString = colorIntStrings[i];
					// A non-numeric color or position throws NumberFormatException out of fromString.
					String colorAndPositionStrings[] = colorStopString.split(",");
					stops.add(
							new ColorStop(
									Integer.parseInt(colorAndPositionStrings[0]),
									Float.parseFloat(colorAndPositionStrings[1])
							)
					);
				}
			}
		}
		
		//-- initialize stops
		stops =
				(stops != null)
				? stops
				: GradientPresets.createDefaultStops();
	}

	public static SerializableGradient fromString(final String gradientColorIntStrings) {
		return new SerializableGradient(gradientColorIntStrings);
	}


//##########################
//##########################
//## methods

	@Override
	public final int getStyle() {
		// No ColorStyle.is test matches code 3.
		return 3;
	}

	//set stops from copies of the given list, sorted
	public final void setStops(final ArrayList<ColorStop> colorsList) {
		// Reuses the same list object and sorts it with the shared comparator; the shader is not
		// rebuilt.
		stops = (stops != null) ? stops : new ArrayList<ColorStop>();
		stops.clear();
		final int size = colorsList.size();
		for (int i=0; i<size; i++) {
			stops.add(new ColorStop(colorsList.get(i)));
		}
		Collections.sort(stops, getSettings());
	}

	public final String toDataString() {
		// Example: two stops give "5,0.0&7,1.0&lgDir45", which fromString reads back.
		String r = "";
		final int stopsCount = stops.size();
		for (int i=0; i<stopsCount; i++) {
			ColorStop stop = stops.get(i);
			r += stop.color;
			r += ",";
			r += stop.position;
			r += "&";
		}
		
		r += "lgDir"+angle.degrees;
		return r;
	}
}
