package com.fenleza.common.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.fenleza.wps.R;

/**
 * A up prompt with three images
 * 
 *
 */
abstract public class ThreeImageUpwardPromptFragment extends UpwardPointerPromptFragment {

	/*
	 * abstract methods
	 * (override if you need update its content)
	 */

	protected abstract Drawable getImage0Drawable();

	/**
	 * The getters fill img_0, img_1 and img_2 in order. A null drawable leaves that view empty.
	 */
	protected abstract Drawable getImage1Drawable();

	protected abstract Drawable getImage2Drawable();

	/*
	 * implement abstract methods
	 */

	@Override
	protected final void setupImages(View rootView) {
		((ImageView) rootView.findViewById(R.id.img_0)).setImageDrawable(getImage0Drawable());
		((ImageView) rootView.findViewById(R.id.img_1)).setImageDrawable(getImage1Drawable());
		((ImageView) rootView.findViewById(R.id.img_2)).setImageDrawable(getImage2Drawable());
	}
}
