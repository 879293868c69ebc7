/*
 * Lists the installed mail apps and, when one is tapped, opens it with a prefilled feedback mail.
 * loadEmailApps fills the inherited resolveInfos, sorted by label. FeedbackItemClickListener reads
 * that same list by the clicked position, so loadEmailApps must run before any click, and the list
 * order must match the adapter's rows. forPaidUser picks which recipient address is used.
 */
package com.fenleza.common.widget;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import com.fenleza.common.util.MailIntents;
import com.fenleza.common.util.ShareTargets;

/**
 * dialog to select email app for feedback
 */
public final class FeedbackDialog extends AppResolveProvider {

	//feedback params
	boolean forPaidUser = false;

	/**
	 * Constructor
	 * @param activity - the container of the dialog
	 * @param forPaidUser - destination of feedback
	 */
	public FeedbackDialog(Activity activity, boolean forPaidUser) {
		super(activity);

		this.forPaidUser = forPaidUser;
	}

	//dialog layout
	public FeedbackItemClickListener itemListener = null;

	//data source
	public final void loadEmailApps() {
		// The empty recipient is only used to ask which activities can handle a mail intent.
		final Intent emailIntent = MailIntents.newMailIntent("");
		// Keeps only activities that accept the default category, which implicit starts require.
		final int flags = PackageManager.MATCH_DEFAULT_ONLY;
		List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(emailIntent, flags);
		this.resolveInfos = ShareTargets.sortedByLabel(resolveInfos, packageManager);
	}

	/**
	 * inner class to send a feedback mail when the given client item is clicked
	 */
	public final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			final String acforFeedback = (forPaidUser?"premium@mailbox.example":"support@mailbox.example");
			// The clicked position indexes resolveInfos directly.
			final ResolveInfo resolveInfo = resolveInfos.get(position);

			final String recipient = acforFeedback;
			String subject = "";
			{
				final ApplicationInfo applicationInfo = activity.getApplicationInfo();
				// A labelRes of 0 means the label is a literal string rather than a resource.
				// Either way the subject becomes "[Name] (Android)".
				final String appName = applicationInfo.labelRes == 0
						? applicationInfo.nonLocalizedLabel.toString()
						: activity.getString(applicationInfo.labelRes);
				subject = new StringBuilder("[").append(appName).append("] (Android)").toString();
			}
			String body = "";
			{
				final String systemInfo = "Device: "+ Build.BRAND +" ("+ Build.MODEL +") with API "+ Build.VERSION.SDK_INT;
				String appInfo = "";
				// If the lookup fails, appInfo stays empty and the body still carries the device
				// line.
				try {
					final PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
					appInfo = "\nApp version: "+ packageInfo.versionName +" ("+ packageInfo.versionCode +")";
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				body = systemInfo +"\n" + appInfo +"\n____________________________\n\n\n";
			}

			final Intent intent = MailIntents.newMailIntent(recipient);
			// Naming the exact class opens the chosen app directly, with no chooser.
			intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
			intent.putExtra(Intent.EXTRA_SUBJECT, subject);
			intent.putExtra(Intent.EXTRA_TEXT, body);

			activity.startActivity(intent);
		}
	}
}
