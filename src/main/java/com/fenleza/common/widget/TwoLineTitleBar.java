/*
 * Wraps a title bar with a back button and two labels, giving the button an arrow icon. All three
 * views are public and the class has no setters, so callers set text and listeners on them
 * directly.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.wps.R;

public final class TwoLineTitleBar {
	public ImageView backButton = null;
	public TextView mainLabel = null;
	public TextView subLabel = null;
	
	/**
	 * constructor
	 */
	public TwoLineTitleBar(View v) {
		/*
		 * init views
		 */
		backButton = (ImageView)v.findViewById(R.id.btn_back);
		mainLabel = (TextView)v.findViewById(R.id.main_label);
		subLabel = (TextView)v.findViewById(R.id.sub_label);
		
		IconStateDrawable backIconDrawable = new IconStateDrawable(
			new BackArrowIcon(), new BackArrowIcon(), new BackArrowIcon()
			,	0.8f, 0.68f, 0.8f
		);
		backButton.setImageDrawable( backIconDrawable );

	}
	
}
