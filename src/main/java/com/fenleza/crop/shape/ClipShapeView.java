/*
 * Shows a bitmap fitted into a background size and lets the user move and resize a clip region
 * over it. The constructor fits the bitmap as bitmapDstRect and derives the stroke widths, handle
 * radius and touch tolerance from bgSize's shorter side. It places clipRect from a rect given in
 * bitmap pixels, or else as a rect of the shape's ratio from RectGeometry.fillRectF. Dragging the
 * bottom-right handle resizes clipRect at the target ratio, and dragging inside moves clipRect and
 * shapePath together. getClipSrc converts the result back to bitmap pixels.
 */
package com.fenleza.crop.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.canvas.CanvasHelper;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.rect.geometry.RectGeometry;

public final class ClipShapeView extends View {
	public interface OnClipRegionChangeListener {
		void onClipRegionChanged();
	}
	private OnClipRegionChangeListener clipRegionListener = null;
	public void setOnClipRegionChangeListener(OnClipRegionChangeListener listener) {
		clipRegionListener = listener;
	}
	
	private Paint strokePaint = null;
	private Paint fillPaint = null;
	private Paint bitmapPaint = null;
	
	public Bitmap bitmap = null;
	private Rect bitmapSrcRect = null;
	public RectF bitmapDstRect = null;
	private float pathStrokeWidth = 0f;
	private float clipStrokeWidth = 0f;
	private float handleRadius = 0f;
	public RectF clipRect = null;
	private float minClipSize = 0f;
	private float touchTolerance = 0f;
	private PointF lastTouchPos = null;
	private final static int TOUCH_NONE = 0;
	private final static int TOUCH_RIGHT_BOTTOM = 1; 
	private final static int TOUCH_PATH = 2;
	/**
	 * Set on ACTION_DOWN by hit testing and cleared on ACTION_UP.
	 */
	private int touchMode = TOUCH_NONE;
	/**
	 * Bitmap pixels per view pixel; the constructor and getClipSrc use it in opposite directions.
	 */
	private float bitmapScale = 1f;
	private AspectRatio targetRatio = null;
	public int shape = 0;
	public Path shapePath = null;
	
