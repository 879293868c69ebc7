/*
 * Builds a rounded rectangle outline inset slightly within a w×h area, and a fixed rounded-square
 * icon preview drawn by RoundRectIconFactory.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public final class RoundRectPathShape extends PathShape {
	@Override
	public int getKind() {
		return 201;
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
		// Margin and radius both scale from the shorter side; e.g. w = 800, h = 600 gives margin
		// 6, a rectangle spanning 6..794 by 6..594 and a corner radius of 18.
		final float baseSize = w > h ? h : w;
		final float margin = baseSize * 0.01f;
		final float left = margin;
		final float top = margin;
		final float right = w - margin;
		final float bottom = h - margin;
		
		Path path = new Path();
		RectF shape = new RectF(left, top, right, bottom);
		final float radius = baseSize * 0.03f;
		path.addRoundRect(shape, radius, radius, Path.Direction.CW);
		
		return path;
	}
	
	//create painter
	@Override
	public IconDrawable createPainter() {
		return new RoundRectIconFactory();
	}
	
	/*
	 * RoundRectIconFactory class
	 */
	static final class RoundRectIconFactory extends PathPainter {
		//create path
		@Override
		public void updateShape() {
			path = path != null ? path : new Path();
			path.reset();
			
			// The icon square spans 77% of iconSize, and its corner radius is 15% of that width
			// (11.55 for iconSize 100). bounds is a smaller centred square 54% wide, and both
			// objects are reused across calls.
			RectF shape = new RectF(iconSize * 0.115f, iconSize * 0.115f, iconSize * 0.885f, iconSize * 0.885f);
			float radius = shape.width() * 0.15f;
			path.addRoundRect(shape, radius, radius, Path.Direction.CW);
			
			bounds = bounds != null ? bounds : new RectF();
			bounds.set(iconSize * 0.23f, iconSize * 0.23f, iconSize * 0.77f, iconSize * 0.77f);
		}
	}
}
