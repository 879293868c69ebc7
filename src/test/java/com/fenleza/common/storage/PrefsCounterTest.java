/*
 * Checks that PrefsCounter loads a stored count from SharedPreferences in init and writes each
 * consumed try-out back. TwoTries fixes the limit at 2, the single key at "tries" and the prefs
 * file name. The write-back is polled for rather than read once, because it may complete after
 * consumeTryOut returns.
 */
package com.fenleza.common.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A count kept in SharedPreferences is read back on init, and each try-out used is written back. */
@RunWith(RobolectricTestRunner.class)
public class PrefsCounterTest {
	static final class TwoTries extends PrefsCounter {
		@Override public int getLimit(String key) { return 2; }
		@Override protected String[] getKeys() { return new String[] {"tries"}; }
		@Override protected String getPrefsName() { return "TwoTriesPrefs"; }
	}

	@Test
	public void storedCountIsLoadedAndIncrementsArePersisted() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = context.getSharedPreferences("TwoTriesPrefs", Context.MODE_PRIVATE);
		// commit is synchronous, so init is sure to see the stored 1.
		prefs.edit().putInt("tries", 1).commit();

		TwoTries counter = new TwoTries();
		counter.init(context);
		assertTrue(counter.isInProbation("tries"));
		// The limit of 2 minus the 1 stored use leaves 1.
		assertEquals(1, counter.getTryOutTimesLeft("tries"));
		assertTrue(counter.consumeTryOut("tries"));
		assertFalse(counter.isInProbation("tries"));
		assertEquals(0, counter.getTryOutTimesLeft("tries"));
		// A key outside getKeys reports 0 try-outs left.
		assertEquals(0, counter.getTryOutTimesLeft("unknown"));

		// Polls up to 100 times at 20 ms, about 2 s, and stops as soon as the stored value reaches
		// 2.
		for (int i = 0; i < 100 && prefs.getInt("tries", 0) != 2; i++) Thread.sleep(20);
		assertEquals(2, prefs.getInt("tries", 0));
		// A fresh counter reads the persisted 2 and is already out of probation.
		TwoTries reopened = new TwoTries();
		reopened.init(context);
		assertFalse(reopened.isInProbation("tries"));
	}
}
