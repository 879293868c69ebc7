/*
 * Base class for shapes laid along one main axis, with a side handle that slides along that axis.
 * sideOffset is the handle's unscaled position from the centre, and minSize2 is the least length
 * kept on each side of it. hitTest turns a touch into a drag code, and onHandleDrag sends resize
 * codes through applyResize and then calls refresh. applyResize rescales size2.width or moves the
 * side handle, then recentres from anchorPoint. draw picks fill, shadow or both by componentState,
 * and drawOverlay shows the frame and handles only when mode holds none of the drag codes.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.PointRadius;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.editor.shape.DecoShape;

/**
 * 带侧手柄的形状基类：
 * <p>
 * <b>交互手柄：</b>
 * <ul>
 *   <li>移动 / 旋转 / 缩放</li>
 *   <li>左右两端标记点：沿主轴调整长度，侧手柄到另一端的距离保持不变</li>
 *   <li>侧手柄：沿主轴移动，两侧至少保留 {@link #minSize2} 的长度</li>
 * </ul>
 */
public abstract class RotatableShape extends DecoShape {
	// === Members ===
	// >
	protected float sideOffset;// 以中心为原点，侧手柄在主轴上的偏移量（未缩放）
	/**
	 * Same unscaled units as size2.width; resizing and side-handle drags keep both parts of
	 * the main axis at least this long.
	 */
	protected float minSize2;// 侧手柄两侧的最小长度
	// <

	// === DecoShape overrides: Hit testing ===
	// >
	@Override
	public final int hitTest(PointF p, float hitRadius) {
		// The first hit in handleIds order wins. Ids 0, 1, 2, 3, 4 and 7 map to codes 3, 5, 6,
		// 200, 202 and 205, and 0 means nothing was hit.
		final RectF rect = getExpandedBounds();
		final PointF p_= toLocalPoint(p);
		for (final int id : handleIds) {
			switch (id) {
				case 0:// 移动
					if (containsPoint(p, hitRadius))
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
				case 3:// 左端
					if (PointRadius.isWithinRadius(getLeftMidPoint(rect), p_, hitRadius))
						return 200;
					break;
				case 4:// 右端
					if (PointRadius.isWithinRadius(getRightMidPoint(rect), p_, hitRadius))
						return 202;
					break;
				case 7:// 侧手柄
					if (PointRadius.isWithinRadius(getSideHandlePoint(), p_, hitRadius))
						return 205;
					break;
				default:
					break;
			}
		}
		return 0;
	}

	private PointF getSideHandlePoint() {
		// The side handle lies on the local x axis and is scaled like the rest of the shape.
		return new PointF(sideOffset*getTotalScale(), 0.0f);
	}
	// <

	// === DecoShape overrides: Touch ===
	// >
	@Override
	public final void onCenterChanged(PointF p) {
		super.onCenterChanged(p);
		// Only a side-handle drag calls setPointOnCircle here, passing half the scaled width and
		// the rotation converted from degrees to radians.
		if (mode == 205) {
			setPointOnCircle(size2.width*getTotalScale()*0.5f, rotation*(Math.PI/180));
		}
	}

