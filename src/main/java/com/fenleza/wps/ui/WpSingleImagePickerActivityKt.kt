package com.fenleza.wps.ui

import base.BaseSingleImagePickerActivity
import config.AppConfig

/**
 * Single-image picker with a new AppConfig on each call.
 */
class WpSingleImagePickerActivityKt : BaseSingleImagePickerActivity() {

    override fun createAppConfig(): AppConfig {
        return AppConfig()
    }
}
