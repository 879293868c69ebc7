/*
 * Robolectric tests for the billing screen's purchase state and interstitials, plus one image-save
 * case. Screen and SaveScreen are the smallest concrete subclasses that satisfy the abstract
 * hooks. Their counter fields record how often the purchase and save callbacks run, so each test
 * can assert exact counts. start() builds an activity through setup and window focus, then drains
 * the main looper so that callbacks posted during start-up have run before any assertion. The
 * premium test depends on purchase state set through one activity still being visible to a second
 * activity started afterwards.
 */
package com.fenleza.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.android.billingclient.api.TestPurchases;
import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.InterstitialAdLoader;
import com.fenleza.billing.helper.BillingHelper;
import com.fenleza.upgrade.ui.UpgradeToProFragment;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Purchase state and interstitials of a billing screen, on the billing and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

	/** the smallest concrete billing screen, until the app's own screens are joined */
	public static class Screen extends BillingActivity {
		/**
		 * Counts onPremiumChanged calls. The premium test reads a baseline first, because start-up
		 * may already have called the hook.
		 */
		int premiumChanges = 0;
		/**
		 * Incremented by onBillingResultReady; the upgrade test expects exactly one result after
		 * one button click.
		 */
		int billingResults = 0;

		@Override
		protected int getRequestCode() {
			return 200;
		}
		@Override
		protected int getAdCount() {
			return 2;
		}
		@Override
		protected BillingHelper createBillingHelper() {
			return new BillingHelper(this, "pro");
		}
		@Override
		protected ConsentManager createAdConfig() {
			return AdsConsentManager.getInstance(this);
		}
		@Override
		protected InterstitialAdLoader.InterstitialConfig createAdSettings() {
			// The ad unit id is derived from the network id, e.g. network 3 gives "unit3".
			// cloneConfig hands back the same instance because the config holds no state.
			return new InterstitialAdLoader.InterstitialConfig() {
				@Override
				public String getAdUnitId(int networkId) {
					return "unit" + networkId;
				}
				@Override
				public InterstitialAdLoader.InterstitialConfig cloneConfig() {
					return this;
				}
			};
		}
		@Override
		protected DialogFragment createDialog(int id) {
			return null;
		}
		@Override
		protected void onPremiumChanged() {
			premiumChanges++;
		}
		@Override
		protected void onBillingResultReady() {
			billingResults++;
		}
		@Override
		public void onAction() {
			// Routes the host's action to startPurchase; the upgrade test expects a click on the
			// panel's button to end in exactly one billing result.
			startPurchase();
		}
		@Override
		public String getYearLabel() {
			return null;
		}
	}

	/** a saving screen whose file name points into a folder that does not exist */
	public static class SaveScreen extends ImageSaveActivity {
		/**
		 * Counts onSaveFinished; the missing-folder test expects one call even though the save
		 * cannot be written.
		 */
		int saveEnds = 0;

		@Override
		public String getFolderName() {
			return "Saved";
		}
		@Override
		protected void prepareImage() {
		}
		@Override
		protected String getBaseFileName() {
			// The base name contains a subfolder that does not exist, which is the failure this
			// test provokes.
			return "missing/shot";
		}
		@Override
		protected void onSaveFinished() {
			saveEnds++;
		}
		@Override
		protected int getRequestCode() {
			return 200;
		}
		@Override
		protected int getAdCount() {
			return 2;
		}
		@Override
		protected BillingHelper createBillingHelper() {
			return new BillingHelper(this, "pro");
		}
		@Override
		protected ConsentManager createAdConfig() {
			return AdsConsentManager.getInstance(this);
		}
		@Override
		protected InterstitialAdLoader.InterstitialConfig createAdSettings() {
			// Borrows Screen's ad settings from a Screen constructed outside any lifecycle; only
			// the anonymous config is used, and it reads no activity state.
			return new Screen().createAdSettings();
		}
		@Override
		protected DialogFragment createDialog(int id) {
			return null;
		}
		@Override
		protected void onPremiumChanged() {
		}
		@Override
		protected void onBillingResultReady() {
		}
		@Override
		public void onAction() {
		}
		@Override
		public String getYearLabel() {
			return null;
		}
	}

	private static Screen start() {
		// setup() runs create, start and resume, and windowFocusChanged(true) adds window focus on
		// top.
		Screen screen = Robolectric.buildActivity(Screen.class).setup().windowFocusChanged(true).get();
		// Runs the work posted to the main looper during start-up, so the state read right after
		// this already includes it.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void unpaidUser_getsInterstitialsRequested_andThePurchaseFromTheUpgradePanelEndsUnpaid() {
		Screen screen = start();
		assertFalse(screen.isPremiumUser());
		// An unpaid user gets an ad controller at start-up.
		assertNotNull(screen.adController);
		// no ad filled, so none is shown and the cycle waits at its start
		screen.advanceAdCycle();
		// With no ad filled, advancing the cycle leaves pageCounter at 0.
		assertEquals(0, screen.pageCounter);

		// the upgrade panel's button starts the purchase
		screen.getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, UpgradeToProFragment.newInstance(), "subFragment").commitNow();
		// Clicking the panel's upgrade button starts the purchase; the idle that follows delivers
		// the billing result.
		screen.findViewById(R.id.btn_upgrade).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, screen.billingResults);
		assertFalse(screen.isPremiumUser());
		// The screen is no longer waiting on billing once the result has arrived.
		assertFalse(screen.awaitingBilling);
		// No dialog is left under the shared "DialogTag".
		assertNull(screen.getSupportFragmentManager().findFragmentByTag("DialogTag"));
	}

	@Test
	public void saveIntoAMissingFolder_endsTheSave_andClosesTheProcessingDialog() {
		// The controller is kept so the test can drive pause, stop and destroy at the end.
		ActivityController<SaveScreen> controller = Robolectric.buildActivity(SaveScreen.class).setup();
		SaveScreen screen = controller.get();
		// The dialog is only committed once the looper idles, which is why the lookup follows the
		// idle.
		screen.showInfoDialog();
		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("DialogTag"));

		// The save fails on the missing folder, yet it still finishes once and removes the dialog.
		screen.saveImage(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, screen.saveEnds);
		assertNull(screen.getSupportFragmentManager().findFragmentByTag("DialogTag"));
		// the save folder manager is shared: release it
		controller.pause().stop().destroy();
	}

	@Test
	public void purchaseRecordedByTestCode_makesThePremiumUser_andStopsTheAds() {
		Screen screen = start();
		// The baseline lets the assertion check for exactly one more premium change.
		int changes = screen.premiumChanges;
		// Records a purchase of "pro", the same product id each Screen's BillingHelper is created
		// with.
		TestPurchases.record(RuntimeEnvironment.getApplication(), "pro");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isPremiumUser());
		assertEquals(changes + 1, screen.premiumChanges);

		// a screen opened now gets no ad loader
		Screen next = start();
		assertTrue(next.isPremiumUser());
		// A screen started while premium creates no ad controller.
		assertNull(next.adController);
	}
}
