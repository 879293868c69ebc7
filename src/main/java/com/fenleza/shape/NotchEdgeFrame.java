/*
 * Builds a closed rectangular frame outline with chamfered corners and edges of alternating
 * notches and inward-bulging waves, and supplies a painter that draws an L-shaped preview of the
 * same motif. createPath derives one unit u from the shorter bitmap side and the padding ratio,
 * and sizes every feature from u. It counts how many wave-plus-notch segments fit on each side,
 * then traces top, right, bottom and left in turn into a single Path. The painter rebuilds the
 * motif from iconSize into the path and bounds fields it inherits, with one wave on the top band
 * and one on the left band.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

/**
 * Notch Edge Frame.
 */
public final class NotchEdgeFrame extends PathShape {
    // ----
    private static final float paddingRatio = 0.024f;
    // ----
    @Override
    public final Path createPath(final int bitmapWidth, final int bitmapHeight){
        // m is the shorter side, so border and unit sizes stay the same fraction of the frame
        // whatever the aspect ratio.
        final float m = ((bitmapWidth >= bitmapHeight)?
                bitmapHeight : bitmapWidth
        );
        // Worked example used below: a 1000x1000 bitmap gives m = 1000 and border1 = 10.
        final float border1 = 0.01f * m;
        final float notchRatio = 0.8f;
        // u = (0.024m - 0.01m) * 0.8 = 0.0112m, which is 11.2 for m = 1000; every later size is a
        // multiple of u, so the padding ratio fixes the frame's thickness.
        final float u = (m * paddingRatio - border1) * notchRatio;
        // ---- 角と凹の幅
        final float cornerW = u * 2.0f;
        // With u = 11.2, cornerW is 22.4 and edgeW is 50.4, so the first notch starts notchOffset
        // = 72.8 past border1.
        final float edgeW = u * 4.5f;
        final float notchOffset = cornerW + edgeW;
        final float u1 = u * 1.0f;
        // notchW = 22.4 spans the notch, and its apex sits u1 in, at the centre.
        final float notchW = u1 + u1;
        // The apex stops 0.1u short of border1, so the notch point lies just inside the outer line
        // rather than on it.
        final float notchDepth = u * 0.1f;
        // ---- 凹つき波の深さと中点の小さい線分
        final float waveDepth = u * 1.5f;
        // MLX moves both cubic control points in from the wave ends, setting how steeply the bulge
        // leaves the edge.
        final float MLX = 0.35f * waveDepth;
        // ---- 辺ごとの波の数
        final float doubleBorder = border1 * 2.0f;
        final float doubleNotchOffset = notchOffset * 2.0f;
        // Span left on the top and bottom after both borders, both corner-to-notch offsets and the
        // first notch: for 1000 wide, 1000 - 20 - 145.6 - 22.4 = 812.
        final float areaH = bitmapWidth - doubleBorder - doubleNotchOffset - notchW;
        final float minWaveW = 13.0f * u;
        // Truncation keeps whole segments only: 812 / 145.6 = 5.58 gives 5 waves; width and height
        // are counted separately, so a non-square bitmap gets different counts per side.
        final int waves = (int) (areaH / minWaveW);
        final float areaV = bitmapHeight - doubleBorder - doubleNotchOffset - notchW;
        final int wavesV = (int) (areaV / minWaveW);
        final float waveW = 2.0f * waveDepth;
        final float notchWaveW = notchW + waveW;
        // Shares the slack equally on both sides of every wave: (812 - 5 * 56) / 10 = 53.2, so
        // waves segments of 2 * spaceW + waveW + notchW fill areaH exactly.
        final float spaceW = (areaH - waves * notchWaveW) / (waves * 2);
        // Same slack sharing for the left and right sides, from wavesV and areaV.
        final float spaceH = (areaV - notchWaveW * wavesV) / (wavesV * 2);
        // ---- 外枠の頂点
        final float right01 = bitmapWidth - border1;
        final float btm = bitmapHeight - border1;
        // ---- 波の制御点と終点
        final float waveCtrl1W = spaceW + MLX;
        final float waveEndW = spaceW + waveW;
        final float waveCtrl2W = waveEndW - MLX;
        // Advance from a notch end to the next notch start (space, wave, space), 140 in the
        // example.
        final float segmentW = waveEndW + spaceW;
        final float waveCtrl1H = spaceH + MLX;
        final float waveEndH = spaceH + waveW;
        final float waveCtrl2H = waveEndH - MLX;
        final float segmentH = waveEndH + spaceH;

        final Path path = new Path();
        // ---- 上辺
        final float cornerPos = border1 + cornerW;
        // Starts just past the top-left chamfer; close draws that chamfer from the last left-side
        // point back to here.
        path.moveTo(cornerPos, border1);
        final float notchStart = border1 + notchOffset;
        final float notchInner = border1 + u;
        // Drops inward by u; with the next two segments this forms a V whose apex returns almost
        // to the edge.
        path.lineTo(notchStart, notchInner);
        final float notchMid = notchStart + u1;
        final float notchTip = border1 + notchDepth;
        path.lineTo(notchMid, notchTip);
        final float notchEnd = notchStart + notchW;
        path.lineTo(notchEnd, notchInner);
        // Both start at notchEnd (105.2 in the example), because the first right-side notch ends
        // as far below the top as the first top notch ends right of the left edge.
        float lastX = notchEnd;
        float lastY = notchEnd;
        // Each pass draws space, inward wave, space and notch, advancing lastX by segmentW +
        // notchW = 162.4; five passes end at 917.2, exactly notchOffset short of right01 = 990.
        for (int wi = 0; wi < waves; wi++) {
            path.lineTo(lastX + spaceW, border1);
            final float waveY = border1 + waveDepth;
            path.cubicTo(lastX + waveCtrl1W, waveY, lastX + waveCtrl2W, waveY, lastX + waveEndW, border1);
            final float notchX = lastX + segmentW;
            path.lineTo(notchX, notchInner);
            path.lineTo(notchX + u1, notchTip);
            lastX = notchX + notchW;
            path.lineTo(lastX, notchInner);
        }
        // ---- 右辺
        final float cornerRightX = right01 - cornerW;
        // Straight run of edgeW to the chamfer start, then the diagonal chamfer down to cornerPos
        // on the right edge.
        path.lineTo(cornerRightX, border1);
        path.lineTo(right01, cornerPos);
        final float notchInnerRightX = right01 - u;
        path.lineTo(notchInnerRightX, notchStart);
        final float notchTipRightX = right01 - notchDepth;
        path.lineTo(notchTipRightX, notchMid);
        // lastY is still notchEnd here, so the first right notch mirrors the first top notch.
        path.lineTo(notchInnerRightX, lastY);
        // Same segment sequence turned a quarter turn: waves bulge left from right01, notches
        // point right, and lastY advances by segmentH + notchW.
        for (int wi = 0; wi < wavesV; wi++) {
            path.lineTo(right01, lastY + spaceH);
            final float waveX = right01 - waveDepth;
            path.cubicTo(waveX, lastY + waveCtrl1H, waveX, lastY + waveCtrl2H, right01, lastY + waveEndH);
            final float notchY = lastY + segmentH;
            path.lineTo(notchInnerRightX, notchY);
            path.lineTo(notchTipRightX, notchY + u1);
            lastY = notchY + notchW;
            path.lineTo(notchInnerRightX, lastY);
        }
        // ---- 下辺
        path.lineTo(right01, lastY + edgeW);
        path.lineTo(cornerRightX, btm);
        final float notchStartBottomX = right01 - notchOffset;
        final float notchInnerBottomY = btm - u;
        path.lineTo(notchStartBottomX, notchInnerBottomY);
        final float notchTipBottomY = btm - notchDepth;
        path.lineTo(notchStartBottomX - u1, notchTipBottomY);
        // The bottom edge runs right to left, so every offset is subtracted and each notch is
        // drawn from its right end.
        float lastBottomX = notchStartBottomX - notchW;
        path.lineTo(lastBottomX, notchInnerBottomY);
        for (int wi = 0; wi < waves; wi++) {
            path.lineTo(lastBottomX - spaceW, btm);
            final float waveY = btm - waveDepth;
            path.cubicTo(lastBottomX - waveCtrl1W, waveY, lastBottomX - waveCtrl2W, waveY, lastBottomX - waveEndW, btm);
            final float notchX = lastBottomX - segmentW;
            path.lineTo(notchX, notchInnerBottomY);
            path.lineTo(notchX - u1, notchTipBottomY);
            lastBottomX = notchX - notchW;
            path.lineTo(lastBottomX, notchInnerBottomY);
        }
        // ---- 左辺
        path.lineTo(lastBottomX - edgeW, btm);
        path.lineTo(border1, btm - cornerW);
        final float notchStartLeftY = btm - notchOffset;
        path.lineTo(notchInner, notchStartLeftY);
        path.lineTo(notchTip, notchStartLeftY - u1);
        float lastLeftY = notchStartLeftY - notchW;
        path.lineTo(notchInner, lastLeftY);
        for (int wi = 0; wi < wavesV; wi++) {
            path.lineTo(border1, lastLeftY - spaceH);
            final float waveX = border1 + waveDepth;
            path.cubicTo(waveX, lastLeftY - waveCtrl1H, waveX, lastLeftY - waveCtrl2H, border1, lastLeftY - waveEndH);
            final float notchY = lastLeftY - segmentH;
            path.lineTo(notchInner, notchY);
            path.lineTo(notchTip, notchY - u1);
            lastLeftY = notchY - notchW;
            path.lineTo(notchInner, lastLeftY);
        }
        // Ends cornerW below border1 on the left edge; close then draws the last chamfer to the
        // start point.
        path.lineTo(border1, lastLeftY - edgeW);
        path.close();
        return path;
    }

