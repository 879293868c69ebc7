/*
 * Builds a rectangular frame outline with pairs of shallow V notches cut into each edge, and a
 * fixed L-shaped icon preview of one corner. createPath derives the notch depth A from the shorter
 * side and fits as many whole units as possible between two corner pieces on each edge. It
 * stretches each unit's flat run so the units fill the edge exactly. The outline is traced
 * clockwise from the top-left corner, and each edge mirrors the top one. createPainter returns a
 * new MeanderIconFactory, whose updateShape resets and refills its path and bounds from iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class MeanderPathShape extends PathShape {
	@Override
	public int getKind() {
		return 105;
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
		final float innerW = w - 2.0f * paddingH;
		final float innerH = h - 2.0f * paddingH;
		// Each of the two corner pieces takes 4.8A (4A to the corner notch plus its 0.8A rise).
		// Each unit needs at least 6.6A: two notches of 1.8A and 3A of flat.
		final float corners = A * 9.6f;
		final float unitMin = 6.6f * A;
		//number of motif units that fit along each edge
		final int UnitsH = (int) ((innerW - corners) / unitMin);
		final int UnitsV = (int) ((innerH - corners) / unitMin);
		
		final float slope = 0.8f * A;
		final float stepA = slope + A;
		//horizontal unit offsets, stretched to fill the edge
		final float stepBx = (innerW - (UnitsH * 3.6f + 9.6f) * A) / UnitsH + stepA;
		final float stepCx = stepBx + A;
		final float unitX = stepCx + slope;
		//vertical unit offsets, stretched to fill the edge
		final float stepBy = (innerH - (3.6f * UnitsV + 9.6f) * A) / UnitsV + stepA;
		final float stepCy = stepBy + A;
		final float unitY = stepCy + slope;
		
		final float origin = paddingH;
		final float maxX = w - paddingH;
		final float maxY = h - paddingH;
		
		Path path = new Path();
		//top edge
		path.moveTo(origin, origin);
		// Corner piece: 3A along the outer line, a notch to depth A at 4A, then back out at 4.8A,
		// where the units begin.
		final float corner3 = 3.0f * A;
		final float cornerEnd = origin + corner3;
		path.lineTo(cornerEnd, origin);
		final float corner4 = 4.0f * A;
		final float cornerTip = origin + corner4;
		final float inset = origin + A;
		path.lineTo(cornerTip, inset);
		final float start = cornerTip + slope;
		path.lineTo(start, origin);
		float x = start;
		// Each unit notches down over 0.8A and up over A, runs flat to stepBx, then notches down
		// over A and up over 0.8A, so the two notches mirror each other.
		for (int i = 0; i < UnitsH; i++) {
			path.lineTo(x + slope, inset);
			path.lineTo(x + stepA, origin);
			path.lineTo(x + stepBx, origin);
			path.lineTo(x + stepCx, inset);
			x += unitX;
			path.lineTo(x, origin);
		}
		// The closing corner mirrors the opening one: it goes from maxX − 4.8A to the notch tip at
		// maxX − 4A and back out at maxX − 3A.
		x += slope;
		path.lineTo(x, inset);
		path.lineTo(x + A, origin);
		//right edge
		path.lineTo(maxX, origin);
		path.lineTo(maxX, cornerEnd);
		final float insetRight = maxX - A;
		path.lineTo(insetRight, cornerTip);
		path.lineTo(maxX, start);
		float y = start;
		for (int j = 0; j < UnitsV; j++) {
			path.lineTo(insetRight, y + slope);
			path.lineTo(maxX, y + stepA);
			path.lineTo(maxX, y + stepBy);
			path.lineTo(insetRight, y + stepCy);
			y += unitY;
			path.lineTo(maxX, y);
		}
		y += slope;
		path.lineTo(insetRight, y);
		path.lineTo(maxX, y + A);
		//bottom edge
		path.lineTo(maxX, maxY);
		path.lineTo(maxX - corner3, maxY);
		final float cornerTipRight = maxX - corner4;
		final float insetBottom = maxY - A;
		path.lineTo(cornerTipRight, insetBottom);
		x = cornerTipRight - slope;
		path.lineTo(x, maxY);
		for (int k = 0; k < UnitsH; k++) {
			path.lineTo(x - slope, insetBottom);
			path.lineTo(x - stepA, maxY);
			path.lineTo(x - stepBx, maxY);
			path.lineTo(x - stepCx, insetBottom);
			x -= unitX;
			path.lineTo(x, maxY);
		}
		x -= slope;
		path.lineTo(x, insetBottom);
		path.lineTo(x - A, maxY);
		//left edge
		path.lineTo(origin, maxY);
		path.lineTo(origin, maxY - corner3);
		final float cornerTipBottom = maxY - corner4;
		path.lineTo(inset, cornerTipBottom);
		y = cornerTipBottom - slope;
		path.lineTo(origin, y);
		for (int l = 0; l < UnitsV; l++) {
			path.lineTo(inset, y - slope);
			path.lineTo(origin, y - stepA);
			path.lineTo(origin, y - stepBy);
			path.lineTo(inset, y - stepCy);
			y -= unitY;
			path.lineTo(origin, y);
		}
		y -= slope;
		path.lineTo(inset, y);
		path.lineTo(origin, y - A);
		//(close)
		path.close();
		return path;
	}
	
	//create painter
	@Override
	public IconDrawable createPainter() {
		return new MeanderIconFactory();
	}
	
	/*
	 * MeanderIconFactory class
	 */
	static final class MeanderIconFactory extends PathPainter {
		//create path
		@Override
		public void updateShape() {
			// Fixed L-shaped preview: a band 18% of iconSize thick along the top and left of a box
			// inset 14%, with triangular notches 6% deep on its outer edges. The Path and RectF
			// objects are reused across calls.
			path = path != null ? path : new Path();
			path.reset();
			
			path.moveTo(iconSize * 0.14f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.32f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.38f, iconSize * 0.2f);
			path.lineTo(iconSize * 0.44f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.5f, iconSize * 0.2f);
			path.lineTo(iconSize * 0.56f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.74f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.8f, iconSize * 0.2f);
			path.lineTo(iconSize * 0.86f, iconSize * 0.14f);
			path.lineTo(iconSize * 0.86f, iconSize * 0.32f);
			path.lineTo(iconSize * 0.32f, iconSize * 0.32f);
			path.lineTo(iconSize * 0.32f, iconSize * 0.86f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.86f);
			path.lineTo(iconSize * 0.2f, iconSize * 0.8f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.74f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.56f);
			path.lineTo(iconSize * 0.2f, iconSize * 0.5f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.44f);
			path.lineTo(iconSize * 0.2f, iconSize * 0.38f);
			path.lineTo(iconSize * 0.14f, iconSize * 0.32f);
			
			path.close();
			
			// bounds is the square inside the L's inner corner.
			bounds = bounds != null ? bounds : new RectF();
			bounds.set(iconSize * 0.32f, iconSize * 0.32f, iconSize * 0.86f, iconSize * 0.86f);
		}
	}
}
