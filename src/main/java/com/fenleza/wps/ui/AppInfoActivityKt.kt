/*
 * Supplies the app info screen with the installed version name, the last update date in the user's
 * date format, and a label for the picture folder.
 */
package com.fenleza.wps.ui

import android.os.Environment
import android.text.format.DateFormat

import com.fenleza.wpsetter.appinfo.AppInfoActivity

import java.io.File
import java.util.Date

class AppInfoActivityKt : AppInfoActivity() {

	override fun getVersion(): String? {
		return packageManager.getPackageInfo(packageName, 0).versionName
	}

	override fun getLastUpdated(): String {
		val lastUpdateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime
		return DateFormat.getDateFormat(this).format(Date(lastUpdateTime))
	}

	/**
	 * Builds "Primary: Pictures/Wallpapers" from the public pictures directory name.
	 */
	override fun getImageFolderPath(): String {
		val appFileName = StringBuilder().append(Environment.DIRECTORY_PICTURES).apply {
			append(if ("Wallpapers".isNotEmpty()) File.separator + "Wallpapers" else "")
		}.toString()
        return "Primary: $appFileName"
    }
}
