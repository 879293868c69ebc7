/*
 * Builds a closed outline of a rectangle inset from the view edges, with a row of triangular teeth
 * on each side that alternate between the edge and a line lineWidth inside it. createPath fits a
 * whole number of teeth to each side between two slanted corner ramps. It then walks the outline
 * clockwise from the top-left corner, with bottom and left mirrored. The nested painter draws a
 * fixed preview in iconSize fractions.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class ZigzagPattern extends PathShape
{
	/**
	 * L-shaped preview whose top and left bands zigzag between the edge at 0.14 and an inner line
	 * at 0.22, with three inward points on each.
	 */
	static final class ZigzagPathPreview extends PathPainter
	{
		@Override public void updateShape ()
		{
			path = (path != null) ? path : new Path ();

			path.reset ();

			path.moveTo (0.140f * iconSize, 0.140f * iconSize);//1.
			path.lineTo (0.255f * iconSize, 0.140f * iconSize);//2.
			path.lineTo (0.360f * iconSize, 0.220f * iconSize);//3.
			path.lineTo (0.460f * iconSize, 0.140f * iconSize);//4.
			path.lineTo (0.560f * iconSize, 0.220f * iconSize);//5.
			path.lineTo (0.660f * iconSize, 0.140f * iconSize);//6.
			path.lineTo (0.760f * iconSize, 0.220f * iconSize);//7.
			path.lineTo (0.860f * iconSize, 0.140f * iconSize);//8.
			path.lineTo (0.860f * iconSize, 0.320f * iconSize);//9.-10.
			path.lineTo (0.320f * iconSize, 0.320f * iconSize);//11.
			path.lineTo (0.320f * iconSize, 0.860f * iconSize);//12.
			path.lineTo (0.140f * iconSize, 0.860f * iconSize);//13.-14.
			path.lineTo (0.220f * iconSize, 0.760f * iconSize);//15.
			path.lineTo (0.140f * iconSize, 0.660f * iconSize);//16.
			path.lineTo (0.220f * iconSize, 0.560f * iconSize);//17.
			path.lineTo (0.140f * iconSize, 0.460f * iconSize);//18.
			path.lineTo (0.220f * iconSize, 0.360f * iconSize);//19.
			path.lineTo (0.140f * iconSize, 0.255f * iconSize);//20.-21.
			path.close ();//21.-1.

			bounds = (bounds != null) ? bounds : new RectF ();
			// bounds covers the square inside the L, from 0.32 to 0.86.
			bounds.set (0.320f * iconSize, 0.320f * iconSize, 0.860f * iconSize, 0.860f * iconSize);
		}
	}

