/*
 * Shows an overlay prompt whose arrows and text are placed in code to line up with controls on the
 * screen beneath it: one arrow below the add/delete buttons, and two arrows just above and below a
 * seek-bar thumb at a fractional position. Every offset is computed from the screen height and
 * dimension resources and applied as a top margin, so these views' layout params have to be
 * RelativeLayout.LayoutParams. The OK button closes the overlay through the base class's
 * back-press handling.
 */
package com.fenleza.wpsetter.color.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.icons.ArrowIcon2;
import com.fenleza.common.icons.ChevronIcon;
import com.fenleza.common.icons.CircleIcon;
import com.fenleza.common.icons.IconDrawable;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.util.ViewUtils;
import com.fenleza.wps.R;

/**
 * fragment for lg custom prompt that describe how to add new color,
 * delete color, change color position
 */
public class LgCustomPromptFragment extends BaseBackToCloseFragment{
    public static LgCustomPromptFragment newInstance(float promptPos) {
        final LgCustomPromptFragment fragment = new LgCustomPromptFragment();
        Bundle args = new Bundle();
        args.putFloat("promptPos", promptPos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lg_customization_prompt, container, false);

        // promptPos is the thumb's fraction along the seek track, with 0 at its top end; it
        // defaults to 0.5 when absent.
        final float promptPos = getArguments().getFloat("promptPos", 0.5f);

        //------------------------------------------------------------locate prompt icons and prompt
        final Resources resources = v.getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();

        final int titleBarHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height);
        final int topToolHeightPx = BannerAdLoader.getBannerHeightPx(resources)
                + resources.getDimensionPixelSize(R.dimen.gradient_color_tool_bar_margin_top);
        final int toolMarginBottomPx = resources.getDimensionPixelSize(R.dimen.gradient_color_tool_bar_margin_bottom);
        final int seekBarMarginV = resources.getDimensionPixelSize(R.dimen.lg_color_pos_seek_bar__margin_v);
        // The track length is the screen height minus the title bar, the top tools (banner plus
        // margin), the bottom margin and the seek bar margin at both ends. For example, with
        // height 1920, title bar 150, top tools 200, bottom margin 50 and seek margin 40,
        // seekWidth = 1920-150-200-50-80 = 1440.
        final int seekWidth = dm.heightPixels - titleBarHeight - topToolHeightPx - toolMarginBottomPx - seekBarMarginV*2;
        final int thumbRadius = resources.getDimensionPixelSize(R.dimen.lg_color_pos_seek_bar__btn_color_radius);
        // Continuing the example with promptPos 0.5, the thumb point sits at 150+200+40+720 = 1110
        // px from the top, and arrows 1 and 2 are placed around it.
        final int currentSeekBarTop = titleBarHeight + topToolHeightPx + seekBarMarginV + Math.round(seekWidth*promptPos);

        final int arrowLength = resources.getDimensionPixelSize(R.dimen.lg_custom_prompt__arrow_length);
        int arrow0TopPx = 0;
        int arrow1TopPx = 0;
        int arrow2TopPx = 0;
        int arrowY = 0;

        //----------------------------------------------------------------------------------arrow 0
        IconDrawable icon = new ChevronIcon();
        icon.rotation = -60;
        ImageView ar0View = (ImageView) v.findViewById(R.id.arrow0);
        ar0View.setImageDrawable(icon);
        android.widget.RelativeLayout.LayoutParams layoutParams
                = (android.widget.RelativeLayout.LayoutParams) ar0View.getLayoutParams();
        // Arrow 0 starts right below the add/delete buttons, which sit under the title bar and the
        // top tools.
        arrow0TopPx = titleBarHeight + topToolHeightPx
                + resources.getDimensionPixelSize(R.dimen.lg_custom__btn_add_delete_height);
        layoutParams.topMargin = arrow0TopPx;
        ar0View.setLayoutParams(layoutParams);

        //----------------------------------------------------------------------------------arrow 1
        icon = new ArrowIcon2();
        icon.rotation = 120;
        ImageView ar1View = (ImageView) v.findViewById(R.id.arrow1);
        ar1View.setImageDrawable(icon);
        layoutParams = (android.widget.RelativeLayout.LayoutParams) ar1View.getLayoutParams();
        // Arrow 1 ends just above the thumb: with thumbRadius 30 and arrowLength 100, arrowY is
        // 1080 and its top margin is 980.
        arrowY = currentSeekBarTop - thumbRadius;
        arrow1TopPx = arrowY - arrowLength;
        layoutParams.topMargin = arrow1TopPx;
        ar1View.setLayoutParams(layoutParams);

        //----------------------------------------------------------------------------------arrow 2
        icon = new ArrowIcon2();
        icon.rotation = -135;
        ImageView ar2View = (ImageView) v.findViewById(R.id.arrow2);
        ar2View.setImageDrawable(icon);
        layoutParams = (android.widget.RelativeLayout.LayoutParams) ar2View.getLayoutParams();
        // Arrow 2 starts just below the thumb, at 1110+30 = 1140 in the same example.
        arrow2TopPx = currentSeekBarTop + thumbRadius;
        layoutParams.topMargin = arrow2TopPx;
        ar2View.setLayoutParams(layoutParams);

        //---------------------------------------------------------------------------------prompt
        View promptView = v.findViewById(R.id.prompt_pick_lg_color);
        layoutParams = (android.widget.RelativeLayout.LayoutParams) promptView.getLayoutParams();
        // The prompt text is placed directly above arrow 1, so its bottom edge meets arrow 1's
        // top.
        layoutParams.topMargin = arrow1TopPx
                - resources.getDimensionPixelSize(R.dimen.lg_custom_prompt__prompt_height);
        promptView.setLayoutParams(layoutParams);

        //----------------------------------------------------------------------------------btn ok
        IconStateDrawable stateDrawable = new IconStateDrawable(
                new CircleIcon(Color.TRANSPARENT, (byte) 0),
                new CircleIcon(0xFF46659E, (byte) 0),
                new CircleIcon(Color.TRANSPARENT, (byte) 0),
                1, 1, 1);
        // Only the second of the three circles has a visible fill; the other two are transparent.
        ViewUtils.setBackground(
                v.findViewById(R.id.btn_ok),
                stateDrawable
        );
        // Clicking OK goes through the same back-press path as the back key to close the overlay.
        v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) { onBackPressed(); }
        });

        return v;
    }

    @Override
    public final int getCloseType() { return 0; }
}
