/*
 * Shows a square center crop of a bitmap over an offset shadow rectangle, with a crosshair icon in
 * the top-right corner, and darkens the bitmap while it is pressed. setBitmap picks the source
 * square. onLayout computes the destination, shadow and icon geometry whenever the view size
 * changes. onDraw paints with those rectangles, and the touch handler flips the pressed flag and
 * requests a redraw. Drawing happens only when a bitmap is set.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.common.icons.CrosshairIcon;
import com.fenleza.common.util.DebugLog;

/**
 * <h1>CropPreviewView</h1>
 * <p>The class is for cropping preview.</p>
 */
public class CropPreviewView  extends View {
	private int viewWidth = 0;
	private int viewHeight = 0;

	private Bitmap bitmap = null;
	private Rect srcRect = null;
	private RectF dstRect = null;
	private Paint bitmapPaint = null;

	private Paint fillPaint = null;
	private RectF outerRect = null;

	private CrosshairIcon iconDrawable = null;
	private PointF iconPosition = null;

	/**
	 * True from a down event until the matching up or cancel; it selects the overlay and the icon
	 * color in onDraw.
	 */
	private boolean pressed = false;

	public CropPreviewView (Context pContext) {
		super (pContext);

		// bitmap border and background
		bitmapPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
		bitmapPaint.setStyle (Paint.Style.FILL);
		bitmapPaint.setFilterBitmap (true);
		bitmapPaint.setDither (true);

		fillPaint = new Paint (Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle (Paint.Style.FILL);
	}

    /**
     * <p>Set a bitmap to be crop previewed.</p>
     *
     * @param pBitmap a bitmap to be crop previewed.
     */
	public void setBitmap (Bitmap pBitmap) {
		bitmap = pBitmap;
		// A null bitmap leaves srcRect as it was; onDraw then draws nothing.
		if (bitmap != null) {
			final int w = bitmap.getWidth ();
			final int h = bitmap.getHeight ();
			int minSide = w;
			if (w > h) {
				minSide = h;
			}
			// Centers a square with the shorter side: 400x300 gives minSide 300, l 50, t 0, so the
			// source is (50,0)-(350,300).
			final int l = (w - minSide) / 2;
			final int t = (h - minSide) / 2;
			if (srcRect == null) {
				srcRect = new Rect ();
			}
			srcRect.set (l, t, l + minSide, t + minSide);
		}
	}


	/** ******************************************************************************************
	 *	onLayout-related
	 */

	@Override protected void onLayout (boolean pChanged, int pLeft, int pTop, int pRight, int pBottom) {
		super.onLayout (pChanged, pLeft, pTop, pRight, pBottom);
		//get new width and height
		int newWidth = pRight - pLeft;
		int newHeight = pBottom - pTop;

		// Geometry is rebuilt only when the size changes, so a relayout at the same size keeps the
		// existing rectangles.
		if ((viewWidth != newWidth) || (viewHeight != newHeight) ) {
			viewWidth = newWidth;
			viewHeight = newHeight;

			int minSide = viewWidth;
			if (viewWidth > viewHeight) {
				minSide = viewHeight;
			}

			// l and t center a minSide square in the view, and every later position is placed
			// inside that square.
			float l = 1f * (viewWidth - minSide) * 0.5f;			// canvas left
			float t = 1f * (viewHeight - minSide) * 0.5f;			// canvas top
			// For a 500x400 view: minSide 400, l 50, t 0; the bitmap square is 320 at (50,60), the
			// shadow is shifted 20 to (70,80), and the 160-pixel icon sits at (290,0). The 15%,
			// 80% and 5% parts add up to the full square height.
			float centerSide = minSide * 0.8f;
			float centerL = l;										// center bitmap left
			float centerT = t + minSide * 0.15f;					// center bitmap top

			//init dstRect
			if (dstRect == null) {
				dstRect = new RectF ();
			}
			dstRect.set (centerL, centerT, centerL + centerSide, centerT + centerSide);

			// outerRect should be "dstRect" + the shadows
			float outerDistance = minSide * 0.05f;
			float shadowL = centerL + outerDistance;
			float shadowT = centerT + outerDistance;

			if (outerRect == null) {
				outerRect = new RectF ();
			}
			outerRect.set (shadowL, shadowT, shadowL + centerSide, shadowT + centerSide);

			float iconSide = minSide * 0.4f;
			if (iconDrawable == null) {
				iconDrawable = new CrosshairIcon ();
			}
			// Bounds start at the origin; onDraw moves the icon into place with a canvas
			// translate.
			iconDrawable.setBounds (0, 0, (int)iconSide, (int)iconSide);

			//init iconPosition
			if (iconPosition == null) {
				iconPosition = new PointF ();
			}
			// Places the icon's right edge on the square's right edge, at the square's top.
			iconPosition.set (l + minSide - iconSide, t);
		}
	}

	/** ******************************************************************************************
	 *	onDraw-related
	 */

	@Override protected void onDraw (Canvas pCanvas) {
		super.onDraw (pCanvas);
		if (bitmap != null) {
			fillPaint.setColor (0xFFAAAAAA);
			// The shadow is painted first so the bitmap then covers all of it except the offset
			// edge.
			pCanvas.drawRect (outerRect, fillPaint);

			pCanvas.drawBitmap (bitmap, srcRect, dstRect, bitmapPaint);

			if (pressed) {
				// A semi-transparent overlay over the bitmap area while the view is pressed.
				fillPaint.setColor (0xAA555555);
				pCanvas.drawRect (dstRect, fillPaint);
			}

			// Saving and restoring limits the translate to the icon, so drawing after this point
			// is not shifted.
			final int saveCount = pCanvas.save ();
			pCanvas.translate (iconPosition.x, iconPosition.y);
			{
				final int iconColor = pressed ? 0xFF822929 : 0xFFEE0000;
				iconDrawable.color = iconColor;
				iconDrawable.draw (pCanvas);
			}
			pCanvas.restoreToCount (saveCount);
		}
	}

	/** ******************************************************************************************
	 *	touch-event-related
	 */

	@Override public boolean onTouchEvent (MotionEvent pE) {
		DebugLog.verbose ("CheckTouch", "onTouchEvent...");
		// Only down, up and cancel change the pressed flag; every other action still triggers the
		// redraw below.
		switch (pE.getAction ()) {
			case MotionEvent.ACTION_DOWN:
				pressed = true;
			break;
			case MotionEvent.ACTION_UP:
				pressed = false;
			break;
			case MotionEvent.ACTION_CANCEL:
				pressed = false;
				break;
		}
		invalidate ();
		// The result comes from View, so whether the rest of the gesture is delivered here depends
		// on View's own handling, such as the view being clickable.
		return super.onTouchEvent (pE);
	}
}
