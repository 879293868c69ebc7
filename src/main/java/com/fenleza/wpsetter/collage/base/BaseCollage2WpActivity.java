/*
 * Abstract activity for building a collage grid and turning it into a wallpaper or a saved image.
 * A GridLayoutFragment is the main editor, and each option panel is added as a sub-fragment over a
 * dimmed container. The activity implements many fragment callback interfaces and routes them to
 * that editor. Slow work runs on NonUiHandler's background thread, and results come back to
 * UiHandler on the main thread by message code: for example, apply sends 100, which renders the
 * collage and replies 115 to show CollageToWallpaperFragment. Both handlers exist only after
 * setupDialogs, and most fields are filled in onBeforeDecode. Premium status and a try-out counter
 * together decide which features are open.
 */
package com.fenleza.wpsetter.collage.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.background.model.ColorBkg;
import com.fenleza.background.BackgroundParams;
import com.fenleza.clip.ui.RectClipFragment;
import com.fenleza.clip.ui.ShapeClipFragment;
import com.fenleza.crop.shape.ClipParams;
import com.fenleza.crop.shape.CropRegion;
import com.fenleza.crop.shape.PathShape;
import com.fenleza.crop.shape.ClipPickerListener;
import com.fenleza.crop.shape.ClipStyles;
import com.fenleza.color.picker.ColorPickerFragment;
import com.fenleza.color.widget.ColorStyleSelector;
import com.fenleza.common.activity.BaseShareActivity;
import com.fenleza.common.activity.ImagePickerActivity;
import com.fenleza.common.fragment.ActionDonePromptFragment;
import com.fenleza.common.fragment.AdsOrUpgradeFragment;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.fragment.FullPagePromptFragment;
import com.fenleza.common.fragment.WallpaperBoundsFragment;
import com.fenleza.common.storage.FontManager;
import com.fenleza.common.storage.ImageFolderManager;
import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.ui.DocPickerActivity;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs;
import com.fenleza.common.util.FileNames;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.common.widget.AspectRatio;
import com.fenleza.common.widget.ZoomLevel;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.PrefsStore;
import com.fenleza.common.widget.SampledFile;
import com.fenleza.filter.fragment.FilterFragment;
import com.fenleza.filter.widget.ColorMatrixParams;
import com.fenleza.frame.factory.FrameFactory;
import com.fenleza.wps.screenpicker.ScreenChooser;
import com.fenleza.wallpaper.WallpaperIntents;
import com.fenleza.editor.shape.TextItem;
import com.fenleza.addnew.AddNewSbItemFragment;
import com.fenleza.text.ui.DialogBoxFragment;
import com.fenleza.addnew.TextContentFragment;
import com.fenleza.upgrade.ui.UpgradeToProFragment;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wpsetter.collage.CollageToWallpaperFragment;
import com.fenleza.wpsetter.collage.GridLayoutFragment;
import com.fenleza.wpsetter.collage.prefs.CollagePrefs;
import com.fenleza.wpsetter.collage.options.PanelListener;
import com.fenleza.wpsetter.collage.options.SettingsReader;
import com.fenleza.wpsetter.setup.PermissionDialogs;
import com.fenleza.wpsetter.tab.WpStylesFragment;
import com.fenleza.wpsetter.widget.BitmapComposer;
import com.fenleza.common.widget.ExpiryChecker;
import com.fenleza.wpsetter.widget.WallpaperSetter;
import com.fenleza.wpsetter.widget.WallpaperPrefs;

import java.io.File;
import java.util.ArrayList;

/**
 * Collage grid to wallpaper main
 */
