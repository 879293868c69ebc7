package com.fenleza.background.model;

/**
 * The abstract model of a view's background.
 */
public abstract class Background {
	//-- 0: color, 1: tile, 2: image.
	public abstract int getType();
	
	
	/**
	 * Null-safe: a null background is never a color background.
	 */
	public static boolean  isColor(final  Background bkg){  return ((bkg != null) && (bkg.getType() == 0));  }
	
	
	//== 1. APIs.
	/**
	 * Release data.
	 */
	public abstract void  release();
}
