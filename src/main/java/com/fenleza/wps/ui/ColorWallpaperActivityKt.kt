package com.fenleza.wps.ui

import com.fenleza.ads.loader.InterstitialAdLoader
import com.fenleza.billing.helper.BillingHelper
import com.fenleza.common.util.Dialogs
import com.fenleza.common.util.StoreLauncher
import com.fenleza.wps.R
import com.fenleza.wpsetter.color.wallpaper.ColorWallpaperActivity
import config.AppConfig

/**
 * Supplies this app's save folder, billing product and ad units to the colour wallpaper screen.
 */
class ColorWallpaperActivityKt : ColorWallpaperActivity(), Dialogs.AppTooOldDialogFragment.AppTooOldListener {

	/**
	 * The folder the wallpaper images are saved in, under the external storage: "Pictures/Wallpapers".
	 */
	override fun getStyleTag(): String {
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

	/**
	 * App too old: open the store page of this app.
	 */
	override fun onUpdateClicked() {
		StoreLauncher.AppStoreLinks.openAppPage(this, packageName)
		finish()
	}

	/**
	 * App too old: quit.
	 */
	override fun onCancelClicked() {
		finish()
	}
}
