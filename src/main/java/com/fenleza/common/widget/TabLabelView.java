/*
 * A tab cell built in code that stacks a corner-bracket icon layer and a centered label in a
 * RelativeLayout. The package-visible selected field drives the background and the text style, but
 * only when updateBackground and updateTextStyle are called after it changes. The icon instead
 * follows the View's own selected state through its StateListDrawable.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenleza.common.icons.CornerBracketDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

public final class TabLabelView extends RelativeLayout {
	/*
	 * variables - views and their data
	 */
	ImageView iconView = null;
	private TextView labelView = null;
	
	boolean selected = false;
	
	/**
	 * constructor
	 */
	public TabLabelView(Context context) {
		super(context);
		
		selected = false;
		
		this.updateBackground();
		
		/*
		 * add icon view
		 */
		iconView = new ImageView(context);
		StateListDrawable stateDrawable = new StateListDrawable();
		// The selected entry is added before the empty state set, because StateListDrawable uses
		// the first match and an empty set matches every state.
		stateDrawable.addState(new int[] {
				android.R.attr.state_selected
		}, new CornerBracketDrawable(true));
		stateDrawable.addState(new int[] {
		}, new CornerBracketDrawable(false));
		ViewUtils.setBackground(iconView, stateDrawable);
		
		/*
		 * add label view
		 */
		labelView = new TextView(context);
		labelView.setGravity     (Gravity.CENTER);
		
		//text style: size, bold, color
		this.updateTextStyle();
		
		/*
		 * add views to this view
		 */
		this.addView(iconView , new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Both children fill the layout, and the label is added second, so it draws over the icon.
		this.addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
	
	/*
	 * set text
	 */
	public final void setLabel(String string) {
		labelView.setText(string);
	}
	
	/*
	 * selected
	 */
	public final void updateBackground() {
		this.setBackgroundResource(
				selected ?
					R.drawable.common_selector__normal_transparent__press_bkg_click1
			:	R.drawable.common_selector__normal_gray5__press_bkg_click1
		);
	}
	
	final void updateTextStyle() {
		// Selected tabs use 14 sp bold text; unselected tabs use 13 sp normal text.
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (selected) ? 14 : 13);
		labelView.setTypeface(
				Typeface.create(Typeface.SANS_SERIF, (selected) ? Typeface.BOLD : Typeface.NORMAL)
		);
		// Selected text takes a color state list from resources, while unselected text is plain
		// white.
		if (selected) {
			labelView.setTextColor(this.getResources().getColorStateList(R.color.common_selector__normal_black__press_white));
		} else {
			labelView.setTextColor(Color.WHITE);
		}
	}
	
}
