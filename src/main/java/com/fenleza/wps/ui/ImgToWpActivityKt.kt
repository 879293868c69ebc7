package com.fenleza.wps.ui

import android.os.Environment

import com.fenleza.ads.loader.BannerAdLoader
import com.fenleza.ads.loader.InterstitialAdLoader
import com.fenleza.billing.helper.BillingHelper
import com.fenleza.wps.R
import com.fenleza.wpsetter.wallpaper.image.ImgToWpActivity

import java.io.File

/**
 * Supplies this app's save folder, billing helper and ad settings to the image-to-wallpaper screen.
 */
class ImgToWpActivityKt : ImgToWpActivity() {

	/**
	 * The folder under the external storage that saved wallpapers go to: "Pictures/Wallpapers",
	 * the one the app info screen names.
	 */
	override fun getImageFileName(): String {
		return Environment.DIRECTORY_PICTURES + File.separator + "Wallpapers"
	}

    override fun createBillingHelper(): BillingHelper {
        return BillingHelper(context, getString(R.string.billing_product_id))
    }

	/**
	 * No interstitial ad unit is set up, so no interstitial is loaded.
	 */
    override fun createAdSettings(): InterstitialAdLoader.InterstitialConfig? {
        return null
    }

	/**
	 * No banner ad unit is set up, so the pages show no banner.
	 */
    override fun getConfig(): BannerAdLoader.BannerConfig? {
        return null
    }
}
