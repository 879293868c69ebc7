/*
 * Shows a centred row of five image views whose content comes from an Adapter. The views are
 * created once in the constructor. Assigning adapter shows the first getCount() views, hides the
 * rest and binds each visible one. bindItems rebinds the views and setOnActionClickListener wires
 * their clicks; both need an adapter assigned first.
 */
package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.fenleza.wps.R

import drawables.ColorSpec
import drawables.RotatableStateDrawable

import k0.g0_2

class ActionLayerKt(context: Context, attrs: AttributeSet): LinearLayout(context, attrs) {
	private val actionViews: MutableList<ImageView> = mutableListOf()

	init {
		orientation = LinearLayout.HORIZONTAL
		gravity = Gravity.CENTER

		val itemWidth = context.resources.getDimensionPixelSize(R.dimen.action_item_width)

		for (i in 0 until 5) {
			val actionView = ImageView(context)
			// The same tint is passed for both the second and third drawable states, with a
			// separate grey for the first.
			val tintColor = 0xff46659e.toInt()
			val drawable = RotatableStateDrawable(
					ColorSpec(0xee555555.toInt()), ColorSpec(tintColor), ColorSpec(tintColor),
					1.0f, 1.0f, 1.0f
			)
			// sets the drawable as the view's background
			g0_2.d_2.q(actionView as View, drawable)

			actionViews.add(actionView)
			addView(actionView, LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT))
		}
	}

	var adapter: Adapter? = null
		set(adapter) {
			field = adapter
			adapter?.let {
				// The loop only covers the five existing views, so counts above five bind five
				// views and counts of zero or less hide them all.
				val count = it.getCount()
				for (i in actionViews.indices) {
					val actionView = actionViews[i]
					actionView.visibility = if (i < count) View.VISIBLE else View.GONE
					actionView.isSelected = false
					if (i < count) it.bindView(actionView, i)
				}
			}
		}

	fun bindItems() {
		adapter!!.let {
			// The loop indexes actionViews directly, so getCount() must not exceed five here.
			val count = it.getCount()
			for (i in 0 until count) {
				val actionView = actionViews[i]
				actionView.isSelected = false
				it.bindView(actionView as ImageView, i)
			}
		}
	}

	fun setOnActionClickListener(listener: OnClickListener) {
		adapter!!.let {
			val count = it.getCount()
			for (i in 0 until count) {
				// A single listener is shared by all bound views.
				val actionView = actionViews[i]
				actionView.setOnClickListener(listener)
			}
		}
	}


	//****************************************************
	// Interface
	//****************************************************
	interface Adapter {
		fun getCount(): Int
		fun bindView(actionView: ImageView, index: Int)
	}
}
