/*
 * Builds a rectangular frame outline with chain links along its sides for a given width and
 * height, plus a small icon of the frame's top-left corner. createPath sizes every measure from
 * the shorter side. It starts at the top-left corner and walks clockwise along the top, right,
 * bottom and left edges. Each edge is a run of link groups joined by curves, with a corner between
 * edges, and the path closes where it began. createPainter returns ChainIconShape, which refills
 * its inherited path and bounds from iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class ChainFrameShape extends PathShape {

	@Override
	public int getKind() {
		return 104;
	}

	@Override
	public float getPaddingRatio() {
		// Equals the 0.024 fraction of the shorter side from which createPath derives bdr.
		return 0.012F*2;
	}

	@Override
	public boolean isCurved() {
		return true;
	}

	@Override
	public Path createPath(int w, int h) {
		// Link size follows the shorter side; e.g. w=1000,h=600 gives min=600, edge=6 and
		// bdr=(14.4-6)*0.8=6.72.
		float min = w >= h ? h : w;
		float edge = 0.01F * min;
		float bdr = (min * 0.024F - edge) * 0.8F;
		float fw = w;
		float right = fw - edge;
		float fh = h;
		float bottom = fh - edge;
		// inset is zero, so outStart, outRight and outBottom equal edge, right and bottom, and
		// link lobes reach the outer edge line.
		float inset = bdr - bdr;
		float outStart = edge + inset;
		float outRight = right - inset;
		float outBottom = bottom - inset;
		final float lnw = 0.65F * bdr;
		float cornerLen = 3.5F * bdr;
		final float lel = 1.0F * bdr;
		float cornerCtrl = 0.8F * cornerLen;
		final float ser = 0.1F * bdr;
		final float nser = -0.1F * bdr;
		float edge2 = edge * 2.0F;
		float corners = cornerLen * 2.0F;
		//水平或垂直方向的可扩展空间
		float extW = fw - edge2 - corners;
		float lnw4 = 4.0F * lnw;
		float unitLen = 9.2F * bdr;
		// vc counts the link-plus-gap repeats that fit after reserving one final group (lnw4); ht
		// does the same vertically. With w=h=1000: bdr=11.2, lnw=7.28, cornerLen=39.2, extW=901.6,
		// and (901.6-29.12)/103.04=8.47 truncates to 8.
		int vc = (int) ((extW - lnw4) / unitLen);
		float extH = fh - edge2 - corners;
		int ht = (int) ((extH - lnw4) / unitLen);
		// Stretches the gaps so vc repeats of lnw4+6.6*dvc plus the last group fill extW exactly;
		// in the example dvc=(901.6-262.08)/52.8=12.11. When vc is zero this value and the dv
		// offsets are read only inside loops that then do not run.
		float dvc = (extW - (vc + 1) * lnw4) / (vc * 6.6F);
		float dht = (extH - lnw4 * (ht + 1)) / (ht * 6.6F);
		float dlnw = lnw * 0.5F;
		float lnwRest = lnw - dlnw;
		float mdr = 0.5F * bdr;
		float lnwMid = lnw + lnwRest;
		float lnws = lnw + lnw;
		float lnwp = lnws + dlnw;
		float lnws2 = lnws + lnw;
		float lnws2Mid = lnws2 + lnwRest;
		float lnws3 = lnws2 + lnw;
		// dv1 and dv2 place the joining curve's control points 2 and 4.6 dvc past a group's end,
		// and dv3 is where the next group starts; ds1 to ds3 do the same vertically.
		float dv1 = lnws3 + dvc * 2.0F;
		float dv2 = lnws3 + dvc * 4.6F;
		float dv3 = lnws3 + dvc * 6.6F;
		float ds1 = lnws3 + 2.0F * dht;
		float ds2 = lnws3 + 4.6F * dht;
		//链节之间的弧线向外凸出的量
		float sag = -0.32F * bdr;
		float ds3 = lnws3 + dht * 6.6F;
		Path path = new Path();

		// 左上corner
		float inner = edge + bdr;
		// The corner is the inner point, a tip just inside the top edge, and a curve whose control
		// point lies slightly outside that edge, ending where the first link group begins.
		path.moveTo(inner, inner);
		float nearLel = edge + lel;
		float nearSer = edge + ser;
		path.lineTo(nearLel, nearSer);
		float nearCtrl = edge + cornerCtrl;
		float nearNser = edge + nser;
		float linkStart = edge + cornerLen;
		path.quadTo(nearCtrl, nearNser, linkStart, inner);

		// 上边
		float x = linkStart;
		// Each pass draws two lobes, each rising from the mid line to the outer edge and dropping
		// to the inner line, then a cubic across the gap. x ends one group width short of right -
		// cornerLen.
		for (int i = 0; i < vc; i++) {
			float linkMid = outStart + mdr;
			path.lineTo(x + dlnw, linkMid);
			path.quadTo(x + lnw, outStart, x + lnwMid, linkMid);
			float linkInner = outStart + bdr;
			path.lineTo(x + lnws, linkInner);
			path.lineTo(x + lnwp, linkMid);
			path.quadTo(x + lnws2, outStart, x + lnws2Mid, linkMid);
			path.lineTo(x + lnws3, linkInner);
			float sagY = edge + sag;
			float next = x + dv3;
			path.cubicTo(x + dv1, sagY, x + dv2, sagY, next, inner);
			x = next;
		}
		// The last group has no gap and ends at right - cornerLen. nearLinkMid and nearLinkInner
		// are reused on the left edge, whose x offsets from edge are the same.
		float nearLinkMid = outStart + mdr;
		path.lineTo(x + dlnw, nearLinkMid);
		path.quadTo(x + lnw, outStart, x + lnwMid, nearLinkMid);
		float nearLinkInner = outStart + bdr;
		path.lineTo(x + lnws, nearLinkInner);
		path.lineTo(x + lnwp, nearLinkMid);
		path.quadTo(x + lnws2, outStart, x + lnws2Mid, nearLinkMid);
		path.lineTo(x + lnws3, nearLinkInner);

		// 右上corner
		float rightCtrl = right - cornerCtrl;
		float rightLel = right - lel;
		path.quadTo(rightCtrl, nearNser, rightLel, nearSer);
		float rightInner = right - bdr;
		path.lineTo(rightInner, inner);
		float rightSer = right - ser;
		path.lineTo(rightSer, nearLel);
		float rightNser = right - nser;
		path.quadTo(rightNser, nearCtrl, rightInner, linkStart);

		// 右边
		for (int i = 0; i < ht; i++) {
			float linkMid = outRight - mdr;
			path.lineTo(linkMid, linkStart + dlnw);
			path.quadTo(outRight, linkStart + lnw, linkMid, linkStart + lnwMid);
			float linkInner = outRight - bdr;
			path.lineTo(linkInner, linkStart + lnws);
			path.lineTo(linkMid, linkStart + lnwp);
			path.quadTo(outRight, linkStart + lnws2, linkMid, linkStart + lnws2Mid);
			path.lineTo(linkInner, linkStart + lnws3);
			float sagX = right - sag;
			float next = linkStart + ds3;
			path.cubicTo(sagX, linkStart + ds1, sagX, linkStart + ds2, rightInner, next);
			linkStart = next;
		}
		float rightLinkMid = outRight - mdr;
		path.lineTo(rightLinkMid, linkStart + dlnw);
		path.quadTo(outRight, linkStart + lnw, rightLinkMid, linkStart + lnwMid);
		float rightLinkInner = outRight - bdr;
		path.lineTo(rightLinkInner, linkStart + lnws);
		path.lineTo(rightLinkMid, linkStart + lnwp);
		path.quadTo(outRight, linkStart + lnws2, rightLinkMid, linkStart + lnws2Mid);
		path.lineTo(rightLinkInner, linkStart + lnws3);

		// 右下corner
		float bottomCtrl = bottom - cornerCtrl;
		float bottomLel = bottom - lel;
		path.quadTo(rightNser, bottomCtrl, rightSer, bottomLel);
		float bottomInner = bottom - bdr;
		path.lineTo(rightInner, bottomInner);
		float bottomSer = bottom - ser;
		path.lineTo(rightLel, bottomSer);
		float bottomNser = bottom - nser;
		float bottomX = right - cornerLen;
		path.quadTo(rightCtrl, bottomNser, bottomX, bottomInner);

		// 下边
		for (int i = 0; i < vc; i++) {
			float linkMid = outBottom - mdr;
			path.lineTo(bottomX - dlnw, linkMid);
			path.quadTo(bottomX - lnw, outBottom, bottomX - lnwMid, linkMid);
			float linkInner = outBottom - bdr;
			path.lineTo(bottomX - lnws, linkInner);
			path.lineTo(bottomX - lnwp, linkMid);
			path.quadTo(bottomX - lnws2, outBottom, bottomX - lnws2Mid, linkMid);
			path.lineTo(bottomX - lnws3, linkInner);
			float ctrl1X = bottomX - dv1;
			float sagY = bottom - sag;
			float ctrl2X = bottomX - dv2;
			bottomX -= dv3;
			path.cubicTo(ctrl1X, sagY, ctrl2X, sagY, bottomX, bottomInner);
		}
		float bottomLinkMid = outBottom - mdr;
		path.lineTo(bottomX - dlnw, bottomLinkMid);
		path.quadTo(bottomX - lnw, outBottom, bottomX - lnwMid, bottomLinkMid);
		float bottomLinkInner = outBottom - bdr;
		path.lineTo(bottomX - lnws, bottomLinkInner);
		path.lineTo(bottomX - lnwp, bottomLinkMid);
		path.quadTo(bottomX - lnws2, outBottom, bottomX - lnws2Mid, bottomLinkMid);
		path.lineTo(bottomX - lnws3, bottomLinkInner);

		// 左下corner
		path.quadTo(nearCtrl, bottomNser, nearLel, bottomSer);
		path.lineTo(inner, bottomInner);
		path.lineTo(nearSer, bottomLel);
		float leftY = bottom - cornerLen;
		path.quadTo(nearNser, bottomCtrl, inner, leftY);

		// 左边
		for (int i = 0; i < ht; i++) {
			path.lineTo(nearLinkMid, leftY - dlnw);
			path.quadTo(outStart, leftY - lnw, nearLinkMid, leftY - lnwMid);
			path.lineTo(nearLinkInner, leftY - lnws);
			path.lineTo(nearLinkMid, leftY - lnwp);
			path.quadTo(outStart, leftY - lnws2, nearLinkMid, leftY - lnws2Mid);
			path.lineTo(nearLinkInner, leftY - lnws3);
			float sagX = edge + sag;
			float ctrl1Y = leftY - ds1;
			float ctrl2Y = leftY - ds2;
			leftY -= ds3;
			path.cubicTo(sagX, ctrl1Y, sagX, ctrl2Y, inner, leftY);
		}
		path.lineTo(nearLinkMid, leftY - dlnw);
		path.quadTo(outStart, leftY - lnw, nearLinkMid, leftY - lnwMid);
		path.lineTo(nearLinkInner, leftY - lnws);
		path.lineTo(nearLinkMid, leftY - lnwp);
		path.quadTo(outStart, leftY - lnws2, nearLinkMid, leftY - lnws2Mid);
		path.lineTo(nearLinkInner, leftY - lnws3);
		// Ends at the corner's second tip; close() draws the short line back to the starting inner
		// point.
		path.quadTo(nearNser, nearCtrl, nearSer, nearLel);

		path.close();
		return path;
	}

	@Override
	public IconDrawable createPainter() {
		return new ChainIconShape();
	}

	/**
	 * Draws the frame's top-left corner as an L shape sized from iconSize.
	 */
	static final class ChainIconShape extends PathShape.PathPainter {
		public ChainIconShape() {}

		@Override
		public final void updateShape() {
			final float rtL = 0.13f * iconSize;
			final float rtT = 0.13f * iconSize;
			final float rtR = 0.87f * iconSize;
			final float rtB = 0.87f * iconSize;
			final float rtW = rtR - rtL;
			// With iconSize 100: rtW=74 and innerL=innerT=13+17.76=30.76.
			final float innerOffset = 0.24f * rtW;
			final float innerL = rtL + innerOffset;
			final float innerT = innerOffset + rtT;

			final float bdr = iconSize * 0.07f;
			final float inset = bdr - bdr;
			final float outl = rtL + inset;
			final float outt = inset + rtT;
			final float lnw = 0.55f * bdr;
			final float cornerLen = 3.0f * bdr;
			final float lt = bdr * 1f;
			final float cornerCtrl = 0.8f * cornerLen;
			final float tt = 0.1f * bdr;
			final float ct = -0.1f * bdr;
			final float dlnw = lnw * 0.5f;
			final float lnwRest = lnw - dlnw;
			final float mdr = 0.5f * bdr;
			final float lnwMid = lnw + lnwRest;
			final float lnws = lnw + lnw;
			final float lnwp = lnws + dlnw;
			final float lnws2 = lnws + lnw;
			final float lnws2Mid = lnws2 + lnwRest;
			final float lnws3 = lnws2 + lnw;

			//两组链节之间的空隙
			final float gap = rtW - cornerLen - 6.0f * lnw;
			// The joining curve spans the whole gap with control points at 30% and 70% of it; with
			// iconSize 100, bdr=7, lnw=3.85 and gap=74-21-23.1=29.9.
			final float inl = 0.3f * gap;
			final float ink = 0.7f * gap;
			final float ci = gap * 1f;
			final float av0r = -0.27f * bdr;

			// Created once, then reset on later calls so the same object is reused.
			path = path != null ? path : new Path();
			path.reset();

			// 左上corner
			final float innerX = rtL + bdr;
			final float innerY = rtT + bdr;
			path.moveTo(innerX, innerY);
			path.lineTo(rtL + lt, rtT + tt);
			final float x = cornerLen + rtL;
			path.quadTo(rtL + cornerCtrl, rtT + ct, x, innerY);

			// 上
			final float topMid = outt + mdr;
			path.lineTo(x + dlnw, topMid);
			path.quadTo(x + lnw, outt, x + lnwMid, topMid);
			final float topInner = outt + bdr;
			path.lineTo(x + lnws, topInner);
			path.lineTo(x + lnwp, topMid);
			path.quadTo(x + lnws2, outt, x + lnws2Mid, topMid);
			final float linkEnd = x + lnws3;
			path.lineTo(linkEnd, topInner);
			final float sagY = rtT + av0r;
			final float nextX = linkEnd + ci;
			path.cubicTo(linkEnd + inl, sagY, linkEnd + ink, sagY, nextX, innerY);
			path.lineTo(nextX + dlnw, topMid);
			path.quadTo(nextX + lnw, outt, nextX + lnwMid, topMid);
			path.lineTo(rtR, topInner);

			// 内框
			path.lineTo(rtR, innerT);
			path.lineTo(innerL, innerT);
			path.lineTo(innerL, rtB);

			// 左
			final float leftInner = outl + bdr;
			path.lineTo(leftInner, rtB);
			final float leftMid = outl + mdr;
			path.lineTo(leftMid, rtB - dlnw);
			path.quadTo(outl, rtB - lnw, leftMid, rtB - lnwMid);
			final float linkEndY = rtB - lnws;
			path.lineTo(leftInner, linkEndY);
			final float sagX = rtL + av0r;
			final float nextY = linkEndY - ci;
			path.cubicTo(sagX, linkEndY - inl, sagX, linkEndY - ink, innerX, nextY);
			path.lineTo(leftMid, nextY - dlnw);
			path.quadTo(outl, nextY - lnw, leftMid, nextY - lnwMid);
			path.lineTo(leftInner, nextY - lnws);
			path.lineTo(leftMid, nextY - lnwp);
			path.quadTo(outl, nextY - lnws2, leftMid, nextY - lnws2Mid);
			path.lineTo(leftInner, nextY - lnws3);
			path.quadTo(rtL + ct, rtT + cornerCtrl, rtL + tt, rtT + lt);

			path.close();

			bounds = bounds != null ? bounds : new RectF();
			// Bounds cover only the inner square the L shape leaves open.
			bounds.set(innerL, innerT, rtR, rtB);
		}
	}

}
