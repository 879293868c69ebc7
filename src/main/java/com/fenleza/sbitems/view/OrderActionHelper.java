package com.fenleza.sbitems.view;

import android.view.View;

import com.fenleza.common.widget.ActionIconAdapter;
import com.fenleza.common.widget.ActionLayer;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.ViewButtonHolder;

/**
 * Subclasses supply the host and callback. sbItemsContainer must be set before the order panel is
 * opened.
 */
public abstract class OrderActionHelper {
	//region callbacks

	public interface Callback {
		public void onUpdate();
	}

	//endregion

	//region get host & callback

	abstract protected ItemOrderHost getHost();
	abstract protected Callback getCallback();

	//endregion

	//region default ActionButtons

	final public void onOrderClick() {
		getHost().onAction();
		getCallback().onUpdate();
	}

	//endregion

	//region sb item actions/orders

	public ImgLabelBtnBar btnBar = null;
	public SbItemsContainerView sbItemsContainer = null;

	final public void onSbItemOrderClick(View view) {
		//region 0. check if the order panel shown right now

		ItemOrderHost itemOrderHost = getHost();

		final ViewButtonHolder bar = itemOrderHost.getItemBar();
		final ActionLayer.ActionAdapter adapter = bar.controller.getActionLayerAdapter();

		// The panel counts as open only while the action layer shows an ActionIconAdapter; any
		// other adapter counts as closed.
		final boolean isActionViewShown =
			bar.controller.isActionLayerShown()
				&& adapter != null
				&& ActionIconAdapter.class.isInstance(adapter);

		//endregion

		//region 1. if yes, toggle the panel and give feedback and back

		if (isActionViewShown) {
			// Already open, so onAction alone toggles it, with no listener rebinding and no
			// selected state.
			itemOrderHost.onAction();

			return;
		}

		//endregion

		//region 2. else, show the panel whatever and give feedback

		itemOrderHost.onAction();

		// The bar is read again after onAction and gets the container's order click listener;
		// sbItemsContainer must not be null here.
		final ViewButtonHolder _h_bar = itemOrderHost.getItemBar();
		_h_bar.setClickListener(sbItemsContainer.getOnSbItemOrderActionClickListener());

		view.setSelected(true);

		//endregion
	}

	//endregion
}
