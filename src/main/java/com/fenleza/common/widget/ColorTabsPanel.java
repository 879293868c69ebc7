/*
 * Drives a panel with two horizontal RecyclerView rows, a tabs bar and a styles bar, plus a color
 * picker button with its divider. Tabs come from a cached LabelListAdapter that setTabs rebuilds
 * when the tab set key differs from the stored one. The styles bar holds whatever adapter the
 * caller passes, and the style and secondary accessors act only when that adapter has their type.
 * Select methods store the selection, refresh the rows, then smooth-scroll to the row the adapter
 * resolves; getters return -1 when the expected adapter is absent.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.fenleza.color.swatch.FourColorSwatch;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class ColorTabsPanel {
	public View rootView = null;
	
	protected RecyclerView tabsBar = null;
	protected RecyclerView stylesBar = null;
	private ImageView colorPickerButton = null;
	private View dividerView = null;
	
	protected Resources resources = null;
	
	/**
	 * Reused across setTabs calls; its defaultId records which tab set it currently holds.
	 */
	protected LabelListAdapter tabAdapter = null;
	
	/*
	 * constructor
	 */
	public ColorTabsPanel(View v) {
		rootView = v;
		
		resources = v.getResources();
		
		// init tabsBar
		tabsBar = (RecyclerView)v.findViewById(R.id.tabs_bar);
		LinearLayoutManager tabsLayoutManager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false);
		tabsBar.setLayoutManager(tabsLayoutManager);
		
		// Tells the RecyclerView that changes to the adapter contents do not change its own size,
		// so updates need no full relayout.
		tabsBar.setHasFixedSize(true);
		
		// init stylesBar
		stylesBar = (RecyclerView)v.findViewById(R.id.styles_bar);
		LinearLayoutManager stylesLayoutManager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false);
		stylesBar.setLayoutManager(stylesLayoutManager);
		
		stylesBar.setHasFixedSize(true);
		
		// init color pick btn
		FourColorSwatch colorSwatch = new FourColorSwatch();
		colorSwatch.setScale(0.8f);
		colorPickerButton = (ImageView)v.findViewById(R.id.btn_color_picker);
		colorPickerButton.setImageDrawable(colorSwatch);
		
		dividerView = v.findViewById(R.id.btn_divider);
	}
	
	/*
	 * Color picker
	 */
	public final void showColorPicker(View.OnClickListener onClickListener) {
		// The listener is set before the button is shown, and the divider is toggled together with
		// the button so neither appears alone.
		colorPickerButton.setOnClickListener(onClickListener);
		colorPickerButton.setVisibility(View.VISIBLE);
		dividerView.setVisibility(View.VISIBLE);
	}
	
	public final void hideColorPicker() {
		colorPickerButton.setVisibility(View.GONE);
		dividerView.setVisibility(View.GONE);
	}
	
	/*
	 * Root
	 */
	public final boolean isRootVisible() {
		return rootView.getVisibility() == View.VISIBLE;
	}
	
	/*
	 * Tabs bar
	 */
	public final void showTabsBar() {
		tabsBar.setVisibility(View.VISIBLE);
		rootView.setVisibility(View.VISIBLE);
	}
	public final void hideTabsBar() {
		tabsBar.setVisibility(View.GONE);
		// The root is still forced visible, so the panel stays on screen without the tabs row.
		rootView.setVisibility(View.VISIBLE);
	}
	
	private void setTabsAdapter(RecyclerView.Adapter adapter) {
		tabsBar.setAdapter(adapter);
	}
	private void scrollTabsBar(int position) {
		tabsBar.smoothScrollToPosition(position);
	}
	
	private LabelListAdapter getTabsAdapter() {
		RecyclerView.Adapter adapter = tabsBar.getAdapter();
		LabelListAdapter tabsAdapter = null;
		// Yields null unless the attached adapter is a LabelListAdapter, which makes the tab
		// getter return -1 and selectTab do nothing.
		if (adapter != null && LabelListAdapter.class.isInstance(adapter))
			tabsAdapter = (LabelListAdapter) adapter;
		return tabsAdapter;
	}
	
	public final int getSelectedTab() {
		LabelListAdapter adapter = getTabsAdapter();
		return (adapter != null)? adapter.getSelectedId() : -1;
	}
	
	public final void selectTab(int position) {
		LabelListAdapter adapter = getTabsAdapter();
		if (adapter != null) {
			// The value is stored as the selected id and the rows are redrawn first; the adapter's
			// getSelectedIndex then gives the row to scroll to.
			adapter.setSelectedId(position);
			adapter.notifyDataSetChanged();
			
			int adapterIndex = adapter.getSelectedIndex();
			scrollTabsBar(adapterIndex);
		}
	}
	
	/*
	 * Styles bar
	 */
	public final RecyclerView.Adapter getStylesAdapter() {
		return stylesBar.getAdapter();
	}
	public final void setStylesAdapter(RecyclerView.Adapter adapter) {
		stylesBar.setAdapter(adapter);
	}
	public final void scrollStylesBar(int position) {
		stylesBar.smoothScrollToPosition(position);
	}
	
	public final void setStylesBackgroundWhite() {
		stylesBar.setBackgroundColor( Color.WHITE );
	}
	
	private SelectableListAdapter getStyleAdapter() {
		RecyclerView.Adapter adapter = stylesBar.getAdapter();
		SelectableListAdapter stylesAdapter = null;
		// The styles bar may hold another adapter type, such as the ToggleImageAdapter used by the
		// secondary accessors, and then the style methods fall back to -1 or do nothing.
		if (adapter != null && SelectableListAdapter.class.isInstance(adapter))
			stylesAdapter = (SelectableListAdapter) adapter;
		return stylesAdapter;
	}
	
	public final int getSelectedStyle() {
		SelectableListAdapter adapter = getStyleAdapter();
		return (adapter != null)? adapter.getSelectedId() : -1;
	}
	
	public final void selectStyle(int position) {
		SelectableListAdapter adapter = getStyleAdapter();
		if (adapter != null) {
			adapter.setSelectedId(position);
			adapter.notifyDataSetChanged();
			
			int adapterIndex = adapter.getSelectedIndex();
			scrollStylesBar(adapterIndex);
		}
	}
	
	public final void setTabsAndStyles(int selectedTabIndex, int selectedStyleIndex, ArrayList<Integer> arrayList, ArrayList<Integer> stylesHighlightArrayList) {
		// The tab is selected first, and the style ids are replaced before selectStyle, so the new
		// selection is resolved against the new list.
		selectTab(selectedTabIndex);
		
		SelectableListAdapter styleAdapter = getStyleAdapter();
		if (styleAdapter != null) {
			// With no SelectableListAdapter attached the ids stay unchanged, and selectStyle below
			// does nothing as well.
			styleAdapter.setIds(arrayList, stylesHighlightArrayList);
		}
		
		selectStyle(selectedStyleIndex);
	}
	
	public final void setTabs(int tabDefId, ArrayList<Integer> labelIds, ArrayList<String> colors, int selectedTabIndex, View.OnClickListener listener) {
		/*
		 * init tab adapter
		 */
		LabelListAdapter adapter = tabAdapter == null? new LabelListAdapter() : tabAdapter;
		tabAdapter = adapter;
		// tabDefId keys the tab set: a new key rebuilds the items, widths and listener, while the
		// same key only moves the selection.
		if (tabAdapter.defaultId != tabDefId) {
			
			RecyclerView bar = this.tabsBar;
			
			int itemK = labelIds.size();
			
			Resources res = bar.getResources();
			DisplayMetrics metrics = res.getDisplayMetrics();
			
			// tab width: screen width split evenly, but not below the minimum tab width
			float screenWidth = metrics.widthPixels * 1f;
			// Example: a 1080-pixel-wide screen split over 4 labels gives 270 per tab; over 7
			// labels it gives 154.28…, which ceil rounds up to 155.
			float wI   = screenWidth / itemK;

			int   rwI  = (int) Math.ceil(wI);
			int   rwI0 = res.getDimensionPixelSize(R.dimen.text_tab0_width);
			
			// The larger of that share and the text_tab0_width size is passed on. If that size
			// were 300 pixels, 4 tabs at 270 would each get 300, and 4 × 300 = 1200 exceeds the
			// 1080-pixel screen.
			int   rwImax = (rwI > rwI0)? rwI : rwI0;
			
			tabAdapter.setItems(labelIds, colors, rwImax);
			tabAdapter.setOnItemClickListener(listener);
			
			tabAdapter.defaultId = tabDefId;
			
			tabAdapter.setSelectedId(selectedTabIndex);
			// Clearing the adapter before attaching the same instance again drops the views built
			// for the old tab set.
			setTabsAdapter(null);
			setTabsAdapter(tabAdapter);
		} else {
			tabAdapter.setSelectedId(selectedTabIndex);
			tabAdapter.notifyDataSetChanged();
		}
		
		this.scrollTabsBar(tabAdapter.getSelectedIndex());
	}
	public final void setStyles(SelectableListAdapter stylesAdapter, ArrayList<Integer> stylesResourceArrayList, int iniStyle, View.OnClickListener onClickListener, boolean needAttachToView) {
		stylesAdapter.setOnItemClickListener(onClickListener);
		stylesAdapter.setIds(stylesResourceArrayList, null);
		stylesAdapter.setSelectedId(iniStyle);
		
		// When needAttachToView is false, the adapter must already be on the styles bar, since
		// only notifyDataSetChanged runs and the scroll acts on the bar's current contents.
		if (needAttachToView) {
			setStylesAdapter(stylesAdapter);
		} else {
			stylesAdapter.notifyDataSetChanged();
		}
		
		int scrollIndex = stylesAdapter.getSelectedIndex();
		// A negative index such as -1 is clamped to 0, so the bar scrolls to its first row.
		scrollIndex = scrollIndex < 0 ? 0 : scrollIndex;
		scrollStylesBar(scrollIndex);
		
		// The picker is hidden last, so a caller that wants it must call showColorPicker after
		// setStyles.
		this.hideColorPicker();
	}
	public final boolean isTabSelected(int tabDefId) {
		// The root and the tabs bar must both be VISIBLE; otherwise no tab set counts as selected.
		boolean isVisible = (rootView.getVisibility() == View.VISIBLE && tabsBar.getVisibility() == View.VISIBLE);
		if(!isVisible)
			return false;
		
		RecyclerView.Adapter adapter = tabsBar.getAdapter();
		LabelListAdapter labelListAdapter = null;
		if (adapter != null && LabelListAdapter.class.isInstance(adapter))
			labelListAdapter = (LabelListAdapter) adapter;
		// Compares the tab set key stored by setTabs, not the selection of any single tab.
		return (labelListAdapter != null && labelListAdapter.defaultId == tabDefId);
	}
	
	/*
	 * Secondary
	 */
	private ToggleImageAdapter getSecondaryAdapter() {
		RecyclerView.Adapter adapter = stylesBar.getAdapter();
		ToggleImageAdapter toggleImageAdapter = null;
		if (adapter != null && ToggleImageAdapter.class.isInstance(adapter))
			toggleImageAdapter = (ToggleImageAdapter) adapter;
		return toggleImageAdapter;
	}
	
	public final int getSelectedSecondary() {
		ToggleImageAdapter adapter = getSecondaryAdapter();
		return (adapter != null)? adapter.getSelectedPosition() : -1;
	}
	
	public final void selectSecondary(int position) {
		ToggleImageAdapter adapter = getSecondaryAdapter();
		if (adapter != null) {
			adapter.setSelectedPosition(position);
			adapter.notifyDataSetChanged();
			
			int adapterIndex = adapter.getSafeSelectedPosition();
			scrollStylesBar(adapterIndex);
		}
	}
	
}
