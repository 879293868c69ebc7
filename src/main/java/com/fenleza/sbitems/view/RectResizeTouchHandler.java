/*
 * Lets a single finger drag one edge of a target rectangle or move the whole rectangle, keeping it
 * inside a limit rectangle and no smaller than a minimum size. ACTION_DOWN hit-tests the target to
 * pick the part that was grabbed. Each ACTION_MOVE then applies the finger's change since the last
 * event to that part in place, and records the new point.
 */
package com.fenleza.sbitems.view;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.fenleza.common.util.RectHitTester;
import com.fenleza.common.widget.AspectRatio;

public final class RectResizeTouchHandler {
	//region variables and getter/setter

	private AspectRatio minSize = null;

	protected PointF lastTouch = null;

	private RectF limitRect = null;

	RectF targetRect = null;

	/**
	 * The part grabbed, as returned by RectHitTester: 0 for none, 200 to 203 for the left, top,
	 * right and bottom edges, and 204 for the whole rectangle.
	 */
	private int touchedEdge = 0;

	//endregion

	private void setLastPoint(float px, float py) {
		lastTouch = lastTouch == null ? new PointF() : lastTouch;
		lastTouch.set(px, py);
	}

	//region touch event

	final public boolean onTouchEvent(MotionEvent event, float s) {
		float x = event.getX();
		float y = event.getY();

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchedEdge = RectHitTester.hitTest(targetRect, x, y, s);
			if (touchedEdge == 0) {
				// A miss returns false so the gesture is not consumed here; every other path
				// returns true.
				return false;
			} else {
				setLastPoint(x, y);
				return true;
			}
		case MotionEvent.ACTION_POINTER_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			if (touchedEdge != 0) {
				// compute change since the last touch
				float m = x - lastTouch.x;
				float n = y - lastTouch.y;

				setLastPoint(x, y);

				final RectF targetR = this.targetRect;
				final RectF limitR = this.limitRect;
				final AspectRatio min = this.minSize;
				float l = 0, t = 0, r = 0, b = 0, nl = 0, nr = 0, nt = 0, nb = 0, w = 0, h = 0;
				switch (touchedEdge) {
				case 200: // left edge
					l = targetR.left + m;
					// The left edge may go no further right than min.width from the right edge,
					// nor past limit.left. With left 10, right 100 and min width 20, a drag of +85
					// gives 95, which is clamped to 80.
					r = targetR.right - min.width;
					if (l < limitR.left)
						l = limitR.left;
					if (l > r)
						l = r;
					if (l != targetR.left) {
						targetR.left = l;
					}
					break;
				case 201: // top edge
					t = targetR.top + n;
					b = targetR.bottom - min.height;
					if (t < limitR.top)
						t = limitR.top;
					if (t > b)
						t = b;
					if (t != targetR.top) {
						targetR.top = t;
					}
					break;
				case 202: // right edge
					r = targetR.right + m;
					l = targetR.left + min.width;
					if (r < l)
						r = l;
					if (r > limitR.right)
						r = limitR.right;
					if (r != targetR.right) {
						targetR.right = r;
					}
					break;
				case 203: // bottom edge
					b = targetR.bottom + n;
					t = targetR.top + min.height;
					if (b < t)
						b = t;
					if (b > limitR.bottom)
						b = limitR.bottom;
					if (b != targetR.bottom) {
						targetR.bottom = b;
					}
					break;
				case 204: // move the whole rect
					w = targetR.width();
					h = targetR.height();
					nl = targetR.left + m;
					nl = nl < limitR.left ? limitR.left : nl;
					nr = nl + w;
					nr = nr > limitR.right ? limitR.right : nr;
					// The right clamp is applied last, so the width is kept. With a limit of 0 to
					// 200, width 50, left 140 and a drag of +30, nl goes to 170, nr goes to 220
					// and is clamped to 200, and nl goes back to 150.
					nl = nr - w;
					nt = targetR.top + n;
					nt = nt < limitR.top ? limitR.top : nt;
					nb = nt + h;
					nb = nb > limitR.bottom ? limitR.bottom : nb;
					nt = nb - h;
					if (targetR.left != nl) {
						targetR.left = nl;
						targetR.right = nr;
					}
					if (targetR.top != nt) {
						targetR.top = nt;
						targetR.bottom = nb;
					}
					break;
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			if (event.getActionIndex() == 0 && event.getPointerCount() > 1)
				setLastPoint(event.getX(1), event.getY(1));
			break;
		case MotionEvent.ACTION_UP:
			// Up and cancel end the drag. Pointer down is ignored, and when the first finger
			// lifts the drag continues from the next one without a jump.
			touchedEdge = 0;
			break;
		case MotionEvent.ACTION_CANCEL:
			touchedEdge = 0;
			break;
		}

		return true;
	}

	//endregion
}
