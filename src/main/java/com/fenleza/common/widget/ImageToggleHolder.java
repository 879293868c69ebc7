/*
 * RecyclerView holder whose item view must itself be an ImageToggleButton; for any other view, the
 * cast in the constructor throws ClassCastException.
 */
package com.fenleza.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class ImageToggleHolder extends RecyclerView.ViewHolder {
	public ImageToggleButton toggleButton = null;
	
	/*
	 * constructor
	 */
	public ImageToggleHolder(View itemView) {
		super(itemView);
		
		toggleButton = (ImageToggleButton)itemView;
	}
	
}
