/*
 * Gates Android logging behind one static flag: each method passes its tag and message to the
 * matching android.util.Log level only while enabled is true. verboseFlow always uses the tag
 * "CheckFlow".
 */
package com.fenleza.common.util;

import android.util.Log;

public final class DebugLog {
	private static boolean enabled;

	public static void verbose(String tag, String msg) {
		if (enabled) {
			Log.v(tag, msg);
		}
	}

	public static void debug(String tag, String msg) {
		if (enabled) {
			Log.d(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (enabled) {
			Log.i(tag, msg);
		}
	}

	public static void error(String tag, String msg) {
		if (enabled) {
			Log.e(tag, msg);
		}
	}

    public static void verboseFlow(String msg) {
        if (enabled) {
            Log.v("CheckFlow", msg);
        }
    }
}