	@Override
	public final boolean onHandleDrag(int dragMode, PointF oP, PointF nP) {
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
			case 202:
			case 205:
				applyResize(new Vector2D(anchorPoint, oP), new Vector2D(anchorPoint, nP), dragMode);
				// refresh runs even when applyResize returns false, which is always the case for
				// side-handle moves.
				refresh();
				break;
			default:
				break;
		}
		oP.set(nP.x, nP.y);
		return false;
	}
	// <

	// === DecoShape overrides: Picture algorithm ===
	// >
	@Override
	public final boolean applyResize(Vector2D oVec, Vector2D nVec, int seekMode) {
		// Each case multiplies a length measured from the fixed part by kX.
		final float kX = computeIntersectionRatio(oVec, nVec);
		int     rotDgr  = rotation;
		boolean changed = true;
		float   xOffset = 0.0f;
		switch (seekMode) {
			case 200: {// 拖动左端，右侧部分长度不变
				final float width = size2.width;
				// rightPart, the distance from the side handle to the right end, is kept, and the
				// width may not drop below rightPart plus minSize2. With width 100, sideOffset 10
				// and minSize2 20, rightPart is 40 and the limit is 60. A kX of 0.5 asks for 50,
				// which is raised to 60, and sideOffset becomes -10, leaving a left part of
				// exactly 20.
				final float rightPart = size2.width*0.5f-sideOffset;
				final float topLimit_s1 = minSize2+rightPart;
				size2.width *= kX;
				size2.width = size2.width<topLimit_s1? topLimit_s1:size2.width;
				sideOffset = size2.width*0.5f-rightPart;
				xOffset = size2.width*getTotalScale()*0.5f;
				// Adding 180 degrees places the new centre from the anchor toward the dragged left
				// end.
				rotDgr += 180;
				if (width==size2.width) {
					changed = false;
				}
				break;
			}
			case 202: {// 拖动右端，左侧部分长度不变
				final float width = size2.width;
				// Mirrors the left-end case: the part left of the side handle stays fixed, and the
				// right part is kept at least minSize2.
				final float leftPart = sideOffset+size2.width*0.5f;
				final float topLimit_s2 = minSize2+leftPart;
				size2.width *= kX;
				size2.width = size2.width<topLimit_s2? topLimit_s2:size2.width;
				sideOffset = size2.width*-0.5f+leftPart;
				xOffset = size2.width*getTotalScale()*0.5f;
				if (width==size2.width) {
					changed = false;
				}
				break;
			}
			case 205: {// 移动侧手柄，中心不变
				final float minXOffset = size2.width*-0.5f;
				// The right part is scaled by kX and kept at least minSize2. The left part then
				// takes the rest of the width, also at least minSize2. With width 100, sideOffset
				// 10 and kX 1.5, the right part grows from 40 to 60 and sideOffset becomes -10.
				float maxXOffset = (size2.width*0.5f-sideOffset)*kX;
				maxXOffset = maxXOffset<minSize2? minSize2:maxXOffset;
				float offsetAbs = size2.width-maxXOffset;
				offsetAbs = offsetAbs<minSize2? minSize2:offsetAbs;
				sideOffset = minXOffset + offsetAbs;
				// The width is untouched, so the centre stays where it is and false is returned.
				changed = false;
				break;
			}
			default:
				break;
		}

		if (changed) {
			final double rad = rotDgr*(Math.PI/180);
			// The centre is placed xOffset, half the scaled width, from anchorPoint in the
			// direction rotDgr. For any other seekMode, xOffset stays 0 and the centre lands on
			// anchorPoint.
			setCenterXY(anchorPoint.x+(float)Math.cos(rad)*xOffset, anchorPoint.y+xOffset*(float)Math.sin(rad));
		}
		return changed;
	}
	// <

	// === DecoShape overrides: Flip ===
	// >
	@Override
	public final void toggleFlipX() {
		super.toggleFlipX();
		refresh();
	}
	// <

	// === DecoShape overrides: Draw ===
	// >
	@Override
	public final void draw(Canvas canvas, boolean useCopiedPaint) {
		float scale = getTotalScale();
		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);
		// Negating the y scale mirrors the shape across its main axis when flipX is set.
		canvas.scale(scale, (flipX? -1:1)*scale);

		// componentState 0 draws the fill, 1 the shadow and 2 both. Any other value draws nothing.
		switch (componentState) {
			case 0:
				drawFill(canvas, useCopiedPaint);
				break;
			case 1:
				drawShadow(canvas, useCopiedPaint);
				break;
			case 2:
				drawShadowAndFill(canvas, useCopiedPaint);
				break;
			default:
				break;
		}

		canvas.restore();
	}

	@Override
	public final void drawOverlay(Canvas canvas, SeekBarPainter wdgtPntr) {
		// 拖动过程中不绘制选择框
		switch (mode) {
			case 3:
			case 200:
			case 202:
			case 5:
			case 6:
			case 205:
				return;
			default:
				break;
		}

		final RectF rect = getExpandedBounds();

		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);

		wdgtPntr.drawSelectionRect(canvas, rect);
		// There is no case for id 0, so the move handle gets no marker. Reverse order puts the
		// first-listed handle on top.
		for (int i=handleIds.size()-1; i>=0; --i) {
			final int id = handleIds.get(i);
			switch (id) {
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
				case 7:
					wdgtPntr.drawMarker(canvas, getSideHandlePoint());
					break;
				default:
					break;
			}
		}

		canvas.restore();
	}
	// <

}
