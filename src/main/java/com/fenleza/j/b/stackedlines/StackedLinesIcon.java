package com.fenleza.j.b.stackedlines;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

/**
 * Icon of two horizontal lines.
 * In mode 2 the lines are drawn over a translucent filled rectangle.
 */
public final class StackedLinesIcon extends IconDrawable{
	
	/**
	 * 0 draws only the two lines. 2 draws the lines over a filled rectangle. Any other value draws
	 * nothing.
	 */
	private int mode = 0;
	
	private RectF bounds = null;
	private Path   path  = null;

	//MARK: Static Member Methods
	/**
	 * Creates an icon drawn in the given mode (0: lines only, 2: lines over a filled rectangle).
	 *
	 * @param _mode the drawing mode
	 */
	public static StackedLinesIcon initPaints(int _mode){
		StackedLinesIcon smi = new StackedLinesIcon(_mode);
		return smi;
	}
	
	//MARK: Constructors
	private StackedLinesIcon(int _mode){
		super(-1579167);
		
		mode = _mode;
		switch(mode){
		case 0:
			// Mode 0 never draws the fill, so the paint is dropped.
			fillPaint = null;
			break;
		case 2:
			// 80 of 255 makes the rectangle translucent so the lines stay visible over it.
			fillPaint.setAlpha(80);
			break;		
		}
	}
	
	//MARK: Override Member-Methods
	@Override
	public void updateShape(){
		path = (null == path)? (new Path()) : path;
		path.reset();
		path.moveTo(iconSize*0.17f, iconSize*0.22f);
		path.lineTo(iconSize*0.83f, iconSize*0.22f);
		path.moveTo(iconSize*0.17f, iconSize*0.78f);
		path.lineTo(iconSize*0.83f, iconSize*0.78f);
		
		bounds = (null == bounds)? (new RectF()) : bounds;
		// Encloses both lines with a margin: at iconSize 100 the rectangle is (12,15)-(88,85) and
		// the lines run from x 17 to 83 at y 22 and y 78.
		bounds.set(iconSize*0.12f, iconSize*0.15f, iconSize*0.88f, iconSize*0.85f);
		
		if(null != strokePaint){
			strokePaint.setStrokeWidth(iconSize*0.04f);
		}
	}
	@Override
	public void onInit(){
	}

	@Override
	public void drawContent(Canvas canvas){
		switch(mode){
		case 0:
			canvas.drawPath(path, strokePaint);
			break;
		case 2:
			canvas.drawRect(bounds, fillPaint);
			canvas.drawPath(path, strokePaint);
			break;
		}		
	}
}
