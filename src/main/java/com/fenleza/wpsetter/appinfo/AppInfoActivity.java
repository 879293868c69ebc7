/*
 * Builds the app information screen: a title bar with a back key and a column of TwoLinesPopup
 * rows for version, last update, image folder, ad consent, about ads, sharing, contact and more
 * apps. Subclasses supply the three text values through the abstract getters, which onCreate reads
 * once. On KitKat or newer, a consent row is shown when the consent library reports the request
 * location as in the EEA or unknown. Choosing a status in its form posts a save request to
 * ConsentHandler, which runs on its own HandlerThread and is stopped in onDestroy. The share and
 * contact rows open a ContactDialogFragment with id 1 or 0, and that dialog calls getAdapter and
 * getItemClickListener with the same id to get its list from shareAdapter or feedbackDialog.
 */
package com.fenleza.wpsetter.appinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.google.ads.consent.ConsentInformation;
import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.util.sdk.SdkVersions;
import com.fenleza.common.activity.BaseActivity;
import com.fenleza.common.preference.TwoLinesPopup;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.Dialogs.PromptDialogFragment;
import com.fenleza.common.util.NetworkUtils;
import com.fenleza.common.util.ShareTargets.ContactDialogFragment;
import com.fenleza.common.util.StoreLauncher;
import com.fenleza.common.widget.BackTitleBar;
import com.fenleza.common.widget.FeedbackDialog;
import com.fenleza.common.widget.ShareAppMenu;
import com.fenleza.wpsetter.ads.AdsConsentManager;
import com.fenleza.wps.R;

/**
 * <p>
 *  <h1>Base activity of the app info screen</h1>
 *
 */
