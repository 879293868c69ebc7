/*
 * Main screen of the wallpaper app: it hosts the image, color and collage tabs, a recommended-apps
 * panel, the menu and upgrade buttons, and one overlay slot tagged "subFragment" used for the
 * upgrade screen and the install prompt. Tab clicks start the picker, color picker or editor with
 * request codes 100, 101 and 102, and onActivityResult refreshes the premium UI for each. Billing
 * state changes go through refreshUi, which also installs the real upgrade click handler. On
 * creation it asks for an ad consent update and records the outcome in the shared consent manager,
 * saving it on a background thread.
 */
package com.fenleza.wpsetter.appinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.InterstitialAdLoader.InterstitialConfig;
import com.fenleza.util.sdk.SdkVersions;
import com.fenleza.common.activity.BillingActivity;
import com.fenleza.common.activity.ImagePickerActivity;
import com.fenleza.common.icons.CheckCircleIcon;
import com.fenleza.common.icons.HomeIcon;
import com.fenleza.common.icons.IconStateDrawable;
import com.fenleza.common.icons.MenuIcon;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.fragment.ImageDiagramFragment;
import com.fenleza.common.fragment.RecommendedAppsFragment;
import com.fenleza.common.storage.ImageFolderManager;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.NetworkUtils;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.common.util.StoreLauncher;
import com.fenleza.common.util.ViewTransitions;
import com.fenleza.common.util.Dialogs.AppTooOldDialogFragment;
import com.fenleza.common.widget.AppVariants;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.billing.helper.BillingHelper;
import com.fenleza.upgrade.ui.UpgradeToProFragment;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wpsetter.tab.CollageTab;
import com.fenleza.wpsetter.tab.ColorTab;
import com.fenleza.wpsetter.tab.ImageTab;
import com.fenleza.wpsetter.tab.InstallAppPromptFragment;
import com.fenleza.common.widget.ExpiryChecker;
import com.fenleza.wps.R;

import java.util.ArrayList;