public abstract class BaseCollage2WpActivity

		extends BaseShareActivity

		implements
		AdSourceProvider, ColorPickerFragment.ColorPickerListener,
		ColorStyleSelector.OnStyleSelectListener, ColorStyleSelector.ColorStyleDialogFragment.StyleDialogHost,
		FullPagePromptFragment.ActionListener, ActionDonePromptFragment.PromptDoneListener,
		WallpaperBoundsFragment.ToggleListener,
		Dialogs.CancelConfirmationDialogFragment.CancelConfirmationListener,
		Dialogs.PromptDialogFragment.PromptListener,
		Dialogs.RemoveItemDialogFragment.RemoveItemListener,
		DialogLauncher,

		FilterFragment.Callbacks, FilterFragment.OnApplyListener,

		RectClipFragment.ClipHost,
		ShapeClipFragment.ClipProvider,
		ClipStyles.StyleSelectListener, ClipStyles.StylePickerDialog.StyleProvider,

		ClipPickerListener,

		DialogBoxFragment.Listener,
		AddNewSbItemFragment.OnCategorySelectedListener,
		TextContentFragment.FontCallback, TextContentFragment.FontProvider,

		ScreenChooser.OnScreenSelectedListener, ScreenChooser.ScreenChooserDialogFragment.ScreenChooserHost,

		WpStylesFragment.WpStyleListener,
		CollageToWallpaperFragment.WallpaperSource, CollageToWallpaperFragment.WallpaperActionListener,
		SettingsReader, PanelListener,
		BitmapComposer {

	/**
	 * Lazily created singleton over the preference file "Collage2WpPrefs", with double-checked
	 * locking on a volatile field. The Context of the first caller is the one kept. It records
	 * whether the first-launch try-out prompt has been shown; NonUiHandler writes that flag with
	 * code 202.
	 */
	public static class TryOutPromptPrefs extends PrefsStore {
		private static volatile TryOutPromptPrefs INSTANCE;
		public static TryOutPromptPrefs getInstance(Context context) {
			if (INSTANCE == null) {
				synchronized (TryOutPromptPrefs.class) {
					if (INSTANCE == null) {
						INSTANCE = new TryOutPromptPrefs(context, "Collage2WpPrefs");
					}
				}
			}
			return INSTANCE;
		}

		private TryOutPromptPrefs(Context context, String fileName) {
			super(context, fileName);
		}

		public final boolean isTryOutPromptShown() {
			// Reads false until the key is first written, so a fresh install gets the prompt once.
			return preferences.getBoolean("hasTryOutPromptShown", false);
		}
	}

	@Override
	public final int getAdCount() { return 2; }

	/**
	 * Created lazily in onRightButtonClicked. getScreenAdapter and getScreenItemClickListener
	 * dereference it, so they rely on the chooser dialog having been opened through that method.
	 */
	private ScreenChooser listAdapterHelper = null;

	private static final String RT_FRAGMENT_TAG = "Clg2WpTag";

	/**
	 * Passed to ImagePickerActivity.createPickIntent whenever an image is picked through
	 * showCollageFragment.
	 */
	protected abstract String getFragmentTag();

	/**
	 * Both are null until setupDialogs runs; any message sent earlier would dereference null.
	 */
	private UiHandler     uiHandler    = null;
	private NonUiHandler  nonUiHandler = null;

	/**
	 * Runs on the thread that creates it, the main thread from setupDialogs. The what codes are
	 * private to this handler: 105 here is not the same message as 105 in NonUiHandler, so each
	 * code must be sent to the right handler.
	 */
	final class UiHandler extends WallpaperSetter.WallpaperResultHandler {
		/**
		 * Success and failure codes given to the base result handler. This switch reads msg.obj of
		 * 110 as a Boolean and answers 111 with the install prompt.
		 */
		@Override
		public final int getSuccessWhat() {
			return 110;
		}

		@Override
		public final int getFailureWhat() {
			return 111;
		}

		@Override
		public final void handleMessage(Message msg) {
			// Dropping messages once the activity is finishing keeps dialogs and fragment changes
			// off a closing screen.
			if (isFinishing()) return;
			super.handleMessage(msg);
			switch (msg.what) {
				// Sent by NonUiHandler 106 when saving returns sampleSize 0.
				case 105: {
					showStoragePermissionPrompt();
				}
				break;

				// Sent by NonUiHandler 106 when saving returns sampleSize 2: the progress dialog
				// closes and a failure toast shows.
				case 106: {
					dismissDialog();
					showToast(com.fenleza.wps.R.string.warning_toast__fail_to_save_image, 0);
				}
				break;

				// Sent after saveFontsFolder has stored the folder path and reloaded user fonts.
				case 107: {
					DebugLog.verbose("CheckPick", "in UiHandler...ON_FONTS_FOLDER_SAVED");
					onFontsFolderSaved();
				}
				break;

				case 110: {
					// msg.obj must be a Boolean here; a null obj would throw while unboxing.
					boolean success = (Boolean) msg.obj;
					onWallpaperSet(success);
				}
				break;
				case 111: {
					showDialogFragment2(new PermissionDialogs.InstallPromptDialog());
				}
				break;
				case 112: {
					// Group 1 saves end here. The isInstance test skips a null or non-File obj,
					// and the file is handed to exportWallpaper with 200.
					if (msg.obj != null && File.class.isInstance(msg.obj)) {
						layoutManager.exportWallpaper(BaseCollage2WpActivity.this, (File) msg.obj, 200);
					}
				}
				break;
				// Group 2 saves end here, which shows the image-saved toast or prompt.
				case 113: {
					onImageSaved();
				}
				break;
				case 114: {
					// Follows NonUiHandler 104, which deleted the wallpaper file after the
					// request-200 activity returned.
					dismissDialog();
					onTaskCompleted();
				}
				break;
				case 115: {
					// Follows onActionRequested, so collageBitmap is already rendered when the
					// fragment that shows it is added.
					dismissDialog();
					showCollageToWallpaper();
				}
				break;
				default:
					break;
			}
		}//END: handleMessage(Message msg)
	}//END: class UiHandler

	/**
	 * Bound to the HandlerThread looper made in setupDialogs. It does disk, font and rendering
	 * work, then replies to uiHandler with that handler's own codes.
	 */
	final class NonUiHandler extends Handler {
		public NonUiHandler(Looper looper) {
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg) {
			// While finishing, only 105 still runs, so the settings save queued in onPause is not
			// lost when the activity closes.
			if (isFinishing() && msg.what != 105) return;
			super.handleMessage(msg);
			switch (msg.what) {
				case 100: {
					// Posted by onApplyRequested with obj 0.
					onActionRequested((Integer) msg.obj);
				}
				break;
				case 102: {
					DebugLog.verbose("CheckPick", "in NonUiHandler...SAVE_FONTS_FOLDER");
					saveFontsFolder(msg.obj);
				}
				break;

				case 104: {
					// The UI reply 114 is sent after the delete, whatever its outcome.
					WallpaperSetter.deleteWallpaperFile();
					uiHandler.sendMessage(Message.obtain(uiHandler, 114));
				}
				break;
				case 105: {
					// Persists the wallpaper style mode and both bar toggles; settingsWidget is
					// null until onBeforeDecode.
					if (settingsWidget != null) {
						settingsWidget.saveSettings(
								layoutManager.mode,
								showStatusBar,
								showNavBar
						);
					}
				}
				break;

				case 106: {
					// obj is the group from onSaveRequested, 1 or 2. sampleSize 0 asks for the
					// save prompt (UI 105), 1 means saved and is routed by group, 2 means failure
					// (UI 106). Any other value sends no reply.
					int group = (Integer) msg.obj;
					SampledFile wpResult = saveWallpaperFile(group);
					switch (wpResult.sampleSize) {
						case 0: {
							uiHandler.sendMessage(Message.obtain(uiHandler, 105));
						}
						break;
						case 1: {
							// Group 2 comes from the left button (permission request 200) and
							// becomes UI 113. Group 1 comes from lock-screen apply (request 201)
							// and becomes UI 112, which exports the file.
							switch (group) {
								case 1: {
									uiHandler.sendMessage(Message.obtain(uiHandler, 112, wpResult.file));
								}
								break;
								case 2: {
									uiHandler.sendMessage(Message.obtain(uiHandler, 113, wpResult.file));
								}
								break;
								default:
									break;
							}
						}
						break;
						case 2: {
							uiHandler.sendMessage(Message.obtain(uiHandler, 106));
						}
						break;
						default:
							break;
					}
				}
				break;

				case 200: {
					// obj is the screen, 0 or 1. uiHandler is handed over, and its success and
					// failure codes are 110 and 111.
					int screen = (Integer) msg.obj;
					layoutManager.applyWallpaper(screen, context, BaseCollage2WpActivity.this, uiHandler);
				}
				break;
				case 202: {
					// Persists the prompt-shown flag off the main thread; onDecodeFinished has
					// already set the in-memory flag.
					tryOutPrefs.putBoolean("hasTryOutPromptShown");
				}
				break;
				default:
					break;
			}//END: switch (msg.what) {
		}//END: public final void handleMessage(Message msg) {
	}

	/**
	 * Chooses the area scaling in updateBitmapSize. Nothing in this class reassigns it.
	 */
	private int sizeMode = 0;

	@Override
	public final void onActionClick(int requestCode, Fragment fragment) {
		// Codes other than 200 only close the given fragment, using transition 200. Code 200 comes
		// from the apply button of the lock-screen info page opened in onScreenSelected.
		if (requestCode != 200) {
			replaceSubFragment(fragment, 200);
			return;
		}
		replaceSubFragment(fragment, 0);
		// When a file provider is needed and no lock-screen target exists, the lock screen is
		// applied directly with no storage permission. Otherwise permission request 201 leads to
		// onSaveRequested(1) and then to exportWallpaper.
		if (WallpaperIntents.needsFileProvider() && !layoutManager.wallpaperSaver.hasLockScreenTarget()) {
			applyWallpaper(1);
			return;
		}
		requestStoragePermission(201);
	}

	@Override
	public final void onPromptClosed(int requestCode) {
		// Only logs; closing the prompt needs no other action.
		if (requestCode == 201) {
			DebugLog.info("CheckPrompt", "RequestCodes.SHOW_TRY_OUT_PROMPT");
		}
	}

	@Override
	public final void onScreenSelected(int screen) {
		switch (screen) {
			case 0:
				// The home screen needs no info page and is applied immediately.
				applyWallpaper(0);
				return;
			case 1:
				// The lock screen first shows an info page, with different text below API 24 and
				// from 24 on. Its apply button returns with request code 200 to
				// onActionClick.
				showDialogFragment(
						FullPagePromptFragment.newInstance(
								200,
								resources.getString(com.fenleza.wps.R.string.lock_screen),
								resources.getString(Build.VERSION.SDK_INT < 24
										? com.fenleza.wps.R.string.lock_screen_info_sdk23
										: com.fenleza.wps.R.string.lock_screen_info_sdk24),
								resources.getString(com.fenleza.wps.R.string.apply)
						),
						100
				);
				break;
			default:
				break;
		}
	}

	@Override
	public final BaseAdapter getScreenAdapter(Context context) {
		return listAdapterHelper.createAdapter(context);
	}

	@Override
	public final AdapterView.OnItemClickListener getScreenItemClickListener() {
		// Uses the chooser built in onRightButtonClicked, with this activity as the selection
		// listener.
		return listAdapterHelper.createItemClickListener((ScreenChooser.OnScreenSelectedListener) this);
	}

	@Override
	public final void setupViews() {
		// Removes any fragments still registered under the three tags this activity adds, before
		// new ones are added.
		removeFragments(new String[]{"MainFragment", "SubFragment", RT_FRAGMENT_TAG});
	}

	@Override
	public final void setupListeners() {
		super.setupListeners();
		// Feature 1 is Window.FEATURE_NO_TITLE. The framework requires it before content is set,
		// and content is set in setupAdapter.
		requestWindowFeature(1);
	}

	@Override
	public final void setupAdapter() {
		setContentView(com.fenleza.wps.R.layout.activity_collage);
		// This container is dimmed by showDialogFragment and cleared again by clearSubFragment and
		// replaceSubFragment.
		fragmentContainer = findViewById(com.fenleza.wps.R.id.fragment_container);
	}

	@Override
	public final void setupDialogs() {
		uiHandler = new UiHandler();
		// The thread is never stopped directly; releaseResources quits its looper through
		// nonUiHandler.
		HandlerThread handlerThread = new HandlerThread("BaseCollageActivity");
		handlerThread.start();
		nonUiHandler = new NonUiHandler(handlerThread.getLooper());
	}

	@Override
	public final void setupFooter() {
		// Almost every callback delegates to this fragment, so it must exist before any of them
		// fire.
		mainFragment = new GridLayoutFragment();
		addFragment(this.mainFragment, com.fenleza.wps.R.id.main_container, "MainFragment");
	}

	@Override
	public final void onBeforeDecode() {
		tryOutManager = CollagePrefs.getInstance(this.context);
		// Cached trial state. checkTrialAndShow compares it with the live value to notice that the
		// last try-out has just been used.
		isInProbation = tryOutManager.isInProbation("fullFunctionsTryOutTimesV0");

		colorPickerHelper  = new ColorStyleSelector();
		this.clipShapeHelper = new ClipStyles();

		selectedIndex     = 0;

		// Init bkg type for start-up b4 decoding
		bkgMode = 1;

		// Both are reference-counted acquisitions, given back in releaseResources.
		fontManager = FontManager.acquire(context);
		fontCache   = ImageFolderManager.acquire(context);

		tryOutPrefs = TryOutPromptPrefs.getInstance(context);
		isTryOutPromptShown = tryOutPrefs.isTryOutPromptShown();

		settingsWidget = WallpaperPrefs.getInstance(context);
		showStatusBar = settingsWidget.isWithStatusBar();
		showNavBar = settingsWidget.isWithSystemBar();
		// Below API 21 the default mode is 2, from API 21 on it is 0. Without enabled settings the
		// stored style is ignored and mode is 2: for example, an API 19 premium user gets
		// getWpStyleForScrollable(2), while a user with no premium and no try-outs gets 2.
		boolean ignoreQuirksBorder = (Build.VERSION.SDK_INT >= 21) ? false : true;
		int mode;
		if (ignoreQuirksBorder) {
			mode = 2;
		} else {
			mode = 0;
		}
		if (isSettingEnabled()) {
			mode = settingsWidget.getWpStyleForScrollable(mode);
		} else {
			mode = 2;
		}
		layoutManager = WallpaperSetter.create(context, mode);

		// Passed to CollageToWallpaperFragment when it is created.
		isPhoneLayout = ScreenUtil.hasNavigationBar(this.context);
	}

	@Override
	public final void onDecodeStart() {
		this.mainFragment.initViews();
	}

	@Override
	public final void decodeInBackground() {
		// Only hands the base's loader to the fragment; no decoding happens here.
		mainFragment.setBitmapLoader(bitmapLoader);
	}

	@Override
	public final void onDecodeFinished() {
		mainFragment.showViews();

		// The flag is set in memory at once and persisted with 202, so the prompt shows only on
		// the first decode. Non-premium users see the trial prompt, with request 201.
		if (!isTryOutPromptShown) {
			isTryOutPromptShown = true;

			//save has prompt shown
			nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 202));

			// Display Try Out prompt dialog
			if (!isPremiumUser()) {
				String msg = resources.getString(com.fenleza.wps.R.string.trial_prompt_msg_v0);
				// The format placeholder is filled with the try-out limit stored under the same
				// key.
				msg = String.format(msg, Integer.valueOf(tryOutManager.getLimit("fullFunctionsTryOutTimesV0")));
				showDialogFragment2(
						Dialogs.PromptDialogFragment.newInstance(
								resources.getString(com.fenleza.wps.R.string.trial_prompt_title_v0),
								msg,
								"OK",
								201
						)
				);
			}
		} else {//No need to prompt Try Out dialog
			// On later launches, a non-premium user with no try-outs left gets the trial-limit
			// dialog instead.
			if (!isPremiumUser() && !tryOutManager.isInProbation("fullFunctionsTryOutTimesV0")) {
				showDialogFragment2(new Dialogs.TrialLimitDialogFragment());
			}
		}
	}//END: onDecodeFinished()

	@Override
	public void onPause() {
		// Queued before super.onPause; NonUiHandler lets 105 through even while finishing.
		this.nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 105));
		super.onPause();
	}

	@Override
	public final void releaseResources() {
		if (nonUiHandler != null) {
			if (nonUiHandler.getLooper() != null) {
				// Looper.quit discards messages still queued, and later sends to nonUiHandler are
				// not delivered.
				nonUiHandler.getLooper().quit();
			}
		}
		FontManager manager = fontManager;
		if (manager != null) {
			synchronized (ImageFolderManager.class) {
				// Each acquire is matched by one decrement here; the last holder clears all four
				// font lists and drops the stored Context.
				manager.refCount--;
				if (manager.refCount == 0) {
					if (manager.fontTypefaces != null) {
						manager.fontTypefaces.clear();
					}
					if (manager.fontNames != null) {
						manager.fontNames.clear();
					}
					if (manager.userTypefaces != null) {
						manager.userTypefaces.clear();
					}
					if (manager.userFontNames != null) {
						manager.userFontNames.clear();
					}
					manager.context = null;
				}
			}
		}
		if (fontCache != null) {
			fontCache.release2();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// Request 200 deletes the wallpaper file whatever the result code, through 104 and then UI
		// 114. Other requests act only on RESULT_OK.
		if (requestCode == 200) {
			nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 104));
			return;
		}
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 105: {
					if (result != null) {
						String docPath = result.getStringExtra("DocFilePathPicked");
						if (docPath != null) {
							showInfoDialog();
							//saving font path
							Fragment f = getSupportFragmentManager().findFragmentByTag("SubFragment");
							if (f != null && TextContentFragment.class.isInstance(f)) {
								((TextContentFragment) f).fontListView.setAdapter(null);
							}
							nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 102, docPath));
						}
					}
				}
				break;

				case 108: {
					if (result != null) {
						Uri uri = (Uri) result.getParcelableExtra("android.intent.extra.STREAM");
						if (uri != null) {
							showInfoDialog();
							String uriString = uri.toString();
							// The current grid frame's name is treated as the URI of the image
							// being replaced.
							String oldUri = mainFragment.getCurrentGridsFrame().name;
							ImageLoadQueue queue = bitmapLoader;
							synchronized (queue.lock) {
								// Under the queue lock, a URI already queued is added again, the
								// old one removed, and the listener told at once. A new URI is
								// loaded by an ImgWorker thread, which ends in onImageLoaded.
								if (queue.uriStrings.contains(uriString)) {
									queue.uriStrings.add(uriString);
									queue.removeUri(oldUri);
									if (queue.listener != null) {
										queue.listener.onImageLoaded(uriString);
									}
								} else {
									new Thread(new ImageLoadQueue.ImgWorker(queue, uriString, oldUri)).start();
								}
							}
						}
					}
				}
				break;

				case 109: {
					if (result != null) {
						Uri uri = (Uri) result.getParcelableExtra("android.intent.extra.STREAM");
						String path = null;
						if (uri != null) {
							path = uri.getPath();
						}
						if (path != null) {
							showInfoDialog();

							// Memory size times 0.03, at 262144 pixels per megabyte: a size of 64
							// gives 64 × 0.03 × 262144 = 503316.
							int widthToMaintain = (int) (memoryInfo.size * 0.03F * 262144.0F);
							mainFragment.addSbItem(path, widthToMaintain);
						}
					}
				}
				break;

				case 110: {
					if (result != null) {
						Uri uri = (Uri) result.getParcelableExtra("android.intent.extra.STREAM");
						if (uri != null) {
							showInfoDialog();
							String uriString = uri.toString();
							ImageLoadQueue queue = bitmapLoader;
							synchronized (queue.lock) {
								// Same pattern as request 108 but without removing an old URI.
								// Results arrive in onThumbnailLoaded.
								if (queue.uriStrings.contains(uriString)) {
									queue.uriStrings.add(uriString);
									if (queue.listener != null) {
										queue.listener.onThumbnailLoaded(uriString);
									}
								} else {
									new Thread(new ImageLoadQueue.ThumbWorker(queue, uriString)).start();
								}
							}
						}
					}
				}
				break;
				default: break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		Fragment f      = getSupportFragmentManager().findFragmentByTag(RT_FRAGMENT_TAG);
		Fragment subFrg = getSupportFragmentManager().findFragmentByTag("SubFragment");
		// While the wallpaper preview is shown, an open sub-fragment gets the back press first,
		// and the preview only when nothing is stacked over it.
		if (f != null && CollageToWallpaperFragment.class.isInstance(f)) {
			if (subFrg != null) {
				if (BaseBackToCloseFragment.class.isInstance(subFrg)) {
					((BaseBackToCloseFragment) subFrg).onBackPressed();
				} else if (ActionDonePromptFragment.class.isInstance(subFrg)) {
					((ActionDonePromptFragment) subFrg).dismissPrompt();
				} else {
					clearSubFragment(0);
				}
			} else {
				((CollageToWallpaperFragment) f).onBackPressed();
			}
		} else if (subFrg != null) {
			if (BaseBackToCloseFragment.class.isInstance(subFrg)) {
				((BaseBackToCloseFragment) subFrg).onBackPressed();
			} else {
				clearSubFragment(0);
			}
		} else {
			// With no preview and no sub-fragment, the editor handles back.
			if (mainFragment != null) {
				mainFragment.onBackPressed();
			}
		}
	}

	@Override
	public final void onCategorySelected(int itemType) {
		// Type 0 picks an image with request 110, added through onThumbnailLoaded. Type 1 opens
		// the text editor with request 111, which onFontSelected turns into addText. Type 6 lists
		// dialog-box types. Other types only close the panel.
		clearSubFragment(0);
		switch (itemType) {
			case 0:
				showCollageFragment(110);
				return;
			case 1:
				mainFragment.prepareNewText();
				showFontFragment("", TextItem.TextBlock.getDefaultAlign(), TextItem.TextBlock.getDefaultTypeface(), 111);
				return;
			case 6:
				showDialogFragment(
						DialogBoxFragment.newInstance(
								resources.getString(com.fenleza.wps.R.string.dialog_box),
								new int[]{16, 100, 101, 102, 104, 103, 105}
						),
						0
				);
				return;
			default:
				break;
		}
	}

	@Override
	public final void onPickerTabSelected(int type) {
		showDialogFragment2(ColorStyleSelector.ColorStyleDialogFragment.newInstance(type));
	}

	@Override
	public final void onColorConfirmed(int newColor) {
		mainFragment.applyColor(newColor);
	}

	@Override
	public final void onStyleSelected2(int index) {
		Fragment f = getSupportFragmentManager().findFragmentByTag("SubFragment");
		if (f != null) {
			// Only switches tabs when the open sub-fragment is the color picker; otherwise it does
			// nothing.
			if (ColorPickerFragment.class.isInstance(f)) {
				((ColorPickerFragment) f).switchTab(index);
			}
		}
	}

	@Override
	public final BaseAdapter createAdapter(int directType, Context context) {
		return colorPickerHelper.getStyleAdapter(directType, context);
	}

	@Override
	public final AdapterView.OnItemClickListener getItemClickListener3() {
		return colorPickerHelper.getItemClickListener(this);
	}

	// COMMON ACTIONS

	@Override
	public final boolean isFunctionsUsable() {
		// Premium only, unlike isSettingEnabled, which also counts remaining try-outs.
		return isPremiumUser();
	}

	@Override
	public final boolean isSettingEnabled() {
		// Premium users, or users with try-outs left.
		if (isPremiumUser()) {
			return true;
		} else {
			return tryOutManager.isInProbation("fullFunctionsTryOutTimesV0");
		}
	}

	@Override
	public final int getSettingValue()   { return bitmapLoader.getBitmapCount(); }

	@Override
	public final int getSettingIndex() { return selectedIndex; }

	/**
	 * pageMode stays 1; nothing in this class reassigns it.
	 */
	@Override
	public final int getSettingLevel() { return pageMode; }

	@Override
	public final BackgroundParams getColorOptions() {
		// A new object on each call: frame 200 with order 100 over a solid color of -1, which is
		// white in ARGB.
		com.fenleza.shape.PathShape frameStyle = FrameFactory.createFrame(200);
		frameStyle.order = 100;
		return new BackgroundParams(new ZoomLevel(), ColorBkg.createSolid(-1), frameStyle);
	}

	@Override
	public final void onApplyRequested() {
		showInfoDialog();
		// Rendering runs on the background thread (100); the main thread then shows the preview
		// (115).
		nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 100, Integer.valueOf(0)));
	}

	@Override
	public final void onFontChanged(String text, int color, Typeface typeface) {
		// Request 102 makes onFontSelected update the existing text rather than add new text.
		showFontFragment(text, color, typeface, 102);
	}

	@Override
	public final void onResetRequested() {
		// Request 108 replaces the selected grid's image when the pick returns.
		showCollageFragment(108);
	}

	@Override
	public final void onUndoRequested() {
		// Request 109 adds the picked file through addSbItem when it returns.
		showCollageFragment(109);
	}

	@Override
	public final void onTypeChanged(int mode) {
		// 0 opens the rectangle clip in embed mode, 1 the shape clip; the 100 goes into
		// showDialogFragment's transition argument.
		switch (mode) {
			case 0:
				showEmbedFragment(100);
				return;
			case 1:
				showFontStyleFragment(100);
				break;
			default:
				break;
		}
	}

	// FRAME: on start any frame action

	@Override
	public final void onOptionsShown() {
		// Rectangle clip without embed or lock; premium status decides which options it offers.
		showDialogFragment(
				RectClipFragment.newInstance(
						false,
						false,
						isPremiumUser()
				),
				100
		);
	}

	@Override
	public final void onCancelRequested() {
		// The choice returns through CancelConfirmationListener.
		showDialogFragment2(new Dialogs.CancelConfirmationDialogFragment());
	}

	@Override
	public final void onRedoRequested() {
		// The choice returns through RemoveItemListener.
		showDialogFragment2(new Dialogs.RemoveItemDialogFragment());
	}

	public final void onEmbedFailed() {
		showMessageDialog(
				resources.getString(com.fenleza.wps.R.string.dialog_title__fail_to_embed_into_grid),
				resources.getString(com.fenleza.wps.R.string.dialog_message__fail_to_embed_into_grid)
		);
	}

	/**
	 * A null typeface passes -1 for both font indexes. requestCode travels through the fragment
	 * back to onFontSelected.
	 */
	private void showFontFragment(String txt, int curTextColor, Typeface oldTypeface, int requestCode) {
		showDialogFragment(
				TextContentFragment.newInstance(
						txt,
						curTextColor,
						oldTypeface == null ? -1 : fontManager.indexOfFont(oldTypeface),
						oldTypeface == null ? -1 : fontManager.indexOfUserFont(oldTypeface),
						requestCode,
						isPremiumUser()
				),
				100
		);
	}

	private void showCollageFragment(int requestCode) {
		// The picked result returns to onActivityResult under requestCode.
		startActivityWithAnim(ImagePickerActivity.createPickIntent(getFragmentTag(), isPremiumUser()), requestCode);
	}

	private void showEmbedFragment(int requestCode) {
		// The int given here is used as showDialogFragment's transition.
		showDialogFragment(RectClipFragment.newInstance(true, true, isPremiumUser()), requestCode);
	}

	private void showFontStyleFragment(int requestCode) {
		showDialogFragment(ShapeClipFragment.newInstance(isPremiumUser()), requestCode);
	}

	@Override
	public final Bitmap getBitmap() {
		return mainFragment.getCurrentBitmap();
	}

	@Override
	public final Rect getBitmapRect() {
		return mainFragment.getImageBounds();
	}

	@Override
	public final ColorMatrixParams getColorParams() {
		return mainFragment.getFilterSettings();
	}

	@Override
	public final void onApply(int filterType, ColorMatrixParams settings, int value) {
		mainFragment.applyFilter(filterType, settings, value);
	}

	@Override
	public final void onTypeChosen(int clipType) {
		showDialogFragment2(ClipStyles.StylePickerDialog.newInstance(clipType));
	}

	@Override
	public final BaseAdapter createClipTypeAdapter(int selectedType, Context context) {
		// Only ids 0 and 1 are offered, although a label for 2 is also built. Labels are built
		// once and cached on the shared helper.
		int[] types = {0, 1};
		ClipStyles selector = clipShapeHelper;
		SparseArray<String> labels;
		if (selector.styleNames != null) {
			labels = selector.styleNames;
		} else {
			Resources res = context.getResources();
			labels = new SparseArray<>();
			labels.put(0, res.getString(com.fenleza.wps.R.string.rect));
			labels.put(1, res.getString(com.fenleza.wps.R.string.clip_shape));
			labels.put(2, res.getString(com.fenleza.wps.R.string.clip_free));
		}
		selector.styleNames = labels;
		selector.styleIds = types;
		selector.selectedStyle = selectedType;
		String[] names = new String[selector.styleIds.length];
		for (int i = 0; i < selector.styleIds.length; i++) {
			names[i] = selector.styleNames.get(selector.styleIds[i]);
		}
		ClipStyles.StyleAdapter adapter = new ClipStyles.StyleAdapter(selector.styleIds, names, context);
		// selectedType is used directly as a list position; this holds because ids 0 and 1 sit at
		// positions 0 and 1.
		adapter.selectedIndex = selector.selectedStyle;
		return adapter;
	}

	@Override
	public final AdapterView.OnItemClickListener getClipTypeItemClickListener() {
		ClipStyles selector = clipShapeHelper;
		// One listener is created and reused; its target is set to this activity on every call.
		selector.itemClickListener = selector.itemClickListener != null
				? selector.itemClickListener
				: selector.new StyleItemClickListener(this);
		selector.itemClickListener.listener = this;
		return selector.itemClickListener;
	}

	@Override
	public final void onClipTypeSelected(int clipType) {
		// Same choice as onTypeChanged but with transition 0.
		switch (clipType) {
			case 0:
				showEmbedFragment(0);
				return;
			case 1:
				showFontStyleFragment(0);
				break;
			default:
				break;
		}
	}

	@Override
	public final void onShapeChosen(CropRegion clipResult) {
		mainFragment.applyClip(clipResult);
	}

	@Override
	public final void onFontSelected(String text, int color, Typeface typeface, int requestCode) {
		// 111 adds new text, 102 edits the current text, and any other code is ignored.
		if (requestCode == 111) {
			mainFragment.addText(text, color, typeface);
			return;
		}
		if (requestCode == 102) {
			mainFragment.updateText(text, color, typeface);
		}
	}

	@Override
	public final void onPickFolder() {
		// "NoData" means no folder was ever saved. A saved path that no longer exists or is not a
		// directory also falls back to the external storage root.
		String rootPath = fontManager.prefs.getString("FontsDirPath", "NoData");
		if (rootPath.equals("NoData")) {
			rootPath = null;
		} else {
			File rootFolder = new File(rootPath);
			if (!rootFolder.exists() || !rootFolder.isDirectory()) {
				rootPath = null;
			}
		}
		if (rootPath != null) {
			File rootFolder = new File(rootPath);
			if (!rootFolder.exists()) {
				rootPath = null;
			}
		}
		final String rootPath2 = (rootPath != null) ? rootPath : Environment.getExternalStorageDirectory().getPath();
		int[] quirks = {100, 101};
		DocPickerActivity.launch(this, rootPath2, quirks);
	}

	@Override
	public final FontManager getFontManager() { return fontManager; }

	@Override
	public final void onAction() {
		// Closes the open panel before starting the purchase flow.
		clearSubFragment(0);
		startPurchase();
	}

	@Override
	public final String getYearLabel() {
		return resources.getString(com.fenleza.wps.R.string.year);
	}

	@Override
	public final void onPromptDone(int actionType) {
		// 100 and 101 are the saved and wallpaper-set prompts from checkTrialAndShow, and they
		// advance the ad cycle. 102 means the trial just ran out, so the limit dialog follows.
		// Everything else only closes the panel.
		switch (actionType) {
			case 100:
			case 101:
				clearSubFragment(0);
				onTaskCompleted();
				return;
			case 102:
				clearSubFragment(0);
				showDialogFragment2(new Dialogs.TrialLimitDialogFragment());
				return;
			default:
				clearSubFragment(0);
				return;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case 200: {
				// 0 is PERMISSION_GRANTED. 200 saves as group 2, 201 as group 1. A denial does
				// nothing.
				if (grantResults.length > 0 && grantResults[0] == 0) {
					onSaveRequested(2);
				}
			}
			break;
			case 201: {
				if (grantResults.length > 0 && grantResults[0] == 0) {
					onSaveRequested(1);
				}
			}
			break;
			default:
				break;
		}
	}

	private void onSaveRequested(int requestCode) {
		showInfoDialog();
		// isInProbation is read before consuming, so it stays true. If this used the last try-out,
		// the live value turns false and checkTrialAndShow later disables Pro functions.
		if (!isPremiumUser() && tryOutManager.isInProbation("fullFunctionsTryOutTimesV0")) {
			isInProbation = tryOutManager.isInProbation("fullFunctionsTryOutTimesV0");
			tryOutManager.consumeTryOut("fullFunctionsTryOutTimesV0");
		}
		nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 106, Integer.valueOf(requestCode)));
	}

	private void applyWallpaper(int screen) {
		showInfoDialog();
		// Same try-out accounting as onSaveRequested, then the apply runs on the background thread
		// (200).
		if (!isPremiumUser() && tryOutManager.isInProbation("fullFunctionsTryOutTimesV0")) {
			isInProbation = tryOutManager.isInProbation("fullFunctionsTryOutTimesV0");
			tryOutManager.consumeTryOut("fullFunctionsTryOutTimesV0");
		}
		nonUiHandler.sendMessage(Message.obtain(nonUiHandler, 200, Integer.valueOf(screen)));
	}

	//  PERMISSION

	private void requestStoragePermission(int requestCode) {
		// With the permission already granted, the save starts at once. Otherwise the answer
		// arrives in onRequestPermissionsResult with the same code. An unknown code with
		// permission granted does nothing.
		if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
			switch (requestCode) {
				case 200:
					onSaveRequested(2);
					return;
				case 201:
					onSaveRequested(1);
					return;
				default:
					return;
			}
		}
		ActivityCompat.requestPermissions(
				this,
				new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
				requestCode);
	}

	@Override
	public final Bitmap getSrcBitmap() {
		return mainFragment.getCurrentBitmap();
	}

	@Override
	public final ClipParams getClip() {
		return mainFragment.getClip();
	}

	@Override
	public final Bitmap getClipBitmap() {
		return mainFragment.getCurrentBitmap();
	}

	@Override
	public final PathShape getClipShape() {
		return mainFragment.getClipShape();
	}

	@Override
	public final AspectRatio getArSize() {
		return mainFragment.getAspectRatio();
	}

	@Override
	public final void onStyleSelected(int mode) {
		// Stored on the setter and persisted in the next onPause (105).
		layoutManager.mode = mode;
	}

	@Override
	public final void onStatusBarToggled(boolean isOn) {
		showStatusBar = isOn;
	}

	@Override
	public final void onSystemBarToggled2(boolean isOn) {
		showNavBar = isOn;
	}

	// Checked actions help to check if user has tried it enough
	private void checkTrialAndShow(String fragmentName, int requestCode) {
		DebugLog.info("CheckTrial", "checkTrialNumberToAction()" +
					"...this.mIsInProbation ? " + isInProbation +
					", this.mTryOutManager.isInProbation() ? " + tryOutManager.isInProbation("fullFunctionsTryOutTimesV0"));

		// The cached flag is true but the live one is false: the try-out just used was the last.
		// Pro functions are withdrawn, the preview resets, and the prompt carries 102.
		if (isInProbation && !tryOutManager.isInProbation("fullFunctionsTryOutTimesV0")) {
			isInProbation = false;
			mainFragment.disableProFunctions();
			Fragment f = getSupportFragmentManager().findFragmentByTag(RT_FRAGMENT_TAG);
			if (f != null) {
				if (CollageToWallpaperFragment.class.isInstance(f)) {
					((CollageToWallpaperFragment) f).resetState();
				}
			}
			showDialogFragment(fragmentName, 102);
			return;
		}
		// When an ad is due, the ad-or-upgrade fragment carries the message text instead of the
		// usual prompt.
		if (isAdDue() && shouldShowAds()) {
			pendingAction = 0;
			showDialogFragment(AdsOrUpgradeFragment.newInstance(fragmentName), 0);
			return;
		}
		showDialogFragment(fragmentName, requestCode);
	}//END: checkTrialAndShow

	private void updateBitmapSize() {
		// bkgMode is 1 after onBeforeDecode, so the start color is 0 (transparent); -1 (white)
		// applies only when bkgMode is 0.
		int initColor = (this.bkgMode == 0) ? -1 : 0;
		// share of the memory, capped, turned into a pixel count at 4 bytes per pixel
		float maxMemory = memoryInfo.size * 0.16F;
		// Example: size 64 gives 10.24 and 2684354 pixels; size 128 gives 20.48, capped at 16, so
		// 4194304 pixels.
		int imgArea = (int) ((maxMemory > 16.0F ? 16.0F : maxMemory) * 262144.0F);
		switch (this.sizeMode) {
			case 0:
				break;
			case 1: {
				// With 4194304 pixels the side is sqrt(2684354.56) = 1638.4, so the area is about
				// 2684354. A side below 700 is raised to 700.
				float length = (float) Math.sqrt(imgArea * 0.64F);//0.8*0.8
				if (length < 700.0F) {
					length = 700.0F;
				}
				imgArea = (int) (length * length);
				break;
			}
			case 2: {
				float length = (float) Math.sqrt(imgArea * 0.36F);//0.6*0.6
				if (length < 600.0F) {
					length = 600.0F;
				}
				imgArea = (int) (length * length);
				break;
			}
			default: {
				// Unknown modes give a fixed area of 800 pixels.
				imgArea = 800;
				break;
			}
		}
		// Called from onActionRequested on the background thread; compose and getCollageBitmap
		// later read this field.
		this.collageBitmap = this.mainFragment.getBitmapAt(imgArea, initColor);
		this.mainFragment.invalidateViews();
	}

	private void showCollageToWallpaper() {
		// Added under RT_FRAGMENT_TAG, the tag onBackPressed, checkTrialAndShow and
		// onPremiumChanged look up.
		addFragmentWithAnim(
				CollageToWallpaperFragment.newInstance(isPhoneLayout, isSettingEnabled()),
				com.fenleza.wps.R.id.clg2wp_container,
				RT_FRAGMENT_TAG,
				100
		);
	}

	@Override
	public final Bitmap compose(IntSize screenSize, IntSize visibleSize, float scale, boolean scrollable, int mode) {
		Resources res = getResources();
		int orientation = res.getConfiguration().orientation;
		// Bar heights come from the toggles, not from the screen's actual state.
		boolean statusBarShown = showStatusBar;
		float navBarHeight = 0.0F;
		float statusBarHeight;
		if (statusBarShown) {
			statusBarHeight = ScreenUtil.getStatusBarHeight(res);
		} else {
			statusBarHeight = 0.0F;
		}
		if (showNavBar) {
			navBarHeight = ScreenUtil.getNavigationBarHeight(res, orientation);
		}
		float height = visibleSize.height - statusBarHeight - navBarHeight;
		float visibleRatio = visibleSize.width * 1.0F / height;
		float bitmapRatio = collageBitmap.getWidth() * 1.0F / collageBitmap.getHeight();
		RectF dst = new RectF();
		float width = visibleSize.width;
		// Fits by aspect ratio. Example: visible 1080×1920 with a 72 px status bar leaves
		// 1080×1848 (ratio 0.584). A 1000×1000 collage (ratio 1) then becomes 1080×1080. With
		// equal ratios the size is unchanged.
		if (bitmapRatio > visibleRatio) {
			width = visibleSize.width;
			height = width / bitmapRatio;
		} else if (bitmapRatio < visibleRatio) {
			width = height * bitmapRatio;
		}
		// center the collage inside the area left between the system bars
		float left = (screenSize.width - width) * 0.5F;
		// Continuing the example on a 1080×1920 screen: left 0, top (1920−72−1080)/2+72 = 456, so
		// the destination is 0,456 to 1080,1536.
		float top = (screenSize.height - statusBarHeight - navBarHeight - height) * 0.5F + statusBarHeight;
		dst.set(left, top, width + left, height + top);
		resultBitmap = Bitmap.createBitmap(screenSize.width, screenSize.height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		// Flag 1 is Paint.ANTI_ALIAS_FLAG; filtering and dither smooth the scaling.
		Paint paint = new Paint(1);
		paint.setFilterBitmap(true);
		paint.setDither(true);
		// The area around the collage is filled with backgroundColor, -1 (white).
		canvas.drawColor(backgroundColor);
		canvas.drawBitmap(collageBitmap, new Rect(0, 0, collageBitmap.getWidth(), collageBitmap.getHeight()), dst, paint);
		return resultBitmap;
	}

	@Override
	public final void release() {
		// Drops the reference compose kept, so the composed bitmap can be collected.
		resultBitmap = null;
	}

	@Override
	public final boolean isSettingChecked() {
		return layoutManager.isSupported();
	}

	@Override
	public final Bitmap getCollageBitmap() { return collageBitmap; }

	@Override
	public final int getBackgroundColor() { return backgroundColor; }

	@Override
	public void onScrollingClicked() {
		// 501 is used as the transition argument.
		showDialogFragment(WpStylesFragment.newInstance(layoutManager.mode), 501);
	}

	@Override
	public void onBoundsToggled(boolean isScroll) {
		Fragment frg = WallpaperBoundsFragment.newInstance(
				isScroll,
				showStatusBar,
				showNavBar
		);
		showDialogFragment(frg, 501);
	}

	@Override
	public final void onLeftButtonClicked() {
		// Leads to onSaveRequested(2) once permission is held, then UI 113.
		requestStoragePermission(200);
	}

	@Override
	public final void onRightButtonClicked() {
		// The lock screen appears only when settings are enabled and the setter supports it;
		// otherwise only the home screen (0).
		int[] screenIds = isSettingEnabled() && layoutManager.wallpaperSaver.isLockScreenSupported()
				? new int[]{0, 1}
				: new int[]{0};
		listAdapterHelper = (listAdapterHelper != null) ? listAdapterHelper : new ScreenChooser(resources);
		listAdapterHelper.setScreenIds(screenIds);
		showDialogFragment2(ScreenChooser.ScreenChooserDialogFragment.newInstance());
	}

	@Override
	public void show(Fragment f, int transition) {
		// Closing the preview drops collageBitmap before hiding it. Closing the ad fragment counts
		// an ad view. Anything else only clears the sub-fragment.
		if (CollageToWallpaperFragment.class.isInstance(f)) {
			DebugLog.verbose("CheckClg", "onBtnCloseFragmentClick()... f is CollageToWallpaperFragment");
			onCollageClosed();
			replaceSubFragment(f, transition);
			return;
		}
		if (AdsOrUpgradeFragment.class.isInstance(f)) {
			clearSubFragment(0);
			onAdsFragmentClosed();
			return;
		}
		UpgradeToProFragment.class.isInstance(f);
		clearSubFragment(transition);
	}

	@Override
	public final void onConfirm() {
		mainFragment.clearSelectedGrid();
	}

	@Override
	public final String getBaseFileName() {
		// A timestamped name built from the pattern "IMG".
		return FileNames.timestampedName(CAPTURED_FILE_NAME_PATTERN);
	}

	/**
	 * True only for a non-premium user once the app has expired: the base then shows the app-too-old
	 * dialog and decodes nothing, so no date grants Pro. Premium users get false.
	 */
	@Override
	public final boolean isProVersion() {
		boolean isProVersion = false;
		if (!isPremiumUser()) {
			if (ExpiryChecker.isExpired()) {
				isProVersion = true;
			}
		}
		return isProVersion;
	}

	@Override
	public final boolean isEnabled() {
		// Ads are enabled when the consent manager reports personalized or unknown consent.
		return adConfig.isPersonalizedOrUnknown();
	}

	@Override
	public final ConsentManager createAdConfig() {
		return AdsConsentManager.getInstance(context);
	}

	@Override
	public final void onSizeChanged(int directType, int newSize) {
		// Opens the filter panel for the given direction and size, with premium status.
		showDialogFragment(FilterFragment.newInstance(directType, newSize, isPremiumUser()), 100);
	}

	@Override
	public final void onOptionSelected(int newColor) {
		showDialogFragment(ColorPickerFragment.newInstance(newColor), 0);
	}

	@Override
	public final void onColorsChanged(int[] bkgColors) {
		showDialogFragment(AddNewSbItemFragment.newInstance(bkgColors), 0);
	}

	@Override
	public final void onToggled(boolean locked) {
		showDialogFragment(
				RectClipFragment.newInstance(
						false,
						locked,
						isPremiumUser()
				),
				100
		);
	}

	@Override
	public final void onDoneRequested() {
		super.dismissDialog();
	}

	@Override
	public final void onConfirmed() {
		ArrayList<Uri> imageUris = mainFragment.getImageUris();
		// Keeps at most nine. Example: 12 URIs with 10 distinct ones keep the first nine distinct.
		// 12 with exactly 9 distinct keep those. 12 with 8 distinct remove 3 repeats.
		int threshold = imageUris.size() - 9;
		// keep at most nine images, dropping repeated ones first
		if (threshold > 0) {
			ArrayList<Uri> uniques = new ArrayList<Uri>();
			ArrayList<Uri> repeats = new ArrayList<Uri>();
			for (int i = 0; i < imageUris.size(); i++) {
				Uri uri = imageUris.get(i);
				if (!uniques.contains(uri)) {
					uniques.add(uri);
				} else {
					repeats.add(uri);
				}
			}
			if (uniques.size() == 9) {
				imageUris.clear();
				imageUris = uniques;
			} else if (uniques.size() > 9) {
				imageUris = new ArrayList<Uri>(uniques.subList(0, 9));
			} else {
				uniques.clear();
				for (int i = 0; i < threshold; i++) {
					// ArrayList.remove drops the first equal element. Each removed URI occurs more
					// than once, so every distinct URI keeps one copy.
					imageUris.remove(repeats.get(i));
				}
			}
		}
		Intent intent = new Intent();
		// The chosen URIs and the premium flag go back to the caller as a RESULT_OK result.
		intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
		intent.putExtra("CommonExtraName_isPro", isPremiumUser());
		setResult(RESULT_OK, intent);
		finishWithAnim(500, 200);
	}

	@Override
	public final void onPremiumChanged() {
		// Only an upgrade to premium acts: Pro functions are enabled, and an open preview gains
		// its save button and rebuilt footer.
		if (isPremiumUser()) {
			mainFragment.enableProFunctions();
			Fragment f = getSupportFragmentManager().findFragmentByTag(RT_FRAGMENT_TAG);
			if (f != null && CollageToWallpaperFragment.class.isInstance(f)) {
				CollageToWallpaperFragment collageFragment = (CollageToWallpaperFragment) f;
				collageFragment.titleBar.showSaveButton();
				collageFragment.setupFooter();
			}
		}
	}

	private void onFontsFolderSaved() {
		Fragment f = getSupportFragmentManager().findFragmentByTag("SubFragment");
		if (f != null && TextContentFragment.class.isInstance(f)) {
			TextContentFragment textContentFragment = (TextContentFragment) f;
			// The user font list was reloaded, so an earlier user-font choice is reset to the
			// first user font.
			if (textContentFragment.extTypefaceIndex != -1) {//it has selected user font before
				textContentFragment.extTypefaceIndex = 0;
				textContentFragment.editText.setTypeface(
						textContentFragment.fontManager.getUserFont(textContentFragment.extTypefaceIndex)
				);
			}
			textContentFragment.fontListView.setAdapter(textContentFragment.fontListAdapter);
			textContentFragment.folderFontsButton.performClick();
			if (textContentFragment.fontManager.getUserFontCount() == 0) {
				if (textContentFragment.toast != null) textContentFragment.toast.cancel();
				textContentFragment.toast = Toast.makeText(textContentFragment.getActivity(), com.fenleza.wps.R.string.prompt_toast__no_fonts_folder, Toast.LENGTH_SHORT);
				textContentFragment.toast.show();
			}
		}
		// Closes the progress dialog opened in onActivityResult for request 105.
		super.dismissDialog();
	}

	private void onWallpaperSet(boolean success) {
		super.dismissDialog();
		if (success) {
			// Premium users get a plain toast; others go through checkTrialAndShow with 101.
			if (isPremiumUser()) {
				showToast(com.fenleza.wps.R.string.prompt_toast__wallpaper_set, 0);
				return;
			}
			checkTrialAndShow(resources.getString(com.fenleza.wps.R.string.prompt_toast__wallpaper_set), 101);
			return;
		}
		showToast(com.fenleza.wps.R.string.prompt_toast__wallpaper_set_fail, 1);
	}

	/**
	 * Runs on the background thread: renders the collage, then the main thread shows it for apply
	 * or save.
	 */
	private void onActionRequested(int action) {
		updateBitmapSize();
		uiHandler.sendMessage(Message.obtain(uiHandler, 115));
	}

	private void onTaskCompleted() {
		// Tasks end here after a save, wallpaper apply or file delete, advancing the ad cycle.
		advanceAdCycle();
	}

	private void onAdsFragmentClosed() {
		countAdView();
	}

	private void onCollageClosed() {
		// Called before the preview fragment is hidden; collageBitmap is rendered again on the
		// next apply.
		collageBitmap = null;
	}

	private void showStoragePermissionPrompt() {
		// Reached by UI 105 when saving returns sampleSize 0.
		showSaveDialog();
	}

	/** A picked image for the selected grid (request 108) is loaded; worker or main thread. */
	@Override
	public final void onImageLoaded(final String uriString) {
		runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				dismissDialog();
				// A null URI means loading failed, shown as a failure toast.
				if (uriString != null) {
					mainFragment.loadIntoSelectedGrid(uriString);
				} else {
					showToast(com.fenleza.wps.R.string.warning_toast__operation_fail, 0);
				}
			}
		});
	}

	/** A picked image to add as an item (requests 109 and 110) is loaded; worker or main thread. */
	@Override
	public final void onThumbnailLoaded(final String uriString) {
		runOnUiThread(new Runnable() {
			@Override
			public final void run() {
				dismissDialog();
				if (uriString != null) {
					mainFragment.addImageItem(uriString);
				} else {
					showToast(com.fenleza.wps.R.string.warning_toast__operation_fail, 0);
				}
			}
		});
	}

	@Override
	public final void onDialogBoxSelected(int type) {
		// Closes the chooser before adding the sticker.
		clearSubFragment(0);
		mainFragment.addStickerOfType(type);
	}

	private void onImageSaved() {
		super.dismissDialog();
		if (isPremiumUser()) {
			showToast(com.fenleza.wps.R.string.prompt_toast__image_saved, 0);
			return;
		}
		// The prompt carries 100, which onPromptDone treats as done and uses to advance the ad
		// cycle.
		checkTrialAndShow(resources.getString(com.fenleza.wps.R.string.prompt_toast__image_saved), 100);
	}

	private void saveFontsFolder(Object obj) {
		if (obj != null && String.class.isInstance(obj)) {
			FontManager manager = fontManager;
			String rootPath = (String) obj;
			SharedPreferences.Editor editor = manager.prefs.edit();
			// commit writes synchronously, so loadUserFonts reads the new path. This runs on the
			// background thread.
			editor.putString("FontsDirPath", rootPath);
			editor.commit();
			fontManager.loadUserFonts();
		}
		// Sent even when obj is not a String, so the progress dialog is still dismissed.
		uiHandler.sendMessage(Message.obtain(uiHandler, 107));
	}

	private SampledFile saveWallpaperFile(int group) {
		// The group decides how NonUiHandler 106 routes the result.
		return layoutManager.saveWallpaperFile(group, context, this, getFolderName());
	}

	@Override
	public final void onOptionsHidden() {}

	@Override
	public final int getRequestCode() {
		return 104;
	}

	@Override
	public final DialogFragment createDialog(int modeTag) {
		// Returns no dialog for any mode tag.
		return null;
	}

	private void replaceSubFragment(Fragment f, int transition) {
		hideFragment(f, transition);
		// Clears the dim that showDialogFragment set.
		fragmentContainer.setBackgroundColor(0);
	}

	private void clearSubFragment(int transition) {
		hideFragmentByTag("SubFragment", transition);
		fragmentContainer.setBackgroundColor(0);
	}

	private void showDialogFragment(String toastText, int promptFor) {
		// promptFor later comes back to onPromptDone as the action type.
		showDialogFragment(ActionDonePromptFragment.newInstance(toastText, promptFor), 0);
	}

	private void showDialogFragment(Fragment f, int transition) {
		// Semi-transparent black dim (alpha 0x77) behind each panel; each panel uses the single
		// tag "SubFragment", the tag the lookups in this class search.
		fragmentContainer.setBackgroundColor(0x77000000);
		addFragmentWithAnim(f, com.fenleza.wps.R.id.fragment_container, "SubFragment", transition);
	}

	// MAIN UI PARTS

	private GridLayoutFragment mainFragment = null;

	private View    fragmentContainer = null;

	private boolean isPhoneLayout = false;
	/**
	 * Overwritten in onBeforeDecode; the default matters only before that.
	 */
	private boolean isInProbation = true;

	private boolean isTryOutPromptShown = false;//for prompt when first launch

	private CollagePrefs tryOutManager  = null;

	private FontManager      fontManager     = null;

	private ImageFolderManager  fontCache       = null;

	// PREFs
	private TryOutPromptPrefs tryOutPrefs = null;

	/**
	 * Set to 0 when the ad-or-upgrade fragment opens; no other value is assigned in this class.
	 */
	private int pendingAction      = 0;

	private static final String CAPTURED_FILE_NAME_PATTERN = "IMG";

	/**
	 * Fill color of the composed wallpaper; -1 is white.
	 */
	private int     backgroundColor      = -1;

	/**
	 * 0 makes updateBitmapSize start from white, any other value from transparent.
	 */
	private int     bkgMode              = 0;

	private ColorStyleSelector colorPickerHelper   = null;

	private ClipStyles clipShapeHelper = null;

	private int selectedIndex     = 0;
	private int pageMode          = 1;
	private int currentIndex      = -1;

	private boolean showStatusBar = false;
	private boolean showNavBar    = false;

	private WallpaperPrefs settingsWidget = null;

	/**
	 * Holds the wallpaper style mode and does the apply, save and export work.
	 */
	private WallpaperSetter layoutManager  = null;

	private Bitmap resultBitmap = null;

	/**
	 * Written on the background thread by updateBitmapSize, read by compose, and cleared when the
	 * preview closes.
	 */
	private Bitmap collageBitmap = null;
}
