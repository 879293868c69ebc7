/*
 * Stores a colour and an alpha for a shape, with a highlight alpha derived from the alpha.
 */
package com.fenleza.editor.shape;

import android.graphics.Color;

public abstract class TintedShape extends Shape{
	public final void setColor(int newColor){
		color = newColor;
	}

	public final int getAlpha(){
		return alpha;
	}

	public final void setAlpha(int newAlpha){
		alpha = newAlpha;
		// The default alpha 45 gives a highlight alpha of 100.
		highlightAlpha = alpha + 55;
	}

	protected int color = Color.BLACK;
	protected int alpha = 0;
	protected int highlightAlpha = 128;

	public TintedShape(){
		this.color = Color.BLACK;
		setAlpha(45);
	}

	private int tempFlag = 0;
}
