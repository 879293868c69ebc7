/*
 * Draws a rectangle with a triangular pin sticking out of one side, chosen by sideIndex (0 top, 1
 * bottom, 2 left, 3 right), with square corners or, when toggled, rounded ones. updateStroke picks
 * handle ids for the side. updatePath sizes size2 and minSize and sets edgeOffset, the tip's
 * position along its edge. refresh builds basePath from those values. containsPoint rebuilds the
 * straight outline as a vertex list at the current total scale and tests touches against it
 * according to drawMode. Rotating and scaling are refused.
 */
package com.fenleza.decoration;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;
import com.fenleza.shape2.DraggableHinterBase;

import java.util.ArrayList;

public final class PinShape extends DraggableHinterBase{

	public PinShape(IntSize effectiveSize, float boundaryStrokeWidth, float globalEdgeMargin, PointF centerPointF) {
		super(effectiveSize, boundaryStrokeWidth, globalEdgeMargin, centerPointF);

		// refresh needs size2 and edgeOffset already set, since both are read without null or
		// range checks.
		refresh();
	}

	@Override
	public final void applyStroke() {
	    // Selects the bottom pin.
	    sideIndex = 1;
	}

	@Override
	public final void updateStroke() {
		// A fresh list each call. Ids 1 and 2 come first and 7 and 0 last, so a sideIndex of 0 to
		// 3 yields seven ids and any other value only four.
		handleIds = new ArrayList<Integer>();
		handleIds.add(1);
		handleIds.add(2);

		// Each side leaves out exactly one of ids 3 to 6: top omits 5, bottom omits 6, left omits
		// 3 and right omits 4.
		switch (sideIndex) {
		case 0 :
			DebugLog.verbose("CheckTA", "Top Pin...");
			handleIds.add(3);
			handleIds.add(4);
			handleIds.add(6);
			break;
		case 1 :
			DebugLog.verbose("CheckTA", "Bottom Pin...");
			handleIds.add(3);
			handleIds.add(4);
			handleIds.add(5);
			break;
		case 2 :
			DebugLog.verbose("CheckTA", "Top Pin...");
			handleIds.add(4);
			handleIds.add(5);
			handleIds.add(6);
			break;
		case 3 :
			DebugLog.verbose("CheckTA", "Bottom Pin...");
			handleIds.add(3);
			handleIds.add(5);
			handleIds.add(6);
			break;
		}

		handleIds.add(7);
		handleIds.add(0);
	}

	@Override
	public final void updatePath() {
		// With baseSize 100, parentInnerW is 12 and size2 becomes 24 by 14.4.
		float parentInnerW = baseSize * 0.12f;
		size2 = size2 != null ? size2 : new AspectRatio();

		final float solidRatio = 1.2f;
		size2.set(2f * parentInnerW, solidRatio * parentInnerW);

		// Despite its name, this is the minimum height factor. Side pins keep the full 1.2 height
		// as their minimum (24 by 14.4), while top and bottom pins allow 1.0 (24 by 12).
		final float radius = (sideIndex == 2 || sideIndex == 3) ? solidRatio : 1f;

		minSize.set(2f * parentInnerW, radius * parentInnerW);

		// top/bottom pins sit in the middle of the edge, side pins near the bottom
		switch (sideIndex) {
		// edgeOffset is added to rectLeft later, so half the width puts the tip at x = 0, the
		// centre: -12 + 12 for width 24.
		case 0 :
		case 1 :
			edgeOffset = size2.width * 0.5f;
			break;
		case 2 :
		case 3 :
			// This is measured from rectTop, so the tip sits margin + handleWidth above the
			// bottom edge.
			edgeOffset = size2.height - (margin + handleWidth);
			break;
		}
    }
	@Override
	public final void refresh() {
		// toggled selects the rounded outline; both variants share the same pin geometry.
		if (toggled) {
			refreshToggledPath();
		} else {
			refreshNormalPath();
		}
	}


