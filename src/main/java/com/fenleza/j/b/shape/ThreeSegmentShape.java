/*
 * Base class for shapes split across their width into left, middle and right segments. The segment
 * lengths sum to size2.width. updatePath derives the lengths and their minimums from baseSize, and
 * hitTest maps each handle to a drag code. onCenterChanged sets a point opposite the dragged side,
 * and applyResize changes one segment, then sets the centre half the new width from anchorPoint.
 * Handle points come from three local rects: the expanded bounds for the outer ends, segmentRect
 * for the middle segment, and sideRect for the rotate and scale corners.
 */
package com.fenleza.j.b.shape;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.util.PointRadius;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.SeekBarPainter;
import com.fenleza.common.widget.Vector2D;
import com.fenleza.editor.shape.DecoShape;
import com.fenleza.editor.shape.Handle;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 由左、中、右三段组成的形状基类：
 * <p>
 * <b>交互手柄：</b>
 * <ul>
 *   <li>移动 / 旋转 / 缩放</li>
 *   <li>中段两端标记点：调整中段长度</li>
 *   <li>外侧两端标记点：调整左段或右段长度</li>
 * </ul>
 * 每段长度不小于 leftMin / middleMin / rightMin。
 */
public abstract class ThreeSegmentShape extends DecoShape {
	// === Members ===
	// >
	protected float  leftSegment, middleSegment, rightSegment  ;// 从左至右三根线段
	protected float  leftMin, middleMin, rightMin              ;// 用户能够设定的三根线段的最小长度
	/**
	 * These cached rects are filled by buildSideRect and buildSegmentRect. Each call overwrites
	 * them and returns the same object.
	 */
	protected RectF  sideRect, segmentRect                     ;
	// <

	// === DecoShape overrides: Initializing ===
	// >
	@Override
	public void updatePath() {
		// All lengths use a unit of 0.14 of baseSize. With baseSize 100 the segments are 14, 28
		// and 14, size2 is 56 by 7, and the minimums are 7, 14 and 7.
		final float baseSize = this.baseSize * 0.14f;
		leftSegment  = baseSize*1f;
		middleSegment= baseSize*2f;
		rightSegment = baseSize*1f;

		//
		final float minSize = baseSize*0.5f;
		leftMin  = minSize*1f;
		middleMin= baseSize*1f;
		rightMin = minSize*1f;

		//
		size2 = size2!=null? size2:new AspectRatio();
		size2.set(leftSegment+middleSegment+rightSegment, minSize);
	}

	@Override
	public final void updateStroke() {
		// The order sets hit priority: the corner and end handles are tested before the move body,
		// so a touch near an end resizes rather than moves.
		handleIds = new ArrayList<>();
		handleIds.add(1);// 旋转
		handleIds.add(2);// 缩放
		handleIds.add(3);// 中段左端
		handleIds.add(4);// 中段右端
		handleIds.add(7);// 左端
		handleIds.add(8);// 右端
		handleIds.add(0);// 移动
	}
	// <

	// === ThreeSegmentShape: Generate frame ===
	// >
	private RectF buildSideRect() {
		final float totalScale = getTotalScale();
		// 原点为形状中点，x正方向向右
		final float r = (size2.width*0.5f-rightMin)*totalScale;
		final float b = size2.height*0.5f*totalScale+margin;
		sideRect = sideRect!=null? sideRect:new RectF();
		sideRect.set(-r, -b, r, b);
		return sideRect;
	}
	// <

