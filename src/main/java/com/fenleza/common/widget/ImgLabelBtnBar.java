/*
 * Builds a horizontal bar with an optional back button and divider on the left and a horizontal
 * scroll view holding a row of ImgLabelBtn buttons. setSizeAndColor must run before setBtnCount:
 * it stores the bar size and derives the label text size and the largest button count that fits
 * the width in dp. setBtnCount then rebuilds the buttons. When all of them fit, it splits the
 * width exactly; otherwise it gives each button a fixed wider share so the row scrolls. Content,
 * click listeners and selection are then set per index, and out-of-range indexes are ignored.
 */
package com.fenleza.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fenleza.common.icons.BackArrowIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.util.DebugLog;
import com.fenleza.wps.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ImgLabelBtnBar extends LinearLayout {
	//region load

  //region init views
	public ImgLabelBtnBar(Context context) {
		super(context);

		initViews(context);
	}

	public ImgLabelBtnBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		initViews(context);
	}

	private void initViews(Context context) {
		setOrientation(HORIZONTAL);

		Resources res = context.getResources();

		//region backButton
		backButton = new ImgLabelBtn(context);
		// The back button and divider start hidden; setBtnCount shows or hides both together.
		backButton.setVisibility(View.GONE);
		backButton.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);

		IconStateDrawable backButtonIcon = new IconStateDrawable(
				new BackArrowIcon(),
				new BackArrowIcon(),
				new BackArrowIcon(),
				1f,
				0.85f,
				1f
		);
		backButtonIcon.scaleUp();
		backButtonIcon.setRotation(-90);

		backButton.icon.setImageDrawable(backButtonIcon);
		backButton.label.setText(R.string.back);

		{
			int width = res.getDimensionPixelSize(R.dimen.btn_back_width_in_imglabelbar);
			LayoutParams lp = new LayoutParams(width, LayoutParams.MATCH_PARENT);
			addView(backButton, lp);
		}
		//endregion

		//region divider
		divider = new ImageView(context);
		divider.setVisibility(View.GONE);
		divider.setBackgroundResource(R.drawable.common__divider_vertical__dark2);

		{
			// The divider is 2 px wide, which is why backAreaWidth adds 2 to the back button
			// width.
			LayoutParams lp = new LayoutParams(2, LayoutParams.MATCH_PARENT);
			addView(divider, lp);
		}
		//endregion

		//region scrollView and btnContainer
		{
			final int backbtnWidth = res.getDimensionPixelSize(R.dimen.btn_back_width_in_imglabelbar);
			// Width taken by the back button plus the divider; it is subtracted from the bar width
			// only when the back button is shown.
			backAreaWidth = backbtnWidth + 2;
		}

		scrollView = new HorizontalScrollView(context);
		scrollView.setBackgroundColor(0x00000000);
		scrollView.setHorizontalScrollBarEnabled(false);

		{
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			addView(scrollView, lp);
		}

		//region btnContainer
		btnContainer = new LinearLayout(context);
		btnContainer.setBackgroundColor(0x00000000);
		btnContainer.setOrientation(HORIZONTAL);

		{
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT
			);

			scrollView.addView(btnContainer, lp);
		}
		//endregion
	}
	//endregion

	public final void setSizeAndColor(IntSize sizeToSet, int bkgColorToSet) {
		sizeInfo = new IntSize(sizeToSet);
		// Label text is 20% of the bar height in pixels, so a 150 px tall bar gives 30 px text;
		// the same size is applied to new buttons in setBtnCount.
		textSize = sizeInfo.height * 0.2f;
		backButton.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

		// For example 1080 px / 3.0 = 360 dp, which gives 6 buttons.
		final float widthInDp = sizeInfo.width * 1.0f / getResources().getDisplayMetrics().density;
		DebugLog.verbose("CheckDp", "widthInDp = "+widthInDp);
		maxBtnNumber = maxBtnCountForWidth(widthInDp);

		setBackgroundColor(bkgColorToSet);
	}

	public static int maxBtnCountForWidth(float widthInDp) {
		// The boundaries are inclusive: exactly 320 dp gives 5, 320.5 dp gives 6, and 600 dp gives
		// 7.
		if (widthInDp <= 320f) {
			return 5;    // up to 320dp
		} else if (widthInDp <= 360f) {
			return 6;    // over 320dp up to 360dp
		} else if (widthInDp <= 600f) {
			return 7;    // over 360dp up to 600dp
		} else {
			return 8;    // over 600dp
		}
	}
	//endregion

	//region btn bar according to btn number
	public int getMaxBtnNumber() {
		return maxBtnNumber;
	}

	/**
	 * Half-button offset used when the buttons scroll; see the else branch of setBtnCount.
	 */
	final float WIDTH_PLUS_PERCENT = 0.5f;// width plus percent for extra button
	public final void setBtnCount(int count, boolean withBackBtn) {
		//set back button
		{
			final int visibility = withBackBtn ? View.VISIBLE : View.GONE;
			backButton.setVisibility(visibility);
			divider.setVisibility(visibility);
		}
		// The back button counts as one slot when deciding whether all buttons fit.
		final int fakeCountTotal = withBackBtn ? count + 1 : count;
		final int backWidth = withBackBtn ? backAreaWidth : 0;

		//remove all child views
		if (btnContainer.getChildCount() > 0) {
			btnContainer.removeAllViews();
		}

		if (btns == null) {
			btns = new ArrayList<ImgLabelBtn>();
		}

		btns.clear();

		//add all
		if (count > 0 && sizeInfo != null ) {
			if (fakeCountTotal <= maxBtnNumber) {
				// The width after the back area is split evenly, and the last button takes the
				// remainder so the row ends exactly at the bar's right edge. For example, width
				// 1000 with no back button and count 3 gives round(333.33) = 333 for each button
				// and 1000 - 666 = 334 for the last.
				final int calculateWidth = Math.round((1f * sizeInfo.width - backWidth) / count);
				final int lastOneWidth = sizeInfo.width - backWidth - calculateWidth * (count - 1);
				for (int i = 0; i < count; i++) {
					ImgLabelBtn btn = new ImgLabelBtn(btnContainer.getContext());
					btn.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
					// The tag holds the button's index for click handlers.
					btn.setTag(i);
					btn.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

					LayoutParams lp = new LayoutParams(calculateWidth, LayoutParams.MATCH_PARENT);

					//adjust last one to align parent's right edge
					if (i == count - 1) {
						lp.width = lastOneWidth;
					}
					btnContainer.addView(btn, lp);

					//manage to array
					btns.add(btn);
				}
			} else {
				//exceeds the max button number, so the buttons scroll
				final float widthPlusPercent = withBackBtn ? maxBtnNumber - WIDTH_PLUS_PERCENT : maxBtnNumber + WIDTH_PLUS_PERCENT;

				// Without the back button the visible area fits maxBtnNumber + 0.5 buttons, and
				// with it maxBtnNumber - 0.5, so a partial button shows at the edge. For example,
				// width 1080, max 6 and no back button give 1080 / 6.5 = 166.15, so each button is
				// 167 px.
				final float itemIdealWidth = (1f * sizeInfo.width - backWidth) / (widthPlusPercent);
				final int calculateWidth = (int) itemIdealWidth + 1;

				for (int i = 0; i < count; i++) {
					ImgLabelBtn btn = new ImgLabelBtn(btnContainer.getContext());
					btn.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1);
					btn.setTag(i);
					btn.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

					LayoutParams lp = new LayoutParams(calculateWidth, LayoutParams.MATCH_PARENT);
					btnContainer.addView(btn, lp);

					//manage to array
					btns.add(btn);
				}
			}

			// Requests a new layout pass once the children have been replaced.
			requestLayout();
		}
	}

	public final void setBtnContent(
			int index
			, Drawable geoIconDrawable
			, int textId
	) {
		// Indexes outside the current button list, or calls made before any setBtnCount, are
		// ignored.
		if (
				btns != null
						&&
				(index >= 0 && index < btns.size())
		) {
			btns.get(index).icon.setImageDrawable(geoIconDrawable);
			btns.get(index).label.setText(textId);
		}
	}

	public final void setBtnClickListener(
			int indexToSet
			, View.OnClickListener l
	) {
		if (
				btns != null
						&&
				(indexToSet >= 0 && indexToSet < btns.size())
		) {
			btns.get(indexToSet).setOnClickListener(l);
			// A null listener also makes the button non-clickable.
			btns.get(indexToSet).setClickable(l != null);
		}
	}
	//endregion

	//region show() state logics for btn
	public final void setBtnSelectedByIndex(int idToSet) {
		if (
				btns != null
						&&
				(idToSet >= 0 && idToSet < btns.size())
		) {
			// Only the chosen button is marked; the other buttons keep their state until
			// clearSelection resets all of them.
			btns.get(idToSet).setSelected(true);

			invalidate();
		}
	}

	public final void clearSelection() {
		if (btns != null && btns.size() > 0) {
			Iterator<ImgLabelBtn> iterator = btns.iterator();
			while (iterator.hasNext()) {
				ImgLabelBtn btn = iterator.next();
				btn.setSelected(false);
			}
		}

		invalidate();
	}
	//endregion

	//region back buton operations for combination btn bar
	public void setOnBtnBackClickListener(OnClickListener l) {
		backButton.setOnClickListener(l);
	}

	public ImgLabelBtn getBtnBack() {
		return backButton;
	}
	//endregion

	/** scrollView operations */
	public final void scrollToStart() {
		// Scrolls the button row back to its left edge.
		scrollView.scrollTo(0, 0);
	}

	//region attr
	//back btn
	private ImgLabelBtn backButton = null;
	private ImageView divider = null;
	private HorizontalScrollView scrollView = null;
	private LinearLayout btnContainer = null;
	//the value differ with dpi
	//it would be filled in initViews()
	private int backAreaWidth = 0;

	/** the max number of btns that fit without scrolling */
	private int maxBtnNumber = 6;
	/**
	 * Rebuilt by each setBtnCount call and null until the first one.
	 */
	private ArrayList<ImgLabelBtn> btns = null;

	/** size information */
	private IntSize sizeInfo = null;
	private float textSize = 0f;
	//endregion
}
