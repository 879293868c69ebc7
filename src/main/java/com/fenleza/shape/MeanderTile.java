/*
 * Builds a closed frame outline with square corners whose edges alternate straight runs and
 * outward rounded bumps, plus a fixed icon outline of one corner. createPath derives sizes from
 * the shorter side and counts bumps per edge. It stretches the unit so the runs and bumps fill
 * each edge, then traces top, right, bottom and left from the top-left corner. MeanderIcon draws
 * an L of two edges with one bump each and reports the inner square as bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * Border frame shape whose edges carry evenly spaced rounded bumps,
 * separated by straight runs.
 */
public final class MeanderTile extends PathShape {
	@Override
	public final int getKind() { return 114; }

	@Override
	public final float getPaddingRatio() {
		// This matches the 0.027 factor behind innerSide in createPath.
		return 0.027f;
	}

	@Override
	public final boolean isCurved() { return true; }

	@Override
	public final IconDrawable createPainter() {
		return new MeanderIcon();
	}

	@Override
	public final Path createPath(int refW, int refH) {
		float minSide = (refW >= refH) ? refH : refW;
		float margin = 0.01f * minSide;
		float innerSide = 0.027f * minSide - margin;
		float bulge = -0.008f * minSide;
		// Both are negative. bulge puts the bump control points outside the margin line, and melt
		// shifts the straight runs slightly outward from innerSide.
		float melt = minSide * -0.004f;
		float toothSide = innerSide * 1.5f;
		float bigTooth = innerSide * 2f;

		float contentW = refW - margin * 2f;
		float contentH = refH - margin * 2f;
		float availW = contentW - 2f * toothSide;
		float availH = contentH - 2f * toothSide;

		float centralTeeth = 0.5f;
		float unit = bigTooth * 1.5f;
		int hNotches = (int) ((availW - bigTooth * 0.5f) / unit);
		// Each bump and the run after it needs bigTooth * 1.5, and half a bigTooth is held back
		// for an extra half run. Example: a 1000 square gives margin 10, innerSide 17, availW 929
		// and unit 51, so (929 - 17) / 51 rounds down to 17.
		int vNotches = (int) ((availH - bigTooth * 0.5f) / unit);

		float totalUnitsH = hNotches * 1.5f + centralTeeth;
		float totalUnitsV = vNotches * 1.5f + centralTeeth;
		// An edge is a half run followed by, per bump, one unit of bump and a half run: 1.5n + 0.5
		// units in all. Here 929 / 26 gives about 35.73, and the last run ends at right -
		// toothSide. With zero bumps the loop is skipped and the edge is straight.
		float toothUnitH = availW / totalUnitsH;
		float toothUnitV = availH / totalUnitsV;

		float toothHalfH = toothUnitH * 0.5f;
		float toothHalfV = toothUnitV * 0.5f;
		float bulgeStepH = toothUnitH / 7f;
		float bulgeStepV = toothUnitV / 7f;

		float right = refW - margin;
		float bottom = refH - margin;

		Path p = new Path();

		p.moveTo(margin + innerSide + melt, margin + innerSide + melt);
		p.lineTo(margin + toothSide + toothHalfH, margin + innerSide + melt);

		// top edge, left to right
		float cx = margin + toothSide + toothHalfH;
		float cy = margin + innerSide + melt;
		// cx advances 1.5 units per bump; the controls sit one seventh of a unit in from each end.
		for (int i = 0; i < hNotches; i++) {
			float cpx1 = cx + bulgeStepH;
			float cpx2 = cx + toothUnitH - bulgeStepH;
			float apex = margin + bulge;
			p.cubicTo(cpx1, apex, cpx2, apex, cx + toothUnitH, cy);
			p.lineTo(cx + toothUnitH + toothHalfH, cy);
			cx += toothUnitH + toothHalfH;
		}
		p.lineTo(right - innerSide - melt, cy);
		p.lineTo(right - innerSide - melt, margin + toothSide + toothHalfV);

		// right edge, top to bottom
		float ry = margin + toothSide + toothHalfV;
		float rx = right - innerSide - melt;
		for (int i = 0; i < vNotches; i++) {
			float cpy1 = ry + bulgeStepV;
			float cpy2 = ry + toothUnitV - bulgeStepV;
			float apex = right - bulge;
			p.cubicTo(apex, cpy1, apex, cpy2, rx, ry + toothUnitV);
			p.lineTo(rx, ry + toothUnitV + toothHalfV);
			ry += toothUnitV + toothHalfV;
		}
		p.lineTo(rx, bottom - innerSide - melt);
		p.lineTo(right - toothSide - toothHalfH, bottom - innerSide - melt);

		// bottom edge, right to left
		float bx = right - toothSide - toothHalfH;
		float by = bottom - innerSide - melt;
		for (int i = 0; i < hNotches; i++) {
			float cpx1 = bx - bulgeStepH;
			float cpx2 = bx - toothUnitH + bulgeStepH;
			float apex = bottom - bulge;
			p.cubicTo(cpx1, apex, cpx2, apex, bx - toothUnitH, by);
			p.lineTo(bx - toothUnitH - toothHalfH, by);
			bx -= toothUnitH + toothHalfH;
		}
		p.lineTo(margin + innerSide + melt, by);
		p.lineTo(margin + innerSide + melt, bottom - toothSide - toothHalfV);

		// left edge, bottom to top
		float ly = bottom - toothSide - toothHalfV;
		float lx = margin + innerSide + melt;
		for (int i = 0; i < vNotches; i++) {
			float cpy1 = ly - bulgeStepV;
			float cpy2 = ly - toothUnitV + bulgeStepV;
			float apex = margin + bulge;
			p.cubicTo(apex, cpy1, apex, cpy2, lx, ly - toothUnitV);
			p.lineTo(lx, ly - toothUnitV - toothHalfV);
			ly -= toothUnitV + toothHalfV;
		}

		// close() draws the final straight run from margin + toothSide back to the starting
		// corner.
		p.close();
		return p;
	}

