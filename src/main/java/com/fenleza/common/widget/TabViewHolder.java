/*
 * RecyclerView holder that expects its item view to be a TabLabelView; any other view makes the
 * cast in the constructor throw.
 */
package com.fenleza.common.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class TabViewHolder extends RecyclerView.ViewHolder {
	public TabLabelView tabView = null;
	
	/*
	 * constructor
	 */
	public TabViewHolder(View itemView) {
		super(itemView);
		
		tabView = (TabLabelView) itemView;
	}
	
}
