/*
 * Draws a filled circular arrow with a text label inside it, and the clockwise flag picks which
 * way the arrow turns. The constructor fixes the direction and text, and onInit sets a bold,
 * centred sans-serif face. updateShape rebuilds the outline and the text position from iconSize.
 * drawContent then fills the outline and draws the text with the same fillPaint, so they share its
 * colour.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

public final class RotateTextIcon extends IconDrawable {

	private boolean clockwise = true ;
	private String text = "" ;

	//	- Shape

	private Path arcPath ;

	//	- Text position

	private float textX, textY ;


	public RotateTextIcon( boolean clockwise, String text ) {
		super() ;

		onInit() ;

		this.clockwise = clockwise ;
		// A null text throws NullPointerException here.
		this.text = new String( text ) ;
	}

	@Override
	protected final void onInit() {
		//  TextPaint
		fillPaint.setTypeface( Typeface.create( Typeface.SANS_SERIF, Typeface.BOLD ) ) ;
		fillPaint.setTextAlign( Paint.Align.CENTER ) ;
	}

	@Override
	protected final void updateShape() {
		//  0. TextPaint
		fillPaint.setTextSize( iconSize*0.35f ) ;

		//  1. Init path
		if ( arcPath==null ) {
			arcPath = new Path() ;
		} else {
			arcPath.reset() ;
		}

		//  2. Build arrow path
		if ( clockwise ) {
			// The arc has a radius of 0.4 of the size, starts at the rightmost point and sweeps
			// 330 degrees counter-clockwise. The cubics come back along an inner radius to the
			// right side at 0.835. The three lines then add the arrowhead, and close joins
			// everything into one filled band.
			arcPath.addArc( new RectF( iconSize*0.1f, iconSize*0.1f, iconSize*0.9f, iconSize*0.9f ), 0.0f, -330f ) ;

			arcPath.cubicTo( iconSize*0.73f, iconSize*0.89f, iconSize*0.40f, iconSize*0.905f, iconSize*0.26f, iconSize*0.75f ) ;
			arcPath.cubicTo( iconSize*0.155f, iconSize*0.635f, iconSize*0.095f, iconSize*0.42f, iconSize*0.285f, iconSize*0.245f ) ;
			arcPath.cubicTo( iconSize*0.455f, iconSize*0.09f, iconSize*0.80f, iconSize*0.14f, iconSize*0.835f, iconSize*0.5f ) ;

			arcPath.lineTo( iconSize*0.755f, iconSize*0.46f ) ;
			arcPath.lineTo( iconSize*0.865f, iconSize*0.605f ) ;
			arcPath.lineTo( iconSize*0.96f, iconSize*0.47f ) ;
			arcPath.close() ;
		} else {
			// This mirrors the clockwise outline across the vertical centre, with each x being the
			// size minus the clockwise x. The arc also starts at 180 degrees and sweeps in the
			// positive direction.
			arcPath.addArc( new RectF( iconSize*0.1f, iconSize*0.1f, iconSize*0.9f, iconSize*0.9f ), 180.0f, 330f ) ;

			arcPath.cubicTo( iconSize*0.27f, iconSize*0.89f, iconSize*0.60f, iconSize*0.905f, iconSize*0.74f, iconSize*0.75f ) ;
			arcPath.cubicTo( iconSize*0.845f, iconSize*0.635f, iconSize*0.905f, iconSize*0.42f, iconSize*0.715f, iconSize*0.245f ) ;
			arcPath.cubicTo( iconSize*0.545f, iconSize*0.09f, iconSize*0.20f, iconSize*0.14f, iconSize*0.165f, iconSize*0.5f ) ;

			arcPath.lineTo( iconSize*0.245f, iconSize*0.46f ) ;
			arcPath.lineTo( iconSize*0.135f, iconSize*0.605f ) ;
			arcPath.lineTo( iconSize*0.04f, iconSize*0.47f ) ;
			arcPath.close() ;
		}

		//  3. Text position
		textX = iconSize*0.5f ;
		// With centred alignment, textX marks the middle of the text and textY is its baseline.
		// For size 100 the baseline is at 63 with a text size of 35.
		textY = iconSize*0.63f ;
	}

	@Override
	protected final void drawContent( Canvas canvas ) {
		canvas.drawPath( arcPath, fillPaint ) ;
		canvas.drawText( text, textX, textY, fillPaint ) ;
	}
}// end public final class RotateTextIcon extends IconDrawable
