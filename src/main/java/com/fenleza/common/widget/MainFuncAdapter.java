/*
 * Supplies a two-button list of icon views for the brush panel. Each bind tags the view with its
 * item id and attaches the shared click listener. Item 0 shows an axis icon in MAIN mode or an
 * equalizer icon in DASH mode; item 1 shows a mirrored brush when variant is 1 and a plain brush
 * otherwise. The package-visible mode and variant fields are set by the owning controller, which
 * then calls notifyDataSetChanged. Icon drawables are built on first bind and reused, so rebinding
 * only swaps references.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.icons.AxisIcon;
import com.fenleza.common.icons.BrushIcon;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.EqualizerIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.MirroredBrushIcon;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

public class MainFuncAdapter extends RecyclerView.Adapter {

	/* width of item */
	private int                         btnWidth                                      = 0;

	/* data */
	int mode                                                                          = 0;
	int variant                                                                       = 1;// 1: lightDrawable, otherwise darkDrawable
	private int[]                       ids                                           = null;
	private IconStateDrawable defaultDrawable                                         = null;
	private IconStateDrawable modeDrawable                                            = null;
	private IconStateDrawable lightDrawable                                           = null;
	private IconStateDrawable darkDrawable                                            = null;

	/* click listener */
	private View.OnClickListener   clickListener                                      = null;

	/* modes */
	public static final int MAIN                                                      = 0;
	public static final int DASH                                                      = 1;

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
		MainFuncAdapter.IconViewHolder holder = (MainFuncAdapter.IconViewHolder) viewHolder;
		int vid = ids[position];
		// The click listener switches on this tag, comparing it with MAIN and DASH.
		holder.icon.setTag(Integer.valueOf(vid));
		holder.icon.setOnClickListener(clickListener);

		IconStateDrawable icon = null;

		// An id or mode with no case leaves icon null, which clears the image.
		switch (vid) {

			case 0                                  :
				switch (mode) {
					case MAIN                       :
						if (defaultDrawable==null) {
							defaultDrawable = new IconStateDrawable(
									new AxisIcon()
									, new AxisIcon()
									, new AxisIcon()
									, 0.95f
									, 0.8f
									, 0.95f
							);
						}
						icon = defaultDrawable;
						break;

					case DASH                       :
						if (modeDrawable==null) {
							modeDrawable = new IconStateDrawable(
									new EqualizerIcon()
									, new EqualizerIcon()
									, new EqualizerIcon()
									, 1f
									, 0.85f
									, 1f
							);
						}
						icon = modeDrawable;
						break;
				}//inner switch
				break;

			case 1                                  :

				// Both brush drawables are built on the first bind of item 1, so later variant
				// changes only choose between existing objects.
				if (lightDrawable==null) {
					lightDrawable = new IconStateDrawable(
							new MirroredBrushIcon()
							, new MirroredBrushIcon()
							, new MirroredBrushIcon()
							, 0.75f
							, 0.63750005f
							, 0.75f
					);
				}
				if (darkDrawable==null) {
					darkDrawable = new IconStateDrawable(
							new BrushIcon()
							, new BrushIcon()
							, new BrushIcon()
							, 0.75f
							, 0.63750005f
							, 0.75f
					);
				}
				icon = (variant==1) ?  lightDrawable  :  darkDrawable;
				break;

		}//switch id

		holder.icon.setImageDrawable(icon);
	}

	public MainFuncAdapter(
			Resources resources
			, View.OnClickListener listener
	) {
			btnWidth = resources.getDimensionPixelSize(R.dimen.ar_main_func_btn_width);
			clickListener = listener;
			// getItemCount reports the length of this array, so the list always has two items.
			ids = new int[] {0, 1};
			// Starts in MAIN mode; variant keeps its field default of 1 until the controller
			// assigns it.
			mode = 0;
	}

	@Override
	public final MainFuncAdapter.IconViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		final ImageView icon = new ImageView(parent.getContext());
		// A new state background is created for every view, so item views do not share one
		// drawable instance and its state.
		ViewUtils.setStateDrawable(icon, new IconStateDrawable(
				new CircleIcon(0xEE555555)
				, new CircleIcon(0xFF46659E)
				, new CircleIcon(0xFF46659E)
				, 1f
				, 1f
				, 1f

		));
		// Every button takes its fixed width from the ar_main_func_btn_width dimension and the
		// full height of the parent.
		icon.setLayoutParams(new RecyclerView.LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		return new IconViewHolder(icon);
	}

	@Override
	public final int getItemCount() {
		return (ids!=null) ?  ids.length  :  0;
	}

}
