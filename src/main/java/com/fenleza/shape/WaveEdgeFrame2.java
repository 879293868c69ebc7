/*
 * Builds a closed frame outline with rounded corners, a small stepped shoulder beside each corner,
 * and edges of flat wave plateaus separated by shallow rounded notches, plus a painter for an
 * L-shaped preview. createPath derives u from the shorter bitmap side and the padding ratio and
 * fixes the shoulder offsets step1 to step4. It counts how many wave-plus-notch periods fit along
 * each side and traces top, right, bottom and left into one Path, each corner block followed by
 * that side's loop. The painter rebuilds a one-wave version of the motif from iconSize into the
 * path and bounds fields it inherits.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

/**
 * Wave Edge Frame2.
 */
public final class WaveEdgeFrame2 extends PathShape {
    // ----
    private static final float paddingRatio = 0.024f;
    // ----
    @Override
    public final Path createPath(final int bitmapWidth, final int bitmapHeight){
        // Shorter side, so the frame keeps its proportions on non-square bitmaps.
        final float m = ((bitmapWidth >= bitmapHeight)?
                bitmapHeight : bitmapWidth
        );
        final float border1 = 0.01f * m;
        final float waveRatio = 0.9f;
        // u = (0.024m - 0.01m) * 0.9 = 0.0126m; for a 1000x1000 bitmap, border1 = 10 and u = 12.6.
        final float u = (m * paddingRatio - border1) * waveRatio;
        // ---- 外枠の頂点
        final float right01 = bitmapWidth - border1;
        final float bottom01 = bitmapHeight - border1;
        // ---- 角の波と凹の幅
        final float notchW = u * 2.0f;
        final float step1 = u + notchW;
        final float step2 = 0.45f * u + step1;
        final float step3Y = 0.35f * u;
        // Shoulder offsets for u = 12.6: step1 37.8, step2 43.47, step3 47.88 and step4 56.07,
        // with step3Y = 4.41 as the shoulder's inward dip.
        final float step3 = step2 + step3Y;
        final float step4 = 0.65f * u + step3;
        final float halfNotchW = notchW * .5f;
        // notchRest equals halfNotchW here; both place the notch's two cubic control points inside
        // a span of notchW.
        final float notchRest = notchW - halfNotchW;
        final float notchDepth = 0.1f * u;
        // Shortest allowed wave-plus-notch period, 8u = 100.8 for u = 12.6.
        final float minWaveW = notchW + 6.0f * u;
        final float doubleBorder = border1 * 2.0f;
        final float doubleStep4 = step4 * 2.0f;
        // ---- 辺ごとの波の数と幅
        final float areaH = bitmapWidth - doubleBorder - doubleStep4 - notchW;
        // Truncation keeps whole periods: 842.66 / 100.8 = 8.36 gives 8 waves.
        final int waves = (int) (areaH / minWaveW);
        final float areaV = bitmapHeight - doubleBorder - doubleStep4 - notchW;
        final int waveH = (int) (areaV / minWaveW);
        // Dividing the whole span by the count stretches each period to fit: 842.66 / 8 - 25.2 =
        // 80.13 for the wave part, so waves periods of toWavesW + notchW end exactly at the far
        // corner block.
        final float toWavesW = areaH / waves - notchW;
        final float toWavesH = areaV / waveH - notchW;
        // ---- 波の端の半径
        final float endShortW = 1.3f * u;
        final float shortW = 2.0f * endShortW;
        final float halfEndShortH = u * 0.3f;
        final float curOffset = 0.3f * endShortW;
        final float curW = endShortW - curOffset;
        final float halfU = 0.5f * u;
        // Wave shoulder for u = 12.6: the rise reaches curW = 11.47 from the wave start,
        // halfEndShortH = 3.78 off the edge, and the curve meets the edge at curH = 22.68.
        final float curH = endShortW + halfU;
        // ---- 波の中間点ライン
        final float waveMiddleW = endShortW + (
                toWavesW - shortW
        );
        final float waveB1W = waveMiddleW - halfU;
        final float waveB2W = waveMiddleW + curOffset;
        // Same mirrored shoulders for the vertical sides, from toWavesH.
        final float waveMiddleH = endShortW + (
                toWavesH - shortW
        );
        final float waveB1H = waveMiddleH - halfU;
        final float waveB2H = waveMiddleH + curOffset;

        final Path path = new Path();
        // ---- 上辺/左端
        final float cornerEnd = border1 + u;
        // Starts u below the top-left corner; the final quad and close return here, completing the
        // outline.
        path.moveTo(border1, cornerEnd);
        // Rounded corner of radius u, with the control point on the sharp corner.
        path.quadTo(border1, border1, cornerEnd, border1);
        final float step1Pos = border1 + step1;
        path.lineTo(step1Pos, border1);
        final float step2Pos = border1 + step2;
        final float step3Pos = border1 + step3;
        final float step3YPos = border1 + step3Y;
        // Shoulder: runs along the edge to step1, curves inward to depth step3Y, then a straight
        // diagonal to step4 at depth u, where the first notch begins.
        path.quadTo(step2Pos, border1, step3Pos, step3YPos);
        final float step4Pos = border1 + step4;
        path.lineTo(step4Pos, cornerEnd);
        final float notchMid = step4Pos + halfNotchW;
        final float notchDepthPos = border1 + notchDepth;
        final float notchRestPos = step4Pos + notchRest;
        final float notchEnd = step4Pos + notchW;
        // Notch: a cubic that leaves and returns at depth u, with controls notchDepth from the
        // edge, giving a rounded bump toward the outer line.
        path.cubicTo(notchMid, notchDepthPos, notchRestPos, notchDepthPos, notchEnd, cornerEnd);

        float lastX = notchEnd;
        // Each period rises from depth u to the shoulder, runs flat along border1, curves back,
        // drops to depth u at rx, then draws the notch; lastX advances toWavesW + notchW, so 8
        // passes from 91.27 reach 933.93 = right01 - step4.
        for (int wi = 0; wi < waves; wi++) {
            final float waveY = border1 + halfEndShortH;
            path.lineTo(lastX + curW, waveY);
            path.quadTo(lastX + endShortW, border1, lastX + curH, border1);
            path.lineTo(lastX + waveB1W, border1);
            path.quadTo(lastX + waveMiddleW, border1, lastX + waveB2W, waveY);
            final float rx = lastX + toWavesW;
            path.lineTo(rx, cornerEnd);
            lastX = rx + notchW;
            path.cubicTo(rx + halfNotchW, notchDepthPos, rx + notchRest, notchDepthPos, lastX, cornerEnd);
        }

        // ---- 上辺/右端
        final float step3RightX = right01 - step3;
        path.lineTo(step3RightX, step3YPos);
        final float step2RightX = right01 - step2;
        final float step1RightX = right01 - step1;
        path.quadTo(step2RightX, border1, step1RightX, border1);
        final float cornerRightX = right01 - u;
        path.lineTo(cornerRightX, border1);
        path.quadTo(right01, border1, right01, cornerEnd);
        path.lineTo(right01, step1Pos);
        final float step3YRightX = right01 - step3Y;
        path.quadTo(right01, step2Pos, step3YRightX, step3Pos);
        path.lineTo(cornerRightX, step4Pos);
        final float notchDepthRightX = right01 - notchDepth;
        path.cubicTo(notchDepthRightX, notchMid, notchDepthRightX, notchRestPos, cornerRightX, notchEnd);

        // ---- 右辺
        float lastY = notchEnd;
        // Right-side periods run downward, with the wave plateau on right01 and notches at depth
        // u, advancing lastY by toWavesH + notchW.
        for (int wi = 0; wi < waveH; wi++) {
            final float waveX = right01 - halfEndShortH;
            path.lineTo(waveX, lastY + curW);
            path.quadTo(right01, lastY + endShortW, right01, lastY + curH);
            path.lineTo(right01, lastY + waveB1H);
            path.quadTo(right01, lastY + waveMiddleH, waveX, lastY + waveB2H);
            final float by = lastY + toWavesH;
            path.lineTo(cornerRightX, by);
            lastY = by + notchW;
            path.cubicTo(notchDepthRightX, by + halfNotchW, notchDepthRightX, by + notchRest, cornerRightX, lastY);
        }

        // ---- 下辺/右端
        final float step3BottomY = bottom01 - step3;
        // lastY now equals bottom01 - step4, so this diagonal meets the bottom-right shoulder.
        path.lineTo(step3YRightX, step3BottomY);
        final float step2BottomY = bottom01 - step2;
        final float step1BottomY = bottom01 - step1;
        path.quadTo(right01, step2BottomY, right01, step1BottomY);
        final float cornerBottomY = bottom01 - u;
        path.lineTo(right01, cornerBottomY);
        path.quadTo(right01, bottom01, cornerRightX, bottom01);
        path.lineTo(step1RightX, bottom01);
        final float step3YBottomY = bottom01 - step3Y;
        path.quadTo(step2RightX, bottom01, step3RightX, step3YBottomY);
        final float step4RightX = right01 - step4;
        path.lineTo(step4RightX, cornerBottomY);
        final float notchDepthBottomY = bottom01 - notchDepth;
        // The bottom edge runs right to left; the first bottom notch is drawn before the loop, and
        // lastBottomX is its left end.
        float lastBottomX = step4RightX - notchW;
        path.cubicTo(step4RightX - halfNotchW, notchDepthBottomY, step4RightX - notchRest, notchDepthBottomY, lastBottomX, cornerBottomY);

        for (int wi = 0; wi < waves; wi++) {
            final float waveY = bottom01 - halfEndShortH;
            path.lineTo(lastBottomX - curW, waveY);
            path.quadTo(lastBottomX - endShortW, bottom01, lastBottomX - curH, bottom01);
            path.lineTo(lastBottomX - waveB1W, bottom01);
            path.quadTo(lastBottomX - waveMiddleW, bottom01, lastBottomX - waveB2W, waveY);
            final float lx = lastBottomX - toWavesW;
            path.lineTo(lx, cornerBottomY);
            lastBottomX = lx - notchW;
            path.cubicTo(lx - halfNotchW, notchDepthBottomY, lx - notchRest, notchDepthBottomY, lastBottomX, cornerBottomY);
        }

        // ---- 下辺/左端
        path.lineTo(step3Pos, step3YBottomY);
        path.quadTo(step2Pos, bottom01, step1Pos, bottom01);
        path.lineTo(cornerEnd, bottom01);
        path.quadTo(border1, bottom01, border1, cornerBottomY);
        path.lineTo(border1, step1BottomY);
        path.quadTo(border1, step2BottomY, step3YPos, step3BottomY);
        final float step4BottomY = bottom01 - step4;
        path.lineTo(cornerEnd, step4BottomY);
        float lastLeftY = step4BottomY - notchW;
        path.cubicTo(notchDepthPos, step4BottomY - halfNotchW, notchDepthPos, step4BottomY - notchRest, cornerEnd, lastLeftY);

        // ---- 左辺
        for (int wi = 0; wi < waveH; wi++) {
            final float waveX = border1 + halfEndShortH;
            path.lineTo(waveX, lastLeftY - curW);
            path.quadTo(border1, lastLeftY - endShortW, border1, lastLeftY - curH);
            path.lineTo(border1, lastLeftY - waveB1H);
            path.quadTo(border1, lastLeftY - waveMiddleH, waveX, lastLeftY - waveB2H);
            final float ty = lastLeftY - toWavesH;
            path.lineTo(cornerEnd, ty);
            lastLeftY = ty - notchW;
            path.cubicTo(notchDepthPos, ty - halfNotchW, notchDepthPos, ty - notchRest, cornerEnd, lastLeftY);
        }
        // Final shoulder up to step1 on the left edge; close draws the straight line to the start
        // point.
        path.lineTo(step3YPos, step3Pos);
        path.quadTo(border1, step2Pos, border1, step1Pos);
        path.close();
        return path;
    }

