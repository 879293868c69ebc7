/*
 * Builds a filter-choice button as a vertical stack of three children, top to bottom: a preview
 * strip drawn by FilterToggleDrawable, a square thumbnail and a one-line name label. Callers fill
 * the thumbnail and the label through the setters, which write straight into those child views.
 * Both constructors build the same hierarchy line for line, so any layout change has to be made in
 * both.
 */
package com.fenleza.filter.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenleza.wps.R

import drawable.FilterToggleDrawable

class FilterButtonKt : LinearLayout {
	/**
	 * Set once in each constructor with a new FilterToggleDrawable; no setter reaches it
	 * afterwards.
	 */
	private val previewView: ImageView
	/**
	 * Receives the bitmap and the colour filter from the setters below.
	 */
	private val thumbView: ImageView
	private val nameView: TextView

	constructor(context: Context) : super(context) {
		orientation = VERTICAL
		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

		val res = context.resources
		//filter-preview
		val toggleHeight = res.getDimensionPixelSize(R.dimen.filter_toggle_height)
		val toggleMarginHorizontal = res.getDimensionPixelSize(R.dimen.toggle_margin_horizontal)
		previewView = ImageView(context)
		val previewLP = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toggleHeight)
		// Only left and right margins, so the strip is inset horizontally while its height stays
		// the toggle dimension.
		previewLP.setMargins(toggleMarginHorizontal, 0, toggleMarginHorizontal, 0)
		previewView.setImageDrawable(FilterToggleDrawable())
		addView(previewView, previewLP)

		//filter-thumb
		val filterLength = context.resources.getDimensionPixelSize(R.dimen.filter_length)
		val filterMarginHorizontal = context.resources.getDimensionPixelSize(R.dimen.filter_margin_horizontal)
		thumbView = ImageView(context)
		// A fixed square of filter_length pixels with only a left margin, so in this vertical
		// layout it sits at the start edge rather than centred.
		val thumbViewLP = LinearLayout.LayoutParams(filterLength, filterLength)
		thumbViewLP.setMargins(filterMarginHorizontal, 0, 0, 0)
		// CENTER_CROP fills the square from a bitmap of any shape and cuts off whichever side
		// overflows.
		thumbView.scaleType = ImageView.ScaleType.CENTER_CROP
		addView(thumbView, thumbViewLP)

		//filter name
		nameView = TextView(context)
		nameView.setTextColor(Color.WHITE)
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
		nameView.gravity = Gravity.CENTER
		nameView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
		// One line, ellipsized at the end, so a long name is cut short instead of wrapping onto
		// more lines.
		nameView.isSingleLine = true
		nameView.ellipsize = TextUtils.TruncateAt.END
		// MATCH_PARENT height lets the label take the space left under the thumbnail, with the
		// text centred in it.
		addView(nameView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
	}

	/**
	 * Inflation constructor; the attributes go only to the superclass and are not read here.
	 */
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		orientation = VERTICAL
		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)

		val res = context.resources
		//filter-preview
		val toggleHeight = res.getDimensionPixelSize(R.dimen.filter_toggle_height)
		val toggleMarginHorizontal = res.getDimensionPixelSize(R.dimen.toggle_margin_horizontal)
		previewView = ImageView(context)
		val previewLP = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, toggleHeight)
		previewLP.setMargins(toggleMarginHorizontal, 0, toggleMarginHorizontal, 0)
		previewView.setImageDrawable(FilterToggleDrawable())
		addView(previewView, previewLP)

		//filter-thumb
		val filterLength = context.resources.getDimensionPixelSize(R.dimen.filter_length)
		val filterMarginHorizontal = context.resources.getDimensionPixelSize(R.dimen.filter_margin_horizontal)
		thumbView = ImageView(context)
		val thumbViewLP = LinearLayout.LayoutParams(filterLength, filterLength)
		thumbViewLP.setMargins(filterMarginHorizontal, 0, 0, 0)
		thumbView.scaleType = ImageView.ScaleType.CENTER_CROP
		addView(thumbView, thumbViewLP)

		//filter name
		nameView = TextView(context)
		nameView.setTextColor(Color.WHITE)
		nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
		nameView.gravity = Gravity.CENTER
		nameView.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC)
		nameView.isSingleLine = true
		nameView.ellipsize = TextUtils.TruncateAt.END
		addView(nameView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
	}

	/**
	 * Takes a string resource id; the String overload below sets the text directly.
	 */
	fun setFilterName(resid: Int) {
		nameView.setText(resid)
	}

	/**
	 * A null bitmap clears the thumbnail.
	 */
	fun setImageBitmap(bp: Bitmap?) {
		thumbView.setImageBitmap(bp)
	}

	/**
	 * Tints only the thumbnail; the preview strip and the label are left unchanged.
	 */
	fun setImgColorFilter(filter: ColorFilter) {
		thumbView.colorFilter = filter
	}

	fun setFilterName(name: String) {
		nameView.text = name
	}
}
