/*
 * Builds closed Android Path outlines of a frame with rounded corners. Each corner is flanked by
 * two small inward tabs, and each edge carries outward wave bumps, repeated notched segments with
 * two rounded tips each, and shallow gaps between them. createPath traces the whole frame
 * clockwise from the top-left corner for a given width and height. MeanderDrawer, the painter
 * returned by createPainter, draws only the top and left edges around an empty inner box. It works
 * from its own proportions, so the two share no state, and changing one shape's constants leaves
 * the other unchanged.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * Fixed shape type that supplies both a full frame path and a small painter preview of it.
 */
public final class MeanderShape extends PathShape {
	@Override public final int getKind() { return 121; }
	@Override public final boolean isCurved() { return true; }
	/**
	 * The same 0.024 ratio also scales corner in createPath, so changing one without the other
	 * shifts the corner size relative to the padding.
	 */
	@Override public final float getPaddingRatio() { return 0.024f; }

	@Override
	public final IconDrawable createPainter() {
		return new MeanderDrawer();
	}

	/**
	 * Width comes from iconSize_full and height from iconSize_icon, while every curve size scales
	 * from the smaller of the two. Edges are traced clockwise: top left to right, right downward,
	 * bottom right to left, then left upward.
	 */
	@Override
	public final Path createPath(int iconSize_full, int iconSize_icon) {
		//0.) Prepare local param.
		float minSide = iconSize_full >= iconSize_icon ? iconSize_icon : iconSize_full;
		float outline = 0.01f * minSide;
		// Example with both sizes 1000: outline = 10, corner = (24 - 10) * 0.9 = 12.6, waveWidth =
		// 25.2, tabStart = 37.8, tabEnd = 47.88, edgeStart = 56.07.
		float corner = (minSide * 0.024f - outline) * 0.9f;
		float width = iconSize_full;
		float right = width - outline;
		float height = iconSize_icon;
		float bottom = height - outline;
		float waveWidth = corner * 2.0f;
		float tabStart = corner + waveWidth;
		float tabCtrl = 0.45f * corner + tabStart;
		float tabRise = corner * 0.35f;
		float tabEnd = tabCtrl + tabRise;
		float edgeStart = corner * 0.65f + tabEnd;
		float waveCtrl1 = waveWidth * 0.5f;
		float waveCtrl2 = waveWidth - waveCtrl1;
		float waveDepth = -0.285f * corner;
		float gapWidth = 2.4f * corner;
		float gapCtrl1 = gapWidth * 0.5f;
		float gapCtrl2 = gapWidth - gapCtrl1;
		float gapDepth = 0.0f * corner;
		float doubleOutline = outline * 2.0f;
		float doubleEdge = 2.0f * edgeStart;
		float waveTotal = 4.0f * waveWidth;
		// The room left for notched segments and gaps once the outline, both corner edge runs and
		// the four waves are taken off. For 1000 wide this is 1000 - 20 - 112.14 - 100.8 = 767.06.
		float innerWidth = width - doubleOutline - doubleEdge - waveTotal;
		float minSegment = 9.6f * corner;
		float segmentStep = minSegment + gapWidth;
		// number of gaps between the notched segments on each edge
		int countX = (int) ((innerWidth - minSegment) / segmentStep);
		float innerHeight = height - doubleOutline - doubleEdge - waveTotal;
		int countY = (int) ((innerHeight - minSegment) / segmentStep);
		// The leftover length is shared evenly, so (767.06 - 4 * 30.24) / 5 = 129.22 per segment,
		// which is at least minSegment = 120.96.
		float segmentX = (innerWidth - countX * gapWidth) / (countX + 1);
		float segmentY = (innerHeight - countY * gapWidth) / (countY + 1);
		float notchDepth = 1.2f * corner;
		float notchRise = notchDepth * 0.35f;
		// notchDepth exceeds corner, so the inset is negative (-0.2 * corner) and the notch tips
		// reach slightly past the outline. Example: notchNear = 10 - 2.52 = 7.48.
		float notchInset = corner - notchDepth;
		float notchNear = outline + notchInset;
		float notchFarRight = right - notchInset;
		float notchFarBottom = bottom - notchInset;
		// The offsets mirror about xMid: xBase4 = segmentX - xBase1 and xBase3 = segmentX -
		// xBase2. This symmetry lets the bottom and left loops reuse them while walking in the
		// opposite direction. For segmentX 129.22 the values are about 10.5, 16.2, 33.1, 64.6,
		// 96.1, 113.1 and 118.7.
		float xTip1 = segmentX * 0.125f;
		float xBase1 = xTip1 * 0.65f;
		float xSlope = segmentX * 0.37499997f * 0.35f;
		float xBase2 = xTip1 + xSlope;
		float xMid = segmentX * 0.5f;
		float xTip2 = segmentX - xTip1;
		float xBase3 = xTip2 - xSlope;
		float xBase4 = segmentX - xBase1;
		float yTip1 = 0.125f * segmentY;
		float yBase1 = 0.65f * yTip1;
		float ySlope = 0.37499997f * segmentY * 0.35f;
		float yBase2 = yTip1 + ySlope;
		float yMid = 0.5f * segmentY;
		float yTip2 = segmentY - yTip1;
		float yBase3 = yTip2 - ySlope;
		float yBase4 = segmentY - yBase1;

		//1.) Create the path
		Path shapePath = new Path();
		//2.) Draw the lines
		//(0) top-left corner and tab
		float cornerEnd = outline + corner;
		// The path starts on the left side just below the rounded corner, and close() returns here
		// at the end.
		shapePath.moveTo(outline, cornerEnd);
		shapePath.quadTo(outline, outline, cornerEnd, outline);
		float tabStartPos = outline + tabStart;
		shapePath.lineTo(tabStartPos, outline);
		float tabCtrlPos = outline + tabCtrl;
		float tabEndPos = outline + tabEnd;
		float tabRisePos = outline + tabRise;
		// Tab curve: it leaves the outline and bends inward to tabRise, then a line drops to
		// cornerEnd, where the edge's wave baseline lies.
		shapePath.quadTo(tabCtrlPos, outline, tabEndPos, tabRisePos);
		float edgeStartPos = outline + edgeStart;
		shapePath.lineTo(edgeStartPos, cornerEnd);
		float wave1Ctrl1 = edgeStartPos + waveCtrl1;
		float waveNear = outline + waveDepth;
		float wave1Ctrl2 = edgeStartPos + waveCtrl2;
		float wave1End = edgeStartPos + waveWidth;
		// Both wave controls sit at outline + waveDepth, and waveDepth is negative, so each wave
		// bulges outward beyond the outline.
		shapePath.cubicTo(wave1Ctrl1, waveNear, wave1Ctrl2, waveNear, wave1End, cornerEnd);
		float wave2Ctrl1 = wave1End + waveCtrl1;
		float wave2Ctrl2 = wave1End + waveCtrl2;
		float wave2End = wave1End + waveWidth;
		shapePath.cubicTo(wave2Ctrl1, waveNear, wave2Ctrl2, waveNear, wave2End, cornerEnd);

		//(1) top edge
		float nearBase = notchNear + notchRise;
		// notchNear + notchDepth always equals outline + corner, so nearDeep equals cornerEnd.
		// Each segment therefore starts and ends on the same baseline as the waves and gaps.
		float nearDeep = notchNear + notchDepth;
		// cx always marks the start of the current segment along the top edge.
		float cx = wave2End;
		for (int n = 0; n < countX; n++) {
			shapePath.lineTo(cx + xBase1, nearBase);
			shapePath.quadTo(cx + xTip1, notchNear, cx + xBase2, nearBase);
			shapePath.lineTo(cx + xMid, nearDeep);
			shapePath.lineTo(cx + xBase3, nearBase);
			shapePath.quadTo(cx + xTip2, notchNear, cx + xBase4, nearBase);
			float segmentEnd = cx + segmentX;
			shapePath.lineTo(segmentEnd, nearDeep);
			float gapPos = outline + gapDepth;
			cx = segmentEnd + gapWidth;
			// The gap's controls sit on the outline (gapDepth is zero), giving a shallow outward
			// curve that ends on the next segment's start at cornerEnd.
			shapePath.cubicTo(segmentEnd + gapCtrl1, gapPos, segmentEnd + gapCtrl2, gapPos, cx, cornerEnd);
		}
		// There is one more segment than gaps, so the last segment is drawn after the loop. With
		// countX of 0 only this segment is drawn.
		shapePath.lineTo(cx + xBase1, nearBase);
		shapePath.quadTo(cx + xTip1, notchNear, cx + xBase2, nearBase);
		shapePath.lineTo(cx + xMid, nearDeep);
		shapePath.lineTo(cx + xBase3, nearBase);
		shapePath.quadTo(cx + xTip2, notchNear, cx + xBase4, nearBase);
		float lastTopX = cx + segmentX;
		shapePath.lineTo(lastTopX, nearDeep);
		float topWave3End = lastTopX + waveWidth;
		shapePath.cubicTo(lastTopX + waveCtrl1, waveNear, lastTopX + waveCtrl2, waveNear, topWave3End, cornerEnd);
		// The second wave ends at width - outline - edgeStart, which mirrors edgeStartPos on the
		// left.
		shapePath.cubicTo(topWave3End + waveCtrl1, waveNear, topWave3End + waveCtrl2, waveNear, topWave3End + waveWidth, cornerEnd);

		//(2) top-right corner and tabs
		float rightTabEnd = right - tabEnd;
		// Mirror of the top-left tab, corner and tab around x = right. The corner at right -
		// corner is the same rightCornerStart used as the baseline of the right edge.
		shapePath.lineTo(rightTabEnd, tabRisePos);
		float rightTabCtrl = right - tabCtrl;
		float rightTabStart = right - tabStart;
		shapePath.quadTo(rightTabCtrl, outline, rightTabStart, outline);
		float rightCornerStart = right - corner;
		shapePath.lineTo(rightCornerStart, outline);
		shapePath.quadTo(right, outline, right, cornerEnd);
		shapePath.lineTo(right, tabStartPos);
		float rightTabRise = right - tabRise;
		shapePath.quadTo(right, tabCtrlPos, rightTabRise, tabEndPos);
		shapePath.lineTo(rightCornerStart, edgeStartPos);
		float waveFarRight = right - waveDepth;
		shapePath.cubicTo(waveFarRight, wave1Ctrl1, waveFarRight, wave1Ctrl2, rightCornerStart, wave1End);
		shapePath.cubicTo(waveFarRight, wave2Ctrl1, waveFarRight, wave2Ctrl2, rightCornerStart, wave2End);

		//(3) right edge
		float rightBase = notchFarRight - notchRise;
		float rightDeep = notchFarRight - notchDepth;
		// The y offset from the top equals the x offset of wave2End from the left, so the right
		// edge reuses that value as its starting y.
		float cy = wave2End;
		for (int n = 0; n < countY; n++) {
			shapePath.lineTo(rightBase, cy + yBase1);
			shapePath.quadTo(notchFarRight, cy + yTip1, rightBase, cy + yBase2);
			shapePath.lineTo(rightDeep, cy + yMid);
			shapePath.lineTo(rightBase, cy + yBase3);
			shapePath.quadTo(notchFarRight, cy + yTip2, rightBase, cy + yBase4);
			float segmentEnd = cy + segmentY;
			shapePath.lineTo(rightDeep, segmentEnd);
			float gapPos = right - gapDepth;
			cy = segmentEnd + gapWidth;
			shapePath.cubicTo(gapPos, segmentEnd + gapCtrl1, gapPos, segmentEnd + gapCtrl2, rightCornerStart, cy);
		}
		shapePath.lineTo(rightBase, cy + yBase1);
		shapePath.quadTo(notchFarRight, cy + yTip1, rightBase, cy + yBase2);
		shapePath.lineTo(rightDeep, cy + yMid);
		shapePath.lineTo(rightBase, cy + yBase3);
		shapePath.quadTo(notchFarRight, cy + yTip2, rightBase, cy + yBase4);
		float lastRightY = cy + segmentY;
		shapePath.lineTo(rightDeep, lastRightY);
		float rightWave3End = lastRightY + waveWidth;
		shapePath.cubicTo(waveFarRight, lastRightY + waveCtrl1, waveFarRight, lastRightY + waveCtrl2, rightCornerStart, rightWave3End);
		shapePath.cubicTo(waveFarRight, rightWave3End + waveCtrl1, waveFarRight, rightWave3End + waveCtrl2, rightCornerStart, rightWave3End + waveWidth);

		//(4) bottom-right corner and tabs
		float bottomTabEnd = bottom - tabEnd;
		shapePath.lineTo(rightTabRise, bottomTabEnd);
		float bottomTabCtrl = bottom - tabCtrl;
		float bottomTabStart = bottom - tabStart;
		shapePath.quadTo(right, bottomTabCtrl, right, bottomTabStart);
		float bottomCornerStart = bottom - corner;
		shapePath.lineTo(right, bottomCornerStart);
		shapePath.quadTo(right, bottom, rightCornerStart, bottom);
		shapePath.lineTo(rightTabStart, bottom);
		float bottomTabRise = bottom - tabRise;
		shapePath.quadTo(rightTabCtrl, bottom, rightTabEnd, bottomTabRise);
		float rightEdgeStart = right - edgeStart;
		shapePath.lineTo(rightEdgeStart, bottomCornerStart);
		float waveFarBottom = bottom - waveDepth;
		float bottomWave1End = rightEdgeStart - waveWidth;
		shapePath.cubicTo(rightEdgeStart - waveCtrl1, waveFarBottom, rightEdgeStart - waveCtrl2, waveFarBottom, bottomWave1End, bottomCornerStart);
		float bottomWave2End = bottomWave1End - waveWidth;
		shapePath.cubicTo(bottomWave1End - waveCtrl1, waveFarBottom, bottomWave1End - waveCtrl2, waveFarBottom, bottomWave2End, bottomCornerStart);

		//(5) bottom edge
		float bottomBase = notchFarBottom - notchRise;
		float bottomDeep = notchFarBottom - notchDepth;
		// The bottom edge starts at right - edgeStart - 2 * waveWidth and subtracts the offsets,
		// walking leftward so the path stays clockwise.
		cx = bottomWave2End;
		for (int n = 0; n < countX; n++) {
			shapePath.lineTo(cx - xBase1, bottomBase);
			shapePath.quadTo(cx - xTip1, notchFarBottom, cx - xBase2, bottomBase);
			shapePath.lineTo(cx - xMid, bottomDeep);
			shapePath.lineTo(cx - xBase3, bottomBase);
			shapePath.quadTo(cx - xTip2, notchFarBottom, cx - xBase4, bottomBase);
			float segmentEnd = cx - segmentX;
			shapePath.lineTo(segmentEnd, bottomDeep);
			float gapPos = bottom - gapDepth;
			cx = segmentEnd - gapWidth;
			shapePath.cubicTo(segmentEnd - gapCtrl1, gapPos, segmentEnd - gapCtrl2, gapPos, cx, bottomCornerStart);
		}
		shapePath.lineTo(cx - xBase1, bottomBase);
		shapePath.quadTo(cx - xTip1, notchFarBottom, cx - xBase2, bottomBase);
		shapePath.lineTo(cx - xMid, bottomDeep);
		shapePath.lineTo(cx - xBase3, bottomBase);
		shapePath.quadTo(cx - xTip2, notchFarBottom, cx - xBase4, bottomBase);
		float lastBottomX = cx - segmentX;
		shapePath.lineTo(lastBottomX, bottomDeep);
		float bottomWave3End = lastBottomX - waveWidth;
		shapePath.cubicTo(lastBottomX - waveCtrl1, waveFarBottom, lastBottomX - waveCtrl2, waveFarBottom, bottomWave3End, bottomCornerStart);
		shapePath.cubicTo(bottomWave3End - waveCtrl1, waveFarBottom, bottomWave3End - waveCtrl2, waveFarBottom, bottomWave3End - waveWidth, bottomCornerStart);

		//(6) bottom-left corner and tabs
		shapePath.lineTo(tabEndPos, bottomTabRise);
		shapePath.quadTo(tabCtrlPos, bottom, tabStartPos, bottom);
		shapePath.lineTo(cornerEnd, bottom);
		shapePath.quadTo(outline, bottom, outline, bottomCornerStart);
		shapePath.lineTo(outline, bottomTabStart);
		shapePath.quadTo(outline, bottomTabCtrl, tabRisePos, bottomTabEnd);
		float bottomEdgeStart = bottom - edgeStart;
		shapePath.lineTo(cornerEnd, bottomEdgeStart);
		float leftWave1End = bottomEdgeStart - waveWidth;
		shapePath.cubicTo(waveNear, bottomEdgeStart - waveCtrl1, waveNear, bottomEdgeStart - waveCtrl2, cornerEnd, leftWave1End);
		float leftWave2End = leftWave1End - waveWidth;
		shapePath.cubicTo(waveNear, leftWave1End - waveCtrl1, waveNear, leftWave1End - waveCtrl2, cornerEnd, leftWave2End);

		//(7) left edge
		cy = leftWave2End;
		for (int n = 0; n < countY; n++) {
			shapePath.lineTo(nearBase, cy - yBase1);
			shapePath.quadTo(notchNear, cy - yTip1, nearBase, cy - yBase2);
			shapePath.lineTo(nearDeep, cy - yMid);
			shapePath.lineTo(nearBase, cy - yBase3);
			shapePath.quadTo(notchNear, cy - yTip2, nearBase, cy - yBase4);
			float segmentEnd = cy - segmentY;
			shapePath.lineTo(nearDeep, segmentEnd);
			float gapPos = outline + gapDepth;
			cy = segmentEnd - gapWidth;
			shapePath.cubicTo(gapPos, segmentEnd - gapCtrl1, gapPos, segmentEnd - gapCtrl2, cornerEnd, cy);
		}
		shapePath.lineTo(nearBase, cy - yBase1);
		shapePath.quadTo(notchNear, cy - yTip1, nearBase, cy - yBase2);
		shapePath.lineTo(nearDeep, cy - yMid);
		shapePath.lineTo(nearBase, cy - yBase3);
		shapePath.quadTo(notchNear, cy - yTip2, nearBase, cy - yBase4);
		float lastLeftY = cy - segmentY;
		shapePath.lineTo(nearDeep, lastLeftY);
		float leftWave3End = lastLeftY - waveWidth;
		shapePath.cubicTo(waveNear, lastLeftY - waveCtrl1, waveNear, lastLeftY - waveCtrl2, cornerEnd, leftWave3End);
		shapePath.cubicTo(waveNear, leftWave3End - waveCtrl1, waveNear, leftWave3End - waveCtrl2, cornerEnd, leftWave3End - waveWidth);

		//--- top-left ---
		shapePath.lineTo(tabRisePos, tabEndPos);
		shapePath.quadTo(outline, tabCtrlPos, outline, tabStartPos);
		shapePath.close();
		return shapePath;
	}

//==================================
// inner class
//==================================
	static final class MeanderDrawer extends PathPainter {
		public MeanderDrawer() {}

