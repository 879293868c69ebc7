/*
 * Flips between two ImgLabelBtnBarKt bars, each filling the flipper: a main bar added first and a
 * sub bar added second. The select helpers mark one button of a bar as selected and ignore indexes
 * outside that bar's buttons.
 */
package com.fenleza.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ViewFlipper

class FooterBar0Kt(context: Context, attrs: AttributeSet) : ViewFlipper(context, attrs) {
	val mainFooterBar: ImgLabelBtnBarKt
	val subFooterBar : ImgLabelBtnBarKt

	init {
		// Milliseconds between flips once auto-flipping is started.
		flipInterval = 300
		//---------------------------------------
		mainFooterBar = ImgLabelBtnBarKt(context)
		subFooterBar  = ImgLabelBtnBarKt(context)
		addView(
			mainFooterBar, 
			FrameLayout.LayoutParams(-1, -1)
		)
		addView(
			subFooterBar,
			FrameLayout.LayoutParams(-1, -1)
		)
	}

	fun setMainFooterBarSelectedAtIndex(buttonIndex: Int) {
		mainFooterBar.run {
			val btnIndex = this.buttons.indices
			if (buttonIndex in btnIndex) {
				// Other buttons are left as they are, so earlier selections stay selected.
				this.buttons[buttonIndex].isSelected = true
				invalidate()
			}
		}
	}

	fun setSubFooterBarSelectedAtIndex(buttonIndex: Int) {
		subFooterBar.run {
			val btnIndex = this.buttons.indices
			if (buttonIndex in btnIndex) {
				this.buttons[buttonIndex].isSelected = true
				invalidate()
			}
		}
	}
}
