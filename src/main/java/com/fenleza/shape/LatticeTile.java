/*
 * Builds a closed frame outline for a refW by refH area, plus a small corner-only outline for the
 * icon. createPath takes every size from the shorter side and counts how many scallop cells fit on
 * each edge. It then traces the top-left tab, the top edge, the top-right tab, the right edge, and
 * so on back to the start. Each edge repeats the top one with the axes swapped or reversed.
 * LatticeIcon.updateShape draws only one corner of the frame and stores the rectangle inside it in
 * bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * Border frame shape with rounded corner tabs and edges made of repeated
 * scallops, each pair joined by a small dip.
 */
public final class LatticeTile extends PathShape {
	@Override
	public final int getKind() { return 116; }

	@Override
	public final float getPaddingRatio() {
		// This is the same 0.024 factor that createPath uses to derive innerSide.
		return 0.024f;
	}

	@Override
	public final boolean isCurved() { return true; }

	@Override
	public final IconDrawable createPainter() {
		return new LatticeIcon();
	}

	@Override
	public final Path createPath(int refW, int refH) {
		float minSide  =  (refW >= refH) ?  refH : refW;
		float margin   = 0.01f * minSide;
		// Example: a 1000 by 1000 reference gives minSide 1000, margin 10 and innerSide (24 - 10)
		// * 0.8 = 11.2. From that, tipSize is 22.4, cornerEnd 72.8, seamSpan 56 and unit 145.6.
		float innerSide = (minSide * 0.024f - margin) * 0.8f;
		float right  = refW - margin;
		float bottom = refH - margin;

		float tipSize  = innerSide * 2.00f;
		float cornerLength = 4.5f * innerSide;
		float cornerEnd = tipSize + cornerLength;
		float arcA     = tipSize   * 0.300f;
		float arcB     = innerSide * 0.300f;
		float arcStart = tipSize - arcA;
		float arcEnd   = tipSize + cornerLength * 0.3f;
		float halfTip  = tipSize * 0.5f;
		float tipRest  = tipSize - halfTip;
		// Negative, so the control points of the small bumps between cells sit 0.15 innerSide
		// outside the margin line.
		float tipPx    = innerSide * -0.15f;
		float seamWidth = 3.0f * innerSide;
		float seamCtrl = 0.175f * seamWidth;
		float seamDepth = innerSide * 1.5f;
		float seamSpan = tipSize + seamWidth;
		float unit     = 4.0f * innerSide * 2.0f + seamSpan;

		// Edge length left for cells after removing both margins, both corner tabs and the one
		// leading bump. For 1000 wide that is 1000 - 20 - 145.6 - 22.4 = 812, so nx = 5.
		float availW   = refW - margin * 2f - 2f * cornerEnd - tipSize;
		int nx = (int) (availW / unit);
		float availH   = refH - margin * 2f - 2f * cornerEnd - tipSize;
		int ny = (int) (availH / unit);
		// Each cell advances 2*stepX + seamSpan, so nx cells fill availW exactly, and stepX is at
		// least 4*innerSide because nx was rounded down against unit. Example: (812 - 5*56) / 10 =
		// 53.2. When nx or ny is 0 the matching loops never run and that edge is a straight line
		// between the tabs.
		float stepX = (availW - nx * seamSpan) / (nx * 2);
		float stepY = (availH - seamSpan * ny) / (ny * 2);

		float nearCtrlX = stepX * 0.4f;
		float midCtrlX = stepX * 0.5f;
		float seamCtrl1X = stepX + seamCtrl;
		float seamEndX = stepX + seamWidth;
		float seamCtrl2X = seamEndX - seamCtrl;
		float cellX = seamEndX + stepX;
		float backMidX = cellX - midCtrlX;
		float backNearX = cellX - nearCtrlX;
		float nearCtrlY = stepY * 0.4f;
		float midCtrlY = stepY * 0.5f;
		float seamCtrl1Y = stepY + seamCtrl;
		float seamEndY = stepY + seamWidth;
		float seamCtrl2Y = seamEndY - seamCtrl;
		float cellY = seamEndY + stepY;
		float backMidY = cellY - midCtrlY;
		float backNearY = cellY - nearCtrlY;

		Path p = new Path();

		// top-left corner tab
		float nearArcStart = margin + arcStart;
		float nearArcA = margin + arcA;
		// The start lies on the corner's diagonal. The final quad of the path returns to the
		// mirrored point, so close() draws a short diagonal cut across the tab.
		p.moveTo(nearArcStart, nearArcA);
		float nearTip = margin + tipSize;
		float nearOuter = margin + 0f;
		float nearArcEnd = margin + arcEnd;
		float nearArcB = margin + arcB;
		p.quadTo(nearTip, nearOuter, nearArcEnd, nearArcB);
		float nearCornerEnd = margin + cornerEnd;
		float nearEdge = margin + innerSide;
		p.lineTo(nearCornerEnd, nearEdge);
		float tipCtrl1 = nearCornerEnd + halfTip;
		float nearDip = margin + tipPx;
		float tipCtrl2 = nearCornerEnd + tipRest;
		float edgeStart = nearCornerEnd + tipSize;
		// This is the leading bump, for which availW reserved exactly one tipSize.
		p.cubicTo(tipCtrl1, nearDip, tipCtrl2, nearDip, edgeStart, nearEdge);

		// top edge, left to right
		float runX = edgeStart;
		// Each pass rises from the inner edge line out to the margin, cuts the seam inward by
		// seamDepth, drops back, then adds a trailing bump. After nx cells, runX equals margin +
		// cornerEnd + tipSize + availW, which is right - cornerEnd, where the top-right tab
		// begins.
		for (int i = 0; i < nx; i++) {
			p.cubicTo(runX + nearCtrlX, nearEdge, runX + midCtrlX, margin, runX + stepX, margin);
			float nearSeam = margin + seamDepth;
			p.cubicTo(runX + seamCtrl1X, nearSeam, runX + seamCtrl2X, nearSeam, runX + seamEndX, margin);
			float cellEnd = runX + cellX;
			p.cubicTo(runX + backMidX, margin, runX + backNearX, nearEdge, cellEnd, nearEdge);
			runX = cellEnd + tipSize;
			p.cubicTo(cellEnd + halfTip, nearDip, cellEnd + tipRest, nearDip, runX, nearEdge);
		}

		// top-right corner tab
		float rightArcEnd = right - arcEnd;
		// The tab mirrors the top-left one in x, turns the corner mirrored in y, and ends with a
		// bump onto the right edge at edgeStart.
		p.lineTo(rightArcEnd, nearArcB);
		float rightTip = right - tipSize;
		float rightArcStart = right - arcStart;
		p.quadTo(rightTip, nearOuter, rightArcStart, nearArcA);
		float rightArcA = right - arcA;
		p.lineTo(rightArcA, nearArcStart);
		float rightOuter = right - 0f;
		float rightArcB = right - arcB;
		p.quadTo(rightOuter, nearTip, rightArcB, nearArcEnd);
		float rightEdge = right - innerSide;
		p.lineTo(rightEdge, nearCornerEnd);
		float rightDip = right - tipPx;
		p.cubicTo(rightDip, tipCtrl1, rightDip, tipCtrl2, rightEdge, edgeStart);

		// right edge, top to bottom
		float runY = edgeStart;
		for (int i = 0; i < ny; i++) {
			p.cubicTo(rightEdge, runY + nearCtrlY, right, runY + midCtrlY, right, runY + stepY);
			float rightSeam = right - seamDepth;
			p.cubicTo(rightSeam, runY + seamCtrl1Y, rightSeam, runY + seamCtrl2Y, right, runY + seamEndY);
			float cellEnd = runY + cellY;
			p.cubicTo(right, runY + backMidY, rightEdge, runY + backNearY, rightEdge, cellEnd);
			runY = cellEnd + tipSize;
			p.cubicTo(rightDip, cellEnd + halfTip, rightDip, cellEnd + tipRest, rightEdge, runY);
		}

		// bottom-right corner tab
		float bottomArcEnd = bottom - arcEnd;
		p.lineTo(rightArcB, bottomArcEnd);
		float bottomTip = bottom - tipSize;
		float bottomArcStart = bottom - arcStart;
		p.quadTo(rightOuter, bottomTip, rightArcA, bottomArcStart);
		float bottomArcA = bottom - arcA;
		p.lineTo(rightArcStart, bottomArcA);
		float bottomOuter = bottom - 0f;
		float bottomArcB = bottom - arcB;
		p.quadTo(rightTip, bottomOuter, rightArcEnd, bottomArcB);
		float rightCornerEnd = right - cornerEnd;
		float bottomEdge = bottom - innerSide;
		p.lineTo(rightCornerEnd, bottomEdge);
		float bottomDip = bottom - tipPx;
		// The bottom edge runs right to left, so every offset is subtracted from runX2.
		float runX2 = rightCornerEnd - tipSize;
		p.cubicTo(rightCornerEnd - halfTip, bottomDip, rightCornerEnd - tipRest, bottomDip, runX2, bottomEdge);

		// bottom edge, right to left
		for (int i = 0; i < nx; i++) {
			p.cubicTo(runX2 - nearCtrlX, bottomEdge, runX2 - midCtrlX, bottom, runX2 - stepX, bottom);
			float bottomSeam = bottom - seamDepth;
			p.cubicTo(runX2 - seamCtrl1X, bottomSeam, runX2 - seamCtrl2X, bottomSeam, runX2 - seamEndX, bottom);
			float cellEnd = runX2 - cellX;
			p.cubicTo(runX2 - backMidX, bottom, runX2 - backNearX, bottomEdge, cellEnd, bottomEdge);
			runX2 = cellEnd - tipSize;
			p.cubicTo(cellEnd - halfTip, bottomDip, cellEnd - tipRest, bottomDip, runX2, bottomEdge);
		}

		// bottom-left corner tab
		p.lineTo(nearArcEnd, bottomArcB);
		p.quadTo(nearTip, bottomOuter, nearArcStart, bottomArcA);
		p.lineTo(nearArcA, bottomArcStart);
		p.quadTo(nearOuter, bottomTip, nearArcB, bottomArcEnd);
		float bottomCornerEnd = bottom - cornerEnd;
		p.lineTo(nearEdge, bottomCornerEnd);
		float runY2 = bottomCornerEnd - tipSize;
		p.cubicTo(nearDip, bottomCornerEnd - halfTip, nearDip, bottomCornerEnd - tipRest, nearEdge, runY2);

		// left edge, bottom to top
		for (int i = 0; i < ny; i++) {
			// The left edge climbs from the bottom. After ny cells, runY2 reaches margin +
			// cornerEnd, the end of the top-left tab.
			p.cubicTo(nearEdge, runY2 - nearCtrlY, margin, runY2 - midCtrlY, margin, runY2 - stepY);
			float nearSeam = margin + seamDepth;
			p.cubicTo(nearSeam, runY2 - seamCtrl1Y, nearSeam, runY2 - seamCtrl2Y, margin, runY2 - seamEndY);
			float cellEnd = runY2 - cellY;
			p.cubicTo(margin, runY2 - backMidY, nearEdge, runY2 - backNearY, nearEdge, cellEnd);
			runY2 = cellEnd - tipSize;
			p.cubicTo(nearDip, cellEnd - halfTip, nearDip, cellEnd - tipRest, nearEdge, runY2);
		}

		p.lineTo(nearArcB, nearArcEnd);
		p.quadTo(nearOuter, nearTip, nearArcA, nearArcStart);
		p.close();
		return p;
	}

