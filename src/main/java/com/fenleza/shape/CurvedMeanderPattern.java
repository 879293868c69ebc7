/*
 * Builds a closed outline of a rectangle inset from the view edges, whose sides mostly run a
 * little inside the edge and rise into a row of cubic bumps, each followed by a flat turn.
 * createPath sizes the bumps from the view's width and height and walks the outline clockwise from
 * the top-left corner: top, right, bottom, then left, each side mirroring the top. getPaddingRatio
 * sets how far inside the edge the sides run. The nested painter draws a fixed preview in
 * fractions of iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class CurvedMeanderPattern extends PathShape
{
	/**
	 * Draws an L-shaped sample, a top band and a left band, each with one bump and a rounded end;
	 * every coordinate is a fraction of iconSize, so the sample scales with it.
	 */
	static final class CurvedMeanderPathPreview extends PathPainter
	{
		@Override public void updateShape ()
		{
			// Reuses the existing Path and RectF between calls, and reset clears the old contour
			// before it is redrawn.
			path = (path != null) ? path : new Path ();

			path.reset ();

			path.moveTo (0.140f * iconSize, 0.140f * iconSize);//1.
			path.lineTo (0.344f * iconSize, 0.140f * iconSize);//2.
			path.lineTo (0.344f * iconSize, 0.235f * iconSize);//3.
			path.lineTo (0.452f * iconSize, 0.235f * iconSize);//4.
			path.cubicTo(0.464f * iconSize, 0.104f * iconSize, 0.644f * iconSize, 0.104f * iconSize, 0.656f * iconSize, 0.235f * iconSize);//5.
			path.lineTo (0.758f * iconSize, 0.235f * iconSize);//6.
			path.quadTo (0.764f * iconSize, 0.146f * iconSize, 0.860f * iconSize, 0.140f * iconSize);//7.-8.
			path.lineTo (0.860f * iconSize, 0.330f * iconSize);//9.
			path.lineTo (0.330f * iconSize, 0.330f * iconSize);//10.
			path.lineTo (0.330f * iconSize, 0.860f * iconSize);//11.-12.
			path.lineTo (0.140f * iconSize, 0.860f * iconSize);//13.
			path.quadTo (0.146f * iconSize, 0.764f * iconSize, 0.235f * iconSize, 0.758f * iconSize);//14.
			path.lineTo (0.235f * iconSize, 0.656f * iconSize);//15.
			path.cubicTo(0.104f * iconSize, 0.644f * iconSize, 0.104f * iconSize, 0.464f * iconSize, 0.235f * iconSize, 0.452f * iconSize);//16.
			path.lineTo (0.235f * iconSize, 0.344f * iconSize);//17.
			path.lineTo (0.140f * iconSize, 0.344f * iconSize);//18.-19.
			path.close ();

			bounds = (bounds != null) ? bounds : new RectF ();
			// The bounds are the square left inside the L, from its inner edges at 0.33 out to the
			// far corner at 0.86.
			bounds.set (0.330f * iconSize, 0.330f * iconSize, 0.860f * iconSize, 0.860f * iconSize);
		}
	}

