/*
 * A thin adapter over an EditorBarsController that exposes only its one-direction integer seek bar
 * calls, each forwarding straight to the controller. Instances come only from wrap, since the
 * constructor is private.
 */
package com.fenleza.sbitems.view;

import com.fenleza.common.widget.EditorBarsController;
import com.fenleza.common.widget.SeekBar1DirInt;

public final class SeekBarWrapper {
	//region constructors

	private SeekBarWrapper(EditorBarsController t) {
		target = t;
	}

	//endregion

	//region members, constructors, and getter/setter

	private EditorBarsController target = null;

	public static SeekBarWrapper wrap(EditorBarsController target) {
		return new SeekBarWrapper(target);
	}

	//endregion

	final public boolean isChecked(int type) {
		return target.isSeekBar1dAt(type);
	}

	final public void setListener(SeekBar1DirInt.OnValueChangedListener valueListener) {
		target.setSeekBar1dListener(valueListener);
	}

	final public void setRange(int type, int val, int max) {
		// Passes the type, current value and maximum to show1d unchanged.
		target.show1d(type, val, max);
	}
}
