/*
 * Preloads one interstitial ad, trying Facebook Audience Network (id 1) before AdMob (id 0), for
 * whichever the config has a unit for. showAd shows a loaded FAN ad first, or otherwise a loaded
 * AdMob ad. When an ad is closed or dismissed, its listener releases it and loads a new one from
 * the same network. When a load fails, the listener releases the ad and moves to the next network
 * in adOrder, or retries the same one while failCount is 3 or less. failCount is shared by both
 * listeners and reset on any successful load or network switch.
 */
package com.fenleza.ads.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

public final class InterstitialAdLoader {

    /*
    ###Important References
    */

    /*
    ////Interstitial Ad
    */

    private com.google.android.gms.ads.InterstitialAd mAdMobInterstitial = null;
    /**
     * Each holds the latest ad object for its network; loadAdOf replaces it and releaseAd clears
     * it, so null means nothing is loading or ready.
     */
    private InterstitialAd mFbInterstitial = null;



    /*
    ###Core
    */

    /*
    ////Core methods
    */

    public InterstitialAdLoader(Activity activity,
                                InterstitialConfig config,
                                boolean personalizedAds) {
        //Clone InterstitialConfig instance.
        mConfig = (config != null) ? config.cloneConfig() : null;

        mPersonalizedAds = personalizedAds;

        // The activity is kept as the context that both ad objects are built with.
        mContext = activity;

        adOrder = new ArrayList<>();
		adOrder.add(1);	//Facebook Audience Network, FAN
		adOrder.add(0);	//AdMob

        //Load the first ad network which has an ad unit
        for (int i=0; i<adOrder.size(); i++) {
            // Starts only the first network in adOrder that has a unit, FAN before AdMob; if none
            // has one, nothing loads and showAd returns false.
            int adNetworkId = adOrder.get(i);
            if (isAdUnitAvailable(adNetworkId))
                loadAdOf (adNetworkId);
            else
                continue;
            break;
        }
    }



    /*
    ////Key properties
    */

    int failCount = 0;
    private Context mContext = null;

    private InterstitialConfig mConfig = null;



    /*
    ###Helpers
    */

    public ArrayList<Integer> adOrder = null;

    private boolean 		mPersonalizedAds = true;

    /**
     * A null config means no network has a unit; for -1 the answer comes from the config.
     */
    private boolean isAdUnitAvailable(int adNetworkId) {
        if (mConfig != null) {
            return mConfig.hasAdUnit(adNetworkId);
        } else
            return false;
    }

