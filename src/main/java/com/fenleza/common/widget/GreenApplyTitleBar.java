/*
 * Wraps a title label and a private apply button with a check icon. The title can be set from text
 * or from a resource id, and the apply action can be triggered from code.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.wps.R;

public final class GreenApplyTitleBar {
	public TextView   titleLabel = null;
	private ImageView applyButton = null;
	
	public GreenApplyTitleBar(View v) {
		titleLabel = (TextView)v.findViewById   (R.id.title_bar_label);
		applyButton = (ImageView)v.findViewById(R.id.btn_apply);
		
		IconStateDrawable applyIconDrawable = new IconStateDrawable(
				new CheckIcon(), new CheckIcon(), new CheckIcon()
			,	0.8f, 0.68f, 0.8f
		);
		applyButton.setImageDrawable( applyIconDrawable );
	}
	
	/*
	 * setting
	 */
	public final void setApplyClickListener(View.OnClickListener onClickListener) {
		applyButton.setOnClickListener(onClickListener);
	}
	public final void setTitle(String title) {
		titleLabel.setText(title);
	}
	
	/*
	 * functions
	 */
	public final void performApply() {
		// performClick runs the listener set by setApplyClickListener, as a user tap would; with
		// no listener set, nothing is invoked.
		applyButton.performClick();
	}
	
	public final void setTitleRes(int titleResId) {
		titleLabel.setText( titleResId);
	}
	
}
