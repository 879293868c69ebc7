package com.fenleza.wpsetter.ads;

import android.content.Context;

import com.fenleza.ads.consent.ConsentManager;
import com.fenleza.wpsetter.widget.WallpaperPrefs;

/**
 * Helper class that handles the consent(aka GDPR) events related to ads.
 */
public class AdsConsentManager extends ConsentManager {
    @Override
    public final String getPrefsName() {
        // Consent status shares the app's wallpaper preferences file.
        return WallpaperPrefs.getPrefName();
    }

    /**
     * volatile lets the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile AdsConsentManager instance;
    public static AdsConsentManager getInstance(Context context){
        // Double check locking pattern
        if (instance == null) { //Check for the first time

            synchronized (AdsConsentManager.class) {   //Check for the second time.
                //if there is no instance available... create new one
                if (instance == null) {
                    instance = new AdsConsentManager();
                }
            }

            // Runs only on calls that found no instance, so the context matters only then.
            instance.loadGdprStatus(context);
        }

        return instance;
    }

    private AdsConsentManager() {
    }
}
