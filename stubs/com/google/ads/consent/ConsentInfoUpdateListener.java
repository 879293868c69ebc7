package com.google.ads.consent;

/**
 * STAND-IN for the Google consent SDK's consent info listener (consent-library), not the real SDK.
 */
public interface ConsentInfoUpdateListener {
	void onConsentInfoUpdated(ConsentStatus consentStatus);

	void onFailedToUpdateConsentInfo(String reason);
}
