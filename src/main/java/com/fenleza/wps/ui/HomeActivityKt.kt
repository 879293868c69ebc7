package com.fenleza.wps.ui

import com.fenleza.billing.helper.BillingHelper
import com.fenleza.wps.R
import com.fenleza.wpsetter.appinfo.HomeActivity

/**
 * Supplies the billing helper and the actions of the screens the home opens.
 */
class HomeActivityKt : HomeActivity() {

	override fun createBillingHelper(): BillingHelper {
		return BillingHelper(context, getString(R.string.billing_product_id))
	}

	/** the single image picker */
	override fun getAppTitle(): String = getString(R.string.action_wp_single_image_picker)

	/** the screen the picked image goes to */
	override fun getAppSubtitle(): String = getString(R.string.action_img_to_wp)

	/** the multi image picker of the collage */
	override fun getEditorAction(): String = getString(R.string.action_wp_images_picker)

	override fun getPickerAction(): String = getString(R.string.action_color_wp)

	override fun getMenuAction(): String = getString(R.string.action_app_info)
}