		@Override
		public final void updateShape() {
			float startX = iconSize * 0.13f;
			float startY = iconSize * 0.13f;
			float endX = iconSize * 0.87f;
			float endY = 0.87f * iconSize;

			// Example with iconSize 100: startX = 13, endX = 87, size = 74, boxLeft = boxTop = 13
			// + 17.76 = 30.76, corner = 4.
			float size = endX - startX;
			float pathPaddingSize = 0.24f * size;
			float boxLeft = startX + pathPaddingSize;
			float boxTop = startY + pathPaddingSize;
			float corner = iconSize * 0.04f;
			float tabStart = corner + 1.5f * corner;
			float tabCtrl = tabStart + 0.45f * corner;
			float tabRise = corner * 0.35f;
			float tabEnd = tabCtrl + tabRise;
			float edgeStart = tabEnd + corner * 0.65f;
			float waveWidth = corner * 1.8f;
			float waveCtrl1 = waveWidth * 0.5f;
			float waveCtrl2 = waveWidth - waveCtrl1;
			float waveDepth = corner * -0.285f;
			float gapWidth = corner * 2.0f;
			float gapCtrl1 = gapWidth * 0.5f;
			float gapCtrl2 = gapWidth - gapCtrl1;
			float gapDepth = 0.0f * corner;
			// The segment takes whatever length is left, so edgeStart, two waves, the segment and
			// one gap exactly fill size. Example: 74 - 15.8 - 14.4 - 8 = 35.8.
			float segment = size - edgeStart - 2.0f * waveWidth - gapWidth;
			float notchDepth = corner * 1.2f;
			float notchRise = notchDepth * 0.35f;
			float notchInset = corner - notchDepth;
			float notchLeft = startX + notchInset;
			float notchTop = notchInset + startY;
			float tip1 = 0.125f * segment;
			float base1 = tip1 * 0.65f;
			float slope = 0.37499997f * segment * 0.35f;
			float base2 = tip1 + slope;
			float mid = segment * 0.5f;
			float tip2 = segment - tip1;
			float base3 = tip2 - slope;
			float base4 = segment - base1;

			//1.) Create the path
			if (path == null) {
				path = new Path();
			} else {
				path.reset();
			}
			//2.) Draw the lines
			Path shapePath = path;

			//(0) top-left corner and tab
			float cornerY = startY + corner;
			shapePath.moveTo(startX, cornerY);
			float cornerX = startX + corner;
			shapePath.quadTo(startX, startY, cornerX, startY);
			shapePath.lineTo(startX + tabStart, startY);
			shapePath.quadTo(startX + tabCtrl, startY, startX + tabEnd, startY + tabRise);
			float wave1Start = edgeStart + startX;
			shapePath.lineTo(wave1Start, cornerY);
			float waveNear = startY + waveDepth;
			float wave1End = wave1Start + waveWidth;
			shapePath.cubicTo(wave1Start + waveCtrl1, waveNear, wave1Start + waveCtrl2, waveNear, wave1End, cornerY);
			float wave2End = wave1End + waveWidth;
			shapePath.cubicTo(wave1End + waveCtrl1, waveNear, wave1End + waveCtrl2, waveNear, wave2End, cornerY);

			//(1) top edge, one notched segment
			float topBase = notchTop + notchRise;
			shapePath.lineTo(wave2End + base1, topBase);
			shapePath.quadTo(wave2End + tip1, notchTop, wave2End + base2, topBase);
			float topDeep = notchTop + notchDepth;
			shapePath.lineTo(wave2End + mid, topDeep);
			shapePath.lineTo(wave2End + base3, topBase);
			shapePath.quadTo(wave2End + tip2, notchTop, wave2End + base4, topBase);
			float segmentEndX = wave2End + segment;
			shapePath.lineTo(segmentEndX, topDeep);
			float gapY = startY + gapDepth;
			// The gap lands exactly on endX because segment was computed from size: 28.8 + 14.4 +
			// 35.8 + 8 = 87.
			shapePath.cubicTo(segmentEndX + gapCtrl1, gapY, segmentEndX + gapCtrl2, gapY, endX, cornerY);

			//(2) inner box
			shapePath.lineTo(endX, boxTop);
			shapePath.lineTo(boxLeft, boxTop);
			shapePath.lineTo(boxLeft, endY);
			shapePath.lineTo(cornerX, endY);

			//(3) left edge, one notched segment
			float gapX = startX + gapDepth;
			float leftGapEnd = endY - gapWidth;
			// On the left the gap comes first, going upward from endY, and its control points are
			// swapped so the curve runs in that direction.
			shapePath.cubicTo(gapX, leftGapEnd + gapCtrl2, gapX, leftGapEnd + gapCtrl1, cornerX, leftGapEnd);
			float leftBase = notchLeft + notchRise;
			shapePath.lineTo(leftBase, leftGapEnd - base1);
			shapePath.quadTo(notchLeft, leftGapEnd - tip1, leftBase, leftGapEnd - base2);
			float leftDeep = notchLeft + notchDepth;
			shapePath.lineTo(leftDeep, leftGapEnd - mid);
			shapePath.lineTo(leftBase, leftGapEnd - base3);
			shapePath.quadTo(notchLeft, leftGapEnd - tip2, leftBase, leftGapEnd - base4);
			float segmentEndY = leftGapEnd - segment;
			shapePath.lineTo(leftDeep, segmentEndY);
			float waveFarLeft = startX + waveDepth;
			float leftWave1End = segmentEndY - waveWidth;
			shapePath.cubicTo(waveFarLeft, segmentEndY - waveCtrl1, waveFarLeft, segmentEndY - waveCtrl2, cornerX, leftWave1End);
			// The second wave ends at endY - gap - segment - 2 * waveWidth, which equals startY +
			// edgeStart (28.8 for iconSize 100), where the tab begins.
			shapePath.cubicTo(waveFarLeft, leftWave1End - waveCtrl1, waveFarLeft, leftWave1End - waveCtrl2, cornerX, leftWave1End - waveWidth);

			//--- top-left ---
			shapePath.lineTo(startX + tabRise, startY + tabEnd);
			shapePath.quadTo(startX, startY + tabCtrl, startX, startY + tabStart);
			shapePath.close();

			//--- bounds ---
			if (bounds == null) {
				bounds = new RectF();
			}
			// bounds is allocated once and then updated in place, covering the inner box from
			// (boxLeft, boxTop) to (endX, endY).
			bounds.set(boxLeft, boxTop, endX, endY);
		}
	}
}
