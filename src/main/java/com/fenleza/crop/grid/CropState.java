/*
 * Holds the crop region chosen for an image and derives an integer mode from it, 0 read as normal
 * and 1 as cropping, so getRectIfCropping yields bounds only in mode 1.
 */
package com.fenleza.crop.grid;

import android.graphics.Rect;

import com.fenleza.common.widget.FilterItem;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.CropRegion;

public class CropState {
	/*
	 * member variables
	 */
	protected CropRegion cropper = null; // for the crop area on image

	public FilterItem seekBar = null;

	protected int mode = 0;

	/*
	 * getters and setters
	 */
	final public Rect getRect() {
		return cropper.getBounds();
	}

	/**
	 * cropper starts null, so check this before getRect or setRect, which dereference it without a
	 * guard.
	 */
	final public boolean hasRect() {
		return cropper != null && cropper.getBounds() != null;
	}

	final public void setRect(Rect rect) {
		cropper.setBounds(rect);
	}

	final public CropRegion getCropRegion() {
		return cropper.copy();
	}

	final public void setCropRegion(CropRegion cropRegion) {
		this.cropper = cropRegion;
		if (CropRegion.isClipParams(this.cropper)) {
			// A ClipParams region whose shapeType is 1 gives mode 0; any other shapeType, or a
			// region that is not ClipParams, gives mode 1.
			mode = (((ClipParams) this.cropper).shapeType == 1) ? 0 : 1;
		} else {
			mode = 1;
		}
	}

	final public Rect getRectIfCropping() {
		if (isCropping()) return cropper.getBounds();
		else return null;
	}

	final public int getMode() {
		return mode;
	}

	final public boolean isNormal() {
		return mode == 0;
	}

	final public boolean isCropping() {
		return mode == 1;
	}

}
