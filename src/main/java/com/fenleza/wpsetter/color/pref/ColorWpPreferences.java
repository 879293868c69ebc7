/*
 * Provides one process-wide preferences store named "ColorWpPref" that counts a single key, with a
 * limit of 10 for that key and 3 for any other key asked about.
 */
package com.fenleza.wpsetter.color.pref;

import android.content.Context;

import com.fenleza.common.storage.PrefsCounter;

public class ColorWpPreferences extends PrefsCounter {
	private static volatile ColorWpPreferences instance = null;

	/**
	 * Double-checked locking on a volatile field makes init run once, and the instance is
	 * published only after init finishes. The context passed on the first call is the one used.
	 */
	public static ColorWpPreferences getInstance(Context context) {
		if (instance == null) {
			synchronized (ColorWpPreferences.class) {
				if (instance == null) {
					ColorWpPreferences prefs = new ColorWpPreferences();
					prefs.init(context);
					instance = prefs;
				}
			}
		}
		return instance;
	}
	
	@Override
    public final String getPrefsName() {
		return "ColorWpPref";
    }

    @Override
    public final String[] getKeys() {
        return new String[] {
                "fullFunctionsTryOutTimesV0"
        };
    }

    @Override
    public final int getLimit(String key) {
        // The key must be non-null, since equals is called on it.
        if (key.equals("fullFunctionsTryOutTimesV0")) return 10;
        else return 3;
    }
}