//about path
	@Override public Path createPath (int width, int height)
	{
		//1.calculate padding
		int line;
		// line is the shorter side, so padding and inset scale with it and stay equal on all four
		// sides.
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

		// With the ratio 0.027, lineWidth is 1.7% of line; a 1000x1000 view gives edgePadding 10
		// and lineWidth 17, the numbers used below.
		float lineWidth = line*getPaddingRatio()-edgePadding;
		//how far the curves reach beyond the edge line
		float zigzagExtraWidth = -0.008f*line;
		// Negative, so the inner run sits 0.4% of line nearer the edge than lineWidth alone would
		// put it: innerMin is 10+17-4 = 23 in the example.
		float tmpDeta = -0.004f*line;

		//2.init shape properties
		float halfIW = lineWidth*2.0f;
		// spaceWidth is the straight stretch kept on the edge at each corner (42.5 in the
		// example), and turnWidth (17) is the rough flat run between curves.
		float spaceWidth = lineWidth*2.5f;
		float turnWidth = halfIW*0.5f;

		float widthForH = (float) width - edgePadding*2 - spaceWidth*2;
		// Truncated toward zero: each curve plus its turn needs 1.5*halfIW, and one extra turn is
		// held back. For 1000x1000, widthForH is 895 and (895-17)/51 gives 17 curves.
		int hLineNumber = (int)((widthForH-turnWidth)/(halfIW*1.5f));

		float heightForV = (float) height - edgePadding*2 - spaceWidth*2;
		int vLineNumber = (int)((heightForV-turnWidth)/(halfIW*1.5f));

		//each curve is followed by a turn of half its width, with one more turn before the first curve
		float halfIW_w = widthForH / (hLineNumber*1.5f + 0.5f);
		float halfIW_v = heightForV / (vLineNumber*1.5f + 0.5f);

		float turnWidthH = halfIW_w *0.5f, turnWidthV = halfIW_v *0.5f;

		// Control points sit one seventh of a curve's width in from each end, which rounds the
		// bumps.
		float rightTopRadiusW = halfIW_w/7.0f, rightTopRadiusV = halfIW_v/7.0f;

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
		float cornerMin = minWidth + spaceWidth;
		path.lineTo(cornerMin, minHeight);
		float innerMin = minHeight + lineWidth + tmpDeta;
		path.lineTo(cornerMin, innerMin);
		wL = cornerMin + turnWidthH;
		path.lineTo(wL, innerMin);
		for (int i=0; i<hLineNumber; i++)
		{
			// Controls at minHeight - 0.008*line pull each curve outward; its midpoint reaches
			// (innerMin + 3*hL)/4, 7.25 in the example, just past the edge at 10.
			hL = minHeight + zigzagExtraWidth;
			float endW = wL + halfIW_w;
			path.cubicTo(wL + rightTopRadiusW, hL, endW - rightTopRadiusW, hL, endW, innerMin);
			path.lineTo(endW + turnWidthH, innerMin);
			wL += halfIW_w + turnWidthH;
		}
		// wL has reached maxWidth - spaceWidth, so the outline returns to the edge one spaceWidth
		// from the corner, matching the start.
		path.lineTo(wL, minHeight);
		path.lineTo(maxWidth, minHeight);

		//1b.right, from the top-right corner to the bottom-right corner
		path.lineTo(maxWidth, cornerMin);
		float rightInner = maxWidth - lineWidth - tmpDeta;
		path.lineTo(rightInner, cornerMin);
		hL = cornerMin + turnWidthV;
		path.lineTo(rightInner, hL);
		for (int i=0; i<vLineNumber; i++)
		{
			// Mirror of the top with x and y swapped: controls lie beyond maxWidth and each curve
			// joins two rightInner points.
			wL = maxWidth - zigzagExtraWidth;
			float endH = hL + halfIW_v;
			path.cubicTo(wL, hL + rightTopRadiusV, wL, endH - rightTopRadiusV, rightInner, endH);
			path.lineTo(rightInner, endH + turnWidthV);
			hL += halfIW_v + turnWidthV;
		}
		path.lineTo(maxWidth, hL);
		path.lineTo(maxWidth, maxHeight);

		//1c.bottom, from the bottom-right corner going to the bottom-left corner
		float cornerMaxW = maxWidth - spaceWidth;
		path.lineTo(cornerMaxW, maxHeight);
		float bottomInner = maxHeight - lineWidth - tmpDeta;
		path.lineTo(cornerMaxW, bottomInner);
		// Bottom and left run in reverse, so offsets are subtracted and each loop ends one
		// spaceWidth from the next corner.
		wL = cornerMaxW - turnWidthH;
		path.lineTo(wL, bottomInner);
		for (int i=0; i<hLineNumber; i++)
		{
			hL = maxHeight - zigzagExtraWidth;
			float endW = wL - halfIW_w;
			path.cubicTo(wL - rightTopRadiusW, hL, endW + rightTopRadiusW, hL, endW, bottomInner);
			path.lineTo(endW - turnWidthH, bottomInner);
			wL -= halfIW_w + turnWidthH;
		}
		path.lineTo(wL, maxHeight);
		path.lineTo(minWidth, maxHeight);

		//1d.left, from the bottom-left corner to the top-left corner
		float cornerMaxH = maxHeight - spaceWidth;
		path.lineTo(minWidth, cornerMaxH);
		// innerMin serves as the left inner x, which holds because minWidth equals minHeight.
		path.lineTo(innerMin, cornerMaxH);
		hL = cornerMaxH - turnWidthV;
		path.lineTo(innerMin, hL);
		for (int i=0; i<vLineNumber; i++)
		{
			wL = minWidth + zigzagExtraWidth;
			float endH = hL - halfIW_v;
			path.cubicTo(wL, hL - rightTopRadiusV, wL, endH + rightTopRadiusV, innerMin, endH);
			path.lineTo(innerMin, endH - turnWidthV);
			hL -= halfIW_v + turnWidthV;
		}
		// hL is back at minHeight + spaceWidth, and close draws the last edge up to the start.
		path.lineTo(minWidth, hL);

		path.close();

		return path;
	}

	@Override
	public IconDrawable createPainter () { return new CurvedMeanderPathPreview (); }

	@Override
	public int getKind () { return 113; }

	@Override
	public boolean isCurved () { return true; }

	/**
	 * createPath subtracts the fixed 1% edge padding from this ratio, so the inner run is 1.7% of
	 * the shorter side in from the edge.
	 */
	@Override
	public float getPaddingRatio () { return 0.027f; }
}
