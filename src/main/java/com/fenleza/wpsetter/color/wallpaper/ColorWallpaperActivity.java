/*
 * Builds a solid or gradient colour wallpaper on screen, then applies it to the home or lock
 * screen or saves it as an image, while gating some features behind a counted try-out and a
 * premium purchase. Slow work runs on a private HandlerThread: the UI posts WHAT_ codes to
 * WorkerHandler, which loads preferences, builds the main fragment, writes files and applies
 * wallpapers, then posts result codes back to UiHandler. Start-up waits until the window first
 * gains focus, and the main fragment, preferences and try-out manager stay null until the worker's
 * init message has run. First-run pointer prompts are chained in order: try-out dialog, style
 * picker, apply button, then save button, and each is persisted through ColorWpPrefs.
 */
package com.fenleza.wpsetter.color.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.ads.loader.AdSourceProvider;
import com.fenleza.ads.loader.BannerAdLoader;
import com.fenleza.color.picker.ColorPickerFragment;
import com.fenleza.color.widget.ColorStop;
import com.fenleza.color.widget.ColorStyleSelector;
import com.fenleza.color.widget.LgColorPosSeekBar;
import com.fenleza.common.activity.BillingActivity;
import com.fenleza.common.fragment.ActionDonePromptFragment;
import com.fenleza.common.fragment.AdsOrUpgradeFragment;
import com.fenleza.common.fragment.BaseBackToCloseFragment;
import com.fenleza.common.fragment.FullPagePromptFragment;
import com.fenleza.common.fragment.PointerTopPromptFragment;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.NetworkUtils;
import com.fenleza.common.util.Dialogs.AppTooOldDialogFragment;
import com.fenleza.common.util.Dialogs.PromptDialogFragment;
import com.fenleza.common.util.Dialogs.TrialLimitDialogFragment;
import com.fenleza.common.widget.AppVariants;
import com.fenleza.common.widget.DialogLauncher;
import com.fenleza.common.widget.ExpiryChecker;
import com.fenleza.common.widget.PrefsStore;
import com.fenleza.common.widget.SampledFile;
import com.fenleza.common.widget.StringToggleAdapter;
import com.fenleza.wps.screenpicker.ScreenChooser;
import com.fenleza.wallpaper.WallpaperIntents;
import com.fenleza.wps.R;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wpsetter.color.fragment.ColorDialogFragment;
import com.fenleza.wpsetter.color.fragment.ColorToWpFragment;
import com.fenleza.wpsetter.color.fragment.ColorWpStyleFragment;
import com.fenleza.wpsetter.color.fragment.LgCustomPromptFragment;
import com.fenleza.wpsetter.color.pref.ColorWpPreferences;
import com.fenleza.wpsetter.setup.PermissionDialogs;
import com.fenleza.wpsetter.widget.WallpaperSetter;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements the callback interfaces of the prompts, pickers, choosers and dialogs it opens, so
 * each of them reports back here. Sub fragments are added into fragment_container under
 * SUB_FRAGMENT_TAG over the main fragment, and showSubFragment, replaceFragment and
 * removeSubFragment keep the container's dimmed background in step with them.
 */
