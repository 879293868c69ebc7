/*
 * Wraps a popup-style title bar with an ok check button, a close cross button, a pop view with a
 * triangle corner, and a label. The pop view starts disabled, and setPopClickListener ties its
 * enabled state and its corner visibility to whether a listener is given.
 */
package com.fenleza.common.widget;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.CheckIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RotatedRectCrossIcon;
import com.fenleza.common.icons.ScaledStateDrawable;
import com.fenleza.common.icons.TriangleIcon;
import com.fenleza.wps.R;

public final class PopTitleBar {
	private ImageView okButton   = null;
	private View      popView     = null;
	private TextView  label     = null;
	private ImageView popCorner = null;
	private ImageView closeButton= null;
	
	public PopTitleBar(View v) {
		okButton = (ImageView)v.findViewById(R.id.btn_ok);
		
		// The scales 0.85 and 0.7225 keep a 0.85 ratio between them (0.85 × 0.85 = 0.7225).
		IconStateDrawable okIconDrawable = new IconStateDrawable(
				new CheckIcon(), new CheckIcon(), new CheckIcon()
			,	0.85f, 0.7225f, 0.85f
		);
		okButton.setImageDrawable( okIconDrawable );
		
		closeButton = (ImageView)v.findViewById(R.id.btn_close);
		// The first state drawable is dark gray, the second white, and the third is built with the
		// no-argument constructor.
		IconStateDrawable closeIconDrawable = new IconStateDrawable(
				new RotatedRectCrossIcon(0xFF555555)
			,	new RotatedRectCrossIcon(0xFFffffff)
			,	new RotatedRectCrossIcon()
			,	0.7f, 0.595f, 0.7f
		);
		closeButton.setImageDrawable( closeIconDrawable );
		
		popView    = v.findViewById(R.id.btn_pop);
		label    = (TextView ) v.findViewById(R.id.label);
		popCorner= (ImageView) v.findViewById(R.id.img_pop_corner);
		
		Resources res = v.getResources();
		popCorner.setImageDrawable(
				new ScaledStateDrawable(
						new TriangleIcon(res.getColor(R.color.color_ff0090ff))
					,	new TriangleIcon()
					,	new TriangleIcon()
			)
		);
		
		// Called with null, so the pop view starts disabled with its corner hidden until a real
		// listener is set.
		setPopClickListener(null);
	}
	
	/*
	 * setting
	 */
	public final void setCloseClickListener(View.OnClickListener onClickListener) {
		closeButton.setOnClickListener(onClickListener);
	}
	public final void setOkClickListener(View.OnClickListener onClickListener) {
		okButton.setOnClickListener(onClickListener);
	}
	public final void setPopClickListener(View.OnClickListener onClickListener) {
		popView.setOnClickListener(onClickListener);
		// A null listener disables the pop view and hides its corner; any other listener enables
		// the view and shows the corner.
		boolean isPopEnabled = (onClickListener != null);
		popCorner.setVisibility(isPopEnabled? View.VISIBLE : View.GONE);
		popView.setEnabled(isPopEnabled);
	}
	public final void setLabel(String labelString) {
		label.setText(labelString);
	}
	
}
