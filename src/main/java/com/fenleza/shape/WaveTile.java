/*
 * Builds a closed frame outline whose edges are runs of shallow waves and whose corners curl
 * through a point on the diagonal, plus a fixed-proportion icon outline of one corner. createPath
 * takes sizes from the shorter side, counts the waves per edge and stretches them to fit. It then
 * traces top, right, bottom and left from the top-left corner point, drawing each corner as two
 * cubics mirrored across the diagonal. WaveIcon draws one corner with two waves per edge and a
 * half-step tail, closes through an inner L, and stores the inner rectangle in bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * Border frame shape with gently waving edges and curled corners.
 */
public final class WaveTile extends PathShape {
	@Override
	public final int getKind() { return 115; }

	@Override
	public final float getPaddingRatio() {
		// This matches the 0.025 factor used for innerSide in createPath.
		return 0.025f;
	}

	@Override
	public final boolean isCurved() { return true; }

	@Override
	public final IconDrawable createPainter() {
		return new WaveIcon();
	}

	@Override
	public final Path createPath(int refW, int refH) {
		float minSide = (refW >= refH) ? refH : refW;
		float margin = 0.01f * minSide;
		// Example: minSide 1000 gives margin 10 and innerSide 13.5, so cornerLength is about 50.15
		// and edgeStep 47.25.
		float innerSide = (minSide * 0.025f - margin) * 0.9f;
		float cornerInset = 0.57f * innerSide;
		float cornerCtrl = 0.715f * innerSide;
		float cornerOuter = cornerInset + cornerCtrl;
		float cornerFar = 2.93f * innerSide;
		float cornerLength = 3.715f * innerSide;
		// Negative, like crest, so these control points fall outside the margin line; that
		// produces the corner curl and the outward wave crests.
		float cornerInner = cornerInset - cornerCtrl;
		float crest = -0.215f * innerSide;

		float contentW = refW - margin * 2f;
		float contentH = refH - margin * 2f;
		float availW = contentW - 2f * cornerLength;
		float availH = contentH - 2f * cornerLength;
		float edgeStep = 3.5f * innerSide;
		int nx = (int) (availW / edgeStep);
		// The counts round down, and the steps below widen the waves to fill each edge exactly.
		// For 1000 wide, availW is about 879.7, nx is 18 and stepX about 48.87. With a count of 0
		// the loop is skipped and the corner curves meet directly.
		int ny = (int) (availH / edgeStep);
		float stepX = availW / nx;
		float stepY = availH / ny;
		float qx = stepX * 0.25f;
		float tx = stepX * 0.75f;
		float qy = 0.25f * stepY;
		float ty = 0.75f * stepY;

		float right = refW - margin;
		float bottom = refH - margin;
		Path p = new Path();

		float start = margin + cornerInset;
		// The start lies cornerInset in from both margins. The last cubic returns exactly here, so
		// close() adds only a zero-length segment.
		p.moveTo(start, start);
		float nearOuter = margin + cornerOuter;
		float nearInner = margin + cornerInner;
		float nearFar = margin + cornerFar;
		float nearCrest = margin + crest;
		float nearCorner = margin + cornerLength;
		float nearEdge = margin + innerSide;
		p.cubicTo(nearOuter, nearInner, nearFar, nearCrest, nearCorner, nearEdge);

		// top edge, left to right
		float cx = nearCorner;
		// After nx steps, cx equals nearCorner + availW, which is right - cornerLength, where the
		// corner curve starts.
		for (int i = 0; i < nx; i++) {
			float next = cx + stepX;
			p.cubicTo(cx + qx, nearCrest, cx + tx, nearCrest, next, nearEdge);
			cx = next;
		}

		float rightFar = right - cornerFar;
		float rightOuter = right - cornerOuter;
		float rightStart = right - cornerInset;
		// The first cubic runs into the diagonal point and the next runs out to the right edge
		// line; their controls mirror each other across the diagonal.
		p.cubicTo(rightFar, nearCrest, rightOuter, nearInner, rightStart, start);
		float rightInner = right - cornerInner;
		float rightCrest = right - crest;
		float rightEdge = right - innerSide;
		p.cubicTo(rightInner, nearOuter, rightCrest, nearFar, rightEdge, nearCorner);

		// right edge, top to bottom
		float ry = nearCorner;
		for (int i = 0; i < ny; i++) {
			float cpy1 = ry + qy;
			float cpy2 = ry + ty;
			ry += stepY;
			p.cubicTo(rightCrest, cpy1, rightCrest, cpy2, rightEdge, ry);
		}

		float bottomFar = bottom - cornerFar;
		float bottomOuter = bottom - cornerOuter;
		float bottomStart = bottom - cornerInset;
		p.cubicTo(rightCrest, bottomFar, rightInner, bottomOuter, rightStart, bottomStart);
		float bottomInner = bottom - cornerInner;
		float bottomCrest = bottom - crest;
		float bx = right - cornerLength;
		float bottomEdge = bottom - innerSide;
		p.cubicTo(rightOuter, bottomInner, rightFar, bottomCrest, bx, bottomEdge);

		// bottom edge, right to left
		for (int i = 0; i < nx; i++) {
			// The bottom edge walks right to left, subtracting each step.
			float cpx1 = bx - qx;
			float cpx2 = bx - tx;
			bx -= stepX;
			p.cubicTo(cpx1, bottomCrest, cpx2, bottomCrest, bx, bottomEdge);
		}

		p.cubicTo(nearFar, bottomCrest, nearOuter, bottomInner, start, bottomStart);
		float ly = bottom - cornerLength;
		p.cubicTo(nearInner, bottomOuter, nearCrest, bottomFar, nearEdge, ly);

		// left edge, bottom to top
		for (int i = 0; i < ny; i++) {
			float cpy1 = ly - qy;
			float cpy2 = ly - ty;
			ly -= stepY;
			p.cubicTo(nearCrest, cpy1, nearCrest, cpy2, nearEdge, ly);
		}

		p.cubicTo(nearCrest, nearFar, nearInner, nearOuter, start, start);
		p.close();
		return p;
	}

