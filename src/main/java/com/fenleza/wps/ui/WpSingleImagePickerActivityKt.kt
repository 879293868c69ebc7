package com.fenleza.wps.ui

import com.fenleza.ads.loader.BannerAdLoader
import com.fenleza.wpsetter.appinfo.PickerFragment

/**
 * Single-image picker. The app names no banner ad unit, so it supplies no banner config.
 */
class WpSingleImagePickerActivityKt : PickerFragment() {

    override fun getConfig(): BannerAdLoader.BannerConfig? {
        return null
    }
}
