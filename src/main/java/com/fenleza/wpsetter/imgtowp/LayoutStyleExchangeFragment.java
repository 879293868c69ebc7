package com.fenleza.wpsetter.imgtowp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenleza.common.icons.RotateIcon;
import com.fenleza.common.fragment.ThreeImageDownwardPromptFragment;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.pageicon.PageLayoutIcon;

/**
 * A subclass of {@link ThreeImageDownwardPromptFragment} that shows the layout style exchange prompt
 */
public class LayoutStyleExchangeFragment extends ThreeImageDownwardPromptFragment {
	/**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
	 *
     * @return A new instance of fragment LayoutStyleExchangeFragment.
     */
    public static LayoutStyleExchangeFragment newInstance(
    		int xOnScreen, float yOnScreen
	) {
		final LayoutStyleExchangeFragment frg = new LayoutStyleExchangeFragment();

		final Bundle args = ThreeImageDownwardPromptFragment.createArguments(xOnScreen, yOnScreen);
		frg.setArguments(args);
		return frg;
    }

	@Override
	public final int getPromptRes() { return R.string.image_wp_layout_style_exchange_prompt; }

	/**
	 * Slots 0 and 2 hold the single and stacked page icons at full scale. The rotate icon sits
	 * between them in slot 1.
	 */
	@Override
	public final Drawable getImage0Drawable() {
		final PageLayoutIcon icon = PageLayoutIcon.createSinglePage();
		icon.setScale(1.0f);
		return icon;
	}

	@Override
	public final Drawable getImage1Drawable() {
		// The rotate icon is drawn at half the scale of the page icons beside it.
		final RotateIcon icon = new RotateIcon((byte) 0);
		icon.setScale(0.5f);
		return icon;
	}

	@Override
	public final Drawable getImage2Drawable() {
		final PageLayoutIcon icon = PageLayoutIcon.createStackedPages();
		icon.setScale(1.0f);
		return icon;
	}
}
