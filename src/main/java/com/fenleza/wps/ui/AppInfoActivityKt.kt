package com.fenleza.wps.ui

import android.os.Environment

import base.BaseAppInfoActivity

import java.io.File

class AppInfoActivityKt : BaseAppInfoActivity() {

	/**
	 * Does nothing here.
	 */
	override fun enableHomeAlias() {
	}

    override fun trackOpenEvent() {
    }

	/**
	 * Gives "Primary: Pictures/Wallpapers"; the name is never empty, so the separator is always
	 * added.
	 */
	override fun getStoragePathInfo(): String {
		val appFileName = StringBuilder().append(Environment.DIRECTORY_PICTURES).apply {
			append(if ("Wallpapers".isNotEmpty()) File.separator + "Wallpapers" else "")
		}.toString()
        return "Primary: $appFileName"
    }

	override fun setupBrowseTextView() {
	}
}
