package com.fenleza.rect.geometry;

import android.graphics.Rect;
import android.graphics.RectF;

import com.fenleza.common.widget.AspectRatio;

/**
 * Ratios are width divided by height throughout this class.
 */
public final class RectGeometry {
	/**
	 * @return  a RectF that fits @param ratio (width : height)
     */
	public static RectF fitRectF(float ratio, float width, float height) {
		RectF newRect = null;
		final float srcRatio = width / height;
		if (ratio > srcRatio) {
			final float fitHeight = width / ratio;
			final float top = (height - fitHeight) * 0.5f;
			newRect = new RectF(0, top, width, top+fitHeight);
		} else {
			final float fitWidth = height * ratio;
			final float left = (width - fitWidth) * 0.5f;
			newRect = new RectF(left, 0, left+fitWidth, height);
		}
		return newRect;
	}

	/**
	 * @return  a Rect that fits @param ratio (width : height)
     */
	public static Rect fitRect(float ratio, int width, int height) {
		// Multiplying by 1f forces float division; plain int division would truncate the ratio.
		final float src_ratio = 1f * width / height;
		if (src_ratio > ratio) {
			// The cast truncates and the halving floors, so an odd leftover puts the extra pixel
			// on the right or bottom. Example: ratio 0.5 in 100x100 gives (25, 0, 75, 100).
			int fit_width = (int)(height * ratio);
			int left = (width - fit_width) / 2;
			return  new Rect(left, 0, left+fit_width, height);
		} else {
			int fit_height = (int)(width / ratio);
			int top = (height - fit_height) / 2;
			return  new Rect(0, top, width, top+fit_height);
		}
	}

	/**
	 * @return  a RectF whose ratio fits @param ratio (width : height) and fill the ratio with given width and height,
	 *          namely the image is fully visible.
     */
	public static RectF fillRectF(float ratio, float width, float height) {
		RectF newRect = null;
		final float srcRatio = width / height;
		if (srcRatio > ratio) {
			final float fitWidth = height * ratio;
			final float left = (width - fitWidth) * 0.5f;
			newRect = new RectF(left, 0, left+fitWidth, height);
		} else {
			final float fitHeight = width / ratio;
			final float top = (height - fitHeight) * 0.5f;
			newRect = new RectF(0, top, width, top+fitHeight);
		}
		return newRect;
	}

	/**
	 * @return  a copy of @param rect adjusted to @param ratio (width : height),
	 *          kept inside @param dstRect where possible.
	 */
	public static RectF adjustRectToRatio(RectF rect, float ratio, RectF dstRect) {
		//...avoid change rect
		final float curRatio = rect.width() / rect.height();
		final float _width = rect.width();
		final float _height = rect.height();
		RectF adjustRect = new RectF(rect);
		// Equal ratios skip both branches and return an unchanged copy.
		if (curRatio > ratio) {
			//...adjust width
			final float targetHeight = _width / ratio;
			// The width is kept and the height recomputed. If that height exceeds dstRect, the
			// full dstRect height is used and the width shrinks around the original center
			// instead.
			if (targetHeight > dstRect.height()) {
				//...cannot fixed in y axis
				final float targetWidth = dstRect.height() * ratio;
				final float left = rect.centerX() - targetWidth * 0.5f;
				final float right = left + targetWidth;
				adjustRect.set(left, dstRect.top, right, dstRect.bottom);
			} else {
				adjustRect.top = rect.centerY() - targetHeight * 0.5f;
				// Clamp the top first, then pull the rect up off the bottom. targetHeight fits
				// here, so it ends inside dstRect. Example: (0,0,200,100), ratio 1, dst
				// (0,0,300,300) gives (0,0,200,200).
				adjustRect.top = adjustRect.top < dstRect.top ? dstRect.top : adjustRect.top;
				adjustRect.top = adjustRect.top + targetHeight < dstRect.bottom ? adjustRect.top : (dstRect.bottom - targetHeight);
				adjustRect.bottom = adjustRect.top + targetHeight;
			}
		} else if (curRatio < ratio) {
			//...adjust height
			final float targetWidth = _height * ratio;
			if (targetWidth > dstRect.width()) {
				//...cannot fixed in x axis
				final float targetHeight = dstRect.width() / ratio;
				final float top = rect.centerY() - targetHeight * 0.5f;
				final float bottom = top + targetHeight;
				adjustRect.set(dstRect.left, top, dstRect.right, bottom);
			} else {
				adjustRect.left = rect.centerX() - targetWidth * 0.5f;
				adjustRect.left = adjustRect.left < dstRect.left ? dstRect.left : adjustRect.left;
				adjustRect.left = adjustRect.left + targetWidth < dstRect.right ? adjustRect.left : (dstRect.right - targetWidth);
				adjustRect.right = adjustRect.left + targetWidth;
			}
		}
		return adjustRect;
	}

	/**
	 * @return  @param offset limited so that @param repositionRect moved by it does not leave @param dstRect
     */
	public static AspectRatio clampOffset(AspectRatio offset, RectF repositionRect, RectF dstRect) {
		float offsetX = offset.width;
		float offsetY = offset.height;

		//..adjust offsetX if given offset is out of original container
		final boolean isOutOfLeft = offsetX < 0;
		if (isOutOfLeft) {
			// Moves into absolute coordinates, clamps the new left edge to dstRect.left, then
			// converts back. Example: left 10, dst.left 0, offset -30 gives -10.
			offsetX += repositionRect.left;
			offsetX = offsetX < dstRect.left ? dstRect.left : offsetX;
			offsetX -= repositionRect.left;
		}
		// This tests the value already adjusted at the left edge, so an offset made positive there
		// is also limited at the right edge.
		final boolean isOutOfRight = offsetX > 0;
		if (isOutOfRight) {
			offsetX += repositionRect.right;
			offsetX = offsetX > dstRect.right ? dstRect.right : offsetX;
			offsetX -= repositionRect.right;
		}

		//...adjust offsetY if given offset is out of original container
		final boolean isOutOfTop = offsetY < 0;
		if (isOutOfTop) {
			offsetY += repositionRect.top;
			offsetY = offsetY < dstRect.top ? dstRect.top : offsetY;
			offsetY -= repositionRect.top;
		}
		final boolean isOutOfBottom = offsetY > 0;
		if (isOutOfBottom) {
			offsetY += repositionRect.bottom;
			offsetY = offsetY > dstRect.bottom ? dstRect.bottom : offsetY;
			offsetY -= repositionRect.bottom;
		}
		return new AspectRatio(offsetX, offsetY);
	}

}
