/*
 * Drives a brush panel through a host EditorBarsController, keeping the shared ZoomLevel from a
 * StateProvider in step with two adapters. attach must run first. It stores the provider and the
 * Refreshable callback, builds the function adapter and hands it to the host's options list. It
 * then calls updateView, which shows either a one-dimensional seek bar or the size list, depending
 * on the function adapter's mode. The click and seek listeners write new values into the
 * ZoomLevel, push them to the adapters and call refresh.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

final public class BrushPanelController {

	/* host */
	public EditorBarsController         controller        = null;
	private Resources                   resources         = null;
	protected MainFuncAdapter           funcAdapter       = null;
	protected PenSizeAdapter            sizeAdapter       = null;
	private PanelOwner                  owner             = null;

	/* state */
	StateProvider refresher                               = null;
	/**
	 * Called after every state change the listeners make; the StateProvider held in refresher
	 * supplies the ZoomLevel they edit.
	 */
	Refreshable stateProvider                             = null;

	/* listeners */
	/* - func menu */
   final class FuncClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag!=null && Integer.class.isInstance(tag)) {
				// The tag is the item id that MainFuncAdapter sets on each button. Id 0 matches
				// MAIN and switches the panel between seek bar and size list; id 1 matches DASH
				// and flips the state's mode, where 1 becomes 0 and any other value becomes 1.
				switch ((int) tag) {
					case MainFuncAdapter.MAIN       :
						toggleFunc();
						updateView();
						break;
					case MainFuncAdapter.DASH       :
						ZoomLevel state = refresher.getState();
						state.mode = (state.mode == 1)  ?  0  :  1;
						setCurrentValue(state.mode);
						stateProvider.refresh();
						break;
				}
			}//inner if
		}//onClick
	}//inner class

	/* - size sliding menu */
	final class SizeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag!=null && Integer.class.isInstance(tag)) {
				// The tag is one of PenSizeAdapter's size values; clicking the size already chosen
				// does nothing.
				int size = (int) tag;
				ZoomLevel state = refresher.getState();
				if (size != state.type) {
					state.type = size;
					// The level is derived from the preset's ratio: a ratio value of 1.5 with a
					// step of 0.25 gives round(0.5 / 0.25) = 2.
					state.level = Math.round((RatioPresets.getRatioValue(state.type) - 1.0f) / state.step);
					selectSize(size);
					stateProvider.refresh();
				}
			}//inner if
		}//onClick
	}//inner class

	/* - size editing panel */
	final class SizeSeekListener implements SeekBar1DirInt.OnValueChangedListener {

		@Override
		public void onValueChanged(int progress) {
			ZoomLevel state = refresher.getState();
			if (progress != state.level) {
				state.level = progress;
				// -1 marks that no preset applies, so PenSizeAdapter's indexOf finds nothing and
				// no size shows as selected.
				state.type = -1;
				stateProvider.refresh();
			}
		}

	}//inner class

	/* constructor */
	public BrushPanelController(EditorBarsController host, Resources resources) {
		this.controller = host;
		this.resources = resources;
	}

	/* attach */
	public final void attach(PanelOwner home, StateProvider provider, Refreshable viewer) {

		/* set home */
		owner = home;

		/* set provider */
		refresher = provider;
		stateProvider = viewer;

		/* set adapter */

		/* - func adapter */
		int mode = refresher.getState().mode;
			if (funcAdapter==null) {
				funcAdapter = new MainFuncAdapter(resources, new FuncClickListener());
			}
			funcAdapter.variant = mode;/* just assign here */

			RecyclerView.Adapter adapter = controller.getOptionsAdapter();
			// If the host already shows a MainFuncAdapter, null is passed instead, clearing the
			// list; otherwise this adapter is installed.
			if (! (adapter!=null  &&  MainFuncAdapter.class.isInstance(adapter))) {
				adapter = funcAdapter;
			} else {
				adapter = null;
			}
			controller.setOptionsAdapter(adapter);

		/* update view */
		updateView();
	}

	/* update view */
	protected final void updateView() {
		// funcAdapter is created only in attach, so this must not run before it; a mode other than
		// MAIN or DASH leaves the panel unchanged.
		switch (funcAdapter.mode) {
			case MainFuncAdapter.MAIN       :
				ZoomLevel state = refresher.getState();
				controller.setSeekBar1dListener(new SizeSeekListener());
				controller.show1d(4, state.maxLevel, state.level);
				break;
			case MainFuncAdapter.DASH       : showSizeList();                 break;
		}
	}

	private void showSizeList() {

		if (sizeAdapter==null) {
			sizeAdapter = new PenSizeAdapter(
					resources
					, new SizeClickListener()
			);
		}
		ZoomLevel state = refresher.getState();
		// With force false, drawables are rebuilt only when the mode differs from the adapter's
		// current one.
		sizeAdapter.setMode(state.mode, false);
		sizeAdapter.setSelectedSize(state.type);

		RecyclerView.Adapter adapter = controller.getActionsListAdapter();
		if (! (adapter!=null  && PenSizeAdapter.class.isInstance(adapter))) {
			adapter = sizeAdapter;
		} else {
			adapter = null;
		}
		controller.setActionsListAdapter(adapter);
	}

	/* public method */

	public interface Refreshable {
		void refresh();
	}

	public interface PanelOwner {
	}

	public interface StateProvider {
		ZoomLevel getState();
	}

	/**
	 * Does nothing before attach; otherwise it flips between MAIN and DASH and rebinds the
	 * buttons.
	 */
	public final void toggleFunc() {
		if (funcAdapter!=null) {
			switch (funcAdapter.mode) {
				case MainFuncAdapter.MAIN                           : funcAdapter.mode = MainFuncAdapter.DASH;     break;
				case MainFuncAdapter.DASH                           : funcAdapter.mode = MainFuncAdapter.MAIN;     break;
			}
			funcAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * An adapter that has not been created yet is skipped; showSizeList reads the mode again when
	 * it creates the size adapter.
	 */
	public final void setCurrentValue(int mode) {
		if (funcAdapter!=null) {
			funcAdapter.variant = mode;
			funcAdapter.notifyDataSetChanged();
		}

		if (sizeAdapter!=null) {
			sizeAdapter.setMode(mode,false);
			sizeAdapter.notifyDataSetChanged();
		}
	}

	public final void selectSize(int type) {
		if (sizeAdapter != null) {
			sizeAdapter.setSelectedSize(type);
			sizeAdapter.notifyDataSetChanged();
		}
	}

}
