package com.fenleza.wpsetter.imgtowp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenleza.common.fragment.ThreeImageUpwardPromptFragment;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.pageicon.PageLayoutIcon;

/**
 * A subclass of {@link ThreeImageUpwardPromptFragment} that shows the layout style picker prompt
 */
public class LayoutStylePickerFragment extends ThreeImageUpwardPromptFragment {

	/**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
	 *
     * @return A new instance of fragment LayoutStylePickerFragment.
     */
    public static LayoutStylePickerFragment newInstance(
    		int xOnScreen, float yOnScreen
	) {
		// The position goes through the base class helper, the same way as in the other prompt
		// fragments.
		final LayoutStylePickerFragment frg = new LayoutStylePickerFragment();

		final Bundle args = ThreeImageUpwardPromptFragment.createArguments(xOnScreen, yOnScreen);
		frg.setArguments(args);
		return frg;
    }

	@Override
	public final int getPromptRes() { return R.string.image_wp_layout_style_picker_prompt; }

	/**
	 * Slots 0, 1 and 2 show the single, stacked and grid page icons, in that order. Each call
	 * builds a new icon at full scale.
	 */
	@Override
	public final Drawable getImage0Drawable() {
		final PageLayoutIcon icon = PageLayoutIcon.createSinglePage();
		icon.setScale(1.0f);
		return icon;
	}

	@Override
	public final Drawable getImage1Drawable() {
		final PageLayoutIcon icon = PageLayoutIcon.createStackedPages();
		icon.setScale(1.0f);
		return icon;
	}

	@Override
	public final Drawable getImage2Drawable() {
		final PageLayoutIcon icon = PageLayoutIcon.createGridPages();
		icon.setScale(1.0f);
		return icon;
	}
}
