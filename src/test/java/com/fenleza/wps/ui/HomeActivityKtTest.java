/*
 * Robolectric tests that drive the home screen the way a user would, starting it from the launcher
 * intent and checking its dialogs, tab fragments and the intents it sends. Most tests start the
 * screen through startHome, then find fragments by tag, click their buttons and read the started
 * intents back from the activity's shadow. Whether the user has paid decides the path: a purchase
 * recorded through TestPurchases before start-up gives the Pro tabs, and no purchase gives the
 * app-too-old dialog or the install prompt. Clicks whose effects are posted to the main looper are
 * followed by an idle before any assertion.
 */
package com.fenleza.wps.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.billingclient.api.TestPurchases;
import com.google.ads.consent.ConsentStatus;
import com.fenleza.common.util.Dialogs.AppTooOldDialogFragment;
import com.fenleza.upgrade.ui.UpgradeToProFragment;
import com.fenleza.wps.R;
import com.fenleza.wps.StartApp;
import com.fenleza.wpsetter.tab.InstallAppPromptFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The home screen, started from the launcher entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityKtTest {
	/**
	 * Used to read string resources, to record test purchases and to resolve intents through the
	 * package manager.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private static HomeActivityKt startHome() throws Exception {
		// Each call starts a new home screen, so one test can launch twice and check both dialog
		// buttons.
		return StartApp.start(StartApp.launcherIntent());
	}

	private static void goOn(FragmentActivity home, String tabTag) {
		// Clicks the go button inside the tab fragment with the given tag; it throws
		// NullPointerException if no fragment holds that tag or its view has not been created.
		home.getSupportFragmentManager().findFragmentByTag(tabTag).getView().findViewById(R.id.btn_go).performClick();
	}

	/** idles the main looper until the tag holds a fragment of the class (the store answers on a thread) */
	private static Fragment idleUntil(FragmentActivity activity, String tag, Class<?> fragmentClass) throws InterruptedException {
		// Five-second deadline: once it passes, the loop stops and returns whatever fragment holds
		// the tag, so the caller's instanceof check fails instead of hanging.
		long end = System.currentTimeMillis() + 5000;
		Fragment f;
		while (!fragmentClass.isInstance(f = activity.getSupportFragmentManager().findFragmentByTag(tag))
				&& System.currentTimeMillis() < end) {
			Thread.sleep(10);
			// Running the main looper's queued tasks lets a result posted from another thread
			// reach the fragment manager.
			shadowOf(Looper.getMainLooper()).idle();
		}
		return f;
	}

	@Test
	public void unpaidUser_seesTheAppTooOldDialog_updateOpensTheStorePage_cancelCloses() throws Exception {
		HomeActivityKt home = startHome();
		Fragment dialog = home.getSupportFragmentManager().findFragmentByTag("DialogTag");
		assertTrue(dialog instanceof AppTooOldDialogFragment);
		AlertDialog alert = (AlertDialog) ((DialogFragment) dialog).getDialog();
		assertTrue(alert.isShowing());
		// The positive button must open the store page and close the screen; the negative button
		// is tested on a second launch because this screen is already finishing.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.fenleza.wps", store.getDataString());
		assertTrue(home.isFinishing());

		HomeActivityKt again = startHome();
		AlertDialog alert2 = (AlertDialog) ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("DialogTag")).getDialog();
		alert2.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Null means cancel started no activity at all, only the finish checked below.
		assertNull(shadowOf(again).getNextStartedActivity());
		assertTrue(again.isFinishing());
	}

	@Test
	public void paidUser_seesTabsAndMenu_andGoOnEachTabSendsItsScreensIntent() throws Exception {
		// The purchase is recorded before start-up so the home reads premium status when it is
		// created.
		TestPurchases.record(app, app.getString(R.string.billing_product_id));
		HomeActivityKt home = startHome();
		assertTrue(home.isPremiumUser());
		assertNull(home.getSupportFragmentManager().findFragmentByTag("DialogTag"));
		assertEquals("PRO", ((android.widget.TextView) home.findViewById(R.id.label_upgrade)).getText().toString());
		ShadowActivity shadow = shadowOf(home);

		goOn(home, "img2Wp");
		// The image tab starts the picker for a result with request code 100, carries 102 in its
		// PickImageFor extra and names the follow-up action in targetActivityAction.
		ShadowActivity.IntentForResult image = shadow.getNextStartedActivityForResult();
		assertEquals(100, image.requestCode);
		assertEquals(app.getString(R.string.action_wp_single_image_picker), image.intent.getAction());
		assertEquals(102, image.intent.getIntExtra("PickImageFor", -1));
		assertEquals(app.getString(R.string.action_img_to_wp), image.intent.getStringExtra("targetActivityAction"));
		assertEquals("com.fenleza.wps.ui.WpSingleImagePickerActivityKt", resolve(image.intent));

		goOn(home, "color2Wp");
		Intent color = shadow.getNextStartedActivity();
		assertEquals(app.getString(R.string.action_color_wp), color.getAction());
		assertEquals("com.fenleza.wps.ui.ColorWallpaperActivityKt", resolve(color));

		goOn(home, "collage2Wp");
		Intent collage = shadow.getNextStartedActivity();
		assertEquals(app.getString(R.string.action_wp_images_picker), collage.getAction());
		assertTrue(collage.getBooleanExtra("CommonExtraName_isPro", false));
		assertEquals("com.fenleza.wps.ui.WpImagesPickerActivityKt", resolve(collage));
		// the paths the editor returned go with the next collage
		ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
		// Feeds the result back as if the collage editor had returned, with the two paths it kept.
		shadow.receiveResult(collage, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectedImegePathList", paths));
		goOn(home, "collage2Wp");
		// The next collage intent must carry the same paths back to the picker.
		assertEquals(paths, shadow.getNextStartedActivity().getStringArrayListExtra("selectedImegePathList"));

		// The menu button opens the app-info screen with the Pro flag set.
		home.findViewById(R.id.btn_menu).performClick();
		Intent menu = shadow.getNextStartedActivity();
		assertEquals(app.getString(R.string.action_app_info), menu.getAction());
		assertTrue(menu.getBooleanExtra("CommonExtraName_isPro", false));
		assertEquals(AppInfoActivityKt.class.getName(), resolve(menu));
	}

	@Test
	public void unpaidUsersCollage_showsTheInstallPromptFirst_andTheUpgradeButtonOpensUpgradeToPro() throws Exception {
		HomeActivityKt home = startHome();
		assertFalse(home.isPremiumUser());

		goOn(home, "collage2Wp");
		shadowOf(Looper.getMainLooper()).idle();
		// For an unpaid user the collage go button starts nothing and shows the install prompt
		// instead.
		assertNull(shadowOf(home).getNextStartedActivity());
		Fragment prompt = home.getSupportFragmentManager().findFragmentByTag("subFragment");
		assertTrue(prompt instanceof InstallAppPromptFragment);
		assertEquals(View.VISIBLE, prompt.getView().findViewById(R.id.btn_install).getVisibility());
		// the lite version opens the collage without Pro
		prompt.getView().findViewById(R.id.btn_lite_version).performClick();
		// The lite version starts the collage for a result with request code 102 and the Pro flag
		// false.
		ShadowActivity.IntentForResult lite = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(102, lite.requestCode);
		assertFalse(lite.intent.getBooleanExtra("CommonExtraName_isPro", true));

		// back from the collage: the upgrade button opens the upgrade panel once the store answers
		shadowOf(home).receiveResult(lite.intent, Activity.RESULT_CANCELED, null);
		home.findViewById(R.id.btn_upgrade).performClick();
		// The upgrade panel shows up only after the store answers on another thread, so the test
		// polls with idleUntil rather than idling once.
		assertTrue(idleUntil(home, "subFragment", UpgradeToProFragment.class) instanceof UpgradeToProFragment);
	}

	@Test
	public void consentAnswerArrivingAfterTheScreenIsGone_isIgnored() throws Exception {
		ActivityController<HomeActivityKt> controller =
				Robolectric.buildActivity(HomeActivityKt.class, StartApp.launcherIntent()).setup();
		HomeActivityKt home = controller.get();
		controller.pause().stop().destroy();
		// the shared consent manager no longer holds the gone screen's callback
		assertNull(home.adConfig.consentInfoListener.callback);
		// the consent server answers late, after the user has left
		home.adConfig.consentInfoListener.onConsentInfoUpdated(ConsentStatus.UNKNOWN);
		shadowOf(Looper.getMainLooper()).idle();
		// A gdprStatus of -1 after the late callback shows the answer did not change the gone
		// screen's configuration.
		assertEquals(-1, home.adConfig.gdprStatus);
	}

	/** the class the package manager starts for the intent */
	private String resolve(Intent intent) {
		// resolveActivity returns null when no manifest entry matches, which makes this line throw
		// and fail the test.
		return app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
	}
}
