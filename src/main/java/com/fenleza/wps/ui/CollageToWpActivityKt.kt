package com.fenleza.wps.ui

import android.graphics.Bitmap

import com.fenleza.ads.loader.InterstitialAdLoader
import com.fenleza.billing.helper.BillingHelper
import com.fenleza.wps.R
import com.fenleza.wpsetter.collage.base.BaseCollage2WpActivity
import config.AppConfig

/**
 * Supplies this app's config, save folder, picker action, billing product and ad units to the collage screen.
 */
class CollageToWpActivityKt : BaseCollage2WpActivity() {

	/**
	 * The single-image picker, for an image to put in a grid or on the collage.
	 */
	override fun getFragmentTag(): String {
		return getString(R.string.action_wp_single_image_picker)
	}

	/**
	 * The folder under the external storage that saved wallpapers go to: "Pictures/Wallpapers".
	 */
	override fun getFolderName(): String {
		return AppConfig.IMAGE_FOLDER
	}

	override fun prepareImage() {
		bitmap = getCollageBitmap()?.copy(Bitmap.Config.ARGB_8888, false)
	}

	override fun onSaveFinished() {
	}

    override fun getConfig(): AppConfig {
        return AppConfig()
    }

    override fun createBillingHelper(): BillingHelper {
        return BillingHelper(context, getString(R.string.billing_product_id))
    }

    override fun createAdSettings(): InterstitialAdLoader.InterstitialConfig {
        return AppConfig.Interstitials()
    }

	/**
	 * The purchase flow has ended: a new purchase unlocks the collage as a purchase update does.
	 */
	override fun onBillingResultReady() {
		onPremiumChanged()
	}
}
