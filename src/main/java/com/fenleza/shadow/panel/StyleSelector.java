/*
 * Shows the style icon row on the editor bar and applies a tapped style as the text item's
 * alignment. bind must run before any click: it stores the item source and listener, creates the
 * adapter and click listener once, marks the current alignment and installs both on the layer.
 */
package com.fenleza.shadow.panel;

import android.view.View;

import com.fenleza.common.widget.EditorBarsController;
import com.fenleza.editor.shape.TextItem;

public final class StyleSelector {
	//model:
	EditorBarsController layer = null;

	public interface SelectionListener{
		void onStyleSelected();
	}

	//---------- model data ----------
	//data: adapter
	protected StyleIconAdapter iconAdapter  = null;

	//data: listener
	SelectionListener listener  = null;

	//---------- data ----------
	TextItem.Owner styleSource = null;


	//---------- constructor ----------
	public StyleSelector(EditorBarsController layer){
		super();
		this.layer = layer;
	}

	public final void bind(TextItem.Owner styleSource, SelectionListener listener){
		this.styleSource = styleSource;
		this.listener = listener;

		iconAdapter = iconAdapter==null?new StyleIconAdapter():iconAdapter;
		// bind expects the source to have an owner item, since its alignment is read here without
		// a check.
		iconAdapter.selectedStyle = this.styleSource.getOwner().getTextBlock().align;
		clickListener = clickListener==null?new StyleClickListener():clickListener;
		layer.setActionLayerAdapter(iconAdapter, clickListener);
	}

	/**
	 * click listener
	 */
	private StyleClickListener clickListener = null;
	final class StyleClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			Object tag = v.getTag();
			if( tag != null && Integer.class.isInstance(tag) ) {
				final int style = (Integer)tag;
				TextItem eb = styleSource.getOwner();
				// Tapping the style already in use, or having no owner item, changes nothing;
				// otherwise the selection moves and the layer is reset before the listener is
				// told.
				if( eb != null && eb.getTextBlock().align != style ){
					eb.setAlignment(style, true);
					iconAdapter.selectedStyle = style;
					layer.resetActionLayer();
					listener.onStyleSelected();
				}
			}
		}//..onClick()
	}//..final class StyleClickListener
}//..StyleSelector
