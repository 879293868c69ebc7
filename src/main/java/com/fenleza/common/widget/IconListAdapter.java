/*
 * Base ListView adapter whose rows each show an icon and a label; subclasses supply the count and
 * fill each row through bindItem. getView inflates the single-line icon layout only when no
 * recycled row is given. It keeps each row's looked-up views in a map keyed by the row view.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.wps.R;

/**
* ListView adapter that binds an icon and a label to each item
*/
public abstract class IconListAdapter extends BaseAdapter {

	private LayoutInflater              inflater          =  null;
	private ViewDataMap<ItemViewHolder> viewCache         =  null;

	protected static final class ItemViewHolder {
		public ImageView icon = null;
		public TextView label = null;

		public ItemViewHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.icon);
			label = (TextView) view.findViewById(R.id.label);
		}
	}

	public IconListAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		viewCache = new ViewDataMap<ItemViewHolder>();
	}

	@Override
	public Object getItem(int position) {
		// Every position yields null here and id 0 below, so callers cannot look items up through
		// the adapter.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder = null;
		if (convertView==null) {
			convertView = inflater.inflate(R.layout.list_item_single_line_icon, parent, false);
			holder = new ItemViewHolder(convertView);
			viewCache.put(convertView, holder);
		} else {
			// A recycled row was inflated by this adapter earlier, so its holder is already in the
			// cache.
			holder = viewCache.get(convertView);
		}
		bindItem(position, holder.label, holder.icon);
		return convertView;
	}

	protected abstract void bindItem(final int position, TextView label, ImageView icon);

}
