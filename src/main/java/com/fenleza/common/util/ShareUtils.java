package com.fenleza.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;

/**
 * Apps that can receive a shared image.
 */
public final class ShareUtils {
	/** the activities that take an image/* ACTION_SEND, sorted by label */
	public static ArrayList<ResolveInfo> getShareTargets(Context context) {
		PackageManager pm = context.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		return ShareTargets.sortedByLabel(pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY), pm);
	}
}
