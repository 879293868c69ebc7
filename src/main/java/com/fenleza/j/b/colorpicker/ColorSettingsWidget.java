package com.fenleza.j.b.colorpicker;

import android.content.res.Resources;
import android.graphics.Color;

import com.fenleza.color.widget.ColorPaletteBase;
import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.editor.shape.DecoShape;

/**
 * ColorSettingsWidget
 * 
 * Palette that edits the stroke color (tag 0) or the fill color (tag 1)
 * of the shape provided by the color source.
 */
public final class ColorSettingsWidget extends ColorPaletteBase{
	
	//MARK: Custom Inner Classes
	public interface OnChangeListener{
		public abstract void onChange();
	}
	
	//MARK: Variables
	//the member object
	private DecoShape.HasDecoration colorSource = null;
	
	private OnChangeListener listener = null;
	
	//MARK: Constructors
	public ColorSettingsWidget(ColorTabsPanel _tabs, Resources resources){
		super(_tabs, resources);

		//init
		colorSource = null;

		listener = null;
	}
	
	//MARK: Override Methods
	@Override
	public void onPositionSelected(int position){
		//get: colorSource
		DecoShape sd = colorSource.getShape();
		// colorSource and listener must be set before any selection; only the shape is checked for
		// null.
		if(null == sd){ return; }

		//set
		switch(adapter.getSelectedTab()){
		case 0:
			// The palette position is stored as the color value itself, matching
			// setPosition(color) in onTagSelected.
			sd.getStrokeStyle().color = position;
			listener.onChange();
			break;
		case 1:
			sd.getFillAlpha().color = position;
			listener.onChange();
			// Tags other than 0 and 1 change nothing and do not call onChange.
			break;
		}
	}
	@Override
	public void onTagSelected(int tag){
		//get: colorSource
		DecoShape sd = colorSource.getShape();
		// With no shape, the palette shows black.
		if(null == sd){
			setPosition(Color.BLACK);
			return;
		}

		//set
		switch(tag){
		case 0:
			setPosition(sd.getStrokeStyle().color);
			break;
		case 1:
			setPosition(sd.getFillAlpha().color);
			break;
		default:
			setPosition(Color.BLACK);
			break;
		}
	}
}
