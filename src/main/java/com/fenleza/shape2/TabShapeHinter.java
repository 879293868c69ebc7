/*
 * Builds a tab hint: a size2 rectangle split at the x position offset, outlined by one closed
 * polyline that includes the dividing line, with only the part on one side of offset filled.
 * updatePath sets the default size. refresh builds fillPath and strokePath in unscaled units, and
 * containsPoint rebuilds the same geometry scaled by the total scale. setTabRect returns either
 * the filled (outer) part or the unfilled (inner) part, chosen by isOuter and mirrored by flipX.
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
 * A base shape hinter: Tab
 */
public abstract class TabShapeHinter extends ShapeTool {

	public TabShapeHinter(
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
		// Same order as RectTabHinter, with the edge-offset handle 7 before the body.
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
		// Example: baseSize 100 gives unit 10 and a 40 by 10 box; offset 0 splits it into two 20
		// by 10 halves.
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
	public final boolean canFlip() {
		return false;
	}
	@Override
	public final boolean canScale() {
		return false;
	}

	//[OVERRIDE]
	@Override
	public final boolean containsPoint(PointF pt, float radius) {
		PointF localPt = toLocalPoint(pt);
		//
		final float scale = getTotalScale();
		final AspectRatio tabRatio = new AspectRatio(size2.width*scale, size2.height*scale);
		final float tabOffset = offset * scale;

		RectF tabRect = new RectF();
		setTabRect(tabRect, tabRatio, tabOffset, flipX, true);
		// drawMode 1 rejects the shrunk inside of the filled part and drawMode 2 accepts all of
		// it; any other mode goes straight on to the unfilled part.
		switch ( drawMode ) {
			case 1: {
				// stroke only: the inner area of the rect does not count
				//"hole": .1 Width, .1 Height
				float hw = tabRect.width() * 0.1f;
				float hh = tabRect.height() * 0.1f;
				tabRect.set(
						tabRect.left + hw, tabRect.top + hh,
						tabRect.right - hw, tabRect.bottom - hh
				);
				if ( tabRect.contains (localPt.x, localPt.y) ) {
					return false;
				}
			} break;
			case 2: {
				// filled: the whole rect counts
				if ( tabRect.contains (localPt.x, localPt.y) ) {
					return true;
				}
			} break;
			default: {
			} break;
		}

		// Reuses tabRect for the unfilled part, whose inside, shrunk by a tenth on each side,
		// never counts whatever the drawMode. Example: 40 by 10 at scale 1 with offset 0 gives
		// (-20,-5,0,5), shrunk to (-18,-4,-2,4).
		setTabRect(tabRect, tabRatio, tabOffset, flipX, false);
		//"hole": .1 Width, .1 Height
		float hw = tabRect.width() * 0.1f;
		float hh = tabRect.height() * 0.1f;
		tabRect.set(
				tabRect.left + hw, tabRect.top + hh,
				tabRect.right - hw, tabRect.bottom - hh
		);
		if ( tabRect.contains (localPt.x, localPt.y) ) {
			return false;
		}

		// Points near the full outline, including the dividing line, count as hits.
		ArrayList<PointF> pointList = buildTabPoints(tabRatio, tabOffset);
		return LineHitUtils.isPointNearPolyline(pointList, localPt, radius, false);
	}

	//[OVERRIDE]
	@Override
	public final void refresh() {
		RectF tabRect = new RectF();
		// isOuter true selects the filled part.
		setTabRect(tabRect, size2, offset, flipX, true);

		fillPath = (fillPath != null ? fillPath : new Path());
		fillPath.reset();
		fillPath.addRect(tabRect, Path.Direction.CW);

		//path
		strokePath = (strokePath != null ? strokePath : new Path());
		strokePath.reset();
		ArrayList<PointF> pointList = buildTabPoints(size2, offset);
		for (int i = 0; i < pointList.size(); i++) {
			PointF pt = pointList.get(i);
			if ( i == 0 ) {
				strokePath.moveTo(pt.x, pt.y);
			}
			else {
				strokePath.lineTo(pt.x, pt.y);
			}
		}
		// Closing joins the last point back to (offset, h), which completes the dividing line.
		strokePath.close();
	}

	/**
	 * Example for 40 by 10, offset 0: (0,5), (0,-5), (-20,-5), (-20,5), (20,5), (20,-5), (0,-5).
	 * flipX is not needed because the outline is the same on both sides.
	 */
	private static ArrayList<PointF> buildTabPoints(AspectRatio size2, float offset) {
		float w = size2.width * 0.5f;
		float h = size2.height * 0.5f;
		float nw = -w, nh = -h;
		ArrayList<PointF> list = new ArrayList<>();
		list.add(new PointF(offset, h)); list.add(new PointF(offset,nh));
		list.add(new PointF(nw, nh)); list.add(new PointF(nw,h));
		list.add(new PointF(w, h)); list.add(new PointF(w,nh));
		list.add(new PointF(offset,nh));
		return list;
	}

	/**
	 * Without flip, the outer part runs from offset to w and the inner part from -w to offset;
	 * flipX swaps them.
	 */
	private static void setTabRect(
			RectF r, AspectRatio size2, float offset, boolean flipX, boolean isOuter
	) {
		float w = size2.width * 0.5f;
		float h = size2.height * 0.5f;
		float nw = -w, nh = -h;
		if ( isOuter ) {
			if ( !flipX ) {
				r.set(offset, nh, w, h);
			} else {
				r.set(nw, nh, offset, h);
			}
		}
		else {
			if ( flipX ) {
				r.set(offset, nh, w, h);
			} else {
				r.set(nw, nh, offset, h);
			}
		}
	}
}
