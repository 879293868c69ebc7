/*
 * Checks ConsentManager's GDPR status against the consent library under Robolectric. A fresh
 * manager with nothing saved learns that the form is needed. The form then fails to load, and the
 * status stays at -1, which counts as personalized-or-unknown. A status saved by one manager is
 * what a second manager loads from the same preferences.
 */
package com.fenleza.ads.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The GDPR consent status on the consent stand-in, and how it is kept. */
@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * The override gives these tests their own preferences file, so the second manager in a test
	 * reads exactly what the first one saved.
	 */
	static final class Manager extends ConsentManager {
		@Override
		protected String getPrefsName() {
			return "consent_test";
		}
	}

	@Test
	public void unknownStatusAsksForTheForm_whichFailsToLoad_andLeavesTheStatus() {
		Manager manager = new Manager();
		manager.loadGdprStatus(context);
		final List<Boolean> results = new ArrayList<>();
		// The listener is an inner class of the manager, hence manager.new. Its callback records
		// success, then needsForm.
		manager.consentInfoListener = manager.new ConsentInfoListener();
		manager.consentInfoListener.callback = (success, needsForm) -> {
			results.add(success);
			results.add(needsForm);
		};
		ConsentInformation.getInstance(context).requestConsentInfoUpdate(new String[] {"pub-0"}, manager.consentInfoListener);
		// The update answers through the main looper, so the paused Robolectric looper is drained
		// before the results are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(true, true), results);
		assertEquals(-1, manager.gdprStatus);

		// results::add receives the form's outcome after the two update values, so the third
		// entry, false, is the failed load.
		manager.showConsentForm(context, results::add);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of(true, true, false), results);
		assertTrue(manager.isPersonalizedOrUnknown());
	}

	@Test
	public void savedStatus_isWhatTheNextManagerLoads() {
		Manager manager = new Manager();
		manager.loadGdprStatus(context);
		// The status is set to 1 by hand; unlike -1, it makes isPersonalizedOrUnknown false once
		// reloaded.
		manager.gdprStatus = 1;
		assertTrue(manager.saveGdprStatus());

		Manager next = new Manager();
		next.loadGdprStatus(context);
		assertEquals(1, next.gdprStatus);
		assertFalse(next.isPersonalizedOrUnknown());
	}
}
