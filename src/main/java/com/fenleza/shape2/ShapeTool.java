/*
 * Provides shared handle logic for these shapes. hitTest turns a touch into a mode code, and
 * onHandleDrag applies the matching move, scale, rotate or resize. draw and drawOverlay render in
 * the shape's translated and rotated local frame. The resize modes keep tempPoint as a fixed
 * anchor and move the center along the rotation, while offset and slack track an inner handle
 * across the width. The overlay is hidden while a drag code is the current mode.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.PointRadius;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.editor.shape.FilledShape;

public abstract class ShapeTool extends FilledShape {
	/**
	 * Local x position of the id 7 handle, in unscaled units.
	 */
	protected float offset = 0f;
	/**
	 * Minimum width margin used to clamp resizing.
	 */
	protected float slack  = 0;
	
	public ShapeTool(IntSize size, float toolResolution, float customScale, PointF position) {
		super(size, toolResolution, customScale, position);
	}

	@Override
	public final int hitTest(PointF viewPoint, float handleSize) {
		final RectF expanded = getExpandedBounds();
		final PointF normPos = toLocalPoint(viewPoint);
		// Ids are checked in list order and the first match returns, so list order sets handle
		// priority. The body test takes viewPoint because containsPoint converts it itself, while
		// handles are compared in local coordinates. Returns 0 when nothing is hit.
		for (Integer id: handleIds) {
			switch (id) {
			case 0:
				if (containsPoint(viewPoint, handleSize)) {
					return 3;
				}
				break;
			case 1:
				if (PointRadius.isWithinRadius(getLeftMidPoint(expanded), normPos, handleSize))  { return 5; }
				break;
			case 2:
				if (PointRadius.isWithinRadius(getRightMidPoint(expanded), normPos, handleSize)) { return 6; }
				break;
			case 3:
				if (PointRadius.isWithinRadius(getBottomRightPoint(expanded), normPos, handleSize)) { return 200; }
				break;
			case 4:
				if (PointRadius.isWithinRadius(getTopRightPoint(expanded), normPos, handleSize)) { return 202; }
				break;
			case 7:
				if (PointRadius.isWithinRadius(applyStroke(), normPos, handleSize)) { return 205; }
				break;
			}
		}
		return 0;
	}
	
	@Override
	public final void onCenterChanged(PointF newCenter) {
		super.onCenterChanged(newCenter);
		if (mode == 205) {
			// Keeps the id 7 handle on a circle of half the scaled width at the rotation angle;
			// the constant is pi over 180, so 90 degrees becomes about 1.5708 radians.
			setPointOnCircle(size2.width * getTotalScale() * 0.5f, (double) rotation * 0.017453292519943295);
		}
	}

	@Override
	public final boolean onHandleDrag(int handle, PointF lastPos, PointF newPos) {
		float deltaX = newPos.x - lastPos.x;
		float deltaY = newPos.y - lastPos.y;
		switch (handle) {
		case 3:
			center.offset(deltaX, deltaY);
			updateNormalizedCenter();
			break;
		case 5:
			applyScale(
					new Vector2D(center, lastPos),
					new Vector2D(center, newPos)
			);
			break;
		case 6:
			applyRotation(
					new Vector2D(center, lastPos),
					new Vector2D(center, newPos)
			);
			break;
		case 200:
		case 202:
		case 205:
			// Resize vectors start from tempPoint instead of the center, and refresh then rebuilds
			// the path at the new width.
			applyResize(
					new Vector2D(tempPoint, lastPos),
					new Vector2D(tempPoint, newPos),
					handle
			);
			refresh();
			break;
		}
		// Storing newPos in lastPos means each call sees only the increment since the previous
		// one.
		lastPos.set(newPos.x, newPos.y);
		return false;
	}

	@Override
	public final boolean applyResize(Vector2D startVec, Vector2D curVec, int resizeMode) {
		// The ratio derived from the two drag vectors multiplies the current width below.
		final float cosineAngle = computeIntersectionRatio(startVec, curVec);
		int angleDegree = rotation;
		float targetLen = 0f;
		boolean needApply = true;
		switch(resizeMode) {
		case 205: {
			float x = size2.width * -0.5f;
			// The handle's distance from the right edge is scaled and clamped to slack, and offset
			// becomes half the width minus that distance. For width 20, offset 0 and ratio 0.5,
			// offset becomes 5. The center does not move.
			float y = (size2.width * 0.5f - offset) * cosineAngle;
			if (y < slack) y = slack;
			float width = size2.width - y;
			if (width < slack) width = slack;
			offset = x + width;
			needApply = false;
			break;
		}
		case 202: {
			float oldSlackWidth    = size2.width;
			// Origin is the handle's distance from the left edge. The new width cannot drop below
			// origin plus slack, and offset is rebuilt so that distance holds. Width 20, offset 0
			// and ratio 1.5 give width 30 and offset -5.
			float origin           = offset + size2.width * 0.5f;
			float minWidth         = slack + origin;
			size2.width *= cosineAngle;
			size2.width = (size2.width < minWidth)? minWidth:size2.width;
			offset =  size2.width * -0.5f + origin;
			// The center moves only if the width actually changed.
			needApply = oldSlackWidth != size2.width;
			targetLen = size2.width * getTotalScale() * 0.5f;
			break;
		}
		case 200: {
			// Left-side resize. The extra 180 degrees places the center on the other side of the
			// tempPoint, and origin is measured from the right edge.
			angleDegree += (90 * 2);
			float oldSlackWidth    = size2.width;
			float origin           = size2.width * 0.5f - offset;
			float minWidth         = slack + origin;
			size2.width *= cosineAngle;
			size2.width = (size2.width < minWidth)? minWidth:size2.width;
			offset =  size2.width * 0.5f - origin;
			needApply = oldSlackWidth != size2.width;
			targetLen = size2.width * getTotalScale() * 0.5f;
			break;
		}
		}
		if (needApply){
			// Center = tempPoint + targetLen (half the scaled width) along the angle.
			final double radian = (double) angleDegree * 0.017453292519943295;
			final float cosine = (float) Math.cos(radian);
			final float sine   = (float) Math.sin(radian);
			final float x = tempPoint.x + cosine * targetLen;
			final float y = tempPoint.y + targetLen * sine;
			setCenterXY(x, y);
		}
		return needApply;
	}
	
	@Override
	public final void draw(Canvas canvas, boolean isPickedUp) {
		float totalScale = getTotalScale();
			
		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);
		// A negative y scale mirrors the drawing for flipY; save and restore keep these transforms
		// from reaching later drawing.
		canvas.scale(totalScale, (flipY)? -totalScale : totalScale);

		switch (drawMode) {
		case 0:
			drawFill(canvas, isPickedUp);
			break;
		case 1:
			drawStroke(canvas, isPickedUp);
			break;
		case 2:
			drawFillAndStroke(canvas, isPickedUp);
			break;
		}
		
		canvas.restore();
	}

	@Override
	public final void drawOverlay(Canvas canvas, SeekBarPainter painter) {
		// The overlay is skipped during move, scale, rotate and resize drags.
		switch (mode) {
		case 3:
		case 200:
		case 202:
		case 5:
		case 6:
		case 205: return;
		default:
			final RectF main = getExpandedBounds();
			canvas.save();
			canvas.translate(center.x, center.y);
			canvas.rotate(rotation);
			painter.drawSelectionRect(canvas, main);
			// Reverse order draws the first, highest-priority handle last, so it appears on top.
			for (int i = handleIds.size() - 1; i >= 0; i--) {
				final int hc = handleIds.get(i);
				switch (hc) {
				case 3:
					painter.drawMarker(canvas, getBottomRightPoint(main));
					break;
				case 7:
					painter.drawMarker(canvas, applyStroke());
					break;
				case 4:
					painter.drawMarker(canvas, getTopRightPoint(main));
					break;
				case 1:
					painter.drawLineHandle(canvas, getLeftMidPoint(main));
					break;
				case 2:
					painter.drawCornerHandle(canvas, getRightMidPoint(main));
					break;
				}
			}
			canvas.restore();
		}
	}

	@Override
	public final void toggleFlipX() {
		super.toggleFlipX();
		// Rebuilds the path after the flip.
		refresh();
	}

	// region: == ShapeTool privates ==

	private PointF applyStroke() {
		float totalScale = getTotalScale();
		// The handle point sits on the local x axis at the scaled offset.
		return new PointF(offset * totalScale, 0);
	}

	// endregion
}
