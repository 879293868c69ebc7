/*
 * Shows the given shape types as a grid of icons under a title and reports the tapped type to the
 * host activity. The title and types travel in the arguments bundle and are read back in
 * onCreateView. The types array then backs both the adapter and the click handler, so grid
 * position i always stands for types[i].
 */
package com.fenleza.text.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.j.f.factory.ShapeFactory;
import com.fenleza.wps.R;

/**
 * Picks one dialog-box shape: the icons of the given shape types under a title, in a grid. The
 * tapped type goes to the host's Listener, which adds that shape to the collage.
 */
public final class DialogBoxFragment extends BaseBackToCloseFragment {
	public interface Listener {
		void onDialogBoxSelected(int type);
	}

	private Listener host = null;
	private int[] types = null;

	/**
	 * Use this factory rather than the constructor: the arguments bundle is kept when the fragment
	 * is re-created, while plain fields are not.
	 */
	public static DialogBoxFragment newInstance(String title, int[] types) {
		DialogBoxFragment fragment = new DialogBoxFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putIntArray("types", types);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// A host that does not implement Listener leaves host null, and taps then do nothing.
		host = (context instanceof Listener) ? (Listener) context : null;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		types = getArguments().getIntArray("types");
		View v = inflater.inflate(R.layout.fragment_add_new_sbitem, container, false);
		((TextView) v.findViewById(R.id.title_bar)).setText(getArguments().getString("title"));
		v.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				onBackPressed();
			}
		});

		GridView gridView = (GridView) v.findViewById(R.id.add_new_grid);
		// At most three columns; with fewer types the grid uses just that many, e.g. 2 types give
		// 2 columns.
		gridView.setNumColumns(types.length < 3 ? types.length : 3);
		// as AddNewSbItemFragment: a third of the container per column (the layout's stretchMode is none)
		gridView.setColumnWidth(getResources().getDimensionPixelSize(R.dimen.add_new_container_width) / 3);
		gridView.setAdapter(new TypeAdapter());
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (host != null) host.onDialogBoxSelected(types[position]);
			}
		});
		return v;
	}

	@Override
	public final int getCloseType() {
		return 0;
	}

	private final class TypeAdapter extends BaseAdapter {
		@Override
		public final int getCount() { return types.length; }
		@Override
		public final Object getItem(int i) { return types[i]; }
		/**
		 * The type value itself serves as the row id.
		 */
		@Override
		public final long getItemId(int i) { return types[i]; }
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row is reused and only its icon is replaced, so no row keeps the previous
			// type's drawable.
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_new_item, parent, false);
			}
			((ImageView) convertView.findViewById(R.id.img)).setImageDrawable(ShapeFactory.createItem(types[position]));
			return convertView;
		}
	}
}
