/*
 * A CropState subclass adding nothing.
 */
package com.fenleza.c.a.c.quad;

import com.fenleza.crop.grid.CropState;

public final class QuadrangleTool extends CropState{
	
	/**
	 * Package-private, so only this package creates it.
	 */
	QuadrangleTool(){}
	
}
