/*
 * Defines an editable oval shape, filling its size2 box centred on the origin, and its toolbar
 * icon. updatePath sets a square default and minimum size from baseSize, and refresh fills
 * basePath with the oval. containsPoint rescales x so the oval becomes a circle, then compares
 * squared distances against radii chosen by drawMode.
 */
package com.fenleza.shape2;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.IntSize;

import java.util.ArrayList;

public final class OvalShape extends HandleHinterBase {


	@Override
	public final void updateStroke(){
		handleIds = new ArrayList<>();
		handleIds.add(1);
		handleIds.add(2);
		handleIds.add(3);
		handleIds.add(4);
		handleIds.add(5);
		handleIds.add(0);
	}

	@Override
	public final void updatePath(){
		size2  = (size2 != null) ? size2 : new AspectRatio();
		// Both the size and the minimum are 20% of baseSize, e.g. 100 by 100 for a baseSize of
		// 500.
		final float d = baseSize*.2f;
		size2.set(d, d);
		minSize.set(d, d);
	}

	public OvalShape(IntSize canvasSize, float canvasDensity, float scaleOffset, PointF centerBoardPosition) {
		super(canvasSize, canvasDensity, scaleOffset, centerBoardPosition);
		refresh();
	}

	@Override
	public final void refresh(){
		final float sw2 = size2.width*0.5f;
		final float sh2 = size2.height*0.5f;
		basePath = (basePath != null) ? basePath : new Path();
		basePath.reset();
		// The oval fills the size2 box, centred on the origin.
		basePath.addOval(new RectF(-sw2, -sh2, sw2, sh2), Path.Direction.CW);
	}

	@Override
	public final boolean containsPoint(PointF localPosition, float touchRange) {
		final PointF p = toLocalPoint(localPosition);
		// No flip is applied here, in line with canFlip returning false.
		final float s = getTotalScale();
		final float r = size2.height*.5f*s;
		// Multiplying x by height/width maps the oval onto a circle of radius r. For a size of 40
		// by 20 at s = 1, r is 10 and p.x = 20 becomes 10, on the edge.
		p.x = p.x/size2.width*size2.height;

		switch (drawMode){
			case 0: {
				return p.x*p.x+p.y*p.y<=r*r;
			}
			case 1: {
				// Mode 1 hits only the ring between 0.8r and 1.2r, e.g. from 8 to 12 for r = 10.
				final float r0 = r*.8f;
				if (p.x*p.x+p.y*p.y<r0*r0) return false;
				final float r1 = r*1.2f;
				return p.x*p.x+p.y*p.y<=r1*r1;
			}
			case 2: {
				final float r1 = r*1.2f;
				return p.x*p.x+p.y*p.y<=r1*r1;
			}
		}
		return false;
	}

	@Override
	public final float getHandleRadius() {
		return 0.2f;
	}

	@Override
	public final boolean canRotate() {
		return false;
	}

	@Override
	public final boolean canScale() {
		return false;
	}

	@Override
	public final boolean canFlip() {
		return false;
	}

	public static final class OvalIcon extends IconDrawable {
		public OvalIcon(){
		}

		public OvalIcon(byte flag){
			super(-1);
		}

		private RectF bounds = null;

		@Override
		public final void updateShape(){
			// The oval spans 15% to 85% of the icon on both axes.
			bounds = (bounds != null) ? bounds : new RectF();
			bounds.set(
					iconSize*0.15f, iconSize*0.15f,
					iconSize*0.85f, iconSize*0.85f
			);

			strokePaint.setStrokeWidth(iconSize*0.04f);
		}

		@Override
		public final void onInit() {
		}

		@Override
		public final void drawContent(Canvas canvas){
			fillPaint.setAlpha(160);
			canvas.drawOval(bounds, fillPaint);
			canvas.drawOval(bounds, strokePaint);
		}
	}
}
