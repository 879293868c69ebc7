/*
 * Reaches the app-info screen the way a user does, through the menu key of the launched home. It
 * checks the rows, the share and contact lists, the store link, the consent row and the behaviour
 * without a network. The consent manager's static instance is cleared before each test, so it is
 * built again against this test's application. Dialogs are found under the tag "DialogTag".
 * Robolectric's package manager is given fake resolvers, so the share and mail lists have exactly
 * one entry each.
 */
package com.fenleza.wps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ListView;

import com.fenleza.common.preference.TwoLinesPopup;
import com.fenleza.common.util.Dialogs.NetworkErrorDialogFragment;
import com.fenleza.common.util.ShareTargets.ContactDialogFragment;
import com.fenleza.common.utils.ShareIntentFactory;
import com.fenleza.common.util.MailIntents;
import com.fenleza.wps.R;
import com.fenleza.wps.StartApp;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wpsetter.widget.WallpaperPrefs;

import java.lang.reflect.Field;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app-info screen, opened from the home's menu. */
@RunWith(RobolectricTestRunner.class)
public class AppInfoActivityKtTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** the consent manager is one per process: let this test's application be the one it reads and saves */
	@Before
	public void newProcessConsentManager() throws Exception {
		// Reflection reaches the private static field; a null receiver is allowed because the
		// field is static.
		Field instance = AdsConsentManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
	}

	private AppInfoActivityKt openFromHomeMenu() throws Exception {
		HomeActivityKt home = StartApp.start(StartApp.launcherIntent());
		home.findViewById(R.id.btn_menu).performClick();
		// The menu key only records the intent it starts; start builds the activity that intent
		// names.
		return StartApp.start(shadowOf(home).getNextStartedActivity());
	}

	private static String row(AppInfoActivityKt info, int id) {
		return ((TwoLinesPopup) info.findViewById(id)).getDescription();
	}

	/** the item of the contact/share list the user taps, and the intent it starts */
	private static Intent tapFirstItem(AppInfoActivityKt info, int rowId) {
		info.findViewById(rowId).performClick();
		// The click shows the list dialog through a fragment transaction, which happens only when
		// the main looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		Fragment dialog = info.getSupportFragmentManager().findFragmentByTag("DialogTag");
		assertTrue(dialog instanceof ContactDialogFragment);
		ListView list = ColorWallpaperActivityKtTest.findList(((DialogFragment) dialog).getDialog().getWindow().getDecorView());
		// Exactly one entry, the app installApp registered for the intent; any other resolver
		// would change which item is first.
		assertEquals(1, list.getAdapter().getCount());
		// Tapping position 0 starts the chosen app, and the started intent is then taken from the
		// activity's shadow.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		return shadowOf(info).getNextStartedActivity();
	}

	private void installApp(Intent intent, String packageName) {
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = packageName;
		ri.activityInfo.name = packageName + ".Main";
		ri.activityInfo.applicationInfo = new ApplicationInfo();
		ri.activityInfo.applicationInfo.packageName = packageName;
		ri.nonLocalizedLabel = packageName;
		// The resolver is registered for that exact intent, with the package as its label, so only
		// queries matching it see the fake app.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, ri);
	}

	@Test
	public void showsVersionLastUpdateAndImageFolder_sharesTheStoreLink_contactsByEmail_opensMoreApps() throws Exception {
		AppInfoActivityKt info = openFromHomeMenu();
		PackageInfo pi = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
		assertEquals("1.0", row(info, R.id.app_info_view__version));
		// The expected date uses the same short date format as the device, so the check holds in
		// whatever locale the test runs.
		assertEquals(DateFormat.getDateFormat(app).format(new Date(pi.lastUpdateTime)), row(info, R.id.app_info_view__last_update));
		assertEquals("Primary: Pictures/Wallpapers", row(info, R.id.img_folder_info));

		installApp(ShareIntentFactory.createShareIntent(), "org.example.chat");
		Intent share = tapFirstItem(info, R.id.app_info_view__share_ap);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("org.example.chat", share.getComponent().getPackageName());
		assertEquals("https://play.google.com/store/apps/details?id=com.fenleza.wps", share.getStringExtra(Intent.EXTRA_TEXT));

		installApp(MailIntents.newMailIntent(""), "org.example.mail");
		Intent mail = tapFirstItem(info, R.id.app_info_view__contact_us);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("org.example.mail", mail.getComponent().getPackageName());
		// the home opened it for an unpaid user
		assertEquals(Uri.parse("mailto:support@mailbox.example"), mail.getData());

		info.findViewById(R.id.app_info_view__get_ap).performClick();
		Intent store = shadowOf(info).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(app.getString(R.string.fancielife), store.getDataString());
	}

	@Test
	public void gdprRowShownInTheEeaOrUnknown_savesTheFormsOutcome() throws Exception {
		AppInfoActivityKt info = openFromHomeMenu();
		TwoLinesPopup gdpr = info.findViewById(R.id.app_info_view__gdpr);
		assertEquals(View.VISIBLE, gdpr.getVisibility());
		assertEquals(app.getString(R.string.personalized_ads), gdpr.getDescription());

		SharedPreferences prefs = app.getSharedPreferences(WallpaperPrefs.getPrefName(), Context.MODE_PRIVATE);
		// Cleared so the loop below waits for a fresh write and not for a value left over from an
		// earlier run.
		prefs.edit().clear().commit();
		gdpr.performClick();
		// the stand-in form fails to load, which keeps the status; it is saved on the consent thread
		shadowOf(Looper.getMainLooper()).idle();
		// The status is written off the main thread, so the test polls for up to five seconds
		// instead of idling once.
		long end = System.currentTimeMillis() + 5000;
		while (!prefs.contains("GDPRConsentStatus") && System.currentTimeMillis() < end) {
			Thread.sleep(10);
		}
		// The default of 5 differs from the expected -1, so a missing key fails the assertion
		// instead of passing by default.
		assertEquals(-1, prefs.getInt("GDPRConsentStatus", 5));
		assertEquals(null, info.getSupportFragmentManager().findFragmentByTag("DialogTag"));
	}

	@Test
	public void withoutNetwork_theRowsThatGoOnlineShowTheNetworkErrorDialog() throws Exception {
		AppInfoActivityKt info = openFromHomeMenu();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network tells the screen it is offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (int id : new int[] {R.id.app_info_view__share_ap, R.id.app_info_view__contact_us, R.id.app_info_view__get_ap}) {
			info.findViewById(id).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(info.getSupportFragmentManager().findFragmentByTag("DialogTag") instanceof NetworkErrorDialogFragment);
			// No activity was started, because the key stopped at the error dialog.
			assertEquals(null, shadowOf(info).getNextStartedActivity());
			// Dismissing before the next key keeps each pass's check on the dialog that this key
			// opened.
			info.dismissDialog();
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
