/*
 * Abstract base for the crop grid's geometry and touch handling. It keeps the grid bounds, the
 * inset content rect, an image rect placed inside that, and a srcRect/dstRect pair derived from
 * the crop state's seek bar item. Subclasses supply the clip path and react to image, offset and
 * crop updates. In mode 0, drags and pinches move or scale dstRect within the item's adjustments
 * size. In mode 1, drags build up moveOffset, which clampOffsetToContent keeps inside contentRect.
 */
package com.fenleza.crop.grid;

import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PinchGestureTracker;
import com.fenleza.crop.shape.RectClipView;
import com.fenleza.crop.shape.ZoomStepInfo;
import com.fenleza.rect.geometry.RectGeometry;
import com.fenleza.crop.restore.RestoreRectHelper;

public abstract class CropTouchHandler {
	protected CropState cropState = null;
	public final CropState getCropState() { return cropState; }
	/**
	 * Swapping the crop state also zeroes moveOffset, so a drag offset from the previous state is
	 * not carried over.
	 */
	public final void setCropState(CropState cropState) {
		this.cropState = cropState;
		resetMoveOffset();
	}
	
	protected Rect gridBounds = null;
	public final Rect getGridBounds() { return gridBounds; }

	protected Rect contentRect = null;
	public final Rect getContentRect() { return contentRect; }
	/**
	 * Requires gridBounds to be set. It shrinks the bounds by inset on every side and reuses the
	 * existing Rect, so a reference from getContentRect sees the change; e.g. bounds (0,0,100,80)
	 * with inset 5 give (5,5,95,75).
	 */
	protected final void updateContentRect() {
		contentRect = contentRect == null ? new Rect() : contentRect;
		contentRect.set(
				gridBounds.left + inset,
				gridBounds.top + inset,
				gridBounds.right - inset,
				gridBounds.bottom - inset
		);
	}
	
	/**
	 * Without a crop state the content rect's own width and height are returned. Rotation states 1
	 * and 3 swap the two, while 0, 2 and any other value keep them.
	 */
	public final AspectRatio getContentSize() {
		if (!hasCropState()) return new AspectRatio(contentRect.width(), contentRect.height());
		
		final int rotationState = this.cropState.seekBar.getRotationState();
		switch (rotationState) {
			case 0:
			case 2:
				return new AspectRatio(contentRect.width(), contentRect.height());
			case 1:
			case 3:
				return new AspectRatio(contentRect.height(), contentRect.width());
			default:
				return new AspectRatio(contentRect.width(), contentRect.height());
		}
	}
	
	public abstract Path getClipPath();
	
	protected Rect imageRect = null;
	public abstract void onImageRectUpdated(boolean offsetChanged, int nfRotationState, int rfRotationState);
	
	protected Rect srcRect = null;
	protected Rect dstRect = null;
	/**
	 * Maps imageRect through the item's flips and rotation into srcRect, whose ratio then serves
	 * as the image ratio. A stored crop rect is reshaped to that ratio by restoreDstRect_;
	 * otherwise RectGeometry.fitRect sizes a rect for it within the adjustments size. dstRect is
	 * reassigned to the returned Rect rather than set in place.
	 */
	protected final void updateFitGridRects() {
		DebugLog.verbose("CheckBounds", "invalidateFitGridDstAndSrc()...");
		final FilterItem item = cropState.seekBar;
		srcRect = srcRect == null ? new Rect() : srcRect;
		RestoreRectHelper.computeRestoreDst(imageRect, item.flipHorizontal, item.flipVertical, item.getRotationState(), srcRect);
		
		DebugLog.verbose("CheckBounds", "imgSize != null");
		final float imageAr = 1f * srcRect.width() / srcRect.height();
		Rect rect;
		if (cropState.getRect() != null) {
			rect = restoreDstRect_(cropState.getRect(), item.adjustments, imageAr);
		} else {
			rect = RectGeometry.fitRect(imageAr, item.adjustments.width, item.adjustments.height);
		}
		dstRect = rect;
	}
	