	private void refreshNormalPath() {
		// The rectangle is centred on the origin, spanning minus to plus half of size2 on each
		// axis.
		final float w2 = size2.width * 0.5f;
		final float h2 = size2.height * 0.5f;

		final float rectLeft = -w2;
		final float rectTop = -h2;
		final float rectRight = rectLeft + size2.width;
		final float rectBottom = rectTop + size2.height;

		// offset is the tip's coordinate along its edge: x for top and bottom pins, y for side
		// pins. For a side pin with height 14.4, margin 1 and handleWidth 2, edgeOffset is 11.4,
		// offset is 4.2 and the base runs from 2.2 to 6.2.
		float offset = (sideIndex == 0 || sideIndex == 1) ? rectLeft : rectTop;
		offset += edgeOffset;
		final float offsetHalf = offset - handleWidth;
		final float offsetExt = offset + handleWidth;

		basePath = basePath != null ? basePath : new Path();
		basePath.reset();

		// The tip stands handleRadius outside the edge.
		final float radiusPath = handleRadius;
		// Each case traces the rectangle clockwise on screen from the top-left corner and detours
		// through the tip on its edge. Bottom and left edges run in decreasing coordinate, so they
		// reach offsetExt before offsetHalf. Any other sideIndex leaves the path empty after the
		// reset.
		switch (sideIndex) {
		case 0://top pin
			basePath.moveTo(rectLeft, rectTop);
			basePath.lineTo(offsetHalf, rectTop);
			basePath.lineTo(offset, rectTop - radiusPath);
			basePath.lineTo(offsetExt, rectTop);
			basePath.lineTo(rectRight, rectTop);
			basePath.lineTo(rectRight, rectBottom);
			basePath.lineTo(rectLeft, rectBottom);
			basePath.close();
			break;
		case 1://bottom pin
			basePath.moveTo(rectLeft, rectTop);
			basePath.lineTo(rectRight, rectTop);
			basePath.lineTo(rectRight, rectBottom);
			basePath.lineTo(offsetExt, rectBottom);
			basePath.lineTo(offset, rectBottom + radiusPath);
			basePath.lineTo(offsetHalf, rectBottom);
			basePath.lineTo(rectLeft, rectBottom);
			basePath.close();
			break;
		case 2://left pin
			basePath.moveTo(rectLeft, rectTop);
			basePath.lineTo(rectRight, rectTop);
			basePath.lineTo(rectRight, rectBottom);
			basePath.lineTo(rectLeft, rectBottom);
			basePath.lineTo(rectLeft, offsetExt);
			basePath.lineTo(rectLeft - radiusPath, offset);
			basePath.lineTo(rectLeft, offsetHalf);
			basePath.close();
			break;
		case 3://right pin
			basePath.moveTo(rectLeft, rectTop);
			basePath.lineTo(rectRight, rectTop);
			basePath.lineTo(rectRight, offsetHalf);
			basePath.lineTo(rectRight + radiusPath, offset);
			basePath.lineTo(rectRight, offsetExt);
			basePath.lineTo(rectRight, rectBottom);
			basePath.lineTo(rectLeft, rectBottom);
			basePath.close();
			break;
		}
	}

