/*
 * Base class for shapes whose frame is resized from the midpoints of its four edges. hitTest maps
 * each id in handleIds to a drag code, and onHandleDrag applies the translate, rotate, scale or
 * resize step for that code. drawOverlay paints the selection frame and handles, but only while
 * mode holds none of those drag codes. Handle points are in the shape's local frame, which is
 * centred and rotated. Hit testing therefore compares them with the touch point after it is
 * localized, and drawing first translates and rotates the canvas. Subclasses fill handleIds and
 * may override isHit and drawContent.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.PointRadius;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.editor.shape.DecoShape;

import java.util.Iterator;

/**
 * 以外框四边中点调整尺寸的形状基类：
 * <p>
 * <b>交互手柄：</b>
 * <ul>
 *   <li>移动 / 旋转 / 缩放</li>
 *   <li>左中 / 右中 / 上中 / 下中标记点</li>
 * </ul>
 * <b>钩子方法：</b>
 * <ul>
 *   <li>{@link #isHit(PointF, float)}：移动手柄的命中判定，默认委托给 {@link #containsPoint(PointF, float)}</li>
 *   <li>{@link #drawContent(Canvas, RectF, SeekBarPainter)}：绘制移动手柄</li>
 * </ul>
 */
public abstract class ClickableShape extends DecoShape {

	// === DecoShape overrides: Hit testing ===
	// >
	/**
	 * 判断落点是否命中形状本身，子类可重载以使用实际轮廓判定。
	 */
	protected boolean isHit(PointF p, float hitRadius) {
		// The point is passed on in canvas coordinates, because containsPoint localizes it itself.
		return containsPoint(p, hitRadius);
	}

	/**
	 * Walks handleIds in list order and returns the code of the first handle hit, so earlier ids
	 * win where handles overlap. Ids 0 to 6 give 3, 5, 6, 200, 202, 201 and 203, and a miss gives
	 * 0.
	 */
	@Override
	public final int hitTest(PointF p, float hitRadius) {
		final RectF rect = getExpandedBounds();
		// Handle points are local, so the touch point is converted once and reused for every
		// handle.
		final PointF p_= toLocalPoint(p);
		final Iterator<Integer> iterator = handleIds.iterator();
		while (iterator.hasNext()) {
			switch (iterator.next()) {
				case 0:// 移动
					if (isHit(p, hitRadius))
						return 3;
					break;
				case 1:// 旋转
					if (PointRadius.isWithinRadius(getTopRightPoint(rect), p_, hitRadius))
						return 5;
					break;
				case 2:// 缩放
					if (PointRadius.isWithinRadius(getBottomRightPoint(rect), p_, hitRadius))
						return 6;
					break;
				case 3:
					if (PointRadius.isWithinRadius(getLeftMidPoint(rect), p_, hitRadius))
						return 200;
					break;
				case 4:
					if (PointRadius.isWithinRadius(getRightMidPoint(rect), p_, hitRadius))
						return 202;
					break;
				case 5:
					if (PointRadius.isWithinRadius(getTopMidPoint(rect), p_, hitRadius))
						return 201;
					break;
				case 6:
					if (PointRadius.isWithinRadius(getBottomMidPoint(rect), p_, hitRadius))
						return 203;
					break;
				default:
					break;
			}
		}
		return 0;
	}
	// <

	// === DecoShape overrides: Touch ===
	// >
	@Override
	public final boolean onHandleDrag(int dragMode, PointF oP, PointF nP) {
		// Deltas are taken between consecutive touch points, not from the start of the drag.
		final float dx = nP.x-oP.x;
		final float dy = nP.y-oP.y;
		switch (dragMode) {
			case 3:
				center.offset(dx, dy);
				updateNormalizedCenter();
				break;
			case 5:
				applyRotation(new Vector2D(center, oP), new Vector2D(center, nP));
				break;
			case 6:
				applyScale(new Vector2D(center, oP), new Vector2D(center, nP));
				break;
			case 200:
			case 201:
			case 202:
			case 203:
				// The resize is measured from anchorPoint, and the path is rebuilt only when
				// applyResize reports a change.
				if (applyResize(new Vector2D(anchorPoint, oP), new Vector2D(anchorPoint, nP), dragMode)) {
					refresh();
				}
				break;
			default:
				break;
		}
		// Copying nP into oP makes the next call measure only the newest movement.
		oP.set(nP.x, nP.y);
		return false;
	}
	// <

	// === DecoShape overrides: Draw ===
	// >
	@Override
	public final void drawOverlay(Canvas canvas, SeekBarPainter wdgtPntr) {// 绘制选择框
		// 拖动过程中不绘制选择框
		switch (mode) {
			// These are the codes hitTest returns for a handle, so the frame stays hidden during
			// any such drag.
			case 3:
			case 200:
			case 202:
			case 201:
			case 203:
			case 5:
			case 6:
				return;
			default:
				break;
		}

		final RectF rect = getExpandedBounds();

		// save and restore keep this translate and rotate from affecting later drawing.
		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);

		wdgtPntr.drawSelectionRect(canvas, rect);
		// Reverse order draws the first-listed handle last, so it sits on top, matching hitTest
		// where it also wins.
		for (int i=handleIds.size()-1; i>=0; --i) {
			final int id = handleIds.get(i);
			switch (id) {
				case 0:
					drawContent(canvas, rect, wdgtPntr);
					break;
				case 1:
					wdgtPntr.drawCornerHandle(canvas, getTopRightPoint(rect));
					break;
				case 2:
					wdgtPntr.drawLineHandle(canvas, getBottomRightPoint(rect));
					break;
				case 3:
					wdgtPntr.drawMarker(canvas, getLeftMidPoint(rect));
					break;
				case 4:
					wdgtPntr.drawMarker(canvas, getRightMidPoint(rect));
					break;
				case 5:
					wdgtPntr.drawMarker(canvas, getTopMidPoint(rect));
					break;
				case 6:
					wdgtPntr.drawMarker(canvas, getBottomMidPoint(rect));
					break;
				default:
					break;
			}
		}

		canvas.restore();
	}
	// <

	/**
	 * 钩子方法：由 {@link #drawOverlay(Canvas, SeekBarPainter)} 在移动手柄处调用，
	 * 此时画布已平移到中心并旋转，默认不绘制。
	 */
	protected void drawContent(Canvas canvas, RectF borderRect, SeekBarPainter wdgtPntr) {}

}
