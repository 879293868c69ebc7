/*
 * Supplies the image selection screen with a default AppConfig and uses the collage wallpaper
 * action string as its intent action.
 */
package com.fenleza.wps.ui

import com.fenleza.wps.R
import com.fenleza.wpsetter.appinfo.ImageSelectActivity
import config.AppConfig

class WpImagesPickerActivityKt : ImageSelectActivity() {

    override fun getConfig(): AppConfig {
        return AppConfig()
    }

    override fun getIntentAction(): String {
        return getString(R.string.action_collage_wp)
    }
}
