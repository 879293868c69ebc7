package com.fenleza.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Keeps per-key counts in memory and in SharedPreferences. Subclasses supply the file name, keys
 * and limits. All state is guarded by the PrefsCounter class lock, which every subclass instance
 * shares.
 */
public abstract class PrefsCounter {
	//data
	private SharedPreferences prefs = null;
	private HashMap<String, Integer> counts = null;

	//methods work with application context
	public final void init(Context context) {
		synchronized (PrefsCounter.class) {
			// Only the first call loads; later calls are ignored whatever context they pass.
			if (prefs == null) {
				prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
				counts = new HashMap<>();
				String[] keys = getKeys();
				//only the first key is loaded
				for (int i = 0; i <= 0; i++) {
					String key = keys[0];
					int count = prefs.getInt(key, 0);
					counts.put(key, count);
				}
			}
		}
	}

	public abstract int getLimit(String key);
	protected abstract String[] getKeys();
	protected abstract String getPrefsName();

	//methods work with PrefsCounter
	private int getCount(String key) {
		// Keys not loaded by init give -1, so consumeTryOut returns false and isInProbation returns
		// false for them.
		Integer count = counts.get(key);
		if (count != null) {
			return count;
		}
		return -1;
	}

	public final boolean consumeTryOut(final String key) {
		synchronized (PrefsCounter.class) {
			int count = getCount(key);

			if (count != -1) {
				count++;
				counts.put(key, count);

				final int countFinal = count;
				// The memory count is updated first so reads see it at once; the blocking commit
				// runs on its own thread.
				new Thread(new Runnable() {
					@Override
					public final void run() {
						SharedPreferences.Editor editor = prefs.edit();
						editor.putInt(key, countFinal);
						editor.commit();
					}
				}).start();

				return true;
			}

			return false;
		}
	}

	public final boolean isInProbation(String key) {
		int count = getCount(key);
		// With a limit of 3, counts 0, 1 and 2 leave room and 3 does not.
		return (count != -1 && count < getLimit(key));
	}

	/** the try-outs left under the key; 0 for a key that init did not load */
	public final int getTryOutTimesLeft(String key) {
		int count = getCount(key);
		return count == -1 ? 0 : Math.max(0, getLimit(key) - count);
	}
}
