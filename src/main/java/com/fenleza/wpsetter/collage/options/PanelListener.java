/*
 * Declares callbacks for a size with a color-filter index, a font with its typeface, options shown
 * or hidden, apply, cancel, reset, undo, redo and done requests, a color pack, an option index, a
 * type and a toggle.
 */
package com.fenleza.wpsetter.collage.options;

import android.graphics.Typeface;

public interface PanelListener {

	void onSizeChanged(int theOptionSize, int theColorFilterIndex);

	void onFontChanged(String desc, int typefaceId, Typeface tf);

	void onOptionsShown();
	void onOptionsHidden();

	void onApplyRequested();

	void onCancelRequested();
	void onResetRequested();
	void onUndoRequested();
	void onRedoRequested();
	void onDoneRequested();

	void onColorsChanged(int[] colorPack);

	void onOptionSelected(int optionIndex);

	void onTypeChanged(int type);

	void onToggled(boolean isChecked);

}
