/*
 * Wraps a title bar view with a back button and a title label, giving the button an arrow icon;
 * the button is private, so its clicks are wired through setBackClickListener.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.wps.R;

public final class BackTitleBar {
	private ImageView backButton  = null;
	public  TextView titleLabel = null;
	
	public BackTitleBar(View v) {
		backButton  = (ImageView)v.findViewById(R.id.btn_back);
		titleLabel = (TextView)v.findViewById(R.id.title_bar_label);
		
		IconStateDrawable backIconDrawable = new IconStateDrawable(
				new BackArrowIcon(), new BackArrowIcon(), new BackArrowIcon()
			,	0.8f, 0.68f, 0.8f
		);
		backButton.setImageDrawable( backIconDrawable );
	}
	
	/*
	 * setting
	 */
	public final void setBackClickListener(View.OnClickListener onClickListener) {
		backButton.setOnClickListener(onClickListener);
	}
	public final void setTitle(int resId) {
		// Takes a string resource id, not text; the label is also public for direct edits.
		titleLabel.setText(resId);
	}
	
}
