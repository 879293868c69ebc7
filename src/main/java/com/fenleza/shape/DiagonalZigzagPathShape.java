/*
 * Builds a rectangular frame outline with a repeating zigzag motif on all four edges, and a fixed
 * L-shaped preview of one corner for icons. createPath scales every feature from the shorter side
 * of the w×h area. It counts how many whole motif units fit on each edge and stretches the flat
 * runs so those units exactly fill the space between two corner pieces. The outline is traced
 * clockwise from the top-left corner, and each edge repeats the top one rotated. createPainter
 * returns a new DiagonalZigzagIconFactory, whose updateShape rebuilds its path and bounds from
 * iconSize on every call.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class DiagonalZigzagPathShape extends PathShape {
	@Override
	public int getKind() {
		return 106;
	}

	@Override
	public boolean isCurved() {
		return true;
	}
	
	@Override
	public float getPaddingRatio() {
		return 0.024f;
	}
	
	//create path
	@Override
	public Path createPath(int w, int h) {
		// Scaling from the shorter side keeps the motif size the same on wide or tall areas; e.g.
		// w=1000, h=500 gives baseSize 500, paddingH 5 and A = 500 × 0.014 × 0.8 = 5.6.
		final float baseSize = w >= h ? h : w;
		final float paddingH = baseSize * 0.01f;
		final float shrink = baseSize * getPaddingRatio() - paddingH;
		
		//depth of the motif
		final float A = shrink * 0.8f;
		final float cornerA = 2.5f * A;
		final float cornerB = 1.2f * A;
		final float corner = cornerA + cornerB;
		final float slant = A * 0.9f;
		final float slant2 = slant + slant;
		// depth is zero, so every ridge point lies on the outer line; a nonzero factor would stop
		// the ridges that many A short of it.
		final float depth = 0.0f * A;
		// Minimum unit length is four slants of 0.9A plus 8A of flat, i.e. 11.6A (64.96 when A =
		// 5.6).
		final float unitMin = slant * 4.0f + A * 4.0f * 2.0f;
		final float maxX = w - paddingH;
		//number of motif units that fit along each edge
		final float spanH = w - paddingH * 2.0f - 2.0f * corner;
		// Truncation keeps only whole units; in the example spanH = 1000 − 10 − 41.44 = 948.56,
		// which gives 14 units.
		final int UnitsH = (int) (spanH / unitMin);
		final float spanV = h - paddingH * 2.0f - 2.0f * corner;
		final int UnitsV = (int) (spanV / unitMin);
		//flat parts, stretched to fill the edge
		final float stepX = (spanH - UnitsH * A * 0.9f * 4.0f) / (UnitsH * 2);
		final float stepY = (spanV - UnitsV * A * 0.9f * 4.0f) / (UnitsV * 2);
		final float stepX2 = stepX + stepX;
		final float stepY2 = stepY + stepY;
		final float maxY = h - paddingH;
		final float origin = paddingH;
		
		Path path = new Path();
		//top edge
		path.moveTo(origin, origin);
		final float cornerEnd = origin + cornerA;
		path.lineTo(cornerEnd, origin);
		final float start = origin + corner;
		final float inset = origin + A;
		path.lineTo(start, inset);
		final float ridge = origin + depth;
		float x = start;
		// One unit rises to a ridge, returns to the inset, reaches the outer line at mid-flat,
		// returns, rises to a second ridge and drops to the inset, advancing 4 slants + 2 stepX2
		// in all.
		for (int i = 0; i < UnitsH; i++) {
			path.lineTo(x + slant, ridge);
			final float x1 = x + slant2;
			path.lineTo(x1, inset);
			path.lineTo(x1 + stepX, origin);
			final float x2 = x1 + stepX2;
			path.lineTo(x2, inset);
			path.lineTo(x2 + slant, ridge);
			x = x2 + slant2;
			path.lineTo(x, inset);
		}
		// This mirrors the opening corner: x is now maxX − corner, so the point lands at maxX −
		// cornerA.
		path.lineTo(x + cornerB, origin);
		//right edge
		path.lineTo(maxX, origin);
		path.lineTo(maxX, cornerEnd);
		final float insetRight = maxX - A;
		path.lineTo(insetRight, start);
		final float ridgeRight = maxX - depth;
		float y = start;
		for (int j = 0; j < UnitsV; j++) {
			path.lineTo(ridgeRight, y + slant);
			final float y1 = y + slant2;
			path.lineTo(insetRight, y1);
			path.lineTo(maxX, y1 + stepY);
			final float y2 = y1 + stepY2;
			path.lineTo(insetRight, y2);
			path.lineTo(ridgeRight, y2 + slant);
			y = y2 + slant2;
			path.lineTo(insetRight, y);
		}
		path.lineTo(maxX, y + cornerB);
		//bottom edge
		path.lineTo(maxX, maxY);
		path.lineTo(maxX - cornerA, maxY);
		x = maxX - corner;
		final float insetBottom = maxY - A;
		path.lineTo(x, insetBottom);
		final float ridgeBottom = maxY - depth;
		for (int k = 0; k < UnitsH; k++) {
			path.lineTo(x - slant, ridgeBottom);
			final float x1 = x - slant2;
			path.lineTo(x1, insetBottom);
			path.lineTo(x1 - stepX, maxY);
			final float x2 = x1 - stepX2;
			path.lineTo(x2, insetBottom);
			path.lineTo(x2 - slant, ridgeBottom);
			x = x2 - slant2;
			path.lineTo(x, insetBottom);
		}
		path.lineTo(x - cornerB, maxY);
		//left edge
		path.lineTo(origin, maxY);
		path.lineTo(origin, maxY - cornerA);
		y = maxY - corner;
		path.lineTo(inset, y);
		for (int l = 0; l < UnitsV; l++) {
			path.lineTo(ridge, y - slant);
			final float y1 = y - slant2;
			path.lineTo(inset, y1);
			path.lineTo(origin, y1 - stepY);
			final float y2 = y1 - stepY2;
			path.lineTo(inset, y2);
			path.lineTo(ridge, y2 - slant);
			y = y2 - slant2;
			path.lineTo(inset, y);
		}
		path.lineTo(origin, y - cornerB);
		//(close)
		path.close();
		return path;
	}
	
	//create painter
	@Override
	public IconDrawable createPainter() {
		return new DiagonalZigzagIconFactory();
	}
	
	/*
	 * DiagonalZigzagIconFactory class
	 */
	static final class DiagonalZigzagIconFactory extends PathPainter {
		//create path
		@Override
		public void updateShape() {
			// Draws an L-shaped corner of the frame in a box inset 13% of iconSize, with a band
			// 24% of the box width thick; iconSize 100 gives width 74 and band 17.76.
			final float originX = iconSize * 0.13f;
			final float originY = iconSize * 0.13f;
			//
			final float maxX = iconSize * 0.87f;
			final float maxY = iconSize * 0.87f;
			//
			final float width = maxX - originX;
			final float band = 0.24f * width;
			final float innerX = originX + band;
			final float innerY = band + originY;
			//
			final float A = iconSize * 0.06f;
			final float wideA = 1.1f * A;
			// A0 is −0.1A, so the quadratic control points sit slightly outside the outer edges
			// and each notch curve bows outward.
			final float A0 = A - wideA;
			final float curveX = originX + A0;
			final float curveY = A0 + originY;
			//
			final float B = A * 2.0f;
			final float B0 = B + wideA;
			final float B2 = 0.8f * A;
			final float B3 = B2 * 0.5f;
			final float B4 = B2 - B3;
			final float B5 = 0.5f * wideA;
			//
			final float C = (width - B0 - 4.0f * B2) / 2.0f;
			//offsets along the top edge
			final float D0 = B0 + B3;
			final float D1 = B0 + B2;
			final float D2 = D1 + B4;
			final float D3 = D1 + B2;
			final float D4 = D3 + C;
			final float D5 = D4 + C;
			final float D6 = D5 + B3;
			final float D7 = D5 + B2;
			final float D8 = D7 + B4;
			//offsets up the left edge
			final float E1 = B2 + B4;
			final float E2 = B2 + B2;
			final float E3 = E2 + C;
			final float E4 = E3 + C;
			final float E5 = E4 + B3;
			final float E6 = E4 + B2;
			final float E7 = E6 + B4;
			final float E8 = E6 + B2;
			final float E9 = E8 + wideA;
			//
			path = path != null ? path : new Path();
			path.reset();
			//
			path.moveTo(originX, originY);
			path.lineTo(B + originX, originY);
			final float toothY = originY + A;
			path.lineTo(B0 + originX, toothY);
			final float curveEndY = curveY + B5;
			path.lineTo(D0 + originX, curveEndY);
			path.quadTo(originX + D1, curveY, originX + D2, curveEndY);
			path.lineTo(originX + D3, toothY);
			path.lineTo(originX + D4, originY);
			path.lineTo(originX + D5, toothY);
			path.lineTo(originX + D6, curveEndY);
			path.quadTo(originX + D7, curveY, originX + D8, curveEndY);
			path.lineTo(maxX, toothY);
			path.lineTo(maxX, innerY);
			path.lineTo(innerX, innerY);
			path.lineTo(innerX, maxY);
			final float toothX = A + originX;
			path.lineTo(toothX, maxY);
			final float curveEndX = curveX + B5;
			path.lineTo(curveEndX, maxY - B3);
			path.quadTo(curveX, maxY - B2, curveEndX, maxY - E1);
			path.lineTo(toothX, maxY - E2);
			path.lineTo(originX, maxY - E3);
			path.lineTo(toothX, maxY - E4);
			path.lineTo(curveEndX, maxY - E5);
			path.quadTo(curveX, maxY - E6, curveEndX, maxY - E7);
			path.lineTo(toothX, maxY - E8);
			path.lineTo(originX, maxY - E9);
			//
			path.close();
			
			// bounds is the square left uncovered by the L, from its inner corner to the far
			// corner of the box.
			bounds = bounds != null ? bounds : new RectF();
			bounds.set(innerX, innerY, maxX, maxY);
		}
	}
}
