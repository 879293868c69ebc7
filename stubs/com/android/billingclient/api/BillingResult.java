package com.android.billingclient.api;

/**
 * STAND-IN for the Play Billing Library's result of a billing call, not the real library.
 */
public final class BillingResult {
	private final int responseCode;

	BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
