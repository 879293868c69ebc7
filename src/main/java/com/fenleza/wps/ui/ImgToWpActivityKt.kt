package com.fenleza.wps.ui

import common.AppContent
import config.AppConfig
import config.AppContentProvider
import helper.AppHelper
import imgtowp.BaseImgToWpActivity

/**
 * Supplies this app's config, content provider and helper to the image-to-wallpaper screen.
 */
class ImgToWpActivityKt : BaseImgToWpActivity() {

	/**
	 * A denied camera permission is ignored.
	 */
	override fun onImgToWpCameraDenied() {
	}

    override fun createAppConfig(): AppConfig {
        return AppConfig()
    }

    override fun createContentProvider(): AppContent.Provider {
        return AppContentProvider()
    }

    override fun createAppHelper(): AppHelper {
        return AppHelper.getInstance(getAppContext())
    }
}
