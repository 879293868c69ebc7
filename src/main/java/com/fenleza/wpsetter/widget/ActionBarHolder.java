/*
 * Wraps an action bar view. The constructor looks up the back, style selection, title, apply and
 * save views and installs their icon drawables, and the methods then show or hide the save button
 * or attach click listeners. The view passed in must contain all these ids, because most lookups
 * are used right away without a null check.
 */
package com.fenleza.wpsetter.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.InboxIcon;
import com.fenleza.common.icons.TriangleIcon;
import com.fenleza.wps.R;

public final class ActionBarHolder {
	private ImageView backButton = null;
	private View styleSelectionButton = null;
	/**
	 * Public, so callers may set the title directly as well as through setTitle.
	 */
	public TextView titleLabel = null;
	private View saveDivider = null;
	private View saveButton = null;
	private View applyButton = null;

	public ActionBarHolder(View actionBar) {
		backButton = (ImageView)actionBar.findViewById(R.id.btn_back);
		backButton.setImageDrawable(new IconStateDrawable(
			new BackArrowIcon(), new BackArrowIcon(), new BackArrowIcon(),
			0.8f, 0.68f, 0.8f
		));
		styleSelectionButton = actionBar.findViewById(R.id.btn_style_selection);
		((ImageView)styleSelectionButton.findViewById(R.id.ic_pop)).setImageDrawable(new TriangleIcon());
		titleLabel = (TextView)actionBar.findViewById(R.id.title_bar_label);
		applyButton = actionBar.findViewById(R.id.btn_apply);
		((ImageView)actionBar.findViewById(R.id.img_apply)).setImageDrawable(new IconStateDrawable(
			new CheckIcon(), new CheckIcon(), new CheckIcon(),
			1.2f, 1.0200001f, 1.2f
		));
		saveButton = actionBar.findViewById(R.id.btn_save);
		((ImageView)actionBar.findViewById(R.id.img_save)).setImageDrawable(new IconStateDrawable(
				new InboxIcon(), new InboxIcon(), new InboxIcon(),
				1.0f, 0.85f, 1.0f
		));
		saveDivider = actionBar.findViewById(R.id.divider_btn_save);
	}

	public final void setTitle(String titleText) {
		titleLabel.setText(titleText);
	}

	/**
	 * The button and its divider always change visibility together, and GONE takes both out of the
	 * layout instead of only hiding them.
	 */
	public final void showSaveButton() {
		saveButton.setVisibility(View.VISIBLE);
		saveDivider.setVisibility(View.VISIBLE);
	}
	public final void hideSaveButton() {
		saveButton.setVisibility(View.GONE);
		saveDivider.setVisibility(View.GONE);
	}
	//listeners...
	public final void setBackClickListener(View.OnClickListener listener) {
		backButton.setOnClickListener(listener);
	}
	public final void setSaveClickListener(View.OnClickListener listener) {
		saveButton.setOnClickListener(listener);
	}
	public final void setApplyClickListener(View.OnClickListener listener) {
		applyButton.setOnClickListener(listener);
	}
	/**
	 * A null listener hides the ic_pop indicator and disables the button, which turns the style
	 * selector off; any other listener shows the indicator and enables the button.
	 */
	public final void setStyleSelectionClickListener(View.OnClickListener listener) {
		styleSelectionButton.setOnClickListener(listener);
		styleSelectionButton.findViewById(R.id.ic_pop).setVisibility(
			listener == null ? View.GONE : View.VISIBLE
		);
		styleSelectionButton.setEnabled(listener == null ? false : true);
	}
}
