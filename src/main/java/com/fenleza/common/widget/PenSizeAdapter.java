/*
 * Lists seven pen size values, 2 to 8, as icon buttons. Each bind tags the view with its size and
 * picks that size's drawable from the light set when mode is 1, the dark set otherwise. It also
 * marks the selected index. Each set is built by setMode through buildDrawables the first time its
 * mode is used and is kept afterwards, so switching back costs nothing.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.SizeIcon;
import com.fenleza.wps.R;

import java.util.ArrayList;

/** RecyclerView adapter with size icons */
public class PenSizeAdapter extends RecyclerView.Adapter {

	/* width of item for list with orientation is RecyclerView.HORIZONTAL */
	private int                         itemWidth         = 0;

	/* data */
	private int                         selectedIndex     = -1  ;
	private int                         mode              =  1;// 1: lightDrawables, 0: darkDrawables
	private SparseArray<IconStateDrawable> lightDrawables  = null;
	private SparseArray<IconStateDrawable> darkDrawables   = null;
	private ArrayList<Integer>          sizes             = null;

	/* click listener */
	private View.OnClickListener        clickListener     = null;

	/* views */
	public static final class IconViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon = null;

		public IconViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView;
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		IconViewHolder iconHolder = (IconViewHolder) holder;
		iconHolder.icon.setTag(sizes.get(position));// for click listener
		// Drawables are keyed by size value, not position, so the lookup uses the size stored at
		// this position.
		iconHolder.icon.setImageDrawable(((mode == 1) ? lightDrawables : darkDrawables).get(sizes.get(position)));
		// Only the position matching selectedIndex is selected; -1 selects none.
		iconHolder.icon.setSelected(selectedIndex == position);
		iconHolder.icon.setOnClickListener(clickListener);
	}

	@Override
	public final PenSizeAdapter.IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView icon = new ImageView(parent.getContext());
		icon.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		return new IconViewHolder(icon);
	}

	@Override
	public final int getItemCount() {
		return (sizes!=null) ?  sizes.size() :  0;
	}

	public PenSizeAdapter(
			Resources resources
			, View.OnClickListener listener
	) {
		itemWidth    = resources.getDimensionPixelSize(R.dimen.btn_ar_width);

		sizes = new ArrayList<Integer>();
		int[] given = new int[] {
				2,
				3,
				4,
				5,
				6,
				7,
				8
		};
		for (int size: given) {
			sizes.add(size);
		}

		// force is needed because mode already starts at 1; without it the light set would never
		// be built.
		setMode(1, true);
		clickListener = listener;
	}

	public final void setSelectedSize(int type) {
		// A size of 4 gives index 2; a value not in the list, such as the -1 the seek listener
		// stores, gives -1.
		selectedIndex = sizes.indexOf(type);
	}

	/* set mode and build the drawables it needs */
	final void setMode(int mod, boolean force) {
		// buildDrawables skips a set that already exists, so forcing never rebuilds one.
		if ((mode != mod) || force) {
			mode = mod;
			buildDrawables();
		}
	}

	private void buildDrawables() {
		if (mode == 1 && lightDrawables == null) {
			lightDrawables = new SparseArray<IconStateDrawable>();
			for (int size: sizes) {
				// The ratio depends on the mode, which is why the two sets are built separately;
				// the three icons share its width and height and differ only in their boolean
				// flag.
				AspectRatio ar = RatioPresets.getOrientedRatio(size, mode);
				SizeIcon ei = new SizeIcon(ar.width, ar.height, false);
				SizeIcon ci = new SizeIcon(ar.width, ar.height, false);
				SizeIcon fi = new SizeIcon(ar.width, ar.height, true);

				IconStateDrawable d = new IconStateDrawable(
						ei
						, ci
						, fi
						, 0.95f
						, 0.8f
						, 0.95f
				);
				lightDrawables.put(size, d);
			}
		} else if (mode == 0 && darkDrawables == null) {
			darkDrawables = new SparseArray<IconStateDrawable>();
			for (int size: sizes) {
				AspectRatio ar = RatioPresets.getOrientedRatio(size, mode);
				SizeIcon ei = new SizeIcon(ar.width, ar.height, false);
				SizeIcon ci = new SizeIcon(ar.width, ar.height, false);
				SizeIcon fi = new SizeIcon(ar.width, ar.height, true);

				IconStateDrawable d = new IconStateDrawable(
						ei
						, ci
						, fi
						, 0.95f
						, 0.8f
						, 0.95f
				);
				darkDrawables.put(size, d);
			}
		}
	}
}