public abstract class ColorWallpaperActivity extends BillingActivity implements
        AdSourceProvider,
        ColorPickerFragment.ColorPickerListener,
        ColorStyleSelector.OnStyleSelectListener,
        ColorStyleSelector.ColorStyleDialogFragment.StyleDialogHost,
        FullPagePromptFragment.ActionListener,
        ActionDonePromptFragment.PromptDoneListener,
        PointerTopPromptFragment.PointerPromptListener,
        PromptDialogFragment.PromptListener,
        DialogLauncher,
        ScreenChooser.OnScreenSelectedListener,
        ScreenChooser.ScreenChooserDialogFragment.ScreenChooserHost,
        ColorToWpFragment.ProStatusProvider,
        ColorToWpFragment.Callback,
        ColorDialogFragment.WallpaperPickerHost,
        ColorDialogFragment.OnDeleteConfirmListener {
    //_____// Base data //_________________________________________________________________________________________________________________________________________
    private ScreenChooser listHelper = null;
    /**
     * onCreate removes fragments with these tags, and onBackPressed and onStyleSelected2 use the
     * sub tag to find the fragment currently shown on top.
     */
    private static final String MAIN_FRAGMENT_TAG = "MainFragment";
    private static final String SUB_FRAGMENT_TAG = "SubFragment";

    //_____// For UI and worker threads //________________________________________________________________________________________________________________________
    private UiHandler uiHandler = null;
    /**
     * Bound to the looper of the HandlerThread started in onCreate; onDestroy quits that looper
     * and sets this field back to null.
     */
    private WorkerHandler workerHandler = null;
    //worker thread//
    protected static final int WHAT_INITIAL_DATA_INIT = 0;
    /**
     * These worker codes, together with 101, 102 and 200 to 203 below, are handled only by
     * WorkerHandler. 101 and 102 are also UI code values, but they do not clash because each
     * handler has its own message queue.
     */
    protected static final int WHAT_SAVE_WALLPAPER_FILE = 2;
    protected static final int WHAT_DELETE_WALLPAPER_FILE = 3;
    private static final int WHAT_APPLY_WALLPAPER = 101;
    private static final int WHAT_SET_WP_STYLE_DONE = 102;

    //UI thread//
    private static final int WHAT_INITIAL_DATA_INIT_DONE = 100;
    /**
     * UI codes, handled by UiHandler on the main thread. 101 is also what getSuccessWhat reports
     * to WallpaperSetter for an applied wallpaper, and 108 is what getFailureWhat reports for a
     * failed one.
     */
    protected static final int WHAT_SHOW_WALLPAPER_APPLIED = 101;
    protected static final int WHAT_SHOW_IMAGE_SAVED = 102;
    protected static final int WHAT_SHOW_IMAGE_EXPORT_APP_DIALOG = 103;
    protected static final int WHAT_SHOW_SAVE_ACTION_DIALOG = 104;
    private static final int WHAT_SHOW_FAIL_TO_SAVE_IMAGE = 105;
    protected static final int WHAT_SHOW_ALL_DONE = 106;
    private static final int WHAT_SHOW_INSTALL_PROMPT = 108;

    //_____// For ActionBar list //____________________________________________________________________________________________________________________________
    private StyleClickListener clickListener = null;
    /**
     * Maps a position in the style list to a style id; ensureStyleIds fills it once.
     */
    private int[] styleIds = null;
    private StyleAdapter styleAdapter = null;
    /**
     * Style ids are saved in prefs under the style key and passed to the main fragment.
     * getLastSelectedStyle returns STYLE_GRADATION when no style has been saved.
     */
    private static final int STYLE_MONOCHROME = 0;
    private static final int STYLE_GRADATION = 1;
    private static final int STYLE_GRADATION_SAMPLES = 2;
    private static final int STYLE_GRADATION_CUSTOMIZATION = 3;

    //_____// For Try-Out and Prompts //___________________________________________________________________________________________________________________
    private ColorWpPrefs prefs = null;
    /**
     * Loaded from prefs by the worker at init. It is set true in memory as soon as the prompt
     * shows, before the background write finishes, so a second colour change does not show the
     * prompt again.
     */
    private boolean lgPromptShown = false;
    /**
     * History of Lg custom colour data strings joined by "&&", oldest first. WorkerHandler caps it
     * at 50 entries.
     */
    private String allLgCustomData = null;
    //try-out
    private ColorWpPreferences tryOutManager = null;
    /**
     * Cached try-out state, refreshed in processWallpaperRequest and processWallpaperApplying just
     * before a try-out is used. checkTrialThenAction compares it with the manager's current state
     * to detect that the last try-out has just been used up.
     */
    private boolean inProbation = true;
    /**
     * Key under which the try-out manager counts the remaining uses. Every probation check and
     * every consume in this class passes this key.
     */
    private static final String KEY_TRY_OUT_TIMES = "fullFunctionsTryOutTimesV0";
    //prompt
    private boolean tryOutPromptShown = false, stylePickerPromptShown = false, applyPromptShown = false, savePromptShown = false;
    /**
     * Passed to PromptDialogFragment and checked in onPromptClosed. REQUEST_UPGRADE_TO_CONTINUE
     * has the same value, but it travels through ActionDonePromptFragment and reaches
     * onPromptDone, a different callback.
     */
    protected static final int REQUEST_SHOW_TRY_OUT_PROMPT = 102;
    /**
     * Request codes given to ActionDonePromptFragment. onPromptDone removes the prompt, then
     * advances the ad cycle for 100 and 101, or shows the trial-limit dialog for 102.
     */
    private static final int REQUEST_SHOW_SAVE_WP_DONE_PROMPT = 100;
    private static final int REQUEST_SHOW_WALLPAPER_SET_PROMPT = 101;
    private static final int REQUEST_UPGRADE_TO_CONTINUE = 102;
    /**
     * Action ids of the two pointer prompts. onPointerPromptDismiss uses them to show the
     * save-button prompt after the apply-button prompt is dismissed.
     */
    private static final int ACTION_ID_APPLY_PROMPT = 200;
    private static final int ACTION_ID_SAVE_PROMPT = 201;

    //permission and lock-screen
    private static final int REQUEST_SAVE_WALLPAPER = 100;
    /**
     * Serves three roles: storage-permission code leading to destination 1, action id of the
     * lock-screen full-page prompt, and request code of the export that onActivityResult checks.
     */
    private static final int REQUEST_LOCK_SCREEN = 101;

    //dialogs
    private static final int REQUEST_STYLE_CHOOSER = 101;
    /**
     * Dialog ids passed through showDialogById to createDialog, which builds a ColorDialogFragment
     * for the given id.
     */
    private static final int REQUEST_DELETE_POS_COLOR = 103;

    //screens
    private static final int SCREEN_HOME = 0;
    /**
     * Screen ids listed by the ScreenChooser and passed on as the target screen to
     * WallpaperSetter.applyWallpaper.
     */
    private static final int SCREEN_LOCK = 1;

    //toast
    private static final int TOAST_WALLPAPER_SET_RES_ID = R.string.prompt_toast__wallpaper_set;
    private static final int TOAST_WALLPAPER_SET_FAIL_RES_ID = R.string.prompt_toast__wallpaper_set_fail;

    private static final int TOAST_IMAGE_SAVED_RES_ID = R.string.prompt_toast__image_saved;
    private static final int TOAST_WARNING_FAIL_TO_SAVE_IMAGE_RES_ID = R.string.warning_toast__fail_to_save_image;

    //_____// For wallpaper-setting and wallpaper-bitmap saving //______________________________________________________________________________________________
    private WallpaperSetter wallpaperSetter = null;

    //_____// For style picker //_____________________________________________________________________________________________________________________________
    private ColorStyleSelector colorListHelper = null;

    //_____// For main UI //_________________________________________________________________________________________________________________________________
    private View fragmentContainer = null;
    private ColorToWpFragment mainFragment = null;

    //_____// Other local state-flags //___________________________________________________________________________________________________________________
    private boolean installPromptShown = false;

    //_____// Self-defined methods //______________________________________________________________________________________________________________________________
    abstract protected String getStyleTag();
    /**
     * Guards the one-time start-up in onWindowFocusChanged, so later focus changes do not send a
     * second init message.
     */
    private boolean mainInitDone = false;

    //_____// Overriding methods //__________________________________________________________________________________________________________________________________

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Passes null instead of savedInstanceState and then removes both tagged fragments, so a
        // recreated activity does not keep restored fragments. The worker's init message builds a
        // fresh main fragment instead.
        super.onCreate(null);

        removeFragments(new String[]{
                MAIN_FRAGMENT_TAG, SUB_FRAGMENT_TAG
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        final int contentViewId = R.layout.activity_color_2_wp;
        setContentView(contentViewId);

        //1. for UI and worker threads//
        uiHandler = new UiHandler();
        // Preference I/O, file saving and wallpaper applying all run on this thread. It lives
        // until onDestroy quits its looper.
        HandlerThread workerThread = new HandlerThread("ColorWallpaperActivity");
        workerThread.start();
        workerHandler = new WorkerHandler(workerThread.getLooper(), this);

        //2. init views//
        fragmentContainer = findViewById(R.id.fragment_container);

        //3. init style list//
        colorListHelper = new ColorStyleSelector();
        // Style ids must exist before getAdapter or StyleClickListener can map list positions to
        // styles.
        ensureStyleIds();

        final int footerBarHeight = resources.getDimensionPixelSize(R.dimen.footer_bar_height);
        final int adViewHeight = BannerAdLoader.getBannerHeightPx(resources);
        final int y = resources.getDimensionPixelSize(R.dimen.toast_y_offset);
        // Places toasts above the footer bar and the banner ad. For example, a 48px footer, a 50px
        // banner and a 16px offset give 114px.
        toastYOffset = footerBarHeight + adViewHeight + y;

        //4. init data//
        //initial-data-init and main-ui-init happen after UI and worker thread start//
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only gaining focus matters here. For a non-premium user whose ExpiryChecker reports
        // expiry, the too-old dialog is shown once. Otherwise the main init starts once. As long
        // as that expiry case holds, the init message is never sent and no main fragment is
        // created.
        if (hasFocus) {
            boolean installPlayServicesPrompt = false;
            if (!isPremiumUser()){
                if (ExpiryChecker.isExpired()) {
                    installPlayServicesPrompt = true;
                }
            }

            if (installPlayServicesPrompt) {
                if (!installPromptShown) {
                    installPromptShown = true;
                    showDialogFragment2(new AppTooOldDialogFragment());
                }
            } else {
                if (!mainInitDone) {
                    mainInitDone = true;

                    //Init main//
                    showInfoDialog();

                    // The info dialog shown just above stays up until UiHandler handles
                    // WHAT_INITIAL_DATA_INIT_DONE and dismisses it.
                    Message msg = Message.obtain(workerHandler, WHAT_INITIAL_DATA_INIT);
                    workerHandler.sendMessage(msg);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (workerHandler != null) {
            final Looper looper = workerHandler.getLooper();
            // Looper.quit drops any pending worker messages, so a queued save or apply does not
            // run after destroy.
            if (looper != null) looper.quit();
            workerHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back goes first to any sub fragment, then leaves the add or delete bar of the title, and
        // only then finishes.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SUB_FRAGMENT_TAG);
        if (fragment != null) {
            if (BaseBackToCloseFragment.class.isInstance(fragment)) {
                ((BaseBackToCloseFragment) fragment).onBackPressed();
            } else if (LgCustomPromptFragment.class.isInstance(fragment)) {
                ((LgCustomPromptFragment) fragment).onBackPressed();
            } else if (ActionDonePromptFragment.class.isInstance(fragment)) {
                ((ActionDonePromptFragment) fragment).dismissPrompt();
            } else{
                // A sub fragment of any other type is simply removed without animation.
                removeSubFragment(0);
            }
        } else {
            ColorToWpFragment fragmentMain = mainFragment;
            if (fragmentMain != null) {
                //leave the add or delete bar of the title first//
                if (fragmentMain.titleBar.flipper.getDisplayedChild() != 0) {
                    fragmentMain.titleBar.buttonBar.performApply();
                    return;
                }
                onBackClicked();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The export started by UiHandler uses REQUEST_LOCK_SCREEN. Whatever the result code, the
        // worker then deletes the wallpaper file, and UiHandler closes the info dialog and
        // advances the ad cycle.
        if (requestCode == REQUEST_LOCK_SCREEN) {
            DebugLog.verbose("CheckActivityResult", "RequestCodes.SET_LOCK_SCREEN...");
            Message msg = Message.obtain(workerHandler, WHAT_DELETE_WALLPAPER_FILE);
            workerHandler.sendMessage(msg);
        }
    }

    @Override
    public final BaseAdapter getAdapter() {
        // The adapter is built once, but selectedStyleId is refreshed from the main fragment on
        // every call. This therefore needs init to have created mainFragment first.
        ensureStyleIds();
        styleAdapter = (styleAdapter != null) ? styleAdapter : new StyleAdapter(styleIds, getStyleNames(), context);
        styleAdapter.selectedStyleId = mainFragment.getColorStyle();
        return styleAdapter;
    }

    @Override
    public final AdapterView.OnItemClickListener getItemClickListener() {
        clickListener = (clickListener != null) ? clickListener : new StyleClickListener();
        return clickListener;
    }

    /**
     * Toggle adapter over the style names that marks as on the row whose id equals
     * selectedStyleId. The initial value of -1 marks no row until getAdapter sets it.
     */
    private static final class StyleAdapter extends StringToggleAdapter {
        public StyleAdapter(int[] styleIds, String[] styleNames, Context context) {
            super(styleNames, context);
            this.styleIds = styleIds;
        }

        @Override
        public final boolean isItemOn(int pos) { return (styleIds[pos] == selectedStyleId); }
        int selectedStyleId = -1;
        private int[] styleIds = null;
    }

    /**
     * Builds labels in styleIds order. An id outside the four known styles gets an empty label.
     */
    private String[] getStyleNames() {
        final int n = styleIds.length;
        String[] colorNames = new String[n];
        for (int i = 0; i < n; i++) {
            String colorName = "";
            switch(styleIds[i]){
                case STYLE_MONOCHROME:
                    colorName = resources.getString(R.string.monochrome);
                    break;
                case STYLE_GRADATION:
                    colorName = resources.getString(R.string.gradation);
                    break;
                case STYLE_GRADATION_SAMPLES:
                    colorName = resources.getString(R.string.gradation_samples);
                    break;
                case STYLE_GRADATION_CUSTOMIZATION:
                    colorName = resources.getString(R.string.gradation_customization);
                    break;
            }
            colorNames[i] = colorName;
        }
        return colorNames;
    }

    /**
     * The order here fixes the list positions; for example, position 3 maps to
     * STYLE_GRADATION_CUSTOMIZATION.
     */
    private void ensureStyleIds() {
        if (styleIds == null){
            styleIds = new int[]{
                    STYLE_MONOCHROME,
                    STYLE_GRADATION,
                    STYLE_GRADATION_SAMPLES,
                    STYLE_GRADATION_CUSTOMIZATION,
            };
        }
    }

    @Override
    public final boolean isLocked() {
        // Returns the premium state unchanged as the lock flag.
        return isPremiumUser();
    }

    @Override
    public final int getAdCount() {
        return 2;
    }

    /**
     * Worker codes that persist each one-time prompt flag off the UI thread.
     */
    private static final int WHAT_SET_TRY_OUT_PROMPT_DONE = 200;
    private static final int WHAT_SET_WP_STYLE_PICKER_PROMPT_DONE = 201;
    private static final int WHAT_SET_APPLY_PROMPT_DONE = 202;
    private static final int WHAT_SET_SAVE_PROMPT_DONE = 203;

    @Override
    public final void onActionClick(int actionId, Fragment fragment) {
        // actionId is the request code of the FullPagePromptFragment whose button was clicked.
        // Only REQUEST_LOCK_SCREEN goes further; any other prompt is just hidden with animation
        // 200.
        if (actionId != REQUEST_LOCK_SCREEN) {
            replaceFragment(fragment, 200);
            return;
        }
        // The lock-screen prompt is hidden at once. If WallpaperIntents needs a file provider and
        // the saver has no lock-screen target, the wallpaper is applied straight to SCREEN_LOCK.
        // Otherwise the image is saved to destination 1 after a storage permission check and then
        // handed to exportWallpaper.
        replaceFragment(fragment, 0);
        if (WallpaperIntents.needsFileProvider() && !wallpaperSetter.wallpaperSaver.hasLockScreenTarget()) {
            processWallpaperApplying(SCREEN_LOCK);
            return;
        }
        checkStoragePermission(REQUEST_LOCK_SCREEN);
    }

    @Override
    public final void onPromptDone(int requestCode) {
        switch (requestCode) {
            // Save-done and wallpaper-set prompts count toward the ad cycle when closed. The
            // upgrade prompt is followed by the trial-limit dialog, and any other code only
            // removes the prompt.
            case REQUEST_SHOW_SAVE_WP_DONE_PROMPT:
            case REQUEST_SHOW_WALLPAPER_SET_PROMPT:
                removeSubFragment(0);
                advanceAdCycle();
                break;

            case REQUEST_UPGRADE_TO_CONTINUE:
                removeSubFragment(0);
                showDialogFragment2(new TrialLimitDialogFragment());
                break;

            default:
                removeSubFragment(0);
                break;
        }
    }

    @Override
    public final void show(Fragment prompt, int animation) {
        // ColorWpStyleFragment is the style-picker prompt. Hiding it leads to the apply-button
        // pointer prompt, but only the first time.
        if (ColorWpStyleFragment.class.isInstance(prompt)) {
            replaceFragment(prompt, 0);
            if (!applyPromptShown) {
                applyPromptShown = true;
                // y sits half a pin above the bottom of the title bar, and x is the middle of the
                // rightmost title-bar button. For example, a 168px title bar, a 40px pin, a 1080px
                // width and a 144px button give y = 148 and x = 1080 - 72 = 1008.
                final int diagramY = resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2;
                Fragment f = PointerTopPromptFragment.newInstance(
                        ACTION_ID_APPLY_PROMPT,
                        diagramY,
                        resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.x2wp_title_bar_btn_width) * 0.5f,
                        resources.getString(R.string.wp_setter_apply_prompt)
                );
                showSubFragment(f, 0);
                // applyPromptShown is already true in memory; the worker writes the same flag to
                // prefs.
                Message msg = Message.obtain(workerHandler, WHAT_SET_APPLY_PROMPT_DONE);
                workerHandler.sendMessage(msg);
            }
            return;
        }
        // Closing the ads-or-upgrade prompt counts one ad view.
        if (AdsOrUpgradeFragment.class.isInstance(prompt)) {
            removeSubFragment(0);
            countAdView();
            return;
        }
        removeSubFragment(animation);
    }

    @Override
    public final void onPromptClosed(int requestCode) {
        // Closing the try-out dialog moves the first-run chain on to the style-picker prompt.
        if (requestCode == REQUEST_SHOW_TRY_OUT_PROMPT){
            DebugLog.info("CheckPrompt", "RequestCodes.SHOW_TRY_OUT_PROMPT");
            showStylePickerPrompt();
        }
    }

    @Override
    public final void onPointerPromptDismiss(int actionId, Fragment prompt) {
        switch (actionId){
            case ACTION_ID_APPLY_PROMPT:
                replaceFragment(prompt, 0);

                //then point to the save button//
                if (!savePromptShown) {
                    savePromptShown = true;
                    final String str = resources.getString(R.string.wp_setter_save_wp_image_prompt);
                    // Same y as the apply prompt, but x is 1.5 button widths from the right edge,
                    // the middle of the second button. For example, 1080 - 216 = 864.
                    final int diagramY = resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2;
                    Fragment f = PointerTopPromptFragment.newInstance(
                            ACTION_ID_SAVE_PROMPT,
                            diagramY,
                            resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelSize(R.dimen.x2wp_title_bar_btn_width) * 1.5f,
                            str
                    );
                    showSubFragment(f, 0);
                    Message msg = Message.obtain(workerHandler, WHAT_SET_SAVE_PROMPT_DONE);
                    workerHandler.sendMessage(msg);
                }
                break;

            case ACTION_ID_SAVE_PROMPT:
                replaceFragment(prompt, 0);
                break;

            default:
                replaceFragment(prompt, 0);
                break;
        }
    }

    @Override
    public final void onStyleSelected2(int position) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(SUB_FRAGMENT_TAG);
        // Acts only when the open sub fragment is a colour picker; otherwise the selection is
        // ignored.
        if (f != null && ColorPickerFragment.class.isInstance(f)) {
            ((ColorPickerFragment)f).switchTab(position);
        }
    }

    @Override
    public final void onPickerTabSelected(int requestCode) {
        showDialogFragment2(ColorStyleSelector.ColorStyleDialogFragment.newInstance(requestCode));
    }

    @Override
    public final BaseAdapter createAdapter(int position, Context context) {
        return colorListHelper.getStyleAdapter(position, context);
    }

    @Override
    public final AdapterView.OnItemClickListener getItemClickListener3() {
        return colorListHelper.getItemClickListener(this);
    }

    @Override
    public final void onColorConfirmed(int color) {
        ColorToWpFragment fragment = mainFragment;
        // A saturationValue of 100 selects the sample, sets the background colour and redraws; 102
        // sets the colour of the clicked stop on the seek bar. Any other value is ignored. This
        // relies on mainFragment being set by init.
        switch (fragment.saturationValue){
            case 100:
                fragment.getColorSamplesManager().onSampleSelected(color);
                fragment.colorWallpaperView.setBkgColor(color);
                fragment.colorWallpaperView.invalidate();
                break;
            case 102:
                fragment.lgColorPosSeekBar.setClickedPosColor(color);
                break;
        }
    }

    @Override
    public final void onStyleSelected(int position) {
        //show color picker//
        Fragment f = ColorPickerFragment.newInstance(position);
        showSubFragment(f, 0);
    }

    @Override
    public final void onUpgradeClicked() {
        // The store page is opened only when a network is available; without one, a warning dialog
        // is shown instead.
        if(NetworkUtils.isNetworkAvailable(context)) {
            AppVariants.getPinstaphoto().openStorePage(this);
        } else {
            showWarningDialog();
        }
    }

    @Override
    public final void onLgColorsChanged(ArrayList<ColorStop> posColorList) {
        // Runs once. The prompt is placed at the first stop, in list order, whose position is at
        // or past 0.5, or at 0 if there is none. For example, stops at 0.2, 0.7 and 0.9 give 0.7.
        if (!lgPromptShown){
            float promptY = 0;

            //get y//
            for (int i = 0; i < posColorList.size(); i++){
                ColorStop c = posColorList.get(i);
                if (c.position >= 0.5f){
                    promptY = c.position;
                    break;
                }
            }

            //show prompt//
            Fragment prompt = LgCustomPromptFragment.newInstance(promptY);
            showSubFragment(prompt, 0);
            lgPromptShown = true;

            //and save prompt-has-shown-flag to prefs//
            new Thread(new Runnable(){
                @Override
                public void run() {
                    prefs.putBoolean(ColorWpPrefs.PREF_KEY_LG_PROMPTED);
                }
            }).start();
        }
    }

    @Override
    public final boolean isPro() {
        // Premium, or any try-outs left, counts as pro. Being pro offers the lock screen in
        // onApplyClicked and restores the last selected style at init.
        if (isPremiumUser()) return true;
        return tryOutManager.isInProbation(KEY_TRY_OUT_TIMES);
    }

    @Override
    public final void onSaveClicked() {
        checkStoragePermission(REQUEST_SAVE_WALLPAPER);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_SAVE_WALLPAPER:
                // 0 equals PackageManager.PERMISSION_GRANTED. A denial, or an empty result array,
                // does nothing.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Destination 2 saves the image file.
                    processWallpaperRequest(2);
                }
                break;
            case REQUEST_LOCK_SCREEN:
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    // Destination 1 saves the file and then exports it for the lock screen.
                    processWallpaperRequest(1);
                }
                break;
        }
    }

    @Override
    public final void onStyleSelectionClicked() {
        showDialogById(REQUEST_STYLE_CHOOSER);
    }

    @Override
    public final void onDeleteClicked() {
        showDialogById(REQUEST_DELETE_POS_COLOR);
    }

    @Override
    public final DialogFragment createDialog(int id) {
        return ColorDialogFragment.newInstance(id);
    }

    @Override
    public final void onApplyClicked() {
        //(1) setup screen-ids//
        int[] screenIds = null;
        // The lock screen is offered only to pro users whose saver supports it.
        if (isPro() && wallpaperSetter.wallpaperSaver.isLockScreenSupported()) {
            screenIds = new int[] {
                    SCREEN_HOME,
                    SCREEN_LOCK
            };
        } else {
            screenIds = new int[] {
                    SCREEN_HOME
            };
        }
        // The chooser is created once, but its ids are reset on every click, so a change in pro
        // state shows the next time.
        listHelper = (listHelper != null)? listHelper:new ScreenChooser(resources);
        listHelper.setScreenIds(screenIds);
        showDialogFragment2(ScreenChooser.ScreenChooserDialogFragment.newInstance());
    }

    //to get adapter of listview
    @Override
    public final BaseAdapter getScreenAdapter(Context context) {
        return listHelper.createAdapter(context);
    }

    //to get itemClickListener of listview
    @Override
    public final AdapterView.OnItemClickListener getScreenItemClickListener() {
        return listHelper.createItemClickListener(this);
    }

    //to handle result on list item clicked
    @Override
    public final void onScreenSelected(int screenId) {
        // Home is applied at once. Lock first shows a full-page info prompt whose text depends on
        // API level 24, and its button returns through onActionClick with REQUEST_LOCK_SCREEN.
        switch (screenId){
            case SCREEN_HOME:
                processWallpaperApplying(SCREEN_HOME);
                break;

            case SCREEN_LOCK:
                //show "lock-screen prompt" before actually setting the wallpaper for lock-screen//
                String btnText = resources.getString(R.string.apply);
                if (Build.VERSION.SDK_INT >= 24) {
                    String title = resources.getString(R.string.lock_screen);
                    String text = resources.getString(R.string.lock_screen_info_sdk24);
                    Fragment prompt = FullPagePromptFragment.newInstance(REQUEST_LOCK_SCREEN, title, text, btnText);
                    showSubFragment(prompt, 100);
                } else {
                    String title = resources.getString(R.string.lock_screen);
                    String text = resources.getString(R.string.lock_screen_info_sdk23);
                    Fragment prompt = FullPagePromptFragment.newInstance(REQUEST_LOCK_SCREEN, title, text, btnText);
                    showSubFragment(prompt, 100);
                }
                break;
        }
    }

    @Override
    public final void onBackClicked() {
        // Closes the activity through finishWithAnim with the arguments 500 and 200.
        finishWithAnim(500, 200);
    }

    //_____// Self-defined methods //_______________________________________________________________________________________________________________________________
    private void processWallpaperRequest(int destination) {
        // UiHandler dismisses this dialog when the worker's result code arrives.
        showInfoDialog();

        //count one try-out//
        if (!isPremiumUser() && tryOutManager.isInProbation(KEY_TRY_OUT_TIMES)){
            inProbation = tryOutManager.isInProbation(KEY_TRY_OUT_TIMES);
            tryOutManager.consumeTryOut(KEY_TRY_OUT_TIMES);
        }

        //start wallpaper saving process//
        Message msg = Message.obtain(workerHandler, WHAT_SAVE_WALLPAPER_FILE, destination);
        workerHandler.sendMessage(msg);
    }

    /**
     * Counts a try-out the same way as processWallpaperRequest, but asks the worker to apply the
     * wallpaper to the given screen id.
     */
    private void processWallpaperApplying(int screen) {
        showInfoDialog();

        //count one try-out//
        if (!isPremiumUser() && tryOutManager.isInProbation(KEY_TRY_OUT_TIMES)){
            inProbation = tryOutManager.isInProbation(KEY_TRY_OUT_TIMES);
            tryOutManager.consumeTryOut(KEY_TRY_OUT_TIMES);
        }

        //start wallpaper setting process//
        Message msg = Message.obtain(workerHandler, WHAT_APPLY_WALLPAPER, screen);
        workerHandler.sendMessage(msg);
    }

    private void checkStoragePermission(int requestCode) {
        // 0 is PERMISSION_GRANTED. If already granted, the request proceeds at once; otherwise
        // requestPermissions uses the same code, and onRequestPermissionsResult continues. A
        // granted request with any other code does nothing.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            switch (requestCode) {
                case REQUEST_SAVE_WALLPAPER:
                    processWallpaperRequest(2);
                    return;
                case REQUEST_LOCK_SCREEN:
                    processWallpaperRequest(1);
                    return;
                default:
                    return;
            }
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, requestCode);
    }

    /**
     * UiHandler calls this after a successful apply or save for non-premium users. The trial
     * ending is checked first, then whether an ad is due, and only then is the plain done prompt
     * shown.
     */
    final void checkTrialThenAction(String toastMsg, int promptRequest){
        DebugLog.info("CheckTrial", "checkTrialNumberToAction()...this.mIsInProbation ? "+inProbation+", this.mTryOutManager.isInProbation() ? "+ tryOutManager.isInProbation(KEY_TRY_OUT_TIMES));

        //check trial state//
        if (inProbation){
            // inProbation still true while the manager reports no probation means the try-out used
            // for this action was the last one.
            if (!tryOutManager.isInProbation(KEY_TRY_OUT_TIMES)) {
                inProbation = false;

                //remove save button//
                ColorToWpFragment.TitleBar titleBar = mainFragment.titleBar;
                titleBar.btnSave.setVisibility(View.GONE);
                titleBar.dividerSave.setVisibility(View.GONE);

                //show upgrade prompt//
                showPromptMessage(toastMsg, REQUEST_UPGRADE_TO_CONTINUE);

                return;
            }
        }

        //check ad state//
        if (isAdDue() && shouldShowAds()) {
            final Fragment adsOrUpgradeFragment = AdsOrUpgradeFragment.newInstance(toastMsg);
            showSubFragment(adsOrUpgradeFragment, 0);
        } else{
            showPromptMessage(toastMsg, promptRequest);
        }
    }

    @Override
    public final void onAction() {
        // Removes the prompt before starting the purchase; onBillingResultReady handles the
        // outcome.
        removeSubFragment(0);
        startPurchase();
    }

    @Override
    public final void onBillingResultReady() {
        // Only a premium result changes the screen: the ad is torn down, the ad container and app
        // button are hidden, and the save buttons return. This needs mainFragment to have been set
        // by init.
        if (isPremiumUser()) {
            ColorToWpFragment fragment = mainFragment;
            if (fragment.adHelper != null) {
                fragment.adHelper.destroy();
            }
            fragment.adViewContainer.setVisibility(View.GONE);
            fragment.btnApp.setVisibility(View.GONE);
            fragment.titleBar.showSaveButtons();
        }
    }

    @Override
    public final void onPremiumChanged() {
        // no-op
    }

    @Override
    public final String getYearLabel() {
        return resources.getString(R.string.year);
    }

    @Override
    public final ConsentManager createAdConfig() {
        return AdsConsentManager.getInstance(context);
    }

    @Override
    public final boolean isEnabled() {
        // Returns the consent state reported by the ad config.
        return adConfig.isPersonalizedOrUnknown();
    }

    @Override
    public final int getRequestCode() {
        return 100;
    }

    @Override
    public final void onDeleteConfirmed() {
        ColorToWpFragment fragment = mainFragment;
        LgColorPosSeekBar seekBar = fragment.lgColorPosSeekBar;
        // Removes the selected stop straight from the seek bar's list. Because the list is edited
        // directly, the change listener is called here by hand before the buttons are updated.
        seekBar.colorPosList.remove(seekBar.selectedIndex);
        seekBar.invalidate();
        if (seekBar.changeListener != null) {
            seekBar.changeListener.onColorPosListChanged(seekBar.colorPosList);
        }
        fragment.updateLgButtons();
        //with only two colors left, leave the editing page//
        if (fragment.lgColorPosSeekBar.getColorNumber() == 2) {
            fragment.titleBar.buttonBar.performApply();
        }
    }

    private void showStylePickerPrompt(){
        // Shown once: the flag is set in memory at once and persisted to prefs through the worker.
        if (!stylePickerPromptShown){
            stylePickerPromptShown = true;
            Message msg = Message.obtain(workerHandler, WHAT_SET_WP_STYLE_PICKER_PROMPT_DONE);
            workerHandler.sendMessage(msg);

            //show prompt of style-picker//
            final int yOffset = resources.getDimensionPixelSize(R.dimen.title_bar_height) - resources.getDimensionPixelSize(R.dimen.prompt_diagram_pin_height)/2;
            final int x = resources.getDimensionPixelSize(R.dimen.color_wp_style_picker_prompt_pointer_x);
            Fragment f = ColorWpStyleFragment.newInstance(yOffset, x);

            showSubFragment(f, 0);
        }
    }

    private void showPromptMessage(String toastMsg, int promptRequest){
        Fragment f = ActionDonePromptFragment.newInstance(toastMsg, promptRequest);
        showSubFragment(f, 0);
    }

    private void showSubFragment(Fragment fragment, int animation) {
        //dim the background behind the sub fragment//
        fragmentContainer.setBackgroundColor(1996488704);
        // Every sub fragment shares the SUB tag in fragment_container; onBackPressed and
        // removeSubFragment rely on that tag.
        addFragmentWithAnim(fragment, R.id.fragment_container, SUB_FRAGMENT_TAG, animation);
    }

    private void replaceFragment(Fragment fragment, int animation) {
        // Hides the given fragment rather than looking it up by tag, then clears the dim, since 0
        // is a fully transparent colour.
        hideFragment(fragment, animation);
        fragmentContainer.setBackgroundColor(0);
    }

    private void removeSubFragment(int animation) {
        // Hides whatever fragment currently holds the SUB tag and clears the dim.
        hideFragmentByTag(SUB_FRAGMENT_TAG, animation);
        fragmentContainer.setBackgroundColor(0);
    }

    //_____// Inner classes //__________________________________________________________________________________________________________________________________________

    private final class UiHandler extends WallpaperSetter.WallpaperResultHandler{
        @Override
        public final int getSuccessWhat() { return WHAT_SHOW_WALLPAPER_APPLIED; }
        /**
         * A failed apply is reported with the install-prompt code, so failure leads to
         * PermissionDialogs.InstallPromptDialog.
         */
        @Override
        public final int getFailureWhat() { return WHAT_SHOW_INSTALL_PROMPT; }

        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive after the activity starts finishing are dropped. For every
            // other message, the base result handler runs first.
            if (isFinishing()) return;

            super.handleMessage(msg);

            switch (msg.what){
                case WHAT_INITIAL_DATA_INIT_DONE:
                    DebugLog.info("CheckFL", "Color2WpActivity.onDataInit()...");

                    //add main fragment//
                    addFragment(mainFragment, R.id.main_container, MAIN_FRAGMENT_TAG);

                    //dismiss dialog//
                    ColorWallpaperActivity.super.dismissDialog();

                    //check try and prompts//
                    if (!tryOutPromptShown) {
                        tryOutPromptShown = true;
                        Message msg1 = Message.obtain(workerHandler, WHAT_SET_TRY_OUT_PROMPT_DONE);
                        workerHandler.sendMessage(msg1);

                        if (isPremiumUser()) {
                            showStylePickerPrompt();
                            // This return leaves handleMessage, skipping the trial dialog.
                            return;
                        }

                        String msg2 = String.format(resources.getString(R.string.trial_prompt_msg_v0), tryOutManager.getTryOutTimesLeft(KEY_TRY_OUT_TIMES));
                        PromptDialogFragment dialogFragment = PromptDialogFragment.newInstance(resources.getString(R.string.trial_prompt_title_v0), msg2, "OK", REQUEST_SHOW_TRY_OUT_PROMPT);
                        showDialogFragment2(dialogFragment);
                    }else{
                        //show trial-limit prompt//
                        if (!isPremiumUser() && !tryOutManager.isInProbation(KEY_TRY_OUT_TIMES)) {
                            TrialLimitDialogFragment dialogFragmentN = new TrialLimitDialogFragment();
                            showDialogFragment2(dialogFragmentN);
                        }
                    }
                    break;

                case WHAT_SHOW_WALLPAPER_APPLIED:
                    // msg.obj carries a Boolean success flag for the apply.
                    boolean success = (Boolean)msg.obj;

                    //dismiss dialog//
                    dismissDialog();

                    //show msg//
                    if (success){
                        if(isPremiumUser()){
                            showToast(TOAST_WALLPAPER_SET_RES_ID, Toast.LENGTH_SHORT);
                        }else{
                            checkTrialThenAction(resources.getString(TOAST_WALLPAPER_SET_RES_ID), REQUEST_SHOW_WALLPAPER_SET_PROMPT);
                        }
                    }else{
                        showToast(TOAST_WALLPAPER_SET_FAIL_RES_ID, Toast.LENGTH_LONG);
                    }
                    break;

                case WHAT_SHOW_IMAGE_SAVED:
                    // msg.obj is the saved File. Without a file, nothing happens here.
                    if (msg.obj != null){
                        //dismiss dialog//
                        dismissDialog();

                        //show msg//
                        if (isPremiumUser()){
                            showToast(TOAST_IMAGE_SAVED_RES_ID, Toast.LENGTH_SHORT);
                        }else{
                            checkTrialThenAction(resources.getString(TOAST_IMAGE_SAVED_RES_ID), REQUEST_SHOW_SAVE_WP_DONE_PROMPT);
                        }
                    }
                    break;
                case WHAT_SHOW_IMAGE_EXPORT_APP_DIALOG:
                    // The export uses REQUEST_LOCK_SCREEN, so its result in onActivityResult makes
                    // the worker delete the file.
                    if (msg.obj != null) wallpaperSetter.exportWallpaper(ColorWallpaperActivity.this, (File)msg.obj, REQUEST_LOCK_SCREEN);
                    break;
                case WHAT_SHOW_SAVE_ACTION_DIALOG:
                    showSaveDialog();
                    break;
                case WHAT_SHOW_FAIL_TO_SAVE_IMAGE:
                    //dismiss dialog//
                    dismissDialog();

                    //show msg//
                    showToast(TOAST_WARNING_FAIL_TO_SAVE_IMAGE_RES_ID, Toast.LENGTH_SHORT);
                    break;

                case WHAT_SHOW_ALL_DONE:
                    // Final step of the lock-screen export, reached after the worker deletes the
                    // file.
                    dismissDialog();
                    advanceAdCycle();
                    break;

                case WHAT_SHOW_INSTALL_PROMPT:
                    showDialogFragment2(new PermissionDialogs.InstallPromptDialog());
                    break;
            }
        }
    }

    /**
     * Runs on the worker thread through the reference it holds to the activity. Fields it assigns
     * are read on the UI thread only after a message it posts, which hands the new values across.
     */
    private final class WorkerHandler extends Handler{
        public WorkerHandler(Looper wantedLooper, ColorWallpaperActivity activity) {
            super(wantedLooper);

            //get reference to the enclosing instance//
            this.activity = activity;
        }
        private ColorWallpaperActivity activity = null;

        @Override
        public final void handleMessage(Message msg) {
            // Messages that arrive once the activity is finishing are skipped.
            if (activity == null) return;

            //check binding//
            if (activity.isFinishing()) return;

            super.handleMessage(msg);
            switch(msg.what){
                case WHAT_INITIAL_DATA_INIT:
                    // Order matters: tryOutManager must exist before inProbation and isPro read
                    // it, and prefs must exist before the prompt flags are loaded.
                    activity.wallpaperSetter = WallpaperSetter.create(activity.context, 0);
                    activity.tryOutManager = ColorWpPreferences.getInstance(activity.context);
                    activity.inProbation = activity.tryOutManager.isInProbation(KEY_TRY_OUT_TIMES);
                    activity.prefs = ColorWpPrefs.getInstance(activity.context);
                    activity.tryOutPromptShown = activity.prefs.isTryOutPromptShown();
                    activity.stylePickerPromptShown = activity.prefs.isStylePickerPromptShown();
                    activity.applyPromptShown = activity.prefs.isApplyPromptShown();
                    activity.savePromptShown = activity.prefs.isSaveWpImagePromptShown();
                    activity.lgPromptShown = activity.prefs.isLgPromptShown();
                    final int styleId;
                    // Non-pro users always start in monochrome. Pro users get their last saved
                    // style, or STYLE_GRADATION if none was saved.
                    if (activity.isPro()) {
                        styleId = activity.prefs.getLastSelectedStyle();
                    } else {
                        styleId = STYLE_MONOCHROME;
                    }
                    final String lastLgCustomColor = activity.prefs.getLastLgCustomData();
                    activity.allLgCustomData = activity.prefs.getAllLgCustomData();

                    activity.mainFragment = ColorToWpFragment.newInstance(
                            styleId,
                            lastLgCustomColor
                    );
                    DebugLog.info("CheckFL", "in nonUiDataInit()... new mMainFragment");

                    //request UI to continue//
                    Message msg1 = Message.obtain(activity.uiHandler, WHAT_INITIAL_DATA_INIT_DONE);
                    activity.uiHandler.sendMessage(msg1);

                    break;

                case WHAT_SET_TRY_OUT_PROMPT_DONE:
                    activity.prefs.putBoolean(ColorWpPrefs.PREF_KEY_TRY_OUT_PROMPTED);
                    break;

                case WHAT_SET_APPLY_PROMPT_DONE:
                    activity.prefs.putBoolean(ColorWpPrefs.PREF_KEY_APPLY_PROMPT_PROMPTED);
                    break;

                case WHAT_SET_WP_STYLE_PICKER_PROMPT_DONE:
                    activity.prefs.putBoolean(ColorWpPrefs.PREF_KEY_WP_STYLE_PICKER_PROMPTED);
                    break;

                case WHAT_SET_SAVE_PROMPT_DONE:
                    activity.prefs.putBoolean(ColorWpPrefs.PREF_KEY_SAVE_WP_IMAGE_PROMPTED);
                    break;

                case WHAT_SET_WP_STYLE_DONE:
                    // Stores the style that StyleClickListener has just set on the main fragment.
                    activity.prefs.putInt(ColorWpPrefs.PREF_KEY_STYLE_ID, activity.mainFragment.getColorStyle());
                    break;

                case WHAT_APPLY_WALLPAPER:
                    // For the custom style, the current colour data is added to the history before
                    // applying. For example, "A&&B" plus "C" becomes "A&&B&&C". The add is skipped
                    // when the string already occurs anywhere in the history.
                    if(activity.mainFragment.getColorStyle() == STYLE_GRADATION_CUSTOMIZATION){
                        final String lastLgCustomData = activity.mainFragment.colorWallpaperView.getLgCustomizationColor().toDataString();
                        if(activity.allLgCustomData == null) {
                            activity.allLgCustomData = lastLgCustomData;
                        }else{
                            if(!activity.allLgCustomData.contains(lastLgCustomData)){
                                activity.allLgCustomData += "&&" + lastLgCustomData;
                                // keep only the latest 50 entries
                                int i = activity.allLgCustomData.split("&&").length - 50;
                                if(i > 0){
                                    for(int j = 0; j < i; j++) { // remove the oldest data
                                        final int pos = activity.allLgCustomData.indexOf("&&");
                                        activity.allLgCustomData = activity.allLgCustomData.substring(pos+2);
                                    }
                                }
                            }
                        }
                        DebugLog.verbose("CheckColors", "mAllLgCustomData = " + activity.allLgCustomData);

                        // Stores the current entry and the whole history together.
                        activity.prefs.saveLgCustomData(lastLgCustomData, activity.allLgCustomData);
                    }

                    // msg.obj is the boxed screen id. The result comes back to uiHandler under the
                    // success or failure code from getSuccessWhat or getFailureWhat.
                    final int req = ((Integer)msg.obj);

                    //start wallpaper setting process//
                    activity.wallpaperSetter.applyWallpaper(req, activity.context, activity.mainFragment.colorWallpaperView, activity.uiHandler);
                    break;
                case WHAT_SAVE_WALLPAPER_FILE:
                    // Records the custom colour history exactly as the apply case does.
                    if(activity.mainFragment.getColorStyle() == STYLE_GRADATION_CUSTOMIZATION){
                        final String lastLgCustomData = activity.mainFragment.colorWallpaperView.getLgCustomizationColor().toDataString();
                        if(activity.allLgCustomData == null) {
                            activity.allLgCustomData = lastLgCustomData;
                        }else{
                            if(!activity.allLgCustomData.contains(lastLgCustomData)){
                                activity.allLgCustomData += "&&" + lastLgCustomData;
                                // keep only the latest 50 entries
                                int i = activity.allLgCustomData.split("&&").length - 50;
                                if(i > 0){
                                    for(int j = 0; j < i; j++) { // remove the oldest data
                                        final int pos = activity.allLgCustomData.indexOf("&&");
                                        activity.allLgCustomData = activity.allLgCustomData.substring(pos+2);
                                    }
                                }
                            }
                        }
                        DebugLog.verbose("CheckColors", "mAllLgCustomData = " + activity.allLgCustomData);

                        activity.prefs.saveLgCustomData(lastLgCustomData, activity.allLgCustomData);
                    }

                    final int destination = (Integer)msg.obj;

                    //start wallpaper saving process//
                    SampledFile sampledFile = activity.wallpaperSetter.saveWallpaperFile(destination, activity.context, activity.mainFragment.colorWallpaperView, activity.getStyleTag());

                    // sampleSize 0 opens the save action dialog, 1 routes the file by destination,
                    // and 2 reports the failure. No message is sent for any other value.
                    switch (sampledFile.sampleSize) {

                        case 0:
                            activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, WHAT_SHOW_SAVE_ACTION_DIALOG));
                            break;

                        case 1:
                            switch (destination) {
                                // Destination 1 hands the file on for export; destination 2
                                // reports it as saved.
                                case 1:
                                    //export the file to set it as the lock-screen wallpaper//
                                    activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, WHAT_SHOW_IMAGE_EXPORT_APP_DIALOG, sampledFile.file));
                                    break;

                                case 2:
                                    activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, WHAT_SHOW_IMAGE_SAVED, sampledFile.file));
                                    break;
                            }
                            break;

                        case 2:
                            activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, WHAT_SHOW_FAIL_TO_SAVE_IMAGE));
                            break;
                    }
                    break;
                case WHAT_DELETE_WALLPAPER_FILE:
                    //delete wallpaper file//
                    WallpaperSetter.deleteWallpaperFile();

                    // Tells the UI to close the info dialog and advance the ad cycle.
                    activity.uiHandler.sendMessage(Message.obtain(activity.uiHandler, WHAT_SHOW_ALL_DONE));
                    break;
            }
        }
    }

    private final class StyleClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Reacts only to a style different from the current one. The style is set on the
            // fragment first, then persisted through the worker unless prefs is still null.
            if (styleIds != null &&
                    styleIds[position] != mainFragment.getColorStyle()){
                //set style of wallpaper//
                mainFragment.setColorStyle(styleIds[position]);

                //save style-id to prefs file//
                if (prefs == null || mainFragment == null) return;
                Message msg = Message.obtain(workerHandler, WHAT_SET_WP_STYLE_DONE);
                workerHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Preference store in the file "ColorWpPref", holding the prompt flags, the last style and the
     * Lg custom data.
     */
    public static class ColorWpPrefs extends PrefsStore {

        private ColorWpPrefs(Context context, String prefFileName){
            super(context, prefFileName);
        }

        //singleton//
        private volatile static ColorWpPrefs mInstance;
        /**
         * Double-checked locking on a volatile field. The first caller's context builds the
         * instance, and contexts passed by later callers are not used.
         */
        public static ColorWpPrefs getInstance(Context context){
            if(mInstance == null){
                synchronized(ColorWpPrefs.class){
                    if(mInstance == null){
                        mInstance = new ColorWpPrefs(context, "ColorWpPref");
                    }
                }
            }
            return mInstance;
        }

        private static final String PREF_KEY_LG_PROMPTED = "hasLgCustomizationPromptShown";
        public final boolean isLgPromptShown(){
            return preferences.getBoolean(PREF_KEY_LG_PROMPTED, false);
        }

        private static final String PREF_KEY_STYLE_ID = "lastSelectedColorStyle";
        public final int getLastSelectedStyle(){
            // Returns STYLE_GRADATION when no style has been saved.
            return preferences.getInt(PREF_KEY_STYLE_ID, STYLE_GRADATION);
        }

        private static final String PREF_KEY_LAST_LG_CUSTOM_DATA = "lastLgCustomData";
        public final String getLastLgCustomData(){
            // Null when never saved; ColorToWpFragment.newInstance then receives null.
            return preferences.getString(PREF_KEY_LAST_LG_CUSTOM_DATA, null);
        }

        private static final String PREF_KEY_ALL_LG_CUSTOM_DATA = "allLgCustomData";
        public final String getAllLgCustomData(){
            // Null when never saved; WorkerHandler starts the history from the current entry in
            // that case.
            return preferences.getString(PREF_KEY_ALL_LG_CUSTOM_DATA, null);
        }

        /**
         * Writes both strings in one editor. commit runs synchronously and returns whether the
         * write succeeded.
         */
        public final boolean saveLgCustomData(String lastLgCustomData, String allLgCustomData){
            final SharedPreferences.Editor editor = preferences.edit();
            editor.putString(PREF_KEY_LAST_LG_CUSTOM_DATA, lastLgCustomData);
            editor.putString(PREF_KEY_ALL_LG_CUSTOM_DATA, allLgCustomData);
            return editor.commit();
        }

        private static final String PREF_KEY_TRY_OUT_PROMPTED = "hasTryOutPromptShown";
        public final boolean isTryOutPromptShown(){
            return preferences.getBoolean(PREF_KEY_TRY_OUT_PROMPTED, false);
        }

        private static final String PREF_KEY_WP_STYLE_PICKER_PROMPTED = "hasColorWpStylePickerPromptShown";
        public final boolean isStylePickerPromptShown(){
            return preferences.getBoolean(PREF_KEY_WP_STYLE_PICKER_PROMPTED, false);
        }

        private static final String PREF_KEY_APPLY_PROMPT_PROMPTED = "hasApplyPromptShown";
        public final boolean isApplyPromptShown(){
            return preferences.getBoolean(PREF_KEY_APPLY_PROMPT_PROMPTED, false);
        }

        private static final String PREF_KEY_SAVE_WP_IMAGE_PROMPTED = "hasSaveWpImagePromptShown";
        public final boolean isSaveWpImagePromptShown(){
            return preferences.getBoolean(PREF_KEY_SAVE_WP_IMAGE_PROMPTED, false);
        }
    }
}
