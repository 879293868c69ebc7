/*
 * Draws an icon of a rounded black frame whose inset inner rectangle is filled with a vertical
 * linear gradient taken from a preset, optionally with a sliders icon drawn over that inner area.
 * updateShape derives the frame path, the inner rectangle, the shader and, for the handle style,
 * the sliders icon from iconSize. drawContent then paints them in that order, so it relies on
 * updateShape having run first, because path and rect stay null until then.
 */
package com.fenleza.wpsetter.color.drawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;

import com.fenleza.color.palette.GradientFactory;
import com.fenleza.color.palette.GradientPresets;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.icons.SlidersIcon;

public final class GradientColorDrawable extends IconDrawable {

	private Path         path              = null;
	private RectF        rect = null;
	//100: normal
	//101: with handle
	private int style = 100;
	private LinearGradient gradient = null;
	private SlidersIcon handle = null;

	/**
	 * Normal
	 */
	public static GradientColorDrawable newGradient() {
		GradientColorDrawable instance = new GradientColorDrawable();
		instance.style = 100;
		return instance;
	}

	/**
	 * With Handle
	 */
	public static GradientColorDrawable newGradientWithHandle() {
		GradientColorDrawable instance = new GradientColorDrawable();
		instance.style = 101;
		return instance;
	}

	@Override
	public final void onInit() {

	}

	@Override
	public final void updateShape() {
		/*
		 * path
		 */
		float corner = iconSize * 0.05f;
		// With iconSize 100 the frame spans (22,5) to (78,95) and has a corner radius of 5.
		RectF rect0 = new RectF(
				iconSize*0.22f,
				iconSize*0.05f,
				iconSize*0.78f,
				iconSize*0.95f
		);
		// The Path and RectF objects are kept across calls and reset before they are refilled, so
		// repeated size changes reuse them instead of allocating new ones.
		Path path = this.path;
		this.path = path == null ? new Path() : path;
		this.path.reset();
		this.path.addRoundRect(rect0, corner, corner, Path.Direction.CW);
		//shader
		final float SPACE_LEFT   = iconSize * 0.03f;
		final float SPACE_TOP    = iconSize * 0.06f;
		final float SPACE_BOTTOM = iconSize * 0.09f;
		// The bottom inset is larger than the top one: with iconSize 100 the inner rect becomes
		// (25,11) to (75,86).
		RectF rect = this.rect;
		this.rect = rect == null ? new RectF() : rect;
		this.rect.set(rect0.left + SPACE_LEFT, rect0.top + SPACE_TOP,
				rect0.right - SPACE_LEFT, rect0.bottom - SPACE_BOTTOM);
		switch (style) {

		case 100:
			// The start and end points share the same x, so the colors change only from top to
			// bottom, spanning exactly the inner rect.
			gradient = GradientFactory.createLinearGradient(
					this.rect.left, this.rect.top,
					this.rect.left, this.rect.bottom,
					GradientPresets.getPresetGradient(0).colors
			);
			break;

		case 101:
			gradient = GradientFactory.createLinearGradient(
					this.rect.left, this.rect.top,
					this.rect.left, this.rect.bottom,
					GradientPresets.getPresetGradient(10).colors
			);
			// The sliders icon is created once and kept. Its bounds follow the inner rect, rounded
			// to whole pixels, for example 50 by 75 for iconSize 100.
			handle = (handle = this.handle) != null ? handle : new SlidersIcon(
					Color.BLACK
			);
			this.handle.setBounds(0, 0, Math.round(this.rect.width()), Math.round(this.rect.height()));
			break;
		}
	}

	@Override
	public final void drawContent(Canvas canvas) {
		fillPaint.setColor(Color.BLACK);
		canvas.drawPath(path, fillPaint);
		// The shader takes over from the paint color for the inner rect. It is cleared afterwards
		// so later draws with fillPaint are not gradient-filled.
		fillPaint.setShader(gradient);
		canvas.drawRect(rect, fillPaint);
		fillPaint.setShader(null);

		/*
		 * handle
		 */
		if (style== 101) {
			// This moves the origin to the inner rect's top-left corner, because the handle's
			// bounds start at 0,0.
			canvas.translate(rect.left, rect.top);
			handle.setScale(0.7f);
			handle.draw(canvas);
		}
	}
}
