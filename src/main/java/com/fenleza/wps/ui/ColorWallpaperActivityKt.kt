package com.fenleza.wps.ui

import colorwallpaper.BaseColorWallpaperActivity
import common.AppContent
import config.AppConfig
import config.AppContentProvider
import helper.AppHelper

/**
 * Supplies this app's config, content provider and helper to the colour wallpaper screen.
 */
class ColorWallpaperActivityKt : BaseColorWallpaperActivity() {

	override fun createAppConfig(): AppConfig {
		return AppConfig()
	}

	override fun createContentProvider(): AppContent.Provider {
		return AppContentProvider()
	}

	override fun createAppHelper(): AppHelper {
		return AppHelper.getInstance(getAppContext())
	}

	/**
	 * A denied camera permission is ignored.
	 */
	override fun onColorWpCameraDenied() {
	}
}
