/*
 * Looks up the icon, label and toggle of an inflated row by id once and then sets them. The row
 * must contain the toggle id, because the toggle is used at once. Hiding the toggle uses GONE, so
 * it then takes no space.
 */
package com.fenleza.common.widget;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.AlignedArcTabDrawable;
import com.fenleza.wps.R;

public final class ItemViewHolder {

	//widget
	private ImageView icon = null;
	private TextView label = null;
	private ImageView toggle = null;

	public ItemViewHolder(View view) {
		icon = (ImageView)view.findViewById(R.id.img);
		label = (TextView)view.findViewById(R.id.label);
		toggle = (ImageView)view.findViewById(R.id.toggle);

		toggle.setImageDrawable(new AlignedArcTabDrawable());
	}

	public final void setIcon(Drawable drawable) {
		icon.setImageDrawable(drawable);
	}

	public final void setLabel(int resId) {
		label.setText(resId);
	}

	public final void setToggleVisible(boolean visible) {
		toggle.setVisibility((visible?(View.VISIBLE):(View.GONE)));
	}
}
