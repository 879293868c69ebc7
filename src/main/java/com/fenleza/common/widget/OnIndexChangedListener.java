/*
 * Single-method callback that receives one int, newIndex, from whatever calls it.
 */
package com.fenleza.common.widget;

public interface OnIndexChangedListener{
	public void onIndexChanged(int newIndex);
}
