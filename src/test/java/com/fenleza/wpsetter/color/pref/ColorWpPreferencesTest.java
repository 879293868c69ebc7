/*
 * Checks that a try-out count already written to the "ColorWpPref" preferences file is picked up
 * by a new ColorWpPreferences. With 9 of the 10 uses recorded, the object reports one use left,
 * and after that use it reports none.
 */
package com.fenleza.wpsetter.color.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The colour screen's try-out counter: ten uses, and the count kept in the screen's preferences file carries on. */
@RunWith(RobolectricTestRunner.class)
public class ColorWpPreferencesTest {
	private static final String KEY = "fullFunctionsTryOutTimesV0";

	@Test
	public void countLeftFromEarlierUses_leavesOneTryOut_thenNone() {
		Context context = RuntimeEnvironment.getApplication();
		// commit writes the count at once, so it is stored before init runs.
		context.getSharedPreferences("ColorWpPref", Context.MODE_PRIVATE).edit().putInt(KEY, 9).commit();
		ColorWpPreferences tryOuts = new ColorWpPreferences();
		tryOuts.init(context);
		assertTrue(tryOuts.isInProbation(KEY));
		assertEquals(1, tryOuts.getTryOutTimesLeft(KEY));

		// One use left means the consume succeeds: 9 + 1 = 10 reaches the limit, so the counter
		// ends out of probation with 0 left.
		assertTrue(tryOuts.consumeTryOut(KEY));
		assertFalse(tryOuts.isInProbation(KEY));
		assertEquals(0, tryOuts.getTryOutTimesLeft(KEY));
	}
}
