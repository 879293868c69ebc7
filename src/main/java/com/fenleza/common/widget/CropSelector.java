/*
 * Holds a crop rectangle inside a bounds rectangle and lets touches drag its edges or move it
 * whole. The crop is kept twice: as pixels in cropRect and as fractions of the bounds in normRect.
 * setBounds rebuilds the pixels from the fractions, and each accepted drag writes the fractions
 * back, so the crop keeps its relative place when the bounds change. setBounds must run before
 * touch handling, which reads cropRect, bounds and minSize. A Listener hears when a touch starts
 * and ends and whether a drag resized or moved the crop.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import com.fenleza.common.util.RectHitTester;

/**
 * Keeps a crop rectangle inside given bounds and lets the user move or resize it by touch.
 */
public final class CropSelector {

//Own Variables
	protected Rect bounds = null;
	protected Rect cropRect = null;
	protected RectF normRect = null;//The norm rectangle, its value is from 0.0 to 1.0

	/**
	 * Smallest crop size an edge drag may leave, set by setBounds to half the bounds in each
	 * direction.
	 */
	protected IntSize minSize = null;

	// 0: not touched, 200/201/202/203: left/top/right/bottom edge, 204: inside
	protected int touchMode = 0;

	private float touchSlop = 0;
	protected Point lastTouch = null;

	protected Listener listener = null;

	//[for crop arg]
	// 0: edges and inside can be dragged, 1: only the inside can be dragged
	private int mode = 0;

//Constructors
	public CropSelector(Resources r) {
		init(r);
	}
	private void init(Resources r) {
		mode = 0;

		resetNormRect();

		DisplayMetrics dm = r.getDisplayMetrics();
		// The tolerance is 5% of the shorter screen side and is squared before use: a 1080 by 1920
		// display gives 54, then 54 * 54 * 1.5 = 4374 as the slop passed to the hit test.
		int touchTolerance = Math.round((dm.widthPixels > dm.heightPixels ? dm.heightPixels : dm.widthPixels) * 0.05f);
		touchSlop = touchTolerance * touchTolerance * 1.5f;
	}

//Own Methods
	public final void resetNormRect() {
		normRect = (normRect == null) ? (new RectF()) : normRect;
		normRect.set(0.f, 0.f, 1.f, 1.f);
	}

	public final void setBounds(int left, int top, int right, int bottom) {
		bounds = (bounds == null) ? (new Rect()) : bounds;
		bounds.set(left, top, right, bottom);
		int w = bounds.width();
		int h = bounds.height();

		minSize = (minSize == null) ? (new IntSize()) : minSize;
		// Half of each side, truncated: bounds of 400 by 301 give a minimum of 200 by 150.
		final int minWidth = (int) (w * 0.5f);
		final int minHeight = (int) (h * 0.5f);
		minSize.set(minWidth, minHeight);

		// Fractions become pixels relative to the bounds origin: with bounds (100, 200, 500, 600)
		// and normRect (0.25, 0, 0.75, 1) the crop becomes (200, 200, 400, 600).
		final int cropLeft = Math.round(w * normRect.left);
		final int cropTop = Math.round(h * normRect.top);
		final int cropRight = Math.round(w * normRect.right);
		final int cropBottom = Math.round(h * normRect.bottom);
		final int cropLeftAbs = bounds.left + cropLeft;
		final int cropTopAbs = bounds.top + cropTop;
		final int cropRightAbs = bounds.left + cropRight;
		final int cropBottomAbs = bounds.top + cropBottom;
		cropRect = (cropRect == null) ? (new Rect()) : cropRect;
		cropRect.set(cropLeftAbs, cropTopAbs, cropRightAbs, cropBottomAbs);
	}

	public final void setListener(Listener listener) {
		this.listener = listener;
	}

