/*
 * Runs a collage editor screen that keeps one CollageFragment as the main editor and forwards most
 * callbacks from pickers, color, text, filter and upgrade panels to it. Those panels all open in
 * the fragment container under the "SubFragment" tag, with a dimmed backdrop, and close through
 * hideSubFragment. Slow work runs on a HandlerThread through WorkerHandler: reloading fonts,
 * storing the font folder, setting the wallpaper, saving a JPEG and deleting the saved file.
 * WorkerHandler reports back by posting codes to MainHandler, which dismisses progress and updates
 * the UI. Both output paths letterbox the collage bitmap through renderFittedBitmap into a size
 * chosen from launcher mode, layout mode, orientation and WallpaperManager hints.
 */
package com.fenleza.wps.ui;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.i;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;

import com.fenleza.base.style.TextColors;
import com.fenleza.color.fragment.ColorPickerFragment;
import com.fenleza.color.widget.ColorAdapterFactory;
import com.fenleza.common.activity.BaseActivity;
import com.fenleza.common.activity.PickerIntents;
import com.fenleza.common.fragment.BackHandlingFragment;
import com.fenleza.common.fragment.NoticeFragment;
import com.fenleza.common.fragment.PromotionFragment;
import com.fenleza.common.fragment.ScreenBarsFragment;
import com.fenleza.common.helper.FileAccessHelper;
import com.fenleza.common.helper.FontFolderManager;
import com.fenleza.common.helper.StorageHelper;
import com.fenleza.common.util.DisplayUtils;
import com.fenleza.common.util.FileUtils;
import com.fenleza.common.util.FolderPicker;
import com.fenleza.common.util.ItemFactory;
import com.fenleza.common.util.LogUtils;
import com.fenleza.common.widget.CanvasHost;
import com.fenleza.common.widget.DialogColors;
import com.fenleza.common.widget.ImageSizes;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.LayoutInfo;
import com.fenleza.common.widget.SaveResult;
import com.fenleza.dialog.style.DialogStyle;
import com.fenleza.filter.fragment.FilterFragment;
import com.fenleza.filter.widget.FilterSet;
import com.fenleza.launcher.util.LauncherUtils;
import com.fenleza.promo.core.PromoConfig;
import com.fenleza.promo.core.PromoHost;
import com.fenleza.promo.core.PromoResources;
import com.fenleza.shape.base.Shape;
import com.fenleza.shape.factory.ShapeFactory;
import com.fenleza.sticker.ui.fragment.StickerPickerFragment;
import com.fenleza.sticker.ui.fragment.TemplatePickerFragment;
import com.fenleza.sticker.ui.widget.PickedItem;
import com.fenleza.sticker.ui.widget.Sticker;
import com.fenleza.sticker.ui.widget.StickerAdapterFactory;
import com.fenleza.sticker.ui.widget.StickerConfig;
import com.fenleza.sticker.ui.widget.StickerHost;
import com.fenleza.sticker.ui.widget.StickerState;
import com.fenleza.text.dialog.fragment.DialogBoxFragment;
import com.fenleza.text.fragment.TextEditFragment;
import com.fenleza.text.fragment.TextShapeFragment;
import com.fenleza.text.style.preset.TextPresets;
import com.fenleza.upgrade.config.UpgradeConfig;
import com.fenleza.upgrade.fragment.UpgradeFragment;
import com.fenleza.wps.R;
import com.fenleza.wps.config.AppConfig;
import com.fenleza.wps.data.CacheManager;
import com.fenleza.wps.data.SettingsPrefs;
import com.fenleza.wps.data.UpgradeConfigs;
import com.fenleza.wpsetter.fragment.CollageFragment;
import com.fenleza.wpsetter.fragment.CollageToWallpaperFragment;
import com.fenleza.wpsetter.fragment.LayoutModeFragment;
import com.fenleza.wpsetter.fragment.SavePathFragment;
import com.fenleza.wpsetter.fragment.WpDialogs;
import com.fenleza.wpsetter.widget.SettingsHost;
import com.fenleza.wpsetter.widget.WallpaperHost;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Implements many listener and host interfaces, so one activity instance serves as the callback
 * target for every panel it opens and as the data source those panels query.
 */