	// === DecoShape overrides: Hit testing ===
	// >
	@Override
	public final int hitTest(PointF p, float radiusSquare) {
		// radiusSquare is passed unchanged to containsPoint and PointRadius.isWithinRadius, and it
		// is compared directly with a squared distance for the centre marker.
		final RectF borderRect = getExpandedBounds();
		final RectF segmentRect = buildSegmentRect();
		final RectF sideRect = buildSideRect();
		final PointF p_= toLocalPoint(p);
		final Iterator<Integer> iterator = handleIds.iterator();
		while (iterator.hasNext()) {
			switch (iterator.next()) {
				case 0: {// 移动
					if (containsPoint(p, radiusSquare))
						return 3;
					// The move code is also returned near the centre of the middle segment, where
					// drawOverlay draws a circle marker.
					final float vecX = p_.x-segmentRect.centerX();
					final float vecY = p_.y-segmentRect.centerY();
					final float d = vecX*vecX + vecY*vecY;
					if (d < radiusSquare)
						return 3;
					break;
				}
				case 1:
					if (PointRadius.isWithinRadius(getTopRightPoint(sideRect), p_, radiusSquare))
						return 5;
					break;
				case 2:
					if (PointRadius.isWithinRadius(getBottomRightPoint(sideRect), p_, radiusSquare))
						return 6;
					break;
				case 3:
					if (PointRadius.isWithinRadius(getLeftMidPoint(segmentRect), p_, radiusSquare))
						return 200;
					break;
				case 4:
					if (PointRadius.isWithinRadius(getRightMidPoint(segmentRect), p_, radiusSquare))
						return 202;
					break;
				case 7:
					// Markers at the outer ends use the expanded bounds, and codes 234 and 235
					// mark left-end and right-end drags.
					if (PointRadius.isWithinRadius(getLeftMidPoint(borderRect), p_, radiusSquare))
						return 234;
					break;
				case 8:
					if (PointRadius.isWithinRadius(getRightMidPoint(borderRect), p_, radiusSquare))
						return 235;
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
	public final void onCenterChanged(PointF p) {
		setCenter(p);
		final float s = getTotalScale();
		// 锚点取在被拖动端的对侧
		switch (mode) {
			// For left-side drags (200, 234) the point goes half the scaled width along rotation,
			// toward the local +x end. Right-side drags (202, 235) use rotation plus 180, toward
			// the local -x end.
			case 200:
			case 234:
				setPointOnCircle(size2.width*s*0.5f, rotation*(Math.PI/180));
				break;
			case 202:
			case 235:
				setPointOnCircle(size2.width*s*0.5f, (rotation+180)*(Math.PI/180));
				break;
			default:
				break;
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
			case 234:
			case 235:
				// refresh runs after every resize step, whatever applyResize returns.
				applyResize(new Vector2D(anchorPoint, oP), new Vector2D(anchorPoint, nP), dragMode);
				refresh();
				break;
			default:
				break;
		}
		oP.set(nP.x, nP.y);
		return false;
	}
	// <

	// === DecoShape overrides: Draw ===
	// >
	@Override
	public final void drawOverlay(Canvas canvas, SeekBarPainter wdgtPntr) {
		// 拖动过程中不绘制选择框
		switch (mode) {
			case 3:
			case 200:
			case 202:
			case 5:
			case 6:
			case 234:
			case 235:
				return;
			default:
				break;
		}

		//
		final RectF segmentRect = buildSegmentRect();
		final RectF borderRect = getExpandedBounds();
		final RectF sideRect = buildSideRect();

		//
		canvas.save();
		canvas.translate(center.x, center.y);
		canvas.rotate(rotation);

		// The visible frame is sideRect, which is narrower than the expanded bounds whose
		// midpoints carry the outer-end markers.
		wdgtPntr.drawSelectionRect(canvas, sideRect);
		// Reverse order paints the first-listed handle last, so it sits on top.
		for (int i=handleIds.size()-1; i>=0; --i) {
			final int id = handleIds.get(i);
			switch (id) {
				case 0:
					wdgtPntr.drawCircleMarker(canvas, segmentRect.centerX(), segmentRect.centerY());
					break;
				case 1:
					wdgtPntr.drawCornerHandle(canvas, getTopRightPoint(sideRect));
					break;
				case 2:
					wdgtPntr.drawLineHandle(canvas, getBottomRightPoint(sideRect));
					break;
				case 3:
					wdgtPntr.drawMarker(canvas, getLeftMidPoint(segmentRect));
					break;
				case 4:
					wdgtPntr.drawMarker(canvas, getRightMidPoint(segmentRect));
					break;
				case 7:
					wdgtPntr.drawMarker(canvas, getLeftMidPoint(borderRect));
					break;
				case 8:
					wdgtPntr.drawMarker(canvas, getRightMidPoint(borderRect));
					break;
				default:
					break;
			}
		}

		canvas.restore();
	}
	// <

	// === ThreeSegmentShape: Generate frame ===
	// >
	private RectF buildSegmentRect() {
		final float totalScale = getTotalScale();
		// 原点为形状中点，x正方向向右；只包含中段
		final float r = size2.width * 0.5f;
		final float b = size2.height * 0.5f;
		final float l = (-r + leftSegment)*totalScale;
		final float r_= (r - rightSegment)*totalScale;
		segmentRect = segmentRect!=null? segmentRect:new RectF();
		segmentRect.set(l, -b, r_, b);
		return segmentRect;
	}
	// <

	// === DecoShape overrides: Picture algorithm ===
	// >
	@Override
	public final boolean applyResize(Vector2D oVec, Vector2D nVec, int seekMode) {
		// Each case scales the distance from the fixed end to the dragged handle by kX, then
		// solves for the one segment that changes.
		final float kX = computeIntersectionRatio(oVec, nVec);
		int     rotDgr  = rotation;
		boolean changed = true;
		final float xOffset;

		switch (seekMode) {
			case 200: {// 中段左端
				final float middle = middleSegment;
				final float right = rightSegment;
				// middle+right is the distance from the middle segment's left end to the right
				// end. With 28 and 14 and kX 1.5, that 42 becomes 63, so middle is 49 and the
				// width is 77.
				middleSegment = (middle+right)*kX - right;
				// Handle.clamp is applied with middleMin, and comparing the result with the saved
				// length decides whether anything changed.
				middleSegment = Handle.clamp(middleSegment, middleMin, -1.0f);
				size2.width = leftSegment+middleSegment+rightSegment;
				xOffset = size2.width*getTotalScale()*0.5f;
				// Adding 180 degrees places the centre from the anchor toward the dragged left
				// side.
				rotDgr += 180;
				if (middle==middleSegment) {
					changed = false;
				}
				break;
			}
			case 202: {// 中段右端
				final float middle = middleSegment;
				final float left = leftSegment;
				middleSegment = (middle+left)*kX - left;
				middleSegment = Handle.clamp(middleSegment, middleMin, -1.0f);
				size2.width = leftSegment+middleSegment+rightSegment;
				xOffset = size2.width*getTotalScale()*0.5f;
				if (middle==middleSegment) {
					changed = false;
				}
				break;
			}
			case 234: {// 左端
				final float left = leftSegment;
				// The full width is the distance from the right end to the left end. Width 56 with
				// kX 1.25 becomes 70, leaving a left segment of 28.
				leftSegment = size2.width*kX - (middleSegment+rightSegment);
				leftSegment = Handle.clamp(leftSegment, leftMin, -1.0f);
				size2.width = leftSegment+middleSegment+rightSegment;
				xOffset = size2.width*getTotalScale()*0.5f;
				rotDgr += 180;
				if (left==leftSegment) {
					changed = false;
				}
				break;
			}
			case 235: {// 右端
				final float right = rightSegment;
				// Mirrors the left-end case, measured from the left end.
				rightSegment = size2.width*kX - (middleSegment+leftSegment);
				rightSegment = Handle.clamp(rightSegment, rightMin, -1.0f);
				size2.width = leftSegment+middleSegment+rightSegment;
				xOffset = size2.width*getTotalScale()*0.5f;
				if (right==rightSegment) {
					changed = false;
				}
				break;
			}
			default:
				// xOffset is final, so every path must assign it. On this default path changed
				// stays true and the centre is set onto anchorPoint.
				xOffset = 0.0f;
				break;
		}

		if (changed) {
			final double rad = rotDgr*(Math.PI/180);
			// The centre is placed xOffset, half the new scaled width, from anchorPoint in the
			// direction rotDgr.
			setCenterXY(anchorPoint.x+(float)Math.cos(rad)*xOffset, anchorPoint.y+xOffset*(float)Math.sin(rad));
		}
		return changed;
	}
	// <

	// === DecoShape overrides: Initializing ===
	// >
	@Override
	public final float getHandleRadius() {
		return 0.14f;
	}

	@Override
	public final boolean canRotate() {
		return false;
	}
	// <

}
