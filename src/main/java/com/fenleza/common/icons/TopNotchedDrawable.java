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
 * A simple drawable to draw a shape open at the bottom with rounded top corners
 * and a tab pointing upward from the top edge:
 *	         /\
 *	  -------  ------
 *	 /               \
 *	|                 |
 *	|                 |
 */
public final class TopNotchedDrawable extends Drawable {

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

	private float strokeWidth = 0;

	private float bottomOffset = 0;
	private float tabHeight	   = 0;
	private float notchX	   = 0;
	private float cornerRadius = 0;

	/**
	 * --------
	 *	Methods
	 * --------
	 */
	public /*constructor*/ TopNotchedDrawable(
			float inset, float strokeWidth, float notchX, float bottomOffset, float tabHeight,
			float rounded) {
		super();

		//initialize the variables
		this.inset 		   = inset;
		this.bottomOffset  = bottomOffset;
		this.tabHeight 	   = tabHeight;
		this.cornerRadius  = rounded;

		//initialize the objects
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeWidth(strokeWidth);
		this.strokeWidth = strokeWidth;
		this.notchX		 = notchX;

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
		// The body's top sits bottomOffset above the bottom of the bounds, and the tab rises
		// tabHeight above that. Example: height 60, bottomOffset 20 and tabHeight 10 give t 40 and
		// t2 30.
		int h = bounds.height();

	    float l = inset;
	    float r = w - l;
	    float b = h;

	    float t  = b - bottomOffset;
	    float t2 = t - tabHeight;

	    // The tab is 1.2 times as wide as it is tall. For tabHeight 10, wTab is 12, ch is 1 and cw
	    // is 1.2.
	    float wTab = tabHeight * 1.2f;
	    float hTab = tabHeight * 1.0f;

	    // This is the range for the tab centre that keeps the tab off the rounded corners. The
	    // clamp checks cl first, so cr wins if the two cross.
	    float cl = l + cornerRadius + wTab*0.5f;
	    float cr = r - cornerRadius - wTab*0.5f;

	    float cx = notchX;
	    if (cx < cl) cx = cl;
	    if (cx > cr) cx = cr;

	    float ch = hTab*0.1f;
	    float cw = wTab*0.1f;

	    // x-positions where the tab leaves and rejoins the top edge
	    float tabLeft  = cx - wTab*0.5f;
	    float tabRight = tabLeft + wTab;

	    float l2x, l2y;
	    float r2x, r2y;
	    float cpx, cpy;
	    // Near the left limit, the tab runs from cx to cx + wTab with a vertical left side and its
	    // tip pulled left. ct, the hypotenuse of ch and cw, sets where that side meets the tip.
	    if (tabLeft < cl) {
	        float ct = (float)Math.sqrt(ch*ch + cw*cw);
	        l2x = cx;
	        l2y = ct + t2;
	        r2x = cw + cx;
	        r2y = t2 + ch;
	        cpx = cx;
	        cpy = t2;
	        tabLeft = cx;
	        tabRight = wTab + cx;
	    } else if (tabRight > cr) {
	        float ct = (float)Math.sqrt(ch*ch + cw*cw);
	        tabLeft = cx - wTab;
	        l2x = cx - cw;
	        l2y = ch + t2;
	        r2x = cx;
	        r2y = t2 + ct;
	        cpx = cx;
	        cpy = t2;
	        tabRight = cx;
	    } else {
	        float halfCw = cw*0.5f;
	        l2x = cx - halfCw;
	        l2y = ch + t2;
	        r2x = cx + halfCw;
	        r2y = ch + t2;
	        cpx = cx;
	        cpy = t2;
	    }

	    if (strokePath == null) {
			strokePath  = new Path();
		} else {
			strokePath.reset();
		}

	    // The outline is drawn left to right. The fill path repeats these points and must be kept
	    // in step; only the fill is closed, so the bottom edge is filled but not stroked.
	    strokePath.moveTo(l, b);            //bottom left corner
	    strokePath.lineTo(l, t + cornerRadius); //left side
	    strokePath.quadTo(l, t, l + cornerRadius, t);
	    strokePath.lineTo(tabLeft, t);
	    strokePath.lineTo(l2x, l2y);    //draw top tab
	    strokePath.quadTo(cpx, cpy, r2x, r2y);
	    strokePath.lineTo(tabRight, t);
	    strokePath.lineTo(r - cornerRadius, t); //top side, right part
	    strokePath.quadTo(r, t, r, t + cornerRadius);
	    strokePath.lineTo(r, b);             //bottom right corner

	    if (fillPath == null) {
			fillPath  = new Path();
		} else {
			fillPath.reset();
		}
	    fillPath.moveTo(l, b);            // bottom left corner
	    fillPath.lineTo(l, t + cornerRadius); // left side
	    fillPath.quadTo(l, t, l + cornerRadius, t);
	    fillPath.lineTo(tabLeft, t); // draw to where top tab starts
	    fillPath.lineTo(l2x, l2y);  // draw top tab
	    fillPath.quadTo(cpx, cpy, r2x, r2y);
	    fillPath.lineTo(tabRight, t);  // draw to the right side of top tab
	    fillPath.lineTo(r - cornerRadius, t); // top side, right part
	    fillPath.quadTo(r, t, r, t + cornerRadius);
	    fillPath.lineTo(r, b);             // bottom right corner
	    fillPath.close(); // end the shape
	}
}
