/*
 * Draws one stroked circle whose dash pattern comes from an integer style passed to
 * DashEffects.createEffect. Both constructors are private, so instances come from the static
 * initPaints factory, which builds the icon with the black base color and stores the style.
 * updateShape turns that style into a path effect scaled to the current stroke width and rebuilds
 * the circle.
 */
package com.fenleza.common.icons;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;

import com.fenleza.common.util.DashEffects;

public final class DashedCircleIcon extends IconDrawable {
	/*
	* ## public methods
	*/
	public static DashedCircleIcon initPaints(int dashStyle){
		DashedCircleIcon tool = new DashedCircleIcon((byte) 0);
		tool.dashStyle = dashStyle;
		return tool;
	}

	/*
	* ## private properties
	*/
	// dash style
	private int dashStyle = 0;

	// path
	private Path circlePath = null;

	// constructor
	private DashedCircleIcon(){
		super();
	}

	private DashedCircleIcon(byte color){
		super(Color.BLACK);
	}

	// "IconDrawable" overrides
	@Override protected final void onInit(){
		fillPaint = null;
	}
	@Override protected final void updateShape(){
		final float strokeWidth = 0.035f * iconSize;
		strokePaint.setStrokeWidth(strokeWidth);
		// The effect is rebuilt from the current stroke width, so dash lengths scale with iconSize
		// along with the line.
		strokePaint.setPathEffect(DashEffects.createEffect(dashStyle, strokeWidth));

		if (circlePath == null) circlePath = new Path();
		circlePath.reset();
		// The radius is 0.4 of iconSize around the center, e.g. 40 for iconSize 100 with a
		// 3.5-wide stroke.
		circlePath.addCircle(centerX, centerY, 0.4f * iconSize, Path.Direction.CW);
	}
	@Override protected final void drawContent(Canvas canvas){
		canvas.drawPath(circlePath, strokePaint);
	}
}
