/*
 * Extends PrefsCounter with one key, named by the index S_FULL_FUNCTIONS_TRY_OUT, and names its
 * preferences Collage2WpPrefs. getLimit gives that key 10 and any other key 3. One shared instance
 * is created lazily and initialized with a Context.
 */
package com.fenleza.wpsetter.collage.prefs;

import android.content.Context;

import com.fenleza.common.storage.PrefsCounter;

public class CollagePrefs extends PrefsCounter {
	//The key indices
	public static final int S_FULL_FUNCTIONS_TRY_OUT = 0;

	//The default limits
	public static final int STD_LIMIT_MAX = 3;
	public static final int FULL_FUNCTIONS_TRY_OUT_TIMES_MAX = 10;//至多試用幾次

	//The keys
	private static final String[] KEYS = {
			"fullFunctionsTryOutTimesV0"
	};

	//The shared instance
	private static volatile CollagePrefs instance = null;
	public static CollagePrefs getInstance(Context context) {
		// The field is volatile and checked again inside the lock, so one CollagePrefs is
		// constructed; once instance is set, calls return it without calling init, and their
		// context goes unused.
		if (instance == null) {
			synchronized(CollagePrefs.class)   {
				instance = instance != null ? instance : new CollagePrefs();
			}
			instance.init(context);
		}
		return instance;
	}
	@Override public final String getPrefsName()				{ return "Collage2WpPrefs"; }

	/**
	 * Returns a copy, so callers cannot change the KEYS array that getLimit compares against.
	 */
	@Override public final String[] getKeys()					{ return KEYS.clone(); }

	@Override public final int getLimit(String key) {
		// Compares with equals, so a null key throws NullPointerException. Example:
		// "fullFunctionsTryOutTimesV0" gives 10, and any other key gives 3.
		if (key.equals(KEYS[S_FULL_FUNCTIONS_TRY_OUT])) {
			return FULL_FUNCTIONS_TRY_OUT_TIMES_MAX;
		} else {
			return STD_LIMIT_MAX;
		}
	}
}
