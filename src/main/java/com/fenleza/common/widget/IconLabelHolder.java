/*
 * Looks up the icon and label views of one list item and gives the icon its own new arrow
 * drawable.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.ArrowIcon;
import com.fenleza.wps.R;

public final class IconLabelHolder {

//Own Variables
	public ImageView icon = null;
	public TextView label = null;

//Constructors
	public IconLabelHolder(View parent) {
		icon = (ImageView) parent.findViewById(R.id.icon);
		label = (TextView) parent.findViewById(R.id.label);
		icon.setImageDrawable(new ArrowIcon());
	}
}
