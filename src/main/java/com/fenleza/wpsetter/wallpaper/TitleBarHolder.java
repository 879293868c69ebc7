/*
 * Holds the title bar ViewFlipper found in a root view and its two bars: a wallpaper action bar
 * and an apply bar. Each bar gets its own background and is wrapped in its own holder class.
 * setTitle writes to the wallpaper bar, and flipToNext animates the flipper to its next child.
 */
package com.fenleza.wpsetter.wallpaper;

import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import com.fenleza.common.util.ViewTransitions;
import com.fenleza.common.widget.GreenApplyTitleBar;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.widget.ActionBarHolder;

public final class TitleBarHolder {
    public ViewFlipper flipper = null;
    private Context context = null;

    public ActionBarHolder wpTitleBar = null;
    public GreenApplyTitleBar applyTitleBar = null;

    public TitleBarHolder (View root) {
        flipper = root.findViewById(R.id.title_bar);
        context = flipper.getContext();

        View wpTitleBarRoot = flipper.findViewById(R.id.title_bar__x2wp);
        wpTitleBarRoot.setBackgroundColor(0xAA253147);
        wpTitleBar = new ActionBarHolder(wpTitleBarRoot);

        View applyTitleBarRoot = flipper.findViewById(R.id.title_bar_3__1_line_label_btn_apply);
        // The apply bar's background comes from a color resource, read through the flipper's
        // context taken above.
        applyTitleBarRoot.setBackgroundColor(context.getResources().getColor(R.color.sub_bkg_color));
	    applyTitleBar = new GreenApplyTitleBar(applyTitleBarRoot);
    }
    
    public final void setTitle(String str) {
    	wpTitleBar.setTitle(str);
    }

    public final void flipToNext () {
        // Flips only while the current child is not the first one, so on the first child the call
        // does nothing.
        if (flipper.getDisplayedChild() != 0) {
            ViewTransitions.setFlipperTransition(flipper, 400, 400);
            flipper.showNext();
        }

    }

    public final void setFlipperVisibility (int visibility) {
        flipper.setVisibility(visibility);
    }
}
