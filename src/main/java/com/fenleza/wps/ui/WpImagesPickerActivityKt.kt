package com.fenleza.wps.ui

import com.fenleza.ads.loader.BannerAdLoader
import com.fenleza.wps.R
import com.fenleza.wpsetter.appinfo.ImageSelectActivity

/**
 * Multi-image picker whose Edit button opens the collage screen.
 */
class WpImagesPickerActivityKt : ImageSelectActivity() {

    override fun getConfig(): BannerAdLoader.BannerConfig? {
        return null
    }

    override fun getIntentAction(): String {
        return getString(R.string.action_collage_wp)
    }
}