	// fits the saved crop rect to the image aspect ratio, keeping it inside the bounds
	private static Rect restoreDstRect_(Rect rect, IntSize bounds, float imageAr) {
		final Rect boundsRect = new Rect(0, 0, bounds.width, bounds.height);
		final float rectAr = 1f * rect.width() / rect.height();
		final int maxImgWidth = rect.width();
		final int maxImgHeight = rect.height();
		final Rect restoredDstRec = new Rect(rect);
		
		// A wider saved rect keeps its width and grows its height to width / imageAr, and a taller
		// one mirrors this on the other axis. Equal ratios return an unchanged copy.
		if (rectAr > imageAr){
			int restoredHeight = Math.round(maxImgWidth / imageAr);
			// If the grown height would not fit the bounds, the full bounds height is used and the
			// width shrinks to match, centred on the saved rect but kept between its edges. E.g.
			// saved (0,0,200,100), imageAr 1.5, bounds height 120: height 133 is too tall, so
			// width (int)(120*1.5)=180, left 100-90=10, result (10,0,190,120).
			if (restoredHeight > boundsRect.height()) {
				final int restoredWidth = (int)(boundsRect.height() * imageAr);
				
				int left = rect.centerX() - restoredWidth / 2;
				if (left < rect.left) {
					left = rect.left;
				}
				if (left + restoredWidth > rect.right) {
					left = rect.right - restoredWidth;
				}
				restoredDstRec.set(left, boundsRect.top, left + restoredWidth, boundsRect.bottom);
				
			} else {
				// Centres the new height on the saved rect, then clamps it into the bounds. E.g.
				// saved (0,0,200,100), imageAr 1.5, bounds 300 high: height round(200/1.5)=133,
				// top 50-66=-16 becomes 0, result (0,0,200,133).
				restoredDstRec.top = rect.centerY() - restoredHeight / 2;
				restoredDstRec.top = restoredDstRec.top < boundsRect.top ? boundsRect.top : restoredDstRec.top;
				restoredDstRec.top = restoredDstRec.top + restoredHeight < boundsRect.bottom ? restoredDstRec.top : boundsRect.bottom - restoredHeight;
				restoredDstRec.bottom = restoredDstRec.top + restoredHeight;
			}
			
		} else if (rectAr < imageAr){
			int restoredWidth = Math.round(maxImgHeight * imageAr);
			if (restoredWidth > boundsRect.width()) {
				final int restoredHeight = (int)(boundsRect.width() / imageAr);
				
				int top = rect.centerY() - restoredHeight / 2;
				if (top < rect.top) {
					top = rect.top;
				}
				if (top + restoredHeight > rect.bottom) {
					top = rect.bottom - restoredHeight;
				}
				restoredDstRec.set(boundsRect.left, top, boundsRect.right, top + restoredHeight);
				
			} else {
				restoredDstRec.left = rect.centerX() - restoredWidth / 2;
				restoredDstRec.left = restoredDstRec.left < boundsRect.left ? boundsRect.left : restoredDstRec.left;
				restoredDstRec.left = restoredDstRec.left + restoredWidth < boundsRect.right ? restoredDstRec.left : boundsRect.right - restoredWidth;
				restoredDstRec.right = restoredDstRec.left + restoredWidth;
			}
		}
		
		return restoredDstRec;
	}
	
