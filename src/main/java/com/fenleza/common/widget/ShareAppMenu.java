/*
 * Lists the activities that accept the share intent, sorted by label, and sends the chosen one a
 * share intent whose text points to this app's store page. loadShareTargets must run before any
 * click, because the click listener indexes resolveInfos by list position. packageManager,
 * activity and resolveInfos come from AppResolveProvider.
 */
package com.fenleza.common.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.AdapterView;

import com.fenleza.common.utils.ShareIntentFactory;
import com.fenleza.common.util.ShareTargets;

public final class ShareAppMenu extends AppResolveProvider {

	public ShareAppMenu (Activity pActivity) {
		super (pActivity);
	}

	public final void loadShareTargets () {
		PackageManager pm = packageManager;
		// MATCH_DEFAULT_ONLY keeps only activities that accept the intent with the default
		// category, and the result is then sorted by label.
		resolveInfos = ShareTargets.sortedByLabel (pm.queryIntentActivities (ShareIntentFactory.createShareIntent (), PackageManager.MATCH_DEFAULT_ONLY), pm);
	}

	/**
	 * Public and left null here; this class never creates the listener itself.
	 */
	public ShareTargetClickListener clickListener = null;
	public final class ShareTargetClickListener implements AdapterView.OnItemClickListener {
		public ShareTargetClickListener () {
			// empty
		}

		@Override
		public final void onItemClick (AdapterView<?> pAdapterView, View pView, int pPosition, long pId) {
			final Activity act = activity;
			// The position must match the order of resolveInfos, so the list shown must follow the
			// same sorted order.
			final ResolveInfo selResolveInfo = resolveInfos.get (pPosition);
			final String packName = activity.getPackageName ();
			// The store-page details address followed by this app's own package name.
			final String shareText = "https://play.google.com/store/apps/details?id=" + packName;

			Intent shareIntent = ShareIntentFactory.createShareIntent ();
			// An explicit class name sends the intent straight to the chosen activity instead of
			// showing a chooser.
			shareIntent.setClassName (selResolveInfo.activityInfo.packageName, selResolveInfo.activityInfo.name);
			shareIntent.putExtra (Intent.EXTRA_SUBJECT, "");
			shareIntent.putExtra (Intent.EXTRA_TEXT, shareText);

			act.startActivity (shareIntent);
		}
	}
}
