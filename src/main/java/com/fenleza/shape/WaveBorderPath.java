/*
 * Builds an Android Path for a rectangular frame. Each edge is a row of symmetric scalloped waves,
 * each corner has a chamfered step, a small dot sits at the centre of each wave, and a chevron
 * notch sits between neighbouring dots. createPath sizes the frame's depth from u, a fraction of
 * the shorter side. It fits a whole number of waves to each edge, traces one outline clockwise on
 * screen starting near the top-left corner, then appends the dots and notches as separate
 * contours. The nested painter draws only the top-left corner of that frame into an icon-sized
 * path, which it reuses between calls, and records the inner square that corner encloses as its
 * bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class WaveBorderPath extends PathShape {

	/**
	 * Traces the frame for an iWidth by iHeight area. Depths across an edge scale with the shorter
	 * side only, so a longer edge gets more waves rather than deeper ones. For 200 by 300:
	 * shortLength 200, extraRatio 2, padding 6, u 5.4.
	 */
	@Override
	public final Path createPath(int iWidth, int iHeight){
		final float shortLength = (iWidth >= iHeight) ? iHeight : iWidth;

		// Outer margin; every coordinate below is offset inward from the sides by this amount.
		final float extraRatio = 0.01f * shortLength;
		final float padding = shortLength * 0.04f - extraRatio;
		final float u = padding * 0.9f;

		final float cornerInset = 0.5f*u;
		final float cornerRise = 1.7f*u;
		// Length of the straight corner piece at each end of an edge, 2.2u, before the first wave
		// starts.
		final float frameGap = cornerInset + cornerRise;
		final float frameGapOut = 0.77f*u;
		final float frameGapIn = 1.09f*u;
		final float bottomOut = 0.955f*u;
		final float lowerOut = 0.225f*u;
		// The only negative depth: this control point lies 0.04u outside extraRatio, pulling the
		// crest of the curve out to the margin.
		final float lowerIn = -0.04f*u;
		final float lowerMid = 0.135f*u;
		final float topMid = 0.59f*u;
		final float topIn = 0.91f*u;
		final float topOut = 1.135f*u;

		// Edge length left for waves. For 200 wide: 200 - 4 - 2 × 11.88 = 172.24.
		final float horiLength = iWidth - extraRatio*2 - frameGap*2;
		final float v = 1.4f*u;
		// Nominal width of one wave, 4.91 × v; 37.12 in the example.
		final float f = v*4.91f;
		// Truncation counts the nominal waves that fit: 172.24 / 37.12 = 4.64, so 4. An edge
		// shorter than one wave gives 0, and every loop below that uses the count then runs zero
		// times, leaving only the corner segments.
		final int horiNum = (int)(horiLength/f);
		final float vertLength = iHeight - extraRatio*2 - frameGap*2;
		final float dotRadius = 0.32f * u;
		final int vertNum = (int)(vertLength/f);
		// stretch each wave so a whole number of them fills the edge
		final float horiGap = horiLength/(horiNum*4.91f);
		// For 300 tall: vertLength 272.24, vertNum 7, vertGap 7.92.
		final float vertGap = vertLength/(vertNum*4.91f);

		final float iRight = iWidth-extraRatio;
		final float iBottom = iHeight-extraRatio;
		// Half a wave. Each wave is centred this far from its start, and the other factors place
		// the curve points of each half symmetrically about that centre.
		final float horizontalGap2455 = horiGap*2.455f;
		final float horizontalGap036 = horiGap*0.36f;
		final float horizontalGap059 = horiGap*0.59f;
		final float horizontalGap086 = horiGap*0.86f;
		final float horizontalGap1135 = horiGap*1.135f;
		final float horizontalGap0955 = horiGap*0.955f;
		final float horizontalGap0815 = horiGap*0.815f;
		final float horizontalGap1225 = horiGap*1.225f;
		final float horizontalGap159 = horiGap*1.59f;
		final float horizontalGap1815 = horiGap*1.815f;
		final float horizontalGap227 = horiGap*2.27f;
		final float verticalGap2455 = vertGap*2.455f;
		final float verticalGap036 = vertGap*0.36f;
		final float verticalGap059 = vertGap*0.59f;
		final float verticalGap086 = vertGap*0.86f;
		final float verticalGap1135 = vertGap*1.135f;
		final float verticalGap0955 = vertGap*0.955f;
		final float verticalGap0815 = vertGap*0.815f;
		final float verticalGap1225 = vertGap*1.225f;
		final float verticalGap159 = vertGap*1.59f;
		final float verticalGap1815 = vertGap*1.815f;
		final float verticalGap227 = vertGap*2.27f;
		final float notchStartX = 0.105f * u;
		final float notchEndX = 0.545f * u;
		final float notchInnerEndX = 0.6f * u;
		// Notch widths along the edge come only from horiGap, and the left and right notches reuse
		// them, so notches on every edge share one size.
		final float notchHoriNHalfGap = horiGap*0.49f;
		final float notchHoriNGap = horiGap*0.325f;
		final float notchInnerY = 0.705f * u;

		Path path = new Path();

		// top edge, left to right
		final float innerEdge = extraRatio + cornerInset;
		// The outline starts on the margin cornerInset right of the corner and ends cornerInset
		// below it. The contour is never closed, so a fill joins those two points with the same
		// diagonal chamfer the other three corners draw explicitly.
		path.moveTo(innerEdge, extraRatio);
		final float frameStart = extraRatio + frameGap;
		// The slope down to frameStart and the drop to waveBase form the corner piece the first
		// wave starts from.
		path.lineTo(frameStart, innerEdge);
		final float waveBase = extraRatio + frameGapOut;
		path.lineTo(frameStart, waveBase);

		float horiEndX = frameStart;
		// Each pass draws one wave from horiEndX to horiEndX + 4.91 horiGap as eight cubics, four
		// mirrored on each side of the centre horiOffset. Each wave starts and ends at waveBase,
		// so neighbouring waves join without a step.
		for( int i = 0; i < horiNum; ++ i ) {
			float horiOffset = horiEndX + horizontalGap2455;
			path.cubicTo(horiOffset-horizontalGap227, extraRatio+topOut, horiOffset-horizontalGap1815, extraRatio+topIn, horiOffset-horizontalGap159, extraRatio+topMid);
			path.cubicTo(horiOffset-horizontalGap1225, extraRatio+lowerMid, horiOffset-horizontalGap0815, extraRatio+lowerIn, horiOffset-horizontalGap059, innerEdge);
			path.cubicTo(horiOffset-horizontalGap0955, extraRatio+lowerOut, horiOffset-horizontalGap1135, waveBase, horiOffset-horizontalGap086, extraRatio+bottomOut);
			path.cubicTo(horiOffset-horizontalGap059, extraRatio+frameGapIn, horiOffset-horizontalGap036, waveBase, horiOffset, waveBase);
			path.cubicTo(horiOffset+horizontalGap036, waveBase, horiOffset+horizontalGap059, extraRatio+frameGapIn, horiOffset+horizontalGap086, extraRatio+bottomOut);
			path.cubicTo(horiOffset+horizontalGap1135, waveBase, horiOffset+horizontalGap0955, extraRatio+lowerOut, horiOffset+horizontalGap059, innerEdge);
			path.cubicTo(horiOffset+horizontalGap0815, extraRatio+lowerIn, horiOffset+horizontalGap1225, extraRatio+lowerMid, horiOffset+horizontalGap159, extraRatio+topMid);
			path.cubicTo(horiOffset+horizontalGap1815, extraRatio+topIn, horiOffset+horizontalGap227, extraRatio+topOut, horiOffset+horizontalGap2455, waveBase);
			// After horiNum passes, horiEndX equals iRight - frameGap, which the top-right corner
			// piece depends on.
			horiEndX += horizontalGap2455*2;
		}

		path.lineTo(horiEndX, innerEdge);
		// horiEndX + cornerRise is iRight - cornerInset, so this corner mirrors the top-left one.
		path.lineTo(horiEndX+cornerRise, extraRatio);
		path.lineTo(iRight, innerEdge);

		// right edge, top to bottom
		final float rightInner = iRight - cornerInset;
		path.lineTo(rightInner, frameStart);
		final float rightWaveBase = iRight - frameGapOut;
		path.lineTo(rightWaveBase, frameStart);

		float vertEndY = frameStart;
		// Same wave as the top edge with x and y swapped, depths measured leftward from iRight and
		// steps taken in vertGap; vertEndY finishes at iBottom - frameGap.
		for( int i = 0; i < vertNum; ++ i ) {
			path.cubicTo(iRight-topOut, vertEndY+(verticalGap2455-verticalGap227), iRight-topIn, vertEndY+(verticalGap2455-verticalGap1815), iRight-topMid, vertEndY+(verticalGap2455-verticalGap159));
			path.cubicTo(iRight-lowerMid, vertEndY+(verticalGap2455-verticalGap1225), iRight-lowerIn, vertEndY+(verticalGap2455-verticalGap0815), rightInner, vertEndY+(verticalGap2455-verticalGap059));
			path.cubicTo(iRight-lowerOut, vertEndY+(verticalGap2455-verticalGap0955), rightWaveBase, vertEndY+(verticalGap2455-verticalGap1135), iRight-bottomOut, vertEndY+(verticalGap2455-verticalGap086));
			path.cubicTo(iRight-frameGapIn, vertEndY+(verticalGap2455-verticalGap059), rightWaveBase, vertEndY+(verticalGap2455-verticalGap036), rightWaveBase, vertEndY+verticalGap2455);
			path.cubicTo(rightWaveBase, vertEndY+(verticalGap2455+verticalGap036), iRight-frameGapIn, vertEndY+(verticalGap2455+verticalGap059), iRight-bottomOut, vertEndY+(verticalGap2455+verticalGap086));
			path.cubicTo(rightWaveBase, vertEndY+(verticalGap2455+verticalGap1135), iRight-lowerOut, vertEndY+(verticalGap2455+verticalGap0955), rightInner, vertEndY+(verticalGap2455+verticalGap059));
			path.cubicTo(iRight-lowerIn, vertEndY+(verticalGap2455+verticalGap0815), iRight-lowerMid, vertEndY+(verticalGap2455+verticalGap1225), iRight-topMid, vertEndY+(verticalGap2455+verticalGap159));
			path.cubicTo(iRight-topIn, vertEndY+(verticalGap2455+verticalGap1815), iRight-topOut, vertEndY+(verticalGap2455+verticalGap227), rightWaveBase, vertEndY+(verticalGap2455+verticalGap2455));
			vertEndY += verticalGap2455*2;
		}

		path.lineTo(rightInner, vertEndY);
		// vertEndY + cornerRise is iBottom - cornerInset, the start of the bottom-right chamfer.
		path.lineTo(iRight, vertEndY+cornerRise);
		path.lineTo(rightInner, iBottom);

		// bottom edge, right to left
		horiEndX = iRight - frameGap;
		final float bottomInner = iBottom - cornerInset;
		path.lineTo(horiEndX, bottomInner);
		final float bottomWaveBase = iBottom - frameGapOut;
		path.lineTo(horiEndX, bottomWaveBase);

		// Runs right to left, each wave mirrored about horiEndX minus half a wave; horiEndX
		// finishes back at frameStart.
		for( int i = 0; i < horiNum; ++ i ) {
			path.cubicTo(horiEndX-(horizontalGap2455-horizontalGap227), iBottom-topOut, horiEndX-(horizontalGap2455-horizontalGap1815), iBottom-topIn, horiEndX-(horizontalGap2455-horizontalGap159), iBottom-topMid);
			path.cubicTo(horiEndX-(horizontalGap2455-horizontalGap1225), iBottom-lowerMid, horiEndX-(horizontalGap2455-horizontalGap0815), iBottom-lowerIn, horiEndX-(horizontalGap2455-horizontalGap059), bottomInner);
			path.cubicTo(horiEndX-(horizontalGap2455-horizontalGap0955), iBottom-lowerOut, horiEndX-(horizontalGap2455-horizontalGap1135), bottomWaveBase, horiEndX-(horizontalGap2455-horizontalGap086), iBottom-bottomOut);
			path.cubicTo(horiEndX-(horizontalGap2455-horizontalGap059), iBottom-frameGapIn, horiEndX-(horizontalGap2455-horizontalGap036), bottomWaveBase, horiEndX-horizontalGap2455, bottomWaveBase);
			path.cubicTo(horiEndX-(horizontalGap2455+horizontalGap036), bottomWaveBase, horiEndX-(horizontalGap2455+horizontalGap059), iBottom-frameGapIn, horiEndX-(horizontalGap2455+horizontalGap086), iBottom-bottomOut);
			path.cubicTo(horiEndX-(horizontalGap2455+horizontalGap1135), bottomWaveBase, horiEndX-(horizontalGap2455+horizontalGap0955), iBottom-lowerOut, horiEndX-(horizontalGap2455+horizontalGap059), bottomInner);
			path.cubicTo(horiEndX-(horizontalGap2455+horizontalGap0815), iBottom-lowerIn, horiEndX-(horizontalGap2455+horizontalGap1225), iBottom-lowerMid, horiEndX-(horizontalGap2455+horizontalGap159), iBottom-topMid);
			path.cubicTo(horiEndX-(horizontalGap2455+horizontalGap1815), iBottom-topIn, horiEndX-(horizontalGap2455+horizontalGap227), iBottom-topOut, horiEndX-(horizontalGap2455+horizontalGap2455), bottomWaveBase);
			horiEndX -= horizontalGap2455*2;
		}

		path.lineTo(horiEndX, bottomInner);
		// frameStart - cornerRise equals innerEdge, matching the chamfer at the top-left.
		path.lineTo(horiEndX-cornerRise, iBottom);
		path.lineTo(extraRatio, bottomInner);

		// left edge, bottom to top
		float vertOutEndY = iBottom - frameGap;
		path.lineTo(innerEdge, vertOutEndY);
		// waveBase serves as an x here, because the left edge's waves rest the same 0.77u in from
		// extraRatio as the top edge's.
		path.lineTo(waveBase, vertOutEndY);

		// Runs bottom to top; vertOutEndY finishes at frameStart.
		for( int i = 0; i < vertNum; ++ i ) {
			path.cubicTo(extraRatio+topOut, vertOutEndY-(verticalGap2455-verticalGap227), extraRatio+topIn, vertOutEndY-(verticalGap2455-verticalGap1815), extraRatio+topMid, vertOutEndY-(verticalGap2455-verticalGap159));
			path.cubicTo(extraRatio+lowerMid, vertOutEndY-(verticalGap2455-verticalGap1225), extraRatio+lowerIn, vertOutEndY-(verticalGap2455-verticalGap0815), innerEdge, vertOutEndY-(verticalGap2455-verticalGap059));
			path.cubicTo(extraRatio+lowerOut, vertOutEndY-(verticalGap2455-verticalGap0955), waveBase, vertOutEndY-(verticalGap2455-verticalGap1135), extraRatio+bottomOut, vertOutEndY-(verticalGap2455-verticalGap086));
			path.cubicTo(extraRatio+frameGapIn, vertOutEndY-(verticalGap2455-verticalGap059), waveBase, vertOutEndY-(verticalGap2455-verticalGap036), waveBase, vertOutEndY-verticalGap2455);
			path.cubicTo(waveBase, vertOutEndY-(verticalGap2455+verticalGap036), extraRatio+frameGapIn, vertOutEndY-(verticalGap2455+verticalGap059), extraRatio+bottomOut, vertOutEndY-(verticalGap2455+verticalGap086));
			path.cubicTo(waveBase, vertOutEndY-(verticalGap2455+verticalGap1135), extraRatio+lowerOut, vertOutEndY-(verticalGap2455+verticalGap0955), innerEdge, vertOutEndY-(verticalGap2455+verticalGap059));
			path.cubicTo(extraRatio+lowerIn, vertOutEndY-(verticalGap2455+verticalGap0815), extraRatio+lowerMid, vertOutEndY-(verticalGap2455+verticalGap1225), extraRatio+topMid, vertOutEndY-(verticalGap2455+verticalGap159));
			path.cubicTo(extraRatio+topIn, vertOutEndY-(verticalGap2455+verticalGap1815), extraRatio+topOut, vertOutEndY-(verticalGap2455+verticalGap227), waveBase, vertOutEndY-(verticalGap2455+verticalGap2455));
			vertOutEndY -= verticalGap2455*2;
		}

		path.lineTo(innerEdge, vertOutEndY);
		// Ends at (extraRatio, innerEdge), the far end of the open top-left chamfer.
		path.lineTo(extraRatio, vertOutEndY-cornerRise);

		// a dot in every wave on the top and bottom edges, a diamond notch between two dots
		float dotX = frameStart + horizontalGap2455;
		// Dots start at the centre of the first wave and step one whole wave, so each dot sits at
		// a wave's centre, touching the margin. s1 is the joint between this wave and the next;
		// the i < horiNum - 1 test skips the last joint, so 4 waves give 4 dots and 3 notches per
		// edge.
		for (int i = 0; i < horiNum; ++i) {
			path.addCircle(dotX, extraRatio+dotRadius, dotRadius, Path.Direction.CW);
			path.addCircle(dotX, iBottom-dotRadius, dotRadius, Path.Direction.CW);
			if (i < (horiNum - 1)){
				final float s1 = dotX + horizontalGap2455;
				// Six-point chevron: apex 0.105u in from the margin, arms reaching 0.6u and 0.705u
				// in, and a centre point at 0.545u forming a V-shaped base. close() makes each
				// notch its own contour.
				path.moveTo(s1, extraRatio + notchStartX);
				path.lineTo(s1 - notchHoriNHalfGap, extraRatio + notchInnerEndX);
				path.lineTo(s1 - notchHoriNGap, extraRatio + notchInnerY);
				path.lineTo(s1, extraRatio + notchEndX);
				path.lineTo(s1 + notchHoriNGap, extraRatio + notchInnerY);
				path.lineTo(s1 + notchHoriNHalfGap, extraRatio + notchInnerEndX);
				path.close();
				// Same chevron mirrored up from iBottom.
				path.moveTo(s1, iBottom - notchStartX);
				path.lineTo(s1 - notchHoriNHalfGap, iBottom - notchInnerEndX);
				path.lineTo(s1 - notchHoriNGap, iBottom - notchInnerY);
				path.lineTo(s1, iBottom - notchEndX);
				path.lineTo(s1 + notchHoriNGap, iBottom - notchInnerY);
				path.lineTo(s1 + notchHoriNHalfGap, iBottom - notchInnerEndX);
				path.close();
			}
			dotX += horizontalGap2455*2;
		}

		// the same along the left and right edges
		float dotY = frameStart + verticalGap2455;
		// Same placement along y: dots and joints step by vertGap while notch widths still come
		// from horiGap.
		for (int i = 0; i < vertNum; ++i) {
			path.addCircle(extraRatio+dotRadius, dotY, dotRadius, Path.Direction.CW);
			path.addCircle(iRight-dotRadius, dotY, dotRadius, Path.Direction.CW);
			if (i < (vertNum - 1)){
				final float s1 = dotY + verticalGap2455;
				path.moveTo(extraRatio + notchStartX, s1);
				path.lineTo(extraRatio + notchInnerEndX, s1 - notchHoriNHalfGap);
				path.lineTo(extraRatio + notchInnerY, s1 - notchHoriNGap);
				path.lineTo(extraRatio + notchEndX, s1);
				path.lineTo(extraRatio + notchInnerY, s1 + notchHoriNGap);
				path.lineTo(extraRatio + notchInnerEndX, s1 + notchHoriNHalfGap);
				path.close();
				path.moveTo(iRight - notchStartX, s1);
				path.lineTo(iRight - notchInnerEndX, s1 - notchHoriNHalfGap);
				path.lineTo(iRight - notchInnerY, s1 - notchHoriNGap);
				path.lineTo(iRight - notchEndX, s1);
				path.lineTo(iRight - notchInnerY, s1 + notchHoriNGap);
				path.lineTo(iRight - notchInnerEndX, s1 + notchHoriNHalfGap);
				path.close();
			}
			dotY += verticalGap2455*2;
		}

		return path;
	}


	/**
	 * Returns a new painter on each call.
	 */
	@Override
	public final IconDrawable createPainter() {
		return new WaveBorderBuilder();
	}

	@Override
	public final int getKind(){ return 117; }

	@Override
	public final boolean isCurved() { return true; }

	/**
	 * Same 0.04 factor createPath applies before subtracting extraRatio.
	 */
	@Override
	public final float getPaddingRatio() { return 0.04f; }


	/**
	 * Preview painter: draws only the top-left corner of the frame at fixed proportions of
	 * iconSize, writing into the inherited path and bounds fields.
	 */
	static final class WaveBorderBuilder extends PathShape.PathPainter {

		public WaveBorderBuilder() {}

		@Override
		public final void updateShape(){
			// For iconSize 100: padding 13, iRight and iBottom 87, bordersWidth 74, innerInsets
			// 17.76 so the inner corner is at 30.76, and u 10. There is no extraRatio margin here.
			final float padding = iconSize * 0.13f;
			final float paddingTop = iconSize * 0.13f;
			final float iRight = iconSize * 0.87f;
			final float iBottom = 0.87f * iconSize;
			final float bordersWidth = iRight - padding;
			final float innerInsets = 0.24f * bordersWidth;
			final float iLeft = padding + innerInsets;
			final float iTop = paddingTop + innerInsets;
			final float u = iconSize * 0.1f;

			final float cornerInset = 0.5f*u;
			final float cornerRise = u*1.7f;
			final float leftFrameGap = cornerInset + cornerRise;
			final float bottomFrameGap = u*0.77f;
			final float leftFrameGapIn = u*1.09f;
			final float bottomOut = u*0.955f;
			final float leftLowerOut = u*0.225f;
			final float leftLowerIn = u*-0.04f;
			final float leftLowerMid = u*0.135f;
			final float leftTopMid = u*0.59f;
			final float leftTopIn = u*0.91f;
			final float leftTopOut = u*1.135f;

			final float dotRadius = 0.32f * u;
			// a single wave on each drawn edge
			final float horiGap = (bordersWidth - leftFrameGap)/4.91f;
			final float horizontalGap2455 = 2.455f*horiGap;
			final float horizontalGap036 = 0.36f*horiGap;
			final float horizontalGap059 = horiGap*0.59f;
			final float horizontalGap086 = horiGap*0.86f;
			final float horizontalGap1135 = horiGap*1.135f;
			final float horizontalGap0955 = horiGap*0.955f;
			final float horizontalGap0815 = horiGap*0.815f;
			final float horizontalGap1225 = horiGap*1.225f;
			final float horizontalGap159 = horiGap*1.59f;
			final float horizontalGap1815 = horiGap*1.815f;
			final float horizontalGap227 = horiGap*2.27f;

			final float notchStartX = u * 0.105f;
			final float notchEndX = u * 0.545f;
			final float notchInnerEndX = u * 0.6f;
			final float notchInnerY = u * 0.705f;
			final float notchHoriNHalfGap = horiGap*0.49f;
			final float notchHoriNGap = horiGap*0.325f;

			// Reuses an existing path. reset() drops the previous shape so repeated updates don't
			// stack contours.
			path = (path != null) ? path : new Path();
			path.reset();

			// top edge
			final float edgeInner = padding + cornerInset;
			path.moveTo(edgeInner, paddingTop);
			final float iHorizontalOffset = padding + leftFrameGap;
			final float topInner = cornerInset + paddingTop;
			path.lineTo(iHorizontalOffset, topInner);
			final float waveBase = paddingTop + bottomFrameGap;
			path.lineTo(iHorizontalOffset, waveBase);

			// The single wave is centred at 35 + 26 = 61 for iconSize 100; its last segment ends
			// at iRight itself.
			final float horiOffset = iHorizontalOffset + horizontalGap2455;
			path.cubicTo(horiOffset-horizontalGap227, paddingTop+leftTopOut, horiOffset-horizontalGap1815, paddingTop+leftTopIn, horiOffset-horizontalGap159, paddingTop+leftTopMid);
			path.cubicTo(horiOffset-horizontalGap1225, paddingTop+leftLowerMid, horiOffset-horizontalGap0815, paddingTop+leftLowerIn, horiOffset-horizontalGap059, topInner);
			path.cubicTo(horiOffset-horizontalGap0955, paddingTop+leftLowerOut, horiOffset-horizontalGap1135, waveBase, horiOffset-horizontalGap086, paddingTop+bottomOut);
			path.cubicTo(horiOffset-horizontalGap059, paddingTop+leftFrameGapIn, horiOffset-horizontalGap036, waveBase, horiOffset, waveBase);
			path.cubicTo(horiOffset+horizontalGap036, waveBase, horiOffset+horizontalGap059, paddingTop+leftFrameGapIn, horiOffset+horizontalGap086, paddingTop+bottomOut);
			path.cubicTo(horiOffset+horizontalGap1135, waveBase, horiOffset+horizontalGap0955, paddingTop+leftLowerOut, horiOffset+horizontalGap059, topInner);
			path.cubicTo(horiOffset+horizontalGap0815, paddingTop+leftLowerIn, horiOffset+horizontalGap1225, paddingTop+leftLowerMid, horiOffset+horizontalGap159, paddingTop+leftTopMid);
			path.cubicTo(horiOffset+horizontalGap1815, paddingTop+leftTopIn, horiOffset+horizontalGap227, paddingTop+leftTopOut, iRight, waveBase);

			// Instead of continuing the frame, the outline drops to iTop and runs along the top
			// and left sides of the inner square back to iBottom, making an L-shaped band.
			path.lineTo(iRight, iTop);
			path.lineTo(iLeft, iTop);
			path.lineTo(iLeft, iBottom);

			// left edge, bottom to top
			final float leftWaveBase = padding + bottomFrameGap;
			path.lineTo(leftWaveBase, iBottom);
			// The same wave rotated to climb the left side from iBottom, sized in the horizontal
			// units because the preview is square.
			path.cubicTo(padding+leftTopOut, iBottom-(horizontalGap2455-horizontalGap227), padding+leftTopIn, iBottom-(horizontalGap2455-horizontalGap1815), padding+leftTopMid, iBottom-(horizontalGap2455-horizontalGap159));
			path.cubicTo(padding+leftLowerMid, iBottom-(horizontalGap2455-horizontalGap1225), padding+leftLowerIn, iBottom-(horizontalGap2455-horizontalGap0815), edgeInner, iBottom-(horizontalGap2455-horizontalGap059));
			path.cubicTo(padding+leftLowerOut, iBottom-(horizontalGap2455-horizontalGap0955), leftWaveBase, iBottom-(horizontalGap2455-horizontalGap1135), padding+bottomOut, iBottom-(horizontalGap2455-horizontalGap086));
			path.cubicTo(padding+leftFrameGapIn, iBottom-(horizontalGap2455-horizontalGap059), leftWaveBase, iBottom-(horizontalGap2455-horizontalGap036), leftWaveBase, iBottom-horizontalGap2455);
			path.cubicTo(leftWaveBase, iBottom-(horizontalGap2455+horizontalGap036), padding+leftFrameGapIn, iBottom-(horizontalGap2455+horizontalGap059), padding+bottomOut, iBottom-(horizontalGap2455+horizontalGap086));
			path.cubicTo(leftWaveBase, iBottom-(horizontalGap2455+horizontalGap1135), padding+leftLowerOut, iBottom-(horizontalGap2455+horizontalGap0955), edgeInner, iBottom-(horizontalGap2455+horizontalGap059));
			path.cubicTo(padding+leftLowerIn, iBottom-(horizontalGap2455+horizontalGap0815), padding+leftLowerMid, iBottom-(horizontalGap2455+horizontalGap1225), padding+leftTopMid, iBottom-(horizontalGap2455+horizontalGap159));
			// 87 - 52 = 35, level with where the top wave starts, so the two corner pieces match.
			final float vertOutEndY = iBottom-(horizontalGap2455+horizontalGap2455);
			path.cubicTo(padding+leftTopIn, iBottom-(horizontalGap2455+horizontalGap1815), padding+leftTopOut, iBottom-(horizontalGap2455+horizontalGap227), leftWaveBase, vertOutEndY);
			path.lineTo(edgeInner, vertOutEndY);
			// Ends at (padding, 18) with the contour open; a fill closes it back to the start (18,
			// 13) across the chamfer.
			path.lineTo(padding, vertOutEndY - cornerRise);

			// one dot and half a notch on each edge
			path.addCircle(horiOffset, paddingTop+dotRadius, dotRadius, Path.Direction.CW);
			// s1 equals iRight, the end of the single wave, so only the left half of the notch is
			// traced and close() cuts it along x = iRight.
			final float s1 = horiOffset + horizontalGap2455;
			path.moveTo(s1, paddingTop + notchStartX);
			path.lineTo(s1 - notchHoriNHalfGap, paddingTop + notchInnerEndX);
			path.lineTo(s1 - notchHoriNGap, paddingTop + notchInnerY);
			path.lineTo(s1, paddingTop + notchEndX);
			path.close();

			// dotY 61 mirrors the top dot's x. notchY works out to iBottom, so only the upper half
			// of the left notch is kept.
			final float dotY = paddingTop + leftFrameGap + horizontalGap2455;
			path.addCircle(padding + dotRadius, dotY, dotRadius, Path.Direction.CW);
			final float notchY = dotY + horizontalGap2455;
			path.moveTo(padding + notchStartX, notchY);
			path.lineTo(padding + notchInnerEndX, notchY - notchHoriNHalfGap);
			path.lineTo(padding + notchInnerY, notchY - notchHoriNGap);
			path.lineTo(padding + notchEndX, notchY);
			path.close();

			// Bounds cover the inner square from (iLeft, iTop) to (iRight, iBottom), 30.76 to 87
			// for iconSize 100, which the L-shaped band wraps on two sides.
			bounds = (bounds != null) ? bounds : new RectF();
			bounds.set(iLeft, iTop, iRight, iBottom);
		}

	}

}
