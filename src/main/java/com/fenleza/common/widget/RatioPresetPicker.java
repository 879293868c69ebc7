/*
 * A single-selection picker over ratio presets. show() stores the listener and hands six
 * identifiers, with the preselected one, to applySelection. Each selection change is forwarded to
 * the listener. The item model is a RatioPresetList created on first request from the inherited
 * resources.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;

import java.util.ArrayList;

public final class RatioPresetPicker extends SingleSelector {
	protected RatioPresetList presetList = null;

	public RatioPresetPicker (ColorTabsPanel pView, Resources pResources) {
		super (pView, pResources);
	}

	/**
	 * <p>Shows the users all selectable items.</p>
	 * @param pSelectedItem default selected item
	 * @param pListener listener notified of the selected item
	 */
	public final void show (int pSelectedItem, OnPresetSelectedListener pListener) {
		listener = pListener;
		final ArrayList<Integer> itemList = new ArrayList<> ();
		// The identifiers are the six values 0 through 5.
		for (int i=0; i<6; i++) {
			itemList.add (i);
		}
		applySelection (itemList, pSelectedItem);
	}

	@Override
	protected final void onSelectionChanged (int pIdentifier) {
		// The listener is assigned only in show, so selection changes are expected only after show
		// has been called.
		listener.onPresetSelected (pIdentifier);
	}

	@Override
	protected final SelectableListAdapter getModel () {
		if (presetList == null) {
			presetList = new RatioPresetList (resources);
		}
		return presetList;
	}

	public interface OnPresetSelectedListener {
		public void onPresetSelected (int pPresetId);
	}
	private OnPresetSelectedListener listener = null;
}
