/*
 * Shows a titled grid of icons, one per style id passed in the arguments, and reports a tapped
 * cell to the host. newInstance packs sbCaiStyle, the title and the style ids into the arguments.
 * onCreateView reads them back, builds one drawable per id with the factory chosen by sbCaiStyle,
 * and binds them to an ImageGridAdapter. ItemClickListener then hands sbCaiStyle and the tapped id
 * to the listener captured in onAttach.
 */
package com.fenleza.addnew;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.widget.IntSize;
import com.fenleza.j.b.iconfactory.IconFactory;
import com.fenleza.j.f.factory.ShapeFactory;
import com.fenleza.sbitems.view.ImageGridAdapter;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class AddNewSbCaiFragment extends BaseBackToCloseFragment {
	//listeners
	private OnSbCaiStyleSelectedListener  styleSelectedListener = null;
	/**
	 * Implemented by the host context; onItemSelected receives sbCaiStyle and the style id found
	 * at the tapped position.
	 */
	public interface OnSbCaiStyleSelectedListener {
		public void  onItemSelected(int sbCaiStyle, int itemStyle);
	}

	//...Bundle
	private int     sbCaiStyle  = 3;
	/**
	 * Stays null until onCreateView reads it; grid positions index straight into it because one
	 * drawable is appended per entry, in the same order.
	 */
	private int[]   itemStyles  = null;

	/**
	 * The arguments are the only carrier of these values, so a recreated fragment gets them back;
	 * a null itemStyles leaves the grid unbound.
	 */
	public static AddNewSbCaiFragment newInstance(
			int sbCaiStyle,
			String titleLabel,
			int[] itemStyles
	) {
		AddNewSbCaiFragment fragment = new AddNewSbCaiFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("sbCaiStyle", sbCaiStyle);
		bundle.putString("titleLabel", titleLabel);
		bundle.putIntArray("itemStyles", itemStyles);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The host is kept as listener only if it implements the interface; otherwise the field is
		// null and taps are dropped silently.
		if (context != null && OnSbCaiStyleSelectedListener.class.isInstance(context)) {
			styleSelectedListener = (OnSbCaiStyleSelectedListener) context;
		} else {
			styleSelectedListener = null;
		}
	}

	@Override
	public final  View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_add_new_sb_cai_item, container, false);

		Resources res = root.getResources();

		//title
		final Bundle args = getArguments();
		// Without arguments the inflated layout comes back bare: no title text, no close handler
		// and no grid.
		if (args==null) {
			return  root;
		}
		sbCaiStyle = args.getInt("sbCaiStyle", 3);
		String titleLabel = args.getString("titleLabel");
		// A missing title falls back to the shape string resource.
		if (titleLabel==null) {
			titleLabel = res.getString(R.string.shape);
		}
		TextView titleBar = (TextView)root.findViewById(R.id.title_bar);
		titleBar.setText(titleLabel);

		View btnClose = (View)root.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// Closing goes through onBackPressed from the base class, the same path a back
				// press takes.
				onBackPressed();
			}//onClick(v)
		});

		//...Drawables
		itemStyles = (args!=null)  ?  args.getIntArray("itemStyles")  :  null;
		ArrayList<Drawable> drawables = null;
		drawables = (itemStyles!=null)  ?  (new ArrayList<Drawable>())  :  null;

		if (drawables!=null) {
			final int numDrawable = itemStyles.length;

			// Style 3 builds items with ShapeFactory.createItem and style 4 with
			// IconFactory.create; any other value leaves the list empty.
			if (sbCaiStyle == 3) {
				for (int i=0; i<numDrawable; i++) {
					final int style = itemStyles[i];
					// Each cell gets three separate instances built from the same id rather than
					// one shared drawable, with the factors 1f, 0.85f, 1f.
					drawables.add(
							new IconStateDrawable(
									ShapeFactory.createItem(style), ShapeFactory.createItem(style), ShapeFactory.createItem(style),
									1f, 0.85f, 1f));
				}//for (int i=0; i<numDrawable; i++) {
			} else if (sbCaiStyle == 4) {
				for (int i=0; i<numDrawable; i++) {
					final int style = itemStyles[i];
					drawables.add(
							new IconStateDrawable(
									IconFactory.create(style), IconFactory.create(style), IconFactory.create(style),
									1f, 0.85f, 1f));
				}//for (int i=0; i<numDrawable; i++) {
			}
		}//if (drawables!=null) {

		if (drawables!=null) {
			//set up the Grid View
			int numColumns = 3;
			// Fewer than three items shrink the column count to the item count, so two styles give
			// two columns, each still a third of the container wide.
			if (drawables.size() < 3) {
				numColumns = drawables.size();
			}

			final Resources  resources = getResources();
			final int allItemContainerWidth = resources.getDimensionPixelSize(R.dimen.add_new_container_width);
			// the column width is always a third of the container, whatever the column count
			final int columnWidth  = allItemContainerWidth/3;
			final int columnHeight = resources.getDimensionPixelSize(R.dimen.add_new_ic_length);
			// Every cell is columnWidth by columnHeight; for example a 900 px container gives 300
			// px wide cells whatever the column count.
			final IntSize  itemSize = new IntSize(columnWidth, columnHeight);
			GridView  gridView = (GridView)root.findViewById(R.id.add_new_grid);
			gridView.setNumColumns(numColumns);
			gridView.setColumnWidth(columnWidth);

			//set up the adapter for the grid view
			ImageGridAdapter gridViewAdapter = new ImageGridAdapter(drawables, itemSize);
			gridView.setAdapter(gridViewAdapter);
			//set up the click listener for the grid view
			gridView.setOnItemClickListener(new ItemClickListener());
		}//if (drawables!=null) {

		return  root;
	}

	final class  ItemClickListener  implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			//fire back to the main activity
			if (styleSelectedListener!=null) {
				// position maps directly into itemStyles because the drawables were appended in
				// the same order as the ids.
				styleSelectedListener.onItemSelected(sbCaiStyle, itemStyles[position]);
			}
		}
	}

	@Override
	public final int getCloseType() {
		return  0;
	}

}//public final class AddNewSbCaiFragment extends BaseBackToCloseFragment {
