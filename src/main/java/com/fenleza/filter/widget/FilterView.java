/*
 * Shows a region of a bitmap scaled to fit the view, centred and drawn through a color-matrix
 * filter, with a vignette bitmap stretched over the same rectangle at an adjustable alpha.
 * onLayout computes that rectangle in vignetteDstRect, and onDraw uses it for both bitmaps.
 */
package com.fenleza.filter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenleza.common.util.DebugLog;
import com.fenleza.filter.util.ColorFilterHelper;

public class FilterView extends View {
	//constructor
	public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //#1
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        // A new Paint is fully opaque, so the vignette shows at full strength until
        // setVignetteAlpha lowers it; alpha 0 skips it in onDraw.
        vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        vignettePaint.setFilterBitmap(true);
        vignettePaint.setDither(true);

        //#2
        vignetteBitmap = ColorFilterHelper.createVignetteBitmap(30);
        vignetteSrcRect = new Rect(0, 0, vignetteBitmap.getWidth(), vignetteBitmap.getHeight());
    }

	//public variables
	public Bitmap bitmap = null;
	/**
	 * Source region inside bitmap; setBitmap stores a copy of the rect passed in.
	 */
	public Rect bitmapRect = null;

	//aux-variables
	private Paint bitmapPaint = null;
	private Paint vignettePaint = null;
	private Rect vignetteSrcRect = null;
	private RectF vignetteDstRect = null;
	private Bitmap vignetteBitmap = null;


	//interfaces
	public int getVignetteAlpha() {
		return vignettePaint.getAlpha();
	}

	public void setVignetteAlpha(int alpha) {
		vignettePaint.setAlpha(alpha);
	}

	/**
	 * Expects a row-major 4x5 array such as ColorMatrixParams.matrix; nothing is invalidated here,
	 * so callers must request a redraw afterwards.
	 */
	public void setColorFilterMatrix(float[] elements) {
		bitmapPaint.setColorFilter(new ColorMatrixColorFilter(elements));
	}

	/**
	 * The draw rect is only computed in onLayout, so a new source needs requestLayout before
	 * invalidate. With null, neither is requested.
	 */
	public void setBitmap(Bitmap b, Rect src) {
		bitmap = b;
		if (b != null) {
			bitmapRect = new Rect(src);
			requestLayout();
			invalidate();
		}
	}

	//fits the bitmap into the view, keeping its aspect ratio, centered
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		DebugLog.verbose("CheckBitmap", "onLayout()...");
		super.onLayout(changed, left, top, right, bottom);

		if (bitmap != null) {
			DebugLog.verbose("CheckBitmap", "mBitmap != null");
			int frameW = right - left;
			int frameH = bottom - top;
			float frameAR = frameW * 1f / frameH;
			float bitmapAR = bitmapRect.width() * 1f / bitmapRect.height();
			float canvasW, canvasH;		//以view宽和比例大小为计算基础
			// Fits by the wider ratio, e.g. a 1000x800 view (1.25) with a 1600x900 region (about
			// 1.78) gets 1000x562.5, centred with top 118.75 and left 0.
			if (bitmapAR > frameAR) {
				canvasW = frameW;
				canvasH = canvasW / bitmapAR;
			} else if (bitmapAR < frameAR) {
				canvasH = frameH;
				canvasW = canvasH * bitmapAR;
			} else {
				canvasW = frameW;
				canvasH = frameH;
			}
			//计算canvas偏移坐标
			float left2;
			if (frameW == canvasW) {
				left2 = 0;
			} else {
				left2 = (frameW - canvasW) * 0.5f;
			}
			float top2;
			if (frameH == canvasH) {
				top2 = 0;
			} else {
				top2 = (frameH - canvasH) * 0.5f;
			}
			float canvasLeft = (float) (left2 + 0);
			float canvasTop = (float) (top2 + 0);

			// Created on the first layout that has a bitmap; onDraw expects it to be set by then.
			if (vignetteDstRect == null) {
				vignetteDstRect = new RectF();
			}
			vignetteDstRect.set(canvasLeft, canvasTop, canvasLeft + canvasW, canvasTop + canvasH);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		DebugLog.verbose("CheckBitmap", "onDraw()");
		// bitmapRect picks the region of the source, and both bitmaps share the fitted
		// destination, so the vignette always covers exactly the drawn image.
		if (bitmap != null) {
	        //draw src-bitmap
			canvas.drawBitmap(bitmap, bitmapRect, vignetteDstRect, bitmapPaint);

			if (vignettePaint.getAlpha() != 0) {
		        //draw vignette-bitmap
				canvas.drawBitmap(vignetteBitmap, vignetteSrcRect, vignetteDstRect, vignettePaint);
			}
		}
	}
}
