/*
 * Stacks two ImgLabelBtnBar rows in a ViewFlipper, the main bar as child 0 and the sub bar as
 * child 1, and switches between them with animated transitions. With exactly these two children,
 * showNext() toggles between them, so each show method first checks which bar is displayed to
 * avoid flipping back. Selection calls are passed on to the matching bar by index.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.fenleza.common.util.ViewTransitions;

/**
 * footer bar0 manages 2 ImgLabelBtnBar, and animates switching between them
 */
public class FooterBar0 extends ViewFlipper {
	protected Context appContext = null;
	protected ImgLabelBtnBar mainBar = null;
	protected ImgLabelBtnBar subBar = null;

	public FooterBar0(Context context, AttributeSet attrs) {
		super(context, attrs);

		appContext = getContext();

		setFlipInterval(300);

		mainBar = new ImgLabelBtnBar(appContext);
		subBar = new ImgLabelBtnBar(appContext);

		addView(mainBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(subBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public final ImgLabelBtnBar getMainBar() {
		return mainBar;
	}
	public final ImgLabelBtnBar getSubBar() {
		return subBar;
	}

	public final boolean isMainShowing() {
		return (getDisplayedChild() == 0);
	}

	public final void showMainBar() {
		if (!isMainShowing()) {
			// Going back to the main bar passes 300 for both transition values, while going to the
			// sub bar passes 400.
			ViewTransitions.setFlipperTransition(
					this
					, 300
					, 300
			);

			showNext();
		}
	}
	public final void showSubBar() {
		if (isMainShowing()) {
			ViewTransitions.setFlipperTransition(
					this
					, 400
					, 400
			);

			showNext();
		}
	}

	//set main footer bar item ID and corresponding icons' state
	public void setMainFooterBarSelectedAtIndex(int idToSet) {
		mainBar.setBtnSelectedByIndex(idToSet);
	}

	//set sub footer bar item ID and corresponding icons' state
	public void setSubFooterBarSelectedAtIndex(int idToSet) {
		subBar.setBtnSelectedByIndex(idToSet);
	}
}
