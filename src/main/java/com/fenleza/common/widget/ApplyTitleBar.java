/*
 * Wraps an inflated title bar view. It looks up the back button, the title label and the apply
 * button once, gives the back button an arrow icon and the apply button a check icon, and keeps
 * all three public so callers set listeners and text on them directly.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.wps.R;

public final class ApplyTitleBar {
	public ImageView backButton  = null;
	public TextView  titleLabel  = null;
	public ImageView applyButton = null;
	
	public ApplyTitleBar(View v) {
		backButton  = (ImageView)v.findViewById(R.id.btn_back);
		titleLabel  = (TextView ) v.findViewById(R.id.title_bar_label);
		applyButton = (ImageView)v.findViewById(R.id.btn_apply);
		
		// Each button gets three icon instances, and the middle scale is 0.85 of the outer two
		// (0.8 × 0.85 = 0.68).
		IconStateDrawable backIconDrawable = new IconStateDrawable(
				new BackArrowIcon(), new BackArrowIcon(), new BackArrowIcon()
			,	0.8f, 0.68f, 0.8f
		);
		backButton.setImageDrawable( backIconDrawable );

		IconStateDrawable applyIconDrawable = new IconStateDrawable(
				new CheckIcon(), new CheckIcon(), new CheckIcon()
			,	0.8f, 0.68f, 0.8f
		);
		applyButton.setImageDrawable( applyIconDrawable );
	}
	
}
