package com.android.billingclient.api;

/**
 * STAND-IN for the Play Billing Library's connection listener, not the real library.
 */
public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult billingResult);

	void onBillingServiceDisconnected();
}
