/*
 * Holds a label and a close button found in one inflated view, and gives the button a cross icon
 * whose first state drawable is dark gray and the other two white.
 */
package com.fenleza.common.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RotatedRectCrossIcon;
import com.fenleza.wps.R;

public final class CloseLabelHolder {
	public TextView label = null;
	public ImageView closeButton = null;
	
	public CloseLabelHolder(View v) {
		label = (TextView )v.findViewById(R.id.label);
		closeButton= (ImageView)v.findViewById(R.id.btn_close);
		
		closeButton = (ImageView)v.findViewById(R.id.btn_close);
		// The scales keep the same 0.85 ratio between them: 0.7 × 0.85 = 0.595.
		IconStateDrawable closeIconDrawable = new IconStateDrawable(
				new RotatedRectCrossIcon(0xFF555555)
			,	new RotatedRectCrossIcon(0xFFffffff)
			,	new RotatedRectCrossIcon(0xFFffffff)
			,	0.7f, 0.595f, 0.7f
		);
		closeButton.setImageDrawable( closeIconDrawable );
	}
	
}
