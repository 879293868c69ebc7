/*
 * Fills the downward prompt's three image slots as picture, arrow, picture. Subclasses give only
 * the two outer drawables, and the middle slot always gets an arrow icon built here.
 */
package com.fenleza.common.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenleza.common.icons.ArrowIcon2;
import com.fenleza.wps.R;

/**
 * A down prompt with two images & an arrow icon between them.
 * 
 *
 */
abstract public class TwoImageDownwardPromptFragment extends DownwardPointerPromptFragment {

	/*
	 * abstract methods
	 * (override if you need update its content)
	 */

	protected abstract Drawable getImage0Drawable();

	protected abstract Drawable getImage2Drawable();

	/*
	 * implement abstract methods
	 */

	@Override
	protected final void setupImages(View rootView) {
		final ImageView img0View = (ImageView) rootView.findViewById(R.id.img_0);
		final ImageView img1View = (ImageView) rootView.findViewById(R.id.img_1);
		final ImageView img2View = (ImageView) rootView.findViewById(R.id.img_2);
		// Weights 2, 1, 2 give each outer picture two fifths of the row's spare space and the
		// arrow one fifth. For example, 500 px of spare width splits into 200, 100 and 200.
		final LinearLayout.LayoutParams img0Params = (LinearLayout.LayoutParams) img0View.getLayoutParams();
		final LinearLayout.LayoutParams img1Params = (LinearLayout.LayoutParams) img1View.getLayoutParams();
		final LinearLayout.LayoutParams img2Params = (LinearLayout.LayoutParams) img2View.getLayoutParams();
		//weight: (2 : 1 : 2)
		img0Params.weight = 2F;
		img1Params.weight = 1F;
		img2Params.weight = 2F;
		//set Params
		img0View.setLayoutParams(img0Params);
		img1View.setLayoutParams(img1Params);
		img2View.setLayoutParams(img2Params);

		//set Drawables
		img0View.setImageDrawable(getImage0Drawable());
		final ArrowIcon2 arrowIcon = new ArrowIcon2(0xFF000000);
		// The arrow is drawn at 0.7 scale so it stays smaller than the pictures in its narrower
		// slot.
		arrowIcon.setScale(0.7F);
		img1View.setImageDrawable(arrowIcon);
		img2View.setImageDrawable(getImage2Drawable());
	}
}
