package com.fenleza.background.draw;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import com.fenleza.background.model.TileImgBkg;
import com.fenleza.icon.IconRenderer;

public final class TileBkgDrawer {
	/**
	 * Draw a repeated pattern for a TileImgBkg.
	 * <p>
	 * If a pattern id is given, a temporary pattern bitmap is created and recycled after drawing;
	 * otherwise the background's own pattern bitmap is used.
	 */
	public static void drawTile(
			 final  Canvas canvas
			, final  TileImgBkg  backgroundData
			, final  Paint mPaint
			, final  Path clipPath
			, final  Integer patternId
	) {
		Bitmap bitmap = null;
		// If building the shader throws, the shader is cleared, any bitmap created here is recycled
		// and nothing is drawn.
		try {
			if (patternId != null) {
				bitmap = IconRenderer.createIcon(backgroundData.patternMode, backgroundData.patternSpacing, patternId);
				mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			} else {
				mPaint.setShader(new BitmapShader(backgroundData.patternBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
			}
		} catch (final  Exception e){
			mPaint.setShader(null);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			return;
		}
		
		{
			if (clipPath != null) {
				canvas.drawPath(clipPath, mPaint);
			} else {
				canvas.drawPaint(mPaint);
			}
		}
		
		{
			// The shader is cleared before recycling. Only a bitmap created here from patternId is
			// recycled, never the background's own patternBitmap.
			mPaint.setShader(null);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
}
