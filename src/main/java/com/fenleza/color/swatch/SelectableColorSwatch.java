/*
 * Icon that shows one color as a square and, when that color equals selectedC, draws it as a light
 * gray square with the color inset inside.
 */
package com.fenleza.color.swatch;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

public class SelectableColorSwatch extends IconDrawable {
	//internal
	private RectF outerBounds  = null;
	private RectF innerBounds  = null;
	private int   color        = 0xFFFFFFFF;
	private int   selectedC    = 0xFFFFFFFF;

	//3.construction
	public SelectableColorSwatch(int color) {
		super(color);
		// Sets color and resets the selection marker after the base constructor runs.
		initPaints(color);
	}

	//3.2. initialize paint
	@Override
	public final void onInit() {
		strokePaint = null; //strokePaint is not used
	}

	//3.3. update properties for this size
	@Override
	public final void updateShape() {
		//1. outer Rect
		if (outerBounds==null) {
			outerBounds = new RectF();
		}
		outerBounds.set(
				0.1f * this.iconSize,
				0.1f * this.iconSize,
				0.9f * this.iconSize,
				0.9f * this.iconSize
		);

		//2. inner Rect
		if (innerBounds==null) {
			innerBounds = new RectF();
		}
		innerBounds.set(
				0.13f * this.iconSize,
				0.13f * this.iconSize,
				0.87f * this.iconSize,
				0.87f * this.iconSize
		);
	}

	//4. draw!
	@Override
	public final void drawContent(Canvas canvas) {
		// initPaints always resets selectedC to white, so in this code only a white swatch takes
		// the selected look.
		if (color == selectedC) {
			fillPaint.setColor(0xFFF2F2F2);
			// At iconSize 100 outer spans 10 to 90 and inner 13 to 87, leaving a 3-pixel gray
			// border.
			canvas.drawRect(outerBounds, fillPaint);

			fillPaint.setColor(color);
			canvas.drawRect(innerBounds, fillPaint);
			return;
		}

		fillPaint.setColor(color);
		canvas.drawRect(outerBounds, fillPaint);
	}

	//5. set the swatch color and reset the selected color
	public final void initPaints(int swatchColor) {
		color       = swatchColor;
		selectedC   = 0xFFFFFFFF;
	}
}