    @Override
    public final IconDrawable createPainter(){
        // Returns a new painter per call, so each drawable holds its own path and bounds.
        return new NotchEdgeFramePainter();
    }

    @Override
    public final int getKind(){
        return 123;
    }

    @Override
    public final boolean isCurved(){
        // createPath builds the waves from cubic segments.
        return true;
    }

    @Override
    public final float getPaddingRatio(){
        // Same constant that sets u in createPath, so the reported padding and the frame thickness
        // change together.
        return paddingRatio;
    }

    /**
     * Preview painter whose outline covers a top band and a left band meeting at the top-left,
     * each with a notch, one wave and a second notch, with the inner rectangle cut out.
     */
    static final class NotchEdgeFramePainter extends PathShape.PathPainter {

        public NotchEdgeFramePainter(){}

        @Override
        public final void updateShape(){

            // All positions are fractions of iconSize; for iconSize 100 the bands span 13 to 87
            // and width is 74.
            final float border1 = iconSize * 0.13f;
            final float top01 = 0.13f * iconSize;
            final float border2 = iconSize * 0.87f;
            final float btm = iconSize * 0.87f;
            final float width = border2 - border1;
            // Band thickness from the outer line to the inner cut, 17.76 for width 74.
            final float padding1 = 0.24f * width;
            // 内枠の頂点
            final float innerLeft = border1 + padding1;
            final float innerTop = top01 + padding1;
            // 外枠
            final float u = iconSize * 0.05f;
            final float u1 = u * 1.0f;
            // ---- 上端の凹の始点までの距離と凹の幅
            final float notchStartOffset = u1 + 2.2f * u;
            final float halfNotchW = u * 0.8f;
            final float notchDepth = u * 0.1f;
            final float notchW = halfNotchW + halfNotchW;
            // 凹の中点の半径
            final float R = 1.2f * u;
            // 凹の中点の小さい線分の半径
            final float MLX = 0.35f * R;
            final float waveW = R * 2.0f;
            // 波の両側の余白
            final float mR = (width - notchStartOffset - notchW * 2.0f - waveW) / 2.0f;
            final float mR2 = mR + MLX;
            final float mR4 = mR + waveW;
            final float mR5 = mR4 - MLX;
            final float mR6 = mR4 + mR;
            // Depth comes from u, not R, so the bulge depth (7.5 at iconSize 100) does not follow
            // the wave width 2R.
            final float waveDepth = u * 1.5f;

            // ----
            this.path = (this.path != null) ? this.path : new Path();
            this.path.reset();
            // ---- 上辺
            this.path.moveTo(border1 + u1, top01);
            final float topNotchX = notchStartOffset + border1;
            final float topNotchY = top01 + u;
            this.path.lineTo(topNotchX, topNotchY);
            final float topNotchY2 = top01 + notchDepth;
            this.path.lineTo(topNotchX + halfNotchW, topNotchY2);
            final float topNotchRightX = topNotchX + notchW;
            this.path.lineTo(topNotchRightX, topNotchY);
            this.path.lineTo(topNotchRightX + mR, top01);
            final float waveY = top01 + waveDepth;
            this.path.cubicTo(topNotchRightX + mR2, waveY, topNotchRightX + mR5, waveY, topNotchRightX + mR4, top01);
            final float topNotch2X = topNotchRightX + mR6;
            this.path.lineTo(topNotch2X, topNotchY);
            this.path.lineTo(topNotch2X + halfNotchW, topNotchY2);
            // Completes the second notch exactly at border2 (79 + 8 = 87 at iconSize 100), where
            // the outline turns down.
            this.path.lineTo(border2, topNotchY);
            // ---- 内枠
            this.path.lineTo(border2, innerTop);
            this.path.lineTo(innerLeft, innerTop);
            // Inner cut: down the end of the top band, across, and down to btm, which leaves the
            // L-shaped outline.
            this.path.lineTo(innerLeft, btm);
            // ---- 左辺
            final float leftNotchX = border1 + u;
            // The left band mirrors the top band, with y measured upward from btm in the same
            // steps as x measured from border1.
            this.path.lineTo(leftNotchX, btm);
            final float leftNotchX2 = border1 + notchDepth;
            this.path.lineTo(leftNotchX2, btm - halfNotchW);
            final float leftNotchBottomY = btm - notchW;
            this.path.lineTo(leftNotchX, leftNotchBottomY);
            this.path.lineTo(border1, leftNotchBottomY - mR);
            final float waveX = border1 + waveDepth;
            this.path.cubicTo(waveX, leftNotchBottomY - mR2, waveX, leftNotchBottomY - mR5, border1, leftNotchBottomY - mR4);
            final float leftNotch2Y = leftNotchBottomY - mR6;
            this.path.lineTo(leftNotchX, leftNotch2Y);
            this.path.lineTo(leftNotchX2, leftNotch2Y - halfNotchW);
            this.path.lineTo(leftNotchX, leftNotch2Y - notchW);
            // Ends u1 below top01 on the left edge; close draws the diagonal back to the start u1
            // right of border1.
            this.path.lineTo(border1, top01 + u1);
            this.path.close();
            // ----
            this.bounds = (this.bounds != null) ? this.bounds : new RectF();
            // bounds is the inner rectangle, not the outline's extent.
            this.bounds.set(
                    innerLeft, innerTop,
                    border2,   btm
            );
        }

    }

}
