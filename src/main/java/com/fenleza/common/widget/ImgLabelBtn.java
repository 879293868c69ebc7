/*
 * Builds a vertical, centred footer button in code: an icon that takes the height left over above
 * a single-line white label.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A footer button: an icon over a one-line label.
 */
public class ImgLabelBtn extends LinearLayout {
	public final ImageView icon;
	public final TextView label;

	public ImgLabelBtn(Context context) {
		this(context, null);
	}

	public ImgLabelBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		icon = new ImageView(context);
		// Height 0 with weight 1 makes the icon fill whatever height the label's one wrapped line
		// leaves, so the label is never squeezed.
		addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		label = new TextView(context);
		label.setGravity(Gravity.CENTER);
		label.setSingleLine(true);
		label.setTextColor(0xFFFFFFFF);
		addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}
}
