/*
 * Color palette that edits one of three colors on the current text item: text, outline or shadow,
 * chosen by tab. bind wires the refresh listener, color picker and item source, builds the tabs
 * and opens the palette at the text color. Selecting a tab moves the palette to that part's
 * current color. Picking a color writes it back into the selected part and asks the listener to
 * refresh.
 */
package com.fenleza.shadow.panel;

import android.content.res.Resources;
import android.graphics.Color;

import com.fenleza.color.widget.ColorPaletteBase;
import com.fenleza.color.widget.ColorPickListener;
import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.editor.shape.TextItem;

import java.util.ArrayList;

public final class StyleColorPanel extends ColorPaletteBase {
	//listener
	public interface StyleRefreshListener {
		void refresh();
	}//..StyleRefreshListener

	//model
	private StyleRefreshListener listener = null;

	private TextItem.Owner styleSource = null;

	public StyleColorPanel(ColorTabsPanel b, Resources resources){
		super(b, resources);
	}

	public interface StyleDataSource{
		ArrayList<String> getTitles();
		ArrayList<Integer> getStyleIds();
	}//..StyleDataSource

	public final void bind(StyleRefreshListener listener, ColorPickListener cpl, TextItem.Owner labelSource, StyleDataSource styleDataSource, ArrayList<Integer> shownItems){
		this.listener = listener;
		this.sectionHolder = cpl;
		this.styleSource = labelSource;
		position = 100;

		// The tab set is registered under 11, the same id ToolbarPresenter checks to tell whether
		// this panel is already open.
		adapter.setTabs(11, styleDataSource.getStyleIds(), styleDataSource.getTitles(), 0, getTagClickListener());

		updateItems(shownItems, getStyleColor(0));
		adapter.showTabsBar();
	}

	/**
	 * Positions 0, 1 and 2 map to text, outline and shadow, the order LabelNames uses for its
	 * labels; with no owner item or any other position it falls back to black.
	 */
	private int getStyleColor(int position){
		TextItem  lb = styleSource.getOwner();
		if( lb != null ){
			switch(position){
				case 0:
					return lb.getTextBlock().color;
				case 1:
					return lb.getOutline().color;
				case 2:
					return lb.getShadowStyle().color;
			}
		}
		return Color.BLACK;
	}

	@Override
	public final void onTagSelected(int position){
		setPosition(getStyleColor(position));
	}

	@Override
	public final void onPositionSelected(int value) {
		// With no owner item, or a selected tab outside 0–2, the pick is dropped and no refresh
		// fires.
		TextItem  lb = styleSource.getOwner();
		if( lb != null ){
			switch(adapter.getSelectedTab()){
				case 0:
					lb.getTextBlock().color = value;
					listener.refresh();
					break;
				case 1:
					lb.getOutline().color = value;
					listener.refresh();
					break;
				case 2:
					lb.getShadowStyle().color = value;
					listener.refresh();
					break;
			}
		}
	}//..onPositionSelected()

}//..StyleColorPanel
