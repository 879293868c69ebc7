package com.fenleza.sbitems.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenleza.common.widget.PanelDependencies;
import com.fenleza.common.widget.ZoomMenuAdapter;
import com.fenleza.editor.shape.TransformableShape;

/**
 * Adds the mixable zoom menu and the flip toggle container on top of the order actions.
 */
public abstract class MixableItemsHelper extends OrderActionHelper {
	//region get presenter

	abstract protected MixableHost getPresenter();

	//endregion

	//region sb item actions/orders: mixable items

	/**
	 * Toggles the zoom menu with the mixable items' actions.
	 */
	final public void onMixableClick(View view) {
		//region 0. check if the mixable item's bar shown right now

		final MixableHost presenter = getPresenter();

		final PanelDependencies behavior = presenter.getMixableBar();

		final RecyclerView.Adapter adapter = behavior.host.getActionsListAdapter();

		// The menu counts as open only while the host shows a ZoomMenuAdapter.
		final boolean isShown =
			behavior.host.isActionsListShown()
				&& adapter != null
				&& ZoomMenuAdapter.class.isInstance(adapter);

		//endregion

		//region 1. if yes, toggle the panel and give feedback and back

		if (isShown) {
			presenter.onAction();

			return;
		}

		//endregion

		//region 2. else, show the panel whatever and give feedback

		presenter.onAction();

		final PanelDependencies mixableBar = presenter.getMixableBar();
		final SbItemsContainerView.SbMixableItemZmrActionClickListener l = sbItemsContainer.getOnSbMixableItemZmrActionClickListener();
		// The adapter is created once and reused, and its listener is rebound on every open.
		mixableBar.zoomAdapter = mixableBar.zoomAdapter != null ? mixableBar.zoomAdapter : new ZoomMenuAdapter(mixableBar.resources);
		mixableBar.zoomAdapter.onItemClick = l;

		// hide the menu if it already shows a zoom menu adapter, else show ours
		final RecyclerView.Adapter shownAdapter = mixableBar.host.getActionsListAdapter();
		// If a zoom menu adapter is still set after onAction, the host gets null; otherwise it
		// gets ours.
		final ZoomMenuAdapter newAdapter = shownAdapter != null && ZoomMenuAdapter.class.isInstance(shownAdapter)
				? null
				: mixableBar.zoomAdapter;
		mixableBar.host.setActionsListAdapter(newAdapter);

		view.setSelected(true);

		//endregion
	}

	final public void onSbContainerClick(View view) {
		//region 0. check if the mixable item's bar shown right now

		final MixableHost presenter = getPresenter();

		// Open state comes from the toggle layer, not from the menu adapter.
		final boolean isShown = presenter.getMixableSet().hasToggleLayer();

		//endregion

		//region 1. if yes, toggle the panel and give feedback and back

		if (isShown) {
			presenter.onAction();

			return;
		}

		//endregion

		//region 2. else, show the panel whatever and give feedback

		//region 2.1. get selected sb

		TransformableShape selected = sbItemsContainer.getSbItemsContainer().getSelectedSb();
		// With no selection both flip toggles start unchecked.
		boolean x = selected != null ? selected.isFlippedX() : false;
		boolean y = selected != null ? selected.isFlippedY() : false;

		//endregion

		//region 2.2. show container with mixables

		//feedback
		presenter.onAction();

		//show
		presenter.getMixableSet().setToggleStates(x, y, sbItemsContainer);

		//click effect
		view.setSelected(true);

		//endregion

		//endregion
	}

	/**
	 * onAction runs before the value is applied to the container.
	 */
	final public void onDirectionClick(int value) {
		//feedback: hide the ActionView
		getPresenter().onAction();

		//action
		sbItemsContainer.applyFlip(value);
	}

	//endregion
}
