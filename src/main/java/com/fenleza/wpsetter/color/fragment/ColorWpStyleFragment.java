/*
 * Supplies the three preview images and the prompt text for a three-choice style picker: a
 * solid-color icon, a plain gradient icon and a gradient icon with a sliders handle, each drawn at
 * scale 1.0. Position and scale reach the parent class through its own argument helper.
 */
package com.fenleza.wpsetter.color.fragment;

import android.graphics.drawable.Drawable;

import com.fenleza.common.fragment.ThreeImageUpwardPromptFragment;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.color.drawable.GradientColorDrawable;
import com.fenleza.wpsetter.color.drawable.SolidColorDrawable;

public class ColorWpStyleFragment extends ThreeImageUpwardPromptFragment {
    public static ColorWpStyleFragment newInstance(int position, float scale) {
        ColorWpStyleFragment fragment = new ColorWpStyleFragment();
        fragment.setArguments(ThreeImageUpwardPromptFragment.createArguments(position, scale));
        return fragment;
    }

    /**
     * Each getter builds a new drawable on every call, so no two callers share an instance.
     */
    @Override
    public final Drawable getImage0Drawable() {
        //--------------------------------------solid color
        SolidColorDrawable drawable = new SolidColorDrawable();

        //--------------------------------------set scale
        drawable.setScale(1.0f);

        return drawable;
    }

    /**
     * The two gradient choices differ only in the factory used, which sets the drawing style.
     */
    @Override
    public final Drawable getImage1Drawable() {
        //-----------------------------------gradient color
        GradientColorDrawable drawable = GradientColorDrawable.newGradient();

        //--------------------------------------set scale
        drawable.setScale(1.0f);

        return drawable;
    }

    @Override
    public final Drawable getImage2Drawable() {
        //------------------------gradient color with handle
        GradientColorDrawable drawable = GradientColorDrawable.newGradientWithHandle();

        //--------------------------------------set scale
        drawable.setScale(1.0f);

        return drawable;
    }

    @Override
    public final int getPromptRes() {
        return R.string.color_wp_style_picker_prompt;
    }
}
