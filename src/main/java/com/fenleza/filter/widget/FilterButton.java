/*
 * Builds a vertical button in code from three stacked children: a top strip that shows an
 * ArcTabDrawable while highlighted, a square center-cropped thumbnail and a one-line white label.
 * Both constructors run initViews, so the children exist before any setter is called, and the
 * setters only forward to them.
 */
package com.fenleza.filter.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.icons.ArcTabDrawable;
import com.fenleza.wps.R;

//vertical layout: toggle indicator, thumbnail and label
public class FilterButton extends LinearLayout {
	private ImageView 	topImage 	= null;
	private ImageView 	thumbImage 	= null;
	private TextView 	label 		= null;

	//constructors
	public FilterButton(Context context) {
		super(context);
		initViews(context);
	}

	public FilterButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	//interfaces
	public void setImageBitmap(Bitmap bm) {
		if (thumbImage != null) {
			thumbImage.setImageBitmap(bm);
		}
	}

	//private methods
	private void initViews(Context context) {
		//#1
		setOrientation(VERTICAL);
		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

		//	#2 : setup layout-params
		Resources res = context.getResources();
		int topHeight = res.getDimensionPixelSize(R.dimen.filter_toggle_height);
		int topMargin = res.getDimensionPixelSize(R.dimen.toggle_margin_horizontal);
		int thumbSize = res.getDimensionPixelSize(R.dimen.filter_length);
		int thumbMargin = res.getDimensionPixelSize(R.dimen.filter_margin_horizontal);

		//#3 toggle
		topImage = new ImageView(context);
		LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, topHeight);
		topParams.setMargins(topMargin, 0, topMargin, 0);

		// Children stack top to bottom in the order they are added, so the strip sits above the
		// thumbnail and the label comes last.
		addView(topImage, topParams);

		//#4 thumbnail
		thumbImage = new ImageView(context);
		LinearLayout.LayoutParams thumbParams = new LinearLayout.LayoutParams(thumbSize, thumbSize);
		// The thumbnail keeps a left margin only, unlike the strip, which has equal side margins.
		thumbParams.setMargins(thumbMargin, 0, 0, 0);
		thumbImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

		addView(thumbImage, thumbParams);

		//#5 label
		label = new TextView(context);
		label.setTextColor(0xffffffff);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		label.setGravity(Gravity.CENTER);
		label.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
		label.setSingleLine(true);
		// Long names end in an ellipsis instead of wrapping, since the label is single-line.
		label.setEllipsize(TextUtils.TruncateAt.END);

		// MATCH_PARENT height lets the label take whatever height is left below the thumbnail,
		// with its text centred in it.
		android.widget.LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(label, labelParams);
	}

	//public methods
	public final void setHighlighted(boolean isChecked) {
		if (isChecked) {
			// A new drawable is created on each highlight; null clears the strip, but its fixed
			// height stays reserved.
			topImage.setImageDrawable(new ArcTabDrawable());
		} else {
			topImage.setImageDrawable(null);
		}
	}

	public void setImgColorFilter(ColorFilter cf) {
		thumbImage.setColorFilter(cf);
	}

	public void setFilterName(int resId) {
		label.setText(resId);
	}

	public void setFilterName(String filterName) {
		label.setText(filterName);
	}
}
