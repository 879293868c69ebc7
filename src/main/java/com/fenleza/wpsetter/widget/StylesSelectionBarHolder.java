/*
 * Holds a ColorTabsPanel built from the container's tab view and creates three panels on demand,
 * each attached to that same bar and using the container's resources. Each getter builds its panel
 * on the first call and returns the same instance afterwards. As an ActionCallback, onAction hides
 * the bar's root view when it is visible.
 */
package com.fenleza.wpsetter.widget;

import android.content.res.Resources;
import android.view.View;

import com.fenleza.color.widget.ColorGridPanel;
import com.fenleza.color.widget.ColorPickerPanel;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.ActionCallback;
import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.j.b.colorpicker.ColorSettingsWidget;
import com.fenleza.wps.R;

public class StylesSelectionBarHolder implements ActionCallback {
	//widget
	protected Resources							resources = null;
	protected ColorTabsPanel 					selectionBar = null;
	private ColorGridPanel 						stylesWidget = null;
	private ColorSettingsWidget 				presetWidget = null;
	private ColorPickerPanel 					colorWidget = null;

	public StylesSelectionBarHolder(View stylesSelectionBarContainer) {
		//init wdgets holder
		resources = stylesSelectionBarContainer.getResources();
		selectionBar = new ColorTabsPanel(
			stylesSelectionBarContainer.findViewById(R.id.action_tabs_styles_selection_bar)
		);
	}
	
	/*
	 * Getters
	 */
	// styles widget
	public final ColorGridPanel getStylesWidget() {
		// Created on the first request; later calls return the same panel bound to selectionBar.
		if (stylesWidget == null) stylesWidget = new ColorGridPanel(
			selectionBar, 
			resources
		);
		return stylesWidget;
	}
	//preset widget
	public final ColorSettingsWidget getPresetWidget() {
		if (presetWidget == null) presetWidget = new ColorSettingsWidget(
			selectionBar, 
			resources
		);
		return presetWidget;
	}
	//color widget
	public final ColorPickerPanel getColorWidget2() {
		if (colorWidget == null) colorWidget = new ColorPickerPanel(
			selectionBar, 
			resources
		);
		return colorWidget;
	}
	/*
	 * Methods
	 */
	//visibility control
	@Override
	public void onAction() {
		DebugLog.verbose("CheckHide", "hide()...");
		// Only a visible bar is changed, and nothing in this class makes it visible again.
		if (selectionBar.rootView.getVisibility() == View.VISIBLE) {
			selectionBar.rootView.setVisibility(View.GONE);
		}
	}

}