    /**
     * Each call builds a new ad object and replaces the field, dropping the old one; unknown ids
     * do nothing.
     */
    private void loadAdOf(int adNetworkId) {
        switch (adNetworkId) {
            case 0:	//AdMob
                DebugLog.verbose("CheckInterstitial", "loadAdOf(AdMob)...");

                mAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(mContext);

                mAdMobInterstitial.setAdUnitId(mConfig.getAdUnitId(0));
                mAdMobInterstitial.setAdListener(new InterstitialAdMobListener());

                //Allow non-personalizeable ad (contextual ad in Google case)
                AdRequest adRequest = null;
                if (mPersonalizedAds) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    // npa=1 asks AdMob for non-personalized ads.
                    extras.putString( "npa", "1" );
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }

                //Failures of the ad request are ignored
                try {
                    mAdMobInterstitial.loadAd(adRequest);
                } catch ( NoClassDefFoundError e1 ) {
                } catch (IllegalStateException e) {
                } catch (Exception e) {
                }

                break;
            case 1:	//FAN
                DebugLog.verbose("CheckInterstitial", "loadAdOf(Facebook)...");

                // The FAN constructor takes the unit id directly; the ad is not shown until showAd
                // is called.
                mFbInterstitial = new InterstitialAd(mContext, mConfig.getAdUnitId(adNetworkId));

                mFbInterstitial.setAdListener(new InterstitialFbListener());

                mFbInterstitial.loadAd();
                break;
        }
    }



    /*
    ////Show and release interstitial ad
    */

    public final boolean showAd() {
        // FAN takes priority and is shown only while its ad is loaded. Showing it uses the ad up,
        // so a second call falls through to AdMob or returns false.
        boolean interstitialAdIsShow = true;

        if (mFbInterstitial != null && mFbInterstitial.isAdLoaded()) {
            mFbInterstitial.show();

        } else if ( mAdMobInterstitial != null && mAdMobInterstitial.isLoaded() ) {
            mAdMobInterstitial.show();

        } else {
            interstitialAdIsShow = false;
        }

        return interstitialAdIsShow;
    }

    /**
     * Unknown ids are ignored. For FAN, the ad is destroyed before the reference is cleared.
     */
    public final void releaseAd(int adNetworkId) {
        switch (adNetworkId) {
            case 0:	//AdMob
                // The AdMob object gets no destroy call; only its reference is dropped.
                mAdMobInterstitial = null;
                break;
            case 1:	//FAN
                if (mFbInterstitial != null) {
                    mFbInterstitial.destroy();
                    mFbInterstitial = null;
                }
                break;
        }
    }



    /*
    ###Listeners, Adapters and Callbacks
    */

    final class InterstitialAdMobListener extends com.google.android.gms.ads.AdListener {

        /*
        ////Interstitial
        */

        @Override
        public final void onAdClosed() {
            DebugLog.verbose("CheckInterstitial", "AdMob.onAdClosed()...");

            // Code to be executed when when the interstitial ad is closed.
            super.onAdClosed();

            // Releasing and then reloading starts a fresh AdMob load after each close, so a later
            // showAd can find an ad ready.
            releaseAd(0);
            loadAdOf(0);
        }

        @Override
        public final void onAdLoaded() {
            DebugLog.verbose("CheckInterstitial", "AdMob.onAdLoaded()...");

            super.onAdLoaded();

            //Reset failCount
            failCount = 0;
        }

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            DebugLog.verbose("CheckInterstitial", "AdMob.onAdFailedToLoad()...");

            // Code to be executed when an ad request fails(Interstitial).
            super.onAdFailedToLoad(errorCode);

            releaseAd(0);

            /*
            ////Next ad
            */

            int adOrderSize = adOrder.size();
            int currentAdIndex = 0;
            int nextAdIndex = -1;
            if (adOrderSize > 1) {
                // AdMob is last in adOrder: index 1 plus 1 equals the size, so nextAdIndex becomes
                // -1.
                currentAdIndex = adOrder.indexOf( 0 );
                nextAdIndex = currentAdIndex + 1;
                if ( nextAdIndex < adOrder.size())
                    nextAdIndex = adOrder.get(nextAdIndex);
                else
                    nextAdIndex = -1;
            }
            if (isAdUnitAvailable(nextAdIndex)) {
                //Reset failCount
                failCount = 0;

                loadAdOf(nextAdIndex);
            } else {
                //Try to re-load this failed ad on limited times
                failCount++;
                // failCount values 1, 2 and 3 each reload AdMob; the fourth failure stops loading.
                if (failCount <= 3) {
                    loadAdOf(0);
                }
            }
        }

    }

    final class InterstitialFbListener implements com.facebook.ads.InterstitialAdListener {

        /*
        ----public methods
        */

        @Override
        public final void onInterstitialDismissed(Ad ad) {
            DebugLog.verbose("CheckInterstitial", "FAN.onInterstitialDismissed()...");

            // Dismissal releases the shown FAN ad and starts a new load, as onAdClosed does for
            // AdMob.
            releaseAd(1);

            loadAdOf(1);
        }

        @Override
        public final void onError(Ad ad, AdError adError) {
            // The error code and message are only logged.
            int errorCode = adError.getErrorCode();
            String errorMsg = adError.getErrorMessage();

            DebugLog.verbose("CheckInterstitial", "FAN.onError()..."
                    + "adError = " + errorMsg + "(" + errorCode + ")");

            releaseAd(1);

            /*
            ////Next ad
            */

            //preload AdMob
            int adOrderSize = adOrder.size();
            int currentAdIndex = 0;
            int nextAdIndex = -1;
            if (adOrderSize > 1) {
                // indexOf(1) is 0, so the next id is adOrder.get(1), AdMob, which loads with
                // failCount reset if it has a unit.
                currentAdIndex = adOrder.indexOf( 1 );
                nextAdIndex = currentAdIndex + 1;
                if ( nextAdIndex < adOrder.size())
                    nextAdIndex = adOrder.get(nextAdIndex);
                else
                    nextAdIndex = -1;
            }
            if (isAdUnitAvailable(nextAdIndex)) {
                //Reset failCount
                failCount = 0;

                loadAdOf(nextAdIndex);
            } else {
                //Try to re-load this failed ad on limited times
                failCount++;
                // Otherwise FAN is retried while failCount is 3 or less.
                if (failCount <= 3) {
                    loadAdOf(1);
                }
            }
        }

        @Override
        public final void onAdLoaded(Ad ad) {
            DebugLog.verbose("CheckInterstitial", "FAN.onAdLoaded()...");

            //Reset failCount
            failCount = 0;
        }

    }



    /*
    ###Config
    */

    public abstract static class InterstitialConfig extends AdUnitConfig {
        /**
         * clone routes to cloneConfig, which the loader's constructor uses.
         */
        @Override
        public Object clone() {
            return cloneConfig();
        }

        public abstract InterstitialConfig cloneConfig();
    }

}
