/*
 * Builds three paths from fractions of iconSize and layers them. A translucent filled region is
 * bounded by a curved edge and the bottom-right corner. A small opaque shape sits near the
 * top-left. Stroked lines go on top: a corner at the top-left and the same curved edge.
 * updateShape must run before drawContent, since all three paths start null.
 */
package com.fenleza.j.f.icons;

import android.graphics.Canvas;
import android.graphics.Path;

import com.fenleza.common.icons.IconDrawable;

public final class StarIcon extends IconDrawable {

	private Path
	outline = null,
	starPath = null,
	arrowPath = null;

	//override
	@Override public final void updateShape() {
		//Step.1-1 Reset
		outline = outline !=null ? outline : new Path();
		outline.reset();
		{
			//Step.1-2 Main Line
			outline.moveTo(0.13F * iconSize, 0.63F * iconSize);
			outline.lineTo(0.13F * iconSize, 0.13F * iconSize);
			outline.lineTo(0.63F * iconSize, 0.13F * iconSize);

			// moveTo opens a second contour, so this curve is stroked separately and not joined to
			// the top-left corner line.
			outline.moveTo(0.41F * iconSize, 0.89F * iconSize);
			outline.lineTo(0.41F * iconSize, 0.71F * iconSize);
			// The control point is the corner (0.41, 0.41), so the line bends smoothly from
			// running upward to running rightward.
			outline.quadTo(
				0.41F * iconSize, 0.41F * iconSize,
				0.71F * iconSize, 0.41F * iconSize
			);
			outline.lineTo(0.89F * iconSize, 0.41F * iconSize);
		}
		//Step.1-3 Update strokePaint
		strokePaint.setStrokeWidth(iconSize * 0.04F);

		//Step.2-1 Reset
		arrowPath = arrowPath !=null ? arrowPath : new Path();
		arrowPath.reset();
		{
			//Step.2-2 Arrow path
			arrowPath.moveTo(0.41F * iconSize, 0.89F * iconSize);
			arrowPath.lineTo(0.41F * iconSize, 0.71F * iconSize);
			arrowPath.quadTo(0.41F * iconSize, 0.41F * iconSize, 0.71F * iconSize, 0.41F * iconSize);
			arrowPath.lineTo(0.89F * iconSize, 0.41F * iconSize);
			arrowPath.lineTo(0.89F * iconSize, 0.89F * iconSize);
			arrowPath.close();
		}

		//Step.3-1 Reset
		starPath = starPath !=null ? starPath : new Path();
		starPath.reset();
		{
			//Step.3-2 Star path
			starPath.moveTo(0.2F * iconSize, 0.2F * iconSize);
			starPath.lineTo(0.327F * iconSize, 0.236F * iconSize);

			starPath.lineTo(0.281F * iconSize, 0.26F * iconSize);
			starPath.lineTo(0.38F * iconSize, 0.359F * iconSize);
			starPath.lineTo(0.405F * iconSize, 0.313F * iconSize);
			starPath.lineTo(0.44F * iconSize, 0.44F * iconSize);

			starPath.lineTo(0.313F * iconSize, 0.405F * iconSize);
			starPath.lineTo(0.359F * iconSize, 0.38F * iconSize);
			starPath.lineTo(0.26F * iconSize, 0.281F * iconSize);
			starPath.lineTo(0.235F * iconSize, 0.327F * iconSize);
			starPath.close();
		}
	}

	@Override public final void drawContent(Canvas canvas) {
		// fillPaint keeps its alpha between calls, so the region is drawn at 160 and the alpha is
		// restored to 255 for the opaque shape.
		fillPaint.setAlpha(160);
		canvas.drawPath(arrowPath, fillPaint);
		fillPaint.setAlpha(255);
		canvas.drawPath(starPath, fillPaint);
		// The outline is drawn last so its strokes sit above both fills.
		canvas.drawPath(outline, strokePaint);
	}

	//override
	@Override public final void onInit() {

	}
}