	private void refreshToggledPath() {
		final float w2 = size2.width * 0.5f;
		final float h2 = size2.height * 0.5f;

		final float rectLeft = -w2;
		final float rectTop = -h2;
		final float rectRight = rectLeft + size2.width;
		final float rectBottom = rectTop + size2.height;

		//offset
		final float offsetX = edgeMargin;
		// Each corner is cut edgeMargin along both edges and bridged by a quadratic curve whose
		// control point is the sharp corner.
		final float offsetY = edgeMargin;

		final float radiusPath = handleRadius;

		float offset = (sideIndex == 0 || sideIndex == 1) ? rectLeft : rectTop;
		offset += edgeOffset;
		final float offsetHalf = offset - handleWidth;
		final float offsetExt = offset + handleWidth;

		// These points lie 70% of the way from each base end toward the tip. The path runs
		// straight to the first one, then curves to the second with the tip as control point, so
		// the tip is rounded and never reached. For example, offsetHalf -2 and offset 0 give x =
		// -0.6.
		PointF a1aCp = null;
		PointF a1bCp = null;

		// For a sideIndex outside 0 to 3 both points stay null, but the next switch then skips
		// drawing too, so they are never read.
		switch (sideIndex) {
		case 0://top pin
			a1aCp = new PointF(offsetHalf + 0.7f * (offset - offsetHalf), rectTop - 0.7f * radiusPath);
			a1bCp = new PointF(offsetExt + 0.7f * (offset - offsetExt), rectTop - 0.7f * radiusPath);
			break;
		case 1://bottom pin
			a1aCp = new PointF(offsetExt + 0.7f * (offset - offsetExt), rectBottom + 0.7f * radiusPath);
			a1bCp = new PointF(offsetHalf + 0.7f * (offset - offsetHalf), rectBottom + 0.7f * radiusPath);
			break;
		case 2://left pin
			a1aCp = new PointF(rectLeft -  0.7f * radiusPath, offsetExt + 0.7f * (offset - offsetExt));
			a1bCp = new PointF(rectLeft -  0.7f * radiusPath, offsetHalf + 0.7f * (offset - offsetHalf));
			break;
		case 3://right pin
			a1aCp = new PointF(rectRight + 0.7f * radiusPath, offsetHalf + 0.7f * (offset - offsetHalf));
			a1bCp = new PointF(rectRight + 0.7f * radiusPath, offsetExt + 0.7f * (offset - offsetExt));
			break;
		}

		basePath = basePath != null ? basePath : new Path();
		basePath.reset();

		// Same clockwise order as refreshNormalPath, with each straight corner and the tip
		// replaced by curves.
		switch (sideIndex) {
		case 0://top pin
			basePath.moveTo(rectLeft, rectTop + offsetY);
			basePath.quadTo(rectLeft, rectTop, rectLeft + offsetX, rectTop);
			basePath.lineTo(offsetHalf, rectTop);
			basePath.lineTo(a1aCp.x, a1aCp.y);
			basePath.quadTo(offset, rectTop - radiusPath, a1bCp.x, a1bCp.y);
			basePath.lineTo(offsetExt, rectTop);
			basePath.lineTo(rectRight - offsetX, rectTop);
			basePath.quadTo(rectRight, rectTop, rectRight, rectTop + offsetY);
			basePath.lineTo(rectRight, rectBottom - offsetY);
			basePath.quadTo(rectRight, rectBottom, rectRight - offsetX, rectBottom);
			basePath.lineTo(rectLeft + offsetX, rectBottom);
			basePath.quadTo(rectLeft, rectBottom, rectLeft, rectBottom - offsetY);
			basePath.close();
			break;
		case 1://bottom pin
			basePath.moveTo(rectLeft, rectTop + offsetY);
			basePath.quadTo(rectLeft, rectTop, rectLeft + offsetX, rectTop);
			basePath.lineTo(rectRight - offsetX, rectTop);
			basePath.quadTo(rectRight, rectTop, rectRight, rectTop + offsetY);
			basePath.lineTo(rectRight, rectBottom - offsetY);
			basePath.quadTo(rectRight, rectBottom, rectRight - offsetX, rectBottom);
			basePath.lineTo(offsetExt, rectBottom);
			basePath.lineTo(a1aCp.x, a1aCp.y);
			basePath.quadTo(offset, rectBottom + radiusPath, a1bCp.x, a1bCp.y);
			basePath.lineTo(offsetHalf, rectBottom);
			basePath.lineTo(rectLeft + offsetX, rectBottom);
			basePath.quadTo(rectLeft, rectBottom, rectLeft, rectBottom - offsetY);
			basePath.close();
			break;
		case 2://left pin
			basePath.moveTo(rectLeft, rectTop + offsetY);
			basePath.quadTo(rectLeft, rectTop, rectLeft + offsetX, rectTop);
			basePath.lineTo(rectRight - offsetX, rectTop);
			basePath.quadTo(rectRight, rectTop, rectRight, rectTop + offsetY);
			basePath.lineTo(rectRight, rectBottom - offsetY);
			basePath.quadTo(rectRight, rectBottom, rectRight - offsetX, rectBottom);
			basePath.lineTo(rectLeft + offsetX, rectBottom);
			basePath.quadTo(rectLeft, rectBottom, rectLeft, rectBottom - offsetY);
			basePath.lineTo(rectLeft, offsetExt);
			basePath.lineTo(a1aCp.x, a1aCp.y);
			basePath.quadTo(rectLeft -  radiusPath, offset, a1bCp.x, a1bCp.y);
			basePath.lineTo(rectLeft, offsetHalf);
			basePath.close();
			break;
		case 3://right pin
			basePath.moveTo(rectLeft, rectTop + offsetY);
			basePath.quadTo(rectLeft, rectTop, rectLeft + offsetX, rectTop);
			basePath.lineTo(rectRight - offsetX, rectTop);
			basePath.quadTo(rectRight, rectTop, rectRight, rectTop + offsetY);
			basePath.lineTo(rectRight, offsetHalf);
			basePath.lineTo(a1aCp.x, a1aCp.y);
			basePath.quadTo(rectRight + radiusPath, offset, a1bCp.x, a1bCp.y);
			basePath.lineTo(rectRight, offsetExt);
			basePath.lineTo(rectRight, rectBottom - offsetY);
			basePath.quadTo(rectRight, rectBottom, rectRight - offsetX, rectBottom);
			basePath.lineTo(rectLeft + offsetX, rectBottom);
			basePath.quadTo(rectLeft, rectBottom, rectLeft, rectBottom - offsetY);
			basePath.close();
			break;
		}
	}