	/**
	 * These four getters return 0 until setBounds has created cropRect.
	 */
	public final int getCropWidth() {
		if (cropRect != null) {
			return cropRect.width();
		} else {
			return 0;
		}
	}
	public final int getCropHeight() {
		if (cropRect != null) {
			return cropRect.height();
		} else {
			return 0;
		}
	}
	public final int getCropLeft() {
		if (cropRect != null) {
			return cropRect.left;
		} else {
			return 0;
		}
	}
	public final int getCropTop() {
		if (cropRect != null) {
			return cropRect.top;
		} else {
			return 0;
		}
	}

	//[Interface]
	public interface Listener {
		// Called when an edge was dragged and the crop size changed.
		void onCropChanged();
		// Called when the crop window was moved.
		void onCropMoved();
		// Called when a touch on the crop window starts.
		void onTouchDown();
		// Called when the touch on the crop window ends.
		void onTouchUp();
	}

	//[SubMethod]
	private void setLastTouch(int touch_x, int touch_y) {
		lastTouch = (lastTouch == null) ? (new Point()) : lastTouch;
		lastTouch.set(touch_x, touch_y);
	}

	public final boolean onTouchEvent(MotionEvent event) {
		final int touch_x = (int) event.getX();
		final int touch_y = (int) event.getY();

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The hit code is kept for the rest of the gesture and decides what later moves do.
			touchMode = RectHitTester.hitTest(new RectF(cropRect), touch_x, touch_y, touchSlop);
			switch(mode){
			case 0:
				// In mode 0 any hit on an edge or the inside starts a drag; a miss is reported by
				// returning false.
				if (touchMode != 0) {
					setLastTouch(touch_x, touch_y);
					if (listener != null) {
						listener.onTouchDown();
					}
					return true;
				}
				return false;
			case 1:
				// Mode 1 starts a drag only for a touch inside the crop, not on an edge.
				if(touchMode == 204) {
					setLastTouch(touch_x, touch_y);
					if (listener != null) {
						listener.onTouchDown();
					}
					return true;
				}
				return false;
			default:
				return false;
			}

		case MotionEvent.ACTION_MOVE:
			if (touchMode != 0) {
				// Moves are applied as deltas from the previous event, so lastTouch is updated
				// before the crop changes.
				final int deltaX = touch_x - lastTouch.x;
				final int deltaY = touch_y - lastTouch.y;
				setLastTouch(touch_x, touch_y);

				final Rect thisCrop = cropRect;
				final Rect boundsRect = bounds;
				final IntSize aMinSize = minSize;
				// 0: resized, 1: moved, -1: unchanged
				int changeType = 0;
				// changeType starts at 0 (resized); the move case sets 1, and any case that leaves
				// the crop as it was sets -1.
				switch (touchMode) {
				case 204: {
					final int cropW = thisCrop.width();
					final int cropH = thisCrop.height();

					// Moving keeps the size: each axis is clamped to the near bound, then pulled
					// back from the far bound. With bounds 0..400 and a crop of 300..380, a deltaX
					// of 50 gives left 350 and right 430, so right becomes 400 and left 320.
					int tempLeft = thisCrop.left + deltaX;
					if (tempLeft < boundsRect.left) {
						tempLeft = boundsRect.left;
					}
					int newCropRight = tempLeft + cropW;
					if (newCropRight > boundsRect.right) {
						newCropRight = boundsRect.right;
						tempLeft = newCropRight - cropW;
					}

					int tempTop = thisCrop.top + deltaY;
					if (tempTop < boundsRect.top) {
						tempTop = boundsRect.top;
					}
					int newCropBottom = tempTop + cropH;
					if (newCropBottom > boundsRect.bottom) {
						newCropBottom = boundsRect.bottom;
						tempTop = newCropBottom - cropH;
					}

					// A horizontal no-op sets -1, but a vertical change below turns it back to 1,
					// so the move counts if either axis moved.
					if (thisCrop.left != tempLeft) {
						thisCrop.left = tempLeft;
						thisCrop.right = newCropRight;
						changeType = 1;
					} else {
						changeType = -1;
					}
					if (thisCrop.top != tempTop) {
						thisCrop.top = tempTop;
						thisCrop.bottom = newCropBottom;
						changeType = 1;
					}
				}
				break;

				case 200: {
					// The left edge stays between the bounds' left and a point minSize.width short
					// of the right edge: with right at 400 and a minimum width of 200 it cannot
					// pass 200.
					final int rightLimit = thisCrop.right - aMinSize.width;
					final int leftLimit = boundsRect.left;

					int newCroppedLeft = thisCrop.left + deltaX;
					if (newCroppedLeft < leftLimit) {
						newCroppedLeft = leftLimit;
					}

					if (newCroppedLeft > rightLimit) {
						newCroppedLeft = rightLimit;
					}

					if (newCroppedLeft != thisCrop.left) {
						thisCrop.left = newCroppedLeft;
					} else {
						changeType = -1;
					}
				}
				break;

				case 201: {
					final int bottomLimit = thisCrop.bottom - aMinSize.height;
					final int topLimit = boundsRect.top;

					int newCroppedTop = thisCrop.top + deltaY;
					if (newCroppedTop < topLimit) {
						newCroppedTop = topLimit;
					}

					if (newCroppedTop > bottomLimit) {
						newCroppedTop = bottomLimit;
					}

					if (newCroppedTop != thisCrop.top) {
						thisCrop.top = newCroppedTop;
					} else {
						changeType = -1;
					}
				}
				break;

				case 202: {
					// The right edge stays at least minSize.width past the left edge and no
					// further than the bounds' right.
					final int rightLimit = thisCrop.left + aMinSize.width;
					final int leftLimit = boundsRect.right;

					int newCroppedRight = thisCrop.right + deltaX;
					if (newCroppedRight < rightLimit) {
						newCroppedRight = rightLimit;
					}

					if (newCroppedRight > leftLimit) {
						newCroppedRight = leftLimit;
					}

					if (newCroppedRight != thisCrop.right) {
						thisCrop.right = newCroppedRight;
					} else {
						changeType = -1;
					}
				}
				break;

				case 203: {
					// The bottom edge stays at least minSize.height below the top and no lower
					// than the bounds' bottom.
					final int bottomLimit = thisCrop.top + aMinSize.height;
					final int topLimit = boundsRect.bottom;

					int newCroppedBottom = thisCrop.bottom + deltaY;
					if (newCroppedBottom < bottomLimit) {
						newCroppedBottom = bottomLimit;
					}

					if (newCroppedBottom > topLimit) {
						newCroppedBottom = topLimit;
					}

					if (newCroppedBottom != thisCrop.bottom) {
						thisCrop.bottom = newCroppedBottom;
					} else {
						changeType = -1;
					}
				}
				break;

				default:
					changeType = -1;
					break;
				}

				// Fractions are refreshed only after a real change, so a later setBounds restores
				// this crop at the same relative place.
				if(changeType != -1){
					this.normRect.left = (cropRect.left - bounds.left) * 1.0f / bounds.width();
					this.normRect.right = (cropRect.right - bounds.left) * 1.0f / bounds.width();
					this.normRect.top = (cropRect.top - bounds.top) * 1.0f / bounds.height();
					this.normRect.bottom = (cropRect.bottom - bounds.top) * 1.0f / bounds.height();
				}

				if (listener != null) {
					switch (changeType) {
					case 0:
						listener.onCropChanged();
						break;

					case 1:
						listener.onCropMoved();
						break;

					default:
						break;
					}
				}
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// onTouchUp fires only if a drag had started, so an up or cancel after a miss is
			// silent.
			if (touchMode != 0) {
				touchMode = 0;
				if (listener != null) {
					listener.onTouchUp();
				}
			}
			break;

		default:
			break;
		}

		return true;
	}

	//[get][clone]
	public final Rect getBounds() {
		// Both getters return copies, so callers cannot change the selector's rectangles through
		// them.
		return new Rect(bounds);
	}
	public final Rect getCropRect(){
		return new Rect(cropRect);
	}

	public final boolean isIdle(){
		return touchMode == 0;
	}
}
