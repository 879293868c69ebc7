package com.fenleza.crop.shape;

import android.graphics.Rect;

/**
 * bounds starts as an empty Rect.
 */
public abstract class CropRegion {
	//******************************************************** <member variables> <columns--->>
	protected Rect	bounds	= null;
	
	//******************************************************** <<---columns> <member variables>
	//********************************************************************************** <constructor>
	protected CropRegion() {
		bounds = new Rect();
	}
	//********************************************************************************** <<---constructor>
	//*********************************************************** <methods declaration> <columns--->>
	//<has-set>------------------>
	
	public final Rect getBounds() {
		// This returns the stored Rect itself, so changes made by the caller alter this region.
		return bounds;
	}
	
	public final void setBounds(Rect newRect) {
		// A copy is stored so the caller's Rect stays independent; null sets bounds to null.
		bounds = (newRect != null) ? new Rect(newRect): null;
	}
	
	//<override>----------------->
	
	@Override
	public Object clone() {
		return copy();
	}
	
	//<override abstract methods>
	
	public abstract int getShapeType();
	
	public abstract CropRegion copy();
	
	//class method
	/**
	 * Check if <code>shape</code> is a region of shape type 0.
	 * @param shape the shape to be verified.
	 * @return {@code true} if {@code shape} is not null and its shape type is 0. Otherwise, {@code false}.
	 */
	public static boolean isClipParams(CropRegion shape) {
		// A null shape gives false.
		return shape != null && shape.getShapeType() == 0;
	}
	
	//********************************************************** <<---columns> <methods declaration>
}
