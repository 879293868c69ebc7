/*
 * Shows a centered horizontal row of up to five round icon slots whose content comes from an
 * ActionAdapter. The five ImageViews are created once, each with a grey circle for the normal
 * state and blue circles for the other two states. setAdapter hides the slots beyond getCount()
 * and asks the adapter to bind the rest. refresh and setOnActionClickListener work on the first
 * getCount() slots and need an adapter to be set first.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

import java.util.ArrayList;

public class ActionLayer extends LinearLayout {
	private ArrayList<ImageView> actionViews = null;
	private ActionAdapter adapter = null;

	public ActionLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	private void initViews(Context context) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		Resources res = context.getResources();
		final int itemWidth = res.getDimensionPixelSize(R.dimen.action_item_width);

		actionViews = new ArrayList<ImageView>();
		// Fixed pool of five slots; each slot has the same width from action_item_width and fills
		// the height.
		for (int i = 0; i < 5; i++) {
			ImageView iv = new ImageView(context);
			IconStateDrawable smd = new IconStateDrawable(
					new CircleIcon(0xee555555),
					new CircleIcon(0xff46659e),
					new CircleIcon(0xff46659e),
					1, 1, 1
			);
			ViewUtils.setDrawable(iv, smd);

			actionViews.add(iv);

			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
			addView(iv, llp);
		}
	}

	public interface ActionAdapter {
		int getCount();
		void bindView(ImageView iv, int index);
	}

	public ActionAdapter getAdapter() {
		return adapter;
	}
	public void setAdapter(ActionAdapter a) {
		adapter = a;

		//reset icons
		if (adapter != null) {
			final int n = adapter.getCount();
			// For example, a count of 3 shows slots 0 to 2, hides slots 3 and 4, and clears the
			// selected flag on all five before binding the visible ones.
			for (int i = 0; i < actionViews.size(); i++) {
				ImageView iv = actionViews.get(i);
				iv.setVisibility(i < n ? View.VISIBLE : View.GONE);
				iv.setSelected(false);
				if (i < n) {
					adapter.bindView(iv, i);
				}
			}
		}
	}

	public final void refresh() {
		// Unlike setAdapter, this leaves visibility alone; it only resets selection and binds the
		// visible slots again.
		final int n = adapter.getCount();
		for (int i = 0; i < n; i++) {
			ImageView iv = actionViews.get(i);
			iv.setSelected(false);
			adapter.bindView(iv, i);
		}
	}
	public void setOnActionClickListener(OnClickListener l) {
		final int n = adapter.getCount();
		for (int i = 0; i < n; i++) {
			ImageView iv = actionViews.get(i);
			iv.setOnClickListener(l);
		}
	}
}
