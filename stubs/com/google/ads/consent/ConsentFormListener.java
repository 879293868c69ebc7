package com.google.ads.consent;

/**
 * STAND-IN for the Google consent SDK's consent form listener (consent-library), not the real SDK:
 * the callbacks the code overrides, each doing nothing by default.
 */
public abstract class ConsentFormListener {
	public void onConsentFormLoaded() {
	}

	public void onConsentFormOpened() {
	}

	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
	}

	public void onConsentFormError(String reason) {
	}
}
