/*
 * An adapter that shows its own copy of a String array as single-line TextViews, reusing recycled
 * rows when the list offers them.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenleza.wps.R;

/**
 * A simple adapter that is for single-line string list
 */
public final class StringListAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private String[] items = null;

	public StringListAdapter (Context pContext, String[] pItems) {
		inflater = LayoutInflater.from (pContext);
		setItems (pItems);
	}

    public final void setItems (String[] pItems) {
        // The copy means later changes to the caller's array do not show; a null array throws
        // here.
        items = new String[pItems.length];
        for (int i=0; i<pItems.length; i++) {
            items[i] = pItems[i];
        }
    }

	@Override
	public final int getCount () {
		if (items != null) {
			return items.length;
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem (int pPosition) {
		return items[pPosition];
	}

	@Override
	public final long getItemId (int pPosition) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView (int position, View convertView, ViewGroup parent) {
		TextView tv = null;
		if (convertView != null) {
			// Recycled rows are assumed to be TextViews, so the root of list_item_single_line must
			// be a TextView.
			tv = (TextView) convertView;
		} else {
			tv = (TextView) inflater.inflate (R.layout.list_item_single_line, parent, false);
		}
		tv.setText (items[position]);
		return tv;
	}
}
