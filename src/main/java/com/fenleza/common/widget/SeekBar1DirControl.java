/*
 * Wires a SeekBar1DirInt and plus and minus image buttons found by id under a root view. Each
 * button press reads the bar's value and writes it back one higher or lower. setRange records
 * which identifier the range belongs to before applying the limits, and setSeekListener passes the
 * listener straight to the bar. The root layout must contain views with all three ids, or the
 * lookups and casts fail.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;

import com.fenleza.common.icons.MinusIcon;
import com.fenleza.common.icons.PlusIcon;
import com.fenleza.wps.R;

/**
 * A view control for 1-dimensional seek bar that controls integer value.
 */
public final class SeekBar1DirControl {

	public SeekBar1DirControl (View pRootView) {
		// add seek bar
		seekBar = (SeekBar1DirInt) pRootView.findViewById (R.id.seek_bar);

		// add plus button
		plusButton = (ImageView) pRootView.findViewById (R.id.btn_plus);

		final PlusIcon iconPlus = new PlusIcon ();
		// Draws the plus glyph at half scale inside its button.
		iconPlus.setScale (0.5f);
		plusButton.setImageDrawable (iconPlus);

		// add minus button
		minusButton = (ImageView) pRootView.findViewById (R.id.btn_minus);

		final MinusIcon iconMinus = new MinusIcon ();
		iconMinus.setScale (0.5f);
		minusButton.setImageDrawable (iconMinus);

		// add button listeners
		plusButton.setOnClickListener (new View.OnClickListener () {
			@Override
			public final void onClick (View pV) {
				// Each tap reads the current value and sets it one higher through the seek bar's
				// own setter.
				seekBar.setValue (seekBar.getValue () + 1);
			}
		});
		minusButton.setOnClickListener (new View.OnClickListener () {
			@Override
			public final void onClick (View pV) {
				// Each tap reads the current value and sets it one lower through the seek bar's
				// own setter.
				seekBar.setValue (seekBar.getValue () - 1);
			}
		});
	}

	// properties
	int lastIndex = -1;
	SeekBar1DirInt seekBar = null;

	private ImageView plusButton = null;
	private ImageView minusButton = null;

	///////////////////////////////////////////////////////////////////////////////
	///	public methods
	///////////////////////////////////////////////////////////////////////////////

	public final void setRange (int pIdentifier, int pMin, int pMax) {
		// The identifier is stored before the range is applied, so it already names the new range
		// when the bar reacts to the change.
		lastIndex = pIdentifier;
		seekBar.setRangeAndValue (pMin, pMax);
	}

	public final void setSeekListener (SeekBar1DirInt.OnValueChangedListener pListener) {
		seekBar.setOnSeekBarChangeListener (pListener);
	}
}
