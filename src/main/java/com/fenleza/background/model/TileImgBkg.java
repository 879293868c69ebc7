/*
 * Holds a tile background's pattern bitmap, plus the mode and spacing the drawer uses when it
 * renders a pattern by id instead. Release recycles the bitmap once and clears the field, so later
 * calls do nothing.
 */
package com.fenleza.background.model;

import android.graphics.Bitmap;

import com.fenleza.common.util.DebugLog;

/**
 * A tile image background, represented by a pattern Bitmap.
 */
public class TileImgBkg extends Background {
	public Bitmap        patternBitmap = null;
	public int patternMode    = 0;
	public int patternSpacing = 0;
	
	public TileImgBkg(final  int p_patternMode, final  int p_patternSpacing, final  Bitmap  p_patternBitmap){
		patternMode    = p_patternMode;
		patternSpacing = p_patternSpacing;
		patternBitmap  = p_patternBitmap;
	}
	
	@Override
	public final void release() {
		DebugLog.verbose("CheckRelease", "TileImgBkg.release()...mPatternBitmap = "+ patternBitmap);
		if (patternBitmap != null) {
			DebugLog.verbose("CheckRelease", "mPatternBitmap.isRecycled() = "+ patternBitmap.isRecycled());
			if (!patternBitmap.isRecycled()) {
				patternBitmap.recycle();
			}
			patternBitmap = null;
		}
	}
	
	@Override
	public final int getType() {
		// Type 1 marks a tile background in Background's numbering.
		return 1;
	}
}
