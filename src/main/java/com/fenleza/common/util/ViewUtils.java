package com.fenleza.common.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Sets a drawable as a view's background; the three names are what the callers use.
 */
public final class ViewUtils {
	public static void setBackground(View view, Drawable drawable) {
		view.setBackground(drawable);
	}

	public static void setDrawable(View view, Drawable drawable) {
		setBackground(view, drawable);
	}

	public static void setStateDrawable(View view, Drawable drawable) {
		setBackground(view, drawable);
	}
}
