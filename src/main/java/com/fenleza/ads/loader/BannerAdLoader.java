/*
 * Loads one banner ad into a caller's container, trying Facebook Audience Network (id 1) first and
 * AdMob (id 0) next, but only where the config has an ad unit for that id. The constructor starts
 * the first usable network. When a load succeeds, that network's listener adds the view to the
 * container. On failure, the listener removes the view and either moves to the next network in
 * adOrder or retries the same one up to three times. mFailCount and mIsAdViewRemoved are shared by
 * both listeners and stop under mLock, so once stop has run no late callback adds or reloads a
 * view.
 */
package com.fenleza.ads.loader;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import com.fenleza.common.util.DebugLog;

import java.util.ArrayList;

/**
 * ####Class Purpose:
 * * Retrieve banner ad id from BannerConfig which is cloned from caller.
 * * Load banner for the first be in adOrder(FAN Audience network, AdMob banner)
 *   and load next banner if it's failed to load.
 *   View for banner ad will be added into the container given by caller after get ad loaded.
 * * personalizedAds get from caller to load personalized ad or non-personalized ad(contextual ad
 *   in Google case).
 */
public final class BannerAdLoader {

    /*
    ###Important References
    */

    /*
    ////Banner ad
    */

    AdView fbBannerView;
    /**
     * Each holds the view currently loading or shown for its network; loadAdOf replaces it, and
     * removeAdOf destroys it and sets it to null.
     */
    com.google.android.gms.ads.AdView adMobBannerView;



    /*
    ###Core
    */

    /*
    ////Core methods
    */

