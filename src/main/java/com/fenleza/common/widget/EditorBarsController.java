/*
 * Finds the editor's bar views inside one container and switches between them. The options bar
 * sits beside a container bar that shows one of four layers at a time: the actions list, the
 * action layer, or one of two seek bar layers. Each show method hides all four first, sets its
 * layer up, then makes the container bar and the outer container visible. The is...Shown checks
 * count a bar as shown only while the outer container is visible too.
 */
package com.fenleza.common.widget;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenleza.wps.R;

/**
 * Controls the options bar, the actions list, the action layer and the seek bar layers.
 */
public final class EditorBarsController {

//Own Variables
	private View container = null;
	protected RecyclerView optionsBar = null;
	protected View actionsContainerBar = null;
	protected RecyclerView actionsList = null;
	protected ActionLayer actionsBar = null;
	protected SeekBar1DirControl seekBar1d = null;
	protected SeekBar2DirControl seekBar2d = null;
	protected View seekBar1dLayer = null;
	protected View seekBar2dLayer = null;

//Constructors
	public EditorBarsController(View container) {
		this.container = container;
		// Both recycler views get a horizontal linear layout.
		optionsBar = (RecyclerView) container.findViewById(R.id.options_bar);
		{
			optionsBar.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
			optionsBar.setHasFixedSize(true);//当Adapter的changes不会影响到RecyclerView的布局尺寸的时候，此调用会优化RecyclerView的显示
		}
		actionsContainerBar = container.findViewById(R.id.actions_container_bar);


		actionsList = (RecyclerView) container.findViewById(R.id.actions_list);
		{
			actionsList.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.HORIZONTAL, false));
			actionsList.setHasFixedSize(true);//当Adapter的changes不会影响到RecyclerView的布局尺寸的时候，此调用会优化RecyclerView的显示
		}
		actionsBar = (ActionLayer) container.findViewById(R.id.actions_bar);
		seekBar1dLayer = container.findViewById(R.id.seek_bar_1d_layer);
		seekBar2dLayer = container.findViewById(R.id.seek_bar_2d_layer);
		seekBar1d = new SeekBar1DirControl(seekBar1dLayer);
		seekBar2d = new SeekBar2DirControl(seekBar2dLayer);
	}

//Own Methods
	private void hideAllBars() {
		// Leaves the options bar and the container bar untouched; callers set those themselves.
		actionsList.setVisibility(View.GONE);
		actionsBar.setVisibility(View.GONE);
		seekBar1dLayer.setVisibility(View.GONE);
		seekBar2dLayer.setVisibility(View.GONE);
	}
	public final void hideContainerBar() {
		// Only the container bar is hidden; the outer container and the options bar keep their
		// visibility.
		actionsContainerBar.setVisibility(View.INVISIBLE);
	}

	public final boolean isAnyBarShown(){
		return isOptionsBarShown() || isActionsBarShown();
	}

	public final boolean isOptionsBarShown(){
		return (container.getVisibility() == View.VISIBLE) && (optionsBar.getVisibility() == View.VISIBLE);
	}
	private boolean isActionsBarShown(){
		return (container.getVisibility() == View.VISIBLE) && (actionsContainerBar.getVisibility() == View.VISIBLE);
	}

	public final void hideBars(){
		// The two bars become INVISIBLE and keep their layout space, while the outer container
		// becomes GONE.
		if (optionsBar.getVisibility() == View.VISIBLE) {
			optionsBar.setVisibility(View.INVISIBLE);
		}
		if (actionsContainerBar.getVisibility() == View.VISIBLE) {
			actionsContainerBar.setVisibility(View.INVISIBLE);
		}
		if (container.getVisibility() == View.VISIBLE) {
			container.setVisibility(View.GONE);
		}
	}

	public final RecyclerView.Adapter getOptionsAdapter(){
		return optionsBar.getAdapter();
	}
	public final void setOptionsAdapter(RecyclerView.Adapter adapter){
		if (adapter != null) {
				optionsBar.setAdapter(adapter);
		} else {
			// With null the current adapter is kept and notified of a data change; an adapter must
			// already be set.
			optionsBar.getAdapter().notifyDataSetChanged();
		}
		// Showing the options bar does not touch the container bar, so both can be visible at
		// once.
		optionsBar.setVisibility(View.VISIBLE);
		container.setVisibility(View.VISIBLE);
	}

	private void showContainerBar() {
		actionsContainerBar.setVisibility(View.VISIBLE);
		container.setVisibility(View.VISIBLE);
	}

	public final RecyclerView.Adapter getActionsListAdapter(){
		return actionsList.getAdapter();
	}
	public final boolean isActionsListShown() {
		return isActionsBarShown() && (actionsList.getVisibility() == View.VISIBLE);
	}
	public final void setActionsListAdapter(RecyclerView.Adapter adapter){
		hideAllBars();

		if (adapter != null) {
			actionsList.setAdapter(adapter);
		} else {
			// As with the options bar, null refreshes the adapter already set, which must exist.
			actionsList.getAdapter().notifyDataSetChanged();
		}
		actionsList.setVisibility(View.VISIBLE);
		showContainerBar();
	}

	public final ActionLayer.ActionAdapter getActionLayerAdapter(){
		return actionsBar.getAdapter();
	}
	public final boolean isActionLayerShown() {
		return isActionsBarShown() && (actionsBar.getVisibility() == View.VISIBLE);
	}
	public final void setActionLayerAdapter(ActionLayer.ActionAdapter adapter, View.OnClickListener listener){
		hideAllBars();
		
		actionsBar.setAdapter(adapter);
		// The listener is installed together with the adapter, so each action layer set-up
		// replaces the previous click handler.
		actionsBar.setOnActionClickListener(listener);
		actionsBar.setVisibility(View.VISIBLE);
		showContainerBar();
	}
	public final void resetActionLayer() {
		actionsBar.refresh();
	}

	public final void show1d(int min, int max, int cur){
		hideAllBars();

		seekBar1d.setRange(min, max, cur);
		seekBar1dLayer.setVisibility(View.VISIBLE);
		showContainerBar();
	}

	public final void show2d(int seekIdx, int cur){
		hideAllBars();

		// Recorded so isSeekBar2dAt can tell which item the visible seek bar belongs to.
		seekBar2d.lastIndex = seekIdx;
		// The range is fixed at -40 to 40, with max as the first argument. Forcing the value
		// clamps cur and calls the listener set through setSeekBar2dListener even when the value
		// is unchanged, once the bar has laid out its points.
		seekBar2d.seekBar.setRangeAndValue(40, -40, cur);
		seekBar2dLayer.setVisibility(View.VISIBLE);
		showContainerBar();
	}

	public final boolean isSeekBar1dAt(int index) {
		return isActionsBarShown()
			&& (seekBar1dLayer.getVisibility() == View.VISIBLE) && (seekBar1d.lastIndex == index);
	}

	public final boolean isSeekBar2dAt(int index) {
		return isActionsBarShown()
			&& (seekBar2dLayer.getVisibility() == View.VISIBLE) && (seekBar2d.lastIndex == index);
	}

	public final void setSeekBar1dListener(SeekBar1DirInt.OnValueChangedListener listener) {
		seekBar1d.setSeekListener(listener);
	}

	public final void setSeekBar2dListener(SeekBar2DirInt.OnSeekBarChangeListener listener) {
		seekBar2d.seekBar.setOnSeekBarChangeListener(listener);
	}
}
