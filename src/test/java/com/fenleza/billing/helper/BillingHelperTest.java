/*
 * Drives BillingHelper through its setup, purchase flow, listeners and teardown, with a fresh
 * helper for the product id "pro" in each test. Purchases are recorded with TestPurchases against
 * the same application context. The helper's isPremium answer and the codes its listeners receive
 * show how it took each purchase. The last test runs the purchase query off the main thread and
 * then drains the main looper to see which thread gets the callback.
 */
package com.fenleza.billing.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.TestPurchases;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The upgrade product on the billing stand-in: unpaid until test code records a purchase. */
@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
	/**
	 * Helpers and recorded purchases share this one context within a test, so a helper made later
	 * sees purchases recorded earlier.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void setUpUnpaid_purchaseFlowEndsWithoutBuying() {
		BillingHelper helper = new BillingHelper(context, "pro");
		assertTrue(helper.hasSetup());
		assertTrue(helper.isReady());
		assertTrue(helper.isBillingSupported());
		assertFalse(helper.isPremium());
		// the stand-in store lists no product
		assertFalse(helper.isMerchantReady());
		assertNull(helper.getProductDetails());

		// A one-element array lets the lambda count its calls, since a local captured by a lambda
		// must be effectively final.
		final int[] done = {0};
		// With a null activity and no product details, the flow ends before it returns and runs
		// its callback exactly once.
		helper.launchPurchaseFlow(null, 7, () -> done[0]++);
		assertEquals(1, done[0]);
		assertFalse(helper.isPremium());
		// the flow has ended, so its request code is no longer the helper's
		assertFalse(helper.handleActivityResult(7, 0, null));
	}

	@Test
	public void onlyTheProductsPurchaseMakesPremium_andListenersHearOfIt() {
		BillingHelper helper = new BillingHelper(context, "pro");
		final List<Integer> codes = new ArrayList<>();
		helper.addPurchaseListener(codes::add);

		// A purchase of another product id leaves the helper unpaid; only a "pro" purchase turns
		// isPremium on.
		TestPurchases.record(context, "other");
		assertFalse(helper.isPremium());
		TestPurchases.record(context, "pro");
		assertTrue(helper.isPremium());
		// a listener added after the setup first hears how the setup ended
		assertEquals(3, codes.size());
		// The three codes are setup done, then one for each recorded purchase, so index 2 belongs
		// to the "pro" purchase; index 1 is not checked.
		assertEquals(BillingHelper.SETUP_DONE, (int) codes.get(0));
		assertEquals(BillingHelper.PURCHASES_UPDATED, (int) codes.get(2));
		// a helper made later reads the owned purchase at its setup
		assertTrue(new BillingHelper(context, "pro").isPremium());
	}

	@Test
	public void destroyedHelper_isNotReady_hearsNothing_andEndsAFlowAtOnce() {
		BillingHelper helper = new BillingHelper(context, "pro");
		final List<Integer> codes = new ArrayList<>();
		helper.addPurchaseListener(codes::add);
		helper.destroy();
		assertFalse(helper.isReady());

		// This purchase is recorded after destroy, and the count stays at the single setup code
		// the listener heard when it was added.
		TestPurchases.record(context, "pro");
		assertEquals(1, codes.size());
		final int[] done = {0};
		// A destroyed helper still runs the flow's callback once, before the call returns.
		helper.launchPurchaseFlow(null, 7, () -> done[0]++);
		assertEquals(1, done[0]);
	}

	@Test
	public void queryOnAWorkerThread_callsBackOnTheMainThread() throws Exception {
		BillingHelper helper = new BillingHelper(context, "pro");
		final Thread[] calledOn = {null};
		// PQPQueryPurchasesRunnable is an inner class, so it is built through the helper instance
		// and run here on a plain thread.
		Thread worker = new Thread(helper.new PQPQueryPurchasesRunnable(() -> calledOn[0] = Thread.currentThread()));
		worker.start();
		worker.join();
		// Joining the worker runs no callback, because the callback is posted to the main looper
		// and runs only once that looper is idled.
		assertNull(calledOn[0]);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Looper.getMainLooper().getThread(), calledOn[0]);
	}
}
