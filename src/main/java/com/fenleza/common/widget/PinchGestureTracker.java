/*
 * Reads a two-finger MotionEvent and keeps the distance between the fingers, their midpoint and,
 * on request, the angle of the vector joining them. The center point is created lazily and reused,
 * and copyFrom takes a snapshot of another tracker's values.
 */
package com.fenleza.common.widget;

import android.graphics.PointF;
import android.view.MotionEvent;

public final class PinchGestureTracker {
	public float distance = 0f;
	public float angle = 0f;

	private PointF center = null;
	private void setCenter (float pX, float pY) {
		if (center == null) {
			center = new PointF ();
		}
		center.set (pX, pY);
	}
	/**
	 * Copies values into this tracker's own center point rather than sharing pTracker's.
	 */
	public final void copyFrom (PinchGestureTracker pTracker) {
		distance = pTracker.distance;
		angle = pTracker.angle;
		setCenter (pTracker.getCenter ().x, pTracker.getCenter ().y);
	}
	/**
	 * Returns the internal point itself, so a caller that changes it also changes this tracker.
	 */
	public final PointF getCenter () {
		if (center == null) {
			center = new PointF ();
		}
		return center;
	}

	/**
	 * Returns true only when exactly two pointers were read; otherwise the fields keep their
	 * earlier values. An exception sets no flag, but fields written before it keep their new
	 * values.
	 */
	public final boolean updateFromEvent (MotionEvent pE, boolean pUpdateAngle) {
		boolean flag = false;
		try {
			if (pE.getPointerCount () == 2) {
				// construct vector
				final PointF point1 = new PointF(pE.getX (0), pE.getY (0));
				final PointF point2 = new PointF(pE.getX (1), pE.getY (1));
				final Vector2D d = new Vector2D(point1, point2);

				// get distance
				distance = (float)Math.sqrt (d.x * d.x + d.y * d.y);

				// get center
				final float centerX = (point1.x + point2.x) * 0.5f;
				// Midpoint of the two pointers: (0,0) and (30,40) give (15,20).
				final float centerY = (point1.y + point2.y) * 0.5f;
				setCenter (centerX, centerY);

				// get angle
				if (pUpdateAngle) {
					angle = d.angleDegrees ();
				}
				flag = true;
			}
		}
		catch (Exception e) {}
		return flag;
	}
}
