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
 * A simple drawable to draw a shape open at the top with rounded bottom corners:
 *	|			    |
 *	|			    |
 *	|_			   _|
 *	  -------------
 */
public final class RoundedBottomDrawable extends Drawable {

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
	public /*constructor*/ RoundedBottomDrawable(float inset, float strokeWidth, float rounded) {
		// The inset moves only the sides and the bottom inward; the top edge stays at y = 0 and is
		// left open.
		super();

		//initialize the variables
		this.inset   = inset;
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
		// Fill goes first so the outline is painted over its edge. Both paths stay null until
		// onBoundsChange has run once, so bounds must be set before drawing.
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

	    // Example: width 100, height 50 and inset 2 give l = 2, r = 98 and b = 48.
	    float l = inset;
	    float r = w - l;
	    float b = h - l;

	    // The path is reused across bounds changes. Without reset, the old contours would stay and
	    // be drawn with the new ones.
	    if (strokePath == null) {
			strokePath  = new Path();
		} else {
			strokePath.reset();
		}

	    // top right
	    strokePath.moveTo(r, 0);

	    // right
	    strokePath.lineTo(r, b - cornerRadius);
	    // The control point sits on the square corner, so the curve cuts that corner off by
	    // cornerRadius along each side.
	    strokePath.quadTo(r, b, r - cornerRadius, b);

	    // bottom
	    strokePath.lineTo(l + cornerRadius, b);
	    strokePath.quadTo(l, b, l, b - cornerRadius);

	    // left
	    strokePath.lineTo(l, 0);

	    // This has the same outline as strokePath and must be kept in step with it. Unlike
	    // strokePath it is closed, so the fill covers the open top while the stroke leaves it
	    // undrawn.
	    if (fillPath == null) {
			fillPath  = new Path();
		} else {
			fillPath.reset();
		}

	    // top right
	    fillPath.moveTo(r, 0);

	    // right
	    fillPath.lineTo(r, b - cornerRadius);
	    fillPath.quadTo(r, b, r - cornerRadius, b);

	    // bottom
	    fillPath.lineTo(l + cornerRadius, b);
	    fillPath.quadTo(l, b, l, b - cornerRadius);

	    // left
	    fillPath.lineTo(l, 0);

	    // close
	    fillPath.close();
	}
}
