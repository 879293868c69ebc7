package com.fenleza.wps.ui

import base.BaseHomeActivity
import helper.AppHelper

/**
 * Supplies the app helper. Every permission-denied callback does nothing.
 */
class HomeActivityKt : BaseHomeActivity() {

    override fun createAppHelper(): AppHelper {
        return AppHelper.getInstance(getAppContext())
    }

	override fun onReadWriteStorageDenied() {
	}

	override fun onCameraDenied() {
	}

	override fun onReadPhoneStateDenied() {
	}

	override fun onExternalStorageDenied() {
	}

	override fun onSecondCameraDenied() {
	}

	override fun onStorageDenied() {
	}
}
