/*
 * Builds a capsule outline (a rectangle capped by a semicircle at each end) for an editable shape,
 * plus a preview icon of the same outline. updatePath sets size2 and minSize from baseSize.
 * applyStroke, run from the constructor and from refresh, rebuilds basePath from size2, centred on
 * the origin. containsPoint maps a touch into local, unflipped coordinates, scales size2 by
 * getTotalScale and, depending on drawMode, tests the filled body, a band around the outline, or
 * either. Rotation, scaling and flipping are all reported as disabled.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

public final class CapsuleShape extends HandleHinterBase {

	public CapsuleShape(IntSize baseSize, float left, float top, PointF centerPoint) {
		super(baseSize, left, top, centerPoint);
		// Reads size2, so it must already be set when the super constructor returns.
		applyStroke();
	}

	@Override
	public final void refresh() {
		applyStroke();
	}

	@Override
	public final void updateStroke() {
		// Replaces any earlier list with a new one holding ids 1, 2, 3, 4, 0 in that order.
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	private void applyStroke() {
		float left   = -size2.width*0.5f;
		float right  = size2.width*0.5f;
		float top    = -size2.height*0.5f;
		float bottom = size2.height*0.5f;

		if (basePath == null) basePath = new Path(); else basePath.reset();
		// Starts at the bottom of the left cap's centre line (x = left + height/2, since bottom
		// equals height/2); the first arc sweeps through the leftmost point up to the top.
		basePath.moveTo(left+bottom, bottom);
		basePath.arcTo(new RectF(left, top, left+size2.height, bottom), 90, 180);
		// The top edge runs to the right cap's centre. The second arc starts at 270 (the top) and
		// sweeps 180 degrees through the rightmost point to the bottom, and close then draws the
		// bottom edge.
		basePath.lineTo(right-bottom, top);
		basePath.arcTo(new RectF(right-size2.height, top, right, bottom), 270, 180);
		basePath.close();
	}

	@Override
	public final boolean containsPoint(PointF touchPoint, float touchRadius) {
		//1. map point touched to capsule's local coordinate
		PointF ptTouch = toLocalPoint(touchPoint);

		//2. flip point based on capsule flipX/Y flag
		ptTouch.x *= (flipX) ? -1:1;
		ptTouch.y *= (flipY) ? -1:1;

		//3. check whether point is around the shape
		float scaleRatio = getTotalScale();
		// The outline is tested at its displayed size: width 330 at total scale 1.5 is tested as
		// 495.
		float curArrowWidth  = size2.width*scaleRatio;
		float curArrowHeight = size2.height*scaleRatio;

		// Any drawMode other than 0, 1 or 2 falls through to false.
		switch (drawMode) {
		case 0:
			return isInsideBody(curArrowWidth, curArrowHeight, ptTouch);

		case 1:
			return isInsideRing(curArrowWidth, curArrowHeight, ptTouch, touchRadius);

		case 2:
			return (isInsideBody(curArrowWidth, curArrowHeight, ptTouch) || isInsideRing(curArrowWidth, curArrowHeight, ptTouch, touchRadius));
		}
		return false;
	}

	/**
	 * Filled hit test: first the middle rect between the cap centres at ±offSet, then a circle of
	 * radius height/2 around whichever cap centre the point lies beyond.
	 */
	private static boolean isInsideBody(float capsuleWidth, float capsuleHeight, PointF ptTouch) {
		final float left   = -capsuleWidth*0.5f;
		final float right  = capsuleWidth*0.5f;
		final float top    = -capsuleHeight*0.5f;

		//inside rect
		RectF  rectBounded = new RectF(left, top, right, -top);
		if (rectBounded.contains(ptTouch.x, ptTouch.y)) {
			// offSet is the distance of each cap centre from x = 0: width 330 and height 110 give
			// 110.
			float offSet = 0.5f*(capsuleWidth - capsuleHeight);

			//inside center rect
			RectF  rectCenter = new RectF(-offSet, top, offSet, -top);
			if (rectCenter.contains(ptTouch.x, ptTouch.y)) return true;

			float radius = -top;

			if (ptTouch.x < rectCenter.left) {
				//inside circle 1(left)
				float circleCenterX = -offSet;
				float distanceX = ptTouch.x - circleCenterX;
				float distanceY = ptTouch.y - 0;
				return (distanceX*distanceX + distanceY*distanceY < radius*radius);

			} else if (ptTouch.x > rectCenter.right) {
				//inside circle 2(right)
				float circleCenterX = offSet;
				// (150, 20) is 40 across and 20 down from the right centre (110, 0): 1600 + 400 =
				// 2000 < 55² = 3025, so it hits. (160, 40) gives 2500 + 1600 = 4100 and misses.
				float distanceX = ptTouch.x - circleCenterX;
				float distanceY = ptTouch.y - 0;
				return (distanceX*distanceX + distanceY*distanceY < radius*radius);
			}
			return false;

		} else {
			return false;
		}
	}

	/**
	 * Band hit test: each cap becomes a ring between radiusIn (0.4 of the height) and the outer
	 * radius, bottom. In the middle strip, a point hits anywhere outside ±radiusIn of the centre
	 * line.
	 */
	private static boolean isInsideRing(float capsuleWidth, float capsuleHeight, PointF ptTouch, float touchRadius) {
		// The band widens the outline by the square root of touchRadius, not by touchRadius
		// itself; touchRadius 16 widens it by 4.
		final float radiusOffset = (float)Math.sqrt(touchRadius);
		final float left   = -(capsuleWidth*0.5f + radiusOffset);
		final float right  = capsuleWidth*0.5f + radiusOffset;
		final float top    = -(capsuleHeight*0.5f + radiusOffset);
		final float bottom = capsuleHeight*0.5f + radiusOffset;

		//inside rect
		RectF  rectBounded = new RectF(left, top, right, bottom);
		if (rectBounded.contains(ptTouch.x, ptTouch.y)) {
			float offSet = 0.5f*(capsuleWidth - capsuleHeight);
			final float radiusIn = capsuleHeight * 0.4f;

			// The ring test is a full circle around the cap centre, but only points beyond that
			// centre reach it, so each cap covers half a ring.
			if (ptTouch.x < -offSet) {
				//between inner and outer circle 1(left)
				float circleCenterX = -offSet;
				float distanceX = ptTouch.x - circleCenterX;
				float distanceY = ptTouch.y - 0;
				float distanceSquared = distanceX*distanceX + distanceY*distanceY;
				// With height 110 and touchRadius 16 (offset 4), distances from the cap centre
				// strictly between 44 and 59 hit.
				return (distanceSquared < bottom*bottom && distanceSquared > radiusIn*radiusIn);

			} else if (ptTouch.x > offSet) {
				//between inner and outer circle 2(right)
				float circleCenterX = offSet;
				float distanceX = ptTouch.x - circleCenterX;
				float distanceY = ptTouch.y - 0;
				float distanceSquared = distanceX*distanceX + distanceY*distanceY;
				return (distanceSquared < bottom*bottom && distanceSquared > radiusIn*radiusIn);
			}

			//outside center rect
			RectF  rectCenter = new RectF(-offSet, -radiusIn, offSet, radiusIn);
			return !rectCenter.contains(ptTouch.x, ptTouch.y);

		} else {
			return false;
		}
	}

	@Override
	public final float getHandleRadius() {
		return 0.11f;
	}

	@Override
	public final boolean canRotate() {
		return false;
	}
	@Override
	public final boolean canScale() {
		return false;
	}
	@Override
	public final boolean canFlip() {
		return false;
	}

	@Override
	public final void updatePath() {
		float height = 0.11f*baseSize;
		size2 = (size2 == null) ? new AspectRatio() : size2;
		// Default ratio is 3:1, and minSize is 2:1 at the same height. baseSize 1000 gives 330 by
		// 110 and 220 by 110.
		size2.set(3.0f*height, height);
		minSize.set(2.0f*height, height);
	}

	//----	class PreviewIcon    ----

	public static final class PreviewIcon extends IconDrawable {

		private Path path = null;

		public PreviewIcon() {}

		/**
		 * The byte argument is ignored; it only selects the super(-1) constructor.
		 */
		public PreviewIcon(byte unused) {
			super(-1);
		}

		@Override
		public final void updateShape() {
			// With iconSize 100 the capsule is 40 high and runs from x 10 to 90, with caps of
			// radius 20 centred at x 30 and 70.
			float left   = 0.1f*iconSize;
			float top    = 0.3f*iconSize;
			float right  = 0.9f*iconSize;
			float bottom = 0.7f*iconSize;

			path = (path == null) ? new Path() : path;
			path.reset();
			path.moveTo(left + 0.5f*(bottom-top), bottom);
			path.arcTo(new RectF(left, top, left+(bottom-top), bottom), 90, 180);
			path.lineTo(right - 0.5f*(bottom-top), top);
			path.arcTo(new RectF(right-(bottom-top), top, right, bottom), 270, 180);
			path.close();

			// The stroke is 4% of iconSize, so it scales with the icon.
			strokePaint.setStrokeWidth(0.04f*iconSize);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Uses the path from updateShape, which must run first because path starts as null.
			// The fill is drawn half-transparent (alpha 160) under the stroke.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		@Override
		public final void onInit() {}

	}
	//----	class PreviewIcon    ----

}