	static final class MeanderIcon extends PathPainter {
		public MeanderIcon() {}

		@Override
		public final void updateShape() {
			path = (path != null) ? path : new Path();
			path.reset();
			// The points are fixed fractions of iconSize. The shape mirrors itself across the x =
			// y diagonal, so the left edge repeats the top's bump and end flare with the
			// coordinates swapped.
			path.moveTo(0.235f * iconSize, 0.235f * iconSize);
			path.lineTo(0.452f * iconSize, 0.235f * iconSize);
			path.cubicTo(0.464f * iconSize, 0.104f * iconSize, 0.644f * iconSize, 0.104f * iconSize, 0.656f * iconSize, 0.235f * iconSize);
			path.lineTo(0.758f * iconSize, 0.235f * iconSize);
			path.quadTo(0.764f * iconSize, 0.146f * iconSize, 0.86f * iconSize, 0.14f * iconSize);
			path.lineTo(0.86f * iconSize, 0.33f * iconSize);
			path.lineTo(0.33f * iconSize, 0.33f * iconSize);
			path.lineTo(0.33f * iconSize, 0.86f * iconSize);
			path.lineTo(0.14f * iconSize, 0.86f * iconSize);
			path.quadTo(0.146f * iconSize, 0.764f * iconSize, 0.235f * iconSize, 0.758f * iconSize);
			path.lineTo(0.235f * iconSize, 0.656f * iconSize);
			path.cubicTo(0.104f * iconSize, 0.644f * iconSize, 0.104f * iconSize, 0.464f * iconSize, 0.235f * iconSize, 0.452f * iconSize);
			path.close();

			bounds = (bounds != null) ? bounds : new RectF();
			// bounds is the square cut out inside the L.
			bounds.set(0.33f * iconSize, 0.33f * iconSize, 0.86f * iconSize, 0.86f * iconSize);
		}
	}
}
