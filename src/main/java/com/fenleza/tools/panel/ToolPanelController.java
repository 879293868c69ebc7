package com.fenleza.tools.panel;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenleza.common.widget.EditorBarsController;
import com.fenleza.common.widget.SeekBar1DirInt;

public final class ToolPanelController {
	/*
	 * child classes
	 */
	final class ToolClickListener
			implements View.OnClickListener {

		/*
		 * constructor
		 */
		public ToolClickListener() {
			super();
		}

		/*
		 * interface OnClickListener : public void onClick(View v)
		 */
		@Override
		final public void onClick(View v) {
			Object tag = v.getTag();
			// Views without an Integer tag are ignored.
			if (tag != null && Integer.class.isInstance(tag)) {
				int funcId = ((Integer)tag).intValue();
				// Tapping the tool that is already selected does nothing.
				if (adapter.selectedId != funcId) {
					//...update UI
					adapter.selectedId = funcId;
					adapter.notifyDataSetChanged();

					//...select an item
					selectItem(funcId);
				}
			}
		}
	}

	/*
	 * interfaces
	 */
	public interface SeekBarProvider {
		//...get min value of seekbar
		int getMinValue(int toolFuncId);

		//...get max value of seekbar
		int getMaxValue(int toolFuncId);

		//...get OnValueChangedListener of seekbar
		SeekBar1DirInt.OnValueChangedListener getSeekBarConfig(int toolFuncId);
	}

	public interface ValueMapper {
		/**
		 * @return  the current seekbar value of the given tool
		 */
		int getValue(int toolFuncId);
	}

	/**
	 * setup() must run before any selection; selectItem uses the provider and mapper it stores.
	 */
	public ToolPanelController(EditorBarsController seekBar, Resources resources) {
		super();
		this.seekBar = seekBar;
		this.resources = resources;
	}

	/*
	 * member variables
	 */
	private Resources resources = null;

	/*
	 * views and resources
	 */
	public EditorBarsController seekBar = null;

	/*
	 * member variables
	 */
	//...valueMapper
	private ValueMapper valueMapper = null;

	//...seekBarProvider
	private SeekBarProvider provider = null;

	//...objects and resources
	protected int[] values                = null;
	protected ToolButtonAdapter adapter = null;

	/*
	 * setter
	 */
	public final void setup(
			ValueMapper valueMapper,
			SeekBarProvider provider,
			int[] values
	) {
		//...save resources
		this.valueMapper = valueMapper;
		this.provider = provider;
		this.values   = values;

		//...keep the selected id if it is still in values
		final int defaultValue = values[0];
		// Keeps the current selection across calls when its id is still in values, otherwise falls
		// back to the first id.
		int selectedId = (adapter != null) ? adapter.selectedId : defaultValue;
		boolean b = false;
		for (int funcId : values) {
			if (funcId == selectedId) {
				b = true;
				break;
			}
		}
		if (!b) selectedId = defaultValue;

		//...initialize ToolButtonAdapter
		adapter = (adapter == null) ? new ToolButtonAdapter(resources, new ToolClickListener()) : adapter;
		adapter.funcIds = values;
		adapter.selectedId = selectedId;

		//...get option bar adapter and set it
		RecyclerView.Adapter optionsAdapter = seekBar.getOptionsAdapter();

		boolean isChecked = (optionsAdapter != null) && ToolButtonAdapter.class.isInstance(optionsAdapter);
		ToolButtonAdapter newAdapter = (isChecked) ? null : adapter;
		seekBar.setOptionsAdapter(newAdapter);

		//...select an item for first
		selectItem(selectedId);
	}

	/*
	 * user interactions(listeners)
	 */
	final void selectItem(int funcId) {
		// The tool's listener is installed before the bar is shown with that tool's value, min and
		// max.
		seekBar.setSeekBar1dListener(provider.getSeekBarConfig(funcId));
		seekBar.show1d(
				valueMapper.getValue(funcId),
				provider.getMinValue(funcId),
				provider.getMaxValue(funcId)
		);
	}



}
