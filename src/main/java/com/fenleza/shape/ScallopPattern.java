/*
 * Builds a closed outline of a rectangle inset from the view edges, with a row of shallow cubic
 * scallops dipping inward along each side between straight corner runs. createPath fits a whole
 * number of scallops and half-width gaps to each side. It then walks the outline clockwise from
 * the top-left corner, with bottom and left mirrored. The nested painter draws a fixed preview in
 * iconSize fractions.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class ScallopPattern extends PathShape
{
	/**
	 * L-shaped preview with two scallops on the top band and two on the left; their controls at
	 * 0.26 make each dip reach 0.23 of iconSize at its midpoint.
	 */
	static final class ScallopPathPreview extends PathPainter
	{
		@Override public void updateShape ()
		{
			path = (path != null) ? path : new Path ();

			path.reset ();

			path.moveTo (0.140f * iconSize, 0.140f * iconSize);//1.
			path.lineTo (0.320f * iconSize, 0.140f * iconSize);//2.
			path.cubicTo(0.326f * iconSize, 0.260f * iconSize, 0.494f * iconSize, 0.260f * iconSize, 0.500f * iconSize, 0.140f * iconSize);//3.
			path.lineTo (0.590f * iconSize, 0.140f * iconSize);//4.
			path.cubicTo(0.596f * iconSize, 0.260f * iconSize, 0.764f * iconSize, 0.260f * iconSize, 0.770f * iconSize, 0.140f * iconSize);//5.
			path.lineTo (0.860f * iconSize, 0.140f * iconSize);//6.-7.
			path.lineTo (0.860f * iconSize, 0.320f * iconSize);//8.
			path.lineTo (0.320f * iconSize, 0.320f * iconSize);//9.
			path.lineTo (0.320f * iconSize, 0.860f * iconSize);//10.-11.
			path.lineTo (0.140f * iconSize, 0.860f * iconSize);//12.
			path.lineTo (0.140f * iconSize, 0.770f * iconSize);//13.
			path.cubicTo(0.260f * iconSize, 0.764f * iconSize, 0.260f * iconSize, 0.596f * iconSize, 0.140f * iconSize, 0.590f * iconSize);//14.
			path.lineTo (0.140f * iconSize, 0.500f * iconSize);//15.
			path.cubicTo(0.260f * iconSize, 0.494f * iconSize, 0.260f * iconSize, 0.326f * iconSize, 0.140f * iconSize, 0.320f * iconSize);//16.-17.
			path.close ();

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

		// With ratio 0.03, lineWidth is 2% of line; a 1000x1000 view gives edgePadding 10 and
		// lineWidth 20.
		float lineWidth = line*getPaddingRatio()-edgePadding;

		//2.init shape properties
		float halfIW = lineWidth/3.0f*5.0f;
		// oneIW is the straight run kept at each corner before the first scallop, 40 in the
		// example.
		float oneIW = lineWidth*2.0f;

		float widthForH = (float) width - edgePadding*2 - oneIW*2.0f;
		// A scallop plus its gap takes 1.5*halfIW and the final gap is not counted, hence the
		// added half; truncated toward zero. For 1000x1000, widthForH is 900 and (900+16.67)/50
		// gives 18.
		int hLineNumber = (int)((widthForH+0.5f*halfIW)/(halfIW*1.5f));

		float heightForV = (float) height - edgePadding*2 - oneIW*2.0f;
		int vLineNumber = (int)((heightForV+0.5f*halfIW)/(halfIW*1.5f));

		//each scallop is followed by a gap of half its width, except the last one
		float oneIW_w = widthForH / (hLineNumber*1.5f - 0.5f);
		float oneIW_v = heightForV / (vLineNumber*1.5f - 0.5f);

		float halfIW_w = oneIW_w*0.5f, halfIW_v = oneIW_v*0.5f;

		// Control points sit a seventh of the scallop width in from each end.
		float rightTopRadiusW = oneIW_w/7.0f, rightTopRadiusV = oneIW_v/7.0f;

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
		wL = minWidth + oneIW;
		path.lineTo(wL, minHeight);
		for (int i=0; i<hLineNumber; i++)
		{
			// Controls lie lineWidth inside the edge, so each scallop dips inward; its midpoint
			// reaches minHeight + 0.75*lineWidth, 25 in the example.
			hL = minHeight + lineWidth;
			float endW = wL + oneIW_w;
			path.cubicTo(wL+rightTopRadiusW, hL, endW-rightTopRadiusW, hL, endW, minHeight);
			path.lineTo(endW + halfIW_w, minHeight);
			wL += oneIW_w + halfIW_w;
		}
		path.lineTo(maxWidth, minHeight);

		//1b.right, from the top-right corner to the bottom-right corner
		hL = minHeight + oneIW;
		path.lineTo(maxWidth, hL);
		for (int i=0; i<vLineNumber; i++)
		{
			wL = maxWidth - lineWidth;
			float endH = hL + oneIW_v;
			path.cubicTo(wL, hL+rightTopRadiusV, wL, endH-rightTopRadiusV, maxWidth, endH);
			path.lineTo(maxWidth, endH + halfIW_v);
			hL += oneIW_v + halfIW_v;
		}
		path.lineTo(maxWidth, maxHeight);

		//1c.bottom, from the bottom-right corner going to the bottom-left corner
		wL = maxWidth - oneIW;
		path.lineTo(wL, maxHeight);
		for (int i=0; i<hLineNumber; i++)
		{
			hL = maxHeight - lineWidth;
			float endW = wL - oneIW_w;
			path.cubicTo(wL-rightTopRadiusW, hL, endW+rightTopRadiusW, hL, endW, maxHeight);
			path.lineTo(endW - halfIW_w, maxHeight);
			wL -= oneIW_w + halfIW_w;
		}
		path.lineTo(minWidth, maxHeight);

		//1d.left, from the bottom-left corner to the top-left corner
		hL = maxHeight - oneIW;
		path.lineTo(minWidth, hL);
		for (int i=0; i<vLineNumber; i++)
		{
			wL = minWidth + lineWidth;
			float endH = hL - oneIW_v;
			path.cubicTo(wL, hL-rightTopRadiusV, wL, endH+rightTopRadiusV, minWidth, endH);
			path.lineTo(minWidth, endH - halfIW_v);
			hL -= oneIW_v + halfIW_v;
		}

		path.close();

		return path;
	}

	@Override
	public IconDrawable createPainter () { return new ScallopPathPreview (); }

	@Override
	public int getKind () { return 112; }

	@Override
	public boolean isCurved () { return true; }

	/**
	 * createPath turns this into lineWidth = line*(0.03-0.01).
	 */
	@Override
	public float getPaddingRatio () { return 0.03f; }
}