	/**
	 * touch things
	 */
	@Override
	public final boolean canRotate() {
		// Both transforms are refused for this shape.
		return false;
	}

	@Override
	public final boolean canScale() {
		return false;
	}

	@Override
	public final int getType() {
		return 3;
	}

	@Override
	public final float getHandleRadius() {
		return 0.12f;
	}

	@Override
	public final boolean containsPoint(PointF pointF, float scale) {
		// The touch is mapped into local, unflipped coordinates before any comparison.
		PointF viewPoint = toLocalPoint(pointF);

		//offset for flipX/Y
		viewPoint.x *= (flipX ? -1 : 1);
		viewPoint.y *= (flipY ? -1 : 1);

		// w and h are size2 multiplied by getTotalScale; the rectangle built from them is centred
		// on the origin like the path.
		float totalScale = getTotalScale();
		float w = size2.width * totalScale;
		float h = size2.height * totalScale;

		// The vertices follow the same order as refreshNormalPath's straight outline, so the hit
		// outline ignores toggled rounding.
		ArrayList<PointF> pins = new ArrayList<>();

		final float rectLeft = -0.5f*w;
		final float rectTop = -0.5f*h;
		final float rectRight = rectLeft + w;
		final float rectBottom = rectTop + h;
		// These equal rectRight and rectBottom, so rect is exactly the body without the pin.
		final float rect2Right = 0.5f*w;
		final float rect2Bottom = 0.5f*h;

		float offset = (sideIndex == 0 || sideIndex == 1) ? rectLeft : rectTop;
		offset += edgeOffset;
		final float offsetHalf = offset - handleWidth;
		final float offsetExt = offset + handleWidth;

		switch (sideIndex) {
		case 0://top pin
			pins.add(new PointF(rectLeft, rectTop));
			pins.add(new PointF(offsetHalf, rectTop));
			pins.add(new PointF(offset, rectTop - handleRadius));
			pins.add(new PointF(offsetExt, rectTop));
			pins.add(new PointF( rectRight, rectTop));
			pins.add(new PointF( rectRight, rectBottom));
			pins.add(new PointF( rectLeft, rectBottom));
			break;
		case 1://bottom pin
			pins.add(new PointF(rectLeft, rectTop));
			pins.add(new PointF( rectRight, rectTop));
			pins.add(new PointF( rectRight, rectBottom));
			pins.add(new PointF(offsetExt, rectBottom));
			pins.add(new PointF(offset, rectBottom + handleRadius));
			pins.add(new PointF(offsetHalf, rectBottom));
			pins.add(new PointF(rectLeft, rectBottom));
			break;
		case 2://left pin
			pins.add(new PointF(rectLeft, rectTop));
			pins.add(new PointF( rectRight, rectTop));
			pins.add(new PointF( rectRight, rectBottom));
			pins.add(new PointF(rectLeft, rectBottom));
			pins.add(new PointF(rectLeft, offsetExt));
			pins.add(new PointF(rectLeft - handleRadius, offset));
			pins.add(new PointF(rectLeft, offsetHalf));
			break;
		case 3://right pin
			pins.add(new PointF(rectLeft, rectTop));
			pins.add(new PointF( rectRight, rectTop));
			pins.add(new PointF( rectRight, offsetHalf));
			pins.add(new PointF( rectRight + handleRadius, offset));
			pins.add(new PointF( rectRight, offsetExt));
			pins.add(new PointF( rectRight, rectBottom));
			pins.add(new PointF( rectLeft, rectBottom));
			break;
		}

		RectF rect = new RectF(rectLeft, rectTop, rect2Right, rect2Bottom);

		boolean result = false;
		// Mode 0 hits anywhere in the body but never on the tip. Mode 1 misses the inner 80% and
		// otherwise asks LineHitUtils whether the point is near the outline; for 24 by 14.4 that
		// inner area spans -9.6..9.6 by -5.76..5.76. Mode 2 accepts the body or any point near the
		// outline, tip included. Any other mode returns false.
		switch(drawMode){
		case 0:
			result = rect.contains(viewPoint.x, viewPoint.y);
			break;
		case 1:
			float wInnerEdge = w*0.1f;
			float hInnerEdge = h*0.1f;
			RectF rectInner = new RectF(rect.left + wInnerEdge, rect.top + hInnerEdge, rect.right - wInnerEdge, rect.bottom - hInnerEdge);
			if(rectInner.contains(viewPoint.x, viewPoint.y)) result = false;
			else {
				result = LineHitUtils.isPointNearPolyline(pins, viewPoint, scale, true);
			}
			break;
		case 2:
			if(rect.contains(viewPoint.x, viewPoint.y)) result = true;
			else {
				result = LineHitUtils.isPointNearPolyline(pins, viewPoint, scale, true);
			}
			break;
		}

		return result;
	}

