/*
 * Opens store and publisher web pages with an ACTION_VIEW intent. If the publisher URL from
 * resources fails to open, it falls back to a Google Play publisher search.
 */
package com.fenleza.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenleza.wps.R;

public final class StoreLauncher {
	public static void openPublisherPage(Activity activity) {
		String developerUrl = activity.getString(R.string.fancielife);
		boolean success = tryOpenUrl(activity, developerUrl);
		if (!success) {
			String developerName = "SampleStudio";
			String fallbackUrl = "http://play.google.com/store/search?q=pub:" + developerName;
			// The fallback's result is ignored; a second failure is only printed.
			tryOpenUrl(activity, fallbackUrl);
		}
	}

	static boolean tryOpenUrl(Activity activity, String url) {
		try {
			// Any exception from startActivity, such as no activity handling the URL, is printed
			// and returned as false.
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static final class AppStoreLinks {
		private static String googlePlayUrl(final String packageName) {
			return "https://play.google.com/store/apps/details?id=" + packageName;
		}

		/**
		 * 打开应用商店应用页
		 */
		public static boolean openAppPage(Activity activity, String packageName) {
			final String url = AppStoreLinks.googlePlayUrl(packageName);
			return StoreLauncher.tryOpenUrl(activity, url);
		}
	}
}
