/*
 * Supplies the shadow option buttons as ImageViews in a RecyclerView. onCreateViewHolder gives
 * each view a circle background state drawable. onBindViewHolder adds the icon for the view's
 * type, stores the type as the view tag for the shared click listener, and sets the selected flag.
 * Each icon drawable is created on the first bind of its type and then shared by every view bound
 * to that type. ShadowController writes enabled and selectedType directly and then calls
 * notifyDataSetChanged.
 */
package com.fenleza.shadow.panel;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.icons.ArrowedAIcon;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RotatedRectCrossIcon;
import com.fenleza.common.icons.ShadowAIcon;
import com.fenleza.common.icons.VerticalArrowedAIcon;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

public class ShadowStyleAdapter extends RecyclerView.Adapter {

	/**
	 * These constants serve both as view tags and as positions in types, because types lists them
	 * in order from 0 to 3.
	 */
	static final int SHADOW_NONE = 0;
	static final int SHADOW_OFFSETY = 1;
	static final int SHADOW_OFFSETX = 2;
	static final int SHADOW_RADIUS = 3;

	boolean enabled = true;
	int selectedType = SHADOW_NONE;

	private int[] types = null;
	private int itemWidth = 0;
	private View.OnClickListener clickListener = null;

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final IconViewHolder iconViewHolder = (IconViewHolder)holder;
		final int type = types[position];
		//set data
		iconViewHolder.iconView.setTag(type);
		//set listener
		iconViewHolder.iconView.setOnClickListener(clickListener);
		//draw icon
		final ImageView iv = iconViewHolder.iconView;
		// An unknown type leaves this null, which clears the view's image.
		IconStateDrawable drawable = null;
		switch (type) {
		case SHADOW_NONE:{
			IconStateDrawable d = typeDrawable0;
			if (d == null) {
				typeDrawable0 = (d = new IconStateDrawable(
						new RotatedRectCrossIcon(),
						new RotatedRectCrossIcon(),
						new RotatedRectCrossIcon(),
						0.75f,
						0.75f*0.85f,
						0.75f));
			}
			drawable = typeDrawable0;
			break;
		}
		case SHADOW_OFFSETY:{
			IconStateDrawable d = typeDrawable1;
			if (d == null) {
				typeDrawable1 = (d = new IconStateDrawable(
						new ArrowedAIcon(),
						new ArrowedAIcon(),
						new ArrowedAIcon(),
						0.75f,
						0.75f*0.85f,
						0.75f));
			}
			drawable = typeDrawable1;
			break;
		}
		case SHADOW_OFFSETX:{
			IconStateDrawable d = typeDrawable2;
			if (d == null) {
				typeDrawable2 = (d = new IconStateDrawable(
						new VerticalArrowedAIcon(),
						new VerticalArrowedAIcon(),
						new VerticalArrowedAIcon(),
						0.75f,
						0.75f*0.85f,
						0.75f));
			}
			drawable = typeDrawable2;
			break;
		}
		// The blur icon is built with 0.65 where the other three icons use 0.75.
		case SHADOW_RADIUS:{
			IconStateDrawable d = typeDrawable3;
			if (d == null) {
				typeDrawable3 = (d = new IconStateDrawable(
						new ShadowAIcon(),
						new ShadowAIcon(),
						new ShadowAIcon(),
						0.65f,
						0.65f*0.85f,
						0.65f));
			}
			drawable = typeDrawable3;
			break;
		}
		default:
			break;
		}
		iv.setImageDrawable(drawable);
		// Only the button whose type equals selectedType is drawn as selected.
		iconViewHolder.iconView.setSelected(selectedType == type);
	}

	public ShadowStyleAdapter(Resources r, View.OnClickListener listener) {
		this.itemWidth = r.getDimensionPixelSize(R.dimen.text_shadow_main_func_btn_width);
		this.clickListener = listener;

		this.types = new int[] {SHADOW_NONE, SHADOW_OFFSETY, SHADOW_OFFSETX, SHADOW_RADIUS};
	}

	private IconStateDrawable typeDrawable0 = null;
	private IconStateDrawable typeDrawable1 = null;
	private IconStateDrawable typeDrawable2 = null;
	private IconStateDrawable typeDrawable3 = null;

	/*
	 * override
	 */

	@Override
	public final int getItemCount() {
		// When disabled, only position 0, which is SHADOW_NONE, is listed, so the toggle button is
		// the only one left.
		return enabled ? types.length : 1;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		final ImageView iv = new ImageView(viewGroup.getContext());
		ViewUtils.setStateDrawable(
				iv,
				new IconStateDrawable(
						new CircleIcon(0xee555555),
						new CircleIcon(0xff46659e),
						new CircleIcon(0xff46659e),
						1,
						1,
						1));
		// Each item is itemWidth wide, as read from a dimension resource in the constructor, and
		// fills the height of the list.
		iv.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));

		return new IconViewHolder(iv);
	}

	public static final class IconViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconView = null;

		public IconViewHolder(View view) {
			super(view);
			iconView = (ImageView)view;
		}
	}
}
