/*
 * Maps the ten template positions of the picker to layout numbers, and draws each icon from the
 * selected position.
 */
package com.fenleza.collage.grid;

import android.content.res.Resources;

import com.fenleza.collage.gridimage.GridsLayoutAdapter;
import com.fenleza.shape.tiles.RectUnionPath;
import com.fenleza.common.icons.IconDrawable;

public final class GridTemplates extends GridsLayoutAdapter {

	public GridTemplates(Resources res) {
		super(res);
	}

	@Override public final int getSelectedIndex(){
		int layoutName = 0;

		// Positions 7 and 8 both give layout 16, and any position outside 0 to 9 gives 0.
		switch ( selectedIndex ) {
			case 0: layoutName = 1 ;break;
			case 1: layoutName = 3 ;break;
			case 2: layoutName = 6 ;break;
			case 3: layoutName = 10;break;
			case 4: layoutName = 15;break;
			case 5: layoutName = 32;break;
			case 6: layoutName = 20;break;
			case 7: layoutName = 16;break;
			case 8: layoutName = 16;break;
			case 9: layoutName = 14;break;
		}
		return layoutName;
	}

	@Override public final IconDrawable createIcon(int spec){
		return new RectUnionPath(selectedIndex, spec);
	}

}
