package com.fenleza.j.pathicons;

import android.graphics.Canvas;
import android.graphics.Path;

import com.fenleza.common.icons.IconDrawable;

/**
 * Create an archive icon that looks like a box/package with an arrow pointing into it.
 */
public final class ArchiveIcon extends IconDrawable{
	//MARK: For Drawable
	//1. Handle
	private Path handlePath = null;
	//2. Box
	private Path boxPath = null;
	private float boxStrokeWidth;
	//3. Slot line & arrow
	private Path arrowPath = null;
	private Path slotPath = null;
	private float lineStrokeWidth;//thick than boxStrokeWidth
	
	//MARK: IconDrawable
	@Override public void updateShape(){
		/**
		 * Handle
		 */
		handlePath = (null == handlePath)? (new Path()) : handlePath;
		handlePath.reset();
		
		// A rounded rectangle from x 0.1 to 0.7 and y 0.4 to 0.9 with corner radius 0.1*s. It is
		// stroked, not filled.
		handlePath.moveTo(iconSize*0.1f, iconSize*0.8f);
		handlePath.quadTo(iconSize*0.1f, iconSize*0.9f, iconSize*0.2f, iconSize*0.9f);
		handlePath.lineTo(iconSize*0.6f, iconSize*0.9f);
		handlePath.quadTo(iconSize*0.7f, iconSize*0.9f, iconSize*0.7f, iconSize*0.8f);
		handlePath.lineTo(iconSize*0.7f, iconSize*0.5f);
		handlePath.quadTo(iconSize*0.7f, iconSize*0.4f, iconSize*0.6f, iconSize*0.4f);
		handlePath.lineTo(iconSize*0.2f, iconSize*0.4f);
		handlePath.quadTo(iconSize*0.1f, iconSize*0.4f, iconSize*0.1f, iconSize*0.5f);
		
		handlePath.close();
		
		/**
		 * Box
		 */
		boxStrokeWidth = iconSize*0.03f;
		
		boxPath = (null == boxPath)? (new Path()) : boxPath;
		boxPath.reset();
		// A filled rectangle from x 0.3 to 0.9 and y 0.1 to 0.55. It overlaps the handle's upper
		// right.
		boxPath.moveTo(iconSize*0.3f, iconSize*0.1f);
		boxPath.lineTo(iconSize*0.9f, iconSize*0.1f);
		boxPath.lineTo(iconSize*0.9f, iconSize*0.55f);
		boxPath.lineTo(iconSize*0.3f, iconSize*0.55f);
		
		boxPath.close();
		
		/**
		 * Slot line & arrow
		 */
		//slotPath
		slotPath = (null == slotPath)? (new Path()) : slotPath;
		slotPath.reset();
		// Runs from the box's bottom edge (0.55) down to the arrow's notch (0.68), so line and
		// arrow join.
		slotPath.moveTo(iconSize*0.5f, iconSize*0.55f);
		slotPath.lineTo(iconSize*0.5f, iconSize*0.68f);
		
		//lineStrokeWidth
		lineStrokeWidth = iconSize*0.05f;//thick than boxStrokeWidth
		
		//arrowPath
		arrowPath = (null == arrowPath)? (new Path()) : arrowPath;
		arrowPath.reset();
		// Arrowhead with its tip at y 0.77 and a notch at (0.5, 0.68) where the slot line ends.
		arrowPath.moveTo(iconSize*0.38f, iconSize*0.65f);
		arrowPath.lineTo(iconSize*0.5f, iconSize*0.77f);
		arrowPath.lineTo(iconSize*0.62f, iconSize*0.65f);
		arrowPath.lineTo(iconSize*0.5f, iconSize*0.68f);
		arrowPath.close();
	}
	@Override public void onInit(){ }
	@Override public void drawContent(Canvas canvas){
		/**
		 * Box and its handle
		 */
		//Draw handle
		strokePaint.setStrokeWidth(boxStrokeWidth);
		// The handle is drawn first so the filled box then covers the part of it that overlaps.
		canvas.drawPath(handlePath, strokePaint);
		//Draw box
		canvas.drawPath(boxPath, fillPaint);
		
		/**
		 * Slot line and arrow
		 */
		//Draw line
		strokePaint.setStrokeWidth(lineStrokeWidth);
		canvas.drawPath(slotPath, strokePaint);
		//Draw arrow
		canvas.drawPath(arrowPath, fillPaint);
	}
}