	public final void pinchFitBounds(PinchGestureTracker ppd1, PinchGestureTracker ppd2) {
		DebugLog.verbose("CheckTA", "pinchForFitBoundsStyle()...");
		if (!hasCropState()) return;
		
		final FilterItem item = cropState.seekBar;
		final IntSize bounds = item.adjustments;
		dstRect = dstRect == null ? new Rect() : dstRect;
		final Rect dstRect_ = dstRect;
		
		DebugLog.verbose("CheckTA", "pinchForFitBoundsStyle()...");

		// ppd2 is divided by ppd1, so a ratio above 1 (fingers spreading, if ppd2 is the newer
		// reading) enlarges dstRect.
		final float ratio = ppd2.distance / ppd1.distance;
		
		Rect rect = new Rect(dstRect_);

		final float imageAr = 1f * rect.width() / rect.height();
		// minSize, built by RectClipView.createSizeForRatio from half the shorter bounds side at
		// dstRect's own ratio, is the smallest size a pinch may reach.
		IntSize minSize = RectClipView.createSizeForRatio((bounds.width > bounds.height ? bounds.height : bounds.width) /2, imageAr);

		int newHeight = 1, newWidth = 1;
		// The axis with less room relative to minSize drives the scaling: it is scaled by ratio
		// and clamped between minSize and the bounds, and the other axis follows from the ratio.
		if (1f*bounds.width/minSize.width > 1f*bounds.height/minSize.height) {
			newHeight = Math.round(rect.height() * ratio);
			newHeight = newHeight > bounds.height ? bounds.height : newHeight;
			newHeight = newHeight < minSize.height ? minSize.height : newHeight;
			newWidth = Math.round(newHeight * imageAr);
			newWidth = newWidth < minSize.width ? minSize.width : newWidth;
		} else {
			newWidth = Math.round(rect.width() * ratio);
			newWidth = newWidth > bounds.width ? bounds.width : newWidth;
			newWidth = newWidth < minSize.width ? minSize.width : newWidth;
			newHeight = Math.round(newWidth / imageAr);
			newHeight = newHeight < minSize.height ? minSize.height : newHeight;
		}
		
		// Keeps the old centre, then slides the rect back inside 0..bounds without changing its
		// size; e.g. centre 90, width 40, bounds width 100: left 70, right 110 clamps to 100, left
		// becomes 60.
		int centerX = rect.centerX();
		int centerY = rect.centerY();
		
		int left = centerX - newWidth / 2;
		left = left < 0 ? 0 : left;
		int right = left + newWidth;
		right = right > bounds.width ? bounds.width : right;
		left = right - newWidth;
		
		int top = centerY - newHeight / 2;
		top = top < 0 ? 0 : top;
		int bottom = top + newHeight;
		bottom = bottom > bounds.height ? bounds.height : bottom;
		top = bottom - newHeight;
		
		// dstRect_ is the same object as dstRect, so the field is updated in place.
		dstRect_.set(left, top, right, bottom);
	}
	
	public final boolean hasCropState() {
		return cropState != null;
	}

	public final String getImageName() {
		if (hasCropState())
			return cropState.seekBar.name;
		else
			return null;
	}
	
	/**
	 * Lazily creates an empty Rect so callers never get null.
	 */
	public final Rect getDstRect() {
		dstRect = dstRect == null ? new Rect() : dstRect;
		return dstRect;
	}

	public final Rect getSrcRect() { return srcRect; }
	
	public final float getContentAspectRatio() {
		return 1f * contentRect.width() / contentRect.height();
	}
	
	/**
	 * Image offset in mode 1, set by moveByTouch and clamped by clampOffsetToContent.
	 */
	public IntSize moveOffset = null;
	public abstract void onOffsetChanged(int nfRotationState, int rRotationState);
	
	public abstract boolean handleTouchPoint(Point touchGridPoint, int paddingX, int paddingY);
	
	public abstract void onCropUpdated();
	
	protected float cornerRadius = 0f;
	
	/**
	 * -1 by default; handlePinchEvent acts only when it is 1 and then moves it to 2.
	 */
	public int pinchState = -1;
	
	protected ZoomStepInfo zoomState = null;
	
	/**
	 * Padding removed from each side of gridBounds; setInset takes effect only at the next
	 * updateContentRect.
	 */
	protected int inset = 0;
	public final void setInset(int inset) {
		this.inset = inset;
	}

	public final void setCornerRadius(float radius) { this.cornerRadius = radius; }
	
	/**
	 * Exact comparison with 0f, so any nonzero radius counts, including a negative one.
	 */
	public final boolean hasCornerRadius() {
		return this.cornerRadius != 0f;
	}
	
	/**
	 * Toggles the item's horizontal flip and recomputes srcRect from imageRect with the new flips;
	 * dstRect is left unchanged. imageRect must be set.
	 */
	public final void updateSrcRectAfterZoomIn() {
		if (!hasCropState()) return;

		final FilterItem item = cropState.seekBar;
		item.toggleFlipHorizontal();
		
		srcRect = srcRect == null ? new Rect() : srcRect;
		RestoreRectHelper.computeRestoreDst(imageRect, item.flipHorizontal, item.flipVertical, item.getRotationState(), srcRect);
		
	}

