package com.android.billingclient.api;

import java.util.List;

/**
 * STAND-IN for the Play Billing Library's purchases listener, not the real library.
 */
public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
