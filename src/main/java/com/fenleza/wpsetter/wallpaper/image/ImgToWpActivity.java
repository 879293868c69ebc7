/*
 * Loads one image from the launching intent and shows it in a preview page. From there the user
 * styles, crops and filters it, then sets it as the home or lock screen wallpaper or saves it as a
 * file. Decoding, saving, setting and writing prompt flags run on a HandlerThread through
 * ImageLoadHandler, and WallpaperResultHandler carries each outcome back to the UI thread, where
 * the info dialog is dismissed and a follow-up prompt is shown. Prompts and editors are stacked
 * over the preview under one sub-fragment tag, and their dismissal comes back through show(),
 * which chains the first-run prompts. For non-premium users a try-out counter gates the pro
 * features. onCreate must run before onWindowFocusChanged posts the load, and wallpaperSetter
 * exists only after that load message has run.
 */
package com.fenleza.wpsetter.wallpaper.image;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.background.model.Background;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.clip.ui.RectClipFragment;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.ClipPickerListener;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.color.gradient.ColorStyle;
import com.fenleza.color.gradient.IndexedGradient;
import com.fenleza.color.gradient.SolidColor;
import com.fenleza.color.picker.ColorPickerFragment;
import com.fenleza.color.widget.ColorStyleSelector;
import com.fenleza.common.activity.BillingActivity;
import com.fenleza.common.fragment.ActionDonePromptFragment;
import com.fenleza.common.fragment.AdsOrUpgradeFragment;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.fragment.FullPagePromptFragment;
import com.fenleza.common.fragment.PointerTopPromptFragment;
import com.fenleza.common.fragment.WallpaperBoundsFragment;
import com.fenleza.common.util.BitmapDecoder;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs;
import com.fenleza.common.util.StoreLauncher;
import com.fenleza.common.util.UriHelper;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.common.widget.ExpiryChecker;
import com.fenleza.common.widget.ImgLabelBtnBar;
import com.fenleza.common.widget.PrefsStore;
import com.fenleza.common.widget.SampledFile;
import com.fenleza.filter.fragment.FilterFragment;
import com.fenleza.filter.util.ColorFilterHelper;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.wps.screenpicker.ScreenChooser;
import com.fenleza.wallpaper.WallpaperIntents;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wpsetter.setup.PermissionDialogs;
import com.fenleza.wpsetter.tab.ScrollingSettingsTab;
import com.fenleza.wpsetter.tab.WpStylesFragment;
import com.fenleza.wpsetter.imgtowp.CropWpFragment;
import com.fenleza.wpsetter.imgtowp.ImgToWpFragment;
import com.fenleza.wpsetter.imgtowp.LayoutStyleExchangeFragment;
import com.fenleza.wpsetter.imgtowp.LayoutStylePickerFragment;
import com.fenleza.wpsetter.imgtowp.WallpaperDialogFragment;
import com.fenleza.wpsetter.prefs.Img2WpPrefs;
import com.fenleza.wpsetter.wallpaper.WallpaperView;
import com.fenleza.wpsetter.widget.WallpaperPrefs;
import com.fenleza.wpsetter.widget.WallpaperSetter;

import java.io.File;

/**
 * Image to wallpaper activity: loads the picked image, lets the user style it and sets, exports
 * or saves the result.
 */
