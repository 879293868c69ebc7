/*
 * Holds a ViewFlipper with a collage title bar and an apply title bar, builds a helper for each
 * once, and flips between them. Each flip sets a transition and calls showNext only when the
 * flipper is not already on the target page, so repeated calls do nothing.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.ViewFlipper;

import com.fenleza.common.util.ViewTransitions;
import com.fenleza.wps.R;

/**
 * add animation for switching between titlebars of an app
 */
public final class TitleBarFlipper {
	/*
	 * root view
	 */
	protected ViewFlipper flipper = null;
	
	/*
	 * context of the flipper
	 */
	protected Context context = null;
	
	/*
	 * 2 title bars
	 */
	protected DoneTitleBar  collageTitleBar = null;
	protected GreenApplyTitleBar applyTitleBar = null;
	
	/**
	 * constructor
	 */
	public TitleBarFlipper(ViewFlipper flipper) {
		this.flipper = flipper;
		context = this.flipper.getContext();
		
		View collageTitleBarView = flipper.findViewById(R.id.title_bar_5__back_key_1_line_picker_btn_done);
		collageTitleBar = new DoneTitleBar(collageTitleBarView);
		
		View beautifyTitleBarView = this.flipper.findViewById(R.id.title_bar_3__1_line_label_btn_apply);
		// The apply bar's background is set to sub_bkg_color before the helper wraps it.
		beautifyTitleBarView.setBackgroundColor(context.getResources().getColor(R.color.sub_bkg_color));
		applyTitleBar = new GreenApplyTitleBar(beautifyTitleBarView);
	}
	
	public final DoneTitleBar  getCollageTitleBar(){return this.collageTitleBar;}
	public final GreenApplyTitleBar getApplyTitleBar (){return this.applyTitleBar ;}
	
	/*
	 * Flip between 2 titlebars
	 */
	public final void flipToFirstPage(){
		if(flipper.getDisplayedChild() != 0) {
			ViewTransitions.setFlipperTransition(flipper, 400, 400);
			// When the flipper holds exactly two children, showNext from the second child wraps
			// back to child 0.
			flipper.showNext();
		}
	}
	
	public final void flipToSecondPage(){
		if(flipper.getDisplayedChild() == 0) {
			// Going forward passes 300 for both transition arguments, while going back passes 400.
			ViewTransitions.setFlipperTransition(flipper, 300, 300);
			flipper.showNext();
		}
	}
	
	public final boolean isOnSecondPage(){
		return (flipper.getDisplayedChild() != 0);
	}
	
}
