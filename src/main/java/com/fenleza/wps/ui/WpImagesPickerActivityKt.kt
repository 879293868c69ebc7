package com.fenleza.wps.ui

import base.BaseImagesPickerActivity
import config.AppConfig

/**
 * Multi-image picker with this app's config.
 */
class WpImagesPickerActivityKt : BaseImagesPickerActivity() {

    override fun createAppConfig(): AppConfig {
        return AppConfig()
    }

    /**
     * Does nothing after images are chosen.
     */
    override fun onWpImagesChosen() {
    }
}
