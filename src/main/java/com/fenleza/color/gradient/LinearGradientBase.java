/*
 * Holds the color stops and angle shared by the linear gradient styles and turns them into an
 * Android LinearGradient. calcEndpoints maps the angle onto a w by h rectangle as a start and end
 * point on a line through its center. createShader then passes those points and the stops to
 * GradientFactory, so calcEndpoints must run first; resize, setAngle and rotateBy do both.
 * applyToPaint builds a separate shader from fresh endpoints and leaves the cached ones unchanged.
 */
package com.fenleza.color.gradient;

import android.graphics.LinearGradient;
import android.graphics.Paint;

import com.fenleza.color.palette.GradientFactory;
import com.fenleza.color.widget.ColorStop;
import com.fenleza.color.widget.ColorStopComparator;
import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

/**
 *
 *	### extends ColorStyle
 *
 *	#### (direct)sub-classes
 *	-	HsvGradient
 *	-	IndexedGradient
 *	-	SerializableGradient
 *
 *		--	it contains colors and angle of a customized gradient-color setting
 *
 */
public abstract class LinearGradientBase extends ColorStyle {
	protected ArrayList<ColorStop> stops 	= null;
	protected Angle				   angle 	= null;

	protected LinearGradientBase() {
		angle = new Angle(0);
	}


//###############
//###############
//## for resizes

	private		GradientEndpoints endpoints 	= null;
	/**
	 * Stays null until createShader runs, so getShader returns null before the first resize or
	 * sized setup.
	 */
	protected LinearGradient 	  shader 		= null;//not yet be computed

	public final LinearGradient getShader() {
		return shader;
	}

	public final void resize(final float w, final float h) {
		recompute(w, h);
	}

	private void recompute(final float w, final float h) {
		calcEndpoints(w, h);
		createShader();
	}

	public final void calcEndpoints(final float w, final float h) {
		endpoints 			= (endpoints == null) ? new GradientEndpoints() : endpoints;
		fillEndpoints(endpoints, 0, 0, w, h);
	}

	public final void createShader() {
		shader = GradientFactory.createLinearGradient(
				endpoints.startX,
				endpoints.startY,
				endpoints.endX,
				endpoints.endY,
				stops
		);
	}

	final class GradientEndpoints {
		public float startX = 0;
		public float startY = 0;
		public float endX   = 0;
		public float endY   = 0;

		private GradientEndpoints() { }

		public final void set(final float sx, final float sy, final float ex, final float ey) {
			startX = sx;
			startY = sy;
			endX   = ex;
			endY   = ey;
		}
	}

	private void fillEndpoints(
			GradientEndpoints g,
			final float left,
			final float top,
			final float right,
			final float bottom
	) {
		final float centerX = (right + left) * 0.5f;
		final float centerY = (bottom + top) * 0.5f;

		//[0, 360)
		final int degrees_for_trigonometry = angle.degrees;

		// Right angles are set directly, with y growing downward: 0 runs top to bottom, 180 bottom
		// to top, 90 right to left and 270 left to right. This keeps the tangent below and the
		// division by the slope finite.
		if (degrees_for_trigonometry == 0) {
			g.set(centerX, top, centerX, bottom);
		}
		else if (degrees_for_trigonometry == 180) {
			g.set(centerX, bottom, centerX, top);
		}
		else if (degrees_for_trigonometry == 90) {
			g.set(right, centerY, left, centerY);
		}
		else if (degrees_for_trigonometry == 270) {
			g.set(left, centerY, right, centerY);
		}
		else {
			//<Tangent>
			//	y = mx + c
			//
			//<Trigonometric functions>
			//	tan(ø - 90°) = m
			final double u = degrees_for_trigonometry - 90;
			// The gradient line has slope tan(degrees - 90) and passes through the center.
			// Example: 45 degrees on a 200 by 100 box gives center (100, 50), m = -1 and c = 150.
			final float m = (float)Math.tan(u * Math.PI/180d);
			
			//the line pass through the center-point of rectangle, center=(centerX, centerY). 
			final float c = centerY - m*centerX;
			DebugLog.info("CheckRotateColor", "m = " + m + ", c = " + c);

			if (degrees_for_trigonometry > 0 && degrees_for_trigonometry < 90) {
				// The line meets the top edge at xTop, and when that point is within the right
				// edge the endpoints sit on the top and bottom. In the example xTop = 150 and dx =
				// 50, giving (150, 0) to (50, 100).
				final float xTop = (top - c)/m;
				DebugLog.info("CheckRotateColor", "case for 0 ~ 90: x = "+xTop);
				
				if (xTop <= right) {
					final float dx = xTop - centerX;
					DebugLog.info("CheckRotateColor", "x <= xLimit, dx = "+dx);
					g.set(centerX + dx, top, centerX - dx, bottom);
				}
				else {
					// Otherwise the line leaves through the sides. At 80 degrees on the same box
					// xTop is about 384, past 200, so dy is about -17.6 and the points are (200,
					// 32.4) and (0, 67.6).
					final float dy = m*right + c - centerY;
					DebugLog.info("CheckRotateColor", "x > xLimit, dy = "+dy);
					g.set(right, centerY + dy, left, centerY - dy);
				}
			}
			else if (90 < degrees_for_trigonometry && degrees_for_trigonometry < 180) {
				// Between 90 and 180 the start lies on the bottom edge, or on the right side when
				// the line crosses it first.
				final float xBottom = (bottom - c)/m;
				if (xBottom <= right) {
					final float dx = xBottom - centerX;
					g.set(centerX + dx, bottom, centerX - dx, top);
				}
				else {
					final float dy = m*right + c - centerY;
					g.set(right, centerY + dy, left, centerY - dy);
				}
			}
			else if (180 < degrees_for_trigonometry && degrees_for_trigonometry < 270) {
				final float xBottom = (bottom - c)/m;
				DebugLog.info("CheckRotateColor", "case for 180 ~ 270: x = "+xBottom);
				
				// Between 180 and 270 the start is on the bottom edge, unless the crossing falls
				// left of the left edge; then it is on the left side.
				if (xBottom >= left) {
					final float dx = xBottom - centerX;
					DebugLog.info("CheckRotateColor", "x <= xLimit, dx = "+dx);
					g.set(centerX + dx, bottom, centerX - dx, top);
				}
				else {
					final float dy = m*left + c - centerY;
					DebugLog.info("CheckRotateColor", "x > xLimit, dy = "+dy);
					g.set(left, centerY + dy, right, centerY - dy);
				}
			}
			else {
				final float xTop = (top - c)/m;
				if (xTop >= left) {
					final float dx = xTop - centerX;
					g.set(centerX + dx, top, centerX - dx, bottom);
				}
				else {
					final float dy = m*left + c - centerY;
					g.set(left, centerY + dy, right, centerY - dy);
				}
			}
		}//end else
	}

//##################################
//##################################

