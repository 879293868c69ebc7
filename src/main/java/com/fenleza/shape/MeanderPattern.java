/*
 * Builds a closed outline of a rectangle inset from the view edges, with square notches of depth
 * lineWidth cut inward at even spacing along each side. createPath sizes a step per axis so that a
 * whole number of notch periods plus one end gap fills each side exactly. It then walks the sides
 * clockwise from the top-left corner, with bottom and left running in reverse. getPaddingRatio
 * sets the notch depth. The nested painter draws a fixed preview in iconSize fractions.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class MeanderPattern extends PathShape
{
	/**
	 * Fixed L-shaped preview: a top band and a left band, each with two rectangular notches 0.07
	 * of iconSize deep, meeting in the corner square at 0.14.
	 */
	static final class MeanderPathPreview extends PathPainter
	{
		@Override public void updateShape ()
		{
			path = (path != null) ? path : new Path ();

			path.reset ();

			path.moveTo (0.140f * iconSize, 0.140f * iconSize);//1.
			path.lineTo (0.346f * iconSize, 0.140f * iconSize);//2.-3.
			path.lineTo (0.346f * iconSize, 0.210f * iconSize);
			path.lineTo (0.449f * iconSize, 0.210f * iconSize);//4.-6.
			path.lineTo (0.449f * iconSize, 0.140f * iconSize);
			path.lineTo (0.654f * iconSize, 0.140f * iconSize);//7.-9.
			path.lineTo (0.654f * iconSize, 0.210f * iconSize);
			path.lineTo (0.757f * iconSize, 0.210f * iconSize);//10.-12.
			path.lineTo (0.757f * iconSize, 0.140f * iconSize);
			path.lineTo (0.860f * iconSize, 0.140f * iconSize);//13.-14.
			path.lineTo (0.860f * iconSize, 0.320f * iconSize);
			path.lineTo (0.320f * iconSize, 0.320f * iconSize);//15.-16.
			path.lineTo (0.320f * iconSize, 0.860f * iconSize);
			path.lineTo (0.140f * iconSize, 0.860f * iconSize);//17.-19.
			path.lineTo (0.140f * iconSize, 0.757f * iconSize);
			path.lineTo (0.210f * iconSize, 0.757f * iconSize);//20.-22.
			path.lineTo (0.210f * iconSize, 0.654f * iconSize);
			path.lineTo (0.140f * iconSize, 0.654f * iconSize);//23.-25.
			path.lineTo (0.140f * iconSize, 0.449f * iconSize);
			path.lineTo (0.210f * iconSize, 0.449f * iconSize);//26.-28.
			path.lineTo (0.210f * iconSize, 0.346f * iconSize);
			path.lineTo (0.140f * iconSize, 0.346f * iconSize);//29.-31.
			path.close ();//29.-1.

			bounds = (bounds != null) ? bounds : new RectF ();
			// bounds covers the square inside the L, from its inner edges at 0.32 to 0.86.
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
		// For a 1000x1000 view: edgePadding is 10 and lineWidth (24-10)*0.8 = 11.2, which is also
		// the notch depth.
		lineWidth *= 0.8f;

		//2.init shape properties
		float halfIW = lineWidth*1.3f;

		float widthForH = (float) width - edgePadding*2;
		// A notch period is 3.5*halfIW, with 2*halfIW held back, and the count is truncated toward
		// zero. For 1000x1000, halfIW is 14.56, widthForH 980, and (980-29.12)/50.96 gives 18.
		int hLineNumber = (int)((widthForH - halfIW*2.0f)/(halfIW*3.5f));

		float heightForV = (float) height - edgePadding*2;
		int vLineNumber = (int)((heightForV - halfIW*2.0f)/(halfIW*3.5f));

		//each notch takes 3.5 steps, the remaining space at the corners 2.5 steps
		float hWidthStep = widthForH / (hLineNumber*3.5f + 2.5f);
		float vHeightStep = heightForV / (vLineNumber*3.5f + 2.5f);

		float spaceWidth_w = hWidthStep*2.5f, spaceWidth_v = vHeightStep*2.5f;
		float periodW = hWidthStep*3.5f, periodV = vHeightStep*3.5f;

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
		wL = minWidth;
		// Each period is a 2.5-step gap on the edge, then a notch one step wide; after n periods
		// wL is minWidth + 3.5n steps, leaving exactly one 2.5-step gap before maxWidth.
		for (int i=0; i<hLineNumber; i++)
		{
			//a notch of one step pointing inwards after the space
			float notchW = wL + spaceWidth_w;
			path.lineTo(notchW, minHeight);
			hL = minHeight + lineWidth;
			path.lineTo(notchW, hL);
			wL += periodW;
			path.lineTo(wL, hL);
			path.lineTo(wL, minHeight);
		}
		path.lineTo(maxWidth, minHeight);//top-right corner

		//1b.right, from the top-right corner to the bottom-right corner
		hL = minHeight;
		// Steps here come from vHeightStep, so on a non-square view the notches on the vertical
		// sides differ in size from those on the top and bottom.
		for (int i=0; i<vLineNumber; i++)
		{
			float notchH = hL + spaceWidth_v;
			path.lineTo(maxWidth, notchH);
			wL = maxWidth - lineWidth;
			path.lineTo(wL, notchH);
			hL += periodV;
			path.lineTo(wL, hL);
			path.lineTo(maxWidth, hL);
		}
		path.lineTo(maxWidth, maxHeight);//bottom-right corner

		//1c.bottom, from the bottom-right corner going to the bottom-left corner
		wL = maxWidth;
		// Bottom mirrors the top from the right, so each notch rises by lineWidth toward the
		// centre.
		for (int i=0; i<hLineNumber; i++)
		{
			float notchW = wL - spaceWidth_w;
			path.lineTo(notchW, maxHeight);
			hL = maxHeight - lineWidth;
			path.lineTo(notchW, hL);
			wL -= periodW;
			path.lineTo(wL, hL);
			path.lineTo(wL, maxHeight);
		}
		path.lineTo(minWidth, maxHeight);//bottom-left corner

		//1d.left, from the bottom-left corner to the top-left corner
		hL = maxHeight;
		// The last notch ends 2.5 steps below minHeight, and close draws that final gap up to the
		// start.
		for (int i=0; i<vLineNumber; i++)
		{
			float notchH = hL - spaceWidth_v;
			path.lineTo(minWidth, notchH);
			wL = minWidth + lineWidth;
			path.lineTo(wL, notchH);
			hL -= periodV;
			path.lineTo(wL, hL);
			path.lineTo(minWidth, hL);
		}

		path.close();

		return path;
	}

	@Override
	public IconDrawable createPainter () { return new MeanderPathPreview (); }

	@Override
	public int getKind () { return 110; }

	@Override
	public boolean isCurved () { return true; }

	/**
	 * The notch depth comes out as line*(0.024-0.01)*0.8, or 1.12% of the shorter side.
	 */
	@Override
	public float getPaddingRatio () { return 0.024f; }
}