    public BannerAdLoader (ViewGroup container,
                           BannerConfig config,
                           boolean personalizedAds) {
        // Loaded views are appended to this container, and its context builds them, so it must not
        // be null.
        mContainer = container;

        //Clone BannerConfig instance.
        mConfig = (config != null) ? config.cloneConfig() : null;

        mPersonalizedAds = personalizedAds;

        // The list order is the fallback order: index 0 is tried first, and each network's failure
        // handler moves to the entry after it.
        adOrder = new ArrayList<>();
		adOrder.add(1);	//Facebook Audience Network, FAN
		adOrder.add(0);	//AdMob

        //Load the first ad network which has an ad unit
        for (int i=0; i<adOrder.size(); i++) {
            int adNetworkId = adOrder.get(i);
            // Starts at most one network: the break follows the first load, and if no id has a
            // unit nothing loads. For example, a config with only an AdMob unit skips 1 and loads
            // 0.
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

    private final Object	mLock					= new Object();
    /**
     * Counts consecutive failed retries of the current network; it is reset to 0 on a successful
     * load or on a switch to the next network.
     */
    private		  int		mFailCount				= 0;
    /**
     * Set by stop and never cleared, so every later callback returns early.
     */
    private 	  boolean	mIsAdViewRemoved	= false;

    private ViewGroup mContainer		= null;

    private BannerConfig	mConfig = null;



    /*
    ###Helpers
    */

    private boolean 		mPersonalizedAds 	= true;
    private ArrayList<Integer> adOrder 		= null;

    /**
     * A null config means no network has a unit. The failure handlers pass -1 when there is no
     * next network, and the answer then comes from the config's getAdUnitId(-1).
     */
    private boolean isAdUnitAvailable (int adNetworkId) {
        if (mConfig != null) {
            return mConfig.hasAdUnit(adNetworkId);
        } else
            return false;
    }

    /**
     * Each call builds a fresh view and replaces the field; ids other than 0 and 1 do nothing.
     */
    private void loadAdOf (int adNetworkId) {
        switch (adNetworkId) {
            case 0:	//AdMob
                adMobBannerView = new com.google.android.gms.ads.AdView(mContainer.getContext());

                adMobBannerView.setAdUnitId(mConfig.getAdUnitId(0));
                adMobBannerView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
                adMobBannerView.setAdListener(new BannerAdMobListener());

                //Allow non-personalizeable ad (contextual ad in Google case)
                AdRequest adRequest = null;
                if (mPersonalizedAds) {
                    adRequest = new AdRequest.Builder().build();
                } else {
                    Bundle extras = new Bundle();
                    // npa=1 in the AdMob extras asks for non-personalized ads.
                    extras.putString( "npa", "1" );
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                }

                //Failures of the ad request are ignored
                try {
                    adMobBannerView.loadAd( adRequest );
                } catch ( NoClassDefFoundError e1 ) {
                } catch (IllegalStateException e) {
                } catch (Exception e) {
                }
                break;
            case 1:	//FAN
                ViewGroup container = mContainer;
                // A 90 dp bucket picks BANNER_HEIGHT_90; the 32 and 50 dp buckets pick BANNER_HEIGHT_50.
                com.facebook.ads.AdSize adSize = ((int) getBannerHeightDp(container.getContext().getResources())) > 50
                    ? com.facebook.ads.AdSize.BANNER_HEIGHT_90
                    : com.facebook.ads.AdSize.BANNER_HEIGHT_50;
                // The view stays detached from the container until onAdLoaded adds it.
                fbBannerView = new AdView(container.getContext(), mConfig.getAdUnitId(adNetworkId), adSize);

                fbBannerView.setAdListener(new BannerFbListener());

                fbBannerView.loadAd();
                break;
        }
    }



    /*
    ###public method
    */

    public final void stop () {

        /*
        ////ad-network
        */

        synchronized (mLock) {
            // Set before the views are torn down, so a callback waiting on mLock sees it and
            // returns.
            mIsAdViewRemoved = true;

            /*
            //// banner
            */

            for (int i=0; i<adOrder.size(); i++) {
                // Tears down every network in adOrder, whether or not it ever loaded; removeAdOf
                // skips null views.
                removeAdOf(adOrder.get(i));
            }

        } //end synchronized (mLock)

    }

    /**
     * Pauses (AdMob only), hides, destroys and detaches the view, then drops the reference, so a
     * second call does nothing.
     */
    private void removeAdOf (int adNetworkId) {
        switch (adNetworkId) {
            case 0:	//AdMob
                //verbose
                DebugLog.verbose("CheckAdBanner", "checkToRemoveAdOf(AdMob)");

                if ( adMobBannerView != null ) {
                    adMobBannerView.pause();
                    adMobBannerView.setVisibility( View.GONE );
                    adMobBannerView.destroy();

                    checkToRemove( adMobBannerView );

                    adMobBannerView = null;
                }
                break;

            case 1:	//FAN
                //verbose
                DebugLog.verbose("CheckAdBanner", "checkToRemoveAdOf(Facebook)");

                if ( fbBannerView != null ) {
                    fbBannerView.setVisibility( View.GONE );
                    fbBannerView.destroy();

                    checkToRemove( fbBannerView );

                    fbBannerView = null;
                }
                break;
        }
    }

    private static void checkToRemove ( View pView ) {
        //verbose
        DebugLog.verbose("CheckAdBanner", "checkToRemove(" + pView + ")");

        ViewGroup parent = null;
        // Detaches the view from whatever ViewGroup holds it, which need not be mContainer; a view
        // with no parent is left alone.
        ViewParent viewParent = pView.getParent();
        if ( viewParent != null && ViewGroup.class.isInstance(viewParent) )
            parent = (ViewGroup) viewParent;

        if (parent != null)
            parent.removeView( pView );
    }

    /**
     * Only the AdMob view is resumed or paused; the FAN view gets no lifecycle calls here.
     */
    public final void resume() {
        if ( adMobBannerView != null )
            adMobBannerView.resume();
    }

    public final void pause() {
        if ( adMobBannerView != null )
            adMobBannerView.pause();
    }

    /**
     * Unlike stop, this keeps the fields set, leaves the views attached and does not set
     * mIsAdViewRemoved.
     */
    public final void destroy() {
        if ( adMobBannerView != null )
            adMobBannerView.destroy();

        if ( fbBannerView != null )
            fbBannerView.destroy();
    }



    /*
    ###Asist methods
    */

    /*
    ////Height of banner ads in Dp, chosen by the screen height in Dp.
    */
    private static float getBannerHeightDp ( Resources pResources ) {
        DisplayMetrics metrics = pResources.getDisplayMetrics();

        float metricsHeight = metrics.heightPixels;
        // Converts the height to dp with density. For example, 1920 px / 3.0 = 640 dp, which
        // gives a 50 dp banner.
        float screenHeight = metricsHeight / metrics.density;

        // Buckets: up to 400 dp gives 32, above 400 up to 720 gives 50, and above that 90. For
        // example, 800 px at density 2.0 is exactly 400 dp and gives 32.
        if (screenHeight <= 400) {
            return 32;
        } else if (400 < screenHeight && screenHeight <= 720) {
            return 50;
        } else {
            return 90;
        }
    }

    /**
     * Static, so callers can size a container from Resources alone; the result matches the bucket
     * that getBannerHeightDp picks.
     */
    public static int getBannerHeightPx ( Resources pResources ) {
        float density = pResources.getDisplayMetrics().density;
        float heightDp = getBannerHeightDp( pResources );
        // Uses the same density as getBannerHeightDp. For example, 50 dp × 2.0 = 100 px.
        return Math.round( heightDp * density );
    }



    /*
    ###Listeners, Adapters and Callbacks
    */

    final class BannerFbListener implements com.facebook.ads.AdListener {

        /*
        ////Banner
        */

        @Override
        public final void onError(Ad pAd, AdError pAdError) {
            //verbose
            DebugLog.verbose("CheckAdBanner", "FAN.onError()...(Fail to load Fb Ad!!)");

            // The whole failure path runs under mLock, so it cannot interleave with stop or with
            // the other listener.
            synchronized (mLock) {
                if (mIsAdViewRemoved) {
                    return;
                }

                // If the FAN view is already in a parent, it is left there and no switch or retry
                // happens.
                if ( fbBannerView != null && fbBannerView.getParent() != null ) {
                    return;
                }

                // The failed view is destroyed and set to null before a replacement is built.
                removeAdOf( 1 );

                /*
                ////Next ad
                */

                //preload adMob
                int currentAdIndex = 0;
                int nextAdIndex = -1;
                // Finds the id after FAN in adOrder: indexOf(1) is 0, so the next index is 1 and
                // adOrder.get(1) gives 0, AdMob. With a single entry, or with FAN last, the id
                // stays -1.
                if (adOrder.size() > 1) {
                    currentAdIndex = adOrder.indexOf( 1 );
                    nextAdIndex = currentAdIndex + 1;
                    if ( nextAdIndex < adOrder.size())
                        nextAdIndex = adOrder.get(nextAdIndex);
                    else
                        nextAdIndex = -1;
                }
                if (isAdUnitAvailable(nextAdIndex)) {
                    //Reset mFailCount
                    mFailCount = 0;

                    loadAdOf(nextAdIndex);
                } else {
                    //Try to re-load this failed ad on limited times
                    mFailCount++;
                    // mFailCount goes 1, 2 and 3 on the first three failures, each retrying FAN;
                    // the fourth failure makes it 4 and loading stops. The count is shared with
                    // the AdMob listener.
                    if (mFailCount <= 3) {
                        loadAdOf(1);
                    }
                }

            } //end synchronized (mLock)

        }

        @Override
        public final void onAdLoaded(Ad pAd) {
            //verbose
            DebugLog.verbose("CheckAdBanner", "FAN.onAdLoaded()...");

            synchronized (mLock) {
                View view = fbBannerView;

                if (mIsAdViewRemoved) {
                    return;
                }

                //Reset mFailCount
                mFailCount = 0;

                // The reset above gives any later failure three fresh retries; the view is then
                // added if it is not already placed.
                checkToAdd( view );

            } //end synchronized (mLock)

        }

        private void checkToAdd(View pView) {
            //verbose
            DebugLog.verbose("CheckAdBanner", "checkToAdd(" + pView + ")");

            // Adds only a view that has no parent and is not already a child of mContainer; it is
            // appended after any existing children.
            if ( pView.getParent() == null ) {
                DebugLog.verbose("CheckAdBanner", "view.getParent() is null => add view to mContainer");

                int indexOfChild = mContainer.indexOfChild( pView );
                if (indexOfChild < 0)
                    mContainer.addView( pView );

            } else {
                DebugLog.verbose("CheckAdBanner", "view has been in mContainer");
            }
        }

    }

    final class BannerAdMobListener extends com.google.android.gms.ads.AdListener {

        /*
        ////Banner
        */

        @Override
        public final void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails(Banner).
            //verbose
            DebugLog.verbose("CheckAdBanner", "AdMob.onAdFailedToLoad()...");

            super.onAdFailedToLoad( errorCode );

            synchronized (mLock) {
                if (mIsAdViewRemoved) {
                    return;
                }

                // An AdMob view that is already in a parent is left in place, with no switch or
                // retry.
                if ( adMobBannerView != null && adMobBannerView.getParent() != null ) {
                    return;
                }

                removeAdOf( 0 );

                /*
                ////Next ad
                */

                int currentAdIndex = 0;
                int nextAdIndex = -1;
                if (adOrder.size() > 1) {
                    // AdMob is last in adOrder: indexOf(0) is 1, so the next index 2 equals the
                    // size, nextAdIndex becomes -1 and the check below decides with -1.
                    currentAdIndex = adOrder.indexOf( 0 );
                    nextAdIndex = currentAdIndex + 1;
                    if ( nextAdIndex < adOrder.size())
                        nextAdIndex = adOrder.get(nextAdIndex);
                    else
                        nextAdIndex = -1;
                }
                if (isAdUnitAvailable(nextAdIndex)) {
                    //Reset mFailCount
                    mFailCount = 0;

                    loadAdOf(nextAdIndex);
                } else {
                    //Try to re-load this failed ad on limited times
                    mFailCount++;
                    // Retries AdMob up to three times, sharing mFailCount with the FAN listener;
                    // after a switch from FAN the count starts from 0.
                    if (mFailCount <= 3) {
                        loadAdOf(0);
                    }
                }

            } //end synchronized (mLock)

        }

        @Override
        public final void onAdLoaded() {
            //verbose
            DebugLog.verbose("CheckAdBanner", "AdMob.onAdLoaded()...");

            super.onAdLoaded();

            synchronized (mLock) {
                View view = adMobBannerView;

                if (mIsAdViewRemoved) {
                    return;
                }

                //Reset mFailCount
                mFailCount = 0;

                checkToAdd(view);

            } //end synchronized (mLock)

        }

        private void checkToAdd(View pView) {
            //verbose
            DebugLog.verbose("CheckAdBanner", "checkToAdd(" + pView + ")");

            if ( pView.getParent() == null ) {
                DebugLog.verbose("CheckAdBanner", "view.getParent() is null => add view to mContainer");

                int indexOfChild = mContainer.indexOfChild( pView );
                if (indexOfChild < 0)
                    mContainer.addView( pView );

            } else {
                DebugLog.verbose("CheckAdBanner", "view has been in mContainer");
            }
        }

    }



    /*
    ###Config
    */

    public abstract static class BannerConfig extends AdUnitConfig {
        /**
         * clone routes to cloneConfig, so the two return the same result; the loader's constructor
         * calls cloneConfig.
         */
        @Override
        public Object clone() {
            return cloneConfig();
        }

        public abstract BannerConfig cloneConfig();
    }



}
