/*
 * Builds a rectangular frame outline with chamfered corners and a saw-tooth motif on each edge,
 * and a fixed L-shaped icon preview of one corner. createPath scales the tooth depth A from the
 * shorter side and fits whole units between the 2A corner cuts on each edge. It stretches the
 * slopes so the units fill the edge. The outline runs clockwise from just right of the top-left
 * corner, and each edge is a rotated copy of the top. createPainter returns a new
 * ZigzagSlashIconFactory, which rebuilds its path and bounds from iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class ZigzagSlashPathShape extends PathShape {
	@Override
	public int getKind() {
		return 107;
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
		final float baseSize = w >= h ? h : w;
		final float paddingH = baseSize * 0.01f;
		final float shrink = baseSize * getPaddingRatio() - paddingH;
		
		//depth of the motif
		final float A = shrink * 0.8f;
		final float padding2 = paddingH * 2.0f;
		final float cornerLen = 4.0f * A;
		//number of motif units that fit along each edge
		final float spanH = w - padding2 - cornerLen;
		final float unitMin = 11.2f * A;
		final int UnitsH = (int) (spanH / unitMin);
		final float spanV = h - padding2 - cornerLen;
		final int UnitsV = (int) (spanV / unitMin);
		
		//flat parts, stretched to fill the edge
		final float tooth = 1.0f * A;
		final float tooth2 = tooth * 2.0f;
		// A unit is two stepX slopes plus two A-wide tooth halves, so UnitsH × unitX equals spanH
		// and the loop ends at maxX − 2A; in the example stepX = (467.6 − 78.4) / 14 = 27.8. When
		// no whole unit fits, the divisor is zero, but the loops then do not run.
		final float stepX = (spanH - UnitsH * tooth2) / (UnitsH * 2);
		final float stepY = (spanV - tooth2 * UnitsV) / (UnitsV * 2);
		
		final float origin = paddingH;
		final float maxX = w - paddingH;
		final float maxY = h - paddingH;
		
		Path path = new Path();
		final float stepX1 = stepX + tooth;
		final float stepX2 = stepX1 + tooth;
		final float unitX = stepX2 + stepX;
		final float stepY1 = stepY + tooth;
		final float stepY2 = tooth + stepY1;
		final float unitY = stepY2 + stepY;
		final float corner = 2.0f * A;
		final float start = origin + corner;
		//top edge
		path.moveTo(start, origin);
		final float inset = origin + A;
		float x = start;
		// Each unit slopes in to depth A over stepX, rises to the outer line within A, drops back
		// within A, then slopes back out over stepX.
		for (int i = 0; i < UnitsH; i++) {
			path.lineTo(x + stepX, inset);
			path.lineTo(x + stepX1, origin);
			path.lineTo(x + stepX2, inset);
			x += unitX;
			path.lineTo(x, origin);
		}
		//right edge
		path.lineTo(maxX, start);
		final float insetRight = maxX - A;
		float y = start;
		for (int j = 0; j < UnitsV; j++) {
			path.lineTo(insetRight, y + stepY);
			path.lineTo(maxX, y + stepY1);
			path.lineTo(insetRight, y + stepY2);
			y += unitY;
			path.lineTo(maxX, y);
		}
		//bottom edge
		x = maxX - corner;
		path.lineTo(x, maxY);
		final float insetBottom = maxY - A;
		for (int k = 0; k < UnitsH; k++) {
			path.lineTo(x - stepX, insetBottom);
			path.lineTo(x - stepX1, maxY);
			path.lineTo(x - stepX2, insetBottom);
			x -= unitX;
			path.lineTo(x, maxY);
		}
		//left edge
		y = maxY - corner;
		path.lineTo(origin, y);
		for (int l = 0; l < UnitsV; l++) {
			path.lineTo(inset, y - stepY);
			path.lineTo(origin, y - stepY1);
			path.lineTo(inset, y - stepY2);
			y -= unitY;
			path.lineTo(origin, y);
		}
		//(close)
		path.close();
		return path;
	}
	
	//create painter
	@Override
	public IconDrawable createPainter() {
		return new ZigzagSlashIconFactory();
	}
	
	/*
	 * ZigzagSlashIconFactory class
	 */
	static final class ZigzagSlashIconFactory extends PathPainter {
		//create path
		@Override
		public void updateShape() {
			// Fixed L-shaped preview in a box inset 14% of iconSize, with a band 18% thick and
			// saw-teeth 7.2% deep along its outer edges. The outer corner is pulled in to a point
			// 7.2% inward, and the Path and RectF objects are reused across calls.
			path = path != null ? path : new Path();
			path.reset();
			
			path.moveTo(iconSize * 0.212f, iconSize * 0.212f);
			path.lineTo(iconSize * 0.284f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.5f, iconSize * 0.212f);
			path.lineTo(iconSize * 0.572f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.644f, iconSize * 0.212f);
			path.lineTo(iconSize * 0.86f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.86f, iconSize * 0.32f);
			path.lineTo(iconSize * 0.32f, iconSize * 0.32f);
			path.lineTo(iconSize * 0.32f, iconSize * 0.86f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.86f);
			path.lineTo(iconSize * 0.212f, iconSize * 0.644f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.572f);
			path.lineTo(iconSize * 0.212f, iconSize * 0.5f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.284f);
			
			path.close();
			
			// bounds is the square inside the L's inner corner.
			bounds = bounds != null ? bounds : new RectF();
			bounds.set(iconSize * 0.32f, iconSize * 0.32f, iconSize * 0.86f, iconSize * 0.86f);
		}
	}
}
