/*
 * Lays out a button bar with an optional back button and divider on the left, then a horizontally
 * scrolling row of ImgLabelBtnKt buttons. updateLayout stores the bar size, derives the text size
 * and picks from the width in dp how many buttons fit. setButtons rebuilds the buttons from that
 * stored size, so updateLayout must run first or every width is computed from zero. Buttons are
 * addressed by index, which is also stored as each button's tag, and the index-based setters
 * ignore indexes outside the current list.
 */
package com.fenleza.common.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import com.fenleza.wps.R

import drawables.ColorState
import drawables.RotatableStateDrawable

import util.IntSize

import math.MathUtils

class ImgLabelBtnBarKt @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null)
: LinearLayout(context, attrs) {
	companion object {
		const val DEFAULT_VALUE = 0
	}

	val btnBack = ImgLabelBtnKt(context)
	private val divider = ImageView(context)
	private val scrollView = HorizontalScrollView(context)
	private val btnContainer = LinearLayout(context)
	/**
	 * Largest button count, back button included, that setButtons spreads evenly across the full
	 * width; more buttons than this switch to the scrolling layout.
	 */
	var maxBtnNumber = 6
		private set
	val buttons: MutableList<ImgLabelBtnKt> = mutableListOf()
	private var textSize = 0f

	/**
	 * Size object shared by the whole bar; updateLayout overwrites it in place, and until then it
	 * stays 0 x 0.
	 */
	private val sizeLazy = lazy {
		IntSize(0, 0)
	}
	private val mSize: IntSize
		get() = sizeLazy.value
	val backAreaWidth: Int

	init {
		orientation = LinearLayout.HORIZONTAL
		val res = context.resources

		//0. back button
		btnBack.visibility = View.GONE
		@Suppress("RECEIVER_NULL_TO_OVERLOAD")
		btnBack.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
		val btnTextColor = 0xffffffff.toInt()
		var imgDrawable = RotatableStateDrawable(
				ColorState(btnTextColor),
				ColorState(btnTextColor),
				ColorState(btnTextColor),
				1.0f, 0.85f, 1.0f
		)
		imgDrawable.setScale(0.11f * 10)
		imgDrawable.rotate(-90)
		btnBack.setImageDrawable(imgDrawable)
		btnBack.setLabel(R.string.back)
		val backIconWidth = res.getDimensionPixelSize(R.dimen.btn_back_width_in_imglabelbar)
		addView(btnBack, LinearLayout.LayoutParams(backIconWidth, ViewGroup.LayoutParams.MATCH_PARENT))

		//0.5 divider for btnBack
		divider.visibility = View.GONE
		divider.setBackgroundResource(R.drawable.common__divider_vertical__dark2)
		addView(divider, LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT))

		// Back button width plus the 2 px divider; setButtons subtracts this from the bar width
		// when the back button is shown.
		backAreaWidth = backIconWidth + 2

		//1. scroll view
		scrollView.setBackgroundColor(Color.TRANSPARENT)
		scrollView.isHorizontalScrollBarEnabled = false
		addView(scrollView, LinearLayout.LayoutParams(-1, -1))

		//1.1 button container object
		btnContainer.setBackgroundColor(Color.TRANSPARENT)
		btnContainer.orientation = LinearLayout.HORIZONTAL
		scrollView.addView(btnContainer, FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
		))
	}

	fun scrollToStart() {
		scrollView.scrollTo(0, 0)
	}

	fun deselectAll() {
		if (buttons.size > 0) {
			buttons.forEach {
				it.isSelected = false
			}
		}
		invalidate()
	}

	fun setItemImageAndLabel(idOperation: Int, imgDrawable: RotatableStateDrawable, resId: Int) {
		if (0 <= idOperation && idOperation < buttons.size) {
			buttons[idOperation].setImageDrawable(imgDrawable)
			buttons[idOperation].setLabel(resId)
		}
	}

	fun setButtons(n: Int, hasBack: Boolean) {
		// The back button counts toward maxBtnNumber when choosing the layout.
		val newN = if (hasBack) n + 1 else n
		val backWidth = if (hasBack) {
			backAreaWidth
		} else {
			0
		}
		val xVisibility = if (hasBack) {
			View.VISIBLE
		} else {
			View.GONE
		}
		btnBack.visibility = xVisibility
		divider.visibility = xVisibility

		//1. clear ImgLabelBtns
		if (btnContainer.childCount > 0) {
			btnContainer.removeAllViews()
		}
		buttons.clear()

		//2. re-add ImgLabelBtns
		if (n > 0) {
			if (newN <= maxBtnNumber) {
				//2.1 layout params
				val tmpWidth = ((mSize.width * 1.0f) - backWidth) / n
				val itemWidth = MathUtils.roundToInt(tmpWidth)
				// The last button absorbs the rounding remainder so the row fills the width
				// exactly: 1000 - 2 * 333 = 334 in the example above.
				val itemWidth4lastBtn = mSize.width - backWidth - itemWidth * (n - 1)
				//2.2 add buttons
				for (i in 0 until n) {
					//2.2.1 add buttons
					val imgLabelBtn = ImgLabelBtnKt(btnContainer.context)
					@Suppress("RECEIVER_NULL_TO_OVERLOAD")
					imgLabelBtn.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
					imgLabelBtn.tag = i
					imgLabelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

					//2.2.1 add to button container
					val itemLp = LinearLayout.LayoutParams(
						itemWidth,
						ViewGroup.LayoutParams.MATCH_PARENT
					 )

					if (i == n - 1) {
						itemLp.width = itemWidth4lastBtn
					}

					btnContainer.addView(imgLabelBtn, itemLp)
					buttons.add(imgLabelBtn)
				}
			} else {
				// When there are too many buttons, width is split as if maxBtnNumber plus half a
				// button were visible without a back button, or minus half with one. Example:
				// width 1080, no back, max 6 gives 1080 / 6.5 = 166.15. Each button is then 167
				// px, and eight of them overflow and scroll.
				val xXXview = if (hasBack) {
					maxBtnNumber - 0.5f
				} else {
					maxBtnNumber + 0.5f
				}

				val tmpWidth = ((mSize.width * 1.0f) - backWidth) / xXXview
				// Truncating and then adding one rounds the width up, so the visible buttons never
				// fall short of the divided width.
				val itemWidth = tmpWidth.toInt() + 1

				for (i in 0 until n) {
					//2.2.1 add buttons
					val imgLabelBtn = ImgLabelBtnKt(btnContainer.context)
					@Suppress("RECEIVER_NULL_TO_OVERLOAD")
					imgLabelBtn.setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
					imgLabelBtn.tag = i
					imgLabelBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

					//2.2.2 add to button container
					val itemLp = LinearLayout.LayoutParams(
						itemWidth,
						ViewGroup.LayoutParams.MATCH_PARENT
					)
					btnContainer.addView(imgLabelBtn, itemLp)
					buttons.add(imgLabelBtn)
				}
			}

			// Runs only when n > 0; otherwise the container is just emptied and the back button
			// visibility updated.
			requestLayout()
		}
	}

	fun setItemClickListener(idOperation: Int, listener: OnClickListener?) {
		if (0 <= idOperation && idOperation < buttons.size) {
			buttons[idOperation].setOnClickListener(listener)
			// Passing null also makes the button non-clickable.
			buttons[idOperation].isClickable = listener != null
		}
	}

	fun updateLayout(size: IntSize, bgColor: Int) {
		mSize.set(size)
		// Label text is 20% of the bar height in pixels, e.g. 150 px tall gives 30 px. Only
		// buttons created by later setButtons calls pick it up.
		textSize = mSize.height * 0.2f
		btnBack.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

		//refresh maxBtnNumber
		val screenWidthInDp = mSize.width * 1.0f / resources.displayMetrics.density
		maxBtnNumber = ButtonCount.countForWidth(screenWidthInDp)

		//refresh background
		setBackgroundColor(bgColor)
	}

	fun setOnBtnBackClickListener(listener: OnClickListener) {
		btnBack.setOnClickListener(listener)
	}

	object ButtonCount {
		private const val WIDTH_THE_5_BUTTONS = 320.0f
		private const val WIDTH_THE_6_BUTTONS = 360.0f
		private const val WIDTH_THE_7_BUTTONS = 600.0f
		private const val MAX_BUTTON_NUM = 8

		fun countForWidth(screenWidthInDp: Float): Int {
			// Thresholds are inclusive: up to 320 dp gives 5, above that up to 360 gives 6, up to
			// 600 gives 7, and anything wider gives 8.
			return when {
				screenWidthInDp <= WIDTH_THE_5_BUTTONS -> 5
				screenWidthInDp <= WIDTH_THE_6_BUTTONS -> 6
				screenWidthInDp <= WIDTH_THE_7_BUTTONS -> 7
				else -> MAX_BUTTON_NUM
			}
		}
	}
}
