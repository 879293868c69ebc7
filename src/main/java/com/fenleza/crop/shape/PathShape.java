/*
 * Describes a crop region whose outline is one of a fixed set of paths, and turns a numeric shape
 * type into that path and its proportions. PathShape holds a public type and its bounds, and copy
 * and clone both build a new instance through the private constructor. ShapeFactory is stateless.
 * Its createPath draws each outline at the origin, scales it from the given rect's width (and for
 * some types its height), then shifts it by the rect's left and top. Its getRatio returns the
 * width-to-height proportions for a type, so a rect sized with that ratio lets the curved and
 * width-only outlines fill the rect.
 */
package com.fenleza.crop.shape;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.fenleza.common.widget.AspectRatio;

public final class PathShape extends CropRegion {
	/**
	 * Public and mutable, so any holder can change it. The private constructor carries it over, so
	 * copies keep it.
	 */
	public int type = 0;

	public PathShape () {
		super ();
		// Repeats the field initializer, so a new instance has type 0 whichever initializer is
		// edited.
		type = 0;
		// The cast makes the call bind to the setBounds that takes a Rect.
		setBounds ((Rect)null);
	}

	/**
	 * Backs copy(). It takes over type and whatever getBounds returns from the source.
	 */
	private PathShape (PathShape shape) {
		super ();
		type = shape.type;
		// The copy gets whatever getBounds returns for the source. Whether that is shared or a
		// separate Rect depends on the base class.
		setBounds (shape.getBounds());
	}

	/**
	 * Covariant-free copy: it returns the CropRegion type, and callers that need type must cast
	 * back to PathShape.
	 */
	@Override
	public final CropRegion copy () {return new PathShape (this);}

// -
	@Override
	public final int getShapeType() {return 1;}

// ---- Cloneable
	@Override
	public final Object clone () {
		// Delegates to copy rather than super.clone, so no Object field-by-field clone takes place
		// and the result is a PathShape built by the private constructor.
		return copy ();
	}

