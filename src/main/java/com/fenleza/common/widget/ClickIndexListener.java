/*
 * Turns a click into an item index: the view's Integer tag selects an entry of itemIndices, which
 * must be filled before clicks arrive.
 */
package com.fenleza.common.widget;

import android.view.View;

import java.util.ArrayList;

public abstract class ClickIndexListener implements View.OnClickListener {

//Own Variables
	public ArrayList<Integer> itemIndices = null;

//Event Handler
	@Override
	public void onClick(View v) {
		final int iType = (Integer) v.getTag();
		final int index = itemIndices.get(iType);
		onItemClick(v, index);
	}

//Abstract Methods
	public abstract void onItemClick(View v, int index);
}
