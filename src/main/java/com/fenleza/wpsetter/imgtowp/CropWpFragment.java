package com.fenleza.wpsetter.imgtowp;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.fenleza.common.fragment.TwoImageDownwardPromptFragment;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.pageicon.PageSizeIcon;

/**
 * A subclass of {@link TwoImageDownwardPromptFragment} that shows the crop prompt
 */
public class CropWpFragment extends TwoImageDownwardPromptFragment {

	/**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
	 *
     * @return A new instance of fragment CropWpFragment.
     */
    public static CropWpFragment newInstance(int xOnScreen, float yOnScreen) {
        // The base class helper packs the on-screen position into the arguments bundle, which is
        // handed to setArguments before the fragment is returned.
        final CropWpFragment frg = new CropWpFragment();
        final Bundle args = TwoImageDownwardPromptFragment.createArguments(xOnScreen, yOnScreen);
        frg.setArguments(args);
        return frg;
    }

	/**
	 * The landscape icon fills slot 0 and the portrait icon fills slot 2. A new drawable is built
	 * on every call.
	 */
	@Override
	public final Drawable getImage0Drawable() { return PageSizeIcon.createLandscape(); }

	@Override
	public final Drawable getImage2Drawable() { return PageSizeIcon.createPortrait(); }

	@Override
	public final int getPromptRes() {
		return R.string.image_wp_crop_prompt;
	}
}