	/**
	 * Same as updateSrcRectAfterZoomIn, but toggles the vertical flip.
	 */
	public final void updateSrcRectAfterZoomOut() {
		if (!hasCropState()) return;

		final FilterItem item = cropState.seekBar;
		item.toggleFlipVertical();
		
		srcRect = srcRect == null ? new Rect() : srcRect;
		RestoreRectHelper.computeRestoreDst(imageRect, item.flipHorizontal, item.flipVertical, item.getRotationState(), srcRect);
	}
	
	public final boolean isTouchIdle() {
		// moveState 0 is taken as idle; other values are whatever setMoveState stored.
		return moveState == 0;
	}
	
	protected int moveState = 0;
	public final void setMoveState(int state) { this.moveState = state; }
	public final int getMoveState() { return this.moveState; }
	
	/**
	 * Requires a crop state and a non-null dstRect. The step is derived from dstRect's current
	 * size, so call this after dstRect is placed and before applyZoomStep.
	 */
	public final void initZoomState() {
		zoomState = new ZoomStepInfo(cropState.seekBar.adjustments, dstRect);
	}
	public final int getZoomStep() {
		return this.zoomState != null ? this.zoomState.currentStep : 0;
	}
	/**
	 * Does nothing before initZoomState. Step 0 gives the largest size (minSize plus all steps
	 * times stepScale, capped at viewSize) and step zoomSteps gives minSize. E.g. fitMode 0,
	 * minSize width 200, stepScale 4, step 25: width 200 + round(75*4) = 500, and the height keeps
	 * dstRect's ratio.
	 */
	public final void applyZoomStep(int step) {
		if (zoomState != null) {
			final Rect clipRect = dstRect;
			zoomState.currentStep = step;
			
			int newWidth = 0;
			int newHeight = 0;
			if (zoomState.fitMode == 0) {
				newWidth = zoomState.minSize.width + Math.round((zoomState.zoomSteps - zoomState.currentStep) * zoomState.stepScale);
				newWidth = newWidth > zoomState.viewSize.width ? zoomState.viewSize.width : newWidth;
				newHeight = Math.round(1f * newWidth / clipRect.width() * clipRect.height());
			} else if (zoomState.fitMode == 1) {
				newHeight = zoomState.minSize.height + Math.round((zoomState.zoomSteps - zoomState.currentStep) * zoomState.stepScale);
				newHeight = newHeight > zoomState.viewSize.height ? zoomState.viewSize.height : newHeight;
				newWidth = Math.round(1f * clipRect.width() / clipRect.height() * newHeight);
			}
			int centerX = clipRect.centerX();
			int centerY = clipRect.centerY();
			
			int left = centerX - newWidth / 2;
			left = left < 0 ? 0 : left;
			int right = left + newWidth;
			right = right > zoomState.viewSize.width ? zoomState.viewSize.width : right;
			left = right - newWidth;
			
			int top = centerY - newHeight / 2;
			top = top < 0 ? 0 : top;
			int bottom = top + newHeight;
			bottom = bottom > zoomState.viewSize.height ? zoomState.viewSize.height : bottom;
			top = bottom - newHeight;
			
			// clipRect is dstRect itself, so dstRect changes in place, recentred and clamped into
			// viewSize as in pinchFitBounds.
			clipRect.set(left, top, right, bottom);
			
		}
	}

	protected final void resetImageRectToContent() {
		imageRect = imageRect == null ? new Rect() : imageRect;
		imageRect.set(contentRect);
	}
	
