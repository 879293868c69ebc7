/*
 * Builds a tab hint: a filled rectangle on one side of the x position offset, outlined by an open
 * polyline that continues along the bottom edge to the far end of size2. updatePath sets the
 * default size and offset. refresh turns buildTabRect and buildTabPoints into fillPath and
 * strokePath in unscaled units, and containsPoint rebuilds the same geometry, scaled by the total
 * scale, to test touches. flipX mirrors which side of offset the rectangle sits on.
 */
package com.fenleza.shape2;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;
import com.fenleza.editor.toolbar.LineHitUtils;

import java.util.ArrayList;

/**
 * A base shape hinter: Rectangular-Tab
 */
public abstract class RectTabHinter extends ShapeTool {

	public RectTabHinter(
			IntSize imgSize, float densityPixels, float baseSize, PointF normalizedCenter
	) {
		super(imgSize, densityPixels, baseSize, normalizedCenter);
		updateStroke();
		updatePath();
	}

	//[OVERRIDE]
	@Override
	public final void updateStroke() {
		// handle ids: scale, rotate, left side, right side, edge offset, body
		handleIds = new ArrayList<>();
		//
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(7);
		handleIds.add(0);
	}

	//[OVERRIDE]
	@Override
	public final void updatePath() {
		// Example: baseSize 100 gives unit 10, a 40 by 10 box and a 20 by 10 minimum; offset 0
		// puts the rectangle's inner edge on the center line, and every call resets offset.
		final float unit = baseSize * 0.1f;
		size2 = (size2 != null ? size2 : new AspectRatio());
		size2.set(4f*unit, unit);
		minSize.set(2f*unit, unit);
		offset = 0;
		slack = unit;
	}

	//[OVERRIDE]
	@Override
	public final float getHandleRadius() {
		return 0.1f;
	}

	//[OVERRIDE]
	@Override
	public final boolean canScale() {
		return false;
	}

	//[OVERRIDE]
	@Override
	public final boolean containsPoint(PointF pt, float radius) {
		PointF localPt = toLocalPoint(pt);
		localPt.y *= (flipY ? -1 : 1);

		final float scale = getTotalScale();
		final AspectRatio tabRatio = new AspectRatio(size2.width*scale, size2.height*scale);
		final float tabOffset = offset * scale;

		RectF tabRect = buildTabRect(tabRatio, tabOffset, flipX);
		//"hole": .1 Width, .1 Height
		float hw = tabRect.width() * 0.1f;
		float hh = tabRect.height() * 0.1f;

		ArrayList<PointF> pointList = buildTabPoints(tabRatio, tabOffset, flipX);

		// the open side of the tab does not count
		if ( flipX && localPt.x < tabRect.left - hw ) {
			if ( localPt.y < tabRect.bottom - hh ) {
				return false;
			}
		}
		else if ( !flipX && localPt.x > tabRect.right + hw ) {
			if ( localPt.y < tabRect.bottom - hh ) {
				return false;
			}
		}

		// drawMode 1 misses the inside shrunk by a tenth on each side, and drawMode 2 accepts the
		// whole rectangle; both fall back to closeness to the outline, and any other drawMode
		// returns false.
		if ( drawMode == 1 ) {
			// stroke only: the inner area of the rect does not count
			tabRect.set(
					tabRect.left + hw, tabRect.top + hh,
					tabRect.right - hw, tabRect.bottom - hh
			);
			if ( tabRect.contains (localPt.x, localPt.y) ) {
				return false;
			} else {
				return LineHitUtils.isPointNearPolyline(pointList, localPt, radius, false);
			}
		}
		else if ( drawMode == 2 ) {
			// filled: the whole rect counts
			if ( tabRect.contains (localPt.x, localPt.y) ) {
				return true;
			} else {
				return LineHitUtils.isPointNearPolyline(pointList, localPt, radius, false);
			}
		}

		return false;
	}

	//[OVERRIDE]
	@Override
	public final void refresh() {
		fillPath = (fillPath != null ? fillPath : new Path());
		fillPath.reset();
		// Both paths are built in unscaled units from size2 and offset.
		fillPath.addRect(buildTabRect(size2, offset, flipX), Path.Direction.CW);

		//path
		strokePath = (strokePath != null ? strokePath : new Path());
		strokePath.reset();
		ArrayList<PointF> pointList = buildTabPoints(size2, offset, flipX);
		for (int i = 0; i < pointList.size(); i++) {
			PointF pt = pointList.get(i);
			if ( i == 0 ) {
				strokePath.moveTo(pt.x, pt.y);
			}
			else {
				strokePath.lineTo(pt.x, pt.y);
			}
		}
	}

	/**
	 * Without flip the rect runs from the left edge -w to offset; with flip, from offset to the
	 * right edge w.
	 */
	private static RectF buildTabRect(
			AspectRatio size2, float offset, boolean flipX
	) {
		final float w = size2.width * 0.5f;
		final float h = size2.height * 0.5f;
		final float nw = -w;
		final float nh = -h;
		RectF tabRect;
		if ( flipX ) {
			tabRect = new RectF(
					offset, nh, w, h
			);
		} else {
			tabRect = new RectF(
					nw, nh, offset, h
			);
		}
		return tabRect;
	}

	/**
	 * Example for 40 by 10, offset 0, no flip: (0,5), (0,-5), (-20,-5), (-20,5), (20,5), which is
	 * three sides of the rectangle followed by the bottom line running on to the far end. The list
	 * is not closed.
	 */
	private static ArrayList<PointF> buildTabPoints(
			AspectRatio size2, float offset, boolean flipX
	) {
		final float w = size2.width * 0.5f;
		final float h = size2.height * 0.5f;
		final float nw = -w, nh = -h;
		ArrayList<PointF> list = new ArrayList<>();
		if ( flipX ) {
			list.add(new PointF(offset, h));
			list.add(new PointF(offset,nh));
			list.add(new PointF(w,nh));
			list.add(new PointF(w, h));
			list.add(new PointF(nw, h));
		} else {
			list.add(new PointF(offset, h));
			list.add(new PointF(offset,nh));
			list.add(new PointF(nw, nh));
			list.add(new PointF(nw,h));
			list.add(new PointF(w, h));
		}
		return list;
	}
}
