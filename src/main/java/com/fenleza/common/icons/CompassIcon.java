/*
 * Draws a compass whose needle turns with rotationAngle while the ring and ticks stay fixed.
 * updateShape builds both paths from the current size fields, and drawContent strokes the ring and
 * fills the needle. Both paths are null until updateShape runs, so drawing relies on it having run
 * first.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * Compass icon: a ring with four ticks and a needle that can be rotated.
 */
public final class CompassIcon extends IconDrawable {

	//	- Shape

	private Path needlePath = null ;

	private Path ticksPath = null ;

	//	- Attributes

	public float rotationAngle = 0.0f ;

	@Override
	protected final void onInit() {

	}

	@Override
	protected final void updateShape() {
		//  0. Init paths
		needlePath = ( needlePath == null ) ? ( new Path() ) : needlePath ;
		// The path is reused, so reset is needed, or each rebuild would append another needle
		// contour.
		needlePath.reset() ;

		// The needle points up, with its tip at a quarter of the size and its shaft ending at
		// 0.71. For size 100 that puts the tip at y 25 and the shaft end at y 71.
		needlePath.moveTo( centerX, iconSize*0.25f ) ;
		needlePath.lineTo( centerX + iconSize*0.23f, iconSize*0.5f ) ;
		needlePath.lineTo( centerX + iconSize*0.10f, iconSize*0.5f ) ;
		needlePath.lineTo( centerX + iconSize*0.10f, iconSize*0.71f ) ;
		needlePath.lineTo( centerX - iconSize*0.10f, iconSize*0.71f  ) ;
		needlePath.lineTo( centerX - iconSize*0.10f, iconSize*0.5f ) ;
		needlePath.lineTo( centerX - iconSize*0.23f, iconSize*0.5f ) ;
		needlePath.close() ;

		//  1. Tick sizes
		final float ticksLength = iconSize*0.10f ;
		// For size 100 the padding is 5 and each tick is 10 long. The circles then get radii 45
		// and 35, and each tick exactly spans the band between them.
		final float padding = iconSize*0.05f ;

		//  1.1 Create ticks path
		ticksPath = ( ticksPath == null ) ? ( new Path() ) : ticksPath ;
		ticksPath.reset() ;

		//  1.1.1 Lines
		ticksPath.moveTo( centerX, padding ) ;
		ticksPath.lineTo( centerX, padding + ticksLength ) ;

		ticksPath.moveTo( iconSize - padding, centerY ) ;
		ticksPath.lineTo( iconSize - padding - ticksLength, centerY ) ;

		ticksPath.moveTo( centerX, iconSize - padding ) ;
		ticksPath.lineTo( centerX, iconSize - padding - ticksLength ) ;

		ticksPath.moveTo( padding, centerY ) ;
		ticksPath.lineTo( padding + ticksLength, centerY ) ;

		//  1.1.2 Circles
		ticksPath.addCircle( centerX, centerY, iconSize*0.5f - padding, Path.Direction.CW ) ;
		ticksPath.addCircle( centerX, centerY, iconSize*0.5f - padding - ticksLength, Path.Direction.CW ) ;

		//  2. Stroke width

		strokePaint.setStrokeWidth( iconSize*0.03f ) ;
	}

	@Override
	protected final void drawContent( Canvas canvas ) {
		canvas.drawPath( ticksPath, strokePaint ) ;
		
		// save and restore keep the rotation to the needle alone.
		canvas.save() ;
		canvas.rotate( rotationAngle, centerX, centerY ) ;
		canvas.drawPath( needlePath, fillPaint ) ;
		canvas.restore() ;
	}
}// end public final class CompassIcon extends IconDrawable
