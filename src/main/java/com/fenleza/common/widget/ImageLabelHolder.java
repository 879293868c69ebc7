/*
 * Looks up the image and label views of one list item by id, without setting their content.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.wps.R;

public final class ImageLabelHolder {

//Own Variables
	public ImageView image = null;
	public TextView label = null;

//Constructors
	public ImageLabelHolder(View parent) {
		image = (ImageView) parent.findViewById(R.id.img);
		label = (TextView) parent.findViewById(R.id.label);
	}
}
