/*
 * Finds and dresses the views of a sku card once. The title, description and price text views are
 * exposed for the caller to fill, and a DollarCircleIcon goes in the money image. The close and
 * upgrade buttons each get a label, a color selector and a three-part IconStateDrawable.
 */
package com.fenleza.sku;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenleza.common.icons.DollarCircleIcon;
import com.fenleza.common.icons.CartIcon2;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.RotatedRectCrossIcon;
import com.fenleza.wps.R;

public final class SkuViewHolder {
	public TextView skuTitle = null;
	public TextView skuDescription = null;
	public TextView price = null;
	public View closeButton = null;
	public View  upgradeButton = null;

	public SkuViewHolder (View v) {
		Resources resources = v.getResources();
		skuTitle = (TextView)v.findViewById(R.id.sku_title);
		skuDescription = (TextView)v.findViewById(R.id.sku_description);
		price = (TextView)v.findViewById(R.id.price);
		ImageView imgMoney = (ImageView)v.findViewById(R.id.img_money);
		imgMoney.setImageDrawable(new DollarCircleIcon());
		// btnTextColor colors the first part of the close icon, and btnTextOnPressedColor colors
		// the other two parts of both button icons.
		final int btnTextColor = -11184811;
		final int btnTextOnPressedColor = -1;

		closeButton = (View)v.findViewById(R.id.btn_close);
		// Both buttons are containers whose label and img children are looked up inside them, so
		// the layout must give each button these ids.
		final TextView btnTextView = (TextView)closeButton.findViewById(R.id.label);
		btnTextView.setText(R.string.close);
		btnTextView.setTextColor(resources.getColorStateList(R.color.common_selector__normal_gray_5__press_white));
		ImageView btnImg = (ImageView)closeButton.findViewById(R.id.img);
		btnImg.setImageDrawable(
				new IconStateDrawable(
						new RotatedRectCrossIcon(btnTextColor), new RotatedRectCrossIcon(btnTextOnPressedColor),
						new RotatedRectCrossIcon(btnTextOnPressedColor), 0.8f, 0.8f, 0.8f));

		upgradeButton = (View)v.findViewById(R.id.btn_upgrade);
		final TextView btnUpgrade_TextView = (TextView)upgradeButton.findViewById(R.id.label);
		btnUpgrade_TextView.setText(R.string.upgrade);
		btnUpgrade_TextView.setTextColor(resources.getColorStateList(R.color.common_selector__normal_ff378035__press_white));
		ImageView btnUpgrade_Img = (ImageView)upgradeButton.findViewById(R.id.img);
		// The upgrade icon uses a fixed color for its first part and factors of 1f, where the
		// close icon uses 0.8f.
		btnUpgrade_Img.setImageDrawable(
				new IconStateDrawable(
						new CartIcon2(-13139915), new CartIcon2(btnTextOnPressedColor),
						new CartIcon2(btnTextOnPressedColor), 1f, 1f, 1f));
	}

}
