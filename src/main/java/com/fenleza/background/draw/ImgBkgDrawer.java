/*
 * Draws an image background in two layers inside an optional clip: first the background's bitmap
 * through its color matrix, then a separate content bitmap blended at the background's alpha. The
 * canvas is saved before both layers and restored after them. The paint's color filter is reset to
 * none and its alpha to 255 after use.
 */
package com.fenleza.background.draw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.fenleza.background.model.ImgBkg;

public final class ImgBkgDrawer {
	public static void drawImage(
			  final Canvas  canvas
			, final ImgBkg  backgroundData
			, final Paint mPaint
			, final Path clipPath
			, final Bitmap  solidbkgContentBitmap
			, final  Rect solidbkgContentSrcRect
			, final  Rect solidbkgContentDstRect
	){
		canvas.save();
		
		if (clipPath != null) {
			canvas.clipPath(clipPath);
		}
		
		{
		    //-- 1. Image layer.
			{
				if (backgroundData.bitmap != null && !backgroundData.bitmap.isRecycled()) {
					// A missing matrix is created as identity and stored on the background, so
					// later draws reuse it.
					if (backgroundData.colorMatrix == null) {
						backgroundData.colorMatrix = new ColorMatrix();
						backgroundData.colorMatrix.reset();
					}
					final ColorMatrixColorFilter filter = new ColorMatrixColorFilter(backgroundData.colorMatrix);
					mPaint.setColorFilter(filter);
					
					//-- Note:
					//-- Draw only bounds of the bitmap.
					canvas.drawBitmap(backgroundData.bitmap, backgroundData.dstRect, solidbkgContentDstRect, mPaint);
					
					mPaint.setColorFilter(null);
				}
			}
            
            //-- 2. Content bitmap layer, drawn with the background's alpha.
            {
                final int alpha = backgroundData.alpha;
                // An alpha of 0 would draw nothing visible, so this layer is skipped.
                if (alpha != 0 && solidbkgContentBitmap != null && !solidbkgContentBitmap.isRecycled()) {
                    mPaint.setAlpha(alpha);
                    
                    canvas.drawBitmap(solidbkgContentBitmap, solidbkgContentSrcRect, solidbkgContentDstRect, mPaint);
                    
                    mPaint.setAlpha(255);
                }
            }
		}
		
		canvas.restore();
	}
}