	/**
	 * Draws the top-left corner of the frame: the curl, two waves along the top and left edges,
	 * and a flat tail to the icon's limit. The outline is closed through an inner L.
	 */
	static final class WaveIcon extends PathPainter {
		public WaveIcon() {}

		@Override
		public final void updateShape() {
			float left = iconSize * 0.13f;
			float top = iconSize * 0.13f;
			float right = iconSize * 0.87f;
			float bottom = iconSize * 0.87f;
			float size = right - left;
			float inset = 0.24f * size;
			float innerLeft = left + inset;
			float innerTop = inset + top;
			float innerSide = iconSize * 0.06f;
			float cornerInset = 0.57f * innerSide;
			float cornerCtrl = 0.715f * innerSide;
			float cornerOuter = cornerInset + cornerCtrl;
			float cornerFar = 2.93f * innerSide;
			float cornerLength = 3.715f * innerSide;
			float cornerInner = cornerInset - cornerCtrl;
			float crest = -0.215f * innerSide;
			// The run after the corner holds two waves plus a half-step tail. For iconSize 100,
			// size is 74 and cornerLength 22.29, so step is about 20.68; the waves end near 76.66
			// and the tail at 87.
			float step = (size - cornerLength) / 2.5f;
			float qStep = 0.25f * step;
			float tStep = 0.75f * step;
			float tailCtrl = 0.205f * step;
			float tailOffset = 0.085f * innerSide;

			// The path is reused once created; reset() clears it so each call redraws from
			// scratch.
			path = (path != null) ? path : new Path();
			path.reset();
			float startX = left + cornerInset;
			float startY = cornerInset + top;
			path.moveTo(startX, startY);
			float topCrest = top + crest;
			float cx = cornerLength + left;
			float topEdge = top + innerSide;
			path.cubicTo(left + cornerOuter, top + cornerInner, left + cornerFar, topCrest, cx, topEdge);
			for (int i = 0; i < 2; i++) {
				float cpx1 = cx + qStep;
				float cpx2 = cx + tStep;
				cx += step;
				path.cubicTo(cpx1, topCrest, cpx2, topCrest, cx, topEdge);
			}
			float topTail = top + tailOffset;
			path.quadTo(cx + tailCtrl, topTail, right, topTail);
			path.lineTo(right, innerTop);
			path.lineTo(innerLeft, innerTop);
			path.lineTo(innerLeft, bottom);
			float leftTail = left + tailOffset;
			path.lineTo(leftTail, bottom);
			// The left side starts half a step above bottom with the mirrored tail. It then climbs
			// two waves to top + cornerLength, where the closing corner cubic begins.
			float ly = bottom - 0.5f * step;
			float leftEdge = innerSide + left;
			path.quadTo(leftTail, ly + tailCtrl, leftEdge, ly);
			for (int i = 0; i < 2; i++) {
				float leftCrest = left + crest;
				float cpy1 = ly - qStep;
				float cpy2 = ly - tStep;
				ly -= step;
				path.cubicTo(leftCrest, cpy1, leftCrest, cpy2, leftEdge, ly);
			}
			path.cubicTo(left + crest, top + cornerFar, left + cornerInner, top + cornerOuter, startX, startY);
			path.close();
			bounds = (bounds != null) ? bounds : new RectF();
			// bounds is the rectangle enclosed by the L.
			bounds.set(innerLeft, innerTop, right, bottom);
		}
	}
}
