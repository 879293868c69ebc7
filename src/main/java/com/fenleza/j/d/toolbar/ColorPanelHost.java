package com.fenleza.j.d.toolbar;

import com.fenleza.color.widget.ColorGridPanel;
import com.fenleza.sbitems.view.MixableHost;
import com.fenleza.sbitems.view.SeekBarWrapper;

/**
 * Host that supplies the color panel and the seek-bar options of the toolbar.
 */
public interface ColorPanelHost extends MixableHost{
	//MARK: Getters
	public abstract ColorGridPanel getColorWidget();
	/**
	 * The seek bar whose checked state per action code decides if a click opens or closes it.
	 */
	public abstract SeekBarWrapper getOptions();
}
