/*
 * Reports whether a package is installed by asking the PackageManager for its info.
 * NameNotFoundException means the package is absent and yields false.
 */
package com.fenleza.common.util;

import android.content.pm.PackageManager;

public final class PackageUtils {
	public static boolean isPackageInstalled(
			PackageManager packageManager,
			String packageId) {
		try {
			packageManager.getPackageInfo(packageId, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException ignored) {
			ignored.printStackTrace();
		}

		return false;
	}
}
