/*
 * Holds a crop position as a rectangle, its center and two horizontal offsets, and translate moves
 * all of them together by the same amount.
 */
package com.fenleza.common.widget;

import android.graphics.PointF;
import android.graphics.RectF;

public final class CropState {
	public RectF rect = null;
	public PointF center = null;
	public float offsetX = 0f;
	public float startOffsetX = 0f;

	public CropState () {
		rect = new RectF ();
		center = new PointF ();
		offsetX = 0f;
		startOffsetX = 0f;
	}

	/**
	 * Takes the start x offset before offsetX, unlike the field order. rect and center are copied,
	 * not shared.
	 */
	public CropState (RectF pRect, PointF pCenter, float pStartOffsetX, float pOffsetX) {
		rect = new RectF (pRect);
		center = new PointF (pCenter.x, pCenter.y);
		startOffsetX = pStartOffsetX;
		offsetX = pOffsetX;
	}

	/**
	 * Copies the rectangle and center into new objects, so changing the copy never changes pState.
	 */
	public CropState (CropState pState) {
		rect = new RectF (pState.rect);
		center = new PointF (pState.center.x, pState.center.y);
		offsetX = pState.offsetX;
		startOffsetX = pState.startOffsetX;
	}

	/**
	 * Both offsets move by dx only; dy affects just the rectangle and the center.
	 */
	public final void translate (float pDx, float pDy) {
		rect.offset (pDx, pDy);
		center.offset (pDx, pDy);
		offsetX += pDx;
		startOffsetX += pDx;
	}
}
