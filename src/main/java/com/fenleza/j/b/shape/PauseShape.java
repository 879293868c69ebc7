/*
 * Defines an editor shape of two parallel vertical lines on the left and right edges of a 2:1 box
 * centered on the origin, together with its icon. updatePath sets the box size. refresh builds the
 * two lines into strokePath and then calls updateRectPath for the padded fillPath; a stroke width
 * change rebuilds only fillPath. containsPoint and isHit test touches against getBounds rather
 * than the stored paths. drawContent only marks the center with the seek bar painter's circle
 * marker.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

public final class PauseShape extends ClickableShape {

	public PauseShape() {}

	@Override
	public final void updateStroke() {
		// Id 4 is left out, so only these five ids are exposed.
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(5);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// A tenth of baseSize is one unit; baseSize 200 gives a 40 x 20 box and a 20 x 20 minSize.
		float size = baseSize * 0.10f;
		size2 = size2 != null ? size2 : new AspectRatio();
		size2.set(size * 2, size);
		minSize.set(size, size);
	}

	@Override
	public final void refresh() {
		float aspectRatioWidth = size2.width;
		float aspectRatioHeight = size2.height;

		float centerX = aspectRatioWidth * 0.5f;
		float centerY = aspectRatioHeight * 0.5f;
		// As computed, maxY is the top (-h/2) and minY the bottom (+h/2), so each line runs top to
		// bottom at x = ±w/2.
		float minX = -1.0f * centerX;
		float maxY = -1.0f * centerY;
		float maxX = centerX;
		float minY = centerY;

		// init path
		strokePath = strokePath != null ? strokePath : new Path();
		strokePath.reset();

		// The second moveTo starts a new subpath, keeping the two lines unconnected.
		strokePath.moveTo(minX, maxY);
		strokePath.lineTo(minX, minY);
		strokePath.moveTo(maxX, maxY);
		strokePath.lineTo(maxX, minY);

		// refresh
		updateRectPath();
	}

	private void updateRectPath() {
		// Half the padding goes on each side: stroke width 2 and a minSize width of 20 give
		// padding 6, so a 40 x 20 box becomes -23..23 by -13..13.
		float marginWithStroke = getPadding();
		float minX = -(size2.width * 0.5f + marginWithStroke * 0.5f);
		float minY = -(size2.height * 0.5f + marginWithStroke * 0.5f);
		float maxX = size2.width * 0.5f + marginWithStroke * 0.5f;
		float maxY = size2.height * 0.5f + marginWithStroke * 0.5f;

		// init path
		fillPath = fillPath != null ? fillPath : new Path();
		fillPath.reset();
		fillPath.moveTo(minX, minY);
		fillPath.lineTo(maxX, minY);
		fillPath.lineTo(maxX, maxY);
		fillPath.lineTo(minX, maxY);
		fillPath.close();
	}

	private float getPadding() {
		return strokeStyle.widthParams.width + minSize.width * 0.2f;
	}

	@Override
	public final void setStrokeWidth(int progress) {
		// The lines do not depend on stroke width, so only the padded rectangle is rebuilt.
		super.setStrokeWidth(progress);
		updateRectPath();
	}

	@Override
	public final boolean containsPoint(PointF point, float distanceSq) {
		PointF localPoint = toLocalPoint(point);
		RectF bounds = getBounds();
		switch(componentState) {
			case 0:
				// The inner 80% of the bounds misses. Outside it, only the left and right edges
				// are tested, so nearness to the top or bottom edge alone never hits.
				float insetX = bounds.width() * 0.1f;
				float insetY = bounds.height() * 0.1f;
				RectF fillBounds = new RectF(bounds.left + insetX, bounds.top + insetY, bounds.right - insetX, bounds.bottom - insetY);
				if(fillBounds.contains(localPoint.x, localPoint.y)) {
					return false;
				} else if(LineHitUtils.isPointNearLine(bounds.left, bounds.top, bounds.left, bounds.bottom, localPoint.x, localPoint.y, distanceSq)) {
					return true;
				} else if(LineHitUtils.isPointNearLine(bounds.right, bounds.top, bounds.right, bounds.bottom, localPoint.x, localPoint.y, distanceSq)) {
					return true;
				}
				break;

			case 2:
				// Half the scaled padding goes on each side. Points outside that box still hit
				// when their squared distance to a side edge is within distanceSq.
				float margin = getPadding() * getTotalScale();
				margin *= 0.5f;
				RectF ignoredBounds = new RectF(bounds.left - margin, bounds.top - margin, bounds.right + margin, bounds.bottom + margin);
				if(ignoredBounds.contains(localPoint.x, localPoint.y)) {
					return true;
				} else if(LineHitUtils.isPointNearLine(bounds.left, bounds.top, bounds.left, bounds.bottom, localPoint.x, localPoint.y, distanceSq)) {
					return true;
				} else if(LineHitUtils.isPointNearLine(bounds.right, bounds.top, bounds.right, bounds.bottom, localPoint.x, localPoint.y, distanceSq)) {
					return true;
				}
		}

		return false;
	}

	@Override
	protected final boolean isHit(PointF point, float distanceSq) {
		// Every componentState other than 0 uses the inherited test.
		if(componentState != 0) {
			return super.isHit(point, distanceSq);
		}

		// check the lines
		PointF localPoint = toLocalPoint(point);
		RectF bounds = getBounds();
		if(LineHitUtils.isPointNearLine(bounds.left, bounds.top, bounds.left, bounds.bottom, localPoint.x, localPoint.y, distanceSq)) {
			return true;
		} else if(LineHitUtils.isPointNearLine(bounds.right, bounds.top, bounds.right, bounds.bottom, localPoint.x, localPoint.y, distanceSq)) {
			return true;
		}

		// check the center
		float dx = localPoint.x - bounds.centerX();// get distance between the two points
		// Also hits when the squared distance to the bounds center is strictly below distanceSq.
		// With distanceSq 100, a point 6 across and 8 down sums to exactly 100 and misses.
		float dy = localPoint.y - bounds.centerY();
		return (dx * dx) + (dy * dy) < distanceSq;
	}

	@Override
	public final boolean canRotate() {return false;}

	@Override
	public final boolean canScale() {return false;}

	@Override
	public final float getHandleRadius() {
		return 0.1f;
	}

	@Override
	protected final void drawContent(Canvas canvas, RectF bounds, SeekBarPainter seekBarPainter) {
		// Draws only a circle marker at the center of the given bounds.
		seekBarPainter.drawCircleMarker(canvas, bounds.centerX(), bounds.centerY());
	}

	public static final class PauseIcon extends IconDrawable {
		private Path barPath = null;

		public PauseIcon() {}

		public PauseIcon(byte ignored) {
			super(-1);
		}

		@Override
		public final void onInit() {
			// we don't need to fill this
			fillPaint = null;
		}

		@Override
		public final void updateShape() {
			barPath = barPath != null ? barPath : new Path();
			barPath.reset();
			// Bars sit at 10% and 90% of the width and run from 25% to 75% of the height; iconSize
			// 100 gives x 10 and 90, y 25 to 75, and stroke width 4.
			barPath.moveTo(iconSize * 0.1f , iconSize * (0.25f));
			barPath.lineTo(iconSize * 0.1f , iconSize * (0.75f));

			barPath.moveTo(iconSize * (1.0f - 0.1f) , iconSize * (0.25f));
			barPath.lineTo(iconSize * (1.0f - 0.1f) , iconSize * (0.75f));

			strokePaint.setStrokeWidth(iconSize * 0.04f);
		}

		@Override
		public final void drawContent(Canvas canvas) {
			canvas.drawPath(barPath, strokePaint);
		}
	}
}
