/*
 * Supplies the list adapter's icons by index, each a new StackedLinesIcon: index 0 gets mode 0
 * (lines only), and every other index gets mode 2 (lines over a translucent filled rectangle).
 */
package com.fenleza.j.b.colorpicker;

import android.content.res.Resources;

import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.j.b.stackedlines.StackedLinesIcon;

public final class ToolbarIconProvider extends SelectableListAdapter{
	
	//MARK: Constructors
	public ToolbarIconProvider(Resources res){
		super(res);
	}
		
	//MARK: Override Abstract Methods
	@Override
	public IconDrawable createIcon(int i){
		IconDrawable icon;
		switch(i){
		case 0:
			icon = StackedLinesIcon.initPaints(0);
			break;
		case 1:
		case 2:
			icon = StackedLinesIcon.initPaints(2);
			break;
		default: icon = StackedLinesIcon.initPaints(2); break;
		}
		return icon;
	}
}
