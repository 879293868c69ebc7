package com.google.ads.consent;

/**
 * STAND-IN for the Google consent SDK's consent status (consent-library), not the real SDK.
 */
public enum ConsentStatus {
	UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