	/**
	 * Letterboxes a rect with the stored crop rect's ratio into contentRect; requires a crop state
	 * with a rect. For states 1 and 3 the box is measured with swapped axes. E.g. content 400x300,
	 * ratio 2, state 0: 2 > 1.33, so height (int)(400/2)=200 and top 50. States outside 0..3 leave
	 * imageRect's coordinates unchanged.
	 */
	protected final void updateImageRectFit() {
		final Rect clipRect_ = cropState.getRect();
		final float imageAr = 1f * clipRect_.width() / clipRect_.height();
		int targetWidth = contentRect.width();
		int targetHeight = contentRect.height();
		final int rotationState = cropState.seekBar.getRotationState();
		if (rotationState == 1 || rotationState == 3) {
			targetWidth = contentRect.height();
			targetHeight = contentRect.width();
		}
		final float contentAr = 1f * targetWidth / targetHeight;
		int realWidth = targetWidth;
		int realHeight = targetHeight;
		int left = 0;
		int top = 0;
		if (imageAr > contentAr) {
			realHeight = (int)(realWidth / imageAr);
			top = (int)((targetHeight-realHeight) * 0.5f);
		} else {
			realWidth = (int)(realHeight * imageAr);
			left = (int)((targetWidth-realWidth) * 0.5f);
		}
		
		imageRect = imageRect == null ? new Rect() : imageRect;
		
		switch (rotationState) {
			case 0:
			case 2:
				left = contentRect.left + left;
				top = contentRect.top + top;
				imageRect.set(left, top, left + realWidth, top + realHeight);
				break;
				
			case 1:
			case 3: {
				// rotated by 90 degrees: offsets and sizes swap axes
				final int rotatedLeft = contentRect.left + top;
				final int rotatedTop = contentRect.top + left;
				imageRect.set(rotatedLeft, rotatedTop, rotatedLeft + realHeight, rotatedTop + realWidth);
				break;
			}
		}
	}
	
	/**
	 * Places imageRect: a stored crop rect is fitted into the content, else the content is used.
	 */
	protected final void resetShape() {
		if (hasCropState() && cropState.hasRect()) {
			updateImageRectFit();
		} else {
			resetImageRectToContent();
		}
	}

	/**
	 * Mode 0 fits the image to the grid rects; mode 1 copies the crop rect to dstRect and maps
	 * imageRect to srcRect. The offset is clamped afterwards.
	 */
	protected final void updateImage() {
		// Requires a non-null cropState. Modes other than 0 and 1 leave both rects untouched.
		if (cropState.getMode() == 0) {
			updateFitGridRects();
		} else if (cropState.getMode() == 1) {
			dstRect = dstRect == null ? new Rect() : dstRect;
			dstRect.set(cropState.getRect());
			final FilterItem item = cropState.seekBar;
			srcRect = srcRect == null ? new Rect() : srcRect;
			RestoreRectHelper.computeRestoreDst(imageRect, item.flipHorizontal, item.flipVertical, item.getRotationState(), srcRect);
		}
		// Runs after either branch so the offset is clamped against the current imageRect, or
		// zeroed when not cropping.
		clampOffsetToContent();
	}

	/**
	 * Zeroes the offset even without a crop state, then calls rotate on the item.
	 * onImageRectUpdated runs only while cropping, and onCropUpdated runs whenever a crop state
	 * exists.
	 */
	public final void moveImageBy(int rfRotationState, int newRotationState) {
		resetMoveOffset();
		
		if (!hasCropState()) return;
		
		cropState.seekBar.rotate();
		
		if (cropState.isCropping()) {
			onImageRectUpdated(true, rfRotationState, newRotationState);
		}
		onCropUpdated();
	}
	
	private void resetMoveOffset() {
		moveOffset = moveOffset == null ? new IntSize() : moveOffset;
		moveOffset.set(0, 0);
	}
	
	/**
	 * Shifts imageRect by the offset on each nonzero axis; if an edge leaves contentRect, it
	 * slides back so that edge touches, and the offset becomes the shift actually kept. E.g.
	 * imageRect.left 10, contentRect.left 0, offset -30: left -20 becomes 0, offset -10.
	 */
	protected final void clampOffsetToContent() {
		moveOffset = moveOffset == null ? new IntSize() : moveOffset;
		if (!hasCropState() || !cropState.isCropping()) {
			moveOffset.set(0, 0);
			return;
		}
		
		if (moveOffset.width != 0) {
			int left = imageRect.left + moveOffset.width;
			int right = imageRect.right + moveOffset.width;
			if (left < contentRect.left) {
				left = contentRect.left;
				right = left + imageRect.width();
			} else if (right > contentRect.right) {
				right = contentRect.right;
				left = right - imageRect.width();
			}
			int offset_x = left - imageRect.left;
			moveOffset.set(offset_x, moveOffset.height);
		}
		
		if (moveOffset.height != 0) {
			int top = imageRect.top + moveOffset.height;
			int bottom = imageRect.bottom + moveOffset.height;
			
			if (top < contentRect.top) {
				top = contentRect.top;
				bottom = top + imageRect.height();
			} else if (bottom > contentRect.bottom) {
				bottom = contentRect.bottom;
				top = bottom - imageRect.height();
			}
			
			int offset_y = top - imageRect.top;
			moveOffset.set(moveOffset.width, offset_y);
		}
	}
	
