/*
 * Host that ToolbarPresenter asks for its style panels and shared seek bar; the presenter returns
 * it as both its MixableHost and its ItemOrderHost.
 */
package com.fenleza.shadow.panel;

import com.fenleza.sbitems.view.MixableHost;
import com.fenleza.sbitems.view.SeekBarWrapper;

public interface ToolbarHost extends MixableHost{
	//abstract functions
	ShadowValuePanel getLabelStyleOptions();
	StyleColorPanel getStyleColorPanel();
	ShadowController getStyleSizePanel();
	StyleSelector  getStyleSelector();
	SeekBarWrapper getSizeOptions();
}//..ToolbarHost
