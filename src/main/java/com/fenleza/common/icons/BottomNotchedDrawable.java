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
 * A simple drawable to draw a shape open at the top with rounded bottom corners
 * and a tab pointing downward from the bottom edge:
 *   |               |
 *   |               |
 *   |_             _|
 *     -----  ------
 *          \/
 */
public final class BottomNotchedDrawable extends Drawable {

	/**
	 * Paint brushes for the filled area and for the outline
	 */
	private Paint fillPaint = null;
	private Paint strokePaint = null;

	/**
	 * The paths to represent the shape to be drawn
	 */
	private Path strokePath  = null;
	private Path fillPath = null;

	/**
	 * Insets, making the shape to be drawn inward
	 */
	private float inset = 0;

	private float strokeWidth = 0;

	private float topOffset  = 0;
	private float tabHeight  = 0;
	private float notchX	 = 0;
	private float cornerRadius = 0;

	/**
	 * --------
	 *	Methods
	 * --------
	 */
	public /*constructor*/ BottomNotchedDrawable(
			float inset, float strokeWidth, float notchX, float topOffset, float tabHeight,
			float rounded) {
		super();

		//initialize the variables
		this.inset 		   = inset;
		this.topOffset     = topOffset;
		this.tabHeight	   = tabHeight;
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
	 *  which is required, or "Method must be overridden".
	 */
	@Override
	public final void draw(Canvas canvas) {
		canvas.drawPath(fillPath, fillPaint);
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
	 * Called when the bounds of the view are changed; the new bounds will already be set in getBounds().
	 */
	@Override
	protected final void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

	    // Only the width is read. The height of the bounds plays no part, and the bottom edge sits
	    // topOffset below y = 0.
	    int w = bounds.width();

	    float l = inset;
	    float r = w - l;

	    float t = 0 + topOffset; //0 means the top is the starting y-position of the view
	    float b = t + tabHeight;

	    // The tab is 1.2 times as wide as it is tall. Example: tabHeight 20 gives wTab 24, hTab
	    // 20, ch 2 and cw 2.4.
	    float wTab = tabHeight * 1.2f;
	    float hTab = tabHeight * 1.0f;

	    // cl and cr bound the tab centre so the tab keeps clear of the rounded corners. Example:
	    // inset 2, radius 4, wTab 24 and width 100 give cl 18 and cr 82.
	    float cl = l + cornerRadius + wTab*0.5f;
	    float cr = r - cornerRadius - wTab*0.5f;

	    float cx = notchX;
	    // The checks run in this order, so if cl exceeds cr on a narrow width, cr wins.
	    if (cx < cl) cx = cl;
	    if (cx > cr) cx = cr;

	    float ch = hTab*0.1f;
	    float cw = wTab*0.1f;

	    // x-positions where the tab leaves and rejoins the bottom edge
	    float tabLeft  = cx - wTab*0.5f;
	    float tabRight = tabLeft + wTab;

	    float l2x, l2y;
	    float r2x, r2y;
	    float cpx, cpy;
	    // This branch is taken when cx lies less than half a tab right of cl. The tab then spans
	    // cx to cx + wTab, its left side falls straight down and the tip is pulled left. ct is the
	    // hypotenuse of ch and cw, about 3.12 in the example.
	    if (tabLeft < cl) {
	        float ct = (float)Math.sqrt(ch*ch + cw*cw);
	        tabRight = wTab + cx;
	        l2x = cx;
	        l2y = b - ct;
	        r2x = cw + cx;
	        r2y = b - ch;
	        cpx = cx;
	        cpy = b;
	        tabLeft = cx;
	    } else if (tabRight > cr) {
	        float ct = (float)Math.sqrt(ch*ch + cw*cw);
	        l2x = cx - cw;
	        l2y = b - ch;
	        r2x = cx;
	        r2y = b - ct;
	        cpx = cx;
	        cpy = b;
	        tabRight = cx;
	        tabLeft = cx - wTab;
	    } else {
	        float halfCw = cw*0.5f;
	        l2x = cx - halfCw;
	        l2y = b - ch;
	        r2x = cx + halfCw;
	        r2y = b - ch;
	        cpx = cx;
	        cpy = b;
	    }

	    if (strokePath == null) {
			strokePath  = new Path();
		} else {
			strokePath.reset();
		}

	    // The outline is drawn right to left. Stroke and fill share every point and must change
	    // together; only the fill is closed.
	    strokePath.moveTo(r, 0);
	    strokePath.lineTo(r, t - cornerRadius);
	    strokePath.quadTo(r, t, r - cornerRadius, t);
	    strokePath.lineTo(tabRight, t);
	    strokePath.lineTo(r2x, r2y);
	    strokePath.quadTo(cpx, cpy, l2x, l2y);
	    strokePath.lineTo(tabLeft, t);
	    strokePath.lineTo(l + cornerRadius, t);
	    strokePath.quadTo(l, t, l, t - cornerRadius);
	    strokePath.lineTo(l,0);

	    if (fillPath == null) {
			fillPath  = new Path();
		} else {
			fillPath.reset();
		}

	    fillPath.moveTo(r, 0);
	    fillPath.lineTo(r, t - cornerRadius);  // right side
	    fillPath.quadTo(r, t, r - cornerRadius, t);
	    fillPath.lineTo(tabRight, t);
	    fillPath.lineTo(r2x, r2y);
	    fillPath.quadTo(cpx, cpy, l2x, l2y);   // draw bottom tab
	    fillPath.lineTo(tabLeft, t);
	    fillPath.lineTo(l + cornerRadius, t);  // bottom side
	    fillPath.quadTo(l, t, l, t - cornerRadius);
	    fillPath.lineTo(l,0); // left side
	    fillPath.close();
	}
}
