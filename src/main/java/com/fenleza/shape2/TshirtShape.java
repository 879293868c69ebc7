/*
 * Builds an outline drawn by ShapePaths.drawDrop, plus a preview icon of it. The hit test models
 * the outline as its bounding rect minus five triangular cut-outs. updatePath sets size2 from
 * baseSize in a 1 : 0.88 width-to-height ratio. applyStroke, run from the constructor and from
 * refresh, rebuilds basePath centred on the origin. containsPoint maps a touch into local,
 * unflipped coordinates, scales size2 by getTotalScale and ignores drawMode, so only filled-area
 * hits count.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.GeometryUtils;
import com.fenleza.common.util.ShapePaths;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

public final class TshirtShape extends HandleHinterBase {

	public TshirtShape(IntSize baseSize, float left, float top, PointF centerPoint) {
		super(baseSize, left, top, centerPoint);
		// applyStroke reads size2, so size2 has to be ready by the time the super constructor
		// returns.
		applyStroke();
	}

	@Override
	public final void refresh() {
		applyStroke();
	}

	@Override
	public final void updateStroke() {
		// Replaces any earlier list with ids 1, 2, 0 in that order.
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(0);
	}

	private void applyStroke() {
		float left = -size2.width * 0.5f;
		float top = -size2.height * 0.5f;

		//draw basePath
		if (basePath == null) basePath = new Path(); else basePath.reset();

		// Only the width and the top-left corner are passed. Hit-testing assumes a height of
		// size2.height.
		ShapePaths.drawDrop(basePath, size2.width, left, top);
	}

	@Override
	public final boolean containsPoint(PointF touchPoint, float touchRadius) {
		//1. map point touched to local coordinate
		PointF ptTouch = toLocalPoint(touchPoint);

		//2. flip point based on flipX/Y flag
		ptTouch.x *= (flipX) ? -1:1;
		ptTouch.y *= (flipY) ? -1:1;

		//3. check whether point is inside the rect but outside the cut-off triangles
		float scaleRatio = getTotalScale();
		float curArrowWidth  = size2.width*scaleRatio;
		float curArrowHeight = size2.height*scaleRatio;
		// The rect is centred on the origin, matching where basePath is placed.
		RectF rect = new RectF(-curArrowWidth*0.5f, -curArrowHeight*0.5f, curArrowWidth*0.5f, curArrowHeight*0.5f);

		if (rect.contains(ptTouch.x, ptTouch.y)) {
			//bottom right corner
			PointF triPoint1 = new PointF(0.135f*curArrowWidth, rect.bottom);
			float sideOffset = 0.46f*curArrowWidth;
			PointF triPoint2 = new PointF(rect.right, rect.top+sideOffset);
			PointF triPoint3 = new PointF(rect.right, rect.bottom);
			if (GeometryUtils.isPointInTriangle(ptTouch, triPoint1, triPoint2, triPoint3)) {
				return false;
			}

			//bottom left corner
			triPoint1.set(-0.135f*curArrowWidth, rect.bottom);
			triPoint2.set(rect.left, rect.top+sideOffset);
			triPoint3.set(rect.left, rect.bottom);
			if (GeometryUtils.isPointInTriangle(ptTouch, triPoint1, triPoint2, triPoint3)) {
				return false;
			}

			//top right corner
			triPoint1.set(0.365f*curArrowWidth, rect.top);
			triPoint3.set(rect.right, rect.top);
			float shoulderOffset = 0.17f*curArrowWidth;
			triPoint2.set(rect.right, rect.top+shoulderOffset);
			if (GeometryUtils.isPointInTriangle(ptTouch, triPoint1, triPoint2, triPoint3)) {
				return false;
			}

			//top left corner
			triPoint1.set(-0.365f*curArrowWidth, rect.top);
			triPoint3.set(rect.left, rect.top);
			triPoint2.set(rect.left, rect.top+shoulderOffset);
			if (GeometryUtils.isPointInTriangle(ptTouch, triPoint1, triPoint2, triPoint3)) {
				return false;
			}

			//notch at the top center
			triPoint1.set(-0.165f*curArrowWidth, rect.top);
			triPoint2.set(0.165f*curArrowWidth, rect.top);
			triPoint3.set(rect.centerX(), rect.top+curArrowWidth*0.14f);
			return !GeometryUtils.isPointInTriangle(ptTouch, triPoint1, triPoint2, triPoint3);

		} else {
			return false;
		}
	}

	@Override
	public final float getHandleRadius() {
		return 0.2f;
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
		// baseSize 1000 gives 200 wide by 176 high. No minSize is set here.
		float unitLength = 0.2f*baseSize;
		size2 = (size2 == null) ? new AspectRatio() : size2;
		size2.set(unitLength, 0.88f*unitLength);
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
			// With iconSize 100 the outline is 80 wide and 70.4 high, with its corner at (10,
			// 14.8). As with basePath, drawDrop receives only the width and the corner.
			float width = 0.8f*iconSize;
			float height= 0.88f*width;
			float leftBase   = (iconSize-width)*0.5f;
			float topBase    = (iconSize-height)*0.5f;
			path = (path == null) ? new Path() : path;
			path.reset();
			ShapePaths.drawDrop(path, width, leftBase, topBase);
			// The stroke here is 2% of iconSize, thinner than the other shapes' 4%.
			strokePaint.setStrokeWidth(0.02f*iconSize);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			// Uses the path from updateShape, which must run first because path starts as null;
			// the fill is drawn at alpha 160 under the stroke.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}

		@Override
		public final void onInit() {}

	}
	//----	class PreviewIcon    ----

}
