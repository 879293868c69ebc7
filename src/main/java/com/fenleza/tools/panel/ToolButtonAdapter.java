/*
 * Fills a RecyclerView bar with image buttons, one per entry of funcIds, which the owner assigns
 * together with selectedId before the list is shown. Every bound view is tagged with its function
 * id and shares one click listener, so that listener reads the tag to learn which button was
 * pressed. The icon drawables for ids 0 to 3 are built on first bind and then reused. The button
 * whose id equals selectedId is marked selected.
 */
package com.fenleza.tools.panel;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenleza.common.icons.AlignmentIcon;
import com.fenleza.common.icons.ArrowsGridIcon;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.StrokeIcon;
import com.fenleza.common.icons.ZigzagIcon;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

public class ToolButtonAdapter extends RecyclerView.Adapter {
	/*
	 * custom ViewHolder object
	 */
	final static class ToolViewHolder
			extends RecyclerView.ViewHolder {
		/*
		 * View object fields
		 */
		public ImageView imageView = null;

		/*
		 * constructor
		 */
		public ToolViewHolder(View view) {
		    super(view);
			imageView = (ImageView)view;
		}

	}

	/*
	 * member variables
	 */
	private View.OnClickListener itemClickListener = null;
	private int buttonWidth = 0;
	/**
	 * Package-private so ToolPanelController can set the ids and the selection directly;
	 * RecyclerView only redraws bound views after notifyDataSetChanged.
	 */
	int[] funcIds                = null;
	int selectedId              = 0;
	private IconStateDrawable  firstIconDrawable  = null;
	private IconStateDrawable  secondIconDrawable = null;
	private IconStateDrawable  thirdIconDrawable  = null;
	private IconStateDrawable fourthIconDrawable = null;

	/*
	 * constructor
	 */
	public ToolButtonAdapter(Resources res, View.OnClickListener listener) {
		super();
		buttonWidth = res.getDimensionPixelSize(R.dimen.ar_main_func_btn_width);
        itemClickListener = listener;
	}

	/*
	 * implements interface
	 */
	@Override
	final public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
		//...let ViewHolder do UI resources setting
		ToolViewHolder viewHolder = (ToolViewHolder)vh;

		//...set Tag for responding click event
		viewHolder.imageView.setTag(funcIds[position]);

		//...set click
		viewHolder.imageView.setOnClickListener(itemClickListener);

		//...set image
		ImageView imageView = viewHolder.imageView;

		IconStateDrawable iconDrawable = null;

		// An id outside 0 to 3 matches no case, so iconDrawable stays null and the button shows no
		// image, but it still gets its tag, listener and selected state.
		switch (funcIds[position]) {
			case 0:
				// Built once and cached in its field, so every view bound to id 0 shares the same
				// drawable instance.
				firstIconDrawable = (firstIconDrawable == null)
						? new IconStateDrawable(
								new ZigzagIcon(),
								new ZigzagIcon(),
								new ZigzagIcon(),
						0.65f,
						0.5525f,
						0.65f
				) : firstIconDrawable;
				iconDrawable = firstIconDrawable;
				break;
			case 1:
				secondIconDrawable = (secondIconDrawable == null)
						? new IconStateDrawable(
								new ArrowsGridIcon(),
								new ArrowsGridIcon(),
								new ArrowsGridIcon(),
						0.65f,
						0.5525f,
						0.65f
				) : secondIconDrawable;
				iconDrawable = secondIconDrawable;
				break;
			case 2:
				thirdIconDrawable = (thirdIconDrawable == null)
						? new IconStateDrawable(
								new AlignmentIcon(),
								new AlignmentIcon(),
								new AlignmentIcon(),
						0.65f,
						0.5525f,
						0.65f
				) : thirdIconDrawable;
				iconDrawable = thirdIconDrawable;
				break;
			case 3:
				fourthIconDrawable = (fourthIconDrawable == null)
						? new IconStateDrawable(
								new StrokeIcon(),
								new StrokeIcon(),
								new StrokeIcon(),
						0.65f,
						0.5525f,
						0.65f
				) : fourthIconDrawable;
				iconDrawable = fourthIconDrawable;
				break;
		}

		imageView.setImageDrawable(iconDrawable);

		//...set state
		viewHolder.imageView.setSelected(selectedId == funcIds[position]);
	}

	@Override
	final public int getItemCount() {
		// Before funcIds is set, the list is empty, so onBindViewHolder never indexes a null array.
		if (funcIds != null)
		return funcIds.length;
		else return 0;
	}

	@Override
    final public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        ImageView iv = new ImageView(parent.getContext());
        // Each created view gets its own circle background, separate from the cached icon
        // drawables that onBindViewHolder sets as the image.
        IconStateDrawable d = new IconStateDrawable(
        		new CircleIcon(0xEE555555),
				new CircleIcon(0xFF46659E),
				new CircleIcon(0xFF46659E),
				1, 1, 1);
        ViewUtils.setBackground(iv, d);

        // set the view's layout parameters
		RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
		// The width is the dimension read in the constructor, and the height fills the parent bar.
		iv.setLayoutParams(params);
        return new ToolViewHolder (iv);
    }
}
