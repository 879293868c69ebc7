/*
 * Feeds a list of drawables to a grid or list view as image cells, one cell per drawable. Each
 * cell is an ImageView that gets a pressed-state background and the shared item size when it is
 * first created; recycled cells are reused and only get their drawable swapped.
 */
package com.fenleza.sbitems.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fenleza.common.widget.IntSize;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class ImageGridAdapter extends BaseAdapter {
	//region variables, ArrayList

	private ArrayList<Drawable> drawables = null;

	//endregion

	//region variables shared by all items

	private IntSize itemSize = null;

	//endregion

	//region constructors

	public ImageGridAdapter(ArrayList<Drawable> drawables, IntSize itemSize) {
		this.drawables = drawables;

		this.itemSize = itemSize;
	}

	//endregion

	//region override implementation of Adapter

	@Override
	final public int getCount() {
		if (drawables != null) {
			return drawables.size();
		}
		// A null list counts as empty, so the grid shows no cells.
		return 0;
	}

	@Override
	final public Object getItem(int position) {
		return null;
	}

	@Override
	final public long getItemId(int position) {
		return 0;
	}

	@Override
	final public View getView(int position, View iv, ViewGroup parent) {
		ImageView imageView;

		if (iv == null) {
			imageView = new ImageView(parent.getContext());
			imageView.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
			// The size is applied only when the view is created; a recycled view keeps the size it
			// was built with.
			imageView.setLayoutParams(new AbsListView.LayoutParams(itemSize.width, itemSize.height));
		} else {
			imageView = (ImageView) iv;
		}

		Drawable d = drawables.get(position);
		imageView.setImageDrawable(d);

		return imageView;
	}

	//endregion
}
