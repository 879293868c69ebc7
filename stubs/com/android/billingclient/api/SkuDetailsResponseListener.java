package com.android.billingclient.api;

import java.util.List;

/**
 * STAND-IN for the Play Billing Library's product details listener, not the real library.
 */
public interface SkuDetailsResponseListener {
	void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
