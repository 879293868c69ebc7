/*
 * Builds a shape whose outline is a left semicircle joined to a rectangle with small rounded right
 * corners, plus a preview icon that draws the same outline. updatePath sets size2 and minSize from
 * baseSize. applyStroke, run from the constructor and from refresh, rebuilds basePath from size2,
 * centred on the origin. containsPoint maps a touch into local, unflipped coordinates and tests it
 * against the outline at its current scale. drawMode chooses whether a touch counts on the filled
 * body, on a band around the outline, or on either, and scaling and flipping are reported as
 * disabled.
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

public final class ArrowShape4 extends HandleHinterBase{

	public ArrowShape4(IntSize baseSize, float left, float top, PointF centerPoint) {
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
		// Each call builds a fresh list, so these ids replace any earlier list rather than being
		// appended to it, in the order 1, 2, 3, 4, 0.
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(0);
	}

	private void applyStroke() {
		// Coordinates are centred on the origin, so left and top are negative half-sizes; bottom
		// also serves as the semicircle radius, height/2.
		float left   = -size2.width*0.5f;
		float right  = size2.width*0.5f;
		float top    = -size2.height*0.5f;
		float bottom = size2.height*0.5f;
		float ratioLower = 0.1f;
		// The right-end corner radius is 10% of the height: height 110 gives 11.
		float radius = ratioLower * size2.height;

		// The existing Path is reused when there is one, so repeated refresh calls do not
		// allocate.
		if (basePath == null) basePath = new Path(); else basePath.reset();
		// Starts below the semicircle centre (x = left + height/2), so the 180-degree sweep from
		// 90 passes through the leftmost point and ends at the top.
		basePath.moveTo(left+bottom, bottom);
		basePath.arcTo(new RectF(left, top, left+size2.height, bottom), 90, 180);
		basePath.lineTo(right-radius, top);
		// quadTo with the corner itself as control point rounds the top-right corner; the quadTo
		// after it rounds the bottom right.
		basePath.quadTo(right, top, right, top+radius);
		basePath.lineTo(right, bottom-radius);
		basePath.quadTo(right, bottom, right-radius, bottom);
		basePath.close();
	}

	@Override
	public final boolean containsPoint(PointF touchPoint, float touchRadius) {
		//1. map point touched to arrow's local coordinate
		PointF ptTouch = toLocalPoint(touchPoint);

		//2. flip point based on arrow flipX/Y flag
		ptTouch.x *= (flipX) ? -1:1;
		ptTouch.y *= (flipY) ? -1:1;

		//3. check whether point is around the shape
		float scaleRatio = getTotalScale();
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
	 * The body is the bounding rect; any point in it right of the semicircle centre counts, and a
	 * point left of that centre must also lie within height/2 of it. Width 275, height 110: the
	 * centre x is -82.5 and the radius 55, so (-130, 10) gives 47.5² + 10² = 2356.25 < 3025 and
	 * hits, while (-135, 40) gives 4356.25 and misses.
	 */
	private static boolean isInsideBody(float arrowWidth, float arrowHeight, PointF ptTouch) {
		final float left   = -arrowWidth*0.5f;
		final float right  = arrowWidth*0.5f;
		final float top    = -arrowHeight*0.5f;

		//inside rect
		RectF  rectBounded = new RectF(left, top, right, -top);
		if (rectBounded.contains(ptTouch.x, ptTouch.y)) {
			//center of the left half circle
			float circleCenterX = (arrowWidth - arrowHeight)*-0.5f;
			//inside body rect
			if (ptTouch.x >= circleCenterX) return true;

			// inside circle
			float radius = -top;
			float distanceX = ptTouch.x - circleCenterX;
			float distanceY = ptTouch.y - 0;
			return (distanceX*distanceX + distanceY*distanceY < radius*radius);

		} else {
			return false;
		}
	}

	private static boolean isInsideRing(float arrowWidth, float arrowHeight, PointF ptTouch, float touchRadius) {
		// The band widens the outline by the square root of touchRadius: touchRadius 16 widens it
		// by 4.
		final float radiusOffset = (float)Math.sqrt(touchRadius);
		final float left   = -(arrowWidth*0.5f + radiusOffset);
		final float right  = arrowWidth*0.5f + radiusOffset;
		final float top    = -(arrowHeight*0.5f + radiusOffset);
		final float bottom = arrowHeight*0.5f + radiusOffset;

		// The inner hole reaches 0.4 of the height from the centre line, so the band on each side
		// is 0.1 of the height plus the offset.
		final float radiusIn = arrowHeight * 0.4f;

		//inside rect
		RectF  rectBounded = new RectF(left, top, right, bottom);
		if (rectBounded.contains(ptTouch.x, ptTouch.y)) {
			//center of the left half circle
			float circleCenterX = -((arrowWidth - arrowHeight)*0.5f);

			//inside body rect: outside inner rect
			if (ptTouch.x >= circleCenterX) return !new RectF(circleCenterX, -radiusIn, arrowWidth*0.4f, radiusIn).contains(ptTouch.x, ptTouch.y);

			//between inner and outer circle
			float distanceX = ptTouch.x - circleCenterX;
			float distanceY = ptTouch.y - 0;
			float distanceSquared = distanceX*distanceX + distanceY*distanceY;
			// Left of the centre, the point must lie strictly between the inner circle and an
			// outer circle whose radius, bottom, already includes the offset. Height 110 with
			// offset 4 means distances between 44 and 59 hit.
			return (distanceSquared < bottom*bottom && distanceSquared > radiusIn*radiusIn);

		} else {
			return false;
		}
	}

	@Override
	public final float getHandleRadius() {
		return 0.11f;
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
		// Default ratio is 2.5:1, and minSize is 1.5:1 at the same height. baseSize 1000 gives
		// 275 by 110 and 165 by 110.
		size2.set(2.5f*height, height);
		minSize.set(1.5f*height, height);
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
			// The outline fills 10% to 90% of the icon across and 30% to 70% down. iconSize 100
			// gives an outline 40 high running from x 10 to 90, with corner radius 4.
			float left   = 0.1f*iconSize;
			float top    = 0.3f*iconSize;
			float right  = 0.9f*iconSize;
			float bottom = 0.7f*iconSize;
			float ratioLower = 0.1f;
			float radius = ratioLower * (bottom - top);

			path = (path == null) ? new Path() : path;
			path.reset();
			path.moveTo(left + 0.5f*(bottom-top), bottom);
			path.arcTo(new RectF(left, top, left+(bottom-top), bottom), 90, 180);
			path.lineTo(right-radius, top);
			path.quadTo(right, top, right, top+radius);
			path.lineTo(right, bottom-radius);
			path.quadTo(right, bottom, right-radius, bottom);
			path.close();

			// The stroke width scales with iconSize, so the border keeps its proportion at any
			// icon size.
			strokePaint.setStrokeWidth(0.04f*iconSize);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Draws the path built by updateShape, which has to run first because path starts as
			// null. The fill is drawn at alpha 160 of 255, and the stroke goes on top of it.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		@Override
		public final void onInit() {}

	}
	//----	class PreviewIcon    ----

}