public abstract class ImgToWpActivity extends BillingActivity
	implements
		AdSourceProvider,
		ColorPickerFragment.ColorPickerListener,
		ColorStyleSelector.OnStyleSelectListener,
		ColorStyleSelector.ColorStyleDialogFragment.StyleDialogHost,

		FullPagePromptFragment.ActionListener,
		ActionDonePromptFragment.PromptDoneListener,
		PointerTopPromptFragment.PointerPromptListener,
		WallpaperBoundsFragment.ToggleListener,

		Dialogs.PromptDialogFragment.PromptListener,
		Dialogs.AppTooOldDialogFragment.AppTooOldListener,

		DialogLauncher,
		FilterFragment.OnApplyListener,
		FilterFragment.Callbacks,

		RectClipFragment.ClipHost,
		ClipPickerListener,

		ScreenChooser.OnScreenSelectedListener,
		ScreenChooser.ScreenChooserDialogFragment.ScreenChooserHost,

		WpStylesFragment.WpStyleListener,

		ImgToWpFragment.Host,
		ImgToWpFragment.Listener,

		WallpaperDialogFragment.DialogHost {
	/** Fragment tags. */
	private static final String
			KEY_MAIN_FRAGMENT = "MainFragment",
			KEY_SUB_FRAGMENT = "SubFragment"
	;
	/** Key of the full functions try-out counter. */
	private static final String TRY_OUT_KEY = "fullFunctionsTryOutTimesV0";

	// request codes
	private static final int
			REQUEST_WRITE_EXTERNAL_STORAGE = 100,
			REQUEST_SET_LOCK_SCREEN = 101,
			REQUEST_LOCK_SCREEN_PROMPT = 101,
			REQUEST_SHOW_TRY_OUT_PROMPT = 102,
			REQUEST_IMAGE_SAVED = 100,
			REQUEST_WALLPAPER_SET = 101,
			REQUEST_SAVE_IMAGE = 200,
			REQUEST_SAVE_LOCK_SCREEN_IMAGE = 201,
			REQUEST_APPLY_PROMPT = 200,
			REQUEST_SAVE_PROMPT = 201
	;

	// targets of the wallpaper image
	private static final int
			TARGET_HOME_SCREEN = 0,
			TARGET_LOCK_SCREEN = 1,
			TARGET_SAVE_IMAGE = 2
	;

	// messages handled by the worker thread
	private static final int
			MSG_LOAD_IMAGE = 0,
			MSG_SAVE_IMG = 2,
			MSG_DELETE_WP_IMG = 3,
			MSG_SET_WALLPAPER = 101,
			MSG_RECORD_TRY_OUT_PROMPT   = 200,
			MSG_RECORD_PICKER_PROMPT    = 201,
			MSG_RECORD_STYLE_PROMPT     = 202,
			MSG_RECORD_SCROLL_PROMPT    = 203,
			MSG_RECORD_CROP_PROMPT      = 204,
			MSG_RECORD_APPLY_PROMPT     = 205,
			MSG_RECORD_SAVE_PROMPT      = 206
	;

	// messages handled by the UI thread
	private static final int
			MSG_WALLPAPER_SET = 100,
			MSG_LOAD_BITMAP_FINISHED = 101,
			MSG_EXPORT_WALLPAPER_FILE = 102,
			MSG_IMAGE_SAVED = 103,
			MSG_SAVE_FILE_FAIL = 104,
			MSG_SAVE_FILE_FAIL_2 = 105,
			MSG_LOCK_SCREEN_DONE = 106,
			MSG_SHOW_INSTALL_PROMPT_DIALOG = 107
	;

	/** Semi-transparent black behind sub fragments. */
	private static final int COLOR_OVERLAY_BLACK = 0x77000000;

	/**
	 * Created lazily in onApplyClicked and then reused; getScreenAdapter and
	 * getScreenItemClickListener dereference it, so the screen chooser dialog only works after
	 * onApplyClicked has set it.
	 */
	private ScreenChooser adapterFactory = null;
	/** Posts the results of the worker thread back to the UI thread. */
	private WallpaperResultHandler resultHandler = null;
	/** see {@link ImgToWpActivity.ImageLoadHandler} */
	private ImageLoadHandler workHandler = null;
	/**
	 * Stays null until MSG_LOAD_IMAGE decodes an image successfully. It is written on the worker
	 * thread, read by the UI getters, and recycled in onDestroy.
	 */
	private Bitmap sourceBitmap = null;
	/**
	 * Replaced in onCreate by the heap memory class from ActivityManager; MSG_LOAD_IMAGE uses it
	 * to cap how many pixels are decoded.
	 */
	private int memoryClassMb = 16;
	// preferences store to keep settings for wallpaper styling
	WallpaperPrefs settingsPrefs = null;
	/**
	 * Holds the first-run prompt flags and the last background and style. The boolean fields below
	 * copy its values in onCreate and are flipped in memory at once, while the stored values are
	 * written later by worker messages.
	 */
	WpPrefs promptPrefs = null;
	// selected display settings
	boolean withStatusBar = false;
	/**
	 * Both flags are read from settingsPrefs in onCreate, changed by the bounds fragment
	 * callbacks, and written back in onPause.
	 */
	boolean withSystemBar = false;
	// the background for unfilled space
	private Background bkgStyle = null;
	// selected wallpaper style index
	private int wpStyleIndex = -1;
	/**
	 * Created on the first getItemClickListener call and returned again on later calls.
	 */
	private StyleItemClickListener styleClickListener = null;
	// UI
	ImgToWpFragment previewPage = null;
	/**
	 * Hosts every sub fragment. showSubFragment gives its background the translucent overlay, and
	 * replaceSubFragment and hideSubFragment clear it back to transparent.
	 */
	private View fragmentContainer = null;

	/**
	 * Set once onWindowFocusChanged finds the write permission granted. After that, later focus
	 * gains no longer post the image load again.
	 */
	private boolean storagePermissionGranted = false;
	// The original selected Uri
	private Uri imageUri = null;
	// The wallpaper setter
	WallpaperSetter wallpaperSetter = null;
	// the color style selector used in style picker
	private ColorStyleSelector colorPicker = null;
	// try-out manager
	private Img2WpPrefs tryOutManager = null;
	/**
	 * A snapshot of the try-out state. checkTrialAndShow compares it with the live tryOutManager
	 * state to catch the moment the trial ends, and it is refreshed just before a try-out is
	 * consumed.
	 */
	private boolean inProbation = true;
	// Prompt flags for first run
	private boolean firstRunDone = false;
	/**
	 * Each flag guards one step of the first-run prompt chain. It is set before its prompt is
	 * shown, so that prompt appears at most once per activity instance; it is stored for good when
	 * the matching record message runs on the worker thread.
	 */
	private boolean stylePickerPromptShown = false;
	private boolean stylePromptShown = false;
	private boolean scrollPromptShown = false;
	private boolean cropPromptShown = false;
	private boolean applyPromptShown = false;
	private boolean savePromptShown = false;
	// flags to avoid adding repeat prompt fragments
	private boolean appTooOldShown = false;
	/**
	 * The permission dialog takes focus away and gives it back, so onWindowFocusChanged runs
	 * again; this flag keeps that later run from requesting the permission a second time.
	 */
	private boolean permissionRequested = false;

	/**
	 * Removes the dismissed pointer prompt. When the apply prompt closes, the save prompt is
	 * chained once; its pointer x is 1.5 title-bar button widths in from the right edge, against
	 * 0.5 for the apply prompt. For example, a width of 1080 px with 144 px buttons gives 1080 −
	 * 216 = 864 px.
	 */
	@Override
	public final void onPointerPromptDismiss(final int id, final Fragment fragment) {
		switch (id) {
			case REQUEST_APPLY_PROMPT: {
				replaceSubFragment(fragment, 0);
				if (!savePromptShown) {
					savePromptShown = true;
					// show save prompt
					Fragment paPFrag = PointerTopPromptFragment.newInstance(
							REQUEST_SAVE_PROMPT,
							resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2,
							resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.x2wp_title_bar_btn_width)*1.5f,
							resources.getString(R.string.wp_setter_save_wp_image_prompt)
					);
					showSubFragment(paPFrag, 0);
					// record prompt shown
					workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_SAVE_PROMPT));
				}
				return;
			}
			case REQUEST_SAVE_PROMPT:
				replaceSubFragment(fragment, 0);
				return;

			default:
				replaceSubFragment(fragment, 0);
				return;
		}
	}

	/**
	 * Callback interface for {@link FullPagePromptFragment.ActionListener}.
	 * @param requestCode  request code.
	 */
	@Override
	public final void onActionClick(final int requestCode, final Fragment fragment) {
		// Any full-page prompt other than the lock screen info is just closed, with animation 200.
		if (requestCode != REQUEST_LOCK_SCREEN_PROMPT) {
			replaceSubFragment(fragment, 200);
			return;
		}
		replaceSubFragment(fragment, 0);
		// When WallpaperIntents.needsFileProvider() is true and the saver has no lock screen
		// target, the wallpaper is set on the worker thread. Otherwise the image is saved, which
		// needs the storage permission, and then exported with REQUEST_SET_LOCK_SCREEN, whose
		// activity result deletes the file.
		if (WallpaperIntents.needsFileProvider()
				&& !wallpaperSetter.wallpaperSaver.hasLockScreenTarget()) {
			// set it directly
			sendSetWallpaperMessage(TARGET_LOCK_SCREEN);
			return;
		}
		// save the image and hand it to the system activity
		requestStoragePermissionFor(REQUEST_SAVE_LOCK_SCREEN_IMAGE);
	}

	/**
	 * Callback interface for {@link Dialogs.PromptDialogFragment.PromptListener}.
	 * @param requestCode  request code.
	 */
	@Override
	public final void onPromptClosed(final int requestCode) {
		// Closing the try-out prompt continues the first-run chain with the layout style picker
		// prompt.
		if (requestCode == REQUEST_SHOW_TRY_OUT_PROMPT) {
			DebugLog.info("CheckPrompt", "RequestCodes.SHOW_TRY_OUT_PROMPT");
			showStylePickerPrompt();
		}
	}

	/**
	 * Opens the store page of this app and finishes.
	 */
	@Override
	public final void onUpdateClicked() {
		// Both answers to the too-old dialog end the activity; this one first opens the app's
		// store page.
		StoreLauncher.AppStoreLinks.openAppPage(this, getPackageName());
		finish();
	}

	@Override
	public final void onCancelClicked() {
		finish();
	}

	/**
	 * The home screen is set right away. For the lock screen, scrolling mode gets a warning toast
	 * instead; otherwise an info page opens whose action button continues in onActionClick with
	 * REQUEST_LOCK_SCREEN_PROMPT.
	 */
	@Override
	public final void onScreenSelected(final int id) {
		switch (id) {
			case TARGET_HOME_SCREEN:
				sendSetWallpaperMessage(TARGET_HOME_SCREEN);
				return;
			case TARGET_LOCK_SCREEN:
				if (wallpaperSetter.isScrollingMode()) {
					showToast(R.string.warning_toast__scrolling_not_for_lock_screen, 0);
					return;
				}
				// Below SDK 24 a different lock screen info text is chosen.
				showSubFragment(FullPagePromptFragment.newInstance(
						REQUEST_LOCK_SCREEN_PROMPT,
						resources.getString(R.string.lock_screen),
						resources.getString(Build.VERSION.SDK_INT < 24 ? R.string.lock_screen_info_sdk23 : R.string.lock_screen_info_sdk24),
						resources.getString(R.string.apply)
					),
					100);
				break;
			default:
				break;
		}
	}

	@Override
	public final BaseAdapter getScreenAdapter(final Context context) {
		// Needs adapterFactory, which only onApplyClicked creates.
		return adapterFactory.createAdapter(context);
	}

	@Override
	public final AdapterView.OnItemClickListener getScreenItemClickListener() {
		return adapterFactory.createItemClickListener((ScreenChooser.OnScreenSelectedListener) this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Only logs and defers to the superclass.
		DebugLog.info("CheckWpFlow", "onConfigurationChanged()...");
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		DebugLog.info("CheckWpFlow", "onCreate()...");
		// The saved state is not passed on, and any fragments under the two tags are removed
		// below, so every creation builds a fresh preview page.
		super.onCreate(null);
		// If the requested orientation is not portrait, the activity returns its result and
		// finishes here. The rest of the setup is skipped, so the handlers, prefs and preview stay
		// null.
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			finishWithResult();
			return;
		}

		removeFragments(new String[]{KEY_MAIN_FRAGMENT, KEY_SUB_FRAGMENT});
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_img_to_wp);

		colorPicker = new ColorStyleSelector();
		// wallpaper style prefs store
		settingsPrefs = WallpaperPrefs.getInstance(context);
		withStatusBar = settingsPrefs.isWithStatusBar();
		withSystemBar = settingsPrefs.isWithSystemBar();
		// prompt store
		promptPrefs = WpPrefs.getInstance(context);
		// Copies each persisted prompt flag into memory so the prompt chain can decide without
		// reading storage.
		firstRunDone = promptPrefs.isTryOutPromptShown();
		stylePickerPromptShown = promptPrefs.isStylePickerPromptShown();
		stylePromptShown = promptPrefs.isQuickViewPromptShown();
		scrollPromptShown = promptPrefs.isScrollingPromptShown();
		cropPromptShown = promptPrefs.isCropPromptShown();
		applyPromptShown = promptPrefs.isApplyPromptShown();
		savePromptShown = promptPrefs.isSavePromptShown();
		/* The background style */
		bkgStyle = promptPrefs.getBkgColorStyle();
		/* WP style id: wallpaper style id. */
		wpStyleIndex = promptPrefs.getLastWpStyle();
		// try-out manager
		tryOutManager = Img2WpPrefs.getInstance(context);
		// The try-out state at start; see checkTrialAndShow for how changes to it are detected.
		inProbation = tryOutManager.isInProbation(TRY_OUT_KEY);

		// Toasts are raised above the footer bar and the banner ad, plus an extra offset.
		toastYOffset = resources.getDimensionPixelSize(R.dimen.footer_bar_height) + BannerAdLoader.getBannerHeightPx(resources) + resources.getDimensionPixelSize(R.dimen.toast_y_offset);

		resultHandler = new WallpaperResultHandler();
		// worker thread
		HandlerThread workThread = new HandlerThread("setWallpaper");
		workThread.start();
		workHandler = new ImageLoadHandler(workThread.getLooper());
		// get uri
		final Intent i = getIntent();
		final String action = i.getAction();
		DebugLog.info("CheckAction", "intent.getAction() = " + i.getAction());
		// For ACTION_VIEW and ACTION_ATTACH_DATA the image is the intent's data URI; for any other
		// action it is read from EXTRA_STREAM.
		if (!action.equals(Intent.ACTION_VIEW) && !action.equals(Intent.ACTION_ATTACH_DATA)) {
			imageUri = (Uri) i.getParcelableExtra(Intent.EXTRA_STREAM);
		} else {
			imageUri = i.getData();
		}
		// max memory
		memoryClassMb = ((ActivityManager) context.getSystemService(ACTIVITY_SERVICE)).getMemoryClass();

		fragmentContainer = findViewById(R.id.fragment_container);

		// Only the empty preview page is added here; the image is decoded after
		// onWindowFocusChanged finds the storage permission granted.
		previewPage = new ImgToWpFragment();
		addFragment(previewPage, R.id.main_container, KEY_MAIN_FRAGMENT);
		DebugLog.info("CheckAction", "uri = " + imageUri);
	}

	/**
	 * The first step of the first-run chain. The pointer y is the title bar height minus half the
	 * pin height, so the pin sits on the title bar.
	 */
	private void showStylePickerPrompt() {
		if (stylePickerPromptShown) {
			return;
		}
		stylePickerPromptShown = true;
		// The flag is stored on the worker thread; the in-memory flag above already blocks a
		// repeat in this instance.
		workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_PICKER_PROMPT));

		Fragment fragment = LayoutStylePickerFragment.newInstance(
				resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2,
				resources.getDimensionPixelSize(R.dimen.color_wp_style_picker_prompt_pointer_x)
		);
		showSubFragment(fragment, 0);
	}

	private void showCropPrompt() {
		if (cropPromptShown) {
			return;
		}
		cropPromptShown = true;
		// Uses the same footer-based offset as the quick view and scrolling prompts in show().
		final int pointerY = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2;
		final DisplayMetrics dm = resources.getDisplayMetrics();
		// The bar width is split into n + 0.5 equal slots, where n is the button count that fits
		// the width in dp. Pointer x is the centre of slot 4 when scrolling is
		// supported, otherwise slot 3. E.g. 1080 px with n = 5 gives 1080 / 5.5 × 3.5 ≈ 687 px.
		final float btnCount = ImgLabelBtnBar.maxBtnCountForWidth(dm.widthPixels / dm.density) + 0.5f;
		showSubFragment(CropWpFragment.newInstance(
				pointerY,
				dm.widthPixels / btnCount * (wallpaperSetter.isSupported() ? 3.5f : 2.5f)
		), 0);
		workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_CROP_PROMPT));
	}

	/**
	 * Saves the mode, the bar flags, the selected style and the background, but only once a
	 * wallpaper view exists. saveWpStyle writes with commit(), which is synchronous, so all of
	 * this runs on a separate thread.
	 */
	@Override
	public void onPause() {
		if (previewPage != null && previewPage.wallpaperView != null) {
			// save current wallpaper style before it's destroyed.
			new Thread(new Runnable() {
				@Override
				public final void run() {
					settingsPrefs.saveSettings(
							wallpaperSetter.mode,
							withStatusBar,
							withSystemBar
					);
					promptPrefs.saveWpStyle(
							previewPage.wallpaperView != null ? previewPage.wallpaperView.getSelectedWpStyle() : 0,
							previewPage.wallpaperView.getBkg()
					);
				}
			}).start();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// stop the worker thread
		if (workHandler != null && workHandler.getLooper() != null) {
			// Quitting drops any messages still queued, such as pending prompt records. The
			// bitmap is recycled on the worker thread once its running message has finished.
			workHandler.postAtFrontOfQueue(new Runnable() {
				@Override
				public final void run() {
					// The check makes this safe against a null bitmap and against recycling it
					// twice.
					if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
						sourceBitmap.recycle();
						sourceBitmap = null;
					}
					// This runnable runs on the worker thread, so myLooper() is the worker's own
					// looper; quitting it ends the HandlerThread.
					Looper.myLooper().quit();
				}
			});
		} else if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
			sourceBitmap.recycle();
			sourceBitmap = null;
		}

		super.onDestroy();
	}

	/**
	 * Checks the app version and asks for the write external storage permission if necessary,
	 * then starts loading the image.
	 * {@inheritDoc}
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Runs every time focus returns, so each step is guarded: the too-old dialog, the
		// permission request and the image load each happen once.
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			return;
		}
		final boolean tooOld;
		// Premium users skip the expiry check completely.
		if (!isPremiumUser()) {
			tooOld = ExpiryChecker.isExpired();
		} else {
			tooOld = false;
		}
		if (tooOld) {
			if (!appTooOldShown) {
				appTooOldShown = true;
				showDialogFragment2(new Dialogs.AppTooOldDialogFragment());
			}
			return;
		}
		// check if storage permission needed or not
		if (!storagePermissionGranted) {
			// Once the user grants the permission, nothing happens in onRequestPermissionsResult;
			// the next focus gain arrives here with the permission granted and starts the load.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				// if not yet, request permission
				if (!permissionRequested) {
					permissionRequested = true;
					ActivityCompat.requestPermissions(this,
							new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
							REQUEST_WRITE_EXTERNAL_STORAGE);
				}
			} else {// Permission has already been granted
				storagePermissionGranted = true;
				showInfoDialog();
				// load image
				workHandler.sendMessage(Message.obtain(workHandler, MSG_LOAD_IMAGE, imageUri));
			}
		}
	}

	/**
	 * Handles the results when prompting user some specific permissions.
	 * {@inheritDoc}
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// A denied first request finishes the activity. Save requests carry on only when the
		// permission is granted, and a denial simply leaves the image unsaved.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_WRITE_EXTERNAL_STORAGE:
				if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
					// wp setter requires storage permission to read and write file
					finish();
				}
				return;
			case REQUEST_SAVE_IMAGE:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					sendSaveMessage(TARGET_SAVE_IMAGE);
				}
				return;
			case REQUEST_SAVE_LOCK_SCREEN_IMAGE:
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					sendSaveMessage(TARGET_LOCK_SCREEN);
				}
				return;

			default:
				break;
		}
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		DebugLog.info("CheckWpFlow", "onActivityResult()...");
		super.onActivityResult(requestCode, resultCode, data);
		// Only the lock screen export result matters. Whatever the result code, the exported file
		// is deleted on the worker thread, which then posts MSG_LOCK_SCREEN_DONE.
		if (requestCode == REQUEST_SET_LOCK_SCREEN) {
			DebugLog.info("CheckActivityResult", "RequestCodes.SET_LOCK_SCREEN...");
			workHandler.sendMessage(Message.obtain(workHandler, MSG_DELETE_WP_IMG));
		}
	}

	/**
	 * Back is handled in this order: the open sub fragment first, then leaving edit mode, then
	 * resetting a nested menu, and only then leaving through onSelectWallpaper, which calls
	 * finishWithResult.
	 */
	@Override
	public void onBackPressed() {
		Fragment frag = getSupportFragmentManager().findFragmentByTag(KEY_SUB_FRAGMENT);
		if (frag != null) {
			// Fragments that close themselves on back, and action-done prompts, are asked to
			// dismiss themselves; any other sub fragment is removed by its tag.
			if (BaseBackToCloseFragment.class.isInstance(frag)) {
				((BaseBackToCloseFragment) frag).onBackPressed();
				return;
			}
			if (ActionDonePromptFragment.class.isInstance(frag)) {
				((ActionDonePromptFragment) frag).dismissPrompt();
				return;
			}
			hideSubFragment();
			return;
		}

		if (previewPage != null) {
			// mode 1 is the edit mode of the wallpaper view
			if (previewPage.wallpaperView != null && previewPage.wallpaperView.getMode() == 1) {
				previewPage.backButton.performClick();
				return;
			}
			// If the menu flipper shows any child other than the first, back returns to the root
			// menu instead of leaving.
			if (previewPage.menuPresenter != null && previewPage.menuPresenter.flipper.getDisplayedChild() != 0) {
				previewPage.resetMenus();
				return;
			}
			previewPage.listener.onSelectWallpaper();
		}
	}

	@Override
	public final int getWpStyleIndex() {
		// Non-pro users always get style 0, whatever style was stored.
		if (isPro()) {
			return wpStyleIndex;
		}
		return 0;
	}

	@Override
	public final boolean isWithStatusBar() { return withStatusBar; }

	@Override
	public final boolean isWithSystemBar() { return withSystemBar; }

	/**
	 * See {@link #bkgStyle}.
	 * @return the current background style.
	 */
	@Override
	public final Background getBkg() {
		// Non-pro users always get plain white, whatever background was stored.
		if (isPro()) {
			return bkgStyle;
		}
		return ColorBkg.createSolid(Color.WHITE);
	}

	@Override
	public final boolean isAdFree() { return isPremiumUser(); }

	/**
	 * Checked live on every call, because each set or save can use up a try-out.
	 */
	@Override
	public final boolean isPro() {
		if (isPremiumUser()) {
			return true;
		}
		return tryOutManager.isInProbation(TRY_OUT_KEY);
	}

	/**
	 * Sized from the setter that MSG_LOAD_IMAGE builds.
	 */
	@Override
	public final int getWallpaperWidth() { return wallpaperSetter.screenSize.width; }

	@Override
	public final int getWallpaperHeight() { return wallpaperSetter.screenSize.height; }

	@Override
	public final Bitmap getSourceBitmap() { return sourceBitmap; }

	@Override
	public final boolean isTiled() { return wallpaperSetter.isSupported(); }

	@Override
	public final boolean isHorizontalScroll() { return wallpaperSetter.isScrollingMode(); }

	@Override
	public final void onSelectWallpaper() { finishWithResult(); }

	@Override
	public final void onStyleApplied() {
		showDialogById(101);
	}

	@Override
	public final void onApplyClicked() {// choose screen
		// The lock screen is offered only to pro users whose saver supports it. For example, once
		// the trial has run out, the chooser lists only the home screen.
		int[] screenIds = isPro() && wallpaperSetter.wallpaperSaver.isLockScreenSupported()
				? new int[]{TARGET_HOME_SCREEN, TARGET_LOCK_SCREEN}
				: new int[]{TARGET_HOME_SCREEN};
		adapterFactory = adapterFactory == null ? new ScreenChooser(resources) : adapterFactory;
		// The ids are replaced on every click, so the chooser always reflects the current pro
		// state.
		adapterFactory.setScreenIds(screenIds);
		// picker
		showDialogFragment2(ScreenChooser.ScreenChooserDialogFragment.newInstance());
	}

	@Override
	public final void onSaveClicked() {
		requestStoragePermissionFor(REQUEST_SAVE_IMAGE);
	}

	@Override
	public final void onCropClicked() {
		// The shape the user picks comes back through onShapeChosen.
		showSubFragment(RectClipFragment.newInstance(
				false, true, isPremiumUser()
		), 100);
	}

	@Override
	public final void onAdjustClicked(int newFilterIndex, int newFilterProgress) {
		// The filter page reads the current state through getBitmap, getBitmapRect and
		// getColorParams, and sends its result back through onApply.
		showSubFragment(FilterFragment.newInstance(
				newFilterIndex,
				newFilterProgress,
				isPremiumUser()
		), 100);
	}

	@Override
	public final void onBoundsClicked(boolean withSysBar) {
		// Toggles come back through onStatusBarToggled and onSystemBarToggled2; closing the page
		// leaves edit mode in show().
		showSubFragment(
				WallpaperBoundsFragment.newInstance(
						withSysBar,
						withStatusBar,
						withSystemBar
				),
				501
		);
	}

	@Override
	public final void onScrollingClicked() {
		// The chosen mode comes back through onStyleSelected; closing the page shows the scrolling
		// note dialog in show().
		showSubFragment(WpStylesFragment.newInstance(wallpaperSetter.mode), 501);
	}

	@Override
	public final void onRotateClicked() {// change orientation
		// Flips between portrait and landscape; any orientation other than portrait is switched to
		// portrait.
		if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			return;
		}
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	@Override
	public final void onBkgColorClicked(int color) {// show color picker
		// Selecting a tab opens ColorStyleDialogFragment; a confirmed color reaches
		// previewPage.refreshPicker.
		showSubFragment(ColorPickerFragment.newInstance(color), 0);
	}

	/**
	 * {@inheritDoc}
	 * @return  the adapter for preview WP quick selection list.
	 */
	@Override
	public final BaseAdapter getListAdapter() {
		return previewPage.getStyleAdapter();
	}

	@Override
	public final AdapterView.OnItemClickListener getItemClickListener() {
		styleClickListener = styleClickListener == null ? new StyleItemClickListener() : styleClickListener;
		return styleClickListener;
	}

	@Override
	public final Bitmap getSrcBitmap() { return sourceBitmap; }

	@Override
	public final ClipParams getClip() {
		// Pairs the view's current crop aspect with its crop source rectangle.
		return new ClipParams(previewPage.wallpaperView.getCropAr(), previewPage.wallpaperView.getCropSrc());
	}

	@Override
	public final AspectRatio getArSize() {
		return previewPage.wallpaperView.getUsableSize();
	}

	@Override
	public final void onShapeChosen(CropRegion region) {
		// Only regions that are ClipParams are applied; a null region or any other kind is
		// ignored.
		if (region != null && CropRegion.isClipParams(region)) {
			final ClipParams params = (ClipParams) region;
			final WallpaperView view = previewPage.wallpaperView;
			final int cropAr = params.shapeType;
			// The source and aspect are set first, then the crop is refreshed, the tile layout
			// recomputed and the view redrawn, so the layout works from the new crop.
			view.setCropSrc(params.getBounds());
			view.cropAr = cropAr;
			previewPage.wallpaperView.refreshCrop();
			previewPage.wallpaperView.updateTileLayout();
			previewPage.wallpaperView.invalidate();
		}
	}

	/** The crop page is opened without its type picker (onCropClicked), so no type comes here. */
	@Override
	public final void onTypeChosen(int type) {
	}

	@Override
	public final void onPickerTabSelected(int color) {
		showDialogFragment2(ColorStyleSelector.ColorStyleDialogFragment.newInstance(color));
	}

	@Override
	public final void onColorConfirmed(int color) {
		previewPage.refreshPicker(color);
	}

	@Override
	public final void onStyleSelected2(int color) {
		// Forwards the style only while a color picker is the open sub fragment; otherwise the
		// call does nothing.
		Fragment frag = getSupportFragmentManager().findFragmentByTag(KEY_SUB_FRAGMENT);
		if (frag != null && ColorPickerFragment.class.isInstance(frag)) {
			((ColorPickerFragment) frag).switchTab(color);
		}
	}

	/** See {@link #colorPicker}. */
	@Override
	public final BaseAdapter createAdapter(int colorTabIndex, Context context) {
		return colorPicker.getStyleAdapter(colorTabIndex, context);
	}

	@Override
	public final AdapterView.OnItemClickListener getItemClickListener3() {
		return colorPicker.getItemClickListener(this);
	}

	@Override
	public final Bitmap getBitmap() { return sourceBitmap; }

	@Override
	public final Rect getBitmapRect() {
		return previewPage.wallpaperView.getCropSrc();
	}

	@Override
	public final ColorMatrixParams getColorParams() {
		// Before a wallpaper view exists, default parameters are returned.
		if (previewPage.wallpaperView != null) {
			return previewPage.wallpaperView.getSTColorMatrix();
		}
		return ColorMatrixParams.create();
	}

	@Override
	public final void onApply(int newFilterIndex, ColorMatrixParams colorMatrixParams, int vignetteAlpha) {
		final WallpaperView view = previewPage.wallpaperView;
		view.selectedFilterIndex = newFilterIndex;
		view.stColorMatrix = ColorMatrixParams.copyOf(colorMatrixParams);
		// filter matrix followed by the adjustment matrix
		ColorMatrix matrix = new ColorMatrix(ColorFilterHelper.getColorMatrix(view.selectedFilterIndex));
		// postConcat makes the adjustment act on the filter's output, and the combined array
		// becomes one filter for drawing.
		matrix.postConcat(new ColorMatrix(view.stColorMatrix.matrix));
		view.colorFilter = new ColorMatrixColorFilter(matrix.getArray());
		previewPage.wallpaperView.setVignetteStateAlpha(vignetteAlpha);
		previewPage.wallpaperView.invalidate();
	}

	/**
	 * @param mode the selected wallpaper mode
	 */
	@Override
	public final void onStyleSelected(final int mode) {
		// relayout if the scrolling state has changed
		boolean wasScrolling = wallpaperSetter.isScrollingMode();
		wallpaperSetter.mode = mode;
		// The view is laid out again only when the scrolling state flips; switching between two
		// non-scrolling modes just stores the new mode.
		if (wasScrolling != wallpaperSetter.isScrollingMode()) {
			previewPage.relayoutContent();
		}
	}

	@Override
	public final void onStatusBarToggled(boolean withBar) {
		withStatusBar = withBar;
		// The bounds hint is redrawn so it reflects the new bar setting.
		previewPage.updateBoundsHint();
	}

	@Override
	public final void onSystemBarToggled2(boolean withBar) {
		withSystemBar = withBar;
		previewPage.updateBoundsHint();
	}

	@Override
	public final DialogFragment createDialog(int styleIndex) {
		return WallpaperDialogFragment.newInstance(styleIndex);
	}

	/** Saves the image after making sure the write external storage permission is granted. */
	private void requestStoragePermissionFor(final int requestCode) {
		// With the permission already granted, the save continues at once. Otherwise the same
		// request code is passed to requestPermissions, and onRequestPermissionsResult picks up
		// from there; with the permission granted, an unknown code does nothing.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			switch (requestCode) {
				case REQUEST_SAVE_IMAGE:
					sendSaveMessage(TARGET_SAVE_IMAGE);
					return;
				case REQUEST_SAVE_LOCK_SCREEN_IMAGE:
					sendSaveMessage(TARGET_LOCK_SCREEN);
					return;
				default:
					return;
			}
		}
		ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
	}

	/**
	 * Posts the message to save the wallpaper image, using up one try-out if in probation.
	 * @param target  what the saved image is for
	 */
	private void sendSaveMessage(final int target) {
		// The info dialog shown here is dismissed when the result handler gets the outcome.
		showInfoDialog();
		if (!isPremiumUser() && tryOutManager.isInProbation(TRY_OUT_KEY)) {
			// The snapshot is taken before consuming. If this try-out ends the probation,
			// checkTrialAndShow later sees inProbation true and the live state false, and takes
			// its trial-over path.
			inProbation = tryOutManager.isInProbation(TRY_OUT_KEY);
			tryOutManager.consumeTryOut(TRY_OUT_KEY);
		}
		// The target travels as the message object and is unboxed in MSG_SAVE_IMG.
		workHandler.sendMessage(Message.obtain(workHandler, MSG_SAVE_IMG, Integer.valueOf(target)));
	}

	/**
	 * Posts the message to set the wallpaper, using up one try-out if in probation.
	 * @param target  the screen to set
	 */
	private void sendSetWallpaperMessage(final int target) {
		// Mirrors sendSaveMessage: the dialog, then the try-out snapshot and consumption, then the
		// worker message.
		showInfoDialog();
		if (!isPremiumUser() && tryOutManager.isInProbation(TRY_OUT_KEY)) {
			inProbation = tryOutManager.isInProbation(TRY_OUT_KEY);
			tryOutManager.consumeTryOut(TRY_OUT_KEY);
		}
		workHandler.sendMessage(Message.obtain(workHandler, MSG_SET_WALLPAPER, Integer.valueOf(target)));
	}

	/** Returns whether the user is a premium user to the calling activity and finishes. */
	private void finishWithResult() {
		Intent intent = new Intent();
		// Tells the caller whether the user is premium when this screen closes.
		intent.putExtra("CommonExtraName_isPro", isPremiumUser());
		setResult(RESULT_OK, intent);
		finishWithAnim(500, 200);
	}

	/** Shows the sub fragment over the main page. */
	private void showSubFragment(Fragment frag, int anim) {
		fragmentContainer.setBackgroundColor(COLOR_OVERLAY_BLACK);
		addFragmentWithAnim(frag, R.id.fragment_container, KEY_SUB_FRAGMENT, anim);
	}

	/** Removes the sub fragment.
	 * @param fragment the sub fragment to remove. */
	private void replaceSubFragment(final Fragment fragment, final int anim) {
		// The main container is shown before the fragment is hidden and the overlay cleared, so
		// the preview is visible as the prompt leaves.
		previewPage.showMainContainer();
		hideFragment(fragment, anim);
		fragmentContainer.setBackgroundColor(Color.TRANSPARENT);
	}

	/** Removes the sub fragment by its tag. */
	private void hideSubFragment() {
		previewPage.showMainContainer();
		hideFragmentByTag(KEY_SUB_FRAGMENT, 0);
		fragmentContainer.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * Checks whether the try-outs are used up, otherwise shows the ad/upgrade prompt or the action done prompt.
	 * @param promptInfo  information to show user.
	 * @param requestCode code for notify the action done.
	 */
	private void checkTrialAndShow(final String promptInfo, final int requestCode) {
		// Has three outcomes. If the trial just ended, the menus are refreshed, since isPro has
		// changed, and an action-done prompt with the try-out code is shown, whose completion
		// opens the trial limit dialog. If an ad is due, the ads-or-upgrade page is shown.
		// Otherwise a plain action-done prompt is shown.
		DebugLog.info("CheckTrial", "checkTrialNumberToAction()...this.mIsInProbation ? " + inProbation + ", this.mTryOutManager.isInProbation() ? " + tryOutManager.isInProbation(TRY_OUT_KEY));
		// trial is over
		if (inProbation && !tryOutManager.isInProbation(TRY_OUT_KEY)) {
			inProbation = false;
			previewPage.refreshMenus();
			showFragmentById(promptInfo, REQUEST_SHOW_TRY_OUT_PROMPT);
			return;
		}

		if (shouldShowAds() && isAdDue()) {
			showSubFragment(AdsOrUpgradeFragment.newInstance(promptInfo), 0);
			return;
		}
		showFragmentById(promptInfo, requestCode);
	}

	/** Show action done prompt fragment */
	private void showFragmentById(final String promptInfo, final int requestCode) {
		showSubFragment(ActionDonePromptFragment.newInstance(promptInfo, requestCode), 0);
	}

	/**
	 * Callback interface for {@link ActionDonePromptFragment.PromptDoneListener}.
	 */
	@Override
	public final void onPromptDone(final int requestCode) {
		// A saved image or a set wallpaper moves the ad cycle on, and the try-out code leads to
		// the trial limit dialog.
		switch (requestCode) {
			case REQUEST_IMAGE_SAVED:
			case REQUEST_WALLPAPER_SET:
				hideSubFragment();
				advanceAdCycle();
				return;
			case REQUEST_SHOW_TRY_OUT_PROMPT:
				hideSubFragment();
				showDialogFragment2(new Dialogs.TrialLimitDialogFragment());
				return;
			default:
				hideSubFragment();
				return;
		}
	}

	@Override
	public final void onAction() {
		hideSubFragment();
		// Closes the sub fragment before starting the purchase flow.
		startPurchase();
	}

	/**
	 * Called when a sub fragment is dismissed; chains the first run prompts: layout style picker,
	 * quick view, scrolling settings, cropping and apply.
	 */
	@Override
	public final void show(final Fragment fragment, final int anim) {
		// Every branch removes the dismissed fragment first; some then show the next prompt, which
		// shows the order of the chain: picker, quick view, scrolling (only when the setter is
		// supported), crop, apply and then save.
		if (LayoutStylePickerFragment.class.isInstance(fragment)) {
			replaceSubFragment(fragment, 0);
			// When the quick view prompt was shown before, the chain stops at this step.
			if (!stylePromptShown) {
				stylePromptShown = true;
				// show exchange quick view prompt
				final int qvpH = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2;
				final DisplayMetrics dm = resources.getDisplayMetrics();
				final float itemNX = ImgLabelBtnBar.maxBtnCountForWidth(dm.widthPixels / dm.density) + 0.5f;
				// The pointer x is the centre of slot 2 when scrolling is supported, otherwise
				// slot 1. For example, 1080 px with n = 5 gives 1080 / 5.5 × 2 ≈ 393 px.
				showSubFragment(LayoutStyleExchangeFragment.newInstance(qvpH, dm.widthPixels / itemNX * (wallpaperSetter.isSupported() ? 2.0f : 1.0f)), 0);
				// record prompt shown
				workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_STYLE_PROMPT));
			}
			return;
		}
		if (LayoutStyleExchangeFragment.class.isInstance(fragment)) {
			replaceSubFragment(fragment, 0);
			if (wallpaperSetter.isSupported()) {
				if (!scrollPromptShown) {
					scrollPromptShown = true;
					// show scrolling settings prompt
					final int qvpH = resources.getDimensionPixelSize(R.dimen.footer_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2;
					final DisplayMetrics dm = resources.getDisplayMetrics();
					final float itemNX = ImgLabelBtnBar.maxBtnCountForWidth(dm.widthPixels / dm.density) + 0.5f;
					// The pointer x is half a slot, that is the centre of the first button; for
					// example, 1080 / 5.5 × 0.5 ≈ 98 px.
					showSubFragment(ScrollingSettingsTab.create(qvpH, dm.widthPixels / itemNX * 0.5f), 0);
					// record prompt shown
					workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_SCROLL_PROMPT));
				}
				return;
			}
			// show crop prompt
			showCropPrompt();
			return;
		}
		if (ScrollingSettingsTab.class.isInstance(fragment)) {
			replaceSubFragment(fragment, 0);
			// showCropPrompt checks its own flag, so the chain ends here when the crop prompt was
			// shown before.
			showCropPrompt();
			return;
		}
		if (CropWpFragment.class.isInstance(fragment)) {
			replaceSubFragment(fragment, 0);
			if (!applyPromptShown) {
				applyPromptShown = true;
				// show apply prompt
				showSubFragment(PointerTopPromptFragment.newInstance(
						REQUEST_APPLY_PROMPT,
						resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2,
						resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.x2wp_title_bar_btn_width)*0.5f,
						resources.getString(R.string.wp_setter_apply_prompt)
				), 0);
				// record prompt shown
				workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_APPLY_PROMPT));
			}
			return;
		}
		if (AdsOrUpgradeFragment.class.isInstance(fragment)) {
			replaceSubFragment(fragment, 0);
			// Closing the ads-or-upgrade page counts as one ad view.
			countAdView();
			return;
		}
		if (WallpaperBoundsFragment.class.isInstance(fragment)) {
			replaceSubFragment(fragment, anim);
			// Closing the bounds page also leaves the preview's edit mode.
			previewPage.exitEditMode();
			return;
		}
		if (WpStylesFragment.class.isInstance(fragment)) {
			replaceSubFragment(fragment, anim);
			// scrolling wallpapers need extra notes below Android 5.0
			String promptInfo = resources.getString(R.string.prompt_wp_scrolling_note)
					+ (isOldSdk() ? "\n\n" + resources.getString(R.string.prompt_wp_scrolling_note_4x) : "");
			// Shown every time the style page closes, with the extra note only below SDK 21.
			showMessageDialog(resources.getString(R.string.reminding), promptInfo);
			return;
		}
		// Any other sub fragment is just removed with the animation given.
		replaceSubFragment(fragment, anim);
	}

	private static boolean isOldSdk() {
		return Build.VERSION.SDK_INT < 21;
	}

	@Override
	public final String getYearLabel() { return resources.getString(R.string.year); }

	@Override
	public final void onBillingResultReady() {
		if (isPremiumUser()) {
			// After billing reports a premium user, the preview is refreshed.
			previewPage.refreshAfterAd();
		}
	}

	/**
	 * Ads are enabled when consent is personalized or not yet known.
	 */
	@Override
	public final boolean isEnabled() { return adConfig.isPersonalizedOrUnknown(); }

	@Override
	public final ConsentManager createAdConfig() {
		return AdsConsentManager.getInstance(context);
	}

	/** Shows the first run prompt, or the trial limit dialog once the try-outs are used up. */
	private void showFirstRunPrompts() {
		// On the first run the try-out prompt flag is recorded. Premium users go straight to the
		// picker prompt, while others first see how many try-outs are left, and closing that
		// prompt continues the chain in onPromptClosed.
		if (!firstRunDone) {
			firstRunDone = true;
			workHandler.sendMessage(Message.obtain(workHandler, MSG_RECORD_TRY_OUT_PROMPT));
			if (isPremiumUser()) {
				showStylePickerPrompt();
				return;
			}
			String msg2TryOutTimes = String.format(resources.getString(R.string.trial_prompt_msg_v0),
					Integer.valueOf(tryOutManager.getTryOutTimesLeft(TRY_OUT_KEY)));
			showDialogFragment2(Dialogs.PromptDialogFragment.newInstance(
					resources.getString(R.string.trial_prompt_title_v0), msg2TryOutTimes, "OK", REQUEST_SHOW_TRY_OUT_PROMPT));
			return;
		}
		// On later runs a non-premium user with no try-outs left sees the trial limit dialog after
		// each load.
		if (!isPremiumUser() && !tryOutManager.isInProbation(TRY_OUT_KEY)) {
			showDialogFragment2(new Dialogs.TrialLimitDialogFragment());
		}
	}

	private void onImageSaved() {
		dismissDialog();
		// Premium users get only a toast; others go through the trial, ad and done-prompt check.
		if (isPremiumUser()) {
			showToast(R.string.prompt_toast__image_saved, 0);
			return;
		}
		checkTrialAndShow(resources.getString(R.string.prompt_toast__image_saved), REQUEST_IMAGE_SAVED);
	}

	private void onWallpaperSet(boolean succeeded) {
		dismissDialog();
		// A failure shows a toast with the second duration argument and never touches the trial or
		// ad flow.
		if (succeeded) {
			if (isPremiumUser()) {
				showToast(R.string.prompt_toast__wallpaper_set, 0);
				return;
			}
			checkTrialAndShow(resources.getString(R.string.prompt_toast__wallpaper_set), REQUEST_WALLPAPER_SET);
			return;
		}
		showToast(R.string.prompt_toast__wallpaper_set_fail, 1);
	}

	@Override
	public final void onPremiumChanged() {
	}

	@Override
	public final int getRequestCode() { return 100; }

	@Override
	public final int getAdCount() { return 2; }

	/** @return the name used when saving the wallpaper image file */
	protected abstract String getImageFileName();

	/**
	 * A custom SharedPreferences wrapper to save and retrieve settings, such as background and
	 * prompt info.
	 */
	public static class WpPrefs extends PrefsStore {
		/** Keys for {@link #preferences}. */
		private static final String  // background settings
				BKG_COLOR_STYLE = "bkgColorStyle",
				BKG_MONO_COLOR  = "bkgMonoColor",
				BKG_LG_INDEX    = "bkgLgIndex",
				// last selected wp style
				LAST_WP_STYLE = "lastWpStyle",
			// prompt
			IS_TRY_OUT_PROMPT_SHOWN = "hasTryOutPromptShown",
			IS_PICKER_PROMPT_SHOWN = "hasImageWpLayoutStylePickerPromptShown",
			IS_STYLE_PROMPT_SHOWN = "hasImageWpLayoutStyleQuickViewPromptShown",
			IS_SCROLL_PROMPT_SHOWN = "hasScrollingSettingsPromptShown",
			IS_CROP_PROMPT_SHOWN = "hasCropPromptShown",
			IS_APPLY_PROMPT_SHOWN = "hasApplyPromptShown",
			IS_SAVE_PROMPT_SHOWN = "hasSaveWpImagePromptShown";

		/**
		 * Volatile together with the synchronized second check in getInstance, so only one
		 * instance is created even when threads race.
		 */
		private static volatile WpPrefs instance;

		public static WpPrefs getInstance(Context context) {
			// The first caller's context builds the store; later calls return that same instance
			// whatever context they pass.
			if (instance == null) {
				synchronized (WpPrefs.class) {
					if (instance == null) {
						instance = new WpPrefs(context, "Img2WpPrefs");
					}
				}
			}
			return instance;
		}

		private WpPrefs(Context context, String prefsName) { super(context, prefsName); }

		public final Background getBkgColorStyle() {
			// Style id 0 means a stored mono color, black by default, and 2 means a tinted
			// gradient by index. Any other non-zero id falls back to solid black.
			int bkgStyleId = preferences.getInt(BKG_COLOR_STYLE, 0);
			if (bkgStyleId != 0) {
				if (bkgStyleId != 2) {
					return ColorBkg.createSolid(Color.BLACK);
				}
				return ColorBkg.createTinted(preferences.getInt(BKG_LG_INDEX, 0));
			}
			return ColorBkg.createSolid(preferences.getInt(BKG_MONO_COLOR, Color.BLACK));
		}

		/**
		 * @return the last selected wallpaper style, 0 instead of 3
		 */
		public final int getLastWpStyle() {
			// -1 means no stored style; MSG_LOAD_IMAGE then picks one from the image's aspect
			// ratio.
			int index = preferences.getInt(LAST_WP_STYLE, -1);
			if (index == 3) {
				return 0;
			}
			return index;
		}

		// save new background style and last selected wp style
		public final void saveWpStyle(final int lastWpStyle, final Background bkgColorStyle) {
			final SharedPreferences.Editor editor = this.preferences.edit();
			editor.putInt(LAST_WP_STYLE, lastWpStyle);

			// Only color backgrounds are written. A mono spec stores id 0 and its color, and a
			// gradation stores id 2 and its index; any other background leaves the stored
			// background keys as they were.
			if (Background.isColor(bkgColorStyle)) {
				ColorStyle cs = ((ColorBkg) bkgColorStyle).colorSpec;
				if (ColorStyle.isMonochrome(cs)) {
					editor.putInt(BKG_COLOR_STYLE, 0);
					editor.putInt(BKG_MONO_COLOR, ((SolidColor) cs).color);
				} else if (ColorStyle.isGradation(cs)) {
					editor.putInt(BKG_COLOR_STYLE, 2);
					editor.putInt(BKG_LG_INDEX, ((IndexedGradient) cs).index);
				}
			}
			// commit() writes synchronously, which is why onPause calls this from a separate
			// thread.
			editor.commit();
		}

		/**
		 * Each flag defaults to false and is set by a record message on the worker thread.
		 */
		public final boolean isTryOutPromptShown() { return preferences.getBoolean(IS_TRY_OUT_PROMPT_SHOWN, false); }
		public final boolean isStylePickerPromptShown() { return preferences.getBoolean(IS_PICKER_PROMPT_SHOWN, false); }
		public final boolean isQuickViewPromptShown() { return preferences.getBoolean(IS_STYLE_PROMPT_SHOWN, false); }
		public final boolean isScrollingPromptShown() { return preferences.getBoolean(IS_SCROLL_PROMPT_SHOWN, false); }
		public final boolean isCropPromptShown() {return preferences.getBoolean(IS_CROP_PROMPT_SHOWN, false); }
		public final boolean isApplyPromptShown() { return preferences.getBoolean(IS_APPLY_PROMPT_SHOWN, false); }
		public final boolean isSavePromptShown() {return preferences.getBoolean(IS_SAVE_PROMPT_SHOWN, false); }
	}

	/**
	 * Selects the wallpaper style clicked in the quick selection list.
	 */
	final class StyleItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
			// A click on the style already selected changes nothing; otherwise the style is
			// selected and the menu title updated to its label.
			if (previewPage.wallpaperView.getSelectedWpStyleIndex() != position) {
				previewPage.wallpaperView.setSelectedWpStyleIndex(position);
				previewPage.menuPresenter.setTitle(previewPage.wallpaperView.getSelectedStyleLabel());
			}
		}
	}

	/**
	 * Runs on the worker thread: loads the image, saves or sets the wallpaper and records the
	 * shown prompts.
	 * @see WallpaperResultHandler
	 */
	final class ImageLoadHandler extends Handler {
		public ImageLoadHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			// Once the activity is finishing, queued work is dropped.
			if (isFinishing()) {
				return;
			}
			super.handleMessage(msg);
			final int what = msg.what;
			switch (what) {
				case MSG_LOAD_IMAGE: {
					// default wallpaper mode, 2 below Android 5.0
					final int defaultMode = isOldSdk() ? 2 : 0;
					// Non-pro users are always given mode 2; pro users get their stored mode, with
					// 2 below SDK 21 and 0 otherwise as the default.
					final int wallpaperMode = isPro() ? settingsPrefs.getWpStyleForScrollable(defaultMode) : 2;
					wallpaperSetter = WallpaperSetter.create(context, wallpaperMode);

					final Uri uri = (Uri) msg.obj;
					// When the URI resolves to a file path the file is decoded directly; otherwise
					// the content URI is decoded through the context.
					String imgPath = UriHelper.getFilePath(context, uri);
					sourceBitmap = null;
					DebugLog.info("CheckAction", "imgPath = " + imgPath);
					// load image
					final DisplayMetrics dm = resources.getDisplayMetrics();
					// The screen area gives the largest pixel count the decoder is asked for.
					final int maxNumOfPixels = dm.widthPixels * dm.heightPixels;
					// a fifth of the memory class, in pixels
					final int idealMaxPixels = Math.round(memoryClassMb * 0.2f * 1024.0f * 1024.0f / 4.0f);
					Bitmap bitmap;
					if (imgPath != null) {
						bitmap = BitmapDecoder.decodeFile(
								imgPath, idealMaxPixels, maxNumOfPixels, new Matrix()
						);
					} else {
						bitmap = BitmapDecoder.decodeUri(
								context, uri, idealMaxPixels, maxNumOfPixels, new Matrix()
						);
					}

					DebugLog.info("CheckAction", "bitmap = " + bitmap);
					if (bitmap != null) {
						DebugLog.info("CheckSize", "bitmap: " + bitmap.getWidth() + ", " + bitmap.getHeight());
						sourceBitmap = bitmap;
						// The vignette is prepared only if the preview's wallpaper view already
						// exists.
						if (previewPage.wallpaperView != null) {
							final WallpaperView view = previewPage.wallpaperView;
							view.vignetteBitmap = ColorFilterHelper.createVignetteBitmap(50);
							view.vignetteRect = new Rect(0, 0, view.vignetteBitmap.getWidth(), view.vignetteBitmap.getHeight());
						}
						// without a style from the last session, pick one by the image's aspect ratio
						if (wpStyleIndex == -1) {
							// For example, 4000×3000 gives 1.33, so style 1; 3000×4000 gives style
							// 2; a square image gives style 1.
							wpStyleIndex = sourceBitmap.getWidth() * 1.0f / sourceBitmap.getHeight() >= 1.0f ? 1 : 2;
						}
					}

					// show image
					resultHandler.sendMessage(Message.obtain(resultHandler, MSG_LOAD_BITMAP_FINISHED,
							Boolean.valueOf(sourceBitmap != null)));
					return;
				}

				case MSG_SET_WALLPAPER: {
					final int target = (Integer) msg.obj;
					// The result handler is passed in so that the outcome reaches the UI thread.
					wallpaperSetter.applyWallpaper(target, context, previewPage.wallpaperView, resultHandler);
					return;
				}

				case MSG_SAVE_IMG: {
					final int target = (Integer) msg.obj;
					SampledFile fileToShare = wallpaperSetter.saveWallpaperFile(
							target,
							context,
							previewPage.wallpaperView,
							getImageFileName()
					);
					// sampleSize serves as a status code here: 0 for no storage, 1 for success and
					// 2 for any other failure.
					switch (fileToShare.sampleSize) {
						case 0:// Out of storage
							resultHandler.sendMessage(Message.obtain(resultHandler, MSG_SAVE_FILE_FAIL));
							return;
						case 1:// Succeeded
							switch (target) {
								// On success the lock screen target is handed on for export, and
								// the save target is reported as saved.
								case TARGET_LOCK_SCREEN:
									resultHandler.sendMessage(Message.obtain(
											resultHandler, MSG_EXPORT_WALLPAPER_FILE, fileToShare.file)
									);
									return;
								case TARGET_SAVE_IMAGE:
									resultHandler.sendMessage(Message.obtain(
											resultHandler, MSG_IMAGE_SAVED, fileToShare.file)
									);
									return;
								default:
									return;
							}
						case 2:
							resultHandler.sendMessage(Message.obtain(resultHandler, MSG_SAVE_FILE_FAIL_2));
							return;
						default:
							return;
					}
				}

				case MSG_DELETE_WP_IMG:
					// Runs after the lock screen export returns, removing the file that was handed
					// over.
					WallpaperSetter.deleteWallpaperFile();
					resultHandler.sendMessage(Message.obtain(resultHandler, MSG_LOCK_SCREEN_DONE));
					return;

				case MSG_RECORD_TRY_OUT_PROMPT:
					// Each record message writes one flag, so the storage write stays off the UI
					// thread.
					promptPrefs.putBoolean(WpPrefs.IS_TRY_OUT_PROMPT_SHOWN);
					return;
				case MSG_RECORD_PICKER_PROMPT:
					promptPrefs.putBoolean(WpPrefs.IS_PICKER_PROMPT_SHOWN);
					return;
				case MSG_RECORD_STYLE_PROMPT:
					promptPrefs.putBoolean(WpPrefs.IS_STYLE_PROMPT_SHOWN);
					return;
				case MSG_RECORD_SCROLL_PROMPT:
					promptPrefs.putBoolean(WpPrefs.IS_SCROLL_PROMPT_SHOWN);
					return;
				case MSG_RECORD_CROP_PROMPT:
					promptPrefs.putBoolean(WpPrefs.IS_CROP_PROMPT_SHOWN);
					return;
				case MSG_RECORD_APPLY_PROMPT:
					promptPrefs.putBoolean(WpPrefs.IS_APPLY_PROMPT_SHOWN);
					return;
				case MSG_RECORD_SAVE_PROMPT:
					promptPrefs.putBoolean(WpPrefs.IS_SAVE_PROMPT_SHOWN);
					break;
				default:
					break;
			}
		}
	}

	/**
	 * A Handler which extends {@link WallpaperSetter.WallpaperResultHandler},
	 * handles the results of loading, setting and saving on the UI thread.
	 */
	final class WallpaperResultHandler extends WallpaperSetter.WallpaperResultHandler {
		@Override
		public final void handleMessage(Message msg) {
			// Once the activity is finishing, results are ignored.
			if (isFinishing()) {
				return;
			}
			// The superclass handling runs first, before the cases below.
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_WALLPAPER_SET:
					onWallpaperSet((Boolean) msg.obj);
					return;

				case MSG_LOAD_BITMAP_FINISHED:
					// Dismissing the dialog and showing the first-run prompts happen even when
					// decoding failed.
					if ((Boolean) msg.obj) {
						previewPage.setupWallpaperView();
					}
					dismissDialog();
					showFirstRunPrompts();
					return;

				case MSG_EXPORT_WALLPAPER_FILE:
					// Only a File object is exported.
					if (msg.obj != null && File.class.isInstance(msg.obj)) {
						wallpaperSetter.exportWallpaper(
								ImgToWpActivity.this,
								(File) msg.obj,
								REQUEST_SET_LOCK_SCREEN
						);
						return;
					}
					break;

				case MSG_IMAGE_SAVED:
					onImageSaved();
					return;
				case MSG_SAVE_FILE_FAIL:
					// No storage left leads to the save dialog rather than a toast.
					showSaveDialog();
					return;
				case MSG_SAVE_FILE_FAIL_2:
					dismissDialog();
					showToast(R.string.warning_toast__fail_to_save_image, 0);
					return;
				case MSG_LOCK_SCREEN_DONE:
					dismissDialog();
					advanceAdCycle();
					return;
				case MSG_SHOW_INSTALL_PROMPT_DIALOG:
					// This is the setter's failure message, as returned by getFailureWhat.
					showDialogFragment2(new PermissionDialogs.InstallPromptDialog());
					break;
				default:
					break;
			}
		}

		@Override
		public final int getSuccessWhat() {
			// The setter's success message, which this handler routes to onWallpaperSet.
			return MSG_WALLPAPER_SET;
		}

		@Override
		public final int getFailureWhat() {
			return MSG_SHOW_INSTALL_PROMPT_DIALOG;
		}
	}
}