    @Override
    public final IconDrawable createPainter(){
        // Returns a new painter per call, so each drawable holds its own path and bounds.
        return new WaveEdgeFrame2Painter();
    }

    @Override
    public final int getKind(){
        return 122;
    }

    @Override
    public final boolean isCurved(){
        // createPath builds the outline from quadratic and cubic segments.
        return true;
    }

    @Override
    public final float getPaddingRatio(){
        // Same constant that sets u in createPath, so the reported padding and the frame thickness
        // change together.
        return paddingRatio;
    }

    /**
     * Preview painter: an outline of a top band and a left band, each with a notch, one wave and a
     * second notch, sharing the rounded top-left corner, with the inner rectangle cut out.
     */
    static final class WaveEdgeFrame2Painter extends PathShape.PathPainter {

        public WaveEdgeFrame2Painter(){}

        @Override
        public final void updateShape(){
            // ----
            final float left = iconSize * 0.13f;
            final float top = iconSize * 0.13f;
            final float right = iconSize * 0.87f;
            final float btm = 0.87f * iconSize;
            final float width = right - left;
            // Bands左端と上端の間、内側の上端
            final float inset = 0.24f * width;
            final float innerTopX = left + inset;
            final float innerTopY = top + inset;
            // -------
            final float u = iconSize * 0.053f;
            final float step1 = u + 1.8f * u;
            final float step2 = step1 + 0.45f * u;
            final float step3Y = u * 0.35f;
            final float step3 = step2 + step3Y;
            final float step4 = step3 + 0.65f * u;
            final float notchW = u * 2.0f;
            final float halfNotchW = notchW * 0.5f;
            final float notchRest = notchW - halfNotchW;
            final float notchDepth = u * 0.1f;
            // One wave fills what the shoulder and two notches leave: 74 - 22.53 - 21.2 = 30.28,
            // so the second notch ends exactly at right (76.4 + 10.6 = 87).
            final float toWavesW = width - step4 - notchW * 2.0f;
            // ----
            final float endShortW = u * 1.3f;
            final float halfEndShortH = u * 0.3f;
            final float curOffset = 0.3f * endShortW;
            final float curW = endShortW - curOffset;
            final float halfU = 0.5f * u;
            final float curH = endShortW + halfU;
            // ----
            final float waveMiddleW = endShortW + (
                    toWavesW - 2.0f * endShortW
            );
            final float waveB1W = waveMiddleW - halfU;
            final float waveB2W = waveMiddleW + curOffset;

            // Reuses the inherited Path when present and resets it, so repeated updates draw one
            // outline, not several stacked.
            this.path = (this.path != null)? this.path : new Path();
            this.path.reset();
            // ---- 上辺/左端
            final float cornerY = top + u;
            this.path.moveTo(left, cornerY);
            final float cornerX = left + u;
            this.path.quadTo(left, top, cornerX, top);
            this.path.lineTo(left + step1, top);
            this.path.quadTo(left + step2, top, left + step3, top + step3Y);
            final float notchStartX = step4 + left;
            this.path.lineTo(notchStartX, cornerY);
            final float notchDepthY = top + notchDepth;
            final float waveStartX = notchStartX + notchW;
            this.path.cubicTo(notchStartX + halfNotchW, notchDepthY, notchStartX + notchRest, notchDepthY, waveStartX, cornerY);
            // ---- 上辺の波
            final float waveY = top + halfEndShortH;
            this.path.lineTo(waveStartX + curW, waveY);
            this.path.quadTo(waveStartX + endShortW, top, waveStartX + curH, top);
            this.path.lineTo(waveStartX + waveB1W, top);
            this.path.quadTo(waveStartX + waveMiddleW, top, waveStartX + waveB2W, waveY);
            final float waveEndX = waveStartX + toWavesW;
            this.path.lineTo(waveEndX, cornerY);
            // The second top notch ends at right, at depth u, where the inner cut begins.
            this.path.cubicTo(waveEndX + halfNotchW, notchDepthY, waveEndX + notchRest, notchDepthY, right, cornerY);
            // ---- 内枠
            this.path.lineTo(right, innerTopY);
            // Inner cut: down the end of the top band, across, and down to btm; the next line
            // stops u right of left to start the left notch.
            this.path.lineTo(innerTopX, innerTopY);
            this.path.lineTo(innerTopX, btm);
            this.path.lineTo(cornerX, btm);
            // ---- 左辺の波
            final float notchDepthX = left + notchDepth;
            final float notchStartY = btm - notchW;
            // The left band opens with a notch at btm, then mirrors the top band with y measured
            // upward from btm.
            this.path.cubicTo(notchDepthX, btm - halfNotchW, notchDepthX, btm - notchRest, cornerX, notchStartY);
            final float waveX = left + halfEndShortH;
            this.path.lineTo(waveX, notchStartY - curW);
            this.path.quadTo(left, notchStartY - endShortW, left, notchStartY - curH);
            this.path.lineTo(left, notchStartY - waveB1W);
            this.path.quadTo(left, notchStartY - waveMiddleW, waveX, notchStartY - waveB2W);
            final float waveEndY = notchStartY - toWavesW;
            this.path.lineTo(cornerX, waveEndY);
            this.path.cubicTo(notchDepthX, waveEndY - halfNotchW, notchDepthX, waveEndY - notchRest, cornerX, waveEndY - notchW);
            // Ends on the left shoulder; close returns to the start point u below top.
            this.path.lineTo(left + step3Y, top + step3);
            this.path.quadTo(left, step2 + top, left, top + step1);
            this.path.close();
            // ----
            this.bounds = (this.bounds != null)? this.bounds : new RectF();
            // bounds is the inner rectangle, not the outline's extent.
            this.bounds.set(
                    innerTopX, innerTopY,
                    right,     btm
            );
        }

    }

}
