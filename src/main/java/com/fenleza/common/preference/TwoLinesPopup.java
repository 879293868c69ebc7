/*
 * Builds a fixed-height preference row in code: a weighted vertical column holding a bold white
 * title above a smaller grey one-line description, followed by a square dropdown icon on the
 * right. The row height is read once from a dimension resource in the constructor and is then
 * forced onto any layout params passed to setLayoutParams, so callers cannot change it. The text
 * setters write straight into the two text views. The selected index is only stored here for
 * callers to read back, and nothing in this class acts on it.
 */
package com.fenleza.common.preference;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenleza.common.icons.DropdownIcon;
import com.fenleza.wps.R;

/**
 * <p>A preference item which shows a dropdown icon and two lines:</p>
 * <li><p>first line is title</p>
 * <li><p>second line is ellipsis text</p>
 */
public class TwoLinesPopup extends LinearLayout {
	private ImageView icon = null;
	private TextView label = null;
	private TextView description = null;
	/**
	 * Pixel height of the row, loaded in the constructor; it is also used for both sides of the
	 * square icon.
	 */
	private int itemHeight = 0;
	/**
	 * Index held for callers; this class never reads it for display.
	 */
	private int selectedIndex = 0;

	public TwoLinesPopup(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(HORIZONTAL);

		final Resources res = context.getResources();
		itemHeight = res.getDimensionPixelSize(R.dimen.height_preference_item);

		final LinearLayout frame = new LinearLayout(context);
		frame.setOrientation(VERTICAL);
		// A width of 0 with weight 1 lets the text column take all width left after the fixed-size
		// icon, which is added after it and so sits on the right.
		final LinearLayout.LayoutParams fllp = new LinearLayout.LayoutParams(
				0, ViewGroup.LayoutParams.MATCH_PARENT, 1
		);
		fllp.leftMargin = res.getDimensionPixelSize(R.dimen.margin_left_preference_labels);
		addView(frame, fllp);

		/* add icon */
		{
			icon = new ImageView(context);
			final DropdownIcon i = new DropdownIcon();
			i.setScale(0.8f);
			icon.setImageDrawable(i);
			// The icon is square with its side equal to the row height, so a 48 px row gives a
			// 48x48 icon.
			addView(icon, new LinearLayout.LayoutParams(itemHeight, itemHeight));
		}

		/* add title */
		{
			label = new TextView(context);
			label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			label.setTextColor(Color.WHITE);
			label.setSingleLine(true);
			label.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			label.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
			label.setShadowLayer(1, 1, 1, Color.BLACK);

			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT
			);
			llp.topMargin = res.getDimensionPixelSize(R.dimen.margin_top_preference_label);
			frame.addView(label, llp);
		}

		/* then add description */
		{
			description = new TextView(context);
			description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			description.setTextColor(Color.LTGRAY);
			description.setSingleLine(true);
			description.setEllipsize(TextUtils.TruncateAt.END);
			description.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
			);
			llp.topMargin = res.getDimensionPixelSize(R.dimen.margin_top_preference_description);
			frame.addView(description, llp);
		}

		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
	}

	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		// Replaces whatever height the caller asked for with the row height, so the row keeps the
		// same height in any parent; the passed params object is changed in place.
		params.height = itemHeight;
		super.setLayoutParams(params);
	}

	public void setLabel(String v) {
		label.setText(v);
	}
	public void setLabel(int resId) { label.setText(resId); }

	public void setDescription(String v) {
		description.setText(v);
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		// Converts the view's CharSequence to a String, which is empty when no description was
		// set.
		return description.getText().toString();
	}
	public void setDescription(int id) { description.setText(id); }

	public int getSelectedIndex() {
		return selectedIndex;
	}
	public void setSelectedIndex(int index) { selectedIndex = index; }

	public final void hideIcon() {
		// Once the icon is GONE it takes no space, so the weighted text column widens to fill the
		// whole row.
		if (icon != null) icon.setVisibility(View.GONE);
	}
}