public abstract class AppInfoActivity
        extends
            BaseActivity
        implements
            ContactDialogFragment.ContactDialogListener{

    /**
     * Each row is looked up in R.layout.activity_app_info during onCreate, so these stay null
     * until setContentView has run.
     */
    private TwoLinesPopup versionPopup      = null;
    private TwoLinesPopup lastUpdatePopup   = null;
    private TwoLinesPopup imgFolderPopup    = null;
    private TwoLinesPopup aboutAdsPopup     = null;
    private TwoLinesPopup sharePopup        = null;
    private TwoLinesPopup contactPopup      = null;
    private TwoLinesPopup morePopup         = null;

    /**
     * Created in onCreate with the pro flag from the launching intent, and serves dialog id 0 in
     * getAdapter and getItemClickListener.
     */
    private FeedbackDialog feedbackDialog = null;

    //share application menu
    private ShareAppMenu			shareAdapter	= null;

    ////////////////////////////////////////////////////////////////////////////////
    // 3, abstract functions
    ////////////////////////////////////////////////////////////////////////////////

    protected abstract String getVersion();

    protected abstract String getLastUpdated();

    protected abstract String getImageFolderPath();


    /**
     * Set only inside the EEA branch of onCreate and null otherwise; ConsentHandler checks it for
     * null before saving.
     */
    private ConsentManager consentAdapter = null;

    ////////////////////////////////////////////////////////////////////////////////
    // 1, Life-cycle callbacks.
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //no title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //on create
        super.onCreate(savedInstanceState);
        //set view
        setContentView(R.layout.activity_app_info);
        //title bar
        View appInfoTitleBarView = findViewById(R.id.title_bar_1__back_key_1_line_label);
        appInfoTitleBarView.setBackgroundColor(0xff000000);
        BackTitleBar appInfoTitleBar = new BackTitleBar(appInfoTitleBarView);
        appInfoTitleBar.setTitle(R.string.app_name__wallpaper_setter_s);
        appInfoTitleBar.setBackClickListener(new View.OnClickListener(){
            @Override public final void onClick(View v) {
                // The back key on the title bar finishes the screen the same way as onBackPressed.
                finishWithAnim(0, 100);
            }
        });
        //version
        versionPopup = (TwoLinesPopup) findViewById(R.id.app_info_view__version);
        versionPopup.setLabel(R.string.app_version_label);
        versionPopup.setDescription(getVersion());
        versionPopup.hideIcon();
        //last-updated-time
        lastUpdatePopup = (TwoLinesPopup) findViewById(R.id.app_info_view__last_update);
        lastUpdatePopup.setLabel(R.string.last_updated_time_label);
        lastUpdatePopup.setDescription(getLastUpdated());
        lastUpdatePopup.hideIcon();
        //img-folder
        imgFolderPopup = (TwoLinesPopup) findViewById(R.id.img_folder_info);
        imgFolderPopup.setLabel(R.string.image_saved_path_label);
        imgFolderPopup.setDescription(getImageFolderPath());
        imgFolderPopup.hideIcon();

        //gdpr
        if (SdkVersions.isKitKatOrNewer()) {
            ConsentInformation consentInformation = ConsentInformation.getInstance(context);
            // Consent is offered only when the request location is in the EEA or unknown.
            // Otherwise no handler thread is started and consentHandler stays null.
            if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                // The save work gets its own thread, so saveGdprStatus runs off the main thread.
                // Its looper is quit in onDestroy.
                HandlerThread handlerThread = new HandlerThread(getPackageName() + ".Info");
                handlerThread.start();
                consentHandler = new ConsentHandler(handlerThread.getLooper());

                // getInstance loads the stored GDPR status only when it first creates the
                // singleton, so later visits to this screen reuse the status already in memory.
                consentAdapter = AdsConsentManager.getInstance(context);

                DebugLog.info("CheckGDPR", "in EEA");
                findViewById(R.id.app_info_view__gdpr_divider).setVisibility(View.VISIBLE);
                final TwoLinesPopup gdprPopup = (TwoLinesPopup) findViewById(R.id.app_info_view__gdpr);
                gdprPopup.setLabel(R.string.ads_type);
                gdprPopup.setDescription(
                        consentAdapter.isPersonalizedOrUnknown()
                                ? R.string.personalized_ads
                                : R.string.non_personalized_ads);
                gdprPopup.hideIcon();
                gdprPopup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // prompt user to select consent status
                        showInfoDialog();
                        // showInfoDialog is called before the form opens, and dismissDialog is
                        // called once the form reports a result.
                        consentAdapter.showConsentForm(context,
                                new ConsentManager.ConsentFormCallback() {
                                    @Override
                                    public final void onFormResult(boolean freeAdsPreferred) {
                                        //consent status has been selected => record the consent status
                                        DebugLog.info(
                                                "CheckGDPR",
                                                "consent status has been selected" +
                                                        " => record the consent status." +
                                                        " isPersonalizedAds ? "+consentAdapter.isPersonalizedOrUnknown()
                                        );
                                        // Saving is posted to the handler thread instead of being
                                        // done here. The row text below is refreshed at once from
                                        // the in-memory status and does not wait for the save to
                                        // finish.
                                        consentHandler.sendMessage(
                                                Message.obtain(consentHandler, ConsentHandler.CONSENT_SAVE));
                                        gdprPopup.setDescription(
                                                consentAdapter.isPersonalizedOrUnknown()
                                                        ? R.string.personalized_ads
                                                        : R.string.non_personalized_ads);
                                        dismissDialog();
                                        DebugLog.info("CheckGDPR", "is free ads preferred ? "+freeAdsPreferred);
                                    }
                                });
                    }
                });
                gdprPopup.setVisibility(View.VISIBLE);
            }
        }

        //about ads
        aboutAdsPopup = (TwoLinesPopup) findViewById(R.id.app_info_view__about_ads);
        aboutAdsPopup.setVisibility(View.VISIBLE);

        aboutAdsPopup.setLabel(resources.getString(R.string.about_ads_label));
        aboutAdsPopup.setDescription(resources.getString(R.string.about_ads_description));
        aboutAdsPopup.hideIcon();
        aboutAdsPopup.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                showDialogFragment2(
                        PromptDialogFragment.newInstance(
                                resources.getString(R.string.about_ads_label),
                                resources.getString(R.string.dialog_message__about_ad_content)));
            }
        });

        //share
        sharePopup = (TwoLinesPopup) findViewById(R.id.app_info_view__share_ap);
        sharePopup.setLabel(resources.getString(R.string.share_ap_label));
        sharePopup.setDescription(resources.getString(R.string.share_ap_description));
        sharePopup.hideIcon();
        sharePopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Sharing needs a network connection. When offline, a warning dialog is shown and
                // no share targets are loaded.
                boolean isOnline = NetworkUtils.isOnline(context);
                if (isOnline) {
                    // Targets are loaded before the dialog with id 1 is shown, because that dialog
                    // builds its list from shareAdapter.createAdapter through getAdapter.
                    shareAdapter.loadShareTargets();
                    showDialogFragment2(ContactDialogFragment.newInstance(1));
                } else {
                    showWarningDialog();
                }
            }
        });
        // Created after the click listener is set, but before any click can run it, since clicks
        // arrive only after onCreate returns.
        shareAdapter = new ShareAppMenu(this);

        //contact us
        contactPopup = (TwoLinesPopup) findViewById(R.id.app_info_view__contact_us);
        contactPopup.setLabel(resources.getString(R.string.contact_us_label));
        contactPopup.setDescription(resources.getString(R.string.contact_us_description));
        contactPopup.hideIcon();
        contactPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                boolean isOnline = NetworkUtils.isOnline(context);
                if (isOnline) {
                    // Email apps are loaded before the dialog with id 0 is shown, because that
                    // dialog lists them through feedbackDialog.createAdapter.
                    feedbackDialog.loadEmailApps();
                    showDialogFragment2(ContactDialogFragment.newInstance(0));
                } else {
                    showWarningDialog();
                }
            }
        });
        Intent intent = getIntent();
        // A null intent counts as not pro, the same as a missing CommonExtraName_isPro extra.
        feedbackDialog = new FeedbackDialog(this, intent!=null?intent.getBooleanExtra("CommonExtraName_isPro",false):false);

        //more apps
        morePopup = (TwoLinesPopup) findViewById(R.id.app_info_view__get_ap);
        morePopup.setLabel(resources.getString(R.string.more_apps_label));
        morePopup.setDescription(resources.getString(R.string.more_apps_description));
        morePopup.hideIcon();
        morePopup.setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View v) {
                boolean isOnline = NetworkUtils.isOnline(context);
                if (isOnline) {
                    StoreLauncher.openPublisherPage(AppInfoActivity.this);
                } else {
                    showWarningDialog();
                }
            }
        });

    }

    @Override public void onDestroy(){
        // consentHandler exists only when the EEA branch ran. Quitting its looper ends the handler
        // thread, and any save message still queued is dropped without being handled.
        if (consentHandler != null && consentHandler.getLooper() != null) {
            consentHandler.getLooper().quit();
        }
        super.onDestroy();
    }

    @Override public void onPause(){
        super.onPause();
    }

    @Override public void onResume(){
        super.onResume();
    }

    ////////////////////////////////////////////////////////////////////////////////
    // ContactDialogListener methods.
    ////////////////////////////////////////////////////////////////////////////////

    // 4.1, get adapter
    @Override
    public final BaseAdapter getAdapter(int dialogId) {
        // These ids match those passed to ContactDialogFragment.newInstance, 0 for contact and 1
        // for share. Any other id has no list and returns null.
        switch (dialogId) {
            case 0:{
                return feedbackDialog.createAdapter();
            }

            case 1:{
                return shareAdapter.createAdapter();
            }
            default:return null;
        }
    }

    // 4.2, get item click listener
    @Override
    public final AdapterView.OnItemClickListener getItemClickListener(int dialogId) {
        switch (dialogId) {
            case 0:{
                // The listener is created on the first call and kept on feedbackDialog, so
                // repeated calls return the same instance.
                feedbackDialog.itemListener = feedbackDialog.itemListener!=null
                        ?feedbackDialog.itemListener
                        :feedbackDialog.new FeedbackItemClickListener();
                return feedbackDialog.itemListener;
            }
            case 1:{
                // The share listener is cached on shareAdapter in the same way.
                shareAdapter.clickListener = shareAdapter.clickListener!=null
                        ?shareAdapter.clickListener
                        :shareAdapter.new ShareTargetClickListener();
                return shareAdapter.clickListener;
            }
            default:return null;
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // 6, Finish with animation.
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        finishWithAnim(0, 100);
    }

    /**
     * Runs on the HandlerThread looper created in onCreate, so saveGdprStatus executes off the
     * main thread.
     */
    final class ConsentHandler extends Handler{
        public ConsentHandler(Looper callbackLooper) {
            super(callbackLooper);
        }

        @Override public final void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what){
                // CONSENT_SAVE is the only message code handled; any other code is ignored.
                case CONSENT_SAVE:{
                    if (consentAdapter != null) {
                        consentAdapter.saveGdprStatus();
                    }
                }
                break;
            }
        }

        /**
         * Message code posted by the consent form callback.
         */
        private static final int CONSENT_SAVE   = 101;
    }
    /**
     * Null unless the EEA branch of onCreate ran, which is why onDestroy tests it before quitting
     * the looper.
     */
    private ConsentHandler  consentHandler  = null;

    @Override
    public final android.support.v4.app.DialogFragment createDialog(int dialogId) {
        // No dialog is built here for any id.
        return null;
    }

}
