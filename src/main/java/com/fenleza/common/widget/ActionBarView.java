/*
 * Wraps a bar layout found under a given root view: a vertical item list, an image action button
 * and a divider beside it. The constructor looks these up once and configures the list. Afterwards
 * callers swap the list adapter, scroll it, and show or hide either the whole bar or just the
 * button with its divider. getZoomAdapter returns the current adapter only when it is a
 * SelectableListAdapter.
 */
package com.fenleza.common.widget;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenleza.wps.R;

/** Vertical RecyclerView item bar with an optional action button. */
final public class ActionBarView {
	protected View                      root              =  null;
	protected RecyclerView              itemsBar          =  null;
	protected ImageView                 acceptButton      =  null;
	protected View                      divider           =  null;

	public ActionBarView(View root) {
		this.root = root;
		// The root must contain views with the ids items_bar, btn_action and divider, since the
		// constructor and every later method use the looked-up views directly.
		itemsBar = (RecyclerView) this.root.findViewById(R.id.items_bar);
		itemsBar.setLayoutManager(
				new LinearLayoutManager(
						this.root.getContext()
						, LinearLayoutManager.VERTICAL
						, false
				)
		);
		itemsBar.setHasFixedSize(true);
		acceptButton = (ImageView) this.root.findViewById(R.id.btn_action);
		divider = this.root.findViewById(R.id.divider);
	}

	public final void hide() {
		// Only a VISIBLE root is changed, so an INVISIBLE bar stays INVISIBLE instead of becoming
		// GONE.
		if (root.getVisibility() == View.VISIBLE) {
			root.setVisibility(View.GONE);
		}
	}

	public final void show() {
		root.setVisibility(View.VISIBLE);
	}

	public final void hideAction() {
		acceptButton.setVisibility(View.GONE);
		divider.setVisibility(View.GONE);
	}

	public final void showAction(Drawable d, View.OnClickListener listener) {
		acceptButton.setImageDrawable(d);
		acceptButton.setOnClickListener(listener);
		acceptButton.setVisibility(View.VISIBLE);
		divider.setVisibility(View.VISIBLE);
	}

	public final RecyclerView.Adapter getAdapter() {
		return itemsBar.getAdapter();
	}

	public final void setAdapter(RecyclerView.Adapter adapter) {
		itemsBar.setAdapter(adapter);
	}

	public final void setSelectedItem(int position) {
		// Scrolls the item into view; no selection state is changed here.
		itemsBar.smoothScrollToPosition(position);
	}

	public final void resetBackground() {
		itemsBar.setBackgroundColor(Color.WHITE);
	}

	public final SelectableListAdapter getZoomAdapter() {
		RecyclerView.Adapter adapter = itemsBar.getAdapter();
		if (adapter!=null && SelectableListAdapter.class.isInstance(adapter)) {
			return (SelectableListAdapter) adapter;
		}
		// Reached when no adapter is set or when it is of another type.
		return null;
	}
}
