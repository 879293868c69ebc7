/*
 * Defines what every shape supplies: an outline path sized to a given width and height, a kind
 * code, a curved flag, a padding ratio and a small icon painter. PathPainter draws the icon in two
 * steps. It fills path in shapeColor, then paints bounds in frameColor on top. drawContent reads
 * both fields, which each painter shown here fills in updateShape.
 */
package com.fenleza.shape;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

public abstract class PathShape {
	public abstract Path createPath(int width, int height);
	public abstract IconDrawable createPainter();
	public abstract int getKind();
	public abstract boolean isCurved();
	public abstract float getPaddingRatio();
	public int order = 0;

	protected abstract static class PathPainter extends IconDrawable {
		protected int  frameColor = Color.WHITE,
					   shapeColor = 0xFF0090FF;
		protected Path path   = null;
		protected RectF bounds = null;

		public PathPainter() {
			shapeColor = 0xFF0090FF;
			frameColor = Color.WHITE;
		}

		@Override
		public final void onInit () {
			strokePaint = null;
		}

		@Override
		public final void drawContent (Canvas canvas) {
			fillPaint.setColor (shapeColor);
			canvas.drawPath (path, fillPaint);
			fillPaint.setColor (frameColor);
			canvas.drawRect(bounds, fillPaint);
		}
	}
}
