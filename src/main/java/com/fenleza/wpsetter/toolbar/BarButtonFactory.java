/*
 * Fills an ImgLabelBtnBar from a list of integer button codes. The bar is sized to the list, each
 * slot gets the icon and label string for its code, and every slot gets the same click listener.
 * Icon drawables are built lazily and kept in this factory's fields, so repeated populateBar
 * calls, and a code that appears more than once, reuse one drawable instance.
 */
package com.fenleza.wpsetter.toolbar;

import android.view.View;

import com.fenleza.common.icons.ArrowIcon3;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.LayersIcon;
import com.fenleza.common.icons.PencilIcon;
import com.fenleza.common.icons.PhotoIconDrawer;
import com.fenleza.common.icons.SandalIcon;
import com.fenleza.common.icons.SortIcon;
import com.fenleza.common.icons.SparkleFrameIcon;
import com.fenleza.common.icons.StripesIcon;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.wps.R;

import java.util.ArrayList;

public final class BarButtonFactory {
	/**
	 * One cached drawable per button kind, null until that code first appears.
	 */
	private IconStateDrawable scrollingStyle = null;
	private IconStateDrawable previousStyle = null;
	private IconStateDrawable nextStyle = null;
	private IconStateDrawable clipStyle = null;
	private IconStateDrawable backgroundStyle = null;
	private IconStateDrawable filtersStyle = null;
	private IconStateDrawable boundsStyle = null;
	private IconStateDrawable orientationStyle = null;
	private IconStateDrawable previewStyle = null;

	public void populateBar(ImgLabelBtnBar imgLabelBtnBar, ArrayList<Integer> buttonsForScrolling, View.OnClickListener listener) {
		// An empty list sets zero buttons and skips the loop.
		final int buttonNum = buttonsForScrolling.size();
		imgLabelBtnBar.setBtnCount(buttonNum, false);

		// 1. Create the buttons
		for (int i = 0; i < buttonNum; ++i) {
			// Slot i follows list position i, so the list order is the bar order.
			switch (buttonsForScrolling.get(i)) {
				case 0:
					// Each drawable takes three separate icon instances plus three floats, which
					// are 1, 0.85 and 1 for most kinds.
					scrollingStyle = scrollingStyle != null ? scrollingStyle : new IconStateDrawable(new SandalIcon(), new SandalIcon(), new SandalIcon(), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, scrollingStyle, R.string.scrolling);
					break;
				case 1:
					previousStyle = previousStyle != null ? previousStyle : new IconStateDrawable(new ArrowIcon3(2), new ArrowIcon3(2), new ArrowIcon3(2), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, previousStyle, R.string.previous_style);
					break;
				case 2:
					nextStyle = nextStyle != null ? nextStyle : new IconStateDrawable(new ArrowIcon3(3), new ArrowIcon3(3), new ArrowIcon3(3), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, nextStyle, R.string.next_style);
					break;
				case 3:
					clipStyle = clipStyle != null ? clipStyle : new IconStateDrawable(new LayersIcon(), new LayersIcon(), new LayersIcon(), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, clipStyle, R.string.clip);
					break;
				case 4:
				case 5:
					// Codes 4 and 5 share the background drawable and label; its floats are the
					// usual ones times 0.9 (0.85 × 0.9 = 0.765).
					backgroundStyle = backgroundStyle != null ? backgroundStyle : new IconStateDrawable(new StripesIcon(), new StripesIcon(), new StripesIcon(), 0.9f, 0.765f, 0.9f);
					imgLabelBtnBar.setBtnContent(i, backgroundStyle, R.string.background);
					break;
				case 7:
					boundsStyle = boundsStyle != null ? boundsStyle : new IconStateDrawable(new SortIcon(), new SortIcon(), new SortIcon(), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, boundsStyle, R.string.bounds);
					break;
				case 6:
					filtersStyle = filtersStyle != null ? filtersStyle : new IconStateDrawable(new PhotoIconDrawer(), new PhotoIconDrawer(), new PhotoIconDrawer(), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, filtersStyle, R.string.filters);
					break;
				case 8:
					orientationStyle = orientationStyle != null ? orientationStyle : new IconStateDrawable(new SparkleFrameIcon(), new SparkleFrameIcon(), new SparkleFrameIcon(), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, orientationStyle, R.string.orientation);
					break;
				case 9:
					previewStyle = previewStyle != null ? previewStyle : new IconStateDrawable(new PencilIcon(), new PencilIcon(), new PencilIcon(), 1f, 0.85f, 1f);
					imgLabelBtnBar.setBtnContent(i, previewStyle, R.string.preview);
					break;
				// An unknown code leaves its slot's content unset, but the slot still receives the
				// listener below.
				default:
					break;
			}
			//	2. Set click listener of the buttons
			imgLabelBtnBar.setBtnClickListener(i, listener);
		}
	}

}
