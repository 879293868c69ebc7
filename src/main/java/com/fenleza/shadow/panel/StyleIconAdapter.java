/*
 * Supplies the three style icons for the action layer. Each view gets its style id as a tag and is
 * marked selected when that id equals selectedStyle; icons are built on first use and reused on
 * later binds.
 */
package com.fenleza.shadow.panel;

import android.widget.ImageView;

import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.LineStyleIcon;
import com.fenleza.common.widget.ActionLayer;

public class StyleIconAdapter implements ActionLayer.ActionAdapter {
	//data
	private IconStateDrawable
		iconNone = null, iconSingle = null, iconDouble = null;

	private int[] styleIds = null;

	/**
	 * Set from outside by StyleSelector to the item's current alignment; starts at 1.
	 */
	public  int selectedStyle = 1;

	public StyleIconAdapter(){
		super();
		styleIds = new int[]{
				0,
				1,
				2
		};
	}


	@Override
	public final int getCount(){
		return styleIds==null?0:styleIds.length;
	}


	@Override
	public final void bindView(ImageView iv, int position){
		// StyleSelector's click listener reads this tag back to learn which style was tapped.
		final int index = styleIds[position];
		iv.setTag(index);

		final IconStateDrawable icon;
		switch(index){
			case 0:
				iconNone = iconNone==null?new IconStateDrawable(new LineStyleIcon(0), new LineStyleIcon(0), new LineStyleIcon(0), 0.7f, 0.595f, 0.7f):iconNone;
				icon = iconNone;
				break;
			case 1:
				iconSingle = iconSingle==null?new IconStateDrawable(new LineStyleIcon(1), new LineStyleIcon(1), new LineStyleIcon(1), 0.7f, 0.595f, 0.7f):iconSingle;
				icon = iconSingle;
				break;
			case 2:
				iconDouble = iconDouble==null?new IconStateDrawable(new LineStyleIcon(2), new LineStyleIcon(2), new LineStyleIcon(2), 0.7f, 0.595f, 0.7f):iconDouble;
				icon = iconDouble;
				break;
			default:
				// Any id outside 0–2 clears the image.
				icon = null;
		}

		iv.setImageDrawable(icon);
		iv.setSelected(index == selectedStyle);
	}
}//..StyleIconAdapter