	public ClipShapeView(Context context, IntSize bgSize, Rect clipSrc, int shape, Bitmap bitmap) {
		super(context);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(0xCC00FF00);
		
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(Color.WHITE);
		
		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bitmapPaint.setFilterBitmap(true);
		bitmapPaint.setDither(true);
		
		setShape(shape);
		this.bitmap = bitmap;
		if (this.bitmap != null) {
			this.bitmapSrcRect = new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight());
			DebugLog.verbose("CheckBitmap", "mBitmap != null");
			
			// E.g. a shorter side of 1000 gives stroke 5, clip stroke 10, handle radius 20 and
			// touch tolerance 100.
			float bgSpace = bgSize.getMinSide();
			pathStrokeWidth = 0.005f * bgSpace;
			clipStrokeWidth = 0.01f * bgSpace;
			handleRadius = 0.02f * bgSpace;
			touchTolerance = 5f * handleRadius;
			
			final float imageAr = 1f * this.bitmap.getWidth() / this.bitmap.getHeight();
			bitmapDstRect = RectGeometry.fitRectF(imageAr, bgSize.width, bgSize.height);
			
			// E.g. a 2000-pixel-wide bitmap shown 1000 wide gives 2.
			bitmapScale = 1f * this.bitmap.getWidth() / bitmapDstRect.width();
			
			clipRect = clipRect == null ? new RectF() : clipRect;
			RectF clipRect_ = null;
			if (clipSrc != null) {
				// Converts clipSrc from bitmap pixels to view pixels; the offset below then moves
				// it into the bitmap's on-screen area.
				clipRect_ = new RectF(
						1f * clipSrc.left   / bitmapScale,
						1f * clipSrc.top    / bitmapScale,
						1f * clipSrc.right  / bitmapScale,
						1f * clipSrc.bottom / bitmapScale
				);
			}
			if (clipRect_ != null) {
				clipRect_.offset(bitmapDstRect.left, bitmapDstRect.top);
				clipRect.set(clipRect_);
			} else {
				clipRect.set(RectGeometry.fillRectF(
						getTargetAr(),
						bitmapDstRect.width(),
						bitmapDstRect.height()
				));
				clipRect.offset(bitmapDstRect.left, bitmapDstRect.top);
			}
			// Needs bitmapDstRect and the target ratio, both set above.
			updateMinClipSize();
			
			final PathShape.ShapeFactory factory = null;
			shapePath = factory.createPath(shape, clipRect);
		}
	}
	
	/**
	 * minClipSize is a minimum width: half the bitmap area's shorter side, scaled by targetAr when
	 * the ratio is below 1 so the matching height is still half. E.g. shorter side 800, ratio 0.5:
	 * width 200, height 400.
	 */
	public void updateMinClipSize() {
		float minSide = bitmapDstRect.width() > bitmapDstRect.height() ? bitmapDstRect.height() : bitmapDstRect.width();
		float half = 0.5f * minSide;
		float targetAr = getTargetAr();
		if (targetAr == 1f) {
			minClipSize = half;
		} else if (targetAr > 1f) {
			minClipSize = half;
		} else {
			minClipSize = half * targetAr;
		}
		
	}
	
	public void setShape(int shape) {
		this.shape = shape;
		final PathShape.ShapeFactory factory = null;
		targetRatio = factory.getRatio(shape);
	}
	
	public float getTargetAr() {
		// Without a ratio the shape is treated as square.
		if (targetRatio == null)
			return 1f;
		else
			return 1f * targetRatio.width / targetRatio.height;
	}
	
	public void setColorFilter(ColorFilter cf) {
		if (bitmapPaint != null)
			bitmapPaint.setColorFilter(cf);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Draws the bitmap, veils the area outside shapePath, then outlines the path, the clip
		// rect and the corner handle. Each save/restore pair undoes its clip so later drawing is
		// not confined.
		super.onDraw(canvas);
		DebugLog.verbose("CheckBitmap", "ShapeClipView.onDraw()");
		if (bitmap == null) return;
		
		canvas.drawBitmap(bitmap, bitmapSrcRect, bitmapDstRect, bitmapPaint);
		
		canvas.save();
		CanvasHelper.clipOutside(canvas, shapePath);
		fillPaint.setColor(0x88FFFFFF);
		canvas.drawRect(bitmapDstRect, fillPaint);
		canvas.restore();
		
		strokePaint.setStrokeWidth(pathStrokeWidth);
		canvas.drawPath(shapePath, strokePaint);
		
		canvas.save();
		// Clipping to clipRect before stroking keeps only the inner half of the border stroke.
		canvas.clipRect(clipRect);
		strokePaint.setStrokeWidth(clipStrokeWidth);
		canvas.drawRect(clipRect, strokePaint);
		canvas.restore();
		
		fillPaint.setColor(0xCC00FF00);
		canvas.drawCircle(clipRect.right, clipRect.bottom, handleRadius, fillPaint);
	}
	
	@Override 
	public boolean onTouchEvent(MotionEvent event) {
		final PointF point = new PointF(event.getX(), event.getY());
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// Notified on every press, before the hit test and whether or not it hits.
				if (clipRegionListener != null)
					clipRegionListener.onClipRegionChanged();
				
				DebugLog.verbose("CheckTouch", "MotionEvent.ACTION_DOWN...");
				// The handle is tested first, so a press near the corner resizes even though it
				// also lies inside clipRect.
				if ((Math.abs(point.x - clipRect.right) <= touchTolerance) &&
						(Math.abs(point.y - clipRect.bottom) <= touchTolerance))
					touchMode = TOUCH_RIGHT_BOTTOM;
				else if (clipRect.contains(point.x, point.y))
					touchMode = TOUCH_PATH;
				else
					touchMode = TOUCH_NONE;
				
				// lastTouchPos is set only when a mode starts, so MOVE handling can rely on it.
				if (touchMode != TOUCH_NONE) {
					lastTouchPos = lastTouchPos == null ? new PointF() : lastTouchPos;
					lastTouchPos.set(point.x, point.y);
				}
				DebugLog.verbose("CheckTouch", "mClickPos = " + touchMode);
			} break;
			
			case MotionEvent.ACTION_UP:
				touchMode = TOUCH_NONE;
				break;
				
			case MotionEvent.ACTION_MOVE: {
				switch(touchMode) {
					case TOUCH_NONE:
						break;
						
					case TOUCH_RIGHT_BOTTOM: {
						// resize from the bottom-right handle, keeping the target ratio inside the image
						final float imageAr = getTargetAr();
						// Only horizontal motion is used; the height follows from width / ratio.
						float changeValue = point.x - lastTouchPos.x;
						lastTouchPos = point;
						
						float newWidth = clipRect.width() + changeValue;
						newWidth = newWidth < minClipSize ? minClipSize : newWidth;
						float newRight = clipRect.left + newWidth;
						// Clamps the right edge to the bitmap area.
						newWidth = (newRight > bitmapDstRect.right ? bitmapDstRect.right : newRight) - clipRect.left;
						
						if (newWidth != clipRect.width()) {
							float newBottom = clipRect.top + newWidth / imageAr;
							float newHeight = (newBottom > bitmapDstRect.bottom ? bitmapDstRect.bottom : newBottom) - clipRect.top;
							// If the bottom edge cut the height, the width is recomputed from it
							// to keep the ratio. Changes apply only when both width and height
							// differ from the current ones.
							if (newHeight != clipRect.height()) {
								newWidth = imageAr * newHeight;
								newWidth = newWidth < minClipSize ? minClipSize : newWidth;
								clipRect.right = clipRect.left + newWidth;
								clipRect.bottom = clipRect.top + newHeight;
								
								final PathShape.ShapeFactory factory = null;
								shapePath = factory.createPath(shape, clipRect);
								
								invalidate();
							}
						}
						
					} break;
					
					case TOUCH_PATH: {
						AspectRatio offset2D = new AspectRatio(point.x - lastTouchPos.x, point.y - lastTouchPos.y);
						lastTouchPos = point;
						
						// The offset is limited by RectGeometry.clampOffset against the bitmap
						// area before it is applied.
						offset2D = RectGeometry.clampOffset(offset2D, clipRect, bitmapDstRect);
						
						if (offset2D.width != 0 || offset2D.height != 0) {
							clipRect.offset(offset2D.width, offset2D.height);
							// The path is shifted by the same offset so it stays aligned with
							// clipRect.
							shapePath.offset(offset2D.width, offset2D.height);
							invalidate();
						}
					} break;
				}
			} break;
		}
		
		// Consuming every event keeps MOVE and UP events arriving after DOWN.
		return true;
	}
	
	/**
	 * Reverses the constructor's mapping: subtract the bitmap area's origin, multiply by
	 * bitmapScale, then clamp to the bitmap. E.g. clipRect.left 150, bitmapDstRect.left 100, scale
	 * 2: left 100. Without a bitmap an empty Rect is returned.
	 */
	public Rect getClipSrc() {
		if (bitmap != null) {
			final int bitmapWidth = bitmap.getWidth();
			final int bitmapHeight = bitmap.getHeight();
			int left = Math.round((clipRect.left - bitmapDstRect.left) * bitmapScale);
			int top = Math.round((clipRect.top - bitmapDstRect.top) * bitmapScale);
			int width = Math.round(clipRect.width() * bitmapScale);
			int height = Math.round(clipRect.height() * bitmapScale);
			int right = left + width;
			int bottom = top + height;
			if (left < 0) left = 0;
			if (top < 0) top = 0;
			if (right > bitmapWidth) right = bitmapWidth;
			if (bottom > bitmapHeight) bottom = bitmapHeight;
			
			return new Rect(left, top, right, bottom);
		} else
			return new Rect();
	}
}