public class CollageActivity
		extends
					BaseActivity
		implements
					PromoHost,
					ColorPickerFragment.Listener,
					ColorAdapterFactory.Listener,
					ColorAdapterFactory.ColorItems.Listener,
					ScreenBarsFragment.Listener,
					ItemFactory.Picker.Callback,
					ItemFactory.Loader.Callback,
					CanvasHost,
					StickerPickerFragment.Listener,
					TemplatePickerFragment.Listener,
					StickerAdapterFactory.Listener,
					StickerAdapterFactory.StickerItems.Listener,
					StickerHost,
					FilterFragment.Listener,
					FilterFragment.Host,
					TextShapeFragment.Listener,
					TextEditFragment.Listener,
					TextEditFragment.FontHost,
					DialogBoxFragment.Listener,
					WpDialogs.Listener,
					CollageToWallpaperFragment.Listener,
					CollageToWallpaperFragment.Host,
					SavePathFragment.Listener,
					LayoutModeFragment.Listener,
					WallpaperHost,
					SettingsHost {
	////////////////////////////////////////////////////////////////
	// [region 0] static variants
	////////////////////////////////////////////////////////////////
	//worker handler messages
	private static final int MSG_RUN_BACKGROUND_TASK			= 102;
	/**
	 * Worker codes reuse the same numbers as main codes (102, 104, 110 to 113). This only works
	 * because each set is read by its own handler's switch, so every code must be sent to the
	 * handler that defines it.
	 */
	private static final int MSG_RELOAD_FONTS					= 104;
	private static final int MSG_SAVE_FONTS_FOLDER_PATH			= 110;
	private static final int MSG_SET_WALLPAPER					= 111;
	private static final int MSG_SAVE_WALLPAPER					= 112;
	private static final int MSG_DELETE						= 113;

	//main handler messages
	private static final int MSG_ON_FONTS_RELOADED				= 102;
	/**
	 * Main handler codes are posted from the worker thread, or from callbacks, so that UI work
	 * runs on the main handler's looper.
	 */
	private static final int MSG_APPLY_IMAGE_PATH				= 103;
	private static final int MSG_APPLY_PICKED_ITEM				= 104;
	private static final int MSG_NO_OUTPUT_FILE					= 105;
	private static final int MSG_WARNING_TOAST__FAIL_TO_SAVE	= 106;
	private static final int MSG_FONTS_FOLDER_REFRESH			= 107;
	private static final int MSG_ON_WALLPAPER_SET				= 110;
	private static final int MSG_ON_WALLPAPER_DENIED			= 111;
	private static final int MSG_ON_WALLPAPER_SAVED				= 112;
	private static final int MSG_ON_FILE_DELETED				= 113;

	/**
	 * Request codes for started activities, matched in onActivityResult;
	 * REQUEST_CODE__AFTER_SAVING is checked before the result code so the saved file is deleted
	 * however the viewer exits.
	 */
	private static final int REQUEST_CODE__PICK_DOC				= 105;
	private static final int REQUEST_CODE__REPLACE_IMAGE		= 108;
	private static final int REQUEST_CODE__PICK_PRE_GIF			= 109;
	private static final int REQUEST_CODE__ADD_IMAGE			= 110;
	private static final int REQUEST_CODE__AFTER_SAVING			= 200;
	/**
	 * These two values tag a text panel by its purpose: onTextEdited adds new text for
	 * REQUEST_CODE__ELT and updates the existing text for REQUEST_CODE__BG2.
	 */
	private static final int REQUEST_CODE__BG2 = 102, REQUEST_CODE__ELT = 111;

	/**
	 * Passed as the request code to showFragment and removeFragment; sub panels use one or the
	 * other depending on how they are opened.
	 */
	private static final int FRAGMENT_DEFAULT_REQUEST_CODE		= 0;
	private static final int FRAGMENT_NON_REQUEST_CODE			= -1;
	/**
	 * Upper bound on the URIs returned by finishWithSelectedImages.
	 */
	private static final int MAX_SELECT_AMOUNT					= 9;


	////////////////////////////////////////////////////////////////
	// [region 1] members
	////////////////////////////////////////////////////////////////
	private MainHandler      mainHandler		= null;
	/**
	 * Bound to a HandlerThread started in initHandlers; its looper is quit in releaseResources, so
	 * no message can be sent to it after that.
	 */
	private WorkerHandler	 workerHandler	= null;
	private int sampleSize = 0;

	private SettingsPrefs prefs = null;

	private FontFolderManager fontFolderManager = null;
	private StorageHelper  storageHelper = null;
	private CacheManager    cacheManager = null;
	private FileAccessHelper fileAccessHelper = null;

	//fragment container
	private View fragmentContainer = null;
	private CollageFragment mainFragment = null;

	/**
	 * Launcher mode found by loadSavedSettings; it selects the width rules in setWallpaperBitmap
	 * and isDoubleWidthMode.
	 */
	private int currentMode = 0;
	private boolean isModeEnabled = true;
	/**
	 * Per the labels in setWallpaperBitmap, 0 means single width, 1 double and 2 auto. It is read
	 * from prefs with 2 as the default and written back in onPause.
	 */
	private int layoutMode = 2;
	private int screenWidth = 0, screenHeight = 0;
	private boolean isTabletLayout = false;
	/**
	 * The main thread sets this after a save and opens it with a viewer; the worker deletes it on
	 * MSG_DELETE once that viewer returns.
	 */
	private File pendingFile = null;
	/**
	 * When set, renderFittedBitmap reserves the status bar and navigation bar heights and keeps
	 * the collage out of those strips.
	 */
	private boolean hasStatusBar = false, hasNavBar = false;
	/**
	 * Created lazily by getScreenTargetClickListener, so every caller shares one instance.
	 */
	private ItemClickHandler itemClickListener = null;

	//request
	private int pendingRequest = 0;
	/**
	 * Fill color for the empty area around the fitted collage in renderFittedBitmap; -1 as an ARGB
	 * int is opaque white.
	 */
	private int backgroundColor = -1;
	private ColorAdapterFactory colorAdapterFactory = null;
	private StickerAdapterFactory filterAdapterFactory = null;
	private int selectedIndex = 0;
	private int maxIndex = 1;
	/**
	 * Option waiting for a Pro purchase; -1 means none. onProOptionRequested sets it, and
	 * onProPurchased applies it.
	 */
	private int pendingProOption = -1;

	@Override public LayoutInfo getLayoutInfo() {
		return mainFragment.getLayoutInfo();
	}

	@Override public Bitmap getSourceBitmap() {
		return mainFragment.getResultBitmap();
	}

	@Override public void onFilterPanelClosed() {
	}

	/**
	 * Starts the folder picker in the saved font folder, but only if that folder still exists on
	 * disk; otherwise it starts at the external storage root. The picked path comes back in
	 * onActivityResult under REQUEST_CODE__PICK_DOC.
	 */
	@Override public void pickFontsFolder() {
		final String f = fontFolderManager.getFolderPath();
		String path = null;
		if (f != null) {
			File folder = new File(f);
			if (folder.exists()) {
				path = f;
			}
		}
		if (path == null) { path = Environment.getExternalStorageDirectory().getPath(); }
		FolderPicker.start(this, path, false, false, new int[]{100, 101}, REQUEST_CODE__PICK_DOC);
	}

	@Override protected UpgradeConfig createUpgradeConfig() {
		return UpgradeConfigs.create(context);
	}

	@Override protected PromoResources.Data getPromoResources() { return AppConfig.createPromoResources(); }

	@Override protected void onPreInit() {}

	/**
	 * Reapplies the option that triggered the upgrade panel once the user is Pro. -1 (nothing
	 * pending) and 5 are skipped; 5 is the code onMenuItemClick sends for adding an image, which
	 * is not replayed here.
	 */
	@Override protected void onProPurchased() {
		if (isPro()) {
			switch (pendingProOption) {
				case -1: case 5: break;
				default: { mainFragment.applyProOption(pendingProOption); }
			}
		}
	}

	@Override protected int getDefaultPageId() { return 104; }

	@Override protected int getPageCount() { return 2; }

	@Override public String getYearText() { return resources.getString(R.string.year); }

	@Override public boolean isPro() { return isProVersion(); }

	@Override public int getImageCount() { return imageManager.getImageCount(); }

	@Override public int getMaxImageCount() { return imageManager.getMaxImageCount(); }

	@Override public int getSelectedIndex() { return selectedIndex; }
	@Override public int getMaxIndex() { return maxIndex; }

	//dialog style
	@Override public DialogStyle getDialogStyle() {
		// Builds a new shape and DialogStyle each time it is called; the style is never cached.
		Shape bgShape = ShapeFactory.create(200);	bgShape.setStyle(0);
		int shadowColor = DialogColors.getShadowColor();
		int textColor   = TextColors.getTextColor(Color.WHITE);
		return new DialogStyle(
				shadowColor,
				textColor,
				bgShape,
				1.0f/4.0f, 0.0f, 0.15f,
				25, 0
		);
	}

	/**
	 * Shows progress before queuing the task, so the wait is visible while the worker runs
	 * runBackgroundTask with argument 0.
	 */
	@Override public void onBackgroundReset() {
		showProgress();
		workerHandler.sendMessage(Message.obtain(workerHandler, MSG_RUN_BACKGROUND_TASK, 0));
	}

	@Override protected android.support.v4.app.h createDialogFragment(int targetFragment, Bundle extras) {
		return WpDialogs.create(targetFragment, extras);
	}

	@Override public BaseAdapter createColorAdapter(int i, Context context) {
		return colorAdapterFactory.createAdapter(i, context);
	}

	@Override public PromoConfig.Data getPromoConfig() {
		return AppConfig.createPromoConfig();
	}

	/**
	 * Closes the panel that sent the click before acting on it. Type 0 adds an image for Pro users
	 * and otherwise opens the upgrade prompt with option 5. Type 1 opens an empty text editor
	 * tagged ELT, so the result is added as new text. Type 6 opens the dialog box panel, and any
	 * other type only closes the panel.
	 */
	@Override public void onMenuItemClick(int type, int whichFragment) {
		hideSubFragment(whichFragment);
		switch (type) {
			case 0: {
				if (isPro()) {
					pickWallpaperImage(REQUEST_CODE__ADD_IMAGE);
				} else {
					onProOptionRequested(5);
				}
			} break;
			case 1: {
				mainFragment.prepareNewText();
				// prepareNewText runs before the editor opens, so the main fragment is ready to
				// receive the text in onTextEdited.
				showTextFragment("", TextPresets.getDefaultColor(), TextPresets.getDefaultTypeface(), REQUEST_CODE__ELT);
			} break;
			case 6: { showDialogFragment(); } break;
		}
	}

	@Override public void onFilterApplied(int index, FilterSet bitmaps, int selectedIndex) {
		mainFragment.applyFilter(index, bitmaps, selectedIndex);
	}

	@Override public void onColorPickerRequested(int id, boolean is_bkg) {
		showColorPicker(id, is_bkg);
	}

	@Override protected void onUriReceived(Uri uri) {
	}

	/**
	 * Each close path differs. The collage-to-wallpaper panel gets its own close sequence.
	 * Promotion and notice panels are removed with code -1 and then end their flow through
	 * onPromotionClosed or onTaskFinished. Any other panel is removed with the code it reported.
	 */
	@Override public void onBtnCloseFragmentClick(i f, int which) {
		if (CollageToWallpaperFragment.class.isInstance(f)) {
			LogUtils.log("CheckClg", "onBtnCloseFragmentClick()... f is CollageToWallpaperFragment");
			prepareClg2WpClose();
			closeClg2WpFragment(f, which);
		} else if (PromotionFragment.class.isInstance(f)) {
			hideSubFragment(-1); onPromotionClosed();
		} else if (NoticeFragment.class.isInstance(f)) {
			hideSubFragment(-1); onTaskFinished();
		} else if (UpgradeFragment.class.isInstance(f)) {
			hideSubFragment(which);
		} else {
			hideSubFragment(which);
		}
	}

	@Override public void onStickerPicked(Sticker lastSticker) {
		mainFragment.setLastSticker(lastSticker);
	}

	/**
	 * A null path skips the worker and reports "not reloaded" straight to the main handler, which
	 * still dismisses progress.
	 */
	@Override public void onFontsFolderChosen(String path) {
		if (path != null) {
			workerHandler.sendMessage(Message.obtain(workerHandler, MSG_RELOAD_FONTS, path));
		} else {
			mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_FONTS_RELOADED, false));
		}
	}

	@Override public void onEditText(String text, int color, Typeface typeface) {
		showTextFragment(text, color, typeface, REQUEST_CODE__BG2);
	}

	/**
	 * Any whichFragment other than the two text tags is ignored.
	 */
	@Override public void onTextEdited(String text, int color, Typeface typeface, int whichFragment) {
		if (whichFragment == REQUEST_CODE__ELT) {
			mainFragment.addText(text, color, typeface);
		} else if (whichFragment == REQUEST_CODE__BG2) {
			mainFragment.updateText(text, color, typeface);
		}
	}

	@Override public void onStickerPickerRequested(boolean forSticker, boolean forTemplate) {
		showFramePicker(forSticker, forTemplate);
	}

	@Override public void onShapePickerRequested(int[] ids, int[] thumbResIds) {
		showShapeFragment(ids, thumbResIds);
	}

	@Override public void setStatusBarShown(boolean hasStatusBar) {
		this.hasStatusBar = hasStatusBar;
	}

	@Override public void pickReplacementImage() { pickWallpaperImage(REQUEST_CODE__REPLACE_IMAGE); }

	@Override public void pickLocalImage() { pickWallpaperImage(REQUEST_CODE__PICK_PRE_GIF); }

	@Override public void showStickerCatalog() {
		showSubFragment(StickerPickerFragment.newInstance(false, false, isPro()), FRAGMENT_DEFAULT_REQUEST_CODE);
	}

	@Override public void addDefaultItem() {
		PickedItem result = ItemFactory.createDefaultItem();
		applyPickedResult(result);
	}

	@Override public void addEmptyItem() {
		PickedItem result = ItemFactory.createEmptyItem();
		applyPickedResult(result);
	}

	@Override public void onOperationEnded() { dismissProgress(); }

	@Override public void showEmbedFailDialog() {
		showAlertDialog(resources.getString(R.string.dialog_title__fail_to_embed_into_grid),
				resources.getString(R.string.dialog_message__fail_to_embed_into_grid));
	}

	@Override public BaseAdapter createScreenTargetAdapter() {
		return new DisplayUtils.TextListAdapter(
				context,
				new String[]{
						resources.getString(R.string.home_screen),
						resources.getString(R.string.lock_screen)
		});
	}

	/**
	 * The listener is built only once, so repeated calls return the same object.
	 */
	@Override public OnItemClickListener getScreenTargetClickListener() {
		itemClickListener = itemClickListener != null ? itemClickListener : new ItemClickHandler();
		return itemClickListener;
	}

	public void showSaveError() { showToast(R.string.warning_toast__fail_to_save_image, 0); }

	@Override public boolean isModeEnabled() { return isModeEnabled; }

	@Override public Bitmap getBackgroundBitmap() { return collageBitmap; }

	@Override public int getBackgroundColor() { return backgroundColor; }

	@Override public void showLayoutModeOptions() {
		showSubFragment(
				LayoutModeFragment.newInstance(layoutMode),
				2
		);
	}

	/**
	 * When the file access helper reports it is available, this shows page 104 and lets the user
	 * pick a target. Otherwise it sets the wallpaper at once on the worker thread.
	 */
	@Override public void onApplyClick() {
		if (fileAccessHelper.isAvailable()) {
			showPage(104);
		} else {
			showProgress();
			workerHandler.sendMessage(Message.obtain(workerHandler, MSG_SET_WALLPAPER));
		}
	}

	@Override public OnItemClickListener createColorClickListener() {
		return colorAdapterFactory.createItemClickListener(this);
	}

	@Override public BaseAdapter createStickerAdapter(int i, Context context) {
		return filterAdapterFactory.createAdapter(new int[]{0, 1}, i, context);
	}

	@Override public void onFilterSelected(int filterRect) {
		mainFragment.selectFilter(filterRect);
	}

	@Override public void onLayoutSelected(int which, int whichFragment) {
		hideSubFragment(whichFragment);
		mainFragment.selectLayout(which);
	}

	@Override public void onFragmentDone(i f) {
		hideSubFragment(-1);
		returnToEditor();
	}

	@Override public void onDocumentPicked(String path) {
		mainHandler.sendMessage(Message.obtain(mainHandler, MSG_APPLY_IMAGE_PATH, path));
	}

	@Override protected void showClg2WpFragment(boolean toHandleBackPressedEvent) {
		showFragment(
				CollageToWallpaperFragment.newInstance(isTabletLayout),
				R.id.clg2wp_container,
				"Clg2WpTag",
				FRAGMENT_DEFAULT_REQUEST_CODE
		);
	}

	@Override public void onColorItemPicked(int type) {
		applyPickedResult(ColorAdapterFactory.ColorItems.createItem(type));
	}

	@Override public void onDoneClick() {
		finishWithSelectedImages();
	}

	@Override public void onColorIndexChanged(int lastIndex) {
		i f = x_().a("SubFragment");
		if (f != null && ColorPickerFragment.class.isInstance(f)) {
			ColorPickerFragment lbcf = (ColorPickerFragment) f;
			lbcf.setSelectedIndex(lastIndex);
		}
	}

	@Override public void onFilterRequested(int position, int lastIndex) {
		showEffectFragment(position, lastIndex);
	}

	@Override public void setNavBarShown(boolean hasNavBar) {
		this.hasNavBar = hasNavBar;
	}

	@Override public void onStickerItemPicked(int type) {
		applyPickedResult(StickerAdapterFactory.StickerItems.createItem(type));
	}

	/**
	 * Uses FRAGMENT_NON_REQUEST_CODE, while reshowPickerTab opens the same pickers with
	 * FRAGMENT_DEFAULT_REQUEST_CODE. Tab indexes other than 0 and 1 do nothing.
	 */
	@Override public void showPickerTab(int lastTabIndex) {
		switch (lastTabIndex) {
			case 0: showStickerPicker(FRAGMENT_NON_REQUEST_CODE); break;
			case 1: showTemplatePicker(FRAGMENT_NON_REQUEST_CODE); break;
		}
	}

	@Override public void showScreenBarsSettings(boolean hasStatusBar) {
		showSubFragment(
				ScreenBarsFragment.newInstance(hasStatusBar, this.hasStatusBar, this.hasNavBar),
				2
		);
	}

	@Override public Bitmap getPreviewBitmap() {
		return mainFragment.getResultBitmap();
	}

	/**
	 * These tags must match the literal strings used by showSubFragment, hideSubFragment,
	 * showClg2WpFragment, initMainFragment and onBackPressed.
	 */
	@Override protected void initFragmentTags() {
		setFragmentTags(new String[]{
				"MainFragment",
				"SubFragment",
				"Clg2WpTag"});
	}

	@Override protected void onPreCreate() {
		super.onPreCreate();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override public void reshowPickerTab(int lastTabIndex) {
		switch (lastTabIndex) {
			case 0: showStickerPicker(FRAGMENT_DEFAULT_REQUEST_CODE); break;
			case 1: showTemplatePicker(FRAGMENT_DEFAULT_REQUEST_CODE); break;
		}
	}

	@Override protected void initContentView() {
		setContentView(R.layout.activity_collage);

		fragmentContainer = findViewById(R.id.fragment_container);
	}

	/**
	 * The thread must be started before getLooper is called. HandlerThread.getLooper returns null
	 * for a thread that is not yet alive, and the worker handler would then have no looper.
	 */
	@Override protected void initHandlers() {
		mainHandler = new MainHandler();

		HandlerThread thread = new HandlerThread("BaseCollageActivity");
		thread.start();
		workerHandler = new WorkerHandler(thread.getLooper());
	}

	@Override protected void initViews() {}

	/**
	 * Stores the requested option before showing the upgrade panel, so onProPurchased can apply it
	 * after the purchase.
	 */
	@Override public void onProOptionRequested(int selectedTabIndex) {
		pendingProOption = selectedTabIndex;
		openPickerFragment(1, resources.getString(R.string.for_pro_only), 1);
	}

	@Override public FilterSet getFilterSet() {
		return mainFragment.getFilterSet();
	}

	@Override protected void restoreState() {}

	/**
	 * Tab 0 resets file access state and saves to a file; tab 1 goes back to the editor without
	 * saving.
	 */
	@Override public void onSaveTargetChosen(int lastTabIndex) {
		hideSubFragment(-1);
		switch (lastTabIndex) {
			case 0: fileAccessHelper.reset(); startSaveToFile(); break;
			case 1: returnToEditor(); break;
		}
	}

	@Override public void onCancelClick() {}

	@Override protected void initMainFragment() {
		mainFragment = new CollageFragment();
		addFragment(
				mainFragment,
				R.id.main_container,
				"MainFragment"
		);
	}

	@Override public void setLayoutMode(int option) {
		layoutMode = option;
	}

	@Override public OnItemClickListener createStickerClickListener() {
		return filterAdapterFactory.createItemClickListener(this);
	}

	@Override public Rect getCanvasRect() {
		return mainFragment.getCanvasRect();
	}

	@Override public FontFolderManager getFontFolderManager() {
		return fontFolderManager;
	}

	/**
	 * maxIndex takes the image manager's capacity, so imageManager must already exist when this
	 * runs. Layout mode defaults to 2 (auto) when no value is stored.
	 */
	@Override protected void initMembers() {
		cacheManager		= CacheManager.getInstance(context);
		colorAdapterFactory = new ColorAdapterFactory();
		filterAdapterFactory = new StickerAdapterFactory();
		selectedIndex		= 0;
		maxIndex			= imageManager.getMaxImageCount();
		setImageMode(1);
		fontFolderManager = FontFolderManager.getInstance(context);
		storageHelper = StorageHelper.getInstance(context);
		fileAccessHelper = FileAccessHelper.getInstance(context);

		prefs = SettingsPrefs.getInstance(context);
		hasStatusBar = prefs.hasStatusBar();
		hasNavBar = prefs.hasNavBar();
		layoutMode = prefs.getLayoutMode(2);
		// Sets currentMode and isModeEnabled from the installed launchers.
		loadSavedSettings();
		isTabletLayout	= DisplayUtils.isTablet(context);
		// Screen size is captured once here; setWallpaperBitmap and saveBitmapToFile later choose
		// between width and height by the current orientation.
		screenWidth		= resources.getDisplayMetrics().widthPixels;
		screenHeight	= DisplayUtils.getScreenHeight(context);
	}

	@Override public StickerConfig getStickerConfig() {
		return mainFragment.getStickerConfig();
	}

	@Override protected void onStartTasks() {
		mainFragment.onStartTasks();
	}

	@Override public void refreshCanvas() { mainFragment.refreshCanvas(); }

	/**
	 * REQUEST_CODE__AFTER_SAVING queues deletion of pendingFile whatever the result code. Every
	 * other request is handled only on RESULT_OK with non-null data, and each image branch shows
	 * progress before handing the URI on.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE__AFTER_SAVING) {
			workerHandler.sendMessage(Message.obtain(workerHandler, MSG_DELETE));

		} else if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case REQUEST_CODE__PICK_DOC: {
					if (data == null) {
						//NOP
					} else {
						// The picked folder path is read from the "DocFilePathPicked" extra; the
						// worker stores it and then asks the main handler to refresh the fonts
						// list.
						String filePath = data.getStringExtra("DocFilePathPicked");
						if (filePath != null) {
							showProgress();
							i f = x_().a("SubFragment");
							if (f != null && TextEditFragment.class.isInstance(f)) {
								((TextEditFragment) f).showLoading();
							}
							workerHandler.sendMessage(Message.obtain(workerHandler, MSG_SAVE_FONTS_FOLDER_PATH, filePath));
						}
					}
				} break;
				case REQUEST_CODE__REPLACE_IMAGE: {
					if (data == null) {
						//NOP
					} else {
						Uri uri = (Uri) data.getParcelableExtra(Intent.EXTRA_STREAM);
						if (uri != null) {
							showProgress();
							// The replacement URI is passed in string form, together with the path
							// of the selected cell that it replaces.
							String uriStr = uri.toString();
							String filePath = mainFragment.getSelectedCell().getPath();
							imageManager.replaceImage(filePath, uriStr);
						}
					}
				} break;
				case REQUEST_CODE__PICK_PRE_GIF: {
					if (data == null) {/*NOP*/} else {
						String uriStr = null;
						Uri uri = (Uri) data.getParcelableExtra(Intent.EXTRA_STREAM);
						// Unlike the other image branches, this one passes only the URI's path
						// component, with the maximum image size from imageSpec.
						if (uri != null) {uriStr = uri.getPath();}
						if (uriStr != null) {
							showProgress();
							mainFragment.setCellImage(uriStr, imageSpec.getMaxSize());
						}
					}
				} break;
				case REQUEST_CODE__ADD_IMAGE:
					if (data == null) {/*NOP*/} else {
					Uri uri = (Uri) data.getParcelableExtra(Intent.EXTRA_STREAM);
					if (uri != null) {
						showProgress();
						String uriStr = uri.toString();
						imageManager.addImage(uriStr);
					}
				} break;
			}
		}
	}

	/**
	 * Back handling priority is: an open sub panel first (it handles back itself if it is a
	 * BackHandlingFragment, otherwise it is closed), then the collage-to-wallpaper panel if one is
	 * present, then the main fragment.
	 */
	@Override public void onBackPressed() {
		i lastClg2Wp = x_().a("Clg2WpTag");
		i lastSubFragment = x_().a("SubFragment");
		if (lastClg2Wp == null || !CollageToWallpaperFragment.class.isInstance(lastClg2Wp)) {
			if (lastSubFragment != null) {
				if (BackHandlingFragment.class.isInstance(lastSubFragment)) {
					((BackHandlingFragment) lastSubFragment).handleBackPressed();
				} else {
					hideSubFragment(-1);
				}
			} else {
				if (mainFragment != null) { mainFragment.handleBackPressed(); }
			}
		} else {
			if (lastSubFragment != null) {
				if (BackHandlingFragment.class.isInstance(lastSubFragment)) {
					((BackHandlingFragment) lastSubFragment).handleBackPressed();
				} else {
					hideSubFragment(-1);
				}
			} else {
				((CollageToWallpaperFragment) lastClg2Wp).handleBackPressed();
			}
		}
	}

	/**
	 * Prefs are written on a new thread so the UI thread is not blocked. The runnable reads the
	 * three fields when it runs, not at the moment of pausing.
	 */
	@Override protected void onPause() {
		new Thread(new Runnable() { public void run() {
			prefs.save(layoutMode, hasStatusBar, hasNavBar);
		}}).start();

		super.onPause();
	}

	/**
	 * Refreshing the file access helper here keeps isAvailable, used by onApplyClick and the save
	 * result, up to date.
	 */
	@Override protected void bindImageManager() {
		mainFragment.setImageManager(imageManager);
		fileAccessHelper.refresh(context);
	}

	@Override protected void onStopTasks() {
		mainFragment.onStopTasks();
	}

	/**
	 * Quitting the looper ends the worker thread and drops any messages still queued, so a save or
	 * wallpaper task queued but not yet started never runs.
	 */
	@Override protected void releaseResources() {
		//quit worker handler
		if (workerHandler != null && workerHandler.getLooper() != null) {
			workerHandler.getLooper().quit();
		}

		//recycle
		if (fontFolderManager != null) fontFolderManager.release();
		if (storageHelper != null) storageHelper.release();
		if (cacheManager != null) cacheManager.release();
	}

	@Override protected String getSaveFolderName() { return "Wallpapers"; }

	/**
	 * Background mode 0 fills the collage with white; any other mode leaves it transparent. The
	 * collage bitmap must exist before onBackgroundImageReady is called.
	 */
	@Override protected void createCollageBitmap() {
		int defaultImageBkgColor = getBackgroundMode() == 0 ? Color.WHITE : Color.TRANSPARENT;
		int size	= ImageSizes.getSampleSize(imageSpec.getSizeLevel(), sampleSize);
		collageBitmap	= mainFragment.createBackgroundBitmap(size, defaultImageBkgColor);
		mainFragment.onBackgroundImageReady();
	}

	@Override protected boolean isEditMode() { return false; }

	@Override protected void onCleanup() {
	}

	@Override public Bitmap getFilterSourceBitmap() {
		return mainFragment.getResultBitmap();
	}

	@Override public StickerState getStickerState() {
		return mainFragment.getStickerState();
	}


	////////////////////////////////////////////////////////////////
	// [region 4] Subclasses
	////////////////////////////////////////////////////////////////
	/**
	 * 0. mainHandler related (ui related)
	 */
	class MainHandler extends Handler {
		/**
		 * Handles UI follow-ups on the looper of the thread that ran initHandlers. Once the
		 * activity is finishing, every message is dropped, including ones that would dismiss
		 * progress.
		 */
		@Override public void handleMessage(Message msg)
		{
			if (isFinishing()) {
				return;
			}
			super.handleMessage(msg);

			switch (msg.what)
			{
				// obj is a Boolean: true after a worker reload, false when no folder was chosen.
				case MSG_ON_FONTS_RELOADED: {
					boolean fontsReloaded = (Boolean) msg.obj;
					mainFragment.onFontsReloaded(fontsReloaded);
					dismissProgress();
				} break;
				case MSG_APPLY_IMAGE_PATH: {
					String filePath = (String) msg.obj;
					applyImagePath(filePath);
				} break;
				case MSG_APPLY_PICKED_ITEM: {
					PickedItem picker = (PickedItem) msg.obj;
					applyPickedResult(picker);
				} break;
				case MSG_NO_OUTPUT_FILE: {
					onOutputFileUnavailable();
				} break;
				case MSG_WARNING_TOAST__FAIL_TO_SAVE: {
					dismissProgress();
					showSaveError();
				} break;
				case MSG_FONTS_FOLDER_REFRESH: {
					LogUtils.log("CheckPick", "in UiHandler...ON_FONTS_FOLDER_SAVED");

					refreshSubFragment();
				} break;
				case MSG_ON_WALLPAPER_SET: {
					boolean shouldFinish = (Boolean) msg.obj;
					showWallpaperResult(shouldFinish);
				} break;
				case MSG_ON_WALLPAPER_DENIED: {
					showPage(105);
				} break;
				// After a successful save, the file is opened with a viewer under
				// REQUEST_CODE__AFTER_SAVING only when file access is available, and pendingFile
				// is kept for deletion when the viewer returns. Otherwise progress is just
				// dismissed.
				case MSG_ON_WALLPAPER_SAVED: {
					if (msg.obj != null && File.class.isInstance(msg.obj)) {
						File savedFile = (File) msg.obj;

						if (fileAccessHelper.isAvailable()) {
							pendingFile = savedFile;
							fileAccessHelper.openFile(CollageActivity.this, pendingFile, REQUEST_CODE__AFTER_SAVING);
						} else {
							dismissProgress();
						}
					}
				} break;
				// Last step of the save-and-view flow: after the worker deletes the file, progress
				// closes and the task is reported finished.
				case MSG_ON_FILE_DELETED: {
					dismissProgress();
					onTaskFinished();
				} break;
			}
		}
	}

	/**
	 * 1. workerHandler related (non-ui related)
	 */
	class WorkerHandler extends Handler {
		public WorkerHandler(Looper looper) { super(looper); }

		/**
		 * Runs slow tasks on the HandlerThread's looper, one message at a time and in the order
		 * they were sent. Like MainHandler, it drops every message once the activity is finishing.
		 */
		@Override public void handleMessage(Message msg)
		{
			if (isFinishing()) {
				return;
			}
			super.handleMessage(msg);

			switch (msg.what)
			{
				case MSG_RUN_BACKGROUND_TASK: {
					runBackgroundTask((Integer) msg.obj);
				} break;
				// The reload result is always reported as true; the main handler then passes it to
				// the fragment and dismisses progress.
				case MSG_RELOAD_FONTS: {
					mainFragment.reloadFonts((String) msg.obj);
					mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_FONTS_RELOADED, true));
				} break;
				case MSG_SAVE_FONTS_FOLDER_PATH: {
					LogUtils.log("CheckPick", "in NonUiHandler...SAVE_FONTS_FOLDER");
					onFontsFolderPicked(msg.obj);
				} break;
				case MSG_SET_WALLPAPER: {
					setWallpaperBitmap();
				} break;
				// Turns the save status into a UI message: 0 means no output file could be
				// created, 1 means saved (the File travels in obj), and 2 means the image could
				// not be written.
				case MSG_SAVE_WALLPAPER: {
					SaveResult result = saveBitmapToFile();

					switch (result.getStatus()) {
						//File can not be used
						case 0: {
							mainHandler.sendMessage(Message.obtain(mainHandler, MSG_NO_OUTPUT_FILE));
						} break;
						//File can be used
						case 1: {
							mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_WALLPAPER_SAVED, result.getFile()));
						} break;
						//Fail to save image
						case 2: { mainHandler.sendMessage(Message.obtain(mainHandler, MSG_WARNING_TOAST__FAIL_TO_SAVE)); }
					}
				} break;
				// Deletes only an existing regular file, but posts MSG_ON_FILE_DELETED in every
				// case so progress is always dismissed.
				case MSG_DELETE: {
					if (pendingFile != null && pendingFile.exists() && pendingFile.isFile()) {
						pendingFile.delete();
					}

					mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_FILE_DELETED));
				} break;
			}
		}
	}//class WorkerHandler extends Handler

	/**
	 * Positions follow the order in createScreenTargetAdapter: 0 is home screen and sets the
	 * wallpaper on the worker; 1 is lock screen and saves to a file for Pro users, otherwise it
	 * opens the save path picker.
	 */
	class ItemClickHandler
			implements
			OnItemClickListener {
		@Override public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
			if (position == 0) {
				showProgress();
				workerHandler.sendMessage(Message.obtain(workerHandler, MSG_SET_WALLPAPER));

			} else if (position == 1) {
				if (isPro()) {
					startSaveToFile();
				} else {
					showPathPicker();
				}
			}
		}
	}


	/****************
	 * private
	 ****************/
	private Bitmap renderFittedBitmap(IntSize newImageSize, IntSize imgLayoutRegionSize) {
		// Letterboxes collageBitmap into a new bitmap of newImageSize. It is fitted inside the
		// layout region minus bar heights and centered between the bars. Example: region
		// 1080x1920, status bar 60, no nav bar, collage 1000x1000, output 2160x1920. The usable
		// ratio is 1080/1860 ≈ 0.58, and the image ratio is 1.0, so the collage fills width 1080
		// and height 1080. Then dstLeft = (2160-1080)/2 = 540 and dstTop = (1920-60-1080)/2 + 60 =
		// 450, giving the rect (540,450,1620,1530).
		Resources res = getResources();
		int orientation = res.getConfiguration().orientation;
		float statusBarHeight = 0, navBarHeight = 0;
		if (hasStatusBar) { statusBarHeight = DisplayUtils.getStatusBarHeight(res); }
		if (hasNavBar) { navBarHeight = DisplayUtils.getNavigationBarHeight(res, orientation); }

		//layout background image
		float virtualViewRatio = imgLayoutRegionSize.width* 1.0f /(imgLayoutRegionSize.height - statusBarHeight - navBarHeight);
		float imageRatio = collageBitmap.getWidth()*1.0f/collageBitmap.getHeight();
		float dstLeft, dstTop, dstRight, dstBottom, imgLayoutWidth, imgLayoutHeight;
		RectF imgDstRect = new RectF();

		// A wider image is bounded by width, with margins top and bottom; a taller one is bounded
		// by usable height, with margins left and right. Equal ratios fill the usable region
		// exactly.
		if (imageRatio > virtualViewRatio) {
			//employ margin top and bottom
			imgLayoutWidth = imgLayoutRegionSize.width;
			imgLayoutHeight = imgLayoutWidth/imageRatio;
		} else if (imageRatio < virtualViewRatio) {
			//employ margin left and right
			imgLayoutHeight = imgLayoutRegionSize.height - statusBarHeight - navBarHeight;
			imgLayoutWidth = imgLayoutHeight*imageRatio;
		}else {
			imgLayoutWidth	= imgLayoutRegionSize.width;
			imgLayoutHeight	= imgLayoutRegionSize.height - statusBarHeight - navBarHeight;
		}

		dstLeft		= (newImageSize.width - imgLayoutWidth) * 0.5f;
		// Centers vertically in the space left after both bars, then moves down by the status bar
		// height so the image starts below it.
		dstTop	= (newImageSize.height - statusBarHeight - navBarHeight - imgLayoutHeight) * 0.5f +statusBarHeight;

		dstRight	= dstLeft + imgLayoutWidth;
		dstBottom	= dstTop + imgLayoutHeight;
		imgDstRect.set(dstLeft, dstTop, dstRight, dstBottom);

		Bitmap newImage = Bitmap.createBitmap(newImageSize.width, newImageSize.height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(newImage);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setFilterBitmap(true); paint.setDither(true);
		// The background is painted first so that areas outside imgDstRect, and transparent
		// collage pixels, show backgroundColor.
		canvas.drawColor(backgroundColor);
		canvas.drawBitmap(
				collageBitmap,
				new Rect(0, 0, collageBitmap.getWidth(), collageBitmap.getHeight()),
				imgDstRect,
				paint);
		return newImage;
	}

	private void openPickerFragment(int menuId, String applyPrompt, int selectedTabIndex) {
		pendingRequest = menuId;
		showSubFragment(
				UpgradeFragment.newInstance(applyPrompt, selectedTabIndex),
				FRAGMENT_NON_REQUEST_CODE);
	}

	/**
	 * A null item means creation failed: progress is still dismissed, and a failure toast is shown
	 * instead of adding anything.
	 */
	private void applyPickedResult(PickedItem pick) {
		if (pick != null) {
			mainFragment.addItem(pick);
			dismissProgress();
		} else {
			dismissProgress();
			showToast(R.string.warning_toast__operation_fail, 0);
		}
	}

	/**
	 * Runs on the worker thread. A null or non-String result skips saving the path, but the
	 * refresh message is still posted so progress is dismissed.
	 */
	private void onFontsFolderPicked(Object result) {
		if (result != null && String.class.isInstance(result)) {
			fontFolderManager.setFolderPath((String) result);
			fontFolderManager.save();
		}
		mainHandler.sendMessage(Message.obtain(mainHandler, MSG_FONTS_FOLDER_REFRESH));
	}

	/**
	 * Caps the returned URIs at MAX_SELECT_AMOUNT (9), dropping repeats first. With 11 URIs of
	 * which 2 are repeats, there are 9 unique URIs, so exactly those 9 are returned. With 11 URIs
	 * and 3 repeats, only 8 are unique; remover is 2, so the first occurrences of the first two
	 * repeated entries are removed from list, leaving 9 entries that still hold one repeat.
	 */
	private void finishWithSelectedImages() {
		ArrayList<Uri> list = mainFragment.getImageUris();
		ArrayList<Uri> uris = list;
		int remover = list.size() - MAX_SELECT_AMOUNT;

		if (remover > 0) {
			uris = new ArrayList<Uri>();
			ArrayList<Uri> dup = new ArrayList<Uri>();
			for (int i = 0; i < list.size(); i ++) {
				Uri uri = list.get(i);
				if (!uris.contains(uri)) {
					uris.add(uri);
				} else {
					dup.add(uri);
				}
			}
			if (uris.size() == MAX_SELECT_AMOUNT) {
				list.clear();
			} else {
				uris.clear();
				for (int i = 0; i < remover; i ++)
					list.remove(dup.get(i));
				uris = list;
			}
		}

		Intent data = new Intent();
		data.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		data.putExtra("CommonExtraName_isPro", isPro());
		setResult(RESULT_OK, data);
		// The result intent carries the URIs and the Pro flag, and must be set before exit.
		exit(6);
	}

	private void showDialogFragment() {
		showSubFragment(
				DialogBoxFragment.newInstance(
						resources.getString(R.string.dialog_box),
						new int[]{16, 100, 101, 102, 104, 103, 105}
				),
				FRAGMENT_NON_REQUEST_CODE
		);
	}

	private void startSaveToFile() {
		showProgress();
		workerHandler.sendMessage(Message.obtain(workerHandler, MSG_SAVE_WALLPAPER));
	}

	/**
	 * Opens the save path panel at the helper's current save folder.
	 */
	private void showPathPicker() {
		i f = SavePathFragment.newInstance(
				fileAccessHelper.getSaveFolderPath(),
				3
		);
		showSubFragment(
				f,
				0
		);
	}

	/**
	 * Only an open text editor needs its font list refreshed; progress is dismissed either way.
	 */
	private void refreshSubFragment() {
		i f = x_().a("SubFragment");
		if (f != null && TextEditFragment.class.isInstance(f)) {
			TextEditFragment fcf = (TextEditFragment) f;
			fcf.refreshFonts();
		}
		dismissProgress();
	}

	/**
	 * Prefers the default launcher's mode. With no default, it uses the only installed launcher if
	 * there is exactly one; otherwise mode 0.
	 */
	private void loadSavedSettings() {
		final String templateInPrefs = LauncherUtils.getDefaultLauncher(context);

		if (templateInPrefs != null) {
			currentMode = LauncherUtils.getMode(templateInPrefs);
		} else {
			ArrayList<String> settings = LauncherUtils.getLaunchers(context);
			if (settings.size() > 0) {
				if (settings.size() == 1) { currentMode = LauncherUtils.getMode(settings.get(0)); }
				else { currentMode = 0; }
			} else { currentMode = 0; }
		}

		isModeEnabled = LauncherUtils.isModeEnabled(currentMode);
	}

	/**
	 * Double width applies only in launcher mode 0 with layoutMode 1; every other combination is
	 * single width.
	 */
	private boolean isDoubleWidthMode() {
		boolean isDoubleWidth = false;
		switch (currentMode) {
			case 0: { isDoubleWidth = layoutMode == 1; } break;
		}
		return isDoubleWidth;
	}

	/**
	 * Runs on the worker thread. Example, portrait 1080x1920 in mode 0: layout 1 gives a 2160-wide
	 * frame and image and suggests that size. Layout 2 (auto) with a desired minimum width of 2160
	 * takes 2160 but makes no suggestion. The image height is the larger of the desired minimum
	 * height and screenHeight.
	 */
	private void setWallpaperBitmap() {
		WallpaperManager wpm = WallpaperManager.getInstance(context);
		LogUtils.log("CheckWp", "wpm: (w, h) = ("+wpm.getDesiredMinimumWidth()+", "+wpm.getDesiredMinimumHeight()+")");

		//get whole image size
		int orientation = resources.getConfiguration().orientation;
		int frameWidth = 0;

		//image size
		if (isDoubleWidthMode()) frameWidth = screenWidth * 2;
		else frameWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? screenWidth : screenHeight;
		int frameHeight = orientation == Configuration.ORIENTATION_PORTRAIT ? screenHeight : screenWidth;

		//canvas frame size
		IntSize canvasFrameSize = new IntSize(
				frameWidth,
				frameHeight);

		//new image size
		int newImageWidth = wpm.getDesiredMinimumWidth();
		int minStandardW = orientation == Configuration.ORIENTATION_PORTRAIT? screenWidth : screenHeight;
		boolean shouldSuggest = false;

		switch (currentMode)
		{
			case 0:
				switch (layoutMode)
				{
					case 0: //single
					{
						newImageWidth = orientation == Configuration.ORIENTATION_PORTRAIT? screenWidth : screenHeight;
						shouldSuggest = true;
					} break;

					case 1: //double
					{
						newImageWidth = screenWidth * 2;
						shouldSuggest = true;
					} break;

					case 2: //auto
					{
						int suggestWidth = wpm.getDesiredMinimumWidth();
						newImageWidth = suggestWidth >= minStandardW ? suggestWidth : minStandardW;
					} break;
				}
				break;

			case 1:
			{
				int suggestWidth = wpm.getDesiredMinimumWidth();
				newImageWidth = suggestWidth >= minStandardW ? suggestWidth : minStandardW;
			} break;

			case 2:
			{
				newImageWidth = orientation == Configuration.ORIENTATION_PORTRAIT? screenWidth : screenHeight;
				shouldSuggest = true;
			} break;
		}

		//image  height
		int newImageHeight = wpm.getDesiredMinimumHeight();
		if (newImageHeight < screenHeight) { newImageHeight = screenHeight; }

		//new image size
		IntSize newImageSize = new IntSize(
				newImageWidth,
				newImageHeight);

		Bitmap newImage = renderFittedBitmap(newImageSize, canvasFrameSize);
		if (newImage == null)
		{
			mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_WALLPAPER_SET, false));
		}
		else
		{
			try
			{
				// Only the fixed-width choices push their size and offset steps to
				// WallpaperManager; the auto paths keep the system's current hints.
				if (shouldSuggest) {
					wpm.setWallpaperOffsetSteps(1.0f, 1.0f);
					wpm.suggestDesiredDimensions(newImageWidth, newImageHeight);
				}
				wpm.setBitmap(newImage);

				mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_WALLPAPER_SET, true));

			} catch (IOException e) {
				e.printStackTrace();

				mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_WALLPAPER_SET, false));

			} catch (SecurityException e) {
				mainHandler.sendMessage(Message.obtain(mainHandler, MSG_ON_WALLPAPER_DENIED));

			} finally {
				// The rendered bitmap is needed only until setBitmap returns, so it is recycled on
				// every path.
				if (newImage != null && !newImage.isRecycled()) { newImage.recycle(); }
			}//finally
		}//else
	}

	/**
	 * Runs on the worker thread. The output width is always twice screenWidth, and the collage is
	 * fitted to a single-screen frame chosen by orientation. The result is written as JPEG at
	 * quality 100 and announced to the media scanner. The status codes are 0 (no file), 1 (saved)
	 * and 2 (failed).
	 */
	private SaveResult saveBitmapToFile() {
		File mSettingsHelperFile = FileUtils.createOutputFile();
		int status;
		if (mSettingsHelperFile == null) {
			status = 0;
		} else {
			//get whole image size
			int orientation = resources.getConfiguration().orientation;
			int newImageWidth = 0;

			//image size
			newImageWidth = screenWidth*2;

			//image  height
			WallpaperManager wpm = WallpaperManager.getInstance(context);
			int newImageHeight = wpm.getDesiredMinimumHeight();
			if (newImageHeight < screenHeight) { newImageHeight = screenHeight; }

			//new image size
			IntSize newImageSize = new IntSize(
					newImageWidth,
					newImageHeight);

			//canvas frame size
			IntSize canvasFrameSize = new IntSize(
					orientation == Configuration.ORIENTATION_PORTRAIT? screenWidth : screenHeight,
					orientation == Configuration.ORIENTATION_PORTRAIT? screenHeight : screenWidth);

			Bitmap newImage = renderFittedBitmap(newImageSize, canvasFrameSize);
			LogUtils.log("CheckPath", "bitmap = "+newImage);

			if (newImage == null || newImage.isRecycled()) {
				status = 2;//RESULT_FAIL;
			} else {
				boolean savingResult = false;
				OutputStream outputStream = null;
				try {
					outputStream = new BufferedOutputStream(new FileOutputStream(mSettingsHelperFile));
					savingResult = newImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				} catch (IOException e) {
					Log.i("File","2.   e = "+e);
					e.printStackTrace();
				}
				// The stream is closed separately so it is released even when writing failed; a
				// failed close is only logged and does not change the status.
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
						Log.i("File","3.   e = "+e);
						e.printStackTrace();
					}
				}
				// Only a successful compress triggers the media scan broadcast and status 1.
				if (savingResult) {
					//start media scanner
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
							Uri.parse("file://" + mSettingsHelperFile.getAbsolutePath())
					));
					status = 1;//RESULT_OK;
				} else {
					status = 2;//RESULT_FAIL;
				}
				newImage.recycle();
			}
		}

		return new SaveResult(status, mSettingsHelperFile);
	}

	private void showColorPicker(int typeId, boolean is_bkg_layer) {
		showSubFragment(
				ColorPickerFragment.newInstance(typeId, is_bkg_layer),
				FRAGMENT_NON_REQUEST_CODE
		);
	}

	/**
	 * A null typeface is sent as index -1 and style -1; otherwise both are looked up in the font
	 * folder manager.
	 */
	private void showTextFragment(String text, int color, Typeface typeface, int whichFragment) {
		showSubFragment(
				TextEditFragment.newInstance(
						text,
						color,
						typeface == null ? -1 : fontFolderManager.getFontIndex(typeface),
						typeface != null ? fontFolderManager.getFontStyle(typeface) : -1,
						whichFragment,
						isPro()
				),
				0
		);
	}

	private void showFramePicker(boolean forSticker, boolean forTemplate) {
		showSubFragment(
				StickerPickerFragment.newInstance(forSticker, forTemplate, isPro()),
				FRAGMENT_DEFAULT_REQUEST_CODE
		);
	}

	private void showShapeFragment(int[] ids, int[] thumbResIds) {
		showSubFragment(
				TextShapeFragment.newInstance(ids, thumbResIds),
				FRAGMENT_NON_REQUEST_CODE
		);
	}

	/**
	 * Dims the container with semi-transparent black (alpha 0x77) while a panel is shown;
	 * hideSubFragment clears it back to transparent.
	 */
	private void showSubFragment(i f, int requestCode) {
		fragmentContainer.setBackgroundColor(0x77000000);
		showFragment(
				f,
				R.id.fragment_container,
				"SubFragment",
				requestCode);
	}

	private void showCategoryFragment(String prompt) {
		showSubFragment(
				PromotionFragment.newInstance(prompt),
				FRAGMENT_NON_REQUEST_CODE
		);
	}

	private void showEffectFragment(int position, int lastFilterTypeIndex) {
		showSubFragment(
				FilterFragment.newInstance(position, lastFilterTypeIndex, isPro()),
				FRAGMENT_DEFAULT_REQUEST_CODE
		);
	}

	private void showBackgroundFragment(String applyText) {
		showSubFragment(
				NoticeFragment.newInstance(applyText),
				FRAGMENT_NON_REQUEST_CODE
		);
	}

	private void applyImagePath(String documentPath) {
		if (documentPath != null) {
			mainFragment.setImagePath(documentPath);
			dismissProgress();
		} else {
			dismissProgress();
			showToast(R.string.warning_toast__operation_fail, 0);
		}
	}

	/**
	 * On success, Pro users get only a toast. Others see the promotion panel when promotion is
	 * enabled and ready, otherwise the notice panel; closing either one ends in onPromotionClosed
	 * or onTaskFinished through onBtnCloseFragmentClick. A failure shows a longer toast.
	 */
	private void showWallpaperResult(boolean shouldFinish) {
		dismissProgress();
		if (shouldFinish) {
			if (isPro()) { showToast(R.string.prompt_toast__wallpaper_set, 0); }
			else if (isPromotionEnabled() && isPromotionReady()) { showCategoryFragment(resources.getString(R.string.prompt_toast__wallpaper_set)); }
			else {
				showBackgroundFragment(resources.getString(R.string.prompt_toast__wallpaper_set));
			}
		} else {
			showToast(R.string.prompt_toast__wallpaper_set_fail, 1);
		}
	}

	private void hideSubFragment(int requestCode) {
		removeFragment(
				"SubFragment",
				requestCode);
		fragmentContainer.setBackgroundColor(Color.TRANSPARENT);
	}

	/**
	 * The picker's result returns to onActivityResult under the given request code, and that code
	 * selects whether the image is added, replaces a cell or fills a cell.
	 */
	private void pickWallpaperImage(int requestCode) {
		Intent data =  PickerIntents.create(
				resources.getString(R.string.action_wp_single_image_picker),
				isProVersion());

		startPicker(
				data,
				requestCode,
				5);
	}

	private void showStickerPicker(int requestCode) {
		showSubFragment(StickerPickerFragment.newInstance(true, true, isPro()), requestCode);
	}

	private void showTemplatePicker(int requestCode) {
		showSubFragment(TemplatePickerFragment.newInstance(true, isPro()), requestCode);
	}

}