	public final void moveByTouch(int dx, int dy) {
		if (!hasCropState()) return;
		
		switch (cropState.getMode()) {
			case 0:
				// Works on a copy so dstRect is written only once the result is clamped.
				Rect dstRectRef = new Rect(dstRect);
				int width = dstRectRef.width();
				int height = dstRectRef.height();
				
				FilterItem item = cropState.seekBar;
				IntSize bounds = item.adjustments;
				
				final int rotationState = item.getRotationState();
				// srcRect is rotated, so for states 0 and 2 dstRect's width lies along srcRect's
				// width, and for 1 and 3 its height does. E.g. dstRect width 1000, srcRect width
				// 500: rate 2, so dx 10 pans dstRect by -20.
				float baseSize = (rotationState == 0 || rotationState == 2) ? 1f * width : height;
				final float rate = baseSize / srcRect.width();
				
				int touchOffset_x = -Math.round(dx*rate);
				int touchOffset_y = -Math.round(dy*rate);
				
				int flipHorizontal = item.flipHorizontal;
				int flipVertical = item.flipVertical;
				
				// maps the touch offset into image coordinates for the current rotation and flips
				final int offset_x, offset_y;
				switch (rotationState) {
					case 0:
						offset_x = touchOffset_x * flipHorizontal;
						offset_y = touchOffset_y * flipVertical  ;
						break;
						
					case 1:
						offset_x = touchOffset_y * flipHorizontal;
						offset_y = touchOffset_x * (flipVertical*-1);
						break;
						
					case 2:
						offset_x = touchOffset_x * flipHorizontal * -1;
						offset_y = touchOffset_y * flipVertical * -1  ;
						break;
					
					case 3:
						offset_x = touchOffset_y * flipHorizontal * -1;
						offset_y = touchOffset_x * (flipVertical*-1) * -1;
						break;

					default:
						offset_x = 0;
						offset_y = 0;
						break;
				}
				
				// Each edge is clamped to the adjustments bounds with the size kept. If dstRect is
				// larger than the bounds on an axis, the right or bottom clamp, applied last,
				// wins.
				dstRectRef.offset(offset_x, offset_y);
				if (dstRectRef.left < 0) {
					dstRectRef.left = 0;
					dstRectRef.right = dstRectRef.left + width;
				}
				if (dstRectRef.right > bounds.width) {
					dstRectRef.right = bounds.width;
					dstRectRef.left = dstRectRef.right - width;
				}
				if (dstRectRef.top < 0) {
					dstRectRef.top = 0;
					dstRectRef.bottom = dstRectRef.top + height;
				}
				if (dstRectRef.bottom > bounds.height) {
					dstRectRef.bottom = bounds.height;
					dstRectRef.top = dstRectRef.bottom - height;
				}
				dstRect.set(dstRectRef);
				break;
					
			case 1:
				// Raw screen deltas are added with no rotation or flip mapping, then clamped;
				// other modes ignore the drag.
				moveOffset = moveOffset == null ? new IntSize() : moveOffset;
				moveOffset.set(
						moveOffset.width  + dx,
						moveOffset.height + dy);
				
				clampOffsetToContent();
				break;
		}
	}
	
	public final void handlePinchEvent(MotionEvent e, GridTouchMapper gridTouchMapper) {
		// Applies only in pinch state 1 with a crop state whose isNormal() is true. The event goes
		// into the mapper's old pinch tracker, and the state becomes 2 once updateFromEvent
		// returns true.
		if (pinchState == 1 && this.hasCropState() && cropState.isNormal()) {
			if (gridTouchMapper.getGridImageOldPinchDataSetRef().updateFromEvent(e, false)) {
				pinchState = 2;
			}
		}
	}
}
