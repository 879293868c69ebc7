/*
 * Finds a row's label and toggle image and gives the toggle a RadioButtonDrawable whose level
 * shows the checked state.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.RadioButtonDrawable;
import com.fenleza.wps.R;

/**
 * A holder for list view item
 */
public final class ToggleItemHolder {

	public ToggleItemHolder (View pView) {
		// UI
		label = (TextView)pView.findViewById (R.id.label);

		toggleView = (ImageView)pView.findViewById (R.id.toggle);
		toggleDrawable = new RadioButtonDrawable ();
		toggleView.setImageDrawable (toggleDrawable);
	}

	// properties
	public TextView label = null;

	private ImageView toggleView = null;
	private RadioButtonDrawable toggleDrawable = null;

	// methods
	public final void setLabel (String pLabel) {
		label.setText (pLabel);
	}

	public final void setChecked (boolean pChecked) {
		if (pChecked) {
			// Level 0 means checked and level 1 means unchecked.
			toggleDrawable.setLevel (0);
		} else {
			toggleDrawable.setLevel (1);
		}
		// Redraws the image view so it shows the drawable's new level.
		toggleView.invalidate ();
	}
}