	/**
	 * Draws the top-left corner of the frame: a tab and one cell on each of the top and left
	 * edges, joined through an inner L. The step size is fixed by formula rather than counted.
	 */
	static final class LatticeIcon extends PathPainter {
		public LatticeIcon() {}

		@Override
		public final void updateShape() {
			float left  = iconSize * 0.13f;
			float top   = 0.13f * iconSize;
			float right = iconSize * 0.87f;
			float bottom = iconSize * 0.87f;
			float size = right - left;
			float inset = 0.24f * size;
			float innerLeft = left + inset;
			float innerTop = top + inset;

			float innerSide = iconSize * 0.05f;
			float tipSize  = innerSide * 1.0f;
			float cornerLength = 2.2f * innerSide;
			float cornerEnd = tipSize + cornerLength;
			float arcA     = tipSize * 0.3f;
			float arcB     = innerSide * 0.3f;
			float arcStart = tipSize - arcA;
			float arcEnd   = tipSize + cornerLength * 0.3f;
			float toothWidth = innerSide * 1.6f;
			float halfTooth = toothWidth * 0.5f;
			float toothRest = toothWidth - halfTooth;
			float tipPx    = innerSide * -0.15f;
			float seamWidth = 2.4f * innerSide;
			float seamCtrl = 0.175f * seamWidth;
			float seamDepth = innerSide * 1.5f;
			// Chosen so the top run fills size exactly: cornerEnd + toothWidth + 2*step +
			// seamWidth + toothWidth = size. For iconSize 100, size is 74, cornerEnd 16,
			// toothWidth 8 and seamWidth 12, so step is 15 and the last bump ends at 87, which is
			// right.
			float step = (size - cornerEnd - toothWidth - seamWidth - toothWidth) * 0.5f;
			float nearCtrl = step * 0.4f;
			float midCtrl = step * 0.5f;
			float seamCtrl1 = step + seamCtrl;
			float seamEnd = step + seamWidth;
			float seamCtrl2 = seamEnd - seamCtrl;
			float cell = seamEnd + step;
			float backMid = cell - midCtrl;
			float backNear = cell - nearCtrl;

			// The path is reused once created; reset() clears it, so each call replaces the
			// outline instead of appending to it.
			path = (path != null) ? path : new Path();
			path.reset();
			path.moveTo(left + arcStart, top + arcA);
			path.quadTo(left + tipSize, top + 0f, left + arcEnd, top + arcB);
			float runX = cornerEnd + left;
			float topEdge = top + innerSide;
			path.lineTo(runX, topEdge);
			float topDip = top + tipPx;
			float cellStart = runX + toothWidth;
			path.cubicTo(runX + halfTooth, topDip, runX + toothRest, topDip, cellStart, topEdge);
			path.cubicTo(cellStart + nearCtrl, topEdge, cellStart + midCtrl, top, cellStart + step, top);
			float topSeam = top + seamDepth;
			path.cubicTo(cellStart + seamCtrl1, topSeam, cellStart + seamCtrl2, topSeam, cellStart + seamEnd, top);
			float cellEnd = cellStart + cell;
			path.cubicTo(cellStart + backMid, top, cellStart + backNear, topEdge, cellEnd, topEdge);
			path.cubicTo(cellEnd + halfTooth, topDip, cellEnd + toothRest, topDip, right, topEdge);
			// Rather than going round, the outline drops to innerTop, cuts across to innerLeft and
			// runs down to bottom, forming the inner L.
			path.lineTo(right, innerTop);
			path.lineTo(innerLeft, innerTop);
			path.lineTo(innerLeft, bottom);
			float leftEdge = left + innerSide;
			path.lineTo(leftEdge, bottom);
			float leftDip = left + tipPx;
			float cellStartY = bottom - toothWidth;
			path.cubicTo(leftDip, bottom - halfTooth, leftDip, bottom - toothRest, leftEdge, cellStartY);
			path.cubicTo(leftEdge, cellStartY - nearCtrl, left, cellStartY - midCtrl, left, cellStartY - step);
			float leftSeam = left + seamDepth;
			path.cubicTo(leftSeam, cellStartY - seamCtrl1, leftSeam, cellStartY - seamCtrl2, left, cellStartY - seamEnd);
			float cellEndY = cellStartY - cell;
			path.cubicTo(left, cellStartY - backMid, leftEdge, cellStartY - backNear, leftEdge, cellEndY);
			path.cubicTo(leftDip, cellEndY - halfTooth, leftDip, cellEndY - toothRest, leftEdge, cellEndY - toothWidth);
			path.lineTo(left + arcB, top + arcEnd);
			path.quadTo(left + 0f, top + tipSize, left + arcA, top + arcStart);
			path.close();
			bounds = (bounds != null) ? bounds : new RectF();
			// bounds is the rectangle enclosed by the L, not the outline's extent.
			bounds.set(innerLeft, innerTop, right, bottom);
		}
	}
}