	/**
	 * Holds no state. Both methods are static and build a new object on every call.
	 */
	public static final class ShapeFactory {
		/**
		 * Returns a new Path each call. Any pathType without a case falls to default and comes
		 * back as an empty Path. Each case draws in local coordinates starting at (0,0), and the
		 * closing offset moves the outline into displayRect. For example, a rect with left 10 and
		 * top 20 shifts every point by (10,20).
		 */
		public static Path createPath (int pathType, RectF displayRect) {
			final Path shapeToolMaskPath = new Path ();

			switch (pathType) {
				// addOval uses the whole rect, so this is the one case that follows any width and
				// height without needing getRatio. Its ratio stays at the 1:1 default.
				case 0: {
					// circle
					shapeToolMaskPath.addOval (displayRect, Path.Direction.CW);
				} break;

				// Only the width is read, so the height in displayRect has no effect. For width
				// 200, the path starts at (100, 34.6) and its lowest point is y = 0.876*200 =
				// 175.2. That is just under the 1:0.88 ratio's 176.
				case 1: {
					// heart
					final float base = displayRect.width();

					shapeToolMaskPath.moveTo	(base*0.5f , base*0.173f);
					shapeToolMaskPath.cubicTo	(base*0.647f,base*(-0.100f),
												 base*(1.012f),base*(-0.04f),base*(0.996f) , base*(0.309f));
					// The two quadTo calls mirror each other about x = 0.5*base (0.974 versus
					// 0.026, 0.996 versus 0.004), which keeps the outline symmetric.
					shapeToolMaskPath.quadTo	(base*(0.974f) , base*(0.647f) , base*(0.5f) , base*(0.876f));
					shapeToolMaskPath.quadTo	(base*(0.026f) , base*(0.647f) , base*(0.004f) , base*(0.309f));
					shapeToolMaskPath.cubicTo	(base*(-0.012f),base*(-0.04f),
												 base*(0.353f) , base*(-0.1f),base*(0.5f) , base*(0.173f));
					shapeToolMaskPath.close		();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				// Uses only the width. The oval is w by 0.8125w, and the tail reaches y = 0.925w
				// at its tip.
				case 2: {
					// speech bubble, tail pointing down-left
					final float w = displayRect.width();

					// Android angles run clockwise from the positive x axis because y points down.
					// Starting at 70 degrees and sweeping -250 runs counterclockwise over the top
					// and ends at 180 degrees, the left point (0, 0.40625w).
					shapeToolMaskPath.arcTo		(new RectF(w*0f,w*0f,w*1f,w*0.8125f), 70f, -250f);
					// The tail runs from the arc's left end down to its tip at (0.57w, 0.925w).
					shapeToolMaskPath.quadTo	(0f, w*0.7f, w*0.57f , w*0.925f);
					shapeToolMaskPath.cubicTo	(w*0.725f,w*0.975f , w*0.53f,w*0.830f , w*0.665f,w*0.790f);
					// The cubic ends at (0.665w, 0.790w), next to the arc's start point at 70
					// degrees: x = 0.5w + 0.5w*cos70 ≈ 0.671w, y = 0.40625w + 0.40625w*sin70 ≈
					// 0.788w. Close then adds only a short joining line.
					shapeToolMaskPath.close ();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 3: {
					// speech bubble, tail pointing down-right
					final float w = displayRect.width();

					// Mirror of case 2 about x = 0.5w. Starting at 110 degrees and sweeping +250
					// ends at 360, the right point (w, 0.40625w).
					shapeToolMaskPath.arcTo		(new RectF(w*0f,w*0f,w*1f,w*0.8125f), 110f, 250f);
					// Each x here is 1 minus the matching x in case 2 (0.43 = 1 - 0.57, 0.275 = 1
					// - 0.725), so the tail falls on the other side.
					shapeToolMaskPath.quadTo	(w*1f, w*0.7f, w*0.43f , w*0.925f);
					shapeToolMaskPath.cubicTo	(w*0.275f,w*0.975f , w*0.47f,w*0.830f , w*0.335f,w*0.790f);
					shapeToolMaskPath.close ();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);
				} break;

				case 4: {
					// five-pointed star with rounded tips
					final float base = displayRect.width()/0.930f;

					// base = width/0.930. For width 93, base is 100. Every quadTo control point is
					// a vertex of the sharp star in case 12, such as (0.669, 0.293) or (1.0,
					// 0.363). The curve passes inside each vertex, which rounds it off.
					shapeToolMaskPath.moveTo	(base*0.45243454f, base*0.08246555f);
					shapeToolMaskPath.quadTo	(base*0.5f, base*0f, base*0.54756546f, base*0.08246555f);
					shapeToolMaskPath.lineTo	(base*0.62143457f, base*0.21053445f);//中间凹点
					shapeToolMaskPath.quadTo	(base*0.669f, base*0.293f, base*0.76214004f, base*0.3126973f);
					shapeToolMaskPath.lineTo	(base*0.90686f, base*0.34330273f);
					shapeToolMaskPath.quadTo	(base*1.0f, base*0.363f, base*0.936439f, base*0.43387336f);
					shapeToolMaskPath.lineTo	(base*0.837561f, base*0.54412663f);//中间凹点
					shapeToolMaskPath.quadTo	(base*0.774f, base*0.615f, base*0.78383434f, base*0.7096907f);
					shapeToolMaskPath.lineTo	(base*0.79916567f, base*0.85730934f);
					shapeToolMaskPath.quadTo	(base*0.809f, base*0.952f, base*0.72207487f, base*0.9131791f);
					shapeToolMaskPath.lineTo	(base*0.58692515f, base*0.85282093f);//中间凹点
					shapeToolMaskPath.quadTo	(base*0.5f, base*0.814f, base*0.41307488f, base*0.85282093f);
					shapeToolMaskPath.lineTo	(base*0.27792513f, base*0.9131791f);
					shapeToolMaskPath.quadTo	(base*0.191f, base*0.952f, base*0.20083435f, base*0.85730934f);
					shapeToolMaskPath.lineTo	(base*0.21616565f, base*0.7096907f);//中间凹点
					shapeToolMaskPath.quadTo	(base*0.226f, base*0.615f, base*0.16243896f, base*0.54412663f);
					shapeToolMaskPath.lineTo	(base*0.06356104f, base*0.4338734f);
					shapeToolMaskPath.quadTo	(base*0f, base*0.363f, base*0.09313999f, base*0.34330273f);
					shapeToolMaskPath.lineTo	(base*0.23786001f, base*0.3126973f);//中间凹点
					shapeToolMaskPath.quadTo	(base*0.331f, base*0.293f, base*0.37856546f, base*0.21053445f);
					shapeToolMaskPath.close		();
					// The curves never reach the control points at 0 and 1.0, so the outline is
					// narrower than base. The shift of 0.035*base left and 0.04*base up (3.5 and 4
					// for width 93) moves it back toward the rect's corner.
					shapeToolMaskPath.offset (displayRect.left - 0.035f*base, displayRect.top - base*0.04f);
				} break;

				case 5: {
					// pentagon with rounded corners
					final float base = displayRect.width()/0.960f;

					// base = width/0.960. The quadTo controls are the five outer vertices of the
					// star in case 12, so this is that star's outer pentagon with rounded corners.
					shapeToolMaskPath.moveTo	(base*0.9229617f, base*0.3070702f);
					shapeToolMaskPath.quadTo	(base*1.0f, base*0.363f, base*0.9706341f, base*0.45355764f);
					shapeToolMaskPath.lineTo	(base*0.8383659f, base*0.8614424f);
					shapeToolMaskPath.quadTo	(base*0.809f, base*0.952f, base*0.7138f, base*0.952f);
					shapeToolMaskPath.lineTo	(base*0.2862f, base*0.952f);
					shapeToolMaskPath.quadTo	(base*0.191f, base*0.952f, base*0.16163412f, base*0.8614424f);
					shapeToolMaskPath.lineTo	(base*0.029365886f, base*0.45355764f);
					shapeToolMaskPath.quadTo	(base*0f, base*0.363f, base*0.07703829f, base*0.3070702f);
					shapeToolMaskPath.lineTo	(base*0.4229617f, base*0.0559298f);
					shapeToolMaskPath.quadTo	(base*0.5f, base*0f, base*0.5770383f, base*0.0559298f);
					shapeToolMaskPath.close		();
					// Curves keep the outline inside its control points, so it starts about
					// 0.02*base in from the left and 0.026*base down from the top. The offset
					// subtracts both.
					shapeToolMaskPath.offset (displayRect.left - 0.02f*base, displayRect.top - base*0.026f);
				} break;

				case 6: {
					// upside-down pentagon with rounded corners
					final float base = displayRect.width()/0.960f;

					// Vertical flip of case 5 within a height of 0.952*base: each y is 0.952 minus
					// the case 5 value, for example 0.952 - 0.363 = 0.589.
					shapeToolMaskPath.moveTo	(base*0.7138f, base*0f);
					shapeToolMaskPath.quadTo	(base*0.809f, base*0f, base*0.8383659f, base*0.090557635f);
					shapeToolMaskPath.lineTo	(base*0.9706341f, base*0.49844235f);
					shapeToolMaskPath.quadTo	(base*1.0f, base*0.589f, base*0.9229617f, base*0.64492977f);
					shapeToolMaskPath.lineTo	(base*0.5770383f, base*0.89607024f);
					shapeToolMaskPath.quadTo	(base*0.5f, base*0.952f, base*0.4229617f, base*0.89607024f);
					shapeToolMaskPath.lineTo	(base*0.07703829f, base*0.64492977f);
					shapeToolMaskPath.quadTo	(base*0f, base*0.589f, base*0.029365888f, base*0.49844235f);
					shapeToolMaskPath.lineTo	(base*0.16163412f, base*0.090557635f);
					shapeToolMaskPath.quadTo	(base*0.191f, base*0f, base*0.2862f, base*0f);
					shapeToolMaskPath.close		();
					// The top edge is a straight line at y = 0, so only a horizontal correction is
					// needed here.
					shapeToolMaskPath.offset (displayRect.left - base*0.02f, displayRect.top);
				} break;

				case 7: {
					// hexagon with rounded corners, pointed top
					final float width = displayRect.width();
					// Height is scaled up by 1/0.958 while width is used as given. With the
					// 1.732:1.916 ratio, a rect of 173.2 by 191.6 gives height 200, unit 50 and a
					// half-width of 1.732*50 = 86.6 about centerX 86.6, which spans 0 to 173.2.
					final float height = displayRect.height()/0.958f;
					final float centerX = width*0.5f;
					final float unit = height*0.25f;

					shapeToolMaskPath.moveTo	(-0.3f*unit + centerX, 0.1732f*unit);
					// At its midpoint the top quad reaches y = 0.25*8.66 + 0.5*0 + 0.25*8.66 =
					// 4.33 for unit 50, not the control's 0. The offset below compensates for
					// this.
					shapeToolMaskPath.quadTo	(centerX, 0f, 0.3f*unit + centerX, 0.1732f*unit);
					shapeToolMaskPath.lineTo	(1.432011f*unit + centerX, 0.8267962f*unit);
					shapeToolMaskPath.quadTo	(1.732f*unit + centerX, unit, 1.732f*unit + centerX, 1.3464f*unit);
					shapeToolMaskPath.lineTo	(1.732f*unit + centerX, 2.6536f*unit);
					shapeToolMaskPath.quadTo	(1.732f*unit + centerX, height - unit, 1.432011f*unit + centerX, 3.1732037f*unit);
					shapeToolMaskPath.lineTo	(0.3f*unit + centerX, 3.8267963f*unit);
					shapeToolMaskPath.quadTo	(centerX, height, -0.3f*unit + centerX, 3.8267963f*unit);
					shapeToolMaskPath.lineTo	(-1.432011f*unit + centerX, 3.1732037f*unit);
					shapeToolMaskPath.quadTo	(centerX + -1.732f*unit, height - unit, centerX + -1.732f*unit, 2.6536f*unit);
					shapeToolMaskPath.lineTo	(centerX + -1.732f*unit, 1.3464f*unit);
					shapeToolMaskPath.quadTo	(centerX + -1.732f*unit, unit, -1.432011f*unit + centerX, 0.8267962f*unit);
					shapeToolMaskPath.close		();
					// The upward shift of 0.021*200 = 4.2 moves the top of the curve to about
					// 0.13. The bottom reaches 0.5*191.34 + 0.5*200 - 4.2 ≈ 191.5, close to the
					// rect's 191.6.
					shapeToolMaskPath.offset (displayRect.left, displayRect.top - height*0.021f);
				} break;

				case 8: {
					// hexagon with rounded corners, flat top
					final float width = displayRect.width()/0.958f;
					final float height = displayRect.height();
					final float centerY = height*0.5f;
					final float unit = width*0.25f;

					shapeToolMaskPath.moveTo	(0.8267962f*unit, -1.432011f*unit + centerY);
					shapeToolMaskPath.quadTo	(unit, 0f, 1.3464f*unit, 0f);
					shapeToolMaskPath.lineTo	(2.6536f*unit, 0f);
					shapeToolMaskPath.quadTo	(width - unit, 0f, 3.1732037f*unit, -1.432011f*unit + centerY);
					shapeToolMaskPath.lineTo	(3.8267963f*unit, -0.3f*unit + centerY);
					shapeToolMaskPath.quadTo	(width, centerY, 3.8267963f*unit, 0.3f*unit + centerY);
					shapeToolMaskPath.lineTo	(3.1732037f*unit, 1.432011f*unit + centerY);
					shapeToolMaskPath.quadTo	(width - unit, height, 2.6536f*unit, height);
					shapeToolMaskPath.lineTo	(1.3464f*unit, height);
					shapeToolMaskPath.quadTo	(unit, height, 0.8267962f*unit, 1.432011f*unit + centerY);
					shapeToolMaskPath.lineTo	(unit*0.1732038f, 0.3f*unit + centerY);
					shapeToolMaskPath.quadTo	(0f, centerY, unit*0.1732038f, -0.3f*unit + centerY);
					shapeToolMaskPath.close		();
					shapeToolMaskPath.offset (displayRect.left - width*0.021f, displayRect.top);
				} break;

				case 9: {
					// triangle with rounded corners, pointing up
					final float width = displayRect.width()/0.89f;
					// With the 0.89:0.792 ratio, a rect of 89 by 79.2 gives width 100 and height
					// 86.6.
					final float height = displayRect.height()*0.866f/0.792f;
					final float centerX = width*0.5f;

					shapeToolMaskPath.moveTo	(-0.08660191f*width + centerX, 0.1732038f*height);
					shapeToolMaskPath.quadTo	(width*0f + centerX, 0f, 0.08660191f*width + centerX, 0.1732038f*height);
					shapeToolMaskPath.lineTo	(0.4133981f*width + centerX, 0.8267962f*height);
					shapeToolMaskPath.quadTo	(width, height, 0.3268f*width + centerX, height*1.0f);
					shapeToolMaskPath.lineTo	(-0.3268f*width + centerX, height*1.0f);
					shapeToolMaskPath.quadTo	(0f, height, centerX + -0.4133981f*width, 0.8267962f*height);
					shapeToolMaskPath.close		();
					// For width 100, the top curve peaks at y = 0.5*0.1732*86.6 ≈ 7.5 and moves to
					// about 0.1. The bottom edge at 86.6 moves to 79.2, the rect's height. The
					// vertical shift is based on width, not height.
					shapeToolMaskPath.offset (displayRect.left - 0.055f*width, displayRect.top - width*0.074f);//给定相对位移，是为了使得各图形大致正中
				} break;

				case 10: {
					// triangle with rounded corners, pointing down
					final float width = displayRect.width()/0.89f;
					final float height = displayRect.height()*0.866f/0.792f;
					final float centerX = width*0.5f;

					// The flat top edge lies on y = 0, so only the tip is curved inside its
					// control point (x 50, y 86.6 for width 100). That point reaches 0.5*71.6 +
					// 0.5*86.6 ≈ 79.1, so no vertical shift is needed.
					shapeToolMaskPath.moveTo	(0.3268f*width + centerX, 0f);
					shapeToolMaskPath.quadTo	(width, 0f, 0.4133981f*width + centerX, 0.1732038f*height);
					shapeToolMaskPath.lineTo	(0.08660191f*width + centerX, 0.8267962f*height);
					shapeToolMaskPath.quadTo	(centerX, height, -0.08660191f*width + centerX, 0.8267962f*height);
					shapeToolMaskPath.lineTo	(-0.4133981f*width + centerX, 0.1732038f*height);
					shapeToolMaskPath.quadTo	(0f, 0f, centerX + -0.3268f*width, 0f);
					shapeToolMaskPath.close		();
					// The horizontal shift matches case 9, so both triangles sit at the same x.
					shapeToolMaskPath.offset (displayRect.left - width*0.055f, displayRect.top);//给定相对位移，是为了使得各图形大致正中
				} break;

				case 11: {
					// scalloped circle
					final float l = displayRect.width()/0.97f;

					// l = width/0.97, and only the width is read. The points are symmetric about
					// (0.5l, 0.5l). Each lineTo runs along a flat stretch, and each quadTo makes a
					// bump whose control point lies further out.
					shapeToolMaskPath.moveTo	(0.5704582f*l, 0.06896524f*l);
					shapeToolMaskPath.quadTo	(0.60619f*l, 0.10393998f*l, 0.6546179f*l, 0.091500476f*l);
					shapeToolMaskPath.lineTo	(0.7015721f*l, 0.0794395f*l);
					shapeToolMaskPath.quadTo	(0.75f*l, 0.067f*l, 0.76341707f*l, 0.11516619f*l);
					shapeToolMaskPath.lineTo	(0.77645296f*l, 0.16196382f*l);
					shapeToolMaskPath.quadTo	(0.78987f*l, 0.21013f*l, 0.83803624f*l, 0.22354709f*l);
					shapeToolMaskPath.lineTo	(0.88483375f*l, 0.23658292f*l);
					shapeToolMaskPath.quadTo	(0.93299997f*l, 0.25f*l, 0.9205605f*l, 0.29842788f*l);
					shapeToolMaskPath.lineTo	(0.9084995f*l, 0.34538212f*l);
					shapeToolMaskPath.quadTo	(0.89606f*l, 0.39381f*l, 0.93103474f*l, 0.4295419f*l);
					shapeToolMaskPath.lineTo	(0.96502525f*l, 0.46426815f*l);
					shapeToolMaskPath.quadTo	(1f*l, 0.5f*l, 0.96502525f*l, 0.53573185f*l);
					shapeToolMaskPath.lineTo	(0.93103474f*l, 0.5704582f*l);
					shapeToolMaskPath.quadTo	(0.89606f*l, 0.60619f*l, 0.9084995f*l, 0.6546179f*l);
					shapeToolMaskPath.lineTo	(0.9205605f*l, 0.7015721f*l);
					shapeToolMaskPath.quadTo	(0.93299997f*l, 0.75f*l, 0.88483375f*l, 0.76341707f*l);
					shapeToolMaskPath.lineTo	(0.83803624f*l, 0.77645296f*l);
					shapeToolMaskPath.quadTo	(0.78987f*l, 0.78987f*l, 0.77645296f*l, 0.83803624f*l);
					shapeToolMaskPath.lineTo	(0.76341707f*l, 0.88483375f*l);
					shapeToolMaskPath.quadTo	(0.75f*l, 0.93299997f*l, 0.7015721f*l, 0.9205605f*l);
					shapeToolMaskPath.lineTo	(0.6546179f*l, 0.9084995f*l);
					shapeToolMaskPath.quadTo	(0.60619f*l, 0.89606f*l, 0.5704582f*l, 0.93103474f*l);
					shapeToolMaskPath.lineTo	(0.53573185f*l, 0.96502525f*l);
					shapeToolMaskPath.quadTo	(0.5f*l, 1f*l, 0.46426815f*l, 0.96502525f*l);
					shapeToolMaskPath.lineTo	(0.4295419f*l, 0.93103474f*l);
					shapeToolMaskPath.quadTo	(0.39381f*l, 0.89606f*l, 0.34538212f*l, 0.9084995f*l);
					shapeToolMaskPath.lineTo	(0.29842788f*l, 0.9205605f*l);
					shapeToolMaskPath.quadTo	(0.25f*l, 0.93299997f*l, 0.23658292f*l, 0.88483375f*l);
					shapeToolMaskPath.lineTo	(0.22354709f*l, 0.83803624f*l);
					shapeToolMaskPath.quadTo	(0.21013f*l, 0.78987f*l, 0.16196382f*l, 0.77645296f*l);
					shapeToolMaskPath.lineTo	(0.11516619f*l, 0.76341707f*l);
					shapeToolMaskPath.quadTo	(0.067f*l, 0.75f*l, 0.0794395f*l, 0.7015721f*l);
					shapeToolMaskPath.lineTo	(0.091500476f*l, 0.6546179f*l);
					shapeToolMaskPath.quadTo	(0.10393998f*l, 0.60619f*l, 0.06896524f*l, 0.5704582f*l);
					shapeToolMaskPath.lineTo	(0.034974765f*l, 0.53573185f*l);
					shapeToolMaskPath.quadTo	(0f*l, 0.5f*l, 0.034974765f*l, 0.46426815f*l);
					shapeToolMaskPath.lineTo	(0.06896523f*l, 0.4295419f*l);
					shapeToolMaskPath.quadTo	(0.10393998f*l, 0.39381f*l, 0.091500476f*l, 0.34538212f*l);
					shapeToolMaskPath.lineTo	(0.0794395f*l, 0.29842788f*l);
					shapeToolMaskPath.quadTo	(0.067f*l, 0.25f*l, 0.115166195f*l, 0.23658292f*l);
					shapeToolMaskPath.lineTo	(0.16196382f*l, 0.22354709f*l);
					shapeToolMaskPath.quadTo	(0.21013f*l, 0.21013f*l, 0.22354709f*l, 0.16196382f*l);
					shapeToolMaskPath.lineTo	(0.23658292f*l, 0.115166195f*l);
					shapeToolMaskPath.quadTo	(0.25f*l, 0.067f*l, 0.29842788f*l, 0.0794395f*l);
					shapeToolMaskPath.lineTo	(0.34538212f*l, 0.091500476f*l);
					shapeToolMaskPath.quadTo	(0.39381f*l, 0.10393998f*l, 0.4295419f*l, 0.06896523f*l);
					shapeToolMaskPath.lineTo	(0.46426815f*l, 0.034974765f*l);
					shapeToolMaskPath.quadTo	(0.5f*l, 0f*l, 0.53573185f*l, 0.034974765f*l);
					shapeToolMaskPath.close ();
					// The right-most bump peaks at 0.5*0.965l + 0.5*l ≈ 0.9825l, which the shift
					// of 0.015l turns into 0.9675l, about the rect's width of 0.97l. getRatio has
					// no case 11, so its ratio stays 1:1.
					shapeToolMaskPath.offset (displayRect.left - 0.015f*l, displayRect.top - 0.015f*l);
				} break;

				case 12: {
					// five-pointed star
					final float base = displayRect.width();

					// Only the width is read. The lowest points sit at 0.952*base, which is why
					// getRatio gives 1:0.952. Points alternate between outer tips and inner
					// corners.
					shapeToolMaskPath.moveTo	(base*(0.5f),base*(0.000f));
														shapeToolMaskPath.lineTo   (base*(0.669f),base*(0.293f));
														shapeToolMaskPath.lineTo   (base*(1.0f),base*(0.363f));
														shapeToolMaskPath.lineTo   (base*(0.774f),base*(0.615f));
														shapeToolMaskPath.lineTo   (base*(0.809f),base*(0.952f));
														shapeToolMaskPath.lineTo   (base*(0.5f),base*(0.814f));
														shapeToolMaskPath.lineTo   (base*(0.191f),base*(0.952f));
														shapeToolMaskPath.lineTo   (base*(0.226f),base*(0.615f));
														shapeToolMaskPath.lineTo   (base*(0.0f),base*(0.363f));
														shapeToolMaskPath.lineTo	(base*(0.331f),base*(0.293f));
					shapeToolMaskPath.close		();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 13: {//制作五边形
					final float base = displayRect.width();
					final float base1 = displayRect.height();

					shapeToolMaskPath.moveTo	(base*(0.5f),0f);
														// Unlike cases 5 and 12, x uses the width and y uses
														// the height separately. The outline touches all
														// four edges of any rect, and stretches with it.
														shapeToolMaskPath.lineTo   (base,base1*(0.381f));
														shapeToolMaskPath.lineTo   (base*(0.809f),base1);
														shapeToolMaskPath.lineTo   (base*(0.191f),base1);
														shapeToolMaskPath.lineTo   (0f,base1*(0.381f));
					shapeToolMaskPath.close		();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 14: {//制作五边形
					final float base = displayRect.width();
					final float base1 = displayRect.height();

					// Vertical flip of case 13: each y is 1 minus the case 13 value (0.619 = 1 -
					// 0.381).
					shapeToolMaskPath.moveTo	(base*(0.191f),0f);
														shapeToolMaskPath.lineTo   (base*(0.809f),0f);
														shapeToolMaskPath.lineTo   (base,base1*(0.619f));
														shapeToolMaskPath.lineTo   (base*(0.5f),base1);
														shapeToolMaskPath.lineTo   (0f,base1*(0.619f));
					shapeToolMaskPath.close		();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 15: {
					// hexagon, pointed top
					final float width = displayRect.width();
					final float height = displayRect.height();
					final float centerX = width*0.5f;
					final float quarter = 0.25f*height;
					// Both quarter and halfSide come from the height, so the hexagon spans
					// 2*halfSide = 0.866*height across, centred on width/2. For height 200 and the
					// ratio's width 173.2, halfSide is 86.6 and it spans 0 to 173.2.
					final float halfSide = 1.732f*quarter;

					shapeToolMaskPath.moveTo (centerX, 0f);
					shapeToolMaskPath.lineTo (centerX + halfSide, quarter);
					shapeToolMaskPath.lineTo (centerX + halfSide, height - quarter);
					shapeToolMaskPath.lineTo (centerX, height);
					shapeToolMaskPath.lineTo (centerX - halfSide, height - quarter);
					shapeToolMaskPath.lineTo (centerX - halfSide, quarter);
					shapeToolMaskPath.close ();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 16: {
					// hexagon, flat top
					final float width = displayRect.width();
					final float height = displayRect.height();
					final float centerY = 0.5f*height;
					final float quarter = 0.25f*width;

					// Points use width and height independently, so the hexagon fills whatever
					// rect it is given.
					shapeToolMaskPath.moveTo (0f, centerY);
					shapeToolMaskPath.lineTo (quarter, 0f);
					shapeToolMaskPath.lineTo (width - quarter, 0f);
					shapeToolMaskPath.lineTo (width, centerY);
					shapeToolMaskPath.lineTo (width - quarter, height);
					shapeToolMaskPath.lineTo (quarter, height);
					shapeToolMaskPath.close ();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 17: {
					// triangle, pointing up
					final float width = displayRect.width();
					final float height = displayRect.height();

					// Uses width and height independently, so this triangle, and the one in case
					// 18, always fills displayRect exactly.
					shapeToolMaskPath.moveTo (width*(0.5f), 0f);
					shapeToolMaskPath.lineTo (width, height);
					shapeToolMaskPath.lineTo (0f, height);
					shapeToolMaskPath.close ();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 18: {
					// triangle, pointing down
					final float width = displayRect.width();
					final float height = displayRect.height();

					shapeToolMaskPath.moveTo (0f, 0f);
					shapeToolMaskPath.lineTo (width, 0f);
					shapeToolMaskPath.lineTo (width*(0.5f), height);
					shapeToolMaskPath.close ();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);

				} break;

				case 19: {
					// twelve-pointed star: outer points on the full radius, inner points on 0.82 of it
					final float radius = displayRect.width()*0.5f;
					final float innerRadius = 0.82f*radius;
					final float inner15 = 0.259f*innerRadius;
					final float inner75 = 0.966f*innerRadius;
					final float outer30 = 0.5f*radius;
					final float outer60 = 0.866f*radius;
					final float inner45 = innerRadius*0.707f;

					shapeToolMaskPath.moveTo   (radius, 0f);
					// Points alternate between the full radius and innerRadius going clockwise
					// from the top. With width 200, this second point is (121.2, 20.8).
					shapeToolMaskPath.lineTo   (radius + inner15, radius - inner75);
					shapeToolMaskPath.lineTo   (radius + outer30, radius - outer60);
					shapeToolMaskPath.lineTo   (radius + inner45, radius - inner45);
					shapeToolMaskPath.lineTo   (outer60 + radius, radius - outer30);
					shapeToolMaskPath.lineTo   (inner75 + radius, radius - inner15);
					// The right-most tip (2*radius, radius), the bottom tip and the left tip (0,
					// radius) mark a quarter turn each, so the star touches all four sides of its
					// square.
					shapeToolMaskPath.lineTo   (radius + radius, radius);
					shapeToolMaskPath.lineTo   (inner75 + radius, radius + inner15);
					shapeToolMaskPath.lineTo   (outer60 + radius, radius + outer30);
					shapeToolMaskPath.lineTo   (radius + inner45, radius + inner45);
					shapeToolMaskPath.lineTo   (radius + outer30, outer60 + radius);
					shapeToolMaskPath.lineTo   (radius + inner15, inner75 + radius);
					shapeToolMaskPath.lineTo   (radius, radius + radius);
					shapeToolMaskPath.lineTo   (radius - inner15, inner75 + radius);
					shapeToolMaskPath.lineTo   (radius - outer30, outer60 + radius);
					shapeToolMaskPath.lineTo   (radius - inner45, radius + inner45);
					shapeToolMaskPath.lineTo   (radius - outer60, radius + outer30);
					shapeToolMaskPath.lineTo   (radius - inner75, radius + inner15);
					shapeToolMaskPath.lineTo   (0f, radius);
					shapeToolMaskPath.lineTo   (radius - inner75, radius - inner15);
					shapeToolMaskPath.lineTo   (radius - outer60, radius - outer30);
					shapeToolMaskPath.lineTo   (radius - inner45, radius - inner45);
					shapeToolMaskPath.lineTo   (radius - outer30, radius - outer60);
					shapeToolMaskPath.lineTo   (radius - inner15, radius - inner75);
					shapeToolMaskPath.close();
					shapeToolMaskPath.offset (displayRect.left, displayRect.top);
				} break;

				default:
					break;
			}

			// The caller owns the returned Path. It is never cached here, so changing it does not
			// affect later calls.
			return shapeToolMaskPath;
		}

		public static AspectRatio getRatio (int type) {
			// Starts at 1:1, so types without a case here (0, 11, 19 and any unknown value) keep a
			// square ratio.
			final AspectRatio ratio = new AspectRatio (1f,1f);
			switch (type) {

				// Matches the heart's lowest point at 0.876 of its width in createPath.
				case 1: {
					ratio.set (1f, 0.88f);
				} break;

				case 2:
				case 3: {
					ratio.set (1f, 0.9375f);
				} break;

				case 4: {
					ratio.set (0.93f, 0.89f);
				} break;

				case 5:
				case 6: {
					ratio.set (0.96f, 0.926f);
				} break;

				// Case 7 and case 8 swap the same two values. With a width of 1.732 units,
				// createPath scales the height to 1.916/0.958 = 2 units.
				case 7: {
					ratio.set (1.732f, 1.916f);
				} break;

				case 8: {
					ratio.set (1.916f, 1.732f);
				} break;

				case 9:
				case 10: {
					ratio.set (0.89f, 0.792f);
				} break;

				// All three shapes reach 0.952 of their height factor. Cases 13 and 14 also read
				// the rect's height directly, so this ratio keeps them matching the star.
				case 12:
				case 13:
				case 14: {
					ratio.set (1f, 0.952f);
				} break;

				// Matches createPath, where the hexagon's width is 0.866 of its height: 2*0.866 =
				// 1.732.
				case 15: {
					ratio.set (1.732f, 2f);
				} break;

				case 16: {
					ratio.set (2f, 1.732f);
				} break;

				// Same as case 16, so these triangles come out equilateral-like in a 2:1.732 rect
				// rather than filling a square.
				case 17:
				case 18: {
					ratio.set (2f, 1.732f);
				} break;

				// Unlisted types fall through here unchanged at 1:1.
				default:
					break;
			}

			return ratio;
		}
	}
}
