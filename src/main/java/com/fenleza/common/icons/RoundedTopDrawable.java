package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A simple drawable to draw a shape open at the bottom with rounded top corners:
 *	  -------------
 *	 /			    \
 *	|			    |
 *	|			    |
 */
public final class RoundedTopDrawable extends Drawable {

	/**
	 * Paint brushes for the filled area and for the outline
	 */
	private Paint fillPaint = null;
	private Paint strokePaint = null;

	/**
	 * The paths to represent the shape to be drawn
	 */
	private Path strokePath = null;
	private Path fillPath = null;

	/**
	 * Insets, making the shape to be drawn inward
	 */
	private float inset = 0;

	/**
	 * A radius for the rounded polygon corners, which could be set by user.
	 */
	private float cornerRadius = 0;

	/**
	 * --------
	 *	Methods
	 * --------
	 */
	public /*constructor*/ RoundedTopDrawable(float inset, float strokeWidth, float rounded) {
		super();

		//initialize the variables
		this.inset = inset;
		cornerRadius = rounded;

		//initialize the objects
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);

		//default color
		fillPaint.setColor(Color.WHITE);
		strokePaint.setColor(Color.WHITE);
	}

	/*
	 * Set the transparency, which is required, or the warning: "Method must be overridden"
	 */
	@Override
	public final void setAlpha(int alpha) {/*Nothing is required.*/}

	/**
	 * 	Specify an optional colour filter for the drawable.
	 * 	@param cf the color filter
	 */
	@Override
	public final void setColorFilter(ColorFilter cf) {/*Nothing is required*/}

	/**
	 *  Draw the image with the paint brush to the canvas based on the specific width and height of the parent,
	 *  which is required, or the warning: "Method must be overridden".
	 */
	@Override
	public final void draw(Canvas canvas) {
		// Fill goes first, then the outline over it. The paths exist only after onBoundsChange, so
		// bounds must be set before drawing.
		canvas.drawPath(fillPath,   fillPaint);
		canvas.drawPath(strokePath, strokePaint);
	}

	/*
	 * Return the opacity/transparency of this Drawable.
	 */
	@Override
	public final int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/*
	 * Called when the bounds of this drawable are changed.
	 */
	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		/*
		 * Get the width and height of the bounds
		 */
		int w = bounds.width();
		int h = bounds.height();

	    // Here the inset moves the top inward as well, while the bottom stays at the full height
	    // and is left open. Example: width 100 and inset 2 give l = t = 2 and r = 98.
	    float l = inset;
	    float r = w - l;
	    float t = l;

	    // The path is reset rather than reallocated on each bounds change. Without reset, the old
	    // contours would be drawn too.
	    if (strokePath == null) {
			strokePath  = new Path();
		} else {
			strokePath.reset();
		}

	    //bottom left corner
	    strokePath.moveTo(l, h);

	    //left side
	    strokePath.lineTo(l, t + cornerRadius);
	    // t equals l, so t + cornerRadius is the same x as l + cornerRadius.
	    strokePath.quadTo(l, t, t + cornerRadius, t);

	    //TOP side
	    strokePath.lineTo(r - cornerRadius, t);
	    strokePath.quadTo(r, t, r, t + cornerRadius);

	    //right side
	    strokePath.lineTo(r, h);

	    // This uses the same points as strokePath. Closing it runs the fill along the bottom,
	    // which the stroke leaves undrawn.
	    if (fillPath == null) {
			fillPath  = new Path();
		} else {
			fillPath.reset();
		}

	    //bottom left corner
	    fillPath.moveTo(l, h);

	    //left side
	    fillPath.lineTo(l, t + cornerRadius);
	    fillPath.quadTo(l, t, t + cornerRadius, t);

	    //TOP side
	    fillPath.lineTo(r - cornerRadius, t);
	    fillPath.quadTo(r, t, r, t + cornerRadius);

	    //right side
	    fillPath.lineTo(r, h);

	    // close
	    fillPath.close();
	}
}
