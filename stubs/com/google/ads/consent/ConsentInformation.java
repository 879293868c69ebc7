package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for the Google consent SDK's consent information (consent-library), not the real SDK:
 * there is no consent server, so an update answers from what this device holds: the status
 * (UNKNOWN until a form records a choice, and the stand-in form never loads) and a request
 * location that stays unknown, which the SDK treats as inside the EEA.
 */
public final class ConsentInformation {
	private static ConsentInformation instance;

	private final ConsentStatus consentStatus = ConsentStatus.UNKNOWN;

	private ConsentInformation() {
	}

	public static synchronized ConsentInformation getInstance(Context context) {
		if (instance == null) {
			instance = new ConsentInformation();
		}
		return instance;
	}

	/** Answers on the main thread, as the SDK does. */
	public void requestConsentInfoUpdate(String[] publisherIds, final ConsentInfoUpdateListener listener) {
		final ConsentStatus status = consentStatus;
		new Handler(Looper.getMainLooper()).post(() -> listener.onConsentInfoUpdated(status));
	}

	/** @return true: no server has told where the request comes from */
	public boolean isRequestLocationInEeaOrUnknown() {
		return true;
	}

	/** @return false: no test device is registered */
	public boolean isTestDevice() {
		return false;
	}
}
