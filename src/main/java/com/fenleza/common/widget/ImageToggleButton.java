/*
 * A vertical, centered LinearLayout built in code, with an image row of fixed height on top and an
 * arc-tab toggle indicator beneath it that callers can show or hide.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenleza.common.icons.AlignedArcTabDrawable;
import com.fenleza.wps.R;

public final class ImageToggleButton extends LinearLayout {
	private ImageView toggleView= null;
	private ImageView imageView = null;
	
	public ImageToggleButton(Context context) {
		super(context);
		
		this.setOrientation(LinearLayout.VERTICAL);
		this.setGravity(Gravity.CENTER);
		this.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
		
		Resources res = context.getResources();
		
		int imgL = res.getDimensionPixelSize(R.dimen.toggle_btn_0_img_length);
		imageView = new ImageView(context);
		// The image spans the full width and takes its height from toggle_btn_0_img_length.
		this.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imgL));
		
		int toggleL = res.getDimensionPixelSize(R.dimen.toggle_btn_0_toggle_length);
		toggleView= new ImageView(context);
		toggleView.setImageDrawable(new AlignedArcTabDrawable());
		// The toggle view takes a fixed width from toggle_btn_0_toggle_length and is added after
		// the image, so it sits beneath it.
		this.addView(toggleView, new LinearLayout.LayoutParams(toggleL, LinearLayout.LayoutParams.MATCH_PARENT));
	}
	
	/*
	 * the image
	 */
	public final void setImg(Drawable img) {
		imageView.setImageDrawable(img);
	}
	public final Drawable getImg() {
		// After setImg(Bitmap), this returns the drawable that ImageView wrapped around that
		// bitmap.
		return imageView.getDrawable();
	}
	
	public final void setImg(Bitmap img) {
		imageView.setImageBitmap(img);
	}
	
	/*
	 * arc-angle-like toggle
	 */
	public final void setToggleVisible(boolean visible) {
		// GONE removes the toggle from the layout and leaves only the image.
		toggleView.setVisibility(visible? View.VISIBLE : View.GONE);
	}
	
}
