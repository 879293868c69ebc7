/*
 * Builds a closed border outline for a w by h rectangle with rounded corners, small notches,
 * paired outward bumps and a row of raised crests joined by shallow waves, plus a two-edge icon
 * form. createPath takes every length from one unit u, found from the shorter side and the padding
 * ratio. It counts how many crest segments fit on the horizontal and vertical edges, stretches
 * them to fill each edge, then walks the outline clockwise, drawing each corner and then the edge
 * after it. Top and bottom share the horizontal count and width, and left and right share the
 * vertical ones, so opposite edges mirror each other.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class WavePattern extends PathShape {

	@Override
	public final int getKind() {
		return 120;
	}

	@Override
	public final boolean isCurved() {
		return true;
	}

	/**
	 * Read by createPath to get MOp, so it sets the unit u and every length built from it.
	 */
	@Override
	public final float getPaddingRatio() {
		return 0.024f;
	}

	@Override
	public final Path createPath(int w, int h) {
		final float smaller = (w < h)? w : h;
		final float P = smaller * 0.01f;
		final float MOp = smaller * getPaddingRatio();
		// With w = h = 1000: P = 10, MOp = 24 and u = 14 * 0.9 = 12.6, which gives u2 = 25.2,
		// cornerLen = 37.8, notchEnd = 47.88 and bumpStart = 56.07.
		final float u = (MOp - P) * 0.9f;
		final float right = w - P;
		final float bottom = h - P;

		//step-1 basic units
		final float u2 = u * 2f;
		final float cornerLen = u + u2;
		final float notchCtrl = 0.45f * u + cornerLen;
		final float notchDepth = 0.35f * u;
		final float notchEnd = notchCtrl + notchDepth;
		final float bumpStart = 0.65f * u + notchEnd;
		final float bumpC1 = u2 * 0.5f;
		final float bumpC2 = u2 - bumpC1;
		// bumpLift is negative, so the bump control points sit 0.285u beyond the frame line and
		// the bumps bulge outward past P.
		final float bumpLift = -0.285f * u;
		final float waveLen = 2.4f * u;
		final float waveC1 = waveLen * 0.5f;
		final float waveC2 = waveLen - waveC1;
		final float waveLift = 0.1f * u;

		//step-2 segment count and width along each edge
		final float availableH = w - P * 2f - 2f * bumpStart - 4f * u2;
		final float minSeg = 8f * u;
		final float segStep = minSeg + waveLen;
		// The count is the largest n for which n + 1 segments of at least minSeg plus n waves fit:
		// (767.06 - 100.8) / 131.04 = 5.08, so 5 waves and 6 segments.
		final int countH = (int)((availableH - minSeg) / segStep);
		final float availableV = h - P * 2f - 2f * bumpStart - 4f * u2;
		final int countV = (int)((availableV - minSeg) / segStep);
		// Leftover length is shared among the segments: (767.06 - 5 * 30.24) / 6 = 102.64, not
		// below minSeg. With this width the top edge ends at right - bumpStart, mirroring where it
		// began.
		final float segH = (availableH - countH * waveLen) / (countH + 1);
		final float segV = (availableV - countV * waveLen) / (countV + 1);

		//step-3 crest of each segment
		final float crestDepth = 1.2f * u;
		final float crestTip = crestDepth * 0.3f;
		// crestInset is -0.2u, so the crest control point lies slightly outside P. crestBaseNear
		// works out to P + u, the same as nearLine, so every crest starts and ends on the inner
		// line.
		final float crestInset = u - crestDepth;
		final float crestNear = P + crestInset;
		final float crestRight = right - crestInset;
		final float halfH = segH * 0.5f;
		final float rampH = halfH * 0.7f;
		// Within a segment the crest rises until 0.35 of its width and falls from 0.65, even about
		// the middle: 35.92 and 66.72 for segH = 102.64.
		final float peakEndH = halfH + (segH - halfH) * 0.3f;
		final float halfV = 0.5f * segV;
		final float rampV = 0.7f * halfV;
		final float peakEndV = halfV + (segV - halfV) * 0.3f;
		final float crestBottom = bottom - crestInset;

		final float crestTipNear = crestNear + crestTip;
		final float crestBaseNear = crestNear + crestDepth;
		final float waveLiftNear = P + waveLift;

		Path path = new Path();

		//1) top-left corner
		final float nearLine = P + u;
		// The path starts on the left edge at nearLine, so the first curve is the rounded top-left
		// corner; close at the end draws the straight run from cornerNear back up to this point.
		path.moveTo(P, nearLine);
		path.quadTo(P, P, nearLine, P);
		final float cornerNear = P + cornerLen;
		path.lineTo(cornerNear, P);
		final float notchCtrlNear = P + notchCtrl;
		final float notchEndNear = P + notchEnd;
		final float notchDepthNear = P + notchDepth;
		// The notch dips notchDepth in from the edge after the straight corner run, then a line
		// goes to nearLine, where the two bumps begin.
		path.quadTo(notchCtrlNear, P, notchEndNear, notchDepthNear);
		final float bumpStartNear = P + bumpStart;
		path.lineTo(bumpStartNear, nearLine);
		final float bumpLiftNear = P + bumpLift;
		final float bump1 = bumpStartNear + u2;
		path.cubicTo(bumpStartNear + bumpC1, bumpLiftNear, bumpStartNear + bumpC2, bumpLiftNear, bump1, nearLine);
		final float bump2 = bump1 + u2;
		path.cubicTo(bump1 + bumpC1, bumpLiftNear, bump1 + bumpC2, bumpLiftNear, bump2, nearLine);

		//2) top edge
		float x = bump2;
		// Each pass draws one crest segment and then a wave of waveLen whose controls are lifted
		// 0.1u toward the edge; x moves on by segH + waveLen.
		for (int i=0; i<countH; i++) {
			path.lineTo(x + rampH, crestTipNear);
			path.quadTo(x + halfH, crestNear, x + peakEndH, crestTipNear);
			final float segEnd = x + segH;
			path.lineTo(segEnd, crestBaseNear);
			x = segEnd + waveLen;
			path.cubicTo(segEnd + waveC1, waveLiftNear, segEnd + waveC2, waveLiftNear, x, nearLine);
		}
		// The last segment has no wave after it; the two closing bumps lead into the next corner.
		path.lineTo(x + rampH, crestTipNear);
		path.quadTo(x + halfH, crestNear, x + peakEndH, crestTipNear);
		final float topSegEnd = x + segH;
		path.lineTo(topSegEnd, crestBaseNear);
		final float topBump = topSegEnd + u2;
		path.cubicTo(topSegEnd + bumpC1, bumpLiftNear, topSegEnd + bumpC2, bumpLiftNear, topBump, nearLine);
		path.cubicTo(topBump + bumpC1, bumpLiftNear, topBump + bumpC2, bumpLiftNear, topBump + u2, nearLine);

		//3) top-right corner
		final float notchEndFar = right - notchEnd;
		// The top-right corner repeats the top-left shapes mirrored, with coordinates swapped for
		// the vertical side: notch, rounded corner, a notch on the right edge, then two bumps
		// heading down.
		path.lineTo(notchEndFar, notchDepthNear);
		final float notchCtrlFar = right - notchCtrl;
		final float cornerFar = right - cornerLen;
		path.quadTo(notchCtrlFar, P, cornerFar, P);
		final float rightLine = right - u;
		path.lineTo(rightLine, P);
		path.quadTo(right, P, right, nearLine);
		path.lineTo(right, cornerNear);
		final float notchDepthFar = right - notchDepth;
		path.quadTo(right, notchCtrlNear, notchDepthFar, notchEndNear);
		path.lineTo(rightLine, bumpStartNear);
		final float bumpLiftFar = right - bumpLift;
		path.cubicTo(bumpLiftFar, bumpStartNear + bumpC1, bumpLiftFar, bumpStartNear + bumpC2, rightLine, bump1);
		path.cubicTo(bumpLiftFar, bump1 + bumpC1, bumpLiftFar, bump1 + bumpC2, rightLine, bump2);

		//4) right edge
		final float crestTipRight = crestRight - crestTip;
		final float crestBaseRight = crestRight - crestDepth;
		final float waveLiftRight = right - waveLift;
		// The right edge uses the vertical count and width, and offsets measured from right; its
		// crests push out to crestRight = right + 0.2u.
		float y = bump2;
		for (int i=0; i<countV; i++) {
			path.lineTo(crestTipRight, y + rampV);
			path.quadTo(crestRight, y + halfV, crestTipRight, y + peakEndV);
			final float segEnd = y + segV;
			path.lineTo(crestBaseRight, segEnd);
			y = segEnd + waveLen;
			path.cubicTo(waveLiftRight, segEnd + waveC1, waveLiftRight, segEnd + waveC2, rightLine, y);
		}
		path.lineTo(crestTipRight, y + rampV);
		path.quadTo(crestRight, y + halfV, crestTipRight, y + peakEndV);
		final float rightSegEnd = y + segV;
		path.lineTo(crestBaseRight, rightSegEnd);
		final float rightBump = rightSegEnd + u2;
		path.cubicTo(bumpLiftFar, rightSegEnd + bumpC1, bumpLiftFar, rightSegEnd + bumpC2, rightLine, rightBump);
		path.cubicTo(bumpLiftFar, rightBump + bumpC1, bumpLiftFar, rightBump + bumpC2, rightLine, rightBump + u2);

		//5) bottom-right corner
		final float notchEndBottom = bottom - notchEnd;
		path.lineTo(notchDepthFar, notchEndBottom);
		final float notchCtrlBottom = bottom - notchCtrl;
		final float cornerBottom = bottom - cornerLen;
		path.quadTo(right, notchCtrlBottom, right, cornerBottom);
		final float bottomLine = bottom - u;
		path.lineTo(right, bottomLine);
		path.quadTo(right, bottom, rightLine, bottom);
		path.lineTo(cornerFar, bottom);
		final float notchDepthBottom = bottom - notchDepth;
		path.quadTo(notchCtrlFar, bottom, notchEndFar, notchDepthBottom);
		final float bumpStartFar = right - bumpStart;
		path.lineTo(bumpStartFar, bottomLine);
		final float bumpLiftBottom = bottom - bumpLift;
		final float bump3 = bumpStartFar - u2;
		path.cubicTo(bumpStartFar - bumpC1, bumpLiftBottom, bumpStartFar - bumpC2, bumpLiftBottom, bump3, bottomLine);
		// The bottom edge runs right to left, so offsets subtract; x starts at right - bumpStart -
		// 2 u2, the mirror of bump2.
		x = bump3 - u2;
		path.cubicTo(bump3 - bumpC1, bumpLiftBottom, bump3 - bumpC2, bumpLiftBottom, x, bottomLine);

		//6) bottom edge
		final float crestTipBottom = crestBottom - crestTip;
		final float crestBaseBottom = crestBottom - crestDepth;
		final float waveLiftBottom = bottom - waveLift;
		for (int i=0; i<countH; i++) {
			path.lineTo(x - rampH, crestTipBottom);
			path.quadTo(x - halfH, crestBottom, x - peakEndH, crestTipBottom);
			final float segEnd = x - segH;
			path.lineTo(segEnd, crestBaseBottom);
			x = segEnd - waveLen;
			path.cubicTo(segEnd - waveC1, waveLiftBottom, segEnd - waveC2, waveLiftBottom, x, bottomLine);
		}
		path.lineTo(x - rampH, crestTipBottom);
		path.quadTo(x - halfH, crestBottom, x - peakEndH, crestTipBottom);
		final float bottomSegEnd = x - segH;
		path.lineTo(bottomSegEnd, crestBaseBottom);
		final float bottomBump = bottomSegEnd - u2;
		path.cubicTo(bottomSegEnd - bumpC1, bumpLiftBottom, bottomSegEnd - bumpC2, bumpLiftBottom, bottomBump, bottomLine);
		path.cubicTo(bottomBump - bumpC1, bumpLiftBottom, bottomBump - bumpC2, bumpLiftBottom, bottomBump - u2, bottomLine);

		//7) bottom-left corner
		path.lineTo(notchEndNear, notchDepthBottom);
		path.quadTo(notchCtrlNear, bottom, cornerNear, bottom);
		path.lineTo(nearLine, bottom);
		path.quadTo(P, bottom, P, bottomLine);
		path.lineTo(P, cornerBottom);
		path.quadTo(P, notchCtrlBottom, notchDepthNear, notchEndBottom);
		final float bumpStartBottom = bottom - bumpStart;
		path.lineTo(nearLine, bumpStartBottom);
		final float bump4 = bumpStartBottom - u2;
		path.cubicTo(bumpLiftNear, bumpStartBottom - bumpC1, bumpLiftNear, bumpStartBottom - bumpC2, nearLine, bump4);
		y = bump4 - u2;
		path.cubicTo(bumpLiftNear, bump4 - bumpC1, bumpLiftNear, bump4 - bumpC2, nearLine, y);

		//8) left edge
		for (int i=0; i<countV; i++) {
			path.lineTo(crestTipNear, y - rampV);
			path.quadTo(crestNear, y - halfV, crestTipNear, y - peakEndV);
			final float segEnd = y - segV;
			path.lineTo(crestBaseNear, segEnd);
			y = segEnd - waveLen;
			path.cubicTo(waveLiftNear, segEnd - waveC1, waveLiftNear, segEnd - waveC2, nearLine, y);
		}
		path.lineTo(crestTipNear, y - rampV);
		path.quadTo(crestNear, y - halfV, crestTipNear, y - peakEndV);
		final float leftSegEnd = y - segV;
		path.lineTo(crestBaseNear, leftSegEnd);
		final float leftBump = leftSegEnd - u2;
		path.cubicTo(bumpLiftNear, leftSegEnd - bumpC1, bumpLiftNear, leftSegEnd - bumpC2, nearLine, leftBump);
		path.cubicTo(bumpLiftNear, leftBump - bumpC1, bumpLiftNear, leftBump - bumpC2, nearLine, leftBump - u2);

		//9) back to the top-left corner
		path.lineTo(notchDepthNear, notchEndNear);
		path.quadTo(P, notchCtrlNear, P, cornerNear);

		path.close();

		return path;
	}

	@Override
	public final IconDrawable createPainter() {
		return new WaveIcon();
	}

	/**
	 * Icon form on a fixed frame from 0.13 to 0.87 of iconSize: only the top and left edges carry
	 * the pattern, each with a single crest, and an L-shaped inner side meets them at 0.24 of the
	 * frame width in.
	 */
	static final class WaveIcon extends PathPainter {
		@Override
		public final void updateShape() {
			//step-1 basic units
			final float left = iconSize * 0.13f;
			final float top = iconSize * 0.13f;
			final float x_right = iconSize * 0.87f;
			final float y_bottom = 0.87f * iconSize;

			final float size = x_right - left;
			final float r = 0.24f * size;
			final float sx_init = left + r;
			final float sy_init = top + r;

			final float u = iconSize * 0.045f;
			final float bumpLen = u * 1.8f;
			final float cornerLen = u + bumpLen;
			final float notchCtrl = cornerLen + 0.45f * u;
			final float notchDepth = u * 0.35f;
			final float notchEnd = notchCtrl + notchDepth;
			final float bumpStart = notchEnd + 0.65f * u;
			final float bumpC1 = bumpLen * 0.5f;
			final float bumpC2 = bumpLen - bumpC1;
			final float bumpLift = u * -0.285f;
			// Bumps and waves are shorter here than in createPath: 1.8u and 2u instead of 2u and
			// 2.4u.
			final float waveLen = u * 2.0f;
			final float waveC1 = waveLen * 0.5f;
			final float waveC2 = waveLen - waveC1;
			final float waveLift = u * 0.1f;
			// seg is what remains after the corner, two bumps and one wave, so the top edge ends
			// at x_right; with iconSize = 100, u = 4.5, bumpStart = 19.125 and seg = 74 - 19.125 -
			// 16.2 - 9 = 29.675.
			final float seg = size - bumpStart - 2.0f * bumpLen - waveLen;

			final float crestDepth = u * 1.2f;
			final float crestTip = crestDepth * 0.3f;
			final float crestInset = u - crestDepth;
			final float crestLeft = left + crestInset;
			final float crestTop = crestInset + top;
			final float half = seg * 0.5f;
			final float ramp = half * 0.7f;
			final float peakEnd = half + (seg - half) * 0.3f;

			// path and bounds are kept between calls and reset, so repeated updates reuse the same
			// objects.
			path = (path != null)? path : new Path();
			path.reset();

			//1) top-left corner
			final float topLine = top + u;
			path.moveTo(left, topLine);
			final float leftLine = left + u;
			path.quadTo(left, top, leftLine, top);
			path.lineTo(left + cornerLen, top);
			path.quadTo(left + notchCtrl, top, left + notchEnd, top + notchDepth);

			//2) top edge
			final float bumpStartX = bumpStart + left;
			path.lineTo(bumpStartX, topLine);
			final float bumpLiftTop = top + bumpLift;
			final float bump1 = bumpStartX + bumpLen;
			path.cubicTo(bumpStartX + bumpC1, bumpLiftTop, bumpStartX + bumpC2, bumpLiftTop, bump1, topLine);
			final float bump2 = bump1 + bumpLen;
			path.cubicTo(bump1 + bumpC1, bumpLiftTop, bump1 + bumpC2, bumpLiftTop, bump2, topLine);
			final float crestTipTop = crestTop + crestTip;
			path.lineTo(bump2 + ramp, crestTipTop);
			path.quadTo(bump2 + half, crestTop, bump2 + peakEnd, crestTipTop);
			final float topSegEnd = bump2 + seg;
			path.lineTo(topSegEnd, crestTop + crestDepth);
			final float waveLiftTop = top + waveLift;
			// The single wave comes after the crest and ends on the far corner at topLine, where
			// the outline turns inward.
			path.cubicTo(topSegEnd + waveC1, waveLiftTop, topSegEnd + waveC2, waveLiftTop, x_right, topLine);

			//3) inner corner
			path.lineTo(x_right, sy_init);
			// The inner corner (sx_init, sy_init) lies 0.24 * size in from the frame; the lines
			// through it form the inner side of the L.
			path.lineTo(sx_init, sy_init);
			path.lineTo(sx_init, y_bottom);
			path.lineTo(leftLine, y_bottom);

			//4) left edge
			final float waveLiftLeft = left + waveLift;
			final float leftWaveEnd = y_bottom - waveLen;
			// The left edge is the top edge reflected across the diagonal and traced in reverse:
			// wave up from y_bottom, then crest, then bumps, ending at top + bumpStart.
			path.cubicTo(waveLiftLeft, y_bottom - waveC1, waveLiftLeft, y_bottom - waveC2, leftLine, leftWaveEnd);
			final float crestTipLeft = crestLeft + crestTip;
			path.lineTo(crestTipLeft, leftWaveEnd - ramp);
			path.quadTo(crestLeft, leftWaveEnd - half, crestTipLeft, leftWaveEnd - peakEnd);
			final float leftSegEnd = leftWaveEnd - seg;
			path.lineTo(crestLeft + crestDepth, leftSegEnd);
			final float bumpLiftLeft = left + bumpLift;
			final float leftBump = leftSegEnd - bumpLen;
			path.cubicTo(bumpLiftLeft, leftSegEnd - bumpC1, bumpLiftLeft, leftSegEnd - bumpC2, leftLine, leftBump);
			path.cubicTo(bumpLiftLeft, leftBump - bumpC1, bumpLiftLeft, leftBump - bumpC2, leftLine, leftBump - bumpLen);

			//5) back to the top-left corner
			path.lineTo(left + notchDepth, top + notchEnd);
			path.quadTo(left, top + notchCtrl, left, top + cornerLen);
			path.close();

			bounds = (bounds != null)? bounds : new RectF();
			// bounds is the square enclosed by the L, from the inner corner to (x_right,
			// y_bottom).
			bounds.set(sx_init, sy_init, x_right, y_bottom);
		}
	}
}