	protected final Angle copyAngle() {
		return Angle.create(angle.degrees);
	}

	//sets the angle by its step, each step is 5 degrees
	public final void setAngle(final int angleStep, final float w, final float h) {
		// Writes step and degrees directly rather than through setDegrees, so degrees stays in [0,
		// 360) only for steps 0 to 71.
		angle.step = angleStep;
		angle.degrees = angle.step * 5;
		recompute(w, h);
	}

	public static interface OnAngleChangeListener {
		public abstract void onAngleChanged(int step);
	}
		public final int getStepIndex()	{return angle.step;}
		public final int getAngle()		{return angle.degrees;}

	public final void rotateBy(final int degrees, final float w, final float h) {
		// Goes through setDegrees, so the sum wraps into [0, 360) and step follows.
		angle.setDegrees(angle.degrees + degrees);
		recompute(w, h);
	}


//###################################
//###################################
//## applyToPaint()

	public final void applyToPaint(final Paint paint, final float w, final float h) {
		paint.setShader(buildShader(new GradientEndpoints(), w, h));
	}

	private LinearGradient buildShader(GradientEndpoints g, float w, float h) {
		fillEndpoints(g, 0, 0, w, h);
		return GradientFactory.createLinearGradient(g.startX, g.startY, g.endX, g.endY, stops);
	}


//###################
//###################
//## settings related

	protected ColorStopComparator settings = null;

	protected final ColorStopComparator getSettings() {
		settings = (settings == null) ? new ColorStopComparator() : settings;
		return settings;
	}


//##########################
//##########################
//## get stops, copy stops

	public final ArrayList<ColorStop> copyStops() {
		ArrayList<ColorStop> colors = new ArrayList<ColorStop>();
		// Each stop is copied with ColorStop.copyOf, while getStops hands out the live list
		// itself.
		for (int i=0; i<stops.size(); i++) {
			colors.add(ColorStop.copyOf(stops.get(i)));
		}
		return colors;
	}

	public final ArrayList<ColorStop> getStops() {
		return this.stops;
	}


//#########################
//#########################
//## static classes

	public static final class Angle {
		int degrees		= 0;//for trigonometric functions
		int step		= 0;//to adjust gradient-direction, with each step for 5 degree

		Angle(final int angle) {
			setDegrees(angle);
		}

		public static Angle create(final int angle) {
			return new Angle(angle);
		}

		public final void setDegrees(final int angle) {
			// Java's remainder keeps the sign, so -30 stays -30 here and the next line makes it
			// 330. step is then 66, and a value that is not a multiple of 5, such as 47, truncates
			// to step 9.
			degrees = angle % 360;
			degrees = (degrees < 0) ? degrees + 360 : degrees;
			
			//compute step
			step = degrees / 5;
		}
		
		//returns a new Angle with the same degrees
			@Override
			public final Object clone() {
				return Angle.create(this.degrees);
			}
	}

	/** Holds a list of color stops and an int value */
	public static final class ColorStops {
		public int					version = 0;
		public ArrayList<ColorStop>	colors 	= null;

		private ColorStops(ArrayList<ColorStop> colors) {
			// version starts at 0; IndexedGradient reads it as the angle in degrees.
			version = 0;
			this.colors = colors;
		}

		public static ColorStops create(ArrayList<ColorStop> colors) {
			return new ColorStops(colors);
		}
	}

}
