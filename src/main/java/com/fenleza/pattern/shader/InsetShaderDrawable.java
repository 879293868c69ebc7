package com.fenleza.pattern.shader;

import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.fenleza.common.icons.IconDrawable;

import java.lang.ref.WeakReference;

/**
 * Draws a square, inset by a tenth of the icon size, filled with a shader.
 */
public final class InsetShaderDrawable extends IconDrawable {
	/*
	 * constructors
	 */

	public InsetShaderDrawable(BitmapShader shader){
		// The shader is held weakly, so this drawable does not keep it alive. Once it is
		// collected, the rect is drawn with no shader.
		this.shaderRef = new WeakReference<BitmapShader>(shader);
	}

	/*
	 * override
	 */

	@Override
	public final void onInit() {
		strokePaint = null;
	}

	@Override
	public final void updateShape() {
		//update inset
		inset = iconSize * 0.1f;

		//update rect bounds
		final float rectSize = iconSize-inset*2;
		bounds = bounds != null ? bounds : new RectF();
		bounds.set(0, 0, rectSize, rectSize);
	}

	@Override
	public final void drawContent(Canvas canvas) {
		// bounds start at the origin, so this translate is what centres the square.
		canvas.translate(inset, inset);
		fillPaint.setShader(shaderRef != null ? shaderRef.get() : null);
		canvas.drawRect(bounds, fillPaint);
		// Cleared after drawing so the shared fill paint does not keep the shader.
		fillPaint.setShader(null);
	}

	/*
	 * property fields
	 */

	private float inset = 0;

	/*
	 * view fields
	 */

	private RectF bounds = null;

	/*
	 * others
	 */

	private WeakReference<BitmapShader> shaderRef = null;
}