//about path
	@Override public Path createPath (int width, int height)
	{
		//1.calculate padding
		int line;
		if (width >= height)
		{
			line = height;
		}
		else
		{
			line = width;
		}
		float paddingRatio = 0.01f;
		float edgePadding = line*paddingRatio;

		float lineWidth = line*getPaddingRatio()-edgePadding;
		// For 1000x1000, edgePadding is 10 and lineWidth (24-10)*0.8 = 11.2, the depth of every
		// tooth.
		lineWidth *= 0.8f;

		//2.init shape properties
		float halfIW = lineWidth*2.4f;
		// oneIW is the whole corner allowance per side, three lineWidths at each end, matching
		// cornerDelta.
		float oneIW = lineWidth*6.0f;

		float widthForH = (float) width - edgePadding*2 - oneIW;
		// Truncated toward zero; for 1000x1000, widthForH is 912.8 and 912.8/26.88 gives 33 teeth.
		int hLineNumber = (int)(widthForH/halfIW);

		float heightForV = (float) height - edgePadding*2 - oneIW;
		int vLineNumber = (int)(heightForV/halfIW);

		//every zigzag tooth is made of two halves
		float halfIW_w = widthForH / (hLineNumber*2), halfIW_v = heightForV / (vLineNumber*2);
		float oneIW_w = halfIW_w + halfIW_w, oneIW_v = halfIW_v + halfIW_v;

		//the length from a corner to the first and the last tooth
		float xDelta = lineWidth*1.5f;
		// Each side follows the edge for xDelta from the corner (16.8 in the example), then slants
		// inward to the first valley at cornerDelta (33.6).
		float cornerDelta = lineWidth*3.0f;

		//3.init path positions
		float maxWidth = (float) width - edgePadding;
		float maxHeight = (float) height - edgePadding;
		float minWidth = edgePadding;
		float minHeight = edgePadding;

		float wL, hL;

		Path path = new Path();
		//0.move to start position
		path.moveTo(minWidth, minHeight);
		//then draw each line

		//1a.top, from left-top corner of the shape to right-top corner
		path.lineTo(minWidth + xDelta, minHeight);
		wL = minWidth + cornerDelta;
		float topInner = minHeight + lineWidth;
		path.lineTo(wL, topInner);
		// Each pass climbs to the edge half a tooth on and drops back to topInner a full tooth on;
		// after n teeth wL is minWidth + cornerDelta + widthForH, which is maxWidth - cornerDelta,
		// 956.4 in the example.
		for (int i=0; i<hLineNumber; i++)
		{
			path.lineTo(wL + halfIW_w, minHeight);
			wL += oneIW_w;
			path.lineTo(wL, topInner);
		}
		// Mirror of the opening ramp: up to the edge xDelta past the last valley, then straight to
		// the corner.
		path.lineTo(wL + xDelta, minHeight);
		path.lineTo(maxWidth, minHeight);

		//1b.right, from the top-right corner to the bottom-right corner
		path.lineTo(maxWidth, minHeight + xDelta);
		// Vertical teeth use halfIW_v, so on a non-square view they differ in size from the
		// horizontal ones.
		float rightInner = maxWidth - lineWidth;
		hL = minHeight + cornerDelta;
		path.lineTo(rightInner, hL);
		for (int i=0; i<vLineNumber; i++)
		{
			path.lineTo(maxWidth, hL + halfIW_v);
			hL += oneIW_v;
			path.lineTo(rightInner, hL);
		}
		path.lineTo(maxWidth, hL + xDelta);
		path.lineTo(maxWidth, maxHeight);

		//1c.bottom, from the bottom-right corner going to the bottom-left corner
		path.lineTo(maxWidth - xDelta, maxHeight);
		wL = maxWidth - cornerDelta;
		float bottomInner = maxHeight - lineWidth;
		path.lineTo(wL, bottomInner);
		for (int i=0; i<hLineNumber; i++)
		{
			path.lineTo(wL - halfIW_w, maxHeight);
			wL -= oneIW_w;
			path.lineTo(wL, bottomInner);
		}
		path.lineTo(wL - xDelta, maxHeight);
		path.lineTo(minWidth, maxHeight);

		//1d.left, from the bottom-left corner to the top-left corner
		path.lineTo(minWidth, maxHeight - xDelta);
		hL = maxHeight - cornerDelta;
		// topInner serves as the left inner x, which holds because minWidth equals minHeight.
		path.lineTo(topInner, hL);
		for (int i=0; i<vLineNumber; i++)
		{
			path.lineTo(minWidth, hL - halfIW_v);
			hL -= oneIW_v;
			path.lineTo(topInner, hL);
		}
		// The last ramp ends xDelta above the top valley, and close runs the final edge up to the
		// start.
		path.lineTo(minWidth, hL - xDelta);

		path.close();

		return path;
	}

	@Override
	public IconDrawable createPainter () { return new ZigzagPathPreview (); }

	@Override
	public int getKind () { return 111; }

	@Override
	public boolean isCurved () { return true; }

	/**
	 * createPath turns this into lineWidth = line*(0.024-0.01)*0.8.
	 */
	@Override
	public float getPaddingRatio () { return 0.024f; };
}
