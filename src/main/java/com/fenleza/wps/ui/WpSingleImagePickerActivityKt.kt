/*
 * Picker fragment whose only change is supplying a new default AppConfig.
 */
package com.fenleza.wps.ui

import com.fenleza.wpsetter.appinfo.PickerFragment
import config.AppConfig

class WpSingleImagePickerActivityKt : PickerFragment() {

    override fun getConfig(): AppConfig {
        return AppConfig()
    }
}
