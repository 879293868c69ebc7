/*
 * Supplies a fixed menu of fourteen icon buttons with ids 0 to 13. Ids 0 and 1 use zoom icons, 2
 * to 5 use arrow icons, and 6 to 13 use text-labelled rotate icons in pairs: -90 and 90, -10 and
 * 10, -5 and 5, -1 and 1. Each id's drawable is built on its first bind and reused for every later
 * bind. Clicks go to the public onItemClick listener, which finds the pressed id in the view's
 * tag.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.icons.ArrowIcon3;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RotateTextIcon;
import com.fenleza.common.icons.ZoomIcon;
import com.fenleza.wps.R;

import java.util.ArrayList;

public class ZoomMenuAdapter extends RecyclerView.Adapter {

	/* width of item for list with orientation is RecyclerView.HORIZONTAL */
	private int                         itemWidth                                     = 0;

	/* data */
	private ArrayList<Integer>          itemIds                                       = null;

	/* drawables */
	private IconStateDrawable btnZero                                                 = null;
	/**
	 * Each of these fields caches the drawable for the id in its name and stays null until that id
	 * is first bound.
	 */
	private IconStateDrawable btnOne                                                  = null;
	private IconStateDrawable btnTwo                                                  = null;
	private IconStateDrawable btnThree                                                = null;
	private IconStateDrawable btnFour                                                 = null;
	private IconStateDrawable btnFive                                                 = null;
	private IconStateDrawable btnSix                                                  = null;
	private IconStateDrawable btnSeven                                                = null;
	private IconStateDrawable btnEight                                                = null;
	private IconStateDrawable btnNine                                                 = null;
	private IconStateDrawable btnTen                                                  = null;
	private IconStateDrawable btnEleven                                               = null;
	private IconStateDrawable btnTwelve                                               = null;
	private IconStateDrawable btnThirteen                                             = null;

	/* click listener */
	public View.OnClickListener   onItemClick                                         = null;

	/* views */
	public static final class IconViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon = null;

		public IconViewHolder(View itemView) {
			super(itemView);
			icon = (ImageView) itemView;
		}
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		final IconViewHolder holder = (IconViewHolder) viewHolder;

		//bind holder
		holder.icon.setTag(itemIds.get(position));
		// The tag holds the Integer id, so onItemClick can tell items apart without knowing
		// positions.
		final ImageView icon = holder.icon;

		IconStateDrawable d = null;
		// The switch is on the id stored at this position, so reordering itemIds reorders the menu
		// without touching the cases.
		switch (itemIds.get(position).intValue()) {
			// Ids 0 and 1 differ only in the argument passed to ZoomIcon.
			case 0 :
				if (btnZero==null) {
					btnZero = new IconStateDrawable(
							new ZoomIcon(0)
							, new ZoomIcon(0)
							, new ZoomIcon(0)
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnZero;
				break;
			case 1 :
				if (btnOne==null) {
					btnOne = new IconStateDrawable(
							new ZoomIcon(1)
							, new ZoomIcon(1)
							, new ZoomIcon(1)
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnOne;
				break;
			// Ids 2 to 5 map to arrow icon arguments 0 to 3 in order.
			case 2 :
				if (btnTwo==null) {
					btnTwo = new IconStateDrawable(
							new ArrowIcon3(0)
							, new ArrowIcon3(0)
							, new ArrowIcon3(0)
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnTwo;
				break;
			case 3 :
				if (btnThree==null) {
					btnThree = new IconStateDrawable(
							new ArrowIcon3(1)
							, new ArrowIcon3(1)
							, new ArrowIcon3(1)
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnThree;
				break;
			case 4 :
				if (btnFour==null) {
					btnFour = new IconStateDrawable(
							new ArrowIcon3(2)
							, new ArrowIcon3(2)
							, new ArrowIcon3(2)
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnFour;
				break;
			case 5 :
				if (btnFive==null) {
					btnFive = new IconStateDrawable(
							new ArrowIcon3(3)
							, new ArrowIcon3(3)
							, new ArrowIcon3(3)
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnFive;
				break;
			// This case and id 7 form one pair with the same angle and opposite signs: false goes
			// with the negative label and true with the positive one.
			case 6 :
				if (btnSix==null) {
					btnSix = new IconStateDrawable(
							new RotateTextIcon(false, "-90")
							, new RotateTextIcon(false, "-90")
							, new RotateTextIcon(false, "-90")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnSix;
				break;
			case 7 :
				if (btnSeven==null) {
					btnSeven = new IconStateDrawable(
							new RotateTextIcon(true, "90")
							, new RotateTextIcon(true, "90")
							, new RotateTextIcon(true, "90")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnSeven;
				break;
			// Ids 8 and 9 are the pair for 10, with the same flag pattern as 6 and 7.
			case 8 :
				if (btnEight==null) {
					btnEight = new IconStateDrawable(
							new RotateTextIcon(false, "-10")
							, new RotateTextIcon(false, "-10")
							, new RotateTextIcon(false, "-10")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnEight;
				break;
			case 9 :
				if (btnNine==null) {
					btnNine = new IconStateDrawable(
							new RotateTextIcon(true, "10")
							, new RotateTextIcon(true, "10")
							, new RotateTextIcon(true, "10")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnNine;
				break;
			// Ids 10 and 11 repeat that pattern with label 5.
			case 10 :
				if (btnTen==null) {
					btnTen = new IconStateDrawable(
							new RotateTextIcon(false, "-5")
							, new RotateTextIcon(false, "-5")
							, new RotateTextIcon(false, "-5")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnTen;
				break;
			case 11 :
				if (btnEleven==null) {
					btnEleven = new IconStateDrawable(
							new RotateTextIcon(true, "5")
							, new RotateTextIcon(true, "5")
							, new RotateTextIcon(true, "5")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnEleven;
				break;
			// Ids 12 and 13 repeat it with label 1.
			case 12 :
				if (btnTwelve==null) {
					btnTwelve = new IconStateDrawable(
							new RotateTextIcon(false, "-1")
							, new RotateTextIcon(false, "-1")
							, new RotateTextIcon(false, "-1")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnTwelve;
				break;
			case 13 :
				if (btnThirteen==null) {
					btnThirteen = new IconStateDrawable(
							new RotateTextIcon(true, "1")
							, new RotateTextIcon(true, "1")
							, new RotateTextIcon(true, "1")
							, 0.9f
							, 0.765f
							, 0.9f
					);
				}
				d = btnThirteen;
				break;

		}
		// An id with no case leaves d null, which clears the image.
		icon.setImageDrawable(d);

		// The listener is read when each view is bound, so it must be set before binding; views
		// already bound keep the older listener until they are rebound.
		holder.icon.setOnClickListener(onItemClick);
	}

	@Override
	public final IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView icon = new ImageView(parent.getContext());
		icon.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		// Every item view gets the same background resource, set once at creation rather than on
		// each bind.
		icon.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
		IconViewHolder holder = new IconViewHolder(icon);
		return holder;
	}

	@Override
	public final int getItemCount() {
		// The count is fixed at 14 and must equal the size of itemIds, because onBindViewHolder
		// reads the list at each position.
		return 14;
	}

	public ZoomMenuAdapter(
			Resources resources
	) {

		// Ids are added in order 0 to 13, so each position currently equals its id.
		itemIds = new ArrayList<Integer>();
		itemIds.add(0);
		itemIds.add(1);
		itemIds.add(2);
		itemIds.add(3);
		itemIds.add(4);
		itemIds.add(5);
		itemIds.add(6);
		itemIds.add(7);
		itemIds.add(8);
		itemIds.add(9);
		itemIds.add(10);
		itemIds.add(11);
		itemIds.add(12);
		itemIds.add(13);

		// Width used for every item view created in onCreateViewHolder.
		itemWidth    = resources.getDimensionPixelSize(R.dimen.btn_zmr_width);
	}

}
