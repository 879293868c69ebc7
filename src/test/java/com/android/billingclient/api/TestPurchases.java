package com.android.billingclient.api;

import android.content.Context;

/** Test code only: records an owned purchase in the billing stand-in, its one way to paid. */
public final class TestPurchases {
	private TestPurchases() {
	}

	public static void record(Context context, String sku) {
		BillingClient.recordPurchase(context, new Purchase(sku));
	}
}