public abstract class HomeActivity
				extends
					BillingActivity
				implements

					// 1. Diagram fragments

					ImageDiagramFragment.OnGoClickListener,

					// 2. Recommended Apps

					RecommendedAppsFragment.RecommendedAppsListener,
					RecommendedAppsFragment.AppInfoProvider,

					// 3. App Too Old

					AppTooOldDialogFragment.AppTooOldListener,

					// 4. DialogManager

					DialogLauncher,

					// 5. Install prompt

					InstallAppPromptFragment.InstallPromptListener
{
	// ========================================
	// DATAS
	// ========================================
	// common datas
	private ImageFolderManager	commonHelper	= null;
	/**
	 * Created on the main thread in onCreate, so it runs billing-setup results (message 100) on
	 * the main looper.
	 */
	private MainHandler					uiHandler			= null;
	/**
	 * Bound to the looper of the thread started in onCreate; it only handles message 101, which
	 * saves the consent status off the main thread.
	 */
	WorkerHandler								threadHandler	= null;

	// view components
	private View	fragmentContainer	= null;

	// data values

	// image paths returned from the editor
	private ArrayList<String>	selectedImagePaths	= null;

	/**
	 * Created once, on the first setupUpgradeButton call, and reused on later refreshes.
	 */
	private UpgradeClickListener	upgradeClickListener	= null;

	// consent callback installed by this activity
	private ConsentManager.ConsentUpdateCallback	consentCallback	= null;

	/**
	 * 3. App Too Old: open the store page of this app
	 */
	@Override
	public final void onUpdateClicked() {
		// The activity closes after opening the store page, so an expired build cannot go on being
		// used.
		StoreLauncher.AppStoreLinks.openAppPage(this, getPackageName());
		finish();
	}

	/**
	 * 3. App Too Old: quit
	 */
	@Override
	public final void onCancelClicked() {
		finish();
	}

	// ========================================
	// 1. Diagram fragments
	// ========================================
	@Override
	public final void onGoClick(Fragment fragment) {
		// Each tab gets its own request code so onActivityResult can tell the returns apart: 100
		// for the image picker, 101 for the color picker and 102 for the editor.
		if (ImageTab.class.isInstance(fragment)) {
			// ready to pick image
			Intent pickIntent = ImagePickerActivity.createPickIntentForAction(getAppTitle(), isPremiumUser(), getAppSubtitle());
			startActivityWithAnim(pickIntent, 100);
		} else if (ColorTab.class.isInstance(fragment)) {
			startActivityWithAnim(new Intent(getPickerAction()), 101);
		} else if (CollageTab.class.isInstance(fragment)) {
			// The collage editor opens directly only for premium users; others first see the
			// install prompt, whose lite choice opens the editor with isPro false.
			if (isPremiumUser()) {
				openEditor(true);
			} else {
				addFragmentWithAnim(new InstallAppPromptFragment(), R.id.fragment_container, "subFragment", 100);
			}
		}
	}

	// ========================================
	// BASIC
	// ========================================

	// ----------------------------------------
	// 0. General Abstract Methods
	// ----------------------------------------

	protected abstract String getAppTitle();

	protected abstract String getAppSubtitle();

	protected abstract String getEditorAction();

	protected abstract String getPickerAction();

	protected abstract String getMenuAction();

	// ========================================
	// SUB TASKS
	// ========================================
	/**
	 * Launches the editor with the image paths returned last time.
	 */
	private void openEditor(boolean isPro) {
		// i. prepare intent data
		//
		Intent editIntent = new Intent(getEditorAction());

		// The key "selectedImegePathList" must keep this spelling: onActivityResult reads the same
		// key back from the editor, and the image picker writes it too.
		editIntent.putExtra("btnEditAlwaysEnable", false);
		// Holds null until the editor has returned RESULT_OK with data at least once.
		editIntent.putExtra("selectedImegePathList", selectedImagePaths);

		editIntent.putExtra("CommonExtraName_isPro", isPro);

		startActivityWithAnim(editIntent, 102);
	}

	// ========================================
	// LIFE CYCLE
	// ========================================
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// a. UI Preparation.
		//
		// i. common preparation step
		//
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// ii. set content view
		//
		String action = getIntent().getAction();

		// A launcher start (ACTION_MAIN) into a task that already has activities would put a
		// second home screen on top, so this copy closes at once. Because it returns before any
		// setup, onDestroy must cope with null helpers.
		if (	action != null
				&&		action.equals(Intent.ACTION_MAIN)
				&&	!isTaskRoot()
		) {
			finish();
			return;
		}

		setContentView(R.layout.activity_home);

		// iii. helpers
		//
		// a) fragment Container
		fragmentContainer = findViewById(R.id.fragment_container);

		// b) common helper
		commonHelper = ImageFolderManager.acquire(context);

		// c) main handler
		uiHandler = new MainHandler();

		// d) worker handler
		final String threadName = getPackageName() + ".Home";
		DebugLog.info("CheckName", "threadName: " + threadName);

		// The thread has to be started before getLooper, which returns null for a thread that is
		// not alive.
		HandlerThread handlerThread = new HandlerThread(threadName);
		handlerThread.start();
		threadHandler = new WorkerHandler(handlerThread.getLooper());

		// e) upgrade button
		if (isBillingReady()) {
			// show button
			updateUpgradeButton();

			// show loading toast
			View.OnClickListener showLoadingToast = new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					showToast(R.string.loading_data, Toast.LENGTH_SHORT);
				}
			};
			// Until refreshUi installs UpgradeClickListener, a tap only shows a loading toast.
			findViewById(R.id.btn_upgrade).setOnClickListener(showLoadingToast);
		} else {
			// With billing unavailable, the upgrade button and its divider are hidden, and no
			// click handler is set here.
			findViewById(R.id.divider_upgrade).setVisibility(View.GONE);
			findViewById(R.id.btn_upgrade).setVisibility(View.GONE);
		}

		// f) setup menu button
		{
			ImageView imgMenu = (ImageView) findViewById(R.id.btn_menu);

			MenuIcon normal		= new MenuIcon();
			MenuIcon pressed	= new MenuIcon();
			MenuIcon ignored	= new MenuIcon();
			IconStateDrawable stateDrawable = new IconStateDrawable(normal, pressed, ignored, 0.8f, 0.68f, 0.8f);
			imgMenu.setImageDrawable(stateDrawable);

			imgMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(View v) {
					Intent menuIntent = new Intent(getMenuAction());
					menuIntent.putExtra("CommonExtraName_isPro", isPremiumUser());
					startActivity(menuIntent);
					if (adsEnabled) {
						ViewTransitions.playTransition(HomeActivity.this, 200, 0);
					}
				}
			});
		}

		// g) setup app title bar
		{
			TextView titleView = (TextView) findViewById(R.id.title_bar_label);
			titleView.setText(R.string.app_name__wallpaper_setter_s);
		}

		// b. fragments
		addFragment(new ImageTab(), R.id.diagram_img2wp, "img2Wp");
		addFragment(new ColorTab(), R.id.diagram_color2wp, "color2Wp");
		addFragment(new CollageTab(), R.id.diagram_collage2wp, "collage2Wp");
		addFragment(new RecommendedAppsFragment(), R.id.diagram_recommended_apps, "recommendedApps");

		// 3. App Too Old
		boolean isAppTooOld = false;
		// Premium users never see the too-old dialog. For other users it is shown when
		// ExpiryChecker reports the app expired.
		if (!isPremiumUser()) {
			if (ExpiryChecker.isExpired()) {
				isAppTooOld = true;
			}
		}

		if (isAppTooOld) {
			// Premium users skip this check entirely. The dialog's callbacks either open the store
			// page or finish the activity.
			showDialogFragment2(new AppTooOldDialogFragment());
		}

		// 1. Toast
		toastGravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
		toastYOffset = 0;

		// 2. developer's check: wallpaper's height [Screen Height] + [navi bar height] ?= [Real Screen Height]
		DisplayMetrics dm = resources.getDisplayMetrics();
		DebugLog.info(
				"CheckWpHeight",
				"dm.heightPixels = " + dm.heightPixels
				+ ", naviBarHeight = "
				+ ScreenUtil.getNavigationBarHeight(resources, resources.getConfiguration().orientation)
				+ ", totalHeight = " + ScreenUtil.getRealScreenHeight(context)
		);

		// c. ad provider
		//
		final ConsentManager consentManager = adConfig;

		if (SdkVersions.isKitKatOrNewer()) {
			DebugLog.info("CheckGDPR", "Start to check GDPR Consent Status...");
			showInfoDialog();

			// The order matters: the listener is reused or created, the callback is stored in it
			// and in consentCallback, and only then is the update requested, so a fast reply
			// cannot miss the callback. The progress dialog shown above is dismissed on every
			// branch of the callback.
			final Context consentContext = context;

			// STEP 1. update callback && request for consent status info
			consentManager.consentInfoListener = consentManager.consentInfoListener != null
					? consentManager.consentInfoListener
					: consentManager.new ConsentInfoListener();

			// STEP 2. callback after updating
			consentCallback = consentManager.consentInfoListener.callback =
					new ConsentManager.ConsentUpdateCallback() {
						// Outside the EEA, gdprStatus becomes 0 and is not saved. Inside it, a
						// failed update keeps the old status unless it is -1, which becomes 1. A
						// known status is saved through message 101, and an unknown one opens the
						// consent form.
						@Override
						public final void onUpdateResult(boolean updateSuccess, boolean isStatusUnknown) {
							DebugLog.info(
									"CheckGDPR",
									"onConsentInfoUpdated(" +
									"updateSuccess: " + updateSuccess +
									", isStatusUnknown: " + isStatusUnknown + ")"
							);

							// CASE 1: user is not in EEA
							final boolean needsToShowPersonalizedAd =
									!ConsentInformation.getInstance(consentContext).isRequestLocationInEeaOrUnknown();
							if (needsToShowPersonalizedAd) {
								DebugLog.info("CheckGDPR", "NOT in EEA => Show personalized ads");
								// This is not sent to the worker for saving, so a user who later
								// moves into the EEA falls back to the status they chose before.
								consentManager.gdprStatus = 0;

								DebugLog.info(
										"CheckGDPR",
										"Don't record the consent status as personalized ads " +
										"since we force to set that only when users is not in EEA"
								);

								DebugLog.info(
										"CheckGDPR",
										"If users go to/back the EEA, we need to use the consent status they selected before."
								);

								dismissDialog();
								return;
							}

							// CASE 2: user is in EEA
							DebugLog.info("CheckGDPR", "case for user is in EEA");
							if (!updateSuccess) {
								DebugLog.info("CheckGDPR", "Fail to update => If in EEA => set NonPersonalizedAds");
								// Example: with a stored 0 the status stays 0; only -1 changes, to
								// 1. Nothing is saved, because the update failed.
								consentManager.gdprStatus =
										consentManager.gdprStatus != -1
										? consentManager.gdprStatus
										: 1;

								DebugLog.info("CheckGDPR", "Since fail to update, don't record this consent status");
								dismissDialog();
								return;
							}

							// b. update successfully
							DebugLog.info("CheckGDPR", "Update successfully... isStatusUnknown ? " + isStatusUnknown);

							// The SDK already holds the chosen status, so the form is skipped and
							// the status is only saved.
							if (!isStatusUnknown) {
								DebugLog.info("CheckGDPR", "Consent Status has been selected before => record status directly");
								// => Not need to show consent form
								threadHandler.sendMessage(Message.obtain(threadHandler, 101));
								dismissDialog();
								return;
							}

							// STATUS == UNKNOWN => Show Consent Form
							DebugLog.info("CheckGDPR", "Consent Status has NOT been selected before");
							DebugLog.info("CheckGDPR", "in EEA & Status is UNKNOWN => show Consent Form");
							consentManager.showConsentForm(consentContext, new ConsentManager.ConsentFormCallback() {
								@Override
								public final void onFormResult(boolean isFreeAdsPreferred) {
									DebugLog.info(
											"CheckGDPR",
											"consent status has been selected => record the consent status. "
											+ "isPersonalizedAds ? " + consentManager.isPersonalizedOrUnknown()
									);

									// Saving runs on the worker looper; if onDestroy has quit that
									// looper first, the message is dropped.
									threadHandler.sendMessage(Message.obtain(threadHandler, 101));

									dismissDialog();

									DebugLog.info("CheckGDPR", "is free ads preferred ? " + isFreeAdsPreferred);
									if (isFreeAdsPreferred) {
										// This runs whatever listener the upgrade button has at
										// that moment: the loading toast, UpgradeClickListener, or
										// none if billing was unavailable.
										findViewById(R.id.btn_upgrade).performClick();
									}
								}
							});
						}// end of [method onUpdateResult]
					};// end of [ConsentUpdateCallback]

			// 3. request the consent info update
			//
			final ConsentInformation instance = ConsentInformation.getInstance(consentContext);
			final String[] publisherIds = { new String("pub-0000000000000000") };// make sure we create new object from Text Value
			boolean testingEnvironment = false;
			{
				// a. for testing environment, we go on un-conditionally
				if (instance.isTestDevice()) {
					Log.i("ConsentInformation", "This request is sent from a test device.");
					testingEnvironment = true;
				}
			}
			// b. request the update; the SDK logs the hashed device ID for non-test devices
			instance.requestConsentInfoUpdate(publisherIds, consentManager.consentInfoListener);
		} else {
			// Before KitKat no update is requested and no form is shown: EEA or unknown location
			// gives status 1, otherwise 0, and neither is saved.
			boolean shouldCheckGdpr = ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown();
			DebugLog.info("CheckGDPR", "sdk < 19, shouldCheckGDPR ? " + shouldCheckGdpr);
			if (shouldCheckGdpr) {
				consentManager.gdprStatus = 1;
				return;
			}
			consentManager.gdprStatus = 0;
		}
	}

	@Override
	public void onDestroy() {
		// i. workers
		if (commonHelper != null) {
			// Both checks are needed because the early finish in onCreate can leave these fields
			// null.
			commonHelper.release2();
		}
		if (threadHandler != null && threadHandler.getLooper() != null) {
			// quit discards any 101 messages still queued, so a consent save that has not yet run
			// is lost.
			threadHandler.getLooper().quit();
		}
		// The callback is cleared only if it is still the one this instance installed, so a newer
		// instance's callback on the shared manager is left in place.
		if (consentCallback != null
				&& adConfig.consentInfoListener != null
				&& adConfig.consentInfoListener.callback == consentCallback) {
			adConfig.consentInfoListener.callback = null;
		}

		super.onDestroy();
	}

	// ========================================
	// 4. Back
	// ========================================
	@Override
	public void onBackPressed() {
		// An open overlay consumes the back press: a BaseBackToCloseFragment handles it itself,
		// and any other overlay is hidden and its dim cleared.
		Fragment subFragment = getSupportFragmentManager().findFragmentByTag("subFragment");
		if (subFragment != null) {
			if (BaseBackToCloseFragment.class.isInstance(subFragment)) {
				((BaseBackToCloseFragment)subFragment).onBackPressed();
			} else {
				hideSubFragment(0);
			}
			return;
		}

		super.onBackPressed();
	}

	// ========================================
	// Recommended Apps
	// ========================================
	@Override
	public final void onApp0Click() {
		// Without a network connection, a warning dialog is shown instead of opening the store
		// page; the other store actions below check the same way.
		if (NetworkUtils.isNetworkAvailable(context)) {
			AppVariants.getPinstaphoto().openStorePage(this);
		} else {
			showWarningDialog();
		}
	}

	@Override
	public final void onApp1Click() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			AppVariants.getSquare().openStorePage(this);
		} else {
			showWarningDialog();
		}
	}

	@Override
	public final void onMoreAppsClick() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			StoreLauncher.openPublisherPage(this);
		} else {
			showWarningDialog();
		}
	}

	@Override
	public final Drawable getIcon0() {
		return AppVariants.getPinstaphoto().createIcon(0.8f);
	}

	@Override
	public final Drawable getIcon1() {
		return AppVariants.getSquare().createIcon(0.8f);
	}

	@Override
	public final String getLabel0() {
		return AppVariants.getPinstaphoto().getLabel(resources);
	}

	@Override
	public final String getLabel1() {
		return AppVariants.getSquare().getLabel(resources);
	}

	// ========================================
	// Install prompt
	// ========================================
	@Override
	public final void onInstallClicked() {
		if (NetworkUtils.isNetworkAvailable(context)) {
			AppVariants.getPhotoFancieLite().openStorePage(this);
		} else {
			showWarningDialog();
		}
	}

	@Override
	public final void onLiteClicked() {
		openEditor(false);
	}

	// ========================================
	// Upgrade Methods
	// ========================================
	final class UpgradeClickListener implements View.OnClickListener {
		/**
		 * Checks run in this order: already premium shows a toast; no network shows a warning;
		 * billing set up and merchant ready shows the upgrade overlay; set up but not ready
		 * queries purchases first; not set up registers a listener whose result reaches
		 * MainHandler as message 100.
		 */
		@Override
		public final void onClick(View v) {
			if (isPremiumUser()) {
				showToast(R.string.pro_version_already, Toast.LENGTH_SHORT);
				return;
			}

			// check network
			if (!NetworkUtils.isNetworkAvailable(context)) {
				showWarningDialog();
				return;
			}

			// launch billing method (if possible)
			if (hasBillingSetup()) {
				if (isMerchantReady()) {
					// The container is dimmed to semi-transparent black behind the overlay;
					// hideSubFragment resets it to transparent.
					fragmentContainer.setBackgroundColor(0x77000000);
					addFragmentWithAnim(
							UpgradeToProFragment.newInstance(),
							R.id.fragment_container,
							"subFragment",
							0
					);
				} else {
					showInfoDialog();
					queryPurchases(
							new BillingHelper.QueryCallback() {
								@Override
								public final void onReady() {
									dismissDialog();

									fragmentContainer.setBackgroundColor(0x77000000);
									addFragmentWithAnim(
											UpgradeToProFragment.newInstance(),
											R.id.fragment_container,
											"subFragment",
											0
									);
								}
							}
					);
				}
			} else {
				showInfoDialog();

				addBillingListener(new BillingHelper.PurchaseListener() {
					@Override
					public final void onPurchaseUpdated(int resultCode) {
						// The result code is boxed into msg.obj so MainHandler can read it on the
						// main looper.
						uiHandler.sendMessage(Message.obtain(uiHandler, 100, Integer.valueOf(resultCode)));
					}
				});
			}
		}
	}

	/**
	 * Re-reads premium state before redrawing, so the button icon and label match the latest
	 * billing result.
	 */
	private void refreshUi() {
		refreshPremiumState();
		setupUpgradeButton();
	}

	private void updateUpgradeButton() {
		DebugLog.verbose("CheckIab", "updateBtnUpgradeUi");

		// Premium shows a check-circle icon and "PRO"; otherwise the home icon and the upgrade
		// label are shown.
		if (isPremiumUser()) {
			CheckCircleIcon checkCircle = new CheckCircleIcon();
			checkCircle.setScale(0.85f);
			((ImageView)findViewById(R.id.img_upgrade)).setImageDrawable(checkCircle);

			((TextView)findViewById(R.id.label_upgrade)).setText("PRO");
		} else {
			((ImageView)findViewById(R.id.img_upgrade)).setImageDrawable(new HomeIcon());
			((TextView)findViewById(R.id.label_upgrade)).setText(R.string.upgrade);
		}
	}

	private void setupUpgradeButton() {
		updateUpgradeButton();

		// Replaces the loading-toast listener set in onCreate with the real upgrade handler.
		upgradeClickListener = upgradeClickListener != null ? upgradeClickListener : new UpgradeClickListener();
		findViewById(R.id.btn_upgrade).setOnClickListener(upgradeClickListener);
	}

	/**
	 * Besides taking the sub fragment out by tag, this clears the dim set when the sub fragment was
	 * opened.
	 */
	private void hideSubFragment(int transition) {
		// Every path that opens the upgrade overlay dims the container, so the dim is cleared here
		// whatever overlay was showing.
		hideFragmentByTag("subFragment", transition);
		fragmentContainer.setBackgroundColor(0x00000000);
	}

	@Override
	public final void show(Fragment fragment, int transition) {
		hideSubFragment(transition);
	}

	@Override
	public final void onAction() {
		hideSubFragment(0);

		// The overlay closes before the purchase flow starts, so no dim is left behind it.
		startPurchase();
	}

	// ========================================
	// Activity Result
	// ========================================
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// i. call back our method
		super.onActivityResult(requestCode, resultCode, data);

		// ii. filter the result by request code
		switch(requestCode) {
			// Picker returns only refresh the premium UI, since a purchase may have happened
			// meanwhile.
			case 100:
			case 101:
				refreshUi();
				break;
			case 102:
				refreshUi();

				// i. close the install prompt if upgraded
				if (isPremiumUser()) {
					// A user who upgraded while in the editor should not come back to the install
					// prompt, so it is closed only when the overlay is that prompt.
					final Fragment subFragment = getSupportFragmentManager().findFragmentByTag("subFragment");
					if (subFragment != null
							&& InstallAppPromptFragment.class.isInstance(subFragment)
					) {
						hideSubFragment(0);
					}
				}

				// ii. keep the image paths returned from editor
				if (resultCode == Activity.RESULT_OK && data != null) {
					// Paths are kept only on RESULT_OK with data, so a cancelled edit keeps the
					// previous list for the next openEditor call.
					selectedImagePaths = data.getStringArrayListExtra("selectedImegePathList");
				}
				break;

			default: break;
		}
	}

	@Override
	public final String getYearLabel() {
		return resources.getString(R.string.year);
	}

	// ========================================
	// InterstitialAd
	// ========================================
	@Override
	public final InterstitialConfig createAdSettings() {
		return null;
	}
	@Override
	public final ConsentManager createAdConfig() {
		return AdsConsentManager.getInstance(context);
	}
	@Override
	public final int getRequestCode() {
		return 200;
	}

	// ========================================
	// DIALOG MANAGER DELEGATE
	// ========================================
	@Override
	public final android.support.v4.app.DialogFragment createDialog(int id) {
		return null;
	}

	@Override
	public final int getAdCount() {
		return 0;
	}

	@Override
	public final void onPremiumChanged() {
		refreshUi();
	}

	@Override
	public final void onBillingResultReady() {
		refreshUi();
	}

	// ========================================
	// INNER CLASS
	// ========================================
	private final class MainHandler extends Handler {
		/**
		 * Messages that arrive after the activity has begun finishing are ignored, so no overlay
		 * or toast is added to a closing screen. For message 100 from a non-premium user, codes 0
		 * and 2 open the upgrade overlay, 1 shows a connection warning, and any other code does
		 * nothing beyond dismissing the dialog and refreshing.
		 */
		@Override
		public final void handleMessage(Message msg)
		{
			// i. if activity is OK
			if (isFinishing()) return;

			// ii. handle messages
			if (msg.what == 100) {
				dismissDialog();
				refreshUi();

				if (isPremiumUser()) {
					showToast(R.string.pro_version_already, Toast.LENGTH_SHORT);
				} else {
					// result of the billing setup
					int resultCode = (Integer) msg.obj;
					switch (resultCode) {
						case 0: {
							fragmentContainer.setBackgroundColor(0x77000000);
							addFragmentWithAnim(
									UpgradeToProFragment.newInstance(),
									R.id.fragment_container,
									"subFragment",
									0
							);
						} break;

						case 1: {
							showToast(R.string.warning_toast__fail_to_connect_google_play, Toast.LENGTH_SHORT);
						} break;

						case 2: {
							fragmentContainer.setBackgroundColor(0x77000000);
							addFragmentWithAnim(
									UpgradeToProFragment.newInstance(),
									R.id.fragment_container,
									"subFragment",
									0
							);
						} break;

						default: break;
					}
				}
			}
			super.handleMessage(msg);
		}
	}

	private final class WorkerHandler extends Handler {
		public WorkerHandler(Looper looper){
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			// Message 101 is the only one handled; it writes the current consent status held by
			// the shared manager.
			super.handleMessage(msg);

			// i. save the GDPR consent status
			if (msg.what == 101) {
				adConfig.saveGdprStatus();
			}
		}
	}
}
