package com.fenleza.common.widget;

import android.view.View;

/**
 * class controller of the two state toggle buttons
 */
public final class ToggleController {

	//host
	EditorBarsController host = null;

	//callback
	ToggleListener listener = null;

	//toggle buttons
	protected ToggleDrawableProvider toggleLayer = null;
	private ToggleClickHandler clickHandler = null;

	public ToggleController(EditorBarsController host) {
		this.host = host;
	}

	/**
	 * whether host editor bar shows the toggle layer
	 * @return true if yes, false else
	 */
	public final boolean hasToggleLayer() {
		//adapter of toggle layer
		final ActionLayer.ActionAdapter adapter = host.getActionLayerAdapter();

		final boolean adapterShown = host.isActionLayerShown();
		// True only while the layer is shown and its adapter is a ToggleDrawableProvider.
		final boolean toggleLayerShown = adapterShown && adapter != null && ToggleDrawableProvider.class.isInstance(adapter);

		return toggleLayerShown;
	}

	/**
	 * show toggle layer of two toggle buttons
	 * @param item0Checked - checked state of item[0]
	 * @param item1Checked - checked state of item[1]
	 * @param listener - the callback when any of the two items is clicked
	 */
	public final void setToggleStates(boolean item0Checked, boolean item1Checked, ToggleListener listener) {
		//callback
		this.listener = listener;

		//toggle layer
		toggleLayer = toggleLayer != null ? toggleLayer : new ToggleDrawableProvider();
		// States are written before the adapter is set so the first bind already shows them.
		toggleLayer.checkedStates.put(0, item0Checked);//the first item
		toggleLayer.checkedStates.put(1, item1Checked);//the second item

		//toggle click handler
		clickHandler = clickHandler != null ? clickHandler : new ToggleClickHandler();

		//show toggle layer for toggling buttons
		host.setActionLayerAdapter(toggleLayer, clickHandler);
	}

	/********************************
	 *
	 * Interface for ToggleController
	 *
	 ********************************/

	/**
	 * Callback/listener when any of the two toggle buttons are clicked.
	 */
	public interface ToggleListener {

		public void onItemToggled(int position);
	}

	/*****************************
	 *
	 * Inner class: ToggleClickHandler
	 *
	 ****************************/
	final class ToggleClickHandler implements View.OnClickListener {

		@Override
		public final void onClick(View view) {
			final Object tag = view.getTag();
			// Views without an Integer tag are ignored.
			if (tag != null && Integer.class.isInstance(tag)) {
				final int position = (Integer)tag;
				switch (position) {
					case 0: {
						final boolean current = toggleLayer.checkedStates.get(0, false);
						toggleLayer.checkedStates.put(0, (current?false:true));
						// Resetting the layer rebinds the views so the flipped selected state is
						// drawn.
						host.resetActionLayer();
					} break;
					case 1: {
						final boolean current = toggleLayer.checkedStates.get(1, false);
						toggleLayer.checkedStates.put(1, (current?false:true));
						host.resetActionLayer();
					} break;
				}

				// Runs for any Integer tag, not only 0 and 1; setToggleStates must have set the
				// listener first.
				listener.onItemToggled(position);
			}
		}
	}//ToggleClickHandler
}
