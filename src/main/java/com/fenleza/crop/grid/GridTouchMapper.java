/*
 * Supplies the crop handler with pinch trackers, a start point and view-to-grid point mapping.
 */
package com.fenleza.crop.grid;

import android.graphics.Point;

import com.fenleza.common.widget.PinchGestureTracker;

public interface GridTouchMapper {
	PinchGestureTracker getGridImagePinchDataSetRef();
	PinchGestureTracker getGridImageOldPinchDataSetRef();
	Point getTouchGridImageStartPtRef();
	Point toGridPoint(float x, float y);
}
