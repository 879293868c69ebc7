/*
 * An abstract list adapter that shows each label with a radio-style toggle; subclasses decide
 * whether each row is on. A new row is inflated, wrapped in a ToggleItemHolder and stored in
 * holderCache keyed by its view. A recycled row gets its holder back from that cache. Both paths
 * then set the label and the checked state again.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fenleza.wps.R;

/**
 * An abstract adapter that is for single-line string list
 */
public abstract class StringToggleAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	public ViewDataMap<ToggleItemHolder> holderCache = null;
	private String[] labels = null;
	private Context context = null;

	public StringToggleAdapter (String[] pLabels, Context pContext) {
		labels = pLabels;
		context = pContext;
	}

	@Override
	public int getCount () {
		if (labels != null) {
			return labels.length;
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem (int pPosition) {
		return getLabel (pPosition);
	}

	@Override
	public long getItemId (int pPosition) {
		return 0;
	}

	/**
	 * Called on every bind, so a row always shows the model's current state.
	 */
	public abstract boolean isItemOn (int pPosition);

	/**
	 * Returns null when there are no labels; getCount is 0 in that case.
	 */
	private String getLabel (int pPosition) {
		if (labels != null) {
			return labels[pPosition];
		} else {
			return null;
		}
	}

	@Override
	public View getView (int pPosition, View pView, ViewGroup pParent) {
		View itemLayout = null;
		ToggleItemHolder holder = null;
		if (pView == null) {
			// a. inflate view
			if (inflater == null) {
				// The inflater is created on the first inflation, from the context given to the
				// constructor.
				inflater = LayoutInflater.from (context);
			}
			itemLayout = inflater.inflate (R.layout.list_item_single_line_toggle, pParent, false);

			// b. holder
			holder = new ToggleItemHolder (itemLayout);

			// c. save in holderCache
			if (holderCache == null) {
				holderCache = new ViewDataMap<> ();
			}
			holderCache.put (itemLayout, holder);
		} else {
			itemLayout = pView;

			// a. get holder from holderCache
			holder = holderCache.get (itemLayout);
		}

		// set up values from model
		holder.setLabel (getLabel (pPosition) );
		holder.setChecked (isItemOn (pPosition) );

		return itemLayout;
	}
}
