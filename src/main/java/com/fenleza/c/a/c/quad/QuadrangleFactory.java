/*
 * Builds grid-layout entries for quadrangle cells. It maps the adapter's `selectedIndex` to a
 * fixed number and draws icons as a CurvePathShape for that index.
 */
package com.fenleza.c.a.c.quad;

import android.content.res.Resources;

import com.fenleza.collage.gridimage.GridsLayoutAdapter;
import com.fenleza.c.a.c.curvepath.CurvePathShape;
import com.fenleza.common.icons.IconDrawable;

public final class QuadrangleFactory extends GridsLayoutAdapter{
	
	@Override
	public final int getSelectedIndex(){
		int selection = 0;
		switch (selectedIndex){
		case 0:{
			selection = 1;
			break;
		}case 1:{
			selection = 5;
			break;
		}case 2:{
			selection = 6;
			break;
		}case 3:{
			selection = 8;
			break;
		}case 4:{
			selection = 16;
			break;
		}case 5:{
			selection = 32;
			break;
		}case 6:{
			selection = 22;
			break;
		}case 7:{
			selection = 16;
			break;
		}case 8:{
			selection = 16;
			break;
		}case 9:{
			selection = 14;
			break;
		}
		}
		return selection;
	}
	
	//icon
	@Override
	public final IconDrawable createIcon(int r) {
		return new CurvePathShape(selectedIndex, r);
	}
	
	//ctor & init
	public QuadrangleFactory(Resources res) {
		super(res);
		
	}
}