	public static final class PinIcon extends IconDrawable {
		private Path path = null;

		public PinIcon() {}

		public PinIcon(byte b) {
			super(-1);
		}

		@Override
		public final void onInit() {

		}
		@Override
		public final void updateShape() {
			// A fixed bottom-pin outline in icon proportions: the body spans 10% to 90% across and
			// 15% to 70% down, with the tip at 50%, 85% over a base from 40% to 60%.
			path = path == null ? new Path() : path;
			path.reset();
			path.moveTo(iconSize*0.1f, iconSize*0.15f);
			path.lineTo(iconSize*0.9f, iconSize*0.15f);
			path.lineTo(iconSize*0.9f, iconSize*0.7f);
			path.lineTo(iconSize*0.6f, iconSize*0.7f);
			path.lineTo(iconSize*0.5f, iconSize*0.85f);
			path.lineTo(iconSize*0.4f, iconSize*0.7f);
			path.lineTo(iconSize*0.1f, iconSize*0.7f);
			path.close();

			strokePaint.setStrokeWidth(iconSize*0.02f);
		}
		@Override
		public final void drawContent(Canvas canvas) {
			// Fill alpha 160 of 255 keeps the body translucent, and the stroke is drawn after the
			// fill so the outline stays on top.
			fillPaint.setAlpha(160);
			canvas.drawPath(path, fillPaint);
			canvas.drawPath(path, strokePaint);
		}
	}
}
