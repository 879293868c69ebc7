/*
 * Lets the user pick one edge effect for the owner's text item. setData stores the editor and
 * listener and preselects the entry that matches the current effect's line count. Each selection
 * replaces the effect with one built by LineStyleFactory from the selected value, then notifies
 * the listener. The list model is a LineStyleAdapter created on first request.
 */
package com.fenleza.shadow.panel;

import android.content.res.Resources;

import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.common.widget.SingleSelector;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.shadow.underline.factory.LineStyleFactory;
import com.fenleza.shadow.underline.adapter.LineStyleAdapter;

import java.util.ArrayList;

public final class ShadowValuePanel extends SingleSelector {
	public interface ValuesProvider {
		public ArrayList<Integer> getItems();
	}

	public interface ValueChangeListener {
		public void onChanged();
	}

	/*
	 * constructors
	 */

	public ShadowValuePanel(
			ColorTabsPanel colorTabsPanel,
			Resources r
	) {
		super(colorTabsPanel, r);
	}

	/*
	 * public method
	 */

	public final void setData(TextItem.Owner editor, ValueChangeListener listener, ArrayList<Integer> valueList) {
		// setData must run before any selection change, because onSelectionChanged reads editor
		// and listener without a null check.
		this.editor = editor;
		this.listener = listener;

		//select the current edge effect type
		applySelection(valueList, this.editor.getOwner().getEdgeEffect().getLineCount());
	}

	/*
	 * override
	 */

	@Override
	public final void onSelectionChanged(int selection) {
		editor.getOwner().setEdgeEffect(LineStyleFactory.create(selection));

		//call listener
		this.listener.onChanged();
	}

	@Override
	public final SelectableListAdapter getModel() {
		// The adapter is built once and the same instance is returned on later calls.
		adapter = adapter != null ? adapter : new LineStyleAdapter(resources);
		return adapter;
	}

	/*
	 * model-view fields
	 */

	private TextItem.Owner editor = null;

	/*
	 * model fields
	 */

	private ValueChangeListener listener = null;

	private LineStyleAdapter adapter = null;
}
