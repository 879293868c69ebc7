package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * STAND-IN for Facebook Audience Network's interstitial ad (audience-network-sdk), not the real
 * SDK: no ad ever fills, so each loadAd ends in onError(this, AdError.NO_FILL) on the main thread
 * and there is never an ad to show.
 */
public final class InterstitialAd implements Ad {
	private InterstitialAdListener adListener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		final InterstitialAdListener listener = adListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(() -> listener.onError(this, AdError.NO_FILL));
		}
	}

	/** @return whether an ad has loaded: never, here */
	public boolean isAdLoaded() {
		return false;
	}

	/** @return whether the loaded ad was shown: with none loaded, false */
	public boolean show() {
		return false;
	}

	public void destroy() {
		adListener = null;
	}
}
