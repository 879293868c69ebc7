package com.fenleza.j.b.colorpicker;

import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.common.widget.SingleSelector;
import com.fenleza.editor.shape.DecoShape;

/**
 * presentor to set|apply changed-value to linked, value-changed-source
 */
public final class ColorPanelWidget extends SingleSelector{
	
	//MARK: Custom Inner-Interfaces
	public interface Callback{
		public abstract void onApply();
	}
	
	//MARK: Member-Variables
	private Callback callback = null;
	private DecoShape.HasDecoration editor = null;
	
	//MARK: Override Getters
	@Override public SelectableListAdapter getModel(){
		// Created on first call and reused afterwards, so every caller shares one adapter.
		panel = (null == panel)? (new ToolbarIconProvider(resources)) : panel;
		return panel;
	}
	
	//MARK: override Selector Listener
	@Override public void onSelectionChanged(int pos){
		// editor must hold a shape, and callback must be set, before a selection arrives. The
		// position is passed straight through as the component state.
		editor.getShape().setComponentState2(pos);
		callback.onApply();
	}
	
	//MARK: Children View
	protected ToolbarIconProvider panel = null;
	
	//MARK: Constructor
	protected ColorPanelWidget(){
		super(null, null);
	}
}
