/*
 * Checks that Img2WpPrefs allows ten try-outs under KEY and then stops. A key it does not know is
 * never in probation and cannot be consumed.
 */
package com.fenleza.wpsetter.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image-to-wallpaper trial counter: ten try-outs, counted only for its own key. */
@RunWith(RobolectricTestRunner.class)
public class Img2WpPrefsTest {
	private static final String KEY = "fullFunctionsTryOutTimesV0";

	@Test
	public void tenTryOutsThenNone_unknownKeyNeverCounts() {
		Context context = RuntimeEnvironment.getApplication();
		Img2WpPrefs prefs = Img2WpPrefs.getInstance(context);
		assertEquals(10, prefs.getLimit(KEY));
		// Each pass checks probation before consuming, so passes 0 to 9 use up all ten.
		for (int i = 0; i < 10; i++) {
			assertTrue("try-out " + i, prefs.isInProbation(KEY));
			assertTrue(prefs.consumeTryOut(KEY));
		}
		assertFalse(prefs.isInProbation(KEY));

		// "otherKey" has no limit, so it counts as having no try-outs at all.
		assertFalse(prefs.isInProbation("otherKey"));
		assertFalse(prefs.consumeTryOut("otherKey"));
	}
}
