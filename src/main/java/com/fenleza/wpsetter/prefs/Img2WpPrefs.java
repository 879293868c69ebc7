/*
 * Keeps one process-wide counter store named "Img2WpPrefs" with a single key whose limit is 10;
 * any other key id gets a limit of 3.
 */
package com.fenleza.wpsetter.prefs;

import android.content.Context;

import com.fenleza.common.storage.PrefsCounter;

public class Img2WpPrefs extends PrefsCounter {
	private static volatile Img2WpPrefs instance;
	public static Img2WpPrefs getInstance(Context context) {
		if (instance == null) {
			synchronized (Img2WpPrefs.class) {
				if (instance == null) {
					instance = new Img2WpPrefs();
				}
			}
			// init runs only on calls that found no instance, so the context passed on later calls
			// is not used.
			instance.init(context);
		}
		return instance;
	}

	@Override
	public String getPrefsName() {
		return "Img2WpPrefs";
	}

	@Override
	public String[] getKeys() {
		return new String[] {
			"fullFunctionsTryOutTimesV0"
		};
	}

	/** 计数的上限值 */
	@Override
	public int getLimit(String keyId) {
		if (keyId.equals("fullFunctionsTryOutTimesV0")) return 10;
		else return 3;
	}
}
