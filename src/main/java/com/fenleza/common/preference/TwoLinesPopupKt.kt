/*
 * Builds a fixed-height preference row in code: a weighted vertical column with a bold single-line
 * label above a smaller grey description, followed by a square icon on the right. The constructor
 * reads the row height once from the preference item dimension. setLayoutParams then forces that
 * height onto any layout params the row receives. Callers fill the text through the setLabel and
 * setDescription overloads, and hideIcon removes the icon.
 */
package com.fenleza.common.preference

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenleza.wps.R

import drawables.IconDrawable

class TwoLinesPopupKt(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
	/**
	 * Row height in pixels, read once in the constructor; it is also the side length of the square
	 * icon.
	 */
	private val itemHeight: Int
	private val iconView: ImageView
	private val labelView: TextView
	private val descriptionView: TextView

	val description: String
		get() = descriptionView.text.toString()

	var selectedIndex: Int = 0

	init {
		orientation = LinearLayout.HORIZONTAL
		val res = context.resources

		itemHeight = res.getDimensionPixelSize(R.dimen.height_preference_item)

		//container
		val textContainer = LinearLayout(context)
		textContainer.orientation = LinearLayout.VERTICAL
		// Width 0 with weight 1 lets the text column take whatever horizontal space the icon
		// leaves over.
		val textLp = LinearLayout.LayoutParams(
			0,
			ViewGroup.LayoutParams.MATCH_PARENT,
			1.0f
		)
		textLp.leftMargin = res.getDimensionPixelSize(R.dimen.margin_left_preference_labels)

		// The text column is added before the icon, so the text sits on the left and the icon on
		// the right.
		addView(textContainer, textLp)

		//1. icon
		iconView = ImageView(context)
		iconView.setImageDrawable(IconDrawable().let{
			it.setScale(0.8f)
			it
		})

		val iconLp = LinearLayout.LayoutParams(itemHeight, itemHeight)

		addView(iconView, iconLp)

		//2. label
		labelView = TextView(context)
		labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
		labelView.setTextColor(Color.WHITE)
		labelView.isSingleLine = true
		// Marquee ellipsizing only scrolls while the TextView is selected or focused.
		labelView.ellipsize = TextUtils.TruncateAt.MARQUEE
		labelView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
		labelView.setShadowLayer(1.0f, 1.0f, 1.0f, Color.BLACK)

		val labelLp = LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.WRAP_CONTENT
		  )
		labelLp.topMargin = res.getDimensionPixelSize(R.dimen.margin_top_preference_label)

		textContainer.addView(labelView, labelLp)

		//3. description
		descriptionView = TextView(context)
		descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
		descriptionView.setTextColor(Color.LTGRAY)
		descriptionView.isSingleLine = true
		descriptionView.ellipsize = TextUtils.TruncateAt.END
		descriptionView.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)

		val descriptionBtnLp = LinearLayout.LayoutParams(
			ViewGroup.LayoutParams.MATCH_PARENT,
			ViewGroup.LayoutParams.MATCH_PARENT
		  )
		descriptionBtnLp.topMargin = res.getDimensionPixelSize(R.dimen.margin_top_preference_description)

		textContainer.addView(descriptionView, descriptionBtnLp)

		//set selector
		setBackgroundResource(R.drawable.common_selector__normal_transparent__press_bkg_click1)
	}

	fun hideIcon() {
		// GONE rather than INVISIBLE frees the icon's space, so the weighted text column grows
		// into it.
		iconView.visibility = View.GONE
	}

	fun setDescription(resId: Int) {
		descriptionView.setText(resId)
	}

	fun setDescription(content: String) {
		descriptionView.text = content
	}

	fun setLabel(resId: Int) {
		labelView.setText(resId)
	}

	fun setLabel(content: String) {
		labelView.text = content
	}

	//override
	override fun setLayoutParams(params: ViewGroup.LayoutParams) {
		// Whatever height the params carried, from XML or from a caller, is overwritten in the
		// passed object itself, so the row is laid out itemHeight tall.
		params.height = itemHeight

		super.setLayoutParams(params)
	}
}
