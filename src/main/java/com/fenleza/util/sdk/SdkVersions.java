package com.fenleza.util.sdk;

import android.os.Build;

/**
 * Conveninet helper to check Sdk Version available for using
 *
 * ####Class Type:
 * static method
 *
 * ####Dependencies
 * * android.os.Build
 *
 */
public final class SdkVersions {



    /*
    ###static method
    */

    public static boolean isKitKatOrNewer () {
        // True on API level 19 (KitKat) or newer, based on the running device's SDK_INT.
        return Build.VERSION.SDK_INT >= 19;
    }



}
