package com.fenleza.wps.ui

import collage.BaseCollageToWpActivity
import common.AppContent
import config.AppConfig
import config.AppContentProvider
import helper.AppHelper

/**
 * Supplies this app's config, content provider and helper to the collage screen.
 */
class CollageToWpActivityKt : BaseCollageToWpActivity() {

	/**
	 * A denied camera permission needs no extra handling here.
	 */
	override fun onCollageCameraDenied() {
	}

    override fun createAppConfig(): AppConfig {
        return AppConfig()
    }

    override fun createContentProvider(): AppContent.Provider {
        return AppContentProvider()
    }

	override fun onCollageStorageDenied() {
	}

    override fun createAppHelper(): AppHelper {
        return AppHelper.getInstance(getAppContext())
    }
}
