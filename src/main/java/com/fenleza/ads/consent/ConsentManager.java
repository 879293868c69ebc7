/*
 * Keeps a user's ad consent choice as an int in gdprStatus: -1 for unknown, 0 for personalized and
 * 1 for non-personalized, read from and written to SharedPreferences under the key
 * GDPRConsentStatus. loadGdprStatus must run first, since it sets prefs, which saveGdprStatus then
 * uses. showConsentForm builds and loads a Google consent form and shows it once it has loaded.
 * When the form closes, it maps the chosen ConsentStatus into gdprStatus and then calls the
 * caller's ConsentFormCallback. ConsentInfoListener maps consent info updates the same way and
 * reports them through ConsentUpdateCallback. Neither listener saves the value; the caller
 * persists it with saveGdprStatus.
 */
package com.fenleza.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentStatus;

import com.fenleza.common.util.DebugLog;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Subclass must override getPrefsName() method to provide SharedPreferences name.
 *
 * ####Class Purpose:
 * * Update Options for their consent in particular to show personalized ad or non-personalized
 *   ads(contextual advertising in Google case) and show consent form.
 * * Show consent form for requesting Options from a user.
 */
public abstract class ConsentManager {

    /*
    ###abstract methods
    */

    protected abstract String getPrefsName();



    /*
    ###Shared Preferences
    */

    private SharedPreferences prefs = null;

    /**
     * Only the first call on an instance reads storage; later calls find prefs already set, so
     * they do not overwrite an in-memory gdprStatus. The lock is on ConsentManager.class, which
     * every instance and subclass shares.
     */
    public final void loadGdprStatus (Context context) {
		synchronized (ConsentManager.class) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);

                // A missing key yields -1, the unknown state.
                gdprStatus = prefs.getInt("GDPRConsentStatus", -1);
            }
		}
	}

	/**
	 * True for unknown (-1) and personalized (0); 1 and any other value give false.
	 */
	final public boolean isPersonalizedOrUnknown () {
		return		gdprStatus == -1	//UNKNOWN
                ||	gdprStatus ==  0;	//PERSONALIZED
	}

	final public boolean saveGdprStatus () {
        // Needs loadGdprStatus to have run, because prefs is null until then.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("GDPRConsentStatus", gdprStatus);

        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }



    /*
    ###Show consent form to update Options for Consent
    */

    final public void showConsentForm(Context context, ConsentFormCallback callback) {
		URL privacyUrl = null;

        try {
            privacyUrl = new URL("https://app-maker.example/privacy-policy/general/");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        //Show GDPR Consent Form
        ConsentForm.Builder foBuilder = new ConsentForm.Builder(context, privacyUrl);

        //Assign Consent Form Listener to its Builder
        ConsentFormListener consentFormListener = new ConsentFormListener() {
            @Override
            public final void onConsentFormLoaded() {
                DebugLog.info("CheckConsent", "onConsentFormLoaded()...");

                // Loading is asynchronous, so the form is shown here, once loaded, through the
                // field that showConsentForm assigned before calling load.
                consentForm.show();
            }

            @Override
            public final void onConsentFormOpened() {
                DebugLog.info("CheckConsent", "onConsentFormOpened()...");
            }

            @Override
            public final void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                DebugLog.info("CheckConsent", "onConsentFormClosed().."
                        + "consentStatus = " + consentStatus
                        + ", userPrefersAdFree ? " + userPrefersAdFree);

                // Only UNKNOWN passes userPrefersAdFree through; the other two statuses report
                // false. Any other status leaves gdprStatus unchanged and calls no callback.
                switch (consentStatus) {
                    case PERSONALIZED:
                        gdprStatus = 0;
                        callback.onFormResult(false);
                        break;
                    case NON_PERSONALIZED:
                        gdprStatus = 1;
                        callback.onFormResult(false);
                        break;
                    case UNKNOWN:
                        gdprStatus = -1;
                        callback.onFormResult(userPrefersAdFree);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onConsentFormError(String s) {
                DebugLog.info("CheckConsent", "onConsentFormError()..." + s);

                // A load or display error reports false and leaves gdprStatus as it was.
                callback.onFormResult(false);
            }
        };

        foBuilder.withPersonalizedAdsOption();
        foBuilder.withNonPersonalizedAdsOption();
        foBuilder.withListener(consentFormListener);

        //Build Consent Form
        consentForm = foBuilder.build();

        //request for loading consent form
        consentForm.load();
    }



    /**
     * Show GDPR Consent Form
     */
    private ConsentForm consentForm = null;



    /*
    ###Abstractions
    */

    public interface ConsentFormCallback {
        /**
         * Receives the user's ad-free preference from a closed form, or false when the form
         * errored or the status was known.
         */
        void onFormResult(boolean userPrefersAdFree);
    }

	/**
	 * Written by loadGdprStatus and both listeners, and read by isPersonalizedOrUnknown and
	 * saveGdprStatus; it stays -1 until a value is loaded or chosen.
	 */
	public int gdprStatus = -1;

    public interface ConsentUpdateCallback {
        /**
         * success is false only when the info update failed, and then needsForm is false too.
         */
        void onUpdateResult(boolean success, boolean needsForm);
    }

    public ConsentInfoListener consentInfoListener = null;



    /*
    ###Classes
    */

    final public class ConsentInfoListener implements ConsentInfoUpdateListener {

        /*
        ////Callback
        */

        public ConsentUpdateCallback callback = null;



        /*
        ////ConsentInfoUpdateListener impl
        */

        @Override
        public final void onConsentInfoUpdated(ConsentStatus consentStatus) {
            DebugLog.info("CheckConsent", "onConsentInfoUpdated()..."
                    + "consentStatus = " + consentStatus.name() + "(" + consentStatus + ")");

            // Only UNKNOWN reports needsForm as true, telling the caller to show the consent form.
            // Without a callback (its screen is gone) only gdprStatus is updated.
            switch (consentStatus) {
                case PERSONALIZED:
                    gdprStatus = 0;
                    if (callback != null) callback.onUpdateResult (true, false);
                    break;
                case NON_PERSONALIZED:
                    gdprStatus = 1;
                    if (callback != null) callback.onUpdateResult (true, false);
                    break;
                case UNKNOWN:
                    gdprStatus = -1;
                    if (callback != null) callback.onUpdateResult (true, true);
                    break;
                default:
                    break;
            }
        }

        @Override
        public final void onFailedToUpdateConsentInfo(String reason) {
            DebugLog.info("CheckConsent", "onFailedToUpdateConsentInfo()...");

            // A failed update leaves gdprStatus unchanged.
            if (callback != null) callback.onUpdateResult (false, false);
        }

    }


}
