/*
 * Builds a rectangular frame outline with scalloped sides for a given width and height, plus a
 * small icon of its top-left corner. createPath sizes everything from the shorter side and starts
 * at the outer top-left point. It walks clockwise, drawing each side as a whole number of scallops
 * stretched to fill the space between two pointed corners. createPainter returns ScallopIconShape,
 * which refills its inherited path and bounds from fixed fractions of iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class ScallopFrameShape extends PathShape {

	@Override
	public int getKind() {
		return 103;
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
		float min = w >= h ? h : w;
		float edge = 0.01F * min;
		float bdr = (min * 0.024F - edge) * 0.8F;
		float fw = w;
		float edge2 = edge * 2.0F;
		float corners = 6.0F * bdr;
		//水平或垂直方向的可扩展空间
		float extW = fw - edge2 - corners;
		float scallopLen = bdr * 10.0F;
		// Fits whole scallops of nominal length 10bdr; unitX then stretches them so nw*10 units
		// cover extW. With w=h=1000: bdr=11.2, extW=912.8, nw=8, unitX=11.41, so each scallop is
		// 114.1 wide.
		int nw = (int) (extW / scallopLen);
		float fh = h;
		float extH = fh - edge2 - corners;
		int nh = (int) (extH / scallopLen);
		float unitX = extW / (nw * 10.0F);
		float unitY = extH / (nh * 10.0F);
		float x2 = unitX * 2.0F;
		float x35 = unitX * 3.5F;
		float x5 = unitX * 5.0F;
		float x65 = unitX * 6.5F;
		float x8 = unitX * 8.0F;
		float x10 = unitX * 10.0F;
		float y2 = unitY * 2.0F;
		float y35 = unitY * 3.5F;
		float y5 = unitY * 5.0F;
		float y65 = unitY * 6.5F;
		float y8 = 8.0F * unitY;
		float y10 = unitY * 10.0F;
		//控制点相对边线的偏移：负值向外，正值向内
		float outward = bdr * -1.5F;
		float firstOutward = bdr * -1.7F;
		float inward = bdr * 2.7F;
		// Neighbouring scallops meet 0.7bdr inside the edge. The last one on a side ends at the
		// inner line bdr in, where the corner curve starts.
		float joinInset = bdr * 0.7F;
		float right = fw - edge;
		float bottom = fh - edge;
		Path path = new Path();

		// 左上corner
		path.moveTo(edge, edge);
		float cornerLen = bdr * 3.0F;
		float scallopStart = edge + cornerLen;
		float cornerCtrl = bdr * 1.5F;
		float nearCtrl = edge + cornerCtrl;
		float inner = edge + bdr;
		path.quadTo(nearCtrl, edge, scallopStart, inner);

		// 上边
		float topX = scallopStart;
		// Each scallop is two cubics, touching the outer edge at its midpoint. The first leaves
		// the deeper corner point, so its first control reaches farther out (1.7bdr rather than
		// 1.5bdr). topX ends at right - 3bdr.
		for (int i = 0; i < nw; i++) {
			if (i == 0) {
				path.cubicTo(topX + x2, edge + firstOutward, topX + x35, edge + inward, topX + x5, edge);
			} else {
				path.cubicTo(topX + x2, edge + outward, topX + x35, edge + inward, topX + x5, edge);
			}
			if (i == nw - 1) {
				path.cubicTo(topX + x65, edge + inward, topX + x8, edge + outward, topX + x10, inner);
			} else {
				path.cubicTo(topX + x65, edge + inward, topX + x8, edge + outward, topX + x10, edge + joinInset);
			}
			topX += x10;
		}

		// 右上corner
		path.quadTo(topX + cornerCtrl, edge, right, edge);
		float rightInner = right - bdr;
		path.quadTo(right, nearCtrl, rightInner, scallopStart);

		// 右边
		for (int i = 0; i < nh; i++) {
			if (i == 0) {
				path.cubicTo(right - firstOutward, scallopStart + y2, right - inward, scallopStart + y35, right, scallopStart + y5);
			} else {
				path.cubicTo(right - outward, scallopStart + y2, right - inward, scallopStart + y35, right, scallopStart + y5);
			}
			if (i == nh - 1) {
				path.cubicTo(right - inward, scallopStart + y65, right - outward, scallopStart + y8, rightInner, scallopStart + y10);
			} else {
				path.cubicTo(right - inward, scallopStart + y65, right - outward, scallopStart + y8, right - joinInset, scallopStart + y10);
			}
			scallopStart += y10;
		}

		// 右下corner
		path.quadTo(right, scallopStart + cornerCtrl, right, bottom);
		float bottomX = right - cornerLen;
		float bottomInner = bottom - bdr;
		path.quadTo(right - cornerCtrl, bottom, bottomX, bottomInner);

		// 下边
		for (int i = 0; i < nw; i++) {
			if (i == 0) {
				path.cubicTo(bottomX - x2, bottom - firstOutward, bottomX - x35, bottom - inward, bottomX - x5, bottom);
			} else {
				path.cubicTo(bottomX - x2, bottom - outward, bottomX - x35, bottom - inward, bottomX - x5, bottom);
			}
			if (i == nw - 1) {
				path.cubicTo(bottomX - x65, bottom - inward, bottomX - x8, bottom - outward, bottomX - x10, bottomInner);
			} else {
				path.cubicTo(bottomX - x65, bottom - inward, bottomX - x8, bottom - outward, bottomX - x10, bottom - joinInset);
			}
			bottomX -= x10;
		}

		// 左下corner
		path.quadTo(bottomX - cornerCtrl, bottom, edge, bottom);
		float leftY = bottom - cornerLen;
		path.quadTo(edge, bottom - cornerCtrl, inner, leftY);

		// 左边
		for (int i = 0; i < nh; i++) {
			if (i == 0) {
				path.cubicTo(edge + firstOutward, leftY - y2, edge + inward, leftY - y35, edge, leftY - y5);
			} else {
				path.cubicTo(edge + outward, leftY - y2, edge + inward, leftY - y35, edge, leftY - y5);
			}
			if (i == nh - 1) {
				path.cubicTo(edge + inward, leftY - y65, edge + outward, leftY - y8, inner, leftY - y10);
			} else {
				path.cubicTo(edge + inward, leftY - y65, edge + outward, leftY - y8, edge + joinInset, leftY - y10);
			}
			leftY -= y10;
		}
		// leftY ends at edge + cornerLen, so this curve returns to (edge, edge) and close() adds
		// no visible segment.
		path.quadTo(edge, leftY - cornerCtrl, edge, edge);

		path.close();
		return path;
	}

	@Override
	public IconDrawable createPainter() {
		return new ScallopIconShape();
	}

	/**
	 * Draws the top-left corner as an L shape. The left arm repeats the top arm's points with x
	 * and y swapped, making the icon symmetric about its diagonal.
	 */
	static final class ScallopIconShape extends PathShape.PathPainter {
		public ScallopIconShape() {}

		@Override
		public final void updateShape() {
			final float rtT = 0.14f * iconSize;
			final float rtB = 0.86f * iconSize;
			final float rtL = 0.14f * iconSize;
			final float rtR = 0.86f * iconSize;

			path = path != null ? path : new Path();
			path.reset();

			// 左上corner
			path.moveTo(rtL, rtT);
			path.quadTo(
					iconSize * 0.2f,
					rtT,
					iconSize * 0.284f,
					iconSize * 0.2f);

			// 上
			path.lineTo(0.344f * iconSize, rtT);
			path.cubicTo(0.440f * iconSize, 0.122f * iconSize,
					0.512f * iconSize, 0.272f * iconSize,
					0.572f * iconSize, rtT);
			path.cubicTo(0.632f * iconSize, 0.272f * iconSize,
					0.704f * iconSize, 0.122f * iconSize,
					0.800f * iconSize, rtT);

			// 右上corner
			path.lineTo(rtR, 0.2f * iconSize);
			path.lineTo(rtR, 0.32f * iconSize);

			// 内框
			path.lineTo(0.32f * iconSize, 0.32f * iconSize);
			path.lineTo(0.32f * iconSize, rtB);

			// 左下corner
			path.lineTo(0.2f * iconSize, rtB);
			path.lineTo(rtL, 0.8f * iconSize);

			// 左
			path.cubicTo(0.122f * iconSize, 0.704f * iconSize,
					0.272f * iconSize, 0.632f * iconSize,
					rtL, 0.572f * iconSize);
			path.cubicTo(0.272f * iconSize, 0.512f * iconSize,
					0.122f * iconSize, 0.44f * iconSize,
					rtL, 0.344f * iconSize);

			path.lineTo(0.2f * iconSize, 0.284f * iconSize);
			path.quadTo(rtL, 0.2f * iconSize, rtL, rtT);

			path.close();

			// Bounds are the inner square the L shape leaves open.
			bounds = bounds != null ? bounds : new RectF();
			bounds.set(
					0.32f * iconSize,
					0.32f * iconSize,
					rtR,
					rtB);
		}
	}
}
