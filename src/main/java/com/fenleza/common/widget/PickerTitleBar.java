/*
 * Wraps a title bar with a back button, a picker view with a triangle corner icon, a title label,
 * and add and apply buttons inside their own containers. Back, apply and picker are private and
 * wired through setters. The add button and its container stay public, so callers attach the add
 * listener and set its visibility directly.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.PlusIcon;
import com.fenleza.common.icons.TriangleIcon;
import com.fenleza.wps.R;

public final class PickerTitleBar {
	private ImageView backButton = null;
	private View pickerButton = null;
	private TextView titleLabel = null;
	private ImageView cornerIcon = null;
	private ImageView applyButton = null;
	private View applyContainer = null;
	
	public ImageView addButton = null;
	public View addContainer = null;
	
	public PickerTitleBar(View v) {
		backButton = (ImageView) v.findViewById(R.id.btn_back);
		pickerButton = v.findViewById(R.id.btn_picker);
		titleLabel = (TextView) v.findViewById(R.id.title_bar_label);
		addButton= (ImageView) v.findViewById(R.id.btn_add);
		applyButton = (ImageView) v.findViewById(R.id.btn_apply);
		addContainer = v.findViewById(R.id.container_btn_add);
		applyContainer = v.findViewById(R.id.container_btn_apply);
		cornerIcon= (ImageView) v.findViewById(R.id.ic_pop_corner);
		cornerIcon.setImageDrawable(new TriangleIcon());
		
		IconStateDrawable backIconDrawable = new IconStateDrawable(
			new BackArrowIcon(), new BackArrowIcon(), new BackArrowIcon()
			,	0.8f, 0.68f, 0.8f
		);
		backButton.setImageDrawable( backIconDrawable );
		// The add icon uses smaller scales than the others but keeps the same 0.85 ratio: 0.5 ×
		// 0.85 = 0.425.
		IconStateDrawable addIconDrawable = new IconStateDrawable(
			new PlusIcon(), new PlusIcon(), new PlusIcon()
			,	0.5f, 0.425f, 0.5f
		);
		addButton.setImageDrawable( addIconDrawable );
		IconStateDrawable applyIconDrawable = new IconStateDrawable(
			new CheckIcon(), new CheckIcon(), new CheckIcon()
			,	0.8f, 0.68f, 0.8f
		);
		applyButton.setImageDrawable( applyIconDrawable );
	}
	
	/*
	 * setting
	 */
	public final void setBackClickListener(View.OnClickListener onClickListener) {
		backButton.setOnClickListener(onClickListener);
	}
	public final void setApplyClickListener(View.OnClickListener onClickListener) {
		applyButton.setOnClickListener(onClickListener);
	}
	public final void setPickerClickListener(View.OnClickListener onClickListener) {
		pickerButton.setOnClickListener(onClickListener);
	}
	public final void setTitle(String title) {
		// Takes plain text; this class has no resource-id variant.
		titleLabel.setText(title);
	}
	
	/*
	 * setting
	 */
	public final void setPickerEnabled(boolean isEnabled) {
		// The corner icon's visibility follows the enabled flag, so a disabled picker shows no
		// corner.
		pickerButton.setEnabled(isEnabled);
		cornerIcon.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
	}
	public final void setApplyContainerVisible(boolean isVisible) {
		// Hides the whole apply container rather than just the button, so its space is freed as
		// well.
		applyContainer.setVisibility(isVisible ? View.VISIBLE: View.GONE);
	}
	
}
