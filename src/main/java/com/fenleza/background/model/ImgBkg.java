/*
 * Holds a bitmap background with its color filter state, a content alpha and source and
 * destination bounds. Both bounds start as a rectangle fitted to the bitmap at a given aspect
 * ratio. Release recycles the bitmap at most once and drops the reference, so a second call does
 * nothing.
 */
package com.fenleza.background.model;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.Rect;

import com.fenleza.common.util.DebugLog;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.rect.geometry.RectGeometry;

import java.util.ArrayList;

/**
 * A background represented by a Bitmap, with a color filter and an alpha for the content layer.
 */
public class ImgBkg extends Background {
	
	//== 1. Data.
	public ColorMatrixParams filter = null;
	public ColorMatrix	colorMatrix = null;
	public int			filterIndex = -1;
	/**
	 * Starts at 0, and the drawer skips the content layer while it stays 0.
	 */
	public int			alpha = 0;
	public Bitmap        bitmap = null;
	
	//-- Bounds of source image.
	public Rect                srcRect = null;
	public Rect                              dstRect = null;
	/**
	 * Copies into existing rects when present, so srcRect and dstRect never share the caller's
	 * Rect or each other.
	 */
	public final void setBounds(final Rect r){
		srcRect = (srcRect == null) ? (new Rect()) : srcRect;
		srcRect.set(r);
		dstRect = (dstRect == null) ? (new Rect()) : dstRect;
		dstRect.set(r);
	}

	
	
	//== 3. Initiation.

	public ImgBkg(final Bitmap bitmap, final float boundsRatio){
		this.bitmap = bitmap;
		// The bitmap must be non-null here because its width and height are read.
		setBounds(RectGeometry.fitRect(boundsRatio, this.bitmap.getWidth(), this.bitmap.getHeight()));
		filterIndex = -1;
		alpha = 0;
		filter = ColorMatrixParams.create();
		colorMatrix = new ColorMatrix();
	}

	
	
	//== 7. Background data.
	@Override
	public final void  release() {
		DebugLog.verbose("CheckRelease", "ImgBkg.release()...mBitmap = "+bitmap);
		if (bitmap != null) {
			DebugLog.verbose("CheckRelease", "mBitmap.isRecycled() = "+bitmap.isRecycled());
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
			bitmap = null;
		}
	}
	
	
	
	//== 10. Overrides.
	@Override
	public final int getType(){
		return 2;
	}

	public static final class FilterIds {
		private static ArrayList<Integer> items;
		
		public static ArrayList<Integer> getItems() {
			if (items == null) {
				items = new ArrayList<>();
				items.add(0);
				items.add(1);
				items.add(2);
			}
			return  items;
		}
	}
}
