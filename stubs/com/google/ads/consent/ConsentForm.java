package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

/**
 * STAND-IN for the Google consent SDK's consent form (consent-library), not the real SDK: the form
 * is a page the SDK fetches, and the stand-in has none, so load() ends in onConsentFormError on the
 * main thread, as a form that cannot load does, and show() has nothing to show.
 */
public final class ConsentForm {
	private final ConsentFormListener listener;

	private ConsentForm(Builder builder) {
		listener = builder.listener;
	}

	public void load() {
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormError("consent form not available"));
		}
	}

	public void show() {
	}

	public static final class Builder {
		private ConsentFormListener listener;

		public Builder(Context context, URL privacyUrl) {
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
