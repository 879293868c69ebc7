package com.fenleza.wps.ui

import com.fenleza.ads.loader.InterstitialAdLoader
import com.fenleza.billing.helper.BillingHelper
import com.fenleza.wps.R
import com.fenleza.wpsetter.wallpaper.image.ImgToWpActivity
import config.AppConfig

/**
 * Supplies this app's save folder, billing product and ad units to the image-to-wallpaper screen.
 */
class ImgToWpActivityKt : ImgToWpActivity() {

	/**
	 * The folder under the external storage that saved wallpapers go to: "Pictures/Wallpapers",
	 * the one the app info screen names.
	 */
	override fun getImageFileName(): String {
		return AppConfig.IMAGE_FOLDER
	}

    override fun createBillingHelper(): BillingHelper {
        return BillingHelper(context, getString(R.string.billing_product_id))
    }

    override fun createAdSettings(): InterstitialAdLoader.InterstitialConfig {
        return AppConfig.Interstitials()
    }

    override fun getConfig(): AppConfig {
        return AppConfig()
    }
}
