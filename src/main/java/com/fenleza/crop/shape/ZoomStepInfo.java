/*
 * Holds the zoom slider mapping used by CropTouchHandler.applyZoomStep. It spans 100 steps between
 * the full crop size and a minimum size at the destination rect's ratio, stepScale pixels apart on
 * the driving axis. The constructor picks the axis and sets currentStep from the rect's current
 * size, so step 0 is the largest.
 */
package com.fenleza.crop.shape;

import android.graphics.Rect;

import com.fenleza.common.widget.IntSize;

public final class ZoomStepInfo {
	public IntSize viewSize = null;
	public int zoomSteps = 100;
	public int currentStep = 0;
	public IntSize minSize = null;
	public float stepScale = 0.0f;
	public int fitMode = 0;

	public ZoomStepInfo(IntSize cropSize, Rect dstRect) {
		viewSize = new IntSize(cropSize);
		zoomSteps = 100;

		final Rect targetRect = new Rect(dstRect);
		final float imageAr = 1.0f * targetRect.width() / targetRect.height();

		minSize = RectClipView.createSizeForRatio(viewSize.getMinSide()/2, imageAr);
		// Height drives (fitMode 1) when the width has more room relative to minSize; otherwise
		// width drives. E.g. view height 1000, minSize height 400: stepScale 6, and a rect 700
		// high gives step 100 - 50 = 50.
		if (1.0f * viewSize.width / minSize.width > 1.0f * viewSize.height / minSize.height) {
			fitMode = 1;
			stepScale = 1.0f * (viewSize.height - minSize.height) / 100;
			currentStep = zoomSteps - Math.round((1.0f * targetRect.height() - minSize.height) / stepScale);
		} else {
			fitMode = 0;
			stepScale = 1.0f * (viewSize.width - minSize.width) / 100;
			currentStep = zoomSteps - Math.round((1.0f * targetRect.width() - minSize.width) / stepScale);
		}
	}
}
