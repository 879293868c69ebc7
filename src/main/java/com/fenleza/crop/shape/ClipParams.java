package com.fenleza.crop.shape;

import android.graphics.Rect;

import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.RatioPresets;

/**
 * getShapeType always returns 0 here, whatever the shapeType field holds.
 */
public final class ClipParams extends CropRegion {
	//******************************************************** <member variables> <columns--->>
	public int shapeType 		= 0;
	
	// 1 if the shape type is not 0, 1 or 2 and the bounds are not wider than tall; otherwise 0.
	public int orientation 	= 0;
	
	//******************************************************** <<---columns> <member variables>
	//********************************************************************************** <constructor>
	public ClipParams(int shapeType, Rect bounds) {
		this.shapeType = shapeType;
		// Bounds are set first because updateFreeAspect reads them.
		setBounds(bounds);
		updateFreeAspect();
	}
	
	private ClipParams(ClipParams copy) {
		shapeType = copy.shapeType;
		setBounds(copy.getBounds());
		updateFreeAspect();
	}
	//********************************************************************************** <<---constructor>
	//*********************************************************** <methods declaration> <columns--->>
	//**************************************************************************** <private methods>
	
	private void updateFreeAspect() {
		// Only the constructors run this, so a later setBounds leaves it unchanged. A square
		// counts as not wider, so 300x400 and 400x400 give 1 while 400x300 gives 0; zero height
		// with a nonzero width gives infinity and therefore 0.
		orientation = (shapeType != 1
				&& shapeType != 0
				&& shapeType != 2
				&& !(bounds.width()*1f/bounds.height() > 1f)) 
				? 1: 0;
	}
	
	//**************************************************************************** <public methods>
	//<has-get>------------------>
	
	/**
	 * @return {@code null} for shape type 0, a copy of {@code freeAspectRatio} for shape type 1,
	 * otherwise the preset ratio of the shape type.
	 */
	public final AspectRatio getTargetSize(AspectRatio freeAspectRatio) {
		AspectRatio aspectSize;
		
		switch(shapeType) {
			case 0:
				aspectSize = null;
				break;
			case 1:
				// A copy is returned so the caller's ratio is never shared.
				aspectSize = new AspectRatio(freeAspectRatio);
				break;
			default:
			{
				// The preset depends on orientation, first computed at construction.
				aspectSize = RatioPresets.getOrientedRatio(shapeType, orientation);
			}
				break;
		}
		return aspectSize;
	}
	
	//<override>----------------->
	
	@Override
	public final Object clone() {
		return copy();
	}
	
	//*********************************************************** <<---columns> <methods declaration>
	//******************************************************** <sub-classes declaration> <columns--->>
	//<override methods>--------->
	
	@Override
	public final CropRegion copy() {
		return new ClipParams(this);
	}
	
	@Override
	public final int getShapeType() {
		return 0;
	}
	
	//********************************************************** <<---columns> <sub-classes declaration>
}
