/*
 * Shows a grid of add-new categories, each an icon with a label, and reports the tapped category
 * to the host. newInstance stores the category ids in the arguments. onCreateView turns each id
 * from 0 to 9 into one drawable and one label, badging ids listed under lockedCategories, then
 * sizes the grid, caps its height to the screen and binds SbItemAdapter. GridItemClickListener
 * maps a tapped position back to its id through newItemCategories, which onCreateView saves, and
 * onDestroyView clears the adapter's view holder cache.
 */
package com.fenleza.addnew;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.clip.rect.RectClipRegion;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.ArcIcon;
import com.fenleza.common.icons.BadgedIcon;
import com.fenleza.common.icons.GridPanelIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.ImageIcon;
import com.fenleza.common.icons.ZigzagIcon2;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.ViewDataMap;
import com.fenleza.decoration.BubbleShape.BubbleIcon;
import com.fenleza.j.b.shape.GridFrameShape.GridPreview;
import com.fenleza.j.f.icons.ArrowIcon;
import com.fenleza.j.pathicons.FolderIcon;
import com.fenleza.shape2.StarShape.StarIcon;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class AddNewSbItemFragment extends BaseBackToCloseFragment {

	//listeners
	private OnCategorySelectedListener  categorySelectedListener = null;
	/**
	 * Implemented by the host context; it receives the category id itself, not the grid position.
	 */
	public interface OnCategorySelectedListener {
		public void  onCategorySelected(int category);
	}

	//...GridView
	private GridView  gridView = null;
	/**
	 * Kept as a field so onDestroyView can clear its holder cache.
	 */
	private SbItemAdapter adapter = null;//extends BaseAdapter

	/**
	 * onCreateView needs these arguments and a non-null id array, so the fragment must be created
	 * through here.
	 */
	public static AddNewSbItemFragment newInstance(int[] newSbItemCategories) {
		AddNewSbItemFragment fragment = new AddNewSbItemFragment();
		Bundle args = new Bundle();
		args.putIntArray("newSbItemCategories", newSbItemCategories);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		// The host is kept as listener only if it implements the interface; otherwise the field is
		// null and taps are ignored.
		if (context != null && OnCategorySelectedListener.class.isInstance(context)) {
			categorySelectedListener = (OnCategorySelectedListener) context;
		} else {
			categorySelectedListener = null;
		}
	}

	@Override
	public final  View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final Resources res = getResources();

		final Bundle args = getArguments();
		// Saved to the field so the click listener can map grid positions back to ids later.
		newItemCategories = args.getIntArray("newSbItemCategories");
		// Ids listed here are drawn with a badge; a missing or empty array means none are locked.
		final int[] lockedCategories = args.getIntArray("lockedCategories");
		ArrayList<Integer> lockedItemCategories = new ArrayList<>();
		if ( !(lockedCategories==null  ||  lockedCategories.length<=0) ) {
			for (int category : lockedCategories) {
				lockedItemCategories.add(category);
			}
		}
		// locked categories get a badge on their icon
		final ArrayList<Drawable> drawables = new ArrayList<>();
		final ArrayList<String> labels = new ArrayList<>();
		// Each recognised id adds exactly one drawable and one label, which keeps both lists the
		// same length and order. Ids outside 0 to 9 add nothing, and a repeated id adds a second
		// cell.
		for (int i=0; i<newItemCategories.length; i++) {
			int category = newItemCategories[i];
			switch (category) {
			// Case 0 pairs ImageIcon with the image label; every case below repeats this pattern
			// with its own icon class and string resource.
			case 0:
				if (lockedItemCategories.contains(category)) {
					// The locked variant wraps each of the three instances in BadgedIcon.withBadge
					// with factor 1f, while the unlocked one uses the plain icons.
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new ImageIcon(), 1f),
									BadgedIcon.withBadge(new ImageIcon(), 1f),
									BadgedIcon.withBadge(new ImageIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new ImageIcon(),
									new ImageIcon(),
									new ImageIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.image));
				break;
			case 1:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new GridPanelIcon(), 1f),
									BadgedIcon.withBadge(new GridPanelIcon(), 1f),
									BadgedIcon.withBadge(new GridPanelIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new GridPanelIcon(),
									new GridPanelIcon(),
									new GridPanelIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.text));
				break;
			case 2:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new ArcIcon(), 1f),
									BadgedIcon.withBadge(new ArcIcon(), 1f),
									BadgedIcon.withBadge(new ArcIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new ArcIcon(),
									new ArcIcon(),
									new ArcIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.sticker));
				break;
			case 3:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new ArrowIcon(), 1f),
									BadgedIcon.withBadge(new ArrowIcon(), 1f),
									BadgedIcon.withBadge(new ArrowIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new ArrowIcon(),
									new ArrowIcon(),
									new ArrowIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.geometric_shape));
				break;
			case 4:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new StarIcon(), 1f),
									BadgedIcon.withBadge(new StarIcon(), 1f),
									BadgedIcon.withBadge(new StarIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new StarIcon(),
									new StarIcon(),
									new StarIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.shape));
				break;
			case 5:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new GridPreview(), 1f),
									BadgedIcon.withBadge(new GridPreview(), 1f),
									BadgedIcon.withBadge(new GridPreview(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new GridPreview(),
									new GridPreview(),
									new GridPreview(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.decoration));
				break;
			case 6:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new BubbleIcon(), 1f),
									BadgedIcon.withBadge(new BubbleIcon(), 1f),
									BadgedIcon.withBadge(new BubbleIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new BubbleIcon(),
									new BubbleIcon(),
									new BubbleIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.dialog_box));
				break;
			case 7:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(BadgedIcon.withBadge(new RectClipRegion(), 1f), BadgedIcon.withBadge(new RectClipRegion(), 1f), BadgedIcon.withBadge(new RectClipRegion(), 1f), 1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new RectClipRegion(),
									new RectClipRegion(),
									new RectClipRegion(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.overlay));
				break;
			case 8:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new ZigzagIcon2(), 1f),
									BadgedIcon.withBadge(new ZigzagIcon2(), 1f),
									BadgedIcon.withBadge(new ZigzagIcon2(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new ZigzagIcon2(),
									new ZigzagIcon2(),
									new ZigzagIcon2(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.line));
				break;
			case 9:
				if (lockedItemCategories.contains(category)) {
					drawables.add(
							new IconStateDrawable(
									BadgedIcon.withBadge(new FolderIcon(), 1f),
									BadgedIcon.withBadge(new FolderIcon(), 1f),
									BadgedIcon.withBadge(new FolderIcon(), 1f),
									1f, 0.85f, 1f));
				} else {
					drawables.add(
							new IconStateDrawable(
									new FolderIcon(),
									new FolderIcon(),
									new FolderIcon(),
									1f, 0.85f, 1f));
				}
				labels.add(res.getString(R.string.group));
				break;
			default:
				break;
			}
		}//for (int i=0; i<newItemCategories.length; i++) {

		View v = inflater.inflate(R.layout.fragment_add_new_sbitem, container, false);

		View btnClose = (View)v.findViewById(R.id.btn_close);
		btnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				onBackPressed();
			}//onClick(v)
		});

		//set up the Grid View
		int numColumns = 3;
		// Fewer than three cells shrink the column count to the cell count, so two categories give
		// two columns.
		if (drawables.size() < 3) {
			numColumns = drawables.size();
		}

		final int allItemContainerWidth = res.getDimensionPixelSize(R.dimen.add_new_container_width);
		// the column width is always a third of the container, whatever the column count
		final int columnWidth  = allItemContainerWidth/3;
		final int columnHeight = res.getDimensionPixelSize(R.dimen.add_new_item_height);
		gridView = (GridView)v.findViewById(R.id.add_new_grid);
		gridView.setNumColumns(numColumns);
		gridView.setColumnWidth(columnWidth);
		// shrink the grid when the whole dialog would not fit on the screen
		int row = 0;
		// Rows are a ceiling division: 10 cells in 3 columns give 10/3 = 3 with remainder 1, so 4
		// rows.
		row = drawables.size()/numColumns;
		if ((drawables.size()%numColumns) > 0) {
			row++;
		}
		// Each row also carries the vertical spacing, so 4 rows of item height h and spacing s
		// need 4(h+s) pixels.
		int rowHeight = columnHeight + res.getDimensionPixelSize(R.dimen.add_new_vertical_spacing);
		final int allHeightForGrid = rowHeight*row;
		final int titleBarHeight  = res.getDimensionPixelSize(R.dimen.add_new_title_bar_height);
		final int btnCloseMT      = res.getDimensionPixelSize(R.dimen.add_new_btn_close_margin_top);
		final int btnCloseHeight  = res.getDimensionPixelSize(R.dimen.add_new_btn_close_height);
		// The estimated dialog height is the grid plus the title bar, plus the close button and
		// its top margin.
		final int addNewDlag_H = allHeightForGrid + titleBarHeight + btnCloseMT + btnCloseHeight;
		// The available height is the screen height in pixels less the container's vertical margin
		// at the top and at the bottom.
		final int allHeightAvlb = res.getDisplayMetrics().heightPixels - 2*res.getDimensionPixelSize(R.dimen.add_new_container_vertical_margin);
		if (addNewDlag_H > allHeightAvlb) {
			// The grid gets whatever is left after the fixed parts, so the title and close button
			// stay within the screen and the grid's rows scroll inside it.
			final int heightAvlb = allHeightAvlb - titleBarHeight - btnCloseMT - btnCloseHeight;
			// The cast requires the grid's parent in this layout to be a LinearLayout.
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)gridView.getLayoutParams();
			lp.height = heightAvlb;
			gridView.setLayoutParams(lp);
		}

		//set up the adapter for the grid view
		adapter = new SbItemAdapter(drawables, labels, columnWidth, columnHeight);
		gridView.setAdapter(adapter);
		//set up the click listener for the grid view
		gridView.setOnItemClickListener(new GridItemClickListener());

		return  v;
	}
	//fields
	private int[] newItemCategories = null;

	//click listener for Grid view
	final class  GridItemClickListener  implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			//fire back to the main activity
			if (categorySelectedListener!=null) {
				// only categories 0 to 9 get a grid cell, so the position counts those alone
				int shown = -1;
				// The range test runs before ++shown, so out-of-range ids never advance the
				// counter. With ids {0, 12, 4}, position 1 passes 0 (shown 0), skips 12, then
				// matches 4 (shown 1) and reports 4.
				for (int category : newItemCategories) {
					if (category >= 0 && category <= 9 && ++shown == position) {
						categorySelectedListener.onCategorySelected(category);
						break;
					}
				}
			}
		}
	}

	@Override
	public final void onDestroyView() {
		// Clearing the cache drops its references to views of the destroyed layout before the base
		// class tears down; the cache is still null if getView never ran.
		if (adapter!=null && adapter.viewHolderCache!=null) {
			adapter.viewHolderCache.clear();
		}
		super.onDestroyView();
	}

	@Override
	public final int getCloseType() {
		return  0;
	}

	//...Adapters
	static final class  SbItemAdapter  extends BaseAdapter {
		/**
		 * Created lazily in getView; each inflated cell view is stored with its holder and looked
		 * up again when the grid recycles it.
		 */
		ViewDataMap<ItemViewHolder> viewHolderCache = null;//put in viewHolderCache only, in getView() method

		private LayoutInflater inflater = null;
		private ArrayList<Drawable> drawables = null;
		private ArrayList<String>   labels    = null;
		private IntSize  itemSize = null;
		/**
		 * The lists are held by reference, and drawables and labels must be the same length
		 * because getView indexes both by position.
		 */
		SbItemAdapter(ArrayList<Drawable> drawables, ArrayList<String> labels, int width, int height) {
			this.drawables = drawables;
			this.labels    = labels;
			itemSize = new IntSize(width, height);
		}
		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ItemViewHolder viewHolder = null;
			// A fresh cell is inflated with fixed AbsListView layout params, so every cell has the
			// column width and row height, and its holder is cached against the view.
			if (convertView==null) {
				inflater = inflater!=null ? inflater : LayoutInflater.from(parent.getContext());
				convertView = inflater.inflate(R.layout.add_new_item, parent, false);
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(itemSize.width, itemSize.height);
				convertView.setLayoutParams(lp);
				viewHolder = new ItemViewHolder(convertView);
				viewHolderCache = viewHolderCache!=null ? viewHolderCache : new ViewDataMap<ItemViewHolder>();
				viewHolderCache.put(convertView, viewHolder);
			}
			// Both new and recycled views take their holder from the cache, so the grid must only
			// recycle views this adapter created.
			viewHolder = viewHolderCache.get(convertView);

			final String  label  = labels.get(position);
			viewHolder.label.setText(label);
			viewHolder.icon.setImageDrawable(drawables.get(position));
			return  convertView;
		}//public final View getView(int position, View convertView, ViewGroup parent) {
		@Override
		public final int     getCount()  { return (drawables!=null) ? drawables.size() : 0; }
		/**
		 * getItem and getItemId return placeholders; the click listener works from the position
		 * alone.
		 */
		@Override
		public final Object  getItem(int i) { return  null; }
		@Override
		public final long    getItemId(int i) { return 0; }
		//...cache inner classes
		static final class  ItemViewHolder {
			//fields
			ImageView icon  = null;
			TextView  label = null;
			//ctor
			ItemViewHolder(View v) {
				icon  = (ImageView)v.findViewById(R.id.img);
				label = (TextView) v.findViewById(R.id.label);
			}
		}//class  ItemViewHolder {

	}
}//public final class AddNewSbItemFragment extends BaseBackToCloseFragment {
